/*
 * Converts QueryDrillOperatorEnum to and from CORBA data. write emits the enum's integer as an
 * unsigned long, and read looks it up with from_int. insert and extract reuse those two methods
 * around an Any tagged with the enum TypeCode, which type() builds once and caches.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class QueryDrillOperatorEnumHelper {
	private static TypeCode typeCode_ = null;

	public static void insert(Any a, QueryDrillOperatorEnum that) {
		// Encodes the enum into a fresh stream and reads it back into the Any under the enum
		// TypeCode, so the Any holds the encoded form. Passing null throws NullPointerException in
		// write.
		OutputStream out = a.create_output_stream();
		QueryDrillOperatorEnumHelper.write(out, that);
		a.read_value(out.create_input_stream(), QueryDrillOperatorEnumHelper
				.type());
	}

	public static QueryDrillOperatorEnum extract(Any a) {
		if (a.type().equivalent(QueryDrillOperatorEnumHelper.type())) {
			InputStream in = a.create_input_stream();
			return QueryDrillOperatorEnumHelper.read(in);
		}
		throw new BAD_OPERATION();
	}

	public static TypeCode type() {
		if (typeCode_ == null) {
			ORB orb = ORB.init();
			// The label order must follow the integer values: index 0 is drill down, index 1 is
			// drill up.
			typeCode_ = orb.create_enum_tc(
					"IDL:com/torvevia/multidimensional/services/transport/corba/QueryDrillOperatorEnum:1.0",
					"QueryDrillOperatorEnum", new String[] {
							"QUERY_DRILL_OPERATOR_DRILLDOWN",
							"QUERY_DRILL_OPERATOR_DRILLUP" });

		}
		return typeCode_;
	}

	public static String id() {
		return "IDL:com/torvevia/multidimensional/services/transport/corba/QueryDrillOperatorEnum:1.0";
	}

	public static QueryDrillOperatorEnum read(InputStream istream) {
		// Example: reading 0 yields QUERY_DRILL_OPERATOR_DRILLDOWN. Values outside 0 and 1 throw
		// ArrayIndexOutOfBoundsException.
		return QueryDrillOperatorEnum.from_int(istream.read_ulong());
	}

	public static void write(OutputStream ostream, QueryDrillOperatorEnum value) {
		ostream.write_ulong(value.value());
	}
}
