package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

/**
 * MDX equivalence for the Percent_A operator.
 */
public class MdxPercent_A extends MdxBinaryOperator {

    /**
     * Factory method used to build {@code MdxPercent_A}s.
     * 
     * @param mdxTranslator
     *            Translator in use.
     * 
     * @return An {@code MdxPercent_A} that uses {@code mdxTranslator} to generate MDX for each operand, if needed.
     */
    public static MdxPercent_A getInstance(MdxTranslator mdxTranslator) {
        return new MdxPercent_A(mdxTranslator);
    }

    /**
     * Constructs a new {@code MdxPercent_A} that uses the given {@code MdxTranslator} to generate MDX for each operand (if needed).
     * 
     * @param mdxTranslator
     *            Translator in use.
     */
    private MdxPercent_A(MdxTranslator mdxTranslator) {
        super(mdxTranslator);
    }

    /**
     * Percent_A function with two operands which returns the first scalar divided by the second scalar expression.
     * 
     * @param operator
     *            The {@code IProviderQvFormulaOperator} specifying which function to be converted to the MDX equivalence.
     * 
     * @return A {@code ScalarExpression} that represents the first scalar operand of {@code operator} divided by the second one.
     */
    public ScalarExpression percent_A(IProviderQvFormulaOperator operator) {
        // The operand count is not checked here.
        ScalarExpression leftOperand = getLeftHandSideOperand(operator);
        ScalarExpression rightOperand = getRightHandSideOperand(operator);

        // A plain ratio with no scaling: for 30 and 120 the result is 0.25, not 25. A zero right
        // operand divides by zero in the generated MDX.
        return ScalarExpressionBuilder.buildDivide(leftOperand, rightOperand);
    }
}
