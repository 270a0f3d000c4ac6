/*
 * Removes every AddCalculatedMembers and StripCalculatedMembers wrapper from an MDX query tree or
 * a set expression, putting the wrapped set in its place. Each public
 * removeCalculatedMemberMethods entry point builds a bottom-up traversal from tom.library.sl
 * combinators: a recursive Mu whose body is a Sequence of All over the recursion variable,
 * followed by the RemoveCalculatedMemberMethods rewrite. Children are therefore rewritten before
 * their parent. The rewrite swaps a matching SetExpression node for its set slot and hands every
 * other node to its Identity default, which leaves it unchanged. The private equality, sort-test
 * and list helpers support the pattern tests and the strategy construction.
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
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AddCalculatedMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.StripCalculatedMembers;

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
 * Holds only static helpers and a nested strategy class, with no instance state, so both entry
 * points can be called from any thread without shared setup.
 */
public class RemoveCalculatedMemberMethodsStrategy {

  /**
  * Equality functions
  */
  private static boolean tom_equal_term_char(char t1, char t2) {
    // Primitive sorts compare by value, and their sort test is always true because any char,
    // String or int passed in already has that type.
    return t1 == t2;
  }
  private static boolean tom_is_sort_char(char t) {
    return true;
  }

  private static boolean tom_equal_term_String(String t1, String t2) {
    // Strings compare by content, not by reference, unlike the algebraic sorts below.
    return t1.equals(t2);
  }
  private static boolean tom_is_sort_String(String t) {
    return (t instanceof String);
  }

  private static boolean tom_equal_term_int(int t1, int t2) {
    return t1 == t2;
  }
  private static boolean tom_is_sort_int(int t) {
    return true;
  }


  /**
  * sort: SetExpression
  */

  private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {
    // Algebraic terms such as SetExpression compare by reference identity, so two structurally
    // equal but separate nodes are not equal under this test.
    return (t1 == t2);
  }

  private static boolean tom_is_sort_SetExpression(Object t) {
    return t instanceof SetExpression;
  }
  /**
  * sort: CalculatedItemList
  */

  private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_CalculatedItemList(Object t) {
    return t instanceof CalculatedItemList;
  }
  /**
  * sort: Levels
  */

