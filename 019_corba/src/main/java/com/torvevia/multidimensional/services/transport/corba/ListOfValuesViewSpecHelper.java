/*
 * Marshals ListOfValuesViewSpec values and moves them in and out of Any containers. type() builds
 * a value type code with two long members, startOrdinal and endOrdinal, on first use and caches
 * it. Stream I/O goes through the CORBA 2.3 value-type calls keyed by id(), and those calls run
 * the value's own _read and _write for the two fields.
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

public final class ListOfValuesViewSpecHelper {
  /**
   * Cached type code, created on the first call to type() that finds it null.
   */
  private static TypeCode typeCode_;

  public ListOfValuesViewSpecHelper() {
  }

  public static void insert(Any any, ListOfValuesViewSpec val) {
    any.insert_Value(val, type());
  }

  public static ListOfValuesViewSpec extract(Any any) {
    // A matching type code alone is not enough: the extracted object must also be a
    // ListOfValuesViewSpec, or BAD_OPERATION is thrown.
    if (any.type().equivalent(type())) {
      Serializable value = any.extract_Value();
      if ((value instanceof ListOfValuesViewSpec)) {
        return (ListOfValuesViewSpec) value;
      }
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type() {
    if (typeCode_ == null) {
      ORB orb = ORB.init();

      // Two members in the same order as the fields in ListOfValuesViewSpec._read and _write, both
      // CORBA longs with private access (0).
      ValueMember[] members = new ValueMember[2];

      members[0] = new ValueMember();
      members[0].name = "startOrdinal";
      members[0].type = orb.get_primitive_tc(TCKind.tk_long);
      members[0].access = 0;
      members[1] = new ValueMember();
      members[1].name = "endOrdinal";
      members[1].type = orb.get_primitive_tc(TCKind.tk_long);
      members[1].access = 0;

      // Modifier 0 (VM_NONE) and a null concrete base: the type is not custom, abstract or
      // truncatable to a base type.
      typeCode_ = orb.create_value_tc(id(), "ListOfValuesViewSpec", (short) 0, null, members);
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/ListOfValuesViewSpec:1.0";
  }

  public static ListOfValuesViewSpec read(InputStream in) {
    // A stream without CORBA 2.3 value support cannot carry a value type, so BAD_PARAM is thrown
    // before reading.
    if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
      throw new BAD_PARAM();
    }
    return (ListOfValuesViewSpec) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) in).read_value(id());
  }

  public static void write(OutputStream out, ListOfValuesViewSpec val) {
    // The same check as read(): BAD_PARAM is thrown and nothing is written.
    if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) out).write_value(val, id());
  }
}
