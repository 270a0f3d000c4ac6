package com.torvevia.multidimensional.data.result;

import java.sql.Date;
import java.sql.Time;

/**
 * Cursor over the rows of a {@link Rowset}; getters read a column of the current row.
 */
public interface RowCursor extends Cursor {

    /**
     * Primitive getters cannot return null; call wasNull afterwards to tell a null column from 0
     * or false.
     */
    public boolean getBoolean(int columnIndex);

    public byte getByte(int columnIndex);

    public Date getDate(int columnIndex);

    public double getDouble(int columnIndex);

    public float getFloat(int columnIndex);

    public int getInt(int columnIndex);

    public long getLong(int columnIndex);

    public short getShort(int columnIndex);

    public String getString(int columnIndex);

    public Time getTime(int columnIndex);

    /**
     * True if the column last read held a null value.
     */
    public boolean wasNull();
}
