/*
 * Turns the parts of a filter condition into LogicalExpression terms through static methods that
 * hold no state and check nothing, so each argument goes straight into the new term. Each public
 * method calls one private helper, and each helper calls the make factory of one constructor.
 * Terms nest by passing one result into another call: buildAnd(buildGreaterThan(a, b),
 * buildNot(buildIsLeaf(m))) gives AND(GT(a, b), NOT(IsLeaf(m))).
 */
package com.torvevia.multidimensional.data.tom;

import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.AND;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.EQ;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.GE;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.GT;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLeaf;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LE;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LT;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.NEQ;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.NOT;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.OR;

/**
 * This encapsulates the construction of the logical expressions (comparisons, boolean operators
 * and the leaf test) used as conditions of filters.
 */
public class LogicalExpressionBuilder {

  /**
   * One helper per constructor, each returning that constructor's make result typed as the
   * LogicalExpression sort, which lets the public methods return the sort type directly.
   */
  private static  LogicalExpression  tom_make_IsLeaf( MemberExpression _m) { return  IsLeaf.make(_m); }
  private static  LogicalExpression  tom_make_NOT( LogicalExpression _le) { return  NOT.make(_le); }
  private static  LogicalExpression  tom_make_AND( LogicalExpression _le1, LogicalExpression _le2) { return  AND.make(_le1,_le2); }
  private static  LogicalExpression  tom_make_OR( LogicalExpression _le1, LogicalExpression _le2) { return  OR.make(_le1,_le2); }
  private static  LogicalExpression  tom_make_EQ( ScalarExpression _e1, ScalarExpression _e2) { return  EQ.make(_e1,_e2); }
  private static  LogicalExpression  tom_make_NEQ( ScalarExpression _e1, ScalarExpression _e2) { return  NEQ.make(_e1,_e2); }
  private static  LogicalExpression  tom_make_GT( ScalarExpression _e1, ScalarExpression _e2) { return  GT.make(_e1,_e2); }
  private static  LogicalExpression  tom_make_LT( ScalarExpression _e1, ScalarExpression _e2) { return  LT.make(_e1,_e2); }
  private static  LogicalExpression  tom_make_GE( ScalarExpression _e1, ScalarExpression _e2) { return  GE.make(_e1,_e2); }
  private static  LogicalExpression  tom_make_LE( ScalarExpression _e1, ScalarExpression _e2) { return  LE.make(_e1,_e2); }

  /** IsLeaf(member): true when the member has no children. */
  public static LogicalExpression buildIsLeaf(MemberExpression member) {
    return tom_make_IsLeaf(member);
  }

  public static LogicalExpression buildNot(LogicalExpression condition) {
    return tom_make_NOT(condition);
  }

  /**
   * Argument order is kept in the term: left fills the first slot and right the second, for AND
   * here and for every binary builder below.
   */
  public static LogicalExpression buildAnd(LogicalExpression left, LogicalExpression right) {
    return tom_make_AND(left, right);
  }

  public static LogicalExpression buildOr(LogicalExpression left, LogicalExpression right) {
    return tom_make_OR(left, right);
  }

  /**
   * Comparisons take ScalarExpression operands while AND, OR and NOT take LogicalExpression ones,
   * so a comparison has to be built before it can be combined with another condition.
   */
  public static LogicalExpression buildEqual(ScalarExpression left, ScalarExpression right) {
    return tom_make_EQ(left, right);
  }

  public static LogicalExpression buildNotEqual(ScalarExpression left, ScalarExpression right) {
    return tom_make_NEQ(left, right);
  }

  public static LogicalExpression buildGreaterThan(ScalarExpression left, ScalarExpression right) {
    return tom_make_GT(left, right);
  }

  public static LogicalExpression buildLessThan(ScalarExpression left, ScalarExpression right) {
    return tom_make_LT(left, right);
  }

  /**
   * GE and LE are constructors of their own, not an OR of GT and EQ, so code that matches on the
   * term sees GE(left, right) exactly as built.
   */
  public static LogicalExpression buildGreaterThanOrEqual(ScalarExpression left, ScalarExpression right) {
    return tom_make_GE(left, right);
  }

  public static LogicalExpression buildLessThanOrEqual(ScalarExpression left, ScalarExpression right) {
    return tom_make_LE(left, right);
  }
}
