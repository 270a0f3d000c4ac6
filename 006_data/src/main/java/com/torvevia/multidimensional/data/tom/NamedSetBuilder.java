/*
 * Turns a name and a set expression into a CalculatedItem that is a NamedSet. The one public
 * static entry point forwards both values unchanged to NamedSet.make through a private maker. The
 * class has no fields and cannot be instantiated, so calls are independent and need no setup or
 * call order. Beside that path sits a block of private static predicates, an equality test and a
 * type test for each term sort, none of which keeps any state.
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
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.NamedSet;

/**
 * Holds only static members and no fields, so no call reads or writes state that another call
 * could see.
 */
public class NamedSetBuilder {

  /**
   * Compares two chars by value with ==. Because char is primitive there is no identity or null
   * case, so 'a' against 'a' gives true and 'a' against 'b' gives false.
   */
  private static boolean tom_equal_term_char(char t1, char t2) {return t1==t2;}
  /**
   * Returns true for any input, because a char parameter can only ever carry a char and the type
   * test has nothing to reject.
   */
  private static boolean tom_is_sort_char(char t) {return true;}
  /*Matching String*/
  private static boolean tom_equal_term_String(String t1, String t2) {return t1.equals(t2);}
  /**
   * The parameter is already typed String, so instanceof can only fail for null: it returns false
   * for null and true for every other value. The String equality test just above uses equals, so
   * it compares contents, but it throws NullPointerException when its first argument is null.
   */
  private static boolean tom_is_sort_String(String t) {return t instanceof String;} 
  /**
   * Integer counterpart of the char test. It compares values with ==, so 3 and 3 are equal
   * wherever they came from.
   */
  private static boolean tom_equal_term_int(int t1, int t2) {return t1==t2;}
  /**
   * Always true, for the same reason as the char type test: an int parameter cannot hold anything
   * else.
   */
  private static boolean tom_is_sort_int(int t) {return true;}
  /*Matching SetExpression*/
  private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {return t1==t2;}
  /**
   * Checks membership in SetExpression with instanceof, which yields false for null and for
   * objects of any unrelated class. Its companion equality test compares with ==, so it reports
   * equality only for the very same object. Two separately built set expressions with identical
   * content compare as different.
   */
  private static boolean tom_is_sort_SetExpression(Object t) {return t instanceof SetExpression;}
  /*Matching CalculatedItemList*/
  private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {return t1==t2;}
  /**
   * From here on every sort gets the same pair: an equality test by reference and an instanceof
   * type test. Code relying on these for comparison must pass the same instance, not an equal
   * copy. A null argument makes each type test return false, while two nulls compare equal.
   */
  private static boolean tom_is_sort_CalculatedItemList(Object t) {return t instanceof CalculatedItemList;} 
  /*Matching Levels*/
  private static boolean tom_equal_term_Levels(Object t1, Object t2) {return t1==t2;}
  /**
   * Levels gets its own pair. It is a separate type from Level further down, so each test checks
   * only its own type.
   */
  private static boolean tom_is_sort_Levels(Object t) {return t instanceof Levels;} 
  /*Matching DescFlag*/
  private static boolean tom_equal_term_DescFlag(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_DescFlag(Object t) {return t instanceof DescFlag;} 
  /*Matching DimensionPropertyList*/
  private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_DimensionPropertyList(Object t) {return t instanceof DimensionPropertyList;} 
  /*Matching OrderFlag*/
  private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_OrderFlag(Object t) {return t instanceof OrderFlag;} 
  /*Matching CellPropertyList*/
  private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_CellPropertyList(Object t) {return t instanceof CellPropertyList;} 
  /*Matching ScalarExpression*/
  private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_ScalarExpression(Object t) {return t instanceof ScalarExpression;} 
  /*Matching TotalsType*/
  private static boolean tom_equal_term_TotalsType(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_TotalsType(Object t) {return t instanceof TotalsType;} 
  /*Matching Literal*/
  private static boolean tom_equal_term_Literal(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_Literal(Object t) {return t instanceof Literal;} 
  /*Matching ScalarType*/
  private static boolean tom_equal_term_ScalarType(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_ScalarType(Object t) {return t instanceof ScalarType;} 
  /*Matching CellProperty*/
  private static boolean tom_equal_term_CellProperty(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_CellProperty(Object t) {return t instanceof CellProperty;} 
  /*Matching Level*/
  private static boolean tom_equal_term_Level(Object t1, Object t2) {return t1==t2;}
  /**
   * Level test, separate from the Levels test above. An object passes this one only if its class
   * is actually a Level, whatever it has to do with Levels.
   */
  private static boolean tom_is_sort_Level(Object t) {return t instanceof Level;} 
  /*Matching CountFlag*/
  private static boolean tom_equal_term_CountFlag(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_CountFlag(Object t) {return t instanceof CountFlag;} 
  /*Matching LogicalExpression*/
  private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_LogicalExpression(Object t) {return t instanceof LogicalExpression;} 
  /*Matching DimensionList*/
  private static boolean tom_equal_term_DimensionList(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_DimensionList(Object t) {return t instanceof DimensionList;} 
  /*Matching RecursiveFlag*/
  private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_RecursiveFlag(Object t) {return t instanceof RecursiveFlag;} 
  /*Matching AxisSpecificationList*/
  private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_AxisSpecificationList(Object t) {return t instanceof AxisSpecificationList;} 
  /*Matching TypedFlag*/
  private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_TypedFlag(Object t) {return t instanceof TypedFlag;} 
  /*Matching DimensionProperty*/
  private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_DimensionProperty(Object t) {return t instanceof DimensionProperty;} 
  /*Matching ScalarExpressionList*/
  private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_ScalarExpressionList(Object t) {return t instanceof ScalarExpressionList;} 
  /*Matching CalculatedItem*/
  private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_CalculatedItem(Object t) {return t instanceof CalculatedItem;} 
  /*Matching MDXQuery*/
  private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) {return t1==t2;}
  /**
   * Same pair for MDXQuery. Like every type test here, instanceof accepts any subclass or
   * implementation of the type, not just one exact class.
   */
  private static boolean tom_is_sort_MDXQuery(Object t) {return t instanceof MDXQuery;} 
  /*Matching Emptiness*/
  private static boolean tom_equal_term_Emptiness(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_Emptiness(Object t) {return t instanceof Emptiness;} 
  /*Matching AxisSpecification*/
  private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_AxisSpecification(Object t) {return t instanceof AxisSpecification;} 
  /*Matching Dimension*/
  private static boolean tom_equal_term_Dimension(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_Dimension(Object t) {return t instanceof Dimension;} 
  /*Matching MemberExpression*/
  private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_MemberExpression(Object t) {return t instanceof MemberExpression;} 
  /*Matching AllFlag*/
  private static boolean tom_equal_term_AllFlag(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_AllFlag(Object t) {return t instanceof AllFlag;} 
  /*Matching Hierarchy*/
  private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_Hierarchy(Object t) {return t instanceof Hierarchy;} 
  /*Matching Cube*/
  private static boolean tom_equal_term_Cube(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_Cube(Object t) {return t instanceof Cube;} 
  /*Matching SolveOrderExpression*/
  private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_SolveOrderExpression(Object t) {return t instanceof SolveOrderExpression;} 
  /*Matching FormatStringExpression*/
  private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_FormatStringExpression(Object t) {return t instanceof FormatStringExpression;} 
  /*Matching TupleExpression*/
  private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_TupleExpression(Object t) {return t instanceof TupleExpression;} 
  /*Matching HierarchicalOrder*/
  private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {return t1==t2;}
  /**
   * Last type test of the block. The maker that follows it is what buildNamedSet uses to build the
   * result.
   */
  private static boolean tom_is_sort_HierarchicalOrder(Object t) {return t instanceof HierarchicalOrder;} 
  /*Building CalculatedItem*/
  private static CalculatedItem tom_make_NamedSet(String name, SetExpression set) {return NamedSet.make(name,set);}
  /**
   * Private and empty, so the class cannot be instantiated from outside and its members are
   * reached only through the class name.
   */
  private NamedSetBuilder() {}
  
  /**
   * Builds a named set item from its name and its member set. Neither argument is checked for null
   * or emptiness here, so the caller gets whatever NamedSet.make does with such input. The result
   * is exposed only as a CalculatedItem, not as a NamedSet.
   */
  public static CalculatedItem buildNamedSet(String name, SetExpression  set){
      // Goes through the private maker rather than calling NamedSet.make directly. That maker is
      // the only place in this class that builds a term, so a change to construction touches that
      // one line.
      return tom_make_NamedSet(name,set);
  }

}
