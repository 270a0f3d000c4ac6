/*
 * Turns a boolean into one of two CountFlag variants: true yields the value from
 * INCLUDEEMPTY.make() and false the value from EXCLUDEEMPTY.make(), each through a private factory
 * wrapper. The rest of the class is a fixed set of static predicate pairs, one pair per sort: an
 * equalTerm test and an isSort test for char, String, int and each imported MDX node type. The
 * class has no fields and every member is static, so there is no shared state and no required call
 * order. The only public entry point is buildCountFlag.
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
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.EXCLUDEEMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.INCLUDEEMPTY;

public class CountFlagBuilder {

	/**
	 * Primitive chars compare by value, so 'a' and 'a' are equal however they were produced.
	 */
	private static boolean equalTermChar(char t1, char t2) {
		return t1 == t2;
	}

	/**
	 * Always true, because the parameter type already guarantees that any argument is a char; the
	 * same reasoning applies to isSortInt.
	 */
	private static boolean isSortChar(char t) {
		return true;
	}

	/**
	 * Compares by content through String.equals, so two distinct String objects holding the same
	 * characters are equal. A null t1 throws NullPointerException, and a null t2 with a non-null
	 * t1 gives false.
	 */
	private static boolean equalTermString(java.lang.String t1, java.lang.String t2) {
		return t1.equals(t2);
	}

	/**
	 * The parameter is already typed String, so instanceof can only fail for null:
	 * isSortString(null) is false and any real string is true.
	 */
	private static boolean isSortString(java.lang.String t) {
		return t instanceof java.lang.String;
	}

	/**
	 * Primitive ints compare by value, so equalTermInt(3, 3) is true.
	 */
	private static boolean equalTermInt(int t1, int t2) {
		return t1 == t2;
	}

	private static boolean isSortInt(int t) {
		return true;
	}

	/**
	 * This and every later equalTerm test for an MDX node sort compare by reference identity, not
	 * by content. Two separately built nodes with identical structure compare false, the same
	 * instance compares true, and two nulls also compare true.
	 */
	private static boolean equalTermSetExpression(Object t1, Object t2) {
		return t1 == t2;
	}

	/**
	 * This and every later isSort test uses instanceof. As a result, null always gives false and
	 * an instance of any subtype of the named type gives true.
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

	/**
	 * This pair covers the sort that buildCountFlag returns, so isSortCountFlag holds for any
	 * non-null flag it builds. Whether two builds with the same argument are also
	 * equalTermCountFlag depends on whether make returns a shared instance or a fresh one.
	 */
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

	private static boolean equalTermHierarchicalOrder(Object t1, Object t2) {
		return t1 == t2;
	}

	private static boolean isSortHierarchicalOrder(Object t) {
		return t instanceof HierarchicalOrder;
	}


	/**
	 * Delegates entirely to INCLUDEEMPTY's static factory. That factory decides whether the result
	 * is new or shared and how it behaves on failure, and this wrapper adds no checks of its own.
	 */
	private static CountFlag makeIncludeEmpty() {
		
		return INCLUDEEMPTY.make();
		
	}
	/**
	 * The mirror of makeIncludeEmpty for the excluding variant; it also delegates entirely to the
	 * factory and adds nothing.
	 */
	private static CountFlag makeExcludeEmpty() {
		
		return EXCLUDEEMPTY.make();
		
	}
	
	/**
	 * Maps the argument onto exactly two outcomes. Because the parameter is a primitive boolean,
	 * there is no null or third case to handle: for example, buildCountFlag(false) runs only the
	 * EXCLUDEEMPTY factory.
	 */
	public static CountFlag buildCountFlag( boolean includeEmpty) {
		// The true branch selects the variant that includes empty cells in a count; the other
		// branch selects the variant that excludes them.
		if( includeEmpty ) {
			return makeIncludeEmpty();
		} else {
			return makeExcludeEmpty();
			
		}
	}


}
