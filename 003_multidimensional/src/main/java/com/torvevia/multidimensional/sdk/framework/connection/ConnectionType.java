package com.torvevia.multidimensional.sdk.framework.connection;

/**
 * Enumeration basically for mapping an image name to a connection type
 */
public enum ConnectionType {
    /**
     * Olap connection to a system
     */
    SYSTEM("opendatasource/server.gif", "opendatasource/server.gif"),
    /**
     * Olap connection to a folder
     */
    FOLDER("opendatasource/folder.png", "opendatasource/folder.png"),
    /**
     * Olap connection to BW infoprovider
     */
    BW_INFOPROVIDER("opendatasource/cube.gif", "opendatasource/cube.gif"),
    /**
     * Olap connection to BW query
     */
    BW_QUERY("opendatasource/subcube.png", "opendatasource/subcube.png"),
    /**
     * Olap connection to BW query view
     */
    BW_QUERYVIEW("opendatasource/subcube.png", "opendatasource/subcube.png"),
    /**
     * Olap connection to a cube
     */
    CUBE("opendatasource/cube.gif", "opendatasource/cube.gif"),
    /**
     * Olap connection to a sub-cube
     */
    SUBCUBE("opendatasource/subcube.png", "opendatasource/subcube.png");

    /**
     * Both image names are identical for every constant, so expanded and collapsed nodes currently
     * show the same icon; they are kept apart so one can change without the other.
     */
    private final String imageName;
    private final String expandedImageName;

    /**
     * Enum constructors are implicitly private; the order of constants fixes ordinal() and
     * values() order, so reordering them can change anything that relies on that order.
     */
    private ConnectionType(String imageName, String expandedImageName) {
        this.imageName = imageName;
        this.expandedImageName = expandedImageName;
    }

    /**
     * @return the name of the image associated to the connection type
     */
    public String getImageName() {
        return imageName;
    }

    /**
     * @return the name of the expanded image associated to the connection type
     */
    public String getExpandedImageName() {
        return expandedImageName;
    }
}
