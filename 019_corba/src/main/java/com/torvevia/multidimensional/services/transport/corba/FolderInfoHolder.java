/*
 * Wraps a FolderInfo so it can be passed as an out or inout argument; every Streamable call goes
 * through FolderInfoHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class FolderInfoHolder implements Streamable {
  /**
   * Current value, null until it is set by the constructor or by _read.
   */
  public FolderInfo value;

  public FolderInfoHolder() {
  }

  public FolderInfoHolder(FolderInfo initial) {
    value = initial;
  }

  public void _read(InputStream in) {
    value = FolderInfoHelper.read(in);
  }

  public void _write(OutputStream out) {
    FolderInfoHelper.write(out, value);
  }

  public TypeCode _type() {
    return FolderInfoHelper.type();
  }
}
