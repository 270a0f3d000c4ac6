/*
 * A formula member placed on a structure axis that also acts as its own structure member and data
 * cell. Instances come only from getInstance, which hands the structure, hierarchy and
 * synchronizer to the ProviderQvFormula constructor. Parent validation adds one rule on top of the
 * superclass check. Base value details report the formula's own value type and no currency or unit
 * awareness.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderMeasureDisplayFolderNode;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderMeasureGroupNode;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellBaseValueDetails;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

/**
 * Formula on a structure axis.
 * Provides data access and value type for the formula member
 * 
 */
public class ProviderQvStructureFormula 
extends ProviderQvFormula 
implements 
IProviderQvDataCell, 
IProviderQvStructureMember, 
IProviderQvDataCellBaseValueDetails {

	/**
	 * The constructor is private, so this is the only way to create one.
	 */
	public static ProviderQvStructureFormula getInstance(
			IProviderCharacteristic structure, 
			Hierarchy odaHierarchy,
	        FormulaSynchronizer formulaSynchronizer) {
		return new ProviderQvStructureFormula(structure, odaHierarchy, formulaSynchronizer);
	}

	/**
	 * Returns this for any structure argument, because the formula itself implements
	 * IProviderQvStructureMember.
	 */
	public IProviderQvStructureMember getStructureMember(IProviderQvStructure structure) {
		return this;
	}

	private ProviderQvStructureFormula(
			IProviderCharacteristic structure, 
			Hierarchy odaHierarchy,
			FormulaSynchronizer formulaSynchronizer) {
		super(structure, odaHierarchy, formulaSynchronizer);
	}

	/**
	 * A parent is accepted only when the superclass check passes and it is neither a measure group
	 * node nor a display folder node. For example, a ProviderMeasureGroupNode that passes the
	 * superclass check still yields false.
	 */
	protected boolean isValidParentMember(IProviderInfoObjectMember parentMember) {
		if (!super.isValidParentMember(parentMember)) {
			return false;
		}

		// Measure group and display folder nodes cannot be the parent of a formula
		if (!(parentMember instanceof ProviderMeasureGroupNode) && 
			!(parentMember instanceof ProviderMeasureDisplayFolderNode)) {
			return true;
		}

		return false;
	}

	/**
	 * Always true, because the base value type can always be derived from the formula.
	 */
	public boolean supportsBaseValueType() {
		return true;
	}

	/**
	 * Follows setValueType directly, so changing the formula's value type also changes its base
	 * value type.
	 */
	public ValueType getBaseValueType() {
		return getValueType();
	}

	/**
	 * This method and the two below return false, so base values are never treated as currency or
	 * unit aware.
	 */
	public boolean supportsBaseValueCurrencyUnitAwareness() {
		return false;
	}

	public boolean isBaseValueCurrencyAware() {
		return false;
	}

	public boolean isBaseValueUnitAware() {
		return false;
	}
}
