/*
 * Marshals SelectRangeMembersRule values. It builds and caches a value type code that lists the
 * rule's five fields, validates and unpacks Any contents, and sends rules through CORBA 2.3
 * streams by repository id. The type code nests the enum type code from
 * SelectRangeMembersTypeEnumHelper.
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

public final class SelectRangeMembersRuleHelper {
  private static TypeCode typeCode_;

  public static void insert(Any any, SelectRangeMembersRule val) {
    any.insert_Value(val, type());
  }

  /**
   * Both the type-code equivalence check and the instanceof check must pass; a mismatch in either
   * raises BAD_OPERATION.
   */
  public static SelectRangeMembersRule extract(Any any) {
    if (any.type().equivalent(type())) {
      final Serializable s = any.extract_Value();
      if (s instanceof SelectRangeMembersRule) {
        return (SelectRangeMembersRule) s;
      }
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type() {
    if (typeCode_ == null) {
      final ORB orb = ORB.init();
      // There are five members, in the same order that SelectRangeMembersRule._read and _write
      // use. Reordering them here without changing those methods would describe a layout that the
      // streams do not produce.
      final ValueMember[] members = new ValueMember[5];
      members[0] = new ValueMember();
      members[0].name = "include";
      members[0].type = orb.get_primitive_tc(TCKind.tk_boolean);
      members[0].access = 0;
      members[1] = new ValueMember();
      members[1].name = "type";
      // The enum's type code is taken from its helper rather than a primitive kind, because it is
      // a user-defined type.
      members[1].type = SelectRangeMembersTypeEnumHelper.type();
      members[1].access = 0;
      members[2] = new ValueMember();
      members[2].name = "first";
      members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
      members[2].access = 0;
      members[3] = new ValueMember();
      members[3].name = "hierarchyUniqueName";
      members[3].type = orb.get_primitive_tc(TCKind.tk_wstring);
      members[3].access = 0;
      members[4] = new ValueMember();
      members[4].name = "last";
      members[4].type = orb.get_primitive_tc(TCKind.tk_wstring);
      members[4].access = 0;
      // Modifier 0 is VM_NONE, the base type is null, and every member has access 0, which is
      // CORBA's PRIVATE_MEMBER.
      typeCode_ = orb.create_value_tc(id(), "SelectRangeMembersRule", (short) 0, null, members);
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/SelectRangeMembersRule:1.0";
  }

  public static SelectRangeMembersRule read(InputStream is) {
    // Only the CORBA 2.3 input stream supports read_value, so other streams are rejected with
    // BAD_PARAM.
    if (!(is instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
      throw new BAD_PARAM();
    }
    return (SelectRangeMembersRule) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) is)
        .read_value(id());
  }

  public static void write(OutputStream os, SelectRangeMembersRule val) {
    // write_value needs the CORBA 2.3 output stream, so a plain stream raises BAD_PARAM.
    if (!(os instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) os).write_value(val, id());
  }
}
