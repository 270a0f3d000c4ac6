/*
 * Wraps a SortByMemberCaption so it can be passed where a Streamable is needed, such as an out or
 * inout argument. Reading and writing go through SortByMemberCaptionHelper, so the whole value is
 * streamed by repository id, not just its two fields.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SortByMemberCaptionHolder implements Streamable
{
  public SortByMemberCaption value;

  public SortByMemberCaptionHolder()
  {
  }

  public SortByMemberCaptionHolder(SortByMemberCaption initialValue)
  {
    this.value = initialValue;
  }

  public void _read(InputStream is)
  {
    this.value = SortByMemberCaptionHelper.read(is);
  }

  public void _write(OutputStream os)
  {
    SortByMemberCaptionHelper.write(os, this.value);
  }

  public TypeCode _type()
  {
    return SortByMemberCaptionHelper.type();
  }
}
