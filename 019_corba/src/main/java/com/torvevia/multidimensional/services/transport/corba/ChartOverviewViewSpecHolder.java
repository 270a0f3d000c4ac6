/*
 * Out and inout parameter carrier for one ChartOverviewViewSpec, with all stream and type code
 * handling passed through ChartOverviewViewSpecHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ChartOverviewViewSpecHolder implements Streamable
{
  public ChartOverviewViewSpec value;

  public ChartOverviewViewSpecHolder ()
  {
  }

  public ChartOverviewViewSpecHolder (ChartOverviewViewSpec initial)
  {
    value = initial;
  }

  /**
   * Replaces any earlier value; the helper throws BAD_PARAM unless the stream is a CORBA 2.3
   * stream.
   */
  public void _read (InputStream in)
  {
    value = ChartOverviewViewSpecHelper.read(in);
  }

  public void _write (OutputStream out)
  {
    ChartOverviewViewSpecHelper.write(out, value);
  }

  public TypeCode _type ()
  {
    return ChartOverviewViewSpecHelper.type();
  }
}
