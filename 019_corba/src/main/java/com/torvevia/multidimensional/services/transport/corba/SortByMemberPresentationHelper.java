/*
 * Provides the type code, repository id, Any handling and stream marshalling for
 * SortByMemberPresentation. The type code is assembled once in type() and then cached. It embeds
 * the type code from MemberDisplayOptionEnumHelper, so that helper is called during the first
 * build.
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

public final class SortByMemberPresentationHelper
{

  public static void insert(Any a, SortByMemberPresentation that)
  {
    a.insert_Value(that, SortByMemberPresentationHelper.type());
  }

  /**
   * Throws BAD_OPERATION unless the Any's type code is equivalent to this one and the held object
   * is a SortByMemberPresentation.
   */
  public static SortByMemberPresentation extract(Any a)
  {
    if (!a.type().equivalent(SortByMemberPresentationHelper.type()))
    {
      throw new BAD_OPERATION();
    }
    Serializable s = a.extract_Value();
    if (s instanceof SortByMemberPresentation)
    {
      return (SortByMemberPresentation) s;
    }
    throw new BAD_OPERATION();
  }

  private static TypeCode typeCode;

  /**
   * Declares three private members (access 0) in wire order: the wide-string hierarchy name, the
   * boolean direction, and the presentation enum, whose type code comes from its own helper.
   * Modifier 0 yields a concrete value type with no base. A field added to
   * SortByMemberPresentation must be added here in the same position.
   */
  public static TypeCode type()
  {
    if (SortByMemberPresentationHelper.typeCode == null)
    {
      ORB orb = ORB.init();
      ValueMember[] ms = new ValueMember[3];
      ms[0] = new ValueMember();
      ms[0].name = "hierarchyUniqueName";
      ms[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
      ms[0].access = 0;
      ms[1] = new ValueMember();
      ms[1].name = "isAscending";
      ms[1].type = orb.get_primitive_tc(TCKind.tk_boolean);
      ms[1].access = 0;
      ms[2] = new ValueMember();
      ms[2].name = "presentation";
      ms[2].type = com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnumHelper.type();
      ms[2].access = 0;
      SortByMemberPresentationHelper.typeCode = orb.create_value_tc(
        id(),
        "SortByMemberPresentation",
        (short) 0,
        null,
        ms
      );
    }
    return SortByMemberPresentationHelper.typeCode;
  }

  public static String id()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/SortByMemberPresentation:1.0";
  }

  /**
   * Rejects any stream that is not a CORBA 2.3 portable stream with BAD_PARAM, since read_value
   * taking a repository id exists only there. The result is cast, so a value of another class
   * would throw ClassCastException.
   */
  public static SortByMemberPresentation read(InputStream istream)
  {
    if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
    {
      throw new BAD_PARAM();
    }
    return (SortByMemberPresentation) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(SortByMemberPresentationHelper.id());
  }

  public static void write(OutputStream ostream, SortByMemberPresentation value)
  {
    if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
    {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(value, SortByMemberPresentationHelper.id());
  }

}
