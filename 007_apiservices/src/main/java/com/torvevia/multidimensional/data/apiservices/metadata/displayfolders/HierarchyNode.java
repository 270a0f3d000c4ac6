package com.torvevia.multidimensional.data.apiservices.metadata.displayfolders;

import com.torvevia.multidimensional.data.metadata.Hierarchy;

import java.util.ArrayList;
import java.util.List;

/**
 * Leaf node for a hierarchy placed in the display folder tree.
 */
public class HierarchyNode implements IDisplayFolderTreeNode {
    /** The underlying hierarchy */
    private final Hierarchy hierarchy;

    /** The unique name of this hierarchy */
    private final String uniqueName;

    /**
     * Construct a new hierarchy.
     *
     * @param hierarchy the underlying hierarchy
     * @param uniqueName the unique name of this node
     * @return THe new node
     */
    public static HierarchyNode getInstance(Hierarchy hierarchy, String uniqueName) {
        return new HierarchyNode(hierarchy, uniqueName);
    }

    /**
     * Construct a new hierarchy.
     *
     * @param hierarchy the underlying hierarchy
     * @param uniqueName the unique name of this node
     */
    private HierarchyNode(Hierarchy hierarchy, String uniqueName) {
        this.hierarchy = hierarchy;
        this.uniqueName = uniqueName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DisplayFolderTreeNodeType getType() {
        return DisplayFolderTreeNodeType.HIERARCHY;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<IDisplayFolderTreeNode> getChildren() {
        // Each call returns a new empty list, so callers may change it without affecting the node.
        return new ArrayList<IDisplayFolderTreeNode>(0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasChildren() {
        return false;
    }

    /**
     *  {@inheritDoc}
     */
    @Override
    public String getUniqueName() {
        return this.uniqueName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCaption() {
        return this.hierarchy.getCaption();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return this.hierarchy.getName();
    }

    /**
     * The hierarchy's own unique name, unlike getUniqueName, which returns the path-based name of
     * this node.
     */
    public String getHierarchyUniqueName () {
        return this.hierarchy.getUniqueName();
    }
}
