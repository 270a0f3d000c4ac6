/*
 * Turns an MDX query tree, built from the term classes under the mdx.types package, into MDX query
 * text. Each print overload handles one sort of node. It tests the node's concrete class with the
 * tom_is_fun_sym_ helpers, reads the node's parts with the tom_get_slot_ getters, prints those
 * parts through the other overloads and joins the pieces. Forms are tried top to bottom and the
 * first match wins, so a more specific form must stay above the general form of the same
 * constructor. Lists are cons cells, walked by a do-while cursor that stops once it wraps back to
 * the same head object. getInstance hands out one shared instance; the constructor is protected so
 * a subclass can override printFormulaValue.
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
import com.torvevia.multidimensional.data.tom.mdx.types.allflag.ALL;
import com.torvevia.multidimensional.data.tom.mdx.types.allflag.VOID_ALL;
import com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.ConsAxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.EmptyAxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.CalculatedMember;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.NamedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.ConsCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.EmptyCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.ConsCellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.EmptyCellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.VOID_CELL_PROPERTIES;
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.EXCLUDEEMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.INCLUDEEMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.cube.SubSelect;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.AFTER;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.BEFORE;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.BEFORE_AND_AFTER;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.LEAVES;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.SELF;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.SELF_AND_AFTER;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.SELF_AND_BEFORE;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.SELF_BEFORE_AFTER;
import com.torvevia.multidimensional.data.tom.mdx.types.dimension.MemberDimension;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.ConsDimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.EmptyDimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.CAPTION;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.DESCRIPTION;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.MEMBER_UNIQUE_NAME;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.PARENT_ID;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.ConsDimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.EmptyDimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.emptiness.NON_EMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.DEFAULT_FORMAT_STRING;
import com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.FormatString;
import com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.VOID_FORMAT_STRING;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchicalorder.PARENT_FOLLOWS_CHILDREN;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.MemberHierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.level.HierarchyLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.level.MemberLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.level.VOID_LEVEL;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.AND;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.Contains;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.EQ;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.GE;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.GT;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsEmpty;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLeaf;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LE;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LT;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.NEQ;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.NOT;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.OR;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.XOR;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Ancestor;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.AncestorByDistance;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.ClosingPeriod;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Cousin;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.CurrentMember;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.DefaultMember;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.DimensionCurrentMember;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.DimensionDefaultMember;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.FirstChild;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.FirstSibling;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Lag;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.LastChild;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.LastSibling;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Lead;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Member;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.NextMember;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.OpeningPeriod;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.ParallelPeriod;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Parent;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.PrevMember;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.SetItem;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.TupleItem;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.UnknownMember;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.VOID_MEMBER;
import com.torvevia.multidimensional.data.tom.mdx.types.orderflag.ASC;
import com.torvevia.multidimensional.data.tom.mdx.types.orderflag.BASC;
import com.torvevia.multidimensional.data.tom.mdx.types.orderflag.BDESC;
import com.torvevia.multidimensional.data.tom.mdx.types.orderflag.DESC;
import com.torvevia.multidimensional.data.tom.mdx.types.orderflag.VOID_ORDER;
import com.torvevia.multidimensional.data.tom.mdx.types.recursiveflag.RECURSIVE;
import com.torvevia.multidimensional.data.tom.mdx.types.recursiveflag.VOID_RECURSIVE;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Abs;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Aggregate;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Avg;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.CoalesceEmpty;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Count;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Covariance;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.CustomGroup;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.DIVIDE;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.EvalMember;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.EvalProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.EvalTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Exp;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.InStr;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Int;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MDXLiteral;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MINUS;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MULT;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Max;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Median;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MemberCaption;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MemberName;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MemberProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MemberUniqueName;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Min;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.NULL;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.PLUS;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Power;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Rank;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Round;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.ScalarIIF;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Sqr;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Sqrt;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.StdDev;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.StdDevP;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Sum;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.VOID_SCALAR;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Var;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.VarP;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpressionlist.ConsScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpressionlist.EmptyScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.NUMERIC_TYPE;
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.STRING_TYPE;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AddCalculatedMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllDimensionMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllHierarchyMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Ancestors;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AncestorsByDistance;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Ascendants;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.BottomCount;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.BottomPercent;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.BottomSum;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Children;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.ConsEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Crossjoin;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.CustomSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Descendants;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsByDistance;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsByDistanceWithSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsWithMember;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsWithSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DimensionMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Distinct;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DrillDownLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DrillDownMember;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DrillUpLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DrillUpMember;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptyEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptySet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Except;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Extract;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Filter;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Generate;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Head;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Hierarchize;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.HierarchyMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Intersect;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Interval;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.LastPeriods;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Leaves;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Members;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.NonEmpty;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.NonEmptyWithScalar;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.NonEmptyWithSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Order;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.PeriodsToDate;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Set;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.SetIIF;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Siblings;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.StripCalculatedMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Subset;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Tail;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.TopCount;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.TopPercent;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.TopSum;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Union;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.VisualTotals;
import com.torvevia.multidimensional.data.tom.mdx.types.solveorderexpression.SolveOrder;
import com.torvevia.multidimensional.data.tom.mdx.types.solveorderexpression.VOID_SOLVE_ORDER;
import com.torvevia.multidimensional.data.tom.mdx.types.totalstype.NON_VISUAL;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.ConsTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.Current;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.EmptyTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.Item;
import com.torvevia.multidimensional.data.tom.mdx.types.typedflag.VOID_TYPED;

/**
 * The purpose of this class is to transform the Expressions into String MDX.
 * Take care this class is a singleton, only one instance is needed.
 */
public class MDXPrinter {

  /**
   * Chars compare with plain ==. The char and int sort tests below return true without looking at
   * the value, because a primitive has no other runtime type and cannot be null.
   */
  private static boolean tom_equal_term_char(char trm, char t2) {
    return trm == t2;
  }

  private static boolean tom_is_sort_char(char trm) {
    return true;
  }

  /**
   * String is the one sort compared by content with equals rather than by identity, so two
   * separate String objects holding the same characters count as equal. A null first argument
   * throws NullPointerException.
   */
  private static boolean tom_equal_term_String(String trm, String t2) {
    return trm.equals(t2);
  }

  /**
   * instanceof yields false for null, so a null String fails this test.
   */
  private static boolean tom_is_sort_String(String trm) {
    return trm instanceof String;
  }

  /**
   * print(SetExpression) uses this int equality to pick the short one-argument Tail form when the
   * count is exactly 1.
   */
  private static boolean tom_equal_term_int(int trm, int t2) {
    return trm == t2;
  }

  private static boolean tom_is_sort_int(int trm) {
    return true;
  }

  /**
   * From here on, equality for every tree sort is reference identity (==), not a structural
   * comparison. The list walks in the print methods depend on this. Their loop ends when the
   * cursor is the same object as the head it started from, which happens once it passes the empty
   * end of the list and is reset to the head.
   */
  private static boolean tom_equal_term_SetExpression(Object trm, Object t2_1) {
    return trm == t2_1;
  }

  /**
   * Each sort test is an instanceof check against the abstract sort type. Because instanceof is
   * false for null, a null node fails every sort test. The print methods then skip all their forms
   * and reach their default branch, where the toString call on the null source raises
   * NullPointerException.
   */
  private static boolean tom_is_sort_SetExpression(Object trm) {
    return trm instanceof SetExpression;
  }

  private static boolean tom_equal_term_CalculatedItemList(Object trm,
      Object t2_2) {
    return trm == t2_2;
  }

  private static boolean tom_is_sort_CalculatedItemList(Object trm) {
    // CalculatedItemList is the sort type. Its two concrete list cells, ConsCalculatedItemList and
    // EmptyCalculatedItemList, are told apart later by tom_is_fun_sym_CalculatedItemList.
    return trm instanceof CalculatedItemList;
  }

  private static boolean tom_equal_term_Levels(Object trm, Object t2_3) {
    return trm == t2_3;
  }

  private static boolean tom_is_sort_Levels(Object trm) {
    return trm instanceof Levels;
  }

  private static boolean tom_equal_term_DescFlag(Object trm, Object t2_4) {
    return trm == t2_4;
  }

  private static boolean tom_is_sort_DescFlag(Object trm) {
    return trm instanceof DescFlag;
  }

  private static boolean tom_equal_term_DimensionPropertyList(Object trm,
      Object t2_5) {
    return trm == t2_5;
  }

  private static boolean tom_is_sort_DimensionPropertyList(Object trm) {
    return trm instanceof DimensionPropertyList;
  }

  private static boolean tom_equal_term_OrderFlag(Object trm, Object t2_6) {
    return trm == t2_6;
  }

  private static boolean tom_is_sort_OrderFlag(Object trm) {
    return trm instanceof OrderFlag;
  }

  private static boolean tom_equal_term_CellPropertyList(Object trm, Object t2_7
      ) {
    return trm == t2_7;
  }

  private static boolean tom_is_sort_CellPropertyList(Object trm) {
    return trm instanceof CellPropertyList;
  }

  private static boolean tom_equal_term_ScalarExpression(Object trm,
      Object t2_8) {
    return trm == t2_8;
  }

  private static boolean tom_is_sort_ScalarExpression(Object trm) {
    return trm instanceof ScalarExpression;
  }

  private static boolean tom_equal_term_TotalsType(Object trm, Object t2_9) {
    return trm == t2_9;
  }

  private static boolean tom_is_sort_TotalsType(Object trm) {
    return trm instanceof TotalsType;
  }

  private static boolean tom_equal_term_Literal(Object trm, Object t2_10) {
    return trm == t2_10;
  }

  private static boolean tom_is_sort_Literal(Object trm) {
    // The Literal named here is the abstract sort type imported from mdx.types. The concrete class
    // with the same simple name lives in the literal subpackage and is written out in full where
    // it is tested.
    return trm instanceof Literal;
  }

  private static boolean tom_equal_term_ScalarType(Object trm, Object t2_11) {
    return trm == t2_11;
  }

  private static boolean tom_is_sort_ScalarType(Object trm) {
    return trm instanceof ScalarType;
  }

  private static boolean tom_equal_term_CellProperty(Object trm, Object t2_12
      ) {
    return trm == t2_12;
  }

  private static boolean tom_is_sort_CellProperty(Object trm) {
    return trm instanceof CellProperty;
  }

  private static boolean tom_equal_term_Level(Object trm, Object t2_13) {
    return trm == t2_13;
  }

  private static boolean tom_is_sort_Level(Object trm) {
    // This checks only the Level sort. The named level, HierarchyLevel, MemberLevel and VOID_LEVEL
    // are told apart by the constructor tests further down, and print(Level) gives each its own
    // text.
    return trm instanceof Level;
  }

  private static boolean tom_equal_term_CountFlag(Object trm, Object t2_14) {
    return trm == t2_14;
  }

  private static boolean tom_is_sort_CountFlag(Object trm) {
    return trm instanceof CountFlag;
  }

  private static boolean tom_equal_term_LogicalExpression(Object trm,
      Object t2_15) {
    return trm == t2_15;
  }

  private static boolean tom_is_sort_LogicalExpression(Object trm) {
    return trm instanceof LogicalExpression;
  }

  private static boolean tom_equal_term_DimensionList(Object trm, Object t2_16
      ) {
    return trm == t2_16;
  }

  private static boolean tom_is_sort_DimensionList(Object trm) {
    return trm instanceof DimensionList;
  }

  private static boolean tom_equal_term_RecursiveFlag(Object trm, Object t2_17
      ) {
    return trm == t2_17;
  }

  private static boolean tom_is_sort_RecursiveFlag(Object trm) {
    return trm instanceof RecursiveFlag;
  }

  private static boolean tom_equal_term_AxisSpecificationList(Object trm,
      Object t2_18) {
    return trm == t2_18;
  }

  private static boolean tom_is_sort_AxisSpecificationList(Object trm) {
    return trm instanceof AxisSpecificationList;
  }

  private static boolean tom_equal_term_TypedFlag(Object trm, Object t2_19) {
    return trm == t2_19;
  }

  private static boolean tom_is_sort_TypedFlag(Object trm) {
    return trm instanceof TypedFlag;
  }

  private static boolean tom_equal_term_DimensionProperty(Object trm,
      Object t2_20) {
    return trm == t2_20;
  }

  private static boolean tom_is_sort_DimensionProperty(Object trm) {
    return trm instanceof DimensionProperty;
  }

  private static boolean tom_equal_term_ScalarExpressionList(Object trm,
      Object t2_21) {
    return trm == t2_21;
  }

  private static boolean tom_is_sort_ScalarExpressionList(Object trm) {
    return trm instanceof ScalarExpressionList;
  }

  private static boolean tom_equal_term_CalculatedItem(Object trm, Object t2_22
      ) {
    return trm == t2_22;
  }

  private static boolean tom_is_sort_CalculatedItem(Object trm) {
    return trm instanceof CalculatedItem;
  }

  private static boolean tom_equal_term_MDXQuery(Object trm, Object t2_23) {
    return trm == t2_23;
  }

  private static boolean tom_is_sort_MDXQuery(Object trm) {
    // print(MDXQuery) runs this sort test first and then the concrete-class test. If either fails,
    // it returns the query's toString instead of MDX text.
    return trm instanceof MDXQuery;
  }

  private static boolean tom_equal_term_Emptiness(Object trm, Object t2_24) {
    return trm == t2_24;
  }

  private static boolean tom_is_sort_Emptiness(Object trm) {
    return trm instanceof Emptiness;
  }

  private static boolean tom_equal_term_AxisSpecification(Object trm,
      Object t2_25) {
    return trm == t2_25;
  }

  private static boolean tom_is_sort_AxisSpecification(Object trm) {
    // print(AxisSpecificationList) applies only the concrete-class test to each list head, not
    // this sort test. A head that fails it is skipped without any output.
    return trm instanceof AxisSpecification;
  }

  private static boolean tom_equal_term_Dimension(Object trm, Object t2_26) {
    return trm == t2_26;
  }

  private static boolean tom_is_sort_Dimension(Object trm) {
    return trm instanceof Dimension;
  }

  private static boolean tom_equal_term_MemberExpression(Object trm,
      Object t2_27) {
    return trm == t2_27;
  }

  private static boolean tom_is_sort_MemberExpression(Object trm) {
    return trm instanceof MemberExpression;
  }

  private static boolean tom_equal_term_AllFlag(Object trm, Object t2_28) {
    return trm == t2_28;
  }

  private static boolean tom_is_sort_AllFlag(Object trm) {
    return trm instanceof AllFlag;
  }

  private static boolean tom_equal_term_Hierarchy(Object trm, Object t2_29) {
    return trm == t2_29;
  }

  private static boolean tom_is_sort_Hierarchy(Object trm) {
    return trm instanceof Hierarchy;
  }

  private static boolean tom_equal_term_Cube(Object trm, Object t2_30) {
    return trm == t2_30;
  }

  private static boolean tom_is_sort_Cube(Object trm) {
    // The Cube sort covers both a named cube and a SubSelect. print(Cube) renders them as "FROM
    // name" and "FROM (...)".
    return trm instanceof Cube;
  }

  private static boolean tom_equal_term_SolveOrderExpression(Object trm,
      Object t2_31) {
    return trm == t2_31;
  }

  private static boolean tom_is_sort_SolveOrderExpression(Object trm) {
    return trm instanceof SolveOrderExpression;
  }

  private static boolean tom_equal_term_FormatStringExpression(Object trm,
      Object t2_32) {
    return trm == t2_32;
  }

  private static boolean tom_is_sort_FormatStringExpression(Object trm) {
    return trm instanceof FormatStringExpression;
  }

  private static boolean tom_equal_term_TupleExpression(Object trm,
      Object t2_33) {
    return trm == t2_33;
  }

  private static boolean tom_is_sort_TupleExpression(Object trm) {
    return trm instanceof TupleExpression;
  }

  private static boolean tom_equal_term_HierarchicalOrder(Object trm,
      Object t2_34) {
    return trm == t2_34;
  }

  private static boolean tom_is_sort_HierarchicalOrder(Object trm) {
    // HierarchicalOrder has one printable kind, PARENT_FOLLOWS_CHILDREN. Every other value, null
    // included, prints as nothing.
    return trm instanceof HierarchicalOrder;
  }

  /**
   * Constructor tests and slot getters for set expressions start here. Each getter calls an
   * accessor declared on the SetExpression sort type, so it is only meaningful for the matching
   * subclass. print(SetExpression) calls every getter after the matching constructor test, relying
   * on && short-circuiting where a getter sits inside the condition.
   */
  private static boolean tom_is_fun_sym_Set(SetExpression arg) {
    return  (arg instanceof Set) ;
  }

  private static String tom_get_slot_Set_name(SetExpression arg) {
    // The name of a named Set is returned unchanged as the whole MDX text of the set. Whatever
    // text the tree stores is emitted as is, with no brackets added.
    return arg.getname();
  }

  private static boolean tom_is_fun_sym_AddCalculatedMembers(SetExpression arg) {
    return  (arg instanceof AddCalculatedMembers) ;
  }

  private static SetExpression tom_get_slot_AddCalculatedMembers_set(
      SetExpression arg) {
    // The wrapped set, printed recursively inside "AddCalculatedMembers(...)".
    return arg.getset();
  }

  private static boolean tom_is_fun_sym_AllMembers(SetExpression arg) {
    return  (arg instanceof AllMembers) ;
  }

  private static Level tom_get_slot_AllMembers_level(SetExpression arg) {
    // Printed through print(Level) and followed by ".AllMembers". A named level [Time].[Year]
    // gives [Time].[Year].AllMembers.
    return arg.getlevel();
  }

  private static boolean tom_is_fun_sym_AllDimensionMembers(SetExpression arg
      ) {
    return  (arg instanceof AllDimensionMembers) ;
  }

  private static Dimension tom_get_slot_AllDimensionMembers_dimension(
      SetExpression arg) {
    // The dimension of AllDimensionMembers, printed through print(Dimension) with ".AllMembers"
    // appended. AllHierarchyMembers below does the same with a hierarchy.
    return arg.getdimension();
  }

  private static boolean tom_is_fun_sym_AllHierarchyMembers(SetExpression arg) {
    return  (arg instanceof AllHierarchyMembers) ;
  }

  private static Hierarchy tom_get_slot_AllHierarchyMembers_hierarchy(
      SetExpression arg) {
    return arg.gethierarchy();
  }

  private static boolean tom_is_fun_sym_Ancestors(SetExpression arg) {
    return  (arg instanceof Ancestors) ;
  }

  private static MemberExpression tom_get_slot_Ancestors_m(SetExpression arg) {
    // Ancestors takes a member and a Level and prints as "Ancestors(member, level)".
    // AncestorsByDistance below prints the same function name with an int distance in place of the
    // level.
    return arg.getm();
  }

  private static Level tom_get_slot_Ancestors_level(SetExpression arg) {
    return arg.getlevel();
  }

  private static boolean tom_is_fun_sym_AncestorsByDistance(SetExpression arg
      ) {
    return  (arg instanceof AncestorsByDistance) ;
  }

  private static MemberExpression tom_get_slot_AncestorsByDistance_m(
      SetExpression arg) {
    return arg.getm();
  }

  private static int tom_get_slot_AncestorsByDistance_distance(SetExpression arg
      ) {
    // The distance is an int concatenated as decimal text, so 2 prints as "Ancestors(m, 2)". No
    // range check is applied here.
    return arg.getdistance();
  }

  private static boolean tom_is_fun_sym_Ascendants(SetExpression arg) {
    return  (arg instanceof Ascendants) ;
  }

  private static MemberExpression tom_get_slot_Ascendants_m(SetExpression arg) {
    // Ascendants has the member as its only slot and prints as "Ascendants(member)".
    return arg.getm();
  }

  private static boolean tom_is_fun_sym_BottomCount(SetExpression arg) {
    return  (arg instanceof BottomCount) ;
  }

  private static SetExpression tom_get_slot_BottomCount_set(SetExpression arg) {
    return arg.getset();
  }

  private static int tom_get_slot_BottomCount_index(SetExpression arg) {
    // The number of members BottomCount keeps, concatenated as decimal text. A count of 5 gives
    // "BottomCount(set, 5" followed by the optional expression.
    return arg.getindex();
  }

  private static ScalarExpression tom_get_slot_BottomCount_expr(
      SetExpression arg) {
    // The ranking expression. When it is VOID_SCALAR, print(SetExpression) picks the two-argument
    // BottomCount form and never prints this slot. Otherwise it becomes the third argument.
    return arg.getexpr();
  }

  private static boolean tom_is_fun_sym_BottomPercent(SetExpression arg) {
    return  (arg instanceof BottomPercent) ;
  }

  private static SetExpression tom_get_slot_BottomPercent_set(SetExpression arg
      ) {
    return arg.getset();
  }

  private static Literal tom_get_slot_BottomPercent_percentage(SetExpression arg
      ) {
    // The percentage is a Literal printed through the static print(Literal). A numeric literal
    // appears as its stored text, and a string literal appears in double quotes.
    return arg.getpercentage();
  }

  private static ScalarExpression tom_get_slot_BottomPercent_expr(
      SetExpression arg) {
    return arg.getexpr();
  }

  private static boolean tom_is_fun_sym_BottomSum(SetExpression arg) {
    return  (arg instanceof BottomSum) ;
  }

  private static SetExpression tom_get_slot_BottomSum_set(SetExpression arg) {
    return arg.getset();
  }

  private static Literal tom_get_slot_BottomSum_value(SetExpression arg) {
    // BottomSum's threshold is also a Literal printed through print(Literal). Its expression slot
    // is always printed, because BottomSum has no VOID_SCALAR shortcut like BottomCount's.
    return arg.getvalue();
  }

  private static ScalarExpression tom_get_slot_BottomSum_expr(SetExpression arg
      ) {
    return arg.getexpr();
  }

  private static boolean tom_is_fun_sym_Children(SetExpression arg) {
    return  (arg instanceof Children) ;
  }

  private static MemberExpression tom_get_slot_Children_member(SetExpression arg
      ) {
    // Printed as the member text followed by ".Children".
    return arg.getmember();
  }

  private static boolean tom_is_fun_sym_Crossjoin(SetExpression arg) {
    return  (arg instanceof Crossjoin) ;
  }

  private static SetExpression tom_get_slot_Crossjoin_s1(SetExpression arg) {
    // Crossjoin always prints both sets as two arguments, so nested crossjoins become nested
    // calls, for example "Crossjoin(a, Crossjoin(b, c))".
    return arg.gets1();
  }

  private static SetExpression tom_get_slot_Crossjoin_s2(SetExpression arg) {
    return arg.gets2();
  }

  private static boolean tom_is_fun_sym_DescendantsWithMember(SetExpression arg
      ) {
    // DescendantsWithMember prints the one-argument "Descendants(member)" form.
    // print(SetExpression) tests it before the full three-argument Descendants form.
    return  (arg instanceof DescendantsWithMember) ;
  }

  private static MemberExpression tom_get_slot_DescendantsWithMember_m(
      SetExpression arg) {
    return arg.getm();
  }

  private static boolean tom_is_fun_sym_Descendants(SetExpression arg) {
    return  (arg instanceof Descendants) ;
  }

  private static MemberExpression tom_get_slot_Descendants_m(SetExpression arg
      ) {
    return arg.getm();
  }

  private static Level tom_get_slot_Descendants_level(SetExpression arg) {
    return arg.getlevel();
  }

  private static DescFlag tom_get_slot_Descendants_descFlag(SetExpression arg) {
    // The flag is printed by print(DescFlag) as its keyword, for example SELF_AND_AFTER. That
    // method throws for a flag outside its eight known kinds.
    return arg.getdescFlag();
  }

  private static boolean tom_is_fun_sym_DescendantsWithSet(SetExpression arg) {
    return  (arg instanceof DescendantsWithSet) ;
  }

  private static SetExpression tom_get_slot_DescendantsWithSet_s(
      SetExpression arg) {
    // DescendantsWithSet starts from a set rather than a member. Otherwise it prints like
    // Descendants, with the level and the flag.
    return arg.gets();
  }

  private static Level tom_get_slot_DescendantsWithSet_level(SetExpression arg)
       {
    return arg.getlevel();
  }

  private static DescFlag tom_get_slot_DescendantsWithSet_descFlag(
      SetExpression arg) {
    return arg.getdescFlag();
  }

  private static boolean tom_is_fun_sym_DescendantsByDistance(SetExpression arg
      ) {
    return  (arg instanceof DescendantsByDistance) ;
  }

  private static MemberExpression tom_get_slot_DescendantsByDistance_m(
      SetExpression arg) {
    return arg.getm();
  }

  private static int tom_get_slot_DescendantsByDistance_distance(SetExpression 
      arg) {
    // In the distance variant the int takes the place of the level. A distance of 1 with LEAVES
    // gives "Descendants(m, 1, LEAVES)".
    return arg.getdistance();
  }

  private static DescFlag tom_get_slot_DescendantsByDistance_descFlag(
      SetExpression arg) {
    return arg.getdescFlag();
  }

