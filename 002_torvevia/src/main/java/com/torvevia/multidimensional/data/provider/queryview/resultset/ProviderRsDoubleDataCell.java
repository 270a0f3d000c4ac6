package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.result.Cell;

/**
 * Represents a data cell with a double value
 */
public class ProviderRsDoubleDataCell extends ProviderRsDataCell
{
	private final double value;

	/**
	 * Creates a new double data cell for the given value cell
	 */
	public ProviderRsDoubleDataCell(Cell cell, double cellValue)
	{
		super(cell);
		value = cellValue;
	}

	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.data.provider.queryview.resultset.ProviderRsDataCell#getValue()
	 */
	public double getValue()
	{
		return value;
	}
}
