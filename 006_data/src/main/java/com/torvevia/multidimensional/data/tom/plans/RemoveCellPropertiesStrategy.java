/*
 * Removes the cell properties from an MDX query term by running a Tom strategy top-down over the
 * term tree. The public removeCellProperties method builds Mu(_x, Sequence(rule, All(_x))), which
 * applies the rule at a node and then recurses into every child of the result. The rule, a nested
 * BasicStrategy, rebuilds each query of the concrete constructor class with the same with, axes,
 * from and slicer parts and an empty cell property list. It hands every other value to its default
 * Identity strategy. The static helpers wrap the constructors, slot getters, sort tests and
 * null-terminated Sequence lists that the rule and the strategy builder share, and each call
 * builds a new strategy, so nothing is kept between calls.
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
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.VOID_CELL_PROPERTIES;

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
 * Has no instance state, since every member is static; callers reach the rewrite through
 * removeCellProperties.
 */
public class RemoveCellPropertiesStrategy {
  
  private static boolean equalTermChar(char t1, char t2) {
    return (t1 == t2);
  }

  @SuppressWarnings("unused")
  private static boolean isSortChar(char t) {
    return true;
  }

  /**
   * Strings compare by content with equals, unlike the term sorts below, so a null t1 throws
   * NullPointerException and must not be passed.
   */
  private static boolean equalTermString(String t1, String t2) {
    return (t1.equals(t2));
  }

  private static boolean isSortString(String t) {
    return (t instanceof String);
  }

  private static boolean equalTermInt(int t1, int t2) {
    return (t1 == t2);
  }

  @SuppressWarnings("unused")
  private static boolean isSortInt(int t) {
    return true;
  }

  /**
   * Each term sort below gets the same pair of helpers: equality by reference identity (==) rather
   * than equals, and a sort test by instanceof, which is false for null.
   */
  private static boolean equalTermSetExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortSetExpression(Object t) {
    return (t instanceof SetExpression);
  }

  private static boolean equalTermCalculatedItemList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortCalculatedItemList(Object t) {
    return (t instanceof CalculatedItemList);
  }

