package com.torvevia.multidimensional.data.provider.selector.odaaccessors;

import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchy;

/**
 * OdaProviderWrapper Key Extension Interface of providers that are based on a transient hierarchy.
 */
public interface OdaTransientHierarchyAccess extends OdaHierarchyAccess {
   
	/**
	 * Returns the Oda transient hierarchy, this provider is based on
	 * @return TransientHierarchy
	 */
    
    public TransientHierarchy getOdaHierarchy();
}
