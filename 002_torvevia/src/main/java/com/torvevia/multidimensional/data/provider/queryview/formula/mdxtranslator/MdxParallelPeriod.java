/*
 * Translates a three-operand parallel-period formula operator into an MDX scalar expression that
 * reads a measure at the member one period back from the current member of a hierarchy. The single
 * static method checks the operand count, then the element type of each operand, and only then
 * unwraps the measure, hierarchy and level through the static helpers inherited from MdxOperator.
 * Every failed check logs an error and throws IllegalArgumentException with a message built by the
 * shared ProviderMessages handler. The logger and message handler are static fields, and no
 * instance state is read.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaObject;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaOperator;
import com.torvevia.multidimensional.data.tom.MemberExpressionBuilder;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.TupleExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

import org.apache.log4j.Logger;

/**
 * MDX equivalence of the {@code IProviderQvFormulaOperator.FormulaOperatorType.PARALLEL_PERIOD} operator.
 */
public class MdxParallelPeriod extends MdxOperator {

    /**
     * Private constructor, not instantiable.
     */
    private MdxParallelPeriod() {
        // The translator is passed as null because the only behaviour here is the static method,
        // which never calls getMdxTranslator; the private constructor keeps other classes from
        // creating an instance.
        super(null);
    }

    /** Log4j logger. */
    private static final Logger logger = Logger.getLogger(MdxParallelPeriod.class);

    /** Message handler responsible for constructing detailed exception messages. */
    private static final ProviderMessages messages = ProviderMessages.getInstance();

    /** Number of mandatory operands for this function. */
    private static final int NUM_OPERANDS = 3;

    /**
     * Builds an MDX scalar expression using the {@code PARALLELPERIOD} function according to the given {@code IProviderQvFormulaOperator}.
     * 
     * @param operator
     *            Parameter to build the {@code ScalarExpression}.
     * 
     * @return The {@code ScalarExpression} that evaluates the measure at the parallel period of the current member of the hierarchy, using the
     *         parameters of the given operator.
     */
    public static ScalarExpression parallelPeriod(IProviderQvFormulaOperator operator) {

        // Exactly three operands are accepted, in the order measure, hierarchy, level. A list of 2
        // or 4 fails here before any operand is inspected, and the message receives
        // "ParallelPeriod", "3" and the actual size.
        IModifiableList<IProviderQvFormulaElement> operands = ProviderQvFormulaOperator.getOperands(operator);
        if (operands.size() != NUM_OPERANDS) {
            logger.error("ParallelPeriod function needs 3 operands but " + operands.size() + " operands were provided.");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.illegalNumOfOperands",
                    new Object[]{"ParallelPeriod", String.valueOf(NUM_OPERANDS), operands.size()}));
        }

        // First operand is the measure
        IProviderQvFormulaElement measureOperand = operands.get(0);
        // Each operand must be an OBJECT element. All three types are checked before any cast, and
        // the casts below rely on OBJECT elements being ProviderQvFormulaObject instances.
        if (measureOperand.getType() != QvFormula.FormulaElementType.OBJECT) {
            logger.error("The first argument of ParallelPeriod function should be of type " + "FormulaElementType.OBJECT but it is of type "
                    + measureOperand.getType() + ".");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.illegalTypeOfFirstOperand",
                    new Object[]{"ParallelPeriod", QvFormula.FormulaElementType.OBJECT.toString(),
                    measureOperand.getType()}));
        }

        // Second operand is the Hierarchy
        IProviderQvFormulaElement hierarchyOperand = operands.get(1);
        if (hierarchyOperand.getType() != QvFormula.FormulaElementType.OBJECT) {
            logger.error("The second argument of ParallelPeriod function should be of type " + "FormulaElementType.OBJECT but it is of type "
                    + hierarchyOperand.getType() + ".");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.illegalTypeOfSecondOperand",
                    new Object[]{"ParallelPeriod", QvFormula.FormulaElementType.OBJECT.toString(),
                    hierarchyOperand.getType()}));
        }

        // Third operand is the Level
        IProviderQvFormulaElement levelOperand = operands.get(2);
        if (levelOperand.getType() != QvFormula.FormulaElementType.OBJECT) {
            logger.error("The third argument of ParallelPeriod function should be of type " + "FormulaElementType.OBJECT but it is of type "
                    + levelOperand.getType() + ".");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.illegalTypeOfThirdOperand",
                    new Object[]{"ParallelPeriod", QvFormula.FormulaElementType.OBJECT.toString(),
                    levelOperand.getType()}));
        }

        // buildMeasure returns null unless the object is typed KEYFIGURE and wraps an
        // IProviderStructureMember, whose name becomes the measure member.
        ProviderQvFormulaObject measureObject = (ProviderQvFormulaObject) measureOperand;
        MemberExpression measure = buildMeasure(measureObject);
        if (measure == null) {
            logger.error("The first argument of ParallelPeriod function should wrap an object of type FormulaSignatureElement.KEYFIGURE.");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.wrongFirstOperand",
                    new Object[]{"ParallelPeriod",
                    QvFormula.FormulaDefinition.FormulaSignatureElement.KEYFIGURE.toString()}));
        }

        // buildHierarchy returns null unless the object is typed HIERARCHY and wraps an
        // IProviderMdHierarchy.
        ProviderQvFormulaObject hierarchyObject = (ProviderQvFormulaObject) hierarchyOperand;
        Hierarchy hierarchy = buildHierarchy(hierarchyObject);
        if (hierarchy == null) {
            logger.error("The second argument of ParallelPeriod function should wrap an object of type FormulaSignatureElement.HIERARCHY.");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.wrongSecondOperand",
                    new Object[]{"ParallelPeriod", QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY.toString()}));
        }

        // The level is built from the second operand's hierarchy together with the third operand,
        // which must be typed HIERARCHY_LEVEL and wrap a Long. Because the hierarchy has already
        // passed its check, a null here can only come from the third operand. The Long is narrowed
        // to int, so 4294967298 becomes level 2.
        ProviderQvFormulaObject levelObject = (ProviderQvFormulaObject) levelOperand;
        Level level = buildLevel(hierarchyObject, levelObject);
        if (level == null) {
            logger.error("The third argument of ParallelPeriod function should wrap an object of type FormulaSignatureElement.NUMBER.");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.wrongThirdOperand",
                    new Object[]{"ParallelPeriod", QvFormula.FormulaDefinition.FormulaSignatureElement.NUMBER.toString()}));
        }

        // The lag is the fixed literal 1, not taken from any operand. With a year level and a
        // current member of March, the parallel member is March of the previous year.
        ScalarExpression index = ScalarExpressionBuilder.buildLiteral("1");
        // Anchoring on the hierarchy's current member makes the result follow whichever cell the
        // expression is evaluated in.
        MemberExpression member = MemberExpressionBuilder.buildCurrentMemberExpression(hierarchy);
        // The parallel-period member comes first and the measure is appended, so the tuple fixes
        // both the time coordinate and the measure.
        TupleExpression tuple = TupleExpressionBuilder.buildTupleExpression(MemberExpressionBuilder.buildParallelPeriod(level, index, member));
        tuple = TupleExpressionBuilder.append(tuple, measure);
        // Evaluating the two-member tuple yields one scalar value: the measure read at the
        // parallel period.
        return ScalarExpressionBuilder.evaluate(tuple);

    }

}
