/*
 * Holds a multi transient hierarchy definition as a single root selection element, and validation
 * delegates to that element. createProviderSelectionOperator builds operator elements a caller can
 * assemble into a tree, but it does not attach them to this definition.
 */
package com.torvevia.multidimensional.data.provider.selector.transienthierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.MultiTransientHierarchySelectionOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderMultiTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySelectionElement;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySelectionOperator;

public class ProviderMultiTransientHierarchyDefinition implements IProviderMultiTransientHierarchyDefinition {
    /**
     * Null until setRootElement is called, and it can be replaced or cleared at any time.
     */
    private IProviderTransientHierarchySelectionElement rootElement;

    private ProviderMultiTransientHierarchyDefinition() {
    }

    public static ProviderMultiTransientHierarchyDefinition getInstance() {
        return new ProviderMultiTransientHierarchyDefinition();
    }

    public TransientHierarchyDefinitionType getTransientHierarchyDefinitionType() {
        return TransientHierarchyDefinitionType.MULTI;
    }

    public boolean validate() {
        // A definition with no root is reported invalid rather than throwing.
        if(this.rootElement == null) {
            return false;
        } else {
            // The root's own validate decides the result, so the whole tree under it determines
            // whether this definition is valid.
            return this.rootElement.validate();
        }
    }

    public void setRootElement(IProviderTransientHierarchySelectionElement rootElement) {
        this.rootElement = rootElement;
    }

    public IProviderTransientHierarchySelectionElement getRootElement() {
        return this.rootElement;
    }

    public IProviderTransientHierarchySelectionOperator createProviderSelectionOperator(MultiTransientHierarchySelectionOperator operator) {
        // Each call returns a new operator wrapping the given enum value. The root is left
        // unchanged until setRootElement is called with it.
        return ProviderTransientHierarchySelectionOperator.getInstance(operator);
    }
}
