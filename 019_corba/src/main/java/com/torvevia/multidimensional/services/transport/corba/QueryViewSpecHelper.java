/*
 * Converts QueryViewSpec values to and from CORBA Any containers and value-type streams, and
 * builds their TypeCode. That TypeCode has an empty member list, so it carries only the repository
 * ID, the name and the abstract modifier. type() builds it lazily and caches it, and insert and
 * extract compare against it. read and write pass the repository ID from id() to a CORBA 2.3
 * stream.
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

public final class QueryViewSpecHelper
{
	/**
	 * Cached TypeCode; it stays null until type() first runs.
	 */
	private static TypeCode _type;
	public static void insert(Any a, QueryViewSpec s)
	{
		a.insert_Value(s, type());
	}

	public static QueryViewSpec extract(Any a)
	{
		// Extraction needs both an equivalent TypeCode and an object that implements
		// QueryViewSpec. Otherwise the method throws BAD_OPERATION.
		if ( a.type().equivalent(type()) )
		{
			final Serializable _ob_v = a.extract_Value();
			if (_ob_v instanceof QueryViewSpec)
			{
				return (QueryViewSpec)_ob_v;
			}
		}
		throw new BAD_OPERATION();
	}

	public static TypeCode type()
	{
		if ( _type == null )
		{
		ORB orb = ORB.init();
               // The array is empty because the interface declares no state members.
               ValueMember[] _members = new ValueMember[0];
			// modifier 2 marks the value type as abstract
			_type = orb.create_value_tc(id(),"QueryViewSpec",(short) 2, null, _members);
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/QueryViewSpec:1.0";
	}

	public static QueryViewSpec read(InputStream in)
	{
		// Streams that are not CORBA 2.3 lack read_value, so they are refused with BAD_PARAM.
		if (! (in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
		{
			throw new BAD_PARAM();
		}
		return (QueryViewSpec)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(
									id());
	}
	public static void write(OutputStream out, QueryViewSpec s)
	{
		if (! (out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
		{
			throw new BAD_PARAM();
		}
		((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(s,id());
	}
}
