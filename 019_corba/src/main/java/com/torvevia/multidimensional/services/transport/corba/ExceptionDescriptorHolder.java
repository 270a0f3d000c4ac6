/*
 * Wraps a single ExceptionDescriptor for CORBA out and inout parameters, delegating reading,
 * writing and the TypeCode to ExceptionDescriptorHelper. Because that helper marshals a value
 * type, _read and _write throw BAD_PARAM unless they are given CORBA 2.3 streams.
 */
package com.torvevia.multidimensional.services.transport.corba;

public final class ExceptionDescriptorHolder implements com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable
{
  public com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor value = null;

  public ExceptionDescriptorHolder ()
  {
  }

  public ExceptionDescriptorHolder (com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with the object decoded from the stream.
   */
  public void _read (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream i)
  {
    value = com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.read (i);
  }

  public void _write (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream o)
  {
    com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.write (o, value);
  }

  public com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _type ()
  {
    return com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.type ();
  }

}
