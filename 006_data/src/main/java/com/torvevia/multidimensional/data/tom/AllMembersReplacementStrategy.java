/*
 * Rewrites an MDX query tree so that every AllMembers set on an axis becomes the matching Members
 * set. The public entry point takes the query apart into its slots and walks its axis list with a
 * do/while loop. For each axis it runs a top-down traversal built from tom.library.sl combinators
 * (Mu, Sequence, All) around the ReplaceAllMembers rule, then appends the rebuilt axis to a fresh
 * list. The many small private helpers test a value's sort, read constructor slots, build terms,
 * and append or slice the typed cons lists. The class holds no fields, so each call works only on
 * its argument and the values it builds.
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
import com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.ConsAxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.EmptyAxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.ConsCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.EmptyCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.ConsDimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.EmptyDimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.emptiness.WITH_EMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllHierarchyMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.HierarchyMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Members;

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
 * Static helpers only; nothing here keeps state between calls, so replaceAllMembers can be called
 * from any caller without setup.
 */
public class AllMembersReplacementStrategy {
  
  /**
   * Each sort has an isSort test (an instanceof check) and an equalTerm test; Strategy, String and
   * Collection compare with equals, while the query term sorts further down compare by reference
   * with ==.
   */
  private static  boolean equalTermStrategy(Object t1, Object t2) {
    return t1.equals(t2);
  }

  private static  boolean isSortStrategy(Object t) {
    return (t instanceof Strategy);
  }

  private static  boolean equalTermInt(int t1, int t2) {
    return t1 == t2;
  }

  /**
   * A primitive int is always of the int sort, so the test cannot fail; the same holds for char
   * below.
   */
  private static  boolean isSortInt(int t) {
    return true;
  }

  private static  boolean equalTermChar(char t1, char t2) {
    return t1 == t2;
  }

  private static  boolean isSortChar(char t) {
    return true;
  }

  private static  boolean equalTermString(String t1, String t2) {
    return t1.equals(t2);
  }

  private static  boolean isSortString(String t) {
    return (t instanceof String);
  }

  /**
   * These wrap the tom.library.sl constructors: Mu binds a MuVar by name to a body so that the
   * body can refer to itself, and All applies its argument to every child of the visited term.
   */
  private static  Strategy makeMu(Strategy var, Strategy v) {
    return new Mu(var,v);
  }

  private static  Strategy makeMuVar(String name) {
    return new MuVar(name);
  }

  private static  Strategy makeIdentity() {
    return new Identity();
  }

  private static  Strategy makeAll(Strategy v) {
    return new All(v);
  }

  private static  boolean isFunSymSequence(Strategy t) {
    return (t instanceof Sequence);
  }

  /**
   * An empty Sequence list is represented by null, so every list helper below checks for null
   * before it looks at children.
   */
  private static  Strategy emptyListSequence() {
    return null;
  }

  /**
   * A null tail returns the head itself instead of a wrapper, so a one-element list is just that
   * strategy; for example, cons(v, cons(a, null)) gives Sequence(v, a), not Sequence(v,
   * Sequence(a, null)).
   */
  private static  Strategy consListSequence(Strategy head, Strategy tail) {
    return tail
      ==null
      ?head
      :(Strategy)new Sequence(head,tail);
  }

  /**
   * Child 0 of a Sequence holds its head and child 1 holds the rest; t must be a Sequence for
   * these indexes to mean head and tail.
   */
  private static  Strategy getHeadSequenceStrategy(Strategy t) {
    return ((Strategy)t .getChildAt( 0 ));
  }

  private static  Strategy getTailSequenceStrategy(Strategy t) {
    return ((Strategy)t.getChildAt( 1 ));
  }

  private static  boolean isEmptySequenceStrategy(Strategy t) {
    return (t == null);
  }

