/*
 * Builds an MDX RANK scalar expression from a tuple and a set, and keeps a family of private
 * static predicates for the term sorts used by the MDX type model. The public buildRank forwards
 * its two arguments to tom_make_Rank, which hands them to Rank.make and returns the result typed
 * as ScalarExpression. For each sort there is a pair of predicates: one decides whether two terms
 * are equal and one decides whether a value belongs to that sort. No method reads or writes any
 * field, so calls share no state and need no set order.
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
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Rank;

/**
 * Has no fields and only static methods, so nothing here depends on an instance; callers reach the
 * builder through buildRank alone.
 */
public class RankBuilder {


  /**
   * Compares the two chars by value with ==, so 'a' and 'a' are equal and 'a' and 'A' are not.
   */
  private static  boolean tom_equal_term_char(char t, char s)  {
    return t==s;
  }
  /**
   * Returns true for any argument, because a primitive char parameter can never hold a value of
   * another type or null.
   */
  private static  boolean tom_is_sort_char(char t)  {
    return true; /* We cannot test */
  }
  /**
   * Compares by content through equals, so "ab" and a separately built "ab" are equal; a null
   * first argument throws NullPointerException, while a null second argument just gives false.
   */
  private static  boolean tom_equal_term_String(String t, String s)  {
    return  t.equals(s) ;
  }
  /**
   * instanceof is false for null, so only a non-null String passes; this differs from the char and
   * int checks, which accept every value.
   */
  private static  boolean tom_is_sort_String(String t)  {
    return  (t instanceof String) ;
  }
  /**
   * Compares the two ints by value, so 0 and 0 are equal and 0 and -0 are the same int as well.
   */
  private static  boolean tom_equal_term_int(int t, int s)  {
    return t==s;
  }
  /**
   * Returns true for every int, zero and negatives included, for the same reason as the char
   * check.
   */
  private static  boolean tom_is_sort_int(int t)  {
    return true; /* We cannot test */
  }
  /**
   * Uses reference identity, not equals: two separate SetExpression objects with the same contents
   * compare false, and two nulls compare true. Every object-sort equality predicate below follows
   * this same rule.
   */
  private static  boolean tom_equal_term_SetExpression(Object t, Object s)  {
    return (t==s);
  }
  /**
   * True for SetExpression and for any subclass of it, and false for null; each object-sort
   * membership check below works the same way for its own type.
   */
  private static  boolean tom_is_sort_SetExpression(Object t)  {
    return  (t instanceof SetExpression) ;
  }
  private static  boolean tom_equal_term_CalculatedItemList(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_CalculatedItemList(Object t)  {
    return  (t instanceof CalculatedItemList) ;
  }
  private static  boolean tom_equal_term_Levels(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_Levels(Object t)  {
    return  (t instanceof Levels) ;
  }
  private static  boolean tom_equal_term_DescFlag(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_DescFlag(Object t)  {
    return  (t instanceof DescFlag) ;
  }
  private static  boolean tom_equal_term_DimensionPropertyList(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_DimensionPropertyList(Object t)  {
    return  (t instanceof DimensionPropertyList) ;
  }
  private static  boolean tom_equal_term_OrderFlag(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_OrderFlag(Object t)  {
    return  (t instanceof OrderFlag) ;
  }
  private static  boolean tom_equal_term_CellPropertyList(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_CellPropertyList(Object t)  {
    return  (t instanceof CellPropertyList) ;
  }
  /**
   * Any non-null value returned by buildRank passes this check, since its declared return type is
   * ScalarExpression.
   */
  private static  boolean tom_equal_term_ScalarExpression(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_ScalarExpression(Object t)  {
    return  (t instanceof ScalarExpression) ;
  }
  private static  boolean tom_equal_term_TotalsType(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_TotalsType(Object t)  {
    return  (t instanceof TotalsType) ;
  }
  private static  boolean tom_equal_term_Literal(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_Literal(Object t)  {
    return  (t instanceof Literal) ;
  }
  private static  boolean tom_equal_term_ScalarType(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_ScalarType(Object t)  {
    return  (t instanceof ScalarType) ;
  }
  private static  boolean tom_equal_term_CellProperty(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_CellProperty(Object t)  {
    return  (t instanceof CellProperty) ;
  }
  private static  boolean tom_equal_term_Level(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_Level(Object t)  {
    return  (t instanceof Level) ;
  }
  private static  boolean tom_equal_term_CountFlag(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_CountFlag(Object t)  {
    return  (t instanceof CountFlag) ;
  }
  private static  boolean tom_equal_term_LogicalExpression(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_LogicalExpression(Object t)  {
    return  (t instanceof LogicalExpression) ;
  }
  private static  boolean tom_equal_term_DimensionList(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_DimensionList(Object t)  {
    return  (t instanceof DimensionList) ;
  }
  private static  boolean tom_equal_term_RecursiveFlag(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_RecursiveFlag(Object t)  {
    return  (t instanceof RecursiveFlag) ;
  }
  private static  boolean tom_equal_term_AxisSpecificationList(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_AxisSpecificationList(Object t)  {
    return  (t instanceof AxisSpecificationList) ;
  }
  private static  boolean tom_equal_term_TypedFlag(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_TypedFlag(Object t)  {
    return  (t instanceof TypedFlag) ;
  }
  private static  boolean tom_equal_term_DimensionProperty(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_DimensionProperty(Object t)  {
    return  (t instanceof DimensionProperty) ;
  }
  /**
   * Identity comparison means two lists holding the same expressions in the same order still
   * compare false unless they are one object.
   */
  private static  boolean tom_equal_term_ScalarExpressionList(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_ScalarExpressionList(Object t)  {
    return  (t instanceof ScalarExpressionList) ;
  }
  private static  boolean tom_equal_term_CalculatedItem(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_CalculatedItem(Object t)  {
    return  (t instanceof CalculatedItem) ;
  }
  private static  boolean tom_equal_term_MDXQuery(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_MDXQuery(Object t)  {
    return  (t instanceof MDXQuery) ;
  }
  private static  boolean tom_equal_term_Emptiness(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_Emptiness(Object t)  {
    return  (t instanceof Emptiness) ;
  }
  private static  boolean tom_equal_term_AxisSpecification(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_AxisSpecification(Object t)  {
    return  (t instanceof AxisSpecification) ;
  }
  private static  boolean tom_equal_term_Dimension(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_Dimension(Object t)  {
    return  (t instanceof Dimension) ;
  }
  private static  boolean tom_equal_term_MemberExpression(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_MemberExpression(Object t)  {
    return  (t instanceof MemberExpression) ;
  }
  private static  boolean tom_equal_term_AllFlag(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_AllFlag(Object t)  {
    return  (t instanceof AllFlag) ;
  }
  private static  boolean tom_equal_term_Hierarchy(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_Hierarchy(Object t)  {
    return  (t instanceof Hierarchy) ;
  }
  private static  boolean tom_equal_term_Cube(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_Cube(Object t)  {
    return  (t instanceof Cube) ;
  }
  private static  boolean tom_equal_term_SolveOrderExpression(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_SolveOrderExpression(Object t)  {
    return  (t instanceof SolveOrderExpression) ;
  }
  private static  boolean tom_equal_term_FormatStringExpression(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_FormatStringExpression(Object t)  {
    return  (t instanceof FormatStringExpression) ;
  }
  /**
   * This is the sort of the first argument that buildRank takes; a null tuple fails this test even
   * though buildRank itself accepts it.
   */
  private static  boolean tom_equal_term_TupleExpression(Object t, Object s)  {
    return (t==s);
  }
  private static  boolean tom_is_sort_TupleExpression(Object t)  {
    return  (t instanceof TupleExpression) ;
  }
  private static  boolean tom_equal_term_HierarchicalOrder(Object t, Object s)  {
    return (t==s);
  }
  /**
   * Last membership check; like the others it accepts subclasses of HierarchicalOrder and rejects
   * null.
   */
  private static  boolean tom_is_sort_HierarchicalOrder(Object t)  {
    return  (t instanceof HierarchicalOrder) ;
  }

  /**
   * Passes the tuple first and the set second, matching the parameter order of Rank.make; the two
   * types differ, so swapping them would not compile. No null check happens here, so what a null
   * argument does depends on Rank.make.
   */
  private static  ScalarExpression tom_make_Rank( TupleExpression _Tuple,  SetExpression _Set)  {
    return  Rank.make(_Tuple,_Set) ;
  }

  /**
   * Builds a RANK mdx expression
   */
    public static ScalarExpression buildRank(TupleExpression tuple,  SetExpression set) {
    // Forwards both arguments unchanged to tom_make_Rank and returns its result as is, so a caller
    // gets exactly what Rank.make produced for that tuple and set, with no copying or validation
    // added here.
    return tom_make_Rank(tuple,set);
  }


}
