/*
 * Rewrites an MDX query tree so that its first axis returns only a window of members, for fetching
 * a large member set in chunks. generateSubSetQuery is the only public entry point. It takes the
 * query apart into its five slots and wraps the first axis's set expression in a Subset node with
 * numeric literal start and count values. It then builds a new query from the same slots. The
 * private static helpers are thin wrappers: isSort* are instanceof tests against the interface
 * types, isFunSym* test the concrete constructor classes, make* and getSlot* delegate to factory
 * methods and getters, and the list helpers walk the immutable cons-list of axes. The class holds
 * no state apart from its logger.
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

public class MemberSetQueryChunkBuilder {
	/**
	 * Primitive values are compared with ==, so two chars are equal exactly when they hold the
	 * same code unit.
	 */
	private static boolean equalTermChar(char left, char right) {
		return (left == right);
	}

	/**
	 * A char argument is a char by its declared type, so this type check cannot fail and returns
	 * true.
	 */
	private static boolean isSortChar(char value) {
		return (true);
	}

	/**
	 * String terms are compared by content with equals; a null left argument throws
	 * NullPointerException.
	 */
	private static boolean equalTermString(String left, String right) {
		return (left.equals(right));
	}

	/**
	 * instanceof is false for null, so a null string is not counted as being of this sort.
	 */
	private static boolean isSortString(String value) {
		return (value instanceof String);
	}

	private static boolean equalTermInt(int left, int right) {
		return (left == right);
	}

	/**
	 * As with chars, an int argument is already of this sort, so the test returns true.
	 */
	private static boolean isSortInt(int value) {
		return (true);
	}

	/**
	 * Object sorts are compared by reference identity, so two separately built but structurally
	 * identical terms are not equal.
	 */
	private static boolean equalTermSetExpression(Object left, Object right) {
		return (left == right);
	}

	/**
	 * Each isSort* helper is a plain instanceof test against the interface type, which is false
	 * for null.
	 */
	private static boolean isSortSetExpression(Object value) {
		return (value instanceof SetExpression);
	}

	private static boolean equalTermCalculatedItemList(Object left,
			Object right) {
		return (left == right);
	}

	private static boolean isSortCalculatedItemList(Object value) {
		return (value instanceof CalculatedItemList);
	}

	private static boolean equalTermLevels(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortLevels(Object value) {
		return (value instanceof Levels);
	}

	private static boolean equalTermDescFlag(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortDescFlag(Object value) {
		return (value instanceof DescFlag);
	}

	private static boolean equalTermDimensionPropertyList(Object left,
			Object right) {
		return (left == right);
	}

	private static boolean isSortDimensionPropertyList(Object value) {
		return (value instanceof DimensionPropertyList);
	}

	private static boolean equalTermOrderFlag(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortOrderFlag(Object value) {
		return (value instanceof OrderFlag);
	}

	private static boolean equalTermCellPropertyList(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortCellPropertyList(Object value) {
		return (value instanceof CellPropertyList);
	}

	private static boolean equalTermScalarExpression(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortScalarExpression(Object value) {
		return (value instanceof ScalarExpression);
	}

	private static boolean equalTermTotalsType(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortTotalsType(Object value) {
		return (value instanceof TotalsType);
	}

	private static boolean equalTermLiteral(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortLiteral(Object value) {
		return (value instanceof Literal);
	}

	private static boolean equalTermScalarType(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortScalarType(Object value) {
		return (value instanceof ScalarType);
	}

	private static boolean equalTermCellProperty(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortCellProperty(Object value) {
		return (value instanceof CellProperty);
	}

	private static boolean equalTermLevel(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortLevel(Object value) {
		return (value instanceof Level);
	}

	private static boolean equalTermCountFlag(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortCountFlag(Object value) {
		return (value instanceof CountFlag);
	}

	private static boolean equalTermLogicalExpression(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortLogicalExpression(Object value) {
		return (value instanceof LogicalExpression);
	}

	private static boolean equalTermDimensionList(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortDimensionList(Object value) {
		return (value instanceof DimensionList);
	}

	private static boolean equalTermRecursiveFlag(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortRecursiveFlag(Object value) {
		return (value instanceof RecursiveFlag);
	}

	private static boolean equalTermAxisSpecificationList(Object left,
			Object right) {
		return (left == right);
	}

	private static boolean isSortAxisSpecificationList(Object value) {
		return (value instanceof AxisSpecificationList);
	}

	private static boolean equalTermTypedFlag(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortTypedFlag(Object value) {
		return (value instanceof TypedFlag);
	}

	private static boolean equalTermDimensionProperty(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortDimensionProperty(Object value) {
		return (value instanceof DimensionProperty);
	}

	private static boolean equalTermScalarExpressionList(Object left,
			Object right) {
		return (left == right);
	}

	private static boolean isSortScalarExpressionList(Object value) {
		return (value instanceof ScalarExpressionList);
	}

	private static boolean equalTermCalculatedItem(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortCalculatedItem(Object value) {
		return (value instanceof CalculatedItem);
	}

	private static boolean equalTermMDXQuery(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortMDXQuery(Object value) {
		return (value instanceof MDXQuery);
	}

	private static boolean equalTermEmptiness(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortEmptiness(Object value) {
		return (value instanceof Emptiness);
	}

	private static boolean equalTermAxisSpecification(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortAxisSpecification(Object value) {
		return (value instanceof AxisSpecification);
	}

	private static boolean equalTermDimension(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortDimension(Object value) {
		return (value instanceof Dimension);
	}

	private static boolean equalTermMemberExpression(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortMemberExpression(Object value) {
		return (value instanceof MemberExpression);
	}

	private static boolean equalTermAllFlag(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortAllFlag(Object value) {
		return (value instanceof AllFlag);
	}

	private static boolean equalTermHierarchy(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortHierarchy(Object value) {
		return (value instanceof Hierarchy);
	}

	private static boolean equalTermCube(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortCube(Object value) {
		return (value instanceof Cube);
	}

	private static boolean equalTermSolveOrderExpression(Object left,
			Object right) {
		return (left == right);
	}

	private static boolean isSortSolveOrderExpression(Object value) {
		return (value instanceof SolveOrderExpression);
	}

	private static boolean equalTermFormatStringExpression(Object left,
			Object right) {
		return (left == right);
	}

	private static boolean isSortFormatStringExpression(Object value) {
		return (value instanceof FormatStringExpression);
	}

	private static boolean equalTermTupleExpression(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortTupleExpression(Object value) {
		return (value instanceof TupleExpression);
	}

	private static boolean equalTermHierarchicalOrder(Object left, Object right) {
		return (left == right);
	}

	private static boolean isSortHierarchicalOrder(Object value) {
		return (value instanceof HierarchicalOrder);
	}

	/**
	 * Builds a Subset node from a base set, a start expression and a count expression. The caller
	 * passes literal start and count values.
	 */
	private static SetExpression makeSubset(SetExpression base,
			ScalarExpression start, ScalarExpression count) {
		return Subset.make(base, start, count);
	}

	private static ScalarExpression makeMDXLiteral(Literal literal) {
		return MDXLiteral.make(literal);
	}

	/**
	 * The literal class is fully qualified because its simple name clashes with the imported
	 * Literal interface.
	 */
	private static Literal makeLiteral(ScalarType type, String text) {
		return com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal
				.make(type, text);
	}

	private static ScalarType makeNumericType() {
		return NUMERIC_TYPE.make();
	}

	/**
	 * Passes only for the concrete query class, which shares its simple name with the MDXQuery
	 * interface; a null or other implementation fails.
	 */
	private static boolean isFunSymMDXQuery(MDXQuery query) {
		return (query instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery);
	}

	/**
	 * Builds a query node from the five slots that generateSubSetQuery reads out with the
	 * getSlotMDXQuery* getters.
	 */
	private static MDXQuery makeMDXQuery(CalculatedItemList with,
			AxisSpecificationList axes, Cube from, TupleExpression slicer,
			CellPropertyList cellProperties) {
		return com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery
				.make(with, axes, from, slicer, cellProperties);
	}

	private static CalculatedItemList getSlotMDXQueryWith(MDXQuery query) {
		return (query.getwith());
	}

	private static AxisSpecificationList getSlotMDXQueryAxes(MDXQuery query) {
		return (query.getaxes());
	}

	private static Cube getSlotMDXQueryFrom(MDXQuery query) {
		return (query.getfrom());
	}

	private static TupleExpression getSlotMDXQuerySlicer(MDXQuery query) {
		return (query.getslicer());
	}

	private static CellPropertyList getSlotMDXQueryCellProperties(MDXQuery query) {
		return (query.getcellProperties());
	}

	/**
	 * Same constructor test as for queries, applied to the concrete axis class.
	 */
	private static boolean isFunSymAxisSpecification(AxisSpecification axis) {
		return (axis instanceof com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification);
	}

	/**
	 * The argument order matches the getSlotAxisSpecification* getters, so a copied axis can be
	 * rebuilt slot by slot.
	 */
	private static AxisSpecification makeAxisSpecification(int axisNumber,
			Emptiness emptiness, SetExpression expr,
			DimensionPropertyList properties) {
		return com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification
				.make(axisNumber, emptiness, expr, properties);
	}

	private static int getSlotAxisSpecificationAxisNumber(AxisSpecification axis) {
		return (axis.getaxisNumber());
	}

	private static Emptiness getSlotAxisSpecificationEmptiness(
			AxisSpecification axis) {
		return (axis.getemptiness());
	}

	private static SetExpression getSlotAxisSpecificationExpr(
			AxisSpecification axis) {
		return (axis.getexpr());
	}

	private static DimensionPropertyList getSlotAxisSpecificationProperties(
			AxisSpecification axis) {
		return (axis.getproperties());
	}

	/**
	 * An axis list is well formed if it is either a cons cell or the empty list, the only two
	 * constructors checked here.
	 */
	private static boolean isFunSymAxisSpecificationList(
			AxisSpecificationList list) {
		return (list instanceof ConsAxisSpecificationList || list instanceof EmptyAxisSpecificationList);
	}

	private static AxisSpecificationList emptyListAxisSpecificationList() {
		return EmptyAxisSpecificationList.make();
	}

	/**
	 * Prepends head to tail without copying tail, so the new list shares every cell of tail.
	 */
	private static AxisSpecificationList consListAxisSpecificationList(
			AxisSpecification head, AxisSpecificationList tail) {
		return ConsAxisSpecificationList.make(head,
				tail);
	}

	private static AxisSpecification getHeadAxisSpecificationList(
			AxisSpecificationList list) {
		return (list.getHeadAxisSpecificationList());
	}

	private static AxisSpecificationList getTailAxisSpecificationList(
			AxisSpecificationList list) {
		return (list.getTailAxisSpecificationList());
	}

	private static boolean isEmptyAxisSpecificationList(
			AxisSpecificationList list) {
		return (list.isEmptyAxisSpecificationList());
	}

	/**
	 * Copies each cell of list1 and attaches list2 unchanged as the final tail, recursing once per
	 * list1 element. For example, [A, B] appended to [C] gives cons(A, cons(B, [C])). An empty
	 * list1 returns list2 itself, and an empty list2 returns list1 itself, without copying.
	 */
	private static AxisSpecificationList appendListAxisSpecificationList(
			AxisSpecificationList list1, AxisSpecificationList list2) {
		if (list1.isEmptyAxisSpecificationList()) {
			return list2;
		} else if (list2.isEmptyAxisSpecificationList()) {
			return list1;
		} else if (list1.getTailAxisSpecificationList()
				.isEmptyAxisSpecificationList()) {
			// A single-element list1 needs no further recursion: its head is consed directly onto
			// list2.
			return ConsAxisSpecificationList.make(
					list1.getHeadAxisSpecificationList(), list2);
		} else {
			return ConsAxisSpecificationList
					.make(
							list1.getHeadAxisSpecificationList(),
							appendListAxisSpecificationList(list1
									.getTailAxisSpecificationList(), list2));
		}
	}

	/**
	 * Copies the cells from begin up to, but not including, end, and then attaches tail. It
	 * expects end to be a suffix reached by following begin's tails.
	 */
	private static AxisSpecificationList getSliceAxisSpecificationList(
			AxisSpecificationList begin, AxisSpecificationList end,
			AxisSpecificationList tail) {
		// Reaching end means every cell before it has been copied, so tail closes the result.
		if (begin == end) {
			return tail;
		} else if (end == tail
				&& (end.isEmptyAxisSpecificationList() || end == emptyListAxisSpecificationList())) {
			return begin;
		} else {
			return ConsAxisSpecificationList.make(begin
					.getHeadAxisSpecificationList(),
					getSliceAxisSpecificationList(begin
							.getTailAxisSpecificationList(), end, tail));
		}
	}

	private static Logger logger = Logger
			.getLogger(MemberSetQueryChunkBuilder.class);

	/**
	 * Only static members are provided, so instances are not created.
	 */
	private MemberSetQueryChunkBuilder() {
	}

	/**
	 * Returns a query whose first axis yields chunkSize members starting at startIndex of that
	 * axis's original set, with every other part taken from the input query. Neither number is
	 * range-checked; both are written into numeric literals as their decimal text.
	 */
	public static MDXQuery generateSubSetQuery(MDXQuery query,
			long startIndex, int chunkSize) {
		// The input is the default result, so a query that is not the concrete query class comes
		// back unchanged.
		MDXQuery subSetQuery = query;
		Object queryObject = query;
		if (isSortMDXQuery(queryObject)) {
			MDXQuery matchedQuery = (MDXQuery) queryObject;
			if (isFunSymMDXQuery(matchedQuery)) {
				// All five slots are read so that the rebuilt query keeps the WITH items, cube,
				// slicer and cell properties exactly as given.
				CalculatedItemList with = getSlotMDXQueryWith(matchedQuery);
				AxisSpecificationList axes = getSlotMDXQueryAxes(matchedQuery);
				Cube from = getSlotMDXQueryFrom(matchedQuery);
				TupleExpression slicer = getSlotMDXQuerySlicer(matchedQuery);
				CellPropertyList cellProperties = getSlotMDXQueryCellProperties(matchedQuery);
				// The result list starts empty. It stays empty if the input has no axes or its
				// first axis is not the concrete axis class, and in that case the rebuilt query
				// carries no axes at all.
				AxisSpecificationList subSettedAxes = emptyListAxisSpecificationList();
				Object axesObject = axes;
				if (isSortAxisSpecificationList(axesObject)) {
					AxisSpecificationList axisList = (AxisSpecificationList) axesObject;
					if (isFunSymAxisSpecificationList(axisList)) {
						if (!isEmptyAxisSpecificationList(axisList)) {
							// Only the first axis is wrapped in Subset(expr, startIndex, chunkSize); the remaining axes are kept
							AxisSpecification colAxis = getHeadAxisSpecificationList(axisList);
							// The remaining axes (for example rows after columns) are kept and
							// later appended unchanged behind the rewritten first axis.
							AxisSpecificationList tailAxes = getTailAxisSpecificationList(axisList);
							Object colAxisObject = colAxis;
							if (isSortAxisSpecification(colAxisObject)) {
								AxisSpecification axis = (AxisSpecification) colAxisObject;
								if (isFunSymAxisSpecification(axis)) {
									// The axis number, emptiness setting and dimension properties
									// are copied, so only the set expression of the first axis
									// changes.
									int axisNumber = getSlotAxisSpecificationAxisNumber(axis);
									Emptiness emptiness = getSlotAxisSpecificationEmptiness(axis);
									SetExpression expr = getSlotAxisSpecificationExpr(axis);
									DimensionPropertyList properties = getSlotAxisSpecificationProperties(axis);
									// Wraps the original set as Subset(expr, start, count). For
									// startIndex 200 and chunkSize 50, the literals are the texts
									// "200" and "50" with numeric type, so the axis asks for 50
									// members starting at position 200.
									SetExpression subSet = makeSubset(
											expr,
											makeMDXLiteral(makeLiteral(
													makeNumericType(), Long
															.toString(startIndex))),
											makeMDXLiteral(makeLiteral(
													makeNumericType(), Integer
															.toString(chunkSize))));
									// subSettedAxes still holds the empty list created above, so
									// this chain of checks leads to the single place where the new
									// first axis is consed on.
									Object subSettedAxesObject = subSettedAxes;
									if (isSortAxisSpecificationList(subSettedAxesObject)) {
										AxisSpecificationList subSettedAxesList = (AxisSpecificationList) subSettedAxesObject;
										if (isFunSymAxisSpecificationList(subSettedAxesList)) {
											if (isEmptyAxisSpecificationList(subSettedAxesList)) {
												// Appending the empty list returns tailAxes itself,
												// so the other axes are shared with the input query
												// rather than copied.
												subSettedAxes = consListAxisSpecificationList(
														makeAxisSpecification(
																axisNumber,
																emptiness,
																subSet,
																properties),
														appendListAxisSpecificationList(
																tailAxes,
																emptyListAxisSpecificationList()));
											}
										}
									}
								}
							}
						}
					}
				}
				// A new query node is built even when the axis rewrite was skipped, so the result
				// is a different object whenever the input matched the concrete query class.
				subSetQuery = makeMDXQuery(with, subSettedAxes, from, slicer,
						cellProperties);
			}
		}
		// Either the rebuilt query or, for a non-matching input, the original query object.
		return subSetQuery;
	}
}
