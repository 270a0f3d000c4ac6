/*
 * Wraps a Level, Hierarchy or Dimension in a set-expression node that stands for all members of
 * that element, through three public buildAllMembers overloads. Each overload forwards to one
 * private tom_make_ helper. That helper calls the static make factory of the matching
 * setexpression class and returns the node typed as SetExpression. The long run of tom_equal_term_
 * and tom_is_sort_ helpers defines equality and type membership for the primitive, String and MDX
 * query types, but none of the public methods here calls them. The class holds no fields, so every
 * method is static and stateless and calls may come in any order.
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
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllDimensionMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllHierarchyMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllMembers;

/**
 * Has only static members and no state, so callers use the class name and never need an instance,
 * though the implicit public constructor still allows one.
 */
public class AllMembersBuilder {
/**
 * Primitive chars compare by value, so two equal characters match wherever they came from; for
 * example, 'a' and 'a' give true.
 */
private static  boolean tom_equal_term_char(char t1, char t2) {return  t1 == t2 ;}
  /**
   * A primitive char parameter can only ever hold a char, so there is nothing to test and the
   * result is true for every input.
   */
  private static  boolean tom_is_sort_char(char t) {return  true ;}
  /**
   * Strings compare by content via equals, so two distinct String objects holding the same
   * characters match. A null first argument throws NullPointerException, while a null second
   * argument simply gives false.
   */
  private static  boolean tom_equal_term_String(String  t1, String  t2) {return  t1.equals(t2) ;}
  /**
   * A non-null argument passes the instanceof test, but a null reference fails instanceof, so null
   * gives false.
   */
  private static  boolean tom_is_sort_String(String  t) {return  t instanceof String  ;}
  /**
   * Compares ints by value, so 7 and 7 give true however each was computed.
   */
  private static  boolean tom_equal_term_int(int t1, int t2) {return  t1 == t2 ;}
  /**
   * As with char, an int parameter is always an int, so this returns true for any value, including
   * zero and negatives.
   */
  private static  boolean tom_is_sort_int(int t) {return  true ;}

