/*
 * Builds an MDX IIF set expression: buildIif hands a logical condition and two set expressions to
 * a private helper, which calls SetIIF.make and casts what it returns to SetExpression. Next to
 * that path sit private static pairs of checks, one pair per sort: an equality check that compares
 * two values and a sort check that tests a value's runtime type. Char and int values compare with
 * ==, String values with equals, and every object sort compares by reference identity. The class
 * has no fields, so calls share no state and need no particular order.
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

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance would
 * hold nothing because every member is static.
 */
public class IifBuilder {

  /**
   * Compares the two chars as UTF-16 code units, so 'a' and 'A' differ and no case folding or
   * normalisation takes place.
   */
  private static boolean tom_equal_term_char(char t1, char t2) {
    return t1==t2;
  }

  /**
   * Returns true without looking at the argument, because a char parameter can only ever hold a
   * char.
   */
  private static boolean tom_is_sort_char(char t) {
    return true;
  }


  /**
   * Content comparison that is case-sensitive, so "Sum" against "sum" gives false. A null t1 makes
   * the call throw NullPointerException, while a null t2 simply gives false.
   */
  private static boolean tom_equal_term_String(String t1, String t2) {
    return t1.equals(t2);
  }

  /**
   * Gives false only for null, since instanceof never matches a null reference, and gives true for
   * any non-null String.
   */
  private static boolean tom_is_sort_String(String t) {
    return t instanceof String;
  }

  /**
   * Plain numeric comparison: 7 and 7 give true, and 7 and -7 give false.
   */
  private static boolean tom_equal_term_int(int t1, int t2) {
    return t1==t2;
  }

  /**
   * Always true, since an int parameter cannot hold anything but an int.
   */
  private static boolean tom_is_sort_int(int t) {
    return true;
  }

  /**
   * Compares references, not equals: two distinct SetExpression objects compare false even when
   * their contents match, and two nulls compare true.
   */
  private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {
    return t1==t2;
  }

  /**
   * True for any object whose runtime class is SetExpression or a subtype of it, and false for
   * null or for any other class.
   */
  private static boolean tom_is_sort_SetExpression(Object t) {
    return t instanceof SetExpression;
  }

  /**
   * From here on, each object sort gets the same two checks as SetExpression: == for equality, and
   * instanceof, which rejects null, for membership.
   */
  private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_CalculatedItemList(Object t) {
    return t instanceof CalculatedItemList;
  }

  private static boolean tom_equal_term_Levels(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_Levels(Object t) {
    return t instanceof Levels;
  }

  private static boolean tom_equal_term_DescFlag(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_DescFlag(Object t) {
    return t instanceof DescFlag;
  }

  private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_DimensionPropertyList(Object t) {
    return t instanceof DimensionPropertyList;
  }

  private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_OrderFlag(Object t) {
    return t instanceof OrderFlag;
  }

  private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_CellPropertyList(Object t) {
    return t instanceof CellPropertyList;
  }

  private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_ScalarExpression(Object t) {
    return t instanceof ScalarExpression;
  }

  private static boolean tom_equal_term_TotalsType(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_TotalsType(Object t) {
    return t instanceof TotalsType;
  }

  private static boolean tom_equal_term_Literal(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_Literal(Object t) {
    return t instanceof Literal;
  }

  private static boolean tom_equal_term_ScalarType(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_ScalarType(Object t) {
    return t instanceof ScalarType;
  }

  private static boolean tom_equal_term_CellProperty(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_CellProperty(Object t) {
    return t instanceof CellProperty;
  }

  private static boolean tom_equal_term_Level(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_Level(Object t) {
    return t instanceof Level;
  }

  private static boolean tom_equal_term_CountFlag(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_CountFlag(Object t) {
    return t instanceof CountFlag;
  }

  /**
   * LogicalExpression is the sort of the condition that buildIif takes. Because this check
   * compares identity, it tells whether two conditions are the very same object, not whether they
   * test the same thing.
   */
  private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_LogicalExpression(Object t) {
    return t instanceof LogicalExpression;
  }

  private static boolean tom_equal_term_DimensionList(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_DimensionList(Object t) {
    return t instanceof DimensionList;
  }

  private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_RecursiveFlag(Object t) {
    return t instanceof RecursiveFlag;
  }

  private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_AxisSpecificationList(Object t) {
    return t instanceof AxisSpecificationList;
  }

  private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_TypedFlag(Object t) {
    return t instanceof TypedFlag;
  }

  private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_DimensionProperty(Object t) {
    return t instanceof DimensionProperty;
  }

  private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_ScalarExpressionList(Object t) {
    return t instanceof ScalarExpressionList;
  }

  private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_CalculatedItem(Object t) {
    return t instanceof CalculatedItem;
  }

  /**
   * With identity comparison a whole query equals only itself, and no part of its tree is
   * inspected to decide the result.
   */
  private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_MDXQuery(Object t) {
    return t instanceof MDXQuery;
  }

  private static boolean tom_equal_term_Emptiness(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_Emptiness(Object t) {
    return t instanceof Emptiness;
  }

  private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_AxisSpecification(Object t) {
    return t instanceof AxisSpecification;
  }

  private static boolean tom_equal_term_Dimension(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_Dimension(Object t) {
    return t instanceof Dimension;
  }

  private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_MemberExpression(Object t) {
    return t instanceof MemberExpression;
  }

  private static boolean tom_equal_term_AllFlag(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_AllFlag(Object t) {
    return t instanceof AllFlag;
  }

  private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_Hierarchy(Object t) {
    return t instanceof Hierarchy;
  }

  private static boolean tom_equal_term_Cube(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_Cube(Object t) {
    return t instanceof Cube;
  }

  private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_SolveOrderExpression(Object t) {
    return t instanceof SolveOrderExpression;
  }

  private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_FormatStringExpression(Object t) {
    return t instanceof FormatStringExpression;
  }

  private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_TupleExpression(Object t) {
    return t instanceof TupleExpression;
  }

  private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {
    return t1==t2;
  }

  private static boolean tom_is_sort_HierarchicalOrder(Object t) {
    return t instanceof HierarchicalOrder;
  }

  /**
   * Passes condition, s1 and s2 to SetIIF.make in the order received. The explicit cast means that
   * if make returned an object that is not a SetExpression, the call would fail here with
   * ClassCastException rather than later in the caller.
   */
  private static  SetExpression tom_make_SetIIF( LogicalExpression condition, SetExpression s1, SetExpression s2) {
    return  (SetExpression)SetIIF.make(condition, s1, s2) ;
  }

  /**
   * Nothing is checked here, so null arguments reach SetIIF.make exactly as given.
   */
  public static SetExpression buildIif(LogicalExpression condition,
                                       SetExpression s1,
                                       SetExpression s2) {
    // Going through the private helper keeps the cast of the SetIIF result in one place. Callers
    // receive the value typed as SetExpression, so any member declared only on SetIIF needs a cast
    // of their own.
    return tom_make_SetIIF(condition,s1,s2);
  }

}