  /**
   * Joins two Sequence chains by rebuilding l1's spine in front of l2; when l1 is a single
   * strategy rather than a Sequence, it simply becomes the head in front of l2.
   */
  private static  Strategy appendListSequence(Strategy l1, Strategy l2) {
    if (l1==null) {
      return l2;
    } else if (l2==null) {
      return l1;
    } else if (isFunSymSequence( l1 )) {
      // When l1's tail is null, l1's head is consed onto l2; otherwise the head is consed onto the
      // recursive append of l1's tail and l2, and a null result keeps the head alone; for l1 =
      // Sequence(a, b) and l2 = c this gives Sequence(a, Sequence(b, c)).
      return (( ((l1 instanceof Sequence?(Strategy)(((Sequence)l1).getChildAt( 1 )):emptyListSequence()))==null)
      ?(l2==null)?(( l1 instanceof Sequence )?(Strategy)( ((Sequence)l1).getChildAt( 0 ) ):l1):consListSequence(( l1 instanceof Sequence )?(Strategy)( ((Sequence)l1).getChildAt( 0 ) ):l1,l2)
      :((appendListSequence(l1 instanceof Sequence?(Strategy)(((Sequence)l1).getChildAt( 1 )):emptyListSequence(),l2))==null)
      ?(( l1 instanceof Sequence )?(Strategy)( ((Sequence)l1).getChildAt( 0 ) ):l1)
      :consListSequence(( l1 instanceof Sequence )?(Strategy)( ((Sequence)l1).getChildAt( 0 ) ):l1,appendListSequence(l1 instanceof Sequence?(Strategy)(((Sequence)l1).getChildAt( 1 )):emptyListSequence(), l2)));
    } else {
    return consListSequence(l1, l2);
  }}

  /**
   * Copies the elements from begin up to, but not including, end, and then ends them with tail;
   * when begin equals end the copy is empty and tail comes back unchanged.
   */
  private static  Strategy getSliceSequence(Strategy begin, Strategy end, Strategy tail) {
    if (begin.equals(end)) {
      return tail;
    } else if (end.equals(tail) && ( end==null || end.equals(emptyListSequence()) )) {
      return begin;
    } else {
      // Head and tail are taken by hand here: a begin that is not a Sequence counts as a
      // one-element list with a null tail, so its slice is the strategy itself.
      return ((getSliceSequence(begin instanceof Sequence?(Strategy)(((Sequence)begin).getChildAt( 1 )):emptyListSequence(), end, tail))==null)
      ?(( begin instanceof Sequence )?(Strategy)( ((Sequence)begin).getChildAt( 0 ) ):begin)
      :consListSequence(( begin instanceof Sequence )?(Strategy)( ((Sequence)begin).getChildAt( 0 ) ):begin, getSliceSequence(begin instanceof Sequence?(Strategy)(((Sequence)begin).getChildAt( 1 )):emptyListSequence(), end, tail));
    }
  }

  /**
   * Builds mu _x . Sequence(v, All(_x)): v runs on the current term first, then the same strategy
   * goes into every child of the result, which gives a pre-order, top-down walk of the whole term.
   */
  private static  Strategy makeTopDown(Strategy v) {
    return makeMu(makeMuVar("_x"),consListSequence(v,consListSequence(makeAll(makeMuVar("_x")),emptyListSequence())));
  }

  private static  boolean equalTermCollection(Object l1, Object l2) {
    return l1.equals(l2);
  }

  private static  boolean isSortCollection(Object t) {
    return (t instanceof Collection);
  }

  /**
   * Term sorts compare by reference with ==, so two separately built terms that hold the same
   * structure count as equal only if they are the same object.
   */
  private static  boolean equalTermSetExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortSetExpression(Object t) {
    return (t instanceof SetExpression);
  }

  private static  boolean equalTermCalculatedItemList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortCalculatedItemList(Object t) {
    return (t instanceof CalculatedItemList);
  }

