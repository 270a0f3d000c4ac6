/*
 * Holds one VisualizationAxes for out and inout parameters, and forwards reading, writing and type
 * lookup to VisualizationAxesHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class VisualizationAxesHolder implements Streamable
{
	public VisualizationAxes value;
	
	public VisualizationAxesHolder()
	{
	}
	
	public VisualizationAxesHolder(VisualizationAxes value)
	{
		this.value = value;
	}
	
	public void _read(InputStream in)
	{
		// Requires a CORBA 2.3 input stream, because any other stream makes the helper throw
		// BAD_PARAM.
		value = VisualizationAxesHelper.read(in);
	}
	
	public void _write(OutputStream out)
	{
		VisualizationAxesHelper.write(out, value);
	}
	
	public TypeCode _type()
	{
		return VisualizationAxesHelper.type();
	}
}
