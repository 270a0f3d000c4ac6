/*
 * Marshals MemberSetBrowser object references to and from CORBA streams and Any containers, and
 * narrows generic CORBA objects to MemberSetBrowser. insert writes the reference into a stream
 * made by the Any and loads it back under this interface type code; extract checks type
 * equivalence and reads it from the Any's input stream. When an incoming object is not already a
 * MemberSetBrowser, read and narrow wrap its delegate in a _MemberSetBrowserStub, so calls on the
 * stub go to the same remote object.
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

public final class MemberSetBrowserHelper
{
   // marshalling code
   //
   public static void insert( Any any, MemberSetBrowser val )
   {
      OutputStream out = any.create_output_stream();
      write( out, val );
      // read_value fills the Any from the marshalled bytes and tags it with type(), which lets a
      // later extract pass its equivalence check.
      any.read_value( out.create_input_stream(), type() );
   }

   public static MemberSetBrowser extract( Any any )
   {
      if (any.type().equivalent( type() ) )
      {
         InputStream is = any.create_input_stream();
         return read(is);
      }
      throw new BAD_OPERATION();
   }

   /**
    * Built on the first type() call and reused afterwards.
    */
   private static TypeCode typeCode_ = null;

   public static TypeCode type()
   {
      if( typeCode_ == null )
      {
         // create an interface type code
         //
         ORB orb = ORB.init();
         typeCode_ = orb.create_interface_tc( MemberSetBrowserHelper.id(),
                                              "MemberSetBrowser"
                                            );
      }
      return typeCode_;
   }

   public static String id()
   {
      return "IDL:com/torvevia/multidimensional/services/transport/corba/MemberSetBrowser:1.0";
   }

   // input/output
   //
   public static MemberSetBrowser read( InputStream in )
   {
      com.crystaldecisions.thirdparty.org.omg.CORBA.Object _ob_v = in.read_Object();
      // A nil reference is returned as null, with no stub.
      if( _ob_v == null )
         return null;

      try
      {
         return (MemberSetBrowser) _ob_v;
      }
      catch( ClassCastException ex )
      {
         // The stub shares the received object's delegate, so it points at the same remote object;
         // unlike narrow, read makes no _is_a check.
         ObjectImpl _ob_impl = (ObjectImpl) _ob_v;
         _MemberSetBrowserStub _ob_stub = new _MemberSetBrowserStub();
         _ob_stub._set_delegate( _ob_impl._get_delegate() );
         return _ob_stub;
      }
   }

   public static void write( OutputStream out, MemberSetBrowser val )
   {
      out.write_Object( val );
   }

   public static MemberSetBrowser narrow( com.crystaldecisions.thirdparty.org.omg.CORBA.Object val )
   {
      // null gives null; a non-null object that is neither a MemberSetBrowser nor confirmed by
      // _is_a gets BAD_PARAM.
      if( val != null )
         {
         try
            {
            return (MemberSetBrowser) val;
         }
         catch( ClassCastException ex )
            {
            // _is_a asks the object whether it supports this repository id, which can mean a call
            // to the server.
            if( val._is_a( id() ) )
               {
               _MemberSetBrowserStub _ob_stub = new _MemberSetBrowserStub();
               ObjectImpl _ob_impl = (ObjectImpl)val;
               _ob_stub._set_delegate( _ob_impl._get_delegate() );
               return _ob_stub;
            }
         }
         throw new BAD_PARAM();
      }
      return null;
   }
}
