/*
 * Builds MDX cube expressions: either a named cube, or a sub-select that wraps axes, a source
 * cube, a slicer tuple and a totals type. The overload that takes an MDXQuery reads the axes, cube
 * and slicer out of the query. It strips dimension properties from the axes, then removes distinct
 * and hierarchize from each axis, and wraps the result in a SubSelect. Private helpers supply
 * reference-equality and instanceof sort tests, slot getters and cons-list operations on
 * AxisSpecificationList that build new cells rather than changing existing ones. All methods are
 * static and no state is shared between calls.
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
import com.torvevia.multidimensional.data.tom.mdx.types.cube.SubSelect;

/**
 * CubeExpression builder class.
 */
public class CubeExpressionBuilder {
	/******************************************************************
	 * tom auxiliary functions
	 ******************************************************************/

	private static boolean equalTermChar(char t1, char t2) {
		// Characters compare by value; this and the other primitive and String tests differ from
		// the reference-based tests on term types below.
		return (t1 == t2);
	}

	private static boolean isSortChar(char t) {
		// Every char is of this sort, so the test holds for any argument.
		return true;
	}

	private static boolean equalTermString(String t1, String t2) {
		// Compares by content; t1 must be non-null, or equals throws NullPointerException.
		return t1.equals(t2);
	}

	private static boolean isSortString(String t) {
		// The parameter is already typed String, so this is false only for null.
		return (t instanceof String);
	}

	private static boolean equalTermInt(int t1, int t2) {
		return (t1 == t2);
	}

	private static boolean isSortInt(int t) {
		// Every int is of this sort.
		return true;
	}

	private static boolean equalTermSetExpression(Object t1, Object t2) {
		// Term equality here and in each equalTerm helper below is reference identity, so two
		// equal-looking terms built separately compare unequal unless the factory hands back the
		// same instance.
		return (t1 == t2);
	}

