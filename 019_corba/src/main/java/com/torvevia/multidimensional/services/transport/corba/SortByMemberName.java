/*
 * Streams a hierarchy unique name and a sort direction as a CORBA value type whose type code and
 * repository id come from SortByMemberNameHelper. Its state and wire layout match
 * SortByMemberCaption field for field; only the repository id and type name differ.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * An abstract representation of a sort direction based on a hierachy's member.
 */
public abstract class SortByMemberName implements StreamableValue, SortByMember
{
  protected String hierarchyUniqueName;

  protected boolean isAscending;

  private static String[] truncatableIds = {SortByMemberNameHelper.id()};

  public String[] _truncatable_ids()
  {
    return SortByMemberName.truncatableIds;
  }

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
    return SortByMemberNameHelper.type();
  }
}
