package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 * Enum objects define how the parameter value interacts with the parameter.
 * 
 *  
 */
public class ParameterValueOperator implements SOFAEnum {
    
  private int val;
  public static final ParameterValueOperator EQUAL = new ParameterValueOperator(0);
  public static final ParameterValueOperator NOT_EQUAL = new ParameterValueOperator(1);
  public static final ParameterValueOperator LESS_THAN = new ParameterValueOperator(2);
  public static final ParameterValueOperator LESS_THAN_OR_EQUAL = new ParameterValueOperator(3);
  public static final ParameterValueOperator GREATER_THAN = new ParameterValueOperator(4);
  public static final ParameterValueOperator GREATER_THAN_OR_EQUAL = new ParameterValueOperator(5);
  
  /**
   * Reverses getInteger for codes 0 to 5; any other code throws IllegalArgumentException.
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
  
  /**
   * Private so the six constants are the only instances and can be compared with ==.
   */
  private ParameterValueOperator(int val) {
     this.val = val;
  }

  public Integer getInteger() {
     return new Integer( val );
  }
}
