/*
 * Converts LevelDescriptor values to and from CORBA streams and Any containers, using a value type
 * code with four members: two wide strings, a long and a boolean. type() builds that type code and
 * keeps it in a static field, and insert, extract and LevelDescriptorHolder all reuse it. read and
 * write hand the value to the CORBA 2.3 value-type stream calls, keyed by the repository id from
 * id().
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

public final class LevelDescriptorHelper {
  /**
   * Cached type code, null until type() first runs and then reused by every later call.
   */
  private static TypeCode typeCode_;
  
  public LevelDescriptorHelper() {}
  
  public static void insert(Any any, LevelDescriptor val)
  {
    any.insert_Value(val, type());
  }
  
  public static LevelDescriptor extract(Any any)
  {
    // BAD_OPERATION is thrown in two cases: when the Any holds a different type, and when the type
    // codes match but the extracted object is not a LevelDescriptor.
    if (any.type().equivalent(type()))
    {
      Serializable value = any.extract_Value();
      if ((value instanceof LevelDescriptor)) {
        return (LevelDescriptor)value;
      }
    }
    throw new BAD_OPERATION();
  }
  
  public static TypeCode type()
  {
    if (typeCode_ == null)
    {
      ORB orb = ORB.init();
      
      // The array order gives the member layout: levelUniqueName and caption as wide strings,
      // levelNum as a 32-bit CORBA long, and isVisible as a boolean. Access 0 is PRIVATE_MEMBER
      // for every member.
      ValueMember[] members = new ValueMember[4];
      
      members[0] = new ValueMember();
      members[0].name = "levelUniqueName";
      members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
      members[0].access = 0;
      members[1] = new ValueMember();
      members[1].name = "caption";
      members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
      members[1].access = 0;
      members[2] = new ValueMember();
      members[2].name = "levelNum";
      members[2].type = orb.get_primitive_tc(TCKind.tk_long);
      members[2].access = 0;
      members[3] = new ValueMember();
      members[3].name = "isVisible";
      members[3].type = orb.get_primitive_tc(TCKind.tk_boolean);
      members[3].access = 0;
      
      // Modifier 0 is VM_NONE, and the null concrete base means this value type has no base value
      // type.
      typeCode_ = orb.create_value_tc(id(), "LevelDescriptor", (short)0, null, members);
    }
    return typeCode_;
  }
  
  public static String id()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/LevelDescriptor:1.0";
  }
  
  public static LevelDescriptor read(InputStream in)
  {
    // Value types need the CORBA 2.3 stream API, so a plain stream is rejected with BAD_PARAM
    // before anything is read.
    if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
      throw new BAD_PARAM();
    }
    return (LevelDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
  }
  
  public static void write(OutputStream out, LevelDescriptor val)
  {
    // Same check on output: a plain OutputStream gets BAD_PARAM and nothing is written.
    if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
  }
}
