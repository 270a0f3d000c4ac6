/*
 * Marshals CubeParameterValueOperatorEnum as a CORBA enum by sending its ordinal as an unsigned
 * long and mapping it back with from_int when reading. insert and extract carry the same encoding
 * inside an Any, using the enum TypeCode that type() builds on first use and then caches. id()
 * supplies the repository ID attached to that TypeCode.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class CubeParameterValueOperatorEnumHelper
{
	/**
	 * Cached TypeCode; it stays null until the first type() call builds it.
	 */
	private static TypeCode __typeCode = null;

	public static void insert (Any any, com.torvevia.multidimensional.services.transport.corba.CubeParameterValueOperatorEnum s)
	{
		// Writes s into a scratch stream and lets the Any read it back with the TypeCode, so the
		// Any holds both the value and its type.
		OutputStream out = any.create_output_stream ();
		write (out, s);
		any.read_value (out.create_input_stream (), type ());
	}
	public static com.torvevia.multidimensional.services.transport.corba.CubeParameterValueOperatorEnum extract (Any any)
	{
		// Decodes only when the Any's TypeCode is equivalent to this enum's. In every other case
		// it throws BAD_OPERATION.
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
			// Names are listed by ordinal, so names[i] must match the constant whose value() is i.
			// Otherwise peers read operators under the wrong names.
			String[] names = new String [9];
			names[0] = "CUBE_PARAMETER_VALUE_OPERATOR_EQUAL";
			names[1] = "CUBE_PARAMETER_VALUE_OPERATOR_NOT_EQUAL";
			names[2] = "CUBE_PARAMETER_VALUE_OPERATOR_LESS_THAN";
			names[3] = "CUBE_PARAMETER_VALUE_OPERATOR_LESS_THAN_OR_EQUAL";
			names[4] = "CUBE_PARAMETER_VALUE_OPERATOR_GREATER_THAN";
			names[5] = "CUBE_PARAMETER_VALUE_OPERATOR_GREATER_THAN_OR_EQUAL";
			names[6] = "CUBE_PARAMETER_VALUE_OPERATOR_BETWEEN";
			names[7] = "CUBE_PARAMETER_VALUE_OPERATOR_NOT_BETWEEN";
			names[8] = "CUBE_PARAMETER_VALUE_OPERATOR_CONTAINS_PATTERN";
			__typeCode = orb.create_enum_tc (id (), "CubeParameterValueOperatorEnum", names);
		}
		return __typeCode;
	}
	public static String id ()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/CubeParameterValueOperatorEnum:1.0";
	}
	public static com.torvevia.multidimensional.services.transport.corba.CubeParameterValueOperatorEnum read (InputStream in)
	{
		com.torvevia.multidimensional.services.transport.corba.CubeParameterValueOperatorEnum result;
		// The received unsigned long becomes the table index as is. For example, 2 gives
		// CUBE_PARAMETER_VALUE_OPERATOR_LESS_THAN, and 9 or more throws
		// ArrayIndexOutOfBoundsException.
		int index = in.read_ulong ();
		result = com.torvevia.multidimensional.services.transport.corba.CubeParameterValueOperatorEnum.from_int (index);
		return result;
	}
	public static void write (OutputStream out, com.torvevia.multidimensional.services.transport.corba.CubeParameterValueOperatorEnum s)
	{
		// A null s throws NullPointerException because value() is called on it.
		out.write_ulong (s.value ());
	}
} //class CubeParameterValueOperatorEnumHelper
