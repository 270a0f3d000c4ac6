/*
 * Streamable holder for a single CustomGroupComponent, used to pass one through an out or inout
 * parameter. All streaming and the TypeCode are delegated to CustomGroupComponentHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CustomGroupComponentHolder implements Streamable
{
  /**
   * Null until set by the constructor or filled by _read from the stream.
   */
  public CustomGroupComponent value;

  public CustomGroupComponentHolder()
  {
  }

  public CustomGroupComponentHolder( CustomGroupComponent value)
  {
    this.value = value;
  }

  public void _read( final InputStream in )
  {
    value = CustomGroupComponentHelper.read( in );
  }

  public void _write( final OutputStream out )
  {
    CustomGroupComponentHelper.write( out, value );
  }


  public TypeCode _type()
  {
    return CustomGroupComponentHelper.type();
  }

}
