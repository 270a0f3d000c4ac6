/*
 * Builds MDX expression trees that splice extra members into an axis set at computed positions.
 * buildCalcPositionExpression gives one member a 1-based position in the base set, or 0.
 * buildOrderedPosSet sorts a set of tuples by the value of each tuple's first member. buildAxisSet
 * reads each tuple as a position followed by a member to insert, cuts the base set at those
 * positions and unions the pieces with the inserted members. The public builders only assemble
 * nodes through private factory wrappers, and the other helpers test node kinds, compare nodes and
 * walk or join the cons-style set and tuple lists.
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
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.EXCLUDEEMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.dimension.MemberDimension;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.Contains;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.EQ;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.NEQ;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.DimensionCurrentMember;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.TupleItem;
import com.torvevia.multidimensional.data.tom.mdx.types.orderflag.BASC;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Count;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.EvalMember;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MDXLiteral;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MINUS;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Rank;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.ScalarIIF;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.VOID_SCALAR;
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.NUMERIC_TYPE;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.ConsEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsWithMember;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptyEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptySet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Filter;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Intersect;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Order;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.SetIIF;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Subset;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Tail;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Union;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.ConsTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.EmptyTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.Item;

/**
 * Every member is static and there are no fields, so calls share no state and need no set-up or
 * call order.
 */
public class CalculatedPositioningModelBuilder {
  
