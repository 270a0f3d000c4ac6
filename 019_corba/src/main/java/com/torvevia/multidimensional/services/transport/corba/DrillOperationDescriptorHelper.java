/*
 * Converts DrillOperationDescriptor values to and from CORBA Any values and CDR streams. type()
 * builds a six-member value type code on its first call and keeps it in typeCode_. insert tags an
 * Any with that code, and extract checks an Any against it. read and write pass the whole value to
 * a CORBA 2.3 stream, keyed by the repository id from id(). The nested members reuse the type
 * codes from AxisTypeHelper and the two enum helpers.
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

public final class DrillOperationDescriptorHelper{
	public static void insert(Any any, 
			DrillOperationDescriptor val)
	{
		any.insert_Value(val, type());
	}
  
	public static DrillOperationDescriptor extract(Any any)
	{

		// Throws BAD_OPERATION when the Any holds a different type code and also when the
		// extracted object is not a DrillOperationDescriptor, so this method never returns null.
		if(any.type().equivalent(type()))
		{

			Serializable obj = any.extract_Value();

			if(obj instanceof DrillOperationDescriptor)
				return (DrillOperationDescriptor)obj;
		}
		throw new BAD_OPERATION();
	}

	/**
	 * Stays null until the first type() call, then holds the built code for every later call.
	 */
	private static TypeCode typeCode_ = null;
  
	public static TypeCode type()
	{

		// The code is built only once, so the nested helper type() calls also run only on first
		// use.
		if(typeCode_ == null)
		{
			ORB orb = ORB.init();
			// The array size and the loop bound must change together if a member is added or
			// removed.
			ValueMember [] vms = new ValueMember[6];

			for(int i = 0; i < 6; i++){vms[i] = new ValueMember();}

			vms[0].name = "drillAxis";
			vms[0].type = AxisTypeHelper.type();
			// Access 0 is the IDL private-member flag, and every member here uses it.
			vms[0].access = 0;

			vms[1].name = "drillType";
			vms[1].type = QueryDrillTypeEnumHelper.type();
			vms[1].access = 0;

			vms[2].name = "drillOperator";
			vms[2].type = QueryDrillOperatorEnumHelper.type();
			vms[2].access = 0;

			vms[3].name = "drillHierarchyUniqueName";
			vms[3].type = orb.get_primitive_tc(TCKind.tk_wstring);
			vms[3].access = 0;

			vms[4].name = "drillTupleIndex";
			// tk_long is the 32-bit IDL long, which maps to a Java int.
			vms[4].type = orb.get_primitive_tc(TCKind.tk_long);
			vms[4].access = 0;

			vms[5].name = "returnResultTupleIndex";
			vms[5].type = orb.get_primitive_tc(TCKind.tk_boolean);
			vms[5].access = 0;

			// Type modifier 0 means the value is not custom, abstract or truncatable, and a null
			// concrete base means it has no base value type.
			typeCode_ = orb.create_value_tc(id(), "DrillOperationDescriptor", (short)0, null, vms);
		}

		return typeCode_;

	}

	public static String id()
	{
		return "IDL:com/torvevia/multidimensional/services/transport/corba/DrillOperationDescriptor:1.0";
	}

	public static DrillOperationDescriptor read(InputStream _in)
	{

		// read_value exists only on the CORBA 2.3 stream interface, so a plain stream is rejected
		// with BAD_PARAM before anything is read.
		if(!( _in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
			throw new BAD_PARAM();

		com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream in = 
			(com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)_in;
		return (DrillOperationDescriptor)in.read_value(id());

	}

	public static void write(OutputStream _out, DrillOperationDescriptor val)
	{

		// The same CORBA 2.3 requirement applies here, and write_value tags the value with this
		// type's repository id.
		if(! (_out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
			throw new BAD_PARAM();

		com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream out = 
			(com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)_out;
		out.write_value(val, id());

	}

}
