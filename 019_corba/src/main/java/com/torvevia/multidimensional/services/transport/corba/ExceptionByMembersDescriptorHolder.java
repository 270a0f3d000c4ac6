/*
 * Wraps an ExceptionByMembersDescriptor for CORBA out and inout parameters, passing reading,
 * writing and the TypeCode on to ExceptionByMembersDescriptorHelper. Because that helper uses
 * value-type marshalling, the streams given to _read and _write must be CORBA 2.3 streams or
 * BAD_PARAM is thrown.
 */
package com.torvevia.multidimensional.services.transport.corba;

public final class ExceptionByMembersDescriptorHolder implements com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable
{
  public com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptor value = null;

  public ExceptionByMembersDescriptorHolder ()
  {
  }

  public ExceptionByMembersDescriptorHolder (com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptor initialValue)
  {
    value = initialValue;
  }

  /**
   * Overwrites value with the newly unmarshalled object.
   */
  public void _read (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream i)
  {
    value = com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptorHelper.read (i);
  }

  public void _write (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream o)
  {
    com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptorHelper.write (o, value);
  }

  public com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _type ()
  {
    return com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptorHelper.type ();
  }

}
