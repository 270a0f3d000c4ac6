/*
 * Holds the state of one query-view condition: a mutable list of data cell conditions, a list of
 * drill-context characteristics, and per-hierarchy level restrictions keyed by the name of the
 * characteristic's active hierarchy. createDataCellCondition only builds a new condition and does
 * not add it to the list, so callers add to the returned lists themselves. Call
 * supportsHierarchyLevelRestriction before the get and set methods for level restrictions, because
 * the key lookup casts without checking.
 */
package com.torvevia.multidimensional.data.provider.queryview.condition;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvCondition;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvConditionLevelRestrictionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProviderQvCondition implements 
			IProviderQvCondition,
			IProviderQvConditionLevelRestrictionSupport {
  
  /**
   * Returned as-is by getDataCellConditions, so callers fill and clear this list directly; it is a
   * raw list holding whatever they add.
   */
  private List dataCellConditions = new ArrayList();
  
  private List drillContextCharacteristics = new ArrayList();

  /**
   * Keyed by hierarchy name, so two characteristics whose active hierarchies share a name also
   * share one restriction entry.
   */
  private final Map<String, IProviderLevel> restrictionMap = new HashMap<String, IProviderLevel>();

  /**
   * Nothing in this class changes the flag, so isApplied always reports true.
   */
  private boolean isApplied = true;

  public IProviderQvDataCellCondition createDataCellCondition() {
    return new ProviderQvDataCellCondition();
  }

  public List getDataCellConditions() {
    return dataCellConditions;
  }

  public List getDrillContextCharacteristics() {
    return drillContextCharacteristics;
  }

  public boolean isApplied() {
    return isApplied;
  }

  public IProviderLevel getHierarchyLevelRestriction(IProviderQvCharacteristic characteristic) {
    return restrictionMap.get(getRestrictionMapKey(characteristic));
  }

  /**
   * A null level removes any existing entry, and a non-null level replaces the earlier one for the
   * same hierarchy name.
   */
  public void setHierarchyLevelRestriction(IProviderQvCharacteristic characteristic, IProviderLevel level) {
    final String key = getRestrictionMapKey(characteristic);
    if (level != null) {
      restrictionMap.put(key, level);
    } else if (restrictionMap.containsKey(key)) {
      restrictionMap.remove(key);
    }
  }

  /**
   * Leaf restrictions are not kept: this call has no effect, and isHierarchyRestrictedToLeafs
   * always answers false.
   */
  public void setHierarchyLeafRestriction(
      IProviderQvCharacteristic characteristic, boolean restrict) {
  }

  public boolean isHierarchyRestrictedToLeafs(IProviderQvCharacteristic characteristic) {
    return false;
  }

  public boolean supportsHierarchyLevelRestriction(IProviderQvCharacteristic characteristic) {
    return characteristic instanceof IProviderHierarchySupport;
  }

  /**
   * Casts without an instanceof check, so a characteristic without hierarchy support throws
   * ClassCastException. The key follows whichever hierarchy is active at call time, so switching
   * hierarchies changes which restriction is found.
   */
  private String getRestrictionMapKey(IProviderQvCharacteristic characteristic) {
    final IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport)characteristic;
    final IProviderHierarchy hierarchy = hierarchySupport.getHierarchy();
    return hierarchy.getName();
  }
}