  private static boolean tom_is_fun_sym_DescendantsByDistanceWithSet(
      SetExpression arg) {
    return  (arg instanceof DescendantsByDistanceWithSet) ;
  }

  private static SetExpression tom_get_slot_DescendantsByDistanceWithSet_s1(
      SetExpression arg) {
    // The set-based distance variant prints its set where the member would go, followed by the
    // distance and the flag.
    return arg.gets1();
  }

  private static int tom_get_slot_DescendantsByDistanceWithSet_distance(
      SetExpression arg) {
    return arg.getdistance();
  }

  private static DescFlag tom_get_slot_DescendantsByDistanceWithSet_descFlag(
      SetExpression arg) {
    return arg.getdescFlag();
  }

  private static boolean tom_is_fun_sym_Distinct(SetExpression arg) {
    return  (arg instanceof Distinct) ;
  }

  private static SetExpression tom_get_slot_Distinct_set(SetExpression arg) {
    // Wrapped in "Distinct(...)".
    return arg.getset();
  }

  private static boolean tom_is_fun_sym_DrillDownLevel(SetExpression arg) {
    return  (arg instanceof DrillDownLevel) ;
  }

  private static SetExpression tom_get_slot_DrillDownLevel_set(SetExpression arg
      ) {
    return arg.getset();
  }

  private static Level tom_get_slot_DrillDownLevel_level(SetExpression arg) {
    // The level may be VOID_LEVEL, in which case print(SetExpression) emits the one-argument
    // "DrillDownLevel(set)". Any other level becomes a second argument.
    return arg.getlevel();
  }

  // Symbol tests and slot accessors for the remaining set-expression constructors,
  // the scalar Eval* constructors, the descendants and order flags and the void cell properties.
  private static boolean tom_is_fun_sym_AllSet(SetExpression arg) {
    // AllSet has no slots and prints as "*".
    return  (arg instanceof AllSet) ;
  }

  private static boolean tom_is_fun_sym_CustomSet(SetExpression arg) {
    return  (arg instanceof CustomSet) ;
  }

  private static String tom_get_slot_CustomSet_text(SetExpression arg) {
    // The free text of a CustomSet is returned unchanged, with no brackets or escaping added.
    return arg.gettext();
  }

  private static boolean tom_is_fun_sym_DimensionMembers(SetExpression arg) {
    return  (arg instanceof DimensionMembers) ;
  }

  private static Dimension tom_get_slot_DimensionMembers_dimension(SetExpression arg) {
    // DimensionMembers prints as the dimension followed by ".Members", while AllDimensionMembers
    // adds ".AllMembers".
    return arg.getdimension();
  }

  private static boolean tom_is_fun_sym_DrillDownMember(SetExpression arg) {
    return  (arg instanceof DrillDownMember) ;
  }

  private static RecursiveFlag tom_get_slot_DrillDownMember_recursive_flag(SetExpression arg) {
    // RECURSIVE adds a third ", RECURSIVE" argument and VOID_RECURSIVE leaves it out. A flag of
    // any other kind matches neither DrillDownMember form in print(SetExpression) and reaches its
    // final exception.
    return arg.getrecursive_flag();
  }

  private static SetExpression tom_get_slot_DrillDownMember_s1(SetExpression arg) {
    return arg.gets1();
  }

  private static SetExpression tom_get_slot_DrillDownMember_s2(SetExpression arg) {
    return arg.gets2();
  }

  private static boolean tom_is_fun_sym_DrillUpLevel(SetExpression arg) {
    return  (arg instanceof DrillUpLevel) ;
  }

  private static Level tom_get_slot_DrillUpLevel_level(SetExpression arg) {
    // DrillUpLevel prints its level as a second argument every time, with no VOID_LEVEL shortcut
    // like DrillDownLevel's.
    return arg.getlevel();
  }

  private static SetExpression tom_get_slot_DrillUpLevel_set(SetExpression arg) {
    return arg.getset();
  }

  private static boolean tom_is_fun_sym_DrillUpMember(SetExpression arg) {
    return  (arg instanceof DrillUpMember) ;
  }

  private static SetExpression tom_get_slot_DrillUpMember_s1(SetExpression arg) {
    // DrillUpMember has no recursive flag, so it prints its two sets and nothing more.
    return arg.gets1();
  }

  private static SetExpression tom_get_slot_DrillUpMember_s2(SetExpression arg) {
    return arg.gets2();
  }

  private static boolean tom_is_fun_sym_EmptySet(SetExpression arg) {
    // EmptySet has no slots and prints as "{}", the same text as an empty enumerated set.
    return  (arg instanceof EmptySet) ;
  }

  private static boolean tom_is_fun_sym_Except(SetExpression arg) {
    return  (arg instanceof Except) ;
  }

  private static SetExpression tom_get_slot_Except_s1(SetExpression arg) {
    // Except prints s1 before s2, keeping slot order, since MDX removes the second set from the
    // first.
    return arg.gets1();
  }

  private static SetExpression tom_get_slot_Except_s2(SetExpression arg) {
    return arg.gets2();
  }

  private static boolean tom_is_fun_sym_Extract(SetExpression arg) {
    return  (arg instanceof Extract) ;
  }

  private static DimensionList tom_get_slot_Extract_dim_list(SetExpression arg) {
    // Extract is printed only when this list is a nonempty DimensionList. An empty list fails the
    // test in print(SetExpression) and falls through to that method's final exception.
    return arg.getdim_list();
  }

  private static SetExpression tom_get_slot_Extract_s(SetExpression arg) {
    return arg.gets();
  }

  private static boolean tom_is_fun_sym_Filter(SetExpression arg) {
    return  (arg instanceof Filter) ;
  }

  private static LogicalExpression tom_get_slot_Filter_predicate(SetExpression arg) {
    // The predicate is printed by print(LogicalExpression) as the second argument of Filter.
    return arg.getpredicate();
  }

  private static SetExpression tom_get_slot_Filter_set(SetExpression arg) {
    return arg.getset();
  }

  private static boolean tom_is_fun_sym_Generate(SetExpression arg) {
    return  (arg instanceof Generate) ;
  }

  private static AllFlag tom_get_slot_Generate_all_flag(SetExpression arg) {
    // ALL adds a trailing ", ALL" and VOID_ALL leaves it out. In both forms each set is wrapped in
    // its own braces, as in "Generate({s1}, {s2})".
    return arg.getall_flag();
  }

  private static SetExpression tom_get_slot_Generate_s1(SetExpression arg) {
    return arg.gets1();
  }

  private static SetExpression tom_get_slot_Generate_s2(SetExpression arg) {
    return arg.gets2();
  }

  private static boolean tom_is_fun_sym_Head(SetExpression arg) {
    return  (arg instanceof Head) ;
  }

  private static int tom_get_slot_Head_count(SetExpression arg) {
    // Head's count is printed as is. Unlike Tail, Head has no short form for a count of 1.
    return arg.getcount();
  }

  private static SetExpression tom_get_slot_Head_set(SetExpression arg) {
    return arg.getset();
  }

  private static boolean tom_is_fun_sym_Hierarchize(SetExpression arg) {
    return  (arg instanceof Hierarchize) ;
  }

  private static HierarchicalOrder tom_get_slot_Hierarchize_hierarchicalOrder(SetExpression arg) {
    // PARENT_FOLLOWS_CHILDREN makes print(HierarchicalOrder) return ", POST", which is placed
    // right after the set inside Hierarchize. Any other order adds nothing.
    return arg.gethierarchicalOrder();
  }

  private static SetExpression tom_get_slot_Hierarchize_set(SetExpression arg) {
    return arg.getset();
  }

  private static boolean tom_is_fun_sym_HierarchyMembers(SetExpression arg) {
    return  (arg instanceof HierarchyMembers) ;
  }

  private static Hierarchy tom_get_slot_HierarchyMembers_hierarchy(SetExpression arg) {
    // Printed as the hierarchy followed by ".Members".
    return arg.gethierarchy();
  }

  private static boolean tom_is_fun_sym_Intersect(SetExpression arg) {
    return  (arg instanceof Intersect) ;
  }

  private static SetExpression tom_get_slot_Intersect_s1(SetExpression arg) {
    // Intersect prints its two sets as arguments in slot order.
    return arg.gets1();
  }

  private static SetExpression tom_get_slot_Intersect_s2(SetExpression arg) {
    return arg.gets2();
  }

  private static boolean tom_is_fun_sym_Interval(SetExpression arg) {
    return  (arg instanceof Interval) ;
  }

  private static MemberExpression tom_get_slot_Interval_m1(SetExpression arg) {
    // Interval prints as a brace-wrapped range. A member [2001] and a member [2003] give
    // "{[2001]:[2003]}".
    return arg.getm1();
  }

  private static MemberExpression tom_get_slot_Interval_m2(SetExpression arg) {
    return arg.getm2();
  }

  private static boolean tom_is_fun_sym_LastPeriods(SetExpression arg) {
    return  (arg instanceof LastPeriods) ;
  }

  private static int tom_get_slot_LastPeriods_index(SetExpression arg) {
    // LastPeriods prints the int count first and the member second, for example "LastPeriods(3,
    // m)".
    return arg.getindex();
  }

  private static MemberExpression tom_get_slot_LastPeriods_member(SetExpression arg) {
    return arg.getmember();
  }

  private static boolean tom_is_fun_sym_Leaves(SetExpression arg) {
    return  (arg instanceof Leaves) ;
  }

  private static Dimension tom_get_slot_Leaves_dimension(SetExpression arg) {
    // Leaves takes a dimension, printed inside "Leaves(...)".
    return arg.getdimension();
  }

  private static boolean tom_is_fun_sym_Members(SetExpression arg) {
    return  (arg instanceof Members) ;
  }

  private static Level tom_get_slot_Members_level(SetExpression arg) {
    // Members on a level prints as the level followed by ".Members".
    return arg.getlevel();
  }

  private static boolean tom_is_fun_sym_NonEmpty(SetExpression arg) {
    return  (arg instanceof NonEmpty) ;
  }

  private static SetExpression tom_get_slot_NonEmpty_set(SetExpression arg) {
    // All three NonEmpty variants print the same function name. NonEmpty has one set,
    // NonEmptyWithSet has two sets, and NonEmptyWithScalar has a set and a scalar expression.
    return arg.getset();
  }

  private static boolean tom_is_fun_sym_NonEmptyWithScalar(SetExpression arg) {
    return  (arg instanceof NonEmptyWithScalar) ;
  }

  private static ScalarExpression tom_get_slot_NonEmptyWithScalar_expr(SetExpression arg) {
    return arg.getexpr();
  }

  private static SetExpression tom_get_slot_NonEmptyWithScalar_set(SetExpression arg) {
    return arg.getset();
  }

  private static boolean tom_is_fun_sym_NonEmptyWithSet(SetExpression arg) {
    return  (arg instanceof NonEmptyWithSet) ;
  }

  private static SetExpression tom_get_slot_NonEmptyWithSet_s1(SetExpression arg) {
    return arg.gets1();
  }

  private static SetExpression tom_get_slot_NonEmptyWithSet_s2(SetExpression arg) {
    return arg.gets2();
  }

  private static boolean tom_is_fun_sym_Order(SetExpression arg) {
    return  (arg instanceof Order) ;
  }

  private static ScalarExpression tom_get_slot_Order_expr(SetExpression arg) {
    // Order's sort expression, printed as the second argument.
    return arg.getexpr();
  }

  private static OrderFlag tom_get_slot_Order_orderFlag(SetExpression arg) {
    // VOID_ORDER selects the two-argument Order form. ASC, DESC, BASC or BDESC become a third
    // argument through print(OrderFlag).
    return arg.getorderFlag();
  }

  private static SetExpression tom_get_slot_Order_set(SetExpression arg) {
    return arg.getset();
  }

  private static boolean tom_is_fun_sym_PeriodsToDate(SetExpression arg) {
    return  (arg instanceof PeriodsToDate) ;
  }

  private static Level tom_get_slot_PeriodsToDate_level(SetExpression arg) {
    // PeriodsToDate has three forms, chosen by which slots are void. Both void gives
    // "PeriodsToDate()". Only the member void gives the level alone. A member that is not void
    // gives both level and member.
    return arg.getlevel();
  }

  private static MemberExpression tom_get_slot_PeriodsToDate_member(SetExpression arg) {
    return arg.getmember();
  }

  private static boolean tom_is_fun_sym_SetIIF(SetExpression arg) {
    return  (arg instanceof SetIIF) ;
  }

  private static LogicalExpression tom_get_slot_SetIIF_condition(SetExpression arg) {
    // SetIIF prints as "IIF(condition, e1, e2)" in capitals, whereas the scalar ScalarIIF form
    // prints "IIf".
    return arg.getcondition();
  }

  private static SetExpression tom_get_slot_SetIIF_e1(SetExpression arg) {
    return arg.gete1();
  }

  private static SetExpression tom_get_slot_SetIIF_e2(SetExpression arg) {
    return arg.gete2();
  }

  private static boolean tom_is_fun_sym_Siblings(SetExpression arg) {
    return  (arg instanceof Siblings) ;
  }

  private static MemberExpression tom_get_slot_Siblings_member(SetExpression arg) {
    // Printed as the member followed by ".Siblings".
    return arg.getmember();
  }

  private static boolean tom_is_fun_sym_StripCalculatedMembers(SetExpression arg) {
    return  (arg instanceof StripCalculatedMembers) ;
  }

  private static SetExpression tom_get_slot_StripCalculatedMembers_set(SetExpression arg) {
    // StripCalculatedMembers wraps one set.
    return arg.getset();
  }

  private static boolean tom_is_fun_sym_Subset(SetExpression arg) {
    return  (arg instanceof Subset) ;
  }

  private static ScalarExpression tom_get_slot_Subset_expr1(SetExpression arg) {
    return arg.getexpr1();
  }

  private static ScalarExpression tom_get_slot_Subset_expr2(SetExpression arg) {
    // When expr2 is VOID_SCALAR, Subset is printed with the set and expr1 only. Otherwise expr2 is
    // the third argument.
    return arg.getexpr2();
  }

  private static SetExpression tom_get_slot_Subset_set(SetExpression arg) {
    return arg.getset();
  }

  private static boolean tom_is_fun_sym_Tail(SetExpression arg) {
    return  (arg instanceof Tail) ;
  }

  private static int tom_get_slot_Tail_count(SetExpression arg) {
    // A count of exactly 1 prints the one-argument "Tail(set)". Any other count, 0 and negatives
    // included, prints "Tail(set, n)".
    return arg.getcount();
  }

  private static SetExpression tom_get_slot_Tail_set(SetExpression arg) {
    return arg.getset();
  }

  private static boolean tom_is_fun_sym_TopCount(SetExpression arg) {
    return  (arg instanceof TopCount) ;
  }

  private static ScalarExpression tom_get_slot_TopCount_expr(SetExpression arg) {
    // As with BottomCount, a VOID_SCALAR expression gives "TopCount(set, n)" and any other
    // expression adds a third argument.
    return arg.getexpr();
  }

  private static int tom_get_slot_TopCount_index(SetExpression arg) {
    return arg.getindex();
  }

  private static SetExpression tom_get_slot_TopCount_set(SetExpression arg) {
    return arg.getset();
  }

  private static boolean tom_is_fun_sym_TopPercent(SetExpression arg) {
    return  (arg instanceof TopPercent) ;
  }

  private static ScalarExpression tom_get_slot_TopPercent_expr(SetExpression arg) {
    return arg.getexpr();
  }

  private static Literal tom_get_slot_TopPercent_percentage(SetExpression arg) {
    // TopPercent and TopSum print their Literal through print(Literal) and always print their
    // expression, with no void shortcut.
    return arg.getpercentage();
  }

  private static SetExpression tom_get_slot_TopPercent_set(SetExpression arg) {
    return arg.getset();
  }

  private static boolean tom_is_fun_sym_TopSum(SetExpression arg) {
    return  (arg instanceof TopSum) ;
  }

  private static ScalarExpression tom_get_slot_TopSum_expr(SetExpression arg) {
    return arg.getexpr();
  }

  private static SetExpression tom_get_slot_TopSum_set(SetExpression arg) {
    return arg.getset();
  }

  private static Literal tom_get_slot_TopSum_value(SetExpression arg) {
    return arg.getvalue();
  }

  private static boolean tom_is_fun_sym_Union(SetExpression arg) {
    // Union prints its two sets in slot order.
    return  (arg instanceof Union) ;
  }

  private static SetExpression tom_get_slot_Union_s1(SetExpression arg) {
    return arg.gets1();
  }

  private static SetExpression tom_get_slot_Union_s2(SetExpression arg) {
    return arg.gets2();
  }

  private static boolean tom_is_fun_sym_VisualTotals(SetExpression arg) {
    return  (arg instanceof VisualTotals) ;
  }

  private static SetExpression tom_get_slot_VisualTotals_set(SetExpression arg) {
    // VisualTotals wraps one set.
    return arg.getset();
  }

  private static boolean tom_is_fun_sym_EvalMember(ScalarExpression arg) {
    // Scalar-expression constructor tests start here. EvalMember lets a member stand where a
    // scalar is expected and prints as the member text alone.
    return  (arg instanceof EvalMember) ;
  }

  private static MemberExpression tom_get_slot_EvalMember_member(ScalarExpression arg) {
    return arg.getmember();
  }

  private static boolean tom_is_fun_sym_EvalProperty(ScalarExpression arg) {
    return  (arg instanceof EvalProperty) ;
  }

  private static Hierarchy tom_get_slot_EvalProperty_hierarchy(ScalarExpression arg) {
    // EvalProperty pairs a hierarchy with a DimensionProperty. How it prints depends on the kind
    // of property.
    return arg.gethierarchy();
  }

  private static boolean tom_is_fun_sym_EvalTuple(ScalarExpression arg) {
    return  (arg instanceof EvalTuple) ;
  }

  private static TupleExpression tom_get_slot_EvalTuple_tuple(ScalarExpression arg) {
    // EvalTuple prints a one-member tuple as that member and a longer tuple inside parentheses.
    return arg.gettuple();
  }

  private static boolean tom_is_fun_sym_AFTER(DescFlag arg) {
    // Each of the eight descendants flags is its own class, tested by instanceof. print(DescFlag)
    // tries them in a fixed order and maps each to a keyword spelled like its class name.
    return  (arg instanceof AFTER) ;
  }

  private static boolean tom_is_fun_sym_BEFORE(DescFlag arg) {
    return  (arg instanceof BEFORE) ;
  }

  private static boolean tom_is_fun_sym_BEFORE_AND_AFTER(DescFlag arg) {
    return  (arg instanceof BEFORE_AND_AFTER) ;
  }

  private static boolean tom_is_fun_sym_LEAVES(DescFlag arg) {
    return  (arg instanceof LEAVES) ;
  }

  private static boolean tom_is_fun_sym_SELF(DescFlag arg) {
    return  (arg instanceof SELF) ;
  }

  private static boolean tom_is_fun_sym_SELF_AND_AFTER(DescFlag arg) {
    return  (arg instanceof SELF_AND_AFTER) ;
  }

  private static boolean tom_is_fun_sym_SELF_AND_BEFORE(DescFlag arg) {
    return  (arg instanceof SELF_AND_BEFORE) ;
  }

  private static boolean tom_is_fun_sym_SELF_BEFORE_AFTER(DescFlag arg) {
    return  (arg instanceof SELF_BEFORE_AFTER) ;
  }

  private static boolean tom_is_fun_sym_ASC(OrderFlag arg) {
    // ASC, DESC, BASC and BDESC are handled by print(OrderFlag). VOID_ORDER is tested only inside
    // print(SetExpression), where it selects the two-argument Order form.
    return  (arg instanceof ASC) ;
  }

  private static boolean tom_is_fun_sym_DESC(OrderFlag arg) {
    return  (arg instanceof DESC) ;
  }

  private static boolean tom_is_fun_sym_BASC(OrderFlag arg) {
    return  (arg instanceof BASC) ;
  }

  private static boolean tom_is_fun_sym_BDESC(OrderFlag arg) {
    return  (arg instanceof BDESC) ;
  }

  private static boolean tom_is_fun_sym_VOID_ORDER(OrderFlag arg) {
    return  (arg instanceof VOID_ORDER) ;
  }

  private static boolean tom_is_fun_sym_VOID_CELL_PROPERTIES(CellPropertyList arg) {
    // VOID_CELL_PROPERTIES lets print(CellPropertyList) produce an empty string before the regular
    // list tests run.
    return  (arg instanceof VOID_CELL_PROPERTIES) ;
  }

  /*
   * Prints MDX expression trees; includes small static helpers that test the
   * type of MDX expression nodes and read their parts.
   */
  private static DimensionProperty tom_get_slot_EvalProperty_property( ScalarExpression rule ){
    // Returns the property half of EvalProperty. The hierarchy half comes from
    // tom_get_slot_EvalProperty_hierarchy, and the two are combined only for CAPTION and
    // DESCRIPTION.
    return rule.getproperty();
  }


  /**
   * The following getter and ispredicate functions determine the polymorphic type
   * and unwrap the variant value.  The ispredicate functions return booleans
   * depending on whether the rule's type is <the concrete term>.  The getter functions
   * return the associated concrete value of the rule.
   */
  private static boolean tom_is_fun_sym_MemberUniqueName( ScalarExpression rule ){
    // MemberUniqueName, MemberName and MemberCaption each carry one member expression. They print
    // as that member followed by ".UNIQUENAME", ".NAME" or ".Member_Caption".
    return rule instanceof MemberUniqueName;
  }
  
  private static MemberExpression tom_get_slot_MemberUniqueName_memberExpression( ScalarExpression rule ){
    return rule.getmemberExpression();
  }
  
  private static boolean tom_is_fun_sym_MemberName( ScalarExpression rule ){
    return rule instanceof MemberName;
  }
  
  private static MemberExpression tom_get_slot_MemberName_memberExpression( ScalarExpression rule ){
    return rule.getmemberExpression();
  }
  
  private static boolean tom_is_fun_sym_MemberCaption( ScalarExpression rule ){
    return rule instanceof MemberCaption;
  }
  
  private static MemberExpression tom_get_slot_MemberCaption_memberExpression( ScalarExpression rule ){
    return rule.getmemberExpression();
  }
  
  private static boolean tom_is_fun_sym_MemberProperty( ScalarExpression rule ){
    return rule instanceof MemberProperty;
  }
  
  private static MemberExpression tom_get_slot_MemberProperty_memberExpression( ScalarExpression rule ){
    // MemberProperty adds a DimensionProperty and a TypedFlag to the member. VOID_TYPED leaves out
    // the extra TYPED argument.
    return rule.getmemberExpression();
  }
  
  private static DimensionProperty tom_get_slot_MemberProperty_property( ScalarExpression rule ){
    return rule.getproperty();
  }
  
  private static TypedFlag tom_get_slot_MemberProperty_typed( ScalarExpression rule ){
    return rule.gettyped();
  }
  
  private static boolean tom_is_fun_sym_MDXLiteral( ScalarExpression rule ){
    return rule instanceof MDXLiteral;
  }
  
  private static Literal tom_get_slot_MDXLiteral_literal( ScalarExpression rule ){
    // MDXLiteral wraps a Literal. print(ScalarExpression) emits the literal's stored value with no
    // quotes added, unlike print(Literal), which puts double quotes around string literals.
    return rule.getliteral();
  }
  
  private static boolean tom_is_fun_sym_PLUS( ScalarExpression rule ){
    return rule instanceof PLUS;
  }
  
  private static ScalarExpression tom_get_slot_PLUS_e1( ScalarExpression rule ){
    // PLUS, MINUS, DIVIDE and MULT each hold two operands. print(ScalarExpression) joins them with
    // the operator inside one pair of parentheses.
    return rule.gete1();
  }
  
  private static ScalarExpression tom_get_slot_PLUS_e2( ScalarExpression rule ){
    return rule.gete2();
  }
  
  private static boolean tom_is_fun_sym_MINUS( ScalarExpression rule ){
    return rule instanceof MINUS;
  }
  
  private static ScalarExpression tom_get_slot_MINUS_e1( ScalarExpression rule ){
    return rule.gete1();
  }
  
  private static ScalarExpression tom_get_slot_MINUS_e2( ScalarExpression rule ){
    return rule.gete2();
  }
  
  private static boolean tom_is_fun_sym_DIVIDE( ScalarExpression rule ){
    return rule instanceof DIVIDE;
  }
  
  private static ScalarExpression tom_get_slot_DIVIDE_e1( ScalarExpression rule ){
    return rule.gete1();
  }
  
  private static ScalarExpression tom_get_slot_DIVIDE_e2( ScalarExpression rule ){
    return rule.gete2();
  }
  
  private static boolean tom_is_fun_sym_MULT( ScalarExpression rule ){
    return rule instanceof MULT;
  }
  
  private static ScalarExpression tom_get_slot_MULT_e1( ScalarExpression rule ){
    return rule.gete1();
  }
  
  private static ScalarExpression tom_get_slot_MULT_e2( ScalarExpression rule ){
    return rule.gete2();
  }
  
