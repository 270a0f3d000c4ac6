/*
 * Abstract CORBA value type for one rule in a range selection. It holds an include flag, a type
 * enum, and three wide strings: first, hierarchyUniqueName and last. _write sends them in that
 * order, with the enum going through SelectRangeMembersTypeEnumHelper. _read consumes them in the
 * same order, which also matches the five members listed in SelectRangeMembersRuleHelper.type().
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class SelectRangeMembersRule implements StreamableValue {

  protected boolean include;

  protected SelectRangeMembersTypeEnum type;

  protected String first;

  protected String hierarchyUniqueName;

  protected String last;
  /**
   * Offers only this type's own repository id as a truncation target.
   */
  private static String[] truncatableIds = {SelectRangeMembersRuleHelper.id()};

  public String[] _truncatable_ids() {
    return truncatableIds;
  }

  /**
   * The order must match _write exactly. The three strings share one wire type, so reordering them
   * would parse without error but would swap first, hierarchyUniqueName and last.
   */
  public void _read(InputStream istream) {
    include = istream.read_boolean();
    type = SelectRangeMembersTypeEnumHelper.read(istream);
    first = istream.read_wstring();
    hierarchyUniqueName = istream.read_wstring();
    last = istream.read_wstring();
  }

  public void _write(OutputStream ostream) {
    ostream.write_boolean(include);
    SelectRangeMembersTypeEnumHelper.write(ostream, type);
    ostream.write_wstring(first);
    ostream.write_wstring(hierarchyUniqueName);
    ostream.write_wstring(last);
  }

  public TypeCode _type() {
    return SelectRangeMembersRuleHelper.type();
  }
}
