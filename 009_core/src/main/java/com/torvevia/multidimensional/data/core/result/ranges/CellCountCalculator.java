package com.torvevia.multidimensional.data.core.result.ranges;

import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * Multiplies axis lengths into a cell count, optionally shaped by a query state.
 */
public class CellCountCalculator {

    private final DatasetRangeCalculator rangeCalculator;

    private final QueryState queryState;

    private CellCountCalculator(QueryState queryState, DatasetRangeCalculator rangeCalculator) {
        this.queryState = queryState;
        this.rangeCalculator = rangeCalculator;
    }

    public static CellCountCalculator getInstance(QueryState queryState,
                                                  DatasetRangeCalculator rangeCalculator) {

        // With a null query state the calculator is used as is; an axis count mismatch is wrapped
        // so the count follows the query state.
        if (queryState == null || queryState.getViewAxisCount() == rangeCalculator.getViewAxisCount()) {
            return new CellCountCalculator(queryState, rangeCalculator);
        } else {
            return new CellCountCalculator(queryState, QueryStateDatasetRangeCalculator
                .getInstance(rangeCalculator, queryState));
        }
    }

    /**
     * Return the product of all view axis lengths.
     * 
     * <p>Without a query state, or when empty axes are treated as empty sets,
     * all axis lengths are multiplied. Otherwise axes without hierarchies in
     * the query state are left out of the product.</p>
     * 
     * @return The number of cells in this result set.
     */
    public long getCellCount() throws DataAccessException {

        // Zero-hierarchy axes only count toward the product when empty axes are treated as empty
        // sets.
        if (queryState == null || queryState.areEmptyAxesTreatedAsEmptySets()) {
            return countCellsInRangeCalculator();
        } else {
            return countCellsWithQueryStateFudgeFactor();
        }
    }

    /**
     * Return the product of all view axis lengths. Axes without hierarchies
     * in the query state count as length one.
     * 
     * @return The number of cells in this result set.
     */
    private long countCellsWithQueryStateFudgeFactor() throws DataAccessException {

        // Starts at 1, so zero view axes gives a count of 1; the long product can still overflow
        // for very large axes.
        long cellCount = 1;
        for (int i = 0; i < rangeCalculator.getViewAxisCount(); i++) {
            int axisLength = rangeCalculator.getAxisLength(i);

            // Fudge cellcount based on columns on the queryState.
            if (queryState.getAxisHierarchyCount(i) > 0) {
                cellCount *= axisLength;
            }
        }

        return cellCount;
    }

    /**
     * Return the product of all view axis lengths.
     * 
     * @return The number of cells in this result set.
     */
    private long countCellsInRangeCalculator() throws DataAccessException {        
        // Any axis of length 0 makes the count 0; no axes gives 1.
        long cellCount = 1;
        for (int i = 0; i < rangeCalculator.getViewAxisCount(); i++) {
            cellCount *= rangeCalculator.getAxisLength(i);
        }
        return cellCount;
    }

}
