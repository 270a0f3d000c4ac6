package com.torvevia.multidimensional.data.core.result.ranges;

import com.torvevia.multidimensional.data.result.DataAccessException;

import java.util.Arrays;

/**
 * Builds ranges either from explicit bounds or as zero-based ranges of given lengths.
 */
public class DatasetRangeSpecificationFactory {

    /**
     * Creates a range from the given starts and ends.
     */
    public static DatasetRangeSpecification createDatasetRangeSpecification(int[] starts, int[] ends) {
        return DatasetRangeSpecification.getInstance(starts, ends);
    }
    
    /**
     * Creates a range starting at zero with the given axis lengths.
     */
    public static DatasetRangeSpecification createDatasetRangeSpecification(int[] axisLengths) {
        int[] starts = new int[axisLengths.length];
        Arrays.fill(starts, 0);
        
        int[] ends = new int[axisLengths.length];
        for (int i=0; i<axisLengths.length; i++) {
            // Length n ends at n - 1; a length of 0 gives end -1, an empty axis.
            ends[i] = axisLengths[i] - 1;
        }
        
        return DatasetRangeSpecification.getInstance(starts, ends);
    }
    
    /**
     * Creates a range starting at zero with the given axis lengths.
     */
    public static DatasetRangeSpecification createDatasetRangeSpecification(Integer[] axisLengths) {
        return createDatasetRangeSpecification(unbox(axisLengths));
    }
    /**
     * Creates a range starting at zero with the axis lengths of the given calculator.
     */
    public static DatasetRangeSpecification createDatasetRangeSpecification(DatasetRangeCalculator rangeCalculator) throws DataAccessException {
        // Snapshots the calculator's current lengths into a zero-based range.
        int[] axisLengths = new int[rangeCalculator.getViewAxisCount()];
        for (int i=0; i<axisLengths.length; i++) {
            axisLengths[i] = rangeCalculator.getAxisLength(i);
        }
        return createDatasetRangeSpecification(axisLengths);
    }
    
    private static int[] unbox(Integer[] array) {
        int[] ints = new int[array.length];
        for (int i=0; i<array.length; i++) {
            // Unboxing a null element throws NullPointerException.
            ints[i] = array[i];
        }
        return ints;
    }
}
