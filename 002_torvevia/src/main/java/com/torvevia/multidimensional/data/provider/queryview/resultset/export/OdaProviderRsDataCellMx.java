/*
 * Fills the consumer's current data cell from the window data of the owning result set each time
 * the cursor moves to position x, y. The cell's value, value type and formatting are set in that
 * order. Numeric values are set as doubles, OTHER-typed cells as their string, and anything else
 * as an empty string.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset.export;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.provider.queryview.resultset.CellFormatDetailsHelper;
import com.torvevia.multidimensional.data.provider.queryview.resultset.CellFormatInformation;
import com.torvevia.multidimensional.data.provider.queryview.resultset.export.data.WindowData;
import com.torvevia.multidimensional.data.result.Cell;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsDataCellMx;

/**
 * ODA implementation of the provider side result set data cell Mx.
 */
public class OdaProviderRsDataCellMx extends ProviderRsDataCellMx {

	/**
	 * Default constructor.
	 * 
	 * @param resultSet is the current result set, used to store window state.
	 */
	public OdaProviderRsDataCellMx(final OdaProviderResultSetMx resultSet) {
		this.resultSet = resultSet;
	}

	@Override
	public void refreshData() {
		// really a no-op
	}

	@Override
	public void notifyCursorChange(final int x, final int y) {
		WindowData data = resultSet.getWindowData();
		// getWindowData returns the masked active window when one is set, otherwise the full
		// cache. An empty window returns early and leaves the consumer cell holding its previous
		// contents.
		if(data.getCellCount() == 0) {
			return;
		}
		Cell cell = data.getCell(x, y);
		IRsDataCellMx currentCell = getDataCell();
		setCellValue(cell, currentCell);
		setValueType(cell, currentCell);
		setCellFormattingDetails(cell, currentCell);
	}
	
	private void setCellFormattingDetails(Cell cell, IRsDataCellMx currentCell) {
		CellFormatInformation cellFormatInformation = CellFormatDetailsHelper.getCellFormatInformation(cell);
		// Without format information, currency, decimals, scaling, precision and value exception
		// keep their previous settings.
		if (cellFormatInformation != null) {
			currentCell.setCurrencyUnit(cellFormatInformation.getCurrencyUnit());
			currentCell.setDefaultDecimalPlaces(cellFormatInformation.getDecimalPlaces());
			currentCell.setDefaultScalingFactor(cellFormatInformation.getScalingFactor());
			currentCell.setNumericalPrecision(cellFormatInformation.getPrecision());
			currentCell.setValueException(cellFormatInformation.getValueException());
		}
	}
	
	private void setCellValue(Cell cell, IRsDataCellMx currentCell) {
		if (cell == null) {
			currentCell.setValue("");
		}
		else {
			if (CellFormatDetailsHelper.cellValueCanBeCoercedToDouble(cell)) {
				currentCell.setValue(CellFormatDetailsHelper.cellValueAsDouble(cell).doubleValue());
			}
			else {
				// A non-numeric cell keeps its text only when typed OTHER; every other non-numeric
				// type is shown as an empty string.
				if (cell.getDataType() == DataType.OTHER) {
					currentCell.setValue(cell.getString());
				}
				else {
					currentCell.setValue("");
				}
			}
		}
	}
	
	private void setValueType(Cell cell, IRsDataCellMx currentCell) {
		// The percent check runs first, so a percent-formatted value that also coerces to double
		// is typed PERCENT rather than DOUBLE.
		if (CellFormatDetailsHelper.hasPercentFormat(cell)) {
			currentCell.setValueType(ValueType.PERCENT);
		}
		else if (CellFormatDetailsHelper.cellValueCanBeCoercedToDouble(cell)) {
			currentCell.setValueType(ValueType.DOUBLE);
		}
		else {
			currentCell.setValueType(ValueType.STRING);
		}
	}

	/**
	 * Read on every cursor move, so cells always come from whichever window the latest refreshData
	 * left active.
	 */
	private final OdaProviderResultSetMx resultSet;
}
