/*
 * Boxes an array of HierarchyInfo values so it can be a CORBA out or inout parameter, with
 * marshalling and the TypeCode coming from HierarchyInfoArrayHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class HierarchyInfoArrayHolder implements Streamable
{
  /**
   * Null by default; the constructor keeps the caller's array reference rather than a copy.
   */
  public com.torvevia.multidimensional.services.transport.corba.HierarchyInfo value[] = null;

  public HierarchyInfoArrayHolder ()
  {
  }

  public HierarchyInfoArrayHolder (com.torvevia.multidimensional.services.transport.corba.HierarchyInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    // Replaces the array reference wholesale with the decoded one.
    value = com.torvevia.multidimensional.services.transport.corba.HierarchyInfoArrayHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    com.torvevia.multidimensional.services.transport.corba.HierarchyInfoArrayHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return com.torvevia.multidimensional.services.transport.corba.HierarchyInfoArrayHelper.type ();
  }

}
