package com.torvevia.multidimensional.data.provider.queryview.formula;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaTransientHierarchy;

/**
 * Represents a transient hierarchy element in formula tree
 */
public class ProviderQvFormulaTransientHierarchy implements
		IProviderQvFormulaTransientHierarchy {

	/**
	 * The transient hierarchy related to this formula element
	 */
	private IProviderMdHierarchy hierarchy;

	/**
	 * C'tor
	 */
	private ProviderQvFormulaTransientHierarchy() {
		// instantiable only via getInstance()
	}

	/**
	 * The method constructs and returns an {@link ProviderQvFormulaTransientHierarchy}.
	 *
	 * @return ProviderQvFormulaTransientHierarchy, generates only instances of this class
	 */
	static public ProviderQvFormulaTransientHierarchy getInstance() {
		// Each call returns an unattached element; ProviderQvFormula.getText reads the text of its
		// hierarchy when it is an operand of the root.
		return new ProviderQvFormulaTransientHierarchy();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaTransientHierarchy#getTransientHierarchy()
	 */
	public IProviderMdHierarchy getTransientHierarchy() {
		return hierarchy;
	}

	/**
	 * Set a hierarchy to the formula element.
	 *
	 * @param hierarchy the hierarchy to set
	 */
	public void setTransientHierarchy(IProviderMdHierarchy hierarchy) {
		// Null is accepted here, but toString and ProviderQvFormula.getText then throw
		// NullPointerException.
		this.hierarchy = hierarchy;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement#getType()
	 */
	public QvFormula.FormulaElementType getType() {
		return QvFormula.FormulaElementType.TRANSIENT_HIERARCHY;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// This needs a hierarchy to have been set first; a fresh instance throws
		// NullPointerException.
		return this.hierarchy.getName();
	}

}
