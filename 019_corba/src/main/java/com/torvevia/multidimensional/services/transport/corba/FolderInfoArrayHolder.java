/*
 * Wraps a FolderInfo array so it can travel as an out or inout argument, delegating reading,
 * writing and the type code to FolderInfoArrayHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class FolderInfoArrayHolder implements Streamable {
  /**
   * Current array; null until the constructor or _read sets it.
   */
  public FolderInfo[] value;

  public FolderInfoArrayHolder() {
  }

  public FolderInfoArrayHolder(FolderInfo[] initial) {
    value = initial;
  }

  public void _read(InputStream in) {
    value = FolderInfoArrayHelper.read(in);
  }

  public void _write(OutputStream out) {
    FolderInfoArrayHelper.write(out, value);
  }

  public TypeCode _type() {
    return FolderInfoArrayHelper.type();
  }
}
