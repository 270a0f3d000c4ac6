/*
 * Extends SortByValue with a measure member unique name, streamed as a wide string after all of
 * the base class's fields. Calling super first in both _read and _write keeps the two sides
 * aligned. The truncatable ids list only this class's own repository id.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public abstract class SortByValueBaseOnMeasure extends SortByValue
{
  protected String measureMemberUniquename;

  private static String[] truncatableIds = {SortByValueBaseOnMeasureHelper.id()};

  public String[] _truncatable_ids()
  {
    return SortByValueBaseOnMeasure.truncatableIds;
  }

  public void _read(InputStream is)
  {
    super._read(is);
    this.measureMemberUniquename = is.read_wstring();
  }

  public void _write(OutputStream os)
  {
    super._write(os);
    os.write_wstring(this.measureMemberUniquename);
  }

  public TypeCode _type()
  {
    return SortByValueBaseOnMeasureHelper.type();
  }
}
