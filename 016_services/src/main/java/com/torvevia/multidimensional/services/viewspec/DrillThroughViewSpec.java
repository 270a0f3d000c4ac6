package com.torvevia.multidimensional.services.viewspec;

import com.torvevia.multidimensional.services.FormatType;
import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;

/**
 * <code>DrillThroughViewSpec</code>
 * 
 * This class specifies the information to transport to the server, that is
 * necessary for the server to perform the drill through operation.
 * 
 */
public class DrillThroughViewSpec extends QueryViewSpec implements Loggable
{

    /* Variables */
    private int cellRow;
    private int cellColumn;
    private int firstRow;
    private int lastRow;
    FormatType formatType = null;
    boolean includeRowCount;

    /**
     * Populate member attributes with passed-in parameters.
     * 
     * @param cellRow ordinate of the cell row to drill
     * @param cellColumn ordinate of the cell column to drill
     * @param firstRow index of the first row to include in the drillthrough results window
     * @param lastRow index of the last row to include in the drillthrough results window
     * @param formatType format style for the rows as they are retrieved
     */
    public DrillThroughViewSpec( int cellRow, int cellColumn, int firstRow, int lastRow, FormatType formatType )
    {
        // All values are stored as given. No check is made that firstRow <= lastRow or that any
        // index is non-negative.
        this.cellRow = cellRow;
        this.cellColumn = cellColumn;
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.formatType = formatType;
        // The row count is left out unless setIncludeRowCount(true) is called.
        this.includeRowCount = false;
    }

    /**
     * This is the row ordinate of the cell being drilled, as passed to the constructor.
     */
    public int getCellRow()
    {
        return cellRow;
    }
    
    public int getCellColumn()
    {
        return cellColumn;
    }
    
    /**
     * firstRow and lastRow bound the window of drill-through result rows, not cells of the query.
     */
    public int getFirstRow()
    {
        return firstRow;
    }
    
    public int getLastRow()
    {
        return lastRow;
    }
    
    public FormatType getFormatType()
    {
        return formatType;
    }

    /**
     * Sets the FormatType viewspec 
     * 
     * @param formatType The new format type 
     */
    public void setFormatType(FormatType formatType)
    {
        // toString calls formatType.toString(), so a null set here makes logging this spec throw.
        this.formatType = formatType;
    }

    /**
     * Sets the includeRowCount viewspec 
     * 
     * @param includeRowCount true or false whether to include the table row count in a drill through request
     */
    public void setIncludeRowCount(boolean includeRowCount)
    {
        this.includeRowCount = includeRowCount;
    }

    /**
     * Returns true if the row count will be included in a drill through request
     * 
     * @return true if row count should be included in the drill through, false otherwise
     */
    public boolean getIncludeRowCount()
    {
    	return includeRowCount;
    }
    
    
    @Override
    public String toString(final int indent)
    {
        // The superclass output nests three spaces deeper than this spec's attributes.
        ToStringHelper helper = new ToStringHelper(DrillThroughViewSpec.class, indent);
        helper.addAttribute("cellRow", Integer.valueOf(this.cellRow));
        helper.addAttribute("cellColumn", Integer.valueOf(this.cellColumn));
        helper.addAttribute("firstRow", Integer.valueOf(this.firstRow));
        helper.addAttribute("lastRow", Integer.valueOf(this.lastRow));
        helper.addAttribute("formatType", formatType.toString());
        helper.addAttribute("includeRowCount", Boolean.valueOf(this.includeRowCount));
        helper.addSuper(super.toString(indent + 3));

        return helper.getResult();
    }    
}
