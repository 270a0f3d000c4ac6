/*
 * Converts DrillServiceResponse values to and from CORBA Any values and CDR streams. type() builds
 * a one-member value type code on its first call and caches it in typeCode_. insert and extract
 * use that code to tag an Any and to check what it holds. read and write pass the value to a CORBA
 * 2.3 stream, using the repository id from id().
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

public final class DrillServiceResponseHelper{
	public static void insert(Any any, 
			DrillServiceResponse val)
	{
		any.insert_Value(val, type());
	}
  
	public static DrillServiceResponse extract(Any any)
	{
		// equivalent is used rather than equal, so differences only in optional names or aliases
		// do not cause a mismatch.
		if(any.type().equivalent(type()))
		{
			Serializable obj = any.extract_Value();
			if(obj instanceof DrillServiceResponse)
				return (DrillServiceResponse)obj;
		}
		// Reached when the type code differs or when the extracted object is not a
		// DrillServiceResponse, and the caller gets BAD_OPERATION, never null.
		throw new BAD_OPERATION();
	}

	private static TypeCode typeCode_ = null;
  
	public static TypeCode type()
	{
		// The first call builds the code, and later calls return the same TypeCode object.
		if(typeCode_ == null)
		{
			ORB orb = ORB.init();
			ValueMember [] vms = new ValueMember[1];
			// There is one member, so the loop runs exactly once.
			for(int i = 0; i < 1; i++){vms[i] = new ValueMember();}
			vms[0].name = "resultTupleIndex";
			vms[0].type = orb.get_primitive_tc(TCKind.tk_long);
			vms[0].access = 0;
			// The repository id from id() identifies this type on the wire, so changing it stops
			// matching with values tagged with the current id.
			typeCode_ = orb.create_value_tc(id(), "DrillServiceResponse", (short)0, null, vms);
		}
		return typeCode_;
	}

	public static String id()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/DrillServiceResponse:1.0";
	}

	public static DrillServiceResponse read(InputStream _in)
	{
		// A plain stream lacks read_value, so it is rejected with BAD_PARAM before anything is
		// read.
		if(!( _in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
			throw new BAD_PARAM();
		com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream in = 
			(com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)_in;
		return (DrillServiceResponse)in.read_value(id());
	}

	public static void write(OutputStream _out, DrillServiceResponse val)
	{
		// write_value exists only on the CORBA 2.3 output stream, so any other stream gets
		// BAD_PARAM.
		if(! (_out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
			throw new BAD_PARAM();
		com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream out = 
			(com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)_out;
		out.write_value(val, id());
	}

}
