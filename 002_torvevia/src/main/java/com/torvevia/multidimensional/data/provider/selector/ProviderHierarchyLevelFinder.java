/*
 * Finds a provider hierarchy's level by the unique name of its underlying ODA level. It scans the
 * hierarchy's levels in order, considers only levels that expose their ODA level, and returns the
 * first exact match.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaLevelAccess;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;

import java.util.List;

public class ProviderHierarchyLevelFinder
{
  private final IProviderHierarchy hierarchy;

  private ProviderHierarchyLevelFinder(IProviderHierarchy hierarchy)
  {
    this.hierarchy = hierarchy;
  }

  public static ProviderHierarchyLevelFinder getInstance(IProviderHierarchy hierarchy)
  {
    return new ProviderHierarchyLevelFinder(hierarchy);
  }

  public IProviderLevel find(String uniqueName)
  {
    IProviderLevel providerLevel = null;

    // The level list is fetched from the hierarchy on every search, and the finder itself stores
    // nothing but the hierarchy.
    List<IProviderLevel> levels = this.hierarchy.getLevels();
    for (IProviderLevel level : levels) {
      // Levels that cannot expose an ODA level have no unique name to compare and are passed over.
      if (!(level instanceof OdaLevelAccess)) {
        continue;
      }
      OdaLevelAccess odaLevelAccess = (OdaLevelAccess)level;
      if (odaLevelAccess.getOdaLevel().getUniqueName().equals(uniqueName)) {
        providerLevel = level;
        break;
      }
    }

    // Null is returned when no level matches, including when the hierarchy has no levels at all.
    return providerLevel;
  }
}
