/*
 * Converts level descriptors between the local services form and the CORBA transport form, one at
 * a time and as arrays. The copy constructor and getLevelDescriptor carry the same four values in
 * opposite directions: unique name, caption, level number and visibility. The static array methods
 * apply the same copy to each element and keep order and length. A null argument yields an
 * IllegalArgumentException whose text comes from TransportMessages.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

public class LevelDescriptor_impl extends LevelDescriptor
{
    /**
     * Leaves every field at its Java default so the fields can be set afterwards.
     */
    public LevelDescriptor_impl()
    {
    }

    public LevelDescriptor_impl(final com.torvevia.multidimensional.services.LevelDescriptor levelDescriptor)
    {
        if (levelDescriptor == null)
        {
			throw new IllegalArgumentException(TransportMessages.getMessage(
					"cannot.complete.operation.parameter.null", "levelDescriptor"));
        }

        this.levelUniqueName = levelDescriptor.getLevelUniqueName();
        this.caption = levelDescriptor.getCaption();
        this.levelNum = levelDescriptor.getLevelNum();
        this.isVisible = levelDescriptor.isVisible();
    }

    /**
     * Builds a new local descriptor on each call, so changes made to the result do not reach this
     * transport object.
     */
    public com.torvevia.multidimensional.services.LevelDescriptor getLevelDescriptor()
    {
        return new com.torvevia.multidimensional.services.LevelDescriptor(this.levelUniqueName,
                                                                                 this.caption,
                                                                                 this.levelNum,
                                                                                 this.isVisible);
    }

	/**
	 * Convert an MDAS.LevelDescriptor[] to the corresponding transport.LevelDescriptor[].
	 * @param coreLevelDescriptors The MDAS.LevelDescriptor[] to be marshalled.
	 * @return The array of transport-level LevelDescriptors that correspond to coreLevelDescriptors
	 */
	public static LevelDescriptor[] marshalLevelDescriptorArray(
	    final com.torvevia.multidimensional.services.LevelDescriptor[] coreLevelDescriptors)
	{
        if (null == coreLevelDescriptors)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage(
                    "cannot.complete.operation.parameter.null", "coreLevelDescriptors"));
        }

	    final LevelDescriptor[] marshalledArray = new LevelDescriptor[coreLevelDescriptors.length];
	    // Each element goes through the copy constructor, so a null entry throws
	    // IllegalArgumentException naming levelDescriptor partway through the loop, and no array
	    // is returned.
	    for (int i=0; i < marshalledArray.length; i++)
	    {
	        marshalledArray[i] = new LevelDescriptor_impl(coreLevelDescriptors[i]);
	    }
	    return marshalledArray;
	}

	/**
	 * Convert a transport.LevelDescriptor[] to the corresponding MDAS.LevelDescriptor[].
	 * 
	 * @param transportLevelDescriptors The transport.LevelDescriptor[] to be unmarshalled
	 * @return The array of MDAS.LevelDescriptors that correspond to transportLevelDescriptors
	 */
	public static com.torvevia.multidimensional.services.LevelDescriptor[] 
	                                    unmarshalLevelDescriptorArray(final LevelDescriptor[] transportLevelDescriptors)
	{
        if (null == transportLevelDescriptors)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage(
                    "cannot.complete.operation.parameter.null", "transportLevelDescriptors"));
        }

	    final com.torvevia.multidimensional.services.LevelDescriptor[] unmarshalledArray = 
	        new com.torvevia.multidimensional.services.LevelDescriptor[transportLevelDescriptors.length];
	    // Elements are read through their public fields instead of getLevelDescriptor, so any
	    // LevelDescriptor works here, not only LevelDescriptor_impl. A null entry fails with
	    // NullPointerException, and an empty input gives back an empty array.
	    for (int i=0; i < unmarshalledArray.length; i++)
	    {
	        unmarshalledArray[i] = new com.torvevia.multidimensional.services.LevelDescriptor(transportLevelDescriptors[i].levelUniqueName,
	                                                                    transportLevelDescriptors[i].caption,
	                                                                    transportLevelDescriptors[i].levelNum,
	                                                                    transportLevelDescriptors[i].isVisible);
	    }
	    return unmarshalledArray;
	}

    public String toString()
    {
        // Formats through the local descriptor's toString(int) with 0, so the text matches that of
        // the local form.
        return getLevelDescriptor().toString(0);
    }
}
