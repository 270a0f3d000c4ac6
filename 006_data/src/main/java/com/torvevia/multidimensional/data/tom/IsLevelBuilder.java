/*
 * Builds MDX logical expressions that test whether a member, or the members of a set, sit at a
 * given level index, as nodes of a typed MDX term tree rather than as query text. The private
 * tom_make helpers each wrap one term type's static make factory, and the two public buildIsLevel
 * overloads compose them into larger trees. The set overload builds a member expression and then
 * calls the member overload, so both paths produce the IsLevel node the same way. The
 * tom_equal_term and tom_is_sort helpers give an equality test and a runtime type test for each
 * term sort. Every method is static and no fields exist, so calls share no state and may come in
 * any order.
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
import com.torvevia.multidimensional.data.tom.mdx.types.dimension.MemberDimension;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.EQ;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.DimensionCurrentMember;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.TupleItem;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Count;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MDXLiteral;
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.NUMERIC_TYPE;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Filter;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.Item;

/**
 * This encapsulates the construction of the IsLevel expression on member or set to be included in a Filter.
 * One method condition applies to a Member, the other to a set and uses the count(filter(set, condition)) = 0
 * that returns true if no member of the set is at the given level.
 */
public class IsLevelBuilder {
	
	  /**
	   * For the primitive sorts char and int, equality compares values with ==, and the sort test
	   * returns true because a primitive argument cannot be of any other type.
	   */
	  private static boolean tom_equal_term_char(char t1, char t2) {return t1 == t2; }
  private static boolean tom_is_sort_char(char t) {	return true; }
  /**
   * Strings compare by content through equals, so two distinct String objects with the same
   * characters match; a null first argument throws NullPointerException.
   */
  private static boolean tom_equal_term_String(String t1, String t2) {return t1.equals(t2); }
  /**
   * The instanceof test makes a null argument report false rather than throw.
   */
  private static boolean tom_is_sort_String(String t) {	return t instanceof String; }
  private static boolean tom_equal_term_int(int t1, int t2) {return t1 == t2; }
  private static boolean tom_is_sort_int(int t) {	return true; }
  /**
   * For this and every object sort below, equality is reference identity, so two separately built
   * but structurally identical terms compare unequal; each sort test uses instanceof and therefore
   * returns false for null.
   */
  private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_SetExpression(Object t) {	return t instanceof SetExpression; }
  private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_CalculatedItemList(Object t) {	return t instanceof CalculatedItemList; }
  private static boolean tom_equal_term_Levels(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_Levels(Object t) {	return t instanceof Levels; }
  private static boolean tom_equal_term_DescFlag(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_DescFlag(Object t) {	return t instanceof DescFlag; }
  private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_DimensionPropertyList(Object t) {	return t instanceof DimensionPropertyList; }
  private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_OrderFlag(Object t) {	return t instanceof OrderFlag; }
  private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_CellPropertyList(Object t) {	return t instanceof CellPropertyList; }
  private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_ScalarExpression(Object t) {	return t instanceof ScalarExpression; }
  private static boolean tom_equal_term_TotalsType(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_TotalsType(Object t) {	return t instanceof TotalsType; }
  private static boolean tom_equal_term_Literal(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_Literal(Object t) {	return t instanceof Literal; }
  private static boolean tom_equal_term_ScalarType(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_ScalarType(Object t) {	return t instanceof ScalarType; }
  private static boolean tom_equal_term_CellProperty(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_CellProperty(Object t) {	return t instanceof CellProperty; }
  private static boolean tom_equal_term_Level(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_Level(Object t) {	return t instanceof Level; }
  private static boolean tom_equal_term_CountFlag(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_CountFlag(Object t) {	return t instanceof CountFlag; }
  private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_LogicalExpression(Object t) {	return t instanceof LogicalExpression; }
  private static boolean tom_equal_term_DimensionList(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_DimensionList(Object t) {	return t instanceof DimensionList; }
  private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_RecursiveFlag(Object t) {	return t instanceof RecursiveFlag; }
  private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_AxisSpecificationList(Object t) {	return t instanceof AxisSpecificationList; }
  private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_TypedFlag(Object t) {	return t instanceof TypedFlag; }
  private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_DimensionProperty(Object t) {	return t instanceof DimensionProperty; }
  private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_ScalarExpressionList(Object t) {	return t instanceof ScalarExpressionList; }
  private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_CalculatedItem(Object t) {	return t instanceof CalculatedItem; }
  private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_MDXQuery(Object t) {	return t instanceof MDXQuery; }
  private static boolean tom_equal_term_Emptiness(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_Emptiness(Object t) {	return t instanceof Emptiness; }
  private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_AxisSpecification(Object t) {	return t instanceof AxisSpecification; }
  private static boolean tom_equal_term_Dimension(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_Dimension(Object t) {	return t instanceof Dimension; }
  private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_MemberExpression(Object t) {	return t instanceof MemberExpression; }
  private static boolean tom_equal_term_AllFlag(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_AllFlag(Object t) {	return t instanceof AllFlag; }
  private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_Hierarchy(Object t) {	return t instanceof Hierarchy; }
  private static boolean tom_equal_term_Cube(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_Cube(Object t) {	return t instanceof Cube; }
  private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_SolveOrderExpression(Object t) {	return t instanceof SolveOrderExpression; }
  private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_FormatStringExpression(Object t) {	return t instanceof FormatStringExpression; }
  private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_TupleExpression(Object t) {	return t instanceof TupleExpression; }
  private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {return t1 == t2; }
  private static boolean tom_is_sort_HierarchicalOrder(Object t) {	return t instanceof HierarchicalOrder; }
  /**
   * Each make helper from here on passes its arguments unchanged, in the same order, to the static
   * make factory of one concrete term class and returns the result typed as the abstract sort.
   */
  private static  SetExpression  tom_make_Filter( SetExpression _set, LogicalExpression _condition) { return  Filter.make(_set,_condition); }
  private static  ScalarExpression  tom_make_MDXLiteral( Literal _literal) { return  MDXLiteral.make(_literal); }
  private static  ScalarExpression  tom_make_Count( SetExpression _set, CountFlag _flag) { return  Count.make(_set,_flag); }
  /**
   * The fully qualified name is required because the simple name Literal already refers to the
   * imported abstract sort used as the return type, while the concrete class with the same simple
   * name lives in the literal subpackage.
   */
  private static  Literal  tom_make_Literal( ScalarType _type, String _stringvalue) { return  com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal.make(_type,_stringvalue); }
  private static  ScalarType  tom_make_NUMERIC_TYPE() { return  NUMERIC_TYPE.make(); }
  private static  CountFlag  tom_make_EXCLUDEEMPTY() { return  EXCLUDEEMPTY.make(); }
  private static  LogicalExpression  tom_make_EQ( ScalarExpression _left, ScalarExpression _right) { return  EQ.make(_left,_right); }
  /**
   * The level index is passed through as a plain int with no range check, so a negative or
   * too-large index reaches the IsLevel term unchanged.
   */
  private static  LogicalExpression  tom_make_IsLevel( MemberExpression _member, int _level) { return  IsLevel.make(_member,_level); }
  private static  Dimension  tom_make_MemberDimension( MemberExpression _member) { return  MemberDimension.make(_member); }
  private static  MemberExpression  tom_make_DimensionCurrentMember( Dimension _dimension) { return  DimensionCurrentMember.make(_dimension); }
  private static  MemberExpression  tom_make_TupleItem( TupleExpression _tuple, int _index) { return  TupleItem.make(_tuple,_index); }
  private static  TupleExpression  tom_make_Item( SetExpression _set, int _index) { return  Item.make(_set,_index); }
	/**
	 * Returns a single IsLevel term for the given member; it is also the building block the set
	 * overload calls, so any change to how IsLevel is built here affects both overloads.
	 */
	public static LogicalExpression buildIsLevel(MemberExpression member, int levelindex) {
		return tom_make_IsLevel(member,levelindex);
	}
	
	/**
	 * Returns true when no counted tuple of the set has its current member at the level: it
	 * filters the set with an IsLevel test, counts the survivors and compares the count with zero.
	 */
	public static LogicalExpression buildIsLevel(SetExpression set, int levelindex) {
		// The condition inside a Filter is evaluated once per tuple of the set, so it must name
		// the current member of a dimension rather than a fixed member; the dimension is taken
		// from the first member of the first tuple, which assumes the set is not empty and that
		// the tested dimension is the one in the first tuple position.
		MemberExpression member = 
				tom_make_DimensionCurrentMember(
					tom_make_MemberDimension(
						tom_make_TupleItem(
							tom_make_Item(set, 0), // dimension taken from the first member of the first tuple
							0
						)
					)
				);
		// Delegating to the member overload keeps a single place where the IsLevel node is
		// created.
		LogicalExpression isLevel = buildIsLevel(member,levelindex);
		// The filtered set keeps only the tuples whose current member passes the IsLevel test; the
		// original set object is used both as filter input and, above, as the source of the
		// dimension.
		SetExpression filterset = tom_make_Filter(set,isLevel);
		
		// For example, with a set of three tuples where two are at the level, Count returns 2 and
		// the EQ against literal 0 is false; with none at the level Count returns 0 and EQ is
		// true. EXCLUDEEMPTY drops tuples with empty cells from the count, so a set whose only
		// matching tuples are empty also yields true. The zero is built as a numeric literal so
		// the comparison is numeric rather than a string comparison.
		return tom_make_EQ(
			tom_make_Count(filterset, tom_make_EXCLUDEEMPTY()),
			tom_make_MDXLiteral(tom_make_Literal(tom_make_NUMERIC_TYPE(), "0"))
		);
	}
}
