package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.query.CreateSet;

/**
 * A selection filter member set of an AxisHierarchy.
 */
public class AxisHierarchySelectionFilterMemberSet extends AxisHierarchyMemberSet {

    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
    private final OdaHierarchy hierarchy;

    private AxisHierarchySelectionFilterMemberSet(OdaHierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }

    /**
     * Returns an instance for a hierarchy.
     *
     * @param hierarchy the hierarchy the member set belongs to
     */
    public static AxisHierarchySelectionFilterMemberSet getInstance(OdaHierarchy hierarchy) {
        return new AxisHierarchySelectionFilterMemberSet(hierarchy);
    }

    /**
     * Sets the selection filter member set; it can only be set once.
     */
    @Override
    public void set(OdaMemberSet selectionFilterMemberSet) {
        // Only the first assignment is accepted; any later call throws, even when the stored set
        // is equal to the new one or the new one is null.
        if (set != null) {
            throw new RuntimeException(messages.getStringWithErrorCode("AxisHierarchySelectionFilterMemberSet.unableReplaceSelectionFilterMemberSet.error",
                    new Object[0]));
        }
        // Passing null here leaves the set unset, so a later call can still assign it.
        this.set = selectionFilterMemberSet;
    }

    /**
     * Returns an ALL member set.
     */
    @Override
    protected OdaMemberSet createAllMemberSet() {
        // The ALL set comes from the hierarchy given at construction, so each instance is bound to
        // exactly one hierarchy.
        return hierarchy.createMemberSet(CreateSet.ALL);
    }
}
