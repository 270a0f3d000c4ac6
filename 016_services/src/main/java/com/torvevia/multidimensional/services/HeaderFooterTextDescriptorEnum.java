/*
 * Lists the kinds of content a header or footer section can show; NONE means the section shows
 * nothing.
 */
package com.torvevia.multidimensional.services;

/**
 * Description of header/footer text content.
 */
public enum HeaderFooterTextDescriptorEnum
{
    NONE, SHEET_NAME, ANALYSIS_NAME, COMPONENT_NAME, COMPONENT_COMMENTS, WORKSPACE_NAME, PAGE_NUMBER, TODAY_DATE, REFRESH_DATE, CUSTOM_TEXT
}
