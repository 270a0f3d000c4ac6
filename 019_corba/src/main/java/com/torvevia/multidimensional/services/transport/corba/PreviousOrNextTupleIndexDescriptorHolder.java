/*
 * Holds a single PreviousOrNextTupleIndexDescriptor so it can travel as an out or inout argument,
 * with all three stream operations passed to PreviousOrNextTupleIndexDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PreviousOrNextTupleIndexDescriptorHolder implements Streamable
{
  /**
   * Null after the no-argument constructor; _read replaces it with a newly read value.
   */
  public PreviousOrNextTupleIndexDescriptor value;

  public PreviousOrNextTupleIndexDescriptorHolder()
  {
  }

  public PreviousOrNextTupleIndexDescriptorHolder(PreviousOrNextTupleIndexDescriptor _v)
  {
    this.value = _v;
  }

  public void _read(InputStream _is)
  {
    value = PreviousOrNextTupleIndexDescriptorHelper.read(_is);
  }

  public void _write(OutputStream _os)
  {
    PreviousOrNextTupleIndexDescriptorHelper.write(_os, value);
  }

  public TypeCode _type()
  {
    return PreviousOrNextTupleIndexDescriptorHelper.type();
  }

}
