package com.torvevia.multidimensional.data.core.result.ranges;

import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * The QueryStateDatasetRangeCalculator class decorates another DatasetRangeCalculator to change its view axis 
 * count to comply with a QueryState.  
 * View axes of the QueryState that the underlying
 * DatasetRangeCalculator does not know about are returned as axis length 0. 
 */
public class QueryStateDatasetRangeCalculator implements DatasetRangeCalculator {
	
	/**
	 * Overrides the axis count with the query state's, masking axes the underlying calculator
	 * lacks.
	 */
	private final DatasetRangeCalculator underlyingCalculator;
    private final QueryState queryState;
    
    public static QueryStateDatasetRangeCalculator getInstance(DatasetRangeCalculator calculator, QueryState queryState) {
        return new QueryStateDatasetRangeCalculator(calculator, queryState);
    }
    
    private QueryStateDatasetRangeCalculator(DatasetRangeCalculator calculator, QueryState queryState) {
        underlyingCalculator = calculator;
        this.queryState = queryState;
    }

    public int getAxisLength(int viewAxisOrdinal) throws DataAccessException {
        // Asks the underlying calculator for the ordinal just past its last axis. On a
        // range-backed calculator that reads as length 1.
        if (viewAxisOrdinal >= queryState.getViewAxisCount()) {
        	//must be a dimension on the slice, return the end axis.
        	return underlyingCalculator.getAxisLength(underlyingCalculator.getViewAxisCount());
        } else {
        	// See if the underlying dataset knows about it.
        	int reportedViewAxisCount = underlyingCalculator.getViewAxisCount();
        	if (viewAxisOrdinal >= reportedViewAxisCount) {
        		// Axes the query state has but the underlying calculator lacks are reported as
        		// empty.
        		return 0;
        		
        	} else {
        	    return underlyingCalculator.getAxisLength(viewAxisOrdinal);
        	}
        }

    }

    public int getViewAxisCount() {
        return queryState.getViewAxisCount();
    }

}
