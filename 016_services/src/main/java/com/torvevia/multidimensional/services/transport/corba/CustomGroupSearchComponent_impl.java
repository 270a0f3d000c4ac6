/*
 * Holds a search-based custom group component in transport form: a hierarchy name, a search
 * expression and a group operation. The copy constructor converts the services operation to the
 * transport enum, and unmarshal converts it back while rebuilding the services component.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.GroupOperation;

public class CustomGroupSearchComponent_impl extends CustomGroupSearchComponent {

    public CustomGroupSearchComponent_impl() {
    }

    /**
     * @param mdasComponent
     */
    public CustomGroupSearchComponent_impl(
            com.torvevia.multidimensional.services.CustomGroupSearchComponent mdasComponent) {
        expression = mdasComponent.getExpression();
        hierarchyUniqueName = mdasComponent.getHierarchyUniqueName();
        // The operation is stored as the transport enum; getMdasOperation and unmarshal convert it
        // back through GroupOperationConverter.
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
     * Converts the stored operation on each call rather than caching the result.
     */
    public GroupOperation getMdasOperation() {
        return GroupOperationConverter
                .convertCorbaGroupOperationToMdas(operation);
    }

    public String getExpression() {
        return expression;
    }

    /**
     * Rebuilds the services component with hierarchy first, then expression, then the converted
     * operation.
     */
    public com.torvevia.multidimensional.services.CustomGroupSearchComponent unmarshal() {
        return com.torvevia.multidimensional.services.CustomGroupSearchComponent
                .getInstance(hierarchyUniqueName, expression, GroupOperationConverter
                        .convertCorbaGroupOperationToMdas(operation));
    }

}
