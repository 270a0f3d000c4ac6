package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 * The type of a dimension.
 *
 */
public enum DimensionType implements SOFAEnum {

  NORMAL(1),
  TIME(2),
  /**
   * Measures dimension type.
   */
  MEASURE(3),
  ATTRIBUTE(4),
  ATTRIBUTE_CALCULATIONS(5),
  OTHER(6),
  QUANTITATIVE(7),
  ACCOUNTS(8),
  CUSTOMERS(9),
  PRODUCTS(10),
  SCENARIO(11),
  UTILITY(12),
  CURRENCY(13),
  RATES(14),
  CHANNEL(15),
  PROMOTION(16),
  ORGANIZATION(17),
  BILL_OF_MATERIALS(18),
  GEOGRAPHY(19),
  UNKNOWN(20);
  /**
   * Integer code of this type; getEnum maps the same code back to the shared constant.
   */
  private int val;
  
  /**
   * Maps a code back to its constant: 1 NORMAL, 2 TIME, 3 MEASURE, 4 ATTRIBUTE, 5
   * ATTRIBUTE_CALCULATIONS, 6 to 20 the constants after it in order; other values throw
   * IllegalArgumentException.
   */
  public static DimensionType getEnum(int val) {
    switch (val) { 
      case 1: return NORMAL;
      case 2: return TIME;
      case 3: return MEASURE;
      case 4: return ATTRIBUTE;
      case 5: return ATTRIBUTE_CALCULATIONS;
      case 6: return OTHER;
      case 7: return QUANTITATIVE;
      case 8: return ACCOUNTS;
      case 9: return CUSTOMERS;
      case 10: return PRODUCTS;
      case 11: return SCENARIO;
      case 12: return UTILITY;
      case 13: return CURRENCY;
      case 14: return RATES;
      case 15: return CHANNEL;
      case 16: return PROMOTION;
      case 17: return ORGANIZATION;
      case 18: return BILL_OF_MATERIALS;
      case 19: return GEOGRAPHY;
      case 20: return UNKNOWN;
      default: throw new IllegalArgumentException();
    }
  }

  /**
   * Private so the constants above stay the only instances and can be compared by identity.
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
