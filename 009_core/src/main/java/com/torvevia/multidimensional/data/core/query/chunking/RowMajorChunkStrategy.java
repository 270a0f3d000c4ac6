/*
 * Shapes one chunk in row-major order from the given start cell. Each view axis may span the chunk
 * size divided by the product of the earlier axes' lengths, clipped to the request range's end on
 * that axis.
 */
package com.torvevia.multidimensional.data.core.query.chunking;

import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecificationFactory;

public class RowMajorChunkStrategy implements QueryChunkStrategy {

	/**
	 * Private constructor; instances are obtained through getInstance()
	 */
	private RowMajorChunkStrategy() {
	}

	public static RowMajorChunkStrategy getInstance() {
		return new RowMajorChunkStrategy();
	}

	public DatasetRangeSpecification getChunkRange(int[] chunkStarts, DatasetRangeSpecification requestRange, int chunkSize) {
		int numViewAxes = requestRange.getViewAxisCount();
		int[] chunkEnds = new int[numViewAxes];
		for (int axis = 0; axis < numViewAxes; axis++) {
			int axisProducts = 1;
			for (int prevAxis = 0; prevAxis < axis; prevAxis++) {
				int axisLength = requestRange.getAxisLength(prevAxis);
				if (axisLength > 0)
					axisProducts *= axisLength;
			}
			// With chunkSize 100 and an axis 0 of length 30: axis 0 allows 100 indices, and axis 1
			// gets 100/30 = 3, so diffEnd is 2. A quotient below 1 still keeps one index.
			int axisDiff = (axisProducts == 0 ? 0 : (chunkSize / axisProducts));
			int diffEnd = (axisDiff < 1) ? 0 : (axisDiff - 1);
			chunkEnds[axis] = chunkStarts[axis] + Math.min(requestRange.getEnd(axis) - chunkStarts[axis], diffEnd);
		}
		int[] starts = new int[chunkStarts.length];
		// The starts are copied, so the returned range does not share the caller's array.
		System.arraycopy(chunkStarts, 0, starts, 0, chunkStarts.length);
		return DatasetRangeSpecificationFactory.createDatasetRangeSpecification(starts, chunkEnds);
	}
}
