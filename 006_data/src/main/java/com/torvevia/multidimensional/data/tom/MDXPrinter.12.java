package com.torvevia.multidimensional.data.tom;

import com.torvevia.multidimensional.data.tom.mdx.types.CountFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

/**
 * 
 * The purpose of this class is to transform the Expressions into String MDX
 */
public class MDXPrinter {

	/**
     * Translate a logical expression to a String
     * @param source the source logical expression 
     * @return the Logical Expression (String)
     */
	public String print(LogicalExpression source) {

		{
			if (tom_is_sort_LogicalExpression(source)) {
				if (tom_is_fun_sym_EQ(source)) {
					ScalarExpression se1 = tom_get_slot_EQ_e1(source);
					ScalarExpression se2 = tom_get_slot_EQ_e2(source);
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
					return "not(" + print(le1) + ")";
				}

				if (tom_is_fun_sym_AND(source)) {
					LogicalExpression le1 = tom_get_slot_AND_le1(source);
					LogicalExpression le2 = tom_get_slot_AND_le2(source);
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
					return "Rank(" + print(me) + "," + print(se) + ") <> 0";
				}

				if (tom_is_fun_sym_IsLevel(source)) {
					MemberExpression me = tom_get_slot_IsLevel_memExpr(source);
					int l = tom_get_slot_IsLevel_level(source);
					return "IsGeneration(" + print(me) + ',' + print(me) + ".Dimension.Levels.Count - " + l + " - 1)";
				}

			}
		}
		throw new RuntimeException("MDXPrinter unexpected logical expression error " + source.toString());
	}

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

}
