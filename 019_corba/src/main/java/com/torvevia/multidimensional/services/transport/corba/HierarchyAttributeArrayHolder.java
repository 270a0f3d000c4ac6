/*
 * Boxes an array of HierarchyAttribute values for use as a CORBA out or inout parameter, passing
 * every stream and TypeCode operation to HierarchyAttributeArrayHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class HierarchyAttributeArrayHolder implements Streamable
{
  /**
   * Null by default. The constructor stores the caller's array reference itself, so later changes
   * to that array are seen here.
   */
  public com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute value[] = null;

  public HierarchyAttributeArrayHolder ()
  {
  }

  public HierarchyAttributeArrayHolder (com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    // Replaces the whole array reference with the one the helper decodes.
    value = com.torvevia.multidimensional.services.transport.corba.HierarchyAttributeArrayHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    com.torvevia.multidimensional.services.transport.corba.HierarchyAttributeArrayHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return com.torvevia.multidimensional.services.transport.corba.HierarchyAttributeArrayHelper.type ();
  }

}
