package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

/**
 * MDX equivalence of the {@code IProviderQvFormulaOperator.FormulaOperatorType.POWER} operator.
 */
public class MdxPower extends MdxBinaryOperator {

    /**
     * Factory method used to build {@code MdxPower}s.
     * 
     * @param mdxTranslator
     *            Translator in use.
     * 
     * @return An {@code MdxPower} that uses {@code mdxTranslator} to generate MDX for each operand (if needed).
     */
    public static MdxPower getInstance(MdxTranslator mdxTranslator) {
        return new MdxPower(mdxTranslator);
    }

    /**
     * Constructs a new {@code MdxPower} that uses the given {@code MdxTranslator} to generate MDX for each operand (if needed).
     * 
     * @param mdxTranslator
     *            Translator in use.
     */
    private MdxPower(MdxTranslator mdxTranslator) {
        super(mdxTranslator);
    }

    /**
     * Power function with two operands which returns the power of the first scalar expression to the second one.
     * 
     * @param operator
     *            The {@code IProviderQvFormulaOperator} specifying which function to be converted to the MDX equivalence.
     * 
     * @return A {@code ScalarExpression} that represents the power of the first scalar operand of {@code operator} to the second one.
     */
    public ScalarExpression power(IProviderQvFormulaOperator operator) {
        // The operand count is not checked here; both sides are resolved before the power is
        // built.
        ScalarExpression leftOperand = getLeftHandSideOperand(operator);
        ScalarExpression rightOperand = getRightHandSideOperand(operator);
        // The left operand is the base and the right is the exponent; for 2 and 3 the result is 8.
        return ScalarExpressionBuilder.buildPower(leftOperand, rightOperand);
    }
}
