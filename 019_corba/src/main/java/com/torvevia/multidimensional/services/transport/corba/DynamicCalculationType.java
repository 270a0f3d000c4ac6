/*
 * Represents the twelve calculation kinds of an IDL enum as fixed singleton objects, each carrying
 * its ordinal, so they can be compared by reference and marshalled as an unsigned long. Each
 * constructor call registers the new instance in a static table indexed by its ordinal, and
 * from_int looks instances up in that table when a value arrives off the wire.
 * DynamicCalculationTypeHelper writes value() to the stream and reads it back through from_int.
 */
package com.torvevia.multidimensional.services.transport.corba;

public final class DynamicCalculationType implements com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity
{
  private        int value_ = 0;
  /**
   * Declared before the constants so the array already exists when their initializers run the
   * constructor; placed below them, the first constructor call would index a null array. Its size
   * must equal the number of constants.
   */
  private static DynamicCalculationType[] values_ = new DynamicCalculationType [12];

  public static final int _DYNAMIC_CALC_MOVING_MINIMUM = 0;
  public static final DynamicCalculationType DYNAMIC_CALC_MOVING_MINIMUM = new DynamicCalculationType(_DYNAMIC_CALC_MOVING_MINIMUM);
  public static final int _DYNAMIC_CALC_MOVING_MAXIMUM = 1;
  public static final DynamicCalculationType DYNAMIC_CALC_MOVING_MAXIMUM = new DynamicCalculationType(_DYNAMIC_CALC_MOVING_MAXIMUM);
  public static final int _DYNAMIC_CALC_CUMULATIVE_SUM = 2;
  public static final DynamicCalculationType DYNAMIC_CALC_CUMULATIVE_SUM = new DynamicCalculationType(_DYNAMIC_CALC_CUMULATIVE_SUM);
  public static final int _DYNAMIC_CALC_CUMULATIVE_SUM_OF_ROUNDED_VALUES = 3;
  public static final DynamicCalculationType DYNAMIC_CALC_CUMULATIVE_SUM_OF_ROUNDED_VALUES = new DynamicCalculationType(_DYNAMIC_CALC_CUMULATIVE_SUM_OF_ROUNDED_VALUES);
  public static final int _DYNAMIC_CALC_COUNTER = 4;
  public static final DynamicCalculationType DYNAMIC_CALC_COUNTER = new DynamicCalculationType(_DYNAMIC_CALC_COUNTER);
  public static final int _DYNAMIC_CALC_COUNTER_FOR_NORMAL_VALUES = 5;
  public static final DynamicCalculationType DYNAMIC_CALC_COUNTER_FOR_NORMAL_VALUES = new DynamicCalculationType(_DYNAMIC_CALC_COUNTER_FOR_NORMAL_VALUES);
  public static final int _DYNAMIC_CALC_MOVING_AVERAGE = 6;
  public static final DynamicCalculationType DYNAMIC_CALC_MOVING_AVERAGE = new DynamicCalculationType(_DYNAMIC_CALC_MOVING_AVERAGE);
  public static final int _DYNAMIC_CALC_MOVING_AVERAGE_FOR_NORMAL_VALUES = 7;
  public static final DynamicCalculationType DYNAMIC_CALC_MOVING_AVERAGE_FOR_NORMAL_VALUES = new DynamicCalculationType(_DYNAMIC_CALC_MOVING_AVERAGE_FOR_NORMAL_VALUES);
  public static final int _DYNAMIC_CALC_RANK = 8;
  public static final DynamicCalculationType DYNAMIC_CALC_RANK = new DynamicCalculationType(_DYNAMIC_CALC_RANK);
  public static final int _DYNAMIC_CALC_RANK_OLYMPIC = 9;
  public static final DynamicCalculationType DYNAMIC_CALC_RANK_OLYMPIC = new DynamicCalculationType(_DYNAMIC_CALC_RANK_OLYMPIC);
  public static final int _DYNAMIC_CALC_NORMALIZE_OVERALL_RESULT = 10;
  public static final DynamicCalculationType DYNAMIC_CALC_NORMALIZE_OVERALL_RESULT = new DynamicCalculationType(_DYNAMIC_CALC_NORMALIZE_OVERALL_RESULT);
  public static final int _DYNAMIC_CALC_NORMALIZE_GROUP_RESULT = 11;
  public static final DynamicCalculationType DYNAMIC_CALC_NORMALIZE_GROUP_RESULT = new DynamicCalculationType(_DYNAMIC_CALC_NORMALIZE_GROUP_RESULT);

  public int value ()
  {
    return value_;
  }

  /**
   * Returns the registered singleton, so from_int(2) == DYNAMIC_CALC_CUMULATIVE_SUM. Any value
   * outside 0 to 11 throws ArrayIndexOutOfBoundsException rather than returning null.
   */
  public static DynamicCalculationType from_int (int value)
  {
    return values_[value];
  }

  /**
   * Stores the instance under its ordinal; a later constructor call with the same ordinal replaces
   * the earlier entry in the table.
   */
  protected DynamicCalculationType (int value)
  {
    values_[value] = this;
    value_ = value;
  }
}
