/*
 * Defines eight comparison operators as fixed singleton instances, each tied to an integer from 0
 * to 7, and that integer is what travels on the wire. Each constructor call stores its instance in
 * __array at its own index. For any value from 0 to 7, from_int then returns the same instance as
 * the matching public constant.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class ExceptionRuleOperatorEnum implements IDLEntity
{
  private        int __value;
  /**
   * Must be at least the number of constants, since each constant writes to __array at its own
   * index.
   */
  private static int __size = 8;
  /**
   * Declared before the constants so the array already exists when their initializers run. Static
   * fields initialize top to bottom, and moving this below them would make the constructor fail
   * with NullPointerException.
   */
  private static ExceptionRuleOperatorEnum[] __array = new ExceptionRuleOperatorEnum [__size];

  public static final int _EXCEPTION_RULE_OPERATOR_BETWEEN = 0;
  public static final ExceptionRuleOperatorEnum EXCEPTION_RULE_OPERATOR_BETWEEN = new ExceptionRuleOperatorEnum(_EXCEPTION_RULE_OPERATOR_BETWEEN);
  public static final int _EXCEPTION_RULE_OPERATOR_NOT_BETWEEN = 1;
  public static final ExceptionRuleOperatorEnum EXCEPTION_RULE_OPERATOR_NOT_BETWEEN = new ExceptionRuleOperatorEnum(_EXCEPTION_RULE_OPERATOR_NOT_BETWEEN);
  public static final int _EXCEPTION_RULE_OPERATOR_EQUAL = 2;
  public static final ExceptionRuleOperatorEnum EXCEPTION_RULE_OPERATOR_EQUAL = new ExceptionRuleOperatorEnum(_EXCEPTION_RULE_OPERATOR_EQUAL);
  public static final int _EXCEPTION_RULE_OPERATOR_NOT_EQUAL = 3;
  public static final ExceptionRuleOperatorEnum EXCEPTION_RULE_OPERATOR_NOT_EQUAL = new ExceptionRuleOperatorEnum(_EXCEPTION_RULE_OPERATOR_NOT_EQUAL);
  public static final int _EXCEPTION_RULE_OPERATOR_LESS_THAN = 4;
  public static final ExceptionRuleOperatorEnum EXCEPTION_RULE_OPERATOR_LESS_THAN = new ExceptionRuleOperatorEnum(_EXCEPTION_RULE_OPERATOR_LESS_THAN);
  public static final int _EXCEPTION_RULE_OPERATOR_LESS_EQUAL = 5;
  public static final ExceptionRuleOperatorEnum EXCEPTION_RULE_OPERATOR_LESS_EQUAL = new ExceptionRuleOperatorEnum(_EXCEPTION_RULE_OPERATOR_LESS_EQUAL);
  public static final int _EXCEPTION_RULE_OPERATOR_GREATER_THAN = 6;
  public static final ExceptionRuleOperatorEnum EXCEPTION_RULE_OPERATOR_GREATER_THAN = new ExceptionRuleOperatorEnum(_EXCEPTION_RULE_OPERATOR_GREATER_THAN);
  public static final int _EXCEPTION_RULE_OPERATOR_GREATER_EQUAL = 7;
  public static final ExceptionRuleOperatorEnum EXCEPTION_RULE_OPERATOR_GREATER_EQUAL = new ExceptionRuleOperatorEnum(_EXCEPTION_RULE_OPERATOR_GREATER_EQUAL);

  public int value ()
  {
    return __value;
  }

  /**
   * Looks the instance up by index with no range check of its own: 3 gives
   * EXCEPTION_RULE_OPERATOR_NOT_EQUAL, while 8 or -1 throws ArrayIndexOutOfBoundsException.
   */
  public static ExceptionRuleOperatorEnum from_int (int value)
  {
    return __array[value];
  }

  protected ExceptionRuleOperatorEnum (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class ExceptionRuleOperatorEnum
