/*
 * Carries a caption-based member sort, a hierarchy unique name and a direction flag, as a CORBA
 * value type. Its type code and repository id come from SortByMemberCaptionHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class SortByMemberCaption implements StreamableValue, SortByMember
{
  protected String hierarchyUniqueName;
  protected boolean isAscending;

  private static String[] truncatableIds = {SortByMemberCaptionHelper.id()};

  public String[] _truncatable_ids()
  {
    return SortByMemberCaption.truncatableIds;
  }

  /**
   * Reads in the same order that _write writes and that SortByMemberCaptionHelper.type() lists the
   * members: wide string first, then boolean. Changing only one side misaligns the stream.
   */
  public void _read(InputStream is)
  {
    this.hierarchyUniqueName = is.read_wstring();
    this.isAscending = is.read_boolean();
  }

  public void _write(OutputStream os)
  {
    os.write_wstring(this.hierarchyUniqueName);
    os.write_boolean(this.isAscending);
  }

  public TypeCode _type()
  {
    return SortByMemberCaptionHelper.type();
  }
}
