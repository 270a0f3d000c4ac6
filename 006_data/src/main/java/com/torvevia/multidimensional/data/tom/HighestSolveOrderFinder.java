/*
 * Collects the solve-order numbers found inside a CalculatedItemList and reports the largest one.
 * getHighestSolveOrder wraps a GetAllSolveOrders strategy in a top-down traversal, visits the
 * list, and takes the maximum of what was gathered. GetAllSolveOrders adds the integer of each
 * SolveOrder node the traversal reaches to a list that the caller owns, then hands the term on
 * unchanged to its Identity child. The strategy helpers treat a chain of strategies as
 * right-nested Sequence nodes, with null as the empty chain. The termEquals and isSort pairs give
 * equality and type tests for each sort; the query-model sorts compare by reference.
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
import com.torvevia.multidimensional.data.tom.mdx.types.solveorderexpression.SolveOrder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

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

public class HighestSolveOrderFinder{

  /**
   * Strategies are compared with equals, unlike the query-model sorts further down, which compare
   * by reference with ==.
   */
  private static boolean termEqualsStrategy(
                                  Object term1, Object term2) {
    return term1.equals(term2);
  }

  private static boolean isSortStrategy(Object t) {
    return t instanceof Strategy;
  }
  /**
   * Primitive sorts compare by value, and their isSort tests return true for every value because
   * an int or char always has that sort.
   */
  private static boolean termEqualsInt(
                                  int term1,int term2) {
    return term1==term2;
  }

  private static boolean isSortInt(int t) {
    return true;
  }
  private static boolean termEqualsChar(
                                  char term1,char term2) {
    return term1==term2;
  }

  private static boolean isSortChar(char t) {
    return true;
  }
  /**
   * Equality uses equals, so a null term1 would throw; isSortString below returns false for null,
   * because instanceof is false for null.
   */
  private static boolean termEqualsString(
                                  String term1, String term2) {
    return term1.equals(term2);
  }

  private static boolean isSortString(String t) {
    return t instanceof String;
  }

  private static Strategy makeMu(Strategy var, Strategy body) {
    return new Mu(var, body);
  }

  private static Strategy makeMuVar(String name) {
    return new MuVar(name);
  }
  private static Strategy makeIdentity() {
    return new Identity();
  }
  private static Strategy makeAll(Strategy s) {
    return new All(s);
  }

  private static boolean isSequence(Strategy l) {
    return l instanceof Sequence;
  }

  /**
   * An empty strategy sequence is represented by null, and the sequence helpers below test for
   * emptiness with == null.
   */
  private static Strategy emptySequence() {
    return null;
  }

  /**
   * A null tail means the head is the last element, so a one-element sequence is the bare strategy
   * with no Sequence wrapper; for example, consSequence(s, null) returns s itself.
   */
  private static Strategy consSequence(Strategy head, Strategy tail) {
    return (tail==null?head:new Sequence(head,tail));
  }

  /**
   * Only valid on a Sequence node, where child 0 is the head and child 1 is the rest of the chain.
   */
  private static Strategy headOfSequence(Strategy l) {
    return (Strategy)l.getChildAt(0);
  }

  private static Strategy tailOfSequence(Strategy l) {
    return (Strategy)l.getChildAt(1);
  }

  private static boolean isEmptySequence(Strategy l) {
    return (l==null);
  }

  /**
   * Concatenates two right-nested chains by rebuilding the spine of l1 and hanging l2 off its last
   * element; for l1 = Sequence(a, b) and a non-empty l2, the result is Sequence(a, Sequence(b,
   * l2)).
   */
  private static Strategy appendSequence(Strategy l1, Strategy l2) {
    if(l1==null) { return l2; }
    else if(l2==null) { return l1; }
    else if(isSequence(l1)) {
      // l1 is a Sequence here, so its head and tail are read to decide whether to recurse.
      Strategy h = headOfSequence(l1);
      Strategy t = tailOfSequence(l1);
      // The tail is empty, so the head is the last element of l1 and l2 is attached straight after
      // it.
      if(isEmptySequence(t)) {
        if(l2==null) {
          if(l1 instanceof Sequence) {
            h=((Strategy)l1.getChildAt(0));
          } else {
            h = l1;
          }
          return h;
        } else {
          Strategy __l2 = l2;
          if(l1 instanceof Sequence) {
            h=((Strategy)l1.getChildAt(0));
          } else {
            h = l1;
          }
          if(__l2==null) {
            return h;
          } else {
            return new Sequence(h,__l2);
          }
        }
      } else {
        // The tail is not empty, so the rest of l1 is appended to l2 recursively and the head is
        // put back in front.
        Strategy _l1;
        if(l1 instanceof Sequence) {
          _l1=((Strategy)l1.getChildAt(1));
        } else {
          _l1=emptySequence();
        }
        Strategy __l1 = appendSequence(_l1, l2);
        if(l1 instanceof Sequence) {
          h=((Strategy)l1.getChildAt(0));
        } else {
          h = l1;
        }
        if(__l1==null) {
          return h;
        } else {
          return new Sequence(h,__l1);
        }
      }
    } else {
      // l1 is a single strategy, not a chain, so it becomes the head of a new Sequence with l2 as
      // the tail.
      if(l2==null) {
        return l1;
      } else {
        return new Sequence(l1, l2);
      }
    }
  }

  /**
   * Copies the elements of the chain from begin up to but not including end, then attaches tail
   * after them; for example, with begin = Sequence(a, end) the result is Sequence(a, tail).
   */
  private static Strategy sliceSequence(Strategy begin, Strategy end,
                                        Strategy tail) {
    // Reaching end stops the copy, and tail replaces whatever followed.
    if(begin.equals(end)) {
      return tail;
    } else if(end.equals(tail) && (end==null||end.equals(emptySequence()))) {
      return begin;
    } else {
      Strategy _begin;
      if(begin instanceof Sequence) {
        _begin=(Strategy)(begin.getChildAt(1));
      } else {
        _begin=emptySequence();
      }
      // The head is taken off, the rest is sliced recursively, and the head is then put back in
      // front of the result.
      Strategy __begin = sliceSequence(_begin, end, tail);
      Strategy h;
      if(begin instanceof Sequence) {
        h=(Strategy)(begin.getChildAt(0));
      } else {
        h = begin;
      }
      if(__begin==null) {
        return h;
      } else {
        return new Sequence(h,__begin);
      }
    }
  }

