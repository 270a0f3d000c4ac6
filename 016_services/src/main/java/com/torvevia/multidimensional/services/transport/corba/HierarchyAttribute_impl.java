package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.HierarchyAttributeImpl;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Transport-side HierarchyAttribute that copies uniqueName, caption and isSelected to and from the
 * MDAS HierarchyAttribute; it adds no state of its own.
 */
public class HierarchyAttribute_impl extends HierarchyAttribute
{
    public HierarchyAttribute_impl() {
    }

    /**
     * Private so that marshalHierarchyAttribute, with its null check, is the only way to build a
     * populated instance.
     */
    private HierarchyAttribute_impl(String uniqueName, String caption, boolean isSelected)
    {
        this.uniqueName = uniqueName;
        this.caption = caption;
        this.isSelected = isSelected;
    }

  // Marshalling methods.

    /**
     * Convert from a local MDAS HierarchyAttribute to a marshalled HierarchyAttribute
     * @param hierarchyAttribute The local MDAS HierarchyAttribute to be marshalled.
     * @return A marshalled HierarchyAttribute corresponding to the local HierarchyAttribute specified by hierarchyAttribute.
     */
    public static HierarchyAttribute_impl marshalHierarchyAttribute(final com.torvevia.multidimensional.services.HierarchyAttribute hierarchyAttribute)
    {
        if (hierarchyAttribute == null)
        {
            throw new IllegalArgumentException(
                TransportMessages.getMessage("cannot.complete.operation.parameter.null", "hierarchyAttribute"));
        }

        // The MDAS getter is spelled getUniquename; only these three fields are carried, so any
        // extra state on the local object is dropped.
        final String uniqueName = hierarchyAttribute.getUniquename();
        final String caption = hierarchyAttribute.getCaption();
        final boolean isSelected = hierarchyAttribute.isSelected();

        return new HierarchyAttribute_impl(uniqueName, caption, isSelected);
    }

    /**
     * Unmarshall a transport HierarchyAttribute
     * @param transportHierarchyAttribute The marshalled HierarchyAttribute to be unmarshalled.
     * @return An unmarshalled local HierarchyAttribute corresponding to that specified by transportHierarchyAttribute.
     * @pre transportHierarchyAttribute != null
     */
    public static com.torvevia.multidimensional.services.HierarchyAttribute unmarshalHierarchyAttribute(
        final HierarchyAttribute transportHierarchyAttribute)
    {
        if (transportHierarchyAttribute == null)
        {
            throw new IllegalArgumentException(
                TransportMessages.getMessage("cannot.complete.operation.parameter.null", "transportHierarchyAttribute"));
        }

        // Reads the public fields directly, so any HierarchyAttribute subclass works here, not
        // only HierarchyAttribute_impl.
        return HierarchyAttributeImpl.Create(transportHierarchyAttribute.uniqueName,
                                             transportHierarchyAttribute.caption,
                                             transportHierarchyAttribute.isSelected);
    }

    /**
     * Convert from an array of local MDAS HierarchyAttributes to an array of marshalled HierarchyAttributes.
     * @param hierarchyAttributeArray The local MDAS HierarchyAttribute[] to be marshalled.
     * @return A marshalled HierarchyAttribute corresponding to the local HierarchyAttribute[]  specified by hierarchyAttribute Array.
     */
    public static HierarchyAttribute[] marshalHierarchyAttributeArray(final com.torvevia.multidimensional.services.HierarchyAttribute[] hierarchyAttributeArray)
    {
        if (hierarchyAttributeArray == null)
        {
            throw new IllegalArgumentException(
                TransportMessages.getMessage("cannot.complete.operation.parameter.null", "hierarchyAttributeArray"));
        }

        // Output keeps the input order and length; an empty array gives an empty array. A null
        // entry makes marshalHierarchyAttribute throw partway through, and no partial result is
        // returned.
        final HierarchyAttribute[] marshalledArray = new HierarchyAttribute[hierarchyAttributeArray.length];
        for (int i = 0; i < hierarchyAttributeArray.length; i++)
        {
            marshalledArray[i] = HierarchyAttribute_impl.marshalHierarchyAttribute(hierarchyAttributeArray[i]);
        }
        return marshalledArray;
    }

    /**
     * Unmarshall a transport HierarchyAttribute[].
     * @param transportHierarchyAttributeArray The marshalled HierarchyAttribute[] to be unmarshalled.
     * @return An unmarshalled local HierarchyAttribute[] corresponding to that specified by transportHierarchyAttributeArray.
     * @pre transportHierarchyAttributeArray != null
     * @pre  all array entries are != null 
     */
    public static com.torvevia.multidimensional.services.HierarchyAttribute[] unmarshalHierarchyAttributeArray(
        final HierarchyAttribute[] transportHierarchyAttributeArray)
    {
        if (transportHierarchyAttributeArray == null)
        {
            throw new IllegalArgumentException(
                TransportMessages.getMessage("cannot.complete.operation.parameter.null", "transportHierarchyAttributeArray"));
        }

        // Same order and length as the input. A null entry throws IllegalArgumentException from
        // unmarshalHierarchyAttribute, which enforces the documented precondition.
        final com.torvevia.multidimensional.services.HierarchyAttribute[] unmarshalledArray = 
            new com.torvevia.multidimensional.services.HierarchyAttribute[transportHierarchyAttributeArray.length];
        for (int i = 0; i < transportHierarchyAttributeArray.length; i++)
        {
            unmarshalledArray[i] = HierarchyAttribute_impl.unmarshalHierarchyAttribute(transportHierarchyAttributeArray[i]);
        }
        return unmarshalledArray;
    }
}
