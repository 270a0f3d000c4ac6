/*
 * Static helpers for the SortByMemberAttribute value type. They lazily build and cache its CORBA
 * type code and give its repository id. They also insert it into and extract it from an Any, and
 * read or write it on CORBA 2.3 streams by that id.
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

public final class SortByMemberAttributeHelper
{

	public SortByMemberAttributeHelper()
	{
	}

	public static void insert(Any any, SortByMemberAttribute val)
	{
		any.insert_Value(val, type());
	}

	/**
	 * Returns the value only when the Any's type code is equivalent to this type's and the stored
	 * object is a SortByMemberAttribute; otherwise it throws BAD_OPERATION.
	 */
	public static SortByMemberAttribute extract(Any any)
	{
		if(any.type().equivalent(type()))
		{
			Serializable value = any.extract_Value();
			if(value instanceof SortByMemberAttribute)
				return (SortByMemberAttribute)value;
		}
		throw new BAD_OPERATION();
	}

	/**
	 * Builds the type code on the first call and caches it in typeCode_ for every later call.
	 */
	public static TypeCode type()
	{
		if(typeCode_ == null)
		{
			ORB orb = ORB.init();
			// The four members mirror the field order of SortByMemberAttribute._read and _write.
			ValueMember members[] = new ValueMember[4];
			members[0] = new ValueMember();
			members[0].name = "hierarchyUniqueName";
			// tk_wstring matches the read_wstring and write_wstring calls used for the two name
			// fields.
			members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
			members[0].access = 0;
			members[1] = new ValueMember();
			members[1].name = "isAscending";
			members[1].type = orb.get_primitive_tc(TCKind.tk_boolean);
			members[1].access = 0;
			members[2] = new ValueMember();
			members[2].name = "attributeName";
			members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
			members[2].access = 0;
			members[3] = new ValueMember();
			members[3].name = "presentation";
			members[3].type = MemberDisplayOptionEnumHelper.type();
			// In CORBA, access 0 marks the member as private.
			members[3].access = 0;
			// Modifier 0 means no value-type modifier, and the null concrete base means no base
			// value type.
			typeCode_ = orb.create_value_tc(id(), "SortByMemberAttribute", (short)0, null, members);
		}
		return typeCode_;
	}

	public static String id()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/SortByMemberAttribute:1.0";
	}

	/**
	 * A CORBA 2.3 stream is required for read_value; any other stream type gets BAD_PARAM.
	 */
	public static SortByMemberAttribute read(InputStream istream)
	{
		if(!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
			throw new BAD_PARAM();
		else
			return (SortByMemberAttribute)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
	}

	/**
	 * Marshals through write_value with this id and rejects any stream that is not CORBA 2.3 with
	 * BAD_PARAM.
	 */
	public static void write(OutputStream ostream, SortByMemberAttribute val)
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
