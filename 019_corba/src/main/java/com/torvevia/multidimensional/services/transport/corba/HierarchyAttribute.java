/*
 * Holds a hierarchy attribute's unique name, caption and selected flag as an abstract CORBA value
 * type. Its _read and _write methods marshal the three fields in a fixed order.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

abstract public class HierarchyAttribute implements StreamableValue
{
  protected String uniqueName;
  protected String caption;
  protected boolean isSelected;

  private static String[] __ids = {
    "IDL:com/torvevia/multidimensional/services/transport/corba/HierarchyAttribute:1.0"};

  public String[] _truncatable_ids ()
  {
    return __ids;
  }

  public void _read (InputStream istream)
  {
    // The field order here must match _write and the member order in
    // HierarchyAttributeHelper.type(): uniqueName, caption, then isSelected.
    uniqueName = istream.read_wstring ();
    caption = istream.read_wstring ();
    isSelected = istream.read_boolean ();
  }

  public void _write (OutputStream ostream)
  {
    ostream.write_wstring (uniqueName);
    ostream.write_wstring (caption);
    ostream.write_boolean (isSelected);
  }

  public TypeCode _type ()
  {
    return HierarchyAttributeHelper.type ();
  }

} // class HierarchyAttribute
