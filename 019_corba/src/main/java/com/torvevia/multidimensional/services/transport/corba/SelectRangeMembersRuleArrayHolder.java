/*
 * Mutable Streamable box that lets a SelectRangeMembersRule array pass as an out or inout CORBA
 * argument. _read, _write and _type all forward to SelectRangeMembersRuleArrayHelper, the same
 * helper SelectRangeMembersDescriptor uses for its rules field.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SelectRangeMembersRuleArrayHolder implements Streamable {
  /**
   * Public and possibly null; the helper decides how a null array is encoded.
   */
  public SelectRangeMembersRule[] value;

  public SelectRangeMembersRuleArrayHolder() {
    super();
  }

  public SelectRangeMembersRuleArrayHolder(SelectRangeMembersRule[] initial) {
    super();
    value = initial;
  }

  /**
   * Replaces the whole array instead of refilling it.
   */
  public void _read(InputStream stream) {
    value = SelectRangeMembersRuleArrayHelper.read(stream);
  }

  public void _write(OutputStream stream) {
    SelectRangeMembersRuleArrayHelper.write(stream, value);
  }

  public TypeCode _type() {
    return SelectRangeMembersRuleArrayHelper.type();
  }
}
