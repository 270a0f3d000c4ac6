package com.torvevia.multidimensional.data.tom;

import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.HierarchicalOrder;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.Literal;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.OrderFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

public class MDXPrinter {

    // Renders a set expression as MDX text; patterns are tried in order, the more specific forms first.
    public String print(SetExpression trm) {
        {
            
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_AllSet(trm))) {
                    return "*";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_EmptySet(trm))) {
                    return "{}";
                }
            }
            {
              
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_CustomSet(trm)) ) {
                    String text=tom_get_slot_CustomSet_text(trm);
                    return text;
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_EnumeratedSet(trm)) && (tom_is_empty_EnumeratedSet_SetExpression(trm))) {
                    return "{}";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_EnumeratedSet(trm)) ) {
                    String result = "{";
                    boolean isFirst = true;
                    {
                      
                        if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_EnumeratedSet(trm)) ) {
                            SetExpression begin = trm; SetExpression end = trm; 
                            do {
                                if(!tom_is_empty_EnumeratedSet_SetExpression(end)) {
                                    TupleExpression l = tom_get_head_EnumeratedSet_SetExpression(end);
                                    {
                                        if(isFirst) {
                                            isFirst = false;
                                        } else {
                                            result += ",";
                                        }
                                        result += print(l);
                                    }
                                    
                                }
                                if(tom_is_empty_EnumeratedSet_SetExpression(end)) {
                                    end = begin;
                                } else {
                                    end = tom_get_tail_EnumeratedSet_SetExpression(end);
                                }
                            } while(!tom_equal_term_SetExpression(end, begin));
                        }
                        
                    }
                    return result + "}";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Set(trm)) ) {
                    String setName=tom_get_slot_Set_name(trm);
                    return setName;
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_AddCalculatedMembers(trm)) ) {
                    SetExpression set = tom_get_slot_AddCalculatedMembers_set(trm);
                    return "AddCalculatedMembers(" + print(set) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_AllMembers(trm)) ) {
                    Level level= tom_get_slot_AllMembers_level(trm);
                    return print(level) + ".AllMembers";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_AllDimensionMembers(trm)) ) {
                    Dimension dimension= tom_get_slot_AllDimensionMembers_dimension(trm);
                    return print(dimension) + ".AllMembers";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_AllHierarchyMembers(trm)) ) {
                    Hierarchy hierarchy= tom_get_slot_AllHierarchyMembers_hierarchy(trm);
                    return print(hierarchy) + ".AllMembers";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Ancestors(trm)) ) {
                    MemberExpression member = tom_get_slot_Ancestors_m(trm);
                    Level level = tom_get_slot_Ancestors_level(trm);
                    return "Ancestors(" + print(member) + ", " + print(level) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_AncestorsByDistance(trm)) ) {
                    MemberExpression member = tom_get_slot_AncestorsByDistance_m(trm);
                    int distance= tom_get_slot_AncestorsByDistance_distance(trm);
                    return "Ancestors(" + print(member) + ", " + distance + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Ascendants(trm)) ) {
                    MemberExpression member= tom_get_slot_Ascendants_m(trm);
                    return "Ascendants(" + print(member) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_BottomCount(trm)) && (tom_is_fun_sym_VOID_SCALAR(tom_get_slot_BottomCount_expr(trm)))) {
                    SetExpression set = tom_get_slot_BottomCount_set(trm);
                    int index = tom_get_slot_BottomCount_index(trm);
                    return "BottomCount(" + print(set) + ", " + index +")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_BottomCount(trm)) ) {
                    SetExpression set = tom_get_slot_BottomCount_set(trm);
                    int index = tom_get_slot_BottomCount_index(trm);
                    ScalarExpression expr= tom_get_slot_BottomCount_expr(trm);
                    return "BottomCount(" + print(set) + ", " + index + ", " + print(expr) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_BottomPercent(trm)) ) {
                    SetExpression set = tom_get_slot_BottomPercent_set(trm);
                    Literal percentage = tom_get_slot_BottomPercent_percentage(trm);
                    ScalarExpression expr = tom_get_slot_BottomPercent_expr(trm);
                    return "BottomPercent(" + print(set) + ", " + print(percentage) + ", " + print(expr) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_BottomSum(trm)) ) {
                    SetExpression set = tom_get_slot_BottomSum_set(trm);
                    Literal value= tom_get_slot_BottomSum_value(trm);
                    ScalarExpression expr=tom_get_slot_BottomSum_expr(trm);
                    return "BottomSum(" + print(set) + ", " + print(value) + ", " + print(expr) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Children(trm)) ) {
                    MemberExpression member=tom_get_slot_Children_member(trm);
                    return print(member) + ".Children";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Crossjoin(trm)) ) {
                    SetExpression s1 = tom_get_slot_Crossjoin_s1(trm);
                    SetExpression s2 = tom_get_slot_Crossjoin_s2(trm);
                    return "Crossjoin(" + print(s1) + ", " + print(s2) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DescendantsWithMember(trm)) ) {
                    MemberExpression member= tom_get_slot_DescendantsWithMember_m(trm);
                    return "Descendants(" + print(member) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Descendants(trm)) ) {
                    MemberExpression member = tom_get_slot_Descendants_m(trm);
                    Level level = tom_get_slot_Descendants_level(trm);
                    DescFlag descFlag= tom_get_slot_Descendants_descFlag(trm);
                    return "Descendants(" + print(member) + ", " + print(level) + ", " + print(descFlag) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DescendantsWithSet(trm)) ) {
                    SetExpression s = tom_get_slot_DescendantsWithSet_s(trm);
                    Level level = tom_get_slot_DescendantsWithSet_level(trm);
                    DescFlag descFlag = tom_get_slot_DescendantsWithSet_descFlag(trm);
                    return "Descendants(" + print(s) + ", " + print(level) + ", " + print(descFlag) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DescendantsByDistance(trm)) ) {
                    MemberExpression member = tom_get_slot_DescendantsByDistance_m(trm);
                    int distance = tom_get_slot_DescendantsByDistance_distance(trm);
                    DescFlag descFlag= tom_get_slot_DescendantsByDistance_descFlag(trm);
                    return "Descendants(" + print(member) + ", " + distance + ", " + print(descFlag) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DescendantsByDistanceWithSet(trm)) ) {
                    SetExpression s1 = tom_get_slot_DescendantsByDistanceWithSet_s1(trm);
                    int distance = tom_get_slot_DescendantsByDistanceWithSet_distance(trm);
                    DescFlag descFlag = tom_get_slot_DescendantsByDistanceWithSet_descFlag(trm);
                    return "Descendants(" + print(s1) + ", " + distance + ", " + print(descFlag) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Distinct(trm)) ) {
                    SetExpression set = tom_get_slot_Distinct_set(trm);
                    return "Distinct(" + print(set) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DrillDownLevel(trm)) && (tom_is_fun_sym_VOID_LEVEL(tom_get_slot_DrillDownLevel_level(trm)))) {
                    SetExpression set = tom_get_slot_DrillDownLevel_set(trm);
                    return "DrillDownLevel(" + print(set) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DrillDownLevel(trm)) ) {
                    SetExpression set= tom_get_slot_DrillDownLevel_set(trm);
                    Level level= tom_get_slot_DrillDownLevel_level(trm);
                    return "DrillDownLevel(" + print(set) + ", " + print(level) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DrillUpLevel(trm)) ) {
                    SetExpression set= tom_get_slot_DrillUpLevel_set(trm);
                    Level level= tom_get_slot_DrillUpLevel_level(trm);
                    return "DrillUpLevel(" + print(set) + ", " + print(level) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DrillDownMember(trm)) && (tom_is_fun_sym_RECURSIVE(tom_get_slot_DrillDownMember_recursive_flag(trm)))) {
                    SetExpression s1= tom_get_slot_DrillDownMember_s1(trm);
                    SetExpression s2= tom_get_slot_DrillDownMember_s2(trm);
                    return "DrillDownMember(" + print(s1) + ", " + print(s2) + ", RECURSIVE)";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DrillDownMember(trm)) && (tom_is_fun_sym_VOID_RECURSIVE(tom_get_slot_DrillDownMember_recursive_flag(trm)))) {
                    SetExpression s1= tom_get_slot_DrillDownMember_s1(trm);
                    SetExpression s2= tom_get_slot_DrillDownMember_s2(trm);
                    return "DrillDownMember(" + print(s1) + ", " + print(s2) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DrillUpMember(trm)) ) {
                    SetExpression s1 = tom_get_slot_DrillUpMember_s1(trm);
                    SetExpression s2 = tom_get_slot_DrillUpMember_s2(trm);
                    return "DrillUpMember(" + print(s1) + ", " + print(s2) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Except(trm)) ) {
                    SetExpression s1 = tom_get_slot_Except_s1(trm);
                    SetExpression s2 = tom_get_slot_Except_s2(trm);
                    return "Except(" + print(s1) + ", " + print(s2) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Extract(trm)) && (tom_is_fun_sym_DimensionList(tom_get_slot_Extract_dim_list(trm)) && !tom_is_empty_DimensionList_DimensionList(tom_get_slot_Extract_dim_list(trm)))) {
                    SetExpression s= tom_get_slot_Extract_s(trm);
                    DimensionList dimList= tom_get_slot_Extract_dim_list(trm);
                    return "Extract(" + print(s) + ", " + print(dimList) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Filter(trm)) ) {
                    SetExpression set=tom_get_slot_Filter_set(trm);
                    LogicalExpression predicate = tom_get_slot_Filter_predicate(trm);
                    return "Filter(" + print(set) + ", " + print(predicate) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Generate(trm)) && (tom_is_fun_sym_ALL(tom_get_slot_Generate_all_flag(trm)))) {
                    SetExpression s1=tom_get_slot_Generate_s1(trm);
                    SetExpression s2=tom_get_slot_Generate_s2(trm);
                    return "Generate({" + print(s1) + "}, {" + print(s2) + "}, ALL)";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Generate(trm)) && (tom_is_fun_sym_VOID_ALL(tom_get_slot_Generate_all_flag(trm)))) {
                    SetExpression s1= tom_get_slot_Generate_s1(trm);
                    SetExpression s2= tom_get_slot_Generate_s2(trm);
                    return "Generate({" + print(s1) + "}, {" + print(s2) + "})";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Head(trm)) ) {
                    SetExpression set= tom_get_slot_Head_set(trm);
                    int count= tom_get_slot_Head_count(trm);
                    return "Head(" + print(set) + ", " + count + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Hierarchize(trm)) ) {
                    SetExpression set=tom_get_slot_Hierarchize_set(trm);
                    HierarchicalOrder hierarchicalOrder=tom_get_slot_Hierarchize_hierarchicalOrder(trm);
                    return "Hierarchize(" + print(set) + print(hierarchicalOrder) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Intersect(trm)) ) {
                    SetExpression s1=tom_get_slot_Intersect_s1(trm);
                    SetExpression s2=tom_get_slot_Intersect_s2(trm);
                    return "Intersect(" + print(s1) + ", " + print(s2) +")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Interval(trm)) ) {
                    MemberExpression m1=tom_get_slot_Interval_m1(trm);
                    MemberExpression m2=tom_get_slot_Interval_m2(trm);
                    return "{" + print(m1) + ":" + print(m2) + "}";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_LastPeriods(trm)) ) {
                    int index=tom_get_slot_LastPeriods_index(trm);
                    MemberExpression member=tom_get_slot_LastPeriods_member(trm);
                    return "LastPeriods(" + index + ", " + print(member) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Leaves(trm)) ) {
                    Dimension dimension=tom_get_slot_Leaves_dimension(trm);
                    return "Leaves(" + print(dimension) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_NonEmpty(trm)) ) {
                    SetExpression set=tom_get_slot_NonEmpty_set(trm);
                    return "NonEmpty(" + print(set) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_NonEmptyWithSet(trm)) ) {
                    SetExpression s1=tom_get_slot_NonEmptyWithSet_s1(trm);
                    SetExpression s2=tom_get_slot_NonEmptyWithSet_s2(trm);
                    return "NonEmpty(" + print(s1) + ", " + print(s2) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_NonEmptyWithScalar(trm)) ) {
                    SetExpression set=tom_get_slot_NonEmptyWithScalar_set(trm);
                    ScalarExpression expr=tom_get_slot_NonEmptyWithScalar_expr(trm);
                    return "NonEmpty(" + print(set) + ", " + print(expr) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Members(trm)) ) {
                    Level level=tom_get_slot_Members_level(trm);
                    return print(level) + ".Members";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_DimensionMembers(trm)) ) {
                    Dimension dimension=tom_get_slot_DimensionMembers_dimension(trm);
                    return print(dimension) + ".Members";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_HierarchyMembers(trm)) ) {
                    Hierarchy hierarchy=tom_get_slot_HierarchyMembers_hierarchy(trm);
                    return print(hierarchy) + ".Members";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Order(trm)) && (tom_is_fun_sym_VOID_ORDER(tom_get_slot_Order_orderFlag(trm)))) {
                    SetExpression set=tom_get_slot_Order_set(trm);
                    ScalarExpression expr=tom_get_slot_Order_expr(trm);
                    return "Order(" + print(set) + ", " + print(expr) +")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Order(trm)) ) {
                    SetExpression set=tom_get_slot_Order_set(trm);
                    ScalarExpression expr=tom_get_slot_Order_expr(trm);
                    OrderFlag orderFlag=tom_get_slot_Order_orderFlag(trm);
                    return "Order(" + print(set) + ", " + print(expr) + ", " + print(orderFlag) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_PeriodsToDate(trm)) && (tom_is_fun_sym_VOID_LEVEL(tom_get_slot_PeriodsToDate_level(trm))) && (tom_is_fun_sym_VOID_MEMBER(tom_get_slot_PeriodsToDate_member(trm)))) {
                    return "PeriodsToDate()";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_PeriodsToDate(trm)) && (tom_is_fun_sym_VOID_MEMBER(tom_get_slot_PeriodsToDate_member(trm)))) {
                    Level level= tom_get_slot_PeriodsToDate_level(trm);
                    return "PeriodsToDate(" + print(level) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_PeriodsToDate(trm)) ) {
                    Level level=tom_get_slot_PeriodsToDate_level(trm);
                    MemberExpression member=tom_get_slot_PeriodsToDate_member(trm);
                    return "PeriodsToDate(" + print(level) + ", " + print(member) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_SetIIF(trm)) ) {
                    LogicalExpression condition= tom_get_slot_SetIIF_condition(trm);
                    SetExpression e1=tom_get_slot_SetIIF_e1(trm);
                    SetExpression e2=tom_get_slot_SetIIF_e2(trm);
                    return "IIF(" + print(condition) + ", " + print(e1) + ", " + print(e2) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Siblings(trm)) ) {
                    MemberExpression member=tom_get_slot_Siblings_member(trm);
                    return print(member) + ".Siblings";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_StripCalculatedMembers(trm)) ) {
                    SetExpression set=tom_get_slot_StripCalculatedMembers_set(trm);
                    return "StripCalculatedMembers(" + print(set) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Subset(trm)) && (tom_is_fun_sym_VOID_SCALAR(tom_get_slot_Subset_expr2(trm)))) {
                    SetExpression set=tom_get_slot_Subset_set(trm);
                    ScalarExpression expr1=tom_get_slot_Subset_expr1(trm);
                    return "Subset(" + print(set) + ", " + print(expr1) +")";
                }
            }
            {
                
                if ( tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Subset(trm)) ) {
                    SetExpression set=tom_get_slot_Subset_set(trm);
                    ScalarExpression expr1=tom_get_slot_Subset_expr1(trm);
                    ScalarExpression expr2=tom_get_slot_Subset_expr2(trm);
                    return "Subset(" + print(set) + ", " + print(expr1) + ", " + print(expr2) +")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Tail(trm)) && (tom_equal_term_int(1, tom_get_slot_Tail_count(trm)))) {
                    SetExpression set=tom_get_slot_Tail_set(trm);
                    return "Tail(" + print(set) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Tail(trm)) ) {
                    SetExpression set=tom_get_slot_Tail_set(trm);
                    int count=tom_get_slot_Tail_count(trm);
                    return "Tail(" + print(set) + ", " + count + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_TopCount(trm)) && (tom_is_fun_sym_VOID_SCALAR(tom_get_slot_TopCount_expr(trm)))) {
                    SetExpression set=tom_get_slot_TopCount_set(trm);
                    int index= tom_get_slot_TopCount_index(trm);
                    return "TopCount(" + print(set) + ", " + index + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_TopCount(trm)) ) {
                    SetExpression set=tom_get_slot_TopCount_set(trm);
                    int index=tom_get_slot_TopCount_index(trm);
                    ScalarExpression expr=tom_get_slot_TopCount_expr(trm);
                    return "TopCount(" + print(set) + ", " + index + ", " + print(expr) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_TopPercent(trm)) ) {
                    SetExpression set=tom_get_slot_TopPercent_set(trm);
                    Literal percentage=tom_get_slot_TopPercent_percentage(trm);
                    ScalarExpression expr=tom_get_slot_TopPercent_expr(trm);
                    return "TopPercent(" + print(set) + ", " + print(percentage) + ", " + print(expr) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_TopSum(trm)) ) {
                    SetExpression set=tom_get_slot_TopSum_set(trm);
                    Literal value=tom_get_slot_TopSum_value(trm);
                    ScalarExpression expr=tom_get_slot_TopSum_expr(trm);
                    return "TopSum(" + print(set) + ", " + print(value) + ", " + print(expr) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_Union(trm)) ) {
                    SetExpression s1 =tom_get_slot_Union_s1(trm);
                    SetExpression s2=tom_get_slot_Union_s2(trm);
                    return "Union(" + print(s1) + ", " + print(s2) + ")";
                }
            }
            {
                
                if (tom_is_sort_SetExpression(trm) && (tom_is_fun_sym_VisualTotals(trm)) ) {
                    SetExpression set=tom_get_slot_VisualTotals_set(trm);
                    return "VisualTotals(" + print(set) + ")";
                }
            }
            throw new RuntimeException("MDXPrinter unexpected set error " + trm.toString());
        }
    }

}
