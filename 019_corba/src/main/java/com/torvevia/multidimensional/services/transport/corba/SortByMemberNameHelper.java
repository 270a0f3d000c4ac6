/*
 * Holds the type code and repository id of SortByMemberName and moves its values into and out of
 * Any containers and CORBA 2.3 streams. type() is built lazily and cached in a static field, and
 * the other methods check against it or against id().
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

public final class SortByMemberNameHelper
{

  public static void insert(Any a, SortByMemberName that)
  {
    a.insert_Value(that, SortByMemberNameHelper.type());
  }

  /**
   * Checks the Any's type code first, then the runtime class of the extracted object. A mismatch
   * at either step throws BAD_OPERATION.
   */
  public static SortByMemberName extract(Any a)
  {
    if (!a.type().equivalent(SortByMemberNameHelper.type()))
    {
      throw new BAD_OPERATION();
    }
    Serializable s = a.extract_Value();
    if (s instanceof SortByMemberName)
    {
      return (SortByMemberName) s;
    }
    throw new BAD_OPERATION();
  }

  private static TypeCode typeCode;

  /**
   * The two members are declared in the order SortByMemberName._write emits them, wide string then
   * boolean, each with access 0, the private-member flag. Modifier 0 gives a concrete value type
   * with no concrete base.
   */
  public static TypeCode type()
  {
    if (SortByMemberNameHelper.typeCode == null)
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
      SortByMemberNameHelper.typeCode = orb.create_value_tc(
        id(),
        "SortByMemberName",
        (short) 0,
        null,
        ms
      );
    }
    return SortByMemberNameHelper.typeCode;
  }

  public static String id()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/SortByMemberName:1.0";
  }

  public static SortByMemberName read(InputStream istream)
  {
    if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
    {
      throw new BAD_PARAM();
    }
    return (SortByMemberName) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(SortByMemberNameHelper.id());
  }

  /**
   * Like read, this requires a CORBA 2.3 stream, since write_value with a repository id exists
   * only there. Any other stream gets BAD_PARAM and nothing is written.
   */
  public static void write(OutputStream ostream, SortByMemberName value)
  {
    if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
    {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(value, SortByMemberNameHelper.id());
  }

}
