package com.torvevia.multidimensional.data.provider.queryview.resultset.export;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsAxisMx;

/**
 * ODA implementation of provider side ResultSetAxis.
 * ProviderResultSet produces this in response to the axesMx on the consumer side being looked up.
 * This is also responsible for producing provider side RsAxisTupleMx.
 */
public class OdaProviderRsAxisMx extends ProviderRsAxisMx {
	private final OdaProviderResultSetMx resultSet;
	private OdaProviderRsAxisTupleMx axisTupleCursor;

	/**
	 * Default constructor.
	 * 
	 * @param resultSet is the current ResultSet, used to store window state.
	 */
	public OdaProviderRsAxisMx(final OdaProviderResultSetMx resultSet) {
		this.resultSet = resultSet;
	}

	@Override
	public IProviderRsAxisTupleMx createTupleProvider() {
		// may encounter free axis
		axisTupleCursor = new OdaProviderRsAxisTupleMx(resultSet, super.getAxis().getAxis().getAxisName() == Axis.COLUMNS ? ResultSetAxisOrdinals.COLUMN_AXIS_ORDINAL : ResultSetAxisOrdinals.ROW_AXIS_ORDINAL);
		return axisTupleCursor;
	}

	@Override
	public void refreshData() {
			Axis axisName = getAxis().getAxis().getAxisName();
			// Axes other than COLUMNS and ROWS are left untouched.
			if (axisName == Axis.COLUMNS || axisName == Axis.ROWS) {
				int axisOrdinal = axisName == Axis.COLUMNS ? ResultSetAxisOrdinals.COLUMN_AXIS_ORDINAL : ResultSetAxisOrdinals.ROW_AXIS_ORDINAL;
				int tupleCount = resultSet.getTupleCount(axisOrdinal);
				getAxis().setTuplesCount(tupleCount);
				if (resultSet.hasMeasure()) {
					// With measures, an axis with no tuples but cells present still gets one data
					// slot so the single value can be shown.
					if (tupleCount == 0 && resultSet.getCellCount() > 0) {
						getAxis().setDataCount(1);
					}
					else {
						getAxis().setDataCount(tupleCount);
					}
				} else {
					// Without measures the axis carries no data entries at all.
					getAxis().setDataCount(0);
				}
			}
	}
}
