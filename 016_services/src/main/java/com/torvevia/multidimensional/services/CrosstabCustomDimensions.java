package com.torvevia.multidimensional.services;

/**
 * Custom dimensions of crosstab cells set either from the user or from transport.
 * 
 * This class contains:
 *   - The row and column start and end indices of the crosstab.
 *     
 *   - The standard height of cells.
 *   
 *   - The custom heights and widths of rows and columns.
 */
public class CrosstabCustomDimensions 
{
    /**
     * All fields are final, but the arrays are stored and returned by reference, so their contents
     * can still change through the caller's arrays.
     */
    private final float standardCellHeight;
    private final int columnStartIndex;
    private final int columnEndIndex;
    private final int rowStartIndex;
    private final int rowEndIndex;
    /**
     * The constructor takes rowHeights, colHeights, rowWidths, colWidths in that order, which
     * differs from the field order here; check the argument order when calling it.
     */
    private final float[] rowHeights;
    private final float[] rowWidths;
    private final float[] columnHeights;
    private final float[] columnWidths;

    /**
     * Constructs the custom dimensions.
     * @param standardCellHeight the default height of any non custom dimensioned row of data
     * @param columnStartIndex the absolute index of the first column
     * @param columnEndIndex index of the last column
     * @param rowStartIndex the absolute index of the first row
     * @param rowEndIndex the absolute index of the last row of the crosstab
     * @param rowHeights array of the explicitly set row heights by the user.
     * @param colHeights array of the explicitly set column heights by the user
     * @param rowWidths array of the explicitly set row widths by the user.
     * @param colWidths array of the explicitly set column widths by the user
     */
    public CrosstabCustomDimensions(float standardCellHeight, int columnStartIndex, int columnEndIndex,
                                    int rowStartIndex, int rowEndIndex, float[] rowHeights,
                                    float[] colHeights, float[] rowWidths, float[] colWidths) 
    {
        // None of the indices or arrays are checked here, so start may be greater than end and any
        // array may be null.
        this.standardCellHeight = standardCellHeight;
        this.columnStartIndex = columnStartIndex;
        this.columnEndIndex = columnEndIndex;
        this.rowStartIndex = rowStartIndex;
        this.rowEndIndex = rowEndIndex;
        this.rowHeights = rowHeights;
        this.columnHeights = colHeights;
        this.rowWidths = rowWidths;
        this.columnWidths = colWidths;
    }

    /**
     * @return standardCellHeight the default height of any non custom dimensioned row of data
     */
    public float getStandardCellHeight() 
    {
        return standardCellHeight;
    }

    /**
     * @return the absolute index of the first column
     */
    public int getColumnStartIndex()
    {
        return columnStartIndex;
    }
    
    /**
     * @return the absolute index of the last column
     */
    public int getColumnEndIndex()
    {
        return columnEndIndex;
    }

    /**
     * @return the absolute index of the first row
     */
    public int getRowStartIndex()
    {
        return rowStartIndex;
    }

    /**
     * @return the absolute index of the last row of the crosstab
     */
    public int getRowEndIndex()
    {
        return rowEndIndex;
    }
    
    /**
     * @return the array of the explicitly set column widths by the user
     */
    public float[] getColumnWidths()
    {
        // This returns the internal array itself; a caller who writes to it changes this object.
        return columnWidths;
    }

    /**
     * @return the array of the explicitly set column heights by the user
     */
    public float[] getColumnHeights() 
    {
        return columnHeights;
    }

    /**
     * @return the array of the explicitly set row widths by the user
     */
    public float[] getRowWidths()
    {
        return rowWidths;
    }

    /**
     * @return the array of the explicitly set row heights by the user
     */
    public float[] getRowHeights()
    {
        return rowHeights;
    }
}
