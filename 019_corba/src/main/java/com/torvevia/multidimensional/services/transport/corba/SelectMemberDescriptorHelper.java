/*
 * Marshals SelectMemberDescriptor values. It builds and caches a value type code that describes
 * the three state fields, checks and unpacks Any contents, and sends values through CORBA 2.3
 * streams by repository id. read and write rely on the stream's value machinery, which in turn
 * calls the descriptor's own _read and _write.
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

public final class SelectMemberDescriptorHelper {
  private static TypeCode typeCode_;

  public static void insert(Any any, SelectMemberDescriptor val) {
    any.insert_Value(val, type());
  }

  /**
   * Both checks must pass: the Any's type code must be equivalent to this type, and the extracted
   * object must be a SelectMemberDescriptor. Any other combination ends in BAD_OPERATION.
   */
  public static SelectMemberDescriptor extract(Any any) {
    if (any.type().equivalent(type())) {
      final Serializable s = any.extract_Value();
      if (s instanceof SelectMemberDescriptor) {
        return (SelectMemberDescriptor) s;
      }
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type() {
    if (typeCode_ == null) {
      final ORB orb = ORB.init();
      // There are three members, listed in the order that _read and _write use: two booleans, then
      // a wide string. Access 0 is CORBA's PRIVATE_MEMBER.
      final ValueMember[] members = new ValueMember[3];
      members[0] = new ValueMember();
      members[0].name = "unselect";
      members[0].type = orb.get_primitive_tc(TCKind.tk_boolean);
      members[0].access = 0;
      members[1] = new ValueMember();
      members[1].name = "identifyByInputString";
      members[1].type = orb.get_primitive_tc(TCKind.tk_boolean);
      members[1].access = 0;
      members[2] = new ValueMember();
      members[2].name = "identifier";
      members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
      members[2].access = 0;
      // Modifier 0 is VM_NONE, meaning an ordinary value type, and the null base type means it
      // declares no concrete base.
      typeCode_ = orb.create_value_tc(id(), "SelectMemberDescriptor", (short) 0, null, members);
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/SelectMemberDescriptor:1.0";
  }

  public static SelectMemberDescriptor read(InputStream is) {
    // read_value is only available on the CORBA 2.3 input stream, so any other stream is refused
    // with BAD_PARAM.
    if (!(is instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
      throw new BAD_PARAM();
    }
    return (SelectMemberDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) is)
        .read_value(id());
  }

  public static void write(OutputStream os, SelectMemberDescriptor val) {
    // For the same reason, write_value needs the CORBA 2.3 output stream; a plain stream raises
    // BAD_PARAM and nothing is written.
    if (!(os instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) os).write_value(val, id());
  }
}
