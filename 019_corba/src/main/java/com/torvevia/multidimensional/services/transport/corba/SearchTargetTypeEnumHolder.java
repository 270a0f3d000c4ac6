/*
 * Boxes one SearchTargetTypeEnum for CORBA out or inout parameters. Reading and writing go through
 * SearchTargetTypeEnumHelper, so on the wire the value is a single unsigned long ordinal.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SearchTargetTypeEnumHolder implements Streamable 
{
  /**
   * Null until set or filled by _read; calling _write while it is null makes the helper's value()
   * call throw NullPointerException.
   */
  public SearchTargetTypeEnum value;

  public SearchTargetTypeEnumHolder()
  {
  }

  public SearchTargetTypeEnumHolder(SearchTargetTypeEnum initial)
  {
    value = initial;
  }

  public void _read(InputStream i)
  {
    value = SearchTargetTypeEnumHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    SearchTargetTypeEnumHelper.write(o,value);
  }

  public TypeCode _type()
  {
    return SearchTargetTypeEnumHelper.type();
  }

}
