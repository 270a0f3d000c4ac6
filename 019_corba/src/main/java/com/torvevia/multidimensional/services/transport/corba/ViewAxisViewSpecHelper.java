/*
 * Describes the ViewAxisViewSpec value type to the ORB, and moves it into and out of Any
 * containers and CORBA 2.3 streams. type() builds a value TypeCode once from seven members. Two of
 * those members take their TypeCodes from KeyValueContainerHelper and KeyValueContainerMapHelper.
 * insert and extract both compare against this TypeCode, while read and write hand the work to the
 * stream's value marshalling, keyed by the repository ID from id().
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

public final class ViewAxisViewSpecHelper
{
	/**
	 * Built lazily by type() on first use and reused by every later call.
	 */
	private static TypeCode typeCode_;
	
	public static void insert(Any any, ViewAxisViewSpec val)
	{
		any.insert_Value(val, type());
	}	
	
	public static ViewAxisViewSpec extract(Any any)
	{
		// Throws BAD_OPERATION when the Any holds a different TypeCode, or a matching TypeCode
		// whose payload is not a ViewAxisViewSpec.
		if (any.type().equivalent(type()))
		{
			Serializable value = any.extract_Value();
			if (value instanceof ViewAxisViewSpec)
			{
				return (ViewAxisViewSpec)value;
			}
		}
		throw new BAD_OPERATION();
	}
	
	public static TypeCode type()
	{
		if (typeCode_ == null)
		{
			// The no-argument init returns the singleton ORB, which is enough for building
			// TypeCodes.
			ORB orb = ORB.init();
			ValueMember[] members = new ValueMember[7];
			members[ 0 ] = new ValueMember();
			members[ 0 ].name = "pageAxisType";
			// tk_long is the 32-bit IDL long, and all four integer members use it. Access 0 on
			// every member marks it private.
			members[ 0 ].type = orb.get_primitive_tc(TCKind.tk_long);
			members[ 0 ].access = 0;
			members[ 1 ] = new ValueMember();
			members[ 1 ].name = "startOrdinal";
			members[ 1 ].type = orb.get_primitive_tc(TCKind.tk_long);
			members[ 1 ].access = 0;
			members[ 2 ] = new ValueMember();
			members[ 2 ].name = "endOrdinal";
			members[ 2 ].type = orb.get_primitive_tc(TCKind.tk_long);
			members[ 2 ].access = 0;
			members[ 3 ] = new ValueMember();
			members[ 3 ].name = "isHierarchiesOnly";
			members[ 3 ].type = orb.get_primitive_tc(TCKind.tk_boolean);
			members[ 3 ].access = 0;
			members[ 4 ] = new ValueMember();
			members[ 4 ].name = "hierarchyMemberDisplayTypeMap";
			members[ 4 ].type = KeyValueContainerHelper.type();
			members[ 4 ].access = 0;
			members[ 5 ] = new ValueMember();
			members[ 5 ].name = "hierarchyMemberAttributeDisplayTypeMaps";
			members[ 5 ].type = KeyValueContainerMapHelper.type();
			members[ 5 ].access = 0;
			members[ 6 ] = new ValueMember();
			members[ 6 ].name = "pageAxisIdx";
			members[ 6 ].type = orb.get_primitive_tc(TCKind.tk_long);
			members[ 6 ].access = 0;
			// Modifier 0 declares a concrete value type, and no base TypeCode is given.
			typeCode_ = orb.create_value_tc(id(), "ViewAxisViewSpec", (short)0, null, members);
		}
		return typeCode_;
	}
	
	public static String id()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/ViewAxisViewSpec:1.0";
	}
	
	public static ViewAxisViewSpec read(InputStream in)
	{
		// read_value with a repository ID exists only on the CORBA 2.3 stream subclass, so any
		// other stream is rejected with BAD_PARAM before anything is read.
		if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
		{
			throw new BAD_PARAM();
		}
		return (ViewAxisViewSpec)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
	}
	
	public static void write(OutputStream out, ViewAxisViewSpec val)
	{
		if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
		{
			throw new BAD_PARAM();
		}
		((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
	}
}
