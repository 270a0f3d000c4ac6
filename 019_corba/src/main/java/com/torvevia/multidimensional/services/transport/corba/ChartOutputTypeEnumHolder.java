/*
 * Out and inout parameter carrier for one ChartOutputTypeEnum, delegating stream access and type
 * code to ChartOutputTypeEnumHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ChartOutputTypeEnumHolder implements Streamable
{
  public ChartOutputTypeEnum value;

  public ChartOutputTypeEnumHolder ()
  {
  }

  public ChartOutputTypeEnumHolder (ChartOutputTypeEnum initial)
  {
    value = initial;
  }

  public void _read (InputStream in)
  {
    value = ChartOutputTypeEnumHelper.read(in);
  }

  /**
   * A null value here makes the helper's call to value() throw NullPointerException.
   */
  public void _write (OutputStream out)
  {
    ChartOutputTypeEnumHelper.write(out, value);
  }

  public TypeCode _type ()
  {
    return ChartOutputTypeEnumHelper.type();
  }
}
