package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaOperator;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

import java.util.ArrayList;
import java.util.List;

/**
 * Translates Sum as one Sum over all member operands, plus the translated non-member operands.
 */
public class MdxSum extends MdxSetOperator
{
	/**
	 * Constructs an instance. The instance is limited to the scope of a call to a
	 * visitor method.
	 */
	public static MdxSum getInstance(MdxTranslator mdxTranslator)
	{
		return new MdxSum(mdxTranslator);
	}

	/**
	 * Constructor.
	 */
	private MdxSum(MdxTranslator mdxTranslator)
	{
		super(mdxTranslator);
	}

	/**
	 * Implementation for Sum Operator.
	 */
	public ScalarExpression sum(final IProviderQvFormulaOperator sumOperator)
	{
		List<ScalarExpression> constants = new ArrayList<ScalarExpression>();

		// First build the sum of all operands which are members
		SetExpression setToSum = buildEnumeratedSet(sumOperator);
		ScalarExpression sum = null;
		// Sum is skipped for an empty set, so a formula made only of constants is built only from
		// buildPlus.
		if (!setToSum.isEmptySet())
			sum = ScalarExpressionBuilder.buildSum(setToSum);

		// Then translate all operands which are not members
		IModifiableList<IProviderQvFormulaElement> operands = ProviderQvFormulaOperator.getOperands(sumOperator);
		for (IProviderQvFormulaElement operand : operands)
		{
			// Nested operators and numbers are both collected here, in operand order. For example,
			// operands (m1, 5, m2) give Sum({m1, m2}) + 5.
			if (operand.getType() != QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER)
				constants.add(getMdxTranslator().translate(operand));
		}

		// Add up the sums
		for (ScalarExpression constant : constants)
		{
			if (sum == null)
				sum = constant;
			else
				sum = ScalarExpressionBuilder.buildPlus(sum, constant);
		}

		// The result of this call is discarded, so sum stays null and null is returned.
		if (sum == null) // Special case - should never occur: neither member
							// operands nor constants were found.
			ScalarExpressionBuilder.buildSum(setToSum);
		return sum;
	}
}
