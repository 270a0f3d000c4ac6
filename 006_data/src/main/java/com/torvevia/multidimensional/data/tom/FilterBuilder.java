/*
 * Builds MDX set-expression terms that filter or rank a set. Each public method passes its
 * arguments to a private factory helper, which calls the static make method of the matching
 * set-expression class and returns the result as a SetExpression. Count rankings pass their int
 * straight through. Percent and sum rankings first turn their double into a numeric Literal using
 * Double.toString. The class keeps no state, so calls may come in any order, and it also carries
 * per-sort equality and type-check helpers whose object equality is reference identity.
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
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.NUMERIC_TYPE;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.BottomCount;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.BottomPercent;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.BottomSum;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Filter;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.TopCount;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.TopPercent;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.TopSum;

/**
 * Holds only static methods and no fields, so callers use it without creating an instance.
 */
public class FilterBuilder {

  /**
   * Wraps set in a Filter whose condition is expression. Neither argument is checked here, so a
   * null reaches Filter.make as it is.
   */
  public static SetExpression buildFilter(
    SetExpression set,
    LogicalExpression expression) {
    return tom_make_Filter(set,expression);
  }

  /**
   * Builds a TopCount with n kept as a raw int, while s supplies the value the members are ranked
   * by. No range check is made on n, so zero or negative counts reach TopCount.make unchanged.
   */
  public static SetExpression buildTopCount(
    SetExpression set,
    int n,
    ScalarExpression s) {
    return tom_make_TopCount(set,n,s);
  }

  /**
   * Counterpart of buildTopCount that produces a BottomCount, with the same argument order: set,
   * count, ranking expression.
   */
  public static SetExpression buildBottomCount(
    SetExpression set,
    int n,
    ScalarExpression s) {
    return tom_make_BottomCount(set,n,s);
  }

  /**
   * Converts n to text with Double.toString and wraps it in a Literal of NUMERIC_TYPE before
   * building TopPercent. The text follows Java's double formatting, not the caller's: 25 becomes
   * "25.0", 0.5 stays "0.5", 1.0E7 and larger come out in exponent form such as "1.0E7", and NaN
   * or infinities become "NaN" or "Infinity". No range check is made on n.
   */
  public static SetExpression buildTopPercent(
    SetExpression set,
    double n,
    ScalarExpression s) {
    return tom_make_TopPercent(set,
                               tom_make_Literal(tom_make_NUMERIC_TYPE(),
                                                Double.toString(n)),
                               s);
  }

  /**
   * Uses the same literal conversion as buildTopPercent but produces a BottomPercent, so
   * formatting cases such as 12.5 becoming "12.5" apply here too.
   */
  public static SetExpression buildBottomPercent(
    SetExpression set,
    double n,
    ScalarExpression s) {
    return tom_make_BottomPercent(set,
                                  tom_make_Literal(tom_make_NUMERIC_TYPE(),
                                                   Double.toString(n)),
                                  s);
  }

  /**
   * As in the percent builders, the threshold n travels as a numeric Literal holding
   * Double.toString(n). For example, 1500 becomes "1500.0", which then goes into TopSum with the
   * set and the ranking expression.
   */
  public static SetExpression buildTopSum(
    SetExpression set,
    double n,
    ScalarExpression s) {
    return tom_make_TopSum(set,
                           tom_make_Literal(tom_make_NUMERIC_TYPE(),
                                            Double.toString(n)),
                           s);
  }

  /**
   * BottomSum counterpart of buildTopSum, with the same literal conversion and argument order.
   */
  public static SetExpression buildBottomSum(
    SetExpression set,
    double n,
    ScalarExpression s) {
    return tom_make_BottomSum(set,
                              tom_make_Literal(tom_make_NUMERIC_TYPE(),
                                               Double.toString(n)),
                              s);
  }

  /**
   * Compares chars by value, since they are primitives.
   */
  private static boolean tom_equal_term_char(char t1, char t2) {
    return t1 == t2;
  }

  /**
   * Always true, because a char parameter can only hold a char and the sort check has nothing to
   * reject.
   */
  private static boolean tom_is_sort_char(char t) {
    return true;
  }

  /**
   * Uses String.equals, so content decides equality. A null t1 throws NullPointerException, while
   * a null t2 just yields false.
   */
  private static boolean tom_equal_term_String(String t1, String t2) {
    return t1.equals(t2);
  }

  /**
   * instanceof returns false for null, so this is true only for a non-null String.
   */
  private static boolean tom_is_sort_String(String t) {
    return t instanceof String;
  }

  private static boolean tom_equal_term_int(int t1, int t2) {
    return t1 == t2;
  }

