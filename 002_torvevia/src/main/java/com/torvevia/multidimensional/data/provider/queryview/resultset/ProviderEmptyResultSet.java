/*
 * Stands in for a query result that holds no data: it reports the NO_DATA_AVAILABLE state, zero
 * data cells and no contained cells, and hands out empty axes. Instances come from getInstance,
 * which needs a non-null query view. Axes are built lazily on the first getAxis call, one each for
 * the free, row and column axes, and are then reused. The query view is passed on to each axis and
 * to the data cell iterator. List-based cell access is refused with an
 * UnsupportedOperationException, so callers must use the range iterator and size support.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvAxisMapper;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsIteratorForDataCellsSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsSizeSupport;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Empty result set implementation for BICS Provider.
 * 
 */
public class ProviderEmptyResultSet implements IProviderResultSet,
			  IProviderRsIteratorForDataCellsSupport,
			  IProviderRsSizeSupport
{
  private static final Logger logger = Logger.getLogger(ProviderEmptyResultSet.class);
  private static final ProviderMessages messages = ProviderMessages.getInstance();

  /**
   * Never reassigned in this class, so getState reports NO_DATA_AVAILABLE for the whole life of
   * the object, even after clear.
   */
  private ResultSet.State currentState = ResultSet.State.NO_DATA_AVAILABLE;

  private IProviderQueryView queryView = null;

  /**
   * Null until the first getAxis call fills all three slots; later calls reuse these objects, so
   * repeated requests for an axis return the same instance.
   */
  private ProviderEmptyRsAxis[] rsAxes;

  private static final int CELL_COUNT = 0;

  /**
   * Returns a fresh instance on every call rather than a shared one; a null query view makes the
   * constructor throw.
   */
  public static ProviderEmptyResultSet getInstance(IProviderQueryView queryView)
  {
    return new ProviderEmptyResultSet(queryView);
  }

  private ProviderEmptyResultSet(IProviderQueryView queryView)
  {
    this.queryView = queryView;
    // Rejects null after logging, with the message built from the error-code key and the argument
    // name, so every constructed instance has a query view to pass to its axes and iterator.
    if (queryView == null)
    {
      logger.error("Null argument to constructor. ProviderQueryView is null.");
      throw new IllegalArgumentException(messages.getStringWithErrorCode("ProviderResultSet.nullArgumentToConstructor", new Object[] { "ProviderQueryView" }));
    }
  }

  /*
   * Interface methods of IProviderResultSet.
   */

  @Override
  public void clear()
  {
  }

  @Override
  public boolean containsDataCells()
  {
    return false;
  }

  @Override
  public IProviderRsAxis getAxis(Axis axis)
  {
    // A null axis is logged and rejected before any lookup, so the lazy build below never runs for
    // a bad argument.
    if (axis == null)
    {
      logger.error("Null argument to getAxis. Null passed in where an Axis is expected.");
      throw new IllegalArgumentException(messages.getStringWithErrorCode("ProviderEmptyResultSet.nullArgumentToGetAxis", new Object[0]));
    }
    if (rsAxes == null)
    {
      // Size 3 assumes getAxisIndex maps FREE, ROWS and COLUMNS to distinct slots from 0 to 2; all
      // slots are filled at once, so whichever axis is asked for first, the others are ready for
      // later calls.
      rsAxes = new ProviderEmptyRsAxis[3];
      rsAxes[ProviderQvAxisMapper.getAxisIndex(Axis.FREE)] = new ProviderEmptyRsAxis(queryView, Axis.FREE);
      rsAxes[ProviderQvAxisMapper.getAxisIndex(Axis.ROWS)] = new ProviderEmptyRsAxis(queryView, Axis.ROWS);
      rsAxes[ProviderQvAxisMapper.getAxisIndex(Axis.COLUMNS)] = new ProviderEmptyRsAxis(queryView, Axis.COLUMNS);
    }
    return rsAxes[ProviderQvAxisMapper.getAxisIndex(axis)];
  }

  @Override
  public IProviderRsDataCell getDataCell(int column, int row)
  {
    logger.error("Calling deprecated method getDateaCell.");
    // Always throws; cells must be read through getDataCellRangeIterator instead.
    throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderEmptyResultSet.unsupportedMethod", new Object[0]));
  }

  @Override
  public List<IProviderRsDataCell> getDataCells()
  {
    logger.error("Calling deprecated method getDateaCells.");
    throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderEmptyResultSet.unsupportedMethod", new Object[0]));
  }

  @Override
  public ResultSet.State getState()
  {
    return currentState;
  }

  /*
   * Interface methods of IProviderRsIteratorForDataCellsSupport.
   */

  @Override
  public Iterator<IProviderRsDataCell> getDataCellRangeIterator(int columnFrom, int rowFrom, int columnTo, int rowTo)
  {
    // The four range bounds are ignored; the iterator gets the query view, a null, a zero and a
    // null whatever range is asked for.
    return new ProviderRsDataCellIterator(this.queryView, null, 0L, null);
  }

  /*
   * Interface methods of IProviderRsSizeSupport.
   */

  @Override
  public int getNumberOfDataCells()
  {
    // Agrees with containsDataCells returning false.
    return CELL_COUNT;
  }
}
