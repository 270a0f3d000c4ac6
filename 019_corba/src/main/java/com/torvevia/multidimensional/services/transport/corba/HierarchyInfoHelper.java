/*
 * Moves HierarchyInfo value objects across CORBA. read and write use a CORBA 2.3 stream's value
 * marshalling keyed by the repository id, and insert and extract carry the object in an Any as a
 * value. type describes the two wide-string members, listed caption then uniqueName, the order
 * HierarchyInfo reads and writes them.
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

public final class HierarchyInfoHelper
{
  private static String  _id = "IDL:com/torvevia/multidimensional/services/transport/corba/HierarchyInfo:1.0";

  public static void insert (Any a, com.torvevia.multidimensional.services.transport.corba.HierarchyInfo that)
  {
    // Keeps the value object in the Any with the value TypeCode rather than encoding it through
    // write.
    a.insert_Value (that, type ());
  }

  public static com.torvevia.multidimensional.services.transport.corba.HierarchyInfo extract (Any a)
  {
    if (a.type ().equivalent (type ()))
    {
      // An equivalent TypeCode alone is not enough; the extracted object must also be a
      // HierarchyInfo, or BAD_OPERATION follows.
      Serializable v = a.extract_Value ();
      if (v instanceof com.torvevia.multidimensional.services.transport.corba.HierarchyInfo)
        return (com.torvevia.multidimensional.services.transport.corba.HierarchyInfo)v;
    }
    throw new BAD_OPERATION ();
  }

  private static TypeCode __typeCode = null;
  public static TypeCode type ()
  {
    // Built once, on the first call, and reused afterwards.
    if (__typeCode == null)
    {
      ORB orb = ORB.init ();
      ValueMember[] members = new ValueMember[2];
      members[0] = new ValueMember ();
      members[0].name = "caption";
      members[0].type = orb.get_primitive_tc (TCKind.tk_wstring);
      // Access 0 declares the member private in the TypeCode.
      members[0].access = 0;
      members[1] = new ValueMember ();
      members[1].name = "uniqueName";
      members[1].type = orb.get_primitive_tc (TCKind.tk_wstring);
      members[1].access = 0;
      // No modifiers and a null concrete base make this a standalone value type.
      __typeCode = orb.create_value_tc (com.torvevia.multidimensional.services.transport.corba.HierarchyInfoHelper.id (), "HierarchyInfo", (short)0, null, members);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.torvevia.multidimensional.services.transport.corba.HierarchyInfo read (InputStream istream)
  {
    // Any stream lacking the CORBA 2.3 value API is rejected with BAD_PARAM.
    if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
      throw new BAD_PARAM ();
    return (com.torvevia.multidimensional.services.transport.corba.HierarchyInfo)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value (id ());
  }

  public static void write (OutputStream ostream, com.torvevia.multidimensional.services.transport.corba.HierarchyInfo value)
  {
    // Writing has the same CORBA 2.3 requirement as read.
    if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
      throw new BAD_PARAM ();
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value (value, id ());
  }

}
