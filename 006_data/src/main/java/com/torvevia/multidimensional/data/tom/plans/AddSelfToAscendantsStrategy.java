/*
 * Rewrites an MDX query tree, or a single set expression, so that every Ascendants(m) set becomes
 * the union of Ascendants(m) with the one-tuple set {(m)}. The private static helpers give the Tom
 * strategy library typed ways to work with terms: sort tests, equality, constructors, slot
 * getters, and list operations on enumerated sets, tuples and strategy sequences. The inner
 * strategy rewrites one node at a time and hands every other node to its Identity default. A
 * bottom-up traversal applies that strategy to each node after its children. The two public entry
 * points build a fresh traversal on each call, keep no state between calls, and turn a
 * VisitFailure into an unchecked exception.
 */
package com.torvevia.multidimensional.data.tom.plans;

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
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Ascendants;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.ConsEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptyEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Union;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.ConsTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.EmptyTuple;

import java.util.Collection;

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

/**
 * Holds only static members and no instance fields, so each rewrite depends only on its argument.
 */
public class AddSelfToAscendantsStrategy {

    /**
     * Equality for primitive char uses ==.
     */
    private static boolean tom_equal_term_char(char t1, char t2) {
        return t1==t2;
    }

    /**
     * Sort tests for primitives return true unconditionally, because a char or int argument cannot
     * be of any other type.
     */
    private static boolean tom_is_sort_char(char t) {
        return true;
    }

    /**
     * Strings compare with equals, so two distinct String objects with the same characters count
     * as equal. t1 must be non-null, or this throws NullPointerException.
     */
    private static boolean tom_equal_term_String(String t1, String t2) {
        return t1.equals(t2);
    }

    private static boolean tom_is_sort_String(String t) {
        return t instanceof String;
    }

    private static boolean tom_equal_term_int(int t1, int t2) {
        return t1==t2;
    }

    private static boolean tom_is_sort_int(int t) {
        return true;
    }

