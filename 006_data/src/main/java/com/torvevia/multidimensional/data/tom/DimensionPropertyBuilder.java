/*
 * Builds DimensionProperty values for the MDX term model: one carrying a caller-supplied unique
 * name, and two fixed properties made by the CAPTION and DESCRIPTION classes. The three public
 * builders each call one private make helper, which hands off to the static make factory of the
 * matching class in the dimensionproperty package. The many private tom_equal_term and tom_is_sort
 * helpers give an equality test and a type test for each sort named in the imports. Nothing is
 * stored between calls, so the builders can be called in any order and from any thread this class
 * itself cares about.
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
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.CAPTION;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.DESCRIPTION;

/**
 * Holds no fields and only static members, so an instance carries no state and every entry point
 * is a static call.
 */
public class DimensionPropertyBuilder {
  
  /**
   * Char equality is plain ==, and the char sort test returns true unconditionally because a char
   * parameter can never hold anything but a char; the int pair below follows the same pattern.
   */
  private static  boolean tom_equal_term_char( char t1,  char t2) {return  (t1==t2) ;}
private static  boolean tom_is_sort_char( char t) {return  true ;}
/**
 * String terms compare by content, so "ab" and new String("ab") are equal here even though they
 * are distinct objects; a null t1 throws NullPointerException from equals, while a null t2 with a
 * non-null t1 just yields false.
 */
private static  boolean tom_equal_term_String( String t1,  String  t2) {return t1.equals(t2) ;}
/**
 * Because the parameter is already typed String, this instanceof check can fail only when t is
 * null, so it works in effect as a non-null test.
 */
private static  boolean tom_is_sort_String( String  t) {return ((Object)t) instanceof String ;}
private static  boolean tom_equal_term_int( int t1,  int t2) {return  (t1==t2) ;}
private static  boolean tom_is_sort_int( int t) {return  true ;}
/**
 * From here down, every object sort compares by reference identity, not by content: two properties
 * built by separate calls with the same unique name are unequal here unless the factory returned
 * the very same object.
 */
private static  boolean tom_equal_term_SetExpression( Object t1,  Object t2) {return t1==t2;}
/**
 * Each sort test is a plain instanceof on the imported type, so null is never reported as
 * belonging to any sort, and a subclass instance counts as belonging to its parent sort.
 */
private static  boolean tom_is_sort_SetExpression( Object t) {return t instanceof SetExpression;}
private static  boolean tom_equal_term_CalculatedItemList( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_CalculatedItemList( Object t) {return t instanceof CalculatedItemList;}
private static  boolean tom_equal_term_Levels( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_Levels( Object t) {return t instanceof Levels;}
private static  boolean tom_equal_term_DescFlag( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_DescFlag( Object t) {return t instanceof DescFlag;}
private static  boolean tom_equal_term_DimensionPropertyList( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_DimensionPropertyList( Object t) {return t instanceof DimensionPropertyList;}
private static  boolean tom_equal_term_OrderFlag( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_OrderFlag( Object t) {return t instanceof OrderFlag;}
private static  boolean tom_equal_term_CellPropertyList( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_CellPropertyList( Object t) {return t instanceof CellPropertyList;}
private static  boolean tom_equal_term_ScalarExpression( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_ScalarExpression( Object t) {return t instanceof ScalarExpression;}
private static  boolean tom_equal_term_TotalsType( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_TotalsType( Object t) {return t instanceof TotalsType;}
private static  boolean tom_equal_term_Literal( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_Literal( Object t) {return t instanceof Literal;}
private static  boolean tom_equal_term_ScalarType( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_ScalarType( Object t) {return t instanceof ScalarType;}
private static  boolean tom_equal_term_CellProperty( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_CellProperty( Object t) {return t instanceof CellProperty;}
private static  boolean tom_equal_term_Level( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_Level( Object t) {return t instanceof Level;}
private static  boolean tom_equal_term_CountFlag( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_CountFlag( Object t) {return t instanceof CountFlag;}
private static  boolean tom_equal_term_LogicalExpression( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_LogicalExpression( Object t) {return t instanceof LogicalExpression;}
private static  boolean tom_equal_term_DimensionList( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_DimensionList( Object t) {return t instanceof DimensionList;}
private static  boolean tom_equal_term_RecursiveFlag( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_RecursiveFlag( Object t) {return t instanceof RecursiveFlag;}
private static  boolean tom_equal_term_AxisSpecificationList( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_AxisSpecificationList( Object t) {return t instanceof AxisSpecificationList;}
private static  boolean tom_equal_term_TypedFlag( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_TypedFlag( Object t) {return t instanceof TypedFlag;}
private static  boolean tom_equal_term_DimensionProperty( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_DimensionProperty( Object t) {return t instanceof DimensionProperty;}
private static  boolean tom_equal_term_ScalarExpressionList( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_ScalarExpressionList( Object t) {return t instanceof ScalarExpressionList;}
private static  boolean tom_equal_term_CalculatedItem( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_CalculatedItem( Object t) {return t instanceof CalculatedItem;}
private static  boolean tom_equal_term_MDXQuery( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_MDXQuery( Object t) {return t instanceof MDXQuery;}
private static  boolean tom_equal_term_Emptiness( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_Emptiness( Object t) {return t instanceof Emptiness;}
private static  boolean tom_equal_term_AxisSpecification( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_AxisSpecification( Object t) {return t instanceof AxisSpecification;}
private static  boolean tom_equal_term_Dimension( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_Dimension( Object t) {return t instanceof Dimension;}
private static  boolean tom_equal_term_MemberExpression( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_MemberExpression( Object t) {return t instanceof MemberExpression;}
private static  boolean tom_equal_term_AllFlag( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_AllFlag( Object t) {return t instanceof AllFlag;}
private static  boolean tom_equal_term_Hierarchy( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_Hierarchy( Object t) {return t instanceof Hierarchy;}
private static  boolean tom_equal_term_Cube( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_Cube( Object t) {return t instanceof Cube;}
private static  boolean tom_equal_term_SolveOrderExpression( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_SolveOrderExpression( Object t) {return t instanceof SolveOrderExpression;}
private static  boolean tom_equal_term_FormatStringExpression( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_FormatStringExpression( Object t) {return t instanceof FormatStringExpression;}
private static  boolean tom_equal_term_TupleExpression( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_TupleExpression( Object t) {return t instanceof TupleExpression;}
private static  boolean tom_equal_term_HierarchicalOrder( Object t1,  Object t2) {return t1==t2;}
private static  boolean tom_is_sort_HierarchicalOrder( Object t) {return t instanceof HierarchicalOrder;}

  /**
   * The first helper names the dimensionproperty.DimensionProperty class in full because the
   * simple name DimensionProperty is already bound by import to the mdx.types sort used as the
   * return type; CAPTION and DESCRIPTION need no argument, so their helpers take none.
   */
  private static DimensionProperty tom_make_DimensionProperty( String  t0) {return  com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.DimensionProperty.make(t0) ;}private static DimensionProperty tom_make_CAPTION() {return  CAPTION.make() ;}private static DimensionProperty tom_make_DESCRIPTION() {return  DESCRIPTION.make() ;}
                                     
	/**
	 * Passes uniqueName through unchanged to the factory, with no trimming, null check or
	 * validation at this level, so whatever rules apply to the name are those the factory
	 * enforces.
	 */
	public static DimensionProperty buildDimensionProperty(String uniqueName) {
		// The result is returned as the general DimensionProperty sort, so callers cannot tell
		// from the static type whether they hold a named property or one of the fixed ones.
		return tom_make_DimensionProperty(uniqueName);
	}
	
	/**
	 * Takes no input; every call asks CAPTION.make for a property, and whether the calls share one
	 * object depends on that factory, which matters for the identity-based equality above.
	 */
	public static DimensionProperty buildCaption(){
		return tom_make_CAPTION();
	}
	
	/**
	 * Mirrors buildCaption but calls DESCRIPTION.make; callers that need to tell the two fixed
	 * properties apart must use the sort types, since both arrive typed as DimensionProperty.
	 */
	public static DimensionProperty buildDescription(){
		return tom_make_DESCRIPTION();
	}
}
