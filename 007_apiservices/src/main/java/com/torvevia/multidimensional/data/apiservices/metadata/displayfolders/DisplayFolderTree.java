/*
 * Holds the root node of a display folder tree. The Dimension factory wraps the dimension in a
 * DimensionNode, which rebuilds its folder children on every getChildren call.
 */
package com.torvevia.multidimensional.data.apiservices.metadata.displayfolders;

import com.torvevia.multidimensional.data.metadata.Dimension;

public class DisplayFolderTree {

    private final IDisplayFolderTreeNode root;

    public static DisplayFolderTree getInstance (Dimension root) {
        DimensionNode rootNode = DimensionNode.getInstance(root);
        return new DisplayFolderTree(rootNode);
    }

    public static DisplayFolderTree getInstance (IDisplayFolderTreeNode root) {
        return new DisplayFolderTree(root);
    }

    public DisplayFolderTree(IDisplayFolderTreeNode root) {
        this.root = root;
    }

    public IDisplayFolderTreeNode getRootNode () {
        return this.root;
    }
}
