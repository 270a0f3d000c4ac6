package com.torvevia.multidimensional.data.apiservices.metadata.displayfolders;

import java.util.ArrayList;
import java.util.List;

public class DisplayFolderNode implements IDisplayFolderTreeNode {
    /**
     * The Java literal holds two backslash characters. split reads them as a regex for one
     * backslash, while concatenation and lastIndexOf use both characters as text.
     */
    public static final String PATH_DELIMITER = "\\\\";

    /** The full path name */
    private final String uniqueName;

    /** All of the folders that are children of this display folder. */
    private List<DisplayFolderNode> childFolders = new ArrayList<DisplayFolderNode>();

    /** All of the contents of this display folder */
    private List<IDisplayFolderTreeNode> contentNodes = new ArrayList<IDisplayFolderTreeNode>();

    /**
     * Get a display folder from a list that matches a certain path.
     * @param list THe list to get the folder from.
     * @param uniqueName The uniquename to look for (can be full path name)
     * @return The display folder node matching this path or if no match was found a new
     * folder will be created and added to the supplied list.
     */
    public static DisplayFolderNode getDisplayFolderFromList (List<DisplayFolderNode> list, String uniqueName) {
        // Linear search by exact unique name; the first match wins.
        DisplayFolderNode folder = null;
        for (DisplayFolderNode displayFolder : list) {
            if (displayFolder.getUniqueName().equals(uniqueName)) {
                folder = displayFolder;
                break;
            }
        }

        // Creating a missing folder and adding it to the caller's list means that list is changed
        // as a side effect.
        if (folder == null) {
            folder = DisplayFolderNode.getInstance(uniqueName);
            list.add(folder);
        }
        return folder;
    }

    /**
     * Construct a new single display folder tree node.
     *
     * @param uniqueName the unique name of this folder.
     * @return The new instance
     */
    public static DisplayFolderNode getInstance (String uniqueName) {
        return new DisplayFolderNode(uniqueName);
    }

    /**
     * Construct a new single display folder tree node.
     *
     * @param uniqueName the unique name of this folder.
     */
    private DisplayFolderNode(String uniqueName) {
        this.uniqueName = uniqueName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<IDisplayFolderTreeNode> getChildren() {
        List<IDisplayFolderTreeNode> children = new ArrayList<IDisplayFolderTreeNode>(this.childFolders.size() + this.contentNodes.size());
        // Subfolders are listed before content nodes, each group in insertion order.
        children.addAll(this.childFolders);
        children.addAll(this.contentNodes);
        return children;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DisplayFolderTreeNodeType getType() {
        return DisplayFolderTreeNodeType.DISPLAY_FOLDER;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasChildren() {
        // Always true, even before any subfolder or content has been added.
        return true;
    }

    /**
     * Returns the existing child with this unique name, or creates and attaches a new one.
     */
    public DisplayFolderNode getChildFolder (String uniqueName) {
        return DisplayFolderNode.getDisplayFolderFromList(this.childFolders, uniqueName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getUniqueName() {
        return this.uniqueName;
    }

    /**
     * Add a content node to this folder.
     *
     * @param hierarchy The hierarchy node to add.
     */
    public void addContentNode (HierarchyNode hierarchy) {
        this.contentNodes.add(hierarchy);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCaption() {
        return getName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName () {
        // If the delimiter is absent, index is -1 and this yields the name from index 1, dropping
        // the first character.
        int index = this.uniqueName.lastIndexOf(DisplayFolderNode.PATH_DELIMITER);
        return this.uniqueName.substring(index + DisplayFolderNode.PATH_DELIMITER.length());
    }
}
