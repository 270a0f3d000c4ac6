/*
 * Converts the BrowseMembersDescriptor interface type to and from its CORBA form. Its cached
 * TypeCode marks an abstract value type with no state, while read and write use this interface's
 * repository id. Any object implementing the interface can be passed to insert and write, and read
 * returns whatever value the ORB unmarshals for that id.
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
 * Helper class for : BrowseMembersDescriptor
 * 
 */
public final class BrowseMembersDescriptorHelper {
  /**
   * The Any is tagged with the abstract TypeCode from type(), not with the TypeCode of val's
   * concrete class.
   */
  public static void insert(Any any, com.torvevia.multidimensional.services.transport.corba.BrowseMembersDescriptor val) {
    any.insert_Value(val, type());
  }

  /**
   * An Any filled by a concrete descriptor's helper carries a different repository id, so
   * equivalence fails here and BAD_OPERATION is thrown; only an Any filled by this helper's insert
   * can pass.
   */
  public static com.torvevia.multidimensional.services.transport.corba.BrowseMembersDescriptor extract(Any any) {
    if (any.type().equivalent(type())) {
      java.io.Serializable _ob_v = any.extract_Value();
      if (_ob_v instanceof com.torvevia.multidimensional.services.transport.corba.BrowseMembersDescriptor) {
        return (com.torvevia.multidimensional.services.transport.corba.BrowseMembersDescriptor) _ob_v;
      }
    }
    throw new BAD_OPERATION();
  }

  /**
   * Null until the first type() call builds it; later calls reuse it.
   */
  private static TypeCode typeCode_ = null;

  public static TypeCode type() {
    if (typeCode_ == null) {
      ORB orb = ORB.init();
      ValueMember[] _members = new ValueMember[0];
      // Modifier 2 marks an abstract value type, and the empty member array matches the interface
      // having no fields.
      typeCode_ = orb.create_value_tc(id(), "BrowseMembersDescriptor", (short) 2, null, _members);
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/BrowseMembersDescriptor:1.0";
  }

  /**
   * Only CORBA 2.3 streams can read value types, so any other stream gets BAD_PARAM.
   */
  public static com.torvevia.multidimensional.services.transport.corba.BrowseMembersDescriptor read(InputStream in) {
    if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
      throw new BAD_PARAM();

    return (com.torvevia.multidimensional.services.transport.corba.BrowseMembersDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) in)
        .read_value(id());
  }

  /**
   * Same stream check as read; val is then written under this interface's repository id.
   */
  public static void write(OutputStream out, com.torvevia.multidimensional.services.transport.corba.BrowseMembersDescriptor val) {
    if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
      throw new BAD_PARAM();

    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) out).write_value(val, id());
  }
}
