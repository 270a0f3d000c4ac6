/*
 * Holder that carries a DrillServiceResponse through CORBA out and inout parameters, and it hands
 * reading, writing and the type code to DrillServiceResponseHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DrillServiceResponseHolder implements Streamable{

	/**
	 * Null until a constructor or _read sets it.
	 */
	public DrillServiceResponse value = null;

	public DrillServiceResponseHolder()
	{
	
	}

	public DrillServiceResponseHolder (DrillServiceResponse initialValue)
	{
		value = initialValue;
	}

	public void _read(InputStream i)
	{
		// Overwrites value with the value read by the helper, which throws BAD_PARAM for a stream
		// that is not CORBA 2.3.
		value = DrillServiceResponseHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		DrillServiceResponseHelper.write(o, value);
	}

	public TypeCode _type()
	{
		return DrillServiceResponseHelper.type();
	}

}
