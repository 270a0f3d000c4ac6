/*
 * Static helpers for the SliceAxisViewSpec value type. They build and cache its CORBA type code,
 * give its repository id, and put it into or take it out of an Any. They also read and write it on
 * CORBA 2.3 streams, which marshal value types by repository id.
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

public final class SliceAxisViewSpecHelper
{

	public SliceAxisViewSpecHelper()
	{
	}

	public static void insert(Any any, SliceAxisViewSpec val)
	{
		any.insert_Value(val, type());
	}

	/**
	 * Returns the value only when the Any's type code is equivalent to this type's and the stored
	 * object is a SliceAxisViewSpec; every other case throws BAD_OPERATION.
	 */
	public static SliceAxisViewSpec extract(Any any)
	{
		if(any.type().equivalent(type()))
		{
			Serializable value = any.extract_Value();
			if(value instanceof SliceAxisViewSpec)
				return (SliceAxisViewSpec)value;
		}
		throw new BAD_OPERATION();
	}

	/**
	 * Builds the type code on the first call and caches it in typeCode_, so later calls return the
	 * same object.
	 */
	public static TypeCode type()
	{
		if(typeCode_ == null)
		{
			ORB orb = ORB.init();
			// Members are listed in the same order in which SliceAxisViewSpec writes its fields.
			ValueMember members[] = new ValueMember[2];
			members[0] = new ValueMember();
			members[0].name = "maxActiveMembersReturn";
			members[0].type = orb.get_primitive_tc(TCKind.tk_long);
			// In CORBA, access 0 marks a member as private.
			members[0].access = 0;
			members[1] = new ValueMember();
			members[1].name = "hierarchyMemberDisplayTypeMap";
			members[1].type = KeyValueContainerHelper.type();
			members[1].access = 0;
			// Modifier 0 means no value-type modifier, and the null concrete base means the type
			// has no base value type.
			typeCode_ = orb.create_value_tc(id(), "SliceAxisViewSpec", (short)0, null, members);
		}
		return typeCode_;
	}

	public static String id()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/SliceAxisViewSpec:1.0";
	}

	/**
	 * Value types need read_value from a CORBA 2.3 stream, so any other stream type is rejected
	 * with BAD_PARAM.
	 */
	public static SliceAxisViewSpec read(InputStream istream)
	{
		if(!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
			throw new BAD_PARAM();
		else
			return (SliceAxisViewSpec)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
	}

	/**
	 * Writing uses write_value with this id, which also needs a CORBA 2.3 stream; any other stream
	 * throws BAD_PARAM.
	 */
	public static void write(OutputStream ostream, SliceAxisViewSpec val)
	{
		if(!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
		{
			throw new BAD_PARAM();
		} else
		{
			((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(val, id());
			return;
		}
	}

	/**
	 * Stays null until type() first runs.
	 */
	private static TypeCode typeCode_;
}
