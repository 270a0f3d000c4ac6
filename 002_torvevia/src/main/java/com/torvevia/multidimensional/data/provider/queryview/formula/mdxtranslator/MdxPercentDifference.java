package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

import org.apache.log4j.Logger;

/**
 * Implements the MDX equivalence for the {@code IProviderQvFormulaOperator.FormulaOperatorType.PERCENT_DIFFERENCE} operator.
 */
public class MdxPercentDifference extends MdxBinaryOperator {

    /** Log4j logger. */
    private static final Logger logger = Logger.getLogger(MdxPercentDifference.class);

    /**
     * Factory method used to build {@code MdxPercentDifference}s.
     * 
     * @param mdxTranslator
     *            Translator in use.
     * 
     * @return An {@code MdxPercentDifference} that uses {@code mdxTranslator} to generate MDX for each operand, if needed.
     */
    public static MdxPercentDifference getInstance(MdxTranslator mdxTranslator) {
        return new MdxPercentDifference(mdxTranslator);
    }

    /**
     * Constructs a new {@code MdxPercentDifference} that uses the given {@code MdxTranslator} to generate MDX for each operand (if needed).
     * 
     * @param mdxTranslator
     *            Translator in use.
     */
    private MdxPercentDifference(MdxTranslator mdxTranslator) {
        super(mdxTranslator);
    }

    /**
     * Percent difference function with two operands, which returns the difference between the first and the second scalar, divided by the second
     * scalar expression.
     * 
     * @param operator
     *            The {@code IProviderQvFormulaOperator} specifying which function to be converted to the MDX equivalence.
     * 
     * @return A {@code ScalarExpression} that represents the percent difference between the scalar operands of {@code operator}.
     */
    public ScalarExpression percentDifference(IProviderQvFormulaOperator operator) {
        // check number of operands is two
        if (operator.getOperands().size() != 2) {
            // The operand count is read three times, so all three reads must agree for the message
            // to match the check.
            logger.error("There should be 2 operands for PERCENTDIFFERENCE function. There are " + operator.getOperands().size());
            throw new IllegalArgumentException("There should be 2 operands for PERCENTDIFFERENCE function. There are "
                    + operator.getOperands().size());
        }

        ScalarExpression operand1 = getLeftHandSideOperand(operator);
        ScalarExpression operand2 = getRightHandSideOperand(operator);
        ScalarExpression scalarMinus = ScalarExpressionBuilder.buildMinus(operand1, operand2);
        // For 150 and 100 this gives (150 - 100) / 100 = 0.5; the result is a fraction, not
        // multiplied by 100, and a zero second operand divides by zero.
        return ScalarExpressionBuilder.buildDivide(scalarMinus, operand2);
    }
}
