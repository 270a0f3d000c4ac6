package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.result.Cell;

/**
 * Represents a data cell with no known data value
 */
public class ProviderRsErrorDataCell extends ProviderRsDataCell
{
	/**
	 * String value of a cell in error
	 */
	public static final String ERROR_CELL_STRING_VALUE = "";

	/**
	 * Creates a new error data cell for the given value cell
	 */
	public ProviderRsErrorDataCell(Cell cell)
	{
		super(cell);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getString()
	 */
	public String getString()
	{
		return ERROR_CELL_STRING_VALUE;
	}
}
