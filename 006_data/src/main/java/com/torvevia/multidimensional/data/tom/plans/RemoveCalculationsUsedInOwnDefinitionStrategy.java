/*
 * Removes, from calculated-member formulas in an MDX query's WITH list, trailing enumerated-set
 * entries that name that member or a member defined after it. The public entry point unpacks the
 * query and passes its WITH list, with a fresh name set, to the private list rewriter. It then
 * rebuilds the query with the axes, cube, slicer and cell properties unchanged. The list rewriter
 * walks back from the last item, adding each member's name to the shared set before rewriting that
 * member's expression with a top-down traversal of RemoveCalculationsFromEnumSets, which reads the
 * same set. The remaining helpers test, take apart and build the generated term types and the
 * strategy library's Sequence lists.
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
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Member;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.ConsEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptyEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.ConsTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.EmptyTuple;

import java.util.HashSet;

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
 * Holds only static methods and a private constructor, so it is never instantiated.
 */
public class RemoveCalculationsUsedInOwnDefinitionStrategy {

    private RemoveCalculationsUsedInOwnDefinitionStrategy() {
    }

    /**
     * Removes the calculations used in own definition.
     * 
     * @param query
     *            the query
     * @return the MDX query
     */
    public static MDXQuery removeCalculationsUsedInOwnDefinition(
            MDXQuery query) {
        // One set per query; the list rewriter keeps adding to it as it moves from the last WITH
        // item toward the first, so each rewrite sees the names of its own member and of every
        // member after it.
        HashSet nameSet = new HashSet();

        // A query that is not an MDXQuery term, or whose class is not the concrete generated
        // MDXQuery constructor, matches neither test and falls through to the null return.
        if (tom_is_sort_MDXQuery(query)) {
            MDXQuery matchedQuery = query;
            if (tom_is_fun_sym_MDXQuery(matchedQuery)) {
                CalculatedItemList with=tom_get_slot_MDXQuery_with(matchedQuery);
                AxisSpecificationList axes=tom_get_slot_MDXQuery_axes(matchedQuery);
                Cube from=tom_get_slot_MDXQuery_from(matchedQuery);
                TupleExpression slicer=tom_get_slot_MDXQuery_slicer(matchedQuery);
                CellPropertyList cellProperties=tom_get_slot_MDXQuery_cellProperties(matchedQuery);

                // Only the WITH slot is rewritten; the other four slots are passed to the
                // constructor exactly as read.
                return tom_make_MDXQuery(removeCalculationsUsedInOwnDefinition(with,
                                nameSet), axes, from, slicer,
                        cellProperties);
            }
        }

        // Callers get null, not the input, when the query does not match the MDXQuery constructor.
        return null;
    }

