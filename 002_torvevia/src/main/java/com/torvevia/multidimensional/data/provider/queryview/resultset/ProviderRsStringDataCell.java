package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.result.Cell;

/**
 * Represents a data cell with a string value
 */
public class ProviderRsStringDataCell extends ProviderRsDataCell
{
	private final String value;

	/**
	 * Creates a new string data cell for the given value cell
	 */
	public ProviderRsStringDataCell(Cell cell, String cellValue)
	{
		super(cell);
		value = cellValue;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getString()
	 */
	public String getString()
	{
		return value;
	}
}
