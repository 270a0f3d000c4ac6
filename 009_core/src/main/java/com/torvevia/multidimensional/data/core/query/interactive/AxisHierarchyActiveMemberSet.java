package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.query.CreateSet;

/**
 * A member set containing the members to display in a grid cell or browser on the active slice. If 
 * this member set is not set explicitly, it contains all members of the top level of the hierarchy.
 */
public class AxisHierarchyActiveMemberSet extends AxisHierarchyMemberSet {

    /** The message utility instance. */
    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

    /** The hierarchy which this member set is a part of. */
    private final OdaHierarchy hierarchy;

    /**
     * Private constructor to force getInstance to be used for object creation.
     * @param hierarchy the hierarchy from which this member set is derived
     * @see AxisHierarchyActiveMemberSet#getInstance
     */
    private AxisHierarchyActiveMemberSet(OdaHierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }

    /**
     * Creates a new <code>AxisHierarchyActiveMemberSet</code>.
     * @param hierarchy the hierarchy from which the returned member set would be derived.
     * @return a new <code>AxisHierarchyActiveMemberSet</code>.
     * @see AxisHierarchyActiveMemberSet#AxisHierarchyActiveMemberSet(OdaHierarchy)
     */
    public static AxisHierarchyActiveMemberSet getInstance(OdaHierarchy hierarchy) {
        return new AxisHierarchyActiveMemberSet(hierarchy);
    }

    /**
     * Sets the member set. This method can be called only if the member set has not been set already.
     * 
     * @param viewMemberSet The member set to set.
     */
    @Override
    public void set(OdaMemberSet viewMemberSet) {
        // The set may be assigned once only; a second call throws, even with the same set. reset()
        // in the parent clears and refills in place instead.
        if (set != null) 
            throw new RuntimeException
                (messages.getStringWithErrorCode("AxisHierarchyActiveMemberSet.unableReplaceViewMemberSet.error",
                        new Object[0]));
        set = viewMemberSet;
    }

    /**
     * Create an <code>OdaMemberSet</code> for the <code>OdaAxisHierarchy</code> 
     * referenced by this <code>OdaCubeView</code>.
     * @return The member set referencing all members of the hierarchy at the topmost level.
     */
    @Override
    protected OdaMemberSet createAllMemberSet() {
        // Assumes the hierarchy has at least one level; index 0 is treated as the top level.
        return hierarchy.getLevels().get(0).createMemberSet(CreateSet.ALL);
    }
}
