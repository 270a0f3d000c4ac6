/*
 * Adds or strips Distinct wrappers around MDX set expressions, either only at the top of one set
 * or all through the set held by a query axis. The single-set path tests the outer constructor and
 * hands back its inner set. The axis path rebuilds the axis with the same number, emptiness and
 * properties and rewrites its set with a top-down traversal from the Tom strategy library, using
 * the nested removeDistinct strategy as the rule at each node. The private static helpers provide
 * the sort tests, constructor tests, slot getters and constructors that the matching code calls,
 * and they assemble the strategy terms. No state is shared between calls, and each axis rewrite
 * builds a fresh strategy.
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
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Distinct;

import tom.library.sl.All;
import tom.library.sl.BasicStrategy;
import tom.library.sl.Identity;
import tom.library.sl.Introspector;
import tom.library.sl.Mu;
import tom.library.sl.MuVar;
import tom.library.sl.Sequence;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;

public class DistinctBuilder {

    /**
     * Sort tests for primitive and String sorts; char and int always pass, while String uses
     * instanceof, so it fails for null.
     */
    private static boolean tom_equal_term_char(char t1, char t2) {return t1 == t2;}private static boolean tom_is_sort_char(char t) { return true;}

    private static boolean tom_equal_term_String(String t1, String t2) {return t1.equals(t2);}private static boolean tom_is_sort_String(String t) { return t instanceof String;}

    private static boolean tom_equal_term_int(int t1, int t2) {return t1 == t2;}private static boolean tom_is_sort_int(int t) { return true;}

    /**
     * Term equality for every MDX sort here is reference equality (==), not equals; two
     * equal-looking but separately built terms compare unequal.
     */
    private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_SetExpression(Object t) { return t instanceof SetExpression; }

    private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_CalculatedItemList(Object t) { return t instanceof CalculatedItemList; }

    private static boolean tom_equal_term_Levels(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_Levels(Object t) { return t instanceof Levels; }

    private static boolean tom_equal_term_DescFlag(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_DescFlag(Object t) { return t instanceof DescFlag; }

    private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_DimensionPropertyList(Object t) { return t instanceof DimensionPropertyList; }

    private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_OrderFlag(Object t) { return t instanceof OrderFlag; }

    private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_CellPropertyList(Object t) { return t instanceof CellPropertyList; }

    private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_ScalarExpression(Object t) { return t instanceof ScalarExpression; }

    private static boolean tom_equal_term_TotalsType(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_TotalsType(Object t) { return t instanceof TotalsType; }

    private static boolean tom_equal_term_Literal(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_Literal(Object t) { return t instanceof Literal; }

    private static boolean tom_equal_term_ScalarType(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_ScalarType(Object t) { return t instanceof ScalarType; }

    private static boolean tom_equal_term_CellProperty(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_CellProperty(Object t) { return t instanceof CellProperty; }

    private static boolean tom_equal_term_Level(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_Level(Object t) { return t instanceof Level; }

    private static boolean tom_equal_term_CountFlag(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_CountFlag(Object t) { return t instanceof CountFlag; }

    private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_LogicalExpression(Object t) { return t instanceof LogicalExpression; }

    private static boolean tom_equal_term_DimensionList(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_DimensionList(Object t) { return t instanceof DimensionList; }

    private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_RecursiveFlag(Object t) { return t instanceof RecursiveFlag; }

    private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_AxisSpecificationList(Object t) { return t instanceof AxisSpecificationList; }

    private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_TypedFlag(Object t) { return t instanceof TypedFlag; }

    private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_DimensionProperty(Object t) { return t instanceof DimensionProperty; }

    private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_ScalarExpressionList(Object t) { return t instanceof ScalarExpressionList; }

    private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_CalculatedItem(Object t) { return t instanceof CalculatedItem; }

    private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_MDXQuery(Object t) { return t instanceof MDXQuery; }

    private static boolean tom_equal_term_Emptiness(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_Emptiness(Object t) { return t instanceof Emptiness; }

    private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_AxisSpecification(Object t) { return t instanceof AxisSpecification; }

    private static boolean tom_equal_term_Dimension(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_Dimension(Object t) { return t instanceof Dimension; }

    private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_MemberExpression(Object t) { return t instanceof MemberExpression; }

    private static boolean tom_equal_term_AllFlag(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_AllFlag(Object t) { return t instanceof AllFlag; }

    private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_Hierarchy(Object t) { return t instanceof Hierarchy; }

    private static boolean tom_equal_term_Cube(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_Cube(Object t) { return t instanceof Cube; }

    private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_SolveOrderExpression(Object t) { return t instanceof SolveOrderExpression; }

    private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_FormatStringExpression(Object t) { return t instanceof FormatStringExpression; }

    private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_TupleExpression(Object t) { return t instanceof TupleExpression; }

    private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {return t1 == t2;}private static boolean tom_is_sort_HierarchicalOrder(Object t) { return t instanceof HierarchicalOrder; }

    /**
     * Constructor test used by the matching code: true only when the set's runtime class is the
     * Distinct operator, so other set operators and null give false.
     */
    private static  boolean tom_is_fun_sym_Distinct( SetExpression t) {
        return t instanceof Distinct;
    }

    private static  SetExpression tom_make_Distinct( SetExpression t0) {
        return  Distinct.make(t0) ;
    }

    /**
     * Reads the single wrapped set of a Distinct; callers must have checked
     * tom_is_fun_sym_Distinct first, since the getter is called on the SetExpression type.
     */
    private static  SetExpression tom_get_slot_Distinct_set( SetExpression t) {
        return  t.getset() ;
    }

    /**
     * Tests for the concrete axisspecification constructor class, which shares its simple name
     * with the imported sort type.
     */
    private static  boolean tom_is_fun_sym_AxisSpecification( AxisSpecification t) {
        return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification;
    }

    /**
     * Builds a new axis term from its four slots in the order number, emptiness, set, properties;
     * removeDistinct(AxisSpecification) relies on this order when it copies the slots.
     */
    private static  AxisSpecification tom_make_AxisSpecification( int t0, Emptiness t1, SetExpression t2, DimensionPropertyList t3) {
        return  com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification.make(t0,t1,t2,t3) ;
    }

    private static  int tom_get_slot_AxisSpecification_axisNumber( AxisSpecification t) {
        return  t.getaxisNumber() ;
    }

    private static  Emptiness tom_get_slot_AxisSpecification_emptiness( AxisSpecification t) {
        return  t.getemptiness() ;
    }

    private static  SetExpression tom_get_slot_AxisSpecification_expr( AxisSpecification t) {
        return  t.getexpr() ;
    }

    private static  DimensionPropertyList tom_get_slot_AxisSpecification_properties( AxisSpecification t) {
        return  t.getproperties() ;
    }

    /**
     * Strategy terms, unlike the MDX terms above, compare with equals, which the slice helper
     * below relies on.
     */
    private static boolean tom_equal_term_Strategy(Object t1, Object t2) {return t1.equals(t2);}private static boolean tom_is_sort_Strategy(Object t) { return t instanceof Strategy; }

    /**
     * Builds a recursive strategy: occurrences of var inside v refer back to the whole Mu, which
     * is how TopDown repeats itself on subterms.
     */
    private static  Strategy tom_make_mu( Strategy var,  Strategy v) {
        
            return new Mu(var,v);
    }

    private static  Strategy tom_make_MuVar( String name) {
        
        return new MuVar(name);
    }

    private static  Strategy tom_make_Identity() {
        return new Identity();
    }

    /**
     * All applies its argument to every immediate child of the current term and fails if any child
     * fails.
     */
    private static  Strategy tom_make_All( Strategy v) {
        
            return new All(v);
    }

    private static    boolean tom_is_fun_sym_Sequence(Strategy t) {
         return t instanceof Sequence;
    }

    /**
     * The empty Sequence is represented by null, so an empty list and a missing strategy look the
     * same.
     */
    private static    Strategy tom_empty_list_Sequence() {
         return null;
    }

    /**
     * Consing onto the empty list returns head itself rather than a one-element Sequence, so a
     * list of n strategies holds n-1 Sequence nodes; for example cons(a, cons(b, null)) is
     * Sequence(a, b).
     */
    private static    Strategy tom_cons_list_Sequence(Strategy head, Strategy tail) {
         return ((tail == null) ? head : new Sequence(head,tail));
    }

    /**
     * Head and tail are child 0 and child 1 of a Sequence node; only valid on a Sequence, not on a
     * bare strategy that ends a list.
     */
    private static    Strategy tom_get_head_Sequence_Strategy(Strategy l) {
         return (Strategy) l.getChildAt(0);
    }

    private static    Strategy tom_get_tail_Sequence_Strategy(Strategy l) {
         return (Strategy) l.getChildAt(1);
    }

    private static    boolean tom_is_empty_Sequence_Strategy(Strategy l) {
         return (l == null);
    }

    /**
     * Concatenates two strategy lists by recursing down l1's tail. Example: l1 = Sequence(a, b),
     * l2 = c gives cons(a, append(b, c)) = Sequence(a, Sequence(b, c)), because the bare b is
     * consed with c at the end.
     */
    private static    Strategy tom_append_list_Sequence(Strategy l1, Strategy l2) {
         if ( tom_is_empty_Sequence_Strategy(l1) ) { return l2; } else if ( tom_is_empty_Sequence_Strategy(l2) ) { return l1; } else if(tom_is_fun_sym_Sequence(l1)) { if( tom_is_empty_Sequence_Strategy(tom_get_tail_Sequence_Strategy(l1))  ) { return  tom_cons_list_Sequence(tom_get_head_Sequence_Strategy(l1),l2) ; } return tom_cons_list_Sequence(tom_get_head_Sequence_Strategy(l1),tom_append_list_Sequence(tom_get_tail_Sequence_Strategy(l1),l2)); } return tom_cons_list_Sequence(l1,l2);
    }

    /**
     * Copies the elements from begin up to, not including, end and puts tail after them; when
     * begin equals end the result is tail alone. A non-Sequence begin counts as a one-element list
     * whose rest is empty.
     */
    private static    Strategy tom_get_slice_Sequence(Strategy begin, Strategy end, Strategy tail) {
         if (begin.equals(end)) { return tail; } else if (end.equals(tail) && ((end == null)||end.equals(tom_empty_list_Sequence())) ) { return begin; } return tom_cons_list_Sequence((( begin instanceof Sequence )?tom_get_head_Sequence_Strategy(begin):begin),tom_get_slice_Sequence((( begin instanceof Sequence )?tom_get_tail_Sequence_Strategy(begin):tom_empty_list_Sequence()),end,tail));
    }

    /**
     * Builds mu _x . Sequence(v, All(_x)): apply v to the current term, then run the same strategy
     * on each child of the result. Since cons with a null tail yields All(_x) itself, only one
     * Sequence node is made.
     */
    private static    Strategy tom_make_TopDown( Strategy v) {
        return  tom_make_mu(tom_make_MuVar("_x"),tom_cons_list_Sequence(v,tom_cons_list_Sequence(tom_make_All(tom_make_MuVar("_x")),tom_empty_list_Sequence())))  ;
    }

    /**
     * Wraps s in a new Distinct without checking whether s is already Distinct, so calling it
     * twice nests two wrappers.
     */
    public static SetExpression buildDistinct(SetExpression s) {
        return tom_make_Distinct(s);
    }

    /**
     * Strips only one outer Distinct layer: Distinct(Distinct(x)) becomes Distinct(x), and
     * Distinct nodes deeper in the set are left alone. A set that is not Distinct, or null, is
     * returned unchanged because newSet starts as s.
     */
    public static SetExpression removeDistinct(SetExpression s) {
        SetExpression newSet = s;

        {
{
// Matching block: the sort test and constructor test must both pass before the slot is read; if
// either fails, the default assignment above stands.
if (tom_is_sort_SetExpression(s)) {
if (tom_is_fun_sym_Distinct(s)) {



newSet =  tom_get_slot_Distinct_set(s) ;



}}}
}


        return newSet;
    }

    /**
     * Rewrites only the axis's set and copies number, emptiness and properties unchanged into a
     * new axis. Returns null when axis is null or not of the concrete axisspecification
     * constructor class.
     */
    public static AxisSpecification removeDistinct(AxisSpecification axis) {
        try {

            {
{
if (tom_is_sort_AxisSpecification(axis)) {
if (tom_is_fun_sym_AxisSpecification(axis)) {


// The traversal removes every Distinct it meets on the way down, but it checks a node only once
// and then descends into the result's children. So for Distinct(Distinct(x)) the rule returns
// Distinct(x), and only x is visited next, which leaves one Distinct at that spot.
return tom_make_AxisSpecification( tom_get_slot_AxisSpecification_axisNumber(axis), tom_get_slot_AxisSpecification_emptiness(axis), (SetExpression) tom_make_TopDown(tom_make_removeDistinct()).visit( tom_get_slot_AxisSpecification_expr(axis)), tom_get_slot_AxisSpecification_properties(axis))  ;
}}}}

        } catch (VisitFailure e) {
            // VisitFailure is checked, so it is rethrown unchecked, and callers of this method do
            // not need to declare it.
            throw new RuntimeException(e);
        }
        // Reached only when the match above did not return, that is for null or for an axis of
        // another runtime class.
        return null;
    }

    /**
     * Rewrite rule for the traversal: a Distinct set is replaced by its inner set, and any other
     * term goes to the default child strategy. The default is Identity, which returns the term
     * unchanged, so the rule itself never fails.
     */
    private static class removeDistinct extends BasicStrategy {

        /**
         * The Identity passed to BasicStrategy becomes child 0, the fallback used for terms the
         * rule does not match.
         */
        public removeDistinct() {
            super(tom_make_Identity());
        }

        /**
         * Exposes exactly one child, the fallback strategy, so the library can traverse or replace
         * it like any other strategy term.
         */
        public Visitable[] getChildren() {
            Visitable[] stratChilds = new Visitable[getChildCount()]; 
            stratChilds[ 0 ]=super.getChildAt( 0 );
            return stratChilds;
        }

        /**
         * Expects an array with at least one element and uses only its first entry; returns this
         * rather than a copy, so the strategy is changed in place.
         */
        public Visitable setChildren(Visitable[] stratChilds) {
            super.setChildAt(0, stratChilds[0]);
            return this;
        }

        public int getChildCount() {
            return 1;
        }

        /**
         * Index 0 is the only valid child; any other index throws IndexOutOfBoundsException, which
         * keeps this in line with getChildCount returning 1.
         */
        public Visitable getChildAt(int index) {
            switch(index) {
                case 0: return super.getChildAt( 0 );
                default: throw new IndexOutOfBoundsException();
            }
        }

        public Visitable setChildAt(int index, Visitable child) {
            switch(index) {
                case 0:return super.setChildAt(0, child);
                default: throw new IndexOutOfBoundsException();
            }
        }

        /**
         * Called for every SetExpression the traversal reaches. A Distinct node returns its inner
         * set directly, so the fallback is skipped for it.
         */
        public  SetExpression visit_SetExpression( SetExpression t, Introspector introspector) throws VisitFailure {
            {
{
if (tom_is_sort_SetExpression(t)) {
if (tom_is_fun_sym_Distinct(t)) {



return tom_get_slot_Distinct_set(t) ;



}}}
}


            // Non-Distinct sets fall through to the fallback strategy.
            return _visit_SetExpression(t,introspector);
        }

        /**
         * With an environment set, the fallback visits the environment's current subject;
         * otherwise it is applied directly to arg through the lighter visit path.
         */
        public  SetExpression _visit_SetExpression( SetExpression arg, Introspector introspector) throws VisitFailure {
            if(environment!=null) {
                return ( SetExpression ) any.visit(environment,introspector);
            } else {
                return ( SetExpression ) any.visitLight(arg,introspector);
            }
        }

        /**
         * Entry point for untyped terms: SetExpression values go to the typed visit above, and
         * every other MDX term, such as tuples or axes, goes straight to the fallback without
         * matching.
         */
        public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
            if(tom_is_sort_SetExpression(v)) {
                return visit_SetExpression((SetExpression)v,introspector);
            } else {
                if(environment!=null) {
                    return any.visit(environment,introspector);
                } else {
                    return any.visitLight(v,introspector);
                }
            }
        }

    }
    /**
     * Builds a fresh rule instance for each call, so a mutated child in one traversal does not
     * carry over into the next.
     */
    private static  Strategy tom_make_removeDistinct() {
        return new removeDistinct();
    }
}
