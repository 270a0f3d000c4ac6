/*
 * Wraps a SortByMemberPresentation in a Streamable so it can fill an out or inout argument. Its
 * _read and _write hand the whole value to SortByMemberPresentationHelper, and _type returns that
 * helper's cached type code.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SortByMemberPresentationHolder implements Streamable
{
  public SortByMemberPresentation value;

  public SortByMemberPresentationHolder()
  {
  }

  public SortByMemberPresentationHolder(SortByMemberPresentation initialValue)
  {
    this.value = initialValue;
  }

  public void _read(InputStream is)
  {
    this.value = SortByMemberPresentationHelper.read(is);
  }

  public void _write(OutputStream os)
  {
    SortByMemberPresentationHelper.write(os, this.value);
  }

  public TypeCode _type()
  {
    return SortByMemberPresentationHelper.type();
  }
}
