/*
 * Builds MDX member expressions through static factories. Each public build method passes its
 * arguments unchanged to a private make method, which calls the static make factory of one
 * member-expression type (Member, CurrentMember, DefaultMember, Lag or ParallelPeriod) and returns
 * the result typed as MemberExpression. The class also holds private per-sort helpers: equalTerm
 * methods compare two terms, and isSort methods test whether a value belongs to a given type. No
 * fields are declared, so no state is shared and the methods can be called in any order.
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
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.CurrentMember;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.DefaultMember;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Lag;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Member;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.ParallelPeriod;

/**
 * Has only static members and no fields. equalTermChar compares two chars by value with ==.
 */
public class MemberExpressionBuilder { private static boolean equalTermChar(char a, char b) { return (a == b); }
  /**
   * Returns true for every input, because a parameter declared as a primitive char can only hold a
   * char.
   */
  private static boolean isSortChar(char t) { return true; }
  /**
   * Uses String.equals, so content decides the result. A null first argument throws
   * NullPointerException, while a null second argument only gives false.
   */
  private static boolean equalTermString(String a, String b) { return a.equals(b); }
  /**
   * instanceof is false for null, so this returns false for a null reference and true for any
   * non-null String.
   */
  private static boolean isSortString(String t) { return t instanceof String; }
  /**
   * Primitive ints are compared by value, so equalTermInt(5, 5) is true.
   */
  private static boolean equalTermInt(int a, int b) { return a == b; }
  /**
   * Always true, for the same reason as isSortChar: an int parameter can hold nothing else.
   */
  private static boolean isSortInt(int t) { return true; }
  /**
   * From here on, the Object-typed equalTerm helpers compare references with ==, not equals. Two
   * separately built but structurally identical expressions are therefore unequal, and two nulls
   * compare equal.
   */
  private static boolean equalTermSetExpression(Object a, Object b) { return a == b; }
  /**
   * From here on, the isSort helpers rely on instanceof. They return false for null and true for
   * an instance of the named type or any subtype, so isSortSetExpression(null) is false.
   */
  private static boolean isSortSetExpression(Object t) { return t instanceof SetExpression; }
  private static boolean equalTermCalculatedItemList(Object a, Object b) { return a == b; }
  private static boolean isSortCalculatedItemList(Object t) { return t instanceof CalculatedItemList; }
  private static boolean equalTermLevels(Object a, Object b) { return a == b; }
  private static boolean isSortLevels(Object t) { return t instanceof Levels; }
  private static boolean equalTermDescFlag(Object a, Object b) { return a == b; }
  private static boolean isSortDescFlag(Object t) { return t instanceof DescFlag; }
  private static boolean equalTermDimensionPropertyList(Object a, Object b) { return a == b; }
  private static boolean isSortDimensionPropertyList(Object t) { return t instanceof DimensionPropertyList; }
  private static boolean equalTermOrderFlag(Object a, Object b) { return a == b; }
  private static boolean isSortOrderFlag(Object t) { return t instanceof OrderFlag; }
  private static boolean equalTermCellPropertyList(Object a, Object b) { return a == b; }
  private static boolean isSortCellPropertyList(Object t) { return t instanceof CellPropertyList; }
  private static boolean equalTermScalarExpression(Object a, Object b) { return a == b; }
  private static boolean isSortScalarExpression(Object t) { return t instanceof ScalarExpression; }
  private static boolean equalTermTotalsType(Object a, Object b) { return a == b; }
  private static boolean isSortTotalsType(Object t) { return t instanceof TotalsType; }
  private static boolean equalTermLiteral(Object a, Object b) { return a == b; }
  private static boolean isSortLiteral(Object t) { return t instanceof Literal; }
  private static boolean equalTermScalarType(Object a, Object b) { return a == b; }
  private static boolean isSortScalarType(Object t) { return t instanceof ScalarType; }
  private static boolean equalTermCellProperty(Object a, Object b) { return a == b; }
  private static boolean isSortCellProperty(Object t) { return t instanceof CellProperty; }
  private static boolean equalTermLevel(Object a, Object b) { return a == b; }
  private static boolean isSortLevel(Object t) { return t instanceof Level; }
  private static boolean equalTermCountFlag(Object a, Object b) { return a == b; }
  private static boolean isSortCountFlag(Object t) { return t instanceof CountFlag; }
  private static boolean equalTermLogicalExpression(Object a, Object b) { return a == b; }
  private static boolean isSortLogicalExpression(Object t) { return t instanceof LogicalExpression; }
  private static boolean equalTermDimensionList(Object a, Object b) { return a == b; }
  private static boolean isSortDimensionList(Object t) { return t instanceof DimensionList; }
  private static boolean equalTermRecursiveFlag(Object a, Object b) { return a == b; }
  private static boolean isSortRecursiveFlag(Object t) { return t instanceof RecursiveFlag; }
  private static boolean equalTermAxisSpecificationList(Object a, Object b) { return a == b; }
  private static boolean isSortAxisSpecificationList(Object t) { return t instanceof AxisSpecificationList; }
  private static boolean equalTermTypedFlag(Object a, Object b) { return a == b; }
  private static boolean isSortTypedFlag(Object t) { return t instanceof TypedFlag; }
  private static boolean equalTermDimensionProperty(Object a, Object b) { return a == b; }
  private static boolean isSortDimensionProperty(Object t) { return t instanceof DimensionProperty; }
  private static boolean equalTermScalarExpressionList(Object a, Object b) { return a == b; }
  private static boolean isSortScalarExpressionList(Object t) { return t instanceof ScalarExpressionList; }
  private static boolean equalTermCalculatedItem(Object a, Object b) { return a == b; }
  private static boolean isSortCalculatedItem(Object t) { return t instanceof CalculatedItem; }
  private static boolean equalTermMDXQuery(Object a, Object b) { return a == b; }
  private static boolean isSortMDXQuery(Object t) { return t instanceof MDXQuery; }
  private static boolean equalTermEmptiness(Object a, Object b) { return a == b; }
  private static boolean isSortEmptiness(Object t) { return t instanceof Emptiness; }
  private static boolean equalTermAxisSpecification(Object a, Object b) { return a == b; }
  private static boolean isSortAxisSpecification(Object t) { return t instanceof AxisSpecification; }
  private static boolean equalTermDimension(Object a, Object b) { return a == b; }
  private static boolean isSortDimension(Object t) { return t instanceof Dimension; }
  /**
   * Like the others, this is reference equality: two calls to buildMemberExpression with the same
   * unique name yield equal terms only if the factory returns the same object.
   */
  private static boolean equalTermMemberExpression(Object a, Object b) { return a == b; }
  /**
   * Any non-null value returned by the build methods below passes this test, because their
   * declared return type is MemberExpression.
   */
  private static boolean isSortMemberExpression(Object t) { return t instanceof MemberExpression; }
  private static boolean equalTermAllFlag(Object a, Object b) { return a == b; }
  private static boolean isSortAllFlag(Object t) { return t instanceof AllFlag; }
  private static boolean equalTermHierarchy(Object a, Object b) { return a == b; }
  private static boolean isSortHierarchy(Object t) { return t instanceof Hierarchy; }
  private static boolean equalTermCube(Object a, Object b) { return a == b; }
  private static boolean isSortCube(Object t) { return t instanceof Cube; }
  private static boolean equalTermSolveOrderExpression(Object a, Object b) { return a == b; }
  private static boolean isSortSolveOrderExpression(Object t) { return t instanceof SolveOrderExpression; }
  private static boolean equalTermFormatStringExpression(Object a, Object b) { return a == b; }
  private static boolean isSortFormatStringExpression(Object t) { return t instanceof FormatStringExpression; }
  private static boolean equalTermTupleExpression(Object a, Object b) { return a == b; }
  private static boolean isSortTupleExpression(Object t) { return t instanceof TupleExpression; }
  private static boolean equalTermHierarchicalOrder(Object a, Object b) { return a == b; }
  private static boolean isSortHierarchicalOrder(Object t) { return t instanceof HierarchicalOrder; }
  /**
   * Passes the unique-name string straight to Member.make, with no parsing, trimming or validation
   * at this level.
   */
  private static MemberExpression makeMember(String memberUniqueName) {
    return Member.make(memberUniqueName);
  }
  
