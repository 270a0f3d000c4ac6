package com.torvevia.multidimensional.services;

/**
 * A cell of an exported page layout: how many columns and rows it spans and the component shown in
 * it.
 */
public class PageLayoutCellDescriptor
{
    private final int colSpan;
    private final int rowSpan;
    private final ComponentDescriptor component;

    /**
     * Spans are stored as given, with no check for zero or negative values. A colSpan of 2 covers
     * two columns.
     */
    public PageLayoutCellDescriptor(final int colSpan, final int rowSpan, final ComponentDescriptor component)
    {
        this.colSpan = colSpan;
        this.rowSpan = rowSpan;
        this.component = component;
    }

    public int getColSpan()
    {
        return colSpan;
    }

    public int getRowSpan()
    {
        return rowSpan;
    }

    public ComponentDescriptor getComponent()
    {
        return component;
    }
}
