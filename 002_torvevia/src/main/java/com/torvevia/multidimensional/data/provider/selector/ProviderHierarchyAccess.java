/*
 * Resolves a provider hierarchy from its hierarchy name for callers holding only the name.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

public abstract interface ProviderHierarchyAccess
{
  public abstract IProviderHierarchy getProviderHierarchy(String hierarchyName);
}
