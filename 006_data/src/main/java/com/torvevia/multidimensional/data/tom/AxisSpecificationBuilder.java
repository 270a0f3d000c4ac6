/*
 * Builds and rewrites MDX axis specifications held as immutable terms, where an axis list is a
 * chain of cons cells ending in an empty cell. The public methods create one axis or an empty
 * list, append an axis to the end of a list, and strip the dimension properties from one axis or
 * from every axis of a list. Appending and stripping never change their inputs: each builds new
 * cells through the private make, slot and list helpers, so callers must keep the returned value.
 * A null argument is not rebuilt: append and the single-axis strip return it as given, while the
 * list strip returns an empty list.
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
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.ConsDimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.EmptyDimensionPropertyList;

/**
 * Holds only static helpers and no state, so it is used without an instance and shares nothing
 * between calls.
 */
public class AxisSpecificationBuilder {
  // Equality/sort checking helpers for builtin types
  private static boolean equalTermChar(char t1, char t2) {
    // Primitive chars compare by value.
    return t1 == t2;
  }
  
  /**
   * A char parameter can never hold another type, so this sort check is always true; isSortInt
   * below is true for the same reason.
   */
  private static boolean isSortChar(char t) {
    return true;
  }
  /**
   * Compares by content with String.equals, so a null first argument throws NullPointerException
   * while a null second one only gives false.
   */
  private static boolean equalTermString(String t1, String t2) {
    return t1.equals(t2);
  }
  
  /**
   * instanceof is false for null, so this is the check that turns away a null string.
   */
  private static boolean isSortString(String t) {
    return t instanceof String;
  }
  private static boolean equalTermInt(int t1, int t2) {
    return t1 == t2;
  }
  
  private static boolean isSortInt(int t) {
    return true;
  }
  
  
  // Equality/sort checking helpers for domain types
  private static boolean equalTermSetExpression(Object t1, Object t2) {
    // Domain terms compare by reference, not by content: two separately made terms with equal
    // slots are unequal here. Each equalTerm helper below follows this rule, and the loop in
    // removeAllDimensionProperties relies on it to see when it has come back to the start of a
    // list.
    return t1 == t2;
  }
  
