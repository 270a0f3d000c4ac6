/*
 * Translates a tree of query-view formula elements into MDX ScalarExpression trees, and can also
 * print them as MDX text. translate dispatches on element type. Operators go to translateOperator,
 * which picks a per-operator helper by operator name and passes this translator, so helpers can
 * call back into translate or translateToMdx for their operands. Members become member
 * expressions, with formula members renamed through the validator, and numbers become literals.
 * The only state is the validator fixed at construction, which every nested call shares.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormula;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaWithUniqueName;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.UniqueNameMap;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.MemberExpressionBuilder;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

import org.apache.log4j.Logger;

public class MdxTranslator
{
	private static final Logger logger = Logger.getLogger(MdxTranslator.class);
	private static final ProviderMessages messages = ProviderMessages.getInstance();

	/**
	 * Resolves formula members to calculated-member names and answers synchronization checks; it
	 * is shared by every helper that receives this translator.
	 */
	private final MdxValidator mdxValidator;

	/**
	 * Constructs an instance.
	 * 
	 * @param odaFormulaNameMap
	 *            provides the ODA names of the calculated members created from the
	 *            floating formulas.
	 */
	protected MdxTranslator(UniqueNameMap odaFormulaNameMap)
	{
		// The name map is wrapped in a translation validator, which then supplies the
		// calculated-member names for formula members.
		mdxValidator = MdxValidatorForTranslation.getInstance(odaFormulaNameMap);
	}

	/**
	 * Constructor.
	 * 
	 * @param mdxValidator
	 *            a validator that can be used to check for unsynchronized formulas
	 */
	private MdxTranslator(MdxValidator mdxValidator)
	{
		this.mdxValidator = mdxValidator;
	}

	/**
	 * @param mdxValidator
	 *            validator used to resolve formula names and check operands
	 * @return instance
	 */
	public static MdxTranslator getInstance(MdxValidator mdxValidator)
	{
		return new MdxTranslator(mdxValidator);
	}

	/**
	 * Constructs an instance.
	 * 
	 * @param odaFormulaNameMap
	 *            provides the ODA names of the calculated members created from the
	 *            floating formulas
	 */
	public static MdxTranslator getInstance(UniqueNameMap odaFormulaNameMap)
	{
		return new MdxTranslator(odaFormulaNameMap);
	}

	/**
	 * Translates the element and prints it as MDX text; null if no expression
	 * results.
	 */
	public String translateToMdx(IProviderQvFormulaElement element)
	{
		// translate either returns an expression or throws for member and number elements, so a
		// null result can only come from an operator helper, and then no printing takes place.
		String mdx = null;
		final ScalarExpression expression = translate(element);
		if (null != expression)
		{
			// The shared printer renders the whole expression tree, nested operators included,
			// into one MDX string.
			mdx = MDXPrinter.getInstance().print(expression);
		}
		return mdx;
	}

	/**
	 * Translate to Mdx.
	 * 
	 * @param element
	 */
	public ScalarExpression translate(IProviderQvFormulaElement element)
	{
		// Dispatch is by the element's declared type, and the casts below rely on that type
		// matching the element's class.
		QvFormula.FormulaElementType type = element.getType();

		if (type == QvFormula.FormulaElementType.OPERATOR)
		{
			IProviderQvFormulaOperator operator = (IProviderQvFormulaOperator) element;
			return translateOperator(operator);
		}
		else if (type == QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER)
		{
			// Ordinary members use their string form as the member's unique name; only formula
			// members replace it.
			String memberName = element.toString();
			if(element instanceof IProviderQvFormulaCharacteristicMember)
			{
				IProviderQvCharacteristicMember member = ((IProviderQvFormulaCharacteristicMember) element).getMember();
				// A formula member is a calculated member from this formula set, so it is
				// referenced by the name the validator assigns from its definition and selection
				// flag rather than by its string form.
				if (member.getType() == MemberType.FORMULA)
				{
					ProviderQvFormulaWithUniqueName formulaWithUniqueName = ProviderQvFormulaWithUniqueName.getInstance((IProviderQvFormula) member, ((ProviderQvFormula)member).isSelected());
					memberName = mdxValidator.getOdaCalculationName(formulaWithUniqueName);
				}
			}
			return ScalarExpressionBuilder.buildMember(MemberExpressionBuilder.buildMemberExpression(memberName));
		}
		else if (type == QvFormula.FormulaElementType.NUMBER)
		{
			// The number's string form goes into the MDX text unchanged as the literal.
			return ScalarExpressionBuilder.buildLiteral(element.toString());
		}
		else
		{
			// Every other element type, including the OBJECT elements used by PriorPeriod, is
			// rejected here; those functions read OBJECT operands themselves and never pass them
			// to translate.
			logger.error("Invalid formula element type: " + type.getName());
			throw new UnsupportedOperationException(messages.getStringWithErrorCode("MdxTranslator.invalidElementType",
					new Object[] { type.getName() }));
		}
	}

	/**
	 * Translate the Operator.
	 * 
	 * @param operator
	 * @return ScalarExpression
	 */
	private ScalarExpression translateOperator(IProviderQvFormulaOperator operator)
	{
		// Each test compares names as strings and the first match wins. Standard operators are
		// matched by their QvFormula enum names, and custom functions by
		// CustomeFormulaOperatorConstants. A new helper needs a branch here before the final
		// throw.
		if (operator.getOperator().getName().equals(QvFormula.FormulaOperator.SUMMATION.getName()))
			return MdxSum.getInstance(this).sum(operator);

		if (operator.getOperator().getName().equals(QvFormula.FormulaOperator.SUBTRACTION.getName()))
			return MdxSubtract.getInstance(this).subtract(operator);

		if (operator.getOperator().getName().equals(QvFormula.FormulaOperator.MULTIPLICATION.getName()))
			return MdxMultiply.getInstance(this).multiply(operator);

		if (operator.getOperator().getName().equals(QvFormula.FormulaOperator.DIVISION.getName()))
			return MdxDivide.getInstance(this).divide(operator);

		if (operator.getOperator().getName().equals(QvFormula.FormulaOperator.EXP.getName()))
			return MdxExp.getInstance(this).exp(operator);

		if (operator.getOperator().getName().equals(QvFormula.FormulaOperator.SQRT.getName()))
			return MdxSqrt.getInstance(this).sqrt(operator);

		if (operator.getOperator().getName().equals(QvFormula.FormulaOperator.ABS.getName()))
			return MdxAbs.getInstance(this).abs(operator);

		if (operator.getOperator().getName().equals(QvFormula.FormulaOperator.FRAC.getName()))
			return MdxFrac.getInstance(this).frac(operator);

		if (operator.getOperator().getName().equals(QvFormula.FormulaOperator.POWER.getName()))
			return MdxPower.getInstance(this).power(operator);

		if (operator.getOperator().getName().equals(QvFormula.FormulaOperator.MIN.getName()))
			return MdxMin.getInstance(this).min(operator);

		if (operator.getOperator().getName().equals(QvFormula.FormulaOperator.MAX.getName()))
			return MdxMax.getInstance(this).max(operator);

		if (operator.getOperator().getName().equals(QvFormula.FormulaOperator.PERCENT.getName()))
			return MdxPercent.getInstance(this).percent(operator);

		if (operator.getOperator().getName().equals(QvFormula.FormulaOperator.PERCENT_A.getName()))
			return MdxPercent_A.getInstance(this).percent_A(operator);

		if (operator.getOperator().getName().equals(CustomeFormulaOperatorConstants.PERCENTDIFFERENCE))
			return MdxPercentDifference.getInstance(this).percentDifference(operator);

		if (operator.getOperator().getName().equals(CustomeFormulaOperatorConstants.ROUND))
			return MdxRound.getInstance(this).round(operator);
		
		if (operator.getOperator().getName().equals(CustomeFormulaOperatorConstants.ROLLUP))
			return MdxRollup.getInstance(this).rollup(operator);

		// The time and grouping functions are static and receive no translator, so their operands
		// are interpreted directly by those classes.
		if(operator.getOperator().getName().equals(CustomeFormulaOperatorConstants.PARALLELPERIOD))
			return MdxParallelPeriod.parallelPeriod(operator);
		
		if(operator.getOperator().getName().equals(CustomeFormulaOperatorConstants.PERIODSTODATE))
			return MdxPeriodsToDate.periodsToDate(operator);
		
		if(operator.getOperator().getName().equals(CustomeFormulaOperatorConstants.PRIORPERIOD))
			return MdxPriorPeriod.priorPeriod(operator);
		
		if(operator.getOperator().getName().equals(CustomeFormulaOperatorConstants.CUSTOMGROUP))
			return MdxCustomGroup.customGroup(operator);
		
		// Any operator name without a branch above ends the translation with
		// UnsupportedOperationException.
		logger.error("Invalid formula element type: " + operator.getOperator().getName());
		throw new UnsupportedOperationException(ProviderMessages.getInstance().getStringWithErrorCode(
				"MdxTranslator.invalidOperatorType", new Object[] { operator.getOperator().getName() }));
	}


	public boolean hasUnsynchronizedFormulaAsOperand(IProviderQvFormulaElement operand)
	{
		// Delegates to the validator chosen at construction, so the answer depends on the name map
		// or validator that instance was built with.
		return mdxValidator.hasUnsynchronizedFormulaAsOperand(operand);
	}

}
