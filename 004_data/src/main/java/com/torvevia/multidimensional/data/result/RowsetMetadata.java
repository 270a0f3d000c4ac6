package com.torvevia.multidimensional.data.result;

/**
 * Describes the columns of a {@link Rowset}.
 */
public interface RowsetMetadata {
}
