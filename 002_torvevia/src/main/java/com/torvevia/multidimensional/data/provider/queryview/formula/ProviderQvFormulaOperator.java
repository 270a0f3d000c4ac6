package com.torvevia.multidimensional.data.provider.queryview.formula;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

/**
 * Represents an operator element in formula tree
 */
public class ProviderQvFormulaOperator implements IProviderQvFormulaOperator {

	/**
	 * The operator in this formula element
	 */
	private QvFormula.FormulaOperator operator;

	/**
	 * The operands for this operator.
	 */
	private IModifiableList<IProviderQvFormulaElement> operands = (IModifiableList) ModifiableList
			.createModifiableList(null);

	/**
	 * C'tor
	 */
	private ProviderQvFormulaOperator() {
	}

	/**
	 * Simple instance creation
	 *
	 * @return operator formula element
	 */
	static public ProviderQvFormulaOperator getInstance() {
		// Each instance gets its own empty operand list, so operands are never shared between
		// operators.
		return new ProviderQvFormulaOperator();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator#getOperands()
	 */
	public IModifiableList<IProviderQvFormulaElement> getOperands() {
		// The live list is returned, so callers add and remove operands directly on it;
		// ProviderQvFormula.getText walks this same list.
		return operands;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator#getOperator()
	 */
	public QvFormula.FormulaOperator getOperator() {
		return operator;
	}

	/**
	 * Set the operator for the formula element
	 *
	 * @param operator
	 *            The operator to set
	 */
	public void setOperator(QvFormula.FormulaOperator operator) {
		// The operator may be null; ProviderQvFormula.isPercentageOperator tolerates this, but
		// toString does not.
		this.operator = operator;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement#getType()
	 */
	public QvFormula.FormulaElementType getType() {
		return QvFormula.FormulaElementType.OPERATOR;
	}

	/**
	 * Added for convenience
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// This needs an operator to have been set first; a fresh instance throws
		// NullPointerException.
		return this.operator.getName();
	}

	/**
	 * Convenience method to get the operands of an operator.
	 *
	 * @param operator
	 *            to get the operands of
	 * @return modifiable list of operands
	 */
	public static IModifiableList<IProviderQvFormulaElement> getOperands(
			IProviderQvFormulaOperator operator) {
		// This returns the operator's own modifiable list, so edits to it change that operator.
		return operator.getOperands();
	}

}
