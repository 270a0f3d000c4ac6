package com.torvevia.multidimensional.services;

/**
 * Layout of the row and column headers in a PDF export.
 */
public enum PrintHeaderLayoutEnum
{
    /**
     * The only value, so every PDF export uses document headers.
     */
    DOCUMENT_HEADERS;
}
