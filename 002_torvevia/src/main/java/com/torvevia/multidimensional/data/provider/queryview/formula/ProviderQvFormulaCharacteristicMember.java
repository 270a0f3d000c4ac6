package com.torvevia.multidimensional.data.provider.queryview.formula;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaCharacteristicMember;

/**
 * Represents a characteristic member element in formula tree
 */
public class ProviderQvFormulaCharacteristicMember implements
		IProviderQvFormulaCharacteristicMember {

	/**
	 * The characteristic member related to this formula element
	 */
	private IProviderQvCharacteristicMember member;

	/**
	 * C'tor
	 */
	private ProviderQvFormulaCharacteristicMember() {

	}

	/**
	 * Simple instance creation
	 *
	 * @return formula element
	 */
	static public ProviderQvFormulaCharacteristicMember getInstance() {
		return new ProviderQvFormulaCharacteristicMember();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaCharacteristicMember#getMember()
	 */
	public IProviderQvCharacteristicMember getMember() {
		return member;
	}

	/**
	 * Set a characteristic member to the formula element.
	 *
	 * @param member The characteristic member to set
	 */
	public void setMember(IProviderQvCharacteristicMember member) {
		// Null is accepted here, but toString then throws NullPointerException.
		this.member = member;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement#getType()
	 */
	public QvFormula.FormulaElementType getType() {
		return QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// This needs a member to have been set first; a fresh instance throws
		// NullPointerException.
		return this.member.getName();
	}

}
