/*
 * Holds one ExportDescriptor for CORBA out and inout parameters and forwards reading, writing and
 * type lookup to ExportDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ExportDescriptorHolder implements Streamable
{
  /**
   * Replaced as a whole by _read; starts as null unless the one-argument constructor supplies a
   * value.
   */
  public ExportDescriptor value = null;

  public ExportDescriptorHolder ()
  {
  }

  public ExportDescriptorHolder (ExportDescriptor initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = ExportDescriptorHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    ExportDescriptorHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return ExportDescriptorHelper.type ();
  }

}
