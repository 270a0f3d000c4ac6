package com.torvevia.multidimensional.data.provider.queryview.formula;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaConstant;

/**
 * Represents a number element in formula tree
 */
public class ProviderQvFormulaConstant implements IProviderQvFormulaConstant {

	/**
	 * The number held by this formula element
	 */
	private double value;

	/**
	 * C'tor
	 */
	private ProviderQvFormulaConstant() {
		// instantiable only via getInstance()
	}

	/**
	 * The method constructs and returns an {@link ProviderQvFormulaConstant}.
	 *
	 * @return ProviderQvFormulaConstant, generates only instances of this class
	 */
	static public ProviderQvFormulaConstant getInstance() {
		// Each call returns a new element whose value is 0.0 until setValue is called.
		return new ProviderQvFormulaConstant();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaConstant#getValue()
	 */
	public double getValue() {
		return value;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaConstant#setValue(double)
	 */
	public void setValue(double value) {
		this.value = value;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement#getType()
	 */
	public QvFormula.FormulaElementType getType() {
		// The MDX translator dispatches on this type and emits toString() for it; an OBJECT
		// element with a NUMBER signature is a different element type.
		return QvFormula.FormulaElementType.NUMBER;
	}

	/**
	 * The number as the literal text the MDX translator passes through, e.g. "2.5".
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Double formatting always shows a fraction, so 10 becomes "10.0". From 10^7 upward, and
		// below 10^-3, it uses E notation, e.g. "1.0E7".
		return String.valueOf(value);
	}
}
