/*
 * Boxes a HeaderFooterTypeEnum so it can be passed as a CORBA out or inout parameter, delegating
 * reading, writing and the TypeCode to HeaderFooterTypeEnumHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class HeaderFooterTypeEnumHolder implements Streamable
{
  /**
   * Null until assigned; writing while it is null throws when the helper calls value().
   */
  public com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum value = null;

  public HeaderFooterTypeEnumHolder ()
  {
  }

  public HeaderFooterTypeEnumHolder (com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    // Overwrites the held reference with the shared instance decoded from the stream.
    value = com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnumHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnumHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnumHelper.type ();
  }

}
