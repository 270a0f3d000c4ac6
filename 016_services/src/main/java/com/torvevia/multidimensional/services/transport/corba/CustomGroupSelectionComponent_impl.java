/*
 * Holds a selection-based custom group component in transport form: a hierarchy name, a member set
 * id and a group operation. The copy constructor converts the services operation to the transport
 * enum, and unmarshal converts it back while building the services component.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.GroupOperation;

public class CustomGroupSelectionComponent_impl extends
        CustomGroupSelectionComponent {

    public CustomGroupSelectionComponent_impl() {
    }

    /**
     * @param mdasComponent
     */
    public CustomGroupSelectionComponent_impl(
            com.torvevia.multidimensional.services.CustomGroupSelectionComponent mdasComponent) {
        // The member set id is copied as a plain long; no check is made here.
        memberSetId = mdasComponent.getMemberSetId();
        hierarchyUniqueName = mdasComponent.getHierarchyUniqueName();
        operation = GroupOperationConverter
                .convertMdasGroupOperationToCorba(mdasComponent.getOperation());
    }

    public long getMemberSetId() {
        return memberSetId;
    }

    public String getHierarchyUniqueName() {
        return hierarchyUniqueName;
    }

    public GroupOperationEnum getOperation() {
        return operation;
    }

    /**
     * Converts the stored operation on each call rather than caching the result.
     */
    public GroupOperation getMdasOperation() {
        return GroupOperationConverter
                .convertCorbaGroupOperationToMdas(operation);
    }

    /**
     * Rebuilds the services component with hierarchy first, then member set id, then the converted
     * operation.
     */
    public com.torvevia.multidimensional.services.CustomGroupSelectionComponent unmarshal() {
        return com.torvevia.multidimensional.services.CustomGroupSelectionComponent
                .getInstance(hierarchyUniqueName, memberSetId, GroupOperationConverter
                        .convertCorbaGroupOperationToMdas(operation));
    }
}
