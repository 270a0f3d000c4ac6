package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.result.Cell;

public class ProviderRsNullDataCell extends ProviderRsDataCell
{
	/**
	 * Creates a new null data cell for the given value cell
	 */
	public ProviderRsNullDataCell(Cell cell)
	{
		super(cell);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getString()
	 */
	public String getString()
	{
		return null;
	}
}
