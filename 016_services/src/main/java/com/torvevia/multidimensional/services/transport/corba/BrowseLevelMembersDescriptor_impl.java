package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public class BrowseLevelMembersDescriptor_impl extends BrowseLevelMembersDescriptor implements StreamableValue {
    /**
     * Creates an empty BrowseLevelMembersDescriptor_impl object.
     */
    public BrowseLevelMembersDescriptor_impl() {
    }

    /*
     * Creates a BrowseLevelMembersDescriptor_impl from a
     * com.torvevia.multidimensional.services.BrowseLevelMembersDescriptor object.
     */
    public BrowseLevelMembersDescriptor_impl(com.torvevia.multidimensional.services.BrowseLevelMembersDescriptor blmd) {
        // The level name is copied as is; null stays null in the transport form.
        levelUniqueName = blmd.levelUniqueName;
        isBiStateSelection = blmd.isBiStateSelection;
    }

    /**
     * Gets the com.torvevia.multidimensional.services.BrowseLevelMembersDescriptor
     */
    public com.torvevia.multidimensional.services.BrowseLevelMembersDescriptor getBrowseLevelMembersDescriptor()
            {
        // Builds a new descriptor on each call from the level name and the bi-state flag.
        return new com.torvevia.multidimensional.services.BrowseLevelMembersDescriptor(levelUniqueName,
                isBiStateSelection);
    }

    /**
     * Prints out the object
     *
     * @return a string representation of the object.
     */
    public String toString() {
        return getBrowseLevelMembersDescriptor().toString(0);
    }
}
