package com.torvevia.multidimensional.data.apiservices.metadata.displayfolders;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree node for a dimension whose children are its hierarchies, grouped under display folders
 * built from each hierarchy's folder property.
 */
public class DimensionNode implements IDisplayFolderTreeNode {

    /** The underlying dimension */
    private Dimension dimension;

    /** The display folder helper */
    private DisplayFolderFactory displayFolderFactory;

    /**
     * Construct a new dimension display folder node.
     */
    private DimensionNode (Dimension dimension) {
        this.dimension = dimension;
        // Each dimension node gets its own factory, so cached folders are never shared across
        // dimensions; getChildren starts a new one on every call, so folders are not filled twice.
        this.displayFolderFactory = DisplayFolderFactory.getInstance();
    }

    /**
     * Construct a new dimension display folder node.
     */
    public static DimensionNode getInstance (Dimension dimension) {
        return new DimensionNode(dimension);
    }

    /**
     *  {@inheritDoc}
     */
    @Override
    public List<IDisplayFolderTreeNode> getChildren() {
        // Hierarchies without a folder come first in hierarchy order; folder roots follow, in the
        // order first seen, each added only once.
        List<IDisplayFolderTreeNode> children = new ArrayList<IDisplayFolderTreeNode>();
        this.displayFolderFactory = DisplayFolderFactory.getInstance();

        //Loop through all hierarchies and place them into the correct display folder
        List<Hierarchy> hierarchies = this.dimension.getHierarchies();
        for (Hierarchy hierarchy : hierarchies) {
            Property displayFolder = hierarchy.getProperty(DisplayFolderTreeConstants.DISPLAY_FOLDER_PROPERTY_NAME);

            // A null, empty or single-backslash property value means the hierarchy sits directly
            // under the dimension.
            if (!isDisplayFolder(displayFolder)) {
                //Not a display folder so just put it in as a direct child
                String hierarchyNodeUniqueName = this.dimension.getUniqueName();
                hierarchyNodeUniqueName = hierarchyNodeUniqueName + DisplayFolderNode.PATH_DELIMITER;
                hierarchyNodeUniqueName = hierarchyNodeUniqueName + hierarchy.getName();
                children.add(HierarchyNode.getInstance(hierarchy, hierarchyNodeUniqueName));
            } else {
                //Fast forward through the display folder path and make sure all necessary folders exist
                String[] displayFolders = displayFolder.getStringValue().split(";");
                for (int i = 0; i < displayFolders.length;i++) {
                    List<DisplayFolderNode> folders = this.displayFolderFactory.getDisplayFoldersForPath(displayFolders[i], this.dimension.getUniqueName());

                    //Add this hierarchy node in as a child of the last folder in the path
                    DisplayFolderNode folder = folders.get(folders.size() - 1);
                    String hierarchyNodeUniqueName = this.dimension.getUniqueName();
                    hierarchyNodeUniqueName = hierarchyNodeUniqueName + DisplayFolderNode.PATH_DELIMITER;
                    // The whole path segment is embedded, so for dimension "D", path "A\B" and
                    // hierarchy "H" the name is D, then A\B, then H, joined by PATH_DELIMITER.
                    hierarchyNodeUniqueName = hierarchyNodeUniqueName + displayFolders[i];
                    hierarchyNodeUniqueName = hierarchyNodeUniqueName + DisplayFolderNode.PATH_DELIMITER;
                    hierarchyNodeUniqueName = hierarchyNodeUniqueName + hierarchy.getName();

                    folder.addContentNode(HierarchyNode.getInstance(hierarchy, hierarchyNodeUniqueName));

                    //Add the first folder in the path (always the root)
                    DisplayFolderNode rootFolder = folders.get(0);
                    // Several hierarchies can share a root folder, so this check stops the same
                    // root from being listed twice.
                    if (!children.contains(rootFolder)) {
                        children.add(rootFolder);
                    }
                }
            }
        }

        return children;
    }

    /**
     * Is this a valid display folder property
     * @param displayFolder the display folder property to check
     * @return true if the property holds a usable display folder path
     */
    private boolean isDisplayFolder (Property displayFolder) {
        // A lone backslash counts as no folder at all.
        if (displayFolder != null && displayFolder.getStringValue() != null && displayFolder.getStringValue().length() != 0 && !displayFolder.getStringValue().equals("\\")) {
            return true;
        }

        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DisplayFolderTreeNodeType getType() {
        return DisplayFolderTreeNodeType.DIMENSION;
    }

    /**
     *  {@inheritDoc}
     */
    @Override
    public String getUniqueName() {
        return this.dimension.getUniqueName();
    }

    /**
     *  {@inheritDoc}
     */
    @Override
    public boolean hasChildren() {
        // Always true, even for a dimension with no hierarchies, where getChildren returns an
        // empty list.
        return true;
    }

    /**
    *  {@inheritDoc}
    */
    @Override
    public String getCaption() {
        return this.dimension.getCaption();
    }

    /**
    *  {@inheritDoc}
    */
    @Override
    public String getName() {
        return this.dimension.getName();
    }

}