    /**
     * Rewrites the last item if it is a calculated member, then recurses on the items before it
     * with the same, growing name set. Example with WITH list [A, B], both members: names becomes
     * {B} and B's expression is rewritten. Then [A] is handled with names {B, A}, and the result
     * is [A', B']. If the last item is not a CalculatedMember, the list comes back unchanged, and
     * so do all items before it.
     */
    private static CalculatedItemList removeCalculationsUsedInOwnDefinition(
            CalculatedItemList calcs, HashSet names) {

        try {
            if (tom_is_sort_CalculatedItemList(calcs)) {
                if (tom_is_fun_sym_CalculatedItemList(calcs)) {
                    // begin stays at the list head while end steps through every suffix; the slice
                    // from begin to end is the part before the current cell.
                    CalculatedItemList begin = calcs;
                    CalculatedItemList end = calcs;
                    // look for the last calculated member of the list; everything before it is the prefix
                    do {
                        // The slice is rebuilt as a new list ending in the empty list, so the
                        // recursive call below works on a list separate from calcs.
                        CalculatedItemList prefix = tom_get_slice_CalculatedItemList(
                                begin,
                                end,
                                tom_empty_list_CalculatedItemList());
                        CalculatedItemList cell = end;
                        // The empty suffix reached at the end of the walk has no head, so it is
                        // skipped.
                        if (!tom_is_empty_CalculatedItemList_CalculatedItemList(cell)) {
                            CalculatedItem calc = tom_get_head_CalculatedItemList_CalculatedItemList(cell);
                            // Only CalculatedMember items are rewritten; any other CalculatedItem
                            // subtype in the last position stops the rewrite for the whole list.
                            if (tom_is_fun_sym_CalculatedMember(calc)) {
                                String name = tom_get_slot_CalculatedMember_name(calc);
                                String caption = tom_get_slot_CalculatedMember_caption(calc);
                                ScalarExpression expr = tom_get_slot_CalculatedMember_expr(calc);
                                SolveOrderExpression solveOrder = tom_get_slot_CalculatedMember_solveOrder(calc);
                                FormatStringExpression formatString = tom_get_slot_CalculatedMember_formatString(calc);
                                CalculatedItemList rest = tom_get_tail_CalculatedItemList_CalculatedItemList(cell);
                                // The match needs the cell's tail to be empty, so only the final
                                // item of the list is ever rewritten here; earlier cells just
                                // advance end.
                                if (tom_is_empty_CalculatedItemList_CalculatedItemList(rest)) {
                                    // The name is added before the expression is visited so that a
                                    // set entry naming this same member is removed from its own
                                    // formula.
                                    names.add(name);
                                    // TopDown applies the enum-set rule at each node and then
                                    // descends into all children of the result. VisitFailure from
                                    // that visit is caught at the bottom of the method.
                                    expr = (ScalarExpression) tom_make_TopDown(tom_make_RemoveCalculationsFromEnumSets(names)).visit(expr);
                                    // The names set is shared, not copied, so the prefix's
                                    // rewrites also see this member's name and the names of
                                    // members after it.
                                    prefix = removeCalculationsUsedInOwnDefinition(prefix, names);
                                    // The prefix may now be a rebuilt list, and the rewritten
                                    // member is rebuilt with its original name, caption, solve
                                    // order and format string.
                                    return
                                            tom_append_list_CalculatedItemList(prefix, tom_cons_list_CalculatedItemList(tom_make_CalculatedMember(name, caption, expr, solveOrder, formatString), tom_empty_list_CalculatedItemList()));
                                }
                            }
                        }
                        // After stepping past the empty suffix, end is reset to begin, which
                        // equals begin by reference and ends the do-while.
                        if (tom_is_empty_CalculatedItemList_CalculatedItemList(end)) {
                            end = begin;
                        } else {
                            end = tom_get_tail_CalculatedItemList_CalculatedItemList(end);
                        }
                    } while (!tom_equal_term_CalculatedItemList(end, begin));
                    // Reached when the walk finishes without matching, which happens when the
                    // final item is not a CalculatedMember.
                    return calcs;
                }
            }
            // Reached when calcs is not a Cons or Empty CalculatedItemList.
            return calcs;
        } catch (VisitFailure e) {
            throw new RuntimeException(e);
        }
    }
       /**
        * Sort tests and equality for Java builtins used by the pattern matcher; char and int
        * always pass the sort test.
        */
       private static boolean tom_equal_term_char(char t1, char t2) {return t1 == t2;}
    private static boolean tom_is_sort_char(char t) {return true;}
    private static boolean tom_equal_term_String(String t1, String t2) {return t1.equals(t2);}
    private static boolean tom_is_sort_String(String t) {return t instanceof String;}
    private static boolean tom_equal_term_int(int t1, int t2) {return t1 == t2;}
    private static boolean tom_is_sort_int(int t) {return true;}

   /**
    * Term equality for the generated types is reference identity, which is what the list walks
    * rely on when they compare end against begin.
    */
   private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_SetExpression(Object t) {return ( t instanceof SetExpression ) ;}

   private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_CalculatedItemList(Object t) {return ( t instanceof CalculatedItemList ) ;}

