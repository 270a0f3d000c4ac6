/*
 * Provides static CORBA support for SelectBetweenMembersDescriptor. type() builds and caches a
 * value TypeCode with four members, insert and extract move the value through Any containers, and
 * read and write pass it through CORBA 2.3 streams under the id() repository id. Every other
 * method relies on type() or id(), so changing the type's name or fields means updating both.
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

public final class SelectBetweenMembersDescriptorHelper
{
  /**
   * Stays null until the first type() call builds it.
   */
  private static TypeCode typeCode_;

  public static void insert(Any a, SelectBetweenMembersDescriptor that)
  {
    a.insert_Value(that, type());
  }

  public static SelectBetweenMembersDescriptor extract(Any a)
  {
    // A mismatched type code, or an extracted object of another class, ends in BAD_OPERATION
    // rather than a cast error.
    if (a.type().equivalent(type()))
    {
      Serializable r = a.extract_Value();
      if (r instanceof SelectBetweenMembersDescriptor)
        return (SelectBetweenMembersDescriptor) r;
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    if (typeCode_ == null)
    {
      ORB orb = ORB.init();
      // Four members in the order the descriptor writes its fields: two longs, a boolean, then a
      // wide string.
      ValueMember[] members = new ValueMember[4];
      members[0] = new ValueMember();
      members[0].name = "startIndex";
      members[0].type = orb.get_primitive_tc(TCKind.tk_long);
      members[0].access = 0;
      members[1] = new ValueMember();
      members[1].name = "endIndex";
      members[1].type = orb.get_primitive_tc(TCKind.tk_long);
      members[1].access = 0;
      members[2] = new ValueMember();
      members[2].name = "isSelect";
      members[2].type = orb.get_primitive_tc(TCKind.tk_boolean);
      members[2].access = 0;
      members[3] = new ValueMember();
      members[3].name = "searchTerm";
      members[3].type = orb.get_primitive_tc(TCKind.tk_wstring);
      members[3].access = 0;
      // Modifier 0 with a null concrete base declares a plain value type with no base.
      typeCode_ = orb.create_value_tc(
        id(), "SelectBetweenMembersDescriptor", (short) 0, null, members);
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/SelectBetweenMembersDescriptor:1.0";
  }

  public static SelectBetweenMembersDescriptor read(InputStream istream)
  {
    // Plain portable streams lack read_value, so anything but a CORBA_2_3 stream is refused with
    // BAD_PARAM.
    if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
      throw new BAD_PARAM();
    return (SelectBetweenMembersDescriptor)
      ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(id());
  }

  public static void write(OutputStream ostream,
                           SelectBetweenMembersDescriptor that)
  {
    // Mirrors read: only a CORBA_2_3 stream can write a value type here.
    if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
      throw new BAD_PARAM();
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(that, id());
  }

}
