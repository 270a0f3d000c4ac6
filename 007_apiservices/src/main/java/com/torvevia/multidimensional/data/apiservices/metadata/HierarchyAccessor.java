package com.torvevia.multidimensional.data.apiservices.metadata;

import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;

/**
 * Entry point that picks the accessor type from the argument type: a cube searches all its
 * dimensions, a dimension searches only its own hierarchies.
 */
public abstract class HierarchyAccessor {
    /**
     * Protected constructor.
     */
    protected HierarchyAccessor() {}
    /**
     * Get a hierarchy accessor for a cube.
     */
    public static HierarchyAccessor getInstance (Cube cube) {
        return CubeHierarchyAccessor.getInstance(cube);
    }

    /**
     * Get a hierarchy accessor for a dimension.
     */
    public static HierarchyAccessor getInstance (Dimension dimension) {
        return DimensionHierarchyAccessor.getInstance(dimension);
    }

    /**
     * Get a hierarchy.
     */
    public abstract Hierarchy getHierarchy (String uniqueName);

}
