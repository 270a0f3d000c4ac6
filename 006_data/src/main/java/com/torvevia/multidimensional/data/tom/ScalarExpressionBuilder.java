/*
 * Builds the scalar nodes of an MDX query tree through static factory methods. Each public build
 * or evaluate method calls one of the private make helpers, and each helper passes its arguments
 * unchanged to the static make method of one term class from the mdx.types packages. The private
 * equality and sort helpers at the top cover every term sort. No field is read or written, so
 * calls share no state and may run in any order. Set aggregates called without a value expression
 * get a void scalar, and counting without a flag gets the include-empty flag.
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
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.INCLUDEEMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Abs;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Aggregate;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Avg;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Count;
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
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.PLUS;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Power;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Rank;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Round;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.ScalarIIF;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Sqrt;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.StdDev;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.StdDevP;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Sum;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.VOID_SCALAR;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Var;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.VarP;
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.NUMERIC_TYPE;
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.STRING_TYPE;
import com.torvevia.multidimensional.data.tom.mdx.types.typedflag.TYPED;
import com.torvevia.multidimensional.data.tom.mdx.types.typedflag.VOID_TYPED;

/**
 * Holds only static methods. Callers nest expressions by passing the result of one builder into
 * another; for example, buildPlus(buildLiteral(1), buildLiteral(2)) yields a PLUS node whose two
 * children are numeric literals.
 */
public class ScalarExpressionBuilder {

  /**
   * Primitive char values compare by value, and the sort test accepts every value because a char
   * variable cannot hold anything of another sort.
   */
  private  static boolean tom_equal_term_char(char t1, char t2) { return t1 == t2; }private  static boolean tom_is_sort_char(char t) { return true;}

  /**
   * String terms compare by content through equals, so two distinct String objects with the same
   * characters count as equal, while a null first argument throws NullPointerException. The sort
   * test is false for null because instanceof is false on null.
   */
  private  static boolean tom_equal_term_String(String t1, String t2) { return t1.equals(t2); }private  static boolean tom_is_sort_String(String t) { return t instanceof String;}

  /**
   * The same value comparison and always-true sort test as the char pair, applied to int.
   */
  private  static boolean tom_equal_term_int(int t1, int t2) { return t1 == t2; }private  static boolean tom_is_sort_int(int t) { return true;}

