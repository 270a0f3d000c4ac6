/*
 * Abstract CORBA value type carrying a locale as three wide strings: language, country and
 * variant. _read and _write handle the fields in that fixed order, which must match the members
 * declared in LocaleHelper.type().
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class Locale
  implements StreamableValue
{
  protected String language;
  protected String country;
  protected String variant;
  /**
   * Only this type's own id, so receivers get no base type to truncate to.
   */
  private static String[] truncatableIds = { LocaleHelper.id() };
  
  public String[] _truncatable_ids()
  {
    return truncatableIds;
  }
  
  public void _read(InputStream in)
  {
    // The order must mirror _write: language, then country, then variant. Any change here needs
    // the same change in _write and in the helper's member array.
    this.language = in.read_wstring();
    this.country = in.read_wstring();
    this.variant = in.read_wstring();
  }
  
  public void _write(OutputStream out)
  {
    out.write_wstring(this.language);
    out.write_wstring(this.country);
    out.write_wstring(this.variant);
  }
  
  public TypeCode _type()
  {
    return LocaleHelper.type();
  }
}
