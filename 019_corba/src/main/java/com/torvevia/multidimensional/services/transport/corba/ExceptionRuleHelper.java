/*
 * Moves ExceptionRule values into and out of Any containers and onto CORBA 2.3 streams, using a
 * type code that type() builds on first use and caches in typeCode_. The repository id from id()
 * names the value on the stream. The five members built in type() describe the same fields, in the
 * same order, that ExceptionRule._read and _write marshal.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.PRIVATE_MEMBER;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.VM_NONE;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

public final class ExceptionRuleHelper
{

  public ExceptionRuleHelper() {
  }

  public static void insert(Any a, ExceptionRule that) {
    a.insert_Value(that, ExceptionRuleHelper.type());
  }

  public static ExceptionRule extract(Any a) {
    // Returns only when the Any's type code is equivalent and the value really is an
    // ExceptionRule; every other case throws BAD_OPERATION.
    if(a.type().equivalent(ExceptionRuleHelper.type())) {
       Serializable v = a.extract_Value();
       if(v instanceof ExceptionRule) {
         return (ExceptionRule)v;
       }
    }
    throw new BAD_OPERATION();
  }

  private static TypeCode typeCode_ = null;

  public static TypeCode type() {
    if (typeCode_ == null) {
      ORB orb = ORB.init();
      ValueMember[] _members0 = new ValueMember[5];
      // One scratch variable is reused for each member's type code. Each ValueMember takes the
      // reference at construction, so reassigning the variable afterward leaves the earlier
      // members unchanged.
      TypeCode _tcOf_members0 = null;
      _tcOf_members0 = com.torvevia.multidimensional.services.transport.corba.ExceptionRuleOperatorEnumHelper.type();
      // Only name, type and access are set; the id, defined_in, version and type_def arguments are
      // left null.
      _members0[0] = new ValueMember("operator", null,                 null, null, _tcOf_members0, null, PRIVATE_MEMBER.value);
      _tcOf_members0 = orb.get_primitive_tc(TCKind.tk_long);
      _members0[1] = new ValueMember("priority", null,                 null, null, _tcOf_members0, null, PRIVATE_MEMBER.value);
      _tcOf_members0 = orb.get_primitive_tc(TCKind.tk_double);
      _members0[2] = new ValueMember("lowValue", null,                 null, null, _tcOf_members0, null, PRIVATE_MEMBER.value);
      _tcOf_members0 = orb.get_primitive_tc(TCKind.tk_double);
      _members0[3] = new ValueMember("highValue", null,                 null, null, _tcOf_members0, null, PRIVATE_MEMBER.value);
      _tcOf_members0 = orb.get_primitive_tc(TCKind.tk_double);
      _members0[4] = new ValueMember("value", null,                 null, null, _tcOf_members0, null, PRIVATE_MEMBER.value);
      // ValueMembers complete
      typeCode_ = orb.create_value_tc(ExceptionRuleHelper.id(),"ExceptionRule",VM_NONE.value,null,_members0);
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/ExceptionRule:1.0";
  }

  public static ExceptionRule read(InputStream istream) {
    // Valuetype reading needs read_value, which only the CORBA 2.3 stream provides; other streams
    // get BAD_PARAM.
    if(!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
    {
      throw new BAD_PARAM();
    }
    // helper for valuetypes
    return (ExceptionRule)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(ExceptionRuleHelper.id());
  }

  public static void write(OutputStream ostream, ExceptionRule value) {
    // As in read, a stream without write_value is refused with BAD_PARAM and nothing is written.
    if(!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
    {
      throw new BAD_PARAM();
    }
    // helper for valuetypes
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(value,ExceptionRuleHelper.id());
  }

}
