/*
 * Holds an array of ExceptionRule for CORBA out and inout parameters, passing all stream and type
 * calls to ExceptionRuleArrayHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ExceptionRuleArrayHolder implements Streamable
{
  /**
   * Null until set by the constructor or by _read, which replaces the whole array rather than
   * filling it in.
   */
  public ExceptionRule value[] = null;

  public ExceptionRuleArrayHolder ()
  {
  }

  public ExceptionRuleArrayHolder (ExceptionRule[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = ExceptionRuleArrayHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    ExceptionRuleArrayHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return ExceptionRuleArrayHelper.type ();
  }

}
