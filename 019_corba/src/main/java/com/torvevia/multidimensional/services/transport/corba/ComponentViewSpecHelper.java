/*
 * Converts ComponentViewSpec values to and from CORBA forms: an Any, a TypeCode and value-type
 * streams. type() builds the TypeCode on first use and caches it in typeCode_, and insert and
 * extract both depend on it. read and write accept only CORBA 2.3 portable streams, because value
 * types are marshalled through read_value and write_value keyed by the repository id from id().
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

public final class ComponentViewSpecHelper
{
   /**
    * Cached TypeCode, null until the first call to type() fills it.
    */
   private static TypeCode typeCode_ = null;
   
   public static void insert (Any any, ComponentViewSpec val)
   {
      any.insert_Value(val, type());
   }
   
   public static ComponentViewSpec extract (Any any)
   {
      // Extraction needs an equivalent TypeCode; a mismatch, or a stored object that is not a
      // ComponentViewSpec, ends in BAD_OPERATION.
      if (any.type().equivalent(type()))
      {
         Serializable result = any.extract_Value();
         if (result instanceof ComponentViewSpec)
         {
            return (ComponentViewSpec)result;
         }
         else
         {
            throw new BAD_OPERATION();
         }
      }
      else 
      {
         throw new BAD_OPERATION();
      }
   }
   
   public static TypeCode type ()
   {
      if (typeCode_ == null)
      {
         ORB orb = ORB.init();
         // Describes the value type with one boolean member, isAxisInversed; access 0 is the
         // private member flag, and the value has no concrete base and modifier 0.
         ValueMember[] members = new ValueMember[1];
         members[0] = new ValueMember();
         members[0].name = "isAxisInversed";
         members[0].type = orb.get_primitive_tc(TCKind.tk_boolean);
         members[0].access = 0;
         typeCode_ = orb.create_value_tc(id(), "ComponentViewSpec", (short) 0, null, members);
      }
      
      return typeCode_;
   }
   
   public static String id ()
   {
      return "IDL:com/torvevia/multidimensional/services/transport/corba/ComponentViewSpec:1.0";
   }
   
   public static ComponentViewSpec read (InputStream in)
   {
      // Only the CORBA 2.3 stream offers read_value, so any other stream is refused with
      // BAD_PARAM.
      if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
      {
         throw new BAD_PARAM();
      }
      com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream valueIn = 
         (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in;
      return (ComponentViewSpec)valueIn.read_value(id());   
   }
   
   public static void write (OutputStream out, ComponentViewSpec val)
   {
      if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
      {
         throw new BAD_PARAM();
      }
      com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream valueOut = 
         (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out;
      valueOut.write_value(val, id());
   }
   
}
