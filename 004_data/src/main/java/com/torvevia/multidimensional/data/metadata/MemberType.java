package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 * The type of a member, as returned by Member.getType().
 *
 */
 
public class MemberType implements SOFAEnum {
  /**
   * Integer code of this type; codes are 1, 2, 3, 5, 6 and 7, with no member for 4.
   */
  private int val;
  
  
  
    /**
     * Maps a code back to its constant; 4 and any value outside 1 to 7 throw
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
        default: throw new IllegalArgumentException();
      }
    }

    public static final MemberType SERVER_PROVIDED = new MemberType(1);
    public static final MemberType SERVER_CALCULATION = new MemberType(2);
    public static final MemberType USER_CALCULATION = new MemberType(3);
    public static final MemberType SUB_TOTAL = new MemberType(5);
    public static final MemberType INVALID = new MemberType(6);
    public static final MemberType DYNAMIC_CALCULATION = new MemberType(7);

    /**
     * Private so the constants below stay the only instances and can be compared by identity.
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
