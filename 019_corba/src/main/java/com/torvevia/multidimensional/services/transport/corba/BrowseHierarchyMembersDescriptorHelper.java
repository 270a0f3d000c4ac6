/*
 * Converts BrowseHierarchyMembersDescriptor values to and from their CORBA form. type() builds and
 * caches a TypeCode listing three boolean members, and insert and extract use it with an Any. read
 * and write pass values through CORBA 2.3 streams under the repository id from id().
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
 * Helper class for : BrowseHierarchyMembersDescriptor
 * 
 */
public final class BrowseHierarchyMembersDescriptorHelper {
  /**
   * Stores val with this helper's TypeCode, so extract through the same helper finds an equivalent
   * type.
   */
  public static void insert(Any any, com.torvevia.multidimensional.services.transport.corba.BrowseHierarchyMembersDescriptor val) {
    any.insert_Value(val, type());
  }

  /**
   * Returns the held value only when the TypeCode is equivalent and the object is a
   * BrowseHierarchyMembersDescriptor; in every other case, including a null value, it throws
   * BAD_OPERATION.
   */
  public static com.torvevia.multidimensional.services.transport.corba.BrowseHierarchyMembersDescriptor extract(Any any) {
    if (any.type().equivalent(type())) {
      java.io.Serializable _ob_v = any.extract_Value();
      if (_ob_v instanceof com.torvevia.multidimensional.services.transport.corba.BrowseHierarchyMembersDescriptor) {
        return (com.torvevia.multidimensional.services.transport.corba.BrowseHierarchyMembersDescriptor) _ob_v;
      }
    }
    throw new BAD_OPERATION();
  }

  /**
   * Filled by the first type() call and reused afterwards.
   */
  private static TypeCode typeCode_ = null;

  public static TypeCode type() {
    if (typeCode_ == null) {
      ORB orb = ORB.init();
      // Members are listed in the same order the value class reads and writes its fields:
      // isBiStateSelection, shareSelectionManager, preSelectMembers.
      ValueMember[] _members = new ValueMember[3];
      _members[0] = new ValueMember();
      _members[0].name = "isBiStateSelection";
      _members[0].type = orb.get_primitive_tc(TCKind.tk_boolean);
      _members[0].access = 0;
      _members[1] = new ValueMember();
      _members[1].name = "shareSelectionManager";
      _members[1].type = orb.get_primitive_tc(TCKind.tk_boolean);
      _members[1].access = 0;
      _members[2] = new ValueMember();
      _members[2].name = "preSelectMembers";
      _members[2].type = orb.get_primitive_tc(TCKind.tk_boolean);
      _members[2].access = 0;
      // Modifier 0 and a null concrete base give a plain value type; each member has access 0,
      // meaning private.
      typeCode_ = orb.create_value_tc(id(), "BrowseHierarchyMembersDescriptor", (short) 0, null, _members);
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/BrowseHierarchyMembersDescriptor:1.0";
  }

  /**
   * read_value exists only on CORBA 2.3 streams, so any other input stream gets BAD_PARAM.
   */
  public static com.torvevia.multidimensional.services.transport.corba.BrowseHierarchyMembersDescriptor read(InputStream in) {
    if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
      throw new BAD_PARAM();

    return (com.torvevia.multidimensional.services.transport.corba.BrowseHierarchyMembersDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) in)
        .read_value(id());
  }

  /**
   * Applies the same stream check as read, then writes val under id().
   */
  public static void write(OutputStream out, com.torvevia.multidimensional.services.transport.corba.BrowseHierarchyMembersDescriptor val) {
    if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
      throw new BAD_PARAM();

    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) out).write_value(val, id());
  }
}
