/*
 * Combines two SetExpression operands into a single Crossjoin set expression, treating null as an
 * absent operand so that a chain of joins can start from null. For example, buildCrossjoin(null,
 * a) returns a, and a later buildCrossjoin(a, b) returns Crossjoin.make(a, b). The rest of the
 * class is a fixed set of static predicate pairs, one pair per sort: an equalTerm test and an
 * isSort test for char, String, int and each imported MDX node type. The class has no fields and
 * every member is static, so no state is shared between calls. The only public entry point is
 * buildCrossjoin.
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
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Crossjoin;

public class CrossjoinBuilder {

	/**
	 * Primitive chars compare by value.
	 */
	private static boolean equalTermChar(char t1, char t2) {
		return t1 == t2;
	}

	/**
	 * Always true, because the parameter type already guarantees a char; isSortInt is always true
	 * for the same reason.
	 */
	private static boolean isSortChar(char t) {
		return true;
	}

	/**
	 * Compares by content through String.equals. A null t1 throws NullPointerException, and a null
	 * t2 with a non-null t1 gives false.
	 */
	private static boolean equalTermString(java.lang.String t1, java.lang.String t2) {
		return t1.equals(t2);
	}

	/**
	 * The parameter is already typed String, so this check is false only for null.
	 */
	private static boolean isSortString(java.lang.String t) {
		return t instanceof java.lang.String;
	}

	private static boolean equalTermInt(int t1, int t2) {
		return t1 == t2;
	}

	private static boolean isSortInt(int t) {
		return true;
	}

	/**
	 * This and every later equalTerm test for an MDX node sort compare by reference identity. Two
	 * structurally identical but separately built set expressions compare false, while two nulls
	 * compare true.
	 */
	private static boolean equalTermSetExpression(Object t1, Object t2) {
		return t1 == t2;
	}

	/**
	 * This and every later isSort test uses instanceof, so null gives false and any subtype
	 * instance gives true. A Crossjoin built by makeCrossjoin passes isSortSetExpression because
	 * it is returned as a SetExpression.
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

	/**
	 * Tuple expressions follow the same identity rule: equality here means the very same node
	 * object, never equal content.
	 */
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
	 * Wraps Crossjoin.make and returns the result as a SetExpression, so callers see the join as
	 * an ordinary set operand that can itself be passed back into buildCrossjoin to build a longer
	 * chain.
	 */
	private static SetExpression makeCrossjoin( SetExpression s0,  SetExpression s1) {
		
		return Crossjoin.make(s0, s1);
		
	}
	
	// A null operand is treated as absent: the other set is returned unchanged.
	public static SetExpression buildCrossjoin( SetExpression s0, SetExpression s1) {
		// The left operand is tested first, so when both are null the result is s1, which is
		// itself null. Joining two absent sets therefore yields an absent set rather than a node.
		if( s0 == null ) {
			return s1;
		} else if( s1 == null ) {
			// Reached only when s0 is non-null and s1 is null, so the left set passes through
			// unchanged and no Crossjoin node is built.
			return s0;
		} else {
			// Both operands are present here, and they are passed to the factory in the same
			// left-to-right order they were given. As a result, buildCrossjoin(a, b) and
			// buildCrossjoin(b, a) build different nodes.
			return makeCrossjoin(s0, s1);
		}
	}


}
