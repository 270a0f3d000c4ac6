package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/** Enum like types that define how text strings are interpreted and how they may be associated
 * with parameter values within an MDDB or olap database.
 * 
 *  
 */
public enum ParameterValueType implements SOFAEnum {
  VOID_VALUE(0),
  STRING_VALUE(1),
  NUMERIC_VALUE(2),
  MEMBER_VALUE(3),
  MEMBERSET_VALUE(4),
  MEMBERRANGE_VALUE(5);
    
  private int val;
  
  /**
   * Reverses getInteger for codes 0 to 5, where 0 means no value is set; other codes throw.
   */
  public static ParameterValueType getEnum(int val) {
      switch(val) {
          case 0: return VOID_VALUE;
          case 1: return STRING_VALUE;
          case 2: return NUMERIC_VALUE;
          case 3: return MEMBER_VALUE;
          case 4: return MEMBERSET_VALUE;
          case 5: return MEMBERRANGE_VALUE;
          default: throw new IllegalArgumentException();
      }
  }
  
  /**
   * Private so the six constants are the only instances and can be compared with ==.
   */
  private ParameterValueType(int val) {
     this.val = val;
  }
  
  public Integer getInteger() {
     return new Integer( val );
  }
}
