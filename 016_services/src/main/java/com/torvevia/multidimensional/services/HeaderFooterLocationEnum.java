package com.torvevia.multidimensional.services;

/**
 * Location in header. Each header line can be divided into 3 different
 * sections, i.e. can hold up to 3 different header elements. "Header Element"
 * is one of HeaderFooterTextDescriptorEnum.
 */

public enum HeaderFooterLocationEnum
{
    /**
     * One header line holds up to three elements, one per place.
     */
    LEFT, CENTER, RIGHT;
}
