/*
 * Builds the fractional part of an operand in MDX as the operand minus buildInt of that same
 * operand.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

/**
 *
 * MDX Translator class for calling Frac function.
 *
 */

public class MdxFrac extends MdxUnaryOperator {
    public static MdxFrac getInstance(MdxTranslator mdxTranslator) {
        return new MdxFrac(mdxTranslator);
    }

    private MdxFrac(MdxTranslator mdxTranslator) {
        super(mdxTranslator);
    }

    public ScalarExpression frac(IProviderQvFormulaOperator operator) {
        ScalarExpression operand = getOperand(operator);
        // The one translated operand object appears twice in the result tree; for an operand 3.75
        // whose buildInt part is 3, the result is 3.75 - 3 = 0.75.
        return ScalarExpressionBuilder.buildMinus(operand, ScalarExpressionBuilder.buildInt(operand));
    }
}
