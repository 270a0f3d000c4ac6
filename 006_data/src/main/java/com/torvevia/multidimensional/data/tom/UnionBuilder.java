/*
 * Builds MDX set-expression trees that combine two sets, either as a plain union or as a
 * conditional expression whose false branch is that union. Each public entry point calls a private
 * factory wrapper, which calls the static make method of the node class, so the result is a
 * SetExpression node built from the caller's own arguments. A family of private static helpers
 * defines an equality test and a membership test for each primitive or MDX sort. Equality is by
 * reference for every object sort and by value only for char, int and String. The class declares
 * no fields, so its methods need no setup or call order.
 */
package com.torvevia.multidimensional.data.tom;

import com.torvevia.multidimensional.data.tom.mdx.types.AllFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.CellProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.CountFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.Cube;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Emptiness;
import com.torvevia.multidimensional.data.tom.mdx.types.FormatStringExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.HierarchicalOrder;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.Levels;
import com.torvevia.multidimensional.data.tom.mdx.types.Literal;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.OrderFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.RecursiveFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TotalsType;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TypedFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.SetIIF;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Union;

/**
 * Every member is static, so callers use UnionBuilder.buildUnion and
 * UnionBuilder.buildConditionalUnion directly without creating an instance.
 */
public class UnionBuilder {
  /**
   * Primitive chars compare by value, so two 'a' values give true however they were produced.
   */
  private static boolean tom_equal_term_char(char t1, char t2) {
    return t1 == t2;
  }

  /**
   * The parameter is a primitive char, which can never be null or of another type, so the check is
   * always true.
   */
  private static boolean tom_is_sort_char(char t) {
    return true;
  }

  /**
   * Compares content, not identity: two distinct String objects both holding "abc" give true. A
   * null t1 throws NullPointerException, while a null t2 simply yields false.
   */
  private static boolean tom_equal_term_String(String t1, String t2) {
    return t1.equals(t2);
  }

  /**
   * instanceof is false for null, so a null reference is rejected here even though its static type
   * is String.
   */
  private static boolean tom_is_sort_String(String t) {
    return t instanceof String;
  }

  /**
   * Same value semantics as the char test; nothing is computed, so no overflow can occur.
   */
  private static boolean tom_equal_term_int(int t1, int t2) {
    return t1 == t2;
  }

  /**
   * As with char, a primitive int always belongs to its sort, so the result is fixed at true.
   */
  private static boolean tom_is_sort_int(int t) {
    return true;
  }

  /**
   * Reference identity, not structure: two separately built nodes over the same children compare
   * false unless they are the very same object, and two nulls compare true.
   */
  private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  /**
   * Accepts any subclass of SetExpression, including the Union and SetIIF nodes built below, and
   * rejects null.
   */
  private static boolean tom_is_sort_SetExpression(Object t) {
    return t instanceof SetExpression;
  }

  /**
   * Each object sort from here on repeats the pattern of the two SetExpression helpers: identity
   * for equality and instanceof for membership.
   */
  private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean tom_is_sort_CalculatedItemList(Object t) {
    return t instanceof CalculatedItemList;
  }

