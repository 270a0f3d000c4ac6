/*
 * Defines cube features as a hand-written typesafe enum: a fixed set of static instances, each
 * carrying an integer code. getEnum maps a code back to its instance, values lists the instances
 * in code order and getInteger exposes the code. Codes run 1 to 17, with two instances sharing 17,
 * so the code round-trip reaches only MDX_ONLY for that value.
 */
package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

import java.util.ArrayList;
import java.util.List;

/**
* Features a cube may support, see Cube.supports(). <BR/>
*/
public class Supports implements SOFAEnum {
  /**
   * Feature code, assigned only by the constructor.
   */
  private int val;
  
  /**
   * Returns the static fields declared below, which are already assigned for any caller outside
   * class initialization. For example, getEnum(4) returns MDX, while 0, 18 or any negative value
   * throws IllegalArgumentException.
   */
  public static Supports getEnum(int val)
  {
    switch (val) { 
         case 1: return DRILL_THROUGH ;
         case 2: return PARENTS_FOLLOW_CHILDREN ;
         case 3: return USER_DEFINED_MEMBERSET_ORDER ;
         case 4: return MDX ;
         case 5: return NONEMPTY_CROSSJOIN ;
         case 6: return AGGREGATE_FUNCTION ;
         case 7: return FLATTENING ;
         case 8: return MULTIPLE_HIERARCHY_QUERIES ;
         case 9: return TIME_SERIES ;
         case 10: return HYPERION_TIME_SERIES ;
         case 11: return MULTIPLE_HIERARCHIES ;
         case 12: return AGGREGATE_DYNAMIC_CALCULATIONS ;
         case 13: return FLATTENING_CALCULATIONS ;
         case 14: return TOP_PERCENTAGE ;
         case 15: return BOTTOM_PERCENTAGE ;
         case 16: return SORTING_NON_BREAKING_HIERARCHIES ;
         case 17: return MDX_ONLY ;
         default: throw new IllegalArgumentException();
    }
  }

  /**
   * With the constructor private, these are the only instances, so features compare by identity.
   */
  public static final Supports DRILL_THROUGH = new Supports(1);
  public static final Supports PARENTS_FOLLOW_CHILDREN = new Supports(2);
  public static final Supports USER_DEFINED_MEMBERSET_ORDER = new Supports(3);
  public static final Supports MDX = new Supports(4);
  public static final Supports NONEMPTY_CROSSJOIN = new Supports(5);
  public static final Supports AGGREGATE_FUNCTION = new Supports(6);
  public static final Supports FLATTENING = new Supports(7);
  public static final Supports MULTIPLE_HIERARCHY_QUERIES = new Supports(8);
  public static final Supports TIME_SERIES = new Supports(9);
  public static final Supports HYPERION_TIME_SERIES = new Supports(10);
  public static final Supports MULTIPLE_HIERARCHIES = new Supports(11);
  public static final Supports AGGREGATE_DYNAMIC_CALCULATIONS = new Supports(12);
  public static final Supports FLATTENING_CALCULATIONS = new Supports(13);
  public static final Supports TOP_PERCENTAGE = new Supports(14);
  public static final Supports BOTTOM_PERCENTAGE = new Supports(15);
  public static final Supports SORTING_NON_BREAKING_HIERARCHIES = new Supports(16);

  public static final Supports MDX_ONLY = new Supports(17);

  /**
   * Shares the integer value of MDX_ONLY; getEnum(17) returns MDX_ONLY.
   */
  public static final Supports SUPPORTS_SCROLLABLE_ROWSETS = new Supports(17);

  private Supports(int v) {
    val = v;
  }
  /**
   * Builds a new raw ArrayList on each call, so callers may change it freely; it holds 17 entries
   * in code order and leaves out SUPPORTS_SCROLLABLE_ROWSETS.
   */
  public static List values() {
    List list = new ArrayList();
    list.add(DRILL_THROUGH);
    list.add(PARENTS_FOLLOW_CHILDREN);
    list.add(USER_DEFINED_MEMBERSET_ORDER);
    list.add(MDX);
    list.add(NONEMPTY_CROSSJOIN);
    list.add(AGGREGATE_FUNCTION);
    list.add(FLATTENING);
    list.add(MULTIPLE_HIERARCHY_QUERIES);
    list.add(TIME_SERIES);
    list.add(HYPERION_TIME_SERIES);
    list.add(MULTIPLE_HIERARCHIES);
    list.add(AGGREGATE_DYNAMIC_CALCULATIONS);
    list.add(FLATTENING_CALCULATIONS);
    list.add(TOP_PERCENTAGE);
    list.add(BOTTOM_PERCENTAGE);
    list.add(SORTING_NON_BREAKING_HIERARCHIES);
    list.add(MDX_ONLY);
    return list;
  }
  /**
   * Boxes with new Integer on each call, so compare results with equals, not ==.
   */
  public Integer getInteger(){
    return new Integer(val);
  }
}
