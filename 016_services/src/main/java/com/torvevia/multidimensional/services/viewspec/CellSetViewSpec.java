package com.torvevia.multidimensional.services.viewspec;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.MeasureFormatDescriptor;
import com.torvevia.multidimensional.services.ToStringHelper;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * This class specifies the cells that are to be rendered based on the ordinal position of the rows and columns.
 */

public class CellSetViewSpec extends QueryViewSpec implements Loggable
{
    /**
     * Descriptors of the measures whose values in the cell set
     * are to be rendered as strings.
     */    
    private MeasureFormatDescriptor[] measureFormatDescriptors;      
  
    /** The display used for null cells within the cell set. */
    private String nullDisplay;

    /** This is an empty string. It's used as the default value for a null display. 
     * It can be changed by using setNullDisplay.
     */
    private static final String DEFAULT_NULL_DISPLAY_STRING = "";

    /* Variable Declarations */

    private int rowStartIndex;
    private int rowEndIndex;
    private int columnStartIndex;
    private int columnEndIndex;

    /**
     * Constructor for CellSetViewSpec class.
     * 
     * @param rowStart The number of the first row to render.
     * @param rowEnd The number of the last row to render.
     * @param columnStart The number of the first column to render.
     * @param columnEnd The number of the last column to render.
     * @throws IllegalArgumentException If the start row or column is greater than the end row or column.
     */
    public CellSetViewSpec( final int rowStart, final int rowEnd, final int columnStart, final int columnEnd )
    {
        // End indices are inclusive, so equal start and end are allowed. For example, rowStart 5
        // and rowEnd 5 renders one row, and 0 to 9 renders ten. Only start > end is rejected, and
        // negative values are not checked.
        if ( rowStart > rowEnd )
        {
            throw new IllegalArgumentException( TransportMessages.getMessage( "cell.set.row.param.error",
                new Object[] { Integer.valueOf( rowStart ), Integer.valueOf( rowEnd ) } ) );
        }
        if ( columnStart > columnEnd )
        {
            throw new IllegalArgumentException( TransportMessages.getMessage( "cell.set.column.param.error",
                new Object[] { Integer.valueOf( columnStart ), Integer.valueOf( columnEnd ) } ) );

        }

        
        // Fields are assigned only after both checks pass, so a failed call never leaves a partly
        // set spec.
        this.rowStartIndex = rowStart;
        this.rowEndIndex = rowEnd;
        this.columnStartIndex = columnStart;
        this.columnEndIndex = columnEnd;  
        
        // Set the null display value to the default
        this.nullDisplay = DEFAULT_NULL_DISPLAY_STRING;
    }

    /**
     * Get the index of the first row to render; zero-based.
     * 
     * @return The index of the start row.
     */
    public int getRowStartIndex()
    {
        return this.rowStartIndex;
    }

    /**
     * Sets the row start index.
     * 
     * @param index of the first row to render; zero-based.
     */
    public void setRowStartIndex( int index )
    {
    	// The value is stored as given, with no comparison against rowEndIndex.
    	this.rowStartIndex = index;
    }
    
    /**
     * Get the index of the last row to render; zero-based.
     * 
     * @return The index of the end row.
     */
    public int getRowEndIndex()
    {
        return this.rowEndIndex;
    }

    /**
     * Get the index of the first column to render; zero-based.
     * 
     * @return The index of the start column.
     */
    public int getColumnStartIndex()
    {
        return this.columnStartIndex;
    }

    /**
     * Get the index of the last column to render; zero-based.
     * 
     * @return The index of the end column.
     */
    public int getColumnEndIndex()
    {
        return this.columnEndIndex;
    }

  
    /**
     * Sets measure format descriptors, the ones needed to render values as strings. If values do not 
     * correspond to any of the measures specified here, they will be retured typed (java objects)
     * Memebers must be unique
     *
     * @param descriptors measures for which strings should be obtained; can be null
     */
    public void setMeasureFormatDescriptors( MeasureFormatDescriptor[] descriptors )
    {
        // The array is kept by reference, and null means no measure is rendered as a string.
        this.measureFormatDescriptors = descriptors;
    }

  
    /**
     * Gets descriptors of the measures to be rendered as strings
     * 
     * @return An array <code>MeasureFormatDescriptor</code>, each for the measure to be rendered as string
     */
    public MeasureFormatDescriptor[] getMeasureFormatDescriptors()
    {
        return this.measureFormatDescriptors;
    }

    /**
     * Sets the display to use for null cells within the cell set. 
     * @param nullDisplay the display for null cells; must not be null
     */
    public void setNullDisplay(final String nullDisplay)
    {
        // Null is rejected, but an empty string is accepted, and the empty string is also the
        // default.
        if (nullDisplay == null)
        {
            // the display caption cannot be null, must at least be empty
            String messageKey = "cell.set.viewspec.set.null.display.error";
            throw new IllegalArgumentException(TransportMessages.getMessage(messageKey));
        }
        this.nullDisplay = nullDisplay;
    }

    /**
     * Gets the display to use for null cells within the cell set.
     * @return null display
     */
    public String getNullDisplay()
    {
        return this.nullDisplay;
    }

    /**
     * Provide an object's string representation information using a ToStringHelper
     * @param indent The number of spaces to indent
     * {@inheritDoc}
     */
    @Override
    public String toString(final int indent)
    {
        ToStringHelper helper = new ToStringHelper(CellSetViewSpec.class, indent);
        helper.addAttribute("rowStartIndex", Integer.valueOf(this.rowStartIndex));
        helper.addAttribute("rowEndIndex", Integer.valueOf(this.rowEndIndex));
        helper.addAttribute("columnStartIndex", Integer.valueOf(this.columnStartIndex));
        helper.addAttribute("columnEndIndex", Integer.valueOf(this.columnEndIndex));
        helper.addAttribute("nullDisplay", this.nullDisplay);
        helper.addArray("measureFormatDescriptors", this.measureFormatDescriptors);
        // The superclass output nests three spaces deeper than this spec's attributes.
        helper.addSuper(super.toString(indent + 3));
        
        return helper.getResult();
    }
}