  private static boolean equalTermLevels(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortLevels(Object t) {
    return (t instanceof Levels);
  }

  private static boolean equalTermDescFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortDescFlag(Object t) {
    return (t instanceof DescFlag);
  }

  private static boolean equalTermDimensionPropertyList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortDimensionPropertyList(Object t) {
    return (t instanceof DimensionPropertyList);
  }

  private static boolean equalTermOrderFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortOrderFlag(Object t) {
    return (t instanceof OrderFlag);
  }

  private static boolean equalTermCellPropertyList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortCellPropertyList(Object t) {
    return (t instanceof CellPropertyList);
  }

  private static boolean equalTermScalarExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortScalarExpression(Object t) {
    return (t instanceof ScalarExpression);
  }

  private static boolean equalTermTotalsType(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortTotalsType(Object t) {
    return (t instanceof TotalsType);
  }

  private static boolean equalTermLiteral(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortLiteral(Object t) {
    return (t instanceof Literal);
  }

  private static boolean equalTermScalarType(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortScalarType(Object t) {
    return (t instanceof ScalarType);
  }

  private static boolean equalTermCellProperty(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortCellProperty(Object t) {
    return (t instanceof CellProperty);
  }

  private static boolean equalTermLevel(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortLevel(Object t) {
    return (t instanceof Level);
  }

  private static boolean equalTermCountFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortCountFlag(Object t) {
    return (t instanceof CountFlag);
  }

  private static boolean equalTermLogicalExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortLogicalExpression(Object t) {
    return (t instanceof LogicalExpression);
  }

  private static boolean equalTermDimensionList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortDimensionList(Object t) {
    return (t instanceof DimensionList);
  }

  private static boolean equalTermRecursiveFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortRecursiveFlag(Object t) {
    return (t instanceof RecursiveFlag);
  }

  private static boolean equalTermAxisSpecificationList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortAxisSpecificationList(Object t) {
    return (t instanceof AxisSpecificationList);
  }

  private static boolean equalTermTypedFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortTypedFlag(Object t) {
    return (t instanceof TypedFlag);
  }

  private static boolean equalTermDimensionProperty(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortDimensionProperty(Object t) {
    return (t instanceof DimensionProperty);
  }

  private static boolean equalTermScalarExpressionList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortScalarExpressionList(Object t) {
    return (t instanceof ScalarExpressionList);
  }

  private static boolean equalTermCalculatedItem(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortCalculatedItem(Object t) {
    return (t instanceof CalculatedItem);
  }

  private static boolean equalTermMDXQuery(Object t1, Object t2) {
    return (t1 == t2);
  }

  /**
   * Both visit entry points use this test to route a value to the MDXQuery rule; null fails it and
   * so goes to the default strategy.
   */
  private static boolean isSortMDXQuery(Object t) {
    return (t instanceof MDXQuery);
  }

  private static boolean equalTermEmptiness(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortEmptiness(Object t) {
    return (t instanceof Emptiness);
  }

  private static boolean equalTermAxisSpecification(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortAxisSpecification(Object t) {
    return (t instanceof AxisSpecification);
  }

  private static boolean equalTermDimension(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortDimension(Object t) {
    return (t instanceof Dimension);
  }

  private static boolean equalTermMemberExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortMemberExpression(Object t) {
    return (t instanceof MemberExpression);
  }

  private static boolean equalTermAllFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortAllFlag(Object t) {
    return (t instanceof AllFlag);
  }

  private static boolean equalTermHierarchy(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortHierarchy(Object t) {
    return (t instanceof Hierarchy);
  }

  private static boolean equalTermCube(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortCube(Object t) {
    return (t instanceof Cube);
  }

  private static boolean equalTermSolveOrderExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortSolveOrderExpression(Object t) {
    return (t instanceof SolveOrderExpression);
  }

  private static boolean equalTermFormatStringExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortFormatStringExpression(Object t) {
    return (t instanceof FormatStringExpression);
  }

  private static boolean equalTermTupleExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortTupleExpression(Object t) {
    return (t instanceof TupleExpression);
  }

  private static boolean equalTermHierarchicalOrder(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortHierarchicalOrder(Object t) {
    return (t instanceof HierarchicalOrder);
  }

  
  /**
   * Builds the empty list that replaces whatever cell properties the query carried, so the rebuilt
   * query still has the slot but with no entries.
   */
  private static CellPropertyList makeVoidCellProperties() {
    return VOID_CELL_PROPERTIES.make();
  }

  /**
   * Tests for the concrete constructor class rather than the abstract sort, because only that
   * class has slots to read back; any other MDXQuery subtype takes the default path.
   */
  private static boolean isFunSymMDXQuery(MDXQuery t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery;
  }

  /**
   * Parameters follow the constructor's slot order, so visit_MDXQuery passes the four copied slots
   * first and the new empty list last.
   */
  private static MDXQuery makeMDXQuery(CalculatedItemList with, AxisSpecificationList axes, Cube from, TupleExpression slicer, CellPropertyList cellProperties) {
    return com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make(with,axes,from,slicer,cellProperties);
  }

  /**
   * These getters run only after isFunSymMDXQuery has confirmed the constructor class, at the
   * single rebuild site in visit_MDXQuery.
   */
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
   * Strategies, unlike term sorts, compare with equals, so a null t1 throws.
   */
  private static boolean equalTermStrategy(Object t1, Object t2) {
    return (((t1)).equals(t2));
  }

  private static boolean isSortStrategy(Object t) {
    return (t instanceof Strategy);
  }

  /**
   * Mu binds muVar to the body v, so a MuVar of the same name inside v refers back to the whole
   * recursive strategy when it runs.
   */
  private static Strategy makeMu(Strategy muVar, Strategy v) {
    return new Mu(muVar, v);
  }

  private static Strategy makeMuVar(String name) {
    return new MuVar(name);
  }

  /**
   * Identity returns its argument unchanged; it is the rule's default child, and values the rule
   * does not match fall through to it.
   */
  private static Strategy makeIdentity() {
    return new Identity();
  }

  /**
   * All applies v to every immediate child of a node and rebuilds the node from the results; a
   * node with no children passes through as is.
   */
  private static Strategy makeAll(Strategy v) {
    return new All(v);
  }

  private static boolean isFunSymSequence(Strategy t) {
    return t instanceof Sequence;
  }

  /**
   * Sequence lists use null as the empty list, so the emptiness test and the cons, append and
   * slice helpers all check for null.
   */
  private static Strategy emptyListSequence() {
    return null;
  }

  /**
   * A one-element list is the element itself rather than Sequence(head, null). For example,
   * cons(a, null) gives a, and cons(b, a) gives Sequence(b, a).
   */
  private static Strategy consListSequence(Strategy head, Strategy tail) {
    return (tail == null) ? head : (Strategy) (new Sequence(head, tail));
  }

  /**
   * Head and tail are children 0 and 1 of a Sequence, so t must be a Sequence for these to mean
   * head and tail.
   */
  private static Strategy getHeadSequenceStrategy(Strategy t) {
    return (Strategy) t.getChildAt(0);
  }

  private static Strategy getTailSequenceStrategy(Strategy t) {
    return (Strategy) t.getChildAt(1);
  }

  private static boolean isEmptySequenceStrategy(Strategy t) {
    return (t == null);
  }

  /**
   * Concatenates two right-nested lists by rebuilding l1's spine and hanging l2 off its end; if
   * either side is null, the other is returned unchanged. Example: with l1 = Sequence(a, b), b not
   * a Sequence, and l2 = c, l1's tail b is non-null. The recursion appends b and c into
   * Sequence(b, c), and the result is Sequence(a, Sequence(b, c)).
   */
  private static Strategy appendListSequence(Strategy l1, Strategy l2) {
    if (l1 == null) {
      return l2;
    } else if (l2 == null) {
      return l1;
    } else if (l1 instanceof Sequence) {
      // A Sequence whose tail child is null is treated as a one-element list holding its head, so
      // only that head goes in front of l2.
      if ((l1 instanceof Sequence ? ((Strategy) l1.getChildAt(1)) : emptyListSequence()) == null)  {
        return (l2 == null) ? (l1 instanceof Sequence ? ((Strategy) l1.getChildAt(0)) : l1) : (Strategy) (new Sequence((l1 instanceof Sequence ? ((Strategy) l1.getChildAt(0)) : l1), l2));
      } else  {
        // The recursive append of l1's tail and l2 is computed once for the null test and again to
        // build the new node; both calls give the same list.
        return appendListSequence((l1 instanceof Sequence ? ((Strategy) l1.getChildAt(1)) : emptyListSequence()), l2) == null ? (l1 instanceof Sequence ? ((Strategy) l1.getChildAt(0)) : l1) : (Strategy) (new Sequence((l1 instanceof Sequence ? ((Strategy) l1.getChildAt(0)) : l1), appendListSequence((l1 instanceof Sequence ? ((Strategy) l1.getChildAt(1)) : emptyListSequence()), l2)));
      }
    } else {
      // A non-Sequence l1 is a single element, so it becomes the head in front of l2.
      return (l2 == null) ? l1 : (Strategy) (new Sequence(l1, l2));
    }
  }

  /**
   * Copies the elements from begin up to, but not including, end, then appends tail. Example: with
   * begin = Sequence(a, r), end = r and tail = null, begin differs from end and end differs from
   * tail, so it recurses on (r, r, null). That call returns null, and the result is a alone.
   */
  private static Strategy getSliceSequence(Strategy begin, Strategy end, Strategy tail) {
    // Reaching end means the copied prefix is complete, so what follows it is tail.
    if (begin.equals(end)) {
      return tail;
    } else if (end.equals(tail) && (end == null || end.equals(emptyListSequence()))) {
      return begin;
    } else {
      return getSliceSequence((begin instanceof Sequence ? ((Strategy) begin.getChildAt(1)) : emptyListSequence()), end, tail) == null ? (begin instanceof Sequence ? ((Strategy) begin.getChildAt(0)) : begin) : (Strategy) (new Sequence((begin instanceof Sequence ? ((Strategy) begin.getChildAt(0)) : begin), getSliceSequence((begin instanceof Sequence ? ((Strategy) begin.getChildAt(1)) : emptyListSequence()), end, tail)));
    }
  }
  /**
   * The rewrite rule. Its single child, the inherited any field, is the default strategy for
   * unmatched values, and the constructor sets it to Identity.
   */
  private static class RemoveCellProperties extends BasicStrategy {
    public RemoveCellProperties() {
      super(makeIdentity());
    }

    /**
     * Exposes the default strategy as the only child, so library traversals can read it and
     * setChildren can replace it; the array length comes from getChildCount, which is 1.
     */
    public Visitable[] getChildren() {
      Visitable[] stratChilds = new Visitable[ this.getChildCount() ];
      stratChilds[ 0 ] = super.getChildAt( 0 );
      return stratChilds;
    }

    /**
     * Only children[0] is read, so extra entries are ignored and an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public  Visitable setChildren( Visitable[] children )  {
      super.setChildAt( 0, children[0] );
      return this;
    }

    public int getChildCount() {
      return 1;
    }

    /**
     * Index 0 is the default strategy; any other index throws IndexOutOfBoundsException, in line
     * with a child count of 1.
     */
    public  Visitable getChildAt(int index) {
      switch (index) {
        case 0: return super.getChildAt(0);
        default: throw new IndexOutOfBoundsException();
      }
    }

    public  Visitable setChildAt( int index, Visitable child )  {
      switch (index) {
        case 0: return super.setChildAt(0,child);
        default: throw new IndexOutOfBoundsException();
      }
    }

    // Rebuilds the query with the same parts but an empty cell property list.
    public MDXQuery visit_MDXQuery(MDXQuery arg, Introspector introspector) throws VisitFailure  {
      MDXQuery subject = arg;
      // A null arg fails the instanceof test and drops to the default call at the end.
      if (isSortMDXQuery((Object) subject)) {
        {
          MDXQuery matched = subject;
          MDXQuery query = matched;
          if (isFunSymMDXQuery(query)) {
            // Builds a new query rather than changing arg: with, axes, from and slicer are the
            // objects read from arg, and only the cell property list is replaced. When the
            // top-down walk then visits this new query's children, the cell property slot is
            // already empty.
            return makeMDXQuery(getSlotMDXQueryWith(query),getSlotMDXQueryAxes(query),getSlotMDXQueryFrom(query),getSlotMDXQuerySlicer(query),makeVoidCellProperties());
          } else {
            {
              return _visit_MDXQuery(arg, introspector);
            }
          }
        }
      }
      return _visit_MDXQuery(arg, introspector);
    }

    /**
     * Falls back to the default strategy. With an environment set, the default runs against that
     * environment; otherwise it runs on arg directly. The cast holds while the default is
     * Identity, which returns the same query.
     */
    public MDXQuery _visit_MDXQuery(MDXQuery arg, Introspector introspector) throws VisitFailure {
      if(environment != null) { 
        return (MDXQuery) any.visit(environment,introspector); 
      } else {
        return (MDXQuery) any.visitLight(arg,introspector); 
      }
    }

    /**
     * Used on the path without an environment. MDXQuery values go through the rule, and every
     * other value, null included, goes to the default, so non-query nodes pass through unchanged
     * while the default is Identity.
     */
    @Override
    public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
      if(isSortMDXQuery(v)) {
        return (Object) visit_MDXQuery((MDXQuery)v,introspector);
      }
      if(environment != null) { 
        return any.visit(environment,introspector); 
      } else {
        return any.visitLight(v,introspector); 
      }
    }
  }
  /**
   * Collections compare by equals, so two distinct collections with equal contents count as equal.
   */
  private static boolean equalTermCollection(Object l1, Object l2) {
    return l1.equals(l2);
  }

  private static boolean isSortCollection(Object t) {
    return (t instanceof Collection);
  }

  /**
   * Builds Mu(_x, Sequence(v, All(_x))): consListSequence(All(_x), null) gives All(_x), and
   * consing v in front gives the Sequence. v runs on a node first, then the whole strategy runs on
   * each child of v's result, a pre-order walk of the full tree. Both MuVar uses must share the
   * name _x for the recursion to bind.
   */
  private static Strategy makeTopDown(Strategy v) {
    return makeMu(makeMuVar("_x"),consListSequence(v,consListSequence(makeAll(makeMuVar("_x")),emptyListSequence())));
  }
  /**
   * Each call returns a new rule instance, so separate removeCellProperties calls share no
   * strategy state.
   */
  private static Strategy makeRemoveCellProperties() {
    return new RemoveCellProperties();
  }
  // Applies the removal top-down over the whole query tree.
  public static MDXQuery removeCellProperties(MDXQuery query) {
    try {
      // The cast relies on the root result being an MDXQuery: the rule returns one for a query
      // root, and All rebuilds that node from its visited children.
      return (MDXQuery) makeTopDown(makeRemoveCellProperties()).visit(query);
    } catch (VisitFailure e) {
      // Any VisitFailure is rethrown as an unchecked RuntimeException with the failure as its
      // cause, so callers need no checked handling.
      throw new RuntimeException(e);
    }
  }
}
