/*
 * Marshals SelectRangeMembersDescriptor values. It caches a value type code that describes the
 * single rules array, validates and unpacks Any contents, and sends values through CORBA 2.3
 * streams by repository id. The type code nests the type from SelectRangeMembersRuleArrayHelper,
 * so building this type code also builds that one.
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

public final class SelectRangeMembersDescriptorHelper {
  private static TypeCode typeCode_;

  public static void insert(Any any, SelectRangeMembersDescriptor val) {
    any.insert_Value(val, type());
  }

  /**
   * Returns a value only when the Any's type code is equivalent and the stored object really is a
   * SelectRangeMembersDescriptor; otherwise it raises BAD_OPERATION.
   */
  public static SelectRangeMembersDescriptor extract(Any any) {
    if (any.type().equivalent(type())) {
      final Serializable s = any.extract_Value();
      if (s instanceof SelectRangeMembersDescriptor) {
        return (SelectRangeMembersDescriptor) s;
      }
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type() {
    if (typeCode_ == null) {
      final ORB orb = ORB.init();
      // One member, matching the single field that _read and _write handle.
      final ValueMember[] members = new ValueMember[1];
      members[0] = new ValueMember();
      members[0].name = "rules";
      // The member type comes from the array helper, so its element type carries into this type
      // code.
      members[0].type = SelectRangeMembersRuleArrayHelper.type();
      members[0].access = 0;
      // Modifier 0 is VM_NONE and there is no concrete base type. Access 0 on the member is
      // CORBA's PRIVATE_MEMBER.
      typeCode_ = orb.create_value_tc(id(), "SelectRangeMembersDescriptor", (short) 0, null, members);
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/SelectRangeMembersDescriptor:1.0";
  }

  public static SelectRangeMembersDescriptor read(InputStream is) {
    // Value types are read with read_value, which only the CORBA 2.3 input stream offers; other
    // streams get BAD_PARAM.
    if (!(is instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
      throw new BAD_PARAM();
    }
    return (SelectRangeMembersDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) is)
        .read_value(id());
  }

  public static void write(OutputStream os, SelectRangeMembersDescriptor val) {
    // write_value likewise needs the CORBA 2.3 output stream, or BAD_PARAM is raised before any
    // bytes are written.
    if (!(os instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) os).write_value(val, id());
  }
}
