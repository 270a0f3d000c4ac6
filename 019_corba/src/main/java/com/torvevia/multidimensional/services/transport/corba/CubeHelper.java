/*
 * Converts Cube object references to and from an Any and CDR streams, and turns a generic CORBA
 * object into a Cube, wrapping it in a _CubeStub when it does not already implement Cube. The
 * interface TypeCode from type() is built once and cached.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class CubeHelper {
   private static TypeCode typeCode_;

   public static void insert(Any any, Cube val) {
      // The reference is marshalled into a scratch stream and read back into the Any, so the Any
      // holds the encoded reference under the Cube TypeCode.
      OutputStream out = any.create_output_stream();
      write(out, val);
      any.read_value(out.create_input_stream(), type());
   }

   public static Cube extract(Any any) {
      if (any.type().equivalent(type())) {
         return read(any.create_input_stream());
      } else {
         throw new BAD_OPERATION();
      }
   }

   public static TypeCode type() {
      if (typeCode_ == null) {
         ORB orb = ORB.init();
         typeCode_ = orb.create_interface_tc(id(), "Cube");
      }

      return typeCode_;
   }

   public static String id() {
      return "IDL:com/torvevia/multidimensional/services/transport/corba/Cube:1.0";
   }

   public static Cube read(InputStream in) {
      com.crystaldecisions.thirdparty.org.omg.CORBA.Object obj = in.read_Object();
      // A nil reference decodes to null rather than to a stub.
      if (obj == null) {
         return null;
      } else {
         try {
            // If the object already implements Cube, it is returned as is. Otherwise the catch
            // branch assumes it is an ObjectImpl, and the new stub shares its delegate, with no
            // _is_a check as in narrow.
            return (Cube)obj;
         } catch (ClassCastException ex) {
            // not a local Cube: wrap the remote reference in a stub
            ObjectImpl objImpl = (ObjectImpl)obj;
            _CubeStub stub = new _CubeStub();
            stub._set_delegate(objImpl._get_delegate());
            return stub;
         }
      }
   }

   public static void write(OutputStream out, Cube val) {
      out.write_Object(val);
   }

   public static Cube narrow(com.crystaldecisions.thirdparty.org.omg.CORBA.Object val) {
      if (val != null) {
         try {
            return (Cube)val;
         } catch (ClassCastException ex) {
            // _is_a asks the object whether it supports the Cube repository id; if it does not, no
            // stub is made and BAD_PARAM follows.
            if (val._is_a(id())) {
               _CubeStub stub = new _CubeStub();
               ObjectImpl objImpl = (ObjectImpl)val;
               stub._set_delegate(objImpl._get_delegate());
               return stub;
            }
         }

         throw new BAD_PARAM();
      } else {
         return null;
      }
   }
}
