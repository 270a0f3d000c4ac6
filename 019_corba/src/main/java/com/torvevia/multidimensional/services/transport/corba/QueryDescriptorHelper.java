/*
 * Marshals QueryDescriptor values. type() builds and caches a valuetype TypeCode with two long
 * members. insert and extract carry values in an Any tagged with that TypeCode. read and write
 * move values through CORBA 2.3 streams under the repository id from id(). Because the cache is a
 * static field, the first call to insert, extract or type builds the TypeCode for all later
 * callers.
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

public final class QueryDescriptorHelper {
	private static TypeCode typeCode_ = null;

	public static void insert(Any a, QueryDescriptor that) {
		a.insert_Value(that, QueryDescriptorHelper.type());
	}

	public static QueryDescriptor extract(Any a) {
		// An Any with any other TypeCode, or whose value is not a QueryDescriptor (null included),
		// ends in BAD_OPERATION.
		if (a.type().equivalent(QueryDescriptorHelper.type())) {
			Serializable o = a.extract_Value();
			if (o instanceof QueryDescriptor)
				return (QueryDescriptor) o;
		}
		throw new BAD_OPERATION();
	}

	public static TypeCode type() {
		if (typeCode_ == null) {
			// Create valuetype type
			ORB orb = ORB.init();
			// Member order here, pageAxisCount then sliceAxisCount, is the same order
			// QueryDescriptor._read and _write use on the stream.
			final ValueMember[] members = new ValueMember[2];

			// pageAxisCount
			members[0] = new ValueMember();
			members[0].name = "pageAxisCount";
			members[0].type = orb.get_primitive_tc(TCKind.tk_long);
			members[0].access = (short) 0;

			// sliceAxisCount
			members[1] = new ValueMember();
			members[1].name = "sliceAxisCount";
			members[1].type = orb.get_primitive_tc(TCKind.tk_long);
			members[1].access = (short) 0;

			// Modifier 0 (VM_NONE) with a null concrete base describes a plain valuetype with no
			// base type.
			typeCode_ = orb.create_value_tc(id(), "QueryDescriptor", (short) 0,
					null, members);
		}
		return typeCode_;
	}

	public static String id() {
		return "IDL:com/torvevia/multidimensional/services/transport/corba/QueryDescriptor:1.0";
	}

	public static QueryDescriptor read(final InputStream stream) {
		// Only the CORBA 2.3 stream offers read_value by repository id; any other stream gets
		// BAD_PARAM.
		if (!(stream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
			throw new BAD_PARAM();

		return (QueryDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) stream)
				.read_value(id());
	}

	public static void write(final OutputStream ostream, final QueryDescriptor value) {
		if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
			throw new BAD_PARAM();

		((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream)
				.write_value(value, id());
	}
}
