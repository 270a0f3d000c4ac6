/*
 * Boxes one SearchCriteria so it can be passed as a CORBA out or inout argument. _read, _write and
 * _type hand off to SearchCriteriaHelper, which handles the value-type encoding.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SearchCriteriaHolder implements Streamable 
{
  /**
   * Null after the no-argument constructor until set or filled by _read.
   */
  public SearchCriteria value;

  public SearchCriteriaHolder()
  {
  }

  public SearchCriteriaHolder(SearchCriteria initial)
  {
    value = initial;
  }

  public void _read(InputStream i)
  {
    value = SearchCriteriaHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    SearchCriteriaHelper.write(o,value);
  }

  public TypeCode _type()
  {
    return SearchCriteriaHelper.type();
  }

}
