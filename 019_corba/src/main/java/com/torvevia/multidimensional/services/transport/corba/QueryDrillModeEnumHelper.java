/*
 * Converts QueryDrillModeEnum to and from CORBA data. write sends the enum's integer as an
 * unsigned long, and read maps it back through from_int. insert and extract use those two methods
 * to fill or read an Any tagged with the cached enum TypeCode from type().
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class QueryDrillModeEnumHelper {
	private static TypeCode typeCode_ = null;

	public static void insert(Any a, QueryDrillModeEnum that) {
		// Encodes the value into a scratch stream, then loads that encoding into the Any together
		// with the enum TypeCode. A null value fails with NullPointerException inside write.
		OutputStream out = a.create_output_stream();
		QueryDrillModeEnumHelper.write(out, that);
		a.read_value(out.create_input_stream(), QueryDrillModeEnumHelper
				.type());
	}

	public static QueryDrillModeEnum extract(Any a) {
		if (a.type().equivalent(QueryDrillModeEnumHelper.type())) {
			InputStream in = a.create_input_stream();
			return QueryDrillModeEnumHelper.read(in);
		}
		throw new BAD_OPERATION();
	}

	public static TypeCode type() {
		if (typeCode_ == null) {
			ORB orb = ORB.init();
			// Label positions must match the integers: position 0 is symmetric, position 1 is
			// asymmetric.
			typeCode_ = orb.create_enum_tc(
					"IDL:com/torvevia/multidimensional/services/transport/corba/QueryDrillModeEnum:1.0",
					"QueryDrillModeEnum", new String[] {
							"QUERY_DRILL_MODE_SYMMETRIC",
							"QUERY_DRILL_MODE_ASYMMETRIC" });

		}
		return typeCode_;
	}

	public static String id() {
		return "IDL:com/torvevia/multidimensional/services/transport/corba/QueryDrillModeEnum:1.0";
	}

	public static QueryDrillModeEnum read(InputStream istream) {
		// Example: a ulong of 1 returns QUERY_DRILL_MODE_ASYMMETRIC. Any value other than 0 or 1
		// throws ArrayIndexOutOfBoundsException in from_int.
		return QueryDrillModeEnum.from_int(istream.read_ulong());
	}

	public static void write(OutputStream ostream, QueryDrillModeEnum value) {
		ostream.write_ulong(value.value());
	}
}
