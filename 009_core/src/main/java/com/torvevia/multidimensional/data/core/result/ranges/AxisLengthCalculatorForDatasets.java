/*
 * Answers axis lengths by forwarding each request to the wrapped OdaDataset, so results and any
 * DataAccessException come straight from that dataset.
 */
package com.torvevia.multidimensional.data.core.result.ranges;

import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.result.DataAccessException;

public class AxisLengthCalculatorForDatasets implements AxisLengthCalculator {

    private final OdaDataset dataset;

    private AxisLengthCalculatorForDatasets(OdaDataset dataset) {
        this.dataset = dataset;
    }

    /**
     * Each call builds a new wrapper, and nothing is cached.
     */
    public static AxisLengthCalculatorForDatasets getInstance(OdaDataset dataset){
        return new AxisLengthCalculatorForDatasets(dataset);
    }
    
    public int getAxisLength(int viewAxisOrdinal) throws DataAccessException {
        return dataset.getAxisLength(viewAxisOrdinal);
    }


}
