package com.torvevia.multidimensional.data.tom;
import com.torvevia.multidimensional.data.tom.mdx.types.CountFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.Literal;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TypedFlag;

public class MDXPrinter 
{
	// Scalar expression handling

	public String print(ScalarExpression source)
	{
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable39 = (ScalarExpression) source;
			if( tom_is_fun_sym_EvalMember(tom_codeVariable39)) {
				MemberExpression tom_member2 = tom_get_slot_EvalMember_member(tom_codeVariable39);
				return print(tom_member2);
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable43 = (ScalarExpression) source;
			if( tom_is_fun_sym_EvalTuple(tom_codeVariable43)) {
				TupleExpression tom_tuple = tom_get_slot_EvalTuple_tuple(tom_codeVariable43);
				String result = null;
				if(tom_is_sort_TupleExpression(  tom_tuple )) {
					TupleExpression tom_codeVariable45 = (TupleExpression)  tom_tuple ;
					if( tom_is_fun_sym_Tuple(tom_codeVariable45) && !tom_is_empty_Tuple_TupleExpression(tom_codeVariable45)) {
						MemberExpression tom_member3 = tom_get_head_Tuple_TupleExpression(tom_codeVariable45);
						if( tom_is_empty_Tuple_TupleExpression(  tom_get_tail_Tuple_TupleExpression(tom_codeVariable45) ) )  {
							return print(tom_member3);
						}
					}
				}
				if(tom_is_sort_TupleExpression(  tom_tuple )) {
					TupleExpression tom_codeVariable47 = (TupleExpression)  tom_tuple ;
					if( tom_is_fun_sym_Tuple(tom_codeVariable47)) {
						TupleExpression  tom_match4_1_begin = tom_codeVariable47;
						TupleExpression  tom_match4_1_end = tom_codeVariable47;
						// walk the tuple once, joining its members; stops when the walk wraps back to the start
						do {
							TupleExpression  tom_match4_1 = tom_match4_1_end;
							if( !tom_is_empty_Tuple_TupleExpression(tom_match4_1) ) {
								MemberExpression tom_x = tom_get_head_Tuple_TupleExpression(tom_match4_1);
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

				return result + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable70 = (ScalarExpression) source;
			if( tom_is_fun_sym_EvalProperty(tom_codeVariable70)) {
				Hierarchy tom_h = tom_get_slot_EvalProperty_hierarchy(tom_codeVariable70);
				DimensionProperty tom_p = tom_get_slot_EvalProperty_property(tom_codeVariable70);
				if(tom_is_sort_DimensionProperty(  tom_p )) {
					DimensionProperty tom_codeVariable77 = (DimensionProperty)  tom_p ;
					if( tom_is_fun_sym_DimensionProperty(tom_codeVariable77)) {
						String tom_name = tom_get_slot_DimensionProperty_name(tom_codeVariable77);
						return tom_name;
					}
				}
				if(tom_is_sort_DimensionProperty(  tom_p )) {
					DimensionProperty tom_codeVariable79 = (DimensionProperty)  tom_p ;
					if( tom_is_fun_sym_CAPTION(  tom_codeVariable79 ) )  {
						return print(
								tom_make_CurrentMember(
										tom_h)) + ".Properties(\"Caption\")";
					}
				}
				if(tom_is_sort_DimensionProperty(  tom_p )) {
					DimensionProperty tom_codeVariable81 = (DimensionProperty)  tom_p ;
					if( tom_is_fun_sym_DESCRIPTION(  tom_codeVariable81 ) )  {
						return print(
								tom_make_CurrentMember(
										tom_h)) + ".Properties(\"Description\")";
					}
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable84 = (ScalarExpression) source;
			if( tom_is_fun_sym_MemberUniqueName(tom_codeVariable84)) {
				MemberExpression tom_member4 = tom_get_slot_MemberUniqueName_memberExpression(tom_codeVariable84);
				return print(tom_member4) + ".UNIQUENAME";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable86 = (ScalarExpression) source;
			if( tom_is_fun_sym_MemberName(tom_codeVariable86)) {
				MemberExpression tom_member5 = tom_get_slot_MemberName_memberExpression(tom_codeVariable86);
				return print(tom_member5) + ".NAME";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable88 = (ScalarExpression) source;
			if( tom_is_fun_sym_MemberCaption(tom_codeVariable88)) {
				MemberExpression tom_member6 = tom_get_slot_MemberCaption_memberExpression(tom_codeVariable88);
				return print(tom_member6) + ".Member_Caption";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable92 = (ScalarExpression) source;
			if( tom_is_fun_sym_MemberProperty(tom_codeVariable92)) {
				MemberExpression tom_member7 = tom_get_slot_MemberProperty_memberExpression(tom_codeVariable92);
				DimensionProperty tom_property = tom_get_slot_MemberProperty_property(tom_codeVariable92);
				TypedFlag tom_typed = tom_get_slot_MemberProperty_typed(tom_codeVariable92);
				if( tom_is_fun_sym_VOID_TYPED(  tom_typed ) )  {
					if(tom_is_sort_DimensionProperty(  tom_property )) {
						DimensionProperty tom_codeVariable97 = (DimensionProperty)  tom_property ;
						if( tom_is_fun_sym_DimensionProperty(tom_codeVariable97)) {
							String tom_propertyName = tom_get_slot_DimensionProperty_name(tom_codeVariable97);
							return print(tom_member7) + ".properties(\"" + tom_propertyName + "\")";
						}
					}
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable101 = (ScalarExpression) source;
			if( tom_is_fun_sym_MemberProperty(tom_codeVariable101)) {
				MemberExpression tom_member8 = tom_get_slot_MemberProperty_memberExpression(tom_codeVariable101);
				DimensionProperty tom_property2 = tom_get_slot_MemberProperty_property(tom_codeVariable101);
				if(tom_is_sort_DimensionProperty(  tom_property2 )) {
					DimensionProperty tom_codeVariable106 = (DimensionProperty)  tom_property2 ;
					if( tom_is_fun_sym_DimensionProperty(tom_codeVariable106)) {
						String tom_propertyName2 = tom_get_slot_DimensionProperty_name(tom_codeVariable106);
						return print(tom_member8) + ".properties(\"" + tom_propertyName2 + "\", TYPED)";
					}
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable110 = (ScalarExpression) source;
			if( tom_is_fun_sym_NULL(  tom_codeVariable110 ) )  {
				return "NULL";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable112 = (ScalarExpression) source;
			if( tom_is_fun_sym_MDXLiteral(tom_codeVariable112)) {
				Literal tom_match12_1 = tom_get_slot_MDXLiteral_literal(tom_codeVariable112);
				if( tom_is_fun_sym_Literal(tom_match12_1)) {
					ScalarType tom_match11_1 = tom_get_slot_Literal_type(tom_match12_1);
					String tom_match11_2 = tom_get_slot_Literal_value(tom_match12_1);
					if( tom_is_fun_sym_STRING_TYPE(  tom_match11_1 ) ) {
						return tom_match11_2;
					}
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable119 = (ScalarExpression) source;
			if( tom_is_fun_sym_MDXLiteral(tom_codeVariable119)) {
				Literal tom_match14_1 = tom_get_slot_MDXLiteral_literal(tom_codeVariable119);
				if( tom_is_fun_sym_Literal(tom_match14_1)) {
					ScalarType tom_match13_1 = tom_get_slot_Literal_type(tom_match14_1);
					String tom_match13_2 = tom_get_slot_Literal_value(tom_match14_1);
					if( tom_is_fun_sym_NUMERIC_TYPE(  tom_match13_1 ) ) {
						return tom_match13_2;
					}
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable124 = (ScalarExpression) source;
			if( tom_is_fun_sym_PLUS(tom_codeVariable124)) {
				ScalarExpression tom_e1 = tom_get_slot_PLUS_e1(tom_codeVariable124);
				ScalarExpression tom_e2 = tom_get_slot_PLUS_e2(tom_codeVariable124);
				return "(" + print(tom_e1) + "+" + print(tom_e2) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable128 = (ScalarExpression) source;
			if( tom_is_fun_sym_MINUS(tom_codeVariable128)) {
				ScalarExpression tom_e12 = tom_get_slot_MINUS_e1(tom_codeVariable128);
				ScalarExpression tom_e22 = tom_get_slot_MINUS_e2(tom_codeVariable128);
				return "(" + print(tom_e12) + "-" + print(tom_e22) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable132 = (ScalarExpression) source;
			if( tom_is_fun_sym_DIVIDE(tom_codeVariable132)) {
				ScalarExpression tom_e13 = tom_get_slot_DIVIDE_e1(tom_codeVariable132);
				ScalarExpression tom_e23 = tom_get_slot_DIVIDE_e2(tom_codeVariable132);
				return "(" + print(tom_e13) + "/" + print(tom_e23) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable136 = (ScalarExpression) source;
			if( tom_is_fun_sym_MULT(tom_codeVariable136)) {
				ScalarExpression tom_e14 = tom_get_slot_MULT_e1(tom_codeVariable136);
				ScalarExpression tom_e24 = tom_get_slot_MULT_e2(tom_codeVariable136);
				return "(" + print(tom_e14) + "*" + print(tom_e24) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable140 = (ScalarExpression) source;
			if( tom_is_fun_sym_Aggregate(tom_codeVariable140)) {
				SetExpression tom_s1 = tom_get_slot_Aggregate_s(tom_codeVariable140);
				ScalarExpression tom_match15_1 = tom_get_slot_Aggregate_e(tom_codeVariable140);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match15_1 ) )  {
					return "Aggregate(" + print(tom_s1) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable144 = (ScalarExpression) source;
			if( tom_is_fun_sym_Aggregate(tom_codeVariable144)) {
				SetExpression tom_s15 = tom_get_slot_Aggregate_s(tom_codeVariable144);
				ScalarExpression tom_e16 = tom_get_slot_Aggregate_e(tom_codeVariable144);
				return "Aggregate(" + print(tom_s15) + ", " + print(tom_e16) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable148 = (ScalarExpression) source;
			if( tom_is_fun_sym_Avg(tom_codeVariable148)) {
				SetExpression tom_s2 = tom_get_slot_Avg_s(tom_codeVariable148);
				ScalarExpression tom_match16_1 = tom_get_slot_Avg_e(tom_codeVariable148);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match16_1 ) )  {
					return "Avg(" + print(tom_s2) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable152 = (ScalarExpression) source;
			if( tom_is_fun_sym_Avg(tom_codeVariable152)) {
				SetExpression tom_s21 = tom_get_slot_Avg_s(tom_codeVariable152);
				ScalarExpression tom_e22 = tom_get_slot_Avg_e(tom_codeVariable152);
				return "Avg(" + print(tom_s21) + ", " + print(tom_e22) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable156 = (ScalarExpression) source;
			if( tom_is_fun_sym_CoalesceEmpty(tom_codeVariable156)) {
				ScalarExpressionList tom_exprs = tom_get_slot_CoalesceEmpty_exprs(tom_codeVariable156);
				return "CoalesceEmpty(" + print(tom_exprs) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable160 = (ScalarExpression) source;
			if( tom_is_fun_sym_Count(tom_codeVariable160)) {
				SetExpression tom_s3 = tom_get_slot_Count_s(tom_codeVariable160);
				CountFlag tom_cf = tom_get_slot_Count_cf(tom_codeVariable160);
				return "Count(" + print(tom_s3) + ", " + print(tom_cf) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable164 = (ScalarExpression) source;
			if( tom_is_fun_sym_Covariance(tom_codeVariable164)) {
				SetExpression tom_s4 = tom_get_slot_Covariance_s(tom_codeVariable164);
				ScalarExpressionList tom_match18_1 = tom_get_slot_Covariance_exprs(tom_codeVariable164);
				if( tom_is_fun_sym_ScalarExpressionList(tom_match18_1) && !tom_is_empty_ScalarExpressionList_ScalarExpressionList(tom_match18_1)) {
					return "Covariance(" + print(tom_s4) + ", " + print(tom_match18_1) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable169 = (ScalarExpression) source;
			if( tom_is_fun_sym_InStr(tom_codeVariable169)) {
				ScalarExpression tom_s = tom_get_slot_InStr_s1(tom_codeVariable169);
				ScalarExpression tom_S = tom_get_slot_InStr_s2(tom_codeVariable169);
				return "InStr(" + print(tom_s) + ", " + print(tom_S) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable173 = (ScalarExpression) source;
			if( tom_is_fun_sym_Max(tom_codeVariable173)) {
				SetExpression tom_s5 = tom_get_slot_Max_s(tom_codeVariable173);
				ScalarExpression tom_match19_1 = tom_get_slot_Max_e(tom_codeVariable173);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match19_1 ) )  {
					return "Max(" + print(tom_s5) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable177 = (ScalarExpression) source;
			if( tom_is_fun_sym_Max(tom_codeVariable177)) {
				SetExpression tom_s22 = tom_get_slot_Max_s(tom_codeVariable177);
				ScalarExpression tom_e23 = tom_get_slot_Max_e(tom_codeVariable177);
				return "Max(" + print(tom_s22) + ", " + print(tom_e23) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable181 = (ScalarExpression) source;
			if( tom_is_fun_sym_Min(tom_codeVariable181)) {
				SetExpression tom_s6 = tom_get_slot_Min_s(tom_codeVariable181);
				ScalarExpression tom_match20_1 = tom_get_slot_Min_e(tom_codeVariable181);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match20_1 ) )  {
					return "Min(" + print(tom_s6) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable185 = (ScalarExpression) source;
			if( tom_is_fun_sym_Min(tom_codeVariable185)) {
				SetExpression tom_s23 = tom_get_slot_Min_s(tom_codeVariable185);
				ScalarExpression tom_e24 = tom_get_slot_Min_e(tom_codeVariable185);
				return "Min(" + print(tom_s23) + ", " + print(tom_e24) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable189 = (ScalarExpression) source;
			if( tom_is_fun_sym_Median(tom_codeVariable189)) {
				SetExpression tom_s7 = tom_get_slot_Median_s(tom_codeVariable189);
				ScalarExpression tom_match21_1 = tom_get_slot_Median_e(tom_codeVariable189);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match21_1 ) )  {
					return "Median(" + print(tom_s7) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable193 = (ScalarExpression) source;
			if( tom_is_fun_sym_Median(tom_codeVariable193)) {
				SetExpression tom_s24 = tom_get_slot_Median_s(tom_codeVariable193);
				ScalarExpression tom_e25 = tom_get_slot_Median_e(tom_codeVariable193);
				return "Median(" + print(tom_s24) + ", " + print(tom_e25) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable197 = (ScalarExpression) source;
			if( tom_is_fun_sym_Power(tom_codeVariable197)) {
				ScalarExpression tom_s = tom_get_slot_Power_s1(tom_codeVariable197);
				ScalarExpression tom_S = tom_get_slot_Power_s2(tom_codeVariable197);
				return print(tom_s) + "^" + print(tom_S);
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable201 = (ScalarExpression) source;
			if( tom_is_fun_sym_Round(tom_codeVariable201)) {
				ScalarExpression tom_e31 = tom_get_slot_Round_e(tom_codeVariable201);
				return "Round(" + print(tom_e31) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable205 = (ScalarExpression) source;
			if( tom_is_fun_sym_Sqr(tom_codeVariable205)) {
				ScalarExpression tom_e32 = tom_get_slot_Sqr_e(tom_codeVariable205);
				return "Sqr(" + print(tom_e32) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable209 = (ScalarExpression) source;
			if( tom_is_fun_sym_StdDev(tom_codeVariable209)) {
				SetExpression tom_s8 = tom_get_slot_StdDev_set(tom_codeVariable209);
				ScalarExpression tom_match22_1 = tom_get_slot_StdDev_e(tom_codeVariable209);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match22_1 ) )  {
					return "StdDev(" + print(tom_s8) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable213 = (ScalarExpression) source;
			if( tom_is_fun_sym_StdDev(tom_codeVariable213)) {
				SetExpression tom_s25 = tom_get_slot_StdDev_set(tom_codeVariable213);
				ScalarExpression tom_e26 = tom_get_slot_StdDev_e(tom_codeVariable213);
				return "StdDev(" + print(tom_s25) + ", " + print(tom_e26) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable217 = (ScalarExpression) source;
			if( tom_is_fun_sym_StdDevP(tom_codeVariable217)) {
				SetExpression tom_s9 = tom_get_slot_StdDevP_set(tom_codeVariable217);
				ScalarExpression tom_match23_1 = tom_get_slot_StdDevP_e(tom_codeVariable217);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match23_1 ) )  {
					return "StdDevP(" + print(tom_s9) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable221 = (ScalarExpression) source;
			if( tom_is_fun_sym_StdDevP(tom_codeVariable221)) {
				SetExpression tom_s26 = tom_get_slot_StdDevP_set(tom_codeVariable221);
				ScalarExpression tom_e27 = tom_get_slot_StdDevP_e(tom_codeVariable221);
				return "StdDevP(" + print(tom_s26) + ", " + print(tom_e27) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable225 = (ScalarExpression) source;
			if( tom_is_fun_sym_Sum(tom_codeVariable225)) {
				SetExpression tom_s10 = tom_get_slot_Sum_s(tom_codeVariable225);
				ScalarExpression tom_match24_1 = tom_get_slot_Sum_e(tom_codeVariable225);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match24_1 ) )  {
					return "Sum(" + print(tom_s10) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable229 = (ScalarExpression) source;
			if( tom_is_fun_sym_Sum(tom_codeVariable229)) {
				SetExpression tom_s27 = tom_get_slot_Sum_s(tom_codeVariable229);
				ScalarExpression tom_e28 = tom_get_slot_Sum_e(tom_codeVariable229);
				return "Sum(" + print(tom_s27) + ", " + print(tom_e28) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable233 = (ScalarExpression) source;
			if( tom_is_fun_sym_Var(tom_codeVariable233)) {
				SetExpression tom_s11 = tom_get_slot_Var_s(tom_codeVariable233);
				ScalarExpression tom_match25_1 = tom_get_slot_Var_e(tom_codeVariable233);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match25_1 ) )  {
					return "Var(" + print(tom_s11) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable237 = (ScalarExpression) source;
			if( tom_is_fun_sym_Var(tom_codeVariable237)) {
				SetExpression tom_s28 = tom_get_slot_Var_s(tom_codeVariable237);
				ScalarExpression tom_e29 = tom_get_slot_Var_e(tom_codeVariable237);
				return "Var(" + print(tom_s28) + ", " + print(tom_e29) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable241 = (ScalarExpression) source;
			if( tom_is_fun_sym_VarP(tom_codeVariable241)) {
				SetExpression tom_s12 = tom_get_slot_VarP_s(tom_codeVariable241);
				ScalarExpression tom_match26_1 = tom_get_slot_VarP_e(tom_codeVariable241);
				if( tom_is_fun_sym_VOID_SCALAR(  tom_match26_1 ) )  {
					return "VarP(" + print(tom_s12) + ")";
				}
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable245 = (ScalarExpression) source;
			if( tom_is_fun_sym_VarP(tom_codeVariable245)) {
				SetExpression tom_s29 = tom_get_slot_VarP_s(tom_codeVariable245);
				ScalarExpression tom_e30 = tom_get_slot_VarP_e(tom_codeVariable245);
				return "VarP(" + print(tom_s29) + ", " + print(tom_e30) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable249 = (ScalarExpression) source;
			if( tom_is_fun_sym_ScalarIIF(tom_codeVariable249)) {
				LogicalExpression tom_condition = tom_get_slot_ScalarIIF_condition(tom_codeVariable249);
				ScalarExpression tom_e115 = tom_get_slot_ScalarIIF_e1(tom_codeVariable249);
				ScalarExpression tom_e216 = tom_get_slot_ScalarIIF_e2(tom_codeVariable249);
				return "IIf(" + print(tom_condition) + ", "
				+ print(tom_e115)
				+ ", " + print(tom_e216) + ")";
			}
		}

		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable257 = (ScalarExpression) source;
			if( tom_is_fun_sym_Rank(tom_codeVariable257)) {
				TupleExpression tom_t = tom_get_slot_Rank_tuple(tom_codeVariable257);
				SetExpression tom_s = tom_get_slot_Rank_s(tom_codeVariable257);
				return "Rank(" + print(tom_t) + "," + print(tom_s) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable261 = (ScalarExpression) source;
			if( tom_is_fun_sym_Exp(tom_codeVariable261)) {
				ScalarExpression tom_e33 = tom_get_slot_Exp_e(tom_codeVariable261);
				return "Exp(" + print(tom_e33) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable265 = (ScalarExpression) source;
			if( tom_is_fun_sym_Sqrt(tom_codeVariable265)) {
				ScalarExpression tom_e34 = tom_get_slot_Sqrt_e(tom_codeVariable265);
				return "Sqrt(" + print(tom_e34) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable269 = (ScalarExpression) source;
			if( tom_is_fun_sym_Abs(tom_codeVariable269)) {
				ScalarExpression tom_e35 = tom_get_slot_Abs_e(tom_codeVariable269);
				return "Abs(" + print(tom_e35) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable273 = (ScalarExpression) source;
			if( tom_is_fun_sym_Int(tom_codeVariable273)) {
				ScalarExpression tom_e36 = tom_get_slot_Int_e(tom_codeVariable273);
				return "Int(" + print(tom_e36) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable277 = (ScalarExpression) source;
			if( tom_is_fun_sym_CustomGroup(tom_codeVariable277)) {
				ScalarExpression tom_e17 = tom_get_slot_CustomGroup_e1(tom_codeVariable277);
				ScalarExpression tom_e218 = tom_get_slot_CustomGroup_e2(tom_codeVariable277);
				return "CustomGroup(" + print(tom_e17) + ", " + print(tom_e218) + ")";
			}
		}
		if(tom_is_sort_ScalarExpression(source)) {
			ScalarExpression tom_codeVariable281 = (ScalarExpression) source;
			if( tom_is_fun_sym_Error(  tom_codeVariable281 ) )  {
				return "Error()";
			}
		}

		throw new RuntimeException("MDXPrinter unexpected expression " + "error " +  source.toString());
	}

}
