package com.torvevia.multidimensional.services;

/**
 * Layout of one exported page: its name and size and a matrix of cells (rows of cells; a row may
 * hold null where a spanning cell covers it).
 */
public class PageLayoutDescriptor
{
    private String pageName;
    private int width;
    private int height;
    private PageLayoutCellDescriptor[][] matrixLayout;

    public String getPageName()
    {
        return pageName;
    }

    public void setPageName(final String pageName)
    {
        this.pageName = pageName;
    }

    public int getWidth()
    {
        return width;
    }

    public void setWidth(final int width)
    {
        this.width = width;
    }

    public int getHeight()
    {
        return height;
    }

    public void setHeight(final int height)
    {
        this.height = height;
    }

    /**
     * Returns the array itself, not a copy, so caller changes show in this layout. The first index
     * is the row, the second the cell.
     */
    public PageLayoutCellDescriptor[][] getMatrixLayout()
    {
        return matrixLayout;
    }

    /**
     * Keeps the caller's array by reference. Slots covered by a spanning cell hold null.
     */
    public void setMatrixLayout(final PageLayoutCellDescriptor[][] matrixLayout)
    {
        this.matrixLayout = matrixLayout;
    }
}
