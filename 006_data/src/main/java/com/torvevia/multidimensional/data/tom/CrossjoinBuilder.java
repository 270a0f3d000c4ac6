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

/**
 * Combines two set expressions into a Crossjoin and absorbs missing operands, so callers can fold
 * sets together one at a time. All members are static, and the class keeps no state.
 */
public class CrossjoinBuilder {

	/**
	 * Characters compare by value.
	 */
	private static boolean equalTermChar(char qcs0, char outqcs0) {
		return qcs0 == outqcs0;
	}

	/**
	 * A char argument is never null, so this check always holds.
	 */
	private static boolean isSortChar(char outqcs0) {
		return true;
	}

	/**
	 * Strings compare by content. A null first argument throws NullPointerException.
	 */
	private static boolean equalTermString(java.lang.String qcs0, java.lang.String outqcs0) {
		return qcs0.equals(outqcs0);
	}

	/**
	 * This is false only for a null argument.
	 */
	private static boolean isSortString(java.lang.String outqcs0) {
		return outqcs0 instanceof java.lang.String;
	}

	/**
	 * Ints compare by value.
	 */
	private static boolean equalTermInt(int qcs0, int outqcs0) {
		return qcs0 == outqcs0;
	}

	/**
	 * An int argument is never null, so this check always holds.
	 */
	private static boolean isSortInt(int outqcs0) {
		return true;
	}

