package com.torvevia.multidimensional.data.apiservices.metadata;

import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;

import java.util.List;

/**
 * Looks up a hierarchy by unique name across every dimension of one cube.
 */
public class CubeHierarchyAccessor extends HierarchyAccessor    {
    /** The cube */
    private final Cube cube;

    /**
     * Construct a new accessor for the given cube.
     */
    public static CubeHierarchyAccessor getInstance (Cube cube) {
        return new CubeHierarchyAccessor(cube);
    }

    /**
     * Construct a new accessor for the given cube.
     */
    private CubeHierarchyAccessor (Cube cube) {
        this.cube = cube;
    }

    /**
     * Get the specified hierarchy.
     */
    @Override
    public Hierarchy getHierarchy(String uniqueName) {
        Hierarchy h = null;

        List<Dimension> dimensions = this.cube.getDimensions();
        for (Dimension d : dimensions) {
            // A fresh dimension accessor is built for each dimension; it holds no state, so
            // nothing is shared between iterations.
            h = DimensionHierarchyAccessor.getInstance(d).getHierarchy(uniqueName);
            if (h != null)
                break;
        }
        // Returns the first match in dimension order, or null when no dimension has a hierarchy
        // with this unique name or the cube has no dimensions.
        return h;
    }
}
