/*
 * Gives the ORB its description of VisualizationAxis, and converts the type to and from Any and
 * streams. type() builds a three-member value TypeCode once and caches it. insert and extract
 * check against it, while read and write pass the value to CORBA 2.3 value marshalling identified
 * by id(). VisualizationAxesHelper builds its own TypeCode from this one.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

public final class VisualizationAxisHelper
{
	/**
	 * Cached TypeCode that stays null until type() first runs.
	 */
	private static TypeCode typeCode_;
	
	public static void insert(Any any, VisualizationAxis val)
	{
		any.insert_Value(val, type());
	}	
	
	public static VisualizationAxis extract(Any any)
	{
		// A mismatched TypeCode and a payload of another class both end in BAD_OPERATION.
		if (any.type().equivalent(type()))
		{
			Serializable value = any.extract_Value();
			if (value instanceof VisualizationAxis)
			{
				return (VisualizationAxis)value;
			}
		}
		throw new BAD_OPERATION();
	}
	
	public static TypeCode type()
	{
		if (typeCode_ == null)
		{
			ORB orb = ORB.init();
			ValueMember[] members = new ValueMember[3];
			members[ 0 ] = new ValueMember();
			members[ 0 ].name = "title";
			// The title and the symbol are wide strings (tk_wstring), which matches read_wstring
			// and write_wstring in VisualizationAxis.
			members[ 0 ].type = orb.get_primitive_tc(TCKind.tk_wstring);
			members[ 0 ].access = 0;
			members[ 1 ] = new ValueMember();
			members[ 1 ].name = "scaleExponent";
			// tk_long is the 32-bit IDL long that carries the Java int scaleExponent.
			members[ 1 ].type = orb.get_primitive_tc(TCKind.tk_long);
			members[ 1 ].access = 0;
			members[ 2 ] = new ValueMember();
			members[ 2 ].name = "scaleSymbol";
			members[ 2 ].type = orb.get_primitive_tc(TCKind.tk_wstring);
			members[ 2 ].access = 0;
			typeCode_ = orb.create_value_tc(id(), "VisualizationAxis", (short)0, null, members);
		}
		return typeCode_;
	}
	
	public static String id()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/VisualizationAxis:1.0";
	}
	
	public static VisualizationAxis read(InputStream in)
	{
		// Only CORBA 2.3 streams offer read_value by repository ID, and others get BAD_PARAM.
		if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
		{
			throw new BAD_PARAM();
		}
		return (VisualizationAxis)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
	}
	
	public static void write(OutputStream out, VisualizationAxis val)
	{
		if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
		{
			throw new BAD_PARAM();
		}
		((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
	}
}