  private static boolean tom_equal_term_Levels(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_Levels(Object t) {
    return t instanceof Levels;
  }
  /**
  * sort: DescFlag
  */

  private static boolean tom_equal_term_DescFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_DescFlag(Object t) {
    return t instanceof DescFlag;
  }
  /**
  * sort: DimensionPropertyList
  */

  private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_DimensionPropertyList(Object t) {
    return t instanceof DimensionPropertyList;
  }
  /**
  * sort: OrderFlag
  */

  private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_OrderFlag(Object t) {
    return t instanceof OrderFlag;
  }
  /**
  * sort: CellPropertyList
  */

  private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_CellPropertyList(Object t) {
    return t instanceof CellPropertyList;
  }
  /**
  * sort: ScalarExpression
  */

  private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_ScalarExpression(Object t) {
    return t instanceof ScalarExpression;
  }
  /**
  * sort: TotalsType
  */

  private static boolean tom_equal_term_TotalsType(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_TotalsType(Object t) {
    return t instanceof TotalsType;
  }
  /**
  * sort: Literal
  */

  private static boolean tom_equal_term_Literal(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_Literal(Object t) {
    return t instanceof Literal;
  }
  /**
  * sort: ScalarType
  */

  private static boolean tom_equal_term_ScalarType(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_ScalarType(Object t) {
    return t instanceof ScalarType;
  }
  /**
  * sort: CellProperty
  */

  private static boolean tom_equal_term_CellProperty(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_CellProperty(Object t) {
    return t instanceof CellProperty;
  }
  /**
  * sort: Level
  */

  private static boolean tom_equal_term_Level(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_Level(Object t) {
    return t instanceof Level;
  }
  /**
  * sort: CountFlag
  */

  private static boolean tom_equal_term_CountFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_CountFlag(Object t) {
    return t instanceof CountFlag;
  }
  /**
  * sort: LogicalExpression
  */

  private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_LogicalExpression(Object t) {
    return t instanceof LogicalExpression;
  }
  /**
  * sort: DimensionList
  */

  private static boolean tom_equal_term_DimensionList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_DimensionList(Object t) {
    return t instanceof DimensionList;
  }
  /**
  * sort: RecursiveFlag
  */

  private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_RecursiveFlag(Object t) {
    return t instanceof RecursiveFlag;
  }
  /**
  * sort: AxisSpecificationList
  */

  private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_AxisSpecificationList(Object t) {
    return t instanceof AxisSpecificationList;
  }
  /**
  * sort: TypedFlag
  */

  private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_TypedFlag(Object t) {
    return t instanceof TypedFlag;
  }
  /**
  * sort: DimensionProperty
  */

  private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_DimensionProperty(Object t) {
    return t instanceof DimensionProperty;
  }
  /**
  * sort: ScalarExpressionList
  */

  private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_ScalarExpressionList(Object t) {
    return t instanceof ScalarExpressionList;
  }
  /**
  * sort: CalculatedItem
  */

  private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_CalculatedItem(Object t) {
    return t instanceof CalculatedItem;
  }
  /**
  * sort: MDXQuery
  */

  private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_MDXQuery(Object t) {
    return t instanceof MDXQuery;
  }
  /**
  * sort: Emptiness
  */

  private static boolean tom_equal_term_Emptiness(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_Emptiness(Object t) {
    return t instanceof Emptiness;
  }
  /**
  * sort: AxisSpecification
  */

  private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_AxisSpecification(Object t) {
    return t instanceof AxisSpecification;
  }
  /**
  * sort: Dimension
  */

  private static boolean tom_equal_term_Dimension(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_Dimension(Object t) {
    return t instanceof Dimension;
  }
  /**
  * sort: MemberExpression
  */

  private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_MemberExpression(Object t) {
    return t instanceof MemberExpression;
  }
  /**
  * sort: AllFlag
  */

  private static boolean tom_equal_term_AllFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_AllFlag(Object t) {
    return t instanceof AllFlag;
  }
  /**
  * sort: Hierarchy
  */

  private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_Hierarchy(Object t) {
    return t instanceof Hierarchy;
  }
  /**
  * sort: Cube
  */

  private static boolean tom_equal_term_Cube(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_Cube(Object t) {
    return t instanceof Cube;
  }
  /**
  * sort: SolveOrderExpression
  */

  private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_SolveOrderExpression(Object t) {
    return t instanceof SolveOrderExpression;
  }
  /**
  * sort: FormatStringExpression
  */

  private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_FormatStringExpression(Object t) {
    return t instanceof FormatStringExpression;
  }
  /**
  * sort: TupleExpression
  */

  private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_TupleExpression(Object t) {
    return t instanceof TupleExpression;
  }
  /**
  * sort: HierarchicalOrder
  */

  private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean tom_is_sort_HierarchicalOrder(Object t) {
    return t instanceof HierarchicalOrder;
  }


  /**
   * inverse functions
   */
  private static  boolean tom_is_fun_sym_AddCalculatedMembers(SetExpression t) {
    // Tells the AddCalculatedMembers case apart from other SetExpression variants by runtime
    // class. The slot getter below reads its wrapped set.
    return (t instanceof AddCalculatedMembers);
  }
  private static  SetExpression tom_get_slot_AddCalculatedMembers_set(SetExpression t) {
    return ( t.getset() );
  }

  /**
   * Same pair for StripCalculatedMembers. Both variants expose the wrapped set through getset,
   * which the rewrite returns in their place.
   */
  private static  boolean tom_is_fun_sym_StripCalculatedMembers(SetExpression t) {
    return (t instanceof StripCalculatedMembers);
  }
  private static  SetExpression tom_get_slot_StripCalculatedMembers_set(SetExpression t) {
    return ( t.getset() );
  }


  /**
   * sort: Strategy
   */
  private static boolean tom_equal_term_Strategy(Object t1, Object t2) {
    // Strategies, unlike the terms above, compare with equals.
    return t1.equals(t2);
  }
  private static boolean tom_is_sort_Strategy(Object t) {
    return t instanceof Strategy;
  }


  /**
   * Constructors
   */

  private static Strategy tom_make_mu(Strategy variable, Strategy v) {
    // Binds the variable strategy inside v, so that each occurrence of the matching MuVar
    // re-enters the whole Mu. This is what lets BottomUp recurse to any depth.
    return  new Mu(variable,v) ;
  }


  /**
   * The name must match the variable given to tom_make_mu. BottomUp uses "_x" for both.
   */
  private static Strategy tom_make_MuVar(String name) {
    return  new MuVar(name) ;
  }


  /**
   * Identity returns its input unchanged. It serves as the fallback for nodes the rewrite does not
   * match.
   */
  private static Strategy tom_make_Identity() {
    return  new Identity() ;
  }


  /**
   * All applies v to each immediate child of a node and rebuilds the node from the results. It
   * fails if v fails on any child.
   */
  private static Strategy tom_make_All(Strategy v) {
    return  new All(v) ;
  }


  /**
   * Test function "is_fun_sym"
   */
  private static  boolean tom_is_fun_sym_Sequence(Strategy t) {
    return (t instanceof Sequence);
  }

  /**
   * Make Empty list
   */
private static Strategy tom_empty_list_Sequence() {
    // An empty Sequence list is represented by null rather than by a node. The list helpers below
    // all test for null to detect the end.
    return ( null ) ;
  }

  /**
   * Insert a term at the head of a list
   */
  private static Strategy tom_cons_list_Sequence(Strategy head, Strategy tail) {
           // A null tail makes a one-element list collapse to the head itself. For example,
           // cons(v, null) is just v, while cons(All(_x), v) is Sequence(All(_x), v).
           return tail==null?head:(Strategy) new Sequence(head,tail)  ;
  }

  /**
   * get the head of a list
   */
  private static Strategy tom_get_head_Sequence_Strategy(Strategy t) {
    // A Sequence keeps its first strategy as child 0 and the rest of the list as child 1.
    return (Strategy) t.getChildAt(0) ;
  }

  /**
   * get the tail of a list
   */
private static Strategy tom_get_tail_Sequence_Strategy(Strategy t) {
    return (Strategy) t.getChildAt(1) ;
  }

  /**
   * test if a list is empty
   */
private static boolean tom_is_empty_Sequence_Strategy(Strategy t) {
    return  t==null ;
  }
  
  /**
   * Concatenates two strategy lists while keeping the null-as-empty and single-element-as-itself
   * encoding. For example, append(Sequence(a,b), c) recurses to append(b,c). Since b is not a
   * Sequence, that gives Sequence(b,c), and the head is then re-attached as Sequence(a,
   * Sequence(b,c)).
   */
  private static Strategy tom_append_list_Sequence(Strategy l1, Strategy l2) {
    if( l1==null ) {
      return l2;
    } else if( l2==null ) {
      return l1;
    } else if( tom_is_fun_sym_Sequence(l1) ) {
      Strategy _providerTerm_var_tl = tom_get_tail_Sequence_Strategy(l1);
      // When l1 is a Sequence with no tail, l2 takes the place of that tail.
      if ( _providerTerm_var_tl==null ) { //append(x1,y)
        _providerTerm_var_tl = l2;
        return ((_providerTerm_var_tl==null)?(l1):tom_cons_list_Sequence(tom_get_head_Sequence_Strategy(l1), _providerTerm_var_tl)) ;
      } else {
        Strategy _provideRes_var_ = tom_append_list_Sequence(tom_get_tail_Sequence_Strategy(l1), l2);
        return ((_provideRes_var_==null)?(tom_get_head_Sequence_Strategy(l1)):tom_cons_list_Sequence(tom_get_head_Sequence_Strategy(l1), _provideRes_var_)) ;
      }
    } else {
      // A non-Sequence l1 is a single strategy, so it simply becomes the head in front of l2.
      return tom_cons_list_Sequence(l1, l2);
    }
  }
  
  /**
   * get a subterm
   */
  private static Strategy tom_get_slice_Sequence(Strategy begin, Strategy end, Strategy tail) {
    // Rebuilds the list elements from begin up to, but not including, end, and then attaches tail.
    // Reaching end stops the walk and yields tail.
    if( begin.equals(end) ) {
      return tail;
    } else if( end.equals(tail) && (end==null || end.equals(null)) ) {
      return begin;
    } else {
      // Recursively takes the head of begin, or begin itself when it is not a Sequence, and conses
      // it onto the slice of the remainder. A null remainder collapses to the head alone.
      return ((tom_get_slice_Sequence((tom_is_fun_sym_Sequence(begin)?tom_get_tail_Sequence_Strategy(begin):tom_empty_list_Sequence()),end,tail)==null)?(tom_is_fun_sym_Sequence(begin)?tom_get_head_Sequence_Strategy(begin):begin):tom_cons_list_Sequence((tom_is_fun_sym_Sequence(begin)?tom_get_head_Sequence_Strategy(begin):begin), tom_get_slice_Sequence((tom_is_fun_sym_Sequence(begin)?tom_get_tail_Sequence_Strategy(begin):tom_empty_list_Sequence()),end,tail))) ;
    }
  }


  /**
   * Builds mu _x.(All(_x); v). At each node it first runs the whole strategy on every child, then
   * runs v on the rebuilt node, giving a post-order traversal. Leaves have no children, so All
   * succeeds at once and v runs on them directly.
   */
  private static Strategy tom_make_BottomUp(Strategy v) {
    return  tom_make_mu(tom_make_MuVar("_x"),tom_cons_list_Sequence(tom_make_All(tom_make_MuVar("_x")),tom_cons_list_Sequence(v,tom_empty_list_Sequence()))) ;
  }


  /**
   * sort: Collection
   */
  private static boolean tom_equal_term_Collection(Object l1, Object l2) {
    // Collections compare by content through equals.
    return l1.equals(l2);
  }
  private static boolean tom_is_sort_Collection(Object t) {
    return t instanceof Collection;
  }

  /**
   * Rewrite step used at every node of the traversal. Its single child is the default strategy,
   * Identity, which handles any node that is not matched.
   */
  private static class RemoveCalculatedMemberMethods extends BasicStrategy {
    public RemoveCalculatedMemberMethods() {
        super(tom_make_Identity());
    }


    /**
     * Exposes the default strategy as the only child, so library code that walks or rebuilds
     * strategies can reach and replace it.
     */
    public Visitable[] getChildren() {
      Visitable[] stratChilds = new Visitable[getChildCount()];
      stratChilds[0] = super.getChildAt(0);
      return stratChilds;
    }

    /**
     * Only children[0] is read. The array must have at least one element, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public Visitable setChildren(Visitable[] children) {
      super.setChildAt(0,children[0]);
      return this;
    }
    public int getChildCount() {
      return 1;
    }
  
    @Override
    public Visitable getChildAt(int index) {
      // Index 0 maps to the default strategy. Any other index is rejected, matching the child
      // count of one.
      switch (index) {
        case 0: return super.getChildAt(0);
        default: throw new IndexOutOfBoundsException();
      }
    }

    @Override
    public Visitable setChildAt(int index, Visitable child) {
      switch (index) {
        case 0: return super.setChildAt(0,child);
        default: throw new IndexOutOfBoundsException();
      }
    }
    

/**
 * Fallback for unmatched set expressions. It delegates to the inherited default strategy any,
 * visiting the inherited environment when one is set, or arg through the introspector otherwise.
 * With Identity as the default, the node comes back unchanged.
 */
public SetExpression _visit_SetExpression(SetExpression arg, Introspector introspector) throws VisitFailure {
    if (environment!=null)  {
      return (SetExpression) any.visit(environment,introspector);
    } else  {
      return (SetExpression) any.visitLight(arg,introspector);
    }
}

/**
 * Replaces AddCalculatedMembers(set) and StripCalculatedMembers(set) by their inner set.
 */
public SetExpression visit_SetExpression(SetExpression arg, Introspector introspector) throws VisitFailure {
    

    
    {
    
    // Because the traversal is bottom-up, the wrapped set has already been rewritten by the time
    // it is returned here. For example, AddCalculatedMembers(StripCalculatedMembers(s)) first
    // becomes AddCalculatedMembers(s), and then becomes s.
    if(tom_is_sort_SetExpression(arg)) {
      if(tom_is_fun_sym_AddCalculatedMembers(arg)) {
        {
          SetExpression  tmp_set=(( AddCalculatedMembers )arg).getset();
            {
              
            return tmp_set;
          }
        }
      }
    }
  }
    
    {
    
    // Checked only after the AddCalculatedMembers case fails. The two variants are distinct
    // classes, so the order does not change the result.
    if(tom_is_sort_SetExpression(arg)) {
      if(tom_is_fun_sym_StripCalculatedMembers(arg)) {
        {
          SetExpression  tmp_set=(( StripCalculatedMembers )arg).getset();
            {
              
            return tmp_set;
          }
        }
      }
    }
  }
    
    // Any other SetExpression variant goes to the default strategy rather than being rewritten.
    return _visit_SetExpression(arg,introspector);
  }

@Override
public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
    // Dispatches by sort: only SetExpression nodes reach the pattern cases, and every other node
    // type goes straight to the default strategy.
    if(tom_is_sort_SetExpression(v)) {
      return visit_SetExpression((SetExpression) v,introspector);
    }

    
    if (environment!=null)  {
      return any.visit(environment,introspector);
    } else  {
      return any.visitLight(v,introspector);
    }
  }

}

/**
 * Each call creates a new strategy instance, so separate traversals never share a child or
 * environment.
 */
private static  Strategy  tom_make_RemoveCalculatedMemberMethods() {
    return new RemoveCalculatedMemberMethods();
  }


  /**
   * Rewrites every set expression reachable from the query and casts the rebuilt root back to
   * MDXQuery. The root stays an MDXQuery because only SetExpression nodes are replaced.
   */
  public static MDXQuery removeCalculatedMemberMethods(MDXQuery query) {
    try {
      return (MDXQuery) tom_make_BottomUp(tom_make_RemoveCalculatedMemberMethods()).visit(query);
    } catch(VisitFailure f) {
      // Wraps the checked VisitFailure so that callers do not need to declare it.
      throw new RuntimeException(f);
    }
  }

  /**
   * Same traversal starting from a set. If the root itself is a wrapper, the result is its inner
   * set rather than a node of the same variant. For example, StripCalculatedMembers(s) returns s
   * after s has been rewritten.
   */
  public static SetExpression removeCalculatedMemberMethods(SetExpression set) {
    try {
      return (SetExpression) tom_make_BottomUp(tom_make_RemoveCalculatedMemberMethods()).visit(set);
    } catch(VisitFailure f) {
      throw new RuntimeException(f);
    }
  }
}
