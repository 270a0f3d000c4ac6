/*
 * Row cursor over Essbase results whose constructor always throws UnsupportedOperationException.
 * Each typed getter returns a fixed default of false, zero or null whatever the column index, and
 * next() never advances to a row.
 */
package com.torvevia.multidimensional.data.result.essbase;

import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.RowCursor;

import java.sql.Date;
import java.sql.Time;

/**
 * Row cursor over Essbase results; not implemented yet.
 */
public class EssbaseRowCursorImpl implements RowCursor {

    /**
     * Throws on every call, so constructing this class never yields a usable instance.
     */
    public EssbaseRowCursorImpl() {
        // TODO: Implement.
        throw new UnsupportedOperationException("Not implemented yet");
    }
    
    /**
     * Ignores columnIndex; the numeric getters below return zero in the same way, and the Date,
     * String and Time getters return null.
     */
    public boolean getBoolean(int columnIndex) {
        return false;
    }

    public byte getByte(int columnIndex) {
        return 0;
    }

    public Date getDate(int columnIndex) {
        return null;
    }

    public double getDouble(int columnIndex) {
        return 0;
    }

    public float getFloat(int columnIndex) {
        return 0;
    }

    public int getInt(int columnIndex) {
        return 0;
    }

    public long getLong(int columnIndex) {
        return 0;
    }

    public short getShort(int columnIndex) {
        return 0;
    }

    public String getString(int columnIndex) {
        return null;
    }

    public Time getTime(int columnIndex) {
        return null;
    }

    public boolean wasNull() {
        return false;
    }

    public void beforeFirst() throws DataAccessException {
        //TODO: Implement.
    }

    /**
     * Always returns false, so a loop driven by next() runs zero times.
     */
    public boolean next() throws DataAccessException {
        return false;
    }
}
