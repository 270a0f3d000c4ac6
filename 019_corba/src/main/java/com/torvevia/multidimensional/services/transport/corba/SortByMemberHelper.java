/*
 * Supplies the type code, repository id and marshalling for the SortByMember value type, which has
 * no state of its own. type() is built once and cached, and insert, extract, read and write key on
 * that type code or on id(), as the other sort helpers do.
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

public final class SortByMemberHelper
{

  public static void insert(Any a, SortByMember that)
  {
    a.insert_Value(that, SortByMemberHelper.type());
  }

  /**
   * Fails with BAD_OPERATION when the Any's type code is not equivalent to SortByMember's, or when
   * the held object does not implement SortByMember.
   */
  public static SortByMember extract(Any a)
  {
    if (!a.type().equivalent(SortByMemberHelper.type()))
    {
      throw new BAD_OPERATION();
    }
    Serializable s = a.extract_Value();
    if (s instanceof SortByMember)
    {
      return (SortByMember) s;
    }
    throw new BAD_OPERATION();
  }

  private static TypeCode typeCode;

  /**
   * The member array is empty because the type carries no fields. Type modifier 2 marks it as an
   * abstract value type, so what travels is a concrete value that implements it, such as
   * SortByMemberCaption.
   */
  public static TypeCode type()
  {
    if (SortByMemberHelper.typeCode == null)
    {
      ORB orb = ORB.init();
      ValueMember[] ms = new ValueMember[0];
      // abstract value type
      SortByMemberHelper.typeCode = orb.create_value_tc(
        id(),
        "SortByMember",
        (short) 2,
        null,
        ms
      );
    }
    return SortByMemberHelper.typeCode;
  }

  public static String id()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/SortByMember:1.0";
  }

  public static SortByMember read(InputStream istream)
  {
    if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
    {
      throw new BAD_PARAM();
    }
    return (SortByMember) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(SortByMemberHelper.id());
  }

  public static void write(OutputStream ostream, SortByMember value)
  {
    if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
    {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(value, SortByMemberHelper.id());
  }

}
