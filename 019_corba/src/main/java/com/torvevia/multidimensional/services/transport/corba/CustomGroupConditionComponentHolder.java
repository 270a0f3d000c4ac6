/*
 * Wraps one CustomGroupConditionComponent as a Streamable so it can be passed as an out or inout
 * argument. Reading, writing and the TypeCode all go through CustomGroupConditionComponentHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CustomGroupConditionComponentHolder implements Streamable
{
  /**
   * Null after the no-argument constructor; _read overwrites it, and _write sends whatever is
   * stored here.
   */
  public CustomGroupConditionComponent value;

  public CustomGroupConditionComponentHolder()
  {
  }

  public CustomGroupConditionComponentHolder(CustomGroupConditionComponent value)
  {
    this.value = value;
  }

  public void _read( final InputStream in )
  {
    value = CustomGroupConditionComponentHelper.read( in );
  }

  public void _write( final OutputStream out )
  {
    CustomGroupConditionComponentHelper.write( out, value );
  }


  public TypeCode _type()
  {
    return CustomGroupConditionComponentHelper.type();
  }

}
