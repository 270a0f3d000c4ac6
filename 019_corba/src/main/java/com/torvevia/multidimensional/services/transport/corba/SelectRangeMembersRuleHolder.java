/*
 * Mutable Streamable box for one SelectRangeMembersRule, used where CORBA needs an out or inout
 * argument. Every operation forwards to SelectRangeMembersRuleHelper, so the rule is encoded as a
 * value by repository id.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SelectRangeMembersRuleHolder implements Streamable {
  /**
   * Public and possibly null until the constructor or _read sets it.
   */
  public SelectRangeMembersRule value;

  public SelectRangeMembersRuleHolder() {
    super();
  }

  public SelectRangeMembersRuleHolder(SelectRangeMembersRule initial) {
    super();
    value = initial;
  }

  /**
   * Overwrites value with the rule that was decoded; the earlier reference is dropped.
   */
  public void _read(InputStream stream) {
    value = SelectRangeMembersRuleHelper.read(stream);
  }

  public void _write(OutputStream stream) {
    SelectRangeMembersRuleHelper.write(stream, value);
  }

  public TypeCode _type() {
    return SelectRangeMembersRuleHelper.type();
  }
}
