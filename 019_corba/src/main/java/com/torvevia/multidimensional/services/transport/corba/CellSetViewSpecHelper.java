/*
 * Static helpers that move CellSetViewSpec values in and out of CORBA Any containers and streams,
 * and describe them with a type code built on first use. insert and extract pair the Any with
 * type(), while read and write pass the value to the CORBA 2.3 value-stream calls keyed by id(),
 * so every path uses the one repository id string.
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

public final class CellSetViewSpecHelper
{
  public static void insert (Any any, CellSetViewSpec val)
  {
    any.insert_Value(val, type());
  }

  public static CellSetViewSpec extract (Any any)
  {
    // Both checks are needed: an equivalent type code alone does not prove the stored object is
    // this Java class, and any mismatch ends in BAD_OPERATION rather than a ClassCastException.
    if (any.type().equivalent(type())) {
      Serializable _ob_v = any.extract_Value();
      if (_ob_v instanceof CellSetViewSpec) {
        return (CellSetViewSpec)_ob_v;
      }
    }
    throw new BAD_OPERATION();
  }

  /**
   * Null until the first call to type(), which builds it and keeps it for later calls.
   */
  private static TypeCode typeCode_;

  public static TypeCode type ()
  {
    if (typeCode_ == null) {
      ORB orb = ORB.init();
      // Six members in declared order, each with access 0, the CORBA flag for a private state
      // member; the tk_long members map to Java int and the tk_wstring member to String.
      ValueMember[] members = new ValueMember[6];
      members[0] = new ValueMember();
      members[0].name = "formatDescriptorList";
      members[0].type = MeasureFormatDescriptorArrayHelper.type();
      members[0].access = 0;
      members[1] = new ValueMember();
      members[1].name = "rowStartIndex";
      members[1].type = orb.get_primitive_tc(TCKind.tk_long);
      members[1].access = 0;
      members[2] = new ValueMember();
      members[2].name = "rowEndIndex";
      members[2].type = orb.get_primitive_tc(TCKind.tk_long);
      members[2].access = 0;
      members[3] = new ValueMember();
      members[3].name = "columnStartIndex";
      members[3].type = orb.get_primitive_tc(TCKind.tk_long);
      members[3].access = 0;
      members[4] = new ValueMember();
      members[4].name = "columnEndIndex";
      members[4].type = orb.get_primitive_tc(TCKind.tk_long);
      members[4].access = 0;
      members[5] = new ValueMember();
      members[5].name = "nullDisplay";
      members[5].type = orb.get_primitive_tc(TCKind.tk_wstring);
      members[5].access = 0;
      // Modifier 0 marks a plain value type, and the null base means it has no concrete base type.
      typeCode_ = orb.create_value_tc(id(), "CellSetViewSpec", (short)0, null, members);
    }
    return typeCode_;
  }

  public static String id ()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/CellSetViewSpec:1.0";
  }

  public static CellSetViewSpec read (InputStream in)
  {
    // read_value(String) exists only on the CORBA 2.3 stream subclass, so a plain stream is
    // refused with BAD_PARAM before any bytes are consumed.
    if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
      throw new BAD_PARAM();
    }
    return (CellSetViewSpec)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
  }

  public static void write (OutputStream out, CellSetViewSpec val)
  {
    if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
  }
}
