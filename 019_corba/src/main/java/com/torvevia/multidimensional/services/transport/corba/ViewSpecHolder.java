/*
 * A Streamable wrapper for out and inout ViewSpec parameters that reads, writes and reports its
 * type only through ViewSpecHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ViewSpecHolder implements Streamable
{
	public ViewSpec value;
	
	public ViewSpecHolder()
	{
	}
	
	public ViewSpecHolder(ViewSpec value)
	{
		this.value = value;
	}
	
	public void _read(InputStream in)
	{
		// The old value is dropped. A result that is not a ViewSpec fails the helper's cast with
		// ClassCastException.
		value = ViewSpecHelper.read(in);
	}
	
	public void _write(OutputStream out)
	{
		ViewSpecHelper.write(out, value);
	}
	
	public TypeCode _type()
	{
		return ViewSpecHelper.type();
	}
}
