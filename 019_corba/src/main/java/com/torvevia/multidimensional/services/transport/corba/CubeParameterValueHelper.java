/*
 * Marshals CubeParameterValue objects as CORBA valuetypes. read and write require the CORBA 2.3
 * portable streams, which provide read_value and write_value, and pass the repository ID from
 * id(). type() builds a value TypeCode describing the five state members, reusing the two enum
 * helpers' TypeCodes, and caches it for insert and extract.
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

final public class CubeParameterValueHelper
{
	private static TypeCode __typeCode = null;

	public static void insert (Any any, CubeParameterValue s)
	{
		// Passes the object and TypeCode straight to the Any rather than encoding through a
		// scratch stream as the enum helpers do.
		any.insert_Value (s , type ());
	}
	public static CubeParameterValue extract (Any any)
	{
		// Both tests must pass: the TypeCode must be equivalent and the stored object must be a
		// CubeParameterValue. Otherwise BAD_OPERATION is thrown.
		if (any.type ().equivalent (type ()))
		{
			Serializable obj = any.extract_Value ();
			if (obj instanceof CubeParameterValue)
			{
				return (CubeParameterValue) obj;
			}
		}
		throw new BAD_OPERATION ();
	}
	public static TypeCode type ()
	{
		if (__typeCode == null)
		{
			ORB orb = ORB.init ();
			// Member order matches CubeParameterValue._read and _write: type, value, isExcluded,
			// operator, position.
			ValueMember[] members = new ValueMember [5];
			members[0] = new ValueMember ();
			members[0].name = "type";
			members[0].type = com.torvevia.multidimensional.services.transport.corba.CubeParameterValueTypeEnumHelper.type ();
			// Access 0 is the standard code for a private member, and every member here uses it.
			members[0].access = 0;
			members[1] = new ValueMember ();
			members[1].name = "value";
			members[1].type = orb.get_primitive_tc(TCKind.tk_any);
			members[1].access = 0;
			members[2] = new ValueMember ();
			members[2].name = "isExcluded";
			members[2].type = orb.get_primitive_tc(TCKind.tk_boolean);
			members[2].access = 0;
			members[3] = new ValueMember ();
			members[3].name = "operator";
			members[3].type = com.torvevia.multidimensional.services.transport.corba.CubeParameterValueOperatorEnumHelper.type ();
			members[3].access = 0;
			members[4] = new ValueMember ();
			members[4].name = "position";
			members[4].type = orb.get_primitive_tc(TCKind.tk_long);
			members[4].access = 0;

			// Type modifier 0 means no modifier, and the null concrete base means no base
			// valuetype.
			__typeCode = orb.create_value_tc (id (), "CubeParameterValue", (short) 0 , null, members);

		}
		return __typeCode;
	}
	public static String id ()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/CubeParameterValue:1.0";
	}
	public static CubeParameterValue read (InputStream is)
	{
		// Reading a valuetype needs the CORBA 2.3 stream API. Any other stream is rejected with
		// BAD_PARAM before a cast is attempted.
		if (! (is instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
		{
			throw new BAD_PARAM ();
		}
		// The result is cast, so an object of an unrelated type raises ClassCastException.
		return (CubeParameterValue)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)is).read_value(id ());
	}
	public static void write (final OutputStream os, CubeParameterValue s)
	{
		// Output streams have the same requirement as read; any other stream gets BAD_PARAM.
		if (! (os instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
		{
			throw new BAD_PARAM ();
		}
		((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)os).write_value (s , id ());
	}
} //class CubeParameterValueHelper
