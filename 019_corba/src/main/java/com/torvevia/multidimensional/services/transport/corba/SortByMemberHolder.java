/*
 * Holds a SortByMember for out and inout use and delegates its streaming and type code to
 * SortByMemberHelper. A null value field is handed unchanged to SortByMemberHelper.write, so its
 * outcome depends on the stream's write_value.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SortByMemberHolder implements Streamable
{
  public SortByMember value;

  public SortByMemberHolder()
  {
  }

  public SortByMemberHolder(SortByMember initialValue)
  {
    this.value = initialValue;
  }

  public void _read(InputStream is)
  {
    this.value = SortByMemberHelper.read(is);
  }

  public void _write(OutputStream os)
  {
    SortByMemberHelper.write(os, this.value);
  }

  public TypeCode _type()
  {
    return SortByMemberHelper.type();
  }
}
