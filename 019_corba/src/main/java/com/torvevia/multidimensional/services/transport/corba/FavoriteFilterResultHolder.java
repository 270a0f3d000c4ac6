/*
 * Wraps a FavoriteFilterResult so it can be passed as an out or inout argument; _read, _write and
 * _type defer to FavoriteFilterResultHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class FavoriteFilterResultHolder implements Streamable {
  /**
   * Current value, null until it is set; _write sends it unchanged through the helper's
   * write_value path.
   */
  public FavoriteFilterResult value;

  public FavoriteFilterResultHolder() {
  }

  public FavoriteFilterResultHolder(FavoriteFilterResult initial) {
    value = initial;
  }

  public void _read(InputStream in) {
    value = FavoriteFilterResultHelper.read(in);
  }

  public void _write(OutputStream out) {
    FavoriteFilterResultHelper.write(out, value);
  }

  public TypeCode _type() {
    return FavoriteFilterResultHelper.type();
  }
}
