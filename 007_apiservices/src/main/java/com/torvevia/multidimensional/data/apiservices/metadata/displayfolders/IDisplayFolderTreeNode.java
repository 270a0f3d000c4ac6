package com.torvevia.multidimensional.data.apiservices.metadata.displayfolders;

import java.util.List;

/**
 * Each node in a display folder tree should implement this interface.
 *
 */
public interface IDisplayFolderTreeNode {
    /**
     * Get the unique name of the underlying UtitleObjects
     *
     * @return The unique name.
     */
    public String getUniqueName ();

    /**
     * The name portion of the unique name.
     *
     * @return The name portion only.
     */
    public String getName ();

    /**
     * Get the captio of this object.
     *
     * @return The caption
     */
    public String getCaption ();

    /**
     * Get the type of this node.
     */
    public DisplayFolderTreeNodeType getType ();

    /**
     * Does this node have any children
     *
     * @return True if this node has children and false
     * otherwise.
     */
    public boolean hasChildren ();

    /**
     * Gets all of the children of this item.
     *
     * @return THe chilren nodes in any order.
     */
    public List<IDisplayFolderTreeNode> getChildren ();
}
