package com.torvevia.multidimensional.services;

/**
 * Paper size of a PDF export.
 */
public enum PaperSizeEnum
{
    /**
     * Only four sizes; a request's paperSize stays null until set.
     */
    LETTER, LEGAL, A3, A4;
}
