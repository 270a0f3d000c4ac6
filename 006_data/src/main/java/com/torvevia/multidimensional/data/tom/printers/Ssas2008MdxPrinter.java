/*
 * Turns the list of formulas that go above a query's axes into the WITH text of an MDX query for
 * SQL Server 2008 Analysis Services, through one shared printer instance. The public print method
 * walks a cons-style CalculatedItemList cell by cell. It reads each item through private accessors
 * and appends a MEMBER or SET formula. It hands the inner expressions, solve order and format
 * string to print and print methods it inherits. Private static predicates test a term's kind with
 * instanceof and compare terms by reference, and these tests choose which branch of the walk runs;
 * further helpers build, join and slice the same list cells.
 */
package com.torvevia.multidimensional.data.tom.printers;

import com.torvevia.multidimensional.data.tom.MDXPrinter;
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
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.CalculatedMember;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.NamedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.ConsCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.EmptyCalculatedItemList;

/**
 * Holds no fields of its own; the constructor is private, so the single instance is reached only
 * through getInstance, and every helper is static.
 */
public class Ssas2008MdxPrinter extends
		MDXPrinter {

	// Termination Condition
	private static boolean	equalsTermChar(char a, char b) {
		// Chars match only when they hold the same value.
		return a == b;
	}

	// Sort Predicates
	private static boolean	isSortChar(char cvar) {
		// forall c:char
		return true;
	}

	// Termination Condition
	private static boolean	equalsTermString(String a, String b) {
		// Strings are matched by content with equals, unlike the tree terms below, which are
		// matched by reference; a null first argument throws a NullPointerException because a is
		// dereferenced.
		return a.equals(b);
	}

	// Sort Predicates
	private static boolean	isSortString(String instance) {
		// Gives false for null, because instanceof never matches null, and true for any other
		// String.
		return instance instanceof java.lang.String;
	}

	// Termination Condition
	private static boolean	equalsTermInt(int a, int b) {
		return a == b;
	}

	// Sort Predicates
	private static boolean	isSortInt(int ivar) {
		// forall i:int
		return true;
	}
	
	// Termination Condition
	private static boolean equalsTermSetExpression(Object a, Object b) {
		// Set expressions match only when both arguments are the same object, or both are null;
		// two separate objects that print alike are still different terms.
		return a == b;
	}

	// Sort Predicates
	private static boolean isSortSetExpression(Object instance) {
		return instance instanceof SetExpression;
	}
	
	// Termination Condition
	private static boolean equalsTermCalculatedItemList(Object a, Object b) {
		// print uses this reference test to see when its walk over list cells has come back to the
		// first cell.
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortCalculatedItemList(Object instance) {
		// Gives false for a null list, which is how print ends up returning null when it is handed
		// no list at all.
		return instance instanceof CalculatedItemList;
	}
	
	// Termination Condition
	private static boolean equalsTermLevels(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortLevels(Object instance) {
		return instance instanceof Levels;
	}
	
	// Termination Condition
	private static boolean equalsTermDescFlag(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortDescFlag(Object instance) {
		return instance instanceof DescFlag;
	}
	
	// Termination Condition
	private static boolean equalsTermDimensionPropertyList(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortDimensionPropertyList(Object instance) {
		return instance instanceof DimensionPropertyList;
	}
	
	// Termination Condition
	private static boolean equalsTermOrderFlag(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortOrderFlag(Object instance) {
		return instance instanceof OrderFlag;
	}
	
	// Termination Condition
	private static boolean equalsTermCellPropertyList(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortCellPropertyList(Object instance) {
		return instance instanceof CellPropertyList;
	}
	
	// Termination Condition
	private static boolean equalsTermScalarExpression(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortScalarExpression(Object instance) {
		return instance instanceof ScalarExpression;
	}
	
	// Termination Condition
	private static boolean equalsTermTotalsType(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortTotalsType(Object instance) {
		return instance instanceof TotalsType;
	}
	
	// Termination Condition
	private static boolean equalsTermLiteral(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortLiteral(Object instance) {
		return instance instanceof Literal;
	}
	
	// Termination Condition
	private static boolean equalsTermScalarType(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortScalarType(Object instance) {
		return instance instanceof ScalarType;
	}
	
	// Termination Condition
	private static boolean equalsTermCellProperty(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortCellProperty(Object instance) {
		return instance instanceof CellProperty;
	}
	
	// Termination Condition
	private static boolean equalsTermLevel(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortLevel(Object instance) {
		return instance instanceof Level;
	}
	
	// Termination Condition
	private static boolean equalsTermCountFlag(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortCountFlag(Object instance) {
		return instance instanceof CountFlag;
	}
	
	// Termination Condition
	private static boolean equalsTermLogicalExpression(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortLogicalExpression(Object instance) {
		return instance instanceof LogicalExpression;
	}
	
	// Termination Condition
	private static boolean equalsTermDimensionList(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortDimensionList(Object instance) {
		return instance instanceof DimensionList;
	}
	
	// Termination Condition
	private static boolean equalsTermRecursiveFlag(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortRecursiveFlag(Object instance) {
		return instance instanceof RecursiveFlag;
	}
	
	// Termination Condition
	private static boolean equalsTermAxisSpecificationList(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortAxisSpecificationList(Object instance) {
		return instance instanceof AxisSpecificationList;
	}
	
	// Termination Condition
	private static boolean equalsTermTypedFlag(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortTypedFlag(Object instance) {
		return instance instanceof TypedFlag;
	}
	
	// Termination Condition
	private static boolean equalsTermDimensionProperty(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortDimensionProperty(Object instance) {
		return instance instanceof DimensionProperty;
	}
	
	// Termination Condition
	private static boolean equalsTermScalarExpressionList(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortScalarExpressionList(Object instance) {
		return instance instanceof ScalarExpressionList;
	}
	
	// Termination Condition
	private static boolean equalsTermCalculatedItem(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortCalculatedItem(Object instance) {
		return instance instanceof CalculatedItem;
	}
	
	// Termination Condition
	private static boolean equalsTermMDXQuery(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortMDXQuery(Object instance) {
		return instance instanceof MDXQuery;
	}
	
	// Termination Condition
	private static boolean equalsTermEmptiness(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortEmptiness(Object instance) {
		return instance instanceof Emptiness;
	}
	
	// Termination Condition
	private static boolean equalsTermAxisSpecification(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortAxisSpecification(Object instance) {
		return instance instanceof AxisSpecification;
	}
	
	// Termination Condition
	private static boolean equalsTermDimension(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortDimension(Object instance) {
		return instance instanceof Dimension;
	}
	
	// Termination Condition
	private static boolean equalsTermMemberExpression(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortMemberExpression(Object instance) {
		return instance instanceof MemberExpression;
	}
	
	// Termination Condition
	private static boolean equalsTermAllFlag(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortAllFlag(Object instance) {
		return instance instanceof AllFlag;
	}
	
	// Termination Condition
	private static boolean equalsTermHierarchy(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortHierarchy(Object instance) {
		return instance instanceof Hierarchy;
	}
	
	// Termination Condition
	private static boolean equalsTermCube(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortCube(Object instance) {
		return instance instanceof Cube;
	}
	
	// Termination Condition
	private static boolean equalsTermSolveOrderExpression(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortSolveOrderExpression(Object instance) {
		return instance instanceof SolveOrderExpression;
	}
	
	// Termination Condition
	private static boolean equalsTermFormatStringExpression(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortFormatStringExpression(Object instance) {
		return instance instanceof FormatStringExpression;
	}
	
	// Termination Condition
	private static boolean equalsTermTupleExpression(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortTupleExpression(Object instance) {
		return instance instanceof TupleExpression;
	}
	
	// Termination Condition
	private static boolean equalsTermHierarchicalOrder(Object a, Object b) {
		return a == b;
	}
	
	// Sort Predicates
	private static boolean isSortHierarchicalOrder(Object instance) {
		return instance instanceof HierarchicalOrder;
	}
	
	// Accessors
	private static boolean isCalculatedMember(CalculatedItem cc) {
		// print tries this test before isNamedSet, and an item that passes neither test makes
		// print throw.
		return cc instanceof CalculatedMember;
	}

	/**
	 * These accessors read through the CalculatedItem type without a cast; print calls them only
	 * after isCalculatedMember has returned true for the item.
	 */
	private static String getCalculatedMemberName(CalculatedItem cc) {
		return cc.getname();
	}

	private static String	getCalculatedMemberCaption(CalculatedItem cc) {
		return cc.getcaption();
	}

	private static ScalarExpression	getCalculatedMemberExpr(CalculatedItem cc) {
		return cc.getexpr();
	}

	private static SolveOrderExpression	getCalculatedMemberSolveOrder(CalculatedItem cc) {
		return cc.getsolveOrder();
	}

	private static FormatStringExpression	getCalculatedMemberFormatString(CalculatedItem cc) {
		return cc.getformatString();
	}

	private static boolean isNamedSet(CalculatedItem cc) {
		return cc instanceof NamedSet;
	}
	
	/**
	 * Uses the same getname accessor as getCalculatedMemberName; print calls this one only for
	 * items that passed isNamedSet.
	 */
	private static String	getNamedSetName(CalculatedItem cc) {
		return cc.getname();
	}

	private static SetExpression getNamedSetSet(CalculatedItem cc) {
		return cc.getset();
	}


	/**
	 * A list counts as a cell only if it is one of the two concrete kinds, Cons or Empty; for any
	 * other CalculatedItemList, print returns null.
	 */
	private static boolean isCalculatedItemListCell(CalculatedItemList l) {
		return (l instanceof ConsCalculatedItemList ||
				l instanceof EmptyCalculatedItemList);
	}
	
	
	private static CalculatedItemList emptyCalculatedItemList() {
		return EmptyCalculatedItemList.make();
	}

	private static CalculatedItemList consCalculatedItemList(CalculatedItem e, CalculatedItemList l) {
		return ConsCalculatedItemList.make(e, l);
	}

	private static CalculatedItem getHeadCalculatedItemList(CalculatedItemList l) {
		// print reads head and tail only after isEmptyCalculatedItemList has returned false for
		// the same cell.
		return l.getHeadCalculatedItemList();
	}

	private static CalculatedItemList getTailCalculatedItemList(CalculatedItemList l) {
		return l.getTailCalculatedItemList();
	}

	private static boolean isEmptyCalculatedItemList(CalculatedItemList l) {
		return l.isEmptyCalculatedItemList();
	}

	/**
	 * Copies the cells of l1 in front of l2 and shares l2 itself, so appending [a, b] to [c] gives
	 * cons(a, cons(b, [c])) with the original [c] cell at the end. An empty side returns the other
	 * list as it is, and a one-cell l1 ends the recursion with a single new cell. The recursion
	 * depth grows with the length of l1.
	 */
	private static CalculatedItemList appendCalculatedItemList(CalculatedItemList l1, CalculatedItemList l2) {
		if (l1.isEmptyCalculatedItemList())
			return l2;
		else if (l2.isEmptyCalculatedItemList())
			return l1;
		else if (l1.getTailCalculatedItemList().isEmptyCalculatedItemList())
			return ConsCalculatedItemList.make(l1.getHeadCalculatedItemList(), l2);
		else
			return ConsCalculatedItemList.make(l1.getHeadCalculatedItemList(), appendCalculatedItemList(l1.getTailCalculatedItemList(), l2));
	}

	/**
	 * Rebuilds the cells from begin up to, but not including, the cell end, then puts tail after
	 * them; cells are compared by reference. For begin = [a, b, c], end = the cell holding c and
	 * tail = [x], it yields cons(a, cons(b, [x])). When end and tail are the same empty list,
	 * begin is returned without copying. The recursion stops only when begin reaches end, so end
	 * must be reachable from begin through tails.
	 */
	private static CalculatedItemList sliceCalculatedItemList(CalculatedItemList begin, CalculatedItemList end, CalculatedItemList tail) {
		if (begin == end)
			return tail;
		else if (end == tail && (end.isEmptyCalculatedItemList() || end == EmptyCalculatedItemList.make()))
			return begin;
		else
			return ConsCalculatedItemList.make(begin.getHeadCalculatedItemList(), sliceCalculatedItemList(begin.getTailCalculatedItemList(), end, tail));
	}

	// Constructors
	private Ssas2008MdxPrinter() {
	}
	
	/**
	 * Holder class: its field is built when the JVM first initializes Singleton, which happens
	 * once, on the first call to getInstance.
	 */
	private static class Singleton {
		private static final Ssas2008MdxPrinter instance = new Ssas2008MdxPrinter();
	}
	
    /** Returns the printer instance of MDX Microsoft SQL Server 2008 version to use in MDX queries.
     *  @return              returns the printer instance of MDX Microsoft SQL Server 2008 version.
     */
	public static Ssas2008MdxPrinter getInstance() {
		return Singleton.instance;
	}

    /**
     *  Prints the WITH Formulas in accordance with MDX Microsoft SQL Server 2008
	 *  version specifications.
     *  @param  source       Formulas above the axes (which are in the WITH clause).
     *  @return              The MDX string representation of the formulas.
     */
	@Override
	public String print(CalculatedItemList source) {
		// i_term is reused, first for the list and then for each item, so the instanceof guards
		// can run before every cast.
		Object i_term;
		// null means no WITH text has been started yet; it stays null, and is returned as null,
		// when source is null or not a Cons or Empty cell.
		String result = null;
		// This loop runs its body at most once and acts as an if: an empty list sets result to the
		// empty string, so print returns "" rather than null when there are no formulas.
		for (i_term = source;
			 (isSortCalculatedItemList(i_term) && isCalculatedItemListCell(((CalculatedItemList)i_term)) && isEmptyCalculatedItemList(((CalculatedItemList)i_term)));
			 ) {
			result = "";
			break;
		}
		CalculatedItemList cur;
		CalculatedItemList first;
		if (isSortCalculatedItemList(i_term) && isCalculatedItemListCell(((CalculatedItemList)i_term))) {
			// first keeps the starting cell so the loop can tell when cur has come back to it.
			for (cur = first = ((CalculatedItemList)i_term); ; ) {
				if (!isEmptyCalculatedItemList(cur)) {
					CalculatedItem item = getHeadCalculatedItemList(cur);
					getTailCalculatedItemList(cur);
					// WITH is written once, before the first item, and never for an empty list.
					if (result == null) {
						result = "WITH ";
					}
					boolean matched = false;
					// Another loop that runs at most once and acts as an if guarded by the type
					// tests; the break leaves it after one pass.
					for (i_term = item;
						 (isSortCalculatedItem(i_term) && isCalculatedMember(((CalculatedItem)i_term)));
						 ) {
						CalculatedItem member = ((CalculatedItem)i_term);
						String name = getCalculatedMemberName(member);
						String caption = getCalculatedMemberCaption(member);
						ScalarExpression expr = getCalculatedMemberExpr(member);
						SolveOrderExpression solveOrder = getCalculatedMemberSolveOrder(member);
						FormatStringExpression formatString = getCalculatedMemberFormatString(member);
						// The parts are joined only by the spaces written here, and nothing else
						// is added between one item's text and the next; a member named M gives
						// "MEMBER M AS " followed by the formula text, then the solve order text
						// and the format string text.
						result += "MEMBER " + name + " AS " + printFormulaValue(print(expr)) + " " +
							printSolveOrder(solveOrder) + " " + printFormatString(formatString);
						// This test compares references, not text, so a caption that is a separate
						// String with the same characters as the name is still written.
						if (caption != name) {
							// Single quotes are doubled so that the caption stays inside its
							// quoted literal, for example it's becomes it''s.
							caption = caption.replaceAll("'", "''");
							result += ", CAPTION = '" + caption + "' ";
						}
						matched = true;
						break;
					}
					// matched keeps this branch from running when the member branch has already
					// printed the item.
					for (i_term = item;
						 (!matched && isSortCalculatedItem(i_term) && isNamedSet(((CalculatedItem)i_term)));
						 ) {
						CalculatedItem namedSet = ((CalculatedItem)i_term);
						String name = getNamedSetName(namedSet);
						SetExpression set = getNamedSetSet(namedSet);
						// A named set writes only its name and its set formula; no solve order,
						// format string or caption is printed for it.
						result += "SET " + name + " AS " + printFormulaValue(print(set)) + " ";
						matched = true;
						break;
					}
					// An item that is neither a calculated member nor a named set stops printing
					// with a RuntimeException whose message includes the item's toString text.
					if (!matched) {
						throw new RuntimeException("MDXPrinter unexpected calculation argument error" + item.toString());
					}
				}
				// After the last item, cur is the empty tail; setting it back to first makes the
				// reference check below end the loop. An empty source takes this path on its first
				// pass.
				if (isEmptyCalculatedItemList(cur)) {
					cur = first;
				} else {
					cur = getTailCalculatedItemList(cur);
				}
				// For a two-item list, cur goes cell1, cell2, empty, then back to cell1, and the
				// loop stops there after printing each item once.
				if (equalsTermCalculatedItemList(cur, first)) {
					break;
				}
			}
		}
		// Returns null when source failed the cell test, "" for an empty list, and otherwise text
		// that begins with WITH.
		return result;
	}
}
