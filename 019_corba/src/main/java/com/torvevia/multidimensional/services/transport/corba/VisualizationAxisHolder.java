/*
 * A Streamable holder carrying one VisualizationAxis for out and inout parameters, with all
 * marshalling done by VisualizationAxisHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class VisualizationAxisHolder implements Streamable
{
	public VisualizationAxis value;
	
	public VisualizationAxisHolder()
	{
	}
	
	public VisualizationAxisHolder(VisualizationAxis value)
	{
		this.value = value;
	}
	
	public void _read(InputStream in)
	{
		value = VisualizationAxisHelper.read(in);
	}
	
	public void _write(OutputStream out)
	{
		// Writes value as a nested value tagged with the helper's repository ID, which needs a
		// CORBA 2.3 output stream.
		VisualizationAxisHelper.write(out, value);
	}
	
	public TypeCode _type()
	{
		return VisualizationAxisHelper.type();
	}
}
