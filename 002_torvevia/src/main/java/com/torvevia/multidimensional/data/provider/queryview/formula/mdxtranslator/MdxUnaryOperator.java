/*
 * Supplies unary operator subclasses with their one operand, translated by the shared translator
 * into a scalar MDX expression.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

/**
 * Base class for unary operators, which work on a single operand.
 */
public abstract class MdxUnaryOperator extends MdxOperator {

	protected MdxUnaryOperator(MdxTranslator mdxTranslator) {
		super(mdxTranslator);
	}

	/**
	 * Only the first operand is read and translated; any later operands are ignored.
	 */
	protected ScalarExpression getOperand(IProviderQvFormulaOperator providerQvFormulaOperator) {
		return getMdxTranslator().translate(getOperands(providerQvFormulaOperator).get(0));
	}
}
