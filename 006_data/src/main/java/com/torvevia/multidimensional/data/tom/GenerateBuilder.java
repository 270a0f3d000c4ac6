/*
 * Wraps the construction of a Generate set expression: buildGenerate hands its two set operands
 * and its AllFlag to a private factory, which forwards them unchanged and in the same order to
 * Generate.make and returns the result typed as SetExpression. Alongside that path, the class
 * holds a private equality predicate and a private membership predicate for each sort it knows.
 * There are no fields, so calls share no state and need no particular order.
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
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Generate;

/**
 * Has only static members and declares no constructor, so Java supplies a public no-argument one;
 * an instance carries nothing, and all work goes through the static methods.
 */
public class GenerateBuilder {
	
/**
 * Chars compare by value with ==, so two equal characters match whatever their source.
 */
private static boolean tom_equal_term_char(char t1, char t2) {
    return t1 == t2;
  }
  /**
   * Returns true unconditionally because a char parameter can hold nothing but a char, so there is
   * no case to reject; the int version below follows the same reasoning.
   */
  private static boolean tom_is_sort_char(char t) {
    return true;
  }
/**
 * Unlike the object sorts below, strings compare by content through equals, so two distinct String
 * objects with the same characters are equal. A null t1 throws NullPointerException, while a null
 * t2 only yields false.
 */
private static boolean tom_equal_term_String(String t1, String t2) {
    return t1.equals(t2);
  }
  /**
   * The parameter is already typed String, so this is false only when t is null.
   */
  private static boolean tom_is_sort_String(String t) {
    return t instanceof String;
  }
private static boolean tom_equal_term_int(int t1, int t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_int(int t) {
    return true;
  }
/**
 * Object sorts use reference identity, not equals: the test is true only when both arguments are
 * the same instance, so two separate nodes with identical contents compare unequal.
 */
private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  /**
   * instanceof gives false on null and true for subtypes. For example, tom_make_Generate declares
   * its return as SetExpression, so any non-null result it returns passes this check.
   */
  private static boolean tom_is_sort_SetExpression(Object t) {
    return t instanceof SetExpression;
  }
/**
 * Identity comparison again: a list is equal here only to itself, whatever its elements.
 */
private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {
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
/**
 * Flag sorts follow the same identity rule, so equality holds only between references to one flag
 * object.
 */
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
/**
 * A scalar expression is matched by reference, so structurally equal expressions built separately
 * are distinct here.
 */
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
/**
 * An MDXQuery compares by identity like every other object sort, and its parts are not inspected.
 */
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
/**
 * The AllFlag passed to buildGenerate would compare equal here only to the very same flag
 * reference.
 */
private static boolean tom_equal_term_AllFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  /**
   * False for null, so a null flag given to buildGenerate would fail this membership test.
   */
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
private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_SolveOrderExpression(Object t) {
    return t instanceof SolveOrderExpression;
  }
private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {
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
    // Last of the membership tests; like the rest, it yields false for null.
    return t instanceof HierarchicalOrder;
  }

  /**
   * Passes t0, t1 and t2 to Generate.make by position with no checks, so the first set, the second
   * set and the flag keep the order they arrive in. Swapping the two set arguments changes which
   * one Generate.make receives first. The result is returned as the wider SetExpression type.
   */
  private static com.torvevia.multidimensional.data.tom.mdx.types.SetExpression tom_make_Generate(com.torvevia.multidimensional.data.tom.mdx.types.SetExpression t0, com.torvevia.multidimensional.data.tom.mdx.types.SetExpression t1, com.torvevia.multidimensional.data.tom.mdx.types.AllFlag t2) {  return  Generate.make(t0,t1,t2) ;}

/**
 * Public entry point: s1 becomes the first operand, s2 the second and flag the third. Nothing here
 * tests for null, so null arguments reach Generate.make as they are, and what that method does
 * with them decides the outcome.
 */
public static SetExpression buildGenerate(SetExpression s1, SetExpression s2, AllFlag flag) { 
        { return tom_make_Generate(s1,s2,flag) ;}
}
}
