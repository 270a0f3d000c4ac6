/*
 * Holds a CustomGroupComponent array as a Streamable so a whole sequence can be passed as an out
 * or inout argument. Streaming and the TypeCode come from CustomGroupComponentArrayHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CustomGroupComponentArrayHolder implements Streamable
{
  /**
   * The constructor stores the caller's array reference without copying it, so later changes to
   * that array show up when _write runs. _read replaces the whole array.
   */
  public CustomGroupComponent value[];

  public CustomGroupComponentArrayHolder()
  {
  }

  public CustomGroupComponentArrayHolder( CustomGroupComponent[] value)
  {
    this.value = value;
  }

  public void _read( final InputStream in )
  {
    value = CustomGroupComponentArrayHelper.read( in );
  }

  public void _write( final OutputStream out )
  {
    CustomGroupComponentArrayHelper.write( out, value );
  }

  public TypeCode _type()
  {
    return CustomGroupComponentArrayHelper.type();
  }

}
