package com.torvevia.multidimensional.data.provider.queryview.formula;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaCalculationUniqueNameAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaParentMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaPreviousMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import java.util.Date;

/**
 * This is a decorator for the <code>IProviderQvFormula</code> that resolves and overrides its
 * <code>getName()</code> method in order to implement specific unique name behavior.
 * 
 * This is normally used for formulas belonging to account characteristic. Note that formulas that
 * are not declared as measures will automatically be returned by {@link ProviderQvDimension}, which
 * means that it is necessary to override the unique name explicitly if the correct unique name
 * behavior is needed.
 * 
 */
public class ProviderQvFormulaWithUniqueName implements 
		IProviderQvFormula, 
		IProviderQvFormulaParentMemberSupport, 
		IProviderQvFormulaPreviousMemberSupport,
		OdaHierarchyAccess, 
		OdaCalculationUniqueNameAccess {

	/**
	 * Creates a new instance of <code>ProviderQvFormulaWithUniqueName</code>
	 * 
	 * @param formula the formula whose <code>getName()</code> method will be resolved
	 * @param enabled Flag indicating whether or not unique name resolution should be performed
	 * @return an instance of <code>ProviderQvFormulaWithUniqueName</code>
	 */
	public static ProviderQvFormulaWithUniqueName getInstance(
			IProviderQvFormula formula, 
			boolean enabled) {
		// Each call returns a new decorator, so two wrappers around the same formula are distinct
		// objects that share one underlying formula.
		return new ProviderQvFormulaWithUniqueName(formula, enabled);
	}

	/**
	 * @see ProviderQvFormulaWithUniqueName#getInstance(IProviderQvFormula, boolean)
	 */
	private ProviderQvFormulaWithUniqueName(IProviderQvFormula formula, boolean enabled) {
		// The wrapped formula is never replaced after construction. Every delegating method relies
		// on it being non-null.
		this.formula = formula;
		// The flag is stored only so callers can ask for it. getName resolves the unique name
		// whether this flag is true or false.
		this.enabled = enabled;
	}

	/**
	 * Indicated whether or not unique name resolution should be performed
	 * 
	 * @return <code>true</code> if unique name resolution should be performed, <code>false</code>
	 *         otherwise
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Creates a formula element of the specified type. The element is not added to the formula.
	 * 
	 * @param type the type of the formula element to create
	 * @return the newly created formula element
	 */
	public IProviderQvFormulaElement createFormulaElement(QvFormula.FormulaElementType type) {
		return formula.createFormulaElement(type);
	}

	/**
	 * Returns the root element of this formula
	 * 
	 * @return the root element of this formula
	 */
	public IProviderQvFormulaElement getRootElement() {
		return formula.getRootElement();
	}

	/**
	 * This indicates what type of values the formula produces (e.g. numeric, text).
	 * 
	 * @return the value type (e.g. numeric, text, etc.) of the calculated value for the formula.
	 */
	public ValueType getValueType() {
		return formula.getValueType();
	}

	/**
	 * @see IProviderQvFormula#isValid()
	 */
	public boolean isValid() {
		return formula.isValid();
	}

	/**
	 * @see IProviderQvFormula#refresh()
	 */
	public boolean refresh() {
		return formula.refresh();
	}

	/**
	 * Sets the formula's name.
	 * 
	 * @param name
	 */
	public void setName(String name) {
		formula.setName(name);
	}

	/**
	 * Sets the root element of this formula
	 * 
	 * @param element the new root element for this formula
	 */
	public void setRootElement(IProviderQvFormulaElement element) {
		formula.setRootElement(element);
	}

	/**
	 * Sets the formula's text.
	 * 
	 * @param description
	 */
	public void setText(String description) {
		formula.setText(description);
	}

	/**
	 * This method sets the type of values that a calculated member based on the formula produces.
	 * 
	 * @param valueType
	 */
	public void setValueType(ValueType valueType) {
		formula.setValueType(valueType);
	}

	/**
	 * @see IProviderQvFormula#getAlternativeName()
	 */
	public String getAlternativeName() {
		return formula.getAlternativeName();
	}

	/**
	 * Override {@link IProviderQvFormula#getName()} to return the unique name rather than the formula's
	 * name
	 * 
	 * {@inheritDoc}
	 */
	public String getName() {
		// Only the name is resolved. Every other getter and setter passes straight through, so
		// setName followed by getName can return a different string than the one that was set.
		return ProviderQvFormulaUniqueNameResolver.resolveUniqueName(formula);
	}

	/**
	 * @see IProviderQvFormula#getText()
	 */
	public String getText() {
		return formula.getText();
	}

	/**
	 * @see IProviderQvFormula#hasAlternativeName()
	 */
	public boolean hasAlternativeName() {
		return formula.hasAlternativeName();
	}

	public Date getDate() {
		return formula.getDate();
	}

	public double getDouble() {
		return formula.getDouble();
	}

	public IProviderInfoObject getInfoObject() {
		return formula.getInfoObject();
	}

	public int getInt() {
		return formula.getInt();
	}

	public long getTimeSpan() {
		return formula.getTimeSpan();
	}

	public MemberType getType() {
		return formula.getType();
	}

	/**
	 * @see IProviderQvFormulaParentMemberSupport#getParentMember()
	 */
	public IProviderInfoObjectMember getParentMember() {
		// This is an unchecked cast. It throws ClassCastException if the wrapped formula does not
		// implement parent-member support, unlike the previous-member methods, which check first.
		return ((IProviderQvFormulaParentMemberSupport) formula).getParentMember();
	}

	/**
	 * @see IProviderQvFormulaParentMemberSupport#setParentMember
	 */
	public void setParentMember(IProviderInfoObjectMember parentMember) {
		((IProviderQvFormulaParentMemberSupport) formula).setParentMember(parentMember);
	}

    /***
     * Return the wrapped formula
     * @return the wrapped formula
     */
    public IProviderQvFormula getFormula() {
        return formula;
    }

	private final IProviderQvFormula formula;
	private final boolean enabled;

	public Hierarchy getOdaHierarchy() {
		// This is an unchecked cast. The wrapped formula must implement OdaHierarchyAccess, or
		// this throws ClassCastException.
		return ((OdaHierarchyAccess) formula).getOdaHierarchy();
	}

	public void setPreviousMember(IProviderInfoObjectMember previousMember) {
		// If the wrapped formula has no previous-member support, the value is silently dropped.
		if(formula instanceof IProviderQvFormulaPreviousMemberSupport){
			((IProviderQvFormulaPreviousMemberSupport) formula).setPreviousMember(previousMember);
		}	
	}

	public IProviderInfoObjectMember getPreviousMember() {
		if(formula instanceof IProviderQvFormulaPreviousMemberSupport){
			return ((IProviderQvFormulaPreviousMemberSupport) formula).getPreviousMember();
		}
		// Null means the wrapped formula does not support previous members. It does not
		// necessarily mean there is no previous member.
		return null;
	}

	public String getOdaCalculationUniqueName() {
		if (formula instanceof OdaCalculationUniqueNameAccess)
        	return ((OdaCalculationUniqueNameAccess)formula).getOdaCalculationUniqueName();
		// Null is returned when the wrapped formula does not expose an ODA calculation unique
		// name.
		return null;
	}
}