  /**
   * Like every isSort helper for a domain type, this returns false for null because instanceof
   * never matches null.
   */
  private static boolean isSortSetExpression(Object t) {
    return t instanceof SetExpression;
  }
  private static boolean equalTermCalculatedItemList(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortCalculatedItemList(Object t) {
    return t instanceof CalculatedItemList;
  }
  private static boolean equalTermLevels(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortLevels(Object t) {
    return t instanceof Levels;
  }
  private static boolean equalTermDescFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortDescFlag(Object t) {
    return t instanceof DescFlag;
  }
  private static boolean equalTermDimensionPropertyList(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortDimensionPropertyList(Object t) {
    return t instanceof DimensionPropertyList;
  }
  private static boolean equalTermOrderFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortOrderFlag(Object t) {
    return t instanceof OrderFlag;
  }
  private static boolean equalTermCellPropertyList(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortCellPropertyList(Object t) {
    return t instanceof CellPropertyList;
  }
  private static boolean equalTermScalarExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortScalarExpression(Object t) {
    return t instanceof ScalarExpression;
  }
  private static boolean equalTermTotalsType(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortTotalsType(Object t) {
    return t instanceof TotalsType;
  }
  private static boolean equalTermLiteral(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortLiteral(Object t) {
    return t instanceof Literal;
  }
  private static boolean equalTermScalarType(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortScalarType(Object t) {
    return t instanceof ScalarType;
  }
  private static boolean equalTermCellProperty(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortCellProperty(Object t) {
    return t instanceof CellProperty;
  }
  private static boolean equalTermLevel(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortLevel(Object t) {
    return t instanceof Level;
  }
  private static boolean equalTermCountFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortCountFlag(Object t) {
    return t instanceof CountFlag;
  }
  private static boolean equalTermLogicalExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortLogicalExpression(Object t) {
    return t instanceof LogicalExpression;
  }
  
  
  private static boolean equalTermDimensionList(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortDimensionList(Object t) {
    return t instanceof DimensionList;
  }
  private static boolean equalTermRecursiveFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortRecursiveFlag(Object t) {
    return t instanceof RecursiveFlag;
  }
  private static boolean equalTermAxisSpecificationList(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortAxisSpecificationList(Object t) {
    return t instanceof AxisSpecificationList;
  }
  private static boolean equalTermTypedFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortTypedFlag(Object t) {
    return t instanceof TypedFlag;
  }
  private static boolean equalTermDimensionProperty(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortDimensionProperty(Object t) {
    return t instanceof DimensionProperty;
  }
  private static boolean equalTermScalarExpressionList(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortScalarExpressionList(Object t) {
    return t instanceof ScalarExpressionList;
  }
  private static boolean equalTermCalculatedItem(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortCalculatedItem(Object t) {
    return t instanceof CalculatedItem;
  }
  private static boolean equalTermMDXQuery(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortMDXQuery(Object t) {
    return t instanceof MDXQuery;
  }
  private static boolean equalTermEmptiness(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortEmptiness(Object t) {
    return t instanceof Emptiness;
  }
  private static boolean equalTermAxisSpecification(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortAxisSpecification(Object t) {
    return t instanceof AxisSpecification;
  }
  private static boolean equalTermDimension(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortDimension(Object t) {
    return t instanceof Dimension;
  }
  private static boolean equalTermMemberExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortMemberExpression(Object t) {
    return t instanceof MemberExpression;
  }
  private static boolean equalTermAllFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortAllFlag(Object t) {
    return t instanceof AllFlag;
  }
  private static boolean equalTermHierarchy(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortHierarchy(Object t) {
    return t instanceof Hierarchy;
  }
  private static boolean equalTermCube(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortCube(Object t) {
    return t instanceof Cube;
  }
  
  private static boolean equalTermSolveOrderExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortSolveOrderExpression(Object t) {
    return t instanceof SolveOrderExpression;
  }
  private static boolean equalTermFormatStringExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortFormatStringExpression(Object t) {
    return t instanceof FormatStringExpression;
  }
  
  private static boolean equalTermTupleExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  
  private static boolean isSortTupleExpression(Object t) {
    return t instanceof TupleExpression;
  }
  private static boolean equalTermHierarchicalOrder(Object t1, Object t2)
  {
    return t1 == t2;
  }
  private static boolean isSortHierarchicalOrder(Object t)
  {
    return t instanceof HierarchicalOrder;
  }
  
  ///////////////////////////////////////////////////////////////////////
  // Sort AxisSpecification
  // ----------------------------------------------------------------
  // isConstructor functions
  private static boolean isAxisSpecificationConstructor(AxisSpecification t) {
    // The concrete class has the same simple name as the imported sort type, so it is named by its
    // full package path; the check tells an axis made by its factory apart from any other
    // implementation of the sort.
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification;
  }
  // make functions
  private static AxisSpecification makeAxisSpecification(int aaxisNumber, Emptiness aemptiness, SetExpression aexpr, DimensionPropertyList aproperties) {
    // Delegates to the concrete class's factory; the four arguments become the slots that the
    // accessors below read back.
    return com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification.make(aaxisNumber, aemptiness, aexpr, aproperties);
  }
  // slot accessors
  private static int slotAxisNumber(AxisSpecification t) {
    // The slot accessors read an existing axis; removeAllDimensionProperties uses them to copy
    // every slot except the property list.
    return t.getaxisNumber();
  }
  private static Emptiness slotEmptiness(AxisSpecification t) {
    return t.getemptiness();
  }
  private static SetExpression slotExpr(AxisSpecification t) {
    return t.getexpr();
  }
  private static DimensionPropertyList slotProperties(AxisSpecification t) {
    return t.getproperties();
  }
  
  // DimensionPropertyList
  // ----------------------------------------------------------------
  // isConstructor functions
  private static boolean isDimensionPropertyListConstructor(DimensionPropertyList t) {
    // A list is well formed when it is either a cons cell or an empty terminator; null and any
    // other implementation fail this test.
    return
    ( t instanceof ConsDimensionPropertyList ) || ( t instanceof EmptyDimensionPropertyList );
  }
  // make functions
  private static DimensionPropertyList emptyDimensionPropertyList() {
    // The terminator that ends every property list; a stripped axis gets this value as its
    // properties.
    return EmptyDimensionPropertyList.make();
  }
  /**
   * Builds a cell with ahead first and atail after it.
   */
  private static DimensionPropertyList consDimensionPropertyList(DimensionProperty ahead, DimensionPropertyList atail) {
    return ConsDimensionPropertyList.make(ahead, atail);
  }
  
  // list operations
  private static DimensionProperty headDimensionPropertyList(DimensionPropertyList t)
  { 
    return t.getHeadDimensionPropertyList();
  }
  private static DimensionPropertyList tailDimensionPropertyList(DimensionPropertyList t)
  { 
    return t.getTailDimensionPropertyList();
  }
  private static boolean isEmptyDimensionPropertyList(DimensionPropertyList t)
  { 
    return t.isEmptyDimensionPropertyList();
  }
  
  // Operator list support
  private static DimensionPropertyList appendListDimensionPropertyList(DimensionPropertyList begin, DimensionPropertyList end) {
    // Copies the cells of begin and shares end as the new tail, so neither input changes, and the
    // work and recursion depth grow with the length of begin only. Example: begin [p1, p2], end
    // [p3] gives cons(p1, append([p2], [p3])), which hits the one-cell case and returns cons(p1,
    // cons(p2, [p3])).
    if (begin.isEmptyDimensionPropertyList()) {
      return end;
    } else if (end.isEmptyDimensionPropertyList()) {
      return begin;
    } else if (begin.getTailDimensionPropertyList().isEmptyDimensionPropertyList()) {
      return ConsDimensionPropertyList.make(begin.getHeadDimensionPropertyList(), end);
    } else {
      return ConsDimensionPropertyList.make(begin.getHeadDimensionPropertyList(), appendListDimensionPropertyList(begin.getTailDimensionPropertyList(), end));
    }
  }
  /**
   * Copies the cells from begin up to, but not including, the cell end, and puts tail after them;
   * end is found by reference, so it must be a cell reached from begin by following tails.
   * Example: begin [p1, p2, p3], end the cell [p3], tail T gives cons(p1, cons(p2, T)). When end
   * and tail are the same empty list nothing would change, so begin is returned without copying.
   */
  private static DimensionPropertyList sliceDimensionPropertyList(DimensionPropertyList begin, DimensionPropertyList end, DimensionPropertyList tail) {
    if (begin == end) {
      return tail;
    } else if (end == tail && (end.isEmptyDimensionPropertyList() || end == emptyDimensionPropertyList())) {
      return begin;
    } else {
      return ConsDimensionPropertyList.make(begin.getHeadDimensionPropertyList(), sliceDimensionPropertyList(begin.getTailDimensionPropertyList(), end, tail));
    }
  }
  
  // AxisSpecificationList
  // ----------------------------------------------------------------
  // isConstructor functions
  private static boolean isAxisSpecificationListConstructor(AxisSpecificationList t) {
    // Same shape test as for property lists: a cons cell or an empty terminator, never null.
    return
    ( t instanceof ConsAxisSpecificationList ) || ( t instanceof EmptyAxisSpecificationList );
  }
  // make functions
  private static AxisSpecificationList emptyAxisSpecificationList() {
    return EmptyAxisSpecificationList.make();
  }
  private static AxisSpecificationList consAxisSpecificationList(AxisSpecification ahead, AxisSpecificationList atail) {
    return ConsAxisSpecificationList.make(ahead, atail);
  }
  
  // list operations
  private static AxisSpecification headAxisSpecificationList(AxisSpecificationList t)
  { 
    // removeAllDimensionProperties walks a list with these three calls, testing for emptiness
    // before it reads the head or tail.
    return t.getHeadAxisSpecificationList();
  }
  private static AxisSpecificationList tailAxisSpecificationList(AxisSpecificationList t)
  { 
    return t.getTailAxisSpecificationList();
  }
  private static boolean isEmptyAxisSpecificationList(AxisSpecificationList t)
  { 
    return t.isEmptyAxisSpecificationList();
  }
  
  // Operator list support
  private static AxisSpecificationList appendListAxisSpecificationList(AxisSpecificationList begin, AxisSpecificationList end) {
    // Works like appendListDimensionPropertyList: copies the cells of begin, shares end, and
    // leaves both inputs unchanged.
    if (begin.isEmptyAxisSpecificationList()) {
      return end;
    } else if (end.isEmptyAxisSpecificationList()) {
      return begin;
    } else if (begin.getTailAxisSpecificationList().isEmptyAxisSpecificationList()) {
      return ConsAxisSpecificationList.make(begin.getHeadAxisSpecificationList(), end);
    } else {
      return ConsAxisSpecificationList.make(begin.getHeadAxisSpecificationList(), appendListAxisSpecificationList(begin.getTailAxisSpecificationList(), end));
    }
  }
  /**
   * Same slicing rule as sliceDimensionPropertyList, applied to axis lists: cells from begin up to
   * the cell end, followed by tail.
   */
  private static AxisSpecificationList sliceAxisSpecificationList(AxisSpecificationList begin, AxisSpecificationList end, AxisSpecificationList tail) {
    if (begin == end) {
      return tail;
    } else if (end == tail && (end.isEmptyAxisSpecificationList() || end == emptyAxisSpecificationList())) {
      return begin;
    } else {
      return ConsAxisSpecificationList.make(begin.getHeadAxisSpecificationList(), sliceAxisSpecificationList(begin.getTailAxisSpecificationList(), end, tail));
    }
  }

  // Builder operators
  // ----------------------------------------------------------------
  public static AxisSpecification buildAxisSpecification(int ordinal, Emptiness emptiness, SetExpression set, DimensionPropertyList props)
  {
    // No checks are made; the ordinal, emptiness, set and property list are stored as given and
    // become the slots of the new axis.
    return makeAxisSpecification(ordinal, emptiness, set, props);
  }
  public static AxisSpecificationList buildEmptyAxisSpecificationList()
  {
    // Callers start a list from this and grow it through append, keeping each list that append
    // returns.
    return emptyAxisSpecificationList();
  }
  /**
   * Returns a new list with axis at the end, copying every cell of list and sharing only the new
   * one-cell tail, so building n axes by repeated append copies 0 + 1 + ... + (n-1) cells.
   * Example: appending a2 to [a0, a1] gives [a0, a1, a2] in new cells, while [a0, a1] still has
   * two elements. A null list, or one that is neither a cons cell nor empty, fails the checks and
   * comes back unchanged, without axis.
   */
  public static AxisSpecificationList append(AxisSpecificationList list, AxisSpecification axis)
  {
    if ( isSortAxisSpecificationList(list) )
    {
      if ( isAxisSpecificationListConstructor(list) )
      {
        // Wrapping axis in a one-element list lets the general list append do the work; when list
        // is empty, the result is that new one-element list itself.
        list = appendListAxisSpecificationList(list, consAxisSpecificationList(axis, emptyAxisSpecificationList()));
      }
    }
    return list;
  }
  /**
   * Builds a new list of the same length and order in which each axis is a copy with an empty
   * property list; the input list and its axes keep their properties. A null or ill-formed
   * argument yields an empty list rather than null.
   */
  public static AxisSpecificationList removeAllDimensionProperties(AxisSpecificationList axes)
  {
    AxisSpecificationList newAxes;
    // Starting from an empty list means an empty or rejected input still gives a valid list.
    newAxes = buildEmptyAxisSpecificationList();
    if ( isSortAxisSpecificationList(axes) )
    {
      AxisSpecificationList current;
      AxisSpecificationList begin;
      current = axes;
      // begin keeps the start of the list; the loop ends only when current is set back to this
      // exact reference.
      begin = axes;
      if ( isAxisSpecificationListConstructor(current) )
      {
        // visit each element once; after the last one, wrap back to the start to end the loop
        do
        {
          // The empty terminator is skipped, so only real elements are copied.
          if ( !(isEmptyAxisSpecificationList(current)) )
          {
            AxisSpecification axis;
            // The head's static type picks the single-axis overload, not this list overload, so
            // there is no recursion over the list here.
            axis = removeAllDimensionProperties(headAxisSpecificationList(current));
            // Each append copies newAxes and adds to its end, so the output keeps the input order.
            newAxes = append(newAxes, axis);
          }

          // Trace for [a0, a1]: current moves from the a0 cell to the a1 cell to the empty
          // terminator; at the terminator nothing is copied and current is reset to begin, which
          // ends the loop. For an empty input the first pass takes the same reset, so the result
          // is the empty newAxes.
          if ( isEmptyAxisSpecificationList(current) )
            current = begin;
          else
            current = tailAxisSpecificationList(current);
        }
        while ( !(equalTermAxisSpecificationList(current, begin)) );
      }
    }
    return newAxes;
  }
  /**
   * Returns a new axis with the same axis number, emptiness and set expression but an empty
   * property list; those slots are shared with the old axis. Null, or an axis not made by the
   * concrete class, is returned unchanged.
   */
  public static AxisSpecification removeAllDimensionProperties(AxisSpecification axis)
  {
    if ( isSortAxisSpecification(axis) )
    {
      if ( isAxisSpecificationConstructor(axis) )
      {
        int aaxisNumber;
        Emptiness aemptiness;
        SetExpression aexpr;
        // All three kept slots are read before building, because the new axis is assembled from
        // them plus a fresh empty property list.
        aaxisNumber = slotAxisNumber(axis);
        aemptiness = slotEmptiness(axis);
        aexpr = slotExpr(axis);
        // Reassigning the parameter only changes the local reference; the caller's axis still
        // holds its properties.
        axis = makeAxisSpecification(aaxisNumber, aemptiness, aexpr, emptyDimensionPropertyList());
      }
    }
    return axis;
  }
}
