/*
 * Represents one axis of a result set that has no data: it counts zero tuples, refuses list access
 * to tuples, and returns a tuple iterator built from the query view and the axis it was made for.
 * Both values are fixed at construction.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsIteratorForTuplesSupport;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Empty result set axis implementation for BICS Provider.
 * 
 */
public class ProviderEmptyRsAxis implements IProviderRsAxis,
			IProviderRsIteratorForTuplesSupport
{
  private static final Logger logger = Logger.getLogger(ProviderEmptyRsAxis.class);
  private static final ProviderMessages messages = ProviderMessages.getInstance();

  private final IProviderQueryView queryView;
  private final Axis axis;

  /**
   * No null checks here; the empty result set passes its own non-null query view and one of FREE,
   * ROWS or COLUMNS.
   */
  public ProviderEmptyRsAxis(IProviderQueryView queryView, Axis axis)
  {
    this.queryView = queryView;
    this.axis = axis;
  }

  /*
   * Interface methods of IProviderRsAxis.
   */

  @Override
  public List<IProviderRsAxisTuple> getTuples()
  {
    logger.error("The deprecated method getTuples is called.");
    // Always throws; tuples are only reachable through getTupleRangeIterator.
    throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderEmptyRsAxis.unsupportedMethod", new Object[0]));
  }

  @Override
  public int countTuples()
  {
    return 0;
  }

  /*
   * Interface methods of IProviderRsIteratorForTuplesSupport.
   */

  @Override
  public Iterator<IProviderRsAxisTuple> getTupleRangeIterator(int indexFrom, int indexTo)
  {
    // The query view is cast to the concrete ProviderQueryView, so an axis built with any other
    // IProviderQueryView implementation fails here with a ClassCastException; the index range is
    // ignored.
    return new ProviderRsAxisTupleIterator(null, 0, (ProviderQueryView) this.queryView, this.axis, null);
  }
}
