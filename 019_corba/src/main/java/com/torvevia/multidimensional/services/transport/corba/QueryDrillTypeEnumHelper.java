/*
 * Converts QueryDrillTypeEnum to and from CORBA data. write puts the enum's integer on the stream
 * as an unsigned long, and read maps it back with from_int. insert and extract wrap those two
 * methods around an Any that carries the cached enum TypeCode from type().
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class QueryDrillTypeEnumHelper {
	private static TypeCode typeCode_ = null;

	public static void insert(Any a, QueryDrillTypeEnum that) {
		// Writes the enum to a scratch stream and loads the bytes into the Any with the enum
		// TypeCode. A null value throws NullPointerException in write.
		OutputStream out = a.create_output_stream();
		QueryDrillTypeEnumHelper.write(out, that);
		a.read_value(out.create_input_stream(), QueryDrillTypeEnumHelper.type());
	}

	public static QueryDrillTypeEnum extract(Any a) {
		if (a.type().equivalent(QueryDrillTypeEnumHelper.type())) {
			InputStream in = a.create_input_stream();
			return QueryDrillTypeEnumHelper.read(in);
		}
		throw new BAD_OPERATION();
	}

	public static TypeCode type() {
		if (typeCode_ == null) {
			ORB orb = ORB.init();
			// Labels are listed in integer order: normal at 0, focus at 1.
			typeCode_ = orb
					.create_enum_tc(
							"IDL:com/torvevia/multidimensional/services/transport/corba/QueryDrillTypeEnum:1.0",
							"QueryDrillTypeEnum", new String[] {
									"QUERY_DRILL_TYPE_NORMAL",
									"QUERY_DRILL_TYPE_FOCUS" });

		}
		return typeCode_;
	}

	public static String id() {
		return "IDL:com/torvevia/multidimensional/services/transport/corba/QueryDrillTypeEnum:1.0";
	}

	public static QueryDrillTypeEnum read(InputStream istream) {
		// Example: reading 1 returns QUERY_DRILL_TYPE_FOCUS. Any other value than 0 or 1 makes
		// from_int throw ArrayIndexOutOfBoundsException.
		return QueryDrillTypeEnum.from_int(istream.read_ulong());
	}

	public static void write(OutputStream ostream, QueryDrillTypeEnum value) {
		ostream.write_ulong(value.value());
	}
}