  private static boolean tom_is_fun_sym_Aggregate( ScalarExpression rule ){
    return rule instanceof Aggregate;
  }
  
  private static SetExpression tom_get_slot_Aggregate_s( ScalarExpression rule ){
    // The set and the optional expression of Aggregate. A VOID_SCALAR expression selects the
    // one-argument form. Avg, Max, Min, Median, StdDev, StdDevP, Sum, Var and VarP follow the same
    // two-form pattern.
    return rule.gets();
  }
  
  private static ScalarExpression tom_get_slot_Aggregate_e( ScalarExpression rule ){
    return rule.gete();
  }
  
  private static boolean tom_is_fun_sym_CustomGroup( ScalarExpression rule ){
    return rule instanceof CustomGroup;
  }
  
  private static ScalarExpression tom_get_slot_CustomGroup_e1( ScalarExpression rule ){
    // CustomGroup holds two scalars and always prints them as two arguments.
    return rule.gete1();
  }
  
  private static ScalarExpression tom_get_slot_CustomGroup_e2( ScalarExpression rule ){
    return rule.gete2();
  }
  
  private static boolean tom_is_fun_sym_Avg( ScalarExpression rule ){
    return rule instanceof Avg;
  }
  
  private static SetExpression tom_get_slot_Avg_s( ScalarExpression rule ){
    return rule.gets();
  }
  
  private static ScalarExpression tom_get_slot_Avg_e( ScalarExpression rule ){
    return rule.gete();
  }
  
  private static boolean tom_is_fun_sym_CoalesceEmpty( ScalarExpression rule ){
    return rule instanceof CoalesceEmpty;
  }
  
  private static ScalarExpressionList tom_get_slot_CoalesceEmpty_exprs( ScalarExpression rule ){
    // CoalesceEmpty holds a list of expressions. print(ScalarExpressionList) prints the list as
    // one comma-separated run of arguments.
    return rule.getexprs();
  }
  
  private static boolean tom_is_fun_sym_Count( ScalarExpression rule ){
    return rule instanceof Count;
  }
  
  private static SetExpression tom_get_slot_Count_s( ScalarExpression rule ){
    return rule.gets();
  }
  
  private static CountFlag tom_get_slot_Count_cf( ScalarExpression rule ){
    // The count flag, printed by print(CountFlag) as INCLUDEEMPTY or EXCLUDEEMPTY. Count always
    // prints it as the second argument.
    return rule.getcf();
  }
  
  private static boolean tom_is_fun_sym_Covariance( ScalarExpression rule ){
    return rule instanceof Covariance;
  }
  
  private static SetExpression tom_get_slot_Covariance_s( ScalarExpression rule ){
    return rule.gets();
  }
  
  private static ScalarExpressionList tom_get_slot_Covariance_exprs( ScalarExpression rule ){
    // Covariance is printed only when this list is nonempty. An empty list falls through to the
    // final exception of print(ScalarExpression).
    return rule.getexprs();
  }
  
  private static boolean tom_is_fun_sym_InStr( ScalarExpression rule ){
    return rule instanceof InStr;
  }
  
  private static ScalarExpression tom_get_slot_InStr_s1( ScalarExpression rule ){
    // Despite their s names, InStr's two slots are scalar expressions, not sets.
    return rule.gets1();
  }
  
  private static ScalarExpression tom_get_slot_InStr_s2( ScalarExpression rule ){
    return rule.gets2();
  }
  
  private static boolean tom_is_fun_sym_Max( ScalarExpression rule ){
    return rule instanceof Max;
  }
  
  private static SetExpression tom_get_slot_Max_s( ScalarExpression rule ){
    return rule.gets();
  }
  
  private static ScalarExpression tom_get_slot_Max_e( ScalarExpression rule ){
    return rule.gete();
  }
  
  private static boolean tom_is_fun_sym_Median( ScalarExpression rule ){
    return rule instanceof Median;
  }
  
  private static SetExpression tom_get_slot_Median_s( ScalarExpression rule ){
    return rule.gets();
  }
  
  private static ScalarExpression tom_get_slot_Median_e( ScalarExpression rule ){
    return rule.gete();
  }
  
  private static boolean tom_is_fun_sym_Min( ScalarExpression rule ){
    return rule instanceof Min;
  }
  
  private static SetExpression tom_get_slot_Min_s( ScalarExpression rule ){
    return rule.gets();
  }
  
  private static ScalarExpression tom_get_slot_Min_e( ScalarExpression rule ){
    return rule.gete();
  }
  
  private static boolean tom_is_fun_sym_Power( ScalarExpression rule ){
    return rule instanceof Power;
  }
  
  private static ScalarExpression tom_get_slot_Power_s1( ScalarExpression rule ){
    // Power's operands are printed around "^" with no parentheses added.
    return rule.gets1();
  }
  
  private static ScalarExpression tom_get_slot_Power_s2( ScalarExpression rule ){
    return rule.gets2();
  }
  
  private static boolean tom_is_fun_sym_Rank( ScalarExpression rule ){
    return rule instanceof Rank;
  }
  
  private static TupleExpression tom_get_slot_Rank_tuple( ScalarExpression rule ){
    // Rank takes a tuple and a set. They print with a bare comma and no space between them.
    return rule.gettuple();
  }
  
  private static SetExpression tom_get_slot_Rank_s( ScalarExpression rule ){
    return rule.gets();
  }
  
  private static boolean tom_is_fun_sym_Round( ScalarExpression rule ){
    return rule instanceof Round;
  }
  
  private static ScalarExpression tom_get_slot_Round_e( ScalarExpression rule ){
    return rule.gete();
  }
  
  private static boolean tom_is_fun_sym_ScalarIIF( ScalarExpression rule ){
    return rule instanceof ScalarIIF;
  }
  
  private static LogicalExpression tom_get_slot_ScalarIIF_condition( ScalarExpression rule ){
    // ScalarIIF holds a logical condition and two scalar branches.
    return rule.getcondition();
  }
  
  private static ScalarExpression tom_get_slot_ScalarIIF_e1( ScalarExpression rule ){
    return rule.gete1();
  }
  
  private static ScalarExpression tom_get_slot_ScalarIIF_e2( ScalarExpression rule ){
    return rule.gete2();
  }
  
  private static boolean tom_is_fun_sym_Sqr( ScalarExpression rule ){
    return rule instanceof Sqr;
  }
  
  private static ScalarExpression tom_get_slot_Sqr_e( ScalarExpression rule ){
    return rule.gete();
  }
  
  private static boolean tom_is_fun_sym_StdDev( ScalarExpression rule ){
    return rule instanceof StdDev;
  }
  
  private static SetExpression tom_get_slot_StdDev_set( ScalarExpression rule ){
    // StdDev and StdDevP read their set with getset, while the other set aggregates read it with
    // gets.
    return rule.getset();
  }
  
  private static ScalarExpression tom_get_slot_StdDev_e( ScalarExpression rule ){
    return rule.gete();
  }
  
  private static boolean tom_is_fun_sym_StdDevP( ScalarExpression rule ){
    return rule instanceof StdDevP;
  }
  
  private static SetExpression tom_get_slot_StdDevP_set( ScalarExpression rule ){
    return rule.getset();
  }
  
  private static ScalarExpression tom_get_slot_StdDevP_e( ScalarExpression rule ){
    return rule.gete();
  }
  
  private static boolean tom_is_fun_sym_Sum( ScalarExpression rule ){
    return rule instanceof Sum;
  }
  
  private static SetExpression tom_get_slot_Sum_s( ScalarExpression rule ){
    return rule.gets();
  }
  
  private static ScalarExpression tom_get_slot_Sum_e( ScalarExpression rule ){
    return rule.gete();
  }
  
  private static boolean tom_is_fun_sym_Var( ScalarExpression rule ){
    return rule instanceof Var;
  }
  
  private static SetExpression tom_get_slot_Var_s( ScalarExpression rule ){
    return rule.gets();
  }
  
  private static ScalarExpression tom_get_slot_Var_e( ScalarExpression rule ){
    return rule.gete();
  }
  
  private static boolean tom_is_fun_sym_VarP( ScalarExpression rule ){
    return rule instanceof VarP;
  }
  
  private static SetExpression tom_get_slot_VarP_s( ScalarExpression rule ){
    return rule.gets();
  }
  
  private static ScalarExpression tom_get_slot_VarP_e( ScalarExpression rule ){
    return rule.gete();
  }
  
  private static boolean tom_is_fun_sym_Exp( ScalarExpression rule ){
    return rule instanceof Exp;
  }
  
  private static ScalarExpression tom_get_slot_Exp_e( ScalarExpression rule ){
    return rule.gete();
  }
  
  private static boolean tom_is_fun_sym_Sqrt( ScalarExpression rule ){
    return rule instanceof Sqrt;
  }
  
  private static ScalarExpression tom_get_slot_Sqrt_e( ScalarExpression rule ){
    return rule.gete();
  }
  
  private static boolean tom_is_fun_sym_Abs( ScalarExpression rule ){
    return rule instanceof Abs;
  }
  
  private static ScalarExpression tom_get_slot_Abs_e( ScalarExpression rule ){
    return rule.gete();
  }
  
  private static boolean tom_is_fun_sym_Int( ScalarExpression rule ){
    return rule instanceof Int;
  }
  
  private static ScalarExpression tom_get_slot_Int_e( ScalarExpression rule ){
    return rule.gete();
  }
  // NULL, VOID_SCALAR etc. have no attributes, so they only have a type test
  private static boolean tom_is_fun_sym_NULL( ScalarExpression rule ){
    return rule instanceof NULL;
  }
  
  private static boolean tom_is_fun_sym_VOID_SCALAR( ScalarExpression rule ){
    // VOID_SCALAR marks an absent optional expression. It is tested only inside other forms and
    // has no text of its own in print(ScalarExpression).
    return rule instanceof VOID_SCALAR;
  }
  
  private static boolean tom_is_fun_sym_Error( ScalarExpression rule ){
    // The class is named in full because the simple name Error would otherwise resolve to
    // java.lang.Error, which every Java source imports implicitly.
    return rule instanceof com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Error;
  }
  
  private static boolean tom_is_fun_sym_NON_VISUAL( TotalsType rule ){
    // NON_VISUAL makes print(TotalsType) return "NON VISUAL ", which print(Cube) places before a
    // subselect's parenthesis.
    return rule instanceof NON_VISUAL;
  }
  
  private static boolean tom_is_fun_sym_Literal( Literal rule ){
    // The concrete literal class is named in full because the simple name Literal is already
    // imported as the sort type.
    return rule instanceof com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal;
  }
  
  private static ScalarType tom_get_slot_Literal_type( Literal rule ){
    // The literal's ScalarType, STRING_TYPE or NUMERIC_TYPE, decides whether print(Literal) adds
    // double quotes.
    return rule.gettype();
  }
  
  private static String tom_get_slot_Literal_value( Literal rule ){
    // The value is the literal text as stored. It is used without trimming or escaping.
    return rule.getvalue();
  }
  
  private static boolean tom_is_fun_sym_STRING_TYPE( ScalarType rule ){
    return rule instanceof STRING_TYPE;
  }
  
  private static boolean tom_is_fun_sym_NUMERIC_TYPE( ScalarType rule ){
    return rule instanceof NUMERIC_TYPE;
  }
  
  private static boolean tom_is_fun_sym_CellProperty( CellProperty rule ){
    // The concrete CellProperty class is named in full for the same reason as Literal. Its name
    // slot is printed verbatim.
    return rule instanceof com.torvevia.multidimensional.data.tom.mdx.types.cellproperty.CellProperty;
  }
  
  private static String tom_get_slot_CellProperty_name( CellProperty rule ){
    return rule.getname();
  }
  
  private static boolean tom_is_fun_sym_Level( Level rule ){
    // The concrete named Level, which print(Level) renders as its name alone.
    return rule instanceof com.torvevia.multidimensional.data.tom.mdx.types.level.Level;
  }
  
  private static String tom_get_slot_Level_name( Level rule ){
    return rule.getname();
  }
  
  private static int tom_get_slot_Level_depth( Level rule ){
    return rule.getdepth();
  }
  
  private static boolean tom_is_fun_sym_MemberLevel( Level rule ){
    // MemberLevel prints as the member followed by ".Level".
    return rule instanceof MemberLevel;
  }
  
  private static MemberExpression tom_get_slot_MemberLevel_m( Level rule ){
    return rule.getm();
  }
  
  private static boolean tom_is_fun_sym_HierarchyLevel( Level rule ){
    // HierarchyLevel prints as the hierarchy followed by ".Levels(num)", so num 2 gives
    // "h.Levels(2)".
    return rule instanceof HierarchyLevel;
  }
  
  private static Hierarchy tom_get_slot_HierarchyLevel_hier( Level rule ){
    return rule.gethier();
  }
  
  private static int tom_get_slot_HierarchyLevel_num( Level rule ){
    return rule.getnum();
  }
  
  private static boolean tom_is_fun_sym_VOID_LEVEL( Level rule ){
    // VOID_LEVEL marks an absent optional level. It is tested inside DrillDownLevel,
    // PeriodsToDate, ClosingPeriod, OpeningPeriod and ParallelPeriod to choose their shorter
    // forms.
    return rule instanceof VOID_LEVEL;
  }
  
  private static boolean tom_is_fun_sym_INCLUDEEMPTY( CountFlag rule ){
    // The two count flags. print(CountFlag) maps each to the keyword of the same spelling and
    // throws for anything else.
    return rule instanceof INCLUDEEMPTY;
  }
  
  private static boolean tom_is_fun_sym_EXCLUDEEMPTY( CountFlag rule ){
    return rule instanceof EXCLUDEEMPTY;
  }
  
  private static boolean tom_is_fun_sym_EQ( LogicalExpression rule ){
    // EQ and NEQ hold two scalars. print(LogicalExpression) prints them as "(a = b)" and "(a <>
    // b)".
    return rule instanceof EQ;
  }
  
  private static ScalarExpression tom_get_slot_EQ_e1( LogicalExpression rule ){
    return rule.gete1();
  }
  
  private static ScalarExpression tom_get_slot_EQ_e2( LogicalExpression rule ){
    return rule.gete2();
  }
  
  private static boolean tom_is_fun_sym_NEQ( LogicalExpression rule ){
    return rule instanceof NEQ;
  }
  
  private static ScalarExpression tom_get_slot_NEQ_e1( LogicalExpression rule ){
    return rule.gete1();
  }
  
  private static ScalarExpression tom_get_slot_NEQ_e2( LogicalExpression rule ){
    return rule.gete2();
  }

	// Pattern-matching helpers: symbol tests and slot accessors for the MDX term types.

	private static boolean tom_is_fun_sym_LE(LogicalExpression expr) { return expr instanceof LE; }
	/**
	 * LE, LT, GE and GT have the same two-operand shape and print with "<=", "<", ">=" and ">"
	 * inside parentheses.
	 */
	private static ScalarExpression tom_get_slot_LE_e1(LogicalExpression expr) { return expr.gete1(); }
	private static ScalarExpression tom_get_slot_LE_e2(LogicalExpression expr) { return expr.gete2(); }
	
	private static boolean tom_is_fun_sym_LT(LogicalExpression expr) { return expr instanceof LT; }
	private static ScalarExpression tom_get_slot_LT_e1(LogicalExpression expr) { return expr.gete1(); }
	private static ScalarExpression tom_get_slot_LT_e2(LogicalExpression expr) { return expr.gete2(); }
	
	private static boolean tom_is_fun_sym_GE(LogicalExpression expr) { return expr instanceof GE; }
	private static ScalarExpression tom_get_slot_GE_e1(LogicalExpression expr) { return expr.gete1(); }
	private static ScalarExpression tom_get_slot_GE_e2(LogicalExpression expr) { return expr.gete2(); }

	private static boolean tom_is_fun_sym_GT(LogicalExpression expr) { return expr instanceof GT; }
	private static ScalarExpression tom_get_slot_GT_e1(LogicalExpression expr) { return expr.gete1(); }
	private static ScalarExpression tom_get_slot_GT_e2(LogicalExpression expr) { return expr.gete2(); }

	private static boolean tom_is_fun_sym_NOT(LogicalExpression expr) { return expr instanceof NOT; }
	/**
	 * NOT wraps one logical expression.
	 */
	private static LogicalExpression tom_get_slot_NOT_le(LogicalExpression expr) { return expr.getle(); }

	private static boolean tom_is_fun_sym_AND(LogicalExpression expr) { return expr instanceof AND; }
	/**
	 * AND, OR and XOR each hold two logical operands, printed infix inside parentheses.
	 */
	private static LogicalExpression tom_get_slot_AND_le1(LogicalExpression expr) { return expr.getle1(); }
	private static LogicalExpression tom_get_slot_AND_le2(LogicalExpression expr) { return expr.getle2(); }

	private static boolean tom_is_fun_sym_OR(LogicalExpression expr) { return expr instanceof OR; }
	private static LogicalExpression tom_get_slot_OR_le1(LogicalExpression expr) { return expr.getle1(); }
	private static LogicalExpression tom_get_slot_OR_le2(LogicalExpression expr) { return expr.getle2(); }

	private static boolean tom_is_fun_sym_XOR(LogicalExpression expr) { return expr instanceof XOR; }
	private static LogicalExpression tom_get_slot_XOR_le1(LogicalExpression expr) { return expr.getle1(); }
	private static LogicalExpression tom_get_slot_XOR_le2(LogicalExpression expr) { return expr.getle2(); }

	private static boolean tom_is_fun_sym_IsEmpty(LogicalExpression expr) { return expr instanceof IsEmpty; }
	/**
	 * IsEmpty holds a scalar expression.
	 */
	private static ScalarExpression tom_get_slot_IsEmpty_expr(LogicalExpression expr) { return expr.getexpr(); }

	private static boolean tom_is_fun_sym_IsLeaf(LogicalExpression expr) { return expr instanceof IsLeaf; }
	private static MemberExpression tom_get_slot_IsLeaf_m(LogicalExpression expr) { return expr.getm(); }

	private static boolean tom_is_fun_sym_Contains(LogicalExpression expr) { return expr instanceof Contains; }
	/**
	 * Contains pairs a set with a member. It prints as a Rank test rather than as a function of
	 * its own.
	 */
	private static SetExpression tom_get_slot_Contains_setExpr(LogicalExpression expr) { return expr.getsetExpr(); }
	private static MemberExpression tom_get_slot_Contains_memExpr(LogicalExpression expr) { return expr.getmemExpr(); }

	private static boolean tom_is_fun_sym_IsLevel(LogicalExpression expr) { return expr instanceof IsLevel; }
	private static MemberExpression tom_get_slot_IsLevel_memExpr(LogicalExpression expr) { return expr.getmemExpr(); }
	/**
	 * IsLevel's level slot is a plain int, not a Level node. print(LogicalExpression) subtracts it
	 * from the dimension's level count.
	 */
	private static int tom_get_slot_IsLevel_level(LogicalExpression expr) { return expr.getlevel(); }

	/**
	 * RECURSIVE and VOID_RECURSIVE choose between the three- and two-argument DrillDownMember
	 * forms.
	 */
	private static boolean tom_is_fun_sym_RECURSIVE(RecursiveFlag flag) { return flag instanceof RECURSIVE; }
	private static boolean tom_is_fun_sym_VOID_RECURSIVE(RecursiveFlag flag) { return flag instanceof VOID_RECURSIVE; }
	
	/**
	 * VOID_TYPED selects the untyped properties("name") form of MemberProperty. Any other flag
	 * adds TYPED.
	 */
	private static boolean tom_is_fun_sym_VOID_TYPED(TypedFlag flag) { return flag instanceof VOID_TYPED; }
	
	/**
	 * The general DimensionProperty class is named in full because its simple name is imported as
	 * the sort type. Its name slot is printed verbatim, while CAPTION, DESCRIPTION, PARENT_ID and
	 * MEMBER_UNIQUE_NAME are fixed kinds without a name slot.
	 */
	private static boolean tom_is_fun_sym_DimensionProperty(DimensionProperty property) { return property instanceof com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.DimensionProperty; }
	private static String tom_get_slot_DimensionProperty_name(DimensionProperty property) { return property.getname(); }
	private static boolean tom_is_fun_sym_CAPTION(DimensionProperty property) { return property instanceof CAPTION; }
	private static boolean tom_is_fun_sym_DESCRIPTION(DimensionProperty property) { return property instanceof DESCRIPTION; }
	private static boolean tom_is_fun_sym_PARENT_ID(DimensionProperty property) { return property instanceof PARENT_ID; }
	private static boolean tom_is_fun_sym_MEMBER_UNIQUE_NAME(DimensionProperty property) { return property instanceof MEMBER_UNIQUE_NAME; }
	
	private static boolean tom_is_fun_sym_CalculatedMember(CalculatedItem item) { return item instanceof CalculatedMember; }
	/**
	 * A calculated member carries a name, a caption, a formula expression, a solve order and a
	 * format string. print(CalculatedItemList) reads all five.
	 */
	private static String tom_get_slot_CalculatedMember_name(CalculatedItem item) { return item.getname(); }
	private static String tom_get_slot_CalculatedMember_caption(CalculatedItem item) { return item.getcaption(); }
	private static ScalarExpression tom_get_slot_CalculatedMember_expr(CalculatedItem item) { return item.getexpr(); }
	private static SolveOrderExpression tom_get_slot_CalculatedMember_solveOrder(CalculatedItem item) { return item.getsolveOrder(); }
	private static FormatStringExpression tom_get_slot_CalculatedMember_formatString(CalculatedItem item) { return item.getformatString(); }
	private static boolean tom_is_fun_sym_NamedSet(CalculatedItem item) { return item instanceof NamedSet; }
	/**
	 * A named set carries only its name and the set expression it stands for.
	 */
	private static String tom_get_slot_NamedSet_name(CalculatedItem item) { return item.getname(); }
	private static SetExpression tom_get_slot_NamedSet_set(CalculatedItem item) { return item.getset(); }
	
	private static boolean tom_is_fun_sym_MDXQuery(MDXQuery query) { return query instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery; }
	/**
	 * The five parts of a query. print(MDXQuery) prints them in the order WITH, SELECT, FROM,
	 * WHERE and CELL PROPERTIES.
	 */
	private static CalculatedItemList tom_get_slot_MDXQuery_with(MDXQuery query) { return query.getwith(); }
	private static AxisSpecificationList tom_get_slot_MDXQuery_axes(MDXQuery query) { return query.getaxes(); }
	private static Cube tom_get_slot_MDXQuery_from(MDXQuery query) { return query.getfrom(); }
	private static TupleExpression tom_get_slot_MDXQuery_slicer(MDXQuery query) { return query.getslicer(); }
	private static CellPropertyList tom_get_slot_MDXQuery_cellProperties(MDXQuery query) { return query.getcellProperties(); }
	
	/**
	 * NON_EMPTY makes print(Emptiness) return "NON EMPTY ". Every other value gives a single
	 * space.
	 */
	private static boolean tom_is_fun_sym_NON_EMPTY(Emptiness emptiness) { return emptiness instanceof NON_EMPTY; }	
	
	private static boolean tom_is_fun_sym_AxisSpecification(AxisSpecification spec) { return spec instanceof com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification; }
	/**
	 * print(AxisSpecificationList) maps axis 0 to COLUMNS and axis 1 to ROWS. Any other number n,
	 * negative ones included, gives AXIS(n).
	 */
	private static int tom_get_slot_AxisSpecification_axisNumber(AxisSpecification spec) { return spec.getaxisNumber(); }
	private static Emptiness tom_get_slot_AxisSpecification_emptiness(AxisSpecification spec) { return spec.getemptiness(); }
	private static SetExpression tom_get_slot_AxisSpecification_expr(AxisSpecification spec) { return spec.getexpr(); }
	private static DimensionPropertyList tom_get_slot_AxisSpecification_properties(AxisSpecification spec) { return spec.getproperties(); }
	
	/**
	 * The concrete named Dimension, printed as its name alone.
	 */
	private static boolean tom_is_fun_sym_Dimension(Dimension dimension) { return dimension instanceof com.torvevia.multidimensional.data.tom.mdx.types.dimension.Dimension; }
	private static String tom_get_slot_Dimension_name(Dimension dimension) { return dimension.getname(); }
	private static boolean tom_is_fun_sym_MemberDimension(Dimension dimension) { return dimension instanceof MemberDimension; }
	private static MemberExpression tom_get_slot_MemberDimension_member(Dimension dimension) { return dimension.getmember(); }
	
