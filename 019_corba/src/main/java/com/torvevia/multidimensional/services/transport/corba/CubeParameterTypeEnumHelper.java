/*
 * Marshals CubeParameterTypeEnum as a CORBA enum: write sends the ordinal as an unsigned long, and
 * read maps it back through from_int. insert and extract pass the same encoding through an Any,
 * labelling or checking it against the enum TypeCode that type() builds once and caches. id()
 * gives the repository ID that names that TypeCode.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class CubeParameterTypeEnumHelper
{
	/**
	 * Filled on the first type() call and returned unchanged afterwards.
	 */
	private static TypeCode __typeCode = null;

	public static void insert (Any any, com.torvevia.multidimensional.services.transport.corba.CubeParameterTypeEnum s)
	{
		// Encodes s into a scratch stream, then has the Any read it back with the TypeCode, so the
		// Any ends up holding both the contents and the type.
		OutputStream out = any.create_output_stream ();
		write (out, s);
		any.read_value (out.create_input_stream (), type ());
	}
	public static com.torvevia.multidimensional.services.transport.corba.CubeParameterTypeEnum extract (Any any)
	{
		// Only an Any whose TypeCode is equivalent to this enum's is decoded. Anything else,
		// including an empty Any, raises BAD_OPERATION.
		if (any.type ().equivalent (type ()))
		{
			InputStream in = any.create_input_stream ();
			return read (in);
		}
		throw new BAD_OPERATION ();
	}
	public static TypeCode type ()
	{
		if (__typeCode == null)
		{
			ORB orb = ORB.init ();
			// Names are listed in ordinal order, so names[i] must name the constant whose value()
			// is i. Reordering either list silently changes what a received ordinal means.
			String[] names = new String [11];
			names[0] = "CUBE_PARAMETER_TYPE_HIERARCHY";
			names[1] = "CUBE_PARAMETER_TYPE_HIERARCHY_NODE";
			names[2] = "CUBE_PARAMETER_TYPE_HIERARCHY_NODES";
			names[3] = "CUBE_PARAMETER_TYPE_MEMBER";
			names[4] = "CUBE_PARAMETER_TYPE_MEMBERSET";
			names[5] = "CUBE_PARAMETER_TYPE_RANGE";
			names[6] = "CUBE_PARAMETER_TYPE_COMPLEX";
			names[7] = "CUBE_PARAMETER_TYPE_NUMERIC";
			names[8] = "CUBE_PARAMETER_TYPE_STRING";
			names[9] = "CUBE_PARAMETER_TYPE_MULTI_RANGE";
			names[10] = "CUBE_PARAMETER_TYPE_SINGLE_COMPLEX";
			__typeCode = orb.create_enum_tc (id (), "CubeParameterTypeEnum", names);
		}
		return __typeCode;
	}
	public static String id ()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/CubeParameterTypeEnum:1.0";
	}
	public static com.torvevia.multidimensional.services.transport.corba.CubeParameterTypeEnum read (InputStream in)
	{
		com.torvevia.multidimensional.services.transport.corba.CubeParameterTypeEnum result;
		// The unsigned long arrives as a Java int and is used directly as the table index. For
		// example, 8 gives CUBE_PARAMETER_TYPE_STRING, and 11 or more throws
		// ArrayIndexOutOfBoundsException.
		int index = in.read_ulong ();
		result = com.torvevia.multidimensional.services.transport.corba.CubeParameterTypeEnum.from_int (index);
		return result;
	}
	public static void write (OutputStream out, com.torvevia.multidimensional.services.transport.corba.CubeParameterTypeEnum s)
	{
		// A null s throws NullPointerException here, before anything is written.
		out.write_ulong (s.value ());
	}
} //class CubeParameterTypeEnumHelper
