/*
 * Base state for one chart axis: a title, a scale exponent and a scale symbol. They are marshalled
 * in that order as a wide string, a 32-bit long and a wide string.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class VisualizationAxis implements StreamableValue
{
	protected String title;
	protected int scaleExponent;
	protected String scaleSymbol;
	private static String[] truncatableIds = { VisualizationAxisHelper.id() };
	
	public String[] _truncatable_ids()
	{
		return truncatableIds;
	}
	
	/**
	 * Must stay in step with _write and with the member order in VisualizationAxisHelper.type().
	 */
	public void _read(InputStream in)
	{
		title = in.read_wstring();
		scaleExponent = in.read_long();
		scaleSymbol = in.read_wstring();
	}
	
	public void _write(OutputStream out)
	{
		out.write_wstring(title);
		out.write_long(scaleExponent);
		out.write_wstring(scaleSymbol);
	}
	
	public TypeCode _type()
	{
		return VisualizationAxisHelper.type();
	}
}
