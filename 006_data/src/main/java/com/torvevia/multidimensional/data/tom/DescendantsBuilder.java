/*
 * Builds set-expression trees that ask for the descendants of a member or of a set, using only
 * static factory calls on the expression types. Each public buildAllDescendants overload passes
 * its arguments to a private tom_make_ helper. Each helper hands them on unchanged to the matching
 * make factory. The overload that takes only a set also wraps its result in a calculated-members
 * node. The class has no fields, so the methods share no state and need no call order. The
 * tom_equal_term_ and tom_is_sort_ helpers give an equality comparison and a type test for each
 * imported expression type.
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
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.SELF_AND_AFTER;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.SELF_AND_BEFORE;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AddCalculatedMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsByDistanceWithSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsWithMember;

/**
 * Holds only static members. The private constructor below blocks instances, so every entry point
 * is a static buildAllDescendants overload.
 */
public class DescendantsBuilder {
	    /**
	     * Compares chars by value, so two equal characters match wherever they came from.
	     */
	    private static boolean tom_equal_term_char(char t1, char t2) {
	      return t1 == t2 ;
	    }
	    /**
	     * Always true, because any char value belongs to the char type; the argument is never
	     * inspected.
	     */
	    private static boolean tom_is_sort_char(char t) {
	      return (true) ;
	    }
	    /**
	     * Uses String.equals, so strings with the same characters match even when they are
	     * different objects. A null first argument throws NullPointerException, while a null
	     * second argument just gives false.
	     */
	    private static boolean tom_equal_term_String(String t1, String t2) {
	      return t1.equals(t2) ;
	    }
	    /**
	     * True for any non-null String and false for null, since instanceof never matches null.
	     */
	    private static boolean tom_is_sort_String(String t) {
	      return (t instanceof String) ;
	    }
	    /**
	     * Compares int values directly, so 3 and 3 match and 3 and -3 do not.
	     */
	    private static boolean tom_equal_term_int(int t1, int t2) {
	      return t1 == t2 ;
	    }
	    /**
	     * Always true: an int argument can only be an int, so the value is ignored.
	     */
	    private static boolean tom_is_sort_int(int t) {
	      return (true) ;
	    }
	    /**
	     * Compares references, not contents. Two SetExpression trees built separately from the
	     * same parts are unequal unless they are the very same object.
	     */
	    private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {
	      return t1 == t2 ;
	    }
	    /**
	     * Accepts any object whose class is SetExpression or a subtype, such as the results of the
	     * factory helpers below; null gives false.
	     */
	    private static boolean tom_is_sort_SetExpression(Object t) {
	      return (t instanceof SetExpression) ;
	    }
	    private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_CalculatedItemList(Object t) {
	      return (t instanceof CalculatedItemList) ;
	    }
	    private static boolean tom_equal_term_Levels(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_Levels(Object t) {
	      return (t instanceof Levels) ;
	    }
	    /**
	     * Flags also compare by reference. Whether two separately made flags count as equal
	     * depends on whether their make factories return the same object.
	     */
	    private static boolean tom_equal_term_DescFlag(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_DescFlag(Object t) {
	      return (t instanceof DescFlag) ;
	    }
	    private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_DimensionPropertyList(Object t) {
	      return (t instanceof DimensionPropertyList) ;
	    }
	    private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_OrderFlag(Object t) {
	      return (t instanceof OrderFlag) ;
	    }
	    private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_CellPropertyList(Object t) {
	      return (t instanceof CellPropertyList) ;
	    }
	    /**
	     * Scalar expressions follow the same identity rule as set expressions: equal content alone
	     * is not enough.
	     */
	    private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {
	      return t1 == t2 ;
	    }
	    private static boolean tom_is_sort_ScalarExpression(Object t) {
	      return (t instanceof ScalarExpression) ;
	    }
	    private static boolean tom_equal_term_TotalsType(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_TotalsType(Object t) {
	      return (t instanceof TotalsType) ;
	    }
	    private static boolean tom_equal_term_Literal(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_Literal(Object t) {
	      return (t instanceof Literal) ;
	    }
	    private static boolean tom_equal_term_ScalarType(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_ScalarType(Object t) {
	      return (t instanceof ScalarType) ;
	    }
	    private static boolean tom_equal_term_CellProperty(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_CellProperty(Object t) {
	      return (t instanceof CellProperty) ;
	    }
	    private static boolean tom_equal_term_Level(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_Level(Object t) {
	      return (t instanceof Level) ;
	    }
	    private static boolean tom_equal_term_CountFlag(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_CountFlag(Object t) {
	      return (t instanceof CountFlag) ;
	    }
	    private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_LogicalExpression(Object t) {
	      return (t instanceof LogicalExpression) ;
	    }
	    private static boolean tom_equal_term_DimensionList(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_DimensionList(Object t) {
	      return (t instanceof DimensionList) ;
	    }
	    private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_RecursiveFlag(Object t) {
	      return (t instanceof RecursiveFlag) ;
	    }
	    private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_AxisSpecificationList(Object t) {
	      return (t instanceof AxisSpecificationList) ;
	    }
	    private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_TypedFlag(Object t) {
	      return (t instanceof TypedFlag) ;
	    }
	    private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_DimensionProperty(Object t) {
	      return (t instanceof DimensionProperty) ;
	    }
	    private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_ScalarExpressionList(Object t) {
	      return (t instanceof ScalarExpressionList) ;
	    }
	    private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_CalculatedItem(Object t) {
	      return (t instanceof CalculatedItem) ;
	    }
	    private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_MDXQuery(Object t) {
	      return (t instanceof MDXQuery) ;
	    }
	    private static boolean tom_equal_term_Emptiness(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_Emptiness(Object t) {
	      return (t instanceof Emptiness) ;
	    }
	    private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_AxisSpecification(Object t) {
	      return (t instanceof AxisSpecification) ;
	    }
	    private static boolean tom_equal_term_Dimension(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_Dimension(Object t) {
	      return (t instanceof Dimension) ;
	    }
	    /**
	     * Member expressions compare by identity too, so the same member built by two separate
	     * calls counts as two different terms.
	     */
	    private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) {
	      return t1 == t2 ;
	    }
	    private static boolean tom_is_sort_MemberExpression(Object t) {
	      return (t instanceof MemberExpression) ;
	    }
	    private static boolean tom_equal_term_AllFlag(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_AllFlag(Object t) {
	      return (t instanceof AllFlag) ;
	    }
	    private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_Hierarchy(Object t) {
	      return (t instanceof Hierarchy) ;
	    }
	    private static boolean tom_equal_term_Cube(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_Cube(Object t) {
	      return (t instanceof Cube) ;
	    }
	    private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_SolveOrderExpression(Object t) {
	      return (t instanceof SolveOrderExpression) ;
	    }
	    private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_FormatStringExpression(Object t) {
	      return (t instanceof FormatStringExpression) ;
	    }
	    private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_TupleExpression(Object t) {
	      return (t instanceof TupleExpression) ;
	    }
	    private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {
	      return (t1 == t2) ;
	    }
	    private static boolean tom_is_sort_HierarchicalOrder(Object t) {
	      return (t instanceof HierarchicalOrder) ;
	    }
	    /**
	     * Passes the given set straight to AddCalculatedMembers.make and returns the node it
	     * builds, typed as a SetExpression.
	     */
	    private static SetExpression tom_make_AddCalculatedMembers(  SetExpression  t0) {
	    return AddCalculatedMembers.make(t0);
	    }
	    /**
	     * Wraps a single member, not a set, in a DescendantsWithMember node; no distance or flag
	     * goes into this node.
	     */
	    private static SetExpression tom_make_DescendantsWithMember(  MemberExpression  t0) {
	    return DescendantsWithMember.make(t0);
	    }
	    /**
	     * Argument order matters: the set first, then the int, then the flag, exactly as
	     * DescendantsByDistanceWithSet.make takes them. The int is passed on without any range
	     * check.
	     */
	    private static SetExpression tom_make_DescendantsByDistanceWithSet(  SetExpression  t0,  int  t1,  DescFlag  t2) {
	    return DescendantsByDistanceWithSet.make(t0,t1,t2);
	    }
	    /**
	     * Produces the SELF_AND_AFTER flag typed as a DescFlag, so it can go wherever any flag is
	     * expected.
	     */
	    private static  DescFlag  tom_make_SELF_AND_AFTER() {
	    return ( SELF_AND_AFTER.make());
	    }
	    /**
	     * Counterpart producing the SELF_AND_BEFORE flag; the two helpers differ only in which
	     * factory they call.
	     */
	    private static  DescFlag  tom_make_SELF_AND_BEFORE() {
	    return ( SELF_AND_BEFORE.make());
	    }

    /**
     * Private so callers cannot create instances; all behaviour is reached through the static
     * methods.
     */
    private DescendantsBuilder() {}

    /**
     *  build all descendants of a specified set of members, the begin level is specified
     *  @param set the specified set
     *  @param levelNumber the begin level
     *  @return Descendants selfAndBefore
     */
    public static SetExpression buildAllDescendants(SetExpression set, int levelNumber) {
        // Builds DescendantsByDistanceWithSet(set, levelNumber, SELF_AND_BEFORE). For example, set
        // S with levelNumber 2 gives a node holding S, 2 and a SELF_AND_BEFORE flag. levelNumber
        // goes in unchanged, so a negative or out-of-range value is not rejected here. Unlike the
        // one-argument set overload, no calculated-members wrapper is added.
        return tom_make_DescendantsByDistanceWithSet(set,levelNumber,tom_make_SELF_AND_BEFORE());
    }

    /**
     *  builds all descendants of a member
     *  @param member a member
     *  @return All Descendants
     */
    public static SetExpression buildAllDescendants(MemberExpression member) {
        // Takes one member rather than a set and carries neither a distance nor a flag, so the
        // member alone determines the node.
        return tom_make_DescendantsWithMember(member);
    }

    /**
     *  builds all descendants, the algorithm is: create a new set combined with the parent and its descendants
     *  append descendants, add total
     *  @param set a set
     *  @return all descendants of the set
     */
    public static SetExpression buildAllDescendants(SetExpression set) {
        // descendants of all the set
        SetExpression descendants = tom_make_DescendantsByDistanceWithSet(set,0,tom_make_SELF_AND_AFTER());
        // add calculated members, such as "Total"
        SetExpression newSet = tom_make_AddCalculatedMembers(descendants);
        // For a set S the returned tree is AddCalculatedMembers(DescendantsByDistanceWithSet(S, 0,
        // SELF_AND_AFTER)). The distance is fixed at 0 and the flag at SELF_AND_AFTER, unlike the
        // two-argument overload. The wrapping step must run second to keep the calculated-members
        // node outermost; swapping the two calls would type-check but yield a different tree.
        return newSet;
    }

}
