/*
 * Converts dimension metadata between the services form and this transport form. The copy
 * constructor copies the caption and names, then turns the services lists of folders, hierarchies
 * and display attributes into arrays of their _impl wrappers. unmarshal rebuilds each list from
 * those arrays through each element's own unmarshal, keeping the order. toString goes through
 * unmarshal so both forms print the same.
 */
package com.torvevia.multidimensional.services.transport.corba;

import java.util.ArrayList;

public class DimensionInfo_impl extends DimensionInfo {

    public DimensionInfo_impl() {
    }

    public DimensionInfo_impl(
            com.torvevia.multidimensional.services.DimensionInfo dimensionInfo) {
        this.caption = dimensionInfo.getCaption();
        this.defaultHierarchyUniqueName = dimensionInfo
                .getDefaultHierarchyUniqueName();
        this.uniqueName = dimensionInfo.getUniqueName();
        // Each array is sized from its services list, so the three lists must be non-null; an
        // empty list gives a zero-length array.
        this.folders = new FolderInfo_impl[dimensionInfo.getFolders().size()];
        for (int i = 0; i < this.folders.length; i++) {
            this.folders[i] = new FolderInfo_impl(
                    dimensionInfo
                            .getFolders().get(i));
        }
        // Hierarchies are converted the same way, keeping list order by index.
        this.hierarchies = new HierarchyInfo_impl[dimensionInfo
                .getHierarchies().size()];
        for (int i = 0; i < this.hierarchies.length; i++) {
            this.hierarchies[i] = new HierarchyInfo_impl(
                    dimensionInfo
                            .getHierarchies().get(i));
        }
        // Display attributes are converted the same way, keeping list order by index.
        this.displayAttributes = new DisplayAttributeInfo_impl[dimensionInfo
                .getDisplayAttributes().size()];
        for (int i = 0; i < this.displayAttributes.length; i++) {
            this.displayAttributes[i] = new DisplayAttributeInfo_impl(
                    dimensionInfo
                            .getDisplayAttributes().get(i));
        }
    }

    /**
     * Creates new ArrayLists and fills them through the getters; the arrays must be non-null, so a
     * no-arg instance whose arrays were never set fails here.
     */
    public com.torvevia.multidimensional.services.DimensionInfo unmarshal() {
        com.torvevia.multidimensional.services.DimensionInfo dimensionInfo = new com.torvevia.multidimensional.services.DimensionInfo();
        dimensionInfo.setCaption(caption);
        dimensionInfo.setDefaultHierarchyUniqueName(defaultHierarchyUniqueName);
        dimensionInfo.setUniqueName(uniqueName);
        dimensionInfo
                .setFolders(new ArrayList<com.torvevia.multidimensional.services.FolderInfo>());
        for (int i = 0; i < folders.length; i++) {
            // Each element is cast to its _impl class, so arrays filled with other FolderInfo
            // subclasses throw ClassCastException.
            dimensionInfo.getFolders().add(
                    ((FolderInfo_impl) folders[i]).unmarshal());
        }
        dimensionInfo
                .setHierarchies(new ArrayList<com.torvevia.multidimensional.services.HierarchyInfo>());
        for (int i = 0; i < hierarchies.length; i++) {
            // The same cast rule applies to hierarchies, which must be HierarchyInfo_impl
            // instances.
            dimensionInfo.getHierarchies().add(
                    ((HierarchyInfo_impl) hierarchies[i]).unmarshal());
        }
        dimensionInfo
                .setDisplayAttributes(new ArrayList<com.torvevia.multidimensional.services.DisplayAttributeInfo>());
        for (int i = 0; i < displayAttributes.length; i++) {
            // The same cast rule applies to display attributes, which must be
            // DisplayAttributeInfo_impl instances.
            dimensionInfo.getDisplayAttributes().add(
                    ((DisplayAttributeInfo_impl) displayAttributes[i])
                            .unmarshal());
        }
        return dimensionInfo;
    }

    @Override
    public String toString() {
        // Unmarshals the whole dimension tree on each call, so the cost grows with the number of
        // folders, hierarchies and attributes.
        return unmarshal().toString(0);
    }

}