	private static boolean tom_is_fun_sym_Member(MemberExpression member) { return member instanceof Member; }
	/**
	 * The member name is printed verbatim, so it must already carry any brackets MDX needs.
	 */
	private static String tom_get_slot_Member_memberName(MemberExpression member) { return member.getmemberName(); }	
	private static boolean tom_is_fun_sym_Ancestor(MemberExpression member) { return member instanceof Ancestor; }
	private static MemberExpression tom_get_slot_Ancestor_member(MemberExpression member) { return member.getmember(); }
	private static Level tom_get_slot_Ancestor_level(MemberExpression member) { return member.getlevel(); }	
	private static boolean tom_is_fun_sym_AncestorByDistance(MemberExpression member) { return member instanceof AncestorByDistance; }
	private static MemberExpression tom_get_slot_AncestorByDistance_member(MemberExpression member) { return member.getmember(); }
	private static int tom_get_slot_AncestorByDistance_distance(MemberExpression member) { return member.getdistance(); }	
	private static boolean tom_is_fun_sym_ClosingPeriod(MemberExpression member) { return member instanceof ClosingPeriod; }
	private static Level tom_get_slot_ClosingPeriod_level(MemberExpression member) { return member.getlevel(); }
	private static MemberExpression tom_get_slot_ClosingPeriod_member(MemberExpression member) { return member.getmember(); }
	private static boolean tom_is_fun_sym_Cousin(MemberExpression member) { return member instanceof Cousin; }
	private static MemberExpression tom_get_slot_Cousin_member(MemberExpression member) { return member.getmember(); }
	private static MemberExpression tom_get_slot_Cousin_ancestor_member(MemberExpression member) { return member.getancestor_member(); }
	private static boolean tom_is_fun_sym_CurrentMember(MemberExpression member) { return member instanceof CurrentMember; }
	/**
	 * Builds a new CurrentMember node on a hierarchy. print(ScalarExpression) uses it for
	 * EvalProperty with CAPTION or DESCRIPTION, so that the text starts with the hierarchy
	 * followed by ".CurrentMember".
	 */
	private static MemberExpression tom_make_CurrentMember(Hierarchy hierarchy) { return CurrentMember.make(hierarchy); }
	private static Hierarchy tom_get_slot_CurrentMember_hierarchy(MemberExpression member) { return member.gethierarchy(); }
	private static boolean tom_is_fun_sym_DefaultMember(MemberExpression member) { return member instanceof DefaultMember; }
	/**
	 * DefaultMember sits on a hierarchy and DimensionDefaultMember on a dimension. Both print with
	 * ".DefaultMember" appended.
	 */
	private static Hierarchy tom_get_slot_DefaultMember_h(MemberExpression member) { return member.geth(); }
	private static boolean tom_is_fun_sym_DimensionDefaultMember(MemberExpression member) { return member instanceof DimensionDefaultMember; }
	private static Dimension tom_get_slot_DimensionDefaultMember_d(MemberExpression member) { return member.getd(); }
	private static boolean tom_is_fun_sym_DimensionCurrentMember(MemberExpression member) { return member instanceof DimensionCurrentMember; }
	private static Dimension tom_get_slot_DimensionCurrentMember_d(MemberExpression member) { return member.getd(); }
	private static boolean tom_is_fun_sym_FirstChild(MemberExpression member) { return member instanceof FirstChild; }
	private static MemberExpression tom_get_slot_FirstChild_member(MemberExpression member) { return member.getmember(); }
	private static boolean tom_is_fun_sym_FirstSibling(MemberExpression member) { return member instanceof FirstSibling; }
	private static MemberExpression tom_get_slot_FirstSibling_member(MemberExpression member) { return member.getmember(); }
	private static boolean tom_is_fun_sym_SetItem(MemberExpression member) { return member instanceof SetItem; }
	private static SetExpression tom_get_slot_SetItem_set(MemberExpression member) { return member.getset(); }
	/**
	 * SetItem's index is printed as ".Item(n)" after the set.
	 */
	private static int tom_get_slot_SetItem_index(MemberExpression member) { return member.getindex(); }
	private static boolean tom_is_fun_sym_Lag(MemberExpression member) { return member instanceof Lag; }
	private static MemberExpression tom_get_slot_Lag_member(MemberExpression member) { return member.getmember(); }
	/**
	 * Lag's offset, printed as ".Lag(n)".
	 */
	private static int tom_get_slot_Lag_index(MemberExpression member) { return member.getindex(); }
	private static boolean tom_is_fun_sym_LastChild(MemberExpression member) { return member instanceof LastChild; }
	private static MemberExpression tom_get_slot_LastChild_member(MemberExpression member) { return member.getmember(); }
	private static boolean tom_is_fun_sym_LastSibling(MemberExpression member) { return member instanceof LastSibling; }
	private static MemberExpression tom_get_slot_LastSibling_member(MemberExpression member) { return member.getmember(); }
	private static boolean tom_is_fun_sym_Lead(MemberExpression member) { return member instanceof Lead; }
	private static MemberExpression tom_get_slot_Lead_member(MemberExpression member) { return member.getmember(); }
	/**
	 * Lead's slot is called delta, and it prints as ".Lead(n)".
	 */
	private static int tom_get_slot_Lead_delta(MemberExpression member) { return member.getdelta(); }
	private static boolean tom_is_fun_sym_NextMember(MemberExpression member) { return member instanceof NextMember; }
	private static MemberExpression tom_get_slot_NextMember_member(MemberExpression member) { return member.getmember(); }
	private static boolean tom_is_fun_sym_OpeningPeriod(MemberExpression member) { return member instanceof OpeningPeriod; }
	private static Level tom_get_slot_OpeningPeriod_level(MemberExpression member) { return member.getlevel(); }
	private static MemberExpression tom_get_slot_OpeningPeriod_member(MemberExpression member) { return member.getmember(); }
	private static boolean tom_is_fun_sym_ParallelPeriod(MemberExpression member) { return member instanceof ParallelPeriod; }
	/**
	 * ParallelPeriod's three optional parts are the level, the offset expression and the member.
	 * Which of them are void decides among its four printed forms.
	 */
	private static Level tom_get_slot_ParallelPeriod_level(MemberExpression member) { return member.getlevel(); }
	
	

    private static ScalarExpression tom_get_slot_ParallelPeriod_expr(MemberExpression term) {
        // The offset expression of ParallelPeriod. VOID_SCALAR means it is left out.
        return term.getexpr();
    }

    private static MemberExpression tom_get_slot_ParallelPeriod_member(MemberExpression term) {
        return term.getmember();
    }

    private static boolean tom_is_fun_sym_Parent(MemberExpression term) {
        return term instanceof Parent;
    }

    private static MemberExpression tom_get_slot_Parent_member(MemberExpression term) {
        return term.getmember();
    }

    private static boolean tom_is_fun_sym_PrevMember(MemberExpression term) {
        return term instanceof PrevMember;
    }

    private static MemberExpression tom_get_slot_PrevMember_member(MemberExpression term) {
        return term.getmember();
    }

    private static boolean tom_is_fun_sym_TupleItem(MemberExpression term) {
        return term instanceof TupleItem;
    }

    private static TupleExpression tom_get_slot_TupleItem_tuple(MemberExpression term) {
        return term.gettuple();
    }

    private static int tom_get_slot_TupleItem_index(MemberExpression term) {
        // TupleItem's index, printed as ".Item(n)" after the tuple text.
        return term.getindex();
    }

    private static boolean tom_is_fun_sym_UnknownMember(MemberExpression term) {
        return term instanceof UnknownMember;
    }

    /**
     * UnknownMember prints as the member followed by ".UNKNOWNMEMBER".
     */
    private static MemberExpression tom_get_slot_UnknownMember_member(MemberExpression term) {
        return term.getmember();
    }

    private static boolean tom_is_fun_sym_VOID_MEMBER(MemberExpression term) {
        return term instanceof VOID_MEMBER;
    }

    private static boolean tom_is_fun_sym_ALL(AllFlag term) {
        // ALL and VOID_ALL choose between the Generate forms with and without ", ALL".
        return term instanceof ALL;
    }

    private static boolean tom_is_fun_sym_VOID_ALL(AllFlag term) {
        return term instanceof VOID_ALL;
    }

    private static boolean tom_is_fun_sym_Hierarchy(Hierarchy term) {
        // The concrete named Hierarchy, printed as its name alone.
        return term instanceof com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.Hierarchy;
    }

    private static String tom_get_slot_Hierarchy_name(Hierarchy term) {
        return term.getname();
    }

    private static boolean tom_is_fun_sym_MemberHierarchy(Hierarchy term) {
        return term instanceof MemberHierarchy;
    }

    private static MemberExpression tom_get_slot_MemberHierarchy_member(Hierarchy term) {
        // MemberHierarchy prints as the member followed by ".Hierarchy".
        return term.getmember();
    }

    private static boolean tom_is_fun_sym_Cube(Cube term) {
        // The concrete named cube, printed after "FROM ".
        return term instanceof com.torvevia.multidimensional.data.tom.mdx.types.cube.Cube;
    }

    private static String tom_get_slot_Cube_name(Cube term) {
        return term.getname();
    }

    private static boolean tom_is_fun_sym_SubSelect(Cube term) {
        return term instanceof SubSelect;
    }

    private static AxisSpecificationList tom_get_slot_SubSelect_axes(Cube term) {
        // A SubSelect carries its own axes, source cube, slicer and totals type. print(Cube)
        // prints it as a nested query inside parentheses.
        return term.getaxes();
    }

    private static Cube tom_get_slot_SubSelect_from(Cube term) {
        return term.getfrom();
    }

    private static TupleExpression tom_get_slot_SubSelect_slicer(Cube term) {
        return term.getslicer();
    }

    private static TotalsType tom_get_slot_SubSelect_totalsType(Cube term) {
        // The totals type of a SubSelect. NON_VISUAL puts "NON VISUAL " before the parenthesis.
        return term.gettotalsType();
    }

    private static boolean tom_is_fun_sym_SolveOrder(SolveOrderExpression term) {
        return term instanceof SolveOrder;
    }

    private static int tom_get_slot_SolveOrder_so(SolveOrderExpression term) {
        // The solve order value. printSolveOrder renders 5 as ", SOLVE_ORDER=5 ".
        return term.getso();
    }

    private static boolean tom_is_fun_sym_VOID_SOLVE_ORDER(SolveOrderExpression term) {
        return term instanceof VOID_SOLVE_ORDER;
    }

    private static boolean tom_is_fun_sym_DEFAULT_FORMAT_STRING(FormatStringExpression term) {
        return term instanceof DEFAULT_FORMAT_STRING;
    }

    private static boolean tom_is_fun_sym_FormatString(FormatStringExpression term) {
        return term instanceof FormatString;
    }

    private static String tom_get_slot_FormatString_fs(FormatStringExpression term) {
        // The format string text. printFormatString places it between single quotes without
        // escaping anything inside it.
        return term.getfs();
    }

    private static boolean tom_is_fun_sym_VOID_FORMAT_STRING(FormatStringExpression term) {
        return term instanceof VOID_FORMAT_STRING;
    }

    private static boolean tom_is_fun_sym_Current(TupleExpression term) {
        return term instanceof Current;
    }

    private static SetExpression tom_get_slot_Current_set(TupleExpression term) {
        // Current on a set prints as the set followed by ".Current". print(TupleExpression)
        // handles it only when the set is a plain named Set.
        return term.getset();
    }

    private static boolean tom_is_fun_sym_Item(TupleExpression term) {
        return term instanceof Item;
    }

    private static SetExpression tom_get_slot_Item_set(TupleExpression term) {
        // Item on a set carries the set and an int index, printed as ".Item(n)".
        return term.getset();
    }

    private static int tom_get_slot_Item_index(TupleExpression term) {
        return term.getindex();
    }

    private static boolean tom_is_fun_sym_PARENT_FOLLOWS_CHILDREN(HierarchicalOrder term) {
        // The only hierarchical order that changes the Hierarchize text.
        return term instanceof PARENT_FOLLOWS_CHILDREN;
    }

    private static boolean tom_is_fun_sym_EnumeratedSet(SetExpression term) {
        // An enumerated set is a SetExpression that is also a list of tuples, built from
        // ConsEnumeratedSet and EmptyEnumeratedSet cells.
        return term instanceof ConsEnumeratedSet || term instanceof EmptyEnumeratedSet;
    }

    private static SetExpression tom_empty_list_EnumeratedSet() {
        // Returns whatever EmptyEnumeratedSet.make() yields. The slice helper below compares its
        // end cell with a fresh call to this method by reference.
        return EmptyEnumeratedSet.make();
    }

    private static SetExpression tom_cons_list_EnumeratedSet(TupleExpression element, SetExpression list) {
        // Prepends one tuple to an enumerated set, building a new cell that shares the given list
        // as its tail.
        return ConsEnumeratedSet.make(element, list);
    }

    private static TupleExpression tom_get_head_EnumeratedSet_SetExpression(SetExpression list) {
        // Head and tail accessors, used by the enumerated-set walk in print(SetExpression). They
        // are only meaningful on a nonempty cell.
        return list.getHeadEnumeratedSet();
    }

    private static SetExpression tom_get_tail_EnumeratedSet_SetExpression(SetExpression list) {
        return list.getTailEnumeratedSet();
    }

    private static boolean tom_is_empty_EnumeratedSet_SetExpression(SetExpression list) {
        return list.isEmptyEnumeratedSet();
    }

    private static SetExpression tom_append_list_EnumeratedSet(SetExpression list1, SetExpression list2) {
        // Joins two lists. An empty side returns the other list itself. Otherwise the cells of
        // list1 are copied one by one and list2 is shared as the final tail. Tracing [a,b] + [c]:
        // the tail of [a,b] is not empty, so the result is Cons(a, append([b],[c])) = Cons(a,
        // Cons(b, [c])). The recursion goes as deep as list1 is long.
        if (list1.isEmptyEnumeratedSet()) {
            return list2;
        }
        if (list2.isEmptyEnumeratedSet()) {
            return list1;
        }
        if (list1.getTailEnumeratedSet().isEmptyEnumeratedSet()) {
            return ConsEnumeratedSet.make(list1.getHeadEnumeratedSet(), list2);
        }
        return ConsEnumeratedSet.make(list1.getHeadEnumeratedSet(),
                tom_append_list_EnumeratedSet(list1.getTailEnumeratedSet(), list2));
    }

    private static SetExpression tom_get_slice_EnumeratedSet(SetExpression begin, SetExpression end, SetExpression tail) {
        // Copies the elements from begin up to, but not including, the cell end, then attaches
        // tail. With begin [a,b,c], end its suffix [c] and tail [x], the result is Cons(a, Cons(b,
        // [x])). When begin is end, tail is returned directly. When end is tail and empty, begin
        // is returned uncopied. Cells are compared by reference, so end must be a cell of begin's
        // own chain.
        if (begin == end) {
            return tail;
        }
        if (end == tail && (end.isEmptyEnumeratedSet() || end == tom_empty_list_EnumeratedSet())) {
            return begin;
        }
        return ConsEnumeratedSet.make(begin.getHeadEnumeratedSet(),
                tom_get_slice_EnumeratedSet(begin.getTailEnumeratedSet(), end, tail));
    }

    private static boolean tom_is_fun_sym_CalculatedItemList(CalculatedItemList term) {
        // Calculated item lists use the same cons-cell scheme as enumerated sets: a Cons cell or
        // an Empty cell.
        return term instanceof ConsCalculatedItemList || term instanceof EmptyCalculatedItemList;
    }

    private static CalculatedItemList tom_empty_list_CalculatedItemList() {
        return EmptyCalculatedItemList.make();
    }

    private static CalculatedItemList tom_cons_list_CalculatedItemList(CalculatedItem element, CalculatedItemList list) {
        return ConsCalculatedItemList.make(element, list);
    }

    private static CalculatedItem tom_get_head_CalculatedItemList_CalculatedItemList(CalculatedItemList list) {
        return list.getHeadCalculatedItemList();
    }

    private static CalculatedItemList tom_get_tail_CalculatedItemList_CalculatedItemList(CalculatedItemList list) {
        return list.getTailCalculatedItemList();
    }

    private static boolean tom_is_empty_CalculatedItemList_CalculatedItemList(CalculatedItemList list) {
        return list.isEmptyCalculatedItemList();
    }

    private static CalculatedItemList tom_append_list_CalculatedItemList(CalculatedItemList list1, CalculatedItemList list2) {
        // Same append as for enumerated sets: list1's cells are copied and list2 is shared. For
        // example, [m] + [s1, s2] hits the single-cell case directly and returns Cons(m, [s1,
        // s2]).
        if (list1.isEmptyCalculatedItemList()) {
            return list2;
        }
        if (list2.isEmptyCalculatedItemList()) {
            return list1;
        }
        if (list1.getTailCalculatedItemList().isEmptyCalculatedItemList()) {
            return ConsCalculatedItemList.make(list1.getHeadCalculatedItemList(), list2);
        }
        return ConsCalculatedItemList.make(list1.getHeadCalculatedItemList(),
                tom_append_list_CalculatedItemList(list1.getTailCalculatedItemList(), list2));
    }

    private static CalculatedItemList tom_get_slice_CalculatedItemList(CalculatedItemList begin, CalculatedItemList end,
            CalculatedItemList tail) {
        // Same slice as for enumerated sets. For begin [m1, m2], end its empty last cell and tail
        // that same empty cell, the second test returns begin itself with nothing copied.
        if (begin == end) {
            return tail;
        }
        if (end == tail && (end.isEmptyCalculatedItemList() || end == tom_empty_list_CalculatedItemList())) {
            return begin;
        }
        return ConsCalculatedItemList.make(begin.getHeadCalculatedItemList(),
                tom_get_slice_CalculatedItemList(begin.getTailCalculatedItemList(), end, tail));
    }

    private static boolean tom_is_fun_sym_DimensionPropertyList(DimensionPropertyList term) {
        // Dimension property lists use the same Cons/Empty scheme. Their printed form starts with
        // " DIMENSION PROPERTIES " when nonempty.
        return term instanceof ConsDimensionPropertyList || term instanceof EmptyDimensionPropertyList;
    }

    private static DimensionPropertyList tom_empty_list_DimensionPropertyList() {
        return EmptyDimensionPropertyList.make();
    }

    private static DimensionPropertyList tom_cons_list_DimensionPropertyList(DimensionProperty element,
            DimensionPropertyList list) {
        return ConsDimensionPropertyList.make(element, list);
    }

    private static DimensionProperty tom_get_head_DimensionPropertyList_DimensionPropertyList(DimensionPropertyList list) {
        return list.getHeadDimensionPropertyList();
    }

    private static DimensionPropertyList tom_get_tail_DimensionPropertyList_DimensionPropertyList(DimensionPropertyList list) {
        return list.getTailDimensionPropertyList();
    }

    private static boolean tom_is_empty_DimensionPropertyList_DimensionPropertyList(DimensionPropertyList list) {
        return list.isEmptyDimensionPropertyList();
    }

    private static DimensionPropertyList tom_append_list_DimensionPropertyList(DimensionPropertyList list1,
            DimensionPropertyList list2) {
        // Append for dimension property lists. [CAPTION] + [] returns the first list itself,
        // because the empty second list is checked before any copying.
        if (list1.isEmptyDimensionPropertyList()) {
            return list2;
        }
        if (list2.isEmptyDimensionPropertyList()) {
            return list1;
        }
        if (list1.getTailDimensionPropertyList().isEmptyDimensionPropertyList()) {
            return ConsDimensionPropertyList.make(list1.getHeadDimensionPropertyList(), list2);
        }
        return ConsDimensionPropertyList.make(list1.getHeadDimensionPropertyList(),
                tom_append_list_DimensionPropertyList(list1.getTailDimensionPropertyList(), list2));
    }

    private static DimensionPropertyList tom_get_slice_DimensionPropertyList(DimensionPropertyList begin,
            DimensionPropertyList end, DimensionPropertyList tail) {
        // Slice for dimension property lists, with the same reference-based stop tests as the
        // enumerated-set version.
        if (begin == end) {
            return tail;
        }
        if (end == tail && (end.isEmptyDimensionPropertyList() || end == tom_empty_list_DimensionPropertyList())) {
            return begin;
        }
        return ConsDimensionPropertyList.make(begin.getHeadDimensionPropertyList(),
                tom_get_slice_DimensionPropertyList(begin.getTailDimensionPropertyList(), end, tail));
    }

    private static boolean tom_is_fun_sym_CellPropertyList(CellPropertyList term) {
        // Cell property lists use the same Cons/Empty scheme. VOID_CELL_PROPERTIES is tested
        // separately by its own constructor test.
        return term instanceof ConsCellPropertyList || term instanceof EmptyCellPropertyList;
    }

    private static CellPropertyList tom_empty_list_CellPropertyList() {
        return EmptyCellPropertyList.make();
    }

    private static CellPropertyList tom_cons_list_CellPropertyList(CellProperty element, CellPropertyList list) {
        return ConsCellPropertyList.make(element, list);
    }

    private static CellProperty tom_get_head_CellPropertyList_CellPropertyList(CellPropertyList list) {
        return list.getHeadCellPropertyList();
    }

    private static CellPropertyList tom_get_tail_CellPropertyList_CellPropertyList(CellPropertyList list) {
        return list.getTailCellPropertyList();
    }

    private static boolean tom_is_empty_CellPropertyList_CellPropertyList(CellPropertyList list) {
        return list.isEmptyCellPropertyList();
    }

    private static CellPropertyList tom_append_list_CellPropertyList(CellPropertyList list1, CellPropertyList list2) {
        // Append for cell property lists. An empty first list returns the second list itself,
        // uncopied.
        if (list1.isEmptyCellPropertyList()) {
            return list2;
        }
        if (list2.isEmptyCellPropertyList()) {
            return list1;
        }
        if (list1.getTailCellPropertyList().isEmptyCellPropertyList()) {
            return ConsCellPropertyList.make(list1.getHeadCellPropertyList(), list2);
        }
        return ConsCellPropertyList.make(list1.getHeadCellPropertyList(),
                tom_append_list_CellPropertyList(list1.getTailCellPropertyList(), list2));
    }

    private static CellPropertyList tom_get_slice_CellPropertyList(CellPropertyList begin, CellPropertyList end,
            CellPropertyList tail) {
        // Slice for cell property lists, stopping when begin reaches end by reference.
        if (begin == end) {
            return tail;
        }
        if (end == tail && (end.isEmptyCellPropertyList() || end == tom_empty_list_CellPropertyList())) {
            return begin;
        }
        return ConsCellPropertyList.make(begin.getHeadCellPropertyList(),
                tom_get_slice_CellPropertyList(begin.getTailCellPropertyList(), end, tail));
    }

    private static boolean tom_is_fun_sym_DimensionList(DimensionList term) {
        // Dimension lists use the same Cons/Empty scheme. Extract prints only a nonempty one.
        return term instanceof ConsDimensionList || term instanceof EmptyDimensionList;
    }

    private static DimensionList tom_empty_list_DimensionList() {
        return EmptyDimensionList.make();
    }

    private static DimensionList tom_cons_list_DimensionList(Dimension element, DimensionList list) {
        return ConsDimensionList.make(element, list);
    }

    private static Dimension tom_get_head_DimensionList_DimensionList(DimensionList list) {
        return list.getHeadDimensionList();
    }

    private static DimensionList tom_get_tail_DimensionList_DimensionList(DimensionList list) {
        return list.getTailDimensionList();
    }

    private static boolean tom_is_empty_DimensionList_DimensionList(DimensionList list) {
        return list.isEmptyDimensionList();
    }

    private static DimensionList tom_append_list_DimensionList(DimensionList list1, DimensionList list2) {
        // Append for dimension lists. [d1, d2, d3] + [d4] copies d1 and d2 through recursion, then
        // shares [d4] behind d3's new cell.
        if (list1.isEmptyDimensionList()) {
            return list2;
        }
        if (list2.isEmptyDimensionList()) {
            return list1;
        }
        if (list1.getTailDimensionList().isEmptyDimensionList()) {
            return ConsDimensionList.make(list1.getHeadDimensionList(), list2);
        }
        return ConsDimensionList.make(list1.getHeadDimensionList(),
                tom_append_list_DimensionList(list1.getTailDimensionList(), list2));
    }

    private static DimensionList tom_get_slice_DimensionList(DimensionList begin, DimensionList end, DimensionList tail) {
        // Slice for dimension lists. begin equal to end returns tail without building anything.
        if (begin == end) {
            return tail;
        }
        if (end == tail && (end.isEmptyDimensionList() || end == tom_empty_list_DimensionList())) {
            return begin;
        }
        return ConsDimensionList.make(begin.getHeadDimensionList(),
                tom_get_slice_DimensionList(begin.getTailDimensionList(), end, tail));
    }

    /**
     * empty list constructor for AxisSpecificationList
     */
    private static  AxisSpecificationList  tom_empty_list_AxisSpecificationList() {
        // The axis list is what the SELECT clause of a query or a subselect is printed from.
        return  EmptyAxisSpecificationList.make();
    }

    /**
     * cons constructor for AxisSpecificationList
     */
    private static  AxisSpecificationList  tom_cons_list_AxisSpecificationList( AxisSpecification e,  AxisSpecificationList l) {
        return  ConsAxisSpecificationList.make(e,l);
    }

    /**
     * get the head of AxisSpecificationList
     */
    private static  AxisSpecification tom_get_head_AxisSpecificationList_AxisSpecificationList( AxisSpecificationList  l) {
        return  l.getHeadAxisSpecificationList() ;
    }

