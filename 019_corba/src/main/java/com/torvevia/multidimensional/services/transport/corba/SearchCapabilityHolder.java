/*
 * Wraps a single SearchCapability in a mutable box so it can serve as a CORBA out or inout
 * argument. Reading, writing and type lookup all go to SearchCapabilityHelper, so the holder adds
 * no wire format of its own.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SearchCapabilityHolder implements Streamable 
{
  /**
   * Null after the no-argument constructor until the caller sets it or _read replaces it.
   */
  public SearchCapability value;

  public SearchCapabilityHolder()
  {
  }

  public SearchCapabilityHolder(SearchCapability initial)
  {
    value = initial;
  }

  public void _read(InputStream i)
  {
    value = SearchCapabilityHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    SearchCapabilityHelper.write(o,value);
  }

  public TypeCode _type()
  {
    return SearchCapabilityHelper.type();
  }

}
