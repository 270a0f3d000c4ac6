package com.torvevia.multidimensional.data.metadata.transienthierarchy;

import com.torvevia.multidimensional.data.metadata.Hierarchy;

/**
 * The TransientHierarchy interface is used to model a temporary hierarchy
 * based on a full hierarchy.
 */
public interface TransientHierarchy extends Hierarchy {
    /**
     * Get the definition of the hierarchy.
     *
     * @return The definition assigned to the hierarchy
     */
    TransientHierarchyDefinition getDefinition();

    /**
     * Assign a new definition to the hierarchy.
     *
     * @param def The definition to be assigned to the hierarchy
     */
    void setDefinition(TransientHierarchyDefinition def);

    /**
     * Create a new empty defintion to be assigned to the hierarchy.
     *
     * @return A new empty defintion to be assigned to the hierarchy
     */
    TransientHierarchyDefinition createDefinition();
}
