/*
 * Streamable container for one LevelsViewSpec, used by stubs for out and inout arguments. Reading,
 * writing and the type code are all delegated to LevelsViewSpecHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class LevelsViewSpecHolder implements Streamable
{
  public LevelsViewSpec value;

  public LevelsViewSpecHolder()
  {
  }

  public LevelsViewSpecHolder(LevelsViewSpec initial)
  {
    this.value = initial;
  }

  public void _read(InputStream in)
  {
    // Assigned only after a successful read, so an exception leaves the old value in place.
    this.value = LevelsViewSpecHelper.read(in);
  }

  public void _write(OutputStream out)
  {
    LevelsViewSpecHelper.write(out, this.value);
  }

  public TypeCode _type()
  {
    return LevelsViewSpecHelper.type();
  }
}
