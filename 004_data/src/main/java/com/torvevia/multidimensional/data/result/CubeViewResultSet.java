/*
 * Adds to ResultSet a per-axis flag, queried by axis ordinal.
 */
package com.torvevia.multidimensional.data.result;

public interface CubeViewResultSet extends ResultSet {
	public boolean isAxisNullFiltered(int axisOrdinal);
}
