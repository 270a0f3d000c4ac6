package com.torvevia.multidimensional.data.nat.result;

import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.result.RowResultSetMetaData;

/** 
 * The RowResultSetMetaData interface provides methods for getting the metadata of a
 * result of a SQL SELECT query, i.e. information about colums
 */
public class NativeRowResultSetMetaData implements RowResultSetMetaData
{

    /**
     * NativeProxy object constructor
     *
     * @param ref reference to the native object that will be associated with this object
     */
    public NativeRowResultSetMetaData(long ref)  	
    {
        // The handle is stored as given.
        m_ref = ref; 
    }
  
    /**
     * Get reference of Native object being proxied
     *
     * @return the reference to native object being proxied
     */
    public long getRef()
    {
        return m_ref;
    }

    /**
     * Releases the native object when this proxy is garbage collected
     */
    public void finalize()
    {
        // The native metadata object is released through ReferenceMap when this proxy is
        // collected.
        ReferenceMap.getInstance().finalizeObject(m_ref);
    }

    /**
     * Returns the number of columns in this <code>RowResultSetMetaData</code> object.
     *
     * @return the number of columns
     */
    public native int nativeGetColumnCount(long ref);
    public int getColumnCount() {
        // Valid column indexes run from 1 to this count.
        return nativeGetColumnCount(this.m_ref);
     }

    /**
     * Indicates the designated column's normal maximum width in characters.
     *
     * @param column the first column is 1, the second is 2,...
     * @return the normal maximum number of characters allowed as the width
     * of the designated column
     */
    public native int nativeGetColumnDisplaySize(long ref, int column);
    public int getColumnDisplaySize(int column) {
        // Columns are 1-based here, so passing 0 does not name the first column.
        return nativeGetColumnDisplaySize(this.m_ref, column);
     }

    /**
     * Gets the designated column's suggested title for use in printouts and
     * displays.
     *
     * @param column the first column is 1, the second is 2, ... 
     * @return the suggested column title
     */
    public native String nativeGetColumnLabel(long ref, int column);
    public String getColumnLabel(int column) {
        return nativeGetColumnLabel(this.m_ref, column);
     }

    /**
     * Get the designated column's name.
     *
     * @param column the first column is 1, the second is 2, ... 
     * @return column name 
     */
    public native String nativeGetColumnName(long ref, int column);
    public String getColumnName(int column) {
        return nativeGetColumnName(this.m_ref, column);
     }

    /**
     * Retrieves the designated column's SQL type.
     *
     * @param column the first column is 1, the second is 2, ...
     * @return SQL type from java.sql.Types
     */
    public native int nativeGetColumnType(long ref, int column);
    public int getColumnType(int column) {
        // The value is meant to be compared with the java.sql.Types constants.
        return nativeGetColumnType(this.m_ref, column);
     }

    /**
     * Retrieves the designated column's database-specific type name.
     *
     * @param column the first column is 1, the second is 2, ...
     * @return type name used by the database. If the column type is
     * a user-defined type, then a fully-qualified type name is returned.
     */
    public native String nativeGetColumnTypeName(long ref, int column);
    public String getColumnTypeName(int column) {
        return nativeGetColumnTypeName(this.m_ref, column);
     }

    /**
     * Get the designated column's specified column size.
     * For numeric data, this is the maximum precision.  For character data, this is the length in characters.
     * For datetime datatypes, this is the length in characters of the String representation (assuming the
     * maximum allowed precision of the fractional seconds component). For binary data, this is the length in bytes. For the ROWID datatype,
     * this is the length in bytes. 0 is returned for data types where the
     * column size is not applicable.
     *
     * @param column the first column is 1, the second is 2, ... 
     * @return precision
     */
    public native int nativeGetPrecision(long ref, int column);
    public int getPrecision(int column) {
        // The value 0 means column size does not apply to this column's type.
        return nativeGetPrecision(this.m_ref, column);
     }

    /**
     * Gets the designated column's number of digits to the right of the decimal point.
     * 0 is returned for data types where the scale is not applicable.
     *
     * @param column the first column is 1, the second is 2, ... 
     * @return scale
     */
    public native int nativeGetScale(long ref, int column);
    public int getScale(int column) {
        // The value 0 means scale does not apply, or there are no fractional digits.
        return nativeGetScale(this.m_ref, column);
     }

    /**
     * Indicates whether the designated column is a currency value.
     *
     * @param column the first column is 1, the second is 2, ... 
     * @return true if so, false otherwise
     */
    public native boolean nativeIsCurrency(long ref, int column);
    public boolean isCurrency(int column) {
        return nativeIsCurrency(this.m_ref, column);
     }

    /**
     * This handle is owned by this proxy and released on finalization.
     */
    protected long m_ref = 0;         // Pointer to RowResultSetMetaData object
};
