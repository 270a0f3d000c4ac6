package com.torvevia.multidimensional.data.provider.queryview.resultset.export;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisMx;

/**
 * Utility class to handle mapping between the result set data structures and the ordinal values used to identify columns and rows.
 */
public class ResultSetAxisOrdinals {

	public static final int COLUMN_AXIS_ORDINAL = 0;
	public static final int ROW_AXIS_ORDINAL = 1;

	/**
	 * Method to calculate the correct ordinal value to identify the data set axis to use for a results set axis object.
	 * 
	 * @param axis Results set object for which to calculate the ordinal value to use.
	 * @return Ordinal value to use to identify the data set axis.
	 */
	public static int getAxisOrdinal(final IRsAxisMx axis) {
		Axis name = axis.getAxis().getAxisName();
		return getAxisOrdinal(name);
	}

	/**
	 * Method to calculate the correct ordinal value to identify the data set axis to use for a results set axis name.
	 * 
	 * @param axis Results set axis name for which to calculate the ordinal value to use.
	 * @return Ordinal value to use to identify the data set axis.
	 */
	public static int getAxisOrdinal(final Axis axis) {
		if (axis == Axis.COLUMNS) {
			return COLUMN_AXIS_ORDINAL;
		}
		else if (axis == Axis.ROWS) {
			return ROW_AXIS_ORDINAL;
		}
		else if (axis == Axis.FREE) {
			// Ordinal 2 follows the two view axes; callers indexing two-element arrays cannot
			// accept it.
			return 2; // not handled so just increment by one
		}
		else {
			// Also reached for any other axis value; a null axis fails earlier with a
			// NullPointerException from toString.
			throw new RuntimeException("Unknown axis type: " + axis.toString());
		}
	}
}
