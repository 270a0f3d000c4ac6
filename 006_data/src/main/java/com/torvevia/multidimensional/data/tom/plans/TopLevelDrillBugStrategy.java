/*
 * Rewrites an MDX query tree so that any drill-down whose source set is all members of a level at
 * depth 0 uses that level's members set instead, and leaves every other node as it is. The public
 * entry point wraps a single rewrite rule in a bottom-up traversal built from the tom.library.sl
 * strategy classes and runs it over the whole query. The rule is a nested class whose visit method
 * matches one SetExpression shape and sends everything else to its default strategy, Identity. The
 * many small static helpers give the rule and the traversal builder their type tests, slot getters
 * and node constructors.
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
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DrillDownMember;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Members;

import tom.library.sl.All;
import tom.library.sl.Identity;
import tom.library.sl.Mu;
import tom.library.sl.MuVar;
import tom.library.sl.Sequence;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;

/**
 * Holds only static state and helpers, and its constructor is private, so all use goes through
 * applyTopLevelDrillBugStrategy.
 */
public class TopLevelDrillBugStrategy {
        
    /**
     * Equality and sort helpers for the matcher: char and int compare with ==, String with equals,
     * and every term sort below compares by reference, so two equal-looking nodes count as equal
     * only when they are the same object.
     */
    private static boolean tom_equal_term_char(char t1, char t2) { return t1 == t2; }  private static boolean tom_is_sort_char(char t) { return true; }  private static boolean tom_equal_term_String(String t1, String t2) { return t1.equals(t2); }  private static boolean tom_is_sort_String(String t) { return t instanceof String; } 
    private static boolean tom_equal_term_int(int t1, int t2) { return t1 == t2; }  private static boolean tom_is_sort_int(int t) { return true; }  private static boolean tom_equal_term_SetExpression(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_SetExpression(Object t) { return t instanceof SetExpression; } 
    private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_CalculatedItemList(Object t) { return t instanceof CalculatedItemList; } 
    private static boolean tom_equal_term_Levels(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_Levels(Object t) { return t instanceof Levels; } 
    private static boolean tom_equal_term_DescFlag(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_DescFlag(Object t) { return t instanceof DescFlag; } 
    private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_DimensionPropertyList(Object t) { return t instanceof DimensionPropertyList; } 
    private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_OrderFlag(Object t) { return t instanceof OrderFlag; } 
    private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_CellPropertyList(Object t) { return t instanceof CellPropertyList; } 
    private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_ScalarExpression(Object t) { return t instanceof ScalarExpression; } 
    private static boolean tom_equal_term_TotalsType(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_TotalsType(Object t) { return t instanceof TotalsType; } 
    private static boolean tom_equal_term_Literal(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_Literal(Object t) { return t instanceof Literal; } 
    private static boolean tom_equal_term_ScalarType(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_ScalarType(Object t) { return t instanceof ScalarType; } 
    private static boolean tom_equal_term_CellProperty(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_CellProperty(Object t) { return t instanceof CellProperty; } 
    private static boolean tom_equal_term_Level(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_Level(Object t) { return t instanceof Level; } 
    private static boolean tom_equal_term_CountFlag(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_CountFlag(Object t) { return t instanceof CountFlag; } 
    private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_LogicalExpression(Object t) { return t instanceof LogicalExpression; } 
    private static boolean tom_equal_term_DimensionList(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_DimensionList(Object t) { return t instanceof DimensionList; } 
    private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_RecursiveFlag(Object t) { return t instanceof RecursiveFlag; } 
    private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_AxisSpecificationList(Object t) { return t instanceof AxisSpecificationList; } 
    private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_TypedFlag(Object t) { return t instanceof TypedFlag; } 
    private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_DimensionProperty(Object t) { return t instanceof DimensionProperty; } 
    private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_ScalarExpressionList(Object t) { return t instanceof ScalarExpressionList; } 
    private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_CalculatedItem(Object t) { return t instanceof CalculatedItem; } 
    private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_MDXQuery(Object t) { return t instanceof MDXQuery; } 
    private static boolean tom_equal_term_Emptiness(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_Emptiness(Object t) { return t instanceof Emptiness; } 
    private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_AxisSpecification(Object t) { return t instanceof AxisSpecification; } 
    private static boolean tom_equal_term_Dimension(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_Dimension(Object t) { return t instanceof Dimension; } 
    private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_MemberExpression(Object t) { return t instanceof MemberExpression; } 
    private static boolean tom_equal_term_AllFlag(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_AllFlag(Object t) { return t instanceof AllFlag; } 
    private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_Hierarchy(Object t) { return t instanceof Hierarchy; } 
    private static boolean tom_equal_term_Cube(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_Cube(Object t) { return t instanceof Cube; } 
    private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_SolveOrderExpression(Object t) { return t instanceof SolveOrderExpression; } 
    private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_FormatStringExpression(Object t) { return t instanceof FormatStringExpression; } 
    private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_TupleExpression(Object t) { return t instanceof TupleExpression; } 
    private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) { return t1 == t2; }  private static boolean tom_is_sort_HierarchicalOrder(Object t) { return t instanceof HierarchicalOrder; } 
    /**
     * Constructor test and slot getter for AllMembers; the getter takes a general SetExpression,
     * and the visitor calls it only after tom_is_fun_sym_AllMembers has confirmed the node's
     * class.
     */
    private static  boolean tom_is_fun_sym_AllMembers( SetExpression  t) {  return  t instanceof AllMembers ;}  private static  Level  tom_get_slot_AllMembers_level( SetExpression  t) {  return  t.getlevel() ;} 
    /**
     * DrillDownMember helpers: the test, a builder through DrillDownMember.make, and getters for
     * the source set s1, the target set s2 and the recursive flag, each used only after the
     * constructor test passes.
     */
    private static  boolean tom_is_fun_sym_DrillDownMember( SetExpression  t) {  return  t instanceof DrillDownMember ;}  private static  SetExpression  tom_make_DrillDownMember( SetExpression  t0,  SetExpression  t1,  RecursiveFlag  t2) {  return  DrillDownMember.make( t0, t1, t2) ;}  private static  SetExpression  tom_get_slot_DrillDownMember_s1( SetExpression  t) {  return  t.gets1() ;}  private static  SetExpression  tom_get_slot_DrillDownMember_s2( SetExpression  t) {  return  t.gets2() ;}  private static  RecursiveFlag  tom_get_slot_DrillDownMember_recursive_flag( SetExpression  t) {  return  t.getrecursive_flag() ;} 
    /**
     * Builders for Members and for the concrete Level class, plus getters for a level's name and
     * depth; the rule uses these to rebuild the level it matched and wrap it in Members.
     */
    private static  SetExpression  tom_make_Members( Level  t0) {  return  Members.make( t0) ;}  private static  boolean tom_is_fun_sym_Level( Level  t) {  return  t instanceof com.torvevia.multidimensional.data.tom.mdx.types.level.Level ;}  private static  Level  tom_make_Level( String  t0,  int  t1) {  return  com.torvevia.multidimensional.data.tom.mdx.types.level.Level.make( t0, t1) ;}  private static  String  tom_get_slot_Level_name( Level  t) {  return  t.getname() ;}  private static  int  tom_get_slot_Level_depth( Level  t) {  return  t.getdepth() ;} 
        /**
         * Unlike the term sorts above, strategies compare with equals rather than by reference.
         */
        private static boolean tom_equal_term_Strategy(Object t1, Object t2) { return t1.equals(t2); }  private static boolean tom_is_sort_Strategy(Object t) { return t instanceof Strategy; } 
  /**
   * Builders for the strategy combinators the traversal needs: a Mu fixpoint and its named MuVar,
   * Identity, and All, which applies its argument to every child of the current node.
   */
  private static  Strategy  tom_make_mu( Strategy  variable,  Strategy  body) {  return  ( new Mu(variable, body) ) ;}  private static  Strategy  tom_make_MuVar( String  name) {  return  ( new MuVar(name) ) ;}  private static  Strategy  tom_make_Identity() {  return  ( new Identity() ) ;}  private static  Strategy  tom_make_All( Strategy  v) {  return  ( new All(v) ) ;} 
  /**
   * A Sequence list is nested binary Sequence nodes with null as the empty list; consing onto null
   * returns the element itself, so a one-element sequence is the bare strategy and
   * Sequence(All(_x), s) needs only one node. Append and slice recurse down the second child.
   * BottomUp is built from these as a Mu over _x whose body is that sequence.
   */
  private static  boolean tom_is_fun_sym_Sequence( Strategy  t) {  return  t instanceof Sequence ;}  private static  Strategy  tom_empty_list_Sequence() {  return  null ;}  private static  Strategy  tom_cons_list_Sequence( Strategy  e,  Strategy  l) {  return  ( (l==null)?(e):(new Sequence(e,l)) ) ;}   private static  Strategy  tom_get_head_Sequence_Strategy( Strategy  l) {  return  ( (Strategy)l.getChildAt(0) ) ;}   private static  Strategy  tom_get_tail_Sequence_Strategy( Strategy  l) {  return  ( (Strategy)l.getChildAt(1) ) ;}   private static  boolean tom_is_empty_Sequence_Strategy( Strategy  l) {  return  (l==null) ;}  private static  Strategy  tom_append_list_Sequence( Strategy  l1,  Strategy  l2) {  if( (l1==null) ) {return l2;} else if( (l2==null) ) {return l1;} else if( (( ( (l1 instanceof Sequence) )?( (Strategy)l1.getChildAt(1) ):( tom_empty_list_Sequence() ) )==null) ) {return ( (l2==null)?( ( (l1 instanceof Sequence) )?( (Strategy)l1.getChildAt(0) ):( l1 ) ):( (Strategy) new Sequence( ( (l1 instanceof Sequence) )?( (Strategy)l1.getChildAt(0) ):( l1 ), l2) ) ) ;} else {return ( (tom_append_list_Sequence( ( (l1 instanceof Sequence) )?( (Strategy)l1.getChildAt(1) ):( tom_empty_list_Sequence() ) , l2)==null)?( ( (l1 instanceof Sequence) )?( (Strategy)l1.getChildAt(0) ):( l1 ) ):( (Strategy) new Sequence( ( (l1 instanceof Sequence) )?( (Strategy)l1.getChildAt(0) ):( l1 ), tom_append_list_Sequence( ( (l1 instanceof Sequence) )?( (Strategy)l1.getChildAt(1) ):( tom_empty_list_Sequence() ) , l2)) ) ) ;} 
 }  private static  Strategy  tom_get_slice_Sequence( Strategy  begin,  Strategy  end,  Strategy  tail) {  if( (begin.equals(end)) ) {return tail;} else if( (end.equals(tail) && (end==null ||end.equals( tom_empty_list_Sequence() )) ) ) {return begin;} else {return ( (tom_get_slice_Sequence( ( (begin instanceof Sequence) )?( (Strategy)begin.getChildAt(1) ):( tom_empty_list_Sequence() ) , end, tail)==null)?( ( (begin instanceof Sequence) )?( (Strategy)begin.getChildAt(0) ):( begin ) ):( (Strategy) new Sequence( ( (begin instanceof Sequence) )?( (Strategy)begin.getChildAt(0) ):( begin ), tom_get_slice_Sequence( ( (begin instanceof Sequence) )?( (Strategy)begin.getChildAt(1) ):( tom_empty_list_Sequence() ) , end, tail)) ) ) ;}
 }  private static  Strategy  tom_make_BottomUp( Strategy  s) {  return  tom_make_mu(tom_make_MuVar("_x"),tom_cons_list_Sequence(tom_make_All(tom_make_MuVar("_x")),tom_cons_list_Sequence(s,tom_empty_list_Sequence())))  ;} 
    
        /**
         * Blocks instantiation, since every member is static.
         */
        private TopLevelDrillBugStrategy() {
    } 

    /**
     * Returns the rewritten query; the cast holds because the rewrite rule only ever replaces
     * SetExpression nodes, never the MDXQuery root.
     */
    public static MDXQuery applyTopLevelDrillBugStrategy(MDXQuery query) {
        try {
            // BottomUp first applies itself through All to every child and then applies the rule
            // to the current node, so children are rewritten before their parents. For example, a
            // DrillDownMember nested inside another DrillDownMember is handled first, and the
            // outer one is then matched against its already rewritten children.
            return (MDXQuery) tom_make_BottomUp(tom_make_replaceAllMembersWithMembers()).visit(query);
        } catch (VisitFailure e) {
            // VisitFailure is a checked exception, so it is wrapped in an unchecked
            // RuntimeException and callers need not declare it.
            throw new RuntimeException(e);
        }
    }
    
  /**
   * The rewrite rule as a BasicStrategy whose one child is the default strategy, set to Identity
   * here; any node the rule does not match is handed to that default.
   */
  private static class replaceAllMembersWithMembers extends tom.library.sl.BasicStrategy { 
    public replaceAllMembersWithMembers() { super (tom_make_Identity()); }
    
  /**
   * Returns a fresh one-element array holding the default strategy; getChildCount must stay 1 to
   * match it.
   */
  public tom.library.sl.Visitable[] getChildren(){
  tom.library.sl.Visitable[] stratChilds = new tom.library.sl.Visitable[getChildCount()];
    stratChilds[0] = super.getChildAt(0);
  return stratChilds;
  }

  /**
   * Replaces the default strategy with children[0] in place and returns this instead of a copy, so
   * any extra array elements are ignored.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] children){
    super.setChildAt(0, children[0]);
  return this;
  }

  public int getChildCount(){
  return 1;
  }

  /**
   * Index 0 is the only valid child; any other index throws IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable getChildAt(int index){
    switch(index){
      case 0: return super.getChildAt(0);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Like setChildren, this changes this object; only index 0 is accepted.
   */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable child){
    switch(index){
      case 0: return super.setChildAt(0,child);
      default: throw new IndexOutOfBoundsException();
  }
  }
    // DrillDownMember over AllMembers of a depth-0 level becomes DrillDownMember over Members of that level
    public SetExpression visit_SetExpression(SetExpression  arg, tom.library.sl.Introspector introspector) throws tom.library.sl.VisitFailure {
{
// The sort test is only an instanceof check, so it passes for any non-null SetExpression; a null
// argument skips the match and goes to the fallback.
if ( (tom_is_sort_SetExpression(arg)) ) {
 SetExpression  drill =  arg ;
 // Each nested test narrows the shape in turn: the node must be a DrillDownMember, its s1 must be
 // AllMembers, and that set's level must be the concrete Level class. If any test fails, control
 // drops to the fallback after the block.
 if ( (tom_is_fun_sym_DrillDownMember(drill)) ) {
 SetExpression  drillSource = ( tom_get_slot_DrillDownMember_s1(drill) );
 if ( (tom_is_fun_sym_AllMembers(drillSource)) ) {
 Level  level = ( tom_get_slot_AllMembers_level(drillSource) );
 if ( (tom_is_fun_sym_Level(level)) ) {
 String  levelName = ( tom_get_slot_Level_name(level) );
 int  depth = ( tom_get_slot_Level_depth(level) );
 // Only depth 0 matches. For example, DrillDownMember(AllMembers(Level("Year", 0)), t, f) is
 // rewritten, while the same node with depth 1 falls through unchanged.
 if ( tom_equal_term_int(0, depth) ) {
 // The target set and the recursive flag are read only after the match succeeds, and both are
 // carried over unchanged.
 SetExpression  drillTarget = ( tom_get_slot_DrillDownMember_s2(drill) );
 RecursiveFlag  recursiveFlag = ( tom_get_slot_DrillDownMember_recursive_flag(drill) );
// Builds a new Level from the matched name and depth instead of reusing the old object, then
// returns directly. Because the traversal is bottom-up, the new Members child is not visited again
// by this pass.
return tom_make_DrillDownMember( tom_make_Members( tom_make_Level( levelName, depth) )  , drillTarget, recursiveFlag) ;}}}}}
// Reached for every SetExpression that is not this exact shape, so the default strategy decides
// the result; with Identity that is the node unchanged.
return _visit_SetExpression(arg,introspector);
}
}
    /**
     * Delegates to the default strategy. When an environment is set, the default visits at the
     * environment's current position; otherwise it is applied directly to the argument.
     */
    public SetExpression _visit_SetExpression(SetExpression  arg, tom.library.sl.Introspector introspector) throws tom.library.sl.VisitFailure {
{
// The environment is chosen first so that position tracking is kept when the strategy runs inside
// a traversal that supplies one.
if(environment!=null) return ( (SetExpression) any.visit(  environment  , introspector) );
else return ( (SetExpression) any.visitLight(  arg  , introspector) );
}
}

    /**
     * Type dispatch: only SetExpression values reach the matching logic. Every other value,
     * including the MDXQuery root and Level nodes, goes straight to the default strategy, through
     * the environment when one is set.
     */
    public Object visitLight(Object v, tom.library.sl.Introspector introspector) throws tom.library.sl.VisitFailure {
    if (tom_is_sort_SetExpression(v)) {
      return visit_SetExpression((SetExpression)v,introspector);
    } else {if(environment!=null) return any.visit(environment,introspector); else return any.visitLight(v,introspector);}
  }
  }
    /**
     * Each call builds a new rule instance with its own Identity default, so the mutable child set
     * through setChildAt is never shared between traversals.
     */
    private static  Strategy  tom_make_replaceAllMembersWithMembers() {  return  ( new replaceAllMembersWithMembers() ) ;} 
}
