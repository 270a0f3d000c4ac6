package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.result.Cell;

import java.util.Date;

/**
 * Represents a data cell with a Date value
 */
public class ProviderRsDateDataCell extends ProviderRsDataCell
{
	private final Date value;

	/**
	 * Creates a new date data cell for the given value cell
	 */
	public ProviderRsDateDataCell(Cell cell, Date cellValue)
	{
		super(cell);
		// The Date is stored as given, so a null Date passed in is returned by getDate.
		value = cellValue;
	}

	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.data.provider.queryview.resultset.ProviderRsDataCell#getDate()
	 */
	public Date getDate()
	{
		return value;
	}
}
