/*
 * Converts QueryRangeViewSpec values to and from CORBA Any containers and value-type streams, and
 * builds the TypeCode that describes them. insert and extract both depend on type(), which builds
 * the TypeCode on its first call and keeps it in a static field. read and write instead identify
 * the value by the repository ID from id(). Both axis members take their TypeCode from
 * ViewAxisViewSpecHelper, so that helper must be usable whenever this one is.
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

public final class QueryRangeViewSpecHelper
{
	/**
	 * Cached TypeCode; it stays null until the first type() call builds it, and every later call
	 * reuses it.
	 */
	private static TypeCode _type;
	public static void insert(Any a, QueryRangeViewSpec s)
	{
		a.insert_Value(s, type());
	}

	public static QueryRangeViewSpec extract(Any a)
	{
		// Two checks guard the cast: the Any's TypeCode must be equivalent to this type, and the
		// extracted object must be a QueryRangeViewSpec. If either check fails, the method throws
		// BAD_OPERATION instead of letting a ClassCastException escape.
		if ( a.type().equivalent(type()) )
		{
			final Serializable _ob_v = a.extract_Value();
			if (_ob_v instanceof QueryRangeViewSpec)
			{
				return (QueryRangeViewSpec)_ob_v;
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
               _members[0].name = "xAxisViewSpec";
               _members[0].type = ViewAxisViewSpecHelper.type();
               // Access 0 is the CORBA PRIVATE_MEMBER value.
               _members[0].access = 0;
               _members[1] = new ValueMember();
               _members[1].name = "yAxisViewSpec";
               _members[1].type = ViewAxisViewSpecHelper.type();
               _members[1].access = 0;
			// Modifier 0 means the value type has no modifier, and the null concrete base means it
			// has no base value type. The two members appear in the TypeCode in array order.
			_type = orb.create_value_tc(id(),"QueryRangeViewSpec",(short) 0, null, _members);
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/QueryRangeViewSpec:1.0";
	}

	public static QueryRangeViewSpec read(InputStream in)
	{
		// Value types need the read_value call that only CORBA 2.3 streams offer, so any other
		// stream kind is rejected with BAD_PARAM.
		if (! (in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
		{
			throw new BAD_PARAM();
		}
		return (QueryRangeViewSpec)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(
									id());
	}
	public static void write(OutputStream out, QueryRangeViewSpec s)
	{
		if (! (out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
		{
			throw new BAD_PARAM();
		}
		((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(s,id());
	}
}
