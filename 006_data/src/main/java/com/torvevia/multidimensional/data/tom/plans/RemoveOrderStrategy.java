/*
 * Strips every ordering step from an MDX query tree by replacing each Order(set, expr, flag) set
 * expression with its inner set, wherever it sits in the calculated WITH items or the axes.
 * removeOrder checks that its argument is an MDXQuery built by that constructor, reads its five
 * slots, and rebuilds the query after running a bottom-up traversal over two of them. The
 * traversal is a Mu fixpoint that first applies itself to all children and then applies the nested
 * removeOrder strategy at the node, so inner orders are gone before the enclosing node is
 * inspected. The static helpers supply the sort tests, term equality, slot accessors, constructors
 * and Sequence list operations used to build that traversal. No state is shared between calls,
 * since each call builds fresh strategy objects.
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
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Order;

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
 * Holds only static members and has a private constructor, so it is used through
 * removeOrder(MDXQuery) alone.
 */
public class RemoveOrderStrategy {

  /**
   * Characters and ints compare by value; their sort tests accept any value because the parameter
   * type already fixes the sort.
   */
  private static boolean equalTermChar(char l, char r) {
    return  l==r;
  }
  private static boolean isSortChar(char t) {
    return true;
  }

  /**
   * Strings compare by content rather than by reference, unlike the query terms below.
   */
  private static boolean equalTermString(String l, String r) {
    return  l.equals(r);
  }
  private static boolean isSortString(String t) {
    return t instanceof String;
  }

  private static boolean equalTermInt(int l, int r) {
    return  l==r;
  }
  private static boolean isSortInt(int t) {
    return true;
  }

  /**
   * Query terms of every sort compare by reference, so two terms are equal here only when they are
   * the same object.
   */
  private static boolean equalTermSetExpression(Object l, Object r) {
    return  l==r;
  }
  /**
   * The sort test is an instanceof check, so a null subject yields false.
   */
  private static boolean isSortSetExpression(Object t) {
    return t instanceof SetExpression;
  }

