package com.torvevia.multidimensional.data.core.result.interfaces;

/**
 * Extends OdaResultSet with a per-axis check for null slices on the view axes.
 */
public interface OdaCubeViewResultSet extends OdaResultSet {

    /**
     * Check an axis for a null slice.
     * 
     * @param viewAxisOrdinal
     *            The view axis to check.
     * @return True if a null slice is found, false otherwise.
     */
    public abstract boolean isAxisNullFiltered(int viewAxisOrdinal);
}
