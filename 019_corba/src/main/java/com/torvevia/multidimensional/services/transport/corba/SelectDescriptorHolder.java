/*
 * Mutable Streamable box that lets a single SelectDescriptor be passed as an out or inout CORBA
 * argument. _read, _write and _type all forward to SelectDescriptorHelper, so the holder encodes
 * exactly like a bare descriptor.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SelectDescriptorHolder implements Streamable {
  public SelectDescriptor value;

  public SelectDescriptorHolder() {
    super();
  }

  public SelectDescriptorHolder(SelectDescriptor initial) {
    super();
    value = initial;
  }

  /**
   * Overwrites value with the decoded descriptor; the earlier reference is dropped.
   */
  public void _read(InputStream stream) {
    value = SelectDescriptorHelper.read(stream);
  }

  public void _write(OutputStream stream) {
    SelectDescriptorHelper.write(stream, value);
  }

  public TypeCode _type() {
    return SelectDescriptorHelper.type();
  }
}
