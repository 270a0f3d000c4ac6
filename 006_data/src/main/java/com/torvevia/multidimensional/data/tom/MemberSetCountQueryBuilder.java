/*
 * Turns an MDX query term into a new query that counts the members on the original query's first
 * axis. The public method reads the five parts of the input query through the getter helpers. It
 * builds a calculated member whose value is Count over the first-axis set with that member
 * removed, and appends it to the WITH list. It returns a query with one axis holding only that
 * member, keeping the original cube and slicer. The private helpers wrap the constructors, getters
 * and instanceof tests of the generated MDX term classes, and give append and slice over their
 * cons-style lists.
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
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.CalculatedMember;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.ConsCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.EmptyCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.VOID_CELL_PROPERTIES;
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.INCLUDEEMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.ConsDimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.EmptyDimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.emptiness.WITH_EMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.VOID_FORMAT_STRING;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Member;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Count;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.ConsEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptyEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptySet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Except;
import com.torvevia.multidimensional.data.tom.mdx.types.solveorderexpression.VOID_SOLVE_ORDER;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.ConsTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.EmptyTuple;

import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * Holds only static members and has a private constructor, so it is used purely through
 * generateAxisExtentQuery; the static state is the logger and the name suffix fixed when the class
 * loads.
 */
public class MemberSetCountQueryBuilder {

	/**
	 * Primitive chars compare by value, so two equal characters always match here, unlike the
	 * object-typed equalTerm helpers below, which compare references.
	 */
	private static boolean equalTermChar(char x1, char x2) {
		return (x1 == x2);
	}
	/**
	 * Returns true for every argument because a char parameter cannot hold any other type.
	 */
	private static boolean isSortChar(char term) {
		return true;
	}

	/**
	 * Compares string contents with equals, so two distinct String objects with the same
	 * characters match; a null first argument throws NullPointerException.
	 */
	private static boolean equalTermString(String x1, String x2) {
		return x1.equals(x2);
	}
	/**
	 * The parameter is already a String, so this is false only when term is null, since instanceof
	 * never matches null.
	 */
	private static boolean isSortString(String term) {
		return (term instanceof String);
	}

	/**
	 * Int terms compare by value, like the char case.
	 */
	private static boolean equalTermInt(int x1, int x2) {
		return (x1 == x2);
	}
	/**
	 * Every int is of this sort, so the test always passes.
	 */
	private static boolean isSortInt(int term) {
		return true;
	}

	/**
	 * Compares by object identity, not by structure: two separately built set expressions with the
	 * same content are equal here only if they are the very same object.
	 */
	private static boolean equalTermSetExpression(Object x1, Object x2) {
		return (x1 == x2);
	}
	/**
	 * Used at the column-axis step to check newSet before it is tested for EmptySet; false only
	 * for null or a non-SetExpression object.
	 */
	private static boolean isSortSetExpression(Object term) {
		return (term instanceof SetExpression);
	}

