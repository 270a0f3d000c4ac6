/*
 * Converts BrowseLevelMembersDescriptor values to and from their CORBA form. type() builds and
 * caches a TypeCode with a boolean member and a wide-string member, and insert and extract use it
 * with an Any. read and write pass values through CORBA 2.3 streams under the repository id from
 * id().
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

/**
 * Helper class for : BrowseLevelMembersDescriptor
 * 
 */
public final class BrowseLevelMembersDescriptorHelper {
  /**
   * Pairs val with the cached TypeCode built by type().
   */
  public static void insert(Any any, com.torvevia.multidimensional.services.transport.corba.BrowseLevelMembersDescriptor val) {
    any.insert_Value(val, type());
  }

  /**
   * Succeeds only for an Any whose TypeCode is equivalent and whose held object is a
   * BrowseLevelMembersDescriptor; a mismatch or a held null throws BAD_OPERATION.
   */
  public static com.torvevia.multidimensional.services.transport.corba.BrowseLevelMembersDescriptor extract(Any any) {
    if (any.type().equivalent(type())) {
      java.io.Serializable _ob_v = any.extract_Value();
      if (_ob_v instanceof com.torvevia.multidimensional.services.transport.corba.BrowseLevelMembersDescriptor) {
        return (com.torvevia.multidimensional.services.transport.corba.BrowseLevelMembersDescriptor) _ob_v;
      }
    }
    throw new BAD_OPERATION();
  }

  /**
   * Built once by the first type() call; null means not built yet.
   */
  private static TypeCode typeCode_ = null;

  public static TypeCode type() {
    if (typeCode_ == null) {
      ORB orb = ORB.init();
      // Two members in wire order: isBiStateSelection as a boolean, then levelUniqueName as a wide
      // string.
      ValueMember[] _members = new ValueMember[2];
      _members[0] = new ValueMember();
      _members[0].name = "isBiStateSelection";
      _members[0].type = orb.get_primitive_tc(TCKind.tk_boolean);
      _members[0].access = 0;
      _members[1] = new ValueMember();
      _members[1].name = "levelUniqueName";
      _members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
      _members[1].access = 0;
      // Modifier 0 with a null base declares a plain value type with no base.
      typeCode_ = orb.create_value_tc(id(), "BrowseLevelMembersDescriptor", (short) 0, null, _members);
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/BrowseLevelMembersDescriptor:1.0";
  }

  /**
   * Rejects any stream that is not CORBA 2.3 with BAD_PARAM, since read_value is needed for value
   * types.
   */
  public static com.torvevia.multidimensional.services.transport.corba.BrowseLevelMembersDescriptor read(InputStream in) {
    if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
      throw new BAD_PARAM();

    return (com.torvevia.multidimensional.services.transport.corba.BrowseLevelMembersDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) in)
        .read_value(id());
  }

  /**
   * Same stream check as read, then writes val tagged with id().
   */
  public static void write(OutputStream out, com.torvevia.multidimensional.services.transport.corba.BrowseLevelMembersDescriptor val) {
    if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
      throw new BAD_PARAM();

    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) out).write_value(val, id());
  }
}