    /**
     * get a tail of AxisSpecificationList
     */
    private static  AxisSpecificationList tom_get_tail_AxisSpecificationList_AxisSpecificationList( AxisSpecificationList  l) {
        return  l.getTailAxisSpecificationList() ;
    }

    /**
     * test if the list AxisSpecificationList is empty
     */
    private static boolean tom_is_empty_AxisSpecificationList_AxisSpecificationList( AxisSpecificationList  l) {
        return  l.isEmptyAxisSpecificationList() ;
    }

    /**
     * append a list to an other AxisSpecificationList
     */
    private static  AxisSpecificationList  tom_append_list_AxisSpecificationList( AxisSpecificationList  l1, AxisSpecificationList  l2) {
        // Same append rules, written as an if/else chain. The single-cell case attaches l2
        // directly behind a copy of l1's head.
        if(l1.isEmptyAxisSpecificationList() ) {
            return l2;
        } else if(l2.isEmptyAxisSpecificationList() ) {
            return l1;
        } else if(l1.getTailAxisSpecificationList().isEmptyAxisSpecificationList() ) {
            return ConsAxisSpecificationList.make(l1.getHeadAxisSpecificationList(),l2);
        } else {
            return ConsAxisSpecificationList.make(l1.getHeadAxisSpecificationList(),tom_append_list_AxisSpecificationList( l1.getTailAxisSpecificationList(),l2));
        }
    }

    /**
     * get a slice of an AxisSpecificationList
     */
    private static  AxisSpecificationList  tom_get_slice_AxisSpecificationList( AxisSpecificationList  begin,  AxisSpecificationList  end,  AxisSpecificationList  tail) {
        // When end is tail but is not empty, this falls through to the recursive copy just like
        // every other case. Only an empty end equal to tail returns begin unchanged.
        if(begin==end) {
            return tail;
        } else if(end==tail) {
            if(end.isEmptyAxisSpecificationList() ||  (end== tom_empty_list_AxisSpecificationList() )) {
                return begin;
            }
        }
        return ConsAxisSpecificationList.make(begin.getHeadAxisSpecificationList(),tom_get_slice_AxisSpecificationList( begin.getTailAxisSpecificationList(),end,tail));
    }

    /**
     * test if the argument is an AxisSpecificationList (empty or not)
     */
    private static boolean tom_is_fun_sym_AxisSpecificationList( AxisSpecificationList  t) {
        // True for either list cell class. Any other AxisSpecificationList subclass, or null,
        // fails, and print(AxisSpecificationList) then returns null.
        return  ((t instanceof ConsAxisSpecificationList) || (t instanceof EmptyAxisSpecificationList) ) ;
    }

    /**
     * empty list constructor for ScalarExpressionList
     */
    private static  ScalarExpressionList  tom_empty_list_ScalarExpressionList() {
        // Scalar expression lists hold the arguments of CoalesceEmpty and Covariance.
        return  EmptyScalarExpressionList.make();
    }

    /**
     * cons constructor for ScalarExpressionList
     */
    private static  ScalarExpressionList  tom_cons_list_ScalarExpressionList( ScalarExpression e,  ScalarExpressionList l) {
        return  ConsScalarExpressionList.make(e,l);
    }

    /**
     * get the head of ScalarExpressionList
     */
    private static  ScalarExpression tom_get_head_ScalarExpressionList_ScalarExpressionList( ScalarExpressionList  l) {
        return  l.getHeadScalarExpressionList() ;
    }

    /**
     * get a tail of ScalarExpressionList
     */
    private static  ScalarExpressionList tom_get_tail_ScalarExpressionList_ScalarExpressionList( ScalarExpressionList  l) {
        return  l.getTailScalarExpressionList() ;
    }

    /**
     * test if the list ScalarExpressionList is empty
     */
    private static boolean tom_is_empty_ScalarExpressionList_ScalarExpressionList( ScalarExpressionList  l) {
        return  l.isEmptyScalarExpressionList() ;
    }

    /**
     * append a list to an other ScalarExpressionList
     */
    private static  ScalarExpressionList  tom_append_list_ScalarExpressionList( ScalarExpressionList  l1, ScalarExpressionList  l2) {
        // Append for scalar expression lists. [e1] + [e2, e3] returns Cons(e1, [e2, e3]) without
        // recursing.
        if(l1.isEmptyScalarExpressionList() ) {
            return l2;
        } else if(l2.isEmptyScalarExpressionList() ) {
            return l1;
        } else if(l1.getTailScalarExpressionList().isEmptyScalarExpressionList() ) {
            return ConsScalarExpressionList.make(l1.getHeadScalarExpressionList(),l2);
        } else {
            return ConsScalarExpressionList.make(l1.getHeadScalarExpressionList(),tom_append_list_ScalarExpressionList( l1.getTailScalarExpressionList(),l2));
        }
    }

    /**
     * get a slice of an ScalarExpressionList
     */
    private static  ScalarExpressionList  tom_get_slice_ScalarExpressionList( ScalarExpressionList  begin,  ScalarExpressionList  end,  ScalarExpressionList  tail) {
        // Slice for scalar expression lists, copying cells from begin until the cell identical to
        // end.
        if(begin==end) {
            return tail;
        } else if(end==tail) {
            if(end.isEmptyScalarExpressionList() ||  (end== tom_empty_list_ScalarExpressionList() )) {
                return begin;
            }
        }
        return ConsScalarExpressionList.make(begin.getHeadScalarExpressionList(),tom_get_slice_ScalarExpressionList( begin.getTailScalarExpressionList(),end,tail));
    }

    /**
     * test if the argument is a ScalarExpressionList (empty or not)
     */
    private static boolean tom_is_fun_sym_ScalarExpressionList( ScalarExpressionList  t) {
        // True for either scalar list cell class. print(ScalarExpressionList) and the Covariance
        // form both check it before walking the list.
        return  ((t instanceof ConsScalarExpressionList) || (t instanceof EmptyScalarExpressionList) ) ;
    }

    /**
     * empty list constructor for TupleExpression
     */
    private static  TupleExpression  tom_empty_list_Tuple() {
        // A tuple is itself a list of member expressions, built from ConsTuple and EmptyTuple
        // cells.
        return  EmptyTuple.make();
    }

    /**
     * cons constructor for TupleExpression
     */
    private static  TupleExpression  tom_cons_list_Tuple( MemberExpression e,  TupleExpression l) {
        // Prepends one member to a tuple, sharing the given tuple as the tail.
        return  ConsTuple.make(e,l);
    }

    /**
     * get the head of TupleExpression
     */
    private static  MemberExpression tom_get_head_Tuple_TupleExpression( TupleExpression  l) {
        return  l.getHeadTuple() ;
    }

    /**
     * get a tail of TupleExpression
     */
    private static  TupleExpression tom_get_tail_Tuple_TupleExpression( TupleExpression  l) {
        return  l.getTailTuple() ;
    }

    /**
     * test if the list TupleExpression is empty
     */
    private static boolean tom_is_empty_Tuple_TupleExpression( TupleExpression  l) {
        return  l.isEmptyTuple() ;
    }

    /**
     * append a list to an other TupleExpression
     */
    private static  TupleExpression  tom_append_list_Tuple( TupleExpression  l1, TupleExpression  l2) {
        // Append for tuples. (a) + (b, c) returns Cons(a, (b, c)), sharing the second tuple.
        if(l1.isEmptyTuple() ) {
            return l2;
        } else if(l2.isEmptyTuple() ) {
            return l1;
        } else if(l1.getTailTuple().isEmptyTuple() ) {
            return ConsTuple.make(l1.getHeadTuple(),l2);
        } else {
            return ConsTuple.make(l1.getHeadTuple(),tom_append_list_Tuple( l1.getTailTuple(),l2));
        }
    }

    /**
     * get a slice of an TupleExpression
     */
    private static  TupleExpression  tom_get_slice_Tuple( TupleExpression  begin,  TupleExpression  end,  TupleExpression  tail) {
        // Slice for tuples, with the same reference-based stop tests as the other lists.
        if(begin==end) {
            return tail;
        } else if(end==tail) {
            if(end.isEmptyTuple() ||  (end== tom_empty_list_Tuple() )) {
                return begin;
            }
        }
        return ConsTuple.make(begin.getHeadTuple(),tom_get_slice_Tuple( begin.getTailTuple(),end,tail));
    }

    /**
     * test if the argument is a TupleExpression (empty or not)
     */
    private static boolean tom_is_fun_sym_Tuple( TupleExpression  t) {
        // True for the two list cells. Current and Item tuples fail it and are printed by their
        // own forms in print(TupleExpression).
        return  ((t instanceof ConsTuple) || (t instanceof EmptyTuple) ) ;
    }

    /**
     * Protected rather than private, so a subclass can override printFormulaValue. A subclass
     * instance is separate from the one getInstance returns.
     */
    protected MDXPrinter() {
    }

    // return single instance of this class
    public static MDXPrinter getInstance() {
        // Returns the instance held by the nested Singleton class. The JVM initializes that class
        // once, on the first call, so every caller gets the same object.
        return Singleton.instance;
    }

    private static class Singleton {
        /**
         * Created when Singleton is first initialized. print calls keep all their state in local
         * variables, so the shared instance carries no state between calls.
         */
        private static final MDXPrinter instance = new MDXPrinter();
    }

    /**
     * Representation of an MDX query
     * <p>
     * <i>WITH CALCULATED_ITEM+
     * SELECT AXIS_SPECIFICATION+
     * FROM Cube
     * SLICER TuppleExpression
     * CellPropertyList</i>
     */
    public String print(MDXQuery source) {
        // Only a concrete MDXQuery is printed as MDX. Any other MDXQuery subclass falls to the
        // toString default below.
        Object querySubject = source;
        if (tom_is_sort_MDXQuery(querySubject)) {
            MDXQuery query = (MDXQuery) querySubject;
            if (tom_is_fun_sym_MDXQuery(query)) {
                CalculatedItemList with = tom_get_slot_MDXQuery_with(query);
                AxisSpecificationList axes = tom_get_slot_MDXQuery_axes(query);
                Cube from = tom_get_slot_MDXQuery_from(query);
                TupleExpression slicer = tom_get_slot_MDXQuery_slicer(query);
                CellPropertyList cellProperties = tom_get_slot_MDXQuery_cellProperties(query);
                // The parts are concatenated with no separators of their own, since each printer
                // supplies its spacing. With no calculated items, one axis X that is not NON
                // EMPTY, cube Sales and no slicer or cell properties, the text is "SELECT  X ON
                // COLUMNS FROM Sales".
                return print(with)+print(axes)+print(from)+formatSlicer(slicer)+print(cellProperties);
            }
        }
        // default case
        return source.toString();
    }

    /**
     * List of calculated formula (member or named set)
     */
    public String print(CalculatedItemList source) {
        // add formulas to string representation
        String result = null;
        // This first pass handles only the empty list, setting the result to "" so that nothing is
        // printed ahead of SELECT.
        Object emptySubject = source;
        if (tom_is_sort_CalculatedItemList(emptySubject)) {
            CalculatedItemList emptyList = (CalculatedItemList) emptySubject;
            if (tom_is_fun_sym_CalculatedItemList(emptyList)
                    && tom_is_empty_CalculatedItemList_CalculatedItemList(emptyList)) {
                result = "";
            }
        }
        // For a nonempty list, result is still null here. The walk below turns it into "WITH " on
        // the first item.
        Object listSubject = source;
        if (tom_is_sort_CalculatedItemList(listSubject)) {
            CalculatedItemList list = (CalculatedItemList) listSubject;
            if (tom_is_fun_sym_CalculatedItemList(list)) {
                CalculatedItemList begin = list;
                CalculatedItemList end = list;
                // visit every element of the list once
                do {
                    CalculatedItemList current = end;
                    matchItem: {
                        // The walk runs one iteration on the empty last cell. The check skips
                        // output for that iteration, and the cursor step then resets end to begin,
                        // which ends the loop.
                        if (!tom_is_empty_CalculatedItemList_CalculatedItemList(current)) {
                            CalculatedItem item = tom_get_head_CalculatedItemList_CalculatedItemList(current);
                            tom_get_tail_CalculatedItemList_CalculatedItemList(current);
                            if (result == null) {
                                // "WITH " is written once, before the first item. Later items are
                                // appended right after the previous one, with no separator beyond
                                // the trailing spaces each item ends with.
                                result = "WITH ";
                            }
                            Object memberSubject = item;
                            if (tom_is_sort_CalculatedItem(memberSubject)) {
                                CalculatedItem member = (CalculatedItem) memberSubject;
                                if (tom_is_fun_sym_CalculatedMember(member)) {
                                    String memberName = tom_get_slot_CalculatedMember_name(member);
                                    tom_get_slot_CalculatedMember_caption(member);
                                    ScalarExpression memberExpr = tom_get_slot_CalculatedMember_expr(member);
                                    SolveOrderExpression memberSolveOrder = tom_get_slot_CalculatedMember_solveOrder(member);
                                    FormatStringExpression memberFormat = tom_get_slot_CalculatedMember_formatString(member);
                                    // With name [M], formula 1, solve order 5 and format #.##,
                                    // this appends "MEMBER [M] AS 1 , SOLVE_ORDER=5  ,
                                    // FORMAT_STRING='#.##' ". With both void it appends "MEMBER
                                    // [M] AS 1  ". The formula text passes through
                                    // printFormulaValue first.
                                    result += "MEMBER " + memberName + " AS " + printFormulaValue(print(memberExpr)) + " " + printSolveOrder(memberSolveOrder) + " " + printFormatString(memberFormat);
                                    // Leaving the labeled block skips the named-set test and the
                                    // exception.
                                    break matchItem;
                                }
                            }
                            Object setSubject = item;
                            if (tom_is_sort_CalculatedItem(setSubject)) {
                                CalculatedItem namedSet = (CalculatedItem) setSubject;
                                if (tom_is_fun_sym_NamedSet(namedSet)) {
                                    String memberName = tom_get_slot_NamedSet_name(namedSet);
                                    SetExpression memberSet = tom_get_slot_NamedSet_set(namedSet);
                                    // A named set [S] over {a} appends "SET [S] AS {a} ". The set
                                    // text also passes through printFormulaValue.
                                    result += "SET " + memberName + " AS " + printFormulaValue(print(memberSet)) + " ";
                                    break matchItem;
                                }
                            }
                            // Reached for an item that is neither a CalculatedMember nor a
                            // NamedSet. The whole print fails rather than leaving the item out.
                            throw new RuntimeException("MDXPrinter unexpected calculation argument error" + item.toString());
                        }
                    }
                    // The cursor steps to the next cell, or back to begin after the empty last
                    // cell. The loop condition compares by reference, so the walk stops only when
                    // it comes back to the head object.
                    if (tom_is_empty_CalculatedItemList_CalculatedItemList(end)) {
                        end = begin;
                    } else {
                        end = tom_get_tail_CalculatedItemList_CalculatedItemList(end);
                    }
                } while (!tom_equal_term_CalculatedItemList(end, begin));
            }
        }
        return result;
    }

    /**
     * overridable function for printing formula values for calculated members or named sets
     */
    protected String printFormulaValue(String expressionName) {
        // The hook receives the already printed formula of a member or named set and returns the
        // text placed after AS. The default returns it unchanged.
        return expressionName;
    }

    /**
     * List of axis specification, printed as the SELECT clause.
     * Axes 0 and 1 are printed as COLUMNS and ROWS, the others as AXIS(n).
     */
    public String print(AxisSpecificationList source) {
        // result stays null until the first axis is printed, so the first axis gets "SELECT " and
        // each later one is preceded by ", ".
        String result = null;
        Object emptySubject = source;
        if (tom_is_sort_AxisSpecificationList(emptySubject)) {
            AxisSpecificationList emptyList = (AxisSpecificationList) emptySubject;
            if (tom_is_fun_sym_AxisSpecificationList(emptyList)
                    && tom_is_empty_AxisSpecificationList_AxisSpecificationList(emptyList)) {
                // An empty axis list returns "SELECT " with no axis at all, which then runs
                // straight into the FROM text.
                return "SELECT ";
            }
        }
        Object listSubject = source;
        if (tom_is_sort_AxisSpecificationList(listSubject)) {
            AxisSpecificationList list = (AxisSpecificationList) listSubject;
            if (tom_is_fun_sym_AxisSpecificationList(list)) {
                AxisSpecificationList begin = list;
                AxisSpecificationList end = list;
                // visit every element of the list once
                do {
                    AxisSpecificationList current = end;
                    if (!tom_is_empty_AxisSpecificationList_AxisSpecificationList(current)) {
                        AxisSpecification axisSpec = tom_get_head_AxisSpecificationList_AxisSpecificationList(current);
                        // A head that is not the concrete AxisSpecification class is skipped
                        // without output, and the walk goes on.
                        if (tom_is_fun_sym_AxisSpecification(axisSpec)) {
                            int axisNumber = tom_get_slot_AxisSpecification_axisNumber(axisSpec);
                            Emptiness emptiness = tom_get_slot_AxisSpecification_emptiness(axisSpec);
                            SetExpression axisExpr = tom_get_slot_AxisSpecification_expr(axisSpec);
                            DimensionPropertyList properties = tom_get_slot_AxisSpecification_properties(axisSpec);
                            tom_get_tail_AxisSpecificationList_AxisSpecificationList(current);
                            if (result == null) {
                                result = "SELECT ";
                            } else {
                                result += ", ";
                            }
                            // Each axis is emptiness, then the set, then any dimension properties,
                            // then " ON " and the axis name. Axes 0 NON EMPTY X and 1 Y give
                            // "SELECT NON EMPTY X ON COLUMNS ,  Y ON ROWS ".
                            result += print(emptiness);
                            result += print(axisExpr);
                            result += print(properties);
                            result += " ON ";
                            // Only 0 and 1 get names. Axis 2 prints as "AXIS(2) ".
                            switch (axisNumber) {
                                case 0:
                                    result += "COLUMNS ";
                                    break;
                                case 1:
                                    result += "ROWS ";
                                    break;
                                default:
                                    result += "AXIS(" + axisNumber + ") ";
                                    break;
                            }
                        }
                    }
                    // Same cursor step as in the calculated item walk: advance, or wrap to begin
                    // after the empty cell, and stop on reference equality with the head.
                    if (tom_is_empty_AxisSpecificationList_AxisSpecificationList(end)) {
                        end = begin;
                    } else {
                        end = tom_get_tail_AxisSpecificationList_AxisSpecificationList(end);
                    }
                } while (!tom_equal_term_AxisSpecificationList(end, begin));
            }
        }
        return result;
    }

    /**
     * Static because it needs no instance state. Anything other than NON_EMPTY, null included,
     * prints a single space, so "SELECT " is followed by two spaces before a plain axis.
     */
    public static String print(Emptiness e) {
        if (tom_is_sort_Emptiness(e) && tom_is_fun_sym_NON_EMPTY(e)) {
            return "NON EMPTY ";
        }
        return " ";
    }

    /**
     * Anything other than NON_VISUAL, null included, prints as the empty string.
     */
    public static String print(TotalsType t) {
        if (tom_is_sort_TotalsType(t) && tom_is_fun_sym_NON_VISUAL(t)) {
            return "NON VISUAL ";
        }
        return "";
    }

    /**
     * The returned text starts with a comma because Hierarchize prints it right after its set
     * argument, as in "Hierarchize(s, POST)".
     */
    public static String print(HierarchicalOrder o) {
        if (tom_is_sort_HierarchicalOrder(o) && tom_is_fun_sym_PARENT_FOLLOWS_CHILDREN(o)) {
            return ", POST";
        }
        return "";
    }

    /**
     * The leading comma and trailing space fit this text between the formula and the format string
     * of a WITH MEMBER clause. VOID_SOLVE_ORDER gives "".
     */
    protected static String printSolveOrder(SolveOrderExpression solveOrder) {
        String result = null;
        if (tom_is_sort_SolveOrderExpression(solveOrder) && tom_is_fun_sym_SolveOrder(solveOrder)) {
            int so = tom_get_slot_SolveOrder_so(solveOrder);
            result = ", SOLVE_ORDER=" + so + " ";
        }
        if (tom_is_sort_SolveOrderExpression(solveOrder) && tom_is_fun_sym_VOID_SOLVE_ORDER(solveOrder)) {
            result = "";
        }
        return result;
    }

    /**
     * FormatString 0.00 gives ", FORMAT_STRING='0.00' ". DEFAULT_FORMAT_STRING and
     * VOID_FORMAT_STRING both give "". The format text is inserted as is, with no escaping.
     */
    protected static String printFormatString(FormatStringExpression formatString) {
        String result = null;
        if (tom_is_sort_FormatStringExpression(formatString) && tom_is_fun_sym_FormatString(formatString)) {
            String fs = tom_get_slot_FormatString_fs(formatString);
            result = ", FORMAT_STRING='" + fs + "' ";
        }
        if (tom_is_sort_FormatStringExpression(formatString) && tom_is_fun_sym_DEFAULT_FORMAT_STRING(formatString)) {
            result = "";
        }
        if (tom_is_sort_FormatStringExpression(formatString) && tom_is_fun_sym_VOID_FORMAT_STRING(formatString)) {
            result = "";
        }
        return result;
    }

    /**
     * An empty list gives "". A nonempty one such as CAPTION, PARENT_ID gives " DIMENSION
     * PROPERTIES CAPTION, PARENT_ID", whose leading space separates it from the axis set text.
     */
    public static String print(DimensionPropertyList source) {
        String result = null;
        if (tom_is_sort_DimensionPropertyList(source)
                && tom_is_fun_sym_DimensionPropertyList(source)
                && tom_is_empty_DimensionPropertyList_DimensionPropertyList(source)) {
            result = "";
        }
        if (tom_is_sort_DimensionPropertyList(source) && tom_is_fun_sym_DimensionPropertyList(source)) {
            // walk every element of the list, wrapping back to the start when the end is reached
            DimensionPropertyList begin = source;
            DimensionPropertyList end = source;
            do {
                // Output happens only for a nonempty cell. The first element writes the clause
                // keyword and each later one a ", " separator.
                if (!tom_is_empty_DimensionPropertyList_DimensionPropertyList(end)) {
                    DimensionProperty a = tom_get_head_DimensionPropertyList_DimensionPropertyList(end);
                    tom_get_tail_DimensionPropertyList_DimensionPropertyList(end);
                    if (result == null) {
                        result = " DIMENSION PROPERTIES ";
                    } else {
                        result += ", ";
                    }
                    result += print(a);
                }
                // The cursor wraps to begin after the empty last cell, and the reference
                // comparison in the loop condition then ends the walk.
                if (tom_is_empty_DimensionPropertyList_DimensionPropertyList(end)) {
                    end = begin;
                } else {
                    end = tom_get_tail_DimensionPropertyList_DimensionPropertyList(end);
                }
            } while (!tom_equal_term_DimensionPropertyList(end, begin));
        }
       return result;
    }

    /**
     * Forms are tried in order, with the named general property first. A property of any other
     * kind, or null, reaches the exception below.
     */
    public static String print(DimensionProperty property) {

        if (tom_is_sort_DimensionProperty(property) && tom_is_fun_sym_DimensionProperty(property)) {
            // A named property is printed as its stored name, with no quotes added.
            return tom_get_slot_DimensionProperty_name(property);
        }
        if (tom_is_sort_DimensionProperty(property) && tom_is_fun_sym_CAPTION(property)) {
            return "CAPTION";
        }
        if (tom_is_sort_DimensionProperty(property) && tom_is_fun_sym_MEMBER_UNIQUE_NAME(property)) {
            return "MEMBER_UNIQUE_NAME";
        }
        if (tom_is_sort_DimensionProperty(property) && tom_is_fun_sym_PARENT_ID(property)) {
            return "PARENT_ID";
        }
        if (tom_is_sort_DimensionProperty(property) && tom_is_fun_sym_DESCRIPTION(property)) {
            return "DESCRIPTION";
        }

        throw new RuntimeException("MDXPrinter unexpected dimension property error " + property.toString());
    }

    /**
     * VOID_CELL_PROPERTIES and the empty list both print as "". A list such as VALUE,
     * FORMATTED_VALUE gives " CELL PROPERTIES VALUE, FORMATTED_VALUE", which print(MDXQuery)
     * appends at the very end.
     */
    public static String print(CellPropertyList source) {
        String result = null;
        if (tom_is_sort_CellPropertyList(source) && tom_is_fun_sym_VOID_CELL_PROPERTIES(source)) {
            result = "";
        }
        if (tom_is_sort_CellPropertyList(source)
                && tom_is_fun_sym_CellPropertyList(source)
                && tom_is_empty_CellPropertyList_CellPropertyList(source)) {
            result = "";
        }
        if (tom_is_sort_CellPropertyList(source) && tom_is_fun_sym_CellPropertyList(source)) {
            // walk every element of the list, wrapping back to the start when the end is reached
            CellPropertyList begin = source;
            CellPropertyList end = source;
            do {
                // The first element writes " CELL PROPERTIES " and later ones a ", " separator, so
                // separators never lead or trail.
                if (!tom_is_empty_CellPropertyList_CellPropertyList(end)) {
                    CellProperty a = tom_get_head_CellPropertyList_CellPropertyList(end);
                    tom_get_tail_CellPropertyList_CellPropertyList(end);
                    if (result == null) {
                        result = " CELL PROPERTIES ";
                    } else {
                        result += ", ";
                    }
                    result += print(a);
                }
                // Same wrap-and-stop cursor step as in the other list walks.
                if (tom_is_empty_CellPropertyList_CellPropertyList(end)) {
                    end = begin;
                } else {
                    end = tom_get_tail_CellPropertyList_CellPropertyList(end);
                }
            } while (!tom_equal_term_CellPropertyList(end, begin));
        }
       return result;
    }

