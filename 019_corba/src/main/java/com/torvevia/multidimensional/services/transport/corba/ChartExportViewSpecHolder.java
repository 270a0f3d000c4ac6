/*
 * Out and inout parameter carrier for one ChartExportViewSpec; reading replaces the held value and
 * writing sends whatever it holds, both through ChartExportViewSpecHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ChartExportViewSpecHolder implements Streamable
{
  public ChartExportViewSpec value;

  /**
   * Leaves value null until it is set or read from a stream.
   */
  public ChartExportViewSpecHolder ()
  {
  }

  public ChartExportViewSpecHolder (ChartExportViewSpec initial)
  {
    value = initial;
  }

  public void _read (InputStream in)
  {
    value = ChartExportViewSpecHelper.read(in);
  }

  public void _write (OutputStream out)
  {
    ChartExportViewSpecHelper.write(out, value);
  }

  public TypeCode _type ()
  {
    return ChartExportViewSpecHelper.type();
  }
}
