/*
 * Marshals ExportServiceResponse as a CORBA value type. read and write accept only the CORBA 2.3
 * portable streams, because only those streams offer read_value and write_value keyed by the
 * repository id from id(). insert and extract keep the value in an Any under the type code from
 * type(). That type code is built once from two members whose type codes come from the binary and
 * XML response helpers.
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

public final class ExportServiceResponseHelper {

  /**
   * Cached value type code, set on the first type() call and reused afterwards.
   */
  private static TypeCode typeCode_;

  public static void insert(Any any, ExportServiceResponse val) {
    any.insert_Value(val, type());
  }

  public static ExportServiceResponse extract(Any any) {
    if (any.type().equivalent(type())) {
      Serializable value = any.extract_Value();
      // A matching type code is not enough: a value of any other class also falls through to
      // BAD_OPERATION.
      if (value instanceof ExportServiceResponse) {
        return (ExportServiceResponse)value;
      }
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type() {
    if (typeCode_ == null) {
      ORB orb = ORB.init();
      // Members are listed in the order ExportServiceResponse._write marshals its fields:
      // binaryData first, then metaData.
      ValueMember[] members = new ValueMember[2];
      members[0] = new ValueMember();
      members[0].name = "binaryData";
      TypeCode typeCode0 = BinaryServiceResponseHelper.type();
      members[0].type = typeCode0;
      // Access 0 is CORBA's private-member flag.
      members[0].access = (short)0;
      members[1] = new ValueMember();
      members[1].name = "metaData";
      TypeCode typeCode1 = XMLServiceResponseHelper.type();
      members[1].type = typeCode1;
      members[1].access = (short)0;
      // Modifier 0 and a null concrete base declare a plain value type with no base type.
      typeCode_ = orb.create_value_tc(id(), "ExportServiceResponse", (short)0, null, members);
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/ExportServiceResponse:1.0";
  }

  public static ExportServiceResponse read(InputStream in) {
    // Streams without the 2.3 value methods are refused with BAD_PARAM before the cast is tried.
    if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
      throw new BAD_PARAM();
    }
    // If the stream decodes a value of another class, this cast fails with ClassCastException.
    return (ExportServiceResponse)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
  }

  public static void write(OutputStream out, ExportServiceResponse val) {
    // The same 2.3 stream check as read; a plain output stream raises BAD_PARAM and nothing is
    // written.
    if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
  }
}
