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
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AddCalculatedMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllDimensionMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllHierarchyMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Ancestors;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AncestorsByDistance;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Ascendants;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.BottomCount;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.BottomPercent;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.BottomSum;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Children;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Crossjoin;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Descendants;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsByDistance;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsByDistanceWithSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsWithMember;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsWithSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Distinct;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DrillDownLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Set;

public class MDXPrinter {
  private static boolean tom_equal_term_char(char trm, char t2) {
    return trm == t2;
  }

  private static boolean tom_is_sort_char(char trm) {
    return true;
  }

  private static boolean tom_equal_term_String(String trm, String t2) {
    return trm.equals(t2);
  }

  private static boolean tom_is_sort_String(String trm) {
    return trm instanceof String;
  }

  private static boolean tom_equal_term_int(int trm, int t2) {
    return trm == t2;
  }

  private static boolean tom_is_sort_int(int trm) {
    return true;
  }

  private static boolean tom_equal_term_SetExpression(Object trm, Object t2_1) {
    return trm == t2_1;
  }

  private static boolean tom_is_sort_SetExpression(Object trm) {
    return trm instanceof SetExpression;
  }

  private static boolean tom_equal_term_CalculatedItemList(Object trm,
      Object t2_2) {
    return trm == t2_2;
  }

  private static boolean tom_is_sort_CalculatedItemList(Object trm) {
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
    return trm instanceof HierarchicalOrder;
  }

  private static boolean tom_is_fun_sym_Set(SetExpression arg) {
    return  (arg instanceof Set) ;
  }

  private static String tom_get_slot_Set_name(SetExpression arg) {
    return arg.getname();
  }

  private static boolean tom_is_fun_sym_AddCalculatedMembers(SetExpression arg) {
    return  (arg instanceof AddCalculatedMembers) ;
  }

  private static SetExpression tom_get_slot_AddCalculatedMembers_set(
      SetExpression arg) {
    return arg.getset();
  }

  private static boolean tom_is_fun_sym_AllMembers(SetExpression arg) {
    return  (arg instanceof AllMembers) ;
  }

  private static Level tom_get_slot_AllMembers_level(SetExpression arg) {
    return arg.getlevel();
  }

  private static boolean tom_is_fun_sym_AllDimensionMembers(SetExpression arg
      ) {
    return  (arg instanceof AllDimensionMembers) ;
  }

  private static Dimension tom_get_slot_AllDimensionMembers_dimension(
      SetExpression arg) {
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
    return arg.getdistance();
  }

  private static boolean tom_is_fun_sym_Ascendants(SetExpression arg) {
    return  (arg instanceof Ascendants) ;
  }

  private static MemberExpression tom_get_slot_Ascendants_m(SetExpression arg) {
    return arg.getm();
  }

  private static boolean tom_is_fun_sym_BottomCount(SetExpression arg) {
    return  (arg instanceof BottomCount) ;
  }

  private static SetExpression tom_get_slot_BottomCount_set(SetExpression arg) {
    return arg.getset();
  }

  private static int tom_get_slot_BottomCount_index(SetExpression arg) {
    return arg.getindex();
  }

  private static ScalarExpression tom_get_slot_BottomCount_expr(
      SetExpression arg) {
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
    return arg.getmember();
  }

  private static boolean tom_is_fun_sym_Crossjoin(SetExpression arg) {
    return  (arg instanceof Crossjoin) ;
  }

  private static SetExpression tom_get_slot_Crossjoin_s1(SetExpression arg) {
    return arg.gets1();
  }

  private static SetExpression tom_get_slot_Crossjoin_s2(SetExpression arg) {
    return arg.gets2();
  }

  private static boolean tom_is_fun_sym_DescendantsWithMember(SetExpression arg
      ) {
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
    return arg.getdescFlag();
  }

  private static boolean tom_is_fun_sym_DescendantsWithSet(SetExpression arg) {
    return  (arg instanceof DescendantsWithSet) ;
  }

  private static SetExpression tom_get_slot_DescendantsWithSet_s(
      SetExpression arg) {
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
    return arg.getlevel();
  }

}
