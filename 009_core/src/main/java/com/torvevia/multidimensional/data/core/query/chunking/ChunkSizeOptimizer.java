package com.torvevia.multidimensional.data.core.query.chunking;

import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecificationFactory;

/**
 * Utility class for optimizing chunking size.<br>
 * 
 */
public class ChunkSizeOptimizer {

    /**
     * Because this class is all static methods, make the default constructor
     * private.
     */
    private ChunkSizeOptimizer() {
        // do nothing
    }

    /**
     * Gets the optimized chunk size based on the specified original chunk size.
     * 
     * @param defaultChunkSize
     *            The original chunk size
     * @param wholeSize
     *            The whole size of the query
     * @return The optimized chunk size
     */
    public static DatasetRangeSpecification getOptimizedChunkSize(DatasetRangeSpecification defaultChunkSize,
            DatasetRangeSpecification wholeSize) {
        final int[] defaultSize = defaultChunkSize.getViewAxisLengths();
        final int[] totalSize = wholeSize.getViewAxisLengths();
        // Works on a copy so the whole range's lengths are not changed by the halving below.
        final int[] size = totalSize.clone();
        // When the whole query already fits in the default chunk volume, the whole size is used as
        // a single chunk.
        if (getMultipledResult(size) <= getMultipledResult(defaultSize)) {
            return DatasetRangeSpecificationFactory.createDatasetRangeSpecification(size);
        }
        int axisIndex = 0;
        // Repeatedly halves the longest axis, rounding up, until the volume fits. Example: 100x10
        // against 20x20 = 400 halves to 50, then 25, giving 25x10 = 250.
        while (getMultipledResult(size) > getMultipledResult(defaultSize)) {
            axisIndex = getIndexHasBiggestLength(size);
            // Rounding up keeps each length at least 1, so the loop cannot reach a zero volume
            // while lengths stay positive.
            size[axisIndex] = (int) Math.ceil(size[axisIndex] / 2.0);
        }

        // Grow the last halved axis back so the chunk fills the default chunk volume
        size[axisIndex] = (int) Math.floor((double) getMultipledResult(defaultSize) * size[axisIndex]
                / getMultipledResult(size));

        // Example continued: the last halved axis grows to floor(400*25/250) = 40, giving 40x10 =
        // 400.
        return DatasetRangeSpecificationFactory.createDatasetRangeSpecification(size);
    }

    /**
     * Gets the index which has the biggest length in the specified int array.
     * 
     * @param intArray
     *            The int array to get biggest size from
     * @return The index which has the biggest length in the specified int array
     */
    private static final int getIndexHasBiggestLength(final int[] intArray) {
        final int length = intArray.length;
        int index = 0;
        for (int i = 0; i < length; i++) {
            // Strict comparison means that on ties the lowest index is chosen.
            if (intArray[i] > intArray[index]) {
                index = i;
            }
        }

        return index;
    }

    /**
     * Gets the product of convert all the values in intArray to long and then
     * multiple them.
     * 
     * @param intArray
     *            The input for getting the product
     * @return The product of the all the values
     */
    private static final long getMultipledResult(final int[] intArray) {
        final int length = intArray.length;
        // Uses a long so that products of int lengths do not overflow at int size; an empty array
        // gives 1.
        long result = 1;
        for (int i = 0; i < length; i++) {
            result *= intArray[i];
        }

        return result;
    }
}
