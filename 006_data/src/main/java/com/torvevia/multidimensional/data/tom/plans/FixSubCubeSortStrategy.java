/*
 * Adds named sets to the WITH list of an MDX query whose FROM clause is a SubSelect, one set for
 * each member the query sorts by. fixSubCubeSort first walks the whole query top-down with the
 * ExtractSortByMembers strategy. That walk only fills a shared LinkedHashSet and returns every
 * node unchanged. It then drops members already present in the slicer tuple and appends a NamedSet
 * for each remaining member, in the order the walk first met them. The many small static helpers
 * wrap the term constructors, slot getters and list operations of the mdx term types and of the
 * tom strategy library, and both methods call these helpers rather than those classes directly.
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
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.NamedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.ConsCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.EmptyCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.cube.SubSelect;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLeaf;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.EvalTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsWithMember;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptySet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Order;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.SetIIF;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.VisualTotals;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.ConsTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.EmptyTuple;

import java.util.LinkedHashSet;
import java.util.Set;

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
 * Holds only static helpers, one nested strategy class and one public entry point; the private
 * constructor keeps it from being instantiated.
 */
public class FixSubCubeSortStrategy {

  /**
   * Equality and sort checks for the built-in types; the char and int sort checks always return
   * true because the parameter type already fixes the sort.
   */
  private static boolean tom_equal_term_char(char t1, char t2)
    {return  t1 ==  t2 ;}
  private static boolean tom_is_sort_char(char t) {return true;} 
  private static boolean tom_equal_term_String(String t1, String t2) {
    return  t1.equals(t2) ;
  }
  private static boolean tom_is_sort_String(String t) {
    return  t instanceof String ;
  }
  
  private static boolean tom_equal_term_int(int t1, int t2)
    {return  t1 ==  t2 ;}
  private static boolean tom_is_sort_int(int t) {return true;} 
  
