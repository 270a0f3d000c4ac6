/*
 * Answers whether an MDX set expression node is literally the empty set, by checking only its
 * runtime type and never evaluating it. isEmptySet first confirms that its argument is a
 * SetExpression and then that it is an EmptySet, so a set that would merely turn out to have no
 * members returns false. The class holds no fields and cannot be instantiated, so a call to
 * isEmptySet depends on nothing but its argument. The private helpers below give per-sort equality
 * and membership tests: primitives and strings compare by value, and every model type compares by
 * reference identity.
 */
package com.torvevia.multidimensional.data.tom.strategies;

import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptySet;

/**
 * Static-only utility; with no fields there is nothing an instance could hold.
 */
public class EmptySetDetector {

    /**
     * Being the only constructor and private, it blocks both instantiation and subclassing from
     * outside the class.
     */
    private EmptySetDetector () {}

    /**
     * Tell if a set {@code set} is the empty set (literally, not necessarily,
     * parsed).
     * 
     * @param set {@link SetExpression}
     * @return True if l'ensemble est vide.
     */
    public static boolean isEmptySet(SetExpression set) {
        {
            {
                // A null argument fails the instanceof tests below, so null yields false rather
                // than an exception.
                com.torvevia.multidimensional.data.tom.mdx.types.SetExpression tomMatch1NameNumber97=set;
                // The parameter is already declared as SetExpression, so this test fails only for
                // null.
                if((tom_is_sort_SetExpression(tomMatch1NameNumber97))) {
                    com.torvevia.multidimensional.data.tom.mdx.types.SetExpression tomMatch1NameNumber99=tomMatch1NameNumber97;
                    // This is the same test that tom_is_fun_sym_EmptySet performs; an instance of
                    // any subclass of EmptySet would match here as well.
                    if(((tomMatch1NameNumber99) instanceof com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptySet)) {
                        return true;
                    }
                }
            }
        }
        // Reached for null and for every SetExpression whose runtime type is not EmptySet.
        return false;
    }

    /**
     * Chars compare by value; the matching sort test below returns true because a primitive char
     * can be neither null nor of another type.
     */
    private static boolean tom_equal_term_char(char t1, char t2) {return (t1==t2);}
    private static boolean tom_is_sort_char(char t) {return true;}
    /**
     * Strings compare by content through equals, unlike the model sorts further down; t1 must
     * therefore be non-null, while a null t2 just yields false.
     */
    private static boolean tom_equal_term_String(String t1, String t2) {return t1.equals(t2);}
    /**
     * The static type is already String, so this yields false only for null.
     */
    private static boolean tom_is_sort_String(String t) {return t instanceof String;}
    /**
     * Ints compare by value, and their sort test accepts every int for the same reason as char.
     */
    private static boolean tom_equal_term_int(int t1, int t2) {return (t1==t2);}
    private static boolean tom_is_sort_int(int t) {return true;}
    /**
     * Model terms compare with ==, so two SetExpression trees built separately with identical
     * structure count as different unless they are the very same instance. Every tom_equal_term
     * helper from here down follows this identity rule.
     */
    private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {return (t1==t2);}
    /**
     * Each tom_is_sort helper from here down is a plain instanceof check against one model type,
     * so it is false for null and for objects of any unrelated type.
     */
    private static boolean tom_is_sort_SetExpression(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;}
    private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_CalculatedItemList(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;}
    private static boolean tom_equal_term_Levels(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_Levels(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.Levels;}
    private static boolean tom_equal_term_DescFlag(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_DescFlag(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;}
    private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_DimensionPropertyList(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList;}
    private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_OrderFlag(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.OrderFlag;}
    private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_CellPropertyList(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList;}
    private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_ScalarExpression(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;}
    private static boolean tom_equal_term_TotalsType(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_TotalsType(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.TotalsType;}
    private static boolean tom_equal_term_Literal(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_Literal(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.Literal;}
    private static boolean tom_equal_term_ScalarType(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_ScalarType(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.ScalarType;}
    private static boolean tom_equal_term_CellProperty(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_CellProperty(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.CellProperty;}
    private static boolean tom_equal_term_Level(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_Level(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.Level;}
    private static boolean tom_equal_term_CountFlag(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_CountFlag(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.CountFlag;}
    private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_LogicalExpression(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;}
    private static boolean tom_equal_term_DimensionList(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_DimensionList(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.DimensionList;}
    private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_RecursiveFlag(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.RecursiveFlag;}
    private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_AxisSpecificationList(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;}
    private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_TypedFlag(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.TypedFlag;}
    private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_DimensionProperty(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;}
    private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_ScalarExpressionList(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList;}
    private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_CalculatedItem(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;}
    /**
     * A whole query compares by identity too, so no field of two MDXQuery objects is ever
     * inspected.
     */
    private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_MDXQuery(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;}
    private static boolean tom_equal_term_Emptiness(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_Emptiness(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.Emptiness;}
    private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_AxisSpecification(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification;}
    private static boolean tom_equal_term_Dimension(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_Dimension(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.Dimension;}
    private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_MemberExpression(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;}
    private static boolean tom_equal_term_AllFlag(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_AllFlag(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.AllFlag;}
    private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_Hierarchy(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;}
    private static boolean tom_equal_term_Cube(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_Cube(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.Cube;}
    private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_SolveOrderExpression(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression;}
    private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_FormatStringExpression(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.FormatStringExpression;}
    private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_TupleExpression(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;}
    /**
     * The last pair follows the same identity and instanceof pattern as all the model sorts above
     * it.
     */
    private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {return (t1==t2);}
    private static boolean tom_is_sort_HierarchicalOrder(Object t) {return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.HierarchicalOrder;}
    /**
     * It takes a SetExpression rather than an Object, so it can only tell EmptySet apart from the
     * other set forms; null gives false.
     */
    private static boolean tom_is_fun_sym_EmptySet(SetExpression t) {
        return ( t instanceof EmptySet );
    }

}
