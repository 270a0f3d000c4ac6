/*
 * Mutable Streamable box for one SelectMemberDescriptor, used where CORBA needs an out or inout
 * argument. Every operation forwards to SelectMemberDescriptorHelper, so the held value is encoded
 * by repository id.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SelectMemberDescriptorHolder implements Streamable {
  /**
   * Public and possibly null until it is set by the constructor or by _read.
   */
  public SelectMemberDescriptor value;

  public SelectMemberDescriptorHolder() {
    super();
  }

  public SelectMemberDescriptorHolder(SelectMemberDescriptor initial) {
    super();
    value = initial;
  }

  /**
   * Replaces value with the descriptor that was decoded, rather than updating the existing object.
   */
  public void _read(InputStream stream) {
    value = SelectMemberDescriptorHelper.read(stream);
  }

  public void _write(OutputStream stream) {
    SelectMemberDescriptorHelper.write(stream, value);
  }

  public TypeCode _type() {
    return SelectMemberDescriptorHelper.type();
  }
}
