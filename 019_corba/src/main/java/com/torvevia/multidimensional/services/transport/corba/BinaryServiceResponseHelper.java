/*
 * Converts BinaryServiceResponse values to and from their CORBA form. type() builds and caches the
 * TypeCode that describes the value type, and insert and extract pair that TypeCode with values
 * held in an Any. read and write move values over CORBA 2.3 streams under the repository id from
 * id(), so both sides must use this same id string.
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

/**
 * Helper class for : BinaryServiceResponse
 * 
 */
public final class BinaryServiceResponseHelper {
  /**
   * Stores val with the cached TypeCode, so a later extract through this helper sees an equivalent
   * type.
   */
  public static void insert(Any any, com.torvevia.multidimensional.services.transport.corba.BinaryServiceResponse val) {
    any.insert_Value(val, type());
  }

  /**
   * Returns a value only when the Any's TypeCode is equivalent to type() and the held object is a
   * BinaryServiceResponse; a different type or a held null reaches BAD_OPERATION.
   */
  public static com.torvevia.multidimensional.services.transport.corba.BinaryServiceResponse extract(Any any) {
    if (any.type().equivalent(type())) {
      java.io.Serializable _ob_v = any.extract_Value();
      if (_ob_v instanceof com.torvevia.multidimensional.services.transport.corba.BinaryServiceResponse) {
        return (com.torvevia.multidimensional.services.transport.corba.BinaryServiceResponse) _ob_v;
      }
    }
    throw new BAD_OPERATION();
  }

  /**
   * Null until the first type() call fills it; later calls reuse the same TypeCode.
   */
  private static TypeCode typeCode_ = null;

  public static TypeCode type() {
    if (typeCode_ == null) {
      ORB orb = ORB.init();
      ValueMember[] _members = new ValueMember[1];
      _members[0] = new ValueMember();
      _members[0].name = "binaryData";
      _members[0].type = ByteArrayHelper.type();
      _members[0].access = 0;
      // One private member (access 0) named binaryData, typed by ByteArrayHelper; modifier 0 and a
      // null base describe a plain, non-abstract value type.
      typeCode_ = orb.create_value_tc(id(), "BinaryServiceResponse", (short) 0, null, _members);
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/BinaryServiceResponse:1.0";
  }

  /**
   * Value types need read_value from a CORBA 2.3 stream, so any other stream gets BAD_PARAM before
   * anything is read.
   */
  public static com.torvevia.multidimensional.services.transport.corba.BinaryServiceResponse read(InputStream in) {
    if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
      throw new BAD_PARAM();

    return (com.torvevia.multidimensional.services.transport.corba.BinaryServiceResponse) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) in)
        .read_value(id());
  }

  /**
   * Mirrors read: a stream without write_value gets BAD_PARAM, and otherwise val is written under
   * id().
   */
  public static void write(OutputStream out, com.torvevia.multidimensional.services.transport.corba.BinaryServiceResponse val) {
    if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
      throw new BAD_PARAM();

    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) out).write_value(val, id());
  }
}
