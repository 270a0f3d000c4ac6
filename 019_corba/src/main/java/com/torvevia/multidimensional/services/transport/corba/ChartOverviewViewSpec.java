/*
 * Abstract CORBA value type holding a chart overview query's settings: an image-map flag, a page
 * index, nested visualization properties and a metadata-only flag.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class ChartOverviewViewSpec implements StreamableValue, QueryViewSpec
{
  protected boolean retrieveImageMap;
  protected int pageIdx;
  protected VisualizationProperties properties;
  protected boolean metadataOnly;

  private static String[] _OB_truncatableIds_ = {
    ChartOverviewViewSpecHelper.id()};
  public String[] _truncatable_ids ()
  {
    return _OB_truncatableIds_;
  }

  /**
   * Fields are read in exactly the order _write emits them and the type code lists them;
   * reordering either side corrupts every later field.
   */
  public void _read (InputStream in)
  {
    retrieveImageMap = in.read_boolean();
    // read_long yields a 32-bit signed Java int for the CORBA long member.
    pageIdx = in.read_long();
    properties = VisualizationPropertiesHelper.read(in);
    metadataOnly = in.read_boolean();
  }

  public void _write (OutputStream out)
  {
    out.write_boolean(retrieveImageMap);
    out.write_long(pageIdx);
    VisualizationPropertiesHelper.write(out, properties);
    out.write_boolean(metadataOnly);
  }

  public TypeCode _type ()
  {
    return ChartOverviewViewSpecHelper.type();
  }
}
