/*
 * Moves the slicer tuple of an MDX query into its calculated items: every Count expression in the
 * calculated-item list gets its set crossjoined with a set built from the slicer tuple, and the
 * query is rebuilt with an empty slicer. moveWhereToCrossjoin takes the query apart into its five
 * fields, runs a top-down traversal from makeTopDown around an addCrossjoin strategy over the
 * calculated-item list alone, and reassembles the query. The slicer is read once and held in the
 * strategy's slice field, so every rewritten Count uses that same tuple. The small static helpers
 * wrap type tests, constructors, field getters and list operations on the term types and on Tom
 * strategies.
 */
package com.torvevia.multidimensional.data.tom.plans;

import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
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
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Count;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Crossjoin;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.ConsTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.EmptyTuple;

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
 * Holds only static members; the private constructor further down blocks instantiation.
 */
public class MoveWhereToCrossjoinStrategy {
  private static boolean equalChar(char t1, char t2) {
    return (t1 == t2);
  }

  /**
   * isChar and isInt return true for any argument, since a primitive parameter is always of its
   * declared type.
   */
  private static boolean isChar(char t) {
    return true;
  }

  /**
   * equalString calls equals on t1, so t1 must not be null.
   */
  private static boolean equalString(String t1, String t2) {
    return t1.equals(t2);
  }

  private static boolean isString(String t) {
    return t instanceof String;
  }

  private static boolean equalInt(int t1, int t2) {
    return (t1 == t2);
  }

  private static boolean isInt(int t) {
    return true;
  }

  /**
   * For every term sort below, equality is reference identity (==), not structural comparison, and
   * the type test is a plain instanceof; two distinct objects with the same content compare
   * unequal here.
   */
  private static boolean equalSetExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSetExpression(Object t) {
    return t instanceof SetExpression;
  }

  private static boolean equalCalculatedItemList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isCalculatedItemList(Object t) {
    return t instanceof CalculatedItemList;
  }

