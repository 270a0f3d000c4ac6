/*
 * Holds the hierarchy property name that DimensionNode reads for display folder paths.
 */
package com.torvevia.multidimensional.data.apiservices.metadata.displayfolders;

public class DisplayFolderTreeConstants {
    public static final String DISPLAY_FOLDER_PROPERTY_NAME = "HIERARCHY_DISPLAY_FOLDER";

}
