/*
 * Wraps an array of ProviderDescriptor so it can be passed as an out or inout argument, with
 * reading, writing and the TypeCode all taken from ProviderDescriptorArrayHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ProviderDescriptorArrayHolder implements Streamable
{
  /**
   * Null after the no-argument constructor; _read replaces the whole array rather than filling it
   * in place.
   */
  public ProviderDescriptor[] value;

  public ProviderDescriptorArrayHolder()
  {
  }

  public ProviderDescriptorArrayHolder(ProviderDescriptor[] _v)
  {
    this.value = _v;
  }

  public void _read(InputStream _is)
  {
    value = ProviderDescriptorArrayHelper.read(_is);
  }

  public void _write(OutputStream _os)
  {
    ProviderDescriptorArrayHelper.write(_os, value);
  }

  public TypeCode _type()
  {
    return ProviderDescriptorArrayHelper.type();
  }

}
