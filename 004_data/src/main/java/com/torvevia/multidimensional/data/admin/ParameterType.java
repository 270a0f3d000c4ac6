package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/** Enum like types that define how text strings are interpreted and how they may be associated
 * with parameter values within an MDDB or olap database.
 * 
 *
 */
public enum ParameterType implements SOFAEnum {
  STRING(0),
  NUMERIC(1),
  MEMBER(2),
  MEMBERSET(3),
  RANGE(4),
  COMPLEX(5),  
  HIERARCHY(6),
  HIERARCHY_NODE(7),
  HIERARCHY_NODES(8),
  DATE(9);
    
  private int val;  
  
  
  /**
   * Each code 0 to 9 maps to the constant built with that same value, so getEnum(t.getInteger())
   * gives back t; other codes throw.
   */
  public static ParameterType getEnum(int val) {
      switch(val) {
          case 0: return STRING;
          case 1: return NUMERIC;
          case 2: return MEMBER;
          case 3: return MEMBERSET;
          case 4: return RANGE;
          case 5: return COMPLEX;
		  case 6: return HIERARCHY;
          case 7: return HIERARCHY_NODE;
          case 8: return HIERARCHY_NODES;
          case 9: return DATE;		  
          default: throw new IllegalArgumentException();
      }
  }
  
  
  /**
   * Private so the constants above are the only instances and == comparison works.
   */
  private ParameterType(int val) {
     this.val = val;
  }
  
  /**
   * Returns a new Integer on each call, so compare with equals, not ==.
   */
  public Integer getInteger() {
     return new Integer( val );
  }
  
}
