package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;

/**
 * Implementation of active slice for an <code>OdaAxisHierarchy</code>. 
 */
public class AxisHierarchyActiveSliceImpl {

    /** The active member in the <code>OdaHierarchy</code>. */
    private OdaMember slice;

    /** The hierarchy which this active slice is in. */
    private final OdaHierarchy hierarchy;

    /**
     * Private constructor.
     * @param hierarchy the hierarchy for which this active slice is being created
     */
    private AxisHierarchyActiveSliceImpl(OdaHierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }

    /**
     * Creates a new <code>AxisHierarchyActiveSliceImpl</code>.
     * @param hierarchy the hierarchy served by this active slice.
     */
    public static AxisHierarchyActiveSliceImpl getInstance(OdaHierarchy hierarchy) {
        return new AxisHierarchyActiveSliceImpl(hierarchy);
    }

    /**
     * Get the slice for the <code>OdaHierarchy</code>
     * referenced by this <code>OdaCubeView</code>.
     * @return The slice for this hierarchy in the OdaCubeView.  If the slice has not yet been set,
     * it returns the default member.
     */
    public OdaMember get() {
        // The default member is fetched lazily and then cached, so later changes to the
        // hierarchy's default are not seen.
        if (slice == null)
            slice = hierarchy.getDefaultMember();
        return slice;
    }

    /**
     * Sets the slice for the <code>OdaHierarchy</code>
     * referenced by this <code>OdaCubeView</code>.
     */
    public void set(OdaMember slice) {
        this.slice = slice;
    }    

    /**
     * Reset the <code>OdaAxisHierarchy</code> to its default
     * state.  The default state is to set it to the default member which is typically the topmost
     * member in the hierarchy.
     */
    public void reset() {
        // An unset slice is left null so the next get() picks up the default; a set slice is
        // replaced with the default at once.
        if (slice != null)
            slice = hierarchy.getDefaultMember();
    }     

}
