/*
 * Marshals SelectDescriptor values by repository id. It builds the value type code once and caches
 * it, moves values into and out of an Any, and reads or writes them on CORBA 2.3 streams. The type
 * code lists no members and uses modifier 2, which CORBA defines as VM_ABSTRACT, so encoded state
 * comes from the concrete descriptor types.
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

public final class SelectDescriptorHelper {
  private static TypeCode typeCode_;

  public static void insert(Any any, SelectDescriptor val) {
    any.insert_Value(val, type());
  }

  /**
   * Returns a value only when the Any's type code is equivalent to type() and the stored object is
   * a SelectDescriptor. Every other case, including a matching type code that holds some other
   * class, raises BAD_OPERATION.
   */
  public static SelectDescriptor extract(Any any) {
    if (any.type().equivalent(type())) {
      final Serializable s = any.extract_Value();
      if (s instanceof SelectDescriptor) {
        return (SelectDescriptor) s;
      }
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type() {
    // The type code is built on the first call and the same instance is returned after that.
    if (typeCode_ == null) {
      final ORB orb = ORB.init();
      final ValueMember[] members = new ValueMember[0];
      typeCode_ = orb.create_value_tc(id(), "SelectDescriptor", (short) 2, null, members);
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/SelectDescriptor:1.0";
  }

  public static SelectDescriptor read(InputStream is) {
    // Only the CORBA 2.3 stream provides read_value for value types, so any older stream is
    // rejected with BAD_PARAM before anything is consumed.
    if (!(is instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
      throw new BAD_PARAM();
    }
    return (SelectDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) is)
        .read_value(id());
  }

  public static void write(OutputStream os, SelectDescriptor val) {
    // The check mirrors read: write_value exists only on the CORBA 2.3 stream, so a plain stream
    // gets BAD_PARAM and nothing is written.
    if (!(os instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) os).write_value(val, id());
  }
}
