/*
 * Abstract CORBA value type whose whole state is one nested ChartViewSpec, marshalled through
 * ChartViewSpecHelper so the inner value travels as its own value with its own repository id.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class ChartExportViewSpec implements StreamableValue, ViewSpec
{
  protected ChartViewSpec viewSpec;

  /**
   * Holds only this type's own repository id, so no base type is offered to a receiver that cannot
   * load this class.
   */
  private static String[] _OB_truncatableIds_ = {
    ChartExportViewSpecHelper.id()};
  public String[] _truncatable_ids ()
  {
    return _OB_truncatableIds_;
  }

  public void _read (InputStream in)
  {
    viewSpec = ChartViewSpecHelper.read(in);
  }

  public void _write (OutputStream out)
  {
    ChartViewSpecHelper.write(out, viewSpec);
  }

  public TypeCode _type ()
  {
    return ChartExportViewSpecHelper.type();
  }
}