	private static boolean isSortSetExpression(Object t) {
		// instanceof is false for null, so this and the other isSort helpers reject a null term.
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
		// removeRedundantFunctions uses this as its stop test, so that walk ends only when the
		// cursor is the very list object it started from.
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

	/******************************************************************
	 * constructors
	 ******************************************************************/

	private static boolean isMDXQueryNode(MDXQuery t) {
		// Narrower than isSortMDXQuery: it needs the concrete node class from the mdxquery
		// package, not just the MDXQuery sort.
		return (t instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery);
	}

	private static CalculatedItemList getSlotWith(MDXQuery t) {
		// These slot getters forward to the node's accessors without checking the variant;
		// buildSubCubeExpression calls them only after isMDXQueryNode has passed.
		return t.getwith();
	}

	private static AxisSpecificationList getSlotAxes(MDXQuery t) {
		return t.getaxes();
	}

	private static Cube getSlotFrom(MDXQuery t) {
		return t.getfrom();
	}

	private static TupleExpression getSlotSlicer(MDXQuery t) {
		return t.getslicer();
	}

	private static CellPropertyList getSlotCellProperties(MDXQuery t) {
		return t.getcellProperties();
	}

	private static Cube makeCube(String t0) {
		// Wraps the unique name in the concrete cube node; buildCubeExpression is the public entry
		// to it.
		return com.torvevia.multidimensional.data.tom.mdx.types.cube.Cube.make(t0);
	}

	private static Cube makeSubSelect(AxisSpecificationList t0, Cube t1, TupleExpression t2, TotalsType t3) {
		// Argument order follows SubSelect.make: axes, inner cube, slicer, totals type.
		return SubSelect.make(t0, t1, t2, t3);
	}

	/**
	 * AxisSpecificationList function group
	 */
	private static boolean isAxisSpecificationListNode(AxisSpecificationList t) {
		// True for either list variant; null fails both instanceof tests.
		return ((t instanceof ConsAxisSpecificationList)
				|| (t instanceof EmptyAxisSpecificationList));
	}

	private static AxisSpecificationList emptyAxisSpecificationList() {
		return EmptyAxisSpecificationList.make();
	}

	private static AxisSpecificationList consAxisSpecificationList(AxisSpecification head, AxisSpecificationList tail) {
		return ConsAxisSpecificationList.make(head, tail);
	}

	private static AxisSpecification headAxisSpecificationList(
			AxisSpecificationList l) {
		return l.getHeadAxisSpecificationList();
	}

	private static AxisSpecificationList tailAxisSpecificationList(
			AxisSpecificationList l) {
		return l.getTailAxisSpecificationList();
	}

	private static boolean isEmptyAxisSpecificationList(AxisSpecificationList l) {
		return l.isEmptyAxisSpecificationList();
	}

	private static AxisSpecificationList appendAxisSpecificationList(
			AxisSpecificationList l1, AxisSpecificationList l2) {
		// An empty l1 returns l2 itself, so the result shares l2's cells with the caller instead
		// of copying them.
		if (l1.isEmptyAxisSpecificationList()) {
			return l2;
		} else if (l2.isEmptyAxisSpecificationList()) {
			// An empty l2 returns l1 unchanged, so no cells of l1 are copied.
			return l1;
		} else if (l1.getTailAxisSpecificationList()
				.isEmptyAxisSpecificationList()) {
			// At the last cell of l1, one new cell pointing at l2 ends the recursion.
			return ConsAxisSpecificationList
					.make(l1.getHeadAxisSpecificationList(), l2);
		} else {
			// Otherwise l1's head is copied and the recursion continues on its tail; for l1 = [a,
			// b] and l2 = [c] this gives cons(a, append([b], [c])) = cons(a, cons(b, [c])) = [a,
			// b, c]. Recursion depth grows with the length of l1.
			return ConsAxisSpecificationList
					.make(l1.getHeadAxisSpecificationList(),
							appendAxisSpecificationList(l1
									.getTailAxisSpecificationList(), l2));
		}
	}

	private static AxisSpecificationList sliceAxisSpecificationList(
			AxisSpecificationList begin, AxisSpecificationList end, AxisSpecificationList tail) {
		// The cursor has reached end, so what has been copied so far is joined to tail.
		if (begin == end) {
			return tail;
		} else if (end == tail) {
			// When end is both the tail and the empty list, begin is returned as it stands, with
			// no cells copied.
			if (end.isEmptyAxisSpecificationList()
					|| end == emptyAxisSpecificationList()) {
				return begin;
			}
		}
		// Copies one prefix cell and recurses on the next, so end must be reachable from begin
		// through tails. Example: begin = [a, b, c], end = the [c] cell of begin, tail = [d] gives
		// cons(a, cons(b, [d])) = [a, b, d].
		return ConsAxisSpecificationList
				.make(begin.getHeadAxisSpecificationList(), sliceAxisSpecificationList(
						begin.getTailAxisSpecificationList(), end, tail));
	}

	/**
	 * build cube expression. buildCubeExpression('cubeUniqueName'); will
	 * construct a Cube data struct
	 * 
	 * @param cubeUniqueName
	 *            the unique name of the cube
	 * @return a Cube
	 */
	public static Cube buildCubeExpression(String cubeUniqueName) {
		// The name goes to makeCube unchecked.
		return makeCube(cubeUniqueName);
	}

	/**
	 * build a sub cube expression
	 * 
	 * @param axes
	 *            the axes' specifications
	 * @param from
	 *            the Cube
	 * @param slicer
	 *            the slicer expression
	 * @param tt
	 *            the totals type for the slicer axis sub select recipe.
	 *            buildSubCubeExpression(axes, from, slicer, tt); will construct
	 *            a SubSelect data struct
	 * @return a Cube
	 */
	public static Cube buildSubCubeExpression(AxisSpecificationList axes,
			Cube from, TupleExpression slicer, TotalsType tt) {
		// The parts go to SubSelect unchanged; unlike the MDXQuery overload, the axes here keep
		// their dimension properties and their distinct and hierarchize wrappers.
		return makeSubSelect(axes, from, slicer, tt);
	}

	/**
	 * build a sub cube expression
	 * 
	 * @param query
	 *            the MDXQuery
	 * @param tt
	 *            the totals type for the slicer axis sub select recipe.
	 *            The axes, cube and slicer of the query are used to construct
	 *            a SubSelect data struct.
	 * @return a Cube built from the MDXQuery, or null if the query does not match
	 */
	public static Cube buildSubCubeExpression(MDXQuery query, TotalsType tt) {
		// Stays null when the query does not match, which is the documented no-match result.
		Cube subCube = null;
		Object subject = query;
		// A null query fails this instanceof test, so null input returns null instead of throwing.
		if (isSortMDXQuery(subject)) {
			MDXQuery typedQuery = (MDXQuery) subject;
			MDXQuery matchedQuery = typedQuery;
			// Only the concrete query node carries these slots; any other variant of the sort
			// falls through and returns null.
			if (isMDXQueryNode(matchedQuery)) {
				// The with clause is read and its value discarded, so calculated items never reach
				// the sub-select.
				getSlotWith(matchedQuery);
				AxisSpecificationList axes = getSlotAxes(matchedQuery);
				Cube from = getSlotFrom(matchedQuery);
				TupleExpression slicer = getSlotSlicer(matchedQuery);
				// Cell properties are read and dropped in the same way.
				getSlotCellProperties(matchedQuery);
				// Dimension properties are removed first, then removeRedundantFunctions strips
				// distinct and hierarchize from each axis; the cube and the slicer pass through
				// unchanged.
				subCube = CubeExpressionBuilder.buildSubCubeExpression(CubeExpressionBuilder.removeRedundantFunctions(
						AxisSpecificationBuilder.removeAllDimensionProperties(
								axes)), from, slicer, tt);
			}
		}
		return subCube;
	}

	/**
	 * remove redundant and useless functions
	 * 
	 * @param axes
	 *            the list of axes specifications
	 * @return the list of rebuilt axes without redundant or useless functions
	 */
	private static AxisSpecificationList removeRedundantFunctions(
			AxisSpecificationList axes) {
		// The result starts empty and grows by appending, so the output axes keep the input order.
		AxisSpecificationList newAxes = AxisSpecificationBuilder
				.buildEmptyAxisSpecificationList();
		Object subject = axes;
		// A null axes list fails this test, and the method returns the empty list.
		if (isSortAxisSpecificationList(subject)) {
			AxisSpecificationList typedAxes = (AxisSpecificationList) subject;
			AxisSpecificationList axesList = typedAxes;
			if (isAxisSpecificationListNode(axesList)) {
				// begin never moves and serves as the identity marker for the stop test; end is
				// the cursor.
				AxisSpecificationList begin = axesList;
				AxisSpecificationList end = axesList;
				// walk the list once, wrapping back to begin after the empty tail
				do {
					AxisSpecificationList current = end;
					// The empty end cell adds nothing and only marks the point where the cursor
					// wraps.
					if (!isEmptyAxisSpecificationList(current)) {
						AxisSpecification axis = headAxisSpecificationList(current);
						// The tail read here is discarded; the cursor is moved further down.
						tailAxisSpecificationList(current);
						// removeDistinct runs before removeHierarchize, so the hierarchize step
						// sees the axis with distinct already gone.
						AxisSpecification newAxis = HierarchizeBuilder.removeHierarchize(
								DistinctBuilder.removeDistinct(axis));
						newAxes = AxisSpecificationBuilder.append(newAxes, newAxis);
					}
					// Reaching the empty tail resets the cursor to begin, which ends the loop at
					// the while test. Trace for [x, y]: the passes over [x, y] and [y] append x'
					// and y'; the pass over the empty cell appends nothing and sets end back to
					// begin, so two axes come out. An empty input wraps on its first pass and
					// yields the empty list.
					if (isEmptyAxisSpecificationList(end)) {
						end = begin;
					} else {
						end = tailAxisSpecificationList(end);
					}
				} while (!equalTermAxisSpecificationList(end, begin));
			}

		}

		// Holds one rewritten axis for each non-empty cell of the input, in input order.
		return newAxes;
	}

}
