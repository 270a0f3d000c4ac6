/*
 * Static marshalling support for PdfSheetExportDescriptor, parallel to PdfExportDescriptorHelper.
 * Its TypeCode lists only the pages member and names PdfExportDescriptorHelper's TypeCode as its
 * concrete base, so the inherited members are described there and not repeated. read and write go
 * through CORBA 2.3 value-type streams, and insert and extract go through an Any.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

public final class PdfSheetExportDescriptorHelper
{
  /**
   * Cached on the first call to type(), which also forces the base TypeCode to be built.
   */
  private static TypeCode typeCode_ = null;

  public static void insert(Any _a, PdfSheetExportDescriptor _v) { _a.insert_Value(_v, type()); }

  public static PdfSheetExportDescriptor extract(Any _a)
  {
    // Fails with BAD_OPERATION when the Any's TypeCode is not equivalent to this one or the
    // extracted object has another class.
    if (!_a.type().equivalent(type()))
      throw new BAD_OPERATION();
    Serializable _ob_sv = _a.extract_Value();
    if (_ob_sv instanceof PdfSheetExportDescriptor)
      return (PdfSheetExportDescriptor)_ob_sv;
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    if (typeCode_ == null)
    {
      ORB orb = ORB.init();
      // One member only, because the base TypeCode carries the other eight.
      ValueMember[] vm = new ValueMember[1];

      vm[0] = new ValueMember();
      vm[0].name = "pages";
      vm[0].type = orb.create_sequence_tc(0, PageLayoutDescriptorHelper.type());
      vm[0].access = 0;

      // set base type
      TypeCode _base = PdfExportDescriptorHelper.type();
      // set type
      typeCode_ = orb.create_value_tc(id(), "PdfSheetExportDescriptor", (short) 0, _base, vm);
    }
    return typeCode_;
  }

  public static String id() { return "IDL:com/torvevia/multidimensional/services/transport/corba/PdfSheetExportDescriptor:1.0"; }

  public static PdfSheetExportDescriptor read(InputStream _is)
  {
    // Non-2.3 streams lack read_value and get BAD_PARAM.
    if (!(_is instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
      throw new BAD_PARAM();
    return (PdfSheetExportDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)_is).read_value(id());
  }

  public static void write(OutputStream _os, PdfSheetExportDescriptor _v)
  {
    if (!(_os instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
      throw new BAD_PARAM();
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)_os).write_value(_v, id());
  }

}