	private static boolean equalTermCalculatedItemList(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortCalculatedItemList(Object term) {
		// Guards the append of the new calculated member; a null WITH list fails this test, and
		// the member is then not added.
		return (term instanceof CalculatedItemList);
	}

	private static boolean equalTermLevels(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortLevels(Object term) {
		return (term instanceof Levels);
	}

	private static boolean equalTermDescFlag(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortDescFlag(Object term) {
		return (term instanceof DescFlag);
	}

	private static boolean equalTermDimensionPropertyList(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortDimensionPropertyList(Object term) {
		return (term instanceof DimensionPropertyList);
	}

	private static boolean equalTermOrderFlag(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortOrderFlag(Object term) {
		return (term instanceof OrderFlag);
	}

	private static boolean equalTermCellPropertyList(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortCellPropertyList(Object term) {
		return (term instanceof CellPropertyList);
	}

	private static boolean equalTermScalarExpression(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortScalarExpression(Object term) {
		return (term instanceof ScalarExpression);
	}

	private static boolean equalTermTotalsType(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortTotalsType(Object term) {
		return (term instanceof TotalsType);
	}

	private static boolean equalTermLiteral(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortLiteral(Object term) {
		return (term instanceof Literal);
	}

	private static boolean equalTermScalarType(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortScalarType(Object term) {
		return (term instanceof ScalarType);
	}

	private static boolean equalTermCellProperty(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortCellProperty(Object term) {
		return (term instanceof CellProperty);
	}

	private static boolean equalTermLevel(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortLevel(Object term) {
		return (term instanceof Level);
	}

	private static boolean equalTermCountFlag(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortCountFlag(Object term) {
		return (term instanceof CountFlag);
	}

	private static boolean equalTermLogicalExpression(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortLogicalExpression(Object term) {
		return (term instanceof LogicalExpression);
	}

	private static boolean equalTermDimensionList(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortDimensionList(Object term) {
		return (term instanceof DimensionList);
	}

	private static boolean equalTermRecursiveFlag(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortRecursiveFlag(Object term) {
		return (term instanceof RecursiveFlag);
	}

	private static boolean equalTermAxisSpecificationList(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortAxisSpecificationList(Object term) {
		// generateAxisExtentQuery goes into the axis branch only when the axes list passes this
		// test; a null list skips it and the result carries an EmptySet column.
		return (term instanceof AxisSpecificationList);
	}

	private static boolean equalTermTypedFlag(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortTypedFlag(Object term) {
		return (term instanceof TypedFlag);
	}

	private static boolean equalTermDimensionProperty(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortDimensionProperty(Object term) {
		return (term instanceof DimensionProperty);
	}

	private static boolean equalTermScalarExpressionList(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortScalarExpressionList(Object term) {
		return (term instanceof ScalarExpressionList);
	}

	private static boolean equalTermCalculatedItem(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortCalculatedItem(Object term) {
		return (term instanceof CalculatedItem);
	}

	private static boolean equalTermMDXQuery(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortMDXQuery(Object term) {
		// Also the first check in generateAxisExtentQuery, which rejects anything that is not an
		// MDXQuery, null included.
		return (term instanceof MDXQuery);
	}

	private static boolean equalTermEmptiness(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortEmptiness(Object term) {
		return (term instanceof Emptiness);
	}

	private static boolean equalTermAxisSpecification(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortAxisSpecification(Object term) {
		// Gates the read of the first axis; a null head fails here and the method falls through to
		// the EmptySet column.
		return (term instanceof AxisSpecification);
	}

	private static boolean equalTermDimension(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortDimension(Object term) {
		return (term instanceof Dimension);
	}

	private static boolean equalTermMemberExpression(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortMemberExpression(Object term) {
		return (term instanceof MemberExpression);
	}

	private static boolean equalTermAllFlag(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortAllFlag(Object term) {
		return (term instanceof AllFlag);
	}

	private static boolean equalTermHierarchy(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortHierarchy(Object term) {
		return (term instanceof Hierarchy);
	}

	private static boolean equalTermCube(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortCube(Object term) {
		return (term instanceof Cube);
	}

	private static boolean equalTermSolveOrderExpression(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortSolveOrderExpression(Object term) {
		return (term instanceof SolveOrderExpression);
	}

	private static boolean equalTermFormatStringExpression(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortFormatStringExpression(Object term) {
		return (term instanceof FormatStringExpression);
	}

	private static boolean equalTermTupleExpression(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortTupleExpression(Object term) {
		return (term instanceof TupleExpression);
	}

	private static boolean equalTermHierarchicalOrder(Object x1, Object x2) {
		return (x1 == x2);
	}
	private static boolean isSortHierarchicalOrder(Object term) {
		return (term instanceof HierarchicalOrder);
	}

	// Match constructor: Except operator.
	private static SetExpression makeExcept(SetExpression input1,
			SetExpression input2) {
		// In the generated count, this subtracts the one-member set holding the calculated member
		// from the axis set, so the new member is not among the members counted.
		return Except.make(input1, input2);
	}

	// Match EmptySet.
	private static boolean isEmptySet(SetExpression term) {
		// Tests only for the EmptySet class; an empty enumerated set is a separate class
		// (EmptyEnumeratedSet) and does not match here.
		return (term instanceof EmptySet);
	}

	// Match constructor: EmptySet operator.
	private static SetExpression makeEmptySet() {
		return EmptySet.make();
	}

	// Match constructor: VOID_CELL_PROPERTIES operator.
	private static CellPropertyList makeVoidCellProperties() {
		return VOID_CELL_PROPERTIES.make();
	}

	// Match constructor: Count operator.
	private static ScalarExpression makeCount(SetExpression input1,
			CountFlag input2) {
		// The flag argument picks how Count treats empty cells; generateAxisExtentQuery always
		// passes INCLUDEEMPTY.
		return Count.make(input1, input2);
	}

	// Match constructor: IncludeEmpty operator.
	private static CountFlag makeIncludeEmpty() {
		return INCLUDEEMPTY.make();
	}

	// Match constructor: CalculatedMember operator.
	private static CalculatedItem makeCalculatedMember(String input1,
			String input2, ScalarExpression input3, SolveOrderExpression input4,
			FormatStringExpression input5) {
		// Arguments are two name strings, the value expression, the solve order and the format
		// string, in that order; generateAxisExtentQuery passes the same generated name for both
		// strings.
		return CalculatedMember.make(input1, input2, input3, input4, input5);
	}

	// Match MDXQuery.
	private static boolean isMdxQuery(MDXQuery term) {
		// The parameter type is the abstract MDXQuery sort; this checks for the concrete
		// mdxquery.MDXQuery node, which is the one whose five getters are read afterwards.
		return (term instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery);
	}

	// Match constructor: MDXQuery operator.
	private static MDXQuery makeMdxQuery(CalculatedItemList input1,
			AxisSpecificationList input2, Cube input3, TupleExpression input4,
			CellPropertyList input5) {
		// Argument order matches the five getters below: WITH list, axes, cube, slicer tuple, cell
		// properties.
		return com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make(input1, input2, input3,
				input4, input5);
	}

	// Match getwith.
	private static CalculatedItemList getMdxQueryWith(MDXQuery term) {
		return (term.getwith());
	}

	// Match getaxes.
	private static AxisSpecificationList getMdxQueryAxes(MDXQuery term) {
		return (term.getaxes());
	}

	// Match getfrom.
	private static Cube getMdxQueryFrom(MDXQuery term) {
		return (term.getfrom());
	}

	// Match getslicer.
	private static TupleExpression getMdxQuerySlicer(MDXQuery term) {
		return (term.getslicer());
	}

	// Match getcellProperties.
	private static CellPropertyList getMdxQueryCellProperties(MDXQuery term) {
		return (term.getcellProperties());
	}

	// Match constructor: WithEmpty operator.
	private static Emptiness makeWithEmpty() {
		return WITH_EMPTY.make();
	}

	// Match AxisSpecification.
	private static boolean isAxisSpecification(AxisSpecification term) {
		// Same split as for MDXQuery: the abstract sort versus the concrete axisspecification node
		// whose getters are used.
		return (term instanceof com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification);
	}

	// Match constructor: AxisSpecification operator.
	private static AxisSpecification makeAxisSpecification(int input1,
			Emptiness input2, SetExpression input3,
			DimensionPropertyList input4) {
		// Arguments are axis number, emptiness, set expression and dimension properties; the count
		// query always passes 0, WITH_EMPTY and an empty property list.
		return com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification.make(input1,
				input2, input3, input4);
	}

	// Match getaxisNumber.
	private static int getAxisNumber(AxisSpecification term) {
		return (term.getaxisNumber());
	}

	// Match getemptiness.
	private static Emptiness getAxisEmptiness(AxisSpecification term) {
		return (term.getemptiness());
	}

	// Match getexpr.
	private static SetExpression getAxisExpr(AxisSpecification term) {
		return (term.getexpr());
	}

	// Match getproperties.
	private static DimensionPropertyList getAxisProperties(
			AxisSpecification term) {
		return (term.getproperties());
	}

	// Match constructor: Member operator.
	private static MemberExpression makeMember(String input1) {
		return Member.make(input1);
	}

	// Match constructor: VOID_SOLVE_ORDER operator.
	private static SolveOrderExpression makeVoidSolveOrder() {
		return VOID_SOLVE_ORDER.make();
	}

	// Match constructor: VOID_FORMAT_STRING operator.
	private static FormatStringExpression makeVoidFormatString() {
		return VOID_FORMAT_STRING.make();
	}

	// Match EnumeratedSet.
	private static boolean isEnumeratedSet(SetExpression term) {
		// An enumerated set is either a cons cell or the empty terminator, so both classes count
		// as this shape.
		return ((term instanceof ConsEnumeratedSet) || (term instanceof EmptyEnumeratedSet));
	}

	// Match constructor: EmptyEnumeratedSet operator.
	private static SetExpression emptyEnumeratedSet() {
		return EmptyEnumeratedSet.make();
	}

	// Match constructor: ConsEnumeratedSet operator.
	private static SetExpression consEnumeratedSet(TupleExpression element,
			SetExpression list) {
		return ConsEnumeratedSet.make(element, list);
	}

	// Match getHeadEnumeratedSet.
	private static TupleExpression headEnumeratedSet(SetExpression term) {
		return (term.getHeadEnumeratedSet());
	}

	// Match getTailEnumeratedSet.
	private static SetExpression tailEnumeratedSet(SetExpression term) {
		return (term.getTailEnumeratedSet());
	}

	// Match isEmptyEnumeratedSet.
	private static boolean isEmptyEnumeratedSet(SetExpression term) {
		return (term.isEmptyEnumeratedSet());
	}

	// Match append.
	private static SetExpression appendEnumeratedSet(SetExpression list1,
			SetExpression list2) {
		// Rebuilds list1 cell by cell with list2 shared as the final tail; for example, [a,b]
		// appended to [c] gives cons(a, cons(b, [c])). The recursion depth equals the length of
		// list1.
		if (list1.isEmptyEnumeratedSet()) {
			return list2;
		} else if (list2.isEmptyEnumeratedSet()) {
			return list1;
		} else if (list1.getTailEnumeratedSet().isEmptyEnumeratedSet()) {
			// One-element list1 needs no further recursion: its only head is put directly in front
			// of list2.
			return consEnumeratedSet(list1.getHeadEnumeratedSet(), list2);
		} else {
			return consEnumeratedSet(list1.getHeadEnumeratedSet(),
					appendEnumeratedSet(list1.getTailEnumeratedSet(), list2));
		}
	}

	// Match slice interval.
	private static SetExpression sliceEnumeratedSet(SetExpression begin,
			SetExpression end, SetExpression tail) {
		// Returns the cells from begin up to but not including end, followed by tail; end must be
		// reached by identity when following begin's tails. For example, begin [a,b,c] with end
		// the suffix [c] and tail T gives cons(a, cons(b, T)).
		if (begin == end) {
			return tail;
		} else if ((end == tail)
				&& (end.isEmptyEnumeratedSet() || (end == emptyEnumeratedSet()))) {
			return begin;
		} else {
			// When end is not yet reached, copy the current head and slice the rest; the second
			// branch above returns begin itself only when end and tail are the same empty list.
			return consEnumeratedSet(begin.getHeadEnumeratedSet(), sliceEnumeratedSet(begin
					.getTailEnumeratedSet(), end, tail));
		}
	}

	// Match CalculatedItemList.
	private static boolean isCalculatedItemList(CalculatedItemList term) {
		// Same cons-or-empty test as for enumerated sets, applied to the WITH list of calculated
		// items.
		return ((term instanceof ConsCalculatedItemList) || (term instanceof EmptyCalculatedItemList));
	}

	// Match constructor: EmptyCalculatedItemList operator.
	private static CalculatedItemList emptyCalculatedItemList() {
		return EmptyCalculatedItemList.make();
	}

	// Match constructor: ConsCalculatedItemList operator.
	private static CalculatedItemList consCalculatedItemList(
			CalculatedItem element, CalculatedItemList list) {
		return ConsCalculatedItemList.make(element, list);
	}

	// Match getHeadCalculatedItemList.
	private static CalculatedItem headCalculatedItemList(CalculatedItemList term) {
		return (term.getHeadCalculatedItemList());
	}

	// Match getTailCalculatedItemList.
	private static CalculatedItemList tailCalculatedItemList(
			CalculatedItemList term) {
		return (term.getTailCalculatedItemList());
	}

	// Match isEmptyCalculatedItemList.
	private static boolean isEmptyCalculatedItemList(CalculatedItemList term) {
		return (term.isEmptyCalculatedItemList());
	}

	// Match append.
	private static CalculatedItemList appendCalculatedItemList(
			CalculatedItemList list1, CalculatedItemList list2) {
		// The same append as for enumerated sets; the WITH list of the input query becomes list1
		// in the count query, so its items keep their order and the new member goes last.
		if (list1.isEmptyCalculatedItemList()) {
			return list2;
		} else if (list2.isEmptyCalculatedItemList()) {
			return list1;
		} else if (list1.getTailCalculatedItemList().isEmptyCalculatedItemList()) {
			return consCalculatedItemList(list1.getHeadCalculatedItemList(), list2);
		} else {
			return consCalculatedItemList(list1.getHeadCalculatedItemList(),
					appendCalculatedItemList(list1.getTailCalculatedItemList(), list2));
		}
	}

	// Match slice interval.
	private static CalculatedItemList sliceCalculatedItemList(
			CalculatedItemList begin, CalculatedItemList end,
			CalculatedItemList tail) {
		// Same half-open slice as for enumerated sets; if begin and end are the same cell the
		// result is tail alone, with no cells copied.
		if (begin == end) {
			return tail;
		} else if ((end == tail)
				&& (end.isEmptyCalculatedItemList() || (end == emptyCalculatedItemList()))) {
			return begin;
		} else {
			return consCalculatedItemList(begin.getHeadCalculatedItemList(),
					sliceCalculatedItemList(begin.getTailCalculatedItemList(),
							end, tail));
		}
	}

	// Match DimensionPropertyList.
	private static boolean isDimensionPropertyList(DimensionPropertyList term) {
		// A DimensionPropertyList is either a cons cell or the empty terminator.
		return ((term instanceof ConsDimensionPropertyList) || (term instanceof EmptyDimensionPropertyList));
	}

	// Match constructor: EmptyDimensionPropertyList operator.
	private static DimensionPropertyList emptyDimensionPropertyList() {
		return EmptyDimensionPropertyList.make();
	}

	// Match constructor: ConsDimensionPropertyList operator.
	private static DimensionPropertyList consDimensionPropertyList(
			DimensionProperty element, DimensionPropertyList list) {
		return ConsDimensionPropertyList.make(element, list);
	}

	// Match getHeadDimensionPropertyList.
	private static DimensionProperty headDimensionPropertyList(
			DimensionPropertyList term) {
		return (term.getHeadDimensionPropertyList());
	}

	// Match getTailDimensionPropertyList.
	private static DimensionPropertyList tailDimensionPropertyList(
			DimensionPropertyList term) {
		return (term.getTailDimensionPropertyList());
	}

	// Match isEmptyDimensionPropertyList.
	private static boolean isEmptyDimensionPropertyList(DimensionPropertyList term) {
		return (term.isEmptyDimensionPropertyList());
	}

	// Match append.
	private static DimensionPropertyList appendDimensionPropertyList(
			DimensionPropertyList list1, DimensionPropertyList list2) {
		// Either list being empty returns the other unchanged, so no cells are copied in that
		// case.
		if (list1.isEmptyDimensionPropertyList()) {
			return list2;
		} else if (list2.isEmptyDimensionPropertyList()) {
			return list1;
		} else if (list1.getTailDimensionPropertyList().isEmptyDimensionPropertyList()) {
			return consDimensionPropertyList(list1.getHeadDimensionPropertyList(), list2);
		} else {
			return consDimensionPropertyList(list1.getHeadDimensionPropertyList(),
					appendDimensionPropertyList(list1.getTailDimensionPropertyList(),
							list2));
		}
	}

	// Match slice interval.
	private static DimensionPropertyList sliceDimensionPropertyList(
			DimensionPropertyList begin, DimensionPropertyList end,
			DimensionPropertyList tail) {
		// The cells copied are those before end; tail is attached as is, not copied.
		if (begin == end) {
			return tail;
		} else if ((end == tail)
				&& (end.isEmptyDimensionPropertyList() || (end == emptyDimensionPropertyList()))) {
			return begin;
		} else {
			return consDimensionPropertyList(begin.getHeadDimensionPropertyList(),
					sliceDimensionPropertyList(begin.getTailDimensionPropertyList(),
							end, tail));
		}
	}

	// Match AxisSpecificationList.
	private static boolean isAxisSpecificationList(AxisSpecificationList term) {
		// Shape test for the axes list, used before reading its first axis.
		return ((term instanceof ConsAxisSpecificationList) || (term instanceof EmptyAxisSpecificationList));
	}

	// Match constructor: EmptyAxisSpecificationList operator.
	private static AxisSpecificationList emptyAxisSpecificationList() {
		return EmptyAxisSpecificationList.make();
	}

	// Match constructor: ConsAxisSpecificationList operator.
	private static AxisSpecificationList consAxisSpecificationList(
			AxisSpecification element, AxisSpecificationList list) {
		return ConsAxisSpecificationList.make(element, list);
	}

	// Match getHeadAxisSpecificationList.
	private static AxisSpecification headAxisSpecificationList(
			AxisSpecificationList term) {
		return (term.getHeadAxisSpecificationList());
	}

	// Match getTailAxisSpecificationList.
	private static AxisSpecificationList tailAxisSpecificationList(
			AxisSpecificationList term) {
		return (term.getTailAxisSpecificationList());
	}

	// Match isEmptyAxisSpecificationList.
	private static boolean isEmptyAxisSpecificationList(AxisSpecificationList term) {
		return (term.isEmptyAxisSpecificationList());
	}

	// Match append.
	private static AxisSpecificationList appendAxisSpecificationList(
			AxisSpecificationList list1, AxisSpecificationList list2) {
		// Append for axis lists follows the same pattern; only list1's cells are rebuilt.
		if (list1.isEmptyAxisSpecificationList()) {
			return list2;
		} else if (list2.isEmptyAxisSpecificationList()) {
			return list1;
		} else if (list1.getTailAxisSpecificationList().isEmptyAxisSpecificationList()) {
			return consAxisSpecificationList(list1.getHeadAxisSpecificationList(), list2);
		} else {
			return consAxisSpecificationList(list1.getHeadAxisSpecificationList(),
					appendAxisSpecificationList(list1.getTailAxisSpecificationList(),
							list2));
		}
	}

	// Match slice interval.
	private static AxisSpecificationList sliceAxisSpecificationList(
			AxisSpecificationList begin, AxisSpecificationList end,
			AxisSpecificationList tail) {
		// Same slice rule: copying stops at the identical end cell, then tail is attached.
		if (begin == end) {
			return tail;
		} else if ((end == tail)
				&& (end.isEmptyAxisSpecificationList() || (end == emptyAxisSpecificationList()))) {
			return begin;
		} else {
			return consAxisSpecificationList(begin.getHeadAxisSpecificationList(),
					sliceAxisSpecificationList(begin.getTailAxisSpecificationList(),
							end, tail));
		}
	}

	// Match Tuple.
	private static boolean isTuple(TupleExpression term) {
		// A tuple is either a cons of member expressions or the empty tuple.
		return ((term instanceof ConsTuple) || (term instanceof EmptyTuple));
	}

	// Match constructor: EmptyTuple operator.
	private static TupleExpression emptyTuple() {
		return EmptyTuple.make();
	}

	// Match constructor: ConsTuple operator.
	private static TupleExpression consTuple(MemberExpression element,
			TupleExpression list) {
		return ConsTuple.make(element, list);
	}

	// Match getHeadTuple.
	private static MemberExpression headTuple(TupleExpression term) {
		return (term.getHeadTuple());
	}

	// Match getTailTuple.
	private static TupleExpression tailTuple(TupleExpression term) {
		return (term.getTailTuple());
	}

	// Match isEmptyTuple.
	private static boolean isEmptyTuple(TupleExpression term) {
		return (term.isEmptyTuple());
	}

	// Match append.
	private static TupleExpression appendTuple(TupleExpression list1,
			TupleExpression list2) {
		// For tuples, [m1] appended to [m2] takes the one-element branch and gives cons(m1, [m2]).
		if (list1.isEmptyTuple()) {
			return list2;
		} else if (list2.isEmptyTuple()) {
			return list1;
		} else if (list1.getTailTuple().isEmptyTuple()) {
			return consTuple(list1.getHeadTuple(), list2);
		} else {
			return consTuple(list1.getHeadTuple(), appendTuple(list1.getTailTuple(),
					list2));
		}
	}

	// Match slice interval.
	private static TupleExpression sliceTuple(TupleExpression begin,
			TupleExpression end, TupleExpression tail) {
		// Same slice rule for tuples; for example, begin equal to end returns tail directly.
		if (begin == end) {
			return tail;
		} else if ((end == tail)
				&& (end.isEmptyTuple() || (end == emptyTuple()))) {
			return begin;
		} else {
			return consTuple(begin.getHeadTuple(), sliceTuple(begin
					.getTailTuple(), end, tail));
		}
	}

	private static Logger logger = Logger.getLogger(MemberSetCountQueryBuilder.class);

	// Suffix of the calculated member name, unique per class load.
	private static final String CALCULATION_UUID = UUID.randomUUID().toString().replace("-", "");

	/**
	 * Private so that no instances are made; all work goes through the static methods.
	 */
	private MemberSetCountQueryBuilder() {
		
	}
	
	// Builds a query whose single column is a calculated member counting the
	// members of the set on the first axis of the given query.
	public static MDXQuery generateAxisExtentQuery(MDXQuery query, String hierUniqueName) {
		// Rejects inputs that are not MDXQuery terms; for a null query, building the message calls
		// toString on null, so the caller gets a NullPointerException instead.
		if (!isSortMDXQuery(query)) {
			throw new IllegalArgumentException("The format of the MDX query " +
					query.toString() + " was not what was expected by the generateAxisExtentQueryForMemberset method.");
		}

		MDXQuery mdxQuery = query;
		// Only the concrete query node exposes the five parts read next; any other MDXQuery
		// variant is rejected with the same message.
		if (!isMdxQuery(mdxQuery)) {
			throw new IllegalArgumentException("The format of the MDX query " +
					query.toString() + " was not what was expected by the generateAxisExtentQueryForMemberset method.");
		}

		// The cube and slicer are carried into the result unchanged, the WITH list is extended,
		// and the axes and cell properties are replaced.
		CalculatedItemList withSection = getMdxQueryWith(mdxQuery);
		AxisSpecificationList axesList = getMdxQueryAxes(mdxQuery);
		Cube fromSection = getMdxQueryFrom(mdxQuery);
		TupleExpression whereSection = getMdxQuerySlicer(mdxQuery);
		CellPropertyList cellProperties = getMdxQueryCellProperties(mdxQuery);

		// Starts as the original WITH list and is replaced only when a usable first axis is found;
		// otherwise the result keeps the input's calculated items as they are.
		CalculatedItemList newWithSection = withSection;
		
		// Stays empty unless the query has a first axis to count.
		SetExpression newSet = makeEmptySet();

		// only when the query has at least one axis
		if (isSortAxisSpecificationList(axesList))
		{
			// An empty axes list skips the whole branch, so the result has axis 0 holding EmptySet
			// and an unchanged WITH list.
			AxisSpecificationList sl0 = axesList;
			if (isAxisSpecificationList(sl0) && !isEmptyAxisSpecificationList(sl0))
			{
				// the first axis is the column axis
				AxisSpecification a0 = headAxisSpecificationList(sl0);
				// Only the head axis is used; every axis after the first is left out of the
				// returned query.
				AxisSpecificationList tailAxisList = tailAxisSpecificationList(sl0);

				// A head that fails either AxisSpecification test leaves newSet as EmptySet, the
				// same result as an empty axes list.
				if (isSortAxisSpecification(a0))
				{
					AxisSpecification a1 = a0;
					if (isAxisSpecification(a1))
					{
						// The axis number, emptiness and properties of the original axis are read,
						// but the returned axis always uses 0, WITH_EMPTY and an empty property
						// list.
						int axisNumber = getAxisNumber(a1);
						Emptiness emptiness = getAxisEmptiness(a1);

						// This is the set on the column axis of the original MDX query
						SetExpression base = getAxisExpr(a1);

						DimensionPropertyList props = getAxisProperties(a1);

						// Puts the member under the given hierarchy name with the per-load suffix
						// as its last part; for example, hierarchy [Time] gives [Time].[ followed
						// by the 32 hex digits left after removing the four hyphens from a UUID
						// string, then ].
						String calcItemName = hierUniqueName + ".[" + CALCULATION_UUID + "]";
						// The member's value is Count(Except(base, {(calcItemName)}),
						// INCLUDEEMPTY): the number of tuples in the first-axis set with this
						// member itself taken out, empty cells included.
						CalculatedItem yetAnotherCalculatedMember =
								makeCalculatedMember(calcItemName,
														calcItemName,
														makeCount(
																makeExcept(
																		base,
																		consEnumeratedSet(
																			consTuple(makeMember(calcItemName),
																				emptyTuple()),
																			emptyEnumeratedSet())),
																makeIncludeEmpty()),
														makeVoidSolveOrder(),
														makeVoidFormatString());
						// Widened to Object so the sort test can be applied; for a non-null
						// CalculatedItemList both checks pass and the cast succeeds.
						Object nws = newWithSection;
						if (isSortCalculatedItemList(nws))
						{
							CalculatedItemList cal = (CalculatedItemList) nws;
							if (isCalculatedItemList(cal)) {
								// Appends a one-item list, so a WITH list [m1, m2] becomes [m1,
								// m2, calc], with the new member last.
								newWithSection = appendCalculatedItemList(cal,
										consCalculatedItemList(
										yetAnotherCalculatedMember,
										emptyCalculatedItemList()));
							}
						}
						// newSet has not changed since makeEmptySet created it, so this test is on
						// that value and decides whether the column becomes the calculated member.
						Object newSetObj = newSet;
						if (isSortSetExpression(newSetObj))
						{
							SetExpression ns = (SetExpression) newSetObj;
							if (isEmptySet(ns))
							{
								// Put only the calculated member on the column axis
								newSet = consEnumeratedSet(consTuple(makeMember(calcItemName),
										emptyTuple()),
										emptyEnumeratedSet());
							}
						}
					}
				}
			}
		}
		// The argument query is only read; a new query is built with one axis 0 WITH_EMPTY, the
		// original cube and slicer, and void cell properties in place of the original ones.
		return makeMdxQuery(newWithSection, consAxisSpecificationList(
					makeAxisSpecification(0,
										 makeWithEmpty(),
										 newSet,
										 emptyDimensionPropertyList()),
					emptyAxisSpecificationList()),
			fromSection, whereSection, makeVoidCellProperties());
	}

}
