/*
 * Picks the AxisLengthCalculator by argument type: an OdaDataset gives one that asks the dataset,
 * while an ExecutableDatasetSpecification gives one that derives lengths from its query chunk
 * range and query state.
 */
package com.torvevia.multidimensional.data.core.result.ranges;

import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutableDatasetSpecification;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;

public class AxisLengthCalculatorFactory {

    public static AxisLengthCalculator createAxisLengthCalculator(OdaDataset dataset) {
        return AxisLengthCalculatorForDatasets.getInstance(dataset);
    }

    public static AxisLengthCalculator createAxisLengthCalculator(
        ExecutableDatasetSpecification datasetSpecification) {
        return AxisLengthCalculatorForSpecs.getInstance(datasetSpecification);
    }
}
