package com.torvevia.multidimensional.data.provider.queryview.formula;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;

/**
 * Represents a characteristic element
 */
public class ProviderQvFormulaCharacteristic implements IProviderQvFormulaCharacteristic {

	/**
	 * The characteristic related to this formula element
	 */
	private IProviderCharacteristic characteristic;

	/**
	 * Private C'tor
	 */
	private ProviderQvFormulaCharacteristic() {

	}

	/**
	 * Simple instance creation
	 * 
	 * @return the formula element
	 */
	static public ProviderQvFormulaCharacteristic getInstance() {
		return new ProviderQvFormulaCharacteristic();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaCharacteristic#getCharacteristic()
	 */
	public IProviderCharacteristic getCharacteristic() {
		return this.characteristic;
	}

	/**
	 * Set a characteristic to the formula element.
	 * 
	 * @param characteristic
	 *            the characteristic to set
	 */
	public void setCharacteristic(IProviderCharacteristic characteristic) {
		// Null is accepted here, but toString then throws NullPointerException.
		this.characteristic = characteristic;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement#getType()
	 */
	public QvFormula.FormulaElementType getType() {
		return QvFormula.FormulaElementType.CHARACTERISTIC;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// This needs a characteristic to have been set first; a fresh instance throws
		// NullPointerException.
		return this.characteristic.getName();
	}

}
