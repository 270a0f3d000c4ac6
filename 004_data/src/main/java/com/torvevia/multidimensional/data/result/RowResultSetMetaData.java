/*
 * Describes the columns of a RowResultSet: name, label, type, display size, precision, scale and
 * currency flag, each looked up by column number.
 */
package com.torvevia.multidimensional.data.result;

public interface RowResultSetMetaData
{

	public int getColumnCount();

	public int getColumnDisplaySize(int column);

	public String getColumnLabel(int column);

	public String getColumnName(int column);

	public int getColumnType(int column);

	public String getColumnTypeName(int column);

	public int getPrecision(int column);

	public int getScale(int column);

	public boolean isCurrency(int column);


}