  /**
   * Term equality for the mdx sorts compares with ==, so it is true only when both arguments are
   * the same object; the sort checks are plain instanceof tests.
   */
  private static  boolean  tom_equal_term_SetExpression(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_SetExpression(Object t) {return t instanceof SetExpression;} 

  private static  SetExpression  tom_make_DescendantsWithMember( MemberExpression t0) {  return  (SetExpression) DescendantsWithMember.make(t0) ;}

  private static  boolean  tom_equal_term_CalculatedItemList(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_CalculatedItemList(Object t) {return t instanceof CalculatedItemList;} 
  private static  boolean  tom_equal_term_Levels(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_Levels(Object t) {return t instanceof Levels;} 

  private static  boolean  tom_equal_term_DescFlag(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_DescFlag(Object t) {return t instanceof DescFlag;} 
  private static  boolean  tom_equal_term_DimensionPropertyList(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_DimensionPropertyList(Object t) {return t instanceof DimensionPropertyList;} 
  private static  boolean  tom_equal_term_OrderFlag(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_OrderFlag(Object t) {return t instanceof OrderFlag;} 
  private static  boolean  tom_equal_term_CellPropertyList(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_CellPropertyList(Object t) {return t instanceof CellPropertyList;} 
  private static  boolean  tom_equal_term_ScalarExpression(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_ScalarExpression(Object t) {return t instanceof ScalarExpression;} 
  private static  boolean  tom_equal_term_TotalsType(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_TotalsType(Object t) {return t instanceof TotalsType;} 
  private static  boolean  tom_equal_term_Literal(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_Literal(Object t) {return t instanceof Literal;} 
  private static  boolean  tom_equal_term_ScalarType(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_ScalarType(Object t) {return t instanceof ScalarType;} 
  private static  boolean  tom_equal_term_CellProperty(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_CellProperty(Object t) {return t instanceof CellProperty;} 
  private static  boolean  tom_equal_term_Level(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_Level(Object t) {return t instanceof Level;} 
  private static  boolean  tom_equal_term_CountFlag(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_CountFlag(Object t) {return t instanceof CountFlag;} 
  private static  boolean  tom_equal_term_LogicalExpression(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_LogicalExpression(Object t) {return t instanceof LogicalExpression;} 

  private static  boolean  tom_equal_term_DimensionList(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_DimensionList(Object t) {return t instanceof DimensionList;} 
  private static  boolean  tom_equal_term_RecursiveFlag(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_RecursiveFlag(Object t) {return t instanceof RecursiveFlag;} 
  private static  boolean  tom_equal_term_AxisSpecificationList(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_AxisSpecificationList(Object t) {return t instanceof AxisSpecificationList;} 
  private static  boolean  tom_equal_term_TypedFlag(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_TypedFlag(Object t) {return t instanceof TypedFlag;} 
  private static  boolean  tom_equal_term_DimensionProperty(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_DimensionProperty(Object t) {return t instanceof DimensionProperty;} 
  private static  boolean  tom_equal_term_ScalarExpressionList(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_ScalarExpressionList(Object t) {return t instanceof ScalarExpressionList;} 
  private static  boolean  tom_equal_term_CalculatedItem(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_CalculatedItem(Object t) {return t instanceof CalculatedItem;} 
  private static  boolean  tom_equal_term_MDXQuery(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_MDXQuery(Object t) {return t instanceof MDXQuery;} 
  private static  boolean  tom_equal_term_Emptiness(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_Emptiness(Object t) {return t instanceof Emptiness;} 
  private static  boolean  tom_equal_term_AxisSpecification(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_AxisSpecification(Object t) {return t instanceof AxisSpecification;} 
  private static  boolean  tom_equal_term_Dimension(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_Dimension(Object t) {return t instanceof Dimension;} 
  private static  boolean  tom_equal_term_MemberExpression(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_MemberExpression(Object t) {return t instanceof MemberExpression;} 
  private static  boolean  tom_equal_term_AllFlag(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_AllFlag(Object t) {return t instanceof AllFlag;} 
  private static  boolean  tom_equal_term_Hierarchy(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_Hierarchy(Object t) {return t instanceof Hierarchy;} 
  private static  boolean  tom_equal_term_Cube(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_Cube(Object t) {return t instanceof Cube;} 
  private static  boolean  tom_equal_term_SolveOrderExpression(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_SolveOrderExpression(Object t) {return t instanceof SolveOrderExpression;} 
  private static  boolean  tom_equal_term_FormatStringExpression(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_FormatStringExpression(Object t) {return t instanceof FormatStringExpression;} 
  private static  boolean  tom_equal_term_TupleExpression(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_TupleExpression(Object t) {return t instanceof TupleExpression;} 
  private static  boolean  tom_equal_term_HierarchicalOrder(Object t1, Object t2) {return t1 == t2;} private static  boolean  tom_is_sort_HierarchicalOrder(Object t) {return t instanceof HierarchicalOrder;} 
  /**
   * Constructor test for Order; the slot getters below are read only after this test has matched
   * the node.
   */
  private static  boolean  tom_is_fun_sym_Order( SetExpression t) {
    return  t instanceof Order ;
  }

  private static  SetExpression  tom_get_slot_Order_set( SetExpression t) {
    return  t.getset() ;
  }

  private static  ScalarExpression  tom_get_slot_Order_expr( SetExpression t) {
    return  t.getexpr() ;
  }

  private static  OrderFlag  tom_get_slot_Order_orderFlag( SetExpression t) {
    return  t.getorderFlag() ;
  }

  /**
   * Builders that fixSubCubeSort nests to form the body of each new named set: SetIIF(IsLeaf(m),
   * EmptySet, VisualTotals(DescendantsWithMember(m))).
   */
  private static  SetExpression  tom_make_SetIIF( LogicalExpression t0,  SetExpression t1,  SetExpression t2) {  return  (SetExpression) SetIIF.make(t0,t1,t2) ;}

  private static  SetExpression  tom_make_EmptySet() {  return  (SetExpression) EmptySet.make() ;}

  private static  SetExpression  tom_make_VisualTotals( SetExpression t0) {  return  (SetExpression) VisualTotals.make(t0) ;}

  /**
   * EvalTuple match and its tuple slot; the extractor collects members only when an Order's sort
   * expression is such a tuple evaluation.
   */
  private static  boolean  tom_is_fun_sym_EvalTuple( ScalarExpression t) {
    return  t instanceof EvalTuple ;
  }

  private static  TupleExpression  tom_get_slot_EvalTuple_tuple( ScalarExpression t) {
    return  t.gettuple() ;
  }

  private static  LogicalExpression  tom_make_IsLeaf( MemberExpression t0) {  return  (LogicalExpression) IsLeaf.make(t0) ;}

  private static  CalculatedItem  tom_make_NamedSet( String t0,  SetExpression t1) {  return  (CalculatedItem) NamedSet.make(t0,t1) ;}

  /**
   * The MDXQuery sort is matched against the concrete mdxquery.MDXQuery class, which is written
   * fully qualified because its simple name is the same as the imported sort type.
   */
  private static  boolean  tom_is_fun_sym_MDXQuery( MDXQuery t) {
    return  t instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery ;
  }

  /**
   * Rebuilds a query from its five slots in the order with, axes, from, slicer, cell properties;
   * fixSubCubeSort passes the original slots back with only the WITH list replaced.
   */
  private static  MDXQuery  tom_make_MDXQuery( CalculatedItemList t0,  AxisSpecificationList t1,  Cube t2,  TupleExpression t3,  CellPropertyList t4) {  return  (MDXQuery) com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make(t0,t1,t2,t3,t4) ;}

  private static  CalculatedItemList  tom_get_slot_MDXQuery_with( MDXQuery t) {
    return  t.getwith() ;
  }

  private static  AxisSpecificationList  tom_get_slot_MDXQuery_axes( MDXQuery t) {
    return  t.getaxes() ;
  }

  private static  Cube  tom_get_slot_MDXQuery_from( MDXQuery t) {
    return  t.getfrom() ;
  }

  private static  TupleExpression  tom_get_slot_MDXQuery_slicer( MDXQuery t) {
    return  t.getslicer() ;
  }

  private static  CellPropertyList  tom_get_slot_MDXQuery_cellProperties( MDXQuery t) {
    return  t.getcellProperties() ;
  }

  /**
   * SubSelect match; fixSubCubeSort rewrites a query only when its FROM cube passes this test.
   */
  private static  boolean  tom_is_fun_sym_SubSelect( Cube t) {
    return  t instanceof SubSelect ;
  }

  private static  AxisSpecificationList  tom_get_slot_SubSelect_axes( Cube t) {
    return  t.getaxes() ;
  }

  private static  Cube  tom_get_slot_SubSelect_from( Cube t) {
    return  t.getfrom() ;
  }

  private static  TupleExpression  tom_get_slot_SubSelect_slicer( Cube t) {
    return  t.getslicer() ;
  }

  private static  TotalsType  tom_get_slot_SubSelect_totalsType( Cube t) {
    return  t.gettotalsType() ;
  }

  /**
   * A CalculatedItemList is a cons list: ConsCalculatedItemList cells hold a head and a tail, and
   * EmptyCalculatedItemList ends the list.
   */
  private static  boolean  tom_is_fun_sym_CalculatedItemList( CalculatedItemList t) {
    return  (t instanceof ConsCalculatedItemList) || (t instanceof EmptyCalculatedItemList) ;
  }

  private static  CalculatedItemList  tom_empty_list_CalculatedItemList() { return (CalculatedItemList) EmptyCalculatedItemList.make(); }

  private static  CalculatedItemList  tom_cons_list_CalculatedItemList( CalculatedItem e,  CalculatedItemList l) { return (CalculatedItemList) ConsCalculatedItemList.make(e,l); }

  private static  CalculatedItem  tom_get_head_CalculatedItemList_CalculatedItemList( CalculatedItemList l) { return l.getHeadCalculatedItemList(); }

  private static  CalculatedItemList  tom_get_tail_CalculatedItemList_CalculatedItemList( CalculatedItemList l) { return l.getTailCalculatedItemList(); }

  private static  boolean  tom_is_empty_CalculatedItemList_CalculatedItemList( CalculatedItemList l) { return l.isEmptyCalculatedItemList(); }

  /**
   * Appends by copying the cells of l1 onto l2, so the cost grows with the length of l1 while l2
   * is shared rather than copied; e.g. [a,b] + [c] gives Cons(a, Cons(b, [c])), and a one-element
   * l1 is consed directly without a further recursive call.
   */
  private static  CalculatedItemList  tom_append_list_CalculatedItemList( CalculatedItemList l1,  CalculatedItemList l2) { if(l1.isEmptyCalculatedItemList()) {return l2;} else if(l2.isEmptyCalculatedItemList()) {return l1;} else if(l1.getTailCalculatedItemList().isEmptyCalculatedItemList()) {return (CalculatedItemList) ConsCalculatedItemList.make(l1.getHeadCalculatedItemList(),l2);} else {return (CalculatedItemList) ConsCalculatedItemList.make(l1.getHeadCalculatedItemList(),tom_append_list_CalculatedItemList(l1.getTailCalculatedItemList(),l2));} }

  /**
   * Copies the cells from begin up to but not including end and puts tail after them; begin == end
   * yields tail directly, and when end is both the empty list and the tail, the begin list is
   * returned without copying.
   */
  private static  CalculatedItemList  tom_get_slice_CalculatedItemList( CalculatedItemList begin,  CalculatedItemList end, CalculatedItemList tail) {     if(begin== end) {return tail;} if (end == tail && (end.isEmptyCalculatedItemList() || end == tom_empty_list_CalculatedItemList())) { return begin; } return (CalculatedItemList) ConsCalculatedItemList.make(begin.getHeadCalculatedItemList(),tom_get_slice_CalculatedItemList(begin.getTailCalculatedItemList(),end,tail)); }

  /**
   * Tuples are cons lists of MemberExpression ending in EmptyTuple; both the extractor and the
   * slicer filter walk them with the head, tail and empty helpers below.
   */
  private static  boolean  tom_is_fun_sym_Tuple( TupleExpression t) {
    return  (t instanceof ConsTuple) || (t instanceof EmptyTuple) ;
  }

  private static  TupleExpression  tom_empty_list_Tuple() { return (TupleExpression) EmptyTuple.make(); }

  private static  TupleExpression  tom_cons_list_Tuple( MemberExpression e,  TupleExpression l) { return (TupleExpression) ConsTuple.make(e,l); }

  private static  MemberExpression  tom_get_head_Tuple_TupleExpression( TupleExpression l) { return l.getHeadTuple(); }

  private static  TupleExpression  tom_get_tail_Tuple_TupleExpression( TupleExpression l) { return l.getTailTuple(); }

  private static  boolean  tom_is_empty_Tuple_TupleExpression( TupleExpression l) { return l.isEmptyTuple(); }

  /**
   * Same append and slice scheme as for CalculatedItemList, applied to tuples.
   */
  private static  TupleExpression  tom_append_list_Tuple( TupleExpression l1,  TupleExpression l2) { if(l1.isEmptyTuple()) {return l2;} else if(l2.isEmptyTuple()) {return l1;} else if(l1.getTailTuple().isEmptyTuple()) {return (TupleExpression) ConsTuple.make(l1.getHeadTuple(),l2);} else {return (TupleExpression) ConsTuple.make(l1.getHeadTuple(),tom_append_list_Tuple(l1.getTailTuple(),l2));} }

  private static  TupleExpression  tom_get_slice_Tuple( TupleExpression begin,  TupleExpression end, TupleExpression tail) {     if(begin== end) {return tail;} if (end == tail && (end.isEmptyTuple() || end == tom_empty_list_Tuple())) { return begin; } return (TupleExpression) ConsTuple.make(begin.getHeadTuple(),tom_get_slice_Tuple(begin.getTailTuple(),end,tail)); }

  /**
   * Strategies are compared with equals, unlike the mdx sorts above, which are compared by
   * reference.
   */
  private static  boolean  tom_equal_term_Strategy(Object t1, Object t2) {return t1.equals(t2);} private static  boolean  tom_is_sort_Strategy(Object t) {return t instanceof Strategy;} 
  /**
   * Mu binds the MuVar of the same name inside its body, which lets a strategy refer to itself;
   * TopDown is built on it.
   */
  private static  Strategy  tom_make_mu( Strategy var,  Strategy v) {  return  (Strategy) new Mu(var,v) ;}

  private static  Strategy  tom_make_MuVar( String name) {  return  (Strategy) new MuVar(name) ;}

  private static  Strategy  tom_make_Identity() {  return  (Strategy) new Identity() ;}

  private static  Strategy  tom_make_All( Strategy v) {  return  (Strategy) new All(v) ;}

  private static  boolean  tom_is_fun_sym_Sequence( Strategy t) {
    return  t instanceof Sequence ;
  }

  /**
   * A Sequence list has no explicit empty node: null stands for the empty list, and consing onto
   * null returns the head itself, so a one-element list is just that strategy.
   */
  private static  Strategy  tom_empty_list_Sequence() { return (Strategy) null; }

  private static  Strategy  tom_cons_list_Sequence( Strategy head,  Strategy tail) { return ((tail==null)?head:new Sequence(head,tail)); }

  /**
   * Head and tail read children 0 and 1 of a Sequence node, so they assume t is a Sequence.
   */
  private static  Strategy  tom_get_head_Sequence_Strategy( Strategy t) { return (Strategy) t.getChildAt(0); }

  private static  Strategy  tom_get_tail_Sequence_Strategy( Strategy t) { return (Strategy) t.getChildAt(1); }

  private static  boolean  tom_is_empty_Sequence_Strategy( Strategy t) { return (t==null);  }

  // head and tail of a non-Sequence strategy are the strategy itself and the empty list
  private static  Strategy  tom_append_list_Sequence( Strategy l1,  Strategy l2) { if(l1==null)  {return l2;} else if(l2==null) {return l1;} else if(l1 instanceof Sequence) { if(tom_is_empty_Sequence_Strategy(tom_get_tail_Sequence_Strategy(l1))) {return tom_cons_list_Sequence(tom_get_head_Sequence_Strategy(l1),l2);} else {return tom_cons_list_Sequence(tom_get_head_Sequence_Strategy(l1),tom_append_list_Sequence(tom_get_tail_Sequence_Strategy(l1),l2));} } else {return tom_cons_list_Sequence(l1,l2);} }

  /**
   * Slices a Sequence list like the term slices above, but compares with equals and treats a begin
   * that is not a Sequence as a one-element list whose tail is null.
   */
  private static  Strategy  tom_get_slice_Sequence( Strategy begin,  Strategy end, Strategy tail) {     if(begin.equals(end)) {return tail;} if (end.equals(tail) && (end==null || end.equals(tom_empty_list_Sequence()))) { return begin; } return tom_cons_list_Sequence(((begin instanceof Sequence)?tom_get_head_Sequence_Strategy(begin):begin),tom_get_slice_Sequence(((begin instanceof Sequence)?tom_get_tail_Sequence_Strategy(begin):tom_empty_list_Sequence()),end,tail)); }

  /**
   * Builds mu _x.Sequence(v, All(_x)): v is applied at a node first, then the same strategy is
   * applied to each child, so the walk is pre-order over the whole tree, and a failure of v or of
   * any child visit makes the whole visit fail.
   */
  private static  Strategy  tom_make_TopDown( Strategy v) {  return  tom_make_mu(tom_make_MuVar("_x"), tom_cons_list_Sequence(v,tom_cons_list_Sequence(tom_make_All(tom_make_MuVar("_x")),tom_empty_list_Sequence()))) ;}

  /**
   * Set sort helpers compare with equals and test for java.util.Set.
   */
  private static  boolean  tom_equal_term_Set(Object l1, Object l2) {
    return l1.equals(l2);
  }
  
  private static  boolean  tom_is_sort_Set(Object t) {
    return  t instanceof Set ;
  }
  
  private FixSubCubeSortStrategy() {
  }

  // collects the members of the tuples that Order expressions sort by
  private static class ExtractSortByMembers extends BasicStrategy {

    /**
     * Shared with the caller: fixSubCubeSort passes in its LinkedHashSet and reads it after the
     * traversal, so filling this set is the strategy's only output.
     */
    private Set sortByMembers;
  
    /**
     * Identity is passed as the default strategy, so every node, Order nodes included, comes back
     * unchanged and the traversal never rewrites the query.
     */
    public ExtractSortByMembers(Set sortByMembers) {
      super(tom_make_Identity());
      this.sortByMembers= sortByMembers;
    }
  
    public Set getsortByMembers() {
      return sortByMembers;
    }
  
    
  /**
   * The strategy exposes exactly one child, the default strategy that BasicStrategy keeps at index
   * 0; the index-based accessors below throw IndexOutOfBoundsException for any other index.
   */
  public Visitable[] getChildren() {
    Visitable[] stratChilds = new Visitable[getChildCount()];
    stratChilds[0] = super.getChildAt(0); 
    return stratChilds;
  }

  public Visitable setChildren(Visitable[] children) {
    super.setChildAt(0, children[0]); 
    return this;
  }

  public int getChildCount() {
  return 1;
  }

  public Visitable getChildAt(int index) {
   switch (index) {
      case 0: return super.getChildAt(0); 
      default: throw new IndexOutOfBoundsException();
    }
  } 

  public Visitable setChildAt(int index, Visitable child) {
    switch (index) {
      case 0: return super.setChildAt(0, child); 
      default: throw new IndexOutOfBoundsException();
    }
  } 

  
  /**
   * For an Order set expression whose sort expression is an EvalTuple over a Tuple list, adds each
   * member of that tuple to sortByMembers; any other SetExpression goes straight to the default
   * strategy.
   */
  public SetExpression visit_SetExpression(SetExpression tom__arg, Introspector introspector) throws VisitFailure{
    if (tom_is_sort_SetExpression(tom__arg) && tom_is_fun_sym_Order(tom__arg)) {
      ScalarExpression orderExpr = tom_get_slot_Order_expr(tom__arg);
      if (tom_is_fun_sym_EvalTuple(orderExpr) && tom_is_sort_ScalarExpression(orderExpr)) {
        TupleExpression sortTuple = tom_get_slot_EvalTuple_tuple(orderExpr);
        if (tom_is_sort_TupleExpression(sortTuple) && tom_is_fun_sym_Tuple(sortTuple)) {
          TupleExpression end = sortTuple;
          // Walks the cons list with end as a cursor: each non-empty cell contributes its head,
          // then end moves to the tail. For the tuple (A, B) this adds A, then B, then reaches the
          // empty tail and stops; an empty tuple adds nothing and stops after one pass.
          do {
            if (!tom_is_empty_Tuple_TupleExpression(end)) {
              sortByMembers.add(tom_get_head_Tuple_TupleExpression(end));
            }
            // Resetting end to sortTuple is the exit signal, because the while test compares end
            // with sortTuple by reference.
            if (tom_is_empty_Tuple_TupleExpression(end)) {
              end = sortTuple;
            } else {
              end = tom_get_tail_Tuple_TupleExpression(end);
            }
          } while (!tom_equal_term_TupleExpression(end, sortTuple));
        }
      }
    }
    // Whatever was collected, the node is handed to the default strategy, so the Order expression
    // itself is returned as it was.
    return  _visit_SetExpression(tom__arg,introspector);}
    /**
     * Applies the default strategy, visiting through the environment's current position when an
     * environment is set and through the bare argument otherwise.
     */
    public SetExpression _visit_SetExpression(SetExpression arg, Introspector introspector) throws VisitFailure {
        if(environment!=null) {
          return (SetExpression) any.visit(environment,introspector);
        }
        return (SetExpression)any.visitLight(arg,introspector);
      }
    /**
     * Dispatch used during traversal: SetExpression values go through the Order check above, and
     * all other values go directly to the default strategy.
     */
    public  Object visitLight( Object v, Introspector introspector) throws VisitFailure{
    if(tom_is_sort_SetExpression(v)) { return  visit_SetExpression((SetExpression)v,introspector); } else {
    if(environment!=null) {
      return  any.visit(environment,introspector);
    }
    return  any.visitLight(v,introspector);
    }
  }

  }
  
  /**
   * Wraps the extractor as a Strategy so it can be passed to TopDown.
   */
  private static  Strategy  tom_make_ExtractSortByMembers( Set t0) {  return  (Strategy) new ExtractSortByMembers(t0) ;}

  /**
   * Returns the query with one extra named set per distinct sort member that is not in the slicer,
   * or the same query object when it is not an MDXQuery node or its FROM is not a SubSelect.
   * Worked example: an Order by the tuple (A, B), a slicer (B) and an empty WITH give a WITH list
   * holding only [__ORDER_1], built from A.
   */
  public static MDXQuery fixSubCubeSort(MDXQuery query) {
    try{
       // A value that is not built by the MDXQuery constructor is returned as is.
       if (!tom_is_sort_MDXQuery(query) || !tom_is_fun_sym_MDXQuery(query)) {
         return query;
       }
       CalculatedItemList with = tom_get_slot_MDXQuery_with(query);
       AxisSpecificationList axes = tom_get_slot_MDXQuery_axes(query);
       Cube from = tom_get_slot_MDXQuery_from(query);
       // The slicer is kept in tom_slice and used twice: once to filter the sort members, and
       // again unchanged in the rebuilt query.
       TupleExpression tom_slice = tom_get_slot_MDXQuery_slicer(query);
       CellPropertyList cellProperties = tom_get_slot_MDXQuery_cellProperties(query);
       // Only sub-select queries are rewritten; any other FROM returns the original query before
       // any traversal runs.
       if (!tom_is_fun_sym_SubSelect(from)) {
         return query;
       }
    
       // LinkedHashSet keeps the order in which the top-down walk first meets each member, and
       // that order fixes the numbering of the new names. It drops repeats by equals, so a member
       // sorted on in several places yields a single named set.
       final Set<MemberExpression> sortByMembers = new LinkedHashSet<MemberExpression>();
       
       // The visit result is discarded; the traversal runs only to fill sortByMembers, and a
       // VisitFailure from it is turned into a RuntimeException below.
       tom_make_TopDown(tom_make_ExtractSortByMembers(sortByMembers)).visit(query);
       
       // filter out sort by members which are already in the slicer
       if (tom_is_sort_TupleExpression(tom_slice)) {
         TupleExpression slicerTuple = tom_slice;
         if (tom_is_fun_sym_Tuple(slicerTuple)) {
           // Same cursor walk as in the extractor, here removing each slicer member from the set;
           // a slicer that is not a Tuple list removes nothing.
           TupleExpression end = slicerTuple;
           do {
             if (!tom_is_empty_Tuple_TupleExpression(end)) {
               sortByMembers.remove(tom_get_head_Tuple_TupleExpression(end));
             }
             if (tom_is_empty_Tuple_TupleExpression(end)) {
               end = slicerTuple;
             } else {
               end = tom_get_tail_Tuple_TupleExpression(end);
             }
           } while (!tom_equal_term_TupleExpression(end, slicerTuple));
         }
       }
       
       // Starts from the original WITH list, so existing calculated items keep their positions and
       // the new sets come after them.
       CalculatedItemList withList = with;
       
       // The counter is incremented before each name is built, so names start at [__ORDER_1] and
       // follow the set's iteration order; e.g. members A then C give [__ORDER_1] and [__ORDER_2].
       int count = 0;
       
       for (MemberExpression member : sortByMembers) {
         count++;
         
         final String setName = "[__ORDER_" + count + "]";

         // The counter advances even when this check fails, so a name always matches its member's
         // position in the set; a WITH value that is neither a cons list nor an empty list gets no
         // new entries.
         if (tom_is_sort_CalculatedItemList(withList) && tom_is_fun_sym_CalculatedItemList(withList)) {
           // The named set is empty when the member is a leaf; otherwise it is the visual totals
           // of the member's descendants.
           CalculatedItem namedSet =
                   tom_make_NamedSet(setName,
                           tom_make_SetIIF(
                                   tom_make_IsLeaf(member),
                                   tom_make_EmptySet(),
                                   tom_make_VisualTotals(
                                           tom_make_DescendantsWithMember(member)
                                   )
                           )
                   );

           // Appends a one-element list, and each append copies the current WITH list, so adding n
           // sets costs time quadratic in the final list length.
           withList = tom_append_list_CalculatedItemList(withList,  tom_cons_list_CalculatedItemList(namedSet,  tom_empty_list_CalculatedItemList() ) );
         }
       }
       
       // A new query node is built here even when no set was added, reusing the original axes,
       // FROM cube, slicer and cell properties.
       return tom_make_MDXQuery(withList,axes,from,tom_slice
       , cellProperties ); 

    }catch (VisitFailure e) {
      // Wraps the checked VisitFailure so callers of fixSubCubeSort need not declare it.
      throw new RuntimeException(e);
    }
  }
}
