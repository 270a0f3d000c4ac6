/*
 * Wraps a single ExceptionPresentationInfo so it can be passed where CORBA needs a Streamable,
 * such as out and inout parameters, reading and writing through ExceptionPresentationInfoHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ExceptionPresentationInfoHolder implements Streamable
{
  /**
   * Starts as null with the no-argument constructor; _read overwrites it with the unmarshalled
   * value.
   */
  public ExceptionPresentationInfo value = null;

  public ExceptionPresentationInfoHolder ()
  {
  }

  public ExceptionPresentationInfoHolder (ExceptionPresentationInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = ExceptionPresentationInfoHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    ExceptionPresentationInfoHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return ExceptionPresentationInfoHelper.type ();
  }

}
