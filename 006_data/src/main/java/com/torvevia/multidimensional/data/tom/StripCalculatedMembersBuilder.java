/*
 * Builds a StripCalculatedMembers set-expression node around a given SetExpression and returns it
 * typed as a plain SetExpression. The public builder forwards to a private maker, which calls
 * StripCalculatedMembers.make with the argument as it is. The rest of the class is pairs of static
 * helpers, one pair per type, such as char, String, int, SetExpression, Level, Cube or MDXQuery.
 * In each pair, one method tests two terms for equality and the other tests whether a value
 * belongs to that type. The class keeps no fields, so its methods share no state and can be called
 * in any order from any thread.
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
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.StripCalculatedMembers;

/**
 * Only static members and no fields, so callers use the class directly without creating instances.
 */
public class StripCalculatedMembersBuilder {
    /**
     * Characters match by value, so 'a' equals 'a'.
     */
    private static  boolean tom_equal_term_char(char t1, char t2) {
       return t1 ==  t2;
    }
    /**
     * Returns true for every input, because a char parameter can only ever hold a char.
     */
    private static  boolean tom_is_sort_char( char t ) {
      return true;
    }
    /**
     * Strings match by content, so "Sales" equals a separately built "Sales". A null t1 throws
     * NullPointerException from equals, while a null t2 just gives false.
     */
    private static  boolean tom_equal_term_String(String t1, String t2) {
       return t1.equals(t2);
    }
    /**
     * instanceof is false for null, so a null reference fails this check even though it fits the
     * parameter type.
     */
    private static  boolean tom_is_sort_String( String t ) {
      return t instanceof String;
    }
    /**
     * ints match by value, so 5 equals 5 however each value was computed.
     */
    private static  boolean tom_equal_term_int(int t1, int t2) {
       return t1 == t2;
    }
    /**
     * Always true, like the char check, since an int parameter can hold nothing else.
     */
    private static  boolean tom_is_sort_int( int t ) {
      return true;
    }
    /**
     * SetExpression terms match only if both references point to the same object. Two separately
     * built nodes with the same content compare false, and two nulls compare true.
     */
    private static  boolean tom_equal_term_SetExpression(Object t1, Object t2) {
       return t1 == t2;
    }
    /**
     * True for any SetExpression, including subclasses such as the StripCalculatedMembers node
     * made below, and false for null.
     */
    private static  boolean tom_is_sort_SetExpression( Object t ) {
      return t instanceof SetExpression;
    }
    /**
     * Lists use the same reference test as single nodes. Two CalculatedItemList objects holding
     * the same items in the same order still compare false unless they are one object.
     */
    private static  boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_CalculatedItemList( Object t ) {
      return t instanceof CalculatedItemList;
    }
    /**
     * From here on, each equal_term helper for an object type compares with ==, and each is_sort
     * helper uses instanceof, so null is never of any sort.
     */
    private static  boolean tom_equal_term_Levels(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_Levels( Object t ) {
      return t instanceof Levels;
    }
    private static  boolean tom_equal_term_DescFlag(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_DescFlag( Object t ) {
      return t instanceof DescFlag;
    }
    private static  boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_DimensionPropertyList( Object t ) {
      return t instanceof DimensionPropertyList;
    }
    private static  boolean tom_equal_term_OrderFlag(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_OrderFlag( Object t ) {
      return t instanceof OrderFlag;
    }
    private static  boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_CellPropertyList( Object t ) {
      return t instanceof CellPropertyList;
    }
    /**
     * Scalar expressions are compared by reference too. Two separately built expressions with the
     * same text and value are not equal here.
     */
    private static  boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_ScalarExpression( Object t ) {
      return t instanceof ScalarExpression;
    }
    private static  boolean tom_equal_term_TotalsType(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_TotalsType( Object t ) {
      return t instanceof TotalsType;
    }
    /**
     * A Literal follows the object rule: two distinct Literal objects with the same value compare
     * false. The value-based check applies only to the String helper.
     */
    private static  boolean tom_equal_term_Literal(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_Literal( Object t ) {
      return t instanceof Literal;
    }
    private static  boolean tom_equal_term_ScalarType(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_ScalarType( Object t ) {
      return t instanceof ScalarType;
    }
    private static  boolean tom_equal_term_CellProperty(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_CellProperty( Object t ) {
      return t instanceof CellProperty;
    }
    private static  boolean tom_equal_term_Level(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_Level( Object t ) {
      return t instanceof Level;
    }
    private static  boolean tom_equal_term_CountFlag(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_CountFlag( Object t ) {
      return t instanceof CountFlag;
    }
    private static  boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_LogicalExpression( Object t ) {
      return t instanceof LogicalExpression;
    }
    /**
     * Because both parameters are typed Object, any pair of references can be passed. Passing a
     * non-DimensionList value compiles and simply gives false unless it is the same object.
     */
    private static  boolean tom_equal_term_DimensionList(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_DimensionList( Object t ) {
      return t instanceof DimensionList;
    }
    private static  boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_RecursiveFlag( Object t ) {
      return t instanceof RecursiveFlag;
    }
    private static  boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_AxisSpecificationList( Object t ) {
      return t instanceof AxisSpecificationList;
    }
    private static  boolean tom_equal_term_TypedFlag(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_TypedFlag( Object t ) {
      return t instanceof TypedFlag;
    }
    private static  boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_DimensionProperty( Object t ) {
      return t instanceof DimensionProperty;
    }
    private static  boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_ScalarExpressionList( Object t ) {
      return t instanceof ScalarExpressionList;
    }
    private static  boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_CalculatedItem( Object t ) {
      return t instanceof CalculatedItem;
    }
    /**
     * The query root is compared by identity as well, so two MDXQuery trees match only when they
     * are the same instance, not just the same query text.
     */
    private static  boolean tom_equal_term_MDXQuery(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_MDXQuery( Object t ) {
      return t instanceof MDXQuery;
    }
    private static  boolean tom_equal_term_Emptiness(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_Emptiness( Object t ) {
      return t instanceof Emptiness;
    }
    private static  boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_AxisSpecification( Object t ) {
      return t instanceof AxisSpecification;
    }
    private static  boolean tom_equal_term_Dimension(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_Dimension( Object t ) {
      return t instanceof Dimension;
    }
    private static  boolean tom_equal_term_MemberExpression(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_MemberExpression( Object t ) {
      return t instanceof MemberExpression;
    }
    /**
     * Flag types such as AllFlag, CountFlag and DescFlag follow the same rule. Two flag objects
     * count as equal only when both references point to the same object.
     */
    private static  boolean tom_equal_term_AllFlag(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_AllFlag( Object t ) {
      return t instanceof AllFlag;
    }
    private static  boolean tom_equal_term_Hierarchy(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_Hierarchy( Object t ) {
      return t instanceof Hierarchy;
    }
    /**
     * True only when both arguments are the same Cube object or both are null.
     */
    private static  boolean tom_equal_term_Cube(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_Cube( Object t ) {
      return t instanceof Cube;
    }
    private static  boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_SolveOrderExpression( Object t ) {
      return t instanceof SolveOrderExpression;
    }
    private static  boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_FormatStringExpression( Object t ) {
      return t instanceof FormatStringExpression;
    }
    private static  boolean tom_equal_term_TupleExpression(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_TupleExpression( Object t ) {
      return t instanceof TupleExpression;
    }
    /**
     * The last pair of helpers. Like every other object-sorted pair here, it relies on == for
     * equality and instanceof for sort membership.
     */
    private static  boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {
       return t1 == t2;
    }
    private static  boolean tom_is_sort_HierarchicalOrder( Object t ) {
      return t instanceof HierarchicalOrder;
    }
    /**
     * Passes the argument unchanged to StripCalculatedMembers.make and returns its result under
     * the SetExpression type. No null check or copying happens here, so how null or shared input
     * is handled is up to make.
     */
    private static  SetExpression tom_make_StripCalculatedMembers( SetExpression _expression) {    return  StripCalculatedMembers.make(_expression) ;  }
    /**
     * The only public entry point. It accepts any SetExpression as the inner expression and
     * returns the wrapped node. The result is typed SetExpression, so it can be passed wherever a
     * set expression is expected, including back into this builder for another layer of wrapping.
     */
    public static SetExpression buildStripCalculatedMembers(SetExpression expression) {
        return tom_make_StripCalculatedMembers(expression);
    }
}
