package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

/**
 * MDX equivalence for the {@code IProviderQvFormulaOperator.FormulaOperatorType.PERCENT} operator.
 */
public class MdxPercent extends MdxBinaryOperator {

    /**
     * Factory method used to build {@code MdxPercent}s.
     * 
     * @param mdxTranslator
     *            Translator in use.
     * 
     * @return An {@code MdxPercent} that uses {@code mdxTranslator} to generate MDX for each operand, if needed.
     */
    public static MdxPercent getInstance(MdxTranslator mdxTranslator) {
        return new MdxPercent(mdxTranslator);
    }

    /**
     * Constructs a new {@code MdxPercent} that uses the given {@code MdxTranslator} to generate MDX for each operand (if needed).
     * 
     * @param mdxTranslator
     *            Translator in use.
     */
    private MdxPercent(MdxTranslator mdxTranslator) {
        super(mdxTranslator);
    }

    /**
     * Percent function with two operands which returns the difference between the first and the second scalar, divided by the second scalar
     * expression.
     * 
     * @param operator
     *            The {@code IProviderQvFormulaOperator} specifying which function to be converted to the MDX equivalence.
     * 
     * @return A {@code ScalarExpression} that represents the percent difference between the scalar operands of {@code operator}.
     */
    public ScalarExpression percent(IProviderQvFormulaOperator operator) {
        // The operands are not counted here, unlike in MdxPercentDifference.
        ScalarExpression leftOperand = getLeftHandSideOperand(operator);
        ScalarExpression rightOperand = getRightHandSideOperand(operator);

        ScalarExpression scalarMinus = ScalarExpressionBuilder.buildMinus(leftOperand, rightOperand);
        // The right operand is both subtracted and used as divisor; for 120 and 100 the result is
        // (120 - 100) / 100 = 0.2, not scaled by 100. A zero right operand divides by zero in the
        // generated MDX.
        return ScalarExpressionBuilder.buildDivide(scalarMinus, rightOperand);
    }

}
