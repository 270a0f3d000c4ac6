package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;

import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Iterator over the results
 */
public class ProviderRsDataCellIterator implements Iterator<IProviderRsDataCell>
{
	private static final Logger logger = Logger.getLogger(ProviderRsDataCellIterator.class);
	private static final ProviderMessages messages = ProviderMessages.getInstance();

	private final long maxPosition;
	private long currentPosition;
	private DatasetCursor cursor;
	private ProviderResultSet parentResultSet;
	private IServiceBase service;

	/**
	 * Creates a new data cell iterator.
	 * @param cursor The iterator over cells
	 * @param numCells The number of cells in the iteration
	 * @param parentResultSet Parent result set of the data cell
	 */
	public ProviderRsDataCellIterator(IServiceBase service, DatasetCursor cursor, long numCells, ProviderResultSet parentResultSet)
	{
		this.service = service;
		this.parentResultSet = parentResultSet;
		this.cursor = cursor;
		// With numCells of 5, maxPosition is 4 and positions run 0 to 4; a numCells of 0 gives -1,
		// so hasNext is false from the start.
		maxPosition = numCells - 1;
		currentPosition = -1;
	}

	/* (non-Javadoc)
	 * @see java.util.Iterator#hasNext()
	 */
	public boolean hasNext()
	{
		// Ends on the expected cell count, not on the cursor, so a cursor with fewer cells is
		// reported in next as an error.
		return (currentPosition < maxPosition);
	}

	/* (non-Javadoc)
	 * @see java.util.Iterator#next()
	 */
	public IProviderRsDataCell next()
	{
		IProviderRsDataCell cell = null;
		try
		{
			if (hasNext())
			{
				if (cursor.next())
				{
					// The position advances only after the cursor moves, keeping both in step.
					currentPosition++;
					cell = ProviderRsDataCell.getInstance(cursor.getCell());
				}
				else
				{
					// Calling next() while the iterator has not more tuples violates the semantics of the iterator.
					logger.error("Method next is called while the cursor has run out of tuples.");
					throw new IllegalStateException(messages.getStringWithErrorCode("ProviderRsDataCellIterator.cursorRunOutOfCells", new Object[0]));
				}
			}
			else
			{
				// Calling next() while the iterator has no more elements violates the semantics of the iterator.
				logger.error("Method next is called while there is no next element.");
				throw new IllegalStateException(messages.getStringWithErrorCode("ProviderRsDataCellIterator.noNextElement", new Object[0]));
			}
		}
		catch (final DataAccessException e)
		{
			// A data access failure does not throw: the result set is marked DATA_ACCESS_PROBLEMS,
			// a message is posted, and next returns null, so callers must check for null.
			logger.info(LogUtil.makeWarning("CellCursor.next() raised a DataAccessException, " + e.getMessage()), e);
			parentResultSet.setState(ResultSet.State.DATA_ACCESS_PROBLEMS);
			ProviderMessage.postMessage(service, "ProviderRsDataCellIterator.invalidProviderRsDataCell", e.getMessage());
		}
		return cell;
	}

	/* (non-Javadoc)
	 * @see java.util.Iterator#remove()
	 */
	public void remove()
	{
		logger.error("Method remove is not supported.");
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderRsDataCellIterator.removeNotImplemented", new Object[0]));
	}

}
