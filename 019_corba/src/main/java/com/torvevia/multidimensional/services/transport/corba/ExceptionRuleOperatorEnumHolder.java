/*
 * Holds one ExceptionRuleOperatorEnum for CORBA out and inout parameters, with reading, writing
 * and the type code all delegated to ExceptionRuleOperatorEnumHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ExceptionRuleOperatorEnumHolder implements Streamable
{
  /**
   * Null until assigned; _write reaches value.value() through the helper, so writing while this is
   * still null throws NullPointerException.
   */
  public ExceptionRuleOperatorEnum value = null;

  public ExceptionRuleOperatorEnumHolder ()
  {
  }

  public ExceptionRuleOperatorEnumHolder (ExceptionRuleOperatorEnum initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = ExceptionRuleOperatorEnumHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    ExceptionRuleOperatorEnumHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return ExceptionRuleOperatorEnumHelper.type ();
  }

}
