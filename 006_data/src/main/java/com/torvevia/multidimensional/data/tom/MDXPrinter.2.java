package com.torvevia.multidimensional.data.tom;
import com.torvevia.multidimensional.data.tom.mdx.types.CellProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.CountFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.Literal;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TotalsType;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TypedFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.EXCLUDEEMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.INCLUDEEMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.level.HierarchyLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.level.MemberLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.level.VOID_LEVEL;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.EQ;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.NEQ;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Abs;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Aggregate;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Avg;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.CoalesceEmpty;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Count;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Covariance;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.CustomGroup;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.DIVIDE;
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
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.NUMERIC_TYPE;
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.STRING_TYPE;
import com.torvevia.multidimensional.data.tom.mdx.types.totalstype.NON_VISUAL;

/**
 * Prints MDX expression trees; includes small static helpers that test the
 * type of MDX expression nodes and read their parts.
 */
public class MDXPrinter
{
  private static DimensionProperty tom_get_slot_EvalProperty_property( ScalarExpression rule ){
    return rule.getproperty();
  }


  /**
   * The following getter and ispredicate functions determine the polymorphic type
   * and unwrap the variant value.  The ispredicate functions return booleans
   * depending on whether the rule's type is <the concrete term>.  The getter functions
   * return the associated concrete value of the rule.
   */
  private static boolean tom_is_fun_sym_MemberUniqueName( ScalarExpression rule ){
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
    return rule.getliteral();
  }
  
  private static boolean tom_is_fun_sym_PLUS( ScalarExpression rule ){
    return rule instanceof PLUS;
  }
  
  private static ScalarExpression tom_get_slot_PLUS_e1( ScalarExpression rule ){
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
    return rule.gets();
  }
  
  private static ScalarExpression tom_get_slot_Aggregate_e( ScalarExpression rule ){
    return rule.gete();
  }
  
  private static boolean tom_is_fun_sym_CustomGroup( ScalarExpression rule ){
    return rule instanceof CustomGroup;
  }
  
  private static ScalarExpression tom_get_slot_CustomGroup_e1( ScalarExpression rule ){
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
    return rule.getexprs();
  }
  
  private static boolean tom_is_fun_sym_Count( ScalarExpression rule ){
    return rule instanceof Count;
  }
  
  private static SetExpression tom_get_slot_Count_s( ScalarExpression rule ){
    return rule.gets();
  }
  
  private static CountFlag tom_get_slot_Count_cf( ScalarExpression rule ){
    return rule.getcf();
  }
  
  private static boolean tom_is_fun_sym_Covariance( ScalarExpression rule ){
    return rule instanceof Covariance;
  }
  
  private static SetExpression tom_get_slot_Covariance_s( ScalarExpression rule ){
    return rule.gets();
  }
  
  private static ScalarExpressionList tom_get_slot_Covariance_exprs( ScalarExpression rule ){
    return rule.getexprs();
  }
  
  private static boolean tom_is_fun_sym_InStr( ScalarExpression rule ){
    return rule instanceof InStr;
  }
  
  private static ScalarExpression tom_get_slot_InStr_s1( ScalarExpression rule ){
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
    return rule.gets1();
  }
  
  private static ScalarExpression tom_get_slot_Power_s2( ScalarExpression rule ){
    return rule.gets2();
  }
  
  private static boolean tom_is_fun_sym_Rank( ScalarExpression rule ){
    return rule instanceof Rank;
  }
  
  private static TupleExpression tom_get_slot_Rank_tuple( ScalarExpression rule ){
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
    return rule instanceof VOID_SCALAR;
  }
  
  private static boolean tom_is_fun_sym_Error( ScalarExpression rule ){
    return rule instanceof com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Error;
  }
  
  private static boolean tom_is_fun_sym_NON_VISUAL( TotalsType rule ){
    return rule instanceof NON_VISUAL;
  }
  
  private static boolean tom_is_fun_sym_Literal( Literal rule ){
    return rule instanceof com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal;
  }
  
  private static ScalarType tom_get_slot_Literal_type( Literal rule ){
    return rule.gettype();
  }
  
  private static String tom_get_slot_Literal_value( Literal rule ){
    return rule.getvalue();
  }
  
  private static boolean tom_is_fun_sym_STRING_TYPE( ScalarType rule ){
    return rule instanceof STRING_TYPE;
  }
  
  private static boolean tom_is_fun_sym_NUMERIC_TYPE( ScalarType rule ){
    return rule instanceof NUMERIC_TYPE;
  }
  
  private static boolean tom_is_fun_sym_CellProperty( CellProperty rule ){
    return rule instanceof com.torvevia.multidimensional.data.tom.mdx.types.cellproperty.CellProperty;
  }
  
  private static String tom_get_slot_CellProperty_name( CellProperty rule ){
    return rule.getname();
  }
  
  private static boolean tom_is_fun_sym_Level( Level rule ){
    return rule instanceof com.torvevia.multidimensional.data.tom.mdx.types.level.Level;
  }
  
  private static String tom_get_slot_Level_name( Level rule ){
    return rule.getname();
  }
  
  private static int tom_get_slot_Level_depth( Level rule ){
    return rule.getdepth();
  }
  
  private static boolean tom_is_fun_sym_MemberLevel( Level rule ){
    return rule instanceof MemberLevel;
  }
  
  private static MemberExpression tom_get_slot_MemberLevel_m( Level rule ){
    return rule.getm();
  }
  
  private static boolean tom_is_fun_sym_HierarchyLevel( Level rule ){
    return rule instanceof HierarchyLevel;
  }
  
  private static Hierarchy tom_get_slot_HierarchyLevel_hier( Level rule ){
    return rule.gethier();
  }
  
  private static int tom_get_slot_HierarchyLevel_num( Level rule ){
    return rule.getnum();
  }
  
  private static boolean tom_is_fun_sym_VOID_LEVEL( Level rule ){
    return rule instanceof VOID_LEVEL;
  }
  
  private static boolean tom_is_fun_sym_INCLUDEEMPTY( CountFlag rule ){
    return rule instanceof INCLUDEEMPTY;
  }
  
  private static boolean tom_is_fun_sym_EXCLUDEEMPTY( CountFlag rule ){
    return rule instanceof EXCLUDEEMPTY;
  }
  
  private static boolean tom_is_fun_sym_EQ( LogicalExpression rule ){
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
}