  /**
   * Forwards the hierarchy to CurrentMember.make unchanged. Any check on a missing hierarchy is
   * left to that factory.
   */
  private static MemberExpression makeCurrentMember(Hierarchy hierarchy) {
    return CurrentMember.make(hierarchy);
  }
  /**
   * Same single-argument shape as makeCurrentMember, but delegates to DefaultMember.make.
   */
  private static MemberExpression makeDefaultMember(Hierarchy hierarchy) {
    return DefaultMember.make(hierarchy);
  }
  
  /**
   * The int offset reaches Lag.make as is, with no range check here, so zero or negative values
   * are passed through unchanged. For example, makeLag(m, 3) returns Lag.make(m, 3).
   */
  private static MemberExpression makeLag(MemberExpression me, int index) {
    return Lag.make(me, index);
  }
  
  /**
   * Unlike makeLag, the offset here is a ScalarExpression rather than an int, so it can be any
   * scalar expression. The argument order (level, index, member) is kept exactly as
   * ParallelPeriod.make expects.
   */
  private static MemberExpression makeParallelPeriod(Level level, ScalarExpression index, MemberExpression me) {
    return ParallelPeriod.make(level, index, me);
  }
  
  /**
   * Public entry point for a member named by its unique name. Its result comes from makeMember, so
   * any behaviour on a null or malformed name is decided by Member.make.
   */
  public static MemberExpression buildMemberExpression(String memberUniqueName) {
    return makeMember(memberUniqueName);
  }
  
  /**
   * Delegates through makeCurrentMember to CurrentMember.make. The hierarchy argument is not
   * inspected here.
   */
  public static MemberExpression buildCurrentMemberExpression(Hierarchy hierarchy) {
    return makeCurrentMember(hierarchy);
  }
  
  /**
   * The member comes last here but first in buildLag. Because the parameter types differ at each
   * position, swapping arguments between the two styles fails to compile rather than producing a
   * wrong expression.
   */
  public static MemberExpression buildParallelPeriod(Level level, ScalarExpression index, MemberExpression me) {
    return makeParallelPeriod(level, index, me);
  }
  
  /**
   * Traced example: buildLag(m, 3) calls makeLag(m, 3), which returns Lag.make(m, 3). The offset
   * is never altered on the way through.
   */
  public static MemberExpression buildLag(MemberExpression me, int index) {
    return makeLag(me, index);
  }
  
  /**
   * Mirrors buildCurrentMemberExpression but produces the hierarchy's default-member expression
   * via DefaultMember.make.
   */
  public static MemberExpression buildDefaultMemberExpression(Hierarchy hierarchy) {
    return makeDefaultMember(hierarchy);
  }
}