// Builds mu x . Sequence(s, All(x)): applies s to a term, then to all of its subterms.
  private static Strategy makeTopDown(Strategy s) { 
    // consSequence(All(_x), null) collapses to All(_x), so the body is exactly Sequence(s,
    // All(_x)); the MuVar named _x inside it refers back to the enclosing Mu, which makes the
    // strategy recurse into every child.
    return makeMu(makeMuVar("_x"), consSequence(s, consSequence(makeAll(makeMuVar("_x")), emptySequence())));
  }
  private static boolean termEqualsCollection(
                                  Object term1, Object term2) {
    return term1.equals(term2);
  }

  private static boolean isSortCollection(Object t) {
    return t instanceof Collection;
  }
  /**
   * From here on, each query-model sort tests equality by reference (==), so two structurally
   * equal but distinct terms count as different.
   */
  private static boolean termEqualsSetExpression(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortSetExpression(Object t) {
    return t instanceof SetExpression;
  }
  private static boolean termEqualsCalculatedItemList(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortCalculatedItemList(Object t) {
    return t instanceof CalculatedItemList;
  }
  private static boolean termEqualsLevels(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortLevels(Object t) {
    return t instanceof Levels;
  }
  private static boolean termEqualsDescFlag(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortDescFlag(Object t) {
    return t instanceof DescFlag;
  }
  private static boolean termEqualsDimensionPropertyList(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortDimensionPropertyList(Object t) {
    return t instanceof DimensionPropertyList;
  }
  private static boolean termEqualsOrderFlag(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortOrderFlag(Object t) {
    return t instanceof OrderFlag;
  }
  private static boolean termEqualsCellPropertyList(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortCellPropertyList(Object t) {
    return t instanceof CellPropertyList;
  }
  private static boolean termEqualsScalarExpression(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortScalarExpression(Object t) {
    return t instanceof ScalarExpression;
  }
  private static boolean termEqualsTotalsType(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortTotalsType(Object t) {
    return t instanceof TotalsType;
  }
  private static boolean termEqualsLiteral(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortLiteral(Object t) {
    return t instanceof Literal;
  }
  private static boolean termEqualsScalarType(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortScalarType(Object t) {
    return t instanceof ScalarType;
  }
  private static boolean termEqualsCellProperty(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortCellProperty(Object t) {
    return t instanceof CellProperty;
  }
  private static boolean termEqualsLevel(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortLevel(Object t) {
    return t instanceof Level;
  }
  private static boolean termEqualsCountFlag(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortCountFlag(Object t) {
    return t instanceof CountFlag;
  }
  private static boolean termEqualsLogicalExpression(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortLogicalExpression(Object t) {
    return t instanceof LogicalExpression;
  }
  private static boolean termEqualsDimensionList(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortDimensionList(Object t) {
    return t instanceof DimensionList;
  }
  private static boolean termEqualsRecursiveFlag(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortRecursiveFlag(Object t) {
    return t instanceof RecursiveFlag;
  }
  private static boolean termEqualsAxisSpecificationList(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortAxisSpecificationList(Object t) {
    return t instanceof AxisSpecificationList;
  }
  private static boolean termEqualsTypedFlag(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortTypedFlag(Object t) {
    return t instanceof TypedFlag;
  }
  private static boolean termEqualsDimensionProperty(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortDimensionProperty(Object t) {
    return t instanceof DimensionProperty;
  }
  private static boolean termEqualsScalarExpressionList(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortScalarExpressionList(Object t) {
    return t instanceof ScalarExpressionList;
  }
  private static boolean termEqualsCalculatedItem(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortCalculatedItem(Object t) {
    return t instanceof CalculatedItem;
  }
  private static boolean termEqualsMDXQuery(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortMDXQuery(Object t) {
    return t instanceof MDXQuery;
  }
  private static boolean termEqualsEmptiness(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortEmptiness(Object t) {
    return t instanceof Emptiness;
  }
  private static boolean termEqualsAxisSpecification(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortAxisSpecification(Object t) {
    return t instanceof AxisSpecification;
  }
  private static boolean termEqualsDimension(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortDimension(Object t) {
    return t instanceof Dimension;
  }
  private static boolean termEqualsMemberExpression(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortMemberExpression(Object t) {
    return t instanceof MemberExpression;
  }
  private static boolean termEqualsAllFlag(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortAllFlag(Object t) {
    return t instanceof AllFlag;
  }
  private static boolean termEqualsHierarchy(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortHierarchy(Object t) {
    return t instanceof Hierarchy;
  }
  private static boolean termEqualsCube(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortCube(Object t) {
    return t instanceof Cube;
  }
  private static boolean termEqualsSolveOrderExpression(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortSolveOrderExpression(Object t) {
    return t instanceof SolveOrderExpression;
  }
  private static boolean termEqualsFormatStringExpression(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortFormatStringExpression(Object t) {
    return t instanceof FormatStringExpression;
  }
  private static boolean termEqualsTupleExpression(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortTupleExpression(Object t) {
    return t instanceof TupleExpression;
  }
  private static boolean termEqualsHierarchicalOrder(
                                  Object term1, Object term2) {
    return term1 == term2;
  }

  private static boolean isSortHierarchicalOrder(Object t) {
    return t instanceof HierarchicalOrder;
  }

  /** Accessors */

  private static boolean isSolveOrder(SolveOrderExpression t)  {
    // Separates the SolveOrder variant, the one that carries a number, from any other form of
    // SolveOrderExpression.
    return t instanceof SolveOrder;
  }

  /**
   * Reads the integer stored in the so slot; callers check isSolveOrder first, so only SolveOrder
   * nodes are read.
   */
  private static int solveOrderSlot(SolveOrderExpression t)  {
    return t.getso();
  }

  /**
   * Returns the largest solve order in the list, or null when the traversal finds no SolveOrder
   * node, for example when the list is empty.
   */
  public static Integer getHighestSolveOrder(CalculatedItemList calcMembers) {
    try {
      // Passed by reference into the strategy, which fills it during the visit; duplicates are
      // kept, and they do not change the maximum.
      List<Integer> solveOrders = new ArrayList<Integer>();
      // The top-down traversal applies the collector to calcMembers and then, through All, to each
      // subterm at every depth, so nested SolveOrder nodes are collected too.
      makeTopDown(makeGetAllSolveOrders(solveOrders)).visit(calcMembers);
      // Collections.max uses the natural Integer order; for solve orders 3, 10 and 10 the list is
      // [3, 10, 10] and the result is 10. The size check is needed because max throws on an empty
      // list.
      return solveOrders.size()>0?Collections.max(solveOrders):null;
    } catch (VisitFailure e) {
      // VisitFailure is a checked exception, so it is rethrown unchecked to keep the public method
      // free of a throws clause.
      throw new RuntimeException(e);
    }
  }
  
  /**
   * Side-effecting strategy: it records the number of each SolveOrder node it visits and delegates
   * every term, matched or not, to its single child strategy.
   */
  private static class GetAllSolveOrders extends BasicStrategy {
    /**
     * Holds the caller's list itself, not a copy, so the values that are added are visible to the
     * caller once the visit returns.
     */
    private Collection solveOrders;
    public GetAllSolveOrders(Collection solveOrders) {
      // The Identity child is the fallback, and it returns each term unchanged, so the traversal
      // builds no new tree and only gathers values.
      super(makeIdentity());
      this.solveOrders = solveOrders;
    }

    public Collection getsolveOrders() {
      return solveOrders;
    }

    /**
     * Exposes the one child strategy at index 0 so that library code walking or rebuilding
     * strategies can see it.
     */
    public Visitable[] getChildren() {
      Visitable[] stratChilds = new Visitable[getChildCount()];
      stratChilds[0] = super.getChildAt(0);
      return stratChilds;
    }

    /**
     * Only children[0] is used, and the strategy itself is returned after the change, not a copy.
     */
    public Visitable setChildren(Visitable[] children) {
      super.setChildAt(0, children[0]);
      return this;
    }

    /**
     * The strategy always has exactly one child, the fallback set in the constructor.
     */
    public int getChildCount() {
      return 1;
    }

    /**
     * Any index other than 0 is rejected with IndexOutOfBoundsException, as is the same case in
     * setChildAt below.
     */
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
     * Records the number when arg is a SolveOrder, then always passes arg to the fallback so the
     * term's result comes from the child strategy.
     */
    public SolveOrderExpression visit_SolveOrderExpression(SolveOrderExpression arg, Introspector introspector) throws VisitFailure {
      Object t = arg;
      if(isSortSolveOrderExpression(t)) {
        SolveOrderExpression t1 = (SolveOrderExpression) t;
        SolveOrderExpression v0 = t1;
        // Other SolveOrderExpression variants carry no number and are passed on without being
        // recorded.
        if(isSolveOrder(v0)) {
          int so = solveOrderSlot(v0);
          // The int is boxed to Integer when added through the raw Collection, which matches the
          // List<Integer> created in getHighestSolveOrder.
          solveOrders.add(so);
        }
      }

      // Recording happens before delegation, so a value is kept even if the child strategy fails
      // later.
      return _visit_SolveOrderExpression(arg,introspector);
    }
    /**
     * Hands arg to the child strategy and casts the result back to SolveOrderExpression.
     */
    public SolveOrderExpression _visit_SolveOrderExpression(SolveOrderExpression arg, Introspector introspector) throws VisitFailure {
      // With a non-null environment, the child visits through it, so it works on the environment's
      // current subject rather than on arg directly.
      if(environment!=null) {
        return (SolveOrderExpression) any.visit(environment,introspector);
      } else {
        return (SolveOrderExpression) any.visitLight(arg,introspector);
      }
    }

        /**
         * Entry point for each term: SolveOrderExpression terms go to the recording path, and
         * every other sort goes straight to the child strategy.
         */
        public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
      // The type test chooses the branch; a null v fails instanceof and falls through to the child
      // strategy.
      if(isSortSolveOrderExpression(v)) {
        return (Object) visit_SolveOrderExpression((SolveOrderExpression) v,introspector);
      }

      // Uses the same environment rule as _visit_SolveOrderExpression, so terms of other sorts are
      // handled by the child in the same way.
      if(environment!=null) {
        return any.visit(environment,introspector);
      } else {
        return any.visitLight(v,introspector);
      }
    }

  }
  /**
   * Each call returns a new strategy bound to the given collection, so separate calls to
   * getHighestSolveOrder do not share state.
   */
  private static Strategy makeGetAllSolveOrders(Collection solveOrders) {
    return new GetAllSolveOrders(solveOrders);
  }
}
