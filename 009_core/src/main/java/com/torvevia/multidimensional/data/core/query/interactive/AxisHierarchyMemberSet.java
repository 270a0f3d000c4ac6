package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;

/**
 * A member set containing the members to display in a grid cell or browser. Member sets for 
 * selection filters and slice members derive from this class.
 */
public abstract class AxisHierarchyMemberSet {

    /** The current member set. */
    protected OdaMemberSet set;

    /**
     * Returns the member set. If not set, creates the default member set from the top level 
     * of the hierarchy.
     * 
     * @return The member set.
     */
    public OdaMemberSet get() {
        // Created lazily on first access, and then kept.
        if (set == null) {
            set = createAllMemberSet();
        }
        return set;
    }

    /** 
     * Sets the member set.
     * 
     * @param viewMemberSet The member set to set.
     */
    public abstract void set(OdaMemberSet viewMemberSet);

    /** 
     * Reset the member set to its default state. If the current member set is set, it will be reset
     * to that of the top level of a Hierarchy.
     */
    public void reset() {
        // Resets in place so that holders of the same set object see the change and the one-time
        // set rule in subclasses is not hit.
        if (set != null) {
            set.clear();
            set.addMembers(createAllMemberSet());
        }
    }

    /**
     * Creates the default member set from the top level of the Hierarchy.
     * @return The default member set.
     */
    protected abstract OdaMemberSet createAllMemberSet();
    
}
