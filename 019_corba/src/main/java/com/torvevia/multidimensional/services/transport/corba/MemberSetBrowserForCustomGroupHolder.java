/*
 * Holds a MemberSetBrowserForCustomGroup so it can be passed as an out or inout parameter, and
 * hands reading, writing and the type code to MemberSetBrowserForCustomGroupHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class MemberSetBrowserForCustomGroupHolder implements Streamable
{
   public MemberSetBrowserForCustomGroup value;

   public MemberSetBrowserForCustomGroupHolder()
   {
   }

   public MemberSetBrowserForCustomGroupHolder(MemberSetBrowserForCustomGroup initial)
   {
      value = initial;
   }

   public void _read( InputStream in )
   {
      // Replaces value with what the helper reads, so the stream must be a CORBA 2.3 stream or
      // BAD_PARAM is thrown.
      value = MemberSetBrowserForCustomGroupHelper.read(in);
   }

   public void _write( OutputStream out )
   {
      MemberSetBrowserForCustomGroupHelper.write(out, value);
   }

   public TypeCode _type()
   {
      return MemberSetBrowserForCustomGroupHelper.type();
   }
}
