/*
 * Boxes an array of SearchCriteria so it can be a CORBA out or inout argument. All marshalling and
 * the type code come from SearchCriteriaArrayHelper. _read swaps in the newly decoded array
 * reference rather than filling the existing array.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SearchCriteriaArrayHolder implements Streamable
{
  public SearchCriteria[] value;

  public SearchCriteriaArrayHolder()
  {
  }

  public SearchCriteriaArrayHolder(SearchCriteria[] initial)
  {
    this.value = initial;
  }

  public void _read(InputStream istream)
  {
    this.value = SearchCriteriaArrayHelper.read(istream);
  }

  public void _write(OutputStream ostream)
  {
    SearchCriteriaArrayHelper.write(ostream,this.value);
  }

  public TypeCode _type()
  {
    return SearchCriteriaArrayHelper.type();
  }
}
