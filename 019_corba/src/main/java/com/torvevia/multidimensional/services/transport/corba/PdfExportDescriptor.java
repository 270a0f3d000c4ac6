/*
 * Holds the page settings for a PDF export and marshals them as a CORBA value type. _read and
 * _write move eight fields in one fixed order, _type reports the TypeCode built by
 * PdfExportDescriptorHelper, and _truncatable_ids gives the repository id the stream records for
 * the value. The class is abstract, so any instance is a subclass; PdfSheetExportDescriptor, for
 * one, appends its own fields after these.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * Serializable abstract class representing Pdf Export Descriptor
 */
public abstract class PdfExportDescriptor implements StreamableValue, ExportDescriptor
{
  protected String dateTime;
  protected String workspaceName;
  protected PaperSizeEnum paperSize;
  protected PageOrientationEnum paperOrientation;
  protected ExportScalingEnum scalingType;
  protected boolean repeatHeadings;
  protected String[] headerFooterCustomTexts;
  protected HeaderFooterTextDescriptorEnum[] headerFooterTextDescriptors;
  /**
   * Single-entry array holding this type's repository id, shared by all instances and returned as
   * is by _truncatable_ids.
   */
  private static String[] _OB_truncatableIds_ = new String[] { PdfExportDescriptorHelper.id() };
  public String[] _truncatable_ids() { return _OB_truncatableIds_; }

  public void _read(InputStream _is)
  {
    // Fields are read in exactly the order _write sends them and PdfExportDescriptorHelper.type()
    // lists them. Reordering any one shifts every later field and misreads the stream.
    dateTime = _is.read_wstring();
    workspaceName = _is.read_wstring();
    paperSize = PaperSizeEnumHelper.read(_is);
    paperOrientation = PageOrientationEnumHelper.read(_is);
    scalingType = ExportScalingEnumHelper.read(_is);
    repeatHeadings = _is.read_boolean();
    // Each sequence is preceded by its element count as an unsigned long, read here into a signed
    // int. A count of 0 yields an empty array, not null.
    int _o1 = _is.read_ulong();
    headerFooterCustomTexts = new String[_o1];
    for (int i = 0; i < _o1; ++i)
      headerFooterCustomTexts[i] = _is.read_wstring();
    int _o2 = _is.read_ulong();
    headerFooterTextDescriptors = new HeaderFooterTextDescriptorEnum[_o2];
    for (int i = 0; i < _o2; ++i)
      headerFooterTextDescriptors[i] = HeaderFooterTextDescriptorEnumHelper.read(_is);
  }

  public void _write(OutputStream _os)
  {
    _os.write_wstring(dateTime);
    _os.write_wstring(workspaceName);
    PaperSizeEnumHelper.write(_os, paperSize);
    PageOrientationEnumHelper.write(_os, paperOrientation);
    ExportScalingEnumHelper.write(_os, scalingType);
    _os.write_boolean(repeatHeadings);
    // Both arrays must be non-null here, because their length is written as the count that _read
    // uses to size the array on the other side.
    _os.write_ulong(headerFooterCustomTexts.length);
    for (int i1 = 0; i1 < headerFooterCustomTexts.length; ++i1)
      _os.write_wstring(headerFooterCustomTexts[i1]);
    _os.write_ulong(headerFooterTextDescriptors.length);
    for (int i2 = 0; i2 < headerFooterTextDescriptors.length; ++i2)
      HeaderFooterTextDescriptorEnumHelper.write(_os, headerFooterTextDescriptors[i2]);
  }

  public TypeCode _type() { return PdfExportDescriptorHelper.type(); }
}
