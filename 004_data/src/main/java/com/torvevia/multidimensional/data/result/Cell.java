package com.torvevia.multidimensional.data.result;

import com.torvevia.multidimensional.data.core.DataType;

import java.sql.Date;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.query.CellProperty;
import java.math.BigDecimal;
import java.util.Map;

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
	 * Note that because user properties are exposed through the user interface, they must be used to format the display.
	 * This value is used by the provider to format the cell value, regardless of dataType.
	 * It applies to all numerical, currency, date and time formats.
	 *
	 * If the user properties are not set, then it is recommended to return dataType based formatted values.
	 * The same rules will be followed by the provider.
	 */
	public String getFormattedValue();

	/**
	 * Returns the tabular rows behind this cell's value.
	 */
	public Rowset drillThrough();

	public boolean getBoolean();

	public BigDecimal getDecimal();

	public Date getDate();

	public long getLong();

	public CellErrorDetails getErrorDetails();

	public String getString();

	public double getDouble();

	public int getInt();

	public short getShort();

	public Map<CellProperty, Property> getProperties();
}
