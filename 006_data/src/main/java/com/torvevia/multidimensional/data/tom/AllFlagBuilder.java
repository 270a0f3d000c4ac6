/*
 * Maps a boolean onto one of two AllFlag terms of the MDX model: true gives the node made by
 * ALL.make, and false gives the node made by VOID_ALL.make. buildAllFlag is the one public entry
 * and holds the branch. The two private tom_make_ helpers each wrap a single make call, so the
 * choice stays in one if statement. No fields are kept, so calls are independent and need no
 * order. The private tom_equal_term_ and tom_is_sort_ pairs give per-type equality and type tests
 * for the imported term types, by value for char, int and String and by reference for all others.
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
import com.torvevia.multidimensional.data.tom.mdx.types.allflag.ALL;
import com.torvevia.multidimensional.data.tom.mdx.types.allflag.VOID_ALL;

/**
 * a stateless holder of static methods; with no fields, nothing persists between calls to
 * buildAllFlag.
 */
public class AllFlagBuilder {

  /**
   * primitive chars are equal only when their values match, for example 'x' and 'x'.
   */
  private static  boolean tom_equal_term_char(char t1, char t2) {
    return  (t1 == t2) ;
  }

  /**
   * returns true unconditionally, because a char parameter cannot carry a value of another type.
   */
  private static  boolean tom_is_sort_char(char t) {
    return true;
  }

  /**
   * compares content through String.equals, so "ab" and a separately built "ab" are equal. Calling
   * it with t1 null throws NullPointerException.
   */
  private static  boolean tom_equal_term_String(String t1, String t2) {
    return  (t1.equals(t2)) ;
  }

  /**
   * only a null t yields false here, since any non-null value of a String parameter is a String.
   */
  private static  boolean tom_is_sort_String(String t) {
    return t instanceof String;
  }

  /**
   * plain numeric comparison, so 0 and 0 match and 0 and 1 do not.
   */
  private static  boolean tom_equal_term_int(int t1, int t2) {
    return  (t1 == t2) ;
  }

  /**
   * like the char test, always true for a primitive int.
   */
  private static  boolean tom_is_sort_int(int t) {
    return true;
  }

