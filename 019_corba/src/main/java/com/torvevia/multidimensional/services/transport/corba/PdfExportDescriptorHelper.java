/*
 * Static marshalling entry points for PdfExportDescriptor. read and write pass the value to the
 * CORBA 2.3 value-type stream calls keyed by id(). insert and extract move a value into and out of
 * an Any. type() builds the TypeCode that describes the eight members once and caches it, and both
 * the descriptor's _type and the equivalence check in extract rely on that cached TypeCode.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

/**
 * Helper class to persist Pdf Export Descriptor
 */
public final class PdfExportDescriptorHelper
{
  /**
   * Null until the first call to type(), which fills it; every later call returns the same object.
   */
  private static TypeCode typeCode_ = null;

  public static void insert(Any _a, PdfExportDescriptor _v) { _a.insert_Value(_v, type()); }

  public static PdfExportDescriptor extract(Any _a)
  {
    // An Any whose TypeCode is not equivalent to this type is rejected before anything is
    // extracted. An extracted object of another class is rejected too, so both failures end in
    // BAD_OPERATION.
    if (!_a.type().equivalent(type()))
      throw new BAD_OPERATION();
    Serializable _ob_sv = _a.extract_Value();
    if (_ob_sv instanceof PdfExportDescriptor)
      return (PdfExportDescriptor)_ob_sv;
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    // The member list is built only on the first call; the value TypeCode is then created with
    // modifier 0 and a null concrete base, so it inherits no members.
    if (typeCode_ == null)
    {
      // ORB.init() without arguments returns the singleton ORB, which is used here only as a
      // TypeCode factory.
      ORB orb = ORB.init();
      // Eight members, listed in the same order as PdfExportDescriptor reads and writes its
      // fields. An access of 0 marks each member as private in the value TypeCode.
      ValueMember[] vm = new ValueMember[8];

      vm[0] = new ValueMember();
      vm[0].name = "dateTime";
      vm[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
      vm[0].access = 0;

      vm[1] = new ValueMember();
      vm[1].name = "workspaceName";
      vm[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
      vm[1].access = 0;

      vm[2] = new ValueMember();
      vm[2].name = "paperSize";
      vm[2].type = PaperSizeEnumHelper.type();
      vm[2].access = 0;

      vm[3] = new ValueMember();
      vm[3].name = "paperOrientation";
      vm[3].type = PageOrientationEnumHelper.type();
      vm[3].access = 0;

      vm[4] = new ValueMember();
      vm[4].name = "scalingType";
      vm[4].type = ExportScalingEnumHelper.type();
      vm[4].access = 0;

      vm[5] = new ValueMember();
      vm[5].name = "repeatHeadings";
      vm[5].type = orb.get_primitive_tc(TCKind.tk_boolean);
      vm[5].access = 0;

      vm[6] = new ValueMember();
      vm[6].name = "headerFooterCustomTexts";
      // A bound of 0 makes the sequence unbounded, matching the unsigned-long count written before
      // the elements.
      vm[6].type = orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_wstring));
      vm[6].access = 0;

      vm[7] = new ValueMember();
      vm[7].name = "headerFooterTextDescriptors";
      vm[7].type = orb.create_sequence_tc(0, HeaderFooterTextDescriptorEnumHelper.type());
      vm[7].access = 0;

      // set type
      typeCode_ = orb.create_value_tc(id(), "PdfExportDescriptor", (short) 0, null, vm);
    }
    return typeCode_;
  }

  /**
   * Repository id that names this value type on the wire and in the truncatable-id list.
   */
  public static String id() { return "IDL:com/torvevia/multidimensional/services/transport/corba/PdfExportDescriptor:1.0"; }

  public static PdfExportDescriptor read(InputStream _is)
  {
    // Only a CORBA 2.3 stream offers read_value, so any other stream type is refused with
    // BAD_PARAM.
    if (!(_is instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
      throw new BAD_PARAM();
    return (PdfExportDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)_is).read_value(id());
  }

  public static void write(OutputStream _os, PdfExportDescriptor _v)
  {
    // Same stream-type check as read, applied before write_value.
    if (!(_os instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
      throw new BAD_PARAM();
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)_os).write_value(_v, id());
  }

}
