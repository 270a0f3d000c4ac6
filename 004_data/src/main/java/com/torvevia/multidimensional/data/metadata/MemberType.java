package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 * The type of a member, as returned by Member.getType().
 *
 */
 
public enum MemberType implements SOFAEnum {

    SERVER_PROVIDED(1),
    SERVER_CALCULATION(2),
    USER_CALCULATION(3),
    SUB_TOTAL(5),
    INVALID(6),
    DYNAMIC_CALCULATION(7),
    SUB_TOTAL_VISIBLE(8),
    SUB_TOTAL_HIDDEN(9),
    UNKNOWN(10);
  /**
   * Integer code of this type; codes are 1, 2, 3 and 5 to 10, with no member for 4.
   */
  private int val;
  
  
  
    /**
     * Maps a code back to its constant; 4 and any value outside 1 to 10 throw
     * IllegalArgumentException.
     */
    public static MemberType getEnum(int val) {
      switch (val) {
        case 1: return SERVER_PROVIDED;
        case 2: return SERVER_CALCULATION;
        case 3: return USER_CALCULATION;
        case 5: return SUB_TOTAL;
        case 6: return INVALID;
        case 7: return DYNAMIC_CALCULATION;
        case 8: return SUB_TOTAL_VISIBLE;
        case 9: return SUB_TOTAL_HIDDEN;
        case 10: return UNKNOWN;
        default: throw new IllegalArgumentException();
      }
    }

    /**
     * Private so the constants above stay the only instances and can be compared by identity.
     */
    private MemberType(int v) {
      val = v;
    }
    /**
     * Returns the code as a new Integer each call, so compare results with equals, not ==.
     */
    public Integer getInteger(){
      return new Integer(val);
    }
}
