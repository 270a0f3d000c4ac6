/*
 * Streamable holder for one CustomGroupApplyMetadataResult, so it can be passed back through an
 * out or inout parameter. _read, _write and _type each hand off to
 * CustomGroupApplyMetadataResultHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CustomGroupApplyMetadataResultHolder implements Streamable
{
  /**
   * Null after the no-argument constructor; _read replaces it, and _write sends it as it stands.
   */
  public CustomGroupApplyMetadataResult value;

  public CustomGroupApplyMetadataResultHolder() { }

  public CustomGroupApplyMetadataResultHolder( CustomGroupApplyMetadataResult initial)
  {
    value = initial;
  }

  public void _read( final InputStream in )
  {
    value = CustomGroupApplyMetadataResultHelper.read( in );
  }

  public void _write( final OutputStream out )
  {
    CustomGroupApplyMetadataResultHelper.write( out, value );
  }

  public TypeCode _type()
  {
    return CustomGroupApplyMetadataResultHelper.type();
  }

}
