/*
 * Wraps a GenericDescriptor array so it can travel as an out or inout argument, delegating _read,
 * _write and _type to GenericDescriptorArrayHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class GenericDescriptorArrayHolder implements Streamable {
  /**
   * Current array, null until it is set by the constructor or by _read.
   */
  public GenericDescriptor[] value;

  public GenericDescriptorArrayHolder() {
  }

  public GenericDescriptorArrayHolder(GenericDescriptor[] initial) {
    value = initial;
  }

  public void _read(InputStream in) {
    value = GenericDescriptorArrayHelper.read(in);
  }

  public void _write(OutputStream out) {
    GenericDescriptorArrayHelper.write(out, value);
  }

  public TypeCode _type() {
    return GenericDescriptorArrayHelper.type();
  }
}
