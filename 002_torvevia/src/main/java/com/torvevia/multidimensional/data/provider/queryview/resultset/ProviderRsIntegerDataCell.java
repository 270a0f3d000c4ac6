package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.result.Cell;

/**
 * Represents a data cell with a integer value
 */
public class ProviderRsIntegerDataCell extends ProviderRsDataCell
{
	private final int value;

	/**
	 * Creates a new integer data cell for the given value cell
	 */
	public ProviderRsIntegerDataCell(Cell cell, int cellValue)
	{
		super(cell);
		value = cellValue;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getInt()
	 */
	public long getInt()
	{
		return value;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getValue()
	 */
	public double getValue()
	{
		return value;
	}
}
