/*
 * Builds a SubDataset view over an OdaDataset. It first derives a range specification covering the
 * dataset with as many axes as the requested sub range. It then counts the cells the two ranges
 * share and wraps the dataset only when that count does not exceed the dataset's own cell count.
 */
package com.torvevia.multidimensional.data.core.result.subsets;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculatorFactory;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeHelper;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecificationFactory;
import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * This class contains helper routines for dealing with <code>SubDataset</code>
 * objects, including construction and validation.
 *
 */
public class SubDatasetHelper {
    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

    public static OdaDataset createSubDataset(OdaDataset dataset, QueryState queryState,
        DatasetRangeSpecification subRange)
    throws DataAccessException {
        // The axis count is taken from the sub range so that the derived full range has matching
        // axes for the intersection.
        int numAxes = subRange.getViewAxisCount();

        DatasetRangeCalculator adaptor = DatasetRangeCalculatorFactory.createDatasetRangeCalculator(dataset,
                                                                                                        numAxes);

        // This full range becomes the SubDataset's underlying range, the one its cursors walk.
        DatasetRangeSpecification datasetRange = DatasetRangeSpecificationFactory.createDatasetRangeSpecification(
            adaptor);
        int intersection = DatasetRangeHelper.calculateCellIntersectionCount(subRange, datasetRange);

        if (intersection <= datasetRange.getCellCount()) {
            OdaDataset requestedData = SubDataset.getInstance(dataset, queryState, datasetRange,
                                                                                  subRange);
            return requestedData;
        }
        // This is reached only when the intersection count is greater than the full range's cell
        // count, and the message carries the requested range.
        throw new IllegalArgumentException(messages.getStringWithErrorCode(
            "SubDatasetHelper.noIntersection.error", new Object[] {subRange}));
    }
}
