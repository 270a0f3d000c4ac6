/*
 * Mutable Streamable box for one SelectRangeMembersDescriptor, used for CORBA out and inout
 * arguments. The helper does all the encoding and supplies the type code, so the holder only keeps
 * the reference.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SelectRangeMembersDescriptorHolder implements Streamable {
  /**
   * Public and possibly null until it is assigned.
   */
  public SelectRangeMembersDescriptor value;

  public SelectRangeMembersDescriptorHolder() {
    super();
  }

  public SelectRangeMembersDescriptorHolder(SelectRangeMembersDescriptor initial) {
    super();
    value = initial;
  }

  /**
   * Overwrites value with the freshly decoded descriptor.
   */
  public void _read(InputStream stream) {
    value = SelectRangeMembersDescriptorHelper.read(stream);
  }

  public void _write(OutputStream stream) {
    SelectRangeMembersDescriptorHelper.write(stream, value);
  }

  public TypeCode _type() {
    return SelectRangeMembersDescriptorHelper.type();
  }
}
