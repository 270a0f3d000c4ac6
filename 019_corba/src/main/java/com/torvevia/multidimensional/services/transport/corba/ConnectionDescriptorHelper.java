/*
 * Converts ConnectionDescriptor values to and from an Any, through insert and extract, and to and
 * from CDR streams, through read and write, which hand the value to the stream's valuetype
 * marshalling under the repository id from id(). The TypeCode from type() is built on first use
 * and cached, and insert, extract and the holder class all use it.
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

public final class ConnectionDescriptorHelper {
   /**
    * Stays null until the first call to type() and is never reset, so every later call returns the
    * same TypeCode.
    */
   private static TypeCode typeCode_;

   public static void insert(Any any, ConnectionDescriptor val) {
      any.insert_Value(val, type());
   }

   public static ConnectionDescriptor extract(Any any) {
      // Extraction needs both an equivalent TypeCode and a ConnectionDescriptor instance; a null
      // value fails the instanceof test and also ends in BAD_OPERATION.
      if (any.type().equivalent(type())) {
         Serializable obj = any.extract_Value();
         if (obj instanceof ConnectionDescriptor) {
            return (ConnectionDescriptor)obj;
         }
      }

      throw new BAD_OPERATION();
   }

   public static TypeCode type() {
      if (typeCode_ == null) {
         ORB orb = ORB.init();
         ValueMember[] valueMembers_ = new ValueMember[0];
         // Modifier 2 is CORBA's VM_ABSTRACT; with no concrete base and no members, the TypeCode
         // describes the type only by its id and name.
         typeCode_ = orb.create_value_tc(id(), "ConnectionDescriptor", (short)2, null, valueMembers_);
      }

      return typeCode_;
   }

   public static String id() {
      return "IDL:com/torvevia/multidimensional/services/transport/corba/ConnectionDescriptor:1.0";
   }

   public static ConnectionDescriptor read(InputStream in) {
      // read_value with a repository id exists only on the CORBA 2.3 stream type, so any other
      // stream is rejected with BAD_PARAM.
      if (!((Object)in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
         throw new BAD_PARAM();
      } else {
         return (ConnectionDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)(Object)in).read_value(id());
      }
   }

   public static void write(OutputStream out, ConnectionDescriptor val) {
      if (!((Object)out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
         throw new BAD_PARAM();
      } else {
         ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)(Object)out).write_value(val, id());
      }
   }
}