  // Generated terms are compared by identity
  private static  boolean tom_equal_term_SetExpression(Object  t1, Object  t2) {return  t1 == t2 ;}
  /**
   * Sort membership is a plain instanceof test, so null or an object of any other type gives
   * false, while any subclass of SetExpression gives true.
   */
  private static  boolean tom_is_sort_SetExpression(Object  t) {return  t instanceof SetExpression ;}
  /**
   * Each following pair has the same shape for one MDX type. The equality helper uses reference
   * identity, so two separately built lists with identical contents compare false. The sort helper
   * is an instanceof test that rejects null.
   */
  private static  boolean tom_equal_term_CalculatedItemList(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_CalculatedItemList(Object  t) {return  t instanceof CalculatedItemList ;}
  private static  boolean tom_equal_term_Levels(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_Levels(Object  t) {return  t instanceof Levels ;}
  private static  boolean tom_equal_term_DescFlag(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_DescFlag(Object  t) {return  t instanceof DescFlag ;}
  private static  boolean tom_equal_term_DimensionPropertyList(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_DimensionPropertyList(Object  t) {return  t instanceof DimensionPropertyList ;}
  private static  boolean tom_equal_term_OrderFlag(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_OrderFlag(Object  t) {return  t instanceof OrderFlag ;}
  private static  boolean tom_equal_term_CellPropertyList(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_CellPropertyList(Object  t) {return  t instanceof CellPropertyList ;}
  private static  boolean tom_equal_term_ScalarExpression(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_ScalarExpression(Object  t) {return  t instanceof ScalarExpression ;}
  private static  boolean tom_equal_term_TotalsType(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_TotalsType(Object  t) {return  t instanceof TotalsType ;}
  private static  boolean tom_equal_term_Literal(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_Literal(Object  t) {return  t instanceof Literal ;}
  private static  boolean tom_equal_term_ScalarType(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_ScalarType(Object  t) {return  t instanceof ScalarType ;}
  private static  boolean tom_equal_term_CellProperty(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_CellProperty(Object  t) {return  t instanceof CellProperty ;}
  /**
   * Level, Hierarchy and Dimension, the three inputs of the public builders, get the same
   * identity-based equality as every other type here: comparing one Level with itself gives true,
   * but comparing it with an equal copy gives false.
   */
  private static  boolean tom_equal_term_Level(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_Level(Object  t) {return  t instanceof Level ;}
  private static  boolean tom_equal_term_CountFlag(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_CountFlag(Object  t) {return  t instanceof CountFlag ;}
  private static  boolean tom_equal_term_LogicalExpression(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_LogicalExpression(Object  t) {return  t instanceof LogicalExpression ;}
  private static  boolean tom_equal_term_DimensionList(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_DimensionList(Object  t) {return  t instanceof DimensionList ;}
  private static  boolean tom_equal_term_RecursiveFlag(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_RecursiveFlag(Object  t) {return  t instanceof RecursiveFlag ;}
  private static  boolean tom_equal_term_AxisSpecificationList(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_AxisSpecificationList(Object  t) {return  t instanceof AxisSpecificationList ;}
  private static  boolean tom_equal_term_TypedFlag(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_TypedFlag(Object  t) {return  t instanceof TypedFlag ;}
  private static  boolean tom_equal_term_DimensionProperty(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_DimensionProperty(Object  t) {return  t instanceof DimensionProperty ;}
  private static  boolean tom_equal_term_ScalarExpressionList(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_ScalarExpressionList(Object  t) {return  t instanceof ScalarExpressionList ;}
  private static  boolean tom_equal_term_CalculatedItem(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_CalculatedItem(Object  t) {return  t instanceof CalculatedItem ;}
  private static  boolean tom_equal_term_MDXQuery(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_MDXQuery(Object  t) {return  t instanceof MDXQuery ;}
  private static  boolean tom_equal_term_Emptiness(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_Emptiness(Object  t) {return  t instanceof Emptiness ;}
  private static  boolean tom_equal_term_AxisSpecification(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_AxisSpecification(Object  t) {return  t instanceof AxisSpecification ;}
  private static  boolean tom_equal_term_Dimension(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_Dimension(Object  t) {return  t instanceof Dimension ;}
  private static  boolean tom_equal_term_MemberExpression(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_MemberExpression(Object  t) {return  t instanceof MemberExpression ;}
  private static  boolean tom_equal_term_AllFlag(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_AllFlag(Object  t) {return  t instanceof AllFlag ;}
  private static  boolean tom_equal_term_Hierarchy(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_Hierarchy(Object  t) {return  t instanceof Hierarchy ;}
  private static  boolean tom_equal_term_Cube(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_Cube(Object  t) {return  t instanceof Cube ;}
  private static  boolean tom_equal_term_SolveOrderExpression(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_SolveOrderExpression(Object  t) {return  t instanceof SolveOrderExpression ;}
  private static  boolean tom_equal_term_FormatStringExpression(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_FormatStringExpression(Object  t) {return  t instanceof FormatStringExpression ;}
  private static  boolean tom_equal_term_TupleExpression(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_TupleExpression(Object  t) {return  t instanceof TupleExpression ;}
  /**
   * This is the last pair of the run. The builder methods below use none of these helpers, so
   * editing them does not change what buildAllMembers returns.
   */
  private static  boolean tom_equal_term_HierarchicalOrder(Object  t1, Object  t2) {return  t1 == t2 ;}
  private static  boolean tom_is_sort_HierarchicalOrder(Object  t) {return  t instanceof HierarchicalOrder ;}
  /**
   * Calls the AllMembers factory with the level and casts its result to SetExpression, which lets
   * all three public overloads share a single return type.
   */
  private static SetExpression tom_make_AllMembers(Level t0) {    return (SetExpression) AllMembers.make(t0);}
/**
 * Follows the same pattern as tom_make_AllMembers, but passes a Dimension to the
 * AllDimensionMembers factory.
 */
private static SetExpression tom_make_AllDimensionMembers(Dimension t0) {    return (SetExpression) AllDimensionMembers.make(t0);}
/**
 * Routes a Hierarchy to the AllHierarchyMembers factory. buildAllMembers(Hierarchy) relies on this
 * pairing, so swapping the factory here would change which node that overload returns.
 */
private static SetExpression tom_make_AllHierarchyMembers(Hierarchy t0) {    return (SetExpression) AllHierarchyMembers.make(t0);}

        
    /**
     * Java picks this overload at compile time from the argument's declared type. A Level goes to
     * tom_make_AllMembers, which gives the all-members node for that level.
     */
    public static SetExpression buildAllMembers(Level level){
        return
        tom_make_AllMembers(level);
    }
    
    /**
     * A Hierarchy argument selects this overload, and its result comes from
     * tom_make_AllHierarchyMembers. Callers holding a Hierarchy therefore get the hierarchy-wide
     * node rather than a level one.
     */
    public static SetExpression buildAllMembers(Hierarchy hierarchy){
        return
        tom_make_AllHierarchyMembers(hierarchy);
    }
    
    /**
     * Builds the Dimension node through tom_make_AllDimensionMembers. The argument passes through
     * with no null or validity check here, so any handling of null rests with the
     * AllDimensionMembers factory.
     */
    public static SetExpression buildAllMembers(Dimension dimension){
        return
        tom_make_AllDimensionMembers(dimension);
    }

   }
