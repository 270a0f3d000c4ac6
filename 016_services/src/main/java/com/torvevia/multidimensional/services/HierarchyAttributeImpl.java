package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Immutable implementation of an hierarchy attribute
 */
public class HierarchyAttributeImpl implements HierarchyAttribute
{
    private final String uniqueName;
    private final String caption;
    private final boolean isSelected;
    
    /**
     * Private constructor. Use a "Create"-prefixed static factory method to build a 
     * new instance.
     * @param uniqueName
     * @param caption
     * @param isSelected
     */
    private HierarchyAttributeImpl(String uniqueName, String caption, boolean isSelected)
    {
        this.uniqueName = uniqueName;
        this.caption = caption;
        this.isSelected = isSelected;
    }
    
    /**
     * Creates a new attribute.
     * @throws IllegalArgumentException if uniqueName or caption is null or empty
     */
    public static HierarchyAttributeImpl Create(String uniqueName, String caption, boolean isSelected) 
    {
        // Rejects null and empty values; whitespace-only strings are accepted.
        if ((uniqueName == null) || (uniqueName.length() == 0))
        {
            throw new IllegalArgumentException(TransportMessages.getMessage("general.programming.error.illegal.argument.exception", "uniqueName"));
        }
        if ((caption == null) || (caption.length() == 0))
        {
            throw new IllegalArgumentException(TransportMessages.getMessage("general.programming.error.illegal.argument.exception", "caption"));
        }
        return new HierarchyAttributeImpl(uniqueName, caption, isSelected);
    }    

    /** Creates a new selected attribute. */
    public static HierarchyAttributeImpl CreateSelected(String uniqueName, String caption) 
    {
        return HierarchyAttributeImpl.Create(
            uniqueName, caption, true
            );
    }

    /** {@inheritDoc} */
    public String getUniquename()
    {
        return uniqueName;
    }

    /** {@inheritDoc} */
    public String getCaption()
    {
        return caption;
    }

    /** {@inheritDoc} */
    public boolean isSelected()
    {
        return isSelected;
    }
}
