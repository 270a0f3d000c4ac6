/*
 * Translates a PriorPeriod formula operator into an MDX scalar expression that evaluates a measure
 * at a member lying a given number of periods before the current member of a hierarchy. The work
 * runs in one static call and keeps no state. It checks the operand count, then checks that each
 * of the three operands is an OBJECT element, then converts them with the superclass builders
 * buildMeasure, buildHierarchy and buildNumber. Each failed check logs an error and throws
 * IllegalArgumentException with a localized, error-coded message. MdxTranslator calls the static
 * method directly and passes no translator, so the operands are never translated recursively.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaObject;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaOperator;
import com.torvevia.multidimensional.data.tom.MemberExpressionBuilder;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.TupleExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

import org.apache.log4j.Logger;

/**
 * Used only through the static priorPeriod method.
 */
public class MdxPriorPeriod extends MdxOperator
{
	/**
	 * The private constructor keeps the class from being instantiated; priorPeriod never reads the
	 * superclass translator, so null is passed to it.
	 */
	private MdxPriorPeriod()
	{
		super(null);
	}
	
	private static final Logger logger = Logger.getLogger(MdxPriorPeriod.class);

	/**
	 * Shared message source that turns an error key and its arguments into the localized text
	 * carried by each thrown exception.
	 */
	private static final ProviderMessages messages = ProviderMessages.getInstance();
	
	/**
	 * Number of operands the function takes: measure, hierarchy and period count. MdxOperator has
	 * no such constant, so nothing is hidden.
	 */
	@SuppressWarnings("hiding")
	private static final int NUM_OPERANDS = 3;

	/***
	 * Implementation for Mdx function PriorPeriod. Evaluates the measure (first
	 * operand) at the member that lags the current member of the hierarchy
	 * (second operand) by the given number of periods (third operand).
	 */
	public static ScalarExpression priorPeriod(IProviderQvFormulaOperator operator)
	{
		// Operands come in formula order: measure, hierarchy, then period count.
		IModifiableList<IProviderQvFormulaElement> operands = ProviderQvFormulaOperator.getOperands(operator);

		// Exactly three operands are required; for example, two operands produce an error whose
		// arguments are "PriorPeriod", "3" and 2.
		if(operands.size() != NUM_OPERANDS)
		{
			logger.error("PriorPeriod function needs " + NUM_OPERANDS + " operands but " + operands.size()+ " operands were provided.");
			throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.illegalNumOfOperands",
					new Object[] { "PriorPeriod", String.valueOf(NUM_OPERANDS), operands.size()}));
		}
		
		IProviderQvFormulaElement operand1 = operands.get(0);
		
		// All three type checks finish before any cast, so the casts to ProviderQvFormulaObject
		// below are reached only for OBJECT elements; the first failing operand is the only one
		// reported.
		if(!(operand1.getType() == QvFormula.FormulaElementType.OBJECT))
		{
			logger.error("The first argument of PriorPeriod function should be of type FormulaElementType.OBJECT but it is of type " 
					+ operand1.getType() + ".");
			throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.illegalTypeOfFirstOperand",
					new Object[] { "PriorPeriod", QvFormula.FormulaElementType.OBJECT.toString(), operand1.getType()}));
		}
		
		IProviderQvFormulaElement operand2 = operands.get(1);
		
		if(!(operand2.getType() == QvFormula.FormulaElementType.OBJECT))
		{
			logger.error("The second argument of PriorPeriod function should be of type FormulaElementType.OBJECT but it is of type " 
					+ operand2.getType() + ".");
			throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.illegalTypeOfSecondOperand",
					new Object[] { "PriorPeriod", QvFormula.FormulaElementType.OBJECT.toString(), operand2.getType()}));
		}
		
		IProviderQvFormulaElement operand3 = operands.get(2);
		
		if(!(operand3.getType() == QvFormula.FormulaElementType.OBJECT))
		{
			logger.error("The third argument of PriorPeriod function should be of type FormulaElementType.OBJECT but it is of type " 
					+ operand3.getType() + ".");
			throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.illegalTypeOfThirdOperand",
					new Object[] { "PriorPeriod", QvFormula.FormulaElementType.OBJECT.toString(), operand3.getType()}));
		}
		
		ProviderQvFormulaObject object1 = (ProviderQvFormulaObject) operand1;
		// A null from buildMeasure means the object does not hold a key figure, and that is
		// reported as a wrong first operand.
		MemberExpression measure = buildMeasure(object1);
		if(measure == null)
		{
			logger.error("The first argument of PriorPeriod function should wrap an object of type FormulaSignatureElement.KEYFIGURE.");
			throw new IllegalArgumentException(
					messages.getStringWithErrorCode("MdxFunctions.wrongFirstOperand",
							new Object[] { "PriorPeriod", QvFormula.FormulaDefinition.FormulaSignatureElement.KEYFIGURE.toString() }));
		}
		
		ProviderQvFormulaObject object2 = (ProviderQvFormulaObject) operand2;
		// A null hierarchy means the second object does not hold a hierarchy; without one there is
		// no current member to lag from.
		Hierarchy hierarchy = buildHierarchy(object2);
		
		if(hierarchy == null)
		{
			logger.error("The second argument of PriorPeriod function should wrap an object of type FormulaSignatureElement.HIERARCHY.");
			throw new IllegalArgumentException(
					messages.getStringWithErrorCode("MdxFunctions.wrongSecondOperand",
							new Object[] { "PriorPeriod", QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY.toString() }));
		}
		
		ProviderQvFormulaObject object3 = (ProviderQvFormulaObject) operand3;
		// intValue keeps only the low 32 bits of the Long, so the period count is expected to fit
		// in an int.
		Long numberOfPeriods = buildNumber(object3);
		if(numberOfPeriods == null)
		{
			logger.error("The third argument of PriorPeriod function should wrap an object of type FormulaSignatureElement.NUMBER.");
			throw new IllegalArgumentException(
					messages.getStringWithErrorCode("MdxFunctions.wrongThirdOperand",
							new Object[] { "PriorPeriod", QvFormula.FormulaDefinition.FormulaSignatureElement.NUMBER.toString() }));
		}
		
		// Builds Hierarchy.CurrentMember, so the result follows whatever member of that hierarchy
		// is current in the cell being evaluated.
		MemberExpression currentMember = MemberExpressionBuilder.buildCurrentMemberExpression(hierarchy);
		// Lag(n) steps back n members at the same level; for example, with n = 1 and a current
		// month of March, the tuple starts at February, and n = 0 keeps the current member.
		TupleExpression currentTuple = TupleExpressionBuilder.buildTupleExpression(MemberExpressionBuilder.buildLag(currentMember, numberOfPeriods.intValue()));
		// Adding the measure to the lagged member pins both coordinates, so the evaluated value is
		// that measure at the earlier period and not the default measure.
		currentTuple = TupleExpressionBuilder.append(currentTuple, measure);
		return ScalarExpressionBuilder.evaluate(currentTuple);
	}
}
