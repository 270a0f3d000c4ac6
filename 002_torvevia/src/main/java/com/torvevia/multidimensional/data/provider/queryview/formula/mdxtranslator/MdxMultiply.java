/*
 * Builds an MDX product of every operand of a formula operator by translating each operand and
 * chaining buildMultiply. Unlike the MdxBinaryOperator getters, which read only the first two
 * operands, it uses all of them.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaOperator;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

/**
 *
 * MDX Translator class for calling Multiply function.
 *
 */

public class MdxMultiply extends MdxBinaryOperator {

    public static MdxMultiply getInstance(MdxTranslator mdxTranslator) {
        return new MdxMultiply(mdxTranslator);
    }

    private MdxMultiply(MdxTranslator mdxTranslator) {
        super(mdxTranslator);
    }

    public ScalarExpression multiply(IProviderQvFormulaOperator operator) {
        // The accumulator stays null until the first operand is translated, so an operator with no
        // operands returns null and one with a single operand returns just that operand's
        // translation.
        ScalarExpression multiply = null;
        IModifiableList<IProviderQvFormulaElement> operands = ProviderQvFormulaOperator.getOperands(operator);

        for (IProviderQvFormulaElement operand : operands) {
            ScalarExpression expression = getMdxTranslator().translate(operand);
            if (multiply == null) {
                multiply = expression;
            } else {
                // Folds from the left: operands a, b, c give (a * b) * c.
                multiply = ScalarExpressionBuilder.buildMultiply(multiply, expression);
            }
        }

        return multiply;
    }
}