  private static boolean equalTermCalculatedItemList(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortCalculatedItemList(Object t) {
    return t instanceof CalculatedItemList;
  }

  private static boolean equalTermLevels(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortLevels(Object t) {
    return t instanceof Levels;
  }

  private static boolean equalTermDescFlag(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortDescFlag(Object t) {
    return t instanceof DescFlag;
  }

  private static boolean equalTermDimensionPropertyList(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortDimensionPropertyList(Object t) {
    return t instanceof DimensionPropertyList;
  }

  private static boolean equalTermOrderFlag(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortOrderFlag(Object t) {
    return t instanceof OrderFlag;
  }

  private static boolean equalTermCellPropertyList(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortCellPropertyList(Object t) {
    return t instanceof CellPropertyList;
  }

  private static boolean equalTermScalarExpression(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortScalarExpression(Object t) {
    return t instanceof ScalarExpression;
  }

  private static boolean equalTermTotalsType(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortTotalsType(Object t) {
    return t instanceof TotalsType;
  }

  private static boolean equalTermLiteral(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortLiteral(Object t) {
    return t instanceof Literal;
  }

  private static boolean equalTermScalarType(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortScalarType(Object t) {
    return t instanceof ScalarType;
  }

  private static boolean equalTermCellProperty(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortCellProperty(Object t) {
    return t instanceof CellProperty;
  }

  private static boolean equalTermLevel(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortLevel(Object t) {
    return t instanceof Level;
  }

  private static boolean equalTermCountFlag(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortCountFlag(Object t) {
    return t instanceof CountFlag;
  }

  private static boolean equalTermLogicalExpression(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortLogicalExpression(Object t) {
    return t instanceof LogicalExpression;
  }

  private static boolean equalTermDimensionList(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortDimensionList(Object t) {
    return t instanceof DimensionList;
  }

  private static boolean equalTermRecursiveFlag(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortRecursiveFlag(Object t) {
    return t instanceof RecursiveFlag;
  }

  private static boolean equalTermAxisSpecificationList(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortAxisSpecificationList(Object t) {
    return t instanceof AxisSpecificationList;
  }

  private static boolean equalTermTypedFlag(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortTypedFlag(Object t) {
    return t instanceof TypedFlag;
  }

  private static boolean equalTermDimensionProperty(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortDimensionProperty(Object t) {
    return t instanceof DimensionProperty;
  }

  private static boolean equalTermScalarExpressionList(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortScalarExpressionList(Object t) {
    return t instanceof ScalarExpressionList;
  }

  private static boolean equalTermCalculatedItem(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortCalculatedItem(Object t) {
    return t instanceof CalculatedItem;
  }

  private static boolean equalTermMDXQuery(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortMDXQuery(Object t) {
    return t instanceof MDXQuery;
  }

  private static boolean equalTermEmptiness(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortEmptiness(Object t) {
    return t instanceof Emptiness;
  }

  private static boolean equalTermAxisSpecification(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortAxisSpecification(Object t) {
    return t instanceof AxisSpecification;
  }

  private static boolean equalTermDimension(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortDimension(Object t) {
    return t instanceof Dimension;
  }

  private static boolean equalTermMemberExpression(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortMemberExpression(Object t) {
    return t instanceof MemberExpression;
  }

  private static boolean equalTermAllFlag(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortAllFlag(Object t) {
    return t instanceof AllFlag;
  }

  private static boolean equalTermHierarchy(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortHierarchy(Object t) {
    return t instanceof Hierarchy;
  }

  private static boolean equalTermCube(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortCube(Object t) {
    return t instanceof Cube;
  }

  private static boolean equalTermSolveOrderExpression(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortSolveOrderExpression(Object t) {
    return t instanceof SolveOrderExpression;
  }

  private static boolean equalTermFormatStringExpression(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortFormatStringExpression(Object t) {
    return t instanceof FormatStringExpression;
  }

  private static boolean equalTermTupleExpression(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortTupleExpression(Object t) {
    return t instanceof TupleExpression;
  }

  private static boolean equalTermHierarchicalOrder(Object l, Object r) {
    return  l==r;
  }
  private static boolean isSortHierarchicalOrder(Object t) {
    return t instanceof HierarchicalOrder;
  }

  /**
   * The constructor test checks for the Order class; the three slot readers below are only called
   * after this test matched, as in visit_SetExpression.
   */
  private static boolean isFunSymOrder(SetExpression t) {
    return t instanceof Order;
  }
  private static SetExpression getSlotOrderSet(SetExpression t) {
    return t.getset();
  }
  private static ScalarExpression getSlotOrderExpr(SetExpression t) {
    return t.getexpr();
  }
  private static OrderFlag getSlotOrderOrderFlag(SetExpression t) {
    return t.getorderFlag();
  }

  /**
   * The parameter is the MDXQuery sort, while the test checks for the constructor class of the
   * same simple name in the mdxquery package.
   */
  private static boolean isFunSymMDXQuery(MDXQuery t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery;
  }
  /**
   * Builds the new query through the constructor's make factory from the five slots, in the order
   * with, axes, from, slicer, cell properties.
   */
  private static MDXQuery makeMDXQuery(CalculatedItemList _with, AxisSpecificationList _axes, Cube _from, TupleExpression _slicer, CellPropertyList _cellProperties) {
    return com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make(_with,_axes,_from,_slicer,_cellProperties);
  }
  private static CalculatedItemList getSlotMDXQueryWith(MDXQuery t) {
    return t.getwith();
  }
  private static AxisSpecificationList getSlotMDXQueryAxes(MDXQuery t) {
    return t.getaxes();
  }
  private static Cube getSlotMDXQueryFrom(MDXQuery t) {
    return t.getfrom();
  }
  private static TupleExpression getSlotMDXQuerySlicer(MDXQuery t) {
    return t.getslicer();
  }
  private static CellPropertyList getSlotMDXQueryCellProperties(MDXQuery t) {
    return t.getcellProperties();
  }

  /**
   * Strategies compare with equals, not by reference.
   */
  private static boolean equalTermStrategy(Object l, Object r) {
    return  l.equals(r);
  }
  private static boolean isSortStrategy(Object t) {
    return t instanceof Strategy;
  }

  /**
   * Mu binds the variable v over the whole of t, so a MuVar with the same name inside t refers
   * back to the Mu term and gives recursion.
   */
  private static Strategy makeMu(Strategy v, Strategy t) {
    return  new Mu(v,t);
  }

  /**
   * Variables are matched by name; makeBottomUp uses "_x" both for the binder and for the
   * reference inside All.
   */
  private static Strategy makeMuVar(String name) {
    return  new MuVar(name);
  }

  private static Strategy makeIdentity() {
    return  new Identity();
  }

  /**
   * All applies s to each immediate child of the subject and fails if any child fails.
   */
  private static Strategy makeAll(Strategy s) {
    return  new All(s);
  }

  private static boolean isFunSymSequence(Strategy t) {
    return t instanceof Sequence;
  }
  /**
   * The empty Sequence list is represented by null, which isEmptySequenceStrategy tests for.
   */
  private static Strategy emptyListSequence() {
    return  null;
  }
  /**
   * With a null tail the head is returned unwrapped, so a one-element list is just that strategy:
   * cons(s, null) gives s, and cons(a, s) gives Sequence(a, s).
   */
  private static Strategy consListSequence(Strategy head, Strategy tail) {
    return tail==null?head:(Strategy)new Sequence(head,tail);
  }
  /**
   * Valid only on a Sequence, where child 0 is the head and child 1 the rest of the list.
   */
  private static Strategy getHeadSequenceStrategy(Strategy t) {
    return (Strategy)t.getChildAt(0);
  }
  private static Strategy getTailSequenceStrategy(Strategy t) {
    return (Strategy)t.getChildAt(1);
  }
  private static boolean isEmptySequenceStrategy(Strategy t) {
    return t==null; 
  }
  /**
   * Concatenates two lists, treating null as empty and any strategy that is not a Sequence as a
   * single element. Example: append(Sequence(a, b), c) sees a Sequence with non-null tail b,
   * recurses to append(b, c), which gives Sequence(b, c), and returns Sequence(a, Sequence(b, c)).
   */
  private static Strategy appendListSequence(Strategy begin, Strategy end) {
    return 
        (begin==null)
        ?end
        :((end==null)
        ?begin
        :((begin instanceof Sequence)
        ?(((((begin instanceof Sequence)?((Strategy)begin.getChildAt(1)):emptyListSequence())==null)
        ?((end==null)
        ?(((begin instanceof Sequence)?((Strategy)begin.getChildAt(0)):begin))
        :((Strategy)new Sequence(((begin instanceof Sequence)?((Strategy)begin.getChildAt(0)):begin),end)))
        :(((appendListSequence((begin instanceof Sequence)?((Strategy)begin.getChildAt(1)):emptyListSequence(),end)==null)
        ?(((begin instanceof Sequence)?((Strategy)begin.getChildAt(0)):begin))
        :((Strategy)new Sequence(((begin instanceof Sequence)?((Strategy)begin.getChildAt(0)):begin),appendListSequence((begin instanceof Sequence)?((Strategy)begin.getChildAt(1)):emptyListSequence(),end)))))))
        :((end==null)
        ?begin
        :((Strategy)new Sequence(begin,end)))));
  }
  /**
   * Rebuilds the elements from begin up to, but not including, end and puts tail after them.
   * Example: slice(Sequence(a, Sequence(b, c)), Sequence(b, c), t) recurses on Sequence(b, c),
   * which equals end and yields t, so the result is Sequence(a, t), or just a when t is null.
   */
  private static Strategy getSliceSequence(Strategy begin, Strategy end, Strategy tail) {
    return 
        (begin.equals(end))
        ?tail
        :((end.equals(tail) && (end==null || end.equals(emptyListSequence())))
        ?begin
        :(((getSliceSequence((begin instanceof Sequence)?((Strategy)begin.getChildAt(1)):emptyListSequence(),end,tail)==null)
        ?(((begin instanceof Sequence)?((Strategy)begin.getChildAt(0)):begin))
        :((Strategy)new Sequence(((begin instanceof Sequence)?((Strategy)begin.getChildAt(0)):begin),getSliceSequence((begin instanceof Sequence)?((Strategy)begin.getChildAt(1)):emptyListSequence(),end,tail))))));
  }

  /**
   * Builds Mu(_x, Sequence(All(_x), s)). Visiting a node first runs All(_x) over its children,
   * which repeats the same steps lower down, and then applies s to the node with its children
   * already rewritten, so leaves are handled before their parents.
   */
  private static Strategy makeBottomUp(Strategy s) {
    return  makeMu(makeMuVar("_x"),consListSequence(makeAll(makeMuVar("_x")),consListSequence(s,emptyListSequence())));
  }

  private RemoveOrderStrategy() {}

  /**
   * Returns a rebuilt query with orders removed from the WITH items and the axes. A VisitFailure
   * from either traversal is rethrown wrapped in a RuntimeException, so callers see no checked
   * exception.
   */
  public static MDXQuery removeOrder(MDXQuery arg) {
    try {
      {
         // Widening to Object makes the sort test an instanceof check; a null argument fails it
         // and falls through to the null return.
         Object  tom__subject = ((Object)(arg));
        if(isSortMDXQuery(tom__subject)) {
          MDXQuery  tom__MDXQuery1 = (MDXQuery)tom__subject;
          {
             MDXQuery  tom__matchedQuery = 
            tom__MDXQuery1;
            if(isFunSymMDXQuery(tom__matchedQuery)) {
              // All five slots are read, but only the first two go through the traversal below.
              CalculatedItemList arg0 = getSlotMDXQueryWith(tom__matchedQuery);
              AxisSpecificationList arg1 = getSlotMDXQueryAxes(tom__matchedQuery);
              Cube arg2 = getSlotMDXQueryFrom(tom__matchedQuery);
              TupleExpression arg3 = getSlotMDXQuerySlicer(tom__matchedQuery);
              CellPropertyList arg4 = getSlotMDXQueryCellProperties(tom__matchedQuery);
              // Only the WITH items and the axes are rewritten; cube, slicer and cell properties are kept.
              return makeMDXQuery((CalculatedItemList) makeBottomUp(makeRemoveOrder()).visit(arg0),(AxisSpecificationList) makeBottomUp(makeRemoveOrder()).visit(arg1),arg2,arg3,arg4);
            }
          }
        }
      }
      // Reached when arg is null or is an MDXQuery built by some other constructor.
      return null;
    } catch(VisitFailure e) { throw new RuntimeException(e); }
  }

  /* ---------------- HERE WE GENERATE THE STRATEGY ---------------- */

  /**
   * Replaces each Order(set, expr, flag) set expression by its inner set.
   */
  private static class removeOrder extends BasicStrategy {
    /**
     * Identity is handed to the superclass as the default strategy; each subject the visit methods
     * do not rewrite goes to it and comes back unchanged, so this strategy never fails.
     */
    public removeOrder() {
      super(makeIdentity());
    }

    /**
     * Returns the single child strategy.
     */
    public Visitable[] getChildren() {
      // The array is sized by getChildCount, which is 1, so only slot 0 is filled.
      Visitable[] stratChilds = new Visitable[getChildCount()];
      stratChilds[0] = super.getChildAt(0);
      return stratChilds;
    }

    /**
     * Replaces the single child strategy.
     */
    public Visitable setChildren(Visitable[] children) {
      // Only the first entry is used, and this same instance is returned, so the strategy is
      // changed in place rather than copied.
      super.setChildAt(0,children[0]);
      return this;
    }

    /**
     * Returns the child count, which is always 1.
     */
    public int getChildCount() {
      return 1;
    }

    /**
     * Returns the child at a given position.
     */
    public Visitable getChildAt(int index) {
      // Index 0 is the default strategy held by the superclass; every other index throws.
      switch (index) {
        case 0: return super.getChildAt(0);
        default: throw new IndexOutOfBoundsException();
      }
    }

    /**
     * Sets the child at a given position.
     */
    public Visitable setChildAt(int index, Visitable child) {
      switch (index) {
        case 0: return super.setChildAt(0,child);
        default: throw new IndexOutOfBoundsException();
      }
    }

    /**
     * Returns the inner set of an Order expression; other set expressions
     * are passed on to the default strategy.
     */
    public SetExpression visit_SetExpression(SetExpression arg, Introspector introspector) throws VisitFailure {
      {
         // Widened to Object so the sort test is an instanceof check.
         Object  tom__subject = ((Object)(arg));
        if(isSortSetExpression(tom__subject)) {
          SetExpression  tom__SetExpression1 = (SetExpression)tom__subject;
          {
             SetExpression  tom__SetExpression = 
            tom__SetExpression1;
            // Example: Order(S, m, DESC) becomes S, and the sort expression and flag are dropped.
            // Because the traversal is bottom-up, S has already lost its own orders, so
            // Order(Order(S, m1, f1), m2, f2) also ends up as S.
            if(isFunSymOrder(tom__SetExpression)) {
              SetExpression arg0 = getSlotOrderSet(tom__SetExpression);
              ScalarExpression arg1 = getSlotOrderExpr(tom__SetExpression);
              OrderFlag arg2 = getSlotOrderOrderFlag(tom__SetExpression);
              // The cast-back in removeOrder(MDXQuery) relies on this: a set expression is only
              // ever replaced by another set expression, so each node keeps its sort.
              return arg0;
            }
          }
        }
      }
      // Set expressions built by other constructors go to the default strategy unchanged.
      return _visit_SetExpression(arg,introspector);
    }

    /**
     * Delegates a set expression to the default strategy.
     */
    public SetExpression _visit_SetExpression(SetExpression arg, Introspector introspector) throws VisitFailure {
      // With an environment set, the default visits the position held by that environment;
      // otherwise it visits the bare subject in light mode.
      if(environment!=null) {
        return(SetExpression) any.visit(environment, introspector);
      } else {
        return(SetExpression) any.visitLight(arg, introspector);
      }
    }

    /**
     * Dispatches set expressions to visit_SetExpression and everything
     * else to the default strategy.
     */
    public Object visitLight(Object arg, Introspector introspector) throws VisitFailure {
      // Set expressions are the only sort inspected here; subjects of every other sort, such as
      // axis lists or cubes, go straight to the default, and the traversal still reaches their
      // children through All.
      if(isSortSetExpression(arg)) {
        return visit_SetExpression((SetExpression)arg,introspector);
      }
      if(environment!=null) {
        return any.visit(environment,introspector);
      } else {
        return any.visitLight(arg,introspector);
      }
    }

  }  

  /**
   * Returns a fresh instance on each call; removeOrder(MDXQuery) builds one per traversal, so the
   * two traversals never share a strategy whose child setChildren could change in place.
   */
  private static Strategy makeRemoveOrder() {
    return ((Strategy) new removeOrder());
  }

}
