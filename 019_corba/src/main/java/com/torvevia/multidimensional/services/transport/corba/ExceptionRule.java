/*
 * Abstract value type for a rule carrying an operator, a priority and three double bounds,
 * marshalled field by field through _read and _write, with its type code taken from
 * ExceptionRuleHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class ExceptionRule implements StreamableValue
{
  protected ExceptionRuleOperatorEnum operator;
  protected int priority;
  protected double lowValue;
  protected double highValue;
  protected double value;
  private static String[] truncatableIds = {
    ExceptionRuleHelper.id ()
  };

  public String[] _truncatable_ids() {
    return truncatableIds;
  }

  /**
   * Reads the fields in the same order that _write emits them and that ExceptionRuleHelper.type()
   * lists them; reordering any one side breaks the wire format.
   */
  public void _read(InputStream istream) {
    operator = ExceptionRuleOperatorEnumHelper.read (istream);
    // priority travels as a CORBA long, which is 32 bits and maps to a Java int.
    priority = istream.read_long ();
    lowValue = istream.read_double ();
    highValue = istream.read_double ();
    value = istream.read_double ();
  }

  public void _write(OutputStream ostream) {
    ExceptionRuleOperatorEnumHelper.write (ostream, operator);
    ostream.write_long (priority);
    ostream.write_double (lowValue);
    ostream.write_double (highValue);
    ostream.write_double (value);
  }

  public TypeCode _type() {
    return ExceptionRuleHelper.type();
  }
} // class ExceptionRule
