/*
 * Renders an MDX query tree as Essbase MDX text by overriding the MDXPrinter print methods for
 * order flags, hierarchies, levels, scalar, set, logical and member expressions. Each print method
 * tests the source against a fixed series of node kinds and returns the text template of the first
 * kind that matches. Kinds are recognised with private instanceof helpers, and their children are
 * read with slot getters. Sub-expressions are printed by calling the overloaded print methods
 * again, so printing is recursive; for example, a level prints its hierarchy, which may in turn
 * print a member. A node that no branch matches is passed to super.print, or raises a
 * RuntimeException in the OrderFlag, Hierarchy and Level methods. One shared instance is handed
 * out by getInstance, and EssbaseMdxPrinter declares no instance fields.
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
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.EXCLUDEEMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.INCLUDEEMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.CAPTION;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.DESCRIPTION;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.MemberHierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.level.HierarchyLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.level.MemberLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.Contains;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.CurrentMember;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.SetItem;
import com.torvevia.multidimensional.data.tom.mdx.types.orderflag.ASC;
import com.torvevia.multidimensional.data.tom.mdx.types.orderflag.BASC;
import com.torvevia.multidimensional.data.tom.mdx.types.orderflag.BDESC;
import com.torvevia.multidimensional.data.tom.mdx.types.orderflag.DESC;
import com.torvevia.multidimensional.data.tom.mdx.types.recursiveflag.VOID_RECURSIVE;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Count;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.EvalProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.InStr;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MINUS;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MemberCaption;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MemberName;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MemberProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MemberUniqueName;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.PLUS;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Power;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Round;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Sqr;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Sqrt;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.VOID_SCALAR;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Var;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.VarP;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllDimensionMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllHierarchyMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Ancestors;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AncestorsByDistance;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DrillDownMember;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.NonEmptyWithScalar;
import com.torvevia.multidimensional.data.tom.mdx.types.typedflag.VOID_TYPED;

/**
 * The Essbase dialect of MDXPrinter. It changes only how some node kinds print and leaves every
 * other kind to the inherited print methods, so adding a kind here takes precedence over the
 * parent's rendering of that kind.
 */
public class EssbaseMdxPrinter extends MDXPrinter
{

