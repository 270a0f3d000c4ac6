package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 * The type of a dimension.
 *
 */
public class DimensionType implements SOFAEnum {
  /**
   * Integer code of this type; getEnum maps the same code back to the shared constant.
   */
  private int val;
  
  /**
   * Maps a code back to its constant: 1 NORMAL, 2 TIME, 3 MEASURE, 4 ATTRIBUTE, 5
   * ATTRIBUTE_CALCULATIONS; other values throw IllegalArgumentException.
   */
  public static DimensionType getEnum(int val) {
    switch (val) { 
      case 1: return NORMAL;
      case 2: return TIME;
      case 3: return MEASURE;
      case 4: return ATTRIBUTE;
      case 5: return ATTRIBUTE_CALCULATIONS;
      default: throw new IllegalArgumentException();
    }
  }

  public static final DimensionType NORMAL = new DimensionType(1);
  public static final DimensionType TIME = new DimensionType(2);
  /**
   * Measures dimension type.
   */
  public static final DimensionType MEASURE = new DimensionType(3);
  public static final DimensionType ATTRIBUTE = new DimensionType(4);
  public static final DimensionType ATTRIBUTE_CALCULATIONS = new DimensionType(5);

  /**
   * Private so the constants below stay the only instances and can be compared by identity.
   */
  private DimensionType(int v) {
    val = v;
  }
  /**
   * Returns the code as a new Integer each call, so compare results with equals, not ==.
   */
  public Integer getInteger(){
    return new Integer(val);
  }
}
