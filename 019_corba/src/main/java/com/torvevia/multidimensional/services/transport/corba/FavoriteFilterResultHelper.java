/*
 * Marshals FavoriteFilterResult as a CORBA value type. read and write require the CORBA 2.3
 * portable streams and delegate to their value methods under the repository id from id(). insert
 * and extract store and retrieve the value in an Any using the type code from type(). That type
 * code is built once from a wide-string member and a string-array member.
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

public final class FavoriteFilterResultHelper {

  /**
   * Cached value type code, created on the first type() call and returned as is after that.
   */
  private static TypeCode typeCode_;

  public static void insert(Any any, FavoriteFilterResult val) {
    any.insert_Value(val, type());
  }

  public static FavoriteFilterResult extract(Any any) {
    if (any.type().equivalent(type())) {
      Serializable value = any.extract_Value();
      // Even when the type codes are equivalent, a value that is not a FavoriteFilterResult ends
      // in BAD_OPERATION.
      if (value instanceof FavoriteFilterResult) {
        return (FavoriteFilterResult)value;
      }
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type() {
    if (typeCode_ == null) {
      ORB orb = ORB.init();
      // Member order must match FavoriteFilterResult._write: serializedFavoriteFilter first, then
      // removedMembers.
      ValueMember[] members = new ValueMember[2];
      members[0] = new ValueMember();
      members[0].name = "serializedFavoriteFilter";
      // Wide-string primitive type code, matching the read_wstring and write_wstring calls in
      // FavoriteFilterResult.
      TypeCode typeCode0 = orb.get_primitive_tc(TCKind.tk_wstring);
      members[0].type = typeCode0;
      members[0].access = (short)0;
      members[1] = new ValueMember();
      members[1].name = "removedMembers";
      TypeCode typeCode1 = StringArrayHelper.type();
      members[1].type = typeCode1;
      // Access 0 marks the member as private in the type code.
      members[1].access = (short)0;
      // Modifier 0 with no concrete base gives a plain value type.
      typeCode_ = orb.create_value_tc(id(), "FavoriteFilterResult", (short)0, null, members);
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/FavoriteFilterResult:1.0";
  }

  public static FavoriteFilterResult read(InputStream in) {
    // Only a 2.3 input stream has read_value by id; any other stream raises BAD_PARAM.
    if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
      throw new BAD_PARAM();
    }
    // A decoded value of another class would fail this cast with ClassCastException.
    return (FavoriteFilterResult)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
  }

  public static void write(OutputStream out, FavoriteFilterResult val) {
    // A plain output stream is rejected with BAD_PARAM before anything is written.
    if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
  }
}
