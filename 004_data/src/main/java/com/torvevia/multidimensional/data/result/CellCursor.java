package com.torvevia.multidimensional.data.result;

import com.torvevia.multidimensional.data.core.DataType;

import java.sql.Date;

/**
 *	Defines a virtual array structure that contains all of the values for a given move.
 *	Note: Because of the potential large volume of data, this object should not persist a very long time or 
 *	use up vast amounts of resources.  A good rule of thumb is one thousand concurrent CellCursor objects.
 *
 * 
 */
public interface CellCursor
{


	/**
	 * Test hasNext before moveNext; the getters below read the cell at the current position.
	 */
	public boolean hasNext();

	/**
	 * Moves to the next cell; all value getters then refer to that cell.
	 */
	public void moveNext();

	/**
	 * The difference between status and dataType is that when status is OK (perhaps with consideration of other factors),
	 * the dataType is used by the provider as a hint to which case and constant should be used to retrieve the data from.
	 * If getStatus returns anything other than OK, although it may be numerical, then this Content object should be
	 * reported as a non-numerical (both CellStatus and DataType should play together in defining the type of
	 * data in this Content object)... .
	 */
	public CellStatus getStatus();

	/**
	 * The dataType of the wire object is determined by the provider and must be one of the supported value.
	 */
	public DataType getDataType();

	/**
	 * Only the getter that matches getDataType is meaningful, and only while getStatus is OK.
	 */
	public double getDoubleValue();

	public int getIntegerValue();

	public String getStringValue();

	public Date getDateValue();

	/**
	 * Note that because user properties are exposed through the user interface, they must be used to format the display.
	 * This value is used by the provider to format the cell value, regardless of dataType.
	 * It applies to all numerical, currency, date and time formats.<br>
	 * If the user properties are not set, then it is recommended to return dataType based formatted values.
	 * The same rules will be followed by the provider.
	 */
	public String getFormattedValue();

	/**
	 * @return The numeric band of the icon to be displayed, 0 signifies no value, negative to 5.<br>
	 * Value is undefined if no exception specification applies (getExceptionSpecificationGroup returns null).
	 */
	public int getExceptionSpecificationBanding();

	/**
	 * Defines a customized grouping of banded values by labelling cells.<br>
    * Examples of groups are "Minimum Service Levels", "Profitability".<br>
	 * When null, there is no exception banding defined. All cells would return an exception banding equal to 0.
	 */
	public String getExceptionSpecificationGroup();


	/**
	 * Drill-through for the current cell, returned as rows.
	 */
	public RowResultSet drillThrough();
}