    /**
     * Only the concrete CellProperty class is printable, as its name. Anything else, null
     * included, throws.
     */
    public static String print(CellProperty property) {

        if (tom_is_sort_CellProperty(property) && tom_is_fun_sym_CellProperty(property)) {
            return tom_get_slot_CellProperty_name(property);
        }

        throw new RuntimeException("MDXPrinter unexpected cell property error " + property.toString());
    }

    public String print(Cube source) {
        // "FROM " is shared by both forms, so a subselect reads "FROM (" plus the inner query.
        String result = "FROM ";
        if (tom_is_sort_Cube(source) && tom_is_fun_sym_Cube(source)) {
            String name = tom_get_slot_Cube_name(source);
            // A named cube Sales prints as "FROM Sales", with no brackets added to the name.
            return result + name;
        }
        if (tom_is_sort_Cube(source) && tom_is_fun_sym_SubSelect(source)) {
            AxisSpecificationList axes = tom_get_slot_SubSelect_axes(source);
            Cube from = tom_get_slot_SubSelect_from(source);
            TupleExpression slicer = tom_get_slot_SubSelect_slicer(source);
            TotalsType totalsType = tom_get_slot_SubSelect_totalsType(source);
            // A subselect prints its totals type, then its own axes, source cube and slicer inside
            // parentheses. NON_VISUAL with one axis X and cube Sales gives "FROM NON VISUAL
            // (SELECT  X ON COLUMNS FROM Sales)".
            result += print(totalsType);
            result += "(";
            result += print(axes);
            result += print(from);
            result += formatSlicer(slicer);
            result += ")";
            return result;
        }
        // Reached for a Cube that is neither a named cube nor a SubSelect.
        throw new RuntimeException("MDXPrinter unexpected cube error" + source.toString());
    }

    private String formatSlicer(TupleExpression slicer) {
        String result = null;
        // Only an empty tuple suppresses the WHERE clause. Current and Item tuples are printed
        // after " WHERE ".
        if (tom_is_sort_TupleExpression(slicer)
                && tom_is_fun_sym_Tuple(slicer)
                && tom_is_empty_Tuple_TupleExpression(slicer)) {
            return "";
        }

        // A one-member tuple prints as the bare member, giving " WHERE [m]". Longer tuples print
        // in parentheses, as in " WHERE ([a], [b])".
        return " WHERE " + print(slicer);
    }

