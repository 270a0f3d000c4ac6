/*
 * Builds an MDX division from a formula operator. The first operand becomes the dividend and the
 * second the divisor, each translated through the inherited MdxBinaryOperator getters and joined
 * by ScalarExpressionBuilder.buildDivide.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

/**
 *
 * MDX Translator class for calling Divide function.
 *
 */

public class MdxDivide extends MdxBinaryOperator {
    public static MdxDivide getInstance(MdxTranslator mdxTranslator) {
        return new MdxDivide(mdxTranslator);
    }

    private MdxDivide(MdxTranslator mdxTranslator) {
        super(mdxTranslator);
    }

    public ScalarExpression divide(IProviderQvFormulaOperator operator) {

        // Only operands 0 and 1 are read, and the left side is translated before the right one.
        ScalarExpression lhs = getLeftHandSideOperand(operator);
        ScalarExpression rhs = getRightHandSideOperand(operator);
        return ScalarExpressionBuilder.buildDivide(lhs, rhs);
    }
}
