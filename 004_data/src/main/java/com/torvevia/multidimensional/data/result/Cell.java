package com.torvevia.multidimensional.data.result;

import com.torvevia.multidimensional.data.core.DataType;

import java.sql.Date;

/**
 * Represents the MDX object of the same name.  Note that unlike java.sql.ResultSet, the getters
 * take no argument, since each key is assigned to a separate Cell object.
 *
 */
public interface Cell
{

	/**
	 * Check the status before reading a value; a non-OK cell is treated as non-numeric even if its
	 * data type is numeric.
	 */
	public CellStatus getStatus();

	/**
	 * The dataType of the wire object is determined by the provider and must be one of the supported value.
	 */
	public DataType getDataType();

	/**
	 * Pick the getter that matches getDataType; the other getters have no defined result for this
	 * cell.
	 */
	public double getDoubleValue();

	public int getIntegerValue();

	public String getStringValue();

	public Date getDateValue();

	/**
	 * Note that because user properties are exposed through the user interface, they must be used to format the display.
	 * This value is used by the provider to format the cell value, regardless of dataType.
	 * It applies to all numerical, currency, date and time formats.
	 *
	 * If the user properties are not set, then it is recommended to return dataType based formatted values.
	 * The same rules will be followed by the provider.
	 */
	public String getFormattedValue();

	/**
	 * @return The numeric band of the icon to be displayed, 0 signifies no value, negative to 5.
	 * value is undefined if no exception specification applies (getExceptionSpecificationGroup returns null).
	 */
	public int getExceptionSpecificationBanding();

	/**
	 * Defines a customized grouping of banded values by labelling cells.
	 * Examples of groups are "Minimum Service Levels", "Profitability".<br>
	 * When null, there is no exception banding defined. All cells would return an exception<br>band equal to 0.
	 */
	public String getExceptionSpecificationGroup();

	/**
	 * Returns the tabular rows behind this cell's value.
	 */
	public RowResultSet drillThrough();

}
