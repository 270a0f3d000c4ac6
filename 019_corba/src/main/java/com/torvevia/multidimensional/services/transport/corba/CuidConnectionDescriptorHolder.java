/*
 * Wraps one CuidConnectionDescriptor as a Streamable so it can travel as an out or inout argument.
 * _read, _write and _type all delegate to CuidConnectionDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CuidConnectionDescriptorHolder implements Streamable
{
  /**
   * Null after the no-argument constructor; _read overwrites it with whatever the stream yields.
   */
  public CuidConnectionDescriptor value;

  public CuidConnectionDescriptorHolder()
  {
  }

  public CuidConnectionDescriptorHolder( CuidConnectionDescriptor value)
  {
    this.value = value;
  }

  public void _read( final InputStream in )
  {
    value = CuidConnectionDescriptorHelper.read( in );
  }

  public void _write( final OutputStream out )
  {
    CuidConnectionDescriptorHelper.write( out, value );
  }


  public TypeCode _type()
  {
    return CuidConnectionDescriptorHelper.type();
  }

}
