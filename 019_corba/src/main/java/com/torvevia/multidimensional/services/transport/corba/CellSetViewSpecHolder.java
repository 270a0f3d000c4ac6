/*
 * Mutable carrier for one CellSetViewSpec where a CORBA call passes it as an out or inout
 * parameter; _read and _write delegate to CellSetViewSpecHelper, so the same stream rules and type
 * code apply.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CellSetViewSpecHolder implements Streamable
{
  public CellSetViewSpec value;

  public CellSetViewSpecHolder ()
  {
  }

  public CellSetViewSpecHolder (CellSetViewSpec initial)
  {
    value = initial;
  }

  public void _read (InputStream in)
  {
    value = CellSetViewSpecHelper.read(in);
  }

  public void _write (OutputStream out)
  {
    CellSetViewSpecHelper.write(out, value);
  }

  public TypeCode _type ()
  {
    return CellSetViewSpecHelper.type();
  }
}
