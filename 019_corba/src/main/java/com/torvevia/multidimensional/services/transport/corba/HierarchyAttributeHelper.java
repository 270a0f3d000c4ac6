/*
 * Moves HierarchyAttribute value objects across CORBA. write and read hand them to a CORBA 2.3
 * stream's value marshalling under the repository id, and insert and extract place them in an Any
 * as values. type builds the value TypeCode, whose members follow the order HierarchyAttribute
 * itself reads and writes its fields.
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

public final class HierarchyAttributeHelper
{
  private static String  _id = "IDL:com/torvevia/multidimensional/services/transport/corba/HierarchyAttribute:1.0";

  public static void insert (Any a, com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute that)
  {
    // Stores the value object in the Any together with the value TypeCode, instead of encoding it
    // through write.
    a.insert_Value (that, type ());
  }

  public static com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute extract (Any a)
  {
    if (a.type ().equivalent (type ()))
    {
      Serializable v = a.extract_Value ();
      // Both checks must pass: the TypeCode must match and the extracted object must be of this
      // class; anything else ends in BAD_OPERATION.
      if (v instanceof com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute)
        return (com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute)v;
    }
    throw new BAD_OPERATION ();
  }

  private static TypeCode __typeCode = null;
  public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      ORB orb = ORB.init ();
      ValueMember[] members = new ValueMember[3];
      members[0] = new ValueMember ();
      members[0].name = "uniqueName";
      members[0].type = orb.get_primitive_tc (TCKind.tk_wstring);
      // Access 0 marks each member as private in the value TypeCode.
      members[0].access = 0;
      members[1] = new ValueMember ();
      members[1].name = "caption";
      members[1].type = orb.get_primitive_tc (TCKind.tk_wstring);
      members[1].access = 0;
      members[2] = new ValueMember ();
      members[2].name = "isSelected";
      members[2].type = orb.get_primitive_tc (TCKind.tk_boolean);
      members[2].access = 0;
      // Modifier 0 and a null concrete base describe a plain value type with no base value.
      __typeCode = orb.create_value_tc (com.torvevia.multidimensional.services.transport.corba.HierarchyAttributeHelper.id (), "HierarchyAttribute", (short)0, null, members);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute read (InputStream istream)
  {
    // Value types need the CORBA 2.3 stream API; an older stream is rejected with BAD_PARAM before
    // any bytes are consumed.
    if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
      throw new BAD_PARAM ();
    // Passes the repository id so the stream knows which value type to unmarshal, then casts the
    // result back to HierarchyAttribute.
    return (com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value (id ());
  }

  public static void write (OutputStream ostream, com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute value)
  {
    if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
      throw new BAD_PARAM ();
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value (value, id ());
  }

}
