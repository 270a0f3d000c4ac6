/*
 * Holds a selection transient hierarchy definition for one dimension: the name of the source
 * hierarchy and a selection component. validate succeeds only when the dimension resolves the
 * source hierarchy name and a selection has been set. The content of the selection itself is not
 * inspected.
 */
package com.torvevia.multidimensional.data.provider.selector.transienthierarchy;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderSelectionTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

public class ProviderSelectionTransientHierarchyDefinition implements IProviderSelectionTransientHierarchyDefinition {
    private final Dimension dimension;
    /**
     * Null until setSelection is called, which makes validate return false.
     */
    private IProviderComponent selection;
    private String sourceHierarchyName;


    public static ProviderSelectionTransientHierarchyDefinition getInstance(Dimension dimension) {
        return new ProviderSelectionTransientHierarchyDefinition(dimension);
    }


    private ProviderSelectionTransientHierarchyDefinition(Dimension dimension) {
        this.dimension = dimension;
    }

    public TransientHierarchyDefinitionType getTransientHierarchyDefinitionType() {
        return TransientHierarchyDefinitionType.SELECTION;
    }

    public boolean validate() {
        String sourceHierarchy = this.getSourceHierarchyName();
        // The stored name is passed to the dimension as is. A name the dimension cannot resolve
        // fails before the selection is looked at.
        if(this.dimension.getHierarchy(sourceHierarchy) == null) {
            return false;
        } else {
            IProviderComponent selection = this.getSelection();
            // Only presence is checked, so an empty selection component still validates.
            return selection != null;
        }
    }

    public void setSelection(IProviderComponent selection) {
        this.selection = selection;
    }

    public IProviderComponent getSelection() {
        return this.selection;
    }

    public void setSourceHierarchyName(String name) {
        this.sourceHierarchyName = name;
    }

    public String getSourceHierarchyName() {
        return this.sourceHierarchyName;
    }
}
