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

/**
 * Builds the MDX count flag that decides whether empty cells or members are kept or dropped. All
 * members are static, and the class keeps no state between calls.
 */
public class CountFlagBuilder {

	/**
	 * Characters compare by value, so two equal chars match no matter where they came from.
	 */
	private static boolean equalTermChar(char qcs0, char outqcs0) {
		return qcs0 == outqcs0;
	}

	/**
	 * A char argument can never be null or of another type, so this check always holds and its
	 * argument is never examined.
	 */
	private static boolean isSortChar(char outqcs0) {
		return true;
	}

	/**
	 * Strings compare by content, not by identity. A null first argument throws
	 * NullPointerException, while a null second argument just yields false.
	 */
	private static boolean equalTermString(java.lang.String qcs0, java.lang.String outqcs0) {
		return qcs0.equals(outqcs0);
	}

	/**
	 * This is false only for null, since the declared parameter type already rules out any other
	 * class.
	 */
	private static boolean isSortString(java.lang.String outqcs0) {
		return outqcs0 instanceof java.lang.String;
	}

	/**
	 * Ints compare by value. No widening or overflow can occur, because both sides are already
	 * int.
	 */
	private static boolean equalTermInt(int qcs0, int outqcs0) {
		return qcs0 == outqcs0;
	}

	/**
	 * An int argument can never be null or of another type, so this check always holds.
	 */
	private static boolean isSortInt(int outqcs0) {
		return true;
	}

	/**
	 * From here on, every equalTerm helper compares by reference, not with equals. Two separately
	 * built but structurally identical expressions do not match. Two nulls do match.
	 */
	private static boolean equalTermSetExpression(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	/**
	 * From here on, every isSort helper is an instanceof test, so it returns false for null and
	 * true for any subclass of the named type.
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
	 * A flag returned by one make call is equal here only to itself, not to another instance of
	 * the same kind.
	 */
	private static boolean equalTermCountFlag(Object qcs0, Object outqcs0) {
		return qcs0 == outqcs0;
	}

	/**
	 * This accepts both the include-empty and the exclude-empty variants, and any other CountFlag
	 * subtype.
	 */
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

	/**
	 * Like the other helpers, this compares Emptiness values by identity only.
	 */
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
	 * The factory is called on every build, so this builder does not cache or share the flag
	 * itself. Whether make hands back a new or a shared object is up to the INCLUDEEMPTY class.
	 */
	private static CountFlag makeIncludeEmpty() {
		
		return INCLUDEEMPTY.make();
		
	}
	/**
	 * This mirrors makeIncludeEmpty for the opposite setting. It has the same caveat about the
	 * identity of the returned object.
	 */
	private static CountFlag makeExcludeEmpty() {
		
		return EXCLUDEEMPTY.make();
		
	}
	
	/**
	 * The boolean maps one-to-one onto the two flag variants: true gives INCLUDEEMPTY and false
	 * gives EXCLUDEEMPTY. Neither branch returns null unless make itself does, and no other
	 * variant can come out of this method.
	 */
	public static CountFlag buildCountFlag( boolean includeEmpty) {
		// There is no default case. A caller that wants the exclude behaviour must pass false
		// explicitly.
		if( includeEmpty ) {
			CountFlag c = makeIncludeEmpty();
			return c;
		} else {
			CountFlag c = makeExcludeEmpty();
			return c;
			
		}
	}


}
