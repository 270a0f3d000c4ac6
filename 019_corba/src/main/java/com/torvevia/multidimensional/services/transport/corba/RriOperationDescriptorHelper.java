/*
 * Converts RriOperationDescriptor values to and from CORBA Any containers and value-type streams,
 * and builds their TypeCode from three members. These are an axis whose TypeCode comes from
 * AxisTypeHelper, a long tuple index and a wide-string destination name. type() builds the
 * TypeCode once and caches it statically, and insert and extract compare against it. read and
 * write work by repository ID and accept only CORBA 2.3 streams.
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

public final class RriOperationDescriptorHelper
{
	/**
	 * Cached TypeCode; it stays null until type() first runs.
	 */
	private static TypeCode _type;
	public static void insert(Any a, RriOperationDescriptor s)
	{
		a.insert_Value(s, type());
	}

	public static RriOperationDescriptor extract(Any a)
	{
		// Extraction needs an equivalent TypeCode and an RriOperationDescriptor instance. Either
		// failure throws BAD_OPERATION.
		if ( a.type().equivalent(type()) )
		{
			final Serializable _ob_v = a.extract_Value();
			if (_ob_v instanceof RriOperationDescriptor)
			{
				return (RriOperationDescriptor)_ob_v;
			}
		}
		throw new BAD_OPERATION();
	}

	public static TypeCode type()
	{
		if ( _type == null )
		{
		ORB orb = ORB.init();
               ValueMember[] _members = new ValueMember[3];
               _members[0] = new ValueMember();
               _members[0].name = "axis";
               // Reusing AxisTypeHelper's TypeCode keeps this member consistent with the
               // AxisTypeHelper calls RriOperationDescriptor uses to marshal the axis.
               _members[0].type = AxisTypeHelper.type();
               _members[0].access = 0;
               _members[1] = new ValueMember();
               _members[1].name = "tupleIndex";
               _members[1].type = orb.get_primitive_tc(TCKind.tk_long);
               _members[1].access = 0;
               _members[2] = new ValueMember();
               _members[2].name = "rriDestinationName";
               _members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
               _members[2].access = 0;
			// Modifier 0 with a null base gives a plain value type. Each member's access 0 is the
			// CORBA PRIVATE_MEMBER value.
			_type = orb.create_value_tc(id(),"RriOperationDescriptor",(short) 0, null, _members);
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/RriOperationDescriptor:1.0";
	}

	public static RriOperationDescriptor read(InputStream in)
	{
		// Streams that are not CORBA 2.3 lack read_value and write_value, so they are rejected
		// with BAD_PARAM.
		if (! (in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
		{
			throw new BAD_PARAM();
		}
		return (RriOperationDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(
									id());
	}
	public static void write(OutputStream out, RriOperationDescriptor s)
	{
		if (! (out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
		{
			throw new BAD_PARAM();
		}
		((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(s,id());
	}
}
