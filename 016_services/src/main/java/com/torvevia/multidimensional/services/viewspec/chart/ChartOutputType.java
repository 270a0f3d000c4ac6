package com.torvevia.multidimensional.services.viewspec.chart;

/**
 * Specific file formats describing the type of a chart.
 */
public enum ChartOutputType
{
    /**
     * PNG image file format.
     */
    PNG,
    
    /**
     * GIF image file format.
     */
    GIF,
    
    /**
     * JPG image file format.
     */
    JPG,
    
    /**
     * BMP image file format.
     */
    BMP
    
} // ChartOutputType
