/*
 * Carries a browse-hierarchy-members descriptor across the CORBA transport. It copies three values
 * from the domain object and builds a new domain descriptor from them in
 * getBrowseHierarchyMembersDescriptor, which toString also uses.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public class BrowseHierarchyMembersDescriptor_impl extends BrowseHierarchyMembersDescriptor implements StreamableValue {
    /**
     * Creates an empty BrowseHierarchyMembersDescriptor_impl object.
     */
    public BrowseHierarchyMembersDescriptor_impl() {
    }

    /*
     * Creates a BrowseHierarchyMembersDescriptor_impl from a
     * com.torvevia.multidimensional.services.BrowseHierarchyMembersDescriptor object.
     */
    public BrowseHierarchyMembersDescriptor_impl(com.torvevia.multidimensional.services.BrowseHierarchyMembersDescriptor bhmd) {
        // Reads the domain object's fields directly and copies each into the inherited field of
        // the same name.
        isBiStateSelection = bhmd.isBiStateSelection;
        shareSelectionManager = bhmd.shareSelectionManager;
        preSelectMembers = bhmd.preSelectMembers;
    }

    /**
     * Gets the com.torvevia.multidimensional.services.BrowseHierarchyMembersDescriptor
     */
    public com.torvevia.multidimensional.services.BrowseHierarchyMembersDescriptor getBrowseHierarchyMembersDescriptor()
            {
        // The arguments go in the order bi-state selection, shared selection manager, pre-selected
        // members, matching the domain constructor.
        return new com.torvevia.multidimensional.services.BrowseHierarchyMembersDescriptor(isBiStateSelection,
                shareSelectionManager, preSelectMembers);
    }

    /**
     * Prints out the object
     *
     * @return a string representation of the object.
     */
    public String toString() {
        return getBrowseHierarchyMembersDescriptor().toString(0);
    }
}
