/*
 * Rewrites an MDX query tree so that any Order set expression sorted by a Rank expression sorts
 * instead by a new calculated member holding that rank. extractRankFromSort runs the ExtractRank
 * visitor top-down over the query. Each rewrite records its new calculated member in a list that
 * the caller and the visitor share. Once the traversal ends, the query is rebuilt with those
 * members appended to the end of its WITH list. The private tom_* helpers supply type tests,
 * constructors, slot getters and list operations for the query terms and for strategy sequences.
 * Member names come from a name-based UUID of the rank expression's text, so equal texts give
 * equal names.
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
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.CalculatedMember;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.ConsCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.EmptyCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.VOID_FORMAT_STRING;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Member;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.EvalMember;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Rank;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Order;
import com.torvevia.multidimensional.data.tom.mdx.types.solveorderexpression.VOID_SOLVE_ORDER;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.UUID;

import tom.library.sl.All;
import tom.library.sl.Identity;
import tom.library.sl.Mu;
import tom.library.sl.MuVar;
import tom.library.sl.Sequence;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;

/**
 * Every member is static, and the private constructor below blocks instantiation, so
 * extractRankFromSort is the single entry point.
 */
public class ExtractRankFromSortStrategy {

    /**
     * The sort tests on primitive sorts always return true, because the Java parameter type
     * already fixes the sort.
     */
    private static  boolean tom_equal_term_char(char t1 ,char t2) {return  t1 ==t2;}
    private static  boolean tom_is_sort_char(char t) {return true;}
    
    /**
     * String terms compare by value with equals, unlike the tree sorts below, which compare by
     * reference.
     */
    private static  boolean tom_equal_term_String(String t1 ,String t2) {return  t1.equals(t2) ;}
    private static  boolean tom_is_sort_String(String t) {return  t instanceof String ;}
    
    private static  boolean tom_equal_term_int(int t1 ,int t2) {return  t1 ==t2;}
    private static  boolean tom_is_sort_int(int t) {return true;}
    
