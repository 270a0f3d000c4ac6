package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

/**
 * Translates the SUB operator as left minus right. Operand order matters.
 */
public class MdxSubtract extends MdxBinaryOperator
{
	/**
	 * Constructs an instance. The instance is limited to the scope of a call to a
	 * visitor method.
	 */
	public static MdxSubtract getInstance(MdxTranslator mdxTranslator)
	{
		return new MdxSubtract(mdxTranslator);
	}

	/**
	 * Constructor.
	 */
	private MdxSubtract(MdxTranslator mdxTranslator)
	{
		super(mdxTranslator);
	}

  /**
   * Implementation for SUB Operator.
   * 
   * @param subtract
   * @return ScalarExpression
   */
	public ScalarExpression subtract(final IProviderQvFormulaOperator subtract)
	{
		// Swapping these two arguments would change the sign of the result.
		return ScalarExpressionBuilder.buildMinus(getLeftHandSideOperand(subtract), getRightHandSideOperand(subtract));
	}
}
