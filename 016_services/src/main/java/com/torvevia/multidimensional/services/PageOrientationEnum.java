package com.torvevia.multidimensional.services;

/**
 * Page orientation of a PDF export.
 */
public enum PageOrientationEnum
{
    /**
     * A request's paperOrientation stays null until one of these is set.
     */
    LANDSCAPE, PORTRAIT;
}
