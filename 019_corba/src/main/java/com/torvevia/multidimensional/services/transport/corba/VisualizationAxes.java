/*
 * Base state for a value that holds three axes, marshalled in x, y, z order, with each axis
 * written as a nested value through VisualizationAxisHelper. Being abstract, it needs a concrete
 * subclass, and it supplies the StreamableValue plumbing.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class VisualizationAxes implements StreamableValue
{
	protected VisualizationAxis xAxis;
	protected VisualizationAxis yAxis;
	protected VisualizationAxis zAxis;
	/**
	 * Holds only this type's own repository ID, so no base type is offered for truncation.
	 */
	private static String[] truncatableIds = { VisualizationAxesHelper.id() };
	
	public String[] _truncatable_ids()
	{
		return truncatableIds;
	}
	
	/**
	 * The field order must match _write exactly, because the stream carries no field tags.
	 */
	public void _read(InputStream in)
	{
		xAxis = VisualizationAxisHelper.read(in);
		yAxis = VisualizationAxisHelper.read(in);
		zAxis = VisualizationAxisHelper.read(in);
	}
	
	public void _write(OutputStream out)
	{
		VisualizationAxisHelper.write(out, xAxis);
		VisualizationAxisHelper.write(out, yAxis);
		VisualizationAxisHelper.write(out, zAxis);
	}
	
	public TypeCode _type()
	{
		return VisualizationAxesHelper.type();
	}
}
