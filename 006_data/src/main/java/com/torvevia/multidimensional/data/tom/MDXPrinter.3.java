package com.torvevia.multidimensional.data.tom;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Cube;
import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Emptiness;
import com.torvevia.multidimensional.data.tom.mdx.types.FormatStringExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.RecursiveFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TypedFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.CalculatedMember;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.NamedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.dimension.MemberDimension;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.CAPTION;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.DESCRIPTION;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.MEMBER_UNIQUE_NAME;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.PARENT_ID;
import com.torvevia.multidimensional.data.tom.mdx.types.emptiness.NON_EMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.AND;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.Contains;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.GE;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.GT;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsEmpty;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLeaf;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LE;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LT;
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
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.SetItem;
import com.torvevia.multidimensional.data.tom.mdx.types.recursiveflag.RECURSIVE;
import com.torvevia.multidimensional.data.tom.mdx.types.recursiveflag.VOID_RECURSIVE;
import com.torvevia.multidimensional.data.tom.mdx.types.typedflag.VOID_TYPED;

public class MDXPrinter {

	// Pattern-matching helpers: symbol tests and slot accessors for the MDX term types.

	private static boolean tom_is_fun_sym_LE(LogicalExpression expr) { return expr instanceof LE; }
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
	private static LogicalExpression tom_get_slot_NOT_le(LogicalExpression expr) { return expr.getle(); }

	private static boolean tom_is_fun_sym_AND(LogicalExpression expr) { return expr instanceof AND; }
	private static LogicalExpression tom_get_slot_AND_le1(LogicalExpression expr) { return expr.getle1(); }
	private static LogicalExpression tom_get_slot_AND_le2(LogicalExpression expr) { return expr.getle2(); }

	private static boolean tom_is_fun_sym_OR(LogicalExpression expr) { return expr instanceof OR; }
	private static LogicalExpression tom_get_slot_OR_le1(LogicalExpression expr) { return expr.getle1(); }
	private static LogicalExpression tom_get_slot_OR_le2(LogicalExpression expr) { return expr.getle2(); }

	private static boolean tom_is_fun_sym_XOR(LogicalExpression expr) { return expr instanceof XOR; }
	private static LogicalExpression tom_get_slot_XOR_le1(LogicalExpression expr) { return expr.getle1(); }
	private static LogicalExpression tom_get_slot_XOR_le2(LogicalExpression expr) { return expr.getle2(); }

	private static boolean tom_is_fun_sym_IsEmpty(LogicalExpression expr) { return expr instanceof IsEmpty; }
	private static ScalarExpression tom_get_slot_IsEmpty_expr(LogicalExpression expr) { return expr.getexpr(); }

	private static boolean tom_is_fun_sym_IsLeaf(LogicalExpression expr) { return expr instanceof IsLeaf; }
	private static MemberExpression tom_get_slot_IsLeaf_m(LogicalExpression expr) { return expr.getm(); }

	private static boolean tom_is_fun_sym_Contains(LogicalExpression expr) { return expr instanceof Contains; }
	private static SetExpression tom_get_slot_Contains_setExpr(LogicalExpression expr) { return expr.getsetExpr(); }
	private static MemberExpression tom_get_slot_Contains_memExpr(LogicalExpression expr) { return expr.getmemExpr(); }

	private static boolean tom_is_fun_sym_IsLevel(LogicalExpression expr) { return expr instanceof IsLevel; }
	private static MemberExpression tom_get_slot_IsLevel_memExpr(LogicalExpression expr) { return expr.getmemExpr(); }
	private static int tom_get_slot_IsLevel_level(LogicalExpression expr) { return expr.getlevel(); }

	private static boolean tom_is_fun_sym_RECURSIVE(RecursiveFlag flag) { return flag instanceof RECURSIVE; }
	private static boolean tom_is_fun_sym_VOID_RECURSIVE(RecursiveFlag flag) { return flag instanceof VOID_RECURSIVE; }
	
	private static boolean tom_is_fun_sym_VOID_TYPED(TypedFlag flag) { return flag instanceof VOID_TYPED; }
	
	private static boolean tom_is_fun_sym_DimensionProperty(DimensionProperty property) { return property instanceof com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.DimensionProperty; }
	private static String tom_get_slot_DimensionProperty_name(DimensionProperty property) { return property.getname(); }
	private static boolean tom_is_fun_sym_CAPTION(DimensionProperty property) { return property instanceof CAPTION; }
	private static boolean tom_is_fun_sym_DESCRIPTION(DimensionProperty property) { return property instanceof DESCRIPTION; }
	private static boolean tom_is_fun_sym_PARENT_ID(DimensionProperty property) { return property instanceof PARENT_ID; }
	private static boolean tom_is_fun_sym_MEMBER_UNIQUE_NAME(DimensionProperty property) { return property instanceof MEMBER_UNIQUE_NAME; }
	
