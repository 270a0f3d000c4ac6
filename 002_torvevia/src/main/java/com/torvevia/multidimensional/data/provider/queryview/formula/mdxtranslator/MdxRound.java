package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

import org.apache.log4j.Logger;

/**
 * Translates Round with exactly one operand.
 */
public class MdxRound extends MdxUnaryOperator
{
	private static final Logger logger = Logger.getLogger(MdxRound.class);

	/**
	 * Constructs an instance. The instance is limited to the scope of a call to a
	 * visitor method.
	 */
	public static MdxRound getInstance(MdxTranslator mdxTranslator)
	{
		return new MdxRound(mdxTranslator);
	}

	/**
	 * Constructor.
	 */
	private MdxRound(MdxTranslator mdxTranslator)
	{
		super(mdxTranslator);
	}

	/**
	 * Implementation for Mdx function Round.
	 * 
	 * @param operator
	 * @return ScalarExpression
	 */
	public ScalarExpression round(final IProviderQvFormulaOperator operator)
	{
		// Checks the operand count on the raw list before getOperand reads the operand.
		if (operator.getOperands().size() != 1)
		{
			logger.error("There should be 1 operands for ROUND function. There are " + operator.getOperands().size());
			throw new IllegalArgumentException("There should be 1 operands for ROUND function. There are "
					+ operator.getOperands().size());
		}
		return ScalarExpressionBuilder.buildRound(getOperand(operator));
	}
}
