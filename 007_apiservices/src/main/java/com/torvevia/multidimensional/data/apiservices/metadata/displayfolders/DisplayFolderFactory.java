package com.torvevia.multidimensional.data.apiservices.metadata.displayfolders;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class that can produce cached display folders based on
 * string paths.
 */
public class DisplayFolderFactory {
    /**
     * Top-level folders already created for this factory, and deeper ones are recorded here as
     * well. Reusing them is what lets paths with a shared prefix merge into one tree.
     */
    private final List<DisplayFolderNode> existingDisplayFolders = new ArrayList<DisplayFolderNode>();

    public static DisplayFolderFactory getInstance () {
        return new DisplayFolderFactory();
    }

    private DisplayFolderFactory() {}

        /**
     * Gets a list of all the display folders that are specified in the path.
     * The contents of this list are all cached and should be considered immutable. The last
     * element in the list represents the leaf display folder for this path.
     *
     * @param path The path to get display folders for. ( "Folder1\Folder2\Folder3" )
     * @param dimensionUniqueName THe unique name of the dimension that this path exists in.
     * @return A list of all of the display folders in the path. The last element in the list represents
     * the leaf folder.
     */
    public List<DisplayFolderNode> getDisplayFoldersForPath (String path, String dimensionUniqueName) {
        // A null or empty path is rejected, not treated as having no folders.
        if (path == null || path.length() == 0) {
            throw new IllegalArgumentException("Display Folder path is invalid");
        }

        // PATH_DELIMITER is used here as a regular expression, where it matches one backslash, so
        // "A\B\C" splits into A, B and C.
        String[] pathComponents = path.split(DisplayFolderNode.PATH_DELIMITER);
        List<DisplayFolderNode> folders = new ArrayList<DisplayFolderNode>(pathComponents.length);

        //Create the root display folder first
        String rootFolderName = dimensionUniqueName;
        rootFolderName = rootFolderName + DisplayFolderNode.PATH_DELIMITER;
        // The root name is scoped by the dimension, so equal folder names in different dimensions
        // never collide.
        rootFolderName = rootFolderName + pathComponents[0];

        DisplayFolderNode rootFolder = DisplayFolderNode.getDisplayFolderFromList(this.existingDisplayFolders, rootFolderName);
        folders.add(rootFolder);

        //Loop through all other folder components creating them as necessary
        DisplayFolderNode currentFolderNode =  rootFolder;
        for (int i = 1; i < pathComponents.length; i ++)  {
            //The path of the child
            String childFolderUniqueName = dimensionUniqueName;
            childFolderUniqueName = childFolderUniqueName + DisplayFolderNode.PATH_DELIMITER;
            childFolderUniqueName = childFolderUniqueName + pathComponents[0];
            // Each child name repeats the full path from the root, e.g. for i = 2 it is dimension,
            // A, B and C joined by PATH_DELIMITER. This keeps equally named subfolders under
            // different parents distinct.
            for (int j = 1; j <= i; j++) {
                childFolderUniqueName = childFolderUniqueName + DisplayFolderNode.PATH_DELIMITER;
                childFolderUniqueName = childFolderUniqueName + pathComponents[j];
            }

            // Looks the child up among the current folder's own children and creates it there if
            // it is missing, so the parent-child link is built here.
            currentFolderNode = currentFolderNode.getChildFolder(childFolderUniqueName);
            folders.add(currentFolderNode);
            if (!this.existingDisplayFolders.contains(currentFolderNode)) {
                this.existingDisplayFolders.add(currentFolderNode);
            }
        }

        // Never empty; the first element is the root and the last is the leaf.
        return folders;
    }
}
