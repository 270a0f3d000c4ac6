/*
 * Converts MemberSetBrowserForCustomGroup values to and from CORBA Any containers and CORBA 2.3
 * streams, and describes them with a value TypeCode built once and cached. insert and extract use
 * the Any's value slot directly, while read and write hand the whole value to the stream's
 * read_value and write_value, keyed by id(). The TypeCode lists two members, a MemberSetBrowser
 * reference and a wide string, so building it also calls MemberSetBrowserHelper.type().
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

public final class MemberSetBrowserForCustomGroupHelper
{
   // marshalling code
   //
   public static void insert( Any any, MemberSetBrowserForCustomGroup val )
   {       
      any.insert_Value( val, type() );
   }

   public static MemberSetBrowserForCustomGroup extract( Any any )
   {
      // Only an Any whose type code is equivalent to this one and whose stored value really is
      // this class passes; an empty or differently typed Any ends in BAD_OPERATION.
      if( any.type().equivalent( type()) )
      {
         Serializable _ob_v = any.extract_Value();
 
         if (_ob_v instanceof MemberSetBrowserForCustomGroup)
             return (MemberSetBrowserForCustomGroup)_ob_v;
      }

      throw new BAD_OPERATION();
   }

   /**
    * Stays null until the first type() call, then holds the same TypeCode for all later calls.
    */
   private static TypeCode typeCode_ = null;

   public static TypeCode type()
   {
      if( typeCode_ == null )
      {
         // The argument-less ORB.init() gives the singleton ORB, used here only as a TypeCode
         // factory.
         ORB orb = ORB.init();

         ValueMember _members[] = new ValueMember[2];

         _members[0] = new ValueMember();
         _members[0].name = "browser";
         // This nests the interface type code of MemberSetBrowser, so the browser member is
         // marshalled as an object reference.
         _members[0].type = MemberSetBrowserHelper.type();
         _members[0].access = 0;

         _members[1] = new ValueMember();
         _members[1].name = "missingMembers";
         _members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
         _members[1].access = 0;

         // Modifier 0 and a null concrete base mean the value type has no modifier and no base
         // value type.
         typeCode_ = orb.create_value_tc( id(), "MemberSetBrowserForCustomGroup", (short)0, null, _members );
      }

      return typeCode_;
   }

   public static String id()
   {
      return "IDL:com/torvevia/multidimensional/services/transport/corba/MemberSetBrowserForCustomGroup:1.0";
   }

   // input/output
   //
   public static MemberSetBrowserForCustomGroup read( InputStream in )
   {
      // read_value exists only on the CORBA 2.3 stream, so any other InputStream is rejected with
      // BAD_PARAM rather than failing on the cast.
      if( ! (in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) )
         throw new BAD_PARAM();

      return (MemberSetBrowserForCustomGroup) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value( id() );
   }

   public static void write( OutputStream out, MemberSetBrowserForCustomGroup val )
   {
      // Same rule as read: write_value needs a CORBA 2.3 OutputStream, and other streams get
      // BAD_PARAM.
      if( ! (out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) )
         throw new BAD_PARAM();

      ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value( val, id() );
   }

}
