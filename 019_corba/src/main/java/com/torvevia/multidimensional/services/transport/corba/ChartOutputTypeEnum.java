/*
 * CORBA enum of four chart image formats, each a single shared instance paired with an int code
 * from 0 to 3 that from_int maps back to that instance.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class ChartOutputTypeEnum implements IDLEntity
{
  /**
   * Declared before the constants so the array exists when their constructors run, since static
   * fields initialize in text order.
   */
  private static ChartOutputTypeEnum[] values_ = new ChartOutputTypeEnum[4];
  private int value_;
  public static final int _CHART_OUTPUT_TYPE_PNG = 0;
  public static final ChartOutputTypeEnum CHART_OUTPUT_TYPE_PNG = new ChartOutputTypeEnum(_CHART_OUTPUT_TYPE_PNG);
  public static final int _CHART_OUTPUT_TYPE_GIF = 1;
  public static final ChartOutputTypeEnum CHART_OUTPUT_TYPE_GIF = new ChartOutputTypeEnum(_CHART_OUTPUT_TYPE_GIF);
  public static final int _CHART_OUTPUT_TYPE_JPG = 2;
  public static final ChartOutputTypeEnum CHART_OUTPUT_TYPE_JPG = new ChartOutputTypeEnum(_CHART_OUTPUT_TYPE_JPG);
  public static final int _CHART_OUTPUT_TYPE_BMP = 3;
  public static final ChartOutputTypeEnum CHART_OUTPUT_TYPE_BMP = new ChartOutputTypeEnum(_CHART_OUTPUT_TYPE_BMP);

  public int value ()
  {
    return value_;
  }

  public static ChartOutputTypeEnum from_int (int value)
  {
    // Codes outside 0 to 3 throw ArrayIndexOutOfBoundsException; for example from_int(2) yields
    // CHART_OUTPUT_TYPE_JPG.
    return values_[value];
  }

  protected ChartOutputTypeEnum (int value)
  {
    values_[value] = this;
    value_ = value;
  }
}
