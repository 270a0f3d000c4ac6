package com.torvevia.multidimensional.data.apiservices.metadata.displayfolders;

/**
 * An enumeration for all of the hierarchical UtitleObjects
 * that could be present in the Hierarchy tree.
 *
 */
public enum DisplayFolderTreeNodeType {
    /** A display folder node */
    DISPLAY_FOLDER,

    /** A dimension node */
    DIMENSION,

    /** A hierarchy node */
    HIERARCHY,

    /** An attribute hierarchy node */
    ATTRIBUTE_HIERARCHY,

    /** A named set node */
    NAMED_SET,

    /** A KPI node */
    KPI,

    /** A measure node */
    MEASURE,

    /** A calculated measure node */
    CALCULATED_MEASURE,
}