  private static boolean equalLevels(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isLevels(Object t) {
    return t instanceof Levels;
  }

  private static boolean equalDescFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isDescFlag(Object t) {
    return t instanceof DescFlag;
  }

  private static boolean equalDimensionPropertyList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isDimensionPropertyList(Object t) {
    return t instanceof DimensionPropertyList;
  }

  private static boolean equalOrderFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isOrderFlag(Object t) {
    return t instanceof OrderFlag;
  }

  private static boolean equalCellPropertyList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isCellPropertyList(Object t) {
    return t instanceof CellPropertyList;
  }

  private static boolean equalScalarExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isScalarExpression(Object t) {
    return t instanceof ScalarExpression;
  }

  private static boolean equalTotalsType(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isTotalsType(Object t) {
    return t instanceof TotalsType;
  }

  private static boolean equalLiteral(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isLiteral(Object t) {
    return t instanceof Literal;
  }

  private static boolean equalScalarType(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isScalarType(Object t) {
    return t instanceof ScalarType;
  }

  private static boolean equalCellProperty(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isCellProperty(Object t) {
    return t instanceof CellProperty;
  }

  private static boolean equalLevel(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isLevel(Object t) {
    return t instanceof Level;
  }

  private static boolean equalCountFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isCountFlag(Object t) {
    return t instanceof CountFlag;
  }

  private static boolean equalLogicalExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isLogicalExpression(Object t) {
    return t instanceof LogicalExpression;
  }

  private static boolean equalDimensionList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isDimensionList(Object t) {
    return t instanceof DimensionList;
  }

  private static boolean equalRecursiveFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isRecursiveFlag(Object t) {
    return t instanceof RecursiveFlag;
  }

  private static boolean equalAxisSpecificationList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isAxisSpecificationList(Object t) {
    return t instanceof AxisSpecificationList;
  }

  private static boolean equalTypedFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isTypedFlag(Object t) {
    return t instanceof TypedFlag;
  }

  private static boolean equalDimensionProperty(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isDimensionProperty(Object t) {
    return t instanceof DimensionProperty;
  }

  private static boolean equalScalarExpressionList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isScalarExpressionList(Object t) {
    return t instanceof ScalarExpressionList;
  }

  private static boolean equalCalculatedItem(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isCalculatedItem(Object t) {
    return t instanceof CalculatedItem;
  }

  private static boolean equalMdxQuery(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isMdxQuery(Object t) {
    return t instanceof MDXQuery;
  }

  private static boolean equalEmptiness(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isEmptiness(Object t) {
    return t instanceof Emptiness;
  }

  private static boolean equalAxisSpecification(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isAxisSpecification(Object t) {
    return t instanceof AxisSpecification;
  }

  private static boolean equalDimension(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isDimension(Object t) {
    return t instanceof Dimension;
  }

  private static boolean equalMemberExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isMemberExpression(Object t) {
    return t instanceof MemberExpression;
  }

  private static boolean equalAllFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isAllFlag(Object t) {
    return t instanceof AllFlag;
  }

  private static boolean equalHierarchy(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isHierarchy(Object t) {
    return t instanceof Hierarchy;
  }

  private static boolean equalCube(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isCube(Object t) {
    return t instanceof Cube;
  }

  private static boolean equalSolveOrderExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSolveOrderExpression(Object t) {
    return t instanceof SolveOrderExpression;
  }

  private static boolean equalFormatStringExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isFormatStringExpression(Object t) {
    return t instanceof FormatStringExpression;
  }

  private static boolean equalTupleExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isTupleExpression(Object t) {
    return t instanceof TupleExpression;
  }

  private static boolean equalHierarchicalOrder(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isHierarchicalOrder(Object t) {
    return t instanceof HierarchicalOrder;
  }

  /**
   * The argument order is kept: the Count rewrite passes the original set as t0 and the set built
   * from the slice as t1.
   */
  private static SetExpression makeCrossjoin(SetExpression t0, SetExpression t1) {
    return Crossjoin.make(t0,t1);
  }

  private static boolean isCount(ScalarExpression t) {
    return t instanceof Count;
  }

  private static ScalarExpression makeCount(SetExpression t0, CountFlag t1) {
    return Count.make(t0,t1);
  }

  /**
   * countSetOf and countFlagOf read the set and flag fields; visit_ScalarExpression calls them
   * only after isCount has matched.
   */
  private static SetExpression countSetOf(ScalarExpression t) {
    return t.gets();
  }

  private static CountFlag countFlagOf(ScalarExpression t) {
    return t.getcf();
  }

  /**
   * Tests for the concrete mdxquery.MDXQuery node class rather than the MDXQuery sort imported at
   * the top; moveWhereToCrossjoin proceeds only after this test passes.
   */
  private static boolean isMdxQueryNode(MDXQuery t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery;
  }

  /**
   * Arguments follow the same order as the getters below: with, axes, from, slicer, cell
   * properties.
   */
  private static MDXQuery makeMdxQuery(CalculatedItemList t0, AxisSpecificationList t1, Cube t2, TupleExpression t3, CellPropertyList t4) {
    return com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make(t0,t1,t2,t3,t4);
  }

  private static CalculatedItemList withOf(MDXQuery t) {
    return t.getwith();
  }

  private static AxisSpecificationList axesOf(MDXQuery t) {
    return t.getaxes();
  }

  private static Cube fromOf(MDXQuery t) {
    return t.getfrom();
  }

  private static TupleExpression slicerOf(MDXQuery t) {
    return t.getslicer();
  }

  private static CellPropertyList cellPropertiesOf(MDXQuery t) {
    return t.getcellProperties();
  }

  private static boolean isConsOrEmptyTuple(TupleExpression t) {
    return t instanceof ConsTuple || t instanceof EmptyTuple;
  }

  private static TupleExpression emptyTuple() {
    return EmptyTuple.make();
  }

  private static TupleExpression consTuple(MemberExpression e, TupleExpression l) {
    return ConsTuple.make(e,l);
  }

  private static MemberExpression headOfTuple(TupleExpression l) {
    return l.getHeadTuple();
  }

  private static TupleExpression tailOfTuple(TupleExpression l) {
    return l.getTailTuple();
  }

  private static boolean isEmptyTupleList(TupleExpression l) {
    return l.isEmptyTuple();
  }

  /**
   * Copies the cells of l1 and shares l2 as the tail. Example: (a,b) + (c) gives cons(a,
   * append((b),(c))); (b) has an empty tail, so it becomes cons(b,(c)), and the result is (a,b,c).
   * An empty side returns the other list unchanged.
   */
  private static TupleExpression appendTuples(TupleExpression l1, TupleExpression l2) {
      if (l1.isEmptyTuple()) {
        return l2;
      } else if (l2.isEmptyTuple()) {
        return l1;
      } else if(l1.getTailTuple().isEmptyTuple()){
        return ConsTuple.make(l1.getHeadTuple(),l2);
      } else {
        return ConsTuple.make(l1.getHeadTuple(),appendTuples(l1.getTailTuple(), l2));
      }
    }
  
  /**
   * Copies the cells from begin up to the node end, found by identity, then attaches tail.
   * Example: begin=(a,b,c), end = the cell (c), tail=(d): cons(a, cons(b, (d))) = (a,b,d). When
   * end and tail are the same empty tuple, begin is returned uncopied.
   */
  private static TupleExpression sliceTuple(TupleExpression begin, TupleExpression end, TupleExpression tail) {
    if (begin == end) {
      return tail;
    } else if (end == tail && (end.isEmptyTuple() || end == emptyTuple())) {
      return begin;
    } else {
      return ConsTuple.make(begin.getHeadTuple(),sliceTuple(begin.getTailTuple(), end, tail));
    }
  }

  /**
   * Unlike the term helpers above, strategies are compared with equals.
   */
  private static boolean equalStrategy(Object t1, Object t2) {
    return t1.equals(t2);
  }

  private static boolean isStrategy(Object t) {
    return t instanceof Strategy;
  }

  private static Strategy makeMu(Strategy var, Strategy v) {
    return new Mu(var,v);
  }

  private static Strategy makeMuVar(String  str) {
    return new MuVar(str);
  }

  private static Strategy makeIdentity() {
    return new Identity();
  }

  private static Strategy makeAll(Strategy v) {
    return new All(v);
  }

  private static boolean isSequence(Strategy t) {
    return t instanceof Sequence;
  }

  /**
   * The empty strategy sequence is represented by null, which isEmptySequence tests for.
   */
  private static Strategy emptySequence() {
    return null;
  }

  /**
   * With a null tail the head is returned alone, so a one-element sequence is the strategy itself
   * rather than a Sequence node.
   */
  private static Strategy consSequence(Strategy head, Strategy tail) {
        return (tail==null)?head:new Sequence(head,tail);
  }

  /**
   * headOfSequence and tailOfSequence read child 0 and child 1 of a Sequence node.
   */
  private static Strategy headOfSequence(Strategy t) {
    return (Strategy)t.getChildAt(0);
  }

  private static Strategy tailOfSequence(Strategy t) {
    return (Strategy)t.getChildAt(1);
  }

  private static boolean isEmptySequence(Strategy t) {
    return t==null;
  }

  /**
   * Rebuilds the right-nested Sequence chain of l1 with l2 at its end. Example: Sequence(s1,s2) +
   * s3: child 1 is s2, not null, so the result is consSequence(s1, appendSequences(s2,s3)); s2 is
   * not a Sequence, giving Sequence(s1, Sequence(s2,s3)).
   */
  private static Strategy appendSequences(Strategy l1, Strategy l2) {
    if (l1==null) {
      return l2;
    } else if (l2==null) {
      return l1;
    } else if (l1 instanceof Sequence 
               && (l1 instanceof Sequence?(Strategy)((Sequence)l1).getChildAt(1):emptySequence())==null) {
      return consSequence(l1 instanceof Sequence?(Strategy)((Sequence)l1).getChildAt(0):l1, l2);
    } else if (l1 instanceof Sequence) {
      return consSequence(l1 instanceof Sequence?(Strategy)((Sequence)l1).getChildAt(0):l1,appendSequences(l1 instanceof Sequence?(Strategy)((Sequence)l1).getChildAt(1):emptySequence(),l2));
    } else {
      return consSequence(l1, l2);
    }
  }

  /**
   * Copies the Sequence heads from begin up to end, compared with equals, and attaches tail; when
   * end equals tail and is the empty sequence, begin is returned as is.
   */
  private static Strategy sliceSequence(Strategy begin, Strategy end, Strategy tail) {
    if (begin.equals(end)) {
      return tail;
    } else if (end.equals(tail) 
               && (end==null||end.equals(emptySequence()))) {
      return begin;
    } else {
      return consSequence(begin instanceof Sequence?(Strategy)((Sequence)begin).getChildAt(0):begin,sliceSequence(begin instanceof Sequence?(Strategy)((Sequence)begin).getChildAt(1):emptySequence(), end, tail));
    }
    
  }

  /**
   * Builds Mu(_x, Sequence(v, All(_x))): v is applied to a node first, then _x recurses into every
   * child of v's result. A Count nested inside a rewritten Count's set is therefore also visited,
   * and a failure of v anywhere fails the whole traversal.
   */
  private static Strategy makeTopDown(Strategy v) {
    return makeMu(makeMuVar("_x"), consSequence(v, consSequence(makeAll(makeMuVar("_x")), emptySequence())));
  }



  private MoveWhereToCrossjoinStrategy() {}

  /**
   * Rewrites the calculated items so that every Count crosses its set with the slicer tuple,
   * and returns the query with an empty slicer.
   */
  public static MDXQuery moveWhereToCrossjoin(MDXQuery query) {
    try {
      Object subject = query;
      // A subject that is not an MDXQuery, or not the concrete query node, yields null instead of
      // an exception.
      if (!isMdxQuery(subject)) {
        return null;
      }
      MDXQuery mdxQuery = (MDXQuery) subject;
      if (!isMdxQueryNode(mdxQuery)) {
        return null;
      }
      CalculatedItemList with = withOf(mdxQuery);
      AxisSpecificationList axes = axesOf(mdxQuery);
      Cube from = fromOf(mdxQuery);
      // The slicer is read before the query is rebuilt, because the rebuilt query replaces it with
      // an empty tuple.
      TupleExpression slicer = slicerOf(mdxQuery);
      CellPropertyList cellProperties = cellPropertiesOf(mdxQuery);
      // Only the calculated-item list is traversed; axes, cube and cell properties are passed
      // through as they were. The cast holds because the traversal returns a term of the same sort
      // it visited.
      return makeMdxQuery((CalculatedItemList)makeTopDown(makeAddCrossjoin(slicer)).visit(with), axes, from, buildEmptyTupleExpression(), cellProperties);
    } catch ( VisitFailure e) {
      // VisitFailure is checked, so it is rethrown unchecked to keep the public signature free of
      // it.
      throw new RuntimeException(e);
    } 
  }


  /**
   * Gives the empty tuple used as the new slicer; EmptyTuple.make() builds it.
   */
  public static TupleExpression buildEmptyTupleExpression() {
    return emptyTuple();
  }




  // Replaces Count(set) by Count(Crossjoin(set, slice)) when both set and slice are non-empty.
  private static class addCrossjoin extends BasicStrategy {
  /**
   * Set once in the constructor; every Count visited by one traversal is crossed with this same
   * tuple.
   */
  private TupleExpression slice;

/**
 * The identity strategy passed to super becomes the default applied to every node this strategy
 * does not rewrite, so those nodes come back unchanged.
 */
public addCrossjoin (TupleExpression slice) {
                super(makeIdentity());
  
      this.slice = slice;
    }

  public TupleExpression getslice() {
    return slice;
  }

  /**
   * The strategy exposes exactly one child slot, the default strategy at index 0, so the strategy
   * library can read and replace it.
   */
  public Visitable[] getChildren() {
    Visitable[] stratChilds;
    stratChilds = new Visitable[getChildCount()];
    stratChilds[0] = super.getChildAt(0);
    return stratChilds;
  }

  /**
   * Only children[0] is used; the array must hold at least one element.
   */
  public Visitable setChildren(Visitable[] children) {
    super.setChildAt(0,children[0]);
    return this;
  }

  public int getChildCount() {
    return 1;
  }

  /**
   * Any index other than 0 throws IndexOutOfBoundsException, both here and in setChildAt.
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return super.getChildAt(0);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child) {
    switch (index) {
      case 0: return super.setChildAt(0,child);
      default: throw new IndexOutOfBoundsException();
    }
  }


    /**
     * A Count node is rebuilt with the same count flag; its set becomes Crossjoin(set, enumerated
     * set from slice) only when neither the set nor the slice is empty. Any other scalar
     * expression goes to _visit_ScalarExpression and thus to the default strategy.
     */
    public ScalarExpression visit_ScalarExpression(ScalarExpression subject, Introspector introspector) throws tom.library.sl.VisitFailure {
      Object candidate = subject;
      if (isScalarExpression(candidate)) {
        ScalarExpression expression = (ScalarExpression) candidate;
        if (isCount(expression)) {
          SetExpression mySet = countSetOf(expression);
          CountFlag myCf = countFlagOf(expression);
          final SetExpression myNewSet;
          // Example: Count(S) with slice (m1,m2) becomes Count(Crossjoin(S, E)), where E is the
          // set that SetExpressionBuilder.buildEnumeratedSet builds from (m1,m2); with an empty
          // slice the set stays S.
          if (!mySet.isEmptySet() && !slice.isEmptyTuple()) {
            SetExpression mySlice = SetExpressionBuilder.buildEnumeratedSet(slice);
            myNewSet = makeCrossjoin(mySet,mySlice);
          } else {
            myNewSet = mySet;
          }
          // A new Count is built even when the set did not change, so the returned node is never
          // the subject object itself.
          return makeCount(myNewSet,myCf);
        }
      }
      return _visit_ScalarExpression(subject,introspector);
    }


    /**
     * When an environment is set, the default strategy works on the environment's current subject;
     * otherwise visitLight receives the argument directly.
     */
    public ScalarExpression _visit_ScalarExpression( ScalarExpression arg, Introspector introspector ) throws tom.library.sl.VisitFailure {
      if (environment!=null) {
        return (ScalarExpression) any.visit(environment,introspector);
      } else {
        return (ScalarExpression) any.visitLight(arg,introspector);
      }
    }

    
    /**
     * Dispatches by sort: scalar expressions go to visit_ScalarExpression, every other node
     * straight to the default strategy by the same environment rule.
     */
    public Object visitLight(Object v, Introspector introspector) throws tom.library.sl.VisitFailure {
      if(isScalarExpression(v)) {
        return visit_ScalarExpression((ScalarExpression)v,introspector);
      } else {
        if (environment!=null) {
          return any.visit(environment,introspector);
        } else {
          return any.visitLight(v,introspector);
        }
      }
    }


  }

  /**
   * Wraps the constructor so the strategy can be passed to makeTopDown as a plain Strategy.
   */
  private static Strategy makeAddCrossjoin(TupleExpression t0) {
    return new addCrossjoin(t0);
  }

}
