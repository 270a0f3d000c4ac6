/*
 * Translates a formula operator into an MDX absolute-value expression. The single operand is
 * translated through the inherited getOperand and wrapped by ScalarExpressionBuilder.buildAbs, and
 * getInstance builds a new object bound to the given translator on each call.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

/**
 *
 * MDX Translator class for calling Abs function.
 *
 */

public class MdxAbs extends MdxUnaryOperator {
    public static MdxAbs getInstance(MdxTranslator mdxTranslator) {
        return new MdxAbs(mdxTranslator);
    }

    private MdxAbs(MdxTranslator mdxTranslator) {
        super(mdxTranslator);
    }

    public ScalarExpression abs(IProviderQvFormulaOperator operator) {
        ScalarExpression operand = getOperand(operator);
        return ScalarExpressionBuilder.buildAbs(operand);
    }
}
