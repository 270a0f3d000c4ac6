/*
 * Abstract CORBA value type that carries a response as a binary part and an XML part. _write
 * marshals binaryData and then metaData through their helpers, and _read consumes them in that
 * same order. Because of this, the two methods and the member list in
 * ExportServiceResponseHelper.type() must change together.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class ExportServiceResponse 
  implements StreamableValue, ServiceResponse {

  protected BinaryServiceResponse binaryData;
  protected XMLServiceResponse metaData;
  /**
   * Holds only this type's own repository id, so _truncatable_ids offers no base type that a
   * receiver could truncate to.
   */
  private static String[] truncatableIds = { ExportServiceResponseHelper.id() };

  public String[] _truncatable_ids() {
    return truncatableIds;
  }

  public void _read(InputStream in) {
    binaryData = BinaryServiceResponseHelper.read(in);
    metaData = XMLServiceResponseHelper.read(in);
  }

  public void _write(OutputStream out) {
    BinaryServiceResponseHelper.write(out, binaryData);
    XMLServiceResponseHelper.write(out, metaData);
  }

  public TypeCode _type() {
    return ExportServiceResponseHelper.type();
  }
}
