/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.dataquery;

/** A cell of a grid view: its position and value (null when missing). */
public class EssDataCell implements IEssDataCell
{
    private final int row;
    private final int column;
    private final Double value;

    public EssDataCell(int row, int column, Double value)
    {
        this.row = row;
        this.column = column;
        this.value = value;
    }

    @Override
    public String toString()
    {
        return "(" + row + "," + column + ")=" + (value == null ? "#Missing" : value);
    }
}
