/*
 * Boxes one SelectAllMembersDescriptor so it can be used as a CORBA out or inout argument. All
 * encoding, decoding and the type code come from SelectAllMembersDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SelectAllMembersDescriptorHolder implements Streamable 
{
  /**
   * Null after the no-argument constructor; _read assigns a newly decoded value.
   */
  public SelectAllMembersDescriptor value;

  public SelectAllMembersDescriptorHolder()
  {
  }

  public SelectAllMembersDescriptorHolder(SelectAllMembersDescriptor initial)
  {
    value = initial;
  }

  public void _read(InputStream i)
  {
    value = SelectAllMembersDescriptorHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    SelectAllMembersDescriptorHelper.write(o,value);
  }

  public TypeCode _type()
  {
    return SelectAllMembersDescriptorHelper.type();
  }

}
