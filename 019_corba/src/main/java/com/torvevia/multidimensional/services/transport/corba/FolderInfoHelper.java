/*
 * Marshals FolderInfo as a CORBA value type. read and write require the CORBA 2.3 portable streams
 * and use their value methods keyed by id(). insert and extract use an Any under the type code
 * from type(). That type code has four members, one of which is a sequence of FolderInfo itself.
 * The self-reference is expressed with a recursive placeholder rather than by calling type()
 * again.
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

public final class FolderInfoHelper {

  /**
   * Cached value type code; it stays null until create_value_tc returns, which is why the folders
   * member cannot be built by calling type().
   */
  private static TypeCode typeCode_;

  public static void insert(Any any, FolderInfo val) {
    any.insert_Value(val, type());
  }

  public static FolderInfo extract(Any any) {
    if (any.type().equivalent(type())) {
      Serializable value = any.extract_Value();
      // A matching type code alone is not enough; a value of another class also reaches
      // BAD_OPERATION.
      if (value instanceof FolderInfo) {
        return (FolderInfo)value;
      }
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type() {
    if (typeCode_ == null) {
      ORB orb = ORB.init();
      // Four members, in the order FolderInfo._write marshals them: caption, uniqueName, folders,
      // hierarchies.
      ValueMember[] members = new ValueMember[4];
      members[0] = new ValueMember();
      members[0].name = "caption";
      TypeCode typeCode0 = orb.get_primitive_tc(TCKind.tk_wstring);
      members[0].type = typeCode0;
      members[0].access = (short)0;
      members[1] = new ValueMember();
      members[1].name = "uniqueName";
      TypeCode typeCode1 = orb.get_primitive_tc(TCKind.tk_wstring);
      members[1].type = typeCode1;
      members[1].access = (short)0;
      members[2] = new ValueMember();
      members[2].name = "folders";
      // folders contains FolderInfo itself, and typeCode_ is still null at this point. Calling
      // type() here would therefore recurse without end, so a recursive type code that stands for
      // id() is used instead.
      TypeCode typeCode2 = orb.create_recursive_tc(id());
      // Bound 0 makes the sequence unbounded.
      typeCode2 = orb.create_sequence_tc(0, typeCode2);
      // The sequence is wrapped in an alias named FolderInfoArray with its own repository id.
      typeCode2 = orb.create_alias_tc("IDL:com/torvevia/multidimensional/services/transport/corba/FolderInfoArray:1.0", "FolderInfoArray", typeCode2);
      members[2].type = typeCode2;
      members[2].access = (short)0;
      members[3] = new ValueMember();
      members[3].name = "hierarchies";
      TypeCode typeCode3 = HierarchyInfoArrayHelper.type();
      members[3].type = typeCode3;
      members[3].access = (short)0;
      // Modifier 0 and a null concrete base declare a plain value type with no base.
      typeCode_ = orb.create_value_tc(id(), "FolderInfo", (short)0, null, members);
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/FolderInfo:1.0";
  }

  public static FolderInfo read(InputStream in) {
    // Only a 2.3 input stream can read a value by id; any other stream raises BAD_PARAM.
    if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
      throw new BAD_PARAM();
    }
    // A decoded value of another class would fail this cast with ClassCastException.
    return (FolderInfo)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
  }

  public static void write(OutputStream out, FolderInfo val) {
    // Plain output streams are refused with BAD_PARAM before anything is written.
    if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
  }
}
