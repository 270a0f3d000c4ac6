/*
 * Wraps a SelectDescriptor array in a mutable Streamable box so that it can travel as an out or
 * inout CORBA argument. Reading, writing and the type code are all handed to
 * SelectDescriptorArrayHelper, so the holder adds no encoding of its own.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SelectDescriptorArrayHolder implements Streamable {
  /**
   * Public and possibly null; the helper decides how a null array is written.
   */
  public SelectDescriptor[] value;

  public SelectDescriptorArrayHolder() {
    super();
  }

  public SelectDescriptorArrayHolder(SelectDescriptor[] initial) {
    super();
    value = initial;
  }

  /**
   * Replaces the whole array with a newly decoded one instead of filling the existing array.
   */
  public void _read(InputStream stream) {
    value = SelectDescriptorArrayHelper.read(stream);
  }

  public void _write(OutputStream stream) {
    SelectDescriptorArrayHelper.write(stream, value);
  }

  public TypeCode _type() {
    return SelectDescriptorArrayHelper.type();
  }
}