  private static  boolean equalTermLevels(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortLevels(Object t) {
    return (t instanceof Levels);
  }

  private static  boolean equalTermDescFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortDescFlag(Object t) {
    return (t instanceof DescFlag);
  }

  private static  boolean equalTermDimensionPropertyList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortDimensionPropertyList(Object t) {
    return (t instanceof DimensionPropertyList);
  }

  private static  boolean equalTermOrderFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortOrderFlag(Object t) {
    return (t instanceof OrderFlag);
  }

  private static  boolean equalTermCellPropertyList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortCellPropertyList(Object t) {
    return (t instanceof CellPropertyList);
  }

  private static  boolean equalTermScalarExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortScalarExpression(Object t) {
    return (t instanceof ScalarExpression);
  }

  private static  boolean equalTermTotalsType(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortTotalsType(Object t) {
    return (t instanceof TotalsType);
  }

  private static  boolean equalTermLiteral(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortLiteral(Object t) {
    return (t instanceof Literal);
  }

  private static  boolean equalTermScalarType(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortScalarType(Object t) {
    return (t instanceof ScalarType);
  }

  private static  boolean equalTermCellProperty(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortCellProperty(Object t) {
    return (t instanceof CellProperty);
  }

  private static  boolean equalTermLevel(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortLevel(Object t) {
    return (t instanceof Level);
  }

  private static  boolean equalTermCountFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortCountFlag(Object t) {
    return (t instanceof CountFlag);
  }

  private static  boolean equalTermLogicalExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortLogicalExpression(Object t) {
    return (t instanceof LogicalExpression);
  }

  private static  boolean equalTermDimensionList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortDimensionList(Object t) {
    return (t instanceof DimensionList);
  }

  private static  boolean equalTermRecursiveFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortRecursiveFlag(Object t) {
    return (t instanceof RecursiveFlag);
  }

  private static  boolean equalTermAxisSpecificationList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortAxisSpecificationList(Object t) {
    return (t instanceof AxisSpecificationList);
  }

  private static  boolean equalTermTypedFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortTypedFlag(Object t) {
    return (t instanceof TypedFlag);
  }

  private static  boolean equalTermDimensionProperty(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortDimensionProperty(Object t) {
    return (t instanceof DimensionProperty);
  }

  private static  boolean equalTermScalarExpressionList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortScalarExpressionList(Object t) {
    return (t instanceof ScalarExpressionList);
  }

  private static  boolean equalTermCalculatedItem(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortCalculatedItem(Object t) {
    return (t instanceof CalculatedItem);
  }

  private static  boolean equalTermMDXQuery(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortMDXQuery(Object t) {
    return (t instanceof MDXQuery);
  }

  private static  boolean equalTermEmptiness(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortEmptiness(Object t) {
    return (t instanceof Emptiness);
  }

  private static  boolean equalTermAxisSpecification(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortAxisSpecification(Object t) {
    return (t instanceof AxisSpecification);
  }

  private static  boolean equalTermDimension(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortDimension(Object t) {
    return (t instanceof Dimension);
  }

  private static  boolean equalTermMemberExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortMemberExpression(Object t) {
    return (t instanceof MemberExpression);
  }

  private static  boolean equalTermAllFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortAllFlag(Object t) {
    return (t instanceof AllFlag);
  }

  private static  boolean equalTermHierarchy(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortHierarchy(Object t) {
    return (t instanceof Hierarchy);
  }

  private static  boolean equalTermCube(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortCube(Object t) {
    return (t instanceof Cube);
  }

  private static  boolean equalTermSolveOrderExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortSolveOrderExpression(Object t) {
    return (t instanceof SolveOrderExpression);
  }

  private static  boolean equalTermFormatStringExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortFormatStringExpression(Object t) {
    return (t instanceof FormatStringExpression);
  }

  private static  boolean equalTermTupleExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortTupleExpression(Object t) {
    return (t instanceof TupleExpression);
  }

  private static  boolean equalTermHierarchicalOrder(Object t1, Object t2) {
    return t1 == t2;
  }

  private static  boolean isSortHierarchicalOrder(Object t) {
    return (t instanceof HierarchicalOrder);
  }

  /**
   * Slot readers and makers for the two AllMembers forms and their Members counterparts; the slot
   * readers assume the caller has already checked the constructor with the matching isFunSym test.
   */
  private static  boolean isFunSymAllMembers(SetExpression t) {
    return (t instanceof AllMembers);
  }

  private static  Level getSlotAllMembersLevel(SetExpression t) {
    return 
      t .getlevel();
  }

  private static  boolean isFunSymAllHierarchyMembers(SetExpression t) {
    return (t instanceof AllHierarchyMembers);
  }

  private static  Hierarchy getSlotAllHierarchyMembersHierarchy(SetExpression t) {
    return 
      t .gethierarchy();
  }

  private static  SetExpression makeMembers(Level t0) {
    return Members.make(t0);
  }

  private static  SetExpression makeHierarchyMembers(Hierarchy t0) {
    return HierarchyMembers.make(t0);
  }

  /**
   * The sort type MDXQuery and its single constructor class share a simple name, so the
   * constructor class is fully qualified here; only instances of that constructor pass.
   */
  private static  boolean isFunSymMDXQuery(MDXQuery t) {
    return (t instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery);
  }

  /**
   * Argument order is with, axes, from, slicer, cellProperties, the same order as the slot readers
   * below.
   */
  private static  MDXQuery makeMDXQuery(CalculatedItemList t0, AxisSpecificationList t1, Cube t2, TupleExpression t3, CellPropertyList t4) {
    return com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make(t0, t1, t2, t3, t4);
  }

  private static  CalculatedItemList getSlotMDXQueryWith(MDXQuery t) {
    return 
      t .getwith();
  }

  private static  AxisSpecificationList getSlotMDXQueryAxes(MDXQuery t) {
    return 
      t .getaxes();
  }

  private static  Cube getSlotMDXQueryFrom(MDXQuery t) {
    return 
      t .getfrom();
  }

  private static  TupleExpression getSlotMDXQuerySlicer(MDXQuery t) {
    return 
      t .getslicer();
  }

  private static  CellPropertyList getSlotMDXQueryCellProperties(MDXQuery t) {
    return 
      t .getcellProperties();
  }

  /**
   * Builds the WITH_EMPTY emptiness value that every rebuilt axis receives.
   */
  private static  Emptiness makeWITHEMPTY() {
    return WITH_EMPTY.make();
  }

  /**
   * As with MDXQuery, the constructor class carries the sort's simple name and is written out in
   * full.
   */
  private static  boolean isFunSymAxisSpecification(AxisSpecification t) {
    return (t instanceof com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification);
  }

  /**
   * Argument order is axis number, emptiness, set expression, then dimension properties.
   */
  private static  AxisSpecification makeAxisSpecification(int t0, Emptiness t1, SetExpression t2, DimensionPropertyList t3) {
    return com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification.make(t0, t1, t2, t3);
  }

  private static  int getSlotAxisSpecificationAxisNumber(AxisSpecification t) {
    return 
      t .getaxisNumber();
  }

  private static  Emptiness getSlotAxisSpecificationEmptiness(AxisSpecification t) {
    return 
      t .getemptiness();
  }

  private static  SetExpression getSlotAxisSpecificationExpr(AxisSpecification t) {
    return 
      t .getexpr();
  }

  private static  DimensionPropertyList getSlotAxisSpecificationProperties(AxisSpecification t) {
    return 
      t .getproperties();
  }

  /**
   * A list value passes only if it is either a cons cell or the empty list, the two constructor
   * classes of this list sort.
   */
  private static  boolean isFunSymCalculatedItemList(CalculatedItemList t) {
    return (((t instanceof ConsCalculatedItemList))||(t instanceof EmptyCalculatedItemList));
  }

  private static  CalculatedItemList emptyListCalculatedItemList() {
    return EmptyCalculatedItemList.make();
  }

  private static  CalculatedItemList consListCalculatedItemList(CalculatedItem e, CalculatedItemList l) {
    return ConsCalculatedItemList.make(e,l);
  }

  private static  CalculatedItem getHeadCalculatedItemListCalculatedItemList(CalculatedItemList l) {
    return l.getHeadCalculatedItemList();
  }

  private static  CalculatedItemList getTailCalculatedItemListCalculatedItemList(CalculatedItemList l) {
    return l.getTailCalculatedItemList();
  }

  private static  boolean isEmptyCalculatedItemListCalculatedItemList(CalculatedItemList l) {
    return l .isEmptyCalculatedItemList();
  }

  /**
   * Returns l2 itself when l1 is empty and l1 itself when l2 is empty; otherwise it copies l1's
   * cells one by one in front of l2, so [a] with [b, c] gives cons(a, [b, c]) and [a, b] with [c]
   * gives cons(a, cons(b, [c])).
   */
  private static  CalculatedItemList appendListCalculatedItemList(CalculatedItemList l1, CalculatedItemList l2) {
    if (( l1 .isEmptyCalculatedItemList())) {
      return l2;
    } else if (( l2 .isEmptyCalculatedItemList())) {
      return l1;
    } else if (((l1.getTailCalculatedItemList()).isEmptyCalculatedItemList())) {
      return consListCalculatedItemList(l1.getHeadCalculatedItemList(), l2);
    } else {
      return consListCalculatedItemList(l1.getHeadCalculatedItemList(), appendListCalculatedItemList(l1.getTailCalculatedItemList(),l2));
    }
  }

  /**
   * Copies the cells from begin up to the suffix end, compared by reference, then puts tail after
   * them; with begin = [a, b, c], end = its suffix [c] and tail T, the result is cons(a, cons(b,
   * T)); end must be a suffix of begin, since the walk goes on until it meets end.
   */
  private static  CalculatedItemList getSliceCalculatedItemList(CalculatedItemList begin, CalculatedItemList end, CalculatedItemList tail) {
    if (begin == end) {
      return tail;
    } else if (end == tail && ((( end .isEmptyCalculatedItemList())||( end == emptyListCalculatedItemList() )))) {
      return begin;
    } else {
      return consListCalculatedItemList(begin.getHeadCalculatedItemList(), getSliceCalculatedItemList(begin.getTailCalculatedItemList(), end, tail));
    }
  }

  private static  boolean isFunSymDimensionPropertyList(DimensionPropertyList t) {
    return (((t instanceof ConsDimensionPropertyList))||(t instanceof EmptyDimensionPropertyList));
  }

  private static  DimensionPropertyList emptyListDimensionPropertyList() {
    return EmptyDimensionPropertyList.make();
  }

  private static  DimensionPropertyList consListDimensionPropertyList(DimensionProperty e, DimensionPropertyList l) {
    return ConsDimensionPropertyList.make(e,l);
  }

  private static  DimensionProperty getHeadDimensionPropertyListDimensionPropertyList(DimensionPropertyList l) {
    return l.getHeadDimensionPropertyList();
  }

  private static  DimensionPropertyList getTailDimensionPropertyListDimensionPropertyList(DimensionPropertyList l) {
    return l.getTailDimensionPropertyList();
  }

  private static  boolean isEmptyDimensionPropertyListDimensionPropertyList(DimensionPropertyList l) {
    return l .isEmptyDimensionPropertyList();
  }

  /**
   * Same append scheme as for calculated items: l1's cells are copied in front of l2, and l2 is
   * shared, not copied.
   */
  private static  DimensionPropertyList appendListDimensionPropertyList(DimensionPropertyList l1, DimensionPropertyList l2) {
    if (( l1 .isEmptyDimensionPropertyList())) {
      return l2;
    } else if (( l2 .isEmptyDimensionPropertyList())) {
      return l1;
    } else if (((l1.getTailDimensionPropertyList()).isEmptyDimensionPropertyList())) {
      return consListDimensionPropertyList(l1.getHeadDimensionPropertyList(), l2);
    } else {
      return consListDimensionPropertyList(l1.getHeadDimensionPropertyList(), appendListDimensionPropertyList(l1.getTailDimensionPropertyList(),l2));
    }
  }

  /**
   * Same slicing scheme as for calculated items: cells from begin up to the suffix end are copied,
   * followed by tail.
   */
  private static  DimensionPropertyList getSliceDimensionPropertyList(DimensionPropertyList begin, DimensionPropertyList end, DimensionPropertyList tail) {
    if (begin == end) {
      return tail;
    } else if (end == tail && ((( end .isEmptyDimensionPropertyList())||( end == emptyListDimensionPropertyList() )))) {
      return begin;
    } else {
      return consListDimensionPropertyList(begin.getHeadDimensionPropertyList(), getSliceDimensionPropertyList(begin.getTailDimensionPropertyList(), end, tail));
    }
  }

  private static  boolean isFunSymAxisSpecificationList(AxisSpecificationList t) {
    return (((t instanceof ConsAxisSpecificationList))||(t instanceof EmptyAxisSpecificationList));
  }

  private static  AxisSpecificationList emptyListAxisSpecificationList() {
    return EmptyAxisSpecificationList.make();
  }

  private static  AxisSpecificationList consListAxisSpecificationList(AxisSpecification e, AxisSpecificationList l) {
    return ConsAxisSpecificationList.make(e,l);
  }

  private static  AxisSpecification getHeadAxisSpecificationListAxisSpecificationList(AxisSpecificationList l) {
    return l.getHeadAxisSpecificationList();
  }

  private static  AxisSpecificationList getTailAxisSpecificationListAxisSpecificationList(AxisSpecificationList l) {
    return l.getTailAxisSpecificationList();
  }

  private static  boolean isEmptyAxisSpecificationListAxisSpecificationList(AxisSpecificationList l) {
    return l .isEmptyAxisSpecificationList();
  }

  /**
   * Used by replaceAllMembers to add each rebuilt axis; each call copies the cells of l1, so
   * earlier axes stay ahead of later ones in the result.
   */
  private static  AxisSpecificationList appendListAxisSpecificationList(AxisSpecificationList l1, AxisSpecificationList l2) {
    if (( l1 .isEmptyAxisSpecificationList())) {
      return l2;
    } else if (( l2 .isEmptyAxisSpecificationList())) {
      return l1;
    } else if (((l1.getTailAxisSpecificationList()).isEmptyAxisSpecificationList())) {
      return consListAxisSpecificationList(l1.getHeadAxisSpecificationList(), l2);
    } else {
      return consListAxisSpecificationList(l1.getHeadAxisSpecificationList(), appendListAxisSpecificationList(l1.getTailAxisSpecificationList(),l2));
    }
  }

  /**
   * Same slicing scheme as the other list sorts, comparing the suffix end by reference.
   */
  private static  AxisSpecificationList getSliceAxisSpecificationList(AxisSpecificationList begin, AxisSpecificationList end, AxisSpecificationList tail) {
    if (begin == end) {
      return tail;
    } else if (end == tail && ((( end .isEmptyAxisSpecificationList())||( end == emptyListAxisSpecificationList() )))) {
      return begin;
    } else {
      return consListAxisSpecificationList(begin.getHeadAxisSpecificationList(), getSliceAxisSpecificationList(begin.getTailAxisSpecificationList(), end, tail));
    }
  }

      /**
       * Rewrite rule that the top-down traversal applies at each node: it turns one AllMembers set
       * into its Members form and hands every other term to its single child strategy.
       */
      private static class ReplaceAllMembers extends BasicStrategy {  

	/**
	 * Identity becomes the child strategy, so any term the rule does not match comes back
	 * unchanged.
	 */
	public ReplaceAllMembers() { 
		super(makeIdentity());
	}

	/**
	 * The array is sized by getChildCount, which is 1, so it holds only the inherited child slot.
	 */
	public Visitable[] getChildren() {
		Visitable[] stratChilds = new Visitable[getChildCount()];
		stratChilds[0] = super.getChildAt(0);
		return stratChilds;
	}

	/**
	 * Only children[0] is read, so the array must hold at least one element.
	 */
	public Visitable setChildren(Visitable[] children) {
		super.setChildAt(0, children[0]);
		return this;
	}

	public int getChildCount() {
		return 1;
	}

	/**
	 * Index 0 is the only valid child; any other index throws IndexOutOfBoundsException, and
	 * setChildAt below does the same.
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
		 * Two rules are tried in turn, and each returns as soon as its constructor matches:
		 * AllHierarchyMembers(h) becomes HierarchyMembers(h), and AllMembers(l) becomes Members(l)
		 * with the same level.
		 */
		public SetExpression visitSetExpression(SetExpression arg, Introspector introspector) throws VisitFailure {
    Object rule,abstractedArg;

	rule = arg;
	// The sort test accepts any SetExpression; the constructor test inside decides whether this
	// rule applies.
	if (isSortSetExpression(rule)) {
		abstractedArg = rule;
		SetExpression subject1 = (SetExpression)abstractedArg;
		if (isFunSymAllHierarchyMembers(subject1)) {
			Hierarchy hierarchy = getSlotAllHierarchyMembersHierarchy(subject1);
			return makeHierarchyMembers(hierarchy);
		}
	}

	// The second rule runs only if the first did not return; it re-reads arg and tests for the
	// level form.
	rule = arg;
	if (isSortSetExpression(rule)) {
		abstractedArg = rule;
		SetExpression subject2 = (SetExpression)abstractedArg;
		if (isFunSymAllMembers(subject2)) {
			Level level = getSlotAllMembersLevel(subject2);
			return makeMembers(level);
		}
	}

	// No rule matched, so the term goes to the child strategy through the default path.
	return visitSetExpressionDefault(arg,introspector); 
	}

	/**
	 * When the strategy was started with visit, an environment is set and the child works on the
	 * environment's current subject; in light mode the child gets arg directly.
	 */
	public SetExpression visitSetExpressionDefault(SetExpression arg, Introspector introspector) throws VisitFailure {
		if(this.environment!=null) {
			return(SetExpression)any.visit(this.environment,introspector);
		} else {
			return(SetExpression)any.visitLight(arg,introspector);
		}
	}

	/**
	 * Entry point for light traversal: SetExpression terms go through the rewrite rules, while
	 * terms of any other sort go straight to the child strategy, with or without the environment.
	 */
	public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
		if (isSortSetExpression(v)) {
			return visitSetExpression((SetExpression)v,introspector);
	} else if(this.environment!=null) {
		return any.visit(this.environment,introspector);
	} else {
		return any.visitLight(v,introspector);
	}
	}

  } //ReplaceAllMembers  

  /**
   * Each call builds a fresh rule instance, so the traversal built for each axis has its own
   * strategy objects.
   */
  private static  Strategy makeReplaceAllMembers() {
    return new ReplaceAllMembers();
  }

	/**
	* Replaces {Level}.AllMembers and {Hierarchy}.AllMembers by {Level}.Members and {Hierarchy}.Members on every axis.
	* The rebuilt query has no calculated items, its axes are WITH_EMPTY and carry no dimension properties.
	* @param query MDXQuery
	* @return changed MDXQuery, or null if the query is not a plain MDXQuery
	*/
	
	public static MDXQuery replaceAllMembers(MDXQuery query) {
    // The traversal can throw the checked VisitFailure; it is caught at the end and wrapped as
    // unchecked, so callers need not declare it.
    try{
    		// Accumulator for the rebuilt axes; it starts empty, and each processed axis is
    		// appended at its end.
    		AxisSpecificationList axisSpecs = emptyListAxisSpecificationList();
    		Object rule = query; // root is a MDXQuery
    		// A null query fails the instanceof test, so null input returns null rather than
    		// throwing.
    		if (!(isSortMDXQuery(rule))) return null;
    		MDXQuery subject3 = (MDXQuery)rule;
    		// Only the plain MDXQuery constructor is rewritten; a query of any other constructor
    		// of this sort returns null.
    		if (!(isFunSymMDXQuery(subject3))) return null;
    		CalculatedItemList with = getSlotMDXQueryWith(subject3);
    		AxisSpecificationList axes = getSlotMDXQueryAxes(subject3);
    		Cube from = getSlotMDXQueryFrom(subject3);
    		TupleExpression slicer = getSlotMDXQuerySlicer(subject3);
    		CellPropertyList cellProperties = getSlotMDXQueryCellProperties(subject3);
    		
    		// The axis list is walked only if it is a cons or an empty list; otherwise axisSpecs
    		// stays empty and the rebuilt query has no axes.
    		rule = axes; // subject field is a list of axis specifications
    		if (isSortAxisSpecificationList(rule)) {
    			AxisSpecificationList subject4 = (AxisSpecificationList)rule;
    			if (isFunSymAxisSpecificationList(subject4)) {
    				// begin stays fixed at the list head, and end moves along it; begin is also
    				// what the loop compares against to stop.
    				AxisSpecificationList begin = subject4;
    				AxisSpecificationList end = subject4;
    				// walk the axis list with end; once past the last axis, end goes back to begin to stop
    				do {
    					// For [a, b] the loop runs three times: a is handled and end moves to [b],
    					// b is handled and end moves to the empty list, then on the empty list
    					// nothing is handled and end is reset to begin, which ends the loop; an
    					// empty axis list takes one pass and adds nothing.
    					if (!(isEmptyAxisSpecificationListAxisSpecificationList(end))) {
    						AxisSpecification axis = getHeadAxisSpecificationListAxisSpecificationList(end);

    						{ // add, to the new axis specifications list, each computed axis specification
    							rule = axis; // axis specification
    							if (isSortAxisSpecification(rule)) {
    								AxisSpecification subject5 = (AxisSpecification)rule;
    								if (isFunSymAxisSpecification(subject5)) {
    									// The rebuilt axis takes only axisNumber and the rewritten
    									// expr from these slots; the emptiness and dimension
    									// properties read here are replaced by WITH_EMPTY and an
    									// empty list.
    									int axisNumber = getSlotAxisSpecificationAxisNumber(subject5);
    									Emptiness emptiness = getSlotAxisSpecificationEmptiness(subject5);
    									SetExpression expr = getSlotAxisSpecificationExpr(subject5);
    									DimensionPropertyList properties = getSlotAxisSpecificationProperties(subject5);
    									// replace {}.AllMembers syntax by {}.Members
    									SetExpression withoutCalcs = (SetExpression)makeTopDown(makeReplaceAllMembers()).visit(expr);

    									// withoutCalcs holds expr after the top-down rule has
    									// turned each AllMembers and AllHierarchyMembers set
    									// inside it into Members or HierarchyMembers, at any
    									// depth.
    									rule = axisSpecs; // append the newly computed axis to the list built so far
    									if (isSortAxisSpecificationList(rule)) {
    										AxisSpecificationList subject6 = (AxisSpecificationList)rule; // list built so far
    										if (isFunSymAxisSpecificationList(subject6)) {
    											// The new axis is wrapped as a one-element list and
    											// appended, so input axes numbered 0 and 1 come out
    											// in that same order with the same numbers.
    											axisSpecs = appendListAxisSpecificationList(subject6,consListAxisSpecificationList(makeAxisSpecification(axisNumber,makeWITHEMPTY(),withoutCalcs,emptyListDimensionPropertyList()),emptyListAxisSpecificationList()));
    										}
    									}
    								}
    							}
    						} // end add, to the new axis specifications list, each computed axis specification
    					}
    					// Resetting end to the very object begin makes the == test in the loop
    					// condition succeed, which is the only way out of the loop.
    					if (isEmptyAxisSpecificationListAxisSpecificationList(end)) {
    						end = begin;
    					} else {
    						end = getTailAxisSpecificationListAxisSpecificationList(end);
    					}
    				} while (!( equalTermAxisSpecificationList(end,begin) ));
    			}
    		}

    		// return the query rebuilt from the computed axes, without calculated items
    		return makeMDXQuery(emptyListCalculatedItemList(),axisSpecs,from,slicer,cellProperties);
    		
    	} catch (VisitFailure e) {
    // A VisitFailure from the traversal is rethrown as a RuntimeException that keeps the original
    // as its cause.
    throw new RuntimeException("VisitFailure in AllMembersReplacementStrategy.replaceAllMembers",e);
    	}
    }
}
