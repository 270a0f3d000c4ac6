package com.torvevia.multidimensional.services;

/**
 * An attribute of a hierarchy.
 */
public interface HierarchyAttribute
{
    /**
     * Spelled getUniquename, not getUniqueName, in implementers.
     */
    public String getUniquename();

    public String getCaption();
    
    public boolean isSelected();
}
