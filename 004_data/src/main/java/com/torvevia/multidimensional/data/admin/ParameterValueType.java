package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/** Enum like types that define how text strings are interpreted and how they may be associated
 * with parameter values within an MDDB or olap database.
 * 
 *  
 */
public class ParameterValueType implements SOFAEnum {
    
  private int val;
  public static final ParameterValueType VOID_VALUE = new ParameterValueType(0);
  public static final ParameterValueType STRING_VALUE = new ParameterValueType(1);
  public static final ParameterValueType NUMERIC_VALUE = new ParameterValueType(2);
  public static final ParameterValueType MEMBER_VALUE = new ParameterValueType(3);
  public static final ParameterValueType MEMBERSET_VALUE = new ParameterValueType(4);
  public static final ParameterValueType MEMBERRANGE_VALUE = new ParameterValueType(5);
  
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
