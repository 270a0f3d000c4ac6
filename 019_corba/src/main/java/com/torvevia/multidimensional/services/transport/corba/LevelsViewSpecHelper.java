/*
 * Marshals LevelsViewSpec values and puts them into or takes them out of Any containers. The value
 * type code has no members and is cached in a static field on the first call to type(). insert,
 * extract, read and write all go through the CORBA value-type machinery with this repository id,
 * so only the type's identity goes on the wire, not any fields.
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

public final class LevelsViewSpecHelper {
  /**
   * Null until type() first runs, then shared by insert, extract and LevelsViewSpecHolder.
   */
  private static TypeCode typeCode_;

  public LevelsViewSpecHelper() {
  }

  public static void insert(Any any, LevelsViewSpec val) {
    any.insert_Value(val, type());
  }

  public static LevelsViewSpec extract(Any any) {
    // Fails with BAD_OPERATION on a type code mismatch, and also when the stored value is not a
    // LevelsViewSpec.
    if (any.type().equivalent(type())) {
      Serializable value = any.extract_Value();
      if ((value instanceof LevelsViewSpec)) {
        return (LevelsViewSpec) value;
      }
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type() {
    if (typeCode_ == null) {
      ORB orb = ORB.init();

      // A zero-length member array matches the empty _read and _write in LevelsViewSpec.
      ValueMember[] members = new ValueMember[0];

      typeCode_ = orb.create_value_tc(id(), "LevelsViewSpec", (short) 0, null, members);
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/LevelsViewSpec:1.0";
  }

  public static LevelsViewSpec read(InputStream in) {
    // Rejects streams that lack CORBA 2.3 value support with BAD_PARAM, and the same check guards
    // write().
    if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
      throw new BAD_PARAM();
    }
    return (LevelsViewSpec) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) in).read_value(id());
  }

  public static void write(OutputStream out, LevelsViewSpec val) {
    if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) out).write_value(val, id());
  }
}
