package com.torvevia.multidimensional.data.tom;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.CellProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Cube;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Emptiness;
import com.torvevia.multidimensional.data.tom.mdx.types.FormatStringExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.HierarchicalOrder;
import com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TotalsType;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

public class MDXPrinter {

    public static String print(Emptiness e) {
        if (tom_is_sort_Emptiness(e) && tom_is_fun_sym_NON_EMPTY(e)) {
            return "NON EMPTY ";
        }
        return " ";
    }

    public static String print(TotalsType t) {
        if (tom_is_sort_TotalsType(t) && tom_is_fun_sym_NON_VISUAL(t)) {
            return "NON VISUAL ";
        }
        return "";
    }

    public static String print(HierarchicalOrder o) {
        if (tom_is_sort_HierarchicalOrder(o) && tom_is_fun_sym_PARENT_FOLLOWS_CHILDREN(o)) {
            return ", POST";
        }
        return "";
    }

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
                if (tom_is_empty_DimensionPropertyList_DimensionPropertyList(end)) {
                    end = begin;
                } else {
                    end = tom_get_tail_DimensionPropertyList_DimensionPropertyList(end);
                }
            } while (!tom_equal_term_DimensionPropertyList(end, begin));
        }
       return result;
    }

    public static String print(DimensionProperty property) {

        if (tom_is_sort_DimensionProperty(property) && tom_is_fun_sym_DimensionProperty(property)) {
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

        throw new RuntimeException("MDXPrinter unexpected dimension property error " + property.toString());
    }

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
                if (tom_is_empty_CellPropertyList_CellPropertyList(end)) {
                    end = begin;
                } else {
                    end = tom_get_tail_CellPropertyList_CellPropertyList(end);
                }
            } while (!tom_equal_term_CellPropertyList(end, begin));
        }
       return result;
    }

    public static String print(CellProperty property) {

        if (tom_is_sort_CellProperty(property) && tom_is_fun_sym_CellProperty(property)) {
            return tom_get_slot_CellProperty_name(property);
        }

        throw new RuntimeException("MDXPrinter unexpected cell property error " + property.toString());
    }

    public String print(Cube source) {
        String result = "FROM ";
        if (tom_is_sort_Cube(source) && tom_is_fun_sym_Cube(source)) {
            String name = tom_get_slot_Cube_name(source);
            return result + name;
        }
        if (tom_is_sort_Cube(source) && tom_is_fun_sym_SubSelect(source)) {
            AxisSpecificationList axes = tom_get_slot_SubSelect_axes(source);
            Cube from = tom_get_slot_SubSelect_from(source);
            TupleExpression slicer = tom_get_slot_SubSelect_slicer(source);
            TotalsType totalsType = tom_get_slot_SubSelect_totalsType(source);
            result += print(totalsType);
            result += "(";
            result += print(axes);
            result += print(from);
            result += formatSlicer(slicer);
            result += ")";
            return result;
        }
        throw new RuntimeException("MDXPrinter unexpected cube error" + source.toString());
    }

    private String formatSlicer(TupleExpression slicer) {
        String result = null;
        if (tom_is_sort_TupleExpression(slicer)
                && tom_is_fun_sym_Tuple(slicer)
                && tom_is_empty_Tuple_TupleExpression(slicer)) {
            return "";
        }

        return " WHERE " + print(slicer);
    }


}