  /**
   * From this pair down, every term sort compares by reference with ==, so two structurally
   * identical trees built by separate calls are not equal under these helpers. Each sort test uses
   * instanceof and so returns false for null.
   */
  private  static boolean tom_equal_term_SetExpression(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_SetExpression(Object t) { return  t instanceof SetExpression ; }

  private  static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_CalculatedItemList(Object t) { return  t instanceof CalculatedItemList ; }

  private  static boolean tom_equal_term_Levels(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_Levels(Object t) { return  t instanceof Levels ; }

  private  static boolean tom_equal_term_DescFlag(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_DescFlag(Object t) { return  t instanceof DescFlag ; }

  private  static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_DimensionPropertyList(Object t) { return  t instanceof DimensionPropertyList ; }

  private  static boolean tom_equal_term_OrderFlag(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_OrderFlag(Object t) { return  t instanceof OrderFlag ; }

  private  static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_CellPropertyList(Object t) { return  t instanceof CellPropertyList ; }

  /**
   * ScalarExpression is the declared return type of every public builder in this class, so this
   * pair is the one that applies to their results.
   */
  private  static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_ScalarExpression(Object t) { return  t instanceof ScalarExpression ; }

  private  static boolean tom_equal_term_TotalsType(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_TotalsType(Object t) { return  t instanceof TotalsType ; }

  private  static boolean tom_equal_term_Literal(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_Literal(Object t) { return  t instanceof Literal ; }

  private  static boolean tom_equal_term_ScalarType(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_ScalarType(Object t) { return  t instanceof ScalarType ; }

  private  static boolean tom_equal_term_CellProperty(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_CellProperty(Object t) { return  t instanceof CellProperty ; }

  private  static boolean tom_equal_term_Level(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_Level(Object t) { return  t instanceof Level ; }

  private  static boolean tom_equal_term_CountFlag(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_CountFlag(Object t) { return  t instanceof CountFlag ; }

  private  static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_LogicalExpression(Object t) { return  t instanceof LogicalExpression ; }

  private  static boolean tom_equal_term_DimensionList(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_DimensionList(Object t) { return  t instanceof DimensionList ; }

  private  static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_RecursiveFlag(Object t) { return  t instanceof RecursiveFlag ; }

  private  static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_AxisSpecificationList(Object t) { return  t instanceof AxisSpecificationList ; }

  private  static boolean tom_equal_term_TypedFlag(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_TypedFlag(Object t) { return  t instanceof TypedFlag ; }

  private  static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_DimensionProperty(Object t) { return  t instanceof DimensionProperty ; }

  private  static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_ScalarExpressionList(Object t) { return  t instanceof ScalarExpressionList ; }

  private  static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_CalculatedItem(Object t) { return  t instanceof CalculatedItem ; }

  private  static boolean tom_equal_term_MDXQuery(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_MDXQuery(Object t) { return  t instanceof MDXQuery ; }

  private  static boolean tom_equal_term_Emptiness(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_Emptiness(Object t) { return  t instanceof Emptiness ; }

  private  static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_AxisSpecification(Object t) { return  t instanceof AxisSpecification ; }

  private  static boolean tom_equal_term_Dimension(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_Dimension(Object t) { return  t instanceof Dimension ; }

  private  static boolean tom_equal_term_MemberExpression(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_MemberExpression(Object t) { return  t instanceof MemberExpression ; }

  private  static boolean tom_equal_term_AllFlag(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_AllFlag(Object t) { return  t instanceof AllFlag ; }

  private  static boolean tom_equal_term_Hierarchy(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_Hierarchy(Object t) { return  t instanceof Hierarchy ; }

  private  static boolean tom_equal_term_Cube(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_Cube(Object t) { return  t instanceof Cube ; }

  private  static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_SolveOrderExpression(Object t) { return  t instanceof SolveOrderExpression ; }

  private  static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_FormatStringExpression(Object t) { return  t instanceof FormatStringExpression ; }

  private  static boolean tom_equal_term_TupleExpression(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_TupleExpression(Object t) { return  t instanceof TupleExpression ; }

  private  static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) { return (t1==t2);}private  static boolean tom_is_sort_HierarchicalOrder(Object t) { return  t instanceof HierarchicalOrder ; }

  /**
   * Each make helper from here down forwards its arguments in the same order to the named class's
   * make method and returns the result as its broader sort type, such as ScalarExpression rather
   * than EvalMember.
   */
  private static ScalarExpression tom_make_EvalMember( MemberExpression t0) {    return EvalMember.make(t0);  }

  private static ScalarExpression tom_make_EvalTuple( TupleExpression t0) {    return EvalTuple.make(t0);  }

  /**
   * Pairs a hierarchy with a property; the public evaluate overload taking a Hierarchy and a
   * DimensionProperty is its only caller here.
   */
  private static ScalarExpression tom_make_EvalProperty( Hierarchy t0,  DimensionProperty t1) {    return EvalProperty.make(t0,t1);  }

  private static ScalarExpression tom_make_MemberUniqueName( MemberExpression t0) {    return MemberUniqueName.make(t0);  }

  private static ScalarExpression tom_make_MemberName( MemberExpression t0) {    return MemberName.make(t0);  }

  private static ScalarExpression tom_make_MemberCaption( MemberExpression t0) {    return MemberCaption.make(t0);  }

  /**
   * Takes three parts: the member, the property and a typed flag. buildMemberProperty picks the
   * flag from a boolean and wraps the property name before calling this.
   */
  private static ScalarExpression tom_make_MemberProperty( MemberExpression t0,  DimensionProperty t1,  TypedFlag t2) {    return MemberProperty.make(t0,t1,t2);  }

  /**
   * Wraps a Literal term, which tom_make_Literal builds from a scalar type and the literal's text.
   */
  private static ScalarExpression tom_make_MDXLiteral( Literal t0) {    return MDXLiteral.make(t0);  }

  /**
   * The four arithmetic helpers keep operand order as passed, so buildMinus(a, b) and
   * buildMinus(b, a) give different trees.
   */
  private static ScalarExpression tom_make_PLUS( ScalarExpression t0,  ScalarExpression t1) {    return PLUS.make(t0,t1);  }

  private static ScalarExpression tom_make_MINUS( ScalarExpression t0,  ScalarExpression t1) {    return MINUS.make(t0,t1);  }

  private static ScalarExpression tom_make_DIVIDE( ScalarExpression t0,  ScalarExpression t1) {    return DIVIDE.make(t0,t1);  }

  private static ScalarExpression tom_make_MULT( ScalarExpression t0,  ScalarExpression t1) {    return MULT.make(t0,t1);  }

  /**
   * The set-based aggregates take the set first and a scalar second. The scalar slot may hold the
   * void scalar that the one-argument public overloads supply.
   */
  private static ScalarExpression tom_make_Aggregate( SetExpression t0,  ScalarExpression t1) {    return Aggregate.make(t0,t1);  }

  /**
   * Takes two scalar expressions, not a set. buildCustomGroup is the only caller and passes its
   * two arguments in the order received.
   */
  private static ScalarExpression tom_make_CustomGroup( ScalarExpression t0,  ScalarExpression t1) {    return CustomGroup.make(t0,t1);  }

  private static ScalarExpression tom_make_Avg( SetExpression t0,  ScalarExpression t1) {    return Avg.make(t0,t1);  }

  /**
   * Unlike the other set aggregates, the second slot is a CountFlag rather than a scalar, which is
   * why buildCount defaults to a flag and not to the void scalar.
   */
  private static ScalarExpression tom_make_Count( SetExpression t0,  CountFlag t1) {    return Count.make(t0,t1);  }

  private static ScalarExpression tom_make_InStr( ScalarExpression t0,  ScalarExpression t1) {    return InStr.make(t0,t1);  }

  private static ScalarExpression tom_make_Max( SetExpression t0,  ScalarExpression t1) {    return Max.make(t0,t1);  }

  private static ScalarExpression tom_make_Median( SetExpression t0,  ScalarExpression t1) {    return Median.make(t0,t1);  }

  private static ScalarExpression tom_make_Min( SetExpression t0,  ScalarExpression t1) {    return Min.make(t0,t1);  }

  private static ScalarExpression tom_make_Power( ScalarExpression t0,  ScalarExpression t1) {    return Power.make(t0,t1);  }

  /**
   * Takes the tuple first and the set second, the reverse of the set-first order used by the
   * aggregate helpers.
   */
  private static ScalarExpression tom_make_Rank( TupleExpression t0,  SetExpression t1) {    return Rank.make(t0,t1);  }

  private static ScalarExpression tom_make_Round( ScalarExpression t0) {    return Round.make(t0);  }

  /**
   * Takes the logical condition first, then the two scalar branches in the order given.
   */
  private static ScalarExpression tom_make_ScalarIIF( LogicalExpression t0,  ScalarExpression t1,  ScalarExpression t2) {    return ScalarIIF.make(t0,t1,t2);  }

  private static ScalarExpression tom_make_StdDev( SetExpression t0,  ScalarExpression t1) {    return StdDev.make(t0,t1);  }

  private static ScalarExpression tom_make_StdDevP( SetExpression t0,  ScalarExpression t1) {    return StdDevP.make(t0,t1);  }

  private static ScalarExpression tom_make_Sum( SetExpression t0,  ScalarExpression t1) {    return Sum.make(t0,t1);  }

  private static ScalarExpression tom_make_Var( SetExpression t0,  ScalarExpression t1) {    return Var.make(t0,t1);  }

  private static ScalarExpression tom_make_VarP( SetExpression t0,  ScalarExpression t1) {    return VarP.make(t0,t1);  }

  /**
   * The single-argument math helpers, from Exp through Int, each wrap one scalar expression.
   */
  private static ScalarExpression tom_make_Exp( ScalarExpression t0) {    return Exp.make(t0);  }

  private static ScalarExpression tom_make_Sqrt( ScalarExpression t0) {    return Sqrt.make(t0);  }

  private static ScalarExpression tom_make_Abs( ScalarExpression t0) {    return Abs.make(t0);  }

  private static ScalarExpression tom_make_Int( ScalarExpression t0) {    return Int.make(t0);  }

  /**
   * Takes no arguments. It supplies the filler for the second slot of aggregates built without a
   * value expression, and it is also reachable through buildVoidScalar.
   */
  private static ScalarExpression tom_make_VOID_SCALAR() {    return VOID_SCALAR.make();  }

  /**
   * The fully qualified name is required because the imported simple name Literal already refers
   * to the sort type in mdx.types, and the concrete class in the literal subpackage has the same
   * simple name.
   */
  private static Literal tom_make_Literal( ScalarType t0,  String t1) {    return com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal.make(t0,t1);  }

  /**
   * STRING_TYPE and NUMERIC_TYPE take no arguments; the two buildLiteral overloads choose between
   * them by parameter type.
   */
  private static ScalarType tom_make_STRING_TYPE() {    return STRING_TYPE.make();  }

  private static ScalarType tom_make_NUMERIC_TYPE() {    return NUMERIC_TYPE.make();  }

  /**
   * Used only as the default flag in the one-argument buildCount.
   */
  private static CountFlag tom_make_INCLUDEEMPTY() {    return INCLUDEEMPTY.make();  }

  /**
   * TYPED and VOID_TYPED are the two flags buildMemberProperty chooses between.
   */
  private static TypedFlag tom_make_TYPED() {    return TYPED.make();  }

  private static TypedFlag tom_make_VOID_TYPED() {    return VOID_TYPED.make();  }

  /**
   * Fully qualified for the same reason as the Literal helper: the imported simple name
   * DimensionProperty is the sort type.
   */
  private static DimensionProperty tom_make_DimensionProperty( String t0) {    return com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.DimensionProperty.make(t0);  }

  /**
   * Gives callers the same void scalar that the one-argument aggregate overloads insert, so they
   * can build the equivalent two-argument form themselves.
   */
  public static ScalarExpression buildVoidScalar() {
    return tom_make_VOID_SCALAR();
  }
  
  /**
   * Produces the same EvalMember node as buildMember; both call tom_make_EvalMember.
   */
  public static ScalarExpression evaluateMember(MemberExpression member) {
    return tom_make_EvalMember(member);
  }

  public static ScalarExpression evaluate(MemberExpression member) {
    return tom_make_MemberName(member);
  }
  
  /**
   * Wraps a tuple in an EvalTuple node without inspecting it.
   */
  public static ScalarExpression evaluate(TupleExpression tuple) {
    return tom_make_EvalTuple(tuple);
  }
  
  /**
   * Forwards the hierarchy and property unchanged, in that order, to EvalProperty.
   */
  public static ScalarExpression evaluate(Hierarchy hierarchy, DimensionProperty property) {
    return tom_make_EvalProperty(hierarchy, property);
  }

  /**
   * The text goes into a string-typed literal as given, with no quoting, escaping or null check in
   * this method. For example, buildLiteral("Q1") yields MDXLiteral(Literal(STRING_TYPE, "Q1")).
   */
  public static ScalarExpression buildLiteral(String scalar){  	
  	return tom_make_MDXLiteral(tom_make_Literal(tom_make_STRING_TYPE(), scalar));
  }
	
  /**
   * The number is stored as its decimal text under the numeric type: buildLiteral(-42) holds "-42"
   * and buildLiteral(0) holds "0". Because the parameter is int, fractional values cannot be built
   * through this overload.
   */
  public static ScalarExpression buildLiteral(int num){
  	return tom_make_MDXLiteral(tom_make_Literal(tom_make_NUMERIC_TYPE(), Integer.toString(num)));
  }
	
  /**
   * Operands are kept in the order received, which matters for the non-commutative builders below.
   * For example, buildMinus(buildLiteral(10), buildLiteral(3)) stores 10 as the first child and 3
   * as the second.
   */
  public static ScalarExpression buildPlus(ScalarExpression s1, ScalarExpression s2){
  	return tom_make_PLUS(s1, s2);
  }
	
  public static ScalarExpression buildMinus(ScalarExpression s1, ScalarExpression s2){
  	return tom_make_MINUS(s1, s2);
  }
	
  public static ScalarExpression buildMultiply(ScalarExpression s1, ScalarExpression s2){
  	return tom_make_MULT(s1, s2);
  }
	
  public static ScalarExpression buildDivide(ScalarExpression s1, ScalarExpression s2){
  	return tom_make_DIVIDE(s1, s2);
  }
	
  /**
   * Delegates to the two-argument form with a void scalar in the value slot, so buildSum(s) has
   * the same shape as buildSum(s, buildVoidScalar()).
   */
  public static ScalarExpression buildSum(SetExpression set){
  	return buildSum(set, tom_make_VOID_SCALAR());
  }
	
  /**
   * No argument is checked here; whatever set and scalar arrive, null included, go straight to
   * Sum.make.
   */
  public static ScalarExpression buildSum(SetExpression set, ScalarExpression scalar){
  	return tom_make_Sum(set, scalar); 
  }
	
  /**
   * Follows the same pattern as buildSum: the one-argument overload fills the value slot with the
   * void scalar.
   */
  public static ScalarExpression buildAvg(SetExpression set){
  	return buildAvg(set, tom_make_VOID_SCALAR());
  }
	
  public static ScalarExpression buildAvg(SetExpression set, ScalarExpression scalar){
  	return tom_make_Avg(set, scalar); 
  }
	
  /**
   * Max and Min are separate node classes built from the same set-plus-scalar pair, so only the
   * method chosen decides which one results.
   */
  public static ScalarExpression buildMax(SetExpression set){
  	return buildMax(set, tom_make_VOID_SCALAR());
  }
	
  public static ScalarExpression buildMax(SetExpression set, ScalarExpression scalar){
  	return tom_make_Max(set, scalar); 
  }
	
  public static ScalarExpression buildMin(SetExpression set){
  	return buildMin(set, tom_make_VOID_SCALAR());
  }
	
  public static ScalarExpression buildMin(SetExpression set, ScalarExpression scalar){
  	return tom_make_Min(set, scalar); 
  }
	
  /**
   * The median is built by the same two-slot pattern, with the void scalar standing in when no
   * value expression is given.
   */
  public static ScalarExpression buildMedian(SetExpression set){
  	return buildMedian(set, tom_make_VOID_SCALAR());
  }
	
  public static ScalarExpression buildMedian(SetExpression set, ScalarExpression scalar){
  	return tom_make_Median(set, scalar); 
  }
	
  /**
   * StdDev and StdDevP produce different node classes from identical arguments; only the method
   * name picks between them, and the same holds for Var and VarP below.
   */
  public static ScalarExpression buildStdDev(SetExpression set){
  	return buildStdDev(set, tom_make_VOID_SCALAR());
  }
	
  public static ScalarExpression buildStdDev(SetExpression set, ScalarExpression scalar){
  	return tom_make_StdDev(set, scalar); 
  }
	
  public static ScalarExpression buildStdDevP(SetExpression set){
  	return buildStdDevP(set, tom_make_VOID_SCALAR());
  }
	
  public static ScalarExpression buildStdDevP(SetExpression set, ScalarExpression scalar){
  	return tom_make_StdDevP(set, scalar); 
  }
	
  /**
   * Var follows the set-first, void-defaulted pattern of the other aggregates.
   */
  public static ScalarExpression buildVar(SetExpression set){
  	return buildVar(set, tom_make_VOID_SCALAR());
  }
	
  public static ScalarExpression buildVar(SetExpression set, ScalarExpression scalar){
  	return tom_make_Var(set, scalar); 
  }
	
  public static ScalarExpression buildVarP(SetExpression set){
  	return buildVarP(set, tom_make_VOID_SCALAR());
  }
	
  public static ScalarExpression buildVarP(SetExpression set, ScalarExpression scalar){
  	return tom_make_VarP(set, scalar); 
  }
	
  /**
   * Aggregate gets the void scalar when no value expression is given, in the same way as Sum.
   */
  public static ScalarExpression buildAggregate(SetExpression set){
  	return buildAggregate(set, tom_make_VOID_SCALAR());
  }
	
  public static ScalarExpression buildAggregate(SetExpression set, ScalarExpression scalar){
  	return tom_make_Aggregate(set, scalar); 
  }
	
  /**
   * Defaults to INCLUDEEMPTY, because Count's second slot is a CountFlag and cannot take the void
   * scalar the other aggregates use.
   */
  public static ScalarExpression buildCount(SetExpression set){
  	return buildCount(set, tom_make_INCLUDEEMPTY());
  }
	
  /**
   * Accepts any CountFlag the caller supplies, overriding the include-empty default of the
   * one-argument form.
   */
  public static ScalarExpression buildCount(SetExpression set, CountFlag flag){
  	return tom_make_Count(set, flag); 
  }
	
  /**
   * The condition comes first, then the two branches in the order received, so swapping s1 and s2
   * swaps the branches in the stored node.
   */
  public static ScalarExpression buildIif(LogicalExpression l, ScalarExpression s1, ScalarExpression s2){
  	return tom_make_ScalarIIF(l, s1, s2);
  }
	
  /**
   * Both strings are scalar expressions stored in the given order, so either may be a literal or a
   * computed value such as a member name.
   */
  public static ScalarExpression buildInStr(ScalarExpression s1, ScalarExpression s2) {
    return tom_make_InStr(s1, s2);
  }

  /**
   * Three builders produce member text nodes of different classes, MemberName, MemberUniqueName
   * and MemberCaption, from the same single member argument.
   */
  public static ScalarExpression buildMemberName(MemberExpression member) {
    return tom_make_MemberName(member);
  }

  public static ScalarExpression buildMemberUniqueName(MemberExpression member) {
    return tom_make_MemberUniqueName(member);
  }
	
  public static ScalarExpression buildMemberCaption(MemberExpression member) {
    return tom_make_MemberCaption(member);
  }
	
  /**
   * The boolean picks the flag, TYPED for true and VOID_TYPED for false, and the property name is
   * wrapped in a DimensionProperty. For example, buildMemberProperty(m, "Color", false) yields
   * MemberProperty(m, DimensionProperty("Color"), VOID_TYPED).
   */
  public static ScalarExpression buildMemberProperty(MemberExpression member, String attributeName, boolean typed) {
    TypedFlag typedFlag = typed ? tom_make_TYPED() : tom_make_VOID_TYPED();
    return tom_make_MemberProperty(member, tom_make_DimensionProperty(attributeName), typedFlag);
  }
	
  /**
   * Wraps one scalar in an Exp node; the operand is passed through unchecked.
   */
  public static ScalarExpression buildExp(ScalarExpression s){
  	return tom_make_Exp(s);
  }
	
  /**
   * Produces the same EvalMember node as evaluateMember.
   */
  public static ScalarExpression buildMember(MemberExpression member){
  	return tom_make_EvalMember(member);
  }
  
  /**
   * Sqrt, Abs and Int each wrap exactly one scalar, so they compose freely, for example
   * buildAbs(buildSqrt(x)).
   */
  public static ScalarExpression buildSqrt(ScalarExpression s) {
    return tom_make_Sqrt(s);
  }

  public static ScalarExpression buildAbs(ScalarExpression s) {
    return tom_make_Abs(s);
  }
  
  public static ScalarExpression buildInt(ScalarExpression s) {
    return tom_make_Int(s);
  }
  
  /**
   * The base fills the first slot and the exponent the second; swapping them gives a different
   * tree.
   */
  public static ScalarExpression buildPower(ScalarExpression base, ScalarExpression exponent) {
    return tom_make_Power(base, exponent);
  }

  /**
   * Only the expression is passed, with no digit count, so nothing in this method sets the
   * rounding precision.
   */
  public static ScalarExpression buildRound(ScalarExpression s) {
    return tom_make_Round(s);
  }

  /**
   * The tuple goes first and the set second, matching tom_make_Rank.
   */
  public static ScalarExpression buildRank(TupleExpression t, SetExpression s) {
    return tom_make_Rank(t, s);
  }

  /**
   * Both arguments are scalar expressions passed unchanged in the order received; they may be
   * literals, such as buildLiteral("Region").
   */
  public static ScalarExpression buildCustomGroup(ScalarExpression dimName, ScalarExpression hierName) {
    return tom_make_CustomGroup(dimName, hierName);
  }

}
