package com.torvevia.multidimensional.data.provider.selector.odaaccessors;

import com.torvevia.multidimensional.data.metadata.Hierarchy;

/**
 * OdaProviderWrapper Key Extension Interface of providers that are based on ODA hierarchies.
 */
public interface OdaHierarchyAccess {
   
	/**
	 * Returns the Oda Hierarchy, this provider is based on
	 * @return Hierarchy
	 */
    public Hierarchy getOdaHierarchy();
}
