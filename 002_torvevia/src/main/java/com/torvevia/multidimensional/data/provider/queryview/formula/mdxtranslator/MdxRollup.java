package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

import org.apache.log4j.Logger;

/**
 * Translates Rollup into an aggregate over an enumerated set of the member operands.
 */
public class MdxRollup extends MdxSetOperator
{
	private static final Logger logger = Logger.getLogger(MdxRollup.class);
	private static final ProviderMessages messages = ProviderMessages.getInstance();

	/**
	 * Constructs an instance. The instance is limited to the scope of a call to a
	 * visitor method.
	 */
	public static MdxRollup getInstance(MdxTranslator mdxTranslator)
	{
		return new MdxRollup(mdxTranslator);
	}

	/**
	 * Constructor.
	 */
	private MdxRollup(MdxTranslator mdxTranslator)
	{
		super(mdxTranslator);
	}

	/**
	 * Implementation for Mdx function Rollup. Returns the aggregate value of an
	 * operand for operand members.
	 * 
	 * @param operator
	 * @return ScalarExpression
	 */
	public ScalarExpression rollup(final IProviderQvFormulaOperator operator)
	{
		// Constant operands are rejected because only member operands go into the enumerated set,
		// so constants would be silently dropped.
		if (hasConstantOperands(operator))
		{
			logger.error("The function Rollup does not support constant operand types.");
			throw new UnsupportedOperationException(messages.getStringWithErrorCode("MdxFunctions.unsupportedOperandType",
					new Object[] { "Rollup" }));
		}

		// Operands that are not members are left out, so a formula with no member operands
		// aggregates an empty set.
		SetExpression currentSet = buildEnumeratedSet(operator);
		return ScalarExpressionBuilder.buildAggregate(currentSet);
	}
}
