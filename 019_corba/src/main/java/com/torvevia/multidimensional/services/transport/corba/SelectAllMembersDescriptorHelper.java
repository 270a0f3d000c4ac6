/*
 * Provides static CORBA support for SelectAllMembersDescriptor. It builds and caches a value
 * TypeCode with a single boolean member, wraps and unwraps the value in Any containers, and reads
 * or writes it on CORBA 2.3 streams by repository id.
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

public final class SelectAllMembersDescriptorHelper
{
  /**
   * Built lazily by type() and kept for later calls.
   */
  private static TypeCode typeCode_;

  public static void insert(Any a, SelectAllMembersDescriptor that)
  {
		a.insert_Value(that, type());
  }

  public static SelectAllMembersDescriptor extract(Any a)
  {
		// A type-code mismatch and an extracted object of another class both lead to
		// BAD_OPERATION.
		if (a.type().equivalent(type()))
		{
			Serializable r = a.extract_Value();
			if (r instanceof SelectAllMembersDescriptor)
				return (SelectAllMembersDescriptor) r;
		}
		throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
		if (typeCode_ == null)
		{
			ORB orb = ORB.init();
			// One member, matching the lone boolean that SelectAllMembersDescriptor._write sends.
			ValueMember[] members = new ValueMember[1];
			members[0] = new ValueMember();
			members[0].name = "unselect";
			members[0].type = orb.get_primitive_tc(TCKind.tk_boolean);
			members[0].access = 0;

			// Modifier 0 and a null concrete base declare a value type with no value base.
			typeCode_ = orb.create_value_tc(
				id(), "SelectAllMembersDescriptor", (short)0, null, members);
		}
		return typeCode_;
	}

  public static String id()
  {
  return "IDL:com/torvevia/multidimensional/services/transport/corba/SelectAllMembersDescriptor:1.0";
  }

  public static SelectAllMembersDescriptor read(InputStream istream)
  {
	// Value types need read_value, which only the CORBA_2_3 stream offers, so other streams raise
	// BAD_PARAM.
	if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
	  throw new BAD_PARAM();
	return (SelectAllMembersDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(id());
  }

  public static void write(OutputStream ostream, SelectAllMembersDescriptor that)
  {
	// Same check as read; write_value tags the output with this type's repository id.
	if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
	  throw new BAD_PARAM();
	((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(that, id());
  }
}
