/*
 * Converts QuerySubsetDescriptor values to and from CORBA Any containers and value-type streams,
 * and builds the TypeCode that describes their four long members. type() builds that TypeCode
 * lazily and caches it in a static field; insert and extract compare against it. read and write
 * select the type by the repository ID from id(). The member list in type() mirrors the field
 * order QuerySubsetDescriptor uses in _read and _write, so a field added to one must be added to
 * the other at the same position.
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

public final class QuerySubsetDescriptorHelper
{
	/**
	 * Cached TypeCode; it stays null until the first type() call builds it.
	 */
	private static TypeCode _type;
	public static void insert(Any a, QuerySubsetDescriptor s)
	{
		a.insert_Value(s, type());
	}

	public static QuerySubsetDescriptor extract(Any a)
	{
		// The Any must hold an equivalent TypeCode and an object of this class. A mismatch on
		// either ends in BAD_OPERATION.
		if ( a.type().equivalent(type()) )
		{
			final Serializable _ob_v = a.extract_Value();
			if (_ob_v instanceof QuerySubsetDescriptor)
			{
				return (QuerySubsetDescriptor)_ob_v;
			}
		}
		throw new BAD_OPERATION();
	}

	public static TypeCode type()
	{
		if ( _type == null )
		{
		ORB orb = ORB.init();
               ValueMember[] _members = new ValueMember[4];
               _members[0] = new ValueMember();
               _members[0].name = "rowStartIndex";
               // Every member is a primitive IDL long, the 32-bit type that matches the int fields
               // and the read_long and write_long calls.
               _members[0].type = orb.get_primitive_tc(TCKind.tk_long);
               _members[0].access = 0;
               _members[1] = new ValueMember();
               _members[1].name = "rowEndIndex";
               _members[1].type = orb.get_primitive_tc(TCKind.tk_long);
               _members[1].access = 0;
               _members[2] = new ValueMember();
               _members[2].name = "columnStartIndex";
               _members[2].type = orb.get_primitive_tc(TCKind.tk_long);
               _members[2].access = 0;
               _members[3] = new ValueMember();
               _members[3].name = "columnEndIndex";
               _members[3].type = orb.get_primitive_tc(TCKind.tk_long);
               _members[3].access = 0;
			// Modifier 0 with a null concrete base gives a plain value type with no base. Access 0
			// on each member is the CORBA PRIVATE_MEMBER value.
			_type = orb.create_value_tc(id(),"QuerySubsetDescriptor",(short) 0, null, _members);
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/QuerySubsetDescriptor:1.0";
	}

	public static QuerySubsetDescriptor read(InputStream in)
	{
		// Only CORBA 2.3 streams offer read_value and write_value, so any other stream is rejected
		// with BAD_PARAM.
		if (! (in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
		{
			throw new BAD_PARAM();
		}
		return (QuerySubsetDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(
									id());
	}
	public static void write(OutputStream out, QuerySubsetDescriptor s)
	{
		if (! (out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
		{
			throw new BAD_PARAM();
		}
		((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(s,id());
	}
}
