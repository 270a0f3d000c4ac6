package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

/**
 * Translates Sqrt. The operand count is not checked here and is left to getOperand.
 */
public class MdxSqrt extends MdxUnaryOperator
{
	/**
	 * Constructs an instance. The instance is limited to the scope of a call to a
	 * visitor method.
	 */
	public static MdxSqrt getInstance(MdxTranslator mdxTranslator)
	{
		return new MdxSqrt(mdxTranslator);
	}

	/**
	 * Constructor.
	 */
	private MdxSqrt(MdxTranslator mdxTranslator)
	{
		super(mdxTranslator);
	}

  /**
   * Implementation for Mdx operator Sqrt. The square root of the operand is returned.
   * @param operator
   * @return ScalarExpression
   */
	public ScalarExpression sqrt(final IProviderQvFormulaOperator operator)
	{
		// The operand is translated whole, so nested operators are handled recursively.
		return ScalarExpressionBuilder.buildSqrt(getOperand(operator));
	}
}
