package com.torvevia.multidimensional.data.provider.queryview.formula;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaObject;

/**
 * Represents an object element in formula tree
 */
public class ProviderQvFormulaObject implements IProviderQvFormulaObject {

	/**
	 * The object related to this formula element
	 */
	private Object object;

	/**
	 * Object type
	 */
	private QvFormula.FormulaDefinition.FormulaSignatureElement objectType;

	/**
	 * C'tor
	 */
	private ProviderQvFormulaObject() {
		// instantiable only via getInstance()
	}

	/**
	 * The method constructs and returns an {@link ProviderQvFormulaObject}.
	 *
	 * @return ProviderQvFormulaObject, generates only instances of this class
	 */
	static public ProviderQvFormulaObject getInstance() {
		return new ProviderQvFormulaObject();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaObject#getObject()
	 */
	public Object getObject() {
		return object;
	}

	/**
	 * Set an object to the formula element.
	 *
	 * @param obj The object to set
	 */
	public void setObject(Object obj) {
		// The object type is kept separately from the object, so callers must set both with
		// setObject and setObjectType.
		object = obj;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement#getType()
	 */
	public QvFormula.FormulaElementType getType() {
		return QvFormula.FormulaElementType.OBJECT;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// This needs an object to have been set first; a fresh instance throws
		// NullPointerException.
		return this.object.toString();
	}

	/**
	 * Set object type
	 *
	 * @param formulaSignatureElement the object type to set
	 */
	public void setObjectType(QvFormula.FormulaDefinition.FormulaSignatureElement formulaSignatureElement) {
		// This value is stored as given and not checked against the runtime class of the held
		// object.
		objectType = formulaSignatureElement;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaObject#getObjectType()
	 */
	public QvFormula.FormulaDefinition.FormulaSignatureElement getObjectType() {
		return objectType;
	}
}
