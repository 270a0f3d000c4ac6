/*
 * Combines a set expression and a list of dimensions into one Extract node of the mdx
 * set-expression model. The public buildExtract method passes both arguments unchanged and in the
 * same order to a private factory, which calls Extract.make. The rest of the class is the same
 * fixed set of per-sort type tests and identity-based equality tests found in the emptiness
 * builder. No fields are kept, so calls need no setup or ordering.
 */
package com.torvevia.multidimensional.data.tom;

import com.torvevia.multidimensional.data.tom.mdx.types.DimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

/**
 * Static-only holder with the implicit public no-argument constructor; nothing is stored between
 * calls, so the result depends only on the two arguments given to buildExtract.
 */
public class ExtractBuilder {
  /**
   * Value comparison of two primitive chars; both arguments are always real characters, so no null
   * handling arises.
   */
  private static boolean tom_equal_term_char(char t1, char t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_char(char t) {
    return true;
  }
  /**
   * Content comparison through equals: differently allocated Strings with the same characters are
   * equal, and a null first argument throws NullPointerException before any comparison happens.
   */
  private static boolean tom_equal_term_String(String t1, String t2) {
    return t1.equals(t2);
  }
  /**
   * Because the parameter is declared String, the instanceof test separates only null (false) from
   * every other value (true).
   */
  private static boolean tom_is_sort_String(String t) {
    return t instanceof java.lang.String;
  }
  /**
   * Two ints are equal exactly when their values match; the arguments are primitives, so no
   * wrapper identity is involved.
   */
  private static boolean tom_equal_term_int(int t1, int t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_int(int t) {
    return true;
  }
  /**
   * Identity check: passing the same SetExpression object twice gives true, but two Extract nodes
   * built from equal inputs by separate buildExtract calls are distinct objects as far as this
   * test is concerned.
   */
  private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  /**
   * instanceof check, false for null; an Extract node built below is typed as SetExpression and
   * passes when non-null.
   */
  private static boolean tom_is_sort_SetExpression(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
  }
  private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_CalculatedItemList(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
  }
  private static boolean tom_equal_term_Levels(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_Levels(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.Levels;
  }
  private static boolean tom_equal_term_DescFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_DescFlag(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;
  }
  private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_DimensionPropertyList(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList;
  }
  private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_OrderFlag(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.OrderFlag;
  }
  private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_CellPropertyList(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList;
  }
  private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_ScalarExpression(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
  }
  private static boolean tom_equal_term_TotalsType(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TotalsType(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.TotalsType;
  }
  private static boolean tom_equal_term_Literal(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_Literal(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.Literal;
  }
  private static boolean tom_equal_term_ScalarType(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_ScalarType(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.ScalarType;
  }
  private static boolean tom_equal_term_CellProperty(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_CellProperty(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.CellProperty;
  }
  private static boolean tom_equal_term_Level(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_Level(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.Level;
  }
  private static boolean tom_equal_term_CountFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_CountFlag(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.CountFlag;
  }
  private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_LogicalExpression(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
  }
  /**
   * DimensionList terms are also compared by reference, so two lists naming the same dimensions
   * but held in different objects compare false.
   */
  private static boolean tom_equal_term_DimensionList(Object t1, Object t2) {
    return t1 == t2;
  }
  /**
   * Accepts any non-null DimensionList or subtype; null fails because instanceof is false for
   * null.
   */
  private static boolean tom_is_sort_DimensionList(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.DimensionList;
  }
  private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_RecursiveFlag(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.RecursiveFlag;
  }
  private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_AxisSpecificationList(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
  }
  private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TypedFlag(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.TypedFlag;
  }
  private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_DimensionProperty(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;
  }
  private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_ScalarExpressionList(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList;
  }
  private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_CalculatedItem(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
  }
  private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_MDXQuery(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
  }
  /**
   * Emptiness sort helpers are repeated here unchanged, so the predicates in both builders agree
   * on every sort.
   */
  private static boolean tom_equal_term_Emptiness(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_Emptiness(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.Emptiness;
  }
  private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_AxisSpecification(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification;
  }
  private static boolean tom_equal_term_Dimension(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_Dimension(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
  }
  private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_MemberExpression(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
  }
  private static boolean tom_equal_term_AllFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_AllFlag(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.AllFlag;
  }
  private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_Hierarchy(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
  }
  private static boolean tom_equal_term_Cube(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_Cube(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.Cube;
  }
  private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_SolveOrderExpression(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression;
  }
  private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_FormatStringExpression(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.FormatStringExpression;
  }
  private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_TupleExpression(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
  }
  private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_HierarchicalOrder(Object t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.HierarchicalOrder;
  }
  /**
   * Factory for the Extract node: t0 is the set being extracted from and t1 the dimensions, and
   * they go to Extract.make in that order; swapping them would not compile, since the two
   * parameter types differ.
   */
  private static  com.torvevia.multidimensional.data.tom.mdx.types.SetExpression  tom_make_Extract( com.torvevia.multidimensional.data.tom.mdx.types.SetExpression  t0,  com.torvevia.multidimensional.data.tom.mdx.types.DimensionList  t1) {
    // No null check or copying happens at this level, so whatever the caller passes reaches
    // Extract.make as is.
    return  com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Extract.make(t0, t1) ;
  }


  /**
   * Public entry point that forwards straight to the factory. Its result is itself a
   * SetExpression, so calls can nest: buildExtract(buildExtract(s, d1), d2) uses the first node as
   * the set operand of the second.
   */
  public static SetExpression buildExtract(SetExpression s, DimensionList dims) {
    // One call produces one factory call with the same two references, with no rewriting or
    // validation of s or dims along the way.
    return tom_make_Extract(s, dims);
  }
}
