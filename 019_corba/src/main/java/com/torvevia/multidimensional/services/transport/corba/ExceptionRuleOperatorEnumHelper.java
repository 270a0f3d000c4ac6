/*
 * Marshals ExceptionRuleOperatorEnum as one unsigned long holding its integer value, and moves it
 * into and out of Any containers using an enum type code built once in type().
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class ExceptionRuleOperatorEnumHelper
{

  public ExceptionRuleOperatorEnumHelper() {
  }

  public static void insert(Any a, ExceptionRuleOperatorEnum that) {
    // insert makes a round trip through a stream: the value is written to a scratch output stream
    // from the Any, then read back into the Any together with this type code.
    OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static ExceptionRuleOperatorEnum extract(Any a) {
    if (a.type ().equivalent (type ())) {      return read(a.create_input_stream());
    }
    else {
      throw new BAD_OPERATION ();
    }
  }

  private static TypeCode typeCode_ = null;

  public static TypeCode type() {
    if (typeCode_ == null) {
      ORB orb = ORB.init();
      // Labels are listed in the order of the enum's integer constants, since the wire value is an
      // index into this list.
      typeCode_ = orb.create_enum_tc (ExceptionRuleOperatorEnumHelper.id(), "ExceptionRuleOperatorEnum", new String[] {  "EXCEPTION_RULE_OPERATOR_BETWEEN",  "EXCEPTION_RULE_OPERATOR_NOT_BETWEEN",  "EXCEPTION_RULE_OPERATOR_EQUAL",  "EXCEPTION_RULE_OPERATOR_NOT_EQUAL",  "EXCEPTION_RULE_OPERATOR_LESS_THAN",  "EXCEPTION_RULE_OPERATOR_LESS_EQUAL",  "EXCEPTION_RULE_OPERATOR_GREATER_THAN",  "EXCEPTION_RULE_OPERATOR_GREATER_EQUAL" } );
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/ExceptionRuleOperatorEnum:1.0";
  }

  public static ExceptionRuleOperatorEnum read(InputStream istream) {
    // read_ulong gives a Java int; a value outside 0 to 7 makes from_int throw
    // ArrayIndexOutOfBoundsException.
    return ExceptionRuleOperatorEnum.from_int(istream.read_ulong ());
  }

  public static void write(OutputStream ostream, ExceptionRuleOperatorEnum value) {
    ostream.write_ulong (value.value ());
  }

}
