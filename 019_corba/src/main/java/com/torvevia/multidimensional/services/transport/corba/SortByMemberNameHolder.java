/*
 * Lets a SortByMemberName travel as a Streamable, for example as an out parameter, by storing it
 * in the public value field. Both constructors only set that field, and _read replaces it with a
 * value freshly read through SortByMemberNameHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SortByMemberNameHolder implements Streamable
{
  public SortByMemberName value;

  public SortByMemberNameHolder()
  {
  }

  public SortByMemberNameHolder(SortByMemberName initialValue)
  {
    this.value = initialValue;
  }

  public void _read(InputStream is)
  {
    this.value = SortByMemberNameHelper.read(is);
  }

  public void _write(OutputStream os)
  {
    SortByMemberNameHelper.write(os, this.value);
  }

  public TypeCode _type()
  {
    return SortByMemberNameHelper.type();
  }
}
