package com.torvevia.multidimensional.data.core.query.chunking;

import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;

/**
 * Class used to iterate preselected range of a query returning positions on those
 * axis for each chunk.  It takes a query's axis extents and returns which valid
 * sub range to generate from in the query.
 * 
 */
public class ChunkPositionIterator {

    /**
     * The positions of the chunks on each query axis. The positions should be
     * updated with the moveNextChunk() method.
     */
    private int axisPositions[];

    /**
     * Indicates if the chunking loop is finished.
     */
    private boolean atEnd = false;

    /**
     * Initializes a new ChunkPositionIterator instance.
     * 
     * @param requestRange
     *            The requested range of the query
     */
    private ChunkPositionIterator(DatasetRangeSpecification requestRange) {
        // Must be set before initializeAxisPositions, which reads the start of every axis from it.
        this.requestRange = requestRange;
        axisPositions = new int[requestRange.getViewAxisCount()];
        initializeAxisPositions();
    }

    public static ChunkPositionIterator getInstance(DatasetRangeSpecification requestRange) {
        return new ChunkPositionIterator(requestRange);
    }

    /**
     * Checks if the chunking loop is finished.
     * 
     * @return if the chunking loop is finished.
     */
    public boolean isFinished() {
        return atEnd;
    }

    /**
     * Gets the number of visible axes.
     * 
     * @return The number of visible axes.
     */
    public int getViewAxisCount() {
        return requestRange.getViewAxisCount();
    }

    public int[] getAxisPositions() {
        return axisPositions;
    }

    public DatasetRangeSpecification getRequestRange() {
        return requestRange;
    }

    /**
     * The range on all the cube axis that the chunks should be created from.
     */
    private DatasetRangeSpecification requestRange;

    /**
     * Updates the axisPositions values that specify the starting position of
     * the next chunk.
     * 
     * @param chunkSizeSpec
     *            The actual size of the chunk.
     */
    public void moveNextChunk(final DatasetRangeSpecification chunkSizeSpec) {
        for (int axisIndex = 0; axisIndex < axisPositions.length; ++axisIndex) {
            // Odometer step: an axis advances only when it is axis 0 or the axis before it has
            // just wrapped to its start, so axis 0 moves fastest.
            if (axisIndex == 0 || (axisIndex > 0 && axisPositions[axisIndex - 1] == requestRange.getStart(axisIndex - 1))) {
                axisPositions[axisIndex] += chunkSizeSpec.getAxisLength(axisIndex);
                // A position equal to the end is still inside the range, so the end is treated as
                // inclusive.
                if (axisPositions[axisIndex] <= requestRange.getEnd(axisIndex)) {
                    return;
                }
                // Iteration finishes only when the last axis wraps; a wrap on an earlier axis
                // carries into the next one.
                atEnd = (axisIndex == (axisPositions.length - 1));
                // Wrapped axes restart at the request start, so every chunk stays inside the
                // requested range.
                axisPositions[axisIndex] = requestRange.getStart(axisIndex);
            }
        }
    }

    /**
     * Initializes the array values that hold the current chunk positions.
     */
    private void initializeAxisPositions() {
        for (int i = 0; i < axisPositions.length; ++i) {
            axisPositions[i] = requestRange.getStart(i);
        }
    }

}
