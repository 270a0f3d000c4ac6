/*
 * Converts RriDestination values to and from CORBA Any containers and value-type streams, and
 * builds their TypeCode with two wide-string members, id and label. type() creates the TypeCode on
 * its first call and stores it statically, and insert and extract both compare against it. read
 * and write rely on the repository ID from id() and require CORBA 2.3 streams. The member order in
 * type() matches the order in which RriDestination writes its fields.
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

public final class RriDestinationHelper
{
	/**
	 * Cached TypeCode; it stays null until the first type() call.
	 */
	private static TypeCode _type;
	public static void insert(Any a, RriDestination s)
	{
		a.insert_Value(s, type());
	}

	public static RriDestination extract(Any a)
	{
		// Both the TypeCode equivalence check and the instanceof test must pass. Otherwise the
		// method throws BAD_OPERATION.
		if ( a.type().equivalent(type()) )
		{
			final Serializable _ob_v = a.extract_Value();
			if (_ob_v instanceof RriDestination)
			{
				return (RriDestination)_ob_v;
			}
		}
		throw new BAD_OPERATION();
	}

	public static TypeCode type()
	{
		if ( _type == null )
		{
		ORB orb = ORB.init();
               ValueMember[] _members = new ValueMember[2];
               _members[0] = new ValueMember();
               _members[0].name = "id";
               // tk_wstring matches the read_wstring and write_wstring calls in RriDestination.
               _members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
               _members[0].access = 0;
               _members[1] = new ValueMember();
               _members[1].name = "label";
               _members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
               _members[1].access = 0;
			// Modifier 0 with a null base describes a plain value type without a base. Member
			// access 0 is the CORBA PRIVATE_MEMBER value.
			_type = orb.create_value_tc(id(),"RriDestination",(short) 0, null, _members);
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/RriDestination:1.0";
	}

	public static RriDestination read(InputStream in)
	{
		// Other stream kinds lack the value-type calls, so they are refused with BAD_PARAM.
		if (! (in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
		{
			throw new BAD_PARAM();
		}
		return (RriDestination)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(
									id());
	}
	public static void write(OutputStream out, RriDestination s)
	{
		if (! (out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
		{
			throw new BAD_PARAM();
		}
		((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(s,id());
	}
}