   private static boolean tom_equal_term_Levels(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_Levels(Object t) {return ( t instanceof Levels ) ;}

   private static boolean tom_equal_term_DescFlag(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_DescFlag(Object t) {return ( t instanceof DescFlag ) ;}

   private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_DimensionPropertyList(Object t) {return ( t instanceof DimensionPropertyList ) ;}

   private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_OrderFlag(Object t) {return ( t instanceof OrderFlag ) ;}

   private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_CellPropertyList(Object t) {return ( t instanceof CellPropertyList ) ;}

   private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_ScalarExpression(Object t) {return ( t instanceof ScalarExpression ) ;}

   private static boolean tom_equal_term_TotalsType(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_TotalsType(Object t) {return ( t instanceof TotalsType ) ;}

   private static boolean tom_equal_term_Literal(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_Literal(Object t) {return ( t instanceof Literal ) ;}

   private static boolean tom_equal_term_ScalarType(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_ScalarType(Object t) {return ( t instanceof ScalarType ) ;}

   private static boolean tom_equal_term_CellProperty(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_CellProperty(Object t) {return ( t instanceof CellProperty ) ;}

   private static boolean tom_equal_term_Level(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_Level(Object t) {return ( t instanceof Level ) ;}

   private static boolean tom_equal_term_CountFlag(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_CountFlag(Object t) {return ( t instanceof CountFlag ) ;}

   private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_LogicalExpression(Object t) {return ( t instanceof LogicalExpression ) ;}

   private static boolean tom_equal_term_DimensionList(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_DimensionList(Object t) {return ( t instanceof DimensionList ) ;}

   private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_RecursiveFlag(Object t) {return ( t instanceof RecursiveFlag ) ;}

   private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_AxisSpecificationList(Object t) {return ( t instanceof AxisSpecificationList ) ;}

   private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_TypedFlag(Object t) {return ( t instanceof TypedFlag ) ;}

   private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_DimensionProperty(Object t) {return ( t instanceof DimensionProperty ) ;}

   private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_ScalarExpressionList(Object t) {return ( t instanceof ScalarExpressionList ) ;}

   private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_CalculatedItem(Object t) {return ( t instanceof CalculatedItem ) ;}

   private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_MDXQuery(Object t) {return ( t instanceof MDXQuery ) ;}

   private static boolean tom_equal_term_Emptiness(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_Emptiness(Object t) {return ( t instanceof Emptiness ) ;}

   private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_AxisSpecification(Object t) {return ( t instanceof AxisSpecification ) ;}

   private static boolean tom_equal_term_Dimension(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_Dimension(Object t) {return ( t instanceof Dimension ) ;}

   private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_MemberExpression(Object t) {return ( t instanceof MemberExpression ) ;}

   private static boolean tom_equal_term_AllFlag(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_AllFlag(Object t) {return ( t instanceof AllFlag ) ;}

   private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_Hierarchy(Object t) {return ( t instanceof Hierarchy ) ;}

   private static boolean tom_equal_term_Cube(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_Cube(Object t) {return ( t instanceof Cube ) ;}

   private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_SolveOrderExpression(Object t) {return ( t instanceof SolveOrderExpression ) ;}

   private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_FormatStringExpression(Object t) {return ( t instanceof FormatStringExpression ) ;}

   private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_TupleExpression(Object t) {return ( t instanceof TupleExpression ) ;}

   private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {return ( t1==t2 );}
   private static boolean tom_is_sort_HierarchicalOrder(Object t) {return ( t instanceof HierarchicalOrder ) ;}

    /**
     * Helpers from here to the Tuple block test a term's constructor class and read or build its
     * slots through the generated getters and make methods.
     */
    private static boolean tom_is_fun_sym_CalculatedMember( CalculatedItem t) {
        return t instanceof CalculatedMember;
    }

    /**
     * Builds a new member term from five slot values; used to rebuild the rewritten last item.
     */
    private static  CalculatedItem tom_make_CalculatedMember( String t0,  String t1,  ScalarExpression t2,  SolveOrderExpression t3,  FormatStringExpression t4) {
        return CalculatedMember.make(t0, t1, t2, t3, t4);
    }

    private static  String tom_get_slot_CalculatedMember_name( CalculatedItem t) {
        return t.getname();
    }

    private static  String tom_get_slot_CalculatedMember_caption( CalculatedItem t) {
        return t.getcaption();
    }

    private static  ScalarExpression tom_get_slot_CalculatedMember_expr( CalculatedItem t) {
        return t.getexpr();
    }

    private static  SolveOrderExpression tom_get_slot_CalculatedMember_solveOrder( CalculatedItem t) {
        return t.getsolveOrder();
    }

    private static  FormatStringExpression tom_get_slot_CalculatedMember_formatString( CalculatedItem t) {
        return t.getformatString();
    }

    /**
     * Distinguishes the concrete MDXQuery constructor class from the MDXQuery sort type of the
     * same simple name.
     */
    private static boolean tom_is_fun_sym_MDXQuery( MDXQuery t) {
        return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery;
    }

    private static  MDXQuery tom_make_MDXQuery( CalculatedItemList t0,  AxisSpecificationList t1,  Cube t2,  TupleExpression t3,  CellPropertyList t4) {
        return com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make(t0, t1, t2, t3, t4);
    }

    private static  CalculatedItemList tom_get_slot_MDXQuery_with( MDXQuery t) {
        return t.getwith();
    }

    private static  AxisSpecificationList tom_get_slot_MDXQuery_axes( MDXQuery t) {
        return t.getaxes();
    }

    private static  Cube tom_get_slot_MDXQuery_from( MDXQuery t) {
        return t.getfrom();
    }

    private static  TupleExpression tom_get_slot_MDXQuery_slicer( MDXQuery t) {
        return t.getslicer();
    }

    private static  CellPropertyList tom_get_slot_MDXQuery_cellProperties( MDXQuery t) {
        return t.getcellProperties();
    }

    private static boolean tom_is_fun_sym_Member( MemberExpression t) {
        return t instanceof Member;
    }

    private static  String tom_get_slot_Member_memberName( MemberExpression t) {
        return t.getmemberName();
    }

    /**
     * An enumerated set is a cons list of tuples, matched when the term is either the Cons or the
     * Empty form.
     */
    private static boolean tom_is_fun_sym_EnumeratedSet( SetExpression t) {
        return t instanceof ConsEnumeratedSet || t instanceof EmptyEnumeratedSet;
    }

    private static  SetExpression tom_empty_list_EnumeratedSet() {
        return EmptyEnumeratedSet.make();
    }

    private static  SetExpression tom_cons_list_EnumeratedSet( TupleExpression e,  SetExpression l) {
        return ConsEnumeratedSet.make(e, l);
    }

    private static  TupleExpression tom_get_head_EnumeratedSet_SetExpression( SetExpression l) {
        return l.getHeadEnumeratedSet();
    }

    private static  SetExpression tom_get_tail_EnumeratedSet_SetExpression( SetExpression l) {
        return l.getTailEnumeratedSet();
    }

    private static boolean tom_is_empty_EnumeratedSet_SetExpression( SetExpression l) {
        return l.isEmptyEnumeratedSet();
    }

    /**
     * Copies the cells of l1 onto l2 without copying l2; an empty side returns the other list as
     * is. Example: appending [x, y] to [z] builds Cons(x, Cons(y, [z])).
     */
    private static SetExpression tom_append_list_EnumeratedSet(SetExpression l1, SetExpression l2) {
    if( l1.isEmptyEnumeratedSet() ) {
      return l2;
    } else if( l2.isEmptyEnumeratedSet() ) {
      return l1;
    } else if(  l1.getTailEnumeratedSet().isEmptyEnumeratedSet() ) {
      return  ConsEnumeratedSet.make(l1.getHeadEnumeratedSet(),l2) ;
    } else {
      return  ConsEnumeratedSet.make(l1.getHeadEnumeratedSet(),tom_append_list_EnumeratedSet(l1.getTailEnumeratedSet(),l2)) ;
    }
  }

    /**
     * Returns the elements from begin up to, but not including, end, followed by tail. Example:
     * begin [a, b, c], end [c], tail empty gives [a, b]; begin equal to end gives tail alone.
     */
    private static  SetExpression tom_get_slice_EnumeratedSet( SetExpression  begin,  SetExpression  end,  SetExpression tail) {
    if( begin==end ) {
      return tail;
    } else if( end==tail && (end.isEmptyEnumeratedSet() || end==tom_empty_list_EnumeratedSet())) {
      return  begin;
    } else {
      return  ConsEnumeratedSet.make(begin.getHeadEnumeratedSet(),tom_get_slice_EnumeratedSet(begin.getTailEnumeratedSet(),end,tail)) ;
    }
  }

    /**
     * Matches both list forms, so an empty WITH list also enters the walk in the list rewriter and
     * comes back unchanged.
     */
    private static boolean tom_is_fun_sym_CalculatedItemList( CalculatedItemList t) {
        return t instanceof ConsCalculatedItemList || t instanceof EmptyCalculatedItemList;
    }

    private static  CalculatedItemList tom_empty_list_CalculatedItemList() {
        return EmptyCalculatedItemList.make();
    }

    private static  CalculatedItemList tom_cons_list_CalculatedItemList( CalculatedItem e,  CalculatedItemList l) {
        return ConsCalculatedItemList.make(e, l);
    }

    private static  CalculatedItem tom_get_head_CalculatedItemList_CalculatedItemList( CalculatedItemList l) {
        return l.getHeadCalculatedItemList();
    }

    private static  CalculatedItemList tom_get_tail_CalculatedItemList_CalculatedItemList( CalculatedItemList l) {
        return l.getTailCalculatedItemList();
    }

    private static boolean tom_is_empty_CalculatedItemList_CalculatedItemList( CalculatedItemList l) {
        return l.isEmptyCalculatedItemList();
    }

    /**
     * Same append scheme as for enumerated sets, used to put the rewritten prefix before the
     * rewritten last member.
     */
    private static CalculatedItemList tom_append_list_CalculatedItemList(CalculatedItemList l1, CalculatedItemList l2) {
    if( l1.isEmptyCalculatedItemList() ) {
      return l2;
    } else if( l2.isEmptyCalculatedItemList() ) {
      return l1;
    } else if(  l1.getTailCalculatedItemList().isEmptyCalculatedItemList() ) {
      return  ConsCalculatedItemList.make(l1.getHeadCalculatedItemList(),l2) ;
    } else {
      return  ConsCalculatedItemList.make(l1.getHeadCalculatedItemList(),tom_append_list_CalculatedItemList(l1.getTailCalculatedItemList(),l2)) ;
    }
  }

    /**
     * Same slice scheme as for enumerated sets; the list rewriter uses it to take the items before
     * the current cell.
     */
    private static  CalculatedItemList tom_get_slice_CalculatedItemList( CalculatedItemList  begin,  CalculatedItemList  end,  CalculatedItemList tail) {
    if( begin==end ) {
      return tail;
    } else if( end==tail && (end.isEmptyCalculatedItemList() || end==tom_empty_list_CalculatedItemList())) {
      return  begin;
    } else {
      return  ConsCalculatedItemList.make(begin.getHeadCalculatedItemList(),tom_get_slice_CalculatedItemList(begin.getTailCalculatedItemList(),end,tail)) ;
    }
  }

    /**
     * A tuple is a cons list of member expressions; the enum-set rule only accepts tuples holding
     * exactly one Member.
     */
    private static boolean tom_is_fun_sym_Tuple( TupleExpression t) {
        return t instanceof ConsTuple || t instanceof EmptyTuple;
    }

    private static  TupleExpression tom_empty_list_Tuple() {
        return EmptyTuple.make();
    }

    private static  TupleExpression tom_cons_list_Tuple( MemberExpression e,  TupleExpression l) {
        return ConsTuple.make(e, l);
    }

    private static  MemberExpression tom_get_head_Tuple_TupleExpression( TupleExpression l) {
        return l.getHeadTuple();
    }

    private static  TupleExpression tom_get_tail_Tuple_TupleExpression( TupleExpression l) {
        return l.getTailTuple();
    }

    private static boolean tom_is_empty_Tuple_TupleExpression( TupleExpression l) {
        return l.isEmptyTuple();
    }

    private static TupleExpression tom_append_list_Tuple(TupleExpression l1, TupleExpression l2) {
    if( l1.isEmptyTuple() ) {
      return l2;
    } else if( l2.isEmptyTuple() ) {
      return l1;
    } else if(  l1.getTailTuple().isEmptyTuple() ) {
      return  ConsTuple.make(l1.getHeadTuple(),l2) ;
    } else {
      return  ConsTuple.make(l1.getHeadTuple(),tom_append_list_Tuple(l1.getTailTuple(),l2)) ;
    }
  }

    /**
     * Slice helper for tuples, following the same rule as the two slice helpers above.
     */
    private static  TupleExpression tom_get_slice_Tuple( TupleExpression  begin,  TupleExpression  end,  TupleExpression tail) {
    if( begin==end ) {
      return tail;
    } else if( end==tail && (end.isEmptyTuple() || end==tom_empty_list_Tuple())) {
      return  begin;
    } else {
      return  ConsTuple.make(begin.getHeadTuple(),tom_get_slice_Tuple(begin.getTailTuple(),end,tail)) ;
    }
  }

	/**
	 * Strategy terms compare with equals rather than by reference, unlike the generated MDX terms.
	 */
	private static boolean tom_equal_term_Strategy(Object t1, Object t2) { return (t1.equals(t2));}
	private static boolean tom_is_sort_Strategy(Object t) {return t instanceof Strategy; }

	/**
	 * Mu binds the named variable to the strategy body so that MuVar occurrences inside it recurse
	 * into that body.
	 */
	private static  Strategy tom_make_mu( Strategy var,  Strategy v) {
		return new Mu(var,v);
	}
	private static  Strategy tom_make_MuVar( String name) {
		return new MuVar(name);
	}
	private static  Strategy tom_make_Identity(){ 
		return new Identity();
	}
	private static  Strategy tom_make_All( Strategy v) {
		return new All(v);
	}
	private static boolean tom_is_fun_sym_Sequence( Strategy t) {
	    return (t instanceof Sequence); }
	/**
	 * The empty Sequence list is null, which the cons, append and slice helpers below test for.
	 */
	private static  Strategy tom_empty_list_Sequence() { return (Strategy) null; }
	/**
	 * Consing onto null yields the head strategy itself, so a one-element list is not wrapped in a
	 * Sequence.
	 */
	private static  Strategy tom_cons_list_Sequence( Strategy head,  Strategy tail) { return (tail==null)?head:(Strategy) new Sequence( head, tail);}
	private static  Strategy tom_get_head_Sequence_Strategy( Strategy t) { return (Strategy) t.getChildAt(0); }
	private static  Strategy tom_get_tail_Sequence_Strategy( Strategy t) { return (Strategy) t.getChildAt(1); }
	private static boolean tom_is_empty_Sequence_Strategy( Strategy t) { return (t==null); }
  
	/**
	 * Rebuilds the Sequence chain of l1 with l2 as its final tail; a non-Sequence l1 counts as a
	 * single element.
	 */
	private static Strategy tom_append_list_Sequence(Strategy l1, Strategy l2) {
		if( l1==null ) {
			return l2;
		} else if( l2==null ) {
			return l1;
		} else if( (tom_is_fun_sym_Sequence(l1)) ) {
			if( (tom_get_tail_Sequence_Strategy(l1) == tom_empty_list_Sequence())) {
				return (l2==null)?((tom_is_fun_sym_Sequence(l1)) ?tom_get_head_Sequence_Strategy(l1):l1):(Strategy) new Sequence(((tom_is_fun_sym_Sequence(l1)) ?tom_get_head_Sequence_Strategy(l1):l1),l2);
			} else {
				return (tom_append_list_Sequence(tom_get_tail_Sequence_Strategy(l1),l2)==null)?((tom_is_fun_sym_Sequence(l1)) ?tom_get_head_Sequence_Strategy(l1):l1):(Strategy) new Sequence(((tom_is_fun_sym_Sequence(l1)) ?tom_get_head_Sequence_Strategy(l1):l1),tom_append_list_Sequence(tom_get_tail_Sequence_Strategy(l1),l2)) ;
			}
		} else {
			return (l2==null)? l1 :(Strategy) new Sequence(l1,l2) ;
		}
	}

	/**
	 * Slices a Sequence chain between begin and end, treating a non-Sequence strategy as a
	 * one-element chain.
	 */
	private static  Strategy tom_get_slice_Sequence( Strategy begin,  Strategy end,  Strategy tail) {
		if( begin.equals(end) ) {
			return tail;
		} else if(  end.equals(tail) && (end==null || end.equals(tom_empty_list_Sequence())) ) {
			return begin;
		} else {
			return (tom_get_slice_Sequence((tom_is_fun_sym_Sequence(begin)) ?tom_get_tail_Sequence_Strategy(begin):tom_empty_list_Sequence(),end,tail)==null)?((tom_is_fun_sym_Sequence(begin)) ?tom_get_head_Sequence_Strategy(begin):begin):(Strategy) new Sequence(((tom_is_fun_sym_Sequence(begin)) ?tom_get_head_Sequence_Strategy(begin):begin),tom_get_slice_Sequence((tom_is_fun_sym_Sequence(begin)) ?tom_get_tail_Sequence_Strategy(begin):tom_empty_list_Sequence(),end,tail)) ;
		}
	}

    /**
     * Builds mu _x . Sequence(v, All(_x)): apply v at the current node, then run the same strategy
     * on every child of v's result, so any failure of v or of a child propagates.
     */
    private static  Strategy tom_make_TopDown( Strategy v) {
        return tom_make_mu(tom_make_MuVar("_x"),tom_cons_list_Sequence(v,tom_cons_list_Sequence(tom_make_All(tom_make_MuVar("_x")),tom_empty_list_Sequence())));
    }

    /**
     * Name sets compare by equals and are recognised by instanceof; these are the matcher's hooks
     * for the HashSet sort.
     */
    private static boolean tom_equal_term_HashSet(Object l1, Object l2) {
        return (l1.equals(l2));
    }

    private static boolean tom_is_sort_HashSet(Object t) {
        return t instanceof HashSet;
    }


    /**
     * Rule for one node: if an enumerated set's last tuple is a single Member whose name is in the
     * set, that tuple is dropped. Trailing tuples keep being dropped while they match. Example
     * with names {A, B}: {[X], [A], [B]} becomes {[X]}. {[A], [X]} stays as is, because its last
     * entry is not in the set. Any other node is passed to the identity default.
     */
    private static class RemoveCalculationsFromEnumSets extends BasicStrategy {
        /**
         * The same set object the list rewriter keeps adding to, so names added after construction
         * are still seen.
         */
        private HashSet names;

        public RemoveCalculationsFromEnumSets(HashSet names) {
            // Identity is stored as the default strategy, child 0, and is used for every node this
            // rule does not rewrite.
            super(tom_make_Identity());
            this.names = names;
        }

        public HashSet getnames() {
            return names;
        }

        /**
         * Exposes only the default strategy as a child; the name set is not a child and is kept
         * when children are replaced.
         */
        public Visitable[] getChildren() {
            Visitable[] stratChilds = new Visitable[getChildCount()];
            stratChilds[0] = super.getChildAt(0);
            return stratChilds;
        }

        /**
         * Replaces the default strategy with the first element of the given array and returns this
         * same object.
         */
        public Visitable setChildren(Visitable[] children) {
            super.setChildAt(0, children[0]);
            return this;
        }

        /**
         * Exactly one child, matching getChildAt and setChildAt, which accept only index 0.
         */
        public int getChildCount() {
            return 1;
        }

        @Override
        public Visitable getChildAt(int index) {
            switch (index) {
                case 0:
                    return super.getChildAt(0);
                default:
                    throw new IndexOutOfBoundsException();
            }
        }

        @Override
        public Visitable setChildAt(int index, Visitable child) {
            switch (index) {
                case 0:
                    return super.setChildAt(0, child);
                default:
                    throw new IndexOutOfBoundsException();
            }
        }

        /**
         * Rewrites only enumerated sets whose last tuple holds exactly one Member; everything else
         * reaches the default strategy at the bottom.
         */
        public  SetExpression visit_SetExpression( SetExpression arg,Introspector introspector) throws VisitFailure {

                if (tom_is_sort_SetExpression(arg)) {
                    SetExpression set = arg;
                    if (tom_is_fun_sym_EnumeratedSet(set)) {
                        // Same begin/end suffix walk as in the list rewriter, stopping when end is
                        // reset to begin after the empty suffix.
                        SetExpression begin = set;
                        SetExpression end = set;
                        // look for a last element that is a single-member tuple
                        do {
                            // The prefix is every tuple before the current cell, rebuilt as a new
                            // set ending in the empty set.
                            SetExpression prefix = tom_get_slice_EnumeratedSet(
                                    begin,
                                    end,
                                    tom_empty_list_EnumeratedSet());
                            SetExpression cell = end;
                            if (!tom_is_empty_EnumeratedSet_SetExpression(cell)) {
                                TupleExpression head = tom_get_head_EnumeratedSet_SetExpression(cell);
                                // The tuple must be non-empty with a Member head and an empty
                                // tail, that is a one-member tuple such as [X].
                                if (tom_is_fun_sym_Tuple(head) && !(tom_is_empty_Tuple_TupleExpression(head))) {
                                    MemberExpression member = tom_get_head_Tuple_TupleExpression(head);
                                    if (tom_is_fun_sym_Member(member)) {
                                        String memberName = tom_get_slot_Member_memberName(member);
                                        TupleExpression tail = tom_get_tail_Tuple_TupleExpression(head);
                                        if (tom_is_empty_Tuple_TupleExpression(tail)) {
                                            SetExpression setTail = tom_get_tail_EnumeratedSet_SetExpression(cell);
                                            // Only the final tuple of the set is tested, so a
                                            // matching name earlier in the set is never removed by
                                            // this rule.
                                            if (tom_is_empty_EnumeratedSet_SetExpression(setTail)) {
                                                // The prefix is rewritten before the name test, so
                                                // trailing matches are removed one by one from the
                                                // end. A prefix rewritten for a non-matching name is
                                                // discarded, and the set goes unchanged to the
                                                // default.
                                                prefix = (SetExpression) tom_make_TopDown(tom_make_RemoveCalculationsFromEnumSets(names)).visit(prefix);
                                                if (names.contains(memberName)) {
                                                    // Appending the empty set returns the rewritten
                                                    // prefix itself; the last tuple is dropped.
                                                    return
                                                            tom_append_list_EnumeratedSet(prefix, tom_empty_list_EnumeratedSet());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // After the empty suffix, end goes back to begin, which ends the loop
                            // because the comparison is by reference.
                            if (tom_is_empty_EnumeratedSet_SetExpression(end)) {
                                end = begin;
                            } else {
                                end = tom_get_tail_EnumeratedSet_SetExpression(end);
                            }
                        } while (!tom_equal_term_SetExpression(end, begin));
                    }
                }
                // Unmatched sets, including those whose last tuple names a member not in the set,
                // go to the default strategy, which is Identity and returns them unchanged.
                return _visit_SetExpression(arg,introspector);}

        /**
         * Uses the library's environment-based visit when an environment is set, and the light
         * visit on the argument otherwise; in both cases the default child strategy runs.
         */
        public  SetExpression _visit_SetExpression( SetExpression arg,Introspector introspector) throws VisitFailure {
 if(environment!=null) return (SetExpression) any.visit(environment,introspector);  else return (SetExpression) any.visitLight(arg,introspector);}

        /**
         * Dispatches SetExpression terms to the rule and hands every other term straight to the
         * default strategy, with the same environment check as above.
         */
        @Override
        public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
 if(tom_is_sort_SetExpression(v)) { return visit_SetExpression((SetExpression)v,introspector); } else if (environment!=null) { return any.visit(environment,introspector); } return any.visitLight(v,introspector); 
}

    }



    /**
     * Each call builds a new rule object that holds a reference to the given set, not a copy of
     * it.
     */
    private static  Strategy tom_make_RemoveCalculationsFromEnumSets( HashSet t0) {
        return new RemoveCalculationsFromEnumSets(t0);
    }

}
