/*
 * Removes cell properties named "LANGUAGE" from the cell property lists found throughout an MDX
 * query tree and returns the rewritten query. The public entry point builds a top-down traversal
 * from the tom.library.sl combinators Mu, Sequence and All. That traversal wraps a nested strategy
 * that rewrites CellPropertyList nodes and hands every other node to an Identity fallback. The
 * static helpers supply sort and equality tests and list construction, slicing and concatenation,
 * both for cell property lists and for strategy sequences. The strategy's visit method uses the
 * slice and append helpers to rebuild a list without one element.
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
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.ConsCellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.EmptyCellPropertyList;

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
 * Holds only static helpers and one nested strategy; removeLanguageCellProperty is the single
 * public entry.
 */
public class RemoveLanguageCellPropertyStrategy {

    /**
     * Term helpers for the primitive sorts: char and int compare with ==, strings with equals, and
     * the isSort tests for char and int accept any value because the parameter type already fixes
     * the sort.
     */
    private static boolean equalTermChar(char t1, char t2) {
        return t1==t2;
    }
    private static boolean isSortChar(char t) {
        return true;
    }

    private static boolean equalTermString(String t1, String t2) {
        return t1.equals(t2);
    }
    private static boolean isSortString(String t) {
        return t instanceof String;
    }

    private static boolean equalTermInt(int t1, int t2) {
        return t1==t2;
    }
    private static boolean isSortInt(int t) {
        return true;
    }

