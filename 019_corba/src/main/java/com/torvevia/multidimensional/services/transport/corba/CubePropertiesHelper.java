/*
 * Static helpers for CubeProperties: putting a value into an Any and taking it out, building its
 * TypeCode, and reading and writing it as a value type. type() builds the TypeCode on first use
 * and caches it in _tc. read and write need CORBA 2.3 streams because only those offer value
 * marshalling by repository id.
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

public final class CubePropertiesHelper {
   private static TypeCode _tc = null;

   public static void insert(Any a, CubeProperties that) {
      a.insert_Value(that, type());
   }

   /**
    * Returns the value only when the Any's type is equivalent to this TypeCode and the held object
    * is a CubeProperties. A wrong type or any other object raises BAD_OPERATION.
    */
   public static CubeProperties extract(Any a) {
      if (a.type().equivalent(type())) {
         Serializable v = a.extract_Value();
         if (v instanceof CubeProperties) {
            return (CubeProperties)v;
         }
      }

      throw new BAD_OPERATION();
   }

   /**
    * Builds the TypeCode once and caches it in _tc. The two members are listed in the same order
    * that CubeProperties reads and writes its fields. Access 0 is the CORBA private-member value,
    * and the value type is created with no modifiers and a null concrete base.
    */
   public static TypeCode type() {
      if (_tc == null) {
         ORB orb = ORB.init();
         ValueMember[] _members = new ValueMember[2];
         _members[0] = new ValueMember();
         _members[0].name = "supportedCubeProps";
         _members[0].type = CubePropertyTypeArrayHelper.type();
         _members[0].access = 0;
         _members[1] = new ValueMember();
         _members[1].name = "lastDataUpdated";
         _members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
         _members[1].access = 0;
         _tc = orb.create_value_tc(id(), "CubeProperties", (short)0, (TypeCode)null, _members);
      }

      return _tc;
   }

   public static String id() {
      return "IDL:com/torvevia/multidimensional/services/transport/corba/CubeProperties:1.0";
   }

   /**
    * A plain stream lacks read_value, so it is rejected with BAD_PARAM. Otherwise the value is
    * read by this type's repository id and cast.
    */
   public static CubeProperties read(InputStream istream) {
      if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
         throw new BAD_PARAM();
      } else {
         return (CubeProperties)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
      }
   }

   /**
    * Mirrors read: a stream that is not a CORBA 2.3 stream raises BAD_PARAM, and any other stream
    * writes the value tagged with this repository id.
    */
   public static void write(OutputStream ostream, CubeProperties value) {
      if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
         throw new BAD_PARAM();
      } else {
         ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(value, id());
      }
   }
}