  /**
   * char and int compare by value, and their sort checks below always return true because a
   * primitive argument can only hold that type.
   */
  private static boolean tom_equal_term_char(char t1,char t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_char(char t){ 
    return  true ; 
  } 
  /**
   * Compares by content with equals, so t1 must not be null; the String sort check below returns
   * false for null because instanceof rejects null.
   */
  private static boolean tom_equal_term_String(String t1,String t2){ 
    return t1.equals(t2); 
  }
  private static boolean tom_is_sort_String(String t){ 
    return t instanceof String ; 
  } 
  private static boolean tom_equal_term_int(int t1,int t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_int(int t){ 
    return  true ; 
  } 
  /**
   * From here down, equality for every expression sort compares references, not structure, so two
   * trees built separately with the same shape count as different; each paired sort check is an
   * instanceof test that is false for null.
   */
  private static boolean tom_equal_term_SetExpression(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_SetExpression(Object t){ 
    return t instanceof SetExpression; 
  } 
  private static boolean tom_equal_term_CalculatedItemList(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_CalculatedItemList(Object t){ 
    return t instanceof CalculatedItemList; 
  } 
  private static boolean tom_equal_term_Levels(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_Levels(Object t){ 
    return t instanceof Levels; 
  } 
  private static boolean tom_equal_term_DescFlag(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_DescFlag(Object t){ 
    return t instanceof DescFlag; 
  } 
  private static boolean tom_equal_term_DimensionPropertyList(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_DimensionPropertyList(Object t){ 
    return t instanceof DimensionPropertyList; 
  } 
  private static boolean tom_equal_term_OrderFlag(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_OrderFlag(Object t){ 
    return t instanceof OrderFlag; 
  } 
  private static boolean tom_equal_term_CellPropertyList(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_CellPropertyList(Object t){ 
    return t instanceof CellPropertyList; 
  } 
  private static boolean tom_equal_term_ScalarExpression(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_ScalarExpression(Object t){ 
    return t instanceof ScalarExpression; 
  } 
  private static boolean tom_equal_term_TotalsType(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_TotalsType(Object t){ 
    return t instanceof TotalsType; 
  } 
  private static boolean tom_equal_term_Literal(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_Literal(Object t){ 
    return t instanceof Literal; 
  } 
  private static boolean tom_equal_term_ScalarType(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_ScalarType(Object t){ 
    return t instanceof ScalarType; 
  } 
  private static boolean tom_equal_term_CellProperty(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_CellProperty(Object t){ 
    return t instanceof CellProperty; 
  } 
  private static boolean tom_equal_term_Level(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_Level(Object t){ 
    return t instanceof Level; 
  } 
  private static boolean tom_equal_term_CountFlag(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_CountFlag(Object t){ 
    return t instanceof CountFlag; 
  } 
  private static boolean tom_equal_term_LogicalExpression(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_LogicalExpression(Object t){ 
    return t instanceof LogicalExpression; 
  } 
  private static boolean tom_equal_term_DimensionList(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_DimensionList(Object t){ 
    return t instanceof DimensionList; 
  } 
  private static boolean tom_equal_term_RecursiveFlag(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_RecursiveFlag(Object t){ 
    return t instanceof RecursiveFlag; 
  } 
  private static boolean tom_equal_term_AxisSpecificationList(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_AxisSpecificationList(Object t){ 
    return t instanceof AxisSpecificationList; 
  } 
  private static boolean tom_equal_term_TypedFlag(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_TypedFlag(Object t){ 
    return t instanceof TypedFlag; 
  } 
  private static boolean tom_equal_term_DimensionProperty(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_DimensionProperty(Object t){ 
    return t instanceof DimensionProperty; 
  } 
  private static boolean tom_equal_term_ScalarExpressionList(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_ScalarExpressionList(Object t){ 
    return t instanceof ScalarExpressionList; 
  } 
  private static boolean tom_equal_term_CalculatedItem(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_CalculatedItem(Object t){ 
    return t instanceof CalculatedItem; 
  } 
  private static boolean tom_equal_term_MDXQuery(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_MDXQuery(Object t){ 
    return t instanceof MDXQuery; 
  } 
  private static boolean tom_equal_term_Emptiness(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_Emptiness(Object t){ 
    return t instanceof Emptiness; 
  } 
  private static boolean tom_equal_term_AxisSpecification(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_AxisSpecification(Object t){ 
    return t instanceof AxisSpecification; 
  } 
  private static boolean tom_equal_term_Dimension(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_Dimension(Object t){ 
    return t instanceof Dimension; 
  } 
  private static boolean tom_equal_term_MemberExpression(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_MemberExpression(Object t){ 
    return t instanceof MemberExpression; 
  } 
  private static boolean tom_equal_term_AllFlag(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_AllFlag(Object t){ 
    return t instanceof AllFlag; 
  } 
  private static boolean tom_equal_term_Hierarchy(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_Hierarchy(Object t){ 
    return t instanceof Hierarchy; 
  } 
  private static boolean tom_equal_term_Cube(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_Cube(Object t){ 
    return t instanceof Cube; 
  } 
  private static boolean tom_equal_term_SolveOrderExpression(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_SolveOrderExpression(Object t){ 
    return t instanceof SolveOrderExpression; 
  } 
  private static boolean tom_equal_term_FormatStringExpression(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_FormatStringExpression(Object t){ 
    return t instanceof FormatStringExpression; 
  } 
  private static boolean tom_equal_term_TupleExpression(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_TupleExpression(Object t){ 
    return t instanceof TupleExpression; 
  } 
  private static boolean tom_equal_term_HierarchicalOrder(Object t1,Object t2){ 
    return t1==t2; 
  }
  private static boolean tom_is_sort_HierarchicalOrder(Object t){ 
    return t instanceof HierarchicalOrder; 
  } 
  /**
   * From here down, each make wrapper passes its arguments unchanged, in the same order, to the
   * static make factory of one node class, so the builders below read as nested constructor calls.
   */
  private static SetExpression tom_make_DescendantsWithMember(MemberExpression t_1) {
    return DescendantsWithMember.make(t_1);

  }
  private static SetExpression tom_make_Filter(SetExpression t_1,LogicalExpression t_2) {
    return Filter.make(t_1,t_2);

  }
  private static SetExpression tom_make_Intersect(SetExpression t_1,SetExpression t_2) {
    return Intersect.make(t_1,t_2);

  }
  private static SetExpression tom_make_Order(SetExpression t_1,ScalarExpression t_2,OrderFlag t_3) {
    return Order.make(t_1,t_2,t_3);

  }
  private static SetExpression tom_make_SetIIF(LogicalExpression t_1,SetExpression t_2,SetExpression t_3) {
    return SetIIF.make(t_1,t_2,t_3);

  }
  private static SetExpression tom_make_Subset(SetExpression t_1,ScalarExpression t_2,ScalarExpression t_3) {
    return Subset.make(t_1,t_2,t_3);

  }
  private static SetExpression tom_make_Tail(SetExpression t_1,int t_2) {
    return Tail.make(t_1,t_2);

  }
  private static SetExpression tom_make_Union(SetExpression t_1,SetExpression t_2) {
    return Union.make(t_1,t_2);

  }
  private static SetExpression tom_make_EmptySet() {
    return EmptySet.make();

  }
  private static OrderFlag tom_make_BASC() {
    return BASC.make();

  }
  private static ScalarExpression tom_make_EvalMember(MemberExpression t_1) {
    return EvalMember.make(t_1);

  }
  private static ScalarExpression tom_make_MDXLiteral(Literal t_1) {
    return MDXLiteral.make(t_1);

  }
  private static ScalarExpression tom_make_MINUS(ScalarExpression t_1,ScalarExpression t_2) {
    return MINUS.make(t_1,t_2);

  }
  private static ScalarExpression tom_make_Count(SetExpression t_1,CountFlag t_2) {
    return Count.make(t_1,t_2);

  }
  private static ScalarExpression tom_make_Rank(TupleExpression t_1,SetExpression t_2) {
    return Rank.make(t_1,t_2);

  }
  private static ScalarExpression tom_make_ScalarIIF(LogicalExpression t_1,ScalarExpression t_2,ScalarExpression t_3) {
    return ScalarIIF.make(t_1,t_2,t_3);

  }
  private static ScalarExpression tom_make_VOID_SCALAR() {
    return VOID_SCALAR.make();

  }
  private static Literal tom_make_Literal(ScalarType t_1,String t_2) {
    return com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal.make(t_1, t_2);

  }
  private static ScalarType tom_make_NUMERIC_TYPE() {
    return NUMERIC_TYPE.make();

  }
  private static CountFlag tom_make_EXCLUDEEMPTY() {
    return EXCLUDEEMPTY.make();

  }
  private static LogicalExpression tom_make_EQ(ScalarExpression t_1,ScalarExpression t_2) {
    return EQ.make(t_1,t_2);

  }
  private static LogicalExpression tom_make_NEQ(ScalarExpression t_1,ScalarExpression t_2) {
    return NEQ.make(t_1,t_2);

  }
  private static LogicalExpression tom_make_Contains(SetExpression t_1,MemberExpression t_2) {
    return Contains.make(t_1,t_2);

  }
  private static Dimension tom_make_MemberDimension(MemberExpression t_1) {
    return MemberDimension.make(t_1);

  }
  private static MemberExpression tom_make_DimensionCurrentMember(Dimension t_1) {
    return DimensionCurrentMember.make(t_1);

  }
  private static MemberExpression tom_make_TupleItem(TupleExpression t_1,int t_2) {
    return TupleItem.make(t_1,t_2);

  }
  private static TupleExpression tom_make_Item(SetExpression t_1,int t_2) {
    return Item.make(t_1,t_2);

  }
  /**
   * An enumerated set is a cons list of tuples: ConsEnumeratedSet holds a head tuple and a tail
   * set, and EmptyEnumeratedSet ends the list; this test is true for either node and false for any
   * other set expression.
   */
  private static boolean tom_is_fun_sym_EnumeratedSet(SetExpression t) {
    return ( t instanceof ConsEnumeratedSet ||t instanceof EmptyEnumeratedSet );

  }
  /**
   * buildAxisSet pairs these with the tuple list builders to wrap a single member as a set of one
   * one-member tuple.
   */
  private static SetExpression tom_empty_list_EnumeratedSet() { return  EmptyEnumeratedSet.make() ;}
  private static SetExpression tom_cons_list_EnumeratedSet(TupleExpression e, SetExpression l) { return  ConsEnumeratedSet.make(e,l) ;}
  private static TupleExpression  tom_get_head_EnumeratedSet_SetExpression(SetExpression l) {
    return l.getHeadEnumeratedSet();

  }

  private static SetExpression  tom_get_tail_EnumeratedSet_SetExpression(SetExpression l) {
    return l.getTailEnumeratedSet();

  }

  private static boolean tom_is_empty_EnumeratedSet_SetExpression(SetExpression l) {
    return l.isEmptyEnumeratedSet() ;
  }
  /**
   * Concatenates by copying l1's nodes and reusing l2 itself as the final tail; if either side is
   * empty the other list is returned with no copying. Recursion depth equals l1's length. Example:
   * [a,b] + [c] becomes Cons(a, append([b],[c])), and because [b] has an empty tail that inner
   * call is Cons(b,[c]), giving [a,b,c].
   */
  private static SetExpression tom_append_list_EnumeratedSet(SetExpression l1, SetExpression  l2) {
    if(l1.isEmptyEnumeratedSet() ) {
      return l2;
    } else if(l2.isEmptyEnumeratedSet() ) {
      return l1;
    } else if(l1.getTailEnumeratedSet().isEmptyEnumeratedSet() ) {
      // l1 has one element here, so its head is attached straight onto l2 and the recursion stops.
      return ConsEnumeratedSet.make(l1.getHeadEnumeratedSet(),l2);
    } else {
      return ConsEnumeratedSet.make(l1.getHeadEnumeratedSet(),tom_append_list_EnumeratedSet(l1.getTailEnumeratedSet(),l2));
    }
  }
  /**
   * Copies the nodes from begin up to, but not including, end, then attaches tail. end must be
   * reachable by following tails from begin, because each step compares nodes by reference.
   * Example: begin=[a,b,c], end the [c] node of that same list, and tail=[x] gives [a,b,x]. When
   * end is the empty end of the list and tail is that same node, begin is returned without
   * copying.
   */
  private static SetExpression tom_get_slice_EnumeratedSet(SetExpression  begin, SetExpression end, SetExpression tail) {
    if( begin==end ) { return  tail; }
    else if ( end==tail && (end.isEmptyEnumeratedSet() ||  end==tom_empty_list_EnumeratedSet() )) {return  begin; }
    else { return ConsEnumeratedSet.make(begin.getHeadEnumeratedSet(),tom_get_slice_EnumeratedSet(begin.getTailEnumeratedSet(),end,tail)); }
  }
  /**
   * Tuples use the same cons-list scheme with member heads: ConsTuple holds a member and the rest,
   * and EmptyTuple ends the list. The helpers below follow the enumerated-set ones case for case.
   */
  private static boolean tom_is_fun_sym_Tuple(TupleExpression t) {
    return ( t instanceof ConsTuple ||t instanceof EmptyTuple );

  }
  private static TupleExpression tom_empty_list_Tuple() { return  EmptyTuple.make() ;}
  private static TupleExpression tom_cons_list_Tuple(MemberExpression e, TupleExpression l) { return  ConsTuple.make(e,l) ;}
  private static MemberExpression  tom_get_head_Tuple_TupleExpression(TupleExpression l) {
    return l.getHeadTuple();

  }

  private static TupleExpression  tom_get_tail_Tuple_TupleExpression(TupleExpression l) {
    return l.getTailTuple();

  }

  private static boolean tom_is_empty_Tuple_TupleExpression(TupleExpression l) {
    return l.isEmptyTuple() ;
  }
  private static TupleExpression tom_append_list_Tuple(TupleExpression l1, TupleExpression  l2) {
    if(l1.isEmptyTuple() ) {
      return l2;
    } else if(l2.isEmptyTuple() ) {
      return l1;
    } else if(l1.getTailTuple().isEmptyTuple() ) {
      return ConsTuple.make(l1.getHeadTuple(),l2);
    } else {
      return ConsTuple.make(l1.getHeadTuple(),tom_append_list_Tuple(l1.getTailTuple(),l2));
    }
  }
  private static TupleExpression tom_get_slice_Tuple(TupleExpression  begin, TupleExpression end, TupleExpression tail) {
    if( begin==end ) { return  tail; }
    else if ( end==tail && (end.isEmptyTuple() ||  end==tom_empty_list_Tuple() )) {return  begin; }
    else { return ConsTuple.make(begin.getHeadTuple(),tom_get_slice_Tuple(begin.getTailTuple(),end,tail)); }
  }
  
  /**
   * build the MDX position calculation expression for the given base set
   * and the memberExpr
   * @param baseListSet - The post-sort & heirarchize set.
   * @param memExpr - the dimension member to be positioned
   * @return the MDX expression that implements the position calculation
   */
  public static ScalarExpression buildCalcPositionExpression(SetExpression baseListSet, MemberExpression memExpr) {
    {{
     // If the member is in the base set, the result is the Rank, a 1-based position in MDX, of the
     // last tuple left after intersecting the member's descendants set with the base set. That is
     // the position of the last base entry under the member, so an insertion placed there falls
     // after its whole subtree. Otherwise the literal 0 means no position. Example: base {A, A1,
     // A2, B} with A1 and A2 under A and memExpr A; the intersection ends with A2, Tail 1 keeps
     // A2, and Rank gives 3.
     return tom_make_ScalarIIF(tom_make_Contains(baseListSet,memExpr),tom_make_Rank(tom_make_Item(tom_make_Tail(tom_make_Intersect(tom_make_DescendantsWithMember(memExpr),baseListSet),1),0),baseListSet),tom_make_MDXLiteral(tom_make_Literal(tom_make_NUMERIC_TYPE(), "0")));
    }}

  }
  
  /**
   * build the ordered list of positioning set
   * @param posSet - the positioning set
   * @return a MDX set expression, ordered ascending by the value of the first member of the first tuple's dimension.
   */
  public static SetExpression buildOrderedPosSet(SetExpression posSet) {
    {{
     // The sort key is the value at the current member of the dimension that owns the first member
     // of the set's first tuple. In MDX, Order rebinds that current member for each tuple, so each
     // tuple is keyed by its own first member, and BASC sorts ascending without keeping the
     // hierarchy. buildAxisSet needs rising positions because it takes each slice length as the
     // difference of two consecutive positions.
     return tom_make_Order(posSet,tom_make_EvalMember(tom_make_DimensionCurrentMember(tom_make_MemberDimension(tom_make_TupleItem(tom_make_Item(posSet,0),0)))),tom_make_BASC());
    }}

  }

  /**
   * build axis query
   * @param baseListSet - the baseListSet
   * @param orderedSet - the ordered position Set
   * @param count - the number of positioned items; 0 returns the base set unchanged
   * @return the new axis query
   */
  public static SetExpression buildAxisSet(SetExpression baseListSet, SetExpression orderedSet, int count) {
    if (count == 0)
      {{
       return baseListSet;
      }}
    else
    {
      // Collects a left-nested union with one slot per positioned tuple, followed by the rest of
      // the base set. In tuple i of orderedSet, item 0 holds the insertion point p, meaning the
      // new member goes after the p-th base element, and item 1 holds the member to insert.
      SetExpression unionSets = null;
      // count is expected to equal the number of tuples in orderedSet, since Item(orderedSet, i)
      // is read for every i below count.
      for (int i = 0; i < count; i++)
      {
        if (i == 0)
        {{
         // First slot: a position of 0 adds nothing. Otherwise it takes the first p0 base
         // elements, because Subset takes a 0-based start and a count, and then appends the first
         // tuple's member. Example: base {m0,m1,m2,m3,m4}, p0 = 2 and member X give {m0, m1, X}.
         unionSets = tom_make_SetIIF(tom_make_EQ(tom_make_EvalMember(tom_make_TupleItem(tom_make_Item(orderedSet,0),0)),tom_make_MDXLiteral(tom_make_Literal(tom_make_NUMERIC_TYPE(), "0"))),tom_make_EmptySet(),tom_make_Union(tom_make_Subset(baseListSet,tom_make_MDXLiteral(tom_make_Literal(tom_make_NUMERIC_TYPE(), "0")),tom_make_EvalMember(tom_make_TupleItem(tom_make_Item(orderedSet,0),0))),tom_cons_list_EnumeratedSet(tom_cons_list_Tuple(tom_make_TupleItem(tom_make_Item(orderedSet,0),1),tom_empty_list_Tuple()),tom_empty_list_EnumeratedSet())));
        }}
        else
        {{
         // Each later slot takes the base elements from index p(i-1) with length p(i) - p(i-1),
         // then appends tuple i's member; a position of 0 adds nothing. Continuing the example
         // with p1 = 4 and member Y: Subset(base, 2, 2) is {m2, m3}, so the slot is {m2, m3, Y}.
         // If p0 was 0, this slice starts at index 0 and so still covers the head of the base set.
         unionSets = tom_make_Union(unionSets,tom_make_SetIIF(tom_make_EQ(tom_make_EvalMember(tom_make_TupleItem(tom_make_Item(orderedSet,i),0)),tom_make_MDXLiteral(tom_make_Literal(tom_make_NUMERIC_TYPE(), "0"))),tom_make_EmptySet(),tom_make_Union(tom_make_Subset(baseListSet,tom_make_EvalMember(tom_make_TupleItem(tom_make_Item(orderedSet,i-1),0)),tom_make_MINUS(tom_make_EvalMember(tom_make_TupleItem(tom_make_Item(orderedSet,i),0)),tom_make_EvalMember(tom_make_TupleItem(tom_make_Item(orderedSet,i-1),0)))),tom_cons_list_EnumeratedSet(tom_cons_list_Tuple(tom_make_TupleItem(tom_make_Item(orderedSet,i),1),tom_empty_list_Tuple()),tom_empty_list_EnumeratedSet()))));
        }}

        if (i == count - 1)
        {{
         // After the last slot, the base set from the last position onward is appended.
         // VOID_SCALAR leaves out Subset's count, which in MDX runs to the end of the set, and the
         // last position is read through Tail(orderedSet, 1) rather than the loop index. In the
         // example Subset(base, 4) gives {m4}, so the axis becomes {m0, m1, X, m2, m3, Y, m4}.
         unionSets = tom_make_Union(unionSets,tom_make_Subset(baseListSet,tom_make_EvalMember(tom_make_TupleItem(tom_make_Item(tom_make_Tail(orderedSet,1),0),0)),tom_make_VOID_SCALAR()));
        }}

      }
      // The MDX engine evaluates this guard. Filter keeps the tuples whose first member's value is
      // not 0, and Count with EXCLUDEEMPTY counts the non-empty ones among them. When that count
      // is 0 the base set is returned unchanged; otherwise the spliced union is used.
      return tom_make_SetIIF(tom_make_EQ(tom_make_Count(tom_make_Filter(orderedSet,tom_make_NEQ(tom_make_EvalMember(tom_make_DimensionCurrentMember(tom_make_MemberDimension(tom_make_TupleItem(tom_make_Item(orderedSet,0),0)))),tom_make_MDXLiteral(tom_make_Literal(tom_make_NUMERIC_TYPE(), "0")))),tom_make_EXCLUDEEMPTY()),tom_make_MDXLiteral(tom_make_Literal(tom_make_NUMERIC_TYPE(), "0"))),baseListSet,unionSets);
    }
  }

}
