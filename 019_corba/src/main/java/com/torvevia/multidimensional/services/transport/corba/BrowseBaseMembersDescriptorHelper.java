/*
 * Converts BrowseBaseMembersDescriptor values to and from their CORBA form. type() builds and
 * caches a TypeCode describing one boolean member, and insert and extract use it to place values
 * in an Any and take them out. read and write pass values through CORBA 2.3 streams under the
 * repository id from id(), which the value class also returns as its truncatable id.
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
 * Helper class for : BrowseBaseMembersDescriptor
 * 
 */
public final class BrowseBaseMembersDescriptorHelper {
  /**
   * Pairs val with this helper's TypeCode, so extract through the same helper accepts the Any.
   */
  public static void insert(Any any, com.torvevia.multidimensional.services.transport.corba.BrowseBaseMembersDescriptor val) {
    any.insert_Value(val, type());
  }

  /**
   * Two checks must both pass: TypeCode equivalence and the instanceof test. An Any holding
   * another type, or holding null, throws BAD_OPERATION.
   */
  public static com.torvevia.multidimensional.services.transport.corba.BrowseBaseMembersDescriptor extract(Any any) {
    if (any.type().equivalent(type())) {
      java.io.Serializable _ob_v = any.extract_Value();
      if (_ob_v instanceof com.torvevia.multidimensional.services.transport.corba.BrowseBaseMembersDescriptor) {
        return (com.torvevia.multidimensional.services.transport.corba.BrowseBaseMembersDescriptor) _ob_v;
      }
    }
    throw new BAD_OPERATION();
  }

  /**
   * Cache for type(); null means the TypeCode has not been built yet.
   */
  private static TypeCode typeCode_ = null;

  public static TypeCode type() {
    if (typeCode_ == null) {
      ORB orb = ORB.init();
      ValueMember[] _members = new ValueMember[1];
      _members[0] = new ValueMember();
      _members[0].name = "isBiStateSelection";
      // The member is a primitive boolean, matching the single read_boolean and write_boolean in
      // the value class.
      _members[0].type = orb.get_primitive_tc(TCKind.tk_boolean);
      _members[0].access = 0;
      // Modifier 0 with a null concrete base declares a plain value type with no base type.
      typeCode_ = orb.create_value_tc(id(), "BrowseBaseMembersDescriptor", (short) 0, null, _members);
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/BrowseBaseMembersDescriptor:1.0";
  }

  /**
   * Rejects streams that are not CORBA 2.3 with BAD_PARAM, because only those offer read_value.
   */
  public static com.torvevia.multidimensional.services.transport.corba.BrowseBaseMembersDescriptor read(InputStream in) {
    if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
      throw new BAD_PARAM();

    return (com.torvevia.multidimensional.services.transport.corba.BrowseBaseMembersDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) in)
        .read_value(id());
  }

  /**
   * Same stream check as read, then writes val tagged with id().
   */
  public static void write(OutputStream out, com.torvevia.multidimensional.services.transport.corba.BrowseBaseMembersDescriptor val) {
    if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
      throw new BAD_PARAM();

    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) out).write_value(val, id());
  }
}
