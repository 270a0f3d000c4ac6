/*
 * Wraps an ExportServiceResponse so it can travel as an out or inout argument, delegating reading,
 * writing and the type code to ExportServiceResponseHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ExportServiceResponseHolder implements Streamable {
  /**
   * Current value, which may be null; it is handed to write_value unchanged by _write.
   */
  public ExportServiceResponse value;

  public ExportServiceResponseHolder() {
  }

  public ExportServiceResponseHolder(ExportServiceResponse initial) {
    value = initial;
  }

  public void _read(InputStream in) {
    value = ExportServiceResponseHelper.read(in);
  }

  public void _write(OutputStream out) {
    ExportServiceResponseHelper.write(out, value);
  }

  public TypeCode _type() {
    return ExportServiceResponseHelper.type();
  }
}