	private static boolean tom_is_fun_sym_CalculatedMember(CalculatedItem item) { return item instanceof CalculatedMember; }
	private static String tom_get_slot_CalculatedMember_name(CalculatedItem item) { return item.getname(); }
	private static String tom_get_slot_CalculatedMember_caption(CalculatedItem item) { return item.getcaption(); }
	private static ScalarExpression tom_get_slot_CalculatedMember_expr(CalculatedItem item) { return item.getexpr(); }
	private static SolveOrderExpression tom_get_slot_CalculatedMember_solveOrder(CalculatedItem item) { return item.getsolveOrder(); }
	private static FormatStringExpression tom_get_slot_CalculatedMember_formatString(CalculatedItem item) { return item.getformatString(); }
	private static boolean tom_is_fun_sym_NamedSet(CalculatedItem item) { return item instanceof NamedSet; }
	private static String tom_get_slot_NamedSet_name(CalculatedItem item) { return item.getname(); }
	private static SetExpression tom_get_slot_NamedSet_set(CalculatedItem item) { return item.getset(); }
	
	private static boolean tom_is_fun_sym_MDXQuery(MDXQuery query) { return query instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery; }
	private static CalculatedItemList tom_get_slot_MDXQuery_with(MDXQuery query) { return query.getwith(); }
	private static AxisSpecificationList tom_get_slot_MDXQuery_axes(MDXQuery query) { return query.getaxes(); }
	private static Cube tom_get_slot_MDXQuery_from(MDXQuery query) { return query.getfrom(); }
	private static TupleExpression tom_get_slot_MDXQuery_slicer(MDXQuery query) { return query.getslicer(); }
	private static CellPropertyList tom_get_slot_MDXQuery_cellProperties(MDXQuery query) { return query.getcellProperties(); }
	
	private static boolean tom_is_fun_sym_NON_EMPTY(Emptiness emptiness) { return emptiness instanceof NON_EMPTY; }	
	
	private static boolean tom_is_fun_sym_AxisSpecification(AxisSpecification spec) { return spec instanceof com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification; }
	private static int tom_get_slot_AxisSpecification_axisNumber(AxisSpecification spec) { return spec.getaxisNumber(); }
	private static Emptiness tom_get_slot_AxisSpecification_emptiness(AxisSpecification spec) { return spec.getemptiness(); }
	private static SetExpression tom_get_slot_AxisSpecification_expr(AxisSpecification spec) { return spec.getexpr(); }
	private static DimensionPropertyList tom_get_slot_AxisSpecification_properties(AxisSpecification spec) { return spec.getproperties(); }
	
	private static boolean tom_is_fun_sym_Dimension(Dimension dimension) { return dimension instanceof com.torvevia.multidimensional.data.tom.mdx.types.dimension.Dimension; }
	private static String tom_get_slot_Dimension_name(Dimension dimension) { return dimension.getname(); }
	private static boolean tom_is_fun_sym_MemberDimension(Dimension dimension) { return dimension instanceof MemberDimension; }
	private static MemberExpression tom_get_slot_MemberDimension_member(Dimension dimension) { return dimension.getmember(); }
	
	private static boolean tom_is_fun_sym_Member(MemberExpression member) { return member instanceof Member; }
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
	private static MemberExpression tom_make_CurrentMember(Hierarchy hierarchy) { return CurrentMember.make(hierarchy); }
	private static Hierarchy tom_get_slot_CurrentMember_hierarchy(MemberExpression member) { return member.gethierarchy(); }
	private static boolean tom_is_fun_sym_DefaultMember(MemberExpression member) { return member instanceof DefaultMember; }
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
	private static int tom_get_slot_SetItem_index(MemberExpression member) { return member.getindex(); }
	private static boolean tom_is_fun_sym_Lag(MemberExpression member) { return member instanceof Lag; }
	private static MemberExpression tom_get_slot_Lag_member(MemberExpression member) { return member.getmember(); }
	private static int tom_get_slot_Lag_index(MemberExpression member) { return member.getindex(); }
	private static boolean tom_is_fun_sym_LastChild(MemberExpression member) { return member instanceof LastChild; }
	private static MemberExpression tom_get_slot_LastChild_member(MemberExpression member) { return member.getmember(); }
	private static boolean tom_is_fun_sym_LastSibling(MemberExpression member) { return member instanceof LastSibling; }
	private static MemberExpression tom_get_slot_LastSibling_member(MemberExpression member) { return member.getmember(); }
	private static boolean tom_is_fun_sym_Lead(MemberExpression member) { return member instanceof Lead; }
	private static MemberExpression tom_get_slot_Lead_member(MemberExpression member) { return member.getmember(); }
	private static int tom_get_slot_Lead_delta(MemberExpression member) { return member.getdelta(); }
	private static boolean tom_is_fun_sym_NextMember(MemberExpression member) { return member instanceof NextMember; }
	private static MemberExpression tom_get_slot_NextMember_member(MemberExpression member) { return member.getmember(); }
	private static boolean tom_is_fun_sym_OpeningPeriod(MemberExpression member) { return member instanceof OpeningPeriod; }
	private static Level tom_get_slot_OpeningPeriod_level(MemberExpression member) { return member.getlevel(); }
	private static MemberExpression tom_get_slot_OpeningPeriod_member(MemberExpression member) { return member.getmember(); }
	private static boolean tom_is_fun_sym_ParallelPeriod(MemberExpression member) { return member instanceof ParallelPeriod; }
	private static Level tom_get_slot_ParallelPeriod_level(MemberExpression member) { return member.getlevel(); }
	
	
}
