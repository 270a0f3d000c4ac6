/*
 * Rewrites an MDX query so that each axis returns only one chunk of its members.
 * generateSubSetQuery unpacks the query node and walks its linked list of axis specifications. It
 * wraps each axis set in a Subset whose start and count come from the caller's arrays, indexed by
 * axis number, then rebuilds the query around the new axis list. The static helpers above it do
 * the type tests, slot reads, list building and node creation the walk needs, and none of them
 * keeps state.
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
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MDXLiteral;
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.NUMERIC_TYPE;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Subset;

import org.apache.log4j.Logger;

public class CubeViewQueryChunkBuilder {
  /**
   * Equality and sort tests used by the matching code: the char, int and String versions compare
   * values, while every object version compares references only, so two structurally equal but
   * distinct nodes count as different terms.
   */
  private static boolean equalTermChar(char t1, char t2) { return t1 == t2; }
  private static boolean isSortChar(char t) { return true; }
  private static boolean equalTermString(String t1, String t2) { return t1.equals(t2); }
  /**
   * Returns false for null, since instanceof is false for null.
   */
  private static boolean isSortString(String t) { return t instanceof String; }
  private static boolean equalTermInt(int t1, int t2) { return t1 == t2; }
  private static boolean isSortInt(int t) { return true; }
  private static boolean equalTermSetExpression(Object t1, Object t2) { return t1 == t2; }
  /**
   * Each isSort test is an instanceof check, so a null argument is rejected rather than causing an
   * exception.
   */
  private static boolean isSortSetExpression(Object t) { return t instanceof SetExpression; }
  private static boolean equalTermCalculatedItemList(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortCalculatedItemList(Object t) { return t instanceof CalculatedItemList; }
  private static boolean equalTermLevels(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortLevels(Object t) { return t instanceof Levels; }
  private static boolean equalTermDescFlag(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortDescFlag(Object t) { return t instanceof DescFlag; }
  private static boolean equalTermDimensionPropertyList(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortDimensionPropertyList(Object t) { return t instanceof DimensionPropertyList; }
  private static boolean equalTermOrderFlag(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortOrderFlag(Object t) { return t instanceof OrderFlag; }
  private static boolean equalTermCellPropertyList(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortCellPropertyList(Object t) { return t instanceof CellPropertyList; }
  private static boolean equalTermScalarExpression(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortScalarExpression(Object t) { return t instanceof ScalarExpression; }
  private static boolean equalTermTotalsType(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortTotalsType(Object t) { return t instanceof TotalsType; }
  private static boolean equalTermLiteral(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortLiteral(Object t) { return t instanceof Literal; }
  private static boolean equalTermScalarType(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortScalarType(Object t) { return t instanceof ScalarType; }
  private static boolean equalTermCellProperty(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortCellProperty(Object t) { return t instanceof CellProperty; }
  private static boolean equalTermLevel(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortLevel(Object t) { return t instanceof Level; }
  private static boolean equalTermCountFlag(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortCountFlag(Object t) { return t instanceof CountFlag; }
  private static boolean equalTermLogicalExpression(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortLogicalExpression(Object t) { return t instanceof LogicalExpression; }
  private static boolean equalTermDimensionList(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortDimensionList(Object t) { return t instanceof DimensionList; }
  private static boolean equalTermRecursiveFlag(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortRecursiveFlag(Object t) { return t instanceof RecursiveFlag; }
  private static boolean equalTermAxisSpecificationList(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortAxisSpecificationList(Object t) { return t instanceof AxisSpecificationList; }
  private static boolean equalTermTypedFlag(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortTypedFlag(Object t) { return t instanceof TypedFlag; }
  private static boolean equalTermDimensionProperty(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortDimensionProperty(Object t) { return t instanceof DimensionProperty; }
  private static boolean equalTermScalarExpressionList(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortScalarExpressionList(Object t) { return t instanceof ScalarExpressionList; }
  private static boolean equalTermCalculatedItem(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortCalculatedItem(Object t) { return t instanceof CalculatedItem; }
  private static boolean equalTermMDXQuery(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortMDXQuery(Object t) { return t instanceof MDXQuery; }
  private static boolean equalTermEmptiness(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortEmptiness(Object t) { return t instanceof Emptiness; }
  private static boolean equalTermAxisSpecification(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortAxisSpecification(Object t) { return t instanceof AxisSpecification; }
  private static boolean equalTermDimension(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortDimension(Object t) { return t instanceof Dimension; }
  private static boolean equalTermMemberExpression(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortMemberExpression(Object t) { return t instanceof MemberExpression; }
  private static boolean equalTermAllFlag(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortAllFlag(Object t) { return t instanceof AllFlag; }
  private static boolean equalTermHierarchy(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortHierarchy(Object t) { return t instanceof Hierarchy; }
  private static boolean equalTermCube(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortCube(Object t) { return t instanceof Cube; }
  private static boolean equalTermSolveOrderExpression(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortSolveOrderExpression(Object t) { return t instanceof SolveOrderExpression; }
  private static boolean equalTermFormatStringExpression(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortFormatStringExpression(Object t) { return t instanceof FormatStringExpression; }
  private static boolean equalTermTupleExpression(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortTupleExpression(Object t) { return t instanceof TupleExpression; }
  private static boolean equalTermHierarchicalOrder(Object t1, Object t2) { return t1 == t2; }
  private static boolean isSortHierarchicalOrder(Object t) { return t instanceof HierarchicalOrder; }
  
  /**
   * Builds the Subset node that takes the set, a start offset and a member count, in that order.
   */
  private static SetExpression makeSubset(SetExpression t0, ScalarExpression t1, ScalarExpression t2) { return Subset.make( t0, t1, t2); }
  private static ScalarExpression makeMDXLiteral(Literal t0) { return MDXLiteral.make( t0); }
  /**
   * A literal pairs a scalar type with its text, so numbers are carried as decimal strings, for
   * example "200" for a start index of 200.
   */
  private static Literal makeLiteral(ScalarType t0, String t1) { return com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal.make( t0, t1); }
  private static ScalarType makeNumericType() { return NUMERIC_TYPE.make(); }
  
  /**
   * Checks for the concrete query node class; the abstract type alone is not enough for the slot
   * getters below to describe a real query.
   */
  private static boolean isFunSymMDXQuery(MDXQuery t) { return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery; }
  private static MDXQuery makeMDXQuery(CalculatedItemList t0, AxisSpecificationList t1, Cube t2, TupleExpression t3, CellPropertyList t4) { return com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make( t0, t1, t2, t3, t4); }
  /**
   * Slot readers that return the five parts of a query node; generateSubSetQuery reads all five so
   * it can rebuild the node with only the axes changed.
   */
  private static CalculatedItemList getSlotMDXQueryWith(MDXQuery t) { return t.getwith(); }
  private static AxisSpecificationList getSlotMDXQueryAxes(MDXQuery t) { return t.getaxes(); }
  private static Cube getSlotMDXQueryFrom(MDXQuery t) { return t.getfrom(); }
  private static TupleExpression getSlotMDXQuerySlicer(MDXQuery t) { return t.getslicer(); }
  private static CellPropertyList getSlotMDXQueryCellProperties(MDXQuery t) { return t.getcellProperties(); }
  
  /**
   * Same concrete-class check for a single axis node; axes that fail it are not copied into the
   * rewritten query.
   */
  private static boolean isFunSymAxisSpecification(AxisSpecification t) { return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification; }
  /**
   * Builds an axis node from its number, emptiness setting, set expression and dimension
   * properties.
   */
  private static AxisSpecification makeAxisSpecification(int t0, Emptiness t1, SetExpression t2, DimensionPropertyList t3) { return com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification.make( t0, t1, t2, t3); }
  private static int getSlotAxisSpecificationAxisNumber(AxisSpecification t) { return t.getaxisNumber(); }
  private static Emptiness getSlotAxisSpecificationEmptiness(AxisSpecification t) { return t.getemptiness(); }
  private static SetExpression getSlotAxisSpecificationExpr(AxisSpecification t) { return t.getexpr(); }
  private static DimensionPropertyList getSlotAxisSpecificationProperties(AxisSpecification t) { return t.getproperties(); }
  
  /**
   * True only for the two list shapes, a cons cell or the empty list; any other subtype is not
   * walked.
   */
  private static boolean isFunSymAxisSpecificationList(AxisSpecificationList t) { return  t instanceof ConsAxisSpecificationList
|| t instanceof EmptyAxisSpecificationList; }
  private static AxisSpecificationList emptyListAxisSpecificationList() { return EmptyAxisSpecificationList.make(); }
  private static AxisSpecificationList consListAxisSpecificationList(AxisSpecification e, AxisSpecificationList l) { return ConsAxisSpecificationList.make(e, l); }
  /**
   * Head and tail access on a cons cell; the walk only calls these after checking that the cell is
   * not empty.
   */
  private static AxisSpecification getHeadAxisSpecificationListAxisSpecificationList(AxisSpecificationList l) { return l.getHeadAxisSpecificationList(); }
  private static AxisSpecificationList getTailAxisSpecificationListAxisSpecificationList(AxisSpecificationList l) { return l.getTailAxisSpecificationList(); }
  private static boolean isEmptyAxisSpecificationListAxisSpecificationList(AxisSpecificationList l) { return l.isEmptyAxisSpecificationList(); }
  /**
   * Copies every cell of l1 onto the front of l2 and shares l2 itself, so neither input is
   * modified. If either list is empty the other is returned unchanged. For l1 = [A, B] and l2 =
   * [C], the result is Cons(A, Cons(B, C-list)), built by one recursive call per cell of l1.
   */
  private static AxisSpecificationList appendListAxisSpecificationList(AxisSpecificationList l1, AxisSpecificationList l2) {
  if((l1).isEmptyAxisSpecificationList()) {
    return l2;
}
else {
    if((l2).isEmptyAxisSpecificationList()) {
      return l1;
}
else {
      // A single-cell l1 is joined directly to l2, which ends the recursion.
      if((l1).getTailAxisSpecificationList().isEmptyAxisSpecificationList()) {
        return ConsAxisSpecificationList.make((l1).getHeadAxisSpecificationList(), l2);
}
else {
        return ConsAxisSpecificationList.make((l1).getHeadAxisSpecificationList(), appendListAxisSpecificationList((l1).getTailAxisSpecificationList(), l2));
}
}
}
  }
  
  /**
   * Returns a list holding the cells from begin up to, but not including, end, followed by tail.
   * Cells are matched by reference, so end must be a cell reached from begin by following tails,
   * or the recursion runs past the end of the list.
   */
  private static AxisSpecificationList getSliceAxisSpecificationList(AxisSpecificationList begin, AxisSpecificationList end, AxisSpecificationList tail) {
  // When begin reaches end, no more cells need copying and only tail is attached.
  if(begin == end) {
    return tail;
}
else {
    // If end and tail are the same empty list, the whole remainder starting at begin already has
    // the required shape and is shared rather than copied.
    if(end == tail && (end.isEmptyAxisSpecificationList() || end == emptyListAxisSpecificationList())) {
      return begin;
}
else {
      return ConsAxisSpecificationList.make(begin.getHeadAxisSpecificationList(), getSliceAxisSpecificationList(begin.getTailAxisSpecificationList(), end, tail));
}
}
  }
  
  static private Logger logger = Logger.getLogger(CubeViewQueryChunkBuilder.class);
  
  /**
   * Private constructor: the class has only static members.
   */
  private CubeViewQueryChunkBuilder() {}
  
  /**
   * Returns a new query whose axes are each limited to chunkSize[n] members starting at
   * startIndices[n], where n is that axis's own axis number. Both arrays must be long enough for
   * every axis number present. An axis number outside them throws ArrayIndexOutOfBoundsException.
   */
  public static MDXQuery generateSubSetQuery( MDXQuery  query, long[] startIndices, int[] chunkSize ) {
    // Default result: a null query, or one that is not the concrete query node, is returned as is.
    MDXQuery subSetQuery = query;
    
    Object queryMatch = query;
    if(isSortMDXQuery(queryMatch)) {
      MDXQuery queryNode = (MDXQuery) queryMatch;
      if(isFunSymMDXQuery(queryNode)) {
        CalculatedItemList withItems = getSlotMDXQueryWith(queryNode);
        AxisSpecificationList axes = getSlotMDXQueryAxes(queryNode);
        Cube from = getSlotMDXQueryFrom(queryNode);
        TupleExpression slicer = getSlotMDXQuerySlicer(queryNode);
        CellPropertyList cellProperties = getSlotMDXQueryCellProperties(queryNode);
        // Accumulates the rewritten axes in their original order, starting from the empty list.
        AxisSpecificationList subSettedAxes = emptyListAxisSpecificationList();

        Object axesMatch = axes;
        // If the axes slot is not a cons or empty list, this block is skipped and the rebuilt
        // query gets an empty axis list.
        if(isSortAxisSpecificationList(axesMatch)) {
          AxisSpecificationList axesList = (AxisSpecificationList) axesMatch;
          if(isFunSymAxisSpecificationList(axesList)) {
            // begin marks the starting cell; the loop below stops when cursor returns to this same
            // reference.
            AxisSpecificationList begin = axesList;
            AxisSpecificationList cursor = axesList;
            // Walks the list once. For axes [A, B] the cursor moves A, B, then the empty end cell,
            // then back to begin, which ends the loop. For an empty list the cursor is already
            // begin after one pass.
            do {
              // The empty end cell has no head, so it is skipped.
              if(!isEmptyAxisSpecificationListAxisSpecificationList(cursor)) {
                AxisSpecification axis = getHeadAxisSpecificationListAxisSpecificationList(cursor);
                Object axisMatch = axis;
                if(isSortAxisSpecification(axisMatch)) {
                  AxisSpecification axisNode = (AxisSpecification) axisMatch;
                  if(isFunSymAxisSpecification(axisNode)) {
                    int axisNumber = getSlotAxisSpecificationAxisNumber(axisNode);
                    Emptiness emptiness = getSlotAxisSpecificationEmptiness(axisNode);
                    SetExpression expr = getSlotAxisSpecificationExpr(axisNode);
                    DimensionPropertyList properties = getSlotAxisSpecificationProperties(axisNode);
                    // The axis number is used as the array index, so the window for an axis
                    // depends on its number and not on its position in the list.
                    int index = axisNumber;

                    // restrict the axis set to chunkSize[index] members starting at startIndices[index]
                    SetExpression subSet = makeSubset(expr,
                        makeMDXLiteral(makeLiteral(makeNumericType(), Long.toString(startIndices[index]))),
                        makeMDXLiteral(makeLiteral(makeNumericType(), Integer.toString(chunkSize[index]))));
                    // The accumulator is appended to only when it is still one of the two list
                    // shapes the append helper handles.
                    Object resultMatch = subSettedAxes;
                    if(isSortAxisSpecificationList(resultMatch)) {
                      AxisSpecificationList resultNode = (AxisSpecificationList) resultMatch;
                      if(isFunSymAxisSpecificationList(resultNode)) {
                        // Appends a one-element list so the new axis goes at the end, keeping the
                        // input order. For axis 1 with startIndices[1] = 200 and chunkSize[1] =
                        // 50, the new axis is number 1, with the same emptiness and properties and
                        // the set Subset(expr, 200, 50).
                        subSettedAxes = appendListAxisSpecificationList(resultNode,
                            consListAxisSpecificationList(
                                makeAxisSpecification(index, emptiness, subSet, properties),
                                emptyListAxisSpecificationList()));
                      }
                    }
                  }
                }
              }
              // Reaching the empty end cell sends the cursor back to begin, and that reference
              // match is the only way the do-while ends.
              if(isEmptyAxisSpecificationListAxisSpecificationList(cursor)) {
                cursor = begin;
              }
              else {
                // Moves to the next cell in the list.
                cursor = getTailAxisSpecificationListAxisSpecificationList(cursor);
              }
            } while(!equalTermAxisSpecificationList(cursor, begin));
          }
        }

        // Only the axes are replaced; the WITH items, cube, slicer and cell properties are passed
        // through unchanged. Axes that failed the node check are not in subSettedAxes, so they are
        // left out of the result.
        subSetQuery = makeMDXQuery( withItems, subSettedAxes, from, slicer, cellProperties);
      }
    }

    return subSetQuery;
  }
  
}
