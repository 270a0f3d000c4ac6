/*
 * Carries one search request as a CORBA value type with three fields: target type, attribute name
 * and search expression. _read and _write move the fields in one fixed order, which must match the
 * member order in SearchCriteriaHelper.type(), so all three places change together.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class SearchCriteria implements StreamableValue
{
  protected SearchTargetTypeEnum targetType;
  protected String attributeName;
  protected String searchExpression;

  /**
   * Lists only this type's own repository id.
   */
  private static String[] __truncatable_ids = {
    SearchCriteriaHelper.id()
  };

  public String[] _truncatable_ids()
  {
    return this.__truncatable_ids;
  }

  public void _read(InputStream istream)
  {
    this.targetType = SearchTargetTypeEnumHelper.read(istream);
    // Both strings travel as wide strings, matching the tk_wstring members declared in the
    // helper's type code.
    this.attributeName = istream.read_wstring();
    this.searchExpression = istream.read_wstring();
  }

  public void _write(OutputStream ostream)
  {
    SearchTargetTypeEnumHelper.write(ostream,this.targetType);
    ostream.write_wstring(this.attributeName);
    ostream.write_wstring(this.searchExpression);
  }

  public TypeCode _type()
  {
    return SearchCriteriaHelper.type();
  }
}