    /**
     * For each tree sort from here on, equalTerm compares by reference (==), not by structure, and
     * isSort is a plain instanceof test; visit_CellPropertyList uses the CellPropertyList pair to
     * check its argument's sort and to detect when its scan has returned to the list's start.
     */
    private static boolean equalTermSetExpression(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortSetExpression(Object t) {
        return t instanceof SetExpression;
    }

    private static boolean equalTermCalculatedItemList(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortCalculatedItemList(Object t) {
        return t instanceof CalculatedItemList;
    }

    private static boolean equalTermLevels(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortLevels(Object t) {
        return t instanceof Levels;
    }

    private static boolean equalTermDescFlag(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortDescFlag(Object t) {
        return t instanceof DescFlag;
    }

    private static boolean equalTermDimensionPropertyList(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortDimensionPropertyList(Object t) {
        return t instanceof DimensionPropertyList;
    }

    private static boolean equalTermOrderFlag(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortOrderFlag(Object t) {
        return t instanceof OrderFlag;
    }

    private static boolean equalTermCellPropertyList(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortCellPropertyList(Object t) {
        return t instanceof CellPropertyList;
    }

    private static boolean equalTermScalarExpression(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortScalarExpression(Object t) {
        return t instanceof ScalarExpression;
    }

    private static boolean equalTermTotalsType(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortTotalsType(Object t) {
        return t instanceof TotalsType;
    }

    private static boolean equalTermLiteral(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortLiteral(Object t) {
        return t instanceof Literal;
    }

    private static boolean equalTermScalarType(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortScalarType(Object t) {
        return t instanceof ScalarType;
    }

    private static boolean equalTermCellProperty(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortCellProperty(Object t) {
        return t instanceof CellProperty;
    }

    private static boolean equalTermLevel(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortLevel(Object t) {
        return t instanceof Level;
    }

    private static boolean equalTermCountFlag(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortCountFlag(Object t) {
        return t instanceof CountFlag;
    }

    private static boolean equalTermLogicalExpression(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortLogicalExpression(Object t) {
        return t instanceof LogicalExpression;
    }

    private static boolean equalTermDimensionList(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortDimensionList(Object t) {
        return t instanceof DimensionList;
    }

    private static boolean equalTermRecursiveFlag(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortRecursiveFlag(Object t) {
        return t instanceof RecursiveFlag;
    }

    private static boolean equalTermAxisSpecificationList(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortAxisSpecificationList(Object t) {
        return t instanceof AxisSpecificationList;
    }

    private static boolean equalTermTypedFlag(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortTypedFlag(Object t) {
        return t instanceof TypedFlag;
    }

    private static boolean equalTermDimensionProperty(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortDimensionProperty(Object t) {
        return t instanceof DimensionProperty;
    }

    private static boolean equalTermScalarExpressionList(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortScalarExpressionList(Object t) {
        return t instanceof ScalarExpressionList;
    }

    private static boolean equalTermCalculatedItem(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortCalculatedItem(Object t) {
        return t instanceof CalculatedItem;
    }

    private static boolean equalTermMDXQuery(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortMDXQuery(Object t) {
        return t instanceof MDXQuery;
    }

    private static boolean equalTermEmptiness(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortEmptiness(Object t) {
        return t instanceof Emptiness;
    }

    private static boolean equalTermAxisSpecification(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortAxisSpecification(Object t) {
        return t instanceof AxisSpecification;
    }

    private static boolean equalTermDimension(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortDimension(Object t) {
        return t instanceof Dimension;
    }

    private static boolean equalTermMemberExpression(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortMemberExpression(Object t) {
        return t instanceof MemberExpression;
    }

    private static boolean equalTermAllFlag(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortAllFlag(Object t) {
        return t instanceof AllFlag;
    }

    private static boolean equalTermHierarchy(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortHierarchy(Object t) {
        return t instanceof Hierarchy;
    }

    private static boolean equalTermCube(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortCube(Object t) {
        return t instanceof Cube;
    }

    private static boolean equalTermSolveOrderExpression(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortSolveOrderExpression(Object t) {
        return t instanceof SolveOrderExpression;
    }

    private static boolean equalTermFormatStringExpression(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortFormatStringExpression(Object t) {
        return t instanceof FormatStringExpression;
    }

    private static boolean equalTermTupleExpression(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortTupleExpression(Object t) {
        return t instanceof TupleExpression;
    }

    private static boolean equalTermHierarchicalOrder(Object t1, Object t2) {
        return t1==t2;
    }
    private static boolean isSortHierarchicalOrder(Object t) {
        return t instanceof HierarchicalOrder;
    }

    /**
     * Tests for the concrete CellProperty class in the cellproperty subpackage, which is distinct
     * from the CellProperty sort type imported above; the name slot read by
     * getSlotCellPropertyName is taken from an element that passed this test.
     */
    private static boolean isFunSymCellProperty(CellProperty t) {
        return (t instanceof com.torvevia.multidimensional.data.tom.mdx.types.cellproperty.CellProperty);
    }

    private static String getSlotCellPropertyName(CellProperty t) {
        return t.getname();
    }

    /**
     * True for both list constructors, cons and empty, so any CellPropertyList built from them
     * passes, including the empty one.
     */
    private static boolean isFunSymCellPropertyList(CellPropertyList t) {
        return (t instanceof ConsCellPropertyList) || (t instanceof EmptyCellPropertyList);
    }

    private static CellPropertyList emptyListCellPropertyList() {
        return EmptyCellPropertyList.make();
    }

    private static CellPropertyList consListCellPropertyList(CellProperty e, CellPropertyList l) {
        return ConsCellPropertyList.make(e,l);
    }

    /**
     * The head and tail accessors are meant for a cons cell; visit_CellPropertyList tests for
     * emptiness before calling them.
     */
    private static CellProperty getHeadCellPropertyList(CellPropertyList l) {
        return l.getHeadCellPropertyList();
    }

    private static CellPropertyList getTailCellPropertyList(CellPropertyList l) {
        return l.getTailCellPropertyList();
    }

    private static boolean isEmptyCellPropertyList(CellPropertyList l) {
        return l.isEmptyCellPropertyList();
    }

    /**
     * Concatenates by rebuilding l1's cells on top of l2, recursing once per element of l1, while
     * l2 is attached as the tail without being rebuilt. If either side is empty the other is
     * returned as is. Example: [A] and [B, C] gives cons(A, [B, C]) through the single-tail
     * branch.
     */
    private static CellPropertyList appendListCellPropertyList(CellPropertyList l1, CellPropertyList l2) {
        if(l1.isEmptyCellPropertyList()) { return l2; }
        if(l2.isEmptyCellPropertyList()) { return l1; }
        if(l1.getTailCellPropertyList().isEmptyCellPropertyList()) {
            return ConsCellPropertyList.make(l1.getHeadCellPropertyList(),l2);
        } else {
            return ConsCellPropertyList.make(l1.getHeadCellPropertyList(),
                                             appendListCellPropertyList(l1.getTailCellPropertyList(),l2));
        }
    }

    /**
     * Returns the elements from begin up to but not including end, followed by tail. end must be
     * begin itself or a suffix reached by following tails, since the reference check begin==end is
     * what stops the recursion. Example: begin=[A, B, C], end=[C], tail=[] gives cons(A, cons(B,
     * [])) = [A, B].
     */
    private static CellPropertyList getSliceCellPropertyList(CellPropertyList begin, CellPropertyList end, CellPropertyList tail) {
        if (begin==end) { return tail; }
        // When end is the empty suffix and is also the tail being attached, the slice is simply
        // everything from begin, so begin is returned without rebuilding.
        if (end==tail && (end.isEmptyCellPropertyList() || end==emptyListCellPropertyList())) { return begin; }

        return ConsCellPropertyList.make(begin.getHeadCellPropertyList(),
                                    getSliceCellPropertyList(begin.getTailCellPropertyList(),end,tail));
    }

    /**
     * Strategies compare with equals rather than by reference, unlike the tree sorts above.
     */
    private static boolean equalTermStrategy(Object t1, Object t2) {
        return t1.equals(t2);
    }
    private static boolean isSortStrategy(Object t) {
        return t instanceof Strategy;
    }

    /**
     * Mu binds the MuVar occurrences inside body to the Mu itself, which is how makeTopDown gets
     * its recursion.
     */
    private static Strategy makeMu(Strategy variable, Strategy body) {
        return (Strategy) new Mu(variable,body);
    }

    private static Strategy makeMuVar(String name) {
        return (Strategy) new MuVar(name);
    }

    private static Strategy makeIdentity() {
        return (Strategy) new Identity();
    }

    private static Strategy makeAll(Strategy s) {
        return (Strategy) new All(s);
    }

    private static boolean isFunSymSequence(Strategy s) {
        return (s instanceof Sequence);
    }

    /**
     * A strategy sequence uses null as the empty list and a lone non-Sequence strategy as a
     * one-element list, so consing onto null returns the head itself instead of Sequence(head,
     * null).
     */
    private static Strategy emptyListSequence() {
        return (Strategy) null;
    }

    private static Strategy consListSequence(Strategy head, Strategy tail) {
        return  ((tail == null) ? head : (Strategy) new Sequence(head,tail));
    }

    /**
     * Meant for a Sequence, whose child 0 is the first strategy and child 1 the remaining
     * sequence.
     */
    private static Strategy getHeadSequenceStrategy(Strategy s) {
        return (Strategy) s.getChildAt(0);
    }

    private static Strategy getTailSequenceStrategy(Strategy s) {
        return (Strategy) s.getChildAt(1);
    }

    private static boolean isEmptySequenceStrategy(Strategy s) {
        return (s==(Strategy) null);
    }

    /**
     * Concatenates two strategy sequences under the null-terminated encoding above, treating a
     * non-Sequence l1 as a single element; it walks l1's tails recursively and ends the rebuilt
     * chain on l2.
     */
    private static Strategy appendListSequence(Strategy l1, Strategy l2) {
        if(isEmptySequenceStrategy(l1)) { return l2; }
        if(isEmptySequenceStrategy(l2)) { return l1; }
        if(isEmptySequenceStrategy((isFunSymSequence(l1)?getTailSequenceStrategy(l1):emptyListSequence()))) {
            if(isEmptySequenceStrategy(l2)) {
                return (isFunSymSequence(l1)?getHeadSequenceStrategy(l1):l1);
            } else {
                return (Strategy) new Sequence((isFunSymSequence(l1)?getHeadSequenceStrategy(l1):l1),l2);
            }
        } else {
            if(isEmptySequenceStrategy(
                   appendListSequence((isFunSymSequence(l1)?getTailSequenceStrategy(l1):emptyListSequence()),l2))) {
                return (isFunSymSequence(l1)?getHeadSequenceStrategy(l1):l1);
            } else {
                return (Strategy) new Sequence((isFunSymSequence(l1)?getHeadSequenceStrategy(l1):l1),
                                       appendListSequence((isFunSymSequence(l1)?getTailSequenceStrategy(l1):emptyListSequence()),l2));
            }
        }
    }

    /**
     * Sequence counterpart of the cell property slice: strategies from begin up to end, then tail,
     * with equals as the stop test and a single strategy returned bare when the rest of the slice
     * is empty.
     */
    private static Strategy getSliceSequence(Strategy begin, Strategy end, Strategy tail) {
        if (begin.equals(end)) { return tail; }
        if (end.equals(tail) && (isEmptySequenceStrategy(end) || end.equals(emptyListSequence()))) { return begin; }

        if(isEmptySequenceStrategy(
               getSliceSequence((isFunSymSequence(begin))?getTailSequenceStrategy(begin):emptyListSequence(),end,tail))) {
            return (isFunSymSequence(begin))?getHeadSequenceStrategy(begin):begin;
        } else {
            return (Strategy) new Sequence((isFunSymSequence(begin))?getHeadSequenceStrategy(begin):begin,
                           getSliceSequence((isFunSymSequence(begin))?getTailSequenceStrategy(begin):emptyListSequence(),end,tail));
        }
    }

    /**
     * Builds Mu(_x, Sequence(s, All(_x))): s runs on a node first, then All applies the same
     * recursive strategy to every child of s's result, so the traversal descends into rewritten
     * nodes rather than the originals. Consing All(_x) onto the empty sequence yields All(_x)
     * alone.
     */
    private static Strategy makeTopDown(Strategy s) {
        return makeMu(makeMuVar("_x"),consListSequence(s,consListSequence(makeAll(makeMuVar("_x")),emptyListSequence())));
    }

  /**
   * A fresh strategy is built on each call, so no state is shared between queries. Any
   * VisitFailure from the traversal is rethrown unchecked as a RuntimeException with the failure
   * as its cause. The name match is case-sensitive because the strategy compares names with
   * String.equals.
   */
  public static MDXQuery removeLanguageCellProperty(MDXQuery m) {
    try {
      return (MDXQuery) makeTopDown(makeRemoveCellPropertyByName("LANGUAGE")).visit(m);
    } catch (VisitFailure e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Strategy that rewrites CellPropertyList nodes and hands every other node to its single child,
   * the Identity fallback set in the constructor.
   */
  private static class RemoveCellPropertyByName extends BasicStrategy {
    private String propertyNameToRemove;

    public RemoveCellPropertyByName(String propertyNameToRemove) {
      // The Identity passed to BasicStrategy becomes child 0, the fallback that
      // _visit_CellPropertyList and visitLight use for anything this strategy does not rewrite.
      super(RemoveLanguageCellPropertyStrategy.makeIdentity());
      this.propertyNameToRemove = propertyNameToRemove;
    }

    public String getpropertyNameToRemove() {
      return propertyNameToRemove;
    }

    /**
     * These child methods expose exactly one child, the fallback at index 0, so generic code that
     * walks or rebuilds strategy terms can reach and replace it; any other index throws
     * IndexOutOfBoundsException.
     */
    public Visitable[] getChildren() {
      Visitable[] stratChilds = new Visitable[getChildCount()];
      stratChilds[0] = super.getChildAt(0);
      return stratChilds;
    }

    /**
     * Only children[0] is read: a longer array is accepted, and an empty one throws
     * ArrayIndexOutOfBoundsException.
     */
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

    // Matches (prefix*, CellProperty(name), tail*) and returns the list without the first property whose name matches.
    public CellPropertyList visit_CellPropertyList(CellPropertyList arg, Introspector i) throws VisitFailure 
    {
      // The sort check covers a call with a non-list subject; such a subject skips the scan and
      // goes straight to the fallback at the end.
      Object subject = arg;
      if (isSortCellPropertyList(subject)) {
        {
          CellPropertyList list = (CellPropertyList) subject;
          {
            CellPropertyList matchedList = list;
            if (isFunSymCellPropertyList(matchedList)) {
              {
                // begin stays at the head of the list while end moves down it one cell per pass,
                // so each pass tests the element at end while prefix holds every element before
                // it. Example: for [A, LANGUAGE, B], the first pass has prefix [] and head A. The
                // second has prefix [A] and head LANGUAGE, which matches and returns [A] followed
                // by [B], giving [A, B].
                CellPropertyList begin = matchedList;
                CellPropertyList end = matchedList;
                do {
                  {
                    // Slicing from begin to end onto the empty list copies the cells before the
                    // current position; on the first pass begin and end are the same reference,
                    // which gives the empty prefix.
                    CellPropertyList prefix = getSliceCellPropertyList(begin,end,emptyListCellPropertyList());
                    CellPropertyList current = end;
                    // The last pass reaches the empty suffix, which has no head to test, so it is
                    // skipped.
                    if (!(isEmptyCellPropertyList(current))) {
                      {
                        CellProperty head = getHeadCellPropertyList(current);
                        if (isFunSymCellProperty(head)) {
                          {
                            String name = getSlotCellPropertyName(head);
                            CellPropertyList tail = getTailCellPropertyList(current);
                            // Returns on the first match, so one visit removes at most one
                            // property from the list it was given. The elements after the match
                            // are kept as the unrebuilt tail, and appending the empty list returns
                            // tail unchanged.
                            if(name.equals(propertyNameToRemove)) {
                              return appendListCellPropertyList(prefix,appendListCellPropertyList(tail,emptyListCellPropertyList()));
                            }
                          }
                        }
                      }
                    }
                  }
                  // Once the empty suffix has been tested, end is reset to begin, which makes the
                  // loop condition false and ends the scan; an empty input list therefore runs
                  // exactly one pass and finds nothing.
                  if (isEmptyCellPropertyList(end)) {
                    end = begin;
                  } else {
                    end = getTailCellPropertyList(end);
                  }
                } while(!(equalTermCellPropertyList(end,begin)));
              }
            }
          }
        }
      }
      // Reached when no element matched or the subject is not a CellPropertyList; with the
      // Identity fallback from the constructor, the subject comes back unchanged.
      return _visit_CellPropertyList(arg,i);
    }

    public CellPropertyList _visit_CellPropertyList(CellPropertyList arg, Introspector i) throws VisitFailure 
    {
      // When the strategy runs with an environment, the fallback is applied through that
      // environment to its current subject; otherwise it is applied directly to arg with
      // visitLight.
      if(environment != null) {
        return (CellPropertyList) any.visit(environment,i);
      } else {
        return (CellPropertyList) any.visitLight(arg,i);
      }
    }

    /**
     * Dispatches by sort: CellPropertyList values go to the matching logic and everything else
     * goes to the fallback, through the environment when one is set.
     */
    public Object visitLight(Object v, Introspector i) throws VisitFailure
    {
      if (isSortCellPropertyList(v)) {
        return visit_CellPropertyList((CellPropertyList)v,i);
      } else {
        if(environment != null) {
          return any.visit(environment,i);
        } else {
          return any.visitLight(v,i);
        }
      }
    }
  }
  
  /**
   * Returns the strategy typed as a plain Strategy so makeTopDown can compose it with the library
   * combinators.
   */
  private static Strategy makeRemoveCellPropertyByName(String name) {
    return (Strategy) new RemoveCellPropertyByName(name);
  }
}
