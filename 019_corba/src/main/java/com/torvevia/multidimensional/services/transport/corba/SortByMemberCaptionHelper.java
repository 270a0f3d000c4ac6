/*
 * Supplies the type code, repository id and marshalling for SortByMemberCaption. type() builds the
 * type code once and caches it in a static field. insert, extract, read and write all key on that
 * type code or on id().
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

public final class SortByMemberCaptionHelper
{

  public static void insert(Any a, SortByMemberCaption that)
  {
    a.insert_Value(that, SortByMemberCaptionHelper.type());
  }

  /**
   * Returns the value only when the Any's type code is equivalent to this type's and the held
   * object is a SortByMemberCaption. A mismatch at either check throws BAD_OPERATION.
   */
  public static SortByMemberCaption extract(Any a)
  {
    if (!a.type().equivalent(SortByMemberCaptionHelper.type()))
    {
      throw new BAD_OPERATION();
    }
    Serializable s = a.extract_Value();
    if (s instanceof SortByMemberCaption)
    {
      return (SortByMemberCaption) s;
    }
    throw new BAD_OPERATION();
  }

  private static TypeCode typeCode;

  /**
   * Builds the type code on the first call and returns the cached one after that. The members are
   * listed in the order SortByMemberCaption writes them, a wide string and then a boolean. Access
   * 0 is the private-member flag, and type modifier 0 marks a concrete value type with no base.
   */
  public static TypeCode type()
  {
    if (SortByMemberCaptionHelper.typeCode == null)
    {
      ORB orb = ORB.init();
      ValueMember[] ms = new ValueMember[2];
      ms[0] = new ValueMember();
      ms[0].name = "hierarchyUniqueName";
      ms[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
      ms[0].access = 0;
      ms[1] = new ValueMember();
      ms[1].name = "isAscending";
      ms[1].type = orb.get_primitive_tc(TCKind.tk_boolean);
      ms[1].access = 0;
      SortByMemberCaptionHelper.typeCode = orb.create_value_tc(
        id(),
        "SortByMemberCaption",
        (short) 0,
        null,
        ms
      );
    }
    return SortByMemberCaptionHelper.typeCode;
  }

  public static String id()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/SortByMemberCaption:1.0";
  }

  /**
   * Only a CORBA 2.3 stream offers read_value with a repository id, so any other stream is
   * rejected with BAD_PARAM before the cast.
   */
  public static SortByMemberCaption read(InputStream istream)
  {
    if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
    {
      throw new BAD_PARAM();
    }
    return (SortByMemberCaption) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(SortByMemberCaptionHelper.id());
  }

  public static void write(OutputStream ostream, SortByMemberCaption value)
  {
    if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
    {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(value, SortByMemberCaptionHelper.id());
  }

}
