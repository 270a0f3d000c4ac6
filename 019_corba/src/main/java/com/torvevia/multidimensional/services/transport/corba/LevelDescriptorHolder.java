/*
 * Mutable container for one LevelDescriptor that lets CORBA stubs pass it as an out or inout
 * argument through Streamable. Each method forwards to LevelDescriptorHelper, so the stream checks
 * and the type code come from there.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class LevelDescriptorHolder
  implements Streamable
{
  public LevelDescriptor value;
  
  public LevelDescriptorHolder() {}
  
  public LevelDescriptorHolder(LevelDescriptor initial)
  {
    this.value = initial;
  }
  
  public void _read(InputStream in)
  {
    // If the helper throws, the field is never assigned and the previous value stays.
    this.value = LevelDescriptorHelper.read(in);
  }
  
  public void _write(OutputStream out)
  {
    LevelDescriptorHelper.write(out, this.value);
  }
  
  public TypeCode _type()
  {
    return LevelDescriptorHelper.type();
  }
}
