/*
 * Abstract CORBA value type that selects one member through two flags and a wide-string
 * identifier. _write sends unselect, identifyByInputString and identifier in that order, and _read
 * takes them back in the same order. That order matches the member list built in
 * SelectMemberDescriptorHelper.type(), so the three must change together.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class SelectMemberDescriptor implements StreamableValue, SelectDescriptor {

  protected boolean unselect;

  protected boolean identifyByInputString;

  protected String identifier;
  /**
   * Offers only this type's own repository id as a truncation target.
   */
  private static String[] truncatableIds = {SelectMemberDescriptorHelper.id()};

  public String[] _truncatable_ids() {
    return truncatableIds;
  }

  /**
   * The reads must stay in the same order as _write. Swapping the two boolean reads would still
   * parse, but it would silently exchange the two flags.
   */
  public void _read(InputStream istream) {
    unselect = istream.read_boolean();
    identifyByInputString = istream.read_boolean();
    identifier = istream.read_wstring();
  }

  public void _write(OutputStream ostream) {
    ostream.write_boolean(unselect);
    ostream.write_boolean(identifyByInputString);
    ostream.write_wstring(identifier);
  }

  public TypeCode _type() {
    return SelectMemberDescriptorHelper.type();
  }
}