    // Renders a set expression as MDX text; patterns are tried in order, the more specific forms first.
    public String print(SetExpression trm) {
        {
            
            {
                
                // Forms are tested in order and the first match returns. Specific forms, such as a
                // void expression or a Tail count of 1, sit above the general form of the same
                // constructor, so moving a block can change the output.
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_AllSet(trm))) {
                    return "*";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_EmptySet(trm))) {
                    return "{}";
                }
            }
            {
              
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_CustomSet(trm)) ) {
                    return tom_get_slot_CustomSet_text(trm);
                }
            }
            {
                
                // The empty enumerated set is caught here so that the general walk below never
                // builds "{" with nothing before "}".
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_EnumeratedSet(trm)) && (tom_is_empty_EnumeratedSet_SetExpression(trm))) {
                    return "{}";
                }
            }
            {
                
                // A nonempty enumerated set prints its tuples inside braces, joined by a bare
                // comma. Tuples t1 and t2 give "{" + t1 + "," + t2 + "}".
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_EnumeratedSet(trm)) ) {
                    String result = "{";
                    boolean isFirst = true;
                    {
                      
                        if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_EnumeratedSet(trm)) ) {
                            // begin and end both start at the head. end moves cell by cell, and
                            // the loop stops when it is back at begin by reference.
                            SetExpression begin = trm; SetExpression end = trm; 
                            do {
                                if(!tom_is_empty_EnumeratedSet_SetExpression(end)) {
                                    TupleExpression l = tom_get_head_EnumeratedSet_SetExpression(end);
                                    {
                                        if(isFirst) {
                                            // isFirst keeps the comma out of the front, so commas
                                            // only go between tuples.
                                            isFirst = false;
                                        } else {
                                            result += ",";
                                        }
                                        // Each tuple goes through print(TupleExpression), so a
                                        // one-member tuple appears as the bare member and a longer
                                        // one in parentheses.
                                        result += print(l);
                                    }
                                    
                                }
                                // After the empty last cell the cursor is reset to the head, which
                                // ends the loop on the next condition check.
                                if(tom_is_empty_EnumeratedSet_SetExpression(end)) {
                                    end = begin;
                                } else {
                                    end = tom_get_tail_EnumeratedSet_SetExpression(end);
                                }
                            } while(!tom_equal_term_SetExpression(end, begin));
                        }
                        
                    }
                    return result + "}";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Set(trm)) ) {
                    // A named Set prints as its stored name and nothing else.
                    return tom_get_slot_Set_name(trm);
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_AddCalculatedMembers(trm)) ) {
                    SetExpression set = tom_get_slot_AddCalculatedMembers_set(trm);
                    return "AddCalculatedMembers(" + print(set) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_AllMembers(trm)) ) {
                    Level level= tom_get_slot_AllMembers_level(trm);
                    return print(level) + ".AllMembers";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_AllDimensionMembers(trm)) ) {
                    Dimension dimension= tom_get_slot_AllDimensionMembers_dimension(trm);
                    return print(dimension) + ".AllMembers";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_AllHierarchyMembers(trm)) ) {
                    Hierarchy hierarchy= tom_get_slot_AllHierarchyMembers_hierarchy(trm);
                    return print(hierarchy) + ".AllMembers";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Ancestors(trm)) ) {
                    MemberExpression member = tom_get_slot_Ancestors_m(trm);
                    Level level = tom_get_slot_Ancestors_level(trm);
                    return "Ancestors(" + print(member) + ", " + print(level) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_AncestorsByDistance(trm)) ) {
                    MemberExpression member = tom_get_slot_AncestorsByDistance_m(trm);
                    int distance= tom_get_slot_AncestorsByDistance_distance(trm);
                    return "Ancestors(" + print(member) + ", " + distance + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Ascendants(trm)) ) {
                    MemberExpression member= tom_get_slot_Ascendants_m(trm);
                    return "Ascendants(" + print(member) + ")";
                }
            }
            {
                
                // A VOID_SCALAR ranking expression gives the two-argument form, for example
                // "BottomCount(s, 10)". This block must stay above the general BottomCount block,
                // which would otherwise try to print the void expression.
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_BottomCount(trm)) && (tom_is_fun_sym_VOID_SCALAR(tom_get_slot_BottomCount_expr(trm)))) {
                    SetExpression set = tom_get_slot_BottomCount_set(trm);
                    int index = tom_get_slot_BottomCount_index(trm);
                    return "BottomCount(" + print(set) + ", " + index +")";
                }
            }
            {
                
                // With a real expression e, the same set and count give "BottomCount(s, 10, e)".
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_BottomCount(trm)) ) {
                    SetExpression set = tom_get_slot_BottomCount_set(trm);
                    int index = tom_get_slot_BottomCount_index(trm);
                    ScalarExpression expr= tom_get_slot_BottomCount_expr(trm);
                    return "BottomCount(" + print(set) + ", " + index + ", " + print(expr) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_BottomPercent(trm)) ) {
                    SetExpression set = tom_get_slot_BottomPercent_set(trm);
                    Literal percentage = tom_get_slot_BottomPercent_percentage(trm);
                    ScalarExpression expr = tom_get_slot_BottomPercent_expr(trm);
                    return "BottomPercent(" + print(set) + ", " + print(percentage) + ", " + print(expr) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_BottomSum(trm)) ) {
                    SetExpression set = tom_get_slot_BottomSum_set(trm);
                    Literal value= tom_get_slot_BottomSum_value(trm);
                    ScalarExpression expr=tom_get_slot_BottomSum_expr(trm);
                    return "BottomSum(" + print(set) + ", " + print(value) + ", " + print(expr) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Children(trm)) ) {
                    MemberExpression member=tom_get_slot_Children_member(trm);
                    return print(member) + ".Children";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Crossjoin(trm)) ) {
                    SetExpression s1 = tom_get_slot_Crossjoin_s1(trm);
                    SetExpression s2 = tom_get_slot_Crossjoin_s2(trm);
                    return "Crossjoin(" + print(s1) + ", " + print(s2) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DescendantsWithMember(trm)) ) {
                    MemberExpression member= tom_get_slot_DescendantsWithMember_m(trm);
                    return "Descendants(" + print(member) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Descendants(trm)) ) {
                    MemberExpression member = tom_get_slot_Descendants_m(trm);
                    Level level = tom_get_slot_Descendants_level(trm);
                    DescFlag descFlag= tom_get_slot_Descendants_descFlag(trm);
                    return "Descendants(" + print(member) + ", " + print(level) + ", " + print(descFlag) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DescendantsWithSet(trm)) ) {
                    SetExpression s = tom_get_slot_DescendantsWithSet_s(trm);
                    Level level = tom_get_slot_DescendantsWithSet_level(trm);
                    DescFlag descFlag = tom_get_slot_DescendantsWithSet_descFlag(trm);
                    return "Descendants(" + print(s) + ", " + print(level) + ", " + print(descFlag) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DescendantsByDistance(trm)) ) {
                    MemberExpression member = tom_get_slot_DescendantsByDistance_m(trm);
                    int distance = tom_get_slot_DescendantsByDistance_distance(trm);
                    DescFlag descFlag= tom_get_slot_DescendantsByDistance_descFlag(trm);
                    return "Descendants(" + print(member) + ", " + distance + ", " + print(descFlag) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DescendantsByDistanceWithSet(trm)) ) {
                    SetExpression s1 = tom_get_slot_DescendantsByDistanceWithSet_s1(trm);
                    int distance = tom_get_slot_DescendantsByDistanceWithSet_distance(trm);
                    DescFlag descFlag = tom_get_slot_DescendantsByDistanceWithSet_descFlag(trm);
                    return "Descendants(" + print(s1) + ", " + distance + ", " + print(descFlag) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Distinct(trm)) ) {
                    SetExpression set = tom_get_slot_Distinct_set(trm);
                    return "Distinct(" + print(set) + ")";
                }
            }
            {
                
                // A VOID_LEVEL gives "DrillDownLevel(s)". Only when the level is real does the
                // block below print it as a second argument.
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DrillDownLevel(trm)) && (tom_is_fun_sym_VOID_LEVEL(tom_get_slot_DrillDownLevel_level(trm)))) {
                    SetExpression set = tom_get_slot_DrillDownLevel_set(trm);
                    return "DrillDownLevel(" + print(set) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DrillDownLevel(trm)) ) {
                    SetExpression set= tom_get_slot_DrillDownLevel_set(trm);
                    Level level= tom_get_slot_DrillDownLevel_level(trm);
                    return "DrillDownLevel(" + print(set) + ", " + print(level) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DrillUpLevel(trm)) ) {
                    SetExpression set= tom_get_slot_DrillUpLevel_set(trm);
                    Level level= tom_get_slot_DrillUpLevel_level(trm);
                    return "DrillUpLevel(" + print(set) + ", " + print(level) + ")";
                }
            }
            {
                
                // RECURSIVE gives "DrillDownMember(s1, s2, RECURSIVE)". VOID_RECURSIVE in the next
                // block gives the two-argument form.
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DrillDownMember(trm)) && (tom_is_fun_sym_RECURSIVE(tom_get_slot_DrillDownMember_recursive_flag(trm)))) {
                    SetExpression s1= tom_get_slot_DrillDownMember_s1(trm);
                    SetExpression s2= tom_get_slot_DrillDownMember_s2(trm);
                    return "DrillDownMember(" + print(s1) + ", " + print(s2) + ", RECURSIVE)";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DrillDownMember(trm)) && (tom_is_fun_sym_VOID_RECURSIVE(tom_get_slot_DrillDownMember_recursive_flag(trm)))) {
                    SetExpression s1= tom_get_slot_DrillDownMember_s1(trm);
                    SetExpression s2= tom_get_slot_DrillDownMember_s2(trm);
                    return "DrillDownMember(" + print(s1) + ", " + print(s2) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DrillUpMember(trm)) ) {
                    SetExpression s1 = tom_get_slot_DrillUpMember_s1(trm);
                    SetExpression s2 = tom_get_slot_DrillUpMember_s2(trm);
                    return "DrillUpMember(" + print(s1) + ", " + print(s2) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Except(trm)) ) {
                    SetExpression s1 = tom_get_slot_Except_s1(trm);
                    SetExpression s2 = tom_get_slot_Except_s2(trm);
                    return "Except(" + print(s1) + ", " + print(s2) + ")";
                }
            }
            {
                
                // Extract needs a nonempty dimension list. Dimensions d1 and d2 give "Extract(s,
                // d1, d2)", because print(DimensionList) joins with ", ".
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Extract(trm)) && (tom_is_fun_sym_DimensionList(tom_get_slot_Extract_dim_list(trm)) && !tom_is_empty_DimensionList_DimensionList(tom_get_slot_Extract_dim_list(trm)))) {
                    SetExpression s= tom_get_slot_Extract_s(trm);
                    DimensionList dimList= tom_get_slot_Extract_dim_list(trm);
                    return "Extract(" + print(s) + ", " + print(dimList) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Filter(trm)) ) {
                    SetExpression set=tom_get_slot_Filter_set(trm);
                    LogicalExpression predicate = tom_get_slot_Filter_predicate(trm);
                    return "Filter(" + print(set) + ", " + print(predicate) + ")";
                }
            }
            {
                
                // Both Generate forms wrap each set argument in braces, so s1 and s2 with ALL give
                // "Generate({s1}, {s2}, ALL)".
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Generate(trm)) && (tom_is_fun_sym_ALL(tom_get_slot_Generate_all_flag(trm)))) {
                    SetExpression s1=tom_get_slot_Generate_s1(trm);
                    SetExpression s2=tom_get_slot_Generate_s2(trm);
                    return "Generate({" + print(s1) + "}, {" + print(s2) + "}, ALL)";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Generate(trm)) && (tom_is_fun_sym_VOID_ALL(tom_get_slot_Generate_all_flag(trm)))) {
                    SetExpression s1= tom_get_slot_Generate_s1(trm);
                    SetExpression s2= tom_get_slot_Generate_s2(trm);
                    return "Generate({" + print(s1) + "}, {" + print(s2) + "})";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Head(trm)) ) {
                    SetExpression set= tom_get_slot_Head_set(trm);
                    int count= tom_get_slot_Head_count(trm);
                    return "Head(" + print(set) + ", " + count + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Hierarchize(trm)) ) {
                    SetExpression set=tom_get_slot_Hierarchize_set(trm);
                    HierarchicalOrder hierarchicalOrder=tom_get_slot_Hierarchize_hierarchicalOrder(trm);
                    // The order text is appended straight after the set with no separator, because
                    // print(HierarchicalOrder) already starts with ", ". This gives
                    // "Hierarchize(s)" or "Hierarchize(s, POST)".
                    return "Hierarchize(" + print(set) + print(hierarchicalOrder) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Intersect(trm)) ) {
                    SetExpression s1=tom_get_slot_Intersect_s1(trm);
                    SetExpression s2=tom_get_slot_Intersect_s2(trm);
                    return "Intersect(" + print(s1) + ", " + print(s2) +")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Interval(trm)) ) {
                    MemberExpression m1=tom_get_slot_Interval_m1(trm);
                    MemberExpression m2=tom_get_slot_Interval_m2(trm);
                    // Interval is the only set form here that prints no function name: members a
                    // and b give "{a:b}".
                    return "{" + print(m1) + ":" + print(m2) + "}";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_LastPeriods(trm)) ) {
                    int index=tom_get_slot_LastPeriods_index(trm);
                    MemberExpression member=tom_get_slot_LastPeriods_member(trm);
                    return "LastPeriods(" + index + ", " + print(member) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Leaves(trm)) ) {
                    Dimension dimension=tom_get_slot_Leaves_dimension(trm);
                    return "Leaves(" + print(dimension) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_NonEmpty(trm)) ) {
                    SetExpression set=tom_get_slot_NonEmpty_set(trm);
                    return "NonEmpty(" + print(set) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_NonEmptyWithSet(trm)) ) {
                    SetExpression s1=tom_get_slot_NonEmptyWithSet_s1(trm);
                    SetExpression s2=tom_get_slot_NonEmptyWithSet_s2(trm);
                    return "NonEmpty(" + print(s1) + ", " + print(s2) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_NonEmptyWithScalar(trm)) ) {
                    SetExpression set=tom_get_slot_NonEmptyWithScalar_set(trm);
                    ScalarExpression expr=tom_get_slot_NonEmptyWithScalar_expr(trm);
                    return "NonEmpty(" + print(set) + ", " + print(expr) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Members(trm)) ) {
                    Level level=tom_get_slot_Members_level(trm);
                    return print(level) + ".Members";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DimensionMembers(trm)) ) {
                    Dimension dimension=tom_get_slot_DimensionMembers_dimension(trm);
                    return print(dimension) + ".Members";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_HierarchyMembers(trm)) ) {
                    Hierarchy hierarchy=tom_get_slot_HierarchyMembers_hierarchy(trm);
                    return print(hierarchy) + ".Members";
                }
            }
            {
                
                // VOID_ORDER gives "Order(s, e)". The block below handles the other flags through
                // print(OrderFlag), which itself has no case for VOID_ORDER.
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Order(trm)) && (tom_is_fun_sym_VOID_ORDER(tom_get_slot_Order_orderFlag(trm)))) {
                    SetExpression set=tom_get_slot_Order_set(trm);
                    ScalarExpression expr=tom_get_slot_Order_expr(trm);
                    return "Order(" + print(set) + ", " + print(expr) +")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Order(trm)) ) {
                    SetExpression set=tom_get_slot_Order_set(trm);
                    ScalarExpression expr=tom_get_slot_Order_expr(trm);
                    OrderFlag orderFlag=tom_get_slot_Order_orderFlag(trm);
                    return "Order(" + print(set) + ", " + print(expr) + ", " + print(orderFlag) + ")";
                }
            }
            {
                
                // Both slots void gives the empty call "PeriodsToDate()". This block must come
                // before the member-only test, which would otherwise print the void level.
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_PeriodsToDate(trm)) && (tom_is_fun_sym_VOID_LEVEL(tom_get_slot_PeriodsToDate_level(trm))) && (tom_is_fun_sym_VOID_MEMBER(tom_get_slot_PeriodsToDate_member(trm)))) {
                    return "PeriodsToDate()";
                }
            }
            {
                
                // Only the member void gives "PeriodsToDate(level)".
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_PeriodsToDate(trm)) && (tom_is_fun_sym_VOID_MEMBER(tom_get_slot_PeriodsToDate_member(trm)))) {
                    Level level= tom_get_slot_PeriodsToDate_level(trm);
                    return "PeriodsToDate(" + print(level) + ")";
                }
            }
            {
                
                // A member that is not void prints both level and member.
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_PeriodsToDate(trm)) ) {
                    Level level=tom_get_slot_PeriodsToDate_level(trm);
                    MemberExpression member=tom_get_slot_PeriodsToDate_member(trm);
                    return "PeriodsToDate(" + print(level) + ", " + print(member) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_SetIIF(trm)) ) {
                    LogicalExpression condition= tom_get_slot_SetIIF_condition(trm);
                    SetExpression e1=tom_get_slot_SetIIF_e1(trm);
                    SetExpression e2=tom_get_slot_SetIIF_e2(trm);
                    return "IIF(" + print(condition) + ", " + print(e1) + ", " + print(e2) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Siblings(trm)) ) {
                    MemberExpression member=tom_get_slot_Siblings_member(trm);
                    return print(member) + ".Siblings";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_StripCalculatedMembers(trm)) ) {
                    SetExpression set=tom_get_slot_StripCalculatedMembers_set(trm);
                    return "StripCalculatedMembers(" + print(set) + ")";
                }
            }
            {
                
                // A VOID_SCALAR count gives "Subset(s, start)". Otherwise the count follows as a
                // third argument.
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Subset(trm)) && (tom_is_fun_sym_VOID_SCALAR(tom_get_slot_Subset_expr2(trm)))) {
                    SetExpression set=tom_get_slot_Subset_set(trm);
                    ScalarExpression expr1=tom_get_slot_Subset_expr1(trm);
                    return "Subset(" + print(set) + ", " + print(expr1) +")";
                }
            }
            {
                
                if ( tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Subset(trm)) ) {
                    SetExpression set=tom_get_slot_Subset_set(trm);
                    ScalarExpression expr1=tom_get_slot_Subset_expr1(trm);
                    ScalarExpression expr2=tom_get_slot_Subset_expr2(trm);
                    return "Subset(" + print(set) + ", " + print(expr1) + ", " + print(expr2) +")";
                }
            }
            {
                
                // Tail with count 1 prints as "Tail(s)". Tail with count 3 falls to the next block
                // and prints "Tail(s, 3)".
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Tail(trm)) && (tom_equal_term_int(1, tom_get_slot_Tail_count(trm)))) {
                    SetExpression set=tom_get_slot_Tail_set(trm);
                    return "Tail(" + print(set) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Tail(trm)) ) {
                    SetExpression set=tom_get_slot_Tail_set(trm);
                    int count=tom_get_slot_Tail_count(trm);
                    return "Tail(" + print(set) + ", " + count + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_TopCount(trm)) && (tom_is_fun_sym_VOID_SCALAR(tom_get_slot_TopCount_expr(trm)))) {
                    SetExpression set=tom_get_slot_TopCount_set(trm);
                    int index= tom_get_slot_TopCount_index(trm);
                    return "TopCount(" + print(set) + ", " + index + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_TopCount(trm)) ) {
                    SetExpression set=tom_get_slot_TopCount_set(trm);
                    int index=tom_get_slot_TopCount_index(trm);
                    ScalarExpression expr=tom_get_slot_TopCount_expr(trm);
                    return "TopCount(" + print(set) + ", " + index + ", " + print(expr) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_TopPercent(trm)) ) {
                    SetExpression set=tom_get_slot_TopPercent_set(trm);
                    Literal percentage=tom_get_slot_TopPercent_percentage(trm);
                    ScalarExpression expr=tom_get_slot_TopPercent_expr(trm);
                    return "TopPercent(" + print(set) + ", " + print(percentage) + ", " + print(expr) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_TopSum(trm)) ) {
                    SetExpression set=tom_get_slot_TopSum_set(trm);
                    Literal value=tom_get_slot_TopSum_value(trm);
                    ScalarExpression expr=tom_get_slot_TopSum_expr(trm);
                    return "TopSum(" + print(set) + ", " + print(value) + ", " + print(expr) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Union(trm)) ) {
                    SetExpression s1 =tom_get_slot_Union_s1(trm);
                    SetExpression s2=tom_get_slot_Union_s2(trm);
                    return "Union(" + print(s1) + ", " + print(s2) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_VisualTotals(trm)) ) {
                    SetExpression set=tom_get_slot_VisualTotals_set(trm);
                    return "VisualTotals(" + print(set) + ")";
                }
            }
            // Reached for a set expression whose kind, or combination of void slots, matches none
            // of the forms above, for example Extract with an empty dimension list.
            throw new RuntimeException("MDXPrinter unexpected set error " + trm.toString());
        }
    }

  /*
   * Renders MDX expressions as text. This section renders tuple expressions:
   * the empty tuple, the single-member tuple, multi-member tuples, and the
   * Current and Item accessors on sets.
   */
  public String print( TupleExpression t) {
    // res stays null for every tuple shape except the empty one. The multi-member walk sets it to
    // "(" on its first member, and the final return appends the closing parenthesis.
    String res = null;
// An empty tuple sets res to "(". The walk below adds nothing, so the method returns "()".
if ( tom_is_sort_TupleExpression((Object)t) ) { if ((tom_is_fun_sym_Tuple(t) && tom_is_empty_Tuple_TupleExpression(t))) {
        res = ("(");
    }}
// A one-member tuple returns the member text alone, with no parentheses.
if ( tom_is_sort_TupleExpression((Object)t) ) { if ((tom_is_fun_sym_Tuple(t) && !tom_is_empty_Tuple_TupleExpression(t))) { if (( tom_is_empty_Tuple_TupleExpression(tom_get_tail_Tuple_TupleExpression(t)) )) {
        MemberExpression head = tom_get_head_Tuple_TupleExpression(t);
        return print(head);
    }}}
// Tuples of two or more members are joined with ", " inside parentheses. Members a, b, c give "(a,
// b, c)".
if ( tom_is_sort_TupleExpression((Object)t) ) { if ((tom_is_fun_sym_Tuple(t))) {
        // walk every suffix of the list, wrapping back to the start after the empty one
        TupleExpression tail = t;

        do {
          if (!tom_is_empty_Tuple_TupleExpression(tail)) {
                        MemberExpression head = tom_get_head_Tuple_TupleExpression(tail);
                        // The first member opens the parenthesis and later members add ", ", so no
                        // separator leads.
                        if (res == null) {
                            res = "(";
                        } else {
                            res += ", ";
                        }
                        res += print(head);
                    }

          // The cursor resets to the head after the empty last cell, and the reference comparison
          // then ends the loop.
          if (tom_is_empty_Tuple_TupleExpression(tail)) {
            tail = t;
          } else {
            tail = tom_get_tail_Tuple_TupleExpression(tail);
          }
        } while (!tom_equal_term_TupleExpression(tail, t));
      }}
// Current prints as the set followed by ".Current", but only when that set is a plain named Set.
if ( tom_is_sort_TupleExpression((Object)t) ) { if ((tom_is_fun_sym_Current(t))) {
        SetExpression set = tom_get_slot_Current_set(t);
        if (tom_is_fun_sym_Set(set)) {
        return print(set) + ".Current";
    }}}
if ( tom_is_sort_TupleExpression((Object)t) ) { if ((tom_is_fun_sym_Item(t))) {
        SetExpression set = tom_get_slot_Item_set(t);
        int index = tom_get_slot_Item_index(t);
        // Item on a set named S with index 0 gives "S.Item(0)".
        return print(set) + ".Item(" + index + ")";
    }}
    // Closes the parenthesis opened by the empty-tuple case or by the multi-member walk.
    return res + ")";
}

  public String print(MemberExpression expression) {
    {
      // Forms are tried in order and the first match returns. ClosingPeriod, OpeningPeriod and
      // ParallelPeriod each appear several times, from the fewest to the most arguments, so their
      // void-slot tests must keep this order.
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_Member(expression)) {
          return tom_get_slot_Member_memberName(expression);
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_Ancestor(expression)) {
          MemberExpression member = tom_get_slot_Ancestor_member(expression);
          Level level = tom_get_slot_Ancestor_level(expression);

          // Ancestor with a level prints "Ancestor(m, level)". The distance variant below prints
          // the same function name with an int in place of the level.
          return "Ancestor(" + print(member) + ", " + print(level) + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_AncestorByDistance(expression)) {
          MemberExpression member = tom_get_slot_AncestorByDistance_member(expression);
          int distance = tom_get_slot_AncestorByDistance_distance(expression);

          return "Ancestor(" + print(member) + ", " + distance + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_ClosingPeriod(expression)) {
          Level level = tom_get_slot_ClosingPeriod_level(expression);
          MemberExpression memberExpr = tom_get_slot_ClosingPeriod_member(expression);

          // ClosingPeriod with both level and member void prints the empty call "ClosingPeriod()".
          if ((tom_is_fun_sym_VOID_LEVEL(level)) && (tom_is_fun_sym_VOID_MEMBER(memberExpr))) {
            return "ClosingPeriod()";
          }
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_ClosingPeriod(expression)) {
          Level level = tom_get_slot_ClosingPeriod_level(expression);
          MemberExpression memberExpr = tom_get_slot_ClosingPeriod_member(expression);

          // With only the member void, this prints "ClosingPeriod(level)".
          if (tom_is_fun_sym_VOID_MEMBER(memberExpr)) {
            return "ClosingPeriod(" + print(level) + ")";
          }
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_ClosingPeriod(expression)) {
          Level level = tom_get_slot_ClosingPeriod_level(expression);
          MemberExpression memberExpr = tom_get_slot_ClosingPeriod_member(expression);

          // Reached only when the member is not void. Both arguments are printed.
          return "ClosingPeriod(" + print(level) + ", " + print(memberExpr) + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_Cousin(expression)) {
          MemberExpression memberExpr = tom_get_slot_Cousin_member(expression);
          MemberExpression ancestorMember = tom_get_slot_Cousin_ancestor_member(expression);

          return "Cousin(" + print(memberExpr) + ", " + print(ancestorMember) + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_CurrentMember(expression)) {
          Hierarchy hierarchy = tom_get_slot_CurrentMember_hierarchy(expression);

          // A CurrentMember on a hierarchy [Time] prints as "[Time].CurrentMember".
          return print(hierarchy) + ".CurrentMember";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_DefaultMember(expression)) {
          Hierarchy h = tom_get_slot_DefaultMember_h(expression);

          return print(h) + ".DefaultMember";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_DimensionDefaultMember(expression)) {
          Dimension d = tom_get_slot_DimensionDefaultMember_d(expression);

          // DimensionDefaultMember prints the dimension, while DefaultMember above prints a
          // hierarchy. Both end in ".DefaultMember".
          return print(d) + ".DefaultMember";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_DimensionCurrentMember(expression)) {
          Dimension d = tom_get_slot_DimensionCurrentMember_d(expression);

          return print(d) + ".CurrentMember";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_FirstChild(expression)) {
          MemberExpression memberExpr = tom_get_slot_FirstChild_member(expression);

          return print(memberExpr) + ".FirstChild";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_FirstSibling(expression)) {
          MemberExpression memberExpr = tom_get_slot_FirstSibling_member(expression);

          return print(memberExpr) + ".FirstSibling";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_SetItem(expression)) {
          SetExpression setExpr = tom_get_slot_SetItem_set(expression);
          int index = tom_get_slot_SetItem_index(expression);

          // SetItem with set S and index 2 prints "S.Item(2)".
          return print(setExpr) + ".Item(" + index + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_TupleItem(expression)) {
          TupleExpression tupleExpr = tom_get_slot_TupleItem_tuple(expression);
          int index = tom_get_slot_TupleItem_index(expression);

          // TupleItem prints the tuple through print(TupleExpression). A one-member tuple
          // therefore appears without parentheses before ".Item(n)".
          return print(tupleExpr) + ".Item(" + index + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_Lag(expression)) {
          MemberExpression memberExpr = tom_get_slot_Lag_member(expression);
          int index = tom_get_slot_Lag_index(expression);

          // Lag with offset 1 prints "m.Lag(1)". The int is concatenated as is, negative values
          // included.
          return print(memberExpr) + ".Lag(" + index + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_LastChild(expression)) {
          MemberExpression memberExpr = tom_get_slot_LastChild_member(expression);

          return print(memberExpr) + ".LastChild";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_LastSibling(expression)) {
          MemberExpression memberExpr = tom_get_slot_LastSibling_member(expression);

          return print(memberExpr) + ".LastSibling";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_Lead(expression)) {
          MemberExpression memberExpr = tom_get_slot_Lead_member(expression);
          int index = tom_get_slot_Lead_delta(expression);

          // Lead's delta of 3 prints "m.Lead(3)".
          return print(memberExpr) + ".Lead(" + index + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_NextMember(expression)) {
          MemberExpression memberExpr = tom_get_slot_NextMember_member(expression);

          return print(memberExpr) + ".NextMember";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_OpeningPeriod(expression)) {
          Level level = tom_get_slot_OpeningPeriod_level(expression);
          MemberExpression member = tom_get_slot_OpeningPeriod_member(expression);

          // OpeningPeriod follows the same three-step pattern as ClosingPeriod: no arguments,
          // level only, then level and member.
          if ((tom_is_fun_sym_VOID_LEVEL(level)) && (tom_is_fun_sym_VOID_MEMBER(member))) {
            return "OpeningPeriod()";
          }
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_OpeningPeriod(expression)) {
          Level level = tom_get_slot_OpeningPeriod_level(expression);
          MemberExpression member = tom_get_slot_OpeningPeriod_member(expression);

          if (tom_is_fun_sym_VOID_MEMBER(member)) {
            return "OpeningPeriod(" + print(level) + ")";
          }
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_OpeningPeriod(expression)) {
          Level level = tom_get_slot_OpeningPeriod_level(expression);
          MemberExpression member = tom_get_slot_OpeningPeriod_member(expression);

          return "OpeningPeriod(" + print(level) + ", " + print(member) + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_ParallelPeriod(expression)) {
          Level level = tom_get_slot_ParallelPeriod_level(expression);
          ScalarExpression scalarExpression = tom_get_slot_ParallelPeriod_expr(expression);
          MemberExpression member = tom_get_slot_ParallelPeriod_member(expression);

          // ParallelPeriod has four forms. All three slots void gives "ParallelPeriod()".
          if ((tom_is_fun_sym_VOID_LEVEL(level)) && (tom_is_fun_sym_VOID_SCALAR(scalarExpression)) && (tom_is_fun_sym_VOID_MEMBER(member))) {
            return "ParallelPeriod()";
          }
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_ParallelPeriod(expression)) {
          Level level = tom_get_slot_ParallelPeriod_level(expression);
          ScalarExpression scalarExpression = tom_get_slot_ParallelPeriod_expr(expression);
          MemberExpression member = tom_get_slot_ParallelPeriod_member(expression);

          // Expression and member void gives "ParallelPeriod(level)".
          if ((tom_is_fun_sym_VOID_SCALAR(scalarExpression)) && (tom_is_fun_sym_VOID_MEMBER(member))) {
            return "ParallelPeriod(" + print(level) + ")";
          }
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_ParallelPeriod(expression)) {
          Level level = tom_get_slot_ParallelPeriod_level(expression);
          ScalarExpression scalarExpression = tom_get_slot_ParallelPeriod_expr(expression);
          MemberExpression member = tom_get_slot_ParallelPeriod_member(expression);

          // Only the member void gives "ParallelPeriod(level, expr)", with the expression printed
          // by print(ScalarExpression).
          if (tom_is_fun_sym_VOID_MEMBER(member)) {
            return "ParallelPeriod(" + print(level) + ", " + print(scalarExpression) + ")";
          }
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_ParallelPeriod(expression)) {
          Level level = tom_get_slot_ParallelPeriod_level(expression);
          ScalarExpression scalarExpression = tom_get_slot_ParallelPeriod_expr(expression);
          MemberExpression member = tom_get_slot_ParallelPeriod_member(expression);

          // A member that is not void prints all three arguments.
          return "ParallelPeriod(" + print(level) + ", " + print(scalarExpression) + ", " + print(member) + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_Parent(expression)) {
          MemberExpression memberExpr = tom_get_slot_Parent_member(expression);

          return print(memberExpr) + ".Parent";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_PrevMember(expression)) {
          MemberExpression memberExpr = tom_get_slot_PrevMember_member(expression);

          return print(memberExpr) + ".PrevMember";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_UnknownMember(expression)) {
          MemberExpression memberExpr = tom_get_slot_UnknownMember_member(expression);

          // The suffix is written in capitals, so member m gives "m.UNKNOWNMEMBER".
          return print(memberExpr) + ".UNKNOWNMEMBER";
        }
      }
    }

    // Reached for a member expression matching none of the forms above, VOID_MEMBER included,
    // since VOID_MEMBER is only tested inside other forms.
    throw new RuntimeException("MDXPrinter unexpected tuple set error " + expression.toString());
  }

  // Renders the list as comma-separated text by walking it with the list-matching helpers.
  public String print(ScalarExpressionList list) {
    // An empty list returns "". Otherwise the elements are joined with ", ". Elements 1, 2, 3 give
    // "1, 2, 3".
    String res = "";
    {
      {
        if(tom_is_sort_ScalarExpressionList((Object)list)) {
          if(tom_is_fun_sym_ScalarExpressionList(list)) {
            if(tom_is_empty_ScalarExpressionList_ScalarExpressionList(list)) {
              res = "";
            }

          }

        }

      }
    }
    {
      {
        if(tom_is_sort_ScalarExpressionList((Object)list)) {
          if(tom_is_fun_sym_ScalarExpressionList(list)) {
            // begin_0 and end_0 start at the head. The loop steps end_0 along the cells and stops
            // once it is back at begin_0 by reference.
            ScalarExpressionList  begin_0 = list;
            ScalarExpressionList  end_0 = begin_0;

            do {
              if(!(tom_is_empty_ScalarExpressionList_ScalarExpressionList(end_0))) {
                ScalarExpression  h = tom_get_head_ScalarExpressionList_ScalarExpressionList(end_0);
                tom_get_tail_ScalarExpressionList_ScalarExpressionList(end_0);

                // The separator is chosen by whether any text has been written yet. If an element
                // prints as an empty string, the next element gets no comma before it.
                if (res.length() > 0)
                  res += ", ";
                res += print(h);

              }

              // After the empty last cell the cursor is reset to the head, which ends the loop.
              if(tom_is_empty_ScalarExpressionList_ScalarExpressionList(end_0)) {
                end_0 = begin_0;
              } else {
                end_0 = tom_get_tail_ScalarExpressionList_ScalarExpressionList(end_0);
              }

            } while(!(tom_equal_term_ScalarExpressionList(end_0,begin_0)));

          }

        }

      }
    }
    return res;
  }

	// Scalar expression handling

	public String print(ScalarExpression source)
	{
		// Forms are tried in order and the first match returns. For Aggregate, Avg, Max, Min,
		// Median, StdDev, StdDevP, Sum, Var and VarP, the VOID_SCALAR one-argument form sits just
		// above the two-argument form and must stay there.
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable39 = source;
			if( tom_is_fun_sym_EvalMember(tom_codeVariable39)) {
				MemberExpression tom_member2 = tom_get_slot_EvalMember_member(tom_codeVariable39);
				return print(tom_member2);
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable43 = source;
			if( tom_is_fun_sym_EvalTuple(tom_codeVariable43)) {
				// A tuple used as a scalar. The one-member case prints the member alone, and
				// longer tuples print in parentheses.
				TupleExpression tom_tuple = tom_get_slot_EvalTuple_tuple(tom_codeVariable43);
				String result = null;
				if(tom_is_sort_TupleExpression(  tom_tuple )) {
					TupleExpression tom_codeVariable45 = tom_tuple ;
					// The one-member shortcut requires a nonempty tuple whose tail is empty.
					if( tom_is_fun_sym_Tuple(tom_codeVariable45) && !tom_is_empty_Tuple_TupleExpression(tom_codeVariable45)) {
						MemberExpression tom_member3 = tom_get_head_Tuple_TupleExpression(tom_codeVariable45);
						if( tom_is_empty_Tuple_TupleExpression(  tom_get_tail_Tuple_TupleExpression(tom_codeVariable45) ) )  {
							return print(tom_member3);
						}
					}
				}
				if(tom_is_sort_TupleExpression(  tom_tuple )) {
					TupleExpression tom_codeVariable47 = tom_tuple ;
					if( tom_is_fun_sym_Tuple(tom_codeVariable47)) {
						TupleExpression  tom_match4_1_begin = tom_codeVariable47;
						TupleExpression  tom_match4_1_end = tom_codeVariable47;
						// walk the tuple once, joining its members; stops when the walk wraps back to the start
						do {
							TupleExpression  tom_match4_1 = tom_match4_1_end;
							if( !tom_is_empty_Tuple_TupleExpression(tom_match4_1) ) {
								MemberExpression tom_x = tom_get_head_Tuple_TupleExpression(tom_match4_1);
								// The first member opens the parenthesis and later ones add ", ".
								// Members a and b give "(a, b)".
								if (result == null)
									result = "(";
								else
									result += ", ";

								result += print(tom_x);
							}
							if( tom_is_empty_Tuple_TupleExpression( tom_match4_1_end ) )  {
								tom_match4_1_end = tom_match4_1_begin;
							} else {
								tom_match4_1_end = tom_get_tail_Tuple_TupleExpression(tom_match4_1_end);
							}
						} while(!( tom_equal_term_TupleExpression( tom_match4_1_end,  tom_match4_1_begin) ));
					}
				}

				// Closes the parenthesis opened in the walk for tuples of two or more members.
				return result + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable70 = source;
			if( tom_is_fun_sym_EvalProperty(tom_codeVariable70)) {
				Hierarchy tom_h = tom_get_slot_EvalProperty_hierarchy(tom_codeVariable70);
				DimensionProperty tom_p = tom_get_slot_EvalProperty_property(tom_codeVariable70);
				if(tom_is_sort_DimensionProperty(  tom_p )) {
					DimensionProperty tom_codeVariable77 = tom_p ;
					// A named property returns only its name. The hierarchy is not printed in this
					// case.
					if( tom_is_fun_sym_DimensionProperty(tom_codeVariable77)) {
						return tom_get_slot_DimensionProperty_name(tom_codeVariable77);
					}
				}
				if(tom_is_sort_DimensionProperty(  tom_p )) {
					DimensionProperty tom_codeVariable79 = tom_p ;
					// CAPTION prints through a new CurrentMember on the hierarchy. A hierarchy
					// [Product] gives [Product].CurrentMember.Properties("Caption").
					if( tom_is_fun_sym_CAPTION(  tom_codeVariable79 ) )  {
						return print(
								tom_make_CurrentMember(
										tom_h)) + ".Properties(\"Caption\")";
					}
				}
				if(tom_is_sort_DimensionProperty(  tom_p )) {
					DimensionProperty tom_codeVariable81 = tom_p ;
					// DESCRIPTION works like CAPTION with "Description". Any other fixed property
					// kind leaves this form and falls through to the final exception.
					if( tom_is_fun_sym_DESCRIPTION(  tom_codeVariable81 ) )  {
						return print(
								tom_make_CurrentMember(
										tom_h)) + ".Properties(\"Description\")";
					}
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable84 = source;
			if( tom_is_fun_sym_MemberUniqueName(tom_codeVariable84)) {
				MemberExpression tom_member4 = tom_get_slot_MemberUniqueName_memberExpression(tom_codeVariable84);
				// A member m gives m.UNIQUENAME. The next two forms give .NAME and
				// .Member_Caption.
				return print(tom_member4) + ".UNIQUENAME";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable86 = source;
			if( tom_is_fun_sym_MemberName(tom_codeVariable86)) {
				MemberExpression tom_member5 = tom_get_slot_MemberName_memberExpression(tom_codeVariable86);
				return print(tom_member5) + ".NAME";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable88 = source;
			if( tom_is_fun_sym_MemberCaption(tom_codeVariable88)) {
				MemberExpression tom_member6 = tom_get_slot_MemberCaption_memberExpression(tom_codeVariable88);
				return print(tom_member6) + ".Member_Caption";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable92 = source;
			if( tom_is_fun_sym_MemberProperty(tom_codeVariable92)) {
				MemberExpression tom_member7 = tom_get_slot_MemberProperty_memberExpression(tom_codeVariable92);
				DimensionProperty tom_property = tom_get_slot_MemberProperty_property(tom_codeVariable92);
				TypedFlag tom_typed = tom_get_slot_MemberProperty_typed(tom_codeVariable92);
				// Untyped form. A named property Color on member m gives m.properties("Color").
				// Only a named DimensionProperty qualifies; the fixed kinds fall through.
				if( tom_is_fun_sym_VOID_TYPED(  tom_typed ) )  {
					if(tom_is_sort_DimensionProperty(  tom_property )) {
						DimensionProperty tom_codeVariable97 = tom_property ;
						if( tom_is_fun_sym_DimensionProperty(tom_codeVariable97)) {
							String tom_propertyName = tom_get_slot_DimensionProperty_name(tom_codeVariable97);
							return print(tom_member7) + ".properties(\"" + tom_propertyName + "\")";
						}
					}
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable101 = source;
			// Reached when the typed flag is not VOID_TYPED, giving m.properties("Color", TYPED).
			if( tom_is_fun_sym_MemberProperty(tom_codeVariable101)) {
				MemberExpression tom_member8 = tom_get_slot_MemberProperty_memberExpression(tom_codeVariable101);
				DimensionProperty tom_property2 = tom_get_slot_MemberProperty_property(tom_codeVariable101);
				if(tom_is_sort_DimensionProperty(  tom_property2 )) {
					DimensionProperty tom_codeVariable106 = tom_property2 ;
					if( tom_is_fun_sym_DimensionProperty(tom_codeVariable106)) {
						String tom_propertyName2 = tom_get_slot_DimensionProperty_name(tom_codeVariable106);
						return print(tom_member8) + ".properties(\"" + tom_propertyName2 + "\", TYPED)";
					}
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable110 = source;
			// NULL prints as the MDX keyword NULL.
			if( tom_is_fun_sym_NULL(  tom_codeVariable110 ) )  {
				return "NULL";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable112 = source;
			if( tom_is_fun_sym_MDXLiteral(tom_codeVariable112)) {
				Literal tom_match12_1 = tom_get_slot_MDXLiteral_literal(tom_codeVariable112);
				if( tom_is_fun_sym_Literal(tom_match12_1)) {
					ScalarType tom_match11_1 = tom_get_slot_Literal_type(tom_match12_1);
					String tom_match11_2 = tom_get_slot_Literal_value(tom_match12_1);
					// A string literal is emitted as its stored text without added quotes, so the
					// stored value must already carry any quotes the MDX needs.
					if( tom_is_fun_sym_STRING_TYPE(  tom_match11_1 ) ) {
						return tom_match11_2;
					}
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable119 = source;
			if( tom_is_fun_sym_MDXLiteral(tom_codeVariable119)) {
				Literal tom_match14_1 = tom_get_slot_MDXLiteral_literal(tom_codeVariable119);
				if( tom_is_fun_sym_Literal(tom_match14_1)) {
					ScalarType tom_match13_1 = tom_get_slot_Literal_type(tom_match14_1);
					String tom_match13_2 = tom_get_slot_Literal_value(tom_match14_1);
					// A numeric literal is emitted as its stored text. Both literal types
					// therefore print the same way here.
					if( tom_is_fun_sym_NUMERIC_TYPE(  tom_match13_1 ) ) {
						return tom_match13_2;
					}
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable124 = source;
			if( tom_is_fun_sym_PLUS(tom_codeVariable124)) {
				ScalarExpression tom_e1 = tom_get_slot_PLUS_e1(tom_codeVariable124);
				ScalarExpression tom_e2 = tom_get_slot_PLUS_e2(tom_codeVariable124);
				// Each binary operation gets its own parentheses. PLUS(a, MULT(b, c)) prints as
				// "(a+(b*c))", which keeps the tree's grouping without precedence rules.
				return "(" + print(tom_e1) + "+" + print(tom_e2) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable128 = source;
			if( tom_is_fun_sym_MINUS(tom_codeVariable128)) {
				ScalarExpression tom_e12 = tom_get_slot_MINUS_e1(tom_codeVariable128);
				ScalarExpression tom_e22 = tom_get_slot_MINUS_e2(tom_codeVariable128);
				return "(" + print(tom_e12) + "-" + print(tom_e22) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable132 = source;
			if( tom_is_fun_sym_DIVIDE(tom_codeVariable132)) {
				ScalarExpression tom_e13 = tom_get_slot_DIVIDE_e1(tom_codeVariable132);
				ScalarExpression tom_e23 = tom_get_slot_DIVIDE_e2(tom_codeVariable132);
				return "(" + print(tom_e13) + "/" + print(tom_e23) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable136 = source;
			if( tom_is_fun_sym_MULT(tom_codeVariable136)) {
				ScalarExpression tom_e14 = tom_get_slot_MULT_e1(tom_codeVariable136);
				ScalarExpression tom_e24 = tom_get_slot_MULT_e2(tom_codeVariable136);
				return "(" + print(tom_e14) + "*" + print(tom_e24) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable140 = source;
			if( tom_is_fun_sym_Aggregate(tom_codeVariable140)) {
				SetExpression tom_s1 = tom_get_slot_Aggregate_s(tom_codeVariable140);
				ScalarExpression tom_match15_1 = tom_get_slot_Aggregate_e(tom_codeVariable140);
				// A VOID_SCALAR expression gives "Aggregate(s)". The block below prints
				// "Aggregate(s, e)".
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match15_1 ) )  {
					return "Aggregate(" + print(tom_s1) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable144 = source;
			if( tom_is_fun_sym_Aggregate(tom_codeVariable144)) {
				SetExpression tom_s15 = tom_get_slot_Aggregate_s(tom_codeVariable144);
				ScalarExpression tom_e16 = tom_get_slot_Aggregate_e(tom_codeVariable144);
				return "Aggregate(" + print(tom_s15) + ", " + print(tom_e16) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable148 = source;
			if( tom_is_fun_sym_Avg(tom_codeVariable148)) {
				SetExpression tom_s2 = tom_get_slot_Avg_s(tom_codeVariable148);
				ScalarExpression tom_match16_1 = tom_get_slot_Avg_e(tom_codeVariable148);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match16_1 ) )  {
					return "Avg(" + print(tom_s2) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable152 = source;
			if( tom_is_fun_sym_Avg(tom_codeVariable152)) {
				SetExpression tom_s21 = tom_get_slot_Avg_s(tom_codeVariable152);
				ScalarExpression tom_e22 = tom_get_slot_Avg_e(tom_codeVariable152);
				return "Avg(" + print(tom_s21) + ", " + print(tom_e22) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable156 = source;
			if( tom_is_fun_sym_CoalesceEmpty(tom_codeVariable156)) {
				ScalarExpressionList tom_exprs = tom_get_slot_CoalesceEmpty_exprs(tom_codeVariable156);
				// The whole expression list becomes the argument list, so a and b give
				// "CoalesceEmpty(a, b)".
				return "CoalesceEmpty(" + print(tom_exprs) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable160 = source;
			if( tom_is_fun_sym_Count(tom_codeVariable160)) {
				SetExpression tom_s3 = tom_get_slot_Count_s(tom_codeVariable160);
				CountFlag tom_cf = tom_get_slot_Count_cf(tom_codeVariable160);
				return "Count(" + print(tom_s3) + ", " + print(tom_cf) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable164 = source;
			if( tom_is_fun_sym_Covariance(tom_codeVariable164)) {
				SetExpression tom_s4 = tom_get_slot_Covariance_s(tom_codeVariable164);
				ScalarExpressionList tom_match18_1 = tom_get_slot_Covariance_exprs(tom_codeVariable164);
				// Only a nonempty expression list prints, as "Covariance(s, e1, e2)". An empty
				// list reaches the final exception.
				if( tom_is_fun_sym_ScalarExpressionList(tom_match18_1) && !tom_is_empty_ScalarExpressionList_ScalarExpressionList(tom_match18_1)) {
					return "Covariance(" + print(tom_s4) + ", " + print(tom_match18_1) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable169 = source;
			if( tom_is_fun_sym_InStr(tom_codeVariable169)) {
				ScalarExpression tom_s = tom_get_slot_InStr_s1(tom_codeVariable169);
				ScalarExpression tom_S = tom_get_slot_InStr_s2(tom_codeVariable169);
				// InStr prints its two scalar operands as two arguments.
				return "InStr(" + print(tom_s) + ", " + print(tom_S) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable173 = source;
			if( tom_is_fun_sym_Max(tom_codeVariable173)) {
				SetExpression tom_s5 = tom_get_slot_Max_s(tom_codeVariable173);
				ScalarExpression tom_match19_1 = tom_get_slot_Max_e(tom_codeVariable173);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match19_1 ) )  {
					return "Max(" + print(tom_s5) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable177 = source;
			if( tom_is_fun_sym_Max(tom_codeVariable177)) {
				SetExpression tom_s22 = tom_get_slot_Max_s(tom_codeVariable177);
				ScalarExpression tom_e23 = tom_get_slot_Max_e(tom_codeVariable177);
				return "Max(" + print(tom_s22) + ", " + print(tom_e23) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable181 = source;
			if( tom_is_fun_sym_Min(tom_codeVariable181)) {
				SetExpression tom_s6 = tom_get_slot_Min_s(tom_codeVariable181);
				ScalarExpression tom_match20_1 = tom_get_slot_Min_e(tom_codeVariable181);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match20_1 ) )  {
					return "Min(" + print(tom_s6) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable185 = source;
			if( tom_is_fun_sym_Min(tom_codeVariable185)) {
				SetExpression tom_s23 = tom_get_slot_Min_s(tom_codeVariable185);
				ScalarExpression tom_e24 = tom_get_slot_Min_e(tom_codeVariable185);
				return "Min(" + print(tom_s23) + ", " + print(tom_e24) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable189 = source;
			if( tom_is_fun_sym_Median(tom_codeVariable189)) {
				SetExpression tom_s7 = tom_get_slot_Median_s(tom_codeVariable189);
				ScalarExpression tom_match21_1 = tom_get_slot_Median_e(tom_codeVariable189);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match21_1 ) )  {
					return "Median(" + print(tom_s7) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable193 = source;
			if( tom_is_fun_sym_Median(tom_codeVariable193)) {
				SetExpression tom_s24 = tom_get_slot_Median_s(tom_codeVariable193);
				ScalarExpression tom_e25 = tom_get_slot_Median_e(tom_codeVariable193);
				return "Median(" + print(tom_s24) + ", " + print(tom_e25) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable197 = source;
			if( tom_is_fun_sym_Power(tom_codeVariable197)) {
				ScalarExpression tom_s = tom_get_slot_Power_s1(tom_codeVariable197);
				ScalarExpression tom_S = tom_get_slot_Power_s2(tom_codeVariable197);
				// Power adds no parentheses of its own. The operands keep whatever parentheses
				// their own forms print.
				return print(tom_s) + "^" + print(tom_S);
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable201 = source;
			if( tom_is_fun_sym_Round(tom_codeVariable201)) {
				ScalarExpression tom_e31 = tom_get_slot_Round_e(tom_codeVariable201);
				return "Round(" + print(tom_e31) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable205 = source;
			if( tom_is_fun_sym_Sqr(tom_codeVariable205)) {
				ScalarExpression tom_e32 = tom_get_slot_Sqr_e(tom_codeVariable205);
				return "Sqr(" + print(tom_e32) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable209 = source;
			if( tom_is_fun_sym_StdDev(tom_codeVariable209)) {
				SetExpression tom_s8 = tom_get_slot_StdDev_set(tom_codeVariable209);
				ScalarExpression tom_match22_1 = tom_get_slot_StdDev_e(tom_codeVariable209);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match22_1 ) )  {
					return "StdDev(" + print(tom_s8) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable213 = source;
			if( tom_is_fun_sym_StdDev(tom_codeVariable213)) {
				SetExpression tom_s25 = tom_get_slot_StdDev_set(tom_codeVariable213);
				ScalarExpression tom_e26 = tom_get_slot_StdDev_e(tom_codeVariable213);
				return "StdDev(" + print(tom_s25) + ", " + print(tom_e26) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable217 = source;
			if( tom_is_fun_sym_StdDevP(tom_codeVariable217)) {
				SetExpression tom_s9 = tom_get_slot_StdDevP_set(tom_codeVariable217);
				ScalarExpression tom_match23_1 = tom_get_slot_StdDevP_e(tom_codeVariable217);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match23_1 ) )  {
					return "StdDevP(" + print(tom_s9) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable221 = source;
			if( tom_is_fun_sym_StdDevP(tom_codeVariable221)) {
				SetExpression tom_s26 = tom_get_slot_StdDevP_set(tom_codeVariable221);
				ScalarExpression tom_e27 = tom_get_slot_StdDevP_e(tom_codeVariable221);
				return "StdDevP(" + print(tom_s26) + ", " + print(tom_e27) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable225 = source;
			if( tom_is_fun_sym_Sum(tom_codeVariable225)) {
				SetExpression tom_s10 = tom_get_slot_Sum_s(tom_codeVariable225);
				ScalarExpression tom_match24_1 = tom_get_slot_Sum_e(tom_codeVariable225);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match24_1 ) )  {
					return "Sum(" + print(tom_s10) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable229 = source;
			if( tom_is_fun_sym_Sum(tom_codeVariable229)) {
				SetExpression tom_s27 = tom_get_slot_Sum_s(tom_codeVariable229);
				ScalarExpression tom_e28 = tom_get_slot_Sum_e(tom_codeVariable229);
				return "Sum(" + print(tom_s27) + ", " + print(tom_e28) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable233 = source;
			if( tom_is_fun_sym_Var(tom_codeVariable233)) {
				SetExpression tom_s11 = tom_get_slot_Var_s(tom_codeVariable233);
				ScalarExpression tom_match25_1 = tom_get_slot_Var_e(tom_codeVariable233);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match25_1 ) )  {
					return "Var(" + print(tom_s11) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable237 = source;
			if( tom_is_fun_sym_Var(tom_codeVariable237)) {
				SetExpression tom_s28 = tom_get_slot_Var_s(tom_codeVariable237);
				ScalarExpression tom_e29 = tom_get_slot_Var_e(tom_codeVariable237);
				return "Var(" + print(tom_s28) + ", " + print(tom_e29) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable241 = source;
			if( tom_is_fun_sym_VarP(tom_codeVariable241)) {
				SetExpression tom_s12 = tom_get_slot_VarP_s(tom_codeVariable241);
				ScalarExpression tom_match26_1 = tom_get_slot_VarP_e(tom_codeVariable241);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match26_1 ) )  {
					return "VarP(" + print(tom_s12) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable245 = source;
			if( tom_is_fun_sym_VarP(tom_codeVariable245)) {
				SetExpression tom_s29 = tom_get_slot_VarP_s(tom_codeVariable245);
				ScalarExpression tom_e30 = tom_get_slot_VarP_e(tom_codeVariable245);
				return "VarP(" + print(tom_s29) + ", " + print(tom_e30) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable249 = source;
			if( tom_is_fun_sym_ScalarIIF(tom_codeVariable249)) {
				LogicalExpression tom_condition = tom_get_slot_ScalarIIF_condition(tom_codeVariable249);
				ScalarExpression tom_e115 = tom_get_slot_ScalarIIF_e1(tom_codeVariable249);
				ScalarExpression tom_e216 = tom_get_slot_ScalarIIF_e2(tom_codeVariable249);
				// The scalar conditional is spelled "IIf", while the set conditional prints "IIF".
				return "IIf(" + print(tom_condition) + ", "
				+ print(tom_e115)
				+ ", " + print(tom_e216) + ")";
			}
		}

		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable257 = source;
			if( tom_is_fun_sym_Rank(tom_codeVariable257)) {
				TupleExpression tom_t = tom_get_slot_Rank_tuple(tom_codeVariable257);
				SetExpression tom_s = tom_get_slot_Rank_s(tom_codeVariable257);
				// Rank separates its tuple and set with a bare comma, as in "Rank(t,s)".
				return "Rank(" + print(tom_t) + "," + print(tom_s) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable261 = source;
			if( tom_is_fun_sym_Exp(tom_codeVariable261)) {
				ScalarExpression tom_e33 = tom_get_slot_Exp_e(tom_codeVariable261);
				return "Exp(" + print(tom_e33) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable265 = source;
			if( tom_is_fun_sym_Sqrt(tom_codeVariable265)) {
				ScalarExpression tom_e34 = tom_get_slot_Sqrt_e(tom_codeVariable265);
				return "Sqrt(" + print(tom_e34) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable269 = source;
			if( tom_is_fun_sym_Abs(tom_codeVariable269)) {
				ScalarExpression tom_e35 = tom_get_slot_Abs_e(tom_codeVariable269);
				return "Abs(" + print(tom_e35) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable273 = source;
			if( tom_is_fun_sym_Int(tom_codeVariable273)) {
				ScalarExpression tom_e36 = tom_get_slot_Int_e(tom_codeVariable273);
				return "Int(" + print(tom_e36) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable277 = source;
			if( tom_is_fun_sym_CustomGroup(tom_codeVariable277)) {
				ScalarExpression tom_e17 = tom_get_slot_CustomGroup_e1(tom_codeVariable277);
				ScalarExpression tom_e218 = tom_get_slot_CustomGroup_e2(tom_codeVariable277);
				return "CustomGroup(" + print(tom_e17) + ", " + print(tom_e218) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable281 = source;
			if( tom_is_fun_sym_Error(  tom_codeVariable281 ) )  {
				// Error has no slots and prints as the empty call "Error()".
				return "Error()";
			}
		}

		// Reached for any scalar expression none of the forms above accept, including VOID_SCALAR
		// on its own and EvalProperty with PARENT_ID or MEMBER_UNIQUE_NAME.
		throw new RuntimeException("MDXPrinter unexpected expression " + "error " +  source.toString());
	}

	/**
     * Translate a logical expression to a String
     * @param source the source logical expression 
     * @return the Logical Expression (String)
     */
	public String print(LogicalExpression source) {

		{
			// Every comparison and connective prints inside its own parentheses, so nesting in the
			// tree carries over into the text.
			if (tom_is_sort_LogicalExpression(source)) {
				if (tom_is_fun_sym_EQ(source)) {
					ScalarExpression se1 = tom_get_slot_EQ_e1(source);
					ScalarExpression se2 = tom_get_slot_EQ_e2(source);
					// EQ of a and b prints "(a = b)", with spaces around the operator.
					return "(" + print(se1) + " = " + print(se2) + ")";
				}

				if (tom_is_fun_sym_NEQ(source)) {
					ScalarExpression se1 = tom_get_slot_NEQ_e1(source);
					ScalarExpression se2 = tom_get_slot_NEQ_e2(source);
					return "(" + print(se1) + " <> " + print(se2) + ")";
				}

				if (tom_is_fun_sym_LE(source)) {
					ScalarExpression se1 = tom_get_slot_LE_e1(source);
					ScalarExpression se2 = tom_get_slot_LE_e2(source);
					return "(" + print(se1) + " <= " + print(se2) + ")";
				}

				if (tom_is_fun_sym_LT(source)) {
					ScalarExpression se1 = tom_get_slot_LT_e1(source);
					ScalarExpression se2 = tom_get_slot_LT_e2(source);
					return "(" + print(se1) + " < " + print(se2) + ")";
				}

				if (tom_is_fun_sym_GE(source)) {
					ScalarExpression se1 = tom_get_slot_GE_e1(source);
					ScalarExpression se2 = tom_get_slot_GE_e2(source);
					return "(" + print(se1) + " >= " + print(se2) + ")";
				}

				if (tom_is_fun_sym_GT(source)) {
					ScalarExpression se1 = tom_get_slot_GT_e1(source);
					ScalarExpression se2 = tom_get_slot_GT_e2(source);
					return "(" + print(se1) + " > " + print(se2) + ")";
				}

				if (tom_is_fun_sym_NOT(source)) {
					LogicalExpression le1 = tom_get_slot_NOT_le(source);
					// NOT prints in lower case with the operand in parentheses: "not(x)".
					return "not(" + print(le1) + ")";
				}

				if (tom_is_fun_sym_AND(source)) {
					LogicalExpression le1 = tom_get_slot_AND_le1(source);
					LogicalExpression le2 = tom_get_slot_AND_le2(source);
					// AND of p and q prints "(p AND q)". OR and XOR below follow the same shape.
					return "(" + print(le1) + " AND " + print(le2) + ")";
				}

				if (tom_is_fun_sym_OR(source)) {
					LogicalExpression le1 = tom_get_slot_OR_le1(source);
					LogicalExpression le2 = tom_get_slot_OR_le2(source);
					return "(" + print(le1) + " OR " + print(le2) + ")";
				}

				if (tom_is_fun_sym_XOR(source)) {
					LogicalExpression le1 = tom_get_slot_XOR_le1(source);
					LogicalExpression le2 = tom_get_slot_XOR_le2(source);
					return "(" + print(le1) + " XOR " + print(le2) + ")";
				}

				if (tom_is_fun_sym_IsEmpty(source)) {
					ScalarExpression se = tom_get_slot_IsEmpty_expr(source);
					return "IsEmpty(" + print(se) + ")";
				}

				if (tom_is_fun_sym_IsLeaf(source)) {
					MemberExpression me = tom_get_slot_IsLeaf_m(source);
					return "IsLeaf(" + print(me) + ")";
				}

				if (tom_is_fun_sym_Contains(source)) {
					SetExpression se = tom_get_slot_Contains_setExpr(source);
					MemberExpression me = tom_get_slot_Contains_memExpr(source);
					// Contains becomes a Rank test: member [A] and set S give "Rank([A],S) <> 0".
					// This text has no outer parentheses.
					return "Rank(" + print(me) + "," + print(se) + ") <> 0";
				}

				if (tom_is_fun_sym_IsLevel(source)) {
					MemberExpression me = tom_get_slot_IsLevel_memExpr(source);
					int l = tom_get_slot_IsLevel_level(source);
					// IsLevel becomes IsGeneration with a computed generation. Member [X] and
					// level 2 give "IsGeneration([X],[X].Dimension.Levels.Count - 2 - 1)". The
					// char ',' is appended as a character because the left operand is already a
					// String.
					return "IsGeneration(" + print(me) + ',' + print(me) + ".Dimension.Levels.Count - " + l + " - 1)";
				}

			}
		}
		// Reached for a logical expression of a kind not listed above, or for null through the
		// NullPointerException from toString.
		throw new RuntimeException("MDXPrinter unexpected logical expression error " + source.toString());
	}

	/**
	 * Static, since it needs no instance. It maps each count flag to the keyword of the same name
	 * and throws for anything else.
	 */
	public static String print(CountFlag source) {

		// CountFlag
		{
			if (tom_is_sort_CountFlag(source)) {
				if (tom_is_fun_sym_INCLUDEEMPTY(source)) {
					return "INCLUDEEMPTY";
				}

				if (tom_is_fun_sym_EXCLUDEEMPTY(source)) {
					return "EXCLUDEEMPTY";
				}

			}
		}
		throw new RuntimeException("MDXPrinter unexpected count flag error " + source.toString());
	}

	/**
	 * The eight descendants flags map one-to-one to MDX keywords spelled like their class names.
	 * The order of the tests does not change the result.
	 */
	public static String print(DescFlag source) {

		// DescFlag
		{
			if (tom_is_sort_DescFlag(source)) {
				if (tom_is_fun_sym_SELF(source)) {
					return "SELF";
				}

				if (tom_is_fun_sym_AFTER(source)) {
					return "AFTER";
				}

				if (tom_is_fun_sym_BEFORE(source)) {
					return "BEFORE";
				}

				if (tom_is_fun_sym_BEFORE_AND_AFTER(source)) {
					return "BEFORE_AND_AFTER";
				}

				if (tom_is_fun_sym_SELF_AND_AFTER(source)) {
					return "SELF_AND_AFTER";
				}

				if (tom_is_fun_sym_SELF_AND_BEFORE(source)) {
					return "SELF_AND_BEFORE";
				}

				if (tom_is_fun_sym_SELF_BEFORE_AFTER(source)) {
					return "SELF_BEFORE_AFTER";
				}

				if (tom_is_fun_sym_LEAVES(source)) {
					return "LEAVES";
				}

			}
		}
		throw new RuntimeException("MDXPrinter unexpected descendants flag error " + source.toString());
	}

  /** debug tracing methods */
  protected void trace(boolean debug,String str, SetExpression set) {
    // Writes the label and the printed set to standard output only when debug is true. Otherwise
    // the set is not printed at all.
    if (!debug)
      return;
System.out.println(str + print(set));
  }

  /**
   * Same as the set trace, printing a whole query through print(MDXQuery).
   */
  protected void trace(boolean debug,String str, MDXQuery q) {
    if (!debug)
      return;
System.out.println(str + print(q));
  }

  /** printing methods for sub-elements */

  /** printing out order flags */
  public String print(OrderFlag source) { { /* unamed block */{ /* unamed block */if ( tom_is_sort_OrderFlag(source) ) {if ( tom_is_fun_sym_ASC(source) ) {return "ASC";}}}{ /* unamed block */if ( tom_is_sort_OrderFlag(source) ) {if ( tom_is_fun_sym_DESC(source) ) {return "DESC";}}}{ /* unamed block */if ( tom_is_sort_OrderFlag(source) ) {if ( tom_is_fun_sym_BASC(source) ) {return "BASC";}}}{ /* unamed block */if ( tom_is_sort_OrderFlag(source) ) {if ( tom_is_fun_sym_BDESC(source) ) {return "BDESC";}}}}

    // ASC, DESC, BASC and BDESC are the only flags printed. VOID_ORDER reaches this exception, but
    // print(SetExpression) never passes it here because the two-argument Order form is chosen
    // first.
    throw new RuntimeException("MDXPrinter unexpected order flag error " + source.toString());
  }

  /** print dimension list, comma separated
   */
  public String print(DimensionList source) {
    // An empty list gives "". Dimensions d1 and d2 give "d1, d2".
    String result = "";
    { /* unamed block */{ /* unamed block */if ( tom_is_sort_DimensionList(source) ) {if ( tom_is_fun_sym_DimensionList(source) ) {DimensionList  tom_match9_1= source ;if ( tom_is_empty_DimensionList_DimensionList(tom_match9_1) ) {{result = "";}}}}}{ /* unamed block */if ( tom_is_sort_DimensionList(source) ) {if ( tom_is_fun_sym_DimensionList(source) ) {DimensionList  tom_match9_4= source ;DimensionList  tom_match9_3= tom_match9_4 ;do {if ( !(tom_is_empty_DimensionList_DimensionList(tom_match9_3)) ) {Dimension  tom_x= tom_get_head_DimensionList_DimensionList(tom_match9_3) ;tom_get_tail_DimensionList_DimensionList(tom_match9_3) ;
        // The separator depends on text already being present. A dimension that prints as an empty
        // string therefore gets no comma before the one after it.
        if (result.length() > 0) {
          result = result + ", ";
        }
        result += print(tom_x);}if ( tom_is_empty_DimensionList_DimensionList(tom_match9_3) ) {tom_match9_3=tom_match9_4;} else {tom_match9_3= tom_get_tail_DimensionList_DimensionList(tom_match9_3);}} while ( !(tom_equal_term_DimensionList(tom_match9_3, tom_match9_4)) );}}}}
    return result;
  }

  /** print a dimension */
  public String print(Dimension source) {{ /* unamed block */if ( tom_is_sort_Dimension(source) ) {if ( tom_is_fun_sym_Dimension(source) ) {{String  tom_name= tom_get_slot_Dimension_name(source) ;{return tom_name;}}}}}{ /* unamed block */if ( tom_is_sort_Dimension(source) ) {if ( tom_is_fun_sym_MemberDimension(source) ) {{MemberExpression  tom_member= tom_get_slot_MemberDimension_member(source) ;{return print(tom_member) + ".dimension";}}}}}

    // Reached for null or a Dimension of another kind. A named dimension prints as its name, and a
    // MemberDimension prints as the member followed by ".dimension" in lower case.
    throw new RuntimeException("MDXPrinter unexpected dimension error " + source.toString());
  }

  /** print a hierarchy */
  public String print(Hierarchy source) {{ /* unamed block */if ( tom_is_sort_Hierarchy(source) ) {if ( tom_is_fun_sym_Hierarchy(source) ) {{String  tom_name= tom_get_slot_Hierarchy_name(source) ;{return tom_name;}}}}}{ /* unamed block */if ( tom_is_sort_Hierarchy(source) ) {if ( tom_is_fun_sym_MemberHierarchy(source) ) {{MemberExpression  tom_member= tom_get_slot_MemberHierarchy_member(source) ;{return print(tom_member) + ".Hierarchy";}}}}}

    // Reached for null or a Hierarchy of another kind. A named hierarchy prints as its name, and a
    // MemberHierarchy as the member followed by ".Hierarchy".
    throw new RuntimeException("MDXPrinter unexpected hierarchy error " + source.toString());
  }

  /** print a level */
  public String print(Level source) {{ /* unamed block */if ( tom_is_sort_Level(source) ) {if ( tom_is_fun_sym_Level(source) ) {{String  tom_name= tom_get_slot_Level_name(source) ;{return tom_name;}}}}}{ /* unamed block */if ( tom_is_sort_Level(source) ) {if ( tom_is_fun_sym_HierarchyLevel(source) ) {{Hierarchy  tom_h= tom_get_slot_HierarchyLevel_hier(source) ;{int  tom_num= tom_get_slot_HierarchyLevel_num(source) ;{return print(tom_h) + ".Levels(" + tom_num + ")";}}}}}}{ /* unamed block */if ( tom_is_sort_Level(source) ) {if ( tom_is_fun_sym_MemberLevel(source) ) {{MemberExpression  tom_member= tom_get_slot_MemberLevel_m(source) ;{return print(tom_member) + ".Level";}}}}}

    // Reached for null or a Level of another kind, VOID_LEVEL included. Named levels print as
    // their name, HierarchyLevel as "h.Levels(n)" and MemberLevel as "m.Level".
    throw new RuntimeException("MDXPrinter unexpected level error " + source.toString());
  }

  /** print a literal */
  public static String print(Literal source) {{ /* unamed block */if ( tom_is_sort_Literal(source) ) {if ( tom_is_fun_sym_Literal(source) ) {{ScalarType  tom_type= tom_get_slot_Literal_type(source) ;{String  tom_content= tom_get_slot_Literal_value(source) ;{if ( tom_is_fun_sym_STRING_TYPE(tom_type) ) {return "\"" + tom_content + "\"";}}}}}}}{ /* unamed block */if ( tom_is_sort_Literal(source) ) {if ( tom_is_fun_sym_Literal(source) ) {{ScalarType  tom_type= tom_get_slot_Literal_type(source) ;{String  tom_content= tom_get_slot_Literal_value(source) ;{if ( tom_is_fun_sym_NUMERIC_TYPE(tom_type) ) {return tom_content;}}}}}}}

    // Reached for a literal of neither scalar type. A string literal Q1 prints as "Q1" with the
    // double quotes, and a numeric literal 10 prints as 10. Quote characters inside the value are
    // not escaped.
    throw new RuntimeException("MDXPrinter unexpected literal error " + source.toString());
  }

}
