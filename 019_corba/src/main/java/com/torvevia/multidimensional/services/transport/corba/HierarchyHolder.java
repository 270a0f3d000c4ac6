/*
 * Boxes one Hierarchy object reference for CORBA out and inout parameters, handing reads, writes
 * and the TypeCode to HierarchyHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class HierarchyHolder implements Streamable
{
  /**
   * Null until set; a nil reference read from a stream also leaves it null.
   */
  public com.torvevia.multidimensional.services.transport.corba.Hierarchy value = null;

  public HierarchyHolder ()
  {
  }

  public HierarchyHolder (com.torvevia.multidimensional.services.transport.corba.Hierarchy initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    // The helper may store a fresh _HierarchyStub here rather than a local object, without
    // checking the remote type.
    value = com.torvevia.multidimensional.services.transport.corba.HierarchyHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    com.torvevia.multidimensional.services.transport.corba.HierarchyHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return com.torvevia.multidimensional.services.transport.corba.HierarchyHelper.type ();
  }

}
