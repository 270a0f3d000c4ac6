/*
 * Streamable holder for one Locale, used by stubs for out and inout arguments. Reading, writing
 * and the type code are delegated to LocaleHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class LocaleHolder
  implements Streamable
{
  public Locale value;
  
  public LocaleHolder() {}
  
  public LocaleHolder(Locale initial)
  {
    this.value = initial;
  }
  
  public void _read(InputStream in)
  {
    // A failed read throws before assignment, so value keeps its earlier contents.
    this.value = LocaleHelper.read(in);
  }
  
  public void _write(OutputStream out)
  {
    LocaleHelper.write(out, this.value);
  }
  
  public TypeCode _type()
  {
    return LocaleHelper.type();
  }
}
