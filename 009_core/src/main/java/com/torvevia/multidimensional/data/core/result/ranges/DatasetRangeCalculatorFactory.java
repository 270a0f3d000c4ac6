/*
 * Builds DatasetRangeCalculator instances: datasets and execution specifications go through
 * DatasetRangeCalculatorDatasetAdaptor with a caller-given axis count, while a
 * DatasetRangeSpecification is wrapped so its own starts and ends give the count and lengths.
 */
package com.torvevia.multidimensional.data.core.result.ranges;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutableDatasetSpecification;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;

public class DatasetRangeCalculatorFactory {
	
	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
	
	public static DatasetRangeCalculator createDatasetRangeCalculator(OdaDataset dataset, int numViewAxes) {
		return DatasetRangeCalculatorDatasetAdaptor.getInstance(dataset, numViewAxes);
	}
	
	public static DatasetRangeCalculator createDatasetRangeCalculator(ExecutableDatasetSpecification datasetSpecification, int numViewAxes) {
		return DatasetRangeCalculatorDatasetAdaptor.getInstance(datasetSpecification, numViewAxes);
	}
	
	public static DatasetRangeCalculator createDatasetRangeCalculator(DatasetRangeSpecification range) {
		// A null range is rejected here with an error-coded IllegalArgumentException instead of
		// failing later inside the adaptor.
		if (range == null) {
			throw new IllegalArgumentException(messages.getStringWithErrorCode(
					"DatasetRangeCalculatorFactory.nullRangeSpecification.error", new Object[0]));
		}
		
		return DatasetRangeSpecificationAdaptor.getInstance(range);
	}

}
