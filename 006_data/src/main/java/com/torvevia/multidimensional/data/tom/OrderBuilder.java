/*
 * Builds MDX ordering pieces. One static method picks one of four order flags from two booleans,
 * and another wraps a set, a sort-key scalar expression and such a flag into an Order set
 * expression. A caller can build the flag with buildOrderFlag and pass it to buildOrder as the
 * direction, though buildOrder accepts any OrderFlag. Each flag and the Order node come from their
 * make methods through small private makers. There are no fields, so calls share no state, and a
 * block of private static equality and type predicates sits beside the builders.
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
import com.torvevia.multidimensional.data.tom.mdx.types.orderflag.ASC;
import com.torvevia.multidimensional.data.tom.mdx.types.orderflag.BASC;
import com.torvevia.multidimensional.data.tom.mdx.types.orderflag.BDESC;
import com.torvevia.multidimensional.data.tom.mdx.types.orderflag.DESC;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Order;

/**
 * Static-only helper with no instance fields, so each builder call depends only on its arguments.
 */
public class OrderBuilder {

  /**
   * Value comparison for chars. Since char is primitive, equal code points always compare equal
   * and there is no null case.
   */
  private static boolean tom_equal_term_char(char t1, char t2) {return t1==t2;}
  /**
   * True for every input, because the parameter type already guarantees a char.
   */
  private static boolean tom_is_sort_char(char t) {return true;}
  /*Matching String*/
  private static boolean tom_equal_term_String(String t1, String t2) {return t1.equals(t2);}
  /**
   * Returns false only when the argument is null, since a String parameter cannot hold any other
   * type. The String equality test above it calls equals on its first argument and throws
   * NullPointerException if that argument is null.
   */
  private static boolean tom_is_sort_String(String t) {return t instanceof String;} 
  private static boolean tom_equal_term_int(int t1, int t2) {return t1==t2;}
  /**
   * Int value comparison with ==, so 7 and 7 are equal no matter where they were computed.
   */
  private static boolean tom_is_sort_int(int t) {return true;}
  /*Matching SetExpression*/
  private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {return t1==t2;}
  /**
   * Type test for the kind of value buildOrder takes as its first argument. Its equality partner
   * uses ==, so two distinct but identical set expressions are reported as different.
   */
  private static boolean tom_is_sort_SetExpression(Object t) {return t instanceof SetExpression;}
  /*Matching CalculatedItemList*/
  private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {return t1==t2;}
  /**
   * Every remaining sort follows the same pattern: reference equality with ==, and instanceof,
   * which rejects null and unrelated classes.
   */
  private static boolean tom_is_sort_CalculatedItemList(Object t) {return t instanceof CalculatedItemList;} 
  /*Matching Levels*/
  private static boolean tom_equal_term_Levels(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_Levels(Object t) {return t instanceof Levels;} 
  /*Matching DescFlag*/
  private static boolean tom_equal_term_DescFlag(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_DescFlag(Object t) {return t instanceof DescFlag;} 
  /*Matching DimensionPropertyList*/
  private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_DimensionPropertyList(Object t) {return t instanceof DimensionPropertyList;} 
  /*Matching OrderFlag*/
  private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) {return t1==t2;}
  /**
   * Any non-null value from the four flag makers below passes this test, because each of them is
   * declared to return OrderFlag. A null argument fails it.
   */
  private static boolean tom_is_sort_OrderFlag(Object t) {return t instanceof OrderFlag;} 
  /*Matching CellPropertyList*/
  private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {return t1==t2;}
  private static boolean tom_is_sort_CellPropertyList(Object t) {return t instanceof CellPropertyList;} 
  /*Matching ScalarExpression*/
  private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {return t1==t2;}
  /**
   * Type test for the sort-key argument of buildOrder. Like the other object sorts, its equality
   * test compares references, not contents.
   */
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
   * Last type test of the block. The makers below are the ones the public builders actually call.
   */
  private static boolean tom_is_sort_HierarchicalOrder(Object t) {return t instanceof HierarchicalOrder;} 
/*Building SetExpression*/
  private static SetExpression tom_make_Order(SetExpression set, ScalarExpression scalar, OrderFlag direction) {return Order.make(set,scalar,direction);}

/**
 * Each of these four makers wraps a single make call and returns the result typed as OrderFlag.
 * buildOrderFlag reaches them and nothing else.
 */
private static OrderFlag tom_make_ASC() {return ASC.make();}

  /**
   * Descending counterpart of the ASC maker, chosen when ascending is false and breaking is false.
   */
  private static OrderFlag tom_make_DESC() {return DESC.make();}

  /**
   * Ascending flag with the B prefix, chosen when both booleans are true.
   */
  private static OrderFlag tom_make_BASC() {return BASC.make();}

  /**
   * Descending flag with the B prefix, chosen when ascending is false and breaking is true.
   */
  private static OrderFlag tom_make_BDESC() {return BDESC.make();}

  
       
  /**
   * Maps two booleans onto the four flags. Ascending picks the ASC family or the DESC family, then
   * breaking picks the B-prefixed member of that family. Traces: (true,false) gives ASC,
   * (true,true) gives BASC, (false,false) gives DESC and (false,true) gives BDESC. All four
   * combinations are handled, so every input yields a flag.
   */
  public static OrderFlag buildOrderFlag(boolean ascending, boolean breaking){
    // Direction is decided first, and breaking is looked at only inside the chosen branch. Both
    // branches must keep the same ternary shape for the mapping above to hold.
    if (ascending){
      // Ascending branch: breaking true yields BASC, breaking false yields ASC.
      return (breaking) ? tom_make_BASC():tom_make_ASC();
    }else {   
      // Descending branch: breaking true yields BDESC, breaking false yields DESC.
      return (breaking) ? tom_make_BDESC():tom_make_DESC();
    }
  }
  
  /**
   * Builds the Order set expression from the set to reorder, the scalar used as the sort key and
   * the direction flag. No argument is checked, so a null set, scalar or flag reaches Order.make
   * unchanged. The flag can come from buildOrderFlag or from anywhere else that produces an
   * OrderFlag.
   */
  public static SetExpression buildOrder(SetExpression s, ScalarExpression scalar, OrderFlag direction){
    
    // Position matters here: the maker takes set, then scalar, then direction, and the parameters
    // are passed in that same order.
    return tom_make_Order(s, scalar, direction);
  }
    

}
