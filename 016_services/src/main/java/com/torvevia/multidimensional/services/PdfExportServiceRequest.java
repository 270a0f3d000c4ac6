/*
 * Abstract base for PDF export requests. It fixes the export type and default file name for every
 * subclass, and it holds page set-up, scaling and header/footer choices as plain settable fields.
 * Each setting starts as null, or false for repeatHeadings, until its setter is called, and no
 * setter validates or combines values. Subclasses add only what is printed:
 * PdfDataExportServiceRequest names one component, PdfSheetExportServiceRequest a list of page
 * layouts.
 */
package com.torvevia.multidimensional.services;

/**
 * Export request for a PDF document: page set-up, scaling, headings and header/footer texts.
 */
public abstract class PdfExportServiceRequest extends ExportServiceRequest
{
    private PaperSizeEnum paperSize;
    private PageOrientationEnum paperOrientation;
    private ExportScalingEnum scalingType;
    private boolean repeatHeadings;
    /**
     * The setter stores this array itself, not a copy, and the getter hands the same array back,
     * so a caller that edits it changes this request.
     */
    private String[] headerFooterCustomTexts;
    /**
     * Stored and returned by reference like the custom texts. Nothing here checks that the two
     * arrays have matching lengths.
     */
    private HeaderFooterTextDescriptorEnum[] headerFooterTextDescriptors;
    private PrintHeaderLayoutEnum columnHeaderLayout;
    private PrintHeaderLayoutEnum rowHeaderLayout;

    /**
     * A constant shared by every PDF request; subclasses inherit it unless they override it.
     */
    @Override
    public String getExportType()
    {
        return "PDF";
    }

    /**
     * The same default name is used for both data and sheet exports, since neither subclass
     * overrides it.
     */
    @Override
    public String getDefaultFileName()
    {
        return "export.pdf";
    }

    public PaperSizeEnum getPaperSize()
    {
        return paperSize;
    }

    public void setPaperSize(final PaperSizeEnum paperSize)
    {
        this.paperSize = paperSize;
    }

    public PageOrientationEnum getPaperOrientation()
    {
        return paperOrientation;
    }

    public void setPaperOrientation(final PageOrientationEnum paperOrientation)
    {
        this.paperOrientation = paperOrientation;
    }

    public ExportScalingEnum getScalingType()
    {
        return scalingType;
    }

    public void setScalingType(final ExportScalingEnum scalingType)
    {
        this.scalingType = scalingType;
    }

    /**
     * Defaults to false when setRepeatHeadings is never called.
     */
    public boolean isRepeatHeadings()
    {
        return repeatHeadings;
    }

    public void setRepeatHeadings(final boolean repeatHeadings)
    {
        this.repeatHeadings = repeatHeadings;
    }

    public String[] getHeaderFooterCustomTexts()
    {
        return headerFooterCustomTexts;
    }

    public void setHeaderFooterCustomTexts(final String[] headerFooterCustomTexts)
    {
        this.headerFooterCustomTexts = headerFooterCustomTexts;
    }

    public HeaderFooterTextDescriptorEnum[] getHeaderFooterTextDescriptors()
    {
        return headerFooterTextDescriptors;
    }

    public void setHeaderFooterTextDescriptors(final HeaderFooterTextDescriptorEnum[] headerFooterTextDescriptors)
    {
        this.headerFooterTextDescriptors = headerFooterTextDescriptors;
    }

    public PrintHeaderLayoutEnum getColumnHeaderLayout()
    {
        return columnHeaderLayout;
    }

    public void setColumnHeaderLayout(final PrintHeaderLayoutEnum columnHeaderLayout)
    {
        this.columnHeaderLayout = columnHeaderLayout;
    }

    public PrintHeaderLayoutEnum getRowHeaderLayout()
    {
        return rowHeaderLayout;
    }

    public void setRowHeaderLayout(final PrintHeaderLayoutEnum rowHeaderLayout)
    {
        this.rowHeaderLayout = rowHeaderLayout;
    }
}
