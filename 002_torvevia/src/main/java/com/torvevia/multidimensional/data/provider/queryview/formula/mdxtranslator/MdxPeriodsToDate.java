/*
 * Translates a three-operand periods-to-date formula operator into an MDX scalar expression that
 * aggregates a measure over the periods from the start of an enclosing level up to the current
 * member of a hierarchy. The single static method checks the operand count, then the element type
 * of each operand, and only then unwraps the measure, hierarchy and level through the static
 * helpers inherited from MdxOperator. Every failed check logs an error and throws
 * IllegalArgumentException with a message from the shared ProviderMessages handler. The logger and
 * message handler are static, and no instance state is read.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaObject;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaOperator;
import com.torvevia.multidimensional.data.tom.MemberExpressionBuilder;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

import org.apache.log4j.Logger;

/**
 * MDX equivalence of the {@code IProviderQvFormulaOperator.FormulaOperatorType.PERIODS_TO_DATE} operator.
 */
public class MdxPeriodsToDate extends MdxOperator {

    /**
     * Private constructor, not instantiable.
     */
    private MdxPeriodsToDate() {
        // A null translator is enough because the static method never calls getMdxTranslator; the
        // private constructor blocks instantiation from other classes.
        super(null);
    }

    /** Log4j logger. */
    private static final Logger logger = Logger.getLogger(MdxPeriodsToDate.class);

    /** Message handler responsible for constructing detailed exception messages. */
    private static final ProviderMessages messages = ProviderMessages.getInstance();

    /** Number of mandatory operands for this function. */
    private static final int NUM_OPERANDS = 3;

    /**
     * Builds an MDX scalar expression using the {@code PERIODSTODATE} function according to the given {@code IProviderQvFormulaOperator}.
     * 
     * @param operator
     *            Parameter to build the {@code ScalarExpression}.
     * 
     * @return The {@code ScalarExpression} that aggregates the measure over the periods to date of the current member of the hierarchy, using the
     *         parameters of the given operator.
     */
    public static ScalarExpression periodsToDate(IProviderQvFormulaOperator operator) {

        // Exactly three operands are required, in the order measure, hierarchy, level. A count of
        // 2 or 4 is rejected before any operand is read, and the message gets "PeriodsToDate", "3"
        // and the actual size.
        IModifiableList<IProviderQvFormulaElement> operands = ProviderQvFormulaOperator.getOperands(operator);
        if (operands.size() != NUM_OPERANDS) {
            logger.error("PeriodsToDate function needs 3 operands but " + operands.size() + " operands were provided.");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.illegalNumOfOperands",
                    new Object[]{"PeriodsToDate", String.valueOf(NUM_OPERANDS), operands.size()}));
        }

        // First operand is the measure
        IProviderQvFormulaElement measureOperand = operands.get(0);
        // All three operands must be OBJECT elements, and this is checked before any cast. The
        // casts below rely on OBJECT elements being ProviderQvFormulaObject instances.
        if (measureOperand.getType() != QvFormula.FormulaElementType.OBJECT) {
            logger.error("The first argument of PeriodsToDate function should be of type " + "FormulaElementType.OBJECT but it is of type "
                    + measureOperand.getType() + ".");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.illegalTypeOfFirstOperand",
                    new Object[]{"PeriodsToDate", QvFormula.FormulaElementType.OBJECT.toString(),
                    measureOperand.getType()}));
        }

        // Second operand is the Hierarchy
        IProviderQvFormulaElement hierarchyOperand = operands.get(1);
        if (hierarchyOperand.getType() != QvFormula.FormulaElementType.OBJECT) {
            logger.error("The second argument of PeriodsToDate function should be of type " + "FormulaElementType.OBJECT but it is of type "
                    + hierarchyOperand.getType() + ".");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.illegalTypeOfSecondOperand",
                    new Object[]{"PeriodsToDate", QvFormula.FormulaElementType.OBJECT.toString(),
                    hierarchyOperand.getType()}));
        }

        // Third operand is the Level
        IProviderQvFormulaElement levelOperand = operands.get(2);
        if (levelOperand.getType() != QvFormula.FormulaElementType.OBJECT) {
            logger.error("The third argument of PeriodsToDate function should be of type " + "FormulaElementType.OBJECT but it is of type "
                    + levelOperand.getType() + ".");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.illegalTypeOfThirdOperand",
                    new Object[]{"PeriodsToDate", QvFormula.FormulaElementType.OBJECT.toString(),
                    levelOperand.getType()}));
        }

        // The measure is null unless the object is typed KEYFIGURE and wraps an
        // IProviderStructureMember; that member's name becomes the measure member.
        ProviderQvFormulaObject measureObject = (ProviderQvFormulaObject) measureOperand;
        MemberExpression measure = buildMeasure(measureObject);
        if (measure == null) {
            logger.error("The first argument of PeriodsToDate function should wrap an object of type FormulaSignatureElement.KEYFIGURE.");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.wrongFirstOperand",
                    new Object[]{"PeriodsToDate", QvFormula.FormulaDefinition.FormulaSignatureElement.KEYFIGURE.toString()}));
        }

        // The hierarchy is null unless the object is typed HIERARCHY and wraps an
        // IProviderMdHierarchy.
        ProviderQvFormulaObject hierarchyObject = (ProviderQvFormulaObject) hierarchyOperand;
        Hierarchy hierarchy = buildHierarchy(hierarchyObject);
        if (hierarchy == null) {
            logger.error("The second argument of PeriodsToDate function should wrap an object of type FormulaSignatureElement.HIERARCHY.");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.wrongSecondOperand",
                    new Object[]{"PeriodsToDate", QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY.toString()}));
        }

        // buildLevel reads the hierarchy again from the second operand and needs the third to be
        // typed HIERARCHY_LEVEL and to wrap a Long. Because the second operand has already passed
        // its check, a null here is caused by the third operand alone. The Long is cast to int, so
        // 4294967298 becomes 2.
        ProviderQvFormulaObject levelObject = (ProviderQvFormulaObject) levelOperand;
        Level level = buildLevel(hierarchyObject, levelObject);
        if (level == null) {
            logger.error("The third argument of PeriodsToDate function should wrap an object of type FormulaSignatureElement.NUMBER.");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.wrongThirdOperand",
                    new Object[]{"PeriodsToDate", QvFormula.FormulaDefinition.FormulaSignatureElement.NUMBER.toString()}));
        }

        // Anchoring on the current member makes the set follow whichever cell the expression is
        // evaluated in.
        MemberExpression member = MemberExpressionBuilder.buildCurrentMemberExpression(hierarchy);
        // PeriodsToDate yields the members from the start of the enclosing period at the given
        // level up to the current member. With a year level and a current member of May, the set
        // is January through May.
        SetExpression set = SetExpressionBuilder.buildPeriodsToDate(level, member);
        // The measure is wrapped as a scalar so that it can be evaluated once for each member of
        // the set.
        ScalarExpression scalar = ScalarExpressionBuilder.evaluateMember(measure);
        // Aggregate combines the per-member values using the measure's own aggregation. With
        // January through May, this gives the year-to-date value as of May.
        return ScalarExpressionBuilder.buildAggregate(set, scalar);

    }
}
