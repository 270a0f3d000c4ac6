/*
 * Abstract CORBA value type that selects members through an array of SelectRangeMembersRule
 * entries. Its entire encoded state is that one array, read and written through
 * SelectRangeMembersRuleArrayHelper. _type reports the type code from
 * SelectRangeMembersDescriptorHelper, whose single member is the same rules array.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class SelectRangeMembersDescriptor implements StreamableValue, SelectDescriptor {

  protected SelectRangeMembersRule[] rules;
  /**
   * Offers only this type's own repository id as a truncation target.
   */
  private static String[] truncatableIds = {SelectRangeMembersDescriptorHelper.id()};

  public String[] _truncatable_ids() {
    return truncatableIds;
  }

  /**
   * Assigns a newly decoded array, replacing any rules held before.
   */
  public void _read(InputStream istream) {
    rules = SelectRangeMembersRuleArrayHelper.read(istream);
  }

  public void _write(OutputStream ostream) {
    SelectRangeMembersRuleArrayHelper.write(ostream, rules);
  }

  public TypeCode _type() {
    return SelectRangeMembersDescriptorHelper.type();
  }
}
