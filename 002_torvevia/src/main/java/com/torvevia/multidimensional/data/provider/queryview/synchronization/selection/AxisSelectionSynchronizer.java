package com.torvevia.multidimensional.data.provider.queryview.synchronization.selection;

import com.torvevia.multidimensional.data.provider.queryview.synchronization.aggregation.MultipleSliceMemberSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.selection.ComponentSelectionManager;
import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.AxisType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;

import java.util.List;

/**
 * Service class for applying a selection on an axis
 */
public class AxisSelectionSynchronizer {
    private final IServiceBase service;
    private final ComponentSelectionManager selectionManager;
    private final MultipleSliceMemberSynchronizer multipleSliceMemberSynchronizer;

    /**
     * Gets an instance of the AxisSelectionSynchronizer.
     * 
     * @param service
     *            The service where the selection manager can be gotten from.
     * @param componentSelectionManager
     *            The component selection manager to use.
     * @param multipleSliceMemberSynchronizer
     *            The multiple slice member synchronizer.
     * @return An AxisSelectionSynchronizer instance.
     */
    public static AxisSelectionSynchronizer getInstance(IServiceBase service,
            ComponentSelectionManager componentSelectionManager, MultipleSliceMemberSynchronizer multipleSliceMemberSynchronizer) {
        return new AxisSelectionSynchronizer(service, componentSelectionManager, multipleSliceMemberSynchronizer);
    }

    private AxisSelectionSynchronizer(IServiceBase service, ComponentSelectionManager componentSelectionManager,
            MultipleSliceMemberSynchronizer multipleSliceMemberSynchronizer) {
        this.service = service;
        this.selectionManager = componentSelectionManager;
        this.multipleSliceMemberSynchronizer = multipleSliceMemberSynchronizer;
    }

    /**
     * Applies a selection on an axis. Read the selection state from the
     * selection manager to check the selection on the specified characteristics.
     * 
     * @param axis
     *            The axis to apply the selection to.
     * @param qvCharacteristics
     *            The characteristics for which to apply the selection.
     */
    public void synchronize(Axis axis, List<IProviderQvCharacteristic> qvCharacteristics) {
        // Get the correct axis hierarchy selection synchronizer, and apply the
        // selection on the axis.
        AxisHierarchySelectionSynchronizer synchronizer = getSynchronzierForAxis(axis);
        // An empty characteristic list leaves the axis untouched.
        synchronizeAxes(synchronizer, axis, qvCharacteristics);
    }

    /**
     * Retrieves the correct axis hierarchy selection synchronizer instances for
     * a given axis.
     * 
     * @param axis
     *            The axis.
     * @return The type of synchronizer to use for the axis.
     */
    private AxisHierarchySelectionSynchronizer getSynchronzierForAxis(Axis axis) {
        AxisHierarchySelectionSynchronizer synchronizer = null;
        // Only VIEW axes get the view synchronizer; every other axis type, including the slicer,
        // falls through to the slice synchronizer.
        if (axis.getAxisType() == AxisType.VIEW) {
            // A new synchronizer is built on each call; none is cached on this instance.
            synchronizer = ViewAxisHierarchySelectionSynchronizer.getInstance(service, selectionManager);
        } else {
            synchronizer = SliceAxisHierarchySelectionSynchronizer.getInstance(selectionManager, multipleSliceMemberSynchronizer);
        }
        return synchronizer;
    }

    /**
     * Loops through the axis hierarchies on an axis, applies the selection on
     * them.
     * 
     * @param synchronizer
     *            The AxisHierarchySelectionSynchronizer to use.
     * @param axis
     *            The axis to apply the selection to.
     * @param qvCharacteristics
     *            The characteristics for which to apply the selection.
     */
    private void synchronizeAxes(AxisHierarchySelectionSynchronizer synchronizer, Axis axis, List<IProviderQvCharacteristic> qvCharacteristics) {
        for (IProviderQvCharacteristic qvCharacteristic : qvCharacteristics) {
            // Every characteristic must also implement IProviderHierarchySupport; the unchecked
            // cast throws ClassCastException otherwise.
            IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport) qvCharacteristic;
            // The provider hierarchy's plain name is compared against each axis hierarchy's unique
            // name, so both sides must use the same naming for a match.
            AxisHierarchy axisHierarchy = findAxisHierarchy(axis, hierarchySupport.getHierarchy().getName());
            // Characteristics with no matching hierarchy on this axis are skipped silently rather
            // than reported.
            if (axisHierarchy != null) {
                synchronizer.synchronize(axisHierarchy, qvCharacteristic);
            }

        }
    }

    /**
     * Finds the axis hierarchy corresponding to the given dimension unique name on the axis.
     * @param axis The axis.
     * @param uniqueName The dimension's unique name.
     * @return The corresponding axis hierarchy. If there is no corresponding axis hierarchy on this axis, null is returned.
     */
    private AxisHierarchy findAxisHierarchy(Axis axis, String uniqueName) {
        AxisHierarchy match = null;
        List<AxisHierarchy> axisHierarchies = axis.getAxisHierarchies();
        // First match wins: if two axis hierarchies share a unique name, only the earlier one is
        // used.
        for (AxisHierarchy axisHierarchy : axisHierarchies) {
            // Throws NullPointerException if an axis hierarchy has no hierarchy or no unique name.
            if (axisHierarchy.getHierarchy().getUniqueName().equals(uniqueName)) {
                match = axisHierarchy;
                break;
            }
        }
        return match;
    }
}
