/*
 * Defines the VisualizationAxes value type for the ORB and converts it to and from Any and CORBA
 * 2.3 streams. type() assembles a TypeCode from three members that all reuse
 * VisualizationAxisHelper.type(), so building it also builds and caches the axis TypeCode. insert
 * and extract compare against that cached TypeCode. read and write rely on the stream's value
 * marshalling, keyed by id().
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

public final class VisualizationAxesHelper
{
	/**
	 * Null until the first type() call, then shared by every caller.
	 */
	private static TypeCode typeCode_;
	
	public static void insert(Any any, VisualizationAxes val)
	{
		any.insert_Value(val, type());
	}	
	
	public static VisualizationAxes extract(Any any)
	{
		// equivalent() compares structure and ignores names, so a structurally identical TypeCode
		// also passes.
		if (any.type().equivalent(type()))
		{
			Serializable value = any.extract_Value();
			if (value instanceof VisualizationAxes)
			{
				return (VisualizationAxes)value;
			}
		}
		throw new BAD_OPERATION();
	}
	
	public static TypeCode type()
	{
		if (typeCode_ == null)
		{
			ORB orb = ORB.init();
			// The member order x, y, z matches the field order in VisualizationAxes._read and
			// _write.
			ValueMember[] members = new ValueMember[3];
			members[ 0 ] = new ValueMember();
			members[ 0 ].name = "xAxis";
			members[ 0 ].type = VisualizationAxisHelper.type();
			members[ 0 ].access = 0;
			members[ 1 ] = new ValueMember();
			members[ 1 ].name = "yAxis";
			members[ 1 ].type = VisualizationAxisHelper.type();
			members[ 1 ].access = 0;
			members[ 2 ] = new ValueMember();
			members[ 2 ].name = "zAxis";
			members[ 2 ].type = VisualizationAxisHelper.type();
			members[ 2 ].access = 0;
			// Modifier 0 marks a concrete value type, and no base TypeCode is given.
			typeCode_ = orb.create_value_tc(id(), "VisualizationAxes", (short)0, null, members);
		}
		return typeCode_;
	}
	
	public static String id()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/VisualizationAxes:1.0";
	}
	
	public static VisualizationAxes read(InputStream in)
	{
		if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
		{
			throw new BAD_PARAM();
		}
		return (VisualizationAxes)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
	}
	
	public static void write(OutputStream out, VisualizationAxes val)
	{
		if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
		{
			throw new BAD_PARAM();
		}
		((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
	}
}
