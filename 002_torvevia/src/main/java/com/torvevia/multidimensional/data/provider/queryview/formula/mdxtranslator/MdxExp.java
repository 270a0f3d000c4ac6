/*
 * Translates a formula operator into an MDX exponential expression. Its single operand is
 * translated through the inherited getOperand and wrapped with ScalarExpressionBuilder.buildExp,
 * and getInstance returns a new object bound to the given translator each time.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

/**
 *
 * MDX Translator class for calling Exp function.
 *
 */

public class MdxExp extends MdxUnaryOperator {
    public static MdxExp getInstance(MdxTranslator mdxTranslator) {
        return new MdxExp(mdxTranslator);
    }

    private MdxExp(MdxTranslator mdxTranslator) {
        super(mdxTranslator);
    }

    public ScalarExpression exp(IProviderQvFormulaOperator operator) {
        ScalarExpression operand = getOperand(operator);
        return ScalarExpressionBuilder.buildExp(operand);
    }
}
