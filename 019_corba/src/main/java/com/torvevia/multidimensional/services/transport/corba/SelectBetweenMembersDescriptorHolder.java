/*
 * Boxes one SelectBetweenMembersDescriptor for use as a CORBA out or inout argument. _read, _write
 * and _type delegate to SelectBetweenMembersDescriptorHelper, which enforces the CORBA 2.3 stream
 * requirement.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SelectBetweenMembersDescriptorHolder implements Streamable 
{
  /**
   * Null unless set by the constructor or by _read, which replaces it with a newly decoded value.
   */
  public SelectBetweenMembersDescriptor value;

  public SelectBetweenMembersDescriptorHolder()
  {
  }

  public SelectBetweenMembersDescriptorHolder(SelectBetweenMembersDescriptor initial)
  {
    value = initial;
  }

  public void _read(InputStream i)
  {
    value = SelectBetweenMembersDescriptorHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    SelectBetweenMembersDescriptorHelper.write(o,value);
  }

  public TypeCode _type()
  {
    return SelectBetweenMembersDescriptorHelper.type();
  }

}
