/*
 * Wraps one PdfSheetExportDescriptor for out or inout parameters; every operation is handed to
 * PdfSheetExportDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PdfSheetExportDescriptorHolder implements Streamable
{
  /**
   * Null until it is assigned by the constructor or replaced by _read.
   */
  public PdfSheetExportDescriptor value;

  public PdfSheetExportDescriptorHolder()
  {
  }

  public PdfSheetExportDescriptorHolder(PdfSheetExportDescriptor _v)
  {
    this.value = _v;
  }

  public void _read(InputStream _is)
  {
    value = PdfSheetExportDescriptorHelper.read(_is);
  }

  public void _write(OutputStream _os)
  {
    PdfSheetExportDescriptorHelper.write(_os, value);
  }

  public TypeCode _type()
  {
    return PdfSheetExportDescriptorHelper.type();
  }

}
