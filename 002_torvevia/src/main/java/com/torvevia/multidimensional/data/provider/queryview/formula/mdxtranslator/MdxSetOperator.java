/*
 * Base class for formula operators that gather their characteristic-member operands into an
 * enumerated MDX set, as MdxSum and MdxRollup do. Each member operand is printed to MDX text by
 * the owning translator and then rebuilt as a one-member tuple in the set. Operands of any other
 * type are left for the subclass to handle.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaOperator;
import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
import com.torvevia.multidimensional.data.tom.TupleExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

import java.util.ArrayList;
import java.util.List;

public abstract class MdxSetOperator extends MdxOperator
{
	
	/**
	 * Constructs an instance. The instance is limited to the scope of a call to a
	 * visitor method.
	 */
	protected MdxSetOperator(MdxTranslator mdxTranslator)
	{
		super(mdxTranslator);
	}

	
	/**
	 * Build SetExpression from members whose unique name is present in operands.
	 * 
	 * @param element
	 * @return SetExpression
	 */
	public SetExpression buildEnumeratedSet(final IProviderQvFormulaOperator element)
	{
		// Only CHARACTERISTIC_MEMBER operands are collected. Numbers and nested operators are
		// skipped here, so operands [A, 5, B] give the set {A, B}, and operand order is kept.
		IModifiableList<IProviderQvFormulaElement> operands = ProviderQvFormulaOperator.getOperands(element);
		List<String> lstMemberUniqueNames = new ArrayList<String>(operands.size());
		for (IProviderQvFormulaElement operand : operands)
		{
			if (operand.getType() == QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER)
			{
				// translateToMdx renames formula members to their calculated-member names before
				// printing, so the set refers to names that exist in the cube.
				lstMemberUniqueNames.add(getMdxTranslator().translateToMdx(operand));
			}
		}

		// With no member operands the set stays empty; MdxSum tests isEmptySet before it builds a
		// sum.
		SetExpression set = SetExpressionBuilder.buildEmptySet();
		for (String strMdxText : lstMemberUniqueNames)
		{
			TupleExpression tupleToAppend = TupleExpressionBuilder.buildTupleExpressionFromMemberName(strMdxText);
			set = SetExpressionBuilder.appendTupleToEnumeratedSet(set, tupleToAppend);
		}
		return set;
	}
}
