/*
 * Serves as the root of a cartesian-product selection: a mutable list of selection components that
 * reports the CARTESIAN_PRODUCT type.
 */
package com.torvevia.multidimensional.data.provider.selector.selection;

import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Provider implementation of IProviderCartesianProduct
 */
public class ProviderCartesianProduct implements
		IProviderCartesianProduct {

	/**
	 * Created on the first getComponents call and then returned as the same instance, so callers
	 * add components by changing it directly.
	 */
	private List componentList = null;
	
	/**
	 * The service argument is not stored.
	 */
	public ProviderCartesianProduct(IServiceBase service) {
	}

    /**
     * List of all selection components.
     */
    public List getComponents() {
		if (componentList == null) {
			componentList = new ArrayList();	
		}
		return componentList;
	}
    
    /**
     * Type of this interface
     */
    public Selection.ComponentType getType() { 
    	return Selection.ComponentType.CARTESIAN_PRODUCT; 
    }
}
