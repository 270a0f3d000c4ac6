/*
 * Wraps an ExportScalingEnum so it can travel as an out or inout argument; _read, _write and _type
 * all defer to ExportScalingEnumHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ExportScalingEnumHolder implements Streamable {
  /**
   * Current value: null until the constructor or _read sets it, and _write passes it to the helper
   * as it stands.
   */
  public ExportScalingEnum value;

  public ExportScalingEnumHolder() {
  }

  public ExportScalingEnumHolder(ExportScalingEnum initial) {
    value = initial;
  }

  public void _read(InputStream in) {
    value = ExportScalingEnumHelper.read(in);
  }

  public void _write(OutputStream out) {
    ExportScalingEnumHelper.write(out, value);
  }

  public TypeCode _type() {
    return ExportScalingEnumHelper.type();
  }
}
