/*
 * Wraps one HeaderFooterTextDescriptorEnum in a mutable box so it can serve as a CORBA out or
 * inout parameter, with all marshalling handed to HeaderFooterTextDescriptorEnumHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class HeaderFooterTextDescriptorEnumHolder implements Streamable
{
  /**
   * Stays null until a constructor, the caller or _read sets it; _write with null fails when the
   * helper dereferences it.
   */
  public com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum value = null;

  public HeaderFooterTextDescriptorEnumHolder ()
  {
  }

  public HeaderFooterTextDescriptorEnumHolder (com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    // Replaces the held value with the next ordinal decoded from the stream.
    value = com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnumHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnumHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnumHelper.type ();
  }

}
