/*
 * Wraps a ViewAxisViewSpec as a Streamable for out and inout parameters, and passes all
 * marshalling and type lookup to ViewAxisViewSpecHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ViewAxisViewSpecHolder implements Streamable
{
	public ViewAxisViewSpec value;
	
	public ViewAxisViewSpecHolder()
	{
	}
	
	public ViewAxisViewSpecHolder(ViewAxisViewSpec value)
	{
		this.value = value;
	}
	
	/**
	 * Replaces value with a freshly read instance. A stream that is not CORBA 2.3 makes the helper
	 * throw BAD_PARAM.
	 */
	public void _read(InputStream in)
	{
		value = ViewAxisViewSpecHelper.read(in);
	}
	
	public void _write(OutputStream out)
	{
		ViewAxisViewSpecHelper.write(out, value);
	}
	
	public TypeCode _type()
	{
		return ViewAxisViewSpecHelper.type();
	}
}
