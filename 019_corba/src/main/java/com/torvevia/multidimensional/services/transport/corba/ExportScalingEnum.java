/*
 * Defines three scaling choices as singleton instances numbered 0 to 2. The constructor registers
 * each one in __array so that from_int can turn a number back into its instance.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class ExportScalingEnum implements IDLEntity
{
  private        int __value;
  private static int __size = 3;
  private static ExportScalingEnum[] __array = new ExportScalingEnum [__size];

  public static final int _FIT_TO_PAGE = 0;
  public static final ExportScalingEnum FIT_TO_PAGE = new ExportScalingEnum(_FIT_TO_PAGE);
  public static final int _FIT_TO_PAGE_WIDTH = 1;
  public static final ExportScalingEnum FIT_TO_PAGE_WIDTH = new ExportScalingEnum(_FIT_TO_PAGE_WIDTH);
  public static final int _TILING = 2;
  public static final ExportScalingEnum TILING = new ExportScalingEnum(_TILING);

  public int value ()
  {
    return __value;
  }

  public static ExportScalingEnum from_int (int value)
  {
    // No bounds check here: 2 yields TILING, while 3 or a negative number throws
    // ArrayIndexOutOfBoundsException.
    return __array[value];
  }

  protected ExportScalingEnum (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class ExportScalingEnum