    /**
     * Each tree sort compares terms by reference identity (==) and tests its sort with instanceof.
     * Two separate objects with the same structure therefore compare unequal here.
     */
    private static  boolean tom_equal_term_SetExpression(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_SetExpression(Object t) {return  t instanceof SetExpression ;}
    private static  boolean tom_equal_term_CalculatedItemList(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_CalculatedItemList(Object t) {return  t instanceof CalculatedItemList ;}
    private static  boolean tom_equal_term_Levels(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_Levels(Object t) {return  t instanceof Levels ;}
    private static  boolean tom_equal_term_DescFlag(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_DescFlag(Object t) {return  t instanceof DescFlag ;}
    private static  boolean tom_equal_term_DimensionPropertyList(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_DimensionPropertyList(Object t) {return  t instanceof DimensionPropertyList ;}
    private static  boolean tom_equal_term_OrderFlag(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_OrderFlag(Object t) {return  t instanceof OrderFlag ;}
    private static  boolean tom_equal_term_CellPropertyList(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_CellPropertyList(Object t) {return  t instanceof CellPropertyList ;}
    private static  boolean tom_equal_term_ScalarExpression(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_ScalarExpression(Object t) {return  t instanceof ScalarExpression ;}
    private static  boolean tom_equal_term_TotalsType(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_TotalsType(Object t) {return  t instanceof TotalsType ;}
    private static  boolean tom_equal_term_Literal(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_Literal(Object t) {return  t instanceof Literal ;}
    private static  boolean tom_equal_term_ScalarType(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_ScalarType(Object t) {return  t instanceof ScalarType ;}
    private static  boolean tom_equal_term_CellProperty(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_CellProperty(Object t) {return  t instanceof CellProperty ;}
    private static  boolean tom_equal_term_Level(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_Level(Object t) {return  t instanceof Level ;}
    private static  boolean tom_equal_term_CountFlag(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_CountFlag(Object t) {return  t instanceof CountFlag ;}
    private static  boolean tom_equal_term_LogicalExpression(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_LogicalExpression(Object t) {return  t instanceof LogicalExpression ;}
    private static  boolean tom_equal_term_DimensionList(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_DimensionList(Object t) {return  t instanceof DimensionList ;}
    private static  boolean tom_equal_term_RecursiveFlag(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_RecursiveFlag(Object t) {return  t instanceof RecursiveFlag ;}
    private static  boolean tom_equal_term_AxisSpecificationList(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_AxisSpecificationList(Object t) {return  t instanceof AxisSpecificationList ;}
    private static  boolean tom_equal_term_TypedFlag(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_TypedFlag(Object t) {return  t instanceof TypedFlag ;}
    private static  boolean tom_equal_term_DimensionProperty(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_DimensionProperty(Object t) {return  t instanceof DimensionProperty ;}
    private static  boolean tom_equal_term_ScalarExpressionList(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_ScalarExpressionList(Object t) {return  t instanceof ScalarExpressionList ;}
    private static  boolean tom_equal_term_CalculatedItem(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_CalculatedItem(Object t) {return  t instanceof CalculatedItem ;}
    private static  boolean tom_equal_term_MDXQuery(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_MDXQuery(Object t) {return  t instanceof MDXQuery ;}
    private static  boolean tom_equal_term_Emptiness(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_Emptiness(Object t) {return  t instanceof Emptiness ;}
    private static  boolean tom_equal_term_AxisSpecification(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_AxisSpecification(Object t) {return  t instanceof AxisSpecification ;}
    private static  boolean tom_equal_term_Dimension(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_Dimension(Object t) {return  t instanceof Dimension ;}
    private static  boolean tom_equal_term_MemberExpression(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_MemberExpression(Object t) {return  t instanceof MemberExpression ;}
    private static  boolean tom_equal_term_AllFlag(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_AllFlag(Object t) {return  t instanceof AllFlag ;}
    private static  boolean tom_equal_term_Hierarchy(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_Hierarchy(Object t) {return  t instanceof Hierarchy ;}
    private static  boolean tom_equal_term_Cube(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_Cube(Object t) {return  t instanceof Cube ;}
    private static  boolean tom_equal_term_SolveOrderExpression(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_SolveOrderExpression(Object t) {return  t instanceof SolveOrderExpression ;}
    private static  boolean tom_equal_term_FormatStringExpression(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_FormatStringExpression(Object t) {return  t instanceof FormatStringExpression ;}
    private static  boolean tom_equal_term_TupleExpression(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_TupleExpression(Object t) {return  t instanceof TupleExpression ;}
    private static  boolean tom_equal_term_HierarchicalOrder(Object t1 ,Object t2) {return  t1 == t2;}
    private static  boolean tom_is_sort_HierarchicalOrder(Object t) {return  t instanceof HierarchicalOrder ;}
    /**
     * The visitor uses these Order helpers to take apart an Order(set, expr, orderFlag) node and
     * to build a replacement that keeps set and orderFlag.
     */
    private static  boolean tom_is_fun_sym_Order(SetExpression t) {
         return t instanceof Order ;
    }
    private static  SetExpression tom_make_Order(SetExpression  _set, ScalarExpression  _expr, OrderFlag  _orderFlag) {
        return  Order.make(_set, _expr, _orderFlag) ;
    }
    private static  SetExpression tom_get_slot_Order_set(SetExpression  t) {
        return t.getset() ;
    }
    private static  ScalarExpression tom_get_slot_Order_expr(SetExpression  t) {
        return t.getexpr() ;
    }
    private static  OrderFlag tom_get_slot_Order_orderFlag(SetExpression  t) {
        return t.getorderFlag() ;
    }
    /**
     * Wraps a member expression as a scalar expression; the visitor uses it to make the new sort
     * key that points at the generated member.
     */
    private static  ScalarExpression tom_make_EvalMember(MemberExpression  _memberExpr) {
        return  EvalMember.make(_memberExpr) ;
    }

    /**
     * The visitor only tests for Rank and keeps the whole expression as the calculated member's
     * body; it never reads the tuple and set slots separately.
     */
    private static  boolean tom_is_fun_sym_Rank(ScalarExpression t) {
         return t instanceof Rank ;
    }
    private static  TupleExpression tom_get_slot_Rank_tuple(ScalarExpression  t) {
        return t.gettuple() ;
    }
    private static  SetExpression tom_get_slot_Rank_s(ScalarExpression  t) {
        return t.gets() ;
    }
    /**
     * Builds a calculated member from five slots; the visitor passes the same generated name as
     * both the member name and the level argument.
     */
    private static  CalculatedItem tom_make_CalculatedMember(String  _memberName, String  _level, ScalarExpression  _scalarExpr, SolveOrderExpression  _solveOrderFlag, FormatStringExpression  _formatStr) {
        return  CalculatedMember.make(_memberName, _level, _scalarExpr, _solveOrderFlag, _formatStr) ;
    }
    /**
     * The concrete class is written fully qualified because the imported MDXQuery is the sort type
     * and has the same simple name.
     */
    private static  boolean tom_is_fun_sym_MDXQuery(MDXQuery t) {
         return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery ;
    }
    /**
     * Used to rebuild the query with a longer WITH list while passing the other four slots through
     * unchanged.
     */
    private static  MDXQuery tom_make_MDXQuery(CalculatedItemList  _with, AxisSpecificationList  _axes, Cube  _from, TupleExpression  _slicer, CellPropertyList  _cellProperties) {
        return  com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make(_with, _axes, _from, _slicer, _cellProperties) ;
    }
    private static  CalculatedItemList tom_get_slot_MDXQuery_with(MDXQuery  t) {
        return t.getwith() ;
    }
    private static  AxisSpecificationList tom_get_slot_MDXQuery_axes(MDXQuery  t) {
        return t.getaxes() ;
    }
    private static  Cube tom_get_slot_MDXQuery_from(MDXQuery  t) {
        return t.getfrom() ;
    }
    private static  TupleExpression tom_get_slot_MDXQuery_slicer(MDXQuery  t) {
        return t.getslicer() ;
    }
    private static  CellPropertyList tom_get_slot_MDXQuery_cellProperties(MDXQuery  t) {
        return t.getcellProperties() ;
    }

    /**
     * Makes the member reference by name that the rewritten sort key evaluates.
     */
    private static  MemberExpression tom_make_Member(String  _name) {
        return  Member.make(_name) ;
    }

    /**
     * Generated calculated members carry no solve order and no format string, so both slots get
     * these void markers.
     */
    private static  SolveOrderExpression tom_make_VOID_SOLVE_ORDER() {
        return  VOID_SOLVE_ORDER.make() ;
    }

    private static  FormatStringExpression tom_make_VOID_FORMAT_STRING() {
        return  VOID_FORMAT_STRING.make() ;
    }

    /**
     * Accepts both shapes of the list: a cons cell or the empty list.
     */
    private static  boolean tom_is_fun_sym_CalculatedItemList(CalculatedItemList t) {
         return t instanceof ConsCalculatedItemList ||t instanceof EmptyCalculatedItemList  ;
    }

    private static  CalculatedItemList tom_empty_list_CalculatedItemList() {
        return  (CalculatedItemList) EmptyCalculatedItemList.make() ;
    }

    /**
     * Puts e in front of l without copying l.
     */
    private static  CalculatedItemList tom_cons_list_CalculatedItemList(CalculatedItem  e, CalculatedItemList  l) {
         return ( CalculatedItemList ) ConsCalculatedItemList.make(e,l) ;
    }

    /**
     * The head of an empty list is not defined; check tom_is_empty first.
     */
    private static  CalculatedItem tom_get_head_CalculatedItemList_CalculatedItemList(CalculatedItemList  l) {
        return l.getHeadCalculatedItemList() ;
    }

    /**
     * Like the head, the tail is only meaningful on a non-empty list.
     */
    private static  CalculatedItemList tom_get_tail_CalculatedItemList_CalculatedItemList(CalculatedItemList  l) {
        return l.getTailCalculatedItemList() ;
    }
    private static  boolean tom_is_empty_CalculatedItemList_CalculatedItemList(CalculatedItemList  l) {
        return  (l.isEmptyCalculatedItemList()) ;
    }
    /**
     * Copies the cells of l1 and shares l2 as the tail, with recursion depth equal to l1's length.
     * Example: append([a,b],[c]) sees a non-empty tail, giving Cons(a, append([b],[c])). The inner
     * call sees [b] with an empty tail, giving Cons(b,[c]), so the result is [a,b,c]. If either
     * side is empty, the other list object is returned as it is.
     */
    private static  CalculatedItemList tom_append_list_CalculatedItemList(CalculatedItemList  l1, CalculatedItemList  l2) {
        if(l1.isEmptyCalculatedItemList()) {
            return  l2 ;
        } else if(l2.isEmptyCalculatedItemList()) {
            return  l1 ;
        } else if(l1.getTailCalculatedItemList().isEmptyCalculatedItemList() ) {
            return ( CalculatedItemList ) ConsCalculatedItemList.make(l1.getHeadCalculatedItemList(),l2) ;
        } else {
            return  ( CalculatedItemList ) ConsCalculatedItemList.make(l1.getHeadCalculatedItemList(),tom_append_list_CalculatedItemList(l1.getTailCalculatedItemList(),l2)) ;
        }
    }

    /**
     * Copies the cells from begin up to, but not including, the cell that is end by reference,
     * then attaches tail. Example: begin=[a,b,c] with end as its [c] cell and tail T gives
     * Cons(a,Cons(b,T)). When end is the empty list and is the same object as tail, begin is
     * returned unchanged.
     */
    private static  CalculatedItemList tom_get_slice_CalculatedItemList(CalculatedItemList  begin, CalculatedItemList  end, CalculatedItemList  tail) {
    if(begin==end) {
      return  tail ;
    } else if((end==tail)&&(end.isEmptyCalculatedItemList()|| end==tom_empty_list_CalculatedItemList())) {
      return  begin ;
    } else {
      return  ( CalculatedItemList ) ConsCalculatedItemList.make(begin.getHeadCalculatedItemList(),tom_get_slice_CalculatedItemList(begin.getTailCalculatedItemList(),end,tail)) ;
    }
  }

    /**
     * Strategies compare with equals rather than by reference, unlike the query terms above.
     */
    private static  boolean tom_equal_term_Strategy(Object t1 ,Object t2) {return  t1.equals(t2) ;}

    private static  boolean tom_is_sort_Strategy(Object t) {return  t instanceof Strategy ;}
    /**
     * Mu binds the variable name so that a MuVar of the same name inside v stands for the whole Mu
     * strategy; this is how the recursion in TopDown is built.
     */
    private static  Strategy tom_make_mu(Strategy var, Strategy v) {
        return  new Mu(var, v) ;
    }
    private static  Strategy tom_make_MuVar(String name) {
        return  new MuVar(name) ;
    }
    private static  Strategy tom_make_Identity() {
        return  new Identity() ;
    }
    private static  Strategy tom_make_All(Strategy v) {
        return  new All(v) ;
    }
    private static  boolean tom_is_fun_sym_Sequence(Strategy t) {
         return t instanceof Sequence ;
    }

    /**
     * The empty strategy sequence is represented as null, not as a node.
     */
    private static  Strategy tom_empty_list_Sequence() {
        return ( Strategy ) null ;
    }

    /**
     * A cons onto the empty (null) tail returns the element alone, so a one-step sequence is just
     * that strategy, not a Sequence node.
     */
    private static  Strategy tom_cons_list_Sequence(Strategy  e, Strategy  l) {
         return (l == null) ? e : ( Strategy ) new Sequence(e,l) ;
    }

    /**
     * Head and tail are the first and second children of a Sequence node, so these two only apply
     * to Sequence nodes.
     */
    private static  Strategy tom_get_head_Sequence_Strategy(Strategy  l) {
        return (Strategy) l.getChildAt(0) ;
    }

    private static  Strategy tom_get_tail_Sequence_Strategy(Strategy  l) {
        return (Strategy) l.getChildAt(1) ;
    }
    private static  boolean tom_is_empty_Sequence_Strategy(Strategy  l) {
        return   (l==null) ;
    }
    /**
     * Treats a strategy that is not a Sequence as a one-element list. Example: append(s, t) with s
     * not a Sequence computes s's tail as empty (null), so it returns new Sequence(s, t). Longer
     * l1 chains are copied node by node with l2 attached at the end.
     */
    private static  Strategy tom_append_list_Sequence(Strategy  l1, Strategy  l2) {
        if(l1==null) {
            return  l2 ;
        } else if(l2==null) {
            return  l1 ;
        } else if(( tom_is_empty_Sequence_Strategy( (( l1 instanceof Sequence ) ? (( Strategy ) l1.getChildAt(1)) : tom_empty_list_Sequence()) )) ) {
            return (l2==null) ? ( (l1 instanceof Sequence) ? (( Strategy ) l1.getChildAt(0)) : l1 ) : ( Strategy ) new Sequence(( (l1 instanceof Sequence) ? (( Strategy ) l1.getChildAt(0)) : l1 ),l2) ;
        } else {
            return  ( Strategy ) new Sequence(( (l1 instanceof Sequence) ? (( Strategy ) l1.getChildAt(0)) : l1 ),tom_append_list_Sequence(( (l1 instanceof Sequence) ? (( Strategy ) l1.getChildAt(1)) : tom_empty_list_Sequence() ),l2)) ;
        }
    }

    /**
     * Rebuilds the sequence from begin until reaching a node equal to end, then attaches tail.
     * When the rebuilt rest is null, the head stands alone instead of being wrapped in a Sequence
     * with a null tail.
     */
    private static  Strategy tom_get_slice_Sequence(Strategy  begin, Strategy  end, Strategy  tail) {
    if(begin.equals(end)) {
      return  tail ;
    } else if((end.equals(tail))&&(end==null|| end.equals(tom_empty_list_Sequence()))) {
      return  begin ;
    } else {
      return  ( tom_get_slice_Sequence(( (begin instanceof Sequence) ? (( Strategy ) begin.getChildAt(1)) : tom_empty_list_Sequence() ),end,tail)==null ) ? ( (begin instanceof Sequence) ? (( Strategy ) begin.getChildAt(0)) : begin ) : ( Strategy ) new Sequence(( (begin instanceof Sequence) ? (( Strategy ) begin.getChildAt(0)) : begin ),tom_get_slice_Sequence(( (begin instanceof Sequence) ? (( Strategy ) begin.getChildAt(1)) : tom_empty_list_Sequence() ),end,tail)) ;
    }
  }

    /**
     * Builds mu _x . Sequence(v, All(_x)): v is applied to a node first, then the whole strategy
     * is applied to every child of v's result. A failure in v or in any child makes the traversal
     * fail with VisitFailure. Because the children are taken from the rewritten node, a rewritten
     * Order still has its set traversed, so nested Orders are rewritten too.
     */
    private static  Strategy tom_make_TopDown(Strategy v) {
        return  tom_make_mu(tom_make_MuVar("_x"),tom_cons_list_Sequence(v,tom_cons_list_Sequence(tom_make_All(tom_make_MuVar("_x")),tom_empty_list_Sequence()))) ;
    }

    
    /**
     * LinkedList values compare by equals, that is, element by element.
     */
    private static  boolean tom_equal_term_LinkedList(Object l1 ,Object l2) {return  l1.equals(l2);}
    private static  boolean tom_is_sort_LinkedList(Object t) {return  t instanceof LinkedList ;}   

    private ExtractRankFromSortStrategy() {
    }

    /**
     * Returns the rewritten query; when no Order uses a Rank key, the WITH list gets nothing new
     * and no node is rebuilt.
     */
    public static  MDXQuery extractRankFromSort(MDXQuery query) {
        try {
            // Created fresh on each call and handed to the visitor, which adds one calculated
            // member per rewritten Order in visit order; this loop then reads it.
            LinkedList<CalculatedItem> tempCalcs = new LinkedList<>();
            // The cast holds because the visitor only replaces SetExpression nodes and so never
            // replaces the MDXQuery root.
            MDXQuery newQuery =  ((MDXQuery)(tom_make_TopDown(tom_make_ExtractRank(tempCalcs))).visit(query));
            // append each extracted calculated member to the WITH clause
            for(CalculatedItem calc : tempCalcs){
                // These checks match newQuery as an MDXQuery with a well-formed WITH list before
                // the rebuild.
                if(  tom_is_sort_MDXQuery( newQuery)  ) {
                    if ( tom_is_fun_sym_MDXQuery(    newQuery ) ) {
                        if ( tom_is_fun_sym_CalculatedItemList( tom_get_slot_MDXQuery_with(    newQuery )  )  ) {
                            // Each pass appends one member after the current WITH entries, which
                            // keeps the discovery order. Example: WITH [m1] with rank members r1
                            // and r2 found becomes [m1, r1] and then [m1, r1, r2].
                            newQuery= tom_make_MDXQuery(tom_append_list_CalculatedItemList(tom_get_slot_MDXQuery_with(    newQuery ) ,tom_cons_list_CalculatedItemList(calc,tom_empty_list_CalculatedItemList())),tom_get_slot_MDXQuery_axes(    newQuery ) ,tom_get_slot_MDXQuery_from(    newQuery ) ,tom_get_slot_MDXQuery_slicer(    newQuery ) ,tom_get_slot_MDXQuery_cellProperties(    newQuery ) ) ;
                        }
                    }
                }
            }
            // The four slots other than WITH are the ones the traversal produced.
            return newQuery;
        } catch (VisitFailure vf) {
            // Any traversal failure is rethrown unchecked, so callers need not declare
            // VisitFailure and receive no partial query.
            throw new RuntimeException(vf);
        }
    }

    /**
     * A BasicStrategy whose default strategy is Identity, so any node it does not rewrite is
     * returned unchanged. It holds the list that its rewrites add to.
     */
    private static class ExtractRank extends tom.library.sl.BasicStrategy {
        /**
         * The same list object that extractRankFromSort passed in; it is raw-typed and only ever
         * receives CalculatedItem values here.
         */
        private LinkedList tempCalcs;

        public ExtractRank(LinkedList tempCalcs) {
            super(tom_make_Identity());
            this.tempCalcs = tempCalcs;
        }

        /**
         * Returns the shared list itself, so additions made through it show up in the caller's
         * list.
         */
        public LinkedList gettempCalcs() {
            return tempCalcs;
        }

        /**
         * The strategy has exactly one child, the default strategy, exposed so that the library's
         * traversal machinery can reach and replace it. The array length comes from getChildCount,
         * which is 1.
         */
        public tom.library.sl.Visitable[] getChildren() {
            tom.library.sl.Visitable[] stratChilds = new tom.library.sl.Visitable[getChildCount()];
            stratChilds[0] = super.getChildAt(0);
            return stratChilds;
        }

        public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] children) {
            // Only the first element of children is used, so the array must have at least one
            // element.
            super.setChildAt(0,children[0]);
            return this;
        }

        public int getChildCount() {
            return 1;
        }

        @Override
        public tom.library.sl.Visitable getChildAt(int index) {
            // Any index other than 0 is out of range, matching getChildCount.
            switch(index) {
                case 0: return super.getChildAt(0);
                default: throw new IndexOutOfBoundsException();
            }
        }

        @Override
        public tom.library.sl.Visitable setChildAt(int index,  tom.library.sl.Visitable child) {
            // Replacing child 0 replaces the default strategy that handles unmatched nodes.
            switch(index) {
                case 0: return super.setChildAt(0,child);
                default: throw new IndexOutOfBoundsException();
            }
        }

        /* Replaces a Rank sort key by a reference to a new calculated member holding that rank */
        public SetExpression visit_SetExpression(SetExpression subject, tom.library.sl.Introspector introspector)  throws tom.library.sl.VisitFailure {
            { Object subjectObject = subject;
              /* Traverse through the different match constructs */
              if(tom_is_sort_SetExpression(subjectObject)) {
                { SetExpression typedSubject = (SetExpression) subjectObject;
                  { SetExpression  tom_match1_1= null; if ( tom_is_fun_sym_Order(typedSubject) ) { tom_match1_1= typedSubject;  } if ( tom_is_sort_SetExpression(tom_match1_1) ) {
                    // Only Order nodes can match. Any other set expression skips the rewrite and
                    // reaches the default handling below.
                    if ( tom_is_fun_sym_Order(tom_match1_1) ) {
                      SetExpression  tom_match1_1_set= tom_get_slot_Order_set(tom_match1_1) ;
                       ScalarExpression  tom_expr= tom_get_slot_Order_expr(tom_match1_1) ;
                      OrderFlag  orderFlag= tom_get_slot_Order_orderFlag(tom_match1_1) ;
                      // The rewrite happens only when the sort key itself is a Rank. An Order
                      // sorted by any other expression is left to the default strategy, though its
                      // children are still traversed by TopDown.
                      if ( tom_is_sort_ScalarExpression( tom_expr)  ) {if ( tom_is_fun_sym_Rank(tom_expr) ) {

                        ScalarExpression tom_ranking = tom_expr;
                        // The name is the 32 hex digits of the UUID (its 36-character text minus 4
                        // dashes) in square brackets, 34 characters in all. It depends only on the
                        // rank's toString text.
                        String calcName = "[" + generateUniqueName(tom_ranking.toString()) + "]";
                        // The rank expression moves unchanged into the member's body, so the
                        // member computes the value the Order used to sort by.
                        CalculatedItem calc = tom_make_CalculatedMember(calcName, calcName,
                                tom_ranking,
                                tom_make_VOID_SOLVE_ORDER(), tom_make_VOID_FORMAT_STRING());
                        // Adds one entry per matched Order, even when two matches produce the same
                        // name.
                        this.tempCalcs.add(calc);
                        // The new Order keeps the original set and order flag but sorts by
                        // evaluating the generated member by name. Its new key is not a Rank, so
                        // when TopDown later visits this node's children it does not match again.
                        return tom_make_Order(
                                tom_match1_1_set,
                                tom_make_EvalMember(tom_make_Member(calcName)), orderFlag);
                    }}}}}}
                  }}
                  // Unmatched set expressions go to the default strategy (Identity). It runs
                  // through visit when an environment is set and through visitLight otherwise.
                  // visitLight sends each SetExpression through the matching logic above and
                  // passes every other term straight to the default.
                  return this._visit_SetExpression(subject, introspector);
              } public  SetExpression  _visit_SetExpression( SetExpression  arg, tom.library.sl.Introspector introspector)  throws tom.library.sl.VisitFailure { if(environment!=null) { return ( SetExpression ) any.visit(environment,introspector); } else { return ( SetExpression ) any.visitLight(arg,introspector); }} @Override public  Object visitLight( Object v, tom.library.sl.Introspector introspector)  throws tom.library.sl.VisitFailure { if(tom_is_sort_SetExpression( v)) { return  visit_SetExpression(( SetExpression )v,introspector); } if(environment!=null) { return any.visit(environment,introspector); } else { return any.visitLight( v, introspector); }}}

    /**
     * Factory that extractRankFromSort uses to build the visitor around its list.
     */
    private static tom.library.sl.Strategy tom_make_ExtractRank(LinkedList t0) {
        return new ExtractRank(t0);
    }

    /**
     * UUID.nameUUIDFromBytes makes a name-based, MD5-derived UUID, so the same expression text
     * always yields the same name. Different texts give different names except in the rare case of
     * a hash collision.
     */
    private static String generateUniqueName(String expression) {
        try {
            // The text is hashed through its UTF-8 bytes, so the name does not depend on the
            // platform's default charset.
            UUID name = UUID.nameUUIDFromBytes(expression.getBytes("UTF-8"));
            return name.toString().replace("-", "");
        } catch (UnsupportedEncodingException ex) {
            // Java platforms are required to support UTF-8, so this branch only exists because
            // getBytes(String) declares the checked exception.
            throw new RuntimeException(ex);
        }
    }
}
