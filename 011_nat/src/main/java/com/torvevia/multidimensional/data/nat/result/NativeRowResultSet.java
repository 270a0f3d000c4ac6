package com.torvevia.multidimensional.data.nat.result;

import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.result.RowResultSet;
import com.torvevia.multidimensional.data.result.RowResultSetMetaData;

/** 
 * The RowResultSet interface provides methods for getting the result
 * of a relational query such as an SQL query
 */
public class NativeRowResultSet implements RowResultSet
{

    /**
     * NativeProxy object constructor
     *
     * @param ref reference to the native object that will be associated with this object
     */
    public NativeRowResultSet(long ref)  	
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
        // The native row set is released through ReferenceMap when this proxy is collected.
        ReferenceMap.getInstance().finalizeObject(m_ref);
    }

    /**
     * Returns the number, types and properties of this
     * <code>RowResultSet</code> object's columns.
     * 
     * @return the description of a <code>RowResultSet</code>
     * object's columns
     */
    public native long nativeGetMetaData(long ref);
    public RowResultSetMetaData getMetaData() {
        long returnedLong = nativeGetMetaData(this.m_ref);
        // A zero handle means no metadata, and null is returned.
        if ( returnedLong == 0 ) return null;
        return ( new NativeRowResultSetMetaData(returnedLong) );
    }

    /** 
    * Moves the cursor to the first row
    * @return true if the move succeded
    */
    public native boolean nativeFirst(long ref);
    public boolean first() {
        return nativeFirst(this.m_ref);
     }

    /**
     * Advances the cursor to the next row in the <code>RowResultSet</code> object.
     * If there are no more rows in the <code>RowResultSet</code> object, 
     * cursor advances to be after the last row.  
     *
     * @return true if the new cursor position is a valid row;
     * false if it was after the last row
     */
    public native boolean nativeNext(long ref);
    public boolean next() {
        // Column getters read the current row, so next or first must put the cursor on a valid row
        // before any of them is called.
        return nativeNext(this.m_ref);
     }

    /**
     * Moves the cursor to be before the first row in this <code>RowResultSet</code> object
     */
    public native void nativeBeforeFirst(long ref);
    public void beforeFirst() {
        // After this call the cursor is on no row until next or first moves it.
        nativeBeforeFirst(this.m_ref);
     }

    /**
     * Retrieves whether the cursor is on the first row of this
     * <code>RowResultSet</code> object.
     *
     * @return true if the cursor is on the first row;
     * false otherwise
     */
    public native boolean nativeIsFirst(long ref);
    public boolean isFirst() {
        return nativeIsFirst(this.m_ref);
     }

    /**
     * Retrieves whether the cursor is before the first row in
     * this <code>RowResultSet</code> object.
     *
     * @return true if the cursor is before the first row;
     * false if the cursor is at any other position or the
     * <code>RowResultSet</code> object contains no rows
     */
    public native boolean nativeIsBeforeFirst(long ref);
    public boolean isBeforeFirst() {
        return nativeIsBeforeFirst(this.m_ref);
     }

    /**
     * Moves the cursor a relative number of rows with respect to
     * the current cursor position.
     *
     * @param rows an <code>int</code> specifying the number of rows to move;
     * a positive number moves the cursor forward, a negative number
     * moves the cursor backward
     * @return <code>true</code> if the cursor is on a row;
     * <code>false</code> otherwise
     */
    public native boolean nativeRelative(long ref, int rows);
    public boolean relative(int rows) {
        // The sign of rows sets the direction, and 0 leaves the cursor where it is. No bounds
        // check is done in Java.
        return nativeRelative(this.m_ref, rows);
     }

    /**
     * Retrieves the current row number.
     *
     * @return the current row number; <code>0</code> if there
     * is no current row
     */
    public native int nativeGetRow(long ref);
    public int getRow() {
        // The value 0 means there is no current row, such as before the first row or after the
        // last.
        return nativeGetRow(this.m_ref);
     }

    /**
     * Returns the fetch size for this <code>RowResultSet</code>
     * object.
     *
     * @return the current fetch size for this <code>RowResultSet</code>
     * object
     */
    public native int nativeGetFetchSize(long ref);
    public int getFetchSize() {
        return nativeGetFetchSize(this.m_ref);
     }


    /** Gives a hint as to the number of rows
     * that should be fetched when more rows
     * are needed for this <code>RowResultSet</code> object.
     *
     * @param rows an <code>int</code> value specifying the number of rows
     * that get fetched each time more rows are needed
     */
    public native void nativeSetFetchSize(long ref, int rows);
    public void setFetchSize(int rows) {
        // The fetch size is only a hint and is forwarded unchecked.
        nativeSetFetchSize(this.m_ref, rows);
     }

    /** 
     * Retrieves the value of the requested column in the current
     * row as a <code>byte</code>.
     *
     * @param column an <code>int</code> specifying the column to retrieve
     * @return the byte value to be returned
     */
    public native byte nativeGetByte(long ref, int column);
    public byte getByte(int column) {
        // Column numbering and range checks are left to the native side. The metadata class
        // documents columns as starting at 1.
        return nativeGetByte(this.m_ref, column);
     }

    /** 
     * Retrieves the value of the requested column in the current
     * row as a <code>short</code>.
     *
     * @param column an <code>int</code> specifying the column to retrieve
     * @return the short value to be returned
     */
    public native short nativeGetShort(long ref, int column);
    public short getShort(int column) {
        return nativeGetShort(this.m_ref, column);
     }

    /** 
     * Retrieves the value of the requested column in the current
     * row as an <code>int</code>.
     *
     * @param column an <code>int</code> specifying the column to retrieve
     * @return the int value to be returned
     */
    public native int nativeGetInt(long ref, int column);
    public int getInt(int column) {
        // A SQL NULL comes back as some int value, so wasNull must be called afterward to tell it
        // apart.
        return nativeGetInt(this.m_ref, column);
     }

    /** 
     * Retrieves the value of the requested column in the current
     * row as a <code>long</code>.
     *
     * @param column an <code>int</code> specifying the column to retrieve
     * @return the long value to be returned
     */
    public native long nativeGetLong(long ref, int column);
    public long getLong(int column) {
        return nativeGetLong(this.m_ref, column);
     }

    /** 
     * Retrieves the value of the requested column in the current
     * row as a <code>float</code>.
     *
     * @param column an <code>int</code> specifying the column to retrieve
     * @return the float value to be returned
     */
    public native float nativeGetFloat(long ref, int column);
    public float getFloat(int column) {
        return nativeGetFloat(this.m_ref, column);
     }

    /** 
     * Retrieves the value of the requested column in the current
     * row as a <code>double</code>.
     *
     * @param column an <code>int</code> specifying the column to retrieve
     * @return the double value to be returned
     */
    public native double nativeGetDouble(long ref, int column);
    public double getDouble(int column) {
        return nativeGetDouble(this.m_ref, column);
     }

    /** 
     * Retrieves the value of the requested column in the current
     * row as a <code>boolean</code>.
     *
     * @param column an <code>int</code> specifying the column to retrieve
     * @return the boolean value to be returned
     */
    public native boolean nativeGetBoolean(long ref, int column);
    public boolean getBoolean(int column) {
        return nativeGetBoolean(this.m_ref, column);
     }

    /** 
     * Retrieves the value of the requested column in the current
     * row as a <code>String</code>.
     *
     * @param column an <code>int</code> specifying the column to retrieve
     * @return the String value to be returned
     */
    public native String nativeGetString(long ref, int column);
    public String getString(int column) {
        // Each column getter updates the state that wasNull reports on.
        return nativeGetString(this.m_ref, column);
     }

    /** 
    * Retrieves the value of the requested column in the current
    * row as a <code>Date</code> object.
    *
    * @param column an <code>int</code> specifying the column to retrieve
    * @return the Date object to be returned
    */
    public native java.sql.Date nativeGetDate(long ref, int column);    
    public java.sql.Date getDate(int column) {
        return nativeGetDate(this.m_ref, column);
     }

    /** 
    * Retrieves the value of the requested column in the current
    * row as a <code>Time</code> object.
    *
    * @param column an <code>int</code> specifying the column to retrieve
    * @return the Time object to be returned
    */
    public native java.sql.Time nativeGetTime(long ref, int column);
    public java.sql.Time getTime(int column) {
        return nativeGetTime(this.m_ref, column);
     }

    /**
     * Reports whether the last column read had a value of SQL <code>NULL</code>.
     * Note that you must first call the method <code>getXXX()</code>,
     * such as getString() on a column 
     * to try to read its value and then call this method 
     * <code>wasNull</code> to see if 
     * the value read was SQL <code>NULL</code>. 
     *
     * @return <code>true</code> if the last column read had a value of
     * SQL <code>NULL</code>; <code>false</code> otherwise
     */
    public native boolean nativeWasNull(long ref);
    public boolean wasNull() {
        // This is valid only after a column getter has been called, and it refers to the most
        // recent read only.
        return nativeWasNull(this.m_ref);
     }

    /**
     * This handle is owned by this proxy and released on finalization.
     */
    protected long m_ref = 0;         // Pointer to RowResultSet object
};
