package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
* A format that determines how a calculation will be displayed. <BR/>
*/
public enum CalculationFormat implements SOFAEnum {

  DEFAULT(1),
  NONE(2),
  PERCENTAGE(3);
  /**
   * Integer code of this format; getEnum maps the same code back to the shared constant.
   */
  private int val;
  
  /**
   * Maps a code back to its constant: 1 is DEFAULT, 2 NONE, 3 PERCENTAGE; any other value throws
   * IllegalArgumentException.
   */
  public static CalculationFormat getEnum(int val)
  {
    switch (val) {
      case 1:	return DEFAULT;
      case 2:	return NONE;
      case 3:	return PERCENTAGE;
	    default : throw new IllegalArgumentException();
    }
  }

  /**
   * Private so the three constants above stay the only instances and can be compared by identity.
   */
  private CalculationFormat(int v) {
    val = v;
  }
  /**
   * Returns the code as a new Integer each call, so compare results with equals, not ==.
   */
  public Integer getInteger(){
    return new Integer(val);
  }
  
  
}
