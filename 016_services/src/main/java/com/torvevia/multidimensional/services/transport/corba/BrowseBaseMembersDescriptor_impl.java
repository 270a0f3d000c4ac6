package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public class BrowseBaseMembersDescriptor_impl extends BrowseBaseMembersDescriptor implements StreamableValue {
    /**
     * Creates an empty BrowseBaseMembersDescriptor_impl object.
     */
    public BrowseBaseMembersDescriptor_impl() {
    }

    /*
     * Creates a BrowseBaseMembersDescriptor_impl from a
     * com.torvevia.multidimensional.services.BrowseBaseMembersDescriptor object.
     */
    public BrowseBaseMembersDescriptor_impl(com.torvevia.multidimensional.services.BrowseBaseMembersDescriptor bbmd) {
        // Only the bi-state selection flag is transported; the transport form holds nothing else.
        isBiStateSelection = bbmd.isBiStateSelection;
    }

    /**
     * Gets the com.torvevia.multidimensional.services.BrowseBaseMembersDescriptor
     */
    public com.torvevia.multidimensional.services.BrowseBaseMembersDescriptor getBrowseBaseMembersDescriptor()
            {
        // Returns a new MDAS descriptor on every call.
        return new com.torvevia.multidimensional.services.BrowseBaseMembersDescriptor(isBiStateSelection);
    }

    /**
     * Prints out the object
     *
     * @return a string representation of the object.
     */
    public String toString() {
        return getBrowseBaseMembersDescriptor().toString(0);
    }
}
