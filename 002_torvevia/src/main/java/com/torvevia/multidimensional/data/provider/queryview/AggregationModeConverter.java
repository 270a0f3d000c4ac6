/*
 * Maps the metadata aggregator enum onto the data-cell aggregation modes of the query-view layer,
 * one to one for the standard functions.
 */
package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.metadata.Aggregator;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;

public final class AggregationModeConverter {

    public final static DataCell.AggregationMode convert(Aggregator from) {
        // Switching on a null aggregator throws NullPointerException.
        switch (from) {
        case SUM:
            return DataCell.AggregationMode.SUM;
        case COUNT:
            return DataCell.AggregationMode.COUNT;
        case MAX:
            return DataCell.AggregationMode.MAX;
        case MIN:
            return DataCell.AggregationMode.MIN;
        case AVG:
            return DataCell.AggregationMode.AVERAGE;
        case VAR:
            return DataCell.AggregationMode.VARIANCE;
        case STD:
            return DataCell.AggregationMode.DEVIATION;
        case CALCULATED:
            // CALCULATED maps to MIXED, and any constant not named here maps to UNKNOWN instead of
            // throwing.
            return DataCell.AggregationMode.MIXED;
        default:
            return DataCell.AggregationMode.UNKNOWN;
        }
    }

}
