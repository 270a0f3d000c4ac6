package com.torvevia.multidimensional.services;

/**
 * PDF export of a sheet: one page layout per page.
 */
public class PdfSheetExportServiceRequest extends PdfExportServiceRequest
{
    /**
     * One layout per page, held by reference, not copied; null until set.
     */
    private PageLayoutDescriptor[] pages;

    public PageLayoutDescriptor[] getPages()
    {
        return pages;
    }

    public void setPages(final PageLayoutDescriptor[] pages)
    {
        this.pages = pages;
    }
}
