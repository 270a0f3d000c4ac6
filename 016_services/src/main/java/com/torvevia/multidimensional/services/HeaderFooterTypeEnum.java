package com.torvevia.multidimensional.services;

/**
 * Header or footer
 *
 */
public enum HeaderFooterTypeEnum
{
    /**
     * Picks whether settings apply at top or bottom.
     */
    HEADER, FOOTER;

}
