/*
 * Adds to the selector hierarchy access a lookup that returns a named hierarchy in its query-view
 * form.
 */
package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.provider.selector.ProviderHierarchyAccess;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;

public interface ProviderQvHierarchyAccess extends ProviderHierarchyAccess {

	public IProviderQvHierarchy getProviderHierarchy(String name);

}
