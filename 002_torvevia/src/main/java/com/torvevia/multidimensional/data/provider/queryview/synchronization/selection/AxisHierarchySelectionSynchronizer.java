package com.torvevia.multidimensional.data.provider.queryview.synchronization.selection;

import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;

/**
 * Implemented per axis type: one implementation drives view axes, another drives slicer axes, and
 * the caller picks which by the axis type.
 */
public interface AxisHierarchySelectionSynchronizer {
    /**
     * Sets the selection on the axis hierarchy, using the user selection on the
     * characteristic.
     * 
     * @param axisHierarchy
     *            The axis hierarchy to be synchronized.
     * @param characteristic
     *            The characteristic that corresponds to the axis hierarchy.
     */
    public void synchronize(AxisHierarchy axisHierarchy, IProviderQvCharacteristic characteristic);
}
