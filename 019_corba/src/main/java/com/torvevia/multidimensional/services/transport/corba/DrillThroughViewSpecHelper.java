/*
 * Converts DrillThroughViewSpec values to and from CORBA Any values and CDR streams. type() builds
 * a six-member value type code of five longs and one boolean on its first call and caches it.
 * insert and extract rely on that code to tag and check an Any. read and write delegate to a CORBA
 * 2.3 stream with the repository id from id().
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

public final class DrillThroughViewSpecHelper{

	public static void insert(Any any, 
			DrillThroughViewSpec val)
	{
		any.insert_Value(val, type());
	}
  
	public static DrillThroughViewSpec extract(Any any)
	{
		// The Any must carry a type code equivalent to this one before its content is extracted at
		// all.
		if(any.type().equivalent(type()))
		{
			Serializable obj = any.extract_Value();
			if(obj instanceof DrillThroughViewSpec)
				return (DrillThroughViewSpec)obj;
		}
		// A foreign type code or a non-matching object ends here with BAD_OPERATION, so null is
		// never returned.
		throw new BAD_OPERATION();
	}

	private static TypeCode typeCode_ = null;
  
	public static TypeCode type()
	{
		// The code is built once, and every later call returns the cached object.
		if(typeCode_ == null)
		{
			ORB orb = ORB.init();
			// The array size and the loop bound must change together if a member is added or
			// removed.
			ValueMember [] vms = new ValueMember[6];

			for(int i = 0; i < 6; i++){vms[i] = new ValueMember();}

			// Member names and order mirror the fields that DrillThroughViewSpec reads and writes,
			// and access 0 marks each one as private in IDL terms.
			vms[0].name = "cellRow";
			vms[0].type = orb.get_primitive_tc(TCKind.tk_long);
			vms[0].access = 0;

			vms[1].name = "cellColumn";
			vms[1].type = orb.get_primitive_tc(TCKind.tk_long);
			vms[1].access = 0;

			vms[2].name = "firstRow";
			vms[2].type = orb.get_primitive_tc(TCKind.tk_long);
			vms[2].access = 0;

			vms[3].name = "lastRow";
			vms[3].type = orb.get_primitive_tc(TCKind.tk_long);
			vms[3].access = 0;

			vms[4].name = "formatType";
			vms[4].type = orb.get_primitive_tc(TCKind.tk_long);
			vms[4].access = 0;

			// The only boolean member comes last, matching the final write_boolean in
			// DrillThroughViewSpec.
			vms[5].name = "includeRowCount";
			vms[5].type = orb.get_primitive_tc(TCKind.tk_boolean);
			vms[5].access = 0;

			// Type modifier 0 and a null concrete base declare a plain value type with no base
			// type.
			typeCode_ = orb.create_value_tc(id(), "DrillThroughViewSpec", (short)0, null, vms);
		}
		return typeCode_;
	}

	public static String id()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/DrillThroughViewSpec:1.0";
	}

	public static DrillThroughViewSpec read(InputStream _in)
	{
		// Only the CORBA 2.3 stream offers read_value, so a plain stream gets BAD_PARAM.
		if(!( _in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
			throw new BAD_PARAM();
		com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream in = 
			(com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)_in;
		// The repository id tells the stream which value type to expect.
		return (DrillThroughViewSpec)in.read_value(id());
	}

	public static void write(OutputStream _out, DrillThroughViewSpec val)
	{
		if(! (_out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
			throw new BAD_PARAM();
		com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream out = 
			(com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)_out;
		out.write_value(val, id());
	}

}
