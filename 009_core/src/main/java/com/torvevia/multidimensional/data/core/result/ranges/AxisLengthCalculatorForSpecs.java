/*
 * Computes axis lengths from an execution specification without running it, reading the chunk
 * range from its query specification and gating each axis with its query state.
 */
package com.torvevia.multidimensional.data.core.result.ranges;

import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.query.chunking.QueryChunkSpecification;
import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutableDatasetSpecification;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.result.DataAccessException;

public class AxisLengthCalculatorForSpecs implements AxisLengthCalculator {

    private final ExecutableDatasetSpecification datasetSpecification;

    private AxisLengthCalculatorForSpecs(ExecutableDatasetSpecification datasetSpecification) {
        this.datasetSpecification = datasetSpecification;
    }

	public static AxisLengthCalculatorForSpecs getInstance(ExecutableDatasetSpecification datasetSpecification) {
		return new AxisLengthCalculatorForSpecs(datasetSpecification);
	}

	public int getAxisLength(int viewAxisOrdinal) throws DataAccessException {
	    QueryChunkSpecification querySpec = datasetSpecification.getQuerySpecification();
	    QueryState queryState = datasetSpecification.getQueryState();
	    
	    int length = 0;
        // A slice axis, or an axis holding at least one hierarchy, takes its length from the chunk
        // range; any other axis, such as a row axis with no hierarchies, reports 0 even if the
        // range spans it.
        if (queryState.getAxisType(viewAxisOrdinal) == AxisType.SLICE || queryState.getAxisHierarchyCount(viewAxisOrdinal) > 0) {
            length = querySpec.getRange().getAxisLength(viewAxisOrdinal);
        }
        
        return length;

    }
}
