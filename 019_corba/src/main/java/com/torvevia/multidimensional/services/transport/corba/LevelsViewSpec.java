/*
 * Abstract CORBA value type for a levels view spec, also usable as a ViewSpec. It has no state of
 * its own: _read and _write move no fields, and its type comes from LevelsViewSpecHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class LevelsViewSpec
  implements StreamableValue, ViewSpec
{
  /**
   * Lists only this type's own repository id, so no base type is offered for truncation.
   */
  private static String[] truncatableIds = { LevelsViewSpecHelper.id() };
  
  public String[] _truncatable_ids()
  {
    return truncatableIds;
  }
  
  /**
   * Empty to match the zero members declared in LevelsViewSpecHelper.type(). Any field added here
   * must be added in the same order to _write and to that type code.
   */
  public void _read(InputStream in) {}
  
  public void _write(OutputStream out) {}
  
  public TypeCode _type()
  {
    return LevelsViewSpecHelper.type();
  }
}
