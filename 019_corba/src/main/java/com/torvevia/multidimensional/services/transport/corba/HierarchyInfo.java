/*
 * Carries a hierarchy's caption and unique name as an abstract CORBA value type that marshals both
 * fields as wide strings.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

abstract public class HierarchyInfo implements StreamableValue
{
  protected String caption;
  protected String uniqueName;

  private static String[] __ids = {
    "IDL:com/torvevia/multidimensional/services/transport/corba/HierarchyInfo:1.0"};

  /**
   * Returns only this type's own repository id, so it offers no base type to truncate to.
   */
  public String[] _truncatable_ids ()
  {
    return __ids;
  }

  public void _read (InputStream istream)
  {
    // Caption comes first here, the reverse of HierarchyAttribute; this order must match _write
    // and HierarchyInfoHelper.type().
    caption = istream.read_wstring ();
    uniqueName = istream.read_wstring ();
  }

  public void _write (OutputStream ostream)
  {
    ostream.write_wstring (caption);
    ostream.write_wstring (uniqueName);
  }

  public TypeCode _type ()
  {
    return HierarchyInfoHelper.type ();
  }

} // class HierarchyInfo