    /**
     * From here on, each term sort compares by reference (==), so two structurally equal terms
     * built separately are not equal here. Each sort test is an instanceof check, which is false
     * for null.
     */
    private static  boolean tom_equal_term_SetExpression(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_SetExpression(Object t) {
        return t instanceof SetExpression;
    }

    private static  boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_CalculatedItemList(Object t) {
        return t instanceof CalculatedItemList;
    }

    private static  boolean tom_equal_term_Levels(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_Levels(Object t) {
        return t instanceof Levels;
    }

    private static  boolean tom_equal_term_DescFlag(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_DescFlag(Object t) {
        return t instanceof DescFlag;
    }

    private static  boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_DimensionPropertyList(Object t) {
        return t instanceof DimensionPropertyList;
    }

    private static  boolean tom_equal_term_OrderFlag(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_OrderFlag(Object t) {
        return t instanceof OrderFlag;
    }

    private static  boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_CellPropertyList(Object t) {
        return t instanceof CellPropertyList;
    }

    private static  boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_ScalarExpression(Object t) {
        return t instanceof ScalarExpression;
    }

    private static  boolean tom_equal_term_TotalsType(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_TotalsType(Object t) {
        return t instanceof TotalsType;
    }

    private static  boolean tom_equal_term_Literal(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_Literal(Object t) {
        return t instanceof Literal;
    }

    private static  boolean tom_equal_term_ScalarType(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_ScalarType(Object t) {
        return t instanceof ScalarType;
    }

    private static  boolean tom_equal_term_CellProperty(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_CellProperty(Object t) {
        return t instanceof CellProperty;
    }

    private static  boolean tom_equal_term_Level(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_Level(Object t) {
        return t instanceof Level;
    }

    private static  boolean tom_equal_term_CountFlag(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_CountFlag(Object t) {
        return t instanceof CountFlag;
    }

    private static  boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_LogicalExpression(Object t) {
        return t instanceof LogicalExpression;
    }

    private static  boolean tom_equal_term_DimensionList(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_DimensionList(Object t) {
        return t instanceof DimensionList;
    }

    private static  boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_RecursiveFlag(Object t) {
        return t instanceof RecursiveFlag;
    }

    private static  boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_AxisSpecificationList(Object t) {
        return t instanceof AxisSpecificationList;
    }

    private static  boolean tom_equal_term_TypedFlag(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_TypedFlag(Object t) {
        return t instanceof TypedFlag;
    }

    private static  boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_DimensionProperty(Object t) {
        return t instanceof DimensionProperty;
    }

    private static  boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_ScalarExpressionList(Object t) {
        return t instanceof ScalarExpressionList;
    }

    private static  boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_CalculatedItem(Object t) {
        return t instanceof CalculatedItem;
    }

    private static  boolean tom_equal_term_MDXQuery(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_MDXQuery(Object t) {
        return t instanceof MDXQuery;
    }

    private static  boolean tom_equal_term_Emptiness(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_Emptiness(Object t) {
        return t instanceof Emptiness;
    }

    private static  boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_AxisSpecification(Object t) {
        return t instanceof AxisSpecification;
    }

    private static  boolean tom_equal_term_Dimension(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_Dimension(Object t) {
        return t instanceof Dimension;
    }

    private static  boolean tom_equal_term_MemberExpression(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_MemberExpression(Object t) {
        return t instanceof MemberExpression;
    }

    private static  boolean tom_equal_term_AllFlag(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_AllFlag(Object t) {
        return t instanceof AllFlag;
    }

    private static  boolean tom_equal_term_Hierarchy(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_Hierarchy(Object t) {
        return t instanceof Hierarchy;
    }

    private static  boolean tom_equal_term_Cube(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_Cube(Object t) {
        return t instanceof Cube;
    }

    private static  boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_SolveOrderExpression(Object t) {
        return t instanceof SolveOrderExpression;
    }

    private static  boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_FormatStringExpression(Object t) {
        return t instanceof FormatStringExpression;
    }

    private static  boolean tom_equal_term_TupleExpression(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_TupleExpression(Object t) {
        return t instanceof TupleExpression;
    }

    private static  boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {
        return t1==t2;
    }

    private static  boolean tom_is_sort_HierarchicalOrder(Object t) {
        return t instanceof HierarchicalOrder;
    }

    /**
     * True only for an Ascendants node; the rewrite uses it to decide whether a set expression is
     * replaced.
     */
    private static  boolean tom_is_fun_sym_Ascendants(SetExpression t) {
        return ( t instanceof Ascendants );
    }

    /**
     * Builds a new Ascendants node around the member. The rewrite calls this instead of returning
     * the matched node.
     */
    private static  SetExpression tom_make_Ascendants( MemberExpression t0) {
        return  Ascendants.make(t0) ;
    }

    /**
     * Reads the member slot m. The rewrite calls it only after tom_is_fun_sym_Ascendants has
     * returned true for the same node.
     */
    private static  MemberExpression tom_get_slot_Ascendants_m(SetExpression t) {
        return  t.getm() ;
    }

    /**
     * t0 is the left operand and t1 the right one. The rewrite passes the rebuilt Ascendants first
     * and the singleton set second.
     */
    private static  SetExpression tom_make_Union( SetExpression t0,  SetExpression t1) {
        return  Union.make(t0,t1) ;
    }

    /**
     * An enumerated set is a cons list: either a ConsEnumeratedSet cell or the EmptyEnumeratedSet
     * terminator.
     */
    private static  boolean tom_is_fun_sym_EnumeratedSet(SetExpression t) {
        return ( t instanceof ConsEnumeratedSet || t instanceof EmptyEnumeratedSet );
    }

    private static  SetExpression tom_empty_list_EnumeratedSet() {
        return  EmptyEnumeratedSet.make() ;
    }

    /**
     * Prepends tuple e to set list l. Consing onto the empty list gives a one-element set, which
     * is how the rewrite builds {(m)}.
     */
    private static  SetExpression tom_cons_list_EnumeratedSet( TupleExpression e,  SetExpression l) {
        return  ConsEnumeratedSet.make(e,l) ;
    }

    private static  TupleExpression tom_get_head_EnumeratedSet_SetExpression(SetExpression l) {
        return  l.getHeadEnumeratedSet() ;
    }

    private static  SetExpression tom_get_tail_EnumeratedSet_SetExpression(SetExpression l) {
        return  l.getTailEnumeratedSet() ;
    }

    private static  boolean tom_is_empty_EnumeratedSet_SetExpression(SetExpression l) {
        return  l.isEmptyEnumeratedSet() ;
    }

    /**
     * Joins two enumerated-set lists by rebuilding the cells of l1 in front of l2; both inputs
     * stay unchanged. Example: for l1 = [a, b] and l2 = [c], the last branch runs for a, then the
     * single-tail branch runs for b, giving [a, b, c]. When either side is empty, the other list
     * itself is returned, not a rebuilt one.
     */
    private static  SetExpression tom_append_list_EnumeratedSet( SetExpression l1,  SetExpression l2) {
        if (l1.isEmptyEnumeratedSet() ) {
            return l2;
        } else     if (l2.isEmptyEnumeratedSet() ) {
            return l1;
        } else     if (l1.getTailEnumeratedSet().isEmptyEnumeratedSet() ) {
            return  ConsEnumeratedSet.make(l1.getHeadEnumeratedSet(),l2) ;
        } else {
            return  ConsEnumeratedSet.make(l1.getHeadEnumeratedSet(),tom_append_list_EnumeratedSet(l1.getTailEnumeratedSet(),l2)) ;
        }
    }

    /**
     * Copies the cells from begin up to but not including end, then attaches tail after them.
     * Positions are compared by reference, so end must be a cell reached by walking begin's tails.
     * Example: begin = [a, b, c], end = the cell [c] and tail = T gives [a, b | T]. When begin is
     * end, the result is just tail.
     */
    private static  SetExpression tom_get_slice_EnumeratedSet( SetExpression begin,  SetExpression end,  SetExpression tail) {
        if ( begin==end  ) {
            return tail;
        } else     if ( end==tail && (end.isEmptyEnumeratedSet() || end==tom_empty_list_EnumeratedSet()) ) {
            return begin;
        } else {
            return  ConsEnumeratedSet.make(begin.getHeadEnumeratedSet(),tom_get_slice_EnumeratedSet(begin.getTailEnumeratedSet(),end,tail)) ;
        }
    }

    /**
     * Tuples use the same cons-list shape as enumerated sets, with member expressions as elements
     * and EmptyTuple as terminator.
     */
    private static  boolean tom_is_fun_sym_Tuple(TupleExpression t) {
        return ( t instanceof ConsTuple || t instanceof EmptyTuple );
    }

    private static  TupleExpression tom_empty_list_Tuple() {
        return  EmptyTuple.make() ;
    }

    private static  TupleExpression tom_cons_list_Tuple( MemberExpression e,  TupleExpression l) {
        return  ConsTuple.make(e,l) ;
    }

    private static  MemberExpression tom_get_head_Tuple_TupleExpression(TupleExpression l) {
        return  l.getHeadTuple() ;
    }

    private static  TupleExpression tom_get_tail_Tuple_TupleExpression(TupleExpression l) {
        return  l.getTailTuple() ;
    }

    private static  boolean tom_is_empty_Tuple_TupleExpression(TupleExpression l) {
        return  l.isEmptyTuple() ;
    }

    /**
     * Same join as for enumerated sets, applied to tuple lists of member expressions.
     */
    private static  TupleExpression tom_append_list_Tuple( TupleExpression l1,  TupleExpression l2) {
        if (l1.isEmptyTuple() ) {
            return l2;
        } else     if (l2.isEmptyTuple() ) {
            return l1;
        } else     if (l1.getTailTuple().isEmptyTuple() ) {
            return  ConsTuple.make(l1.getHeadTuple(),l2) ;
        } else {
            return  ConsTuple.make(l1.getHeadTuple(),tom_append_list_Tuple(l1.getTailTuple(),l2)) ;
        }
    }

    /**
     * Same slicing as for enumerated sets, on tuple lists; end is matched by reference.
     */
    private static  TupleExpression tom_get_slice_Tuple( TupleExpression begin,  TupleExpression end,  TupleExpression tail) {
        if ( begin==end  ) {
            return tail;
        } else     if ( end==tail && (end.isEmptyTuple() || end==tom_empty_list_Tuple()) ) {
            return begin;
        } else {
            return  ConsTuple.make(begin.getHeadTuple(),tom_get_slice_Tuple(begin.getTailTuple(),end,tail)) ;
        }
    }

    /**
     * Strategies compare with equals, unlike the term sorts above, which compare by reference.
     */
    private static  boolean tom_equal_term_Strategy(Object t1, Object t2) {
        return t1.equals(t2);
    }

    private static  boolean tom_is_sort_Strategy(Object t) {
        return t instanceof Strategy;
    }

    /**
     * A Mu binds var as a name for v itself, so v can refer back to the whole strategy and
     * recurse.
     */
    private static  Strategy tom_make_mu( Strategy var,  Strategy v) {
        return new Mu(var,v) ;
    }

    private static  Strategy tom_make_MuVar( String name) {
        return new MuVar(name) ;
    }

    private static  Strategy tom_make_Identity() {
        return new Identity(); 
    }

    private static  Strategy tom_make_All( Strategy v) {
        return new All(v) ;
    }

    /**
     * Strategy sequences use a list encoding where null is the empty list and a lone strategy is a
     * one-element list. Longer lists are nested Sequence(head, tail) nodes.
     */
    private static  boolean tom_is_fun_sym_Sequence(Strategy t) {
        return ( t instanceof Sequence );
    }

    private static  Strategy tom_empty_list_Sequence() {
        return  null ;
    }

    /**
     * Consing onto the empty (null) list returns head unwrapped, so a one-element sequence never
     * gets a Sequence wrapper.
     */
    private static  Strategy tom_cons_list_Sequence( Strategy head,  Strategy tail) {
        return  (tail==null)?head:new Sequence(head,tail) ;
    }

    /**
     * Child 0 of a Sequence is its head and child 1 is its tail; these getters are meant for
     * Sequence nodes.
     */
    private static  Strategy tom_get_head_Sequence_Strategy(Strategy t) {
        return  (Strategy) t.getChildAt(0) ;
    }

    private static  Strategy tom_get_tail_Sequence_Strategy(Strategy t) {
        return  (Strategy) t.getChildAt(1) ;
    }

    private static  boolean tom_is_empty_Sequence_Strategy(Strategy t) {
        return  (t==null) ;
    }

    /**
     * Joins two strategy lists in the null/single/Sequence encoding. Example: for l1 = Sequence(a,
     * b) and l2 = c, the tail b is not null, so the method recurses with l1 = b. Because b is not
     * a Sequence, that call gives Sequence(b, c), and the result is Sequence(a, Sequence(b, c)).
     */
    private static  Strategy tom_append_list_Sequence( Strategy l1,  Strategy l2) {
        if (l1== null ) {
            return l2;
        } else     if (l2== null ) {
            return l1;
        } else     if (l1 instanceof Sequence ) {
            // Within this branch l1 is a Sequence, so each conditional takes its getChildAt side.
            // The outer test asks whether l1's tail is the empty list.
            if ((l1 instanceof Sequence ?(Strategy) l1.getChildAt(1):tom_empty_list_Sequence()) == null ) {
                return (l2 == null )?((l1 instanceof Sequence ?(Strategy) l1.getChildAt(0):l1)):new Sequence((l1 instanceof Sequence ?(Strategy) l1.getChildAt(0):l1),l2) ;
            } else {
                return ((tom_append_list_Sequence((l1 instanceof Sequence ?(Strategy) l1.getChildAt(1):tom_empty_list_Sequence()),l2)) == null )?((l1 instanceof Sequence ?(Strategy) l1.getChildAt(0):l1)):new Sequence((l1 instanceof Sequence ?(Strategy) l1.getChildAt(0):l1),tom_append_list_Sequence((l1 instanceof Sequence ?(Strategy) l1.getChildAt(1):tom_empty_list_Sequence()),l2)) ;
            }
        } else {
            // A non-Sequence l1 is a single strategy. It becomes the head of a two-element
            // sequence, or is returned alone when l2 is empty.
            return (l2 == null )?l1:new Sequence(l1,l2) ;
        }
    }

    /**
     * Slices a strategy list like the term-list versions do, but matches positions with equals
     * instead of ==. A result of one element collapses to the bare strategy.
     */
    private static  Strategy tom_get_slice_Sequence( Strategy begin,  Strategy end,  Strategy tail) {
        if ( begin.equals(end)  ) {
            return tail;
        } else     if ( end.equals(tail) && (end.equals(tom_empty_list_Sequence()) || end== null) ) {
            return begin;
        } else {
            return ((tom_get_slice_Sequence((begin instanceof Sequence ?(Strategy) begin.getChildAt(1):tom_empty_list_Sequence()),end,tail)) == null )?((begin instanceof Sequence ?(Strategy) begin.getChildAt(0):begin)):new Sequence((begin instanceof Sequence ?(Strategy) begin.getChildAt(0):begin),tom_get_slice_Sequence((begin instanceof Sequence ?(Strategy) begin.getChildAt(1):tom_empty_list_Sequence()),end,tail)) ;
        }
    }

    /**
     * Builds mu _x.(All(_x); v). All first applies the recursive _x to every child of the current
     * node; then v runs on the node, whose children are already rewritten. Because v runs once per
     * node after the descent, a node that v produces is not visited again in the same pass, so the
     * new Ascendants inside the Union is not rewritten a second time. If any step fails, the whole
     * traversal fails with VisitFailure.
     */
    private static  Strategy tom_make_BottomUp( Strategy v) {
        return  tom_make_mu(tom_make_MuVar("_x"),tom_cons_list_Sequence(tom_make_All(tom_make_MuVar("_x")),tom_cons_list_Sequence(v,tom_empty_list_Sequence())))  ;
    }

    /**
     * Collections compare with equals, so two distinct collections with equal contents count as
     * equal.
     */
    private static boolean tom_equal_term_Collection(Object l1,Object l2) {
        return l1.equals(l2);
    }

    private static boolean tom_is_sort_Collection(Object t) {
        return t instanceof Collection;
    }

    /**
     * Strategy that rewrites a single node. It has exactly one child strategy: the default applied
     * to nodes it does not rewrite.
     */
    private static class AddSelfToAscendants extends BasicStrategy  {

        /**
         * Identity is the default, so nodes that are not Ascendants are handed to Identity and
         * come back unchanged.
         */
        public AddSelfToAscendants() {
            super(tom_make_Identity());
        }

        /**
         * Returns a new one-slot array holding the default child, sized by getChildCount.
         */
        public Visitable[] getChildren() {
            Visitable[] stratChilds = new Visitable[getChildCount()];
            stratChilds[0] = super.getChildAt(0);
            return stratChilds;
        } 

        /**
         * Replaces only the default child, taking it from children[0], and returns this same
         * instance. The array must have at least one element.
         */
        public Visitable setChildren(Visitable[] children) {
            super.setChildAt(0,children[0]);
            return this;
        } 

        public int getChildCount() {
            return 1;
        }

        /**
         * Index 0 is the only valid child; any other index throws IndexOutOfBoundsException,
         * matching a getChildCount of 1.
         */
        public Visitable getChildAt(int index) {
            switch(index) {
                case 0: return super.getChildAt(0);
                default: throw new IndexOutOfBoundsException();
            }
        }

        public Visitable setChildAt(int index, Visitable child) {
            switch(index) {
                case 0: return super.setChildAt(0,child);
                default: throw new IndexOutOfBoundsException();
            }
        }

        // Rewrites Ascendants(m) into Union(Ascendants(m), {(m)})
        public  SetExpression visit_SetExpression( SetExpression arg,Introspector introspector) throws VisitFailure {
            {
                {
                    Object tom_subject = ((Object)arg);
                    {
                        if ( (tom_subject instanceof SetExpression) ) {
                            {
                                SetExpression setExpression = ((SetExpression)tom_subject);
                                // Only the Ascendants constructor matches; any other set
                                // expression falls through to the default below.
                                if (tom_is_fun_sym_Ascendants(setExpression)) {
                                    // Example: Ascendants(m) becomes Union(Ascendants(m),
                                    // ConsEnumeratedSet(ConsTuple(m, EmptyTuple),
                                    // EmptyEnumeratedSet)). That is the union of m's ascendants
                                    // with the set holding the one-member tuple (m).
                                    return  tom_make_Union(tom_make_Ascendants(tom_get_slot_Ascendants_m(setExpression)),tom_cons_list_EnumeratedSet(tom_cons_list_Tuple(tom_get_slot_Ascendants_m(setExpression),tom_empty_list_Tuple()),tom_empty_list_EnumeratedSet())) ;
                                }
                            }
                        }
                    }
                }
            }
            // Reached for every set expression that is not Ascendants.
            return  _visit_SetExpression(arg,introspector) ;
        }
        /**
         * Delegates to the default child. With an environment set, it visits through that
         * environment; otherwise it visits arg directly with visitLight.
         */
        public  SetExpression _visit_SetExpression( SetExpression arg,Introspector introspector) throws VisitFailure {
            if(environment != null) {
                return ( SetExpression) any.visit(environment, introspector);
            }
            return ( SetExpression) any.visitLight(arg, introspector);
        }

        /**
         * Set expressions go through the rewrite. Every other value type goes straight to the
         * default child, with no rewrite tried here.
         */
        public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
            if((v instanceof SetExpression)) {
                return visit_SetExpression((SetExpression)v,introspector);
            }
            {
                if(environment != null) {
                    return any.visit(environment, introspector);
                } else {
                    return any.visitLight(v, introspector);
                }
            }
        }

    }

    /**
     * Returns a new strategy instance on each call.
     */
    private static  Strategy tom_make_AddSelfToAscendants() {
        return new AddSelfToAscendants(); 
    }

    /**
     * The root is a query, not a set expression, so it is never replaced itself and the cast back
     * to MDXQuery holds; only the Ascendants sets nested inside it change.
     */
    static public MDXQuery addSelfToAscendants(MDXQuery query) {
        try {
            return (MDXQuery) tom_make_BottomUp(tom_make_AddSelfToAscendants()).visit(query);
        } catch (VisitFailure e) {
            // VisitFailure is a checked exception. It is wrapped in a RuntimeException so this
            // method declares no throws clause.
            throw new RuntimeException(e);
        }
    } 

    /**
     * Here the root itself may be Ascendants; it then becomes a Union, which is still a set
     * expression, so the cast holds. Each call adds one Union layer per Ascendants. Applying this
     * twice to Ascendants(m) gives Union(Union(Ascendants(m), {(m)}), {(m)}).
     */
    static public SetExpression addSelfToAscendants(SetExpression set) {
        try {
            return (SetExpression) tom_make_BottomUp(tom_make_AddSelfToAscendants()).visit(set);
        } catch (VisitFailure e) {
            throw new RuntimeException(e);
        }
    }  

}
