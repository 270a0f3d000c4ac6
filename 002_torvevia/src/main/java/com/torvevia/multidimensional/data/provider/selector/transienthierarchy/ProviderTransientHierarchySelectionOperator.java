/*
 * Holds one multi-transient-hierarchy selection operator together with the list of selection
 * elements it combines, and checks whether that combination is usable. Callers add operands
 * through the list that getOperands hands out, and validate then requires at least one operand and
 * that every operand passes its own validate.
 */
package com.torvevia.multidimensional.data.provider.selector.transienthierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.MultiTransientHierarchySelectionOperator;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySelectionElement;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySelectionOperator;

public class ProviderTransientHierarchySelectionOperator implements
		IProviderTransientHierarchySelectionOperator {
	
	/**
	 * Created lazily by the first getOperands call and null until then; validate treats that null
	 * the same as an empty list.
	 */
	private IModifiableList<IProviderTransientHierarchySelectionElement> operands;
	private MultiTransientHierarchySelectionOperator operator;
	
	
	public static ProviderTransientHierarchySelectionOperator getInstance(
            MultiTransientHierarchySelectionOperator operator) {

        return new ProviderTransientHierarchySelectionOperator(operator);
    }

    private ProviderTransientHierarchySelectionOperator(
            MultiTransientHierarchySelectionOperator operator) {

        this.operator = operator;
    }

	public IModifiableList<IProviderTransientHierarchySelectionElement> getOperands() {
		
		if ( this.operands == null ) {
		    
		    // Later calls return this same instance, so callers add operands by modifying the
		    // returned list directly.
		    this.operands = (IModifiableList<IProviderTransientHierarchySelectionElement>) new ModifiableList();
		}
		
		return this.operands;
	}

	public MultiTransientHierarchySelectionOperator getOperator() {
		return this.operator;
	}

	public void setOperator(MultiTransientHierarchySelectionOperator operator) {
		this.operator = operator;
	}

	public boolean validate() {
		
		
		if (this.operands == null || this.operands.isEmpty()) {
			return false;
		}
		
		// Stops at the first operand whose validate returns false; for operands [valid, invalid,
		// valid] the third is never checked.
		for (IProviderTransientHierarchySelectionElement operand : operands) {
			
			boolean validatedElement = operand.validate();
			
			if (!validatedElement) {
				return false;
			}
		}

		return true;
	}
}
