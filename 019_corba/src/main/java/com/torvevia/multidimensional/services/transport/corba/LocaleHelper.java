/*
 * Marshals Locale values and puts them into or takes them out of Any containers. type() lazily
 * builds a value type code with three wide-string members and caches it in a static field. insert
 * and extract compare against that type code, while read and write pass the value to the CORBA 2.3
 * value stream under id(). Those stream calls then use Locale's own _read and _write.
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

public final class LocaleHelper {
  /**
   * Null until the first type() call and shared by the helper and LocaleHolder.
   */
  private static TypeCode typeCode_;
  
  public LocaleHelper() {}
  
  public static void insert(Any any, Locale val)
  {
    any.insert_Value(val, type());
  }
  
  public static Locale extract(Any any)
  {
    // If the type code does not match, or the extracted value is not a Locale, BAD_OPERATION is
    // thrown.
    if (any.type().equivalent(type()))
    {
      Serializable value = any.extract_Value();
      if ((value instanceof Locale)) {
        return (Locale)value;
      }
    }
    throw new BAD_OPERATION();
  }
  
  public static TypeCode type()
  {
    if (typeCode_ == null)
    {
      ORB orb = ORB.init();
      
      // Three wide-string members, language, country and variant, in the order Locale marshals
      // them. Access 0 marks each member as private.
      ValueMember[] members = new ValueMember[3];
      
      members[0] = new ValueMember();
      members[0].name = "language";
      members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
      members[0].access = 0;
      members[1] = new ValueMember();
      members[1].name = "country";
      members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
      members[1].access = 0;
      members[2] = new ValueMember();
      members[2].name = "variant";
      members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
      members[2].access = 0;
      
      // Modifier 0 (VM_NONE) and a null concrete base: a plain value type with no base value type.
      typeCode_ = orb.create_value_tc(id(), "Locale", (short)0, null, members);
    }
    return typeCode_;
  }
  
  public static String id()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/Locale:1.0";
  }
  
  public static Locale read(InputStream in)
  {
    // Value types need the CORBA 2.3 input stream, so any other stream is refused with BAD_PARAM.
    if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
      throw new BAD_PARAM();
    }
    return (Locale)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
  }
  
  public static void write(OutputStream out, Locale val)
  {
    // The same guard for output: BAD_PARAM is thrown and nothing is written.
    if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
  }
}
