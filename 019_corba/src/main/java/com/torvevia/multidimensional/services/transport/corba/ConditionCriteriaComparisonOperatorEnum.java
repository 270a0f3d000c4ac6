/*
 * Enumeration of the fourteen condition comparison operators as singleton instances, each paired
 * with an int code from 0 to 13. Each constructor call registers its instance in the static
 * values_ table at the index of its code, so from_int maps a code read from the wire back to the
 * same instance and callers can compare operators with ==. The codes are the ordinals sent on the
 * wire by ConditionCriteriaComparisonOperatorEnumHelper, so they must stay contiguous and in the
 * same order as that helper's member names.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class ConditionCriteriaComparisonOperatorEnum
   implements IDLEntity
{
   /**
    * Lookup table from code to instance. Its length of 14 must cover every code, and it must be
    * declared before the constants, since static initialisers run in textual order and each
    * constructor writes into it.
    */
   private static ConditionCriteriaComparisonOperatorEnum[] values_ = new 
      ConditionCriteriaComparisonOperatorEnum[14];    
   
   /**
    * The code of this instance, set once in the constructor.
    */
   private int value_ = 0; 
   
   public static final int _CONDITION_EQUAL = 0;
   /**
    * Each int code is declared just before its instance so the constructor receives it; adding an
    * operator needs a new pair, a larger values_ array and a matching name in the helper's
    * TypeCode.
    */
   public static final ConditionCriteriaComparisonOperatorEnum CONDITION_EQUAL 
      = new ConditionCriteriaComparisonOperatorEnum(_CONDITION_EQUAL);
   
   public static final int _CONDITION_NOT_EQUAL = 1;
   public static final ConditionCriteriaComparisonOperatorEnum CONDITION_NOT_EQUAL =
      new ConditionCriteriaComparisonOperatorEnum(_CONDITION_NOT_EQUAL);
   
   public static final int _CONDITION_LESS_THAN = 2;
   public static final ConditionCriteriaComparisonOperatorEnum CONDITION_LESS_THAN = 
      new ConditionCriteriaComparisonOperatorEnum(_CONDITION_LESS_THAN);
   
   public static final int _CONDITION_GREATER_THAN = 3;
   public static final ConditionCriteriaComparisonOperatorEnum CONDITION_GREATER_THAN = 
      new ConditionCriteriaComparisonOperatorEnum(_CONDITION_GREATER_THAN);
   
   public static final int _CONDITION_LESS_EQUAL = 4;
   public static final ConditionCriteriaComparisonOperatorEnum CONDITION_LESS_EQUAL = 
      new ConditionCriteriaComparisonOperatorEnum(_CONDITION_LESS_EQUAL);
   
   public static final int _CONDITION_GREATER_EQUAL = 5;
   public static final ConditionCriteriaComparisonOperatorEnum CONDITION_GREATER_EQUAL =
      new ConditionCriteriaComparisonOperatorEnum(_CONDITION_GREATER_EQUAL);
   
   public static final int _CONDITION_BETWEEN = 6;
   public static final ConditionCriteriaComparisonOperatorEnum CONDITION_BETWEEN =
      new ConditionCriteriaComparisonOperatorEnum(_CONDITION_BETWEEN);
   
   public static final int _CONDITION_NOT_BETWEEN = 7;
   public static final ConditionCriteriaComparisonOperatorEnum CONDITION_NOT_BETWEEN =
      new ConditionCriteriaComparisonOperatorEnum(_CONDITION_NOT_BETWEEN);
   
   public static final int _CONDITION_TOP_COUNT = 8;
   public static final ConditionCriteriaComparisonOperatorEnum CONDITION_TOP_COUNT =
      new ConditionCriteriaComparisonOperatorEnum(_CONDITION_TOP_COUNT);
   
   public static final int _CONDITION_BOTTOM_COUNT = 9;
   public static final ConditionCriteriaComparisonOperatorEnum CONDITION_BOTTOM_COUNT =
      new ConditionCriteriaComparisonOperatorEnum(_CONDITION_BOTTOM_COUNT);
   
   public static final int _CONDITION_TOP_PERCENT = 10;
   public static final ConditionCriteriaComparisonOperatorEnum CONDITION_TOP_PERCENT =
      new ConditionCriteriaComparisonOperatorEnum(_CONDITION_TOP_PERCENT);
   
   public static final int _CONDITION_BOTTOM_PERCENT = 11;
   public static final ConditionCriteriaComparisonOperatorEnum CONDITION_BOTTOM_PERCENT =
      new ConditionCriteriaComparisonOperatorEnum(_CONDITION_BOTTOM_PERCENT);
   
   public static final int _CONDITION_TOP_TOTAL = 12;
   public static final ConditionCriteriaComparisonOperatorEnum CONDITION_TOP_TOTAL =
      new ConditionCriteriaComparisonOperatorEnum(_CONDITION_TOP_TOTAL);
   
   public static final int _CONDITION_BOTTOM_TOTAL = 13;
   public static final ConditionCriteriaComparisonOperatorEnum CONDITION_BOTTOM_TOTAL =
      new ConditionCriteriaComparisonOperatorEnum(_CONDITION_BOTTOM_TOTAL);
   
   
   public int value()
   {
      return value_;
   }
   
   /**
    * Returns the registered instance by index, e.g. from_int(6) gives CONDITION_BETWEEN; a code
    * below 0 or above 13 throws ArrayIndexOutOfBoundsException.
    */
   public static ConditionCriteriaComparisonOperatorEnum from_int(int value)
   {
      return values_[value];
   }
   
   /**
    * Registers the instance in values_ under its code; a later instance built with the same code
    * would take over that slot.
    */
   protected ConditionCriteriaComparisonOperatorEnum (int value)
   {
      values_[value] = this;
      value_ = value;
   }
}
