package com.torvevia.multidimensional.data.core.result.ranges;

/**
 * Static arithmetic on inclusive zero-relative ranges.
 */
public class DatasetRangeHelper {
	
	/**
	 * Calculates the range of the tile at the given offsets, where each
	 * offset is the index of the tile along that axis and the tile size is
	 * given by <code>datasetSize</code>. Ranges are zero-relative and inclusive.
	 * <p/>
	 * As an example, for an axis of size 10, the offset 1 returns the range 10,19.
	 *
	 * @param numViewAxes number of view axes for which to generate the new range.
     * @param offsets the tile index along each axis.
     * @param datasetSize the size of the dataset dimensions.
	 * @return The new dataset range.
	 */
	public static DatasetRangeSpecification getContextualDatasetRangeSpecification(int numViewAxes, long[] offsets, DatasetRangeSpecification datasetSize) {
		int[] starts = new int[numViewAxes];
		for (int i=0; i< numViewAxes; i++) {
			// The product is computed as long and cast to int, so tiles beyond int range wrap.
			// Example: offset 2 with size 10 starts at 20.
			starts[i] = (int) (offsets[i] * datasetSize.getAxisLength(i));
		}
		int[] ends = new int[numViewAxes];
		for (int i=0; i< numViewAxes; i++) {
			// Inclusive end of the tile: offset 2 with size 10 ends at 29.
			ends[i] = (int) ((offsets[i] + 1) * datasetSize.getAxisLength(i) - 1);
		}
		return DatasetRangeSpecification.getInstance(starts, ends);
     }
	
	/**
	 * Gets the cell count of the intersection between two ranges.
	 * @param range1 The first range.
	 * @param range2 The second range.
	 * @return The number of cells in the intersection or zero if the intersection
	 * of the two ranges is empty.
	 */
	public static int calculateCellIntersectionCount(DatasetRangeSpecification range1, 
			DatasetRangeSpecification range2) {
		
		// A DatasetRangeSpecification must have the same number of axes
		int count = DatasetRangeHelper.countAxisIntersection(range1, range2, 0);
		
		// Assumes range2 has at least as many axes as range1. Any axis with no overlap makes the
		// total 0.
		for (int i=1; i < range1.getViewAxisCount(); i++) {
			count *= DatasetRangeHelper.countAxisIntersection(range1, range2, i);
		}
		return count;
	}
	
	/**
	 * Returns the number of elements which have members that 
	 * intersect between two ranges.  Think of this as the numbers
	 * of members intersecting in a given
	 * axis.
	 * @param range1 the first DatasetRangeSpecification to test.
	 * @param range2 the second DatasetRangeSpecification to test.
	 * @param axis the axis along which to count the intersection.
	 * @return the number of members which have an intersection. 
	 */
	public static int countAxisIntersection(DatasetRangeSpecification range1, 
			DatasetRangeSpecification range2, int axis) {
		
		int axisCount = 0;
		
		// Disjoint ranges intersect in 0 members unless both axes are empty.
        if ((containNoIntersections(range1, range2, axis)) 
                && (!(isAxisEmpty(range2, axis) && isAxisEmpty(range1, axis))))
        { 
            return 0; 
        }
		
			// Example: [2,8] and [5,12] overlap at [5,8], giving 4.
			int intersectionStart = Math.max(range1.getStart(axis), range2.getStart(axis));
			int intersectionEnd = Math.min(range1.getEnd(axis), range2.getEnd(axis));
		
			axisCount = intersectionEnd - intersectionStart + 1;

		
		return axisCount;
	}
	
	private static boolean containNoIntersections(DatasetRangeSpecification range1, 
			DatasetRangeSpecification range2, int axis) {
		
		// True when one range lies wholly before or after the other on this axis.
		return (range2.getStart(axis) > range1.getEnd(axis) || range2.getEnd(axis) < range1.getStart(axis));
	}
	
	private static boolean isAxisEmpty(DatasetRangeSpecification range, int axisOrdinal) {
		return (range.getAxisLength(axisOrdinal) == 0);
	}

}
