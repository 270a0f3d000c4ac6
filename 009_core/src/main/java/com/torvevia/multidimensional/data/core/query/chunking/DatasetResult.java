package com.torvevia.multidimensional.data.core.query.chunking;

import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;

/**
 * Class providing results of executing a chunked query.
 * 
 */
public class DatasetResult {

    /** The dataset holding the results. */
    private OdaDataset dataset;

    /** The range calculator for calculating range the result. */
    private DatasetRangeCalculator rangeCalculator;

    /** The state of current query. */
    private QueryState queryState;

    /**
     * Initializes a new DatasetResult instance.
     * 
     * @param queryState
     *            The specified queryState represents the whole queryState
     * @param rangeCalculator
     *            The specified rangeCalculator represents the whole range
     *            calculator
     * @param dataset
     *            The specified dataset represents the whole results
     */
    private DatasetResult(DatasetRangeCalculator rangeCalculator, QueryState queryState,
            OdaDataset dataset) {
        // Holds a dataset together with the query state and range calculator used to produce it,
        // so they can be handed on together.
        this.dataset = dataset;
        this.queryState = queryState;
        this.rangeCalculator = rangeCalculator;
    }

    public static DatasetResult getInstance(DatasetRangeCalculator rangeCalculator, QueryState queryState,
            OdaDataset dataset) {
        return new DatasetResult(rangeCalculator, queryState, dataset);
    }

    /**
     * Gets the dataset.
     * 
     * @return The dataset.
     */
    public OdaDataset getDataset() {
        return dataset;
    }

    /**
     * Gets the range calculator.
     * 
     * @return The range calculator.
     */
    public DatasetRangeCalculator getRangeCalculator() {
        return rangeCalculator;
    }

    /**
     * Gets current query's state.
     * 
     * @return The state of current query.
     */
    public QueryState getQueryState() {
        return queryState;
    }
}
