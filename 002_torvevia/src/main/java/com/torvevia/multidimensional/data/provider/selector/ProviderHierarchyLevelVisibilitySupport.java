/*
 * Adds per-member drill levels, keyed by member unique name, to leaf visibility support, plus a
 * flag telling callers whether level and leaf visibility is offered at all.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchyLeafVisibilitySupport;

public abstract interface ProviderHierarchyLevelVisibilitySupport extends IProviderHierarchyLeafVisibilitySupport
{
  public abstract void setMemberDrillLevel(String memberUniqueName, int drillLevel);

  public abstract int getMemberDrillLevel(String memberUniqueName);

  public abstract void removeMemberDrillLevel(String memberUniqueName);

  public abstract boolean supportsLevelAndLeafVisibility();
}
