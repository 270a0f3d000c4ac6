/*
 * Carries an array of ExceptionDescriptor values through CORBA out and inout parameters, with all
 * encoding and the TypeCode supplied by ExceptionDescriptorArrayHelper. The array reference starts
 * as null, and _read replaces it wholesale with the decoded array instead of filling the existing
 * one.
 */
package com.torvevia.multidimensional.services.transport.corba;

public final class ExceptionDescriptorArrayHolder implements com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable
{
  public com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor value[] = null;

  public ExceptionDescriptorArrayHolder ()
  {
  }

  public ExceptionDescriptorArrayHolder (com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor[] initialValue)
  {
    value = initialValue;
  }

  public void _read (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream i)
  {
    value = com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorArrayHelper.read (i);
  }

  public void _write (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream o)
  {
    com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorArrayHelper.write (o, value);
  }

  public com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _type ()
  {
    return com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorArrayHelper.type ();
  }

}
