package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.result.Cell;

public class ProviderRsPercentDataCell extends ProviderRsDataCell
{
	private final double value;

	/**
	 * Creates a new percentage data cell for the given value cell
	 */
	public ProviderRsPercentDataCell(Cell cell, double cellValue)
	{
		super(cell);
		value = cellValue;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getValue()
	 */
	public double getValue()
	{
		return value;
	}

}
