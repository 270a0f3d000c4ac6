/*
 * Extends the PDF export descriptor with a sequence of page layouts, which is marshalled after all
 * inherited fields and described by PdfSheetExportDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public abstract class PdfSheetExportDescriptor extends PdfExportDescriptor
{
  protected PageLayoutDescriptor[] pages;
  private static String[] _OB_truncatableIds_ = new String[] { PdfSheetExportDescriptorHelper.id() };
  public String[] _truncatable_ids() { return _OB_truncatableIds_; }

  public void _read(InputStream _is)
  {
    // The inherited fields come first on the wire, so super._read must run before pages is read.
    super._read(_is);
    int _o1 = _is.read_ulong();
    pages = new PageLayoutDescriptor[_o1];
    for (int i = 0; i < _o1; ++i)
      pages[i] = PageLayoutDescriptorHelper.read(_is);
  }

  public void _write(OutputStream _os)
  {
    super._write(_os);
    // pages must be non-null; its length is the count _read uses to size the array.
    _os.write_ulong(pages.length);
    for (int i0 = 0; i0 < pages.length; ++i0)
      PageLayoutDescriptorHelper.write(_os, pages[i0]);
  }

  public TypeCode _type() { return PdfSheetExportDescriptorHelper.type(); }
}
