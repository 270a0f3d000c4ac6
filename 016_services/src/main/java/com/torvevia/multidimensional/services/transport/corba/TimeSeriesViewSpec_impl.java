package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * Implementation of the corba time series view spec
 */
public class TimeSeriesViewSpec_impl
    extends TimeSeriesViewSpec
        implements StreamableValue
{

  /**
   * Leaves startRange and endRange at their field defaults until they are set.
   */
  public TimeSeriesViewSpec_impl()
  {
  }

  public TimeSeriesViewSpec_impl(
      final com.torvevia.multidimensional.services.viewspec.TimeSeriesViewSpec viewSpec)
  {
    // The bounds are copied as they are, with no check on their order.
    this.startRange = viewSpec.getStartRange();
    this.endRange = viewSpec.getEndRange();
  }

  /**
   * Returns the new TimeSeriesViewSpec.
   * 
   * @return the new TimeSeriesViewSpec  
   */
  public com.torvevia.multidimensional.services.viewspec.TimeSeriesViewSpec getViewSpec()
  {
    return new com.torvevia.multidimensional.services.viewspec.TimeSeriesViewSpec(this.startRange,
        this.endRange);
  }

  /**
   * Returns a string representation.
   * 
   * @return a string representation. 
   * 
   */
  public String toString()
  {
    // A new MDAS view spec is built on every call.
    return getViewSpec().toString(0);
  }

}
