/*
 * Converts a folder tree between service and transport form. The copying constructor recurses into
 * child folders and wraps hierarchies through HierarchyInfo_impl, producing fixed-size arrays.
 * unmarshal walks the same tree back into service objects with fresh lists, and toString renders
 * that rebuilt tree.
 */
package com.torvevia.multidimensional.services.transport.corba;

import java.util.ArrayList;

public class FolderInfo_impl extends FolderInfo {
    public FolderInfo_impl() {
        super();
    }

    public FolderInfo_impl(com.torvevia.multidimensional.services.FolderInfo folderInfo) {
        super();

        this.caption = folderInfo.getCaption();
        this.uniqueName = folderInfo.getUniqueName();

        // Each level calls getFolders and getHierarchies again per element.
        this.folders = new FolderInfo_impl[folderInfo.getFolders().size()];
        for (int i = 0; i < this.folders.length; i++) {
            this.folders[i] = new FolderInfo_impl(folderInfo.getFolders().get(i));
        }

        this.hierarchies = new HierarchyInfo_impl[folderInfo.getHierarchies().size()];
        for (int i = 0; i < this.hierarchies.length; i++) {
            this.hierarchies[i] = new HierarchyInfo_impl(folderInfo.getHierarchies()
                                                                                                                                 .get(i));
        }
    }

    public com.torvevia.multidimensional.services.FolderInfo unmarshal() {
        com.torvevia.multidimensional.services.FolderInfo folderInfo = new com.torvevia.multidimensional.services.FolderInfo();

        folderInfo.setCaption(this.caption);
        folderInfo.setUniqueName(this.uniqueName);

        folderInfo.setFolders(new ArrayList<com.torvevia.multidimensional.services.FolderInfo>());
        // The cast requires every child to be a FolderInfo_impl, as the copying constructor
        // creates; any other FolderInfo subtype throws ClassCastException.
        for (FolderInfo element : this.folders) {
            folderInfo.getFolders().add(((FolderInfo_impl) element).unmarshal());
        }

        folderInfo.setHierarchies(new ArrayList<com.torvevia.multidimensional.services.HierarchyInfo>());
        // The same holds for hierarchies, which must be HierarchyInfo_impl instances.
        for (HierarchyInfo element : this.hierarchies) {
            folderInfo.getHierarchies().add(((HierarchyInfo_impl) element).unmarshal());
        }

        return folderInfo;
    }

    public String toString() {
        return this.unmarshal().toString(0);
    }

}