    /**
     * The sort and term-equality predicates come in pairs, one pair per node type. The char and
     * int versions compare primitive values with ==. equalTermString calls String.equals on its
     * first argument, so that argument must be non-null or the call throws NullPointerException.
     */
    private static boolean equalTermChar(char t1,char t2)
    {
        return t1 == t2;
    }
    private static boolean isSortChar(char t)
    {
        // A char parameter can never hold a value of another type, so this sort test is always
        // true. isSortInt behaves the same way for int.
        return true;
    }
    private static boolean equalTermString(String t1,String t2)
    {
        return t1.equals(t2);
    }
    private static boolean isSortString(String t)
    {
        // instanceof yields false for null, so a null reference is never of this sort. The same
        // holds for every object sort test below, and the print methods rely on these tests: a
        // null source fails each of their branch guards.
        return t instanceof String;
    }
    private static boolean equalTermInt(int t1,int t2)
    {
        return t1 == t2;
    }
    private static boolean isSortInt(int t)
    {
        return true;
    }
    /**
     * Object term equality here and in every equalTerm helper that follows is reference identity.
     * Two structurally identical nodes built separately compare unequal, and the same node
     * compared with itself compares equal.
     */
    private static boolean equalTermSetExpression(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortSetExpression(Object t)
    {
        return t instanceof SetExpression;
    }
    private static boolean equalTermCalculatedItemList(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortCalculatedItemList(Object t)
    {
        return t instanceof CalculatedItemList;
    }
    private static boolean equalTermLevels(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortLevels(Object t)
    {
        return t instanceof Levels;
    }
    private static boolean equalTermDescFlag(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortDescFlag(Object t)
    {
        return t instanceof DescFlag;
    }
    private static boolean equalTermDimensionPropertyList(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortDimensionPropertyList(Object t)
    {
        return t instanceof DimensionPropertyList;
    }
    private static boolean equalTermOrderFlag(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortOrderFlag(Object t)
    {
        return t instanceof OrderFlag;
    }
    private static boolean equalTermCellPropertyList(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortCellPropertyList(Object t)
    {
        return t instanceof CellPropertyList;
    }
    private static boolean equalTermScalarExpression(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortScalarExpression(Object t)
    {
        return t instanceof ScalarExpression;
    }
    private static boolean equalTermTotalsType(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortTotalsType(Object t)
    {
        return t instanceof TotalsType;
    }
    private static boolean equalTermLiteral(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortLiteral(Object t)
    {
        return t instanceof Literal;
    }
    private static boolean equalTermScalarType(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortScalarType(Object t)
    {
        return t instanceof ScalarType;
    }
    private static boolean equalTermCellProperty(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortCellProperty(Object t)
    {
        return t instanceof CellProperty;
    }
    private static boolean equalTermLevel(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortLevel(Object t)
    {
        return t instanceof Level;
    }
    private static boolean equalTermCountFlag(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortCountFlag(Object t)
    {
        return t instanceof CountFlag;
    }
    private static boolean equalTermLogicalExpression(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortLogicalExpression(Object t)
    {
        return t instanceof LogicalExpression;
    }
    private static boolean equalTermDimensionList(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortDimensionList(Object t)
    {
        return t instanceof DimensionList;
    }
    private static boolean equalTermRecursiveFlag(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortRecursiveFlag(Object t)
    {
        return t instanceof RecursiveFlag;
    }
    private static boolean equalTermAxisSpecificationList(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortAxisSpecificationList(Object t)
    {
        return t instanceof AxisSpecificationList;
    }
    private static boolean equalTermTypedFlag(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortTypedFlag(Object t)
    {
        return t instanceof TypedFlag;
    }
    private static boolean equalTermDimensionProperty(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortDimensionProperty(Object t)
    {
        return t instanceof DimensionProperty;
    }
    private static boolean equalTermScalarExpressionList(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortScalarExpressionList(Object t)
    {
        return t instanceof ScalarExpressionList;
    }
    private static boolean equalTermCalculatedItem(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortCalculatedItem(Object t)
    {
        return t instanceof CalculatedItem;
    }
    private static boolean equalTermMDXQuery(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortMDXQuery(Object t)
    {
        return t instanceof MDXQuery;
    }
    private static boolean equalTermEmptiness(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortEmptiness(Object t)
    {
        return t instanceof Emptiness;
    }
    private static boolean equalTermAxisSpecification(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortAxisSpecification(Object t)
    {
        return t instanceof AxisSpecification;
    }
    private static boolean equalTermDimension(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortDimension(Object t)
    {
        return t instanceof Dimension;
    }
    private static boolean equalTermMemberExpression(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortMemberExpression(Object t)
    {
        return t instanceof MemberExpression;
    }
    private static boolean equalTermAllFlag(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortAllFlag(Object t)
    {
        return t instanceof AllFlag;
    }
    private static boolean equalTermHierarchy(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortHierarchy(Object t)
    {
        return t instanceof Hierarchy;
    }
    private static boolean equalTermCube(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortCube(Object t)
    {
        return t instanceof Cube;
    }
    private static boolean equalTermSolveOrderExpression(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortSolveOrderExpression(Object t)
    {
        return t instanceof SolveOrderExpression;
    }
    private static boolean equalTermFormatStringExpression(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortFormatStringExpression(Object t)
    {
        return t instanceof FormatStringExpression;
    }
    private static boolean equalTermTupleExpression(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortTupleExpression(Object t)
    {
        return t instanceof TupleExpression;
    }
    private static boolean equalTermHierarchicalOrder(Object t1,Object t2)
    {
        return t1 == t2;
    }
    private static boolean isSortHierarchicalOrder(Object t)
    {
        return t instanceof HierarchicalOrder;
    }

    /**
     * Each isFunSym test identifies a node's concrete kind with instanceof. The getSlot helpers
     * that follow it read that kind's children through accessors on the static parameter type. In
     * the print methods below, a getter is only called after its matching isFunSym test has
     * passed.
     */
    private static boolean isFunSymAllMembers(SetExpression t)
    {
        return t instanceof AllMembers;
    }
    private static Level getSlotAllMembersLevel(SetExpression t)
    {
        return t.getlevel();
    }
    private static boolean isFunSymAllDimensionMembers(SetExpression t)
    {
        return t instanceof AllDimensionMembers;
    }
    private static Dimension getSlotAllDimensionMembersDimension(SetExpression t)
    {
        return t.getdimension();
    }
    private static boolean isFunSymAllHierarchyMembers(SetExpression t)
    {
        return t instanceof AllHierarchyMembers;
    }
    private static Hierarchy getSlotAllHierarchyMembersHierarchy(SetExpression t)
    {
        return t.gethierarchy();
    }
    private static boolean isFunSymAncestors(SetExpression t)
    {
        return t instanceof Ancestors;
    }
    private static MemberExpression getSlotAncestorsM(SetExpression t)
    {
        return t.getm();
    }
    private static Level getSlotAncestorsLevel(SetExpression t)
    {
        return t.getlevel();
    }
    private static boolean isFunSymAncestorsByDistance(SetExpression t)
    {
        return t instanceof AncestorsByDistance;
    }
    private static MemberExpression getSlotAncestorsByDistanceM(SetExpression t)
    {
        return t.getm();
    }
    /**
     * The distance is a plain int. The AncestorsByDistance branch of print(SetExpression)
     * concatenates it as a number instead of passing it to another print call.
     */
    private static int getSlotAncestorsByDistanceDistance(SetExpression t)
    {
        return t.getdistance();
    }
    private static boolean isFunSymDrillDownMember(SetExpression t)
    {
        return t instanceof DrillDownMember;
    }
    private static SetExpression getSlotDrillDownMemberS1(SetExpression t)
    {
        return t.gets1();
    }
    private static SetExpression getSlotDrillDownMemberS2(SetExpression t)
    {
        return t.gets2();
    }
    private static RecursiveFlag getSlotDrillDownMemberRecursiveFlag(SetExpression t)
    {
        return t.getrecursive_flag();
    }
    private static boolean isFunSymNonEmptyWithScalar(SetExpression t)
    {
        return t instanceof NonEmptyWithScalar;
    }
    private static SetExpression getSlotNonEmptyWithScalarSet(SetExpression t)
    {
        return t.getset();
    }
    private static ScalarExpression getSlotNonEmptyWithScalarExpr(SetExpression t)
    {
        return t.getexpr();
    }
    /**
     * The four order-flag tests are independent instanceof checks. The OrderFlag print method
     * decides which keyword each flag kind produces.
     */
    private static boolean isFunSymASC(OrderFlag t)
    {
        return t instanceof ASC;
    }
    private static boolean isFunSymDESC(OrderFlag t)
    {
        return t instanceof DESC;
    }
    private static boolean isFunSymBASC(OrderFlag t)
    {
        return t instanceof BASC;
    }
    private static boolean isFunSymBDESC(OrderFlag t)
    {
        return t instanceof BDESC;
    }
    private static boolean isFunSymEvalProperty(ScalarExpression t)
    {
        return t instanceof EvalProperty;
    }
    private static Hierarchy getSlotEvalPropertyHierarchy(ScalarExpression t)
    {
        return t.gethierarchy();
    }
    private static DimensionProperty getSlotEvalPropertyProperty(ScalarExpression t)
    {
        return t.getproperty();
    }
    private static boolean isFunSymMemberUniqueName(ScalarExpression t)
    {
        return t instanceof MemberUniqueName;
    }
    private static MemberExpression getSlotMemberUniqueNameMemberExpression(ScalarExpression t)
    {
        return t.getmemberExpression();
    }
    private static boolean isFunSymMemberName(ScalarExpression t)
    {
        return t instanceof MemberName;
    }
    private static MemberExpression getSlotMemberNameMemberExpression(ScalarExpression t)
    {
        return t.getmemberExpression();
    }
    private static boolean isFunSymMemberCaption(ScalarExpression t)
    {
        return t instanceof MemberCaption;
    }
    private static MemberExpression getSlotMemberCaptionMemberExpression(ScalarExpression t)
    {
        return t.getmemberExpression();
    }
    private static boolean isFunSymMemberProperty(ScalarExpression t)
    {
        return t instanceof MemberProperty;
    }
    private static MemberExpression getSlotMemberPropertyMemberExpression(ScalarExpression t)
    {
        return t.getmemberExpression();
    }
    private static DimensionProperty getSlotMemberPropertyProperty(ScalarExpression t)
    {
        return t.getproperty();
    }
    private static TypedFlag getSlotMemberPropertyTyped(ScalarExpression t)
    {
        return t.gettyped();
    }
    private static boolean isFunSymPLUS(ScalarExpression t)
    {
        return t instanceof PLUS;
    }
    private static ScalarExpression getSlotPLUSE1(ScalarExpression t)
    {
        return t.gete1();
    }
    private static ScalarExpression getSlotPLUSE2(ScalarExpression t)
    {
        return t.gete2();
    }
    private static boolean isFunSymMINUS(ScalarExpression t)
    {
        return t instanceof MINUS;
    }
    private static ScalarExpression getSlotMINUSE1(ScalarExpression t)
    {
        return t.gete1();
    }
    private static ScalarExpression getSlotMINUSE2(ScalarExpression t)
    {
        return t.gete2();
    }
    private static boolean isFunSymCount(ScalarExpression t)
    {
        return t instanceof Count;
    }
    private static SetExpression getSlotCountS(ScalarExpression t)
    {
        return t.gets();
    }
    private static CountFlag getSlotCountCf(ScalarExpression t)
    {
        return t.getcf();
    }
    private static boolean isFunSymInStr(ScalarExpression t)
    {
        return t instanceof InStr;
    }
    private static ScalarExpression getSlotInStrS1(ScalarExpression t)
    {
        return t.gets1();
    }
    private static ScalarExpression getSlotInStrS2(ScalarExpression t)
    {
        return t.gets2();
    }
    private static boolean isFunSymPower(ScalarExpression t)
    {
        return t instanceof Power;
    }
    private static ScalarExpression getSlotPowerS1(ScalarExpression t)
    {
        return t.gets1();
    }
    private static ScalarExpression getSlotPowerS2(ScalarExpression t)
    {
        return t.gets2();
    }
    private static boolean isFunSymRound(ScalarExpression t)
    {
        return t instanceof Round;
    }
    private static ScalarExpression getSlotRoundE(ScalarExpression t)
    {
        return t.gete();
    }
    private static boolean isFunSymSqr(ScalarExpression t)
    {
        return t instanceof Sqr;
    }
    private static ScalarExpression getSlotSqrE(ScalarExpression t)
    {
        return t.gete();
    }
    private static boolean isFunSymVar(ScalarExpression t)
    {
        return t instanceof Var;
    }
    private static SetExpression getSlotVarS(ScalarExpression t)
    {
        return t.gets();
    }
    private static ScalarExpression getSlotVarE(ScalarExpression t)
    {
        return t.gete();
    }
    private static boolean isFunSymVarP(ScalarExpression t)
    {
        return t instanceof VarP;
    }
    private static SetExpression getSlotVarPS(ScalarExpression t)
    {
        return t.gets();
    }
    private static ScalarExpression getSlotVarPE(ScalarExpression t)
    {
        return t.gete();
    }
    private static boolean isFunSymSqrt(ScalarExpression t)
    {
        return t instanceof Sqrt;
    }
    private static ScalarExpression getSlotSqrtE(ScalarExpression t)
    {
        return t.gete();
    }
    private static boolean isFunSymVOID_SCALAR(ScalarExpression t)
    {
        return t instanceof VOID_SCALAR;
    }
    /**
     * Uses the fully qualified class name because the simple name Level already refers to the
     * imported parameter type. The test therefore checks for the concrete level class from the
     * level package, not for the type that every Level argument already has.
     */
    private static boolean isFunSymLevel(Level t)
    {
        return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.level.Level;
    }
    private static String getSlotLevelName(Level t)
    {
        return t.getname();
    }
    private static int getSlotLevelDepth(Level t)
    {
        return t.getdepth();
    }
    private static boolean isFunSymMemberLevel(Level t)
    {
        return t instanceof MemberLevel;
    }
    private static MemberExpression getSlotMemberLevelM(Level t)
    {
        return t.getm();
    }
    private static boolean isFunSymHierarchyLevel(Level t)
    {
        return t instanceof HierarchyLevel;
    }
    private static Hierarchy getSlotHierarchyLevelHier(Level t)
    {
        return t.gethier();
    }
    /**
     * Returns the level number as stored in the node. print(Level) adds one to it in Java before
     * emitting it as a generation index.
     */
    private static int getSlotHierarchyLevelNum(Level t)
    {
        return t.getnum();
    }
    private static boolean isFunSymINCLUDEEMPTY(CountFlag t)
    {
        return t instanceof INCLUDEEMPTY;
    }
    private static boolean isFunSymEXCLUDEEMPTY(CountFlag t)
    {
        return t instanceof EXCLUDEEMPTY;
    }
    private static boolean isFunSymContains(LogicalExpression t)
    {
        return t instanceof Contains;
    }
    private static SetExpression getSlotContainsSetExpr(LogicalExpression t)
    {
        return t.getsetExpr();
    }
    private static MemberExpression getSlotContainsMemExpr(LogicalExpression t)
    {
        return t.getmemExpr();
    }
    private static boolean isFunSymIsLevel(LogicalExpression t)
    {
        return t instanceof IsLevel;
    }
    private static MemberExpression getSlotIsLevelMemExpr(LogicalExpression t)
    {
        return t.getmemExpr();
    }
    /**
     * Returns the level as a plain int. print(LogicalExpression) does not adjust it in Java; the
     * +1 is written into the generated MDX text instead.
     */
    private static int getSlotIsLevelLevel(LogicalExpression t)
    {
        return t.getlevel();
    }
    private static boolean isFunSymVOID_RECURSIVE(RecursiveFlag t)
    {
        return t instanceof VOID_RECURSIVE;
    }
    private static boolean isFunSymVOID_TYPED(TypedFlag t)
    {
        return t instanceof VOID_TYPED;
    }
    private static boolean isFunSymDimensionProperty(DimensionProperty t)
    {
        // Fully qualified for the same reason as isFunSymLevel: the simple name DimensionProperty
        // refers to the imported parameter type, and this checks for the concrete property class
        // that carries a name.
        return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.DimensionProperty;
    }
    private static String getSlotDimensionPropertyName(DimensionProperty t)
    {
        return t.getname();
    }
    private static boolean isFunSymCAPTION(DimensionProperty t)
    {
        return t instanceof CAPTION;
    }
    private static boolean isFunSymDESCRIPTION(DimensionProperty t)
    {
        return t instanceof DESCRIPTION;
    }
    /**
     * Wraps a hierarchy in a CurrentMember node. This lets the EvalProperty branch render the
     * hierarchy's current member through print(MemberExpression) instead of building that text
     * itself.
     */
    private static MemberExpression makeCurrentMember(Hierarchy t0)
    {
        return CurrentMember.make(t0);
    }
    private static boolean isFunSymSetItem(MemberExpression t)
    {
        return t instanceof SetItem;
    }
    private static SetExpression getSlotSetItemSet(MemberExpression t)
    {
        return t.getset();
    }
    /**
     * Returns the index into the set exactly as held in the node. print(MemberExpression) passes
     * it to the first .Item call without any change.
     */
    private static int getSlotSetItemIndex(MemberExpression t)
    {
        return t.getindex();
    }
    private static boolean isFunSymHierarchy(Hierarchy t)
    {
        // Fully qualified because the simple name Hierarchy refers to the imported parameter type.
        // This tests for the concrete named-hierarchy class.
        return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.Hierarchy;
    }
    private static String getSlotHierarchyName(Hierarchy t)
    {
        return t.getname();
    }
    private static boolean isFunSymMemberHierarchy(Hierarchy t)
    {
        return t instanceof MemberHierarchy;
    }
    private static MemberExpression getSlotMemberHierarchyMember(Hierarchy t)
    {
        return t.getmember();
    }

    /**
     * The constructor is private, so the Singleton holder below is the only place that creates an
     * instance.
     */
    private EssbaseMdxPrinter()
        {
        }

    /**
     * Returns the same printer on every call. The Singleton holder class is initialised on the
     * first call, and the JVM runs class initialisation once, so concurrent first calls still
     * share one instance.
     */
    public static EssbaseMdxPrinter getInstance()
        {
                return EssbaseMdxPrinter.Singleton.instance;
        }

    /**
     * Holder class whose static field is created when the class is first initialised. That happens
     * lazily, through getInstance, and not when EssbaseMdxPrinter itself is loaded.
     */
    private static class Singleton
        {
                private static final EssbaseMdxPrinter instance = new EssbaseMdxPrinter();
        }

        /**
         * Wraps a formula name in single quotes, so Total becomes 'Total'. The name is inserted as
         * it stands, without changing any characters inside it.
         */
        @Override
        protected String printFormulaValue(String expressionName) {
                return "'"+expressionName+"'";
        }
    /**
     * Maps the four flag kinds onto two Essbase keywords: ASC and BASC both print BASC, and DESC
     * and BDESC both print BDESC. Every branch re-tests the sort and then one kind, so the first
     * kind that matches decides the keyword. A flag of any other kind falls through all four
     * branches to the exception.
     */
    @Override
    public String print(OrderFlag source)
    {
        if(isSortOrderFlag(source))
        {
            OrderFlag match145_subject = source;

            {
                OrderFlag match145_1 = match145_subject;

                if(isFunSymASC(match145_1))
                {

                    return "BASC";
                }
            }
        }
        if(isSortOrderFlag(source))
        {
            OrderFlag match145_subject = source;

            {
                OrderFlag match145_3 = match145_subject;

                if(isFunSymDESC(match145_3))
                {

                    return "BDESC";
                }
            }
        }
        if(isSortOrderFlag(source))
        {
            OrderFlag match145_subject = source;

            {
                OrderFlag match145_5 = match145_subject;

                if(isFunSymBASC(match145_5))
                {

                    return "BASC";
                }
            }
        }
        if(isSortOrderFlag(source))
        {
            OrderFlag match145_subject = source;

            {
                OrderFlag match145_7 = match145_subject;

                if(isFunSymBDESC(match145_7))
                {

                    return "BDESC";
                }
            }
        }
        // Reached for any OrderFlag that matches none of the four kinds. The message appends the
        // flag's toString to help identify the unexpected value.
        throw new RuntimeException((("MDXPrinter unexpected order flag error ") + source.toString()));
    }

    /**
     * A named hierarchy prints as its bare name. A hierarchy defined by a member prints through
     * the member. Any other hierarchy kind raises a RuntimeException instead of being passed to
     * the parent printer.
     */
    @Override
    public String print(Hierarchy source)
    {
        if(isSortHierarchy(source))
        {
            Hierarchy match146_subject = source;

            {
                Hierarchy match146_2 = match146_subject;

                // Tested before MemberHierarchy. An object that passes both tests therefore prints
                // as a plain name and never reaches the Dimension(...) form.
                if(isFunSymHierarchy(match146_2))
                {
                    return getSlotHierarchyName(match146_2);
                }
            }
        }
        if(isSortHierarchy(source))
        {
            Hierarchy match146_subject = source;

            {
                Hierarchy match146_5 = match146_subject;

                if(isFunSymMemberHierarchy(match146_5))
                {
                    MemberExpression match146_4 = getSlotMemberHierarchyMember(match146_5);

                    // Wraps the member in Dimension(...) after recursing into
                    // print(MemberExpression); a member printed as M gives Dimension(M).
                    return ((("Dimension(") + print(match146_4)) + ")");
                }
            }
        }
        throw new RuntimeException((("MDXPrinter unexpected hierarchy error ") + source.toString()));
    }

    /**
     * Levels print in one of three forms: a plain name, a generation index counted from the
     * hierarchy, or the generation of a member. Any other level kind raises a RuntimeException.
     */
    @Override
    public String print(Level source)
    {
        if(isSortLevel(source))
        {
            Level match147_subject = source;

            {
                Level match147_2 = match147_subject;

                // Tested first, so a level that passes this check prints as its stored name even
                // if it would also pass the HierarchyLevel or MemberLevel test.
                if(isFunSymLevel(match147_2))
                {
                    return getSlotLevelName(match147_2);
                }
            }
        }
        if(isSortLevel(source))
        {
            Level match147_subject = source;

            {
                Level match147_6 = match147_subject;

                if(isFunSymHierarchyLevel(match147_6))
                {
                    Hierarchy match147_4 = getSlotHierarchyLevelHier(match147_6);
                    int match147_5 = getSlotHierarchyLevelNum(match147_6);

                    // The stored number is raised by one to give the generation index, so
                    // hierarchy H with level number 0 prints H.Generations(1) and number 2 prints
                    // H.Generations(3). The inner parentheses make the addition happen as int
                    // arithmetic. Without them, string concatenation would append 2 and then 1,
                    // producing Generations(21).
                    return (((print(match147_4) + ".Generations(") + (match147_5 + 1)) + ")");
                }
            }
        }
        if(isSortLevel(source))
        {
            Level match147_subject = source;

            {
                Level match147_9 = match147_subject;

                if(isFunSymMemberLevel(match147_9))
                {
                    MemberExpression match147_8 = getSlotMemberLevelM(match147_9);

                    // A level taken from a member prints as that member's own generation, so a
                    // member printed as M gives M.Generation.
                    return (print(match147_8) + ".Generation");
                }
            }
        }
        // Reached for any level that matches none of the three branches. The message includes the
        // level's toString.
        throw new RuntimeException((("MDXPrinter unexpected level error ") + source.toString()));
    }

    /**
     * Tries each scalar kind in a fixed order and renders sub-expressions through the overloaded
     * print methods. Some expressions match no branch and are passed to super.print: a Count whose
     * flag is neither INCLUDEEMPTY nor EXCLUDEEMPTY, and an EvalProperty or MemberProperty whose
     * property matches none of its sub-cases. Kinds with no branch here are passed on the same
     * way.
     */
    @Override
    public String print(ScalarExpression source)
    {
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_3 = match148_subject;

                if(isFunSymEvalProperty(match148_3))
                {
                    Hierarchy match148_1 = getSlotEvalPropertyHierarchy(match148_3);
                    DimensionProperty match148_2 = getSlotEvalPropertyProperty(match148_3);
                    // The property is matched in three further steps: a named property, CAPTION,
                    // then DESCRIPTION. Each renders against the current member of the hierarchy,
                    // built by makeCurrentMember. If none matches, control leaves this block and
                    // continues through the later branches, none of which take an EvalProperty.
                    Hierarchy hierarchy = match148_1;

                    DimensionProperty property = match148_2;
                    if(isSortDimensionProperty(property))
                    {
                        DimensionProperty match149_subject = property;

                        {
                            DimensionProperty match149_2 = match149_subject;

                            if(isFunSymDimensionProperty(match149_2))
                            {
                                String match149_1 = getSlotDimensionPropertyName(match149_2);
                                String name = match149_1;

                                // A named property is appended in square brackets after the
                                // current member's text. For a property named Size, the result is
                                // the printed current member followed by .[Size].
                                return (((((print(makeCurrentMember(hierarchy)) + ".[" + name) + "]"))));
                            }
                        }
                    }
                    if(isSortDimensionProperty(property))
                    {
                        DimensionProperty match149_subject = property;

                        {
                            DimensionProperty match149_4 = match149_subject;

                            if(isFunSymCAPTION(match149_4))
                            {

                                // CAPTION is rendered as the MEMBER_ALIAS property, the same text
                                // the MemberCaption branch below produces.
                                return ((print(makeCurrentMember(hierarchy)) + ".[MEMBER_ALIAS]"));
                            }
                        }
                    }
                    if(isSortDimensionProperty(property))
                    {
                        DimensionProperty match149_subject = property;

                        {
                            DimensionProperty match149_6 = match149_subject;

                            if(isFunSymDESCRIPTION(match149_6))
                            {

                                // DESCRIPTION maps to MEMBER_ALIAS as well, so a DESCRIPTION
                                // property and a CAPTION property print identical text.
                                return ((print(makeCurrentMember(hierarchy)) + ".[MEMBER_ALIAS]"));
                            }
                        }
                    }
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_6 = match148_subject;

                if(isFunSymMemberCaption(match148_6))
                {
                    MemberExpression match148_5 = getSlotMemberCaptionMemberExpression(match148_6);

                    // Reads the same MEMBER_ALIAS property that the EvalProperty CAPTION case
                    // uses; a member printed as M gives M.[MEMBER_ALIAS].
                    return ((print(match148_5) + ".[MEMBER_ALIAS]"));
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_9 = match148_subject;

                if(isFunSymMemberUniqueName(match148_9))
                {
                    MemberExpression match148_8 = getSlotMemberUniqueNameMemberExpression(match148_9);

                    // The unique name is fetched as a bracketed member property, so M prints as
                    // M.[MEMBER_UNIQUE_NAME].
                    return ((print(match148_8) + ".[MEMBER_UNIQUE_NAME]"));
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_12 = match148_subject;

                if(isFunSymMemberName(match148_12))
                {
                    MemberExpression match148_11 = getSlotMemberNameMemberExpression(match148_12);

                    // The member name is fetched the same way, so M prints as M.[MEMBER_NAME].
                    return ((print(match148_11) + ".[MEMBER_NAME]"));
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_17 = match148_subject;

                if(isFunSymMemberProperty(match148_17))
                {
                    MemberExpression match148_14 = getSlotMemberPropertyMemberExpression(match148_17);
                    DimensionProperty match148_15 = getSlotMemberPropertyProperty(match148_17);
                    TypedFlag match148_16 = getSlotMemberPropertyTyped(match148_17);

                    TypedFlag match148_18 = match148_16;
                    // This branch only takes properties whose typed flag is VOID_TYPED. Any other
                    // flag skips to the next branch, which produces the same text.
                    if(isFunSymVOID_TYPED(match148_18))
                    {

                        Object match150_0 = match148_15;
                        if(isSortDimensionProperty(match150_0))
                        {
                            DimensionProperty match150_subject = (DimensionProperty) match150_0;

                            {
                                DimensionProperty match150_2 = match150_subject;

                                if(isFunSymDimensionProperty(match150_2))
                                {
                                    String match150_1 = getSlotDimensionPropertyName(match150_2);
                                    String name = match150_1;

                                    // A member M with a property named Size prints as M.[Size].
                                    // The name is inserted as stored, without going through
                                    // printDimensionPropertyName.
                                    return (((print(match148_14) + ".[") + name) + "]");
                                }
                            }
                        }
                    }
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_23 = match148_subject;

                if(isFunSymMemberProperty(match148_23))
                {
                    MemberExpression match148_20 = getSlotMemberPropertyMemberExpression(match148_23);
                    DimensionProperty match148_21 = getSlotMemberPropertyProperty(match148_23);
                    // The typed flag is read here, but its value is not used. This branch
                    // therefore covers every flag the previous branch passed over and emits the
                    // same text for it.
                    getSlotMemberPropertyTyped(match148_23);

                    Object match151_0 = match148_21;
                    if(isSortDimensionProperty(match151_0))
                    {
                        DimensionProperty match151_subject = (DimensionProperty) match151_0;

                        {
                            DimensionProperty match151_2 = match151_subject;

                            if(isFunSymDimensionProperty(match151_2))
                            {
                                String match151_1 = getSlotDimensionPropertyName(match151_2);
                                String name = match151_1;

                                return ((((((print(match148_20) + ".[") + name) + "]"))));
                            }
                        }
                    }
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_27 = match148_subject;

                if(isFunSymPLUS(match148_27))
                {
                    ScalarExpression match148_25 = getSlotPLUSE1(match148_27);
                    ScalarExpression match148_26 = getSlotPLUSE2(match148_27);
                    ScalarExpression e1 = match148_25;

                    ScalarExpression e2 = match148_26;

                    // Both operands are printed recursively and the sum is wrapped in parentheses,
                    // so nesting keeps its grouping. For example, MINUS(a, PLUS(b, c)) prints as
                    // (a - (b + c)).
                    return ((("(" + print(e1) + " + " + print(e2) + ")")));
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_31 = match148_subject;

                if(isFunSymMINUS(match148_31))
                {
                    ScalarExpression match148_29 = getSlotMINUSE1(match148_31);
                    ScalarExpression match148_30 = getSlotMINUSE2(match148_31);
                    ScalarExpression e1 = match148_29;

                    ScalarExpression e2 = match148_30;

                    // Parenthesised like PLUS, so nested subtraction keeps its grouping.
                    // MINUS(MINUS(a, b), c) prints as ((a - b) - c).
                    return ((("(" + print(e1) + " - " + print(e2) + ")")));
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_35 = match148_subject;

                if(isFunSymPower(match148_35))
                {
                    ScalarExpression match148_33 = getSlotPowerS1(match148_35);
                    ScalarExpression match148_34 = getSlotPowerS2(match148_35);
                    ScalarExpression e1 = match148_33;

                    ScalarExpression e2 = match148_34;

                    // Printed as a two-argument Power call with base and exponent in slot order;
                    // operands A and B give Power(A,B).
                    return ((("Power(" + print(e1) + "," + print(e2) + ")")));
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_38 = match148_subject;

                if(isFunSymRound(match148_38))
                {
                    ScalarExpression match148_37 = getSlotRoundE(match148_38);
                    ScalarExpression e = match148_37;

                    // The node carries only the expression, and the emitted text fixes the second
                    // argument at 2. An operand printed as X gives Round(X,2).
                    return ((("Round(" + print(e) + ",2)")));
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_42 = match148_subject;

                if(isFunSymVar(match148_42))
                {
                    SetExpression match148_40 = getSlotVarS(match148_42);
                    ScalarExpression match148_41 = getSlotVarE(match148_42);
                    SetExpression s = match148_40;

                    ScalarExpression match148_43 = match148_41;
                    // Must stay ahead of the general Var branch below. That branch matches any
                    // expression, so it would otherwise take a VOID_SCALAR as well and print it as
                    // a second Stddev argument.
                    if(isFunSymVOID_SCALAR(match148_43))
                    {

                        // Variance is emitted as the square of the standard deviation. A Var over
                        // a set printed as S, with no expression, gives Power(Stddev(S),2).
                        return ((("Power(Stddev(" + print(s) + "),2)")));
                    }
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_47 = match148_subject;

                if(isFunSymVar(match148_47))
                {
                    SetExpression match148_45 = getSlotVarS(match148_47);
                    ScalarExpression match148_46 = getSlotVarE(match148_47);
                    SetExpression s = match148_45;

                    ScalarExpression e = match148_46;

                    // With an expression, the expression becomes Stddev's second argument: set S
                    // and expression E give Power(Stddev(S, E),2). This branch catches every Var
                    // not taken above.
                    return ((("Power(Stddev(" + print(s) + ", " + print(e) + "),2)")));
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_51 = match148_subject;

                if(isFunSymVarP(match148_51))
                {
                    SetExpression match148_49 = getSlotVarPS(match148_51);
                    ScalarExpression match148_50 = getSlotVarPE(match148_51);
                    SetExpression s = match148_49;

                    ScalarExpression match148_52 = match148_50;
                    // Must stay ahead of the general VarP branch, for the same reason as the Var
                    // pair above.
                    if(isFunSymVOID_SCALAR(match148_52))
                    {

                        // The population variance is written as the square of the population
                        // standard deviation: set S gives Power(Stddevp(S),2).
                        return ((("Power(Stddevp(" + print(s) + "),2)")));
                    }
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_56 = match148_subject;

                if(isFunSymVarP(match148_56))
                {
                    SetExpression match148_54 = getSlotVarPS(match148_56);
                    ScalarExpression match148_55 = getSlotVarPE(match148_56);
                    SetExpression s = match148_54;

                    ScalarExpression e = match148_55;

                    // Takes every VarP left over from the VOID_SCALAR branch: set S and expression
                    // E give Power(Stddevp(S,E),2).
                    return ((("Power(Stddevp(" + print(s) + "," + print(e) + "),2)")));
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_59 = match148_subject;

                if(isFunSymSqrt(match148_59))
                {
                    ScalarExpression match148_58 = getSlotSqrtE(match148_59);
                    ScalarExpression e = match148_58;

                    // The square root is written as a power of one half, so an operand printed as
                    // X gives Power(X, 0.5).
                    return ((("Power(" + print(e) + ", 0.5)")));
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_62 = match148_subject;

                if(isFunSymSqr(match148_62))
                {
                    ScalarExpression match148_61 = getSlotSqrE(match148_62);
                    ScalarExpression e = match148_61;

                    return ((("Power(" + print(e) + ", 0.5)")));
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_66 = match148_subject;

                if(isFunSymCount(match148_66))
                {
                    SetExpression match148_64 = getSlotCountS(match148_66);
                    CountFlag match148_65 = getSlotCountCf(match148_66);
                    CountFlag flag = match148_65;

                    SetExpression s = match148_64;

                    Object match152_0 = flag;
                    // The count flag picks the function: INCLUDEEMPTY gives Count(S) and
                    // EXCLUDEEMPTY gives NonEmptyCount(S). Any other flag matches neither test,
                    // and the expression ends up at super.print.
                    if(isSortCountFlag(match152_0))
                    {
                        CountFlag match152_subject = (CountFlag) match152_0;

                        {
                            CountFlag match152_1 = match152_subject;

                            if(isFunSymINCLUDEEMPTY(match152_1))
                            {

                                return ((("Count(" + print(s) + ")")));
                            }
                        }
                    }
                    if(isSortCountFlag(match152_0))
                    {
                        CountFlag match152_subject = (CountFlag) match152_0;

                        {
                            CountFlag match152_3 = match152_subject;

                            if(isFunSymEXCLUDEEMPTY(match152_3))
                            {

                                return ((("NonEmptyCount(" + print(s) + ")")));
                            }
                        }
                    }
                }
            }
        }
        if(isSortScalarExpression(source))
        {
            ScalarExpression match148_subject = source;

            {
                ScalarExpression match148_70 = match148_subject;

                if(isFunSymInStr(match148_70))
                {
                    ScalarExpression match148_68 = getSlotInStrS1(match148_70);
                    ScalarExpression match148_69 = getSlotInStrS2(match148_70);
                    ScalarExpression s1 = match148_68;

                    ScalarExpression s2 = match148_69;

                    // The two operands are placed between fixed leading and trailing arguments of
                    // 1. Operands printed as A and B give InStr(1, A, B, 1).
                    return ((("InStr(1, " + print(s1) + ", " + print(s2) + ", 1)")));
                }
            }
        }
        // Every scalar kind not handled above is rendered by the parent printer.
        return super.print(source);
    }

    /**
     * Handles ancestors, member listings, drill-down and non-empty subsets. Every other set kind,
     * and any DrillDownMember whose flag is not VOID_RECURSIVE, is passed to super.print.
     */
    @Override
    public String print(SetExpression source)
    {
        if(isSortSetExpression(source))
        {
            SetExpression match153_subject = source;

            {
                SetExpression match153_3 = match153_subject;

                if(isFunSymAncestors(match153_3))
                {
                    MemberExpression match153_1 = getSlotAncestorsM(match153_3);
                    Level match153_2 = getSlotAncestorsLevel(match153_3);

                    // Ancestor yields a single member, so the braces turn it into a one-member
                    // set. Member M and a level printed as L give {Ancestor(M, L)}.
                    return ((("{Ancestor(" + print(match153_1) + ", " + print(match153_2) + ")}")));
                }
            }
        }
        if(isSortSetExpression(source))
        {
            SetExpression match153_subject = source;

            {
                SetExpression match153_7 = match153_subject;

                if(isFunSymAncestorsByDistance(match153_7))
                {
                    MemberExpression match153_5 = getSlotAncestorsByDistanceM(match153_7);
                    int match153_6 = getSlotAncestorsByDistanceDistance(match153_7);
                                int d = match153_6;

                    // The distance is concatenated as a number, so member M at distance 2 gives
                    // {Ancestor(M, 2)}.
                    return ((("{Ancestor(" + print(match153_5) + ", " + d) + ")}"));
                }
            }
        }
        if(isSortSetExpression(source))
        {
            SetExpression match153_subject = source;

            {
                SetExpression match153_10 = match153_subject;

                if(isFunSymAllMembers(match153_10))
                {
                    Level match153_9 = getSlotAllMembersLevel(match153_10);

                    // Lists every member of the level, so a level printed as L gives L.Members.
                    return ((print(match153_9) + ".Members"));
                }
            }
        }
        if(isSortSetExpression(source))
        {
            SetExpression match153_subject = source;

            {
                SetExpression match153_13 = match153_subject;

                if(isFunSymAllDimensionMembers(match153_13))
                {
                    Dimension match153_12 = getSlotAllDimensionMembersDimension(match153_13);

                    // The dimension is printed by the inherited print(Dimension), and .Members is
                    // appended to it.
                    return ((print(match153_12) + ".Members"));
                }
            }
        }
        if(isSortSetExpression(source))
        {
            SetExpression match153_subject = source;

            {
                SetExpression match153_16 = match153_subject;

                if(isFunSymAllHierarchyMembers(match153_16))
                {
                    Hierarchy match153_15 = getSlotAllHierarchyMembersHierarchy(match153_16);

                    // A hierarchy printed as H gives H.Members. For a member-defined hierarchy
                    // this is Dimension(M).Members.
                    return ((print(match153_15) + ".Members"));
                }
            }
        }
        if(isSortSetExpression(source))
        {
            SetExpression match153_subject = source;

            {
                SetExpression match153_21 = match153_subject;

                if(isFunSymDrillDownMember(match153_21))
                {
                    SetExpression match153_18 = getSlotDrillDownMemberS1(match153_21);
                    SetExpression match153_19 = getSlotDrillDownMemberS2(match153_21);
                    RecursiveFlag match153_20 = getSlotDrillDownMemberRecursiveFlag(match153_21);
                    SetExpression s1 = match153_18;

                    SetExpression s2 = match153_19;

                    RecursiveFlag match153_22 = match153_20;
                    // Only the VOID_RECURSIVE flag is handled here. Other flags leave the block
                    // and reach super.print.
                    if(isFunSymVOID_RECURSIVE(match153_22))
                    {

                        // The drill-down result is wrapped in Distinct, so repeated members appear
                        // once. Sets S1 and S2 give Distinct(DrillDownMember(S1, S2)).
                        return ((("Distinct(DrillDownMember(" + print(s1) + ", " + print(s2) + "))")));
                    }
                }
            }
        }
        if(isSortSetExpression(source))
        {
            SetExpression match153_subject = source;

            {
                SetExpression match153_26 = match153_subject;

                if(isFunSymNonEmptyWithScalar(match153_26))
                {
                    SetExpression match153_24 = getSlotNonEmptyWithScalarSet(match153_26);
                    ScalarExpression match153_25 = getSlotNonEmptyWithScalarExpr(match153_26);
                    SetExpression s = match153_24;

                    ScalarExpression e = match153_25;

                    // Set S filtered by expression E prints as NonEmptySubset(S, E).
                    return ((("NonEmptySubset(" + print(s) + ", " + print(e) + ")")));
                }
            }
        }
        return super.print(source);
    }

    /**
     * Renames LEVEL_NUMBER to GEN_NUMBER and returns every other name unchanged. equals is called
     * on the argument, so name must be non-null.
     */
    protected String printDimensionPropertyName(String name) {
        if(name.equals("LEVEL_NUMBER")){
            return "GEN_NUMBER";
        }
        return name;
    }

    /**
     * Handles Contains and IsLevel, and passes every other logical kind to super.print.
     */
    @Override
    public String print(LogicalExpression source)
    {
        if(isSortLogicalExpression(source))
        {
            LogicalExpression match154_subject = source;

            {
                LogicalExpression match154_3 = match154_subject;

                if(isFunSymContains(match154_3))
                {
                    SetExpression match154_1 = getSlotContainsSetExpr(match154_3);
                    MemberExpression match154_2 = getSlotContainsMemExpr(match154_3);

                    // Emits the member before the set, the reverse of the node's slot order. Set S
                    // and member M give Contains(M,S). The ',' char literal is appended as a comma
                    // because the left operand is already a String.
                    return ((("Contains(" + print(match154_2) + ',' + print(match154_1) + ")")));
                }
            }
        }
        if(isSortLogicalExpression(source))
        {
            LogicalExpression match154_subject = source;

            {
                LogicalExpression match154_7 = match154_subject;

                if(isFunSymIsLevel(match154_7))
                {
                    MemberExpression match154_5 = getSlotIsLevelMemExpr(match154_7);
                    int match154_6 = getSlotIsLevelLevel(match154_7);
                                int l = match154_6;

                    // The level is written raw, and + 1 is left inside the MDX text for the server
                    // to evaluate. Member M with level 2 prints IsGeneration(M,2 + 1).
                    return ((("IsGeneration(" + print(match154_5) + ',' + l) + " + 1)"));
                }
            }
        }
        return super.print(source);
    }

    /**
     * Only SetItem is rendered here; every other member kind is passed to super.print.
     */
    @Override
    public String print(MemberExpression source)
    {
        if(isSortMemberExpression(source))
        {
            MemberExpression match155_subject = source;

            {
                MemberExpression match155_3 = match155_subject;

                if(isFunSymSetItem(match155_3))
                {
                    SetExpression match155_1 = getSlotSetItemSet(match155_3);
                    int match155_2 = getSlotSetItemIndex(match155_3);

                    // Picks the tuple at the stored index and then its first member. Set S with
                    // index 3 prints S.Item(3).Item(0).
                    return ((print(match155_1) + ".Item(" + match155_2 + ").Item(0)"));
                }
            }
        }
        return super.print(source);
    }

}
