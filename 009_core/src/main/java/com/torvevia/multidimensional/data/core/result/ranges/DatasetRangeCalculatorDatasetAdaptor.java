/*
 * Pairs an AxisLengthCalculator with a fixed view-axis count to form a DatasetRangeCalculator; the
 * count comes from the caller, not from the dataset or specification.
 */
package com.torvevia.multidimensional.data.core.result.ranges;

import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutableDatasetSpecification;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * This implementation of DatasetRangeCalculator delegates axis lengths to an
 * AxisLengthCalculator built from a dataset or an execution specification.
 *
 */
public class DatasetRangeCalculatorDatasetAdaptor implements DatasetRangeCalculator {
	
	private final AxisLengthCalculator axisLengths;
	/**
	 * Returned as is by getViewAxisCount; nothing checks it against the axes the calculator can
	 * measure.
	 */
	private final int numViewAxes;
	
	private DatasetRangeCalculatorDatasetAdaptor(AxisLengthCalculator axisLengths, int numViewAxes) {
		this.axisLengths = axisLengths;
		this.numViewAxes = numViewAxes;
	}
	
	/**
	 * Package-private; DatasetRangeCalculatorFactory reaches it, and the
	 * AxisLengthCalculatorFactory picks the dataset-backed calculator.
	 */
	static DatasetRangeCalculatorDatasetAdaptor getInstance(OdaDataset dataset, int numViewAxes) {
		return new DatasetRangeCalculatorDatasetAdaptor(AxisLengthCalculatorFactory.createAxisLengthCalculator(dataset), numViewAxes);
	}
	
	static DatasetRangeCalculatorDatasetAdaptor getInstance(ExecutableDatasetSpecification datasetSpecification, int viewAxes) {
		return new DatasetRangeCalculatorDatasetAdaptor(AxisLengthCalculatorFactory.createAxisLengthCalculator(datasetSpecification), viewAxes);
	}

	/**
	 * Lengths are fetched on every call, so a dataset-backed calculator may throw
	 * DataAccessException each time.
	 */
	public int getAxisLength(int viewAxisOrdinal) throws DataAccessException {
		return axisLengths.getAxisLength(viewAxisOrdinal);
	}

	public int getViewAxisCount() {
		return numViewAxes;
	}

}
