/*
 * Boxes one BinaryServiceResponse so it can be passed as a CORBA out or inout argument, with all
 * marshaling delegated to BinaryServiceResponseHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : BinaryServiceResponse
 * 
 */
public final class BinaryServiceResponseHolder implements Streamable {
  /**
   * Null after the no-argument constructor until _read or the caller sets it; _write sends
   * whatever it holds.
   */
  public com.torvevia.multidimensional.services.transport.corba.BinaryServiceResponse value;

  public BinaryServiceResponseHolder() {
  }

  public BinaryServiceResponseHolder(com.torvevia.multidimensional.services.transport.corba.BinaryServiceResponse initial) {
    value = initial;
  }

  public void _read(InputStream in) {
    // Replaces value with a newly unmarshaled object; a stream that is not CORBA 2.3 makes the
    // helper throw BAD_PARAM.
    value = BinaryServiceResponseHelper.read(in);
  }

  public void _write(OutputStream out) {
    BinaryServiceResponseHelper.write(out, value);
  }

  public TypeCode _type() {
    return BinaryServiceResponseHelper.type();
  }
}
