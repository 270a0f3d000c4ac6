package com.torvevia.multidimensional.data.result;

import java.sql.Date;
import java.sql.Time;

/**
 *	The base ResultSet for tabular (relational style) data.
 *
 */
public interface RowResultSet
{

	/**
	 * Column descriptions; the getters below take column indexes in the range it describes.
	 */
	public RowResultSetMetaData getMetaData();

	/**
	 *	Use this to also get the first row
	 * @return true for success, false for failure
	 */
	public boolean first();

	/**
	 * Position the cursor either before the first, after the last or on a row number &gt; 1
	 * @return true if next() can be successfully called, false if the provider has no more rows
	 */
	public boolean next();

	/**
	 * Position the cursor before the first row in the result set
	 */
	public void beforeFirst();

	/**
	 * Position the cursor is on the first row, but not after it
	 * @return true if the cursor is on the first row of the result set, false otherwise
	 */
	public boolean isFirst();

	/**
	 * Position the cursor before the first row of the result set, but not after it
	 * @return true if the cursor is before the first row of the result set, false otherwise
	 */
	public boolean isBeforeFirst();

	/**
	 * Position relative to the current cursor position. Move to 1st row if resulting row is beyond the
	 * end of the rowset.  This is the same as the JDBC method of the same name.
	 * @return true if successful
	 */
	public boolean relative(int rows);

	/**
	 * The current row is always undefined before next() has been called, or after last() has returned false.
	 * The current row is always defined after first() or last() have returned true.
	 * It is defined after next() has been called only if the Cursor is on a valid row.
	 */
	public int getRow();

	/**
	 * This is the same as the getFetchSize method in JDBC.
	 */
	public int getFetchSize();

	/**
	 * This is the same as the setFetchSize method in JDBC.
	 */
	public void setFetchSize(int rows);

	/**
	 * Typed getters read the current row, so call next or first first; wasNull then tells whether
	 * the value read was null.
	 */
	public byte getByte(int columnIndex);

	public short getShort(int columnIndex);

	/**
	 * Reads a column of the current row as an int; call wasNull afterwards to tell a null from a
	 * genuine zero.
	 */
	public int getInt(int columnIndex);

	public long getLong(int columnIndex);

	public float getFloat(int columnIndex);

	public double getDouble(int columnIndex);

	public boolean getBoolean(int columnIndex);

	/**
	 * Reads a column of the current row as a String, with the same wasNull rule as the numeric
	 * getters.
	 */
	public String getString(int columnIndex);

	/**
	 * Uses java.sql.Date, as JDBC does, rather than java.util.Date.
	 */
	public Date getDate(int columnIndex);

	/**
	 * Uses java.sql.Time for time-only values.
	 */
	public Time getTime(int columnIndex);

	/**
	 * Any previous null checks invalidated after next, last or deleteRow
	 */
	public boolean wasNull();

}
