/*
 * Builds the calculated-member nodes of an MDX query tree out of plain values: a name, an optional
 * caption, an integer solve order and a format keyword. Each public build method hands its values
 * to a private tom_make_ wrapper, which calls the static make of the matching node class.
 * buildSolveOrder and buildFormatString return a SolveOrderExpression and a
 * FormatStringExpression, which are the argument types buildCalculatedMember takes. When a value
 * is absent or not recognized, those two methods return a VOID node instead of null. The class
 * holds no fields, so every method is static and stateless, and calls can come in any order.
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
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.CalculatedMember;
import com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.FormatString;
import com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.VOID_FORMAT_STRING;
import com.torvevia.multidimensional.data.tom.mdx.types.solveorderexpression.SolveOrder;
import com.torvevia.multidimensional.data.tom.mdx.types.solveorderexpression.VOID_SOLVE_ORDER;

/**
 * Only static methods. The private tom_ helpers give each sort of the MDX term model an equality
 * test and a type test, and the public build methods turn raw values into nodes.
 */
public class CalculatedMemberBuilder {

  /**
   * Primitive sorts (char, int) compare by value with ==, and their sort test always answers true
   * because a primitive argument can only be of that type.
   */
  private static boolean tom_equal_term_char(char t1, char t2) { return  t1==t2 ; }

  private static boolean tom_is_sort_char(char t) { return  true ; }

  /**
   * String terms compare by content through String.equals, which throws NullPointerException when
   * t1 is null; the matching sort test is false only for null.
   */
  private static boolean tom_equal_term_String(String t1, String t2) { return  t1.equals(t2)  ; }

  private static boolean tom_is_sort_String(String t) { return  t instanceof String  ; }

  private static boolean tom_equal_term_int(int t1, int t2) { return  t1==t2 ; }

  private static boolean tom_is_sort_int(int t) { return  true ; }

