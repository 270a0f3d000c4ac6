package com.torvevia.multidimensional.data.result;

/**
 * A forward cursor; it starts before the first element.
 */
public interface Cursor {

    /**
     * Moves back to before the first element.
     */
    public void beforeFirst() throws DataAccessException;

    /**
     * Moves to the next element; false when there is none.
     */
    public boolean next() throws DataAccessException;
}
