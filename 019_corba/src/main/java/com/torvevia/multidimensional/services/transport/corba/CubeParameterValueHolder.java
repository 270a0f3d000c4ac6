/*
 * Holds a CubeParameterValue in a mutable Streamable for out and inout arguments, marshalling it
 * as a valuetype through CubeParameterValueHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

final public class CubeParameterValueHolder implements Streamable
{
	public CubeParameterValue value;

	public CubeParameterValueHolder ()
	{
		// Starts empty; _read or the one-argument constructor supplies the object.
		value = null;
	}

	public CubeParameterValueHolder (CubeParameterValue v)
	{
		value = v;
	}

	public void _read (InputStream is)
	{
		// Needs a CORBA 2.3 input stream, or the helper throws BAD_PARAM and value keeps its old
		// content.
		value = (CubeParameterValue)CubeParameterValueHelper.read (is);
	}

	public void _write (OutputStream os)
	{
		// Like _read, this needs a CORBA 2.3 output stream.
		CubeParameterValueHelper.write (os, value);
	}

	public TypeCode _type ()
	{
		return CubeParameterValueHelper.type ();
	}
} //class CubeParameterValueHolder