  /**
   * All the object sorts from here through HierarchicalOrder share one pattern: equality is
   * reference identity (==), not equals, so two separately built but structurally identical nodes
   * count as different, and the sort test is an instanceof check that is false for null.
   */
  private static boolean tom_equal_term_SetExpression(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_SetExpression(Object t) { return  t instanceof SetExpression  ; }

  private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_CalculatedItemList(Object t) { return  t instanceof CalculatedItemList  ; }

  private static boolean tom_equal_term_Levels(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_Levels(Object t) { return  t instanceof Levels  ; }

  private static boolean tom_equal_term_DescFlag(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_DescFlag(Object t) { return  t instanceof DescFlag  ; }

  private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_DimensionPropertyList(Object t) { return  t instanceof DimensionPropertyList  ; }

  private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_OrderFlag(Object t) { return  t instanceof OrderFlag  ; }

  private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_CellPropertyList(Object t) { return  t instanceof CellPropertyList  ; }

  private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_ScalarExpression(Object t) { return  t instanceof ScalarExpression  ; }

  private static boolean tom_equal_term_TotalsType(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_TotalsType(Object t) { return  t instanceof TotalsType  ; }

  private static boolean tom_equal_term_Literal(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_Literal(Object t) { return  t instanceof Literal  ; }

  private static boolean tom_equal_term_ScalarType(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_ScalarType(Object t) { return  t instanceof ScalarType  ; }

  private static boolean tom_equal_term_CellProperty(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_CellProperty(Object t) { return  t instanceof CellProperty  ; }

  private static boolean tom_equal_term_Level(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_Level(Object t) { return  t instanceof Level  ; }

  private static boolean tom_equal_term_CountFlag(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_CountFlag(Object t) { return  t instanceof CountFlag  ; }

  private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_LogicalExpression(Object t) { return  t instanceof LogicalExpression  ; }

  private static boolean tom_equal_term_DimensionList(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_DimensionList(Object t) { return  t instanceof DimensionList  ; }

  private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_RecursiveFlag(Object t) { return  t instanceof RecursiveFlag  ; }

  private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_AxisSpecificationList(Object t) { return  t instanceof AxisSpecificationList  ; }

  private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_TypedFlag(Object t) { return  t instanceof TypedFlag  ; }

  private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_DimensionProperty(Object t) { return  t instanceof DimensionProperty  ; }

  private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_ScalarExpressionList(Object t) { return  t instanceof ScalarExpressionList  ; }

  private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_CalculatedItem(Object t) { return  t instanceof CalculatedItem  ; }

  private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_MDXQuery(Object t) { return  t instanceof MDXQuery  ; }

  private static boolean tom_equal_term_Emptiness(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_Emptiness(Object t) { return  t instanceof Emptiness  ; }

  private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_AxisSpecification(Object t) { return  t instanceof AxisSpecification  ; }

  private static boolean tom_equal_term_Dimension(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_Dimension(Object t) { return  t instanceof Dimension  ; }

  private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_MemberExpression(Object t) { return  t instanceof MemberExpression  ; }

  private static boolean tom_equal_term_AllFlag(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_AllFlag(Object t) { return  t instanceof AllFlag  ; }

  private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_Hierarchy(Object t) { return  t instanceof Hierarchy  ; }

  private static boolean tom_equal_term_Cube(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_Cube(Object t) { return  t instanceof Cube  ; }

  private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_SolveOrderExpression(Object t) { return  t instanceof SolveOrderExpression  ; }

  private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_FormatStringExpression(Object t) { return  t instanceof FormatStringExpression  ; }

  private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_TupleExpression(Object t) { return  t instanceof TupleExpression  ; }

  private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) { return  t1==t2  ; }

  private static boolean tom_is_sort_HierarchicalOrder(Object t) { return  t instanceof HierarchicalOrder  ; }

  /**
   * Argument order is name, caption, expression, solve order, format string, and the wrapper
   * passes them straight through to CalculatedMember.make in that order.
   */
  private static CalculatedItem tom_make_CalculatedMember(String _name,String _caption,ScalarExpression _expression, SolveOrderExpression _solveOrder, FormatStringExpression _formatString) { return  CalculatedMember.make(_name,_caption,_expression, _solveOrder, _formatString)  ; }

  /**
   * Wraps a positive order value in a SolveOrder node; buildSolveOrder only calls it after
   * checking that the value is greater than zero.
   */
  private static SolveOrderExpression tom_make_SolveOrder( int _order) { return  SolveOrder.make(_order)  ; }

  /**
   * Builds the placeholder used when no explicit solve order applies, so the member always carries
   * a SolveOrderExpression rather than null.
   */
  private static SolveOrderExpression tom_make_VOID_SOLVE_ORDER() { return  VOID_SOLVE_ORDER.make()  ; }

  /**
   * Wraps a literal format name in a FormatString node; the only call in this class passes
   * "Percent".
   */
  private static FormatStringExpression tom_make_FormatString( String _format) { return  FormatString.make(_format)  ; }

  /**
   * Builds the placeholder used when no format keyword is recognized, so the member always carries
   * a FormatStringExpression rather than null.
   */
  private static FormatStringExpression tom_make_VOID_FORMAT_STRING() { return  VOID_FORMAT_STRING.make()  ; }


  /**
   * Uses the name as the caption too, so building "Margin" gives a member whose name and caption
   * are both "Margin"; call the five-argument overload when the displayed caption must differ.
   */
  public static CalculatedItem buildCalculatedMember(String name, ScalarExpression expression, SolveOrderExpression solveOrder, FormatStringExpression formatString) {
    return tom_make_CalculatedMember(name,name,expression, solveOrder, formatString);
  }

  /**
   * Passes every argument through unchanged, so any checks on the name, caption or expression are
   * left to CalculatedMember.make.
   */
  public static CalculatedItem buildCalculatedMember(String name, String caption, ScalarExpression expression, SolveOrderExpression solveOrder, FormatStringExpression formatString) {
    return tom_make_CalculatedMember(name,caption,expression, solveOrder, formatString);
  }
  /**
   * Maps an integer to a solve-order node, treating zero and negative values as "no solve order".
   */
  public static SolveOrderExpression buildSolveOrder(int so) {
    // Strictly greater than zero: 3 becomes SolveOrder(3), while 0 and -1 both fall through to the
    // void node, so an explicit order of 0 cannot be expressed through this method.
    if(so>0) 
      return tom_make_SolveOrder(so);
    // Reached for every non-positive input, including the default int value 0.
    return tom_make_VOID_SOLVE_ORDER();
  }
  /**
   * Maps a format keyword to a format-string node; the only keyword recognized is PERCENTAGE.
   */
  public static FormatStringExpression buildFormatString(String fs) {
    // The null check runs first so that a null keyword yields the void node instead of throwing.
    // The match is exact and case-sensitive, so "PERCENTAGE" becomes FormatString("Percent"),
    // while "percentage" or "Currency" do not match.
    if(fs!=null && fs.equals("PERCENTAGE")) 
      return tom_make_FormatString("Percent");
    // Every unrecognized or null keyword ends here, so callers get a FormatStringExpression in
    // every case and never null.
    return tom_make_VOID_FORMAT_STRING();
    
  }

}
