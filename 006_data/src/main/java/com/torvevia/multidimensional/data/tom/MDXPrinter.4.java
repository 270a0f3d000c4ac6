package com.torvevia.multidimensional.data.tom;

import com.torvevia.multidimensional.data.tom.mdx.types.AllFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.CellProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Cube;
import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.FormatStringExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.HierarchicalOrder;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TotalsType;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.allflag.ALL;
import com.torvevia.multidimensional.data.tom.mdx.types.allflag.VOID_ALL;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.ConsCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.EmptyCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.ConsCellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.EmptyCellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.cube.SubSelect;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.ConsDimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.EmptyDimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.ConsDimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.EmptyDimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.DEFAULT_FORMAT_STRING;
import com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.FormatString;
import com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.VOID_FORMAT_STRING;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchicalorder.PARENT_FOLLOWS_CHILDREN;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.MemberHierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Parent;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.PrevMember;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.TupleItem;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.UnknownMember;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.VOID_MEMBER;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.ConsEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptyEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.solveorderexpression.SolveOrder;
import com.torvevia.multidimensional.data.tom.mdx.types.solveorderexpression.VOID_SOLVE_ORDER;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.Current;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.Item;

public class MDXPrinter {

    private static ScalarExpression tom_get_slot_ParallelPeriod_expr(MemberExpression term) {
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
        return term.getindex();
    }

    private static boolean tom_is_fun_sym_UnknownMember(MemberExpression term) {
        return term instanceof UnknownMember;
    }

    private static MemberExpression tom_get_slot_UnknownMember_member(MemberExpression term) {
        return term.getmember();
    }

    private static boolean tom_is_fun_sym_VOID_MEMBER(MemberExpression term) {
        return term instanceof VOID_MEMBER;
    }

    private static boolean tom_is_fun_sym_ALL(AllFlag term) {
        return term instanceof ALL;
    }

    private static boolean tom_is_fun_sym_VOID_ALL(AllFlag term) {
        return term instanceof VOID_ALL;
    }

    private static boolean tom_is_fun_sym_Hierarchy(Hierarchy term) {
        return term instanceof com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.Hierarchy;
    }

    private static String tom_get_slot_Hierarchy_name(Hierarchy term) {
        return term.getname();
    }

    private static boolean tom_is_fun_sym_MemberHierarchy(Hierarchy term) {
        return term instanceof MemberHierarchy;
    }

    private static MemberExpression tom_get_slot_MemberHierarchy_member(Hierarchy term) {
        return term.getmember();
    }

    private static boolean tom_is_fun_sym_Cube(Cube term) {
        return term instanceof com.torvevia.multidimensional.data.tom.mdx.types.cube.Cube;
    }

    private static String tom_get_slot_Cube_name(Cube term) {
        return term.getname();
    }

    private static boolean tom_is_fun_sym_SubSelect(Cube term) {
        return term instanceof SubSelect;
    }

    private static AxisSpecificationList tom_get_slot_SubSelect_axes(Cube term) {
        return term.getaxes();
    }

    private static Cube tom_get_slot_SubSelect_from(Cube term) {
        return term.getfrom();
    }

    private static TupleExpression tom_get_slot_SubSelect_slicer(Cube term) {
        return term.getslicer();
    }

    private static TotalsType tom_get_slot_SubSelect_totalsType(Cube term) {
        return term.gettotalsType();
    }

    private static boolean tom_is_fun_sym_SolveOrder(SolveOrderExpression term) {
        return term instanceof SolveOrder;
    }

    private static int tom_get_slot_SolveOrder_so(SolveOrderExpression term) {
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
        return term.getfs();
    }

    private static boolean tom_is_fun_sym_VOID_FORMAT_STRING(FormatStringExpression term) {
        return term instanceof VOID_FORMAT_STRING;
    }

    private static boolean tom_is_fun_sym_Current(TupleExpression term) {
        return term instanceof Current;
    }

    private static SetExpression tom_get_slot_Current_set(TupleExpression term) {
        return term.getset();
    }

    private static boolean tom_is_fun_sym_Item(TupleExpression term) {
        return term instanceof Item;
    }

    private static SetExpression tom_get_slot_Item_set(TupleExpression term) {
        return term.getset();
    }

    private static int tom_get_slot_Item_index(TupleExpression term) {
        return term.getindex();
    }

    private static boolean tom_is_fun_sym_PARENT_FOLLOWS_CHILDREN(HierarchicalOrder term) {
        return term instanceof PARENT_FOLLOWS_CHILDREN;
    }

    private static boolean tom_is_fun_sym_EnumeratedSet(SetExpression term) {
        return term instanceof ConsEnumeratedSet || term instanceof EmptyEnumeratedSet;
    }

    private static SetExpression tom_empty_list_EnumeratedSet() {
        return EmptyEnumeratedSet.make();
    }

    private static SetExpression tom_cons_list_EnumeratedSet(TupleExpression element, SetExpression list) {
        return ConsEnumeratedSet.make(element, list);
    }

    private static TupleExpression tom_get_head_EnumeratedSet_SetExpression(SetExpression list) {
        return list.getHeadEnumeratedSet();
    }

    private static SetExpression tom_get_tail_EnumeratedSet_SetExpression(SetExpression list) {
        return list.getTailEnumeratedSet();
    }

    private static boolean tom_is_empty_EnumeratedSet_SetExpression(SetExpression list) {
        return list.isEmptyEnumeratedSet();
    }

    private static SetExpression tom_append_list_EnumeratedSet(SetExpression list1, SetExpression list2) {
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
        if (begin == end) {
            return tail;
        }
        if (end == tail && (end.isEmptyDimensionList() || end == tom_empty_list_DimensionList())) {
            return begin;
        }
        return ConsDimensionList.make(begin.getHeadDimensionList(),
                tom_get_slice_DimensionList(begin.getTailDimensionList(), end, tail));
    }
}
