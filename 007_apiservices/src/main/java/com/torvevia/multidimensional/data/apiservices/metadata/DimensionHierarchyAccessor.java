/*
 * Looks up one hierarchy of a single dimension by exact unique name, scanning the dimension's
 * hierarchy list in order and returning the first match. CubeHierarchyAccessor calls this once per
 * dimension of a cube and stops at the first non-null result.
 */
package com.torvevia.multidimensional.data.apiservices.metadata;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;

import java.util.List;

public class DimensionHierarchyAccessor extends HierarchyAccessor {
    /** The dimension */
    private final Dimension dimension;

    /**
     * Construct a new hierarchy accessor.
     */
    public static DimensionHierarchyAccessor getInstance (Dimension dimension) {
        return new DimensionHierarchyAccessor(dimension);
    }

    /**
     * Construct a new hierarchy accessor.
     */
    private DimensionHierarchyAccessor (Dimension dimension) {
        this.dimension = dimension;
    }

    /**
     * Get a hierarchy from the dimension.
     */
    @Override
    public Hierarchy getHierarchy(String uniqueName) {
        List<Hierarchy> hierarchies = this.dimension.getHierarchies();

        for (Hierarchy h : hierarchies) {
            if (h.getUniqueName().equals(uniqueName)) {
                return h;
            }
        }
        // Null, not an exception, means no match; the cube accessor relies on this to move on to
        // the next dimension.
        return null;
    }


}
