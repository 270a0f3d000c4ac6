/*
 * Abstract CORBA value type bundling six results: two binary payloads followed by four XML
 * payloads, each marshalled as its own nested value through its helper. The reads in _read mirror
 * the writes in _write one for one, which keeps the wire layout fixed.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class ChartServiceResponse implements StreamableValue, ServiceResponse
{
  protected BinaryServiceResponse mainImage;
  protected BinaryServiceResponse overViewImage;
  protected XMLServiceResponse imageMetaData;
  protected XMLServiceResponse mainImageMap;
  protected XMLServiceResponse overViewImageMap;
  protected XMLServiceResponse multiMeasuresMetaData;

  /**
   * Contains only this type's id, so no base type is offered for truncation.
   */
  private static String[] _OB_truncatableIds_ = {
    ChartServiceResponseHelper.id()};
  public String[] _truncatable_ids ()
  {
    return _OB_truncatableIds_;
  }

  /**
   * Two binary reads then four XML reads; swapping any pair would hand a field the wrong helper
   * and misread the rest of the stream.
   */
  public void _read (InputStream in)
  {
    mainImage = BinaryServiceResponseHelper.read(in);
    overViewImage = BinaryServiceResponseHelper.read(in);
    imageMetaData = XMLServiceResponseHelper.read(in);
    mainImageMap = XMLServiceResponseHelper.read(in);
    overViewImageMap = XMLServiceResponseHelper.read(in);
    multiMeasuresMetaData = XMLServiceResponseHelper.read(in);
  }

  public void _write (OutputStream out)
  {
    BinaryServiceResponseHelper.write(out, mainImage);
    BinaryServiceResponseHelper.write(out, overViewImage);
    XMLServiceResponseHelper.write(out, imageMetaData);
    XMLServiceResponseHelper.write(out, mainImageMap);
    XMLServiceResponseHelper.write(out, overViewImageMap);
    XMLServiceResponseHelper.write(out, multiMeasuresMetaData);
  }

  public TypeCode _type ()
  {
    return ChartServiceResponseHelper.type();
  }
}
