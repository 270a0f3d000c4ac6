/*
 * Boxes one HierarchyAttribute value for CORBA out and inout parameters, with all marshalling and
 * the TypeCode supplied by HierarchyAttributeHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class HierarchyAttributeHolder implements Streamable
{
  /**
   * Null until set; _write passes whatever it holds, null included, to the value stream.
   */
  public com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute value = null;

  public HierarchyAttributeHolder ()
  {
  }

  public HierarchyAttributeHolder (com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    // Requires a CORBA 2.3 input stream, since the helper throws BAD_PARAM for any other.
    value = com.torvevia.multidimensional.services.transport.corba.HierarchyAttributeHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    com.torvevia.multidimensional.services.transport.corba.HierarchyAttributeHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return com.torvevia.multidimensional.services.transport.corba.HierarchyAttributeHelper.type ();
  }

}
