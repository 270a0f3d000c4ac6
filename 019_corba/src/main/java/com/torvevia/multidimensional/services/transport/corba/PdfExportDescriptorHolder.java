/*
 * Wraps one PdfExportDescriptor so it can be passed as an out or inout argument, with _read,
 * _write and _type all handed to PdfExportDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PdfExportDescriptorHolder implements Streamable
{
  /**
   * Null after the no-argument constructor until it is assigned or filled by _read.
   */
  public PdfExportDescriptor value;

  public PdfExportDescriptorHolder()
  {
  }

  public PdfExportDescriptorHolder(PdfExportDescriptor _v)
  {
    this.value = _v;
  }

  public void _read(InputStream _is)
  {
    value = PdfExportDescriptorHelper.read(_is);
  }

  public void _write(OutputStream _os)
  {
    PdfExportDescriptorHelper.write(_os, value);
  }

  public TypeCode _type()
  {
    return PdfExportDescriptorHelper.type();
  }

}
