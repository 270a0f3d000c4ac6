/*
 * Holds a CubeParameterTypeEnum in a mutable Streamable so it can serve as an out or inout
 * argument. Its _read, _write and _type methods delegate to CubeParameterTypeEnumHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CubeParameterTypeEnumHolder implements Streamable
{
	/**
	 * Null after the no-argument constructor until _read or direct assignment sets it. _write
	 * needs it non-null, because the helper calls value() on it.
	 */
	public com.torvevia.multidimensional.services.transport.corba.CubeParameterTypeEnum value;

	public CubeParameterTypeEnumHolder ()
	{
	}
	public CubeParameterTypeEnumHolder (com.torvevia.multidimensional.services.transport.corba.CubeParameterTypeEnum __arg)
	{
		this.value= __arg;
	}
	public void _read (InputStream in)
	{
		// Replaces the held value with the instance decoded from the stream, discarding the
		// previous one.
		this.value= com.torvevia.multidimensional.services.transport.corba.CubeParameterTypeEnumHelper.read (in);
	}
	public void _write (OutputStream out)
	{
		com.torvevia.multidimensional.services.transport.corba.CubeParameterTypeEnumHelper.write (out, this.value);
	}
	public TypeCode _type ()
	{
		return com.torvevia.multidimensional.services.transport.corba.CubeParameterTypeEnumHelper.type ();
	}
}// class CubeParameterTypeEnumHolder
