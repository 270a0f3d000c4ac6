/*
 * Gives each comparison operator for a parameter value a fixed integer code, from EQUAL at 0 to
 * GREATER_THAN_OR_EQUAL at 5, with getEnum and getInteger converting between the two.
 */
package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 * Enum objects define how the parameter value interacts with the parameter.
 * 
 *  
 */
public enum ParameterValueOperator implements SOFAEnum {
  EQUAL(0),
  NOT_EQUAL(1),
  LESS_THAN(2),
  LESS_THAN_OR_EQUAL(3),
  GREATER_THAN(4),
  GREATER_THAN_OR_EQUAL(5);
    
  private int val;
  
  /**
   * Must stay in step with the constructor arguments above so that getEnum(x.getInteger()) returns
   * x; codes outside 0 to 5 throw IllegalArgumentException.
   */
  public static ParameterValueOperator getEnum(int val) {
      switch(val) {
          case 0: return EQUAL;
          case 1: return NOT_EQUAL;
          case 2: return LESS_THAN;
          case 3: return LESS_THAN_OR_EQUAL;
          case 4: return GREATER_THAN;
          case 5: return GREATER_THAN_OR_EQUAL;
          default: throw new IllegalArgumentException();
      }
  }  
  
  private ParameterValueOperator(int val) {
     this.val = val;
  }

  public Integer getInteger() {
     return new Integer( val );
  }
}