  private static boolean tom_equal_term_Levels(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_Levels(Object t) {
    return t instanceof Levels;
  }

  private static boolean tom_equal_term_DescFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_DescFlag(Object t) {
    return t instanceof DescFlag;
  }

  private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_DimensionPropertyList(Object t) {
    return t instanceof DimensionPropertyList;
  }

  private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_OrderFlag(Object t) {
    return t instanceof OrderFlag;
  }

  private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_CellPropertyList(Object t) {
    return t instanceof CellPropertyList;
  }

  private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_ScalarExpression(Object t) {
    return t instanceof ScalarExpression;
  }

  private static boolean tom_equal_term_TotalsType(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_TotalsType(Object t) {
    return t instanceof TotalsType;
  }

  private static boolean tom_equal_term_Literal(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_Literal(Object t) {
    return t instanceof Literal;
  }

  private static boolean tom_equal_term_ScalarType(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_ScalarType(Object t) {
    return t instanceof ScalarType;
  }

  private static boolean tom_equal_term_CellProperty(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_CellProperty(Object t) {
    return t instanceof CellProperty;
  }

  private static boolean tom_equal_term_Level(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_Level(Object t) {
    return t instanceof Level;
  }

  private static boolean tom_equal_term_CountFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_CountFlag(Object t) {
    return t instanceof CountFlag;
  }

  private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_LogicalExpression(Object t) {
    return t instanceof LogicalExpression;
  }

  private static boolean tom_equal_term_DimensionList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_DimensionList(Object t) {
    return t instanceof DimensionList;
  }

  private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_RecursiveFlag(Object t) {
    return t instanceof RecursiveFlag;
  }

  private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_AxisSpecificationList(Object t) {
    return t instanceof AxisSpecificationList;
  }

  private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_TypedFlag(Object t) {
    return t instanceof TypedFlag;
  }

  private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_DimensionProperty(Object t) {
    return t instanceof DimensionProperty;
  }

  private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_ScalarExpressionList(Object t) {
    return t instanceof ScalarExpressionList;
  }

  private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_CalculatedItem(Object t) {
    return t instanceof CalculatedItem;
  }

  private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_MDXQuery(Object t) {
    return t instanceof MDXQuery;
  }

  private static boolean tom_equal_term_Emptiness(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_Emptiness(Object t) {
    return t instanceof Emptiness;
  }

  private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_AxisSpecification(Object t) {
    return t instanceof AxisSpecification;
  }

  private static boolean tom_equal_term_Dimension(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_Dimension(Object t) {
    return t instanceof Dimension;
  }

  private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_MemberExpression(Object t) {
    return t instanceof MemberExpression;
  }

  private static boolean tom_equal_term_AllFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_AllFlag(Object t) {
    return t instanceof AllFlag;
  }

  private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_Hierarchy(Object t) {
    return t instanceof Hierarchy;
  }

  /**
   * Membership depends only on the runtime class, so a value typed as Object passes if its class
   * is Cube or a subclass of it.
   */
  private static boolean tom_equal_term_Cube(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_Cube(Object t) {
    return t instanceof Cube;
  }

  private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean tom_is_sort_SolveOrderExpression(Object t) {
    return t instanceof SolveOrderExpression;
  }

  private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean tom_is_sort_FormatStringExpression(Object t) {
    return t instanceof FormatStringExpression;
  }

  private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_TupleExpression(Object t) {
    return t instanceof TupleExpression;
  }

  private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_HierarchicalOrder(Object t) {
    return t instanceof HierarchicalOrder;
  }

  /**
   * Argument order matters: the second parameter becomes the true branch and the third the false
   * branch. They are passed straight to SetIIF.make without null checks in this method.
   */
  private static SetExpression tom_make_SetIIF(LogicalExpression _conditionExp, SetExpression _expressionIfTrue, SetExpression _expressionIfFalse) {
    return SetIIF.make(_conditionExp,_expressionIfTrue,_expressionIfFalse);
  }

  /**
   * Passes the two operands to Union.make in the given order; nothing here checks for null or for
   * the two sets being the same object.
   */
  private static SetExpression tom_make_Union(SetExpression _set1, SetExpression _set2) {
    return Union.make(_set1,_set2);
  }

  /**
   * Constructs a Union expression, given two <param><codequot>set1</codequot></param> and
   * <param><codequot>set2</codequot></param> expressions. Returns the achieved expression.*/

  public static SetExpression buildUnion(SetExpression set1 , SetExpression set2) {
    // Starts as null but is always assigned in the block below before the return, so null can only
    // come back if Union.make itself returns it.
    SetExpression buildUnion_loc0=null;
    {
      // For example, buildUnion(a, b) yields the node returned by Union.make(a, b), with a as the
      // first operand and b as the second.
      buildUnion_loc0= tom_make_Union(set1,set2);
    }
    return buildUnion_loc0;
  }

  /**
   * Constructs a conditional Union expression, given 3 expressions:
   * one logical expression <param><codequot>condition</codequot></param>
   * and two set expressions <param><codequot>set1</codequot></param>
   * and <param><codequot>set2</codequot></param>. Returns the achieved
   * expression.*/

  public static SetExpression buildConditionalUnion(LogicalExpression condition , SetExpression set1 , SetExpression set2) {
    // Same null-then-assign pattern as in buildUnion; the local always holds the SetIIF result by
    // the time it is returned.
    SetExpression buildConditionalUnion_loc0=null;
    {
      // The false branch is the union of both sets, so the expression reads as: if condition then
      // set1 else set1 union set2. With set1 = {A} and set2 = {B}, a true condition would evaluate
      // to {A} and a false one to {A, B}. The Union node is built before the condition is known,
      // and the same set1 reference is passed both to SetIIF and to the Union.
      buildConditionalUnion_loc0= tom_make_SetIIF(condition,set1,tom_make_Union(set1,set2));
    }
    // The condition is not evaluated here; only the built expression tree is returned to the
    // caller.
    return buildConditionalUnion_loc0;
  }

}
