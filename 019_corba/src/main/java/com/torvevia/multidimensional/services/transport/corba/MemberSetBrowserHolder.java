/*
 * Holds a MemberSetBrowser reference for out and inout parameters, and hands reading, writing and
 * the type code to MemberSetBrowserHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class MemberSetBrowserHolder implements Streamable
{
   public MemberSetBrowser value;

   public MemberSetBrowserHolder()
   {
   }

   public MemberSetBrowserHolder(MemberSetBrowser initial)
   {
      value = initial;
   }

   public void _read( InputStream in )
   {
      // A nil reference on the stream leaves value set to null.
      value = MemberSetBrowserHelper.read(in);
   }

   public void _write( OutputStream out )
   {
      MemberSetBrowserHelper.write(out, value);
   }

   public TypeCode _type()
   {
      return MemberSetBrowserHelper.type();
   }
}
