/*
 * Lets a DatasetRangeSpecification serve as a DatasetRangeCalculator, for instance in its own
 * getCellCount; lengths are computed from starts and ends, so no DataAccessException arises.
 */
package com.torvevia.multidimensional.data.core.result.ranges;

/**
 * This implementation of DatasetRangeCalculator exposes a
 * DatasetRangeSpecification as a DatasetRangeCalculator.
 *
 */
public class DatasetRangeSpecificationAdaptor implements DatasetRangeCalculator {
	
	private final DatasetRangeSpecification range;
	
	private DatasetRangeSpecificationAdaptor(DatasetRangeSpecification range) {
		this.range = range;
	}
	
	static DatasetRangeSpecificationAdaptor getInstance(DatasetRangeSpecification range) {
		return new DatasetRangeSpecificationAdaptor(range);
	}
	
	public int getViewAxisCount() {
		return range.getViewAxisCount();
	}

	/**
	 * Start 2 and end 5 give 4; an ordinal past the view axes gives 1.
	 */
	public int getAxisLength(int viewAxisOrdinal) {
		return range.getAxisLength(viewAxisOrdinal);
	}
	
}
