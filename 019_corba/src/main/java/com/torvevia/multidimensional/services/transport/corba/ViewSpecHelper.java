/*
 * Gives the abstract ViewSpec value type its TypeCode, repository ID, Any conversion and stream
 * marshalling. Every operation goes through type() or id(). The stream methods need CORBA 2.3
 * streams because only those marshal values by repository ID.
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

public final class ViewSpecHelper
{
	private static TypeCode typeCode_;
	
	public static void insert(Any any, ViewSpec val)
	{
		any.insert_Value(val, type());
	}	
	
	public static ViewSpec extract(Any any)
	{
		// Both the TypeCode check and the instanceof test must pass, or BAD_OPERATION is thrown.
		if (any.type().equivalent(type()))
		{
			Serializable value = any.extract_Value();
			if (value instanceof ViewSpec)
			{
				return (ViewSpec)value;
			}
		}
		throw new BAD_OPERATION();
	}
	
	public static TypeCode type()
	{
		if (typeCode_ == null)
		{
			ORB orb = ORB.init();
			// The member array is empty because the type carries no state of its own.
			ValueMember[] members = new ValueMember[0];
			// Modifier 2 is VM_ABSTRACT, so the TypeCode describes an abstract value type that
			// concrete implementations stand in for on the wire.
			typeCode_ = orb.create_value_tc(id(), "ViewSpec", (short)2, null, members);
		}
		return typeCode_;
	}
	
	public static String id()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/ViewSpec:1.0";
	}
	
	public static ViewSpec read(InputStream in)
	{
		// Streams older than CORBA 2.3 lack read_value, so they get BAD_PARAM.
		if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
		{
			throw new BAD_PARAM();
		}
		return (ViewSpec)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
	}
	
	public static void write(OutputStream out, ViewSpec val)
	{
		if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
		{
			throw new BAD_PARAM();
		}
		((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
	}
}
