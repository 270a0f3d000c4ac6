package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

/**
 *
 * MDX Translator parent class for functions that take in two operands.
 *
 */

public abstract class MdxBinaryOperator extends MdxOperator {

    /**
     *
     * Parent class constructor. MdxTranslator is simply passed to parent class.
     *
     * @param mdxTranslator
     */
    protected MdxBinaryOperator(MdxTranslator mdxTranslator) {
        super(mdxTranslator);
    }

    /**
     * Translates operand 0; fails if the operator has no operands.
     */
    protected ScalarExpression getLeftHandSideOperand(IProviderQvFormulaOperator operator) {
        return getMdxTranslator().translate(getOperands(operator).get(0));
    }

    /**
     * Translates operand 1; operands beyond the second are ignored.
     */
    protected ScalarExpression getRightHandSideOperand(IProviderQvFormulaOperator operator) {
        return getMdxTranslator().translate(getOperands(operator).get(1));
    }
}