	/**
	 * Set expressions compare by reference. Passing the same object as both operands to
	 * buildCrossjoin still builds a Crossjoin, because nothing here deduplicates.
	 */
	private static boolean equalTermSetExpression(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	/**
	 * As with the other isSort helpers, this is false for null and true for any SetExpression
	 * subclass.
	 */
	private static boolean isSortSetExpression(Object outqcs0) {
		return outqcs0 instanceof SetExpression;
	}

	private static boolean equalTermCalculatedItemList(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortCalculatedItemList(Object outqcs0) {
		return outqcs0 instanceof CalculatedItemList;
	}

	private static boolean equalTermLevels(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortLevels(Object outqcs0) {
		return outqcs0 instanceof Levels;
	}

	private static boolean equalTermDescFlag(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortDescFlag(Object outqcs0) {
		return outqcs0 instanceof DescFlag;
	}

	private static boolean equalTermDimensionPropertyList(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortDimensionPropertyList(Object outqcs0) {
		return outqcs0 instanceof DimensionPropertyList;
	}

	private static boolean equalTermOrderFlag(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortOrderFlag(Object outqcs0) {
		return outqcs0 instanceof OrderFlag;
	}

	private static boolean equalTermCellPropertyList(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortCellPropertyList(Object outqcs0) {
		return outqcs0 instanceof CellPropertyList;
	}

	private static boolean equalTermScalarExpression(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortScalarExpression(Object outqcs0) {
		return outqcs0 instanceof ScalarExpression;
	}

	private static boolean equalTermTotalsType(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortTotalsType(Object outqcs0) {
		return outqcs0 instanceof TotalsType;
	}

	private static boolean equalTermLiteral(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortLiteral(Object outqcs0) {
		return outqcs0 instanceof Literal;
	}

	private static boolean equalTermScalarType(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortScalarType(Object outqcs0) {
		return outqcs0 instanceof ScalarType;
	}

	private static boolean equalTermCellProperty(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortCellProperty(Object outqcs0) {
		return outqcs0 instanceof CellProperty;
	}

	private static boolean equalTermLevel(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortLevel(Object outqcs0) {
		return outqcs0 instanceof Level;
	}

	/**
	 * Count flags compare by identity here, just as in CountFlagBuilder.
	 */
	private static boolean equalTermCountFlag(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortCountFlag(Object outqcs0) {
		return outqcs0 instanceof CountFlag;
	}

	private static boolean equalTermLogicalExpression(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortLogicalExpression(Object outqcs0) {
		return outqcs0 instanceof LogicalExpression;
	}

	private static boolean equalTermDimensionList(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortDimensionList(Object outqcs0) {
		return outqcs0 instanceof DimensionList;
	}

	private static boolean equalTermRecursiveFlag(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortRecursiveFlag(Object outqcs0) {
		return outqcs0 instanceof RecursiveFlag;
	}

	private static boolean equalTermAxisSpecificationList(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortAxisSpecificationList(Object outqcs0) {
		return outqcs0 instanceof AxisSpecificationList;
	}

	private static boolean equalTermTypedFlag(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortTypedFlag(Object outqcs0) {
		return outqcs0 instanceof TypedFlag;
	}

	private static boolean equalTermDimensionProperty(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortDimensionProperty(Object outqcs0) {
		return outqcs0 instanceof DimensionProperty;
	}

	private static boolean equalTermScalarExpressionList(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortScalarExpressionList(Object outqcs0) {
		return outqcs0 instanceof ScalarExpressionList;
	}

	private static boolean equalTermCalculatedItem(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortCalculatedItem(Object outqcs0) {
		return outqcs0 instanceof CalculatedItem;
	}

	private static boolean equalTermMDXQuery(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortMDXQuery(Object outqcs0) {
		return outqcs0 instanceof MDXQuery;
	}

	private static boolean equalTermEmptiness(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortEmptiness(Object outqcs0) {
		return outqcs0 instanceof Emptiness;
	}

	private static boolean equalTermAxisSpecification(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortAxisSpecification(Object outqcs0) {
		return outqcs0 instanceof AxisSpecification;
	}

	private static boolean equalTermDimension(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortDimension(Object outqcs0) {
		return outqcs0 instanceof Dimension;
	}

	private static boolean equalTermMemberExpression(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortMemberExpression(Object outqcs0) {
		return outqcs0 instanceof MemberExpression;
	}

	private static boolean equalTermAllFlag(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortAllFlag(Object outqcs0) {
		return outqcs0 instanceof AllFlag;
	}

	private static boolean equalTermHierarchy(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortHierarchy(Object outqcs0) {
		return outqcs0 instanceof Hierarchy;
	}

	private static boolean equalTermCube(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortCube(Object outqcs0) {
		return outqcs0 instanceof Cube;
	}

	private static boolean equalTermSolveOrderExpression(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortSolveOrderExpression(Object outqcs0) {
		return outqcs0 instanceof SolveOrderExpression;
	}

	private static boolean equalTermFormatStringExpression(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortFormatStringExpression(Object outqcs0) {
		return outqcs0 instanceof FormatStringExpression;
	}

	private static boolean equalTermTupleExpression(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortTupleExpression(Object outqcs0) {
		return outqcs0 instanceof TupleExpression;
	}

	private static boolean equalTermHierarchicalOrder(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	private static boolean isSortHierarchicalOrder(Object outqcs0) {
		return outqcs0 instanceof HierarchicalOrder;
	}


	/**
	 * Both operands must be non-null by the time this runs, because buildCrossjoin filters nulls
	 * out first. The operand order is passed through unchanged.
	 */
	private static SetExpression makeCrossjoin( SetExpression s0,  SetExpression s1) {
		
		// Argument order matters: s0 is the left operand and s1 the right, so swapping them
		// changes the tuple order of the result.
		return Crossjoin.make(s0, s1);
		
	}
	
	// A null operand is treated as absent: the other set is returned unchanged.
	public static SetExpression buildCrossjoin( SetExpression s0, SetExpression s1) {
		// The null checks run before any construction, so Crossjoin.make never receives a null
		// operand from this builder. When both operands are null, this branch returns s1, which is
		// null. Callers must therefore handle a null result.
		if( s0 == null ) {
			return s1;
		} else if( s1 == null ) {
			return s0;
		} else {
			// Each call builds one binary node. Folding sets A, B and C from a null start gives A,
			// then Crossjoin(A,B), then Crossjoin(Crossjoin(A,B),C), which nests to the left.
			SetExpression c = makeCrossjoin(s0, s1);
			return c;
		}
	}


}