  /**
   * Always true for the same reason as the char check: an int parameter can hold nothing else.
   */
  private static boolean tom_is_sort_int(int t) {
    return true;
  }

  /**
   * Object sorts are compared by reference with ==, so two separately built terms with the same
   * structure count as equal only if they are the same instance. Every equality helper for object
   * sorts below follows this pattern.
   */
  private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  /**
   * instanceof rejects null, so a null term fails this and every other object sort check in the
   * class.
   */
  private static boolean tom_is_sort_SetExpression(Object t) {
    return t instanceof SetExpression;
  }

  private static boolean tom_equal_term_CalculatedItemList(Object t1,
      Object t2) {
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

  private static boolean tom_equal_term_DimensionPropertyList(Object t1,
      Object t2) {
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

  private static boolean tom_equal_term_CellPropertyList(Object t1,
      Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_CellPropertyList(Object t) {
    return t instanceof CellPropertyList;
  }

  private static boolean tom_equal_term_ScalarExpression(Object t1,
      Object t2) {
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

  /**
   * Literals are also compared by identity, so two literals that both hold "10.0" are equal here
   * only when they are the same object.
   */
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

  private static boolean tom_equal_term_LogicalExpression(Object t1,
      Object t2) {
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

  private static boolean tom_equal_term_AxisSpecificationList(Object t1,
      Object t2) {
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

  private static boolean tom_equal_term_DimensionProperty(Object t1,
      Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_DimensionProperty(Object t) {
    return t instanceof DimensionProperty;
  }

  private static boolean tom_equal_term_ScalarExpressionList(Object t1,
      Object t2) {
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

  private static boolean tom_equal_term_AxisSpecification(Object t1,
      Object t2) {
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

  private static boolean tom_equal_term_MemberExpression(Object t1,
      Object t2) {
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

  private static boolean tom_equal_term_Cube(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_Cube(Object t) {
    return t instanceof Cube;
  }

  private static boolean tom_equal_term_SolveOrderExpression(Object t1,
      Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_SolveOrderExpression(Object t) {
    return t instanceof SolveOrderExpression;
  }

  private static boolean tom_equal_term_FormatStringExpression(Object t1,
      Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_FormatStringExpression(Object t) {
    return t instanceof FormatStringExpression;
  }

  private static boolean tom_equal_term_TupleExpression(Object t1,
      Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_TupleExpression(Object t) {
    return t instanceof TupleExpression;
  }

  private static boolean tom_equal_term_HierarchicalOrder(Object t1,
      Object t2) {
    return t1 == t2;
  }

  private static boolean tom_is_sort_HierarchicalOrder(Object t) {
    return t instanceof HierarchicalOrder;
  }

  /**
   * Each factory helper forwards its arguments unchanged and in order to the make method of one
   * set-expression class and returns the result typed as SetExpression.
   */
  private static SetExpression tom_make_BottomCount(SetExpression t0, int t1, ScalarExpression t2) {
    return BottomCount.make(t0,t1,t2);
  }

  /**
   * Percent and sum factories take their threshold as a Literal rather than a number, which is why
   * the public builders convert their double first.
   */
  private static SetExpression tom_make_BottomPercent(SetExpression t0, Literal t1, ScalarExpression t2) {
    return BottomPercent.make(t0,t1,t2);
  }

  private static SetExpression tom_make_BottomSum(SetExpression t0, Literal t1, ScalarExpression t2) {
    return BottomSum.make(t0,t1,t2);
  }

  private static SetExpression tom_make_Filter(SetExpression t0, LogicalExpression t1) {
    return Filter.make(t0,t1);
  }

  private static SetExpression tom_make_TopCount(SetExpression t0, int t1, ScalarExpression t2) {
    return TopCount.make(t0,t1,t2);
  }

  private static SetExpression tom_make_TopPercent(SetExpression t0, Literal t1, ScalarExpression t2) {
    return TopPercent.make(t0,t1,t2);
  }

  private static SetExpression tom_make_TopSum(SetExpression t0, Literal t1, ScalarExpression t2) {
    return TopSum.make(t0,t1,t2);
  }

  /**
   * Written fully qualified because the imported Literal already names the sort type, and Java
   * cannot import a second class with the same simple name. The concrete literal class's make is
   * therefore reached by its full package path.
   */
  private static Literal tom_make_Literal(ScalarType t0, String t1) {
    return com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal.make(t0,t1);
  }

  /**
   * Supplies the NUMERIC_TYPE scalar type that tags every literal the public percent and sum
   * builders create.
   */
  private static ScalarType tom_make_NUMERIC_TYPE() {
    return NUMERIC_TYPE.make();
  }

}
