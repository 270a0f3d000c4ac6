/*
 * Streams a hierarchy unique name, a sort direction and a MemberDisplayOptionEnum presentation as
 * a CORBA value type. The enum follows the same two fields that the caption and name sorts carry.
 * The type code and repository id come from SortByMemberPresentationHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class SortByMemberPresentation implements StreamableValue, SortByMember
{
  protected String hierarchyUniqueName;

  protected boolean isAscending;

  protected MemberDisplayOptionEnum presentation;

  private static String[] truncatableIds = {SortByMemberPresentationHelper.id()};

  public String[] _truncatable_ids()
  {
    return SortByMemberPresentation.truncatableIds;
  }

  /**
   * The enum is read last and through its own helper. This matches both _write and the third
   * member of the helper's type code, so reordering any one of the three breaks decoding.
   */
  public void _read(InputStream is)
  {
    this.hierarchyUniqueName = is.read_wstring();
    this.isAscending = is.read_boolean();
    this.presentation = com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnumHelper.read(is);
  }

  public void _write(OutputStream os)
  {
    os.write_wstring(this.hierarchyUniqueName);
    os.write_boolean(this.isAscending);
    com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnumHelper.write(os, this.presentation);
  }

  public TypeCode _type()
  {
    return SortByMemberPresentationHelper.type();
  }
}
