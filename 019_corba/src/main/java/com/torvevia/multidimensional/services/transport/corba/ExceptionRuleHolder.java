/*
 * Carries one ExceptionRule across CORBA out and inout parameters, reading, writing and typing it
 * through ExceptionRuleHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ExceptionRuleHolder implements Streamable
{
  /**
   * Null by default; _write passes whatever is here, including null, straight to the helper.
   */
  public ExceptionRule value = null;

  public ExceptionRuleHolder ()
  {
  }

  public ExceptionRuleHolder (ExceptionRule initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = ExceptionRuleHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    ExceptionRuleHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return ExceptionRuleHelper.type ();
  }

}
