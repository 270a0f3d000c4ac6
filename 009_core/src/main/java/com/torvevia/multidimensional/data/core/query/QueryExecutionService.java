package com.torvevia.multidimensional.data.core.query;

import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutedDataset;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

/** Service to execute MDX queries. */
public interface QueryExecutionService {
    
    /**
     * Executes <code>odaStatement</code>
     * @param odaStatement The statement to be executed
     * @param rangeCalculator calculator for the ranges of the dataset
     * @param odaQueryState the query state of the statement
     * @return Returns one ExecutedDataset 
     * @throws DataAccessException exception for execution failure
     */
    ExecutedDataset execute(
            MDXQuery odaStatement,
            DatasetRangeCalculator rangeCalculator,
            QueryState odaQueryState) throws DataAccessException;

}
