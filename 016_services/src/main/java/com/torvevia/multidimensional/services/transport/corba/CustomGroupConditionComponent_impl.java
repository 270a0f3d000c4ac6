/*
 * Holds a condition-based custom group component in transport form: a hierarchy name, a condition
 * descriptor and a group operation. The copy constructor wraps the services descriptor in a
 * ConditionDescriptor_impl and converts the operation with GroupOperationConverter. unmarshal
 * reverses both steps to rebuild the services component.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.GroupOperation;

public class CustomGroupConditionComponent_impl extends
        CustomGroupConditionComponent {

    public CustomGroupConditionComponent_impl() {
    }

    /**
     * @param mdasComponent
     */
    public CustomGroupConditionComponent_impl(
            com.torvevia.multidimensional.services.CustomGroupConditionComponent mdasComponent) {
        // Wraps the services descriptor so that unmarshal can later recover it through
        // ConditionDescriptor_impl.getConditionDescriptor.
        descriptor = new ConditionDescriptor_impl(mdasComponent
                .getDescriptor());
        hierarchyUniqueName = mdasComponent.getHierarchyUniqueName();
        operation = GroupOperationConverter
                .convertMdasGroupOperationToCorba(mdasComponent.getOperation());
    }

    public String getHierarchyUniqueName() {
        return hierarchyUniqueName;
    }

    public GroupOperationEnum getOperation() {
        return operation;
    }

    /**
     * Converts the stored transport operation on each call; nothing is cached.
     */
    public GroupOperation getMdasOperation() {
        return GroupOperationConverter
                .convertCorbaGroupOperationToMdas(operation);
    }

    public ConditionDescriptor getCondition() {
        return descriptor;
    }

    public com.torvevia.multidimensional.services.CustomGroupConditionComponent unmarshal() {
        // The descriptor must be a non-null ConditionDescriptor_impl, as the copy constructor sets
        // it; otherwise this cast or the call after it fails.
        ConditionDescriptor_impl descriptor_impl = (ConditionDescriptor_impl) descriptor;
        return com.torvevia.multidimensional.services.CustomGroupConditionComponent
                .getInstance(hierarchyUniqueName, descriptor_impl
                        .getConditionDescriptor(),
                        GroupOperationConverter
                                .convertCorbaGroupOperationToMdas(operation));
    }
}
