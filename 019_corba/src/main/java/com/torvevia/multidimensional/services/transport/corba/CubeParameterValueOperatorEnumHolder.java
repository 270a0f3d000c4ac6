/*
 * Holds a CubeParameterValueOperatorEnum in a mutable Streamable for out and inout arguments.
 * Reading, writing and type lookup all delegate to CubeParameterValueOperatorEnumHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CubeParameterValueOperatorEnumHolder implements Streamable
{
	/**
	 * Null after the no-argument constructor. It must be set before _write, which calls value() on
	 * it through the helper.
	 */
	public com.torvevia.multidimensional.services.transport.corba.CubeParameterValueOperatorEnum value;

	public CubeParameterValueOperatorEnumHolder ()
	{
	}
	public CubeParameterValueOperatorEnumHolder (com.torvevia.multidimensional.services.transport.corba.CubeParameterValueOperatorEnum __arg)
	{
		this.value= __arg;
	}
	public void _read (InputStream in)
	{
		// Overwrites the held operator with the instance decoded from the stream.
		this.value= com.torvevia.multidimensional.services.transport.corba.CubeParameterValueOperatorEnumHelper.read (in);
	}
	public void _write (OutputStream out)
	{
		// Writes the ordinal as one unsigned long, the same encoding the helper's read expects.
		com.torvevia.multidimensional.services.transport.corba.CubeParameterValueOperatorEnumHelper.write (out, this.value);
	}
	public TypeCode _type ()
	{
		return com.torvevia.multidimensional.services.transport.corba.CubeParameterValueOperatorEnumHelper.type ();
	}
}// class CubeParameterValueOperatorEnumHolder
