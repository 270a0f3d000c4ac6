package com.torvevia.multidimensional.data.metadata.transienthierarchy;

import java.util.List;

/**
 * Describes a transient hierarchy as an ordered list of selection and condition components. Each
 * component is built from a source hierarchy.
 */
public interface TransientHierarchyDefinition {
    /**
     * Return the caption of the transient hiearchy definition.  For interface classes,
     * this will likely be the caption of the parent full hierarchy.
     *
     * @return the caption of the transient hieararchy definition.
     */
    String getCaption();

    /**
     * Set the caption of the transient hiearchy definition.  For interface classes,
     * this operation may be a no-op
     */
    void setCaption(String caption);

    /**
     * Create a new definition component and append it to the transient hierarchy definition
     *
     * @param type The type of definition component to be created
     *
     * @return A new definition component to be added to the transient hierarchy definition
     */
    TransientHierarchyDefinitionComponent createComponent(TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType type);

    /**
     * Return all of the definition components within the transient hierarchy
     * definition
     *
     * @return A <code>List</code> of all definition's components within the
     * transient hierarchy definition
     */
    List<TransientHierarchyDefinitionComponent> getComponents();
}
