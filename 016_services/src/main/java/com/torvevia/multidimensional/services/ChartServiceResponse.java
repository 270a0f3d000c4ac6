package com.torvevia.multidimensional.services;

/**
 * Contains the images and metadata of a chart service response.
 * 
 */

public class ChartServiceResponse implements ServiceResponse {
    // Chart arrays
    private final byte[] mainImage;
    /**
     * The overview image and its map may be used independently of the main image.
     */
    private final byte[] overViewImage;
    // Chart metadata arrays
    private final byte[] imageMetaData;
    private final byte[] mainImageMap;
    private final byte[] overViewImageMap;
    private final byte[] multiMeasuresMetaData;

    /**
     * Creates a new <code>ChartServiceResponse</code> instance.
     *
     * @param mainImage             the main image byte array
     * @param overViewImage         the overview image byte array
     * @param imageMetaData         the chart meta data in xml format
     * @param mainImageMap          the main image map in xml format
     * @param overViewImageMap      the overview image map in xml format
     * @param multiMeasuresMetaData the multi measures metadata in xml format
     */
    public ChartServiceResponse(byte[] mainImage, byte[] overViewImage, byte[] imageMetaData, byte[] mainImageMap,
                                byte[] overViewImageMap, byte[] multiMeasuresMetaData) {
        // Every array is stored as given without copying or null checks, and each getter returns
        // that same array.
        super();
        this.mainImage = mainImage;
        this.overViewImage = overViewImage;
        this.imageMetaData = imageMetaData;
        this.mainImageMap = mainImageMap;
        this.overViewImageMap = overViewImageMap;
        this.multiMeasuresMetaData = multiMeasuresMetaData;
    }

    /**
     * Returns the main image in the chart.
     *
     * @return The main image byte array.
     */
    public byte[] getMainImage() {
        return mainImage;
    }

    /**
     * Returns the image meta data associated with the main image of the chart in xml format.
     *
     * @return The image meta data in xml format.
     */
    public byte[] getImageMetaDataXml() {
        // The getter names end in Xml but return raw bytes, and the character encoding is left to
        // the caller.
        return imageMetaData;
    }

    /**
     * Returns the overview image in the chart.
     *
     * @return the overview image byte array.
     */
    public byte[] getOverViewImage() {
        return overViewImage;
    }

    /**
     * Returns a xml description of the image map associated with the main image
     *
     * @return image map of the chart as a byte array
     */
    public byte[] getMainImageMapXml() {
        return mainImageMap;
    }

    /**
     * Returns a xml description of the image map associated with the overview image
     *
     * @return overview image map of the chart as byte array
     */
    public byte[] getOverViewImageMapXml() {
        return overViewImageMap;
    }

    /**
     * Returns an xml description of the metadata of all measures of the chart
     *
     * @return multi measures metadata XML as byte array
     */
    public byte[] getMultiMeasuresMetaDataXml() {
        return multiMeasuresMetaData;
    }

}