  /**
   * reference identity: the result is true only for the same object or for two nulls. Structurally
   * equal but distinct expressions give false.
   */
  private static  boolean tom_equal_term_SetExpression(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  /**
   * a runtime type test that rejects null and accepts any subtype of SetExpression. The
   * tom_is_sort_ methods that follow repeat it for their own types.
   */
  private static  boolean tom_is_sort_SetExpression(Object t) {
    return t instanceof SetExpression;
  }

  private static  boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_CalculatedItemList(Object t) {
    return t instanceof CalculatedItemList;
  }

  private static  boolean tom_equal_term_Levels(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_Levels(Object t) {
    return t instanceof Levels;
  }

  private static  boolean tom_equal_term_DescFlag(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_DescFlag(Object t) {
    return t instanceof DescFlag;
  }

  private static  boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_DimensionPropertyList(Object t) {
    return t instanceof DimensionPropertyList;
  }

  private static  boolean tom_equal_term_OrderFlag(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_OrderFlag(Object t) {
    return t instanceof OrderFlag;
  }

  private static  boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_CellPropertyList(Object t) {
    return t instanceof CellPropertyList;
  }

  /**
   * a ScalarExpression matches only itself by reference; equal contents in two objects are not
   * enough.
   */
  private static  boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_ScalarExpression(Object t) {
    return t instanceof ScalarExpression;
  }

  private static  boolean tom_equal_term_TotalsType(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_TotalsType(Object t) {
    return t instanceof TotalsType;
  }

  private static  boolean tom_equal_term_Literal(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_Literal(Object t) {
    return t instanceof Literal;
  }

  private static  boolean tom_equal_term_ScalarType(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_ScalarType(Object t) {
    return t instanceof ScalarType;
  }

  private static  boolean tom_equal_term_CellProperty(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_CellProperty(Object t) {
    return t instanceof CellProperty;
  }

  private static  boolean tom_equal_term_Level(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_Level(Object t) {
    return t instanceof Level;
  }

  private static  boolean tom_equal_term_CountFlag(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_CountFlag(Object t) {
    return t instanceof CountFlag;
  }

  /**
   * two LogicalExpression references match only when they share one instance.
   */
  private static  boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_LogicalExpression(Object t) {
    return t instanceof LogicalExpression;
  }

  private static  boolean tom_equal_term_DimensionList(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_DimensionList(Object t) {
    return t instanceof DimensionList;
  }

  private static  boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_RecursiveFlag(Object t) {
    return t instanceof RecursiveFlag;
  }

  private static  boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_AxisSpecificationList(Object t) {
    return t instanceof AxisSpecificationList;
  }

  private static  boolean tom_equal_term_TypedFlag(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_TypedFlag(Object t) {
    return t instanceof TypedFlag;
  }

  private static  boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_DimensionProperty(Object t) {
    return t instanceof DimensionProperty;
  }

  private static  boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_ScalarExpressionList(Object t) {
    return t instanceof ScalarExpressionList;
  }

  private static  boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_CalculatedItem(Object t) {
    return t instanceof CalculatedItem;
  }

  /**
   * any MDXQuery instance or subclass instance passes; null does not.
   */
  private static  boolean tom_equal_term_MDXQuery(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_MDXQuery(Object t) {
    return t instanceof MDXQuery;
  }

  private static  boolean tom_equal_term_Emptiness(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_Emptiness(Object t) {
    return t instanceof Emptiness;
  }

  private static  boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_AxisSpecification(Object t) {
    return t instanceof AxisSpecification;
  }

  private static  boolean tom_equal_term_Dimension(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_Dimension(Object t) {
    return t instanceof Dimension;
  }

  private static  boolean tom_equal_term_MemberExpression(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_MemberExpression(Object t) {
    return t instanceof MemberExpression;
  }

  /**
   * flags from buildAllFlag compare equal here only if the make calls return the same instance,
   * which this class does not decide.
   */
  private static  boolean tom_equal_term_AllFlag(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  /**
   * any non-null result of buildAllFlag passes, because both make calls are returned through
   * methods declared to return AllFlag.
   */
  private static  boolean tom_is_sort_AllFlag(Object t) {
    return t instanceof AllFlag;
  }

  private static  boolean tom_equal_term_Hierarchy(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_Hierarchy(Object t) {
    return t instanceof Hierarchy;
  }

  private static  boolean tom_equal_term_Cube(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_Cube(Object t) {
    return t instanceof Cube;
  }

  private static  boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_SolveOrderExpression(Object t) {
    return t instanceof SolveOrderExpression;
  }

  private static  boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_FormatStringExpression(Object t) {
    return t instanceof FormatStringExpression;
  }

  private static  boolean tom_equal_term_TupleExpression(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_TupleExpression(Object t) {
    return t instanceof TupleExpression;
  }

  /**
   * the last equality and sort pair; like the others it takes no part in choosing between ALL and
   * VOID_ALL.
   */
  private static  boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {
    return  (t1 == t2) ;
  }

  private static  boolean tom_is_sort_HierarchicalOrder(Object t) {
    return t instanceof HierarchicalOrder;
  }

    /**
     * returns the ALL variant. The declared AllFlag return type lets both variants leave
     * buildAllFlag as one type.
     */
    private static  AllFlag  tom_make_ALL() {    return  ALL.make() ;  }
    /**
     * returns the VOID_ALL variant, the one built when the flag is off.
     */
    private static  AllFlag  tom_make_VOID_ALL() {    return  VOID_ALL.make() ;  }

  /**
   * branches on the boolean, so buildAllFlag(true) goes through tom_make_ALL and
   * buildAllFlag(false) goes through tom_make_VOID_ALL. A primitive boolean cannot be null, so
   * exactly one of the two paths runs on every call.
   */
  public static AllFlag buildAllFlag(boolean all) {
    if(all)
      {
        // true selects the ALL term.
        return tom_make_ALL();
      } else 
        {
          // false selects the VOID_ALL term.
          return tom_make_VOID_ALL();
        }
  }
  
}
