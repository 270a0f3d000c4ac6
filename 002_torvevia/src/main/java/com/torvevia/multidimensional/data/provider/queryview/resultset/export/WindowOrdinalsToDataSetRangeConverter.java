package com.torvevia.multidimensional.data.provider.queryview.resultset.export;

/**
 * Converts Window ordinals to RS DataSet ranges ordinals.
 *
 * It is necessary when there is a UNKNOWN value in the WindowDefinition.
 *
 * It needs a WindowDefinition instance to know if a unknown value in
 * ordinals do we need to convert it to a start/end unknown value.
 *
 * That is, if there is no tuples in an axis, the start and end ordinals
 * need to be converted from Unknown (-1) => -1, and End => 0
 *
 */
public class WindowOrdinalsToDataSetRangeConverter {
	private static final int EMPTY_RANGE_START_ORDINAL = -1;
	private static final int EMPTY_RANGE_END_ORDINAL = 0;

	public static int[] convertStartOrdinals(WindowDefinition windowDefinition) {
		return convert(windowDefinition.getStartOrdinals(), windowDefinition, EMPTY_RANGE_START_ORDINAL);
	}

	public static int[] convertEndOrdinals(WindowDefinition windowDefinition) {
		return convert(windowDefinition.getEndOrdinals(), windowDefinition, EMPTY_RANGE_END_ORDINAL);
	}

	private static int[] convert(int[] windowOrdinals, WindowDefinition windowDefinition, int emptyRangeOrdinal) {
		int[] dataSetRangeOrdinals = new int[windowOrdinals.length];
		for (int i = 0; i < windowOrdinals.length; i++) {
			// An axis with no tuples gets the fixed empty-range value: -1 for a start and 0 for an
			// end. It does not keep its window ordinal.
			if (windowDefinition.getTupleCount(i) == 0) {
				dataSetRangeOrdinals[i] = emptyRangeOrdinal;
			} else {
				dataSetRangeOrdinals[i] = windowOrdinals[i] ;
			}
		}

		return dataSetRangeOrdinals;
	}

}
