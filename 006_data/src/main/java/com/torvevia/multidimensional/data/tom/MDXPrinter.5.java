package com.torvevia.multidimensional.data.tom;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Cube;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Emptiness;
import com.torvevia.multidimensional.data.tom.mdx.types.FormatStringExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.ConsAxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.EmptyAxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpressionlist.ConsScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpressionlist.EmptyScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.ConsTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.EmptyTuple;

/**
 * Take care this class is a singleton, only one instance is needed.
 */
public class MDXPrinter {
    /**
     * empty list constructor for AxisSpecificationList
     */
    private static  AxisSpecificationList  tom_empty_list_AxisSpecificationList() {
        return  EmptyAxisSpecificationList.make();
    }

    /**
     * cons constructor for AxisSpecificationList
     */
    private static  AxisSpecificationList  tom_cons_list_AxisSpecificationList( AxisSpecification e,  AxisSpecificationList l) {
        return  ConsAxisSpecificationList.make(e,l);
    }

    /**
     * get the head of AxisSpecificationList
     */
    private static  AxisSpecification tom_get_head_AxisSpecificationList_AxisSpecificationList( AxisSpecificationList  l) {
        return  l.getHeadAxisSpecificationList() ;
    }

    /**
     * get a tail of AxisSpecificationList
     */
    private static  AxisSpecificationList tom_get_tail_AxisSpecificationList_AxisSpecificationList( AxisSpecificationList  l) {
        return  l.getTailAxisSpecificationList() ;
    }

    /**
     * test if the list AxisSpecificationList is empty
     */
    private static boolean tom_is_empty_AxisSpecificationList_AxisSpecificationList( AxisSpecificationList  l) {
        return  l.isEmptyAxisSpecificationList() ;
    }

    /**
     * append a list to an other AxisSpecificationList
     */
    private static  AxisSpecificationList  tom_append_list_AxisSpecificationList( AxisSpecificationList  l1, AxisSpecificationList  l2) {
        if(l1.isEmptyAxisSpecificationList() ) {
            return l2;
        } else if(l2.isEmptyAxisSpecificationList() ) {
            return l1;
        } else if((( AxisSpecificationList )l1.getTailAxisSpecificationList()).isEmptyAxisSpecificationList() ) {
            return ConsAxisSpecificationList.make(( AxisSpecification )l1.getHeadAxisSpecificationList(),l2);
        } else {
            return ConsAxisSpecificationList.make(( AxisSpecification )l1.getHeadAxisSpecificationList(),( AxisSpecificationList )tom_append_list_AxisSpecificationList( (AxisSpecificationList)l1.getTailAxisSpecificationList(),l2));
        }
    }

    /**
     * get a slice of an AxisSpecificationList
     */
    private static  AxisSpecificationList  tom_get_slice_AxisSpecificationList( AxisSpecificationList  begin,  AxisSpecificationList  end,  AxisSpecificationList  tail) {
        if(begin==end) {
            return tail;
        } else if(end==tail) {
            if(end.isEmptyAxisSpecificationList() ||  (end== tom_empty_list_AxisSpecificationList() )) {
                return begin;
            }
        }
        return ConsAxisSpecificationList.make(( AxisSpecification )begin.getHeadAxisSpecificationList(),( AxisSpecificationList )tom_get_slice_AxisSpecificationList( (AxisSpecificationList)begin.getTailAxisSpecificationList(),end,tail));
    }

    /**
     * test if the argument is an AxisSpecificationList (empty or not)
     */
    private static boolean tom_is_fun_sym_AxisSpecificationList( AxisSpecificationList  t) {
        return  ((t instanceof ConsAxisSpecificationList) || (t instanceof EmptyAxisSpecificationList) ) ;
    }

    /**
     * empty list constructor for ScalarExpressionList
     */
    private static  ScalarExpressionList  tom_empty_list_ScalarExpressionList() {
        return  EmptyScalarExpressionList.make();
    }

    /**
     * cons constructor for ScalarExpressionList
     */
    private static  ScalarExpressionList  tom_cons_list_ScalarExpressionList( ScalarExpression e,  ScalarExpressionList l) {
        return  ConsScalarExpressionList.make(e,l);
    }

    /**
     * get the head of ScalarExpressionList
     */
    private static  ScalarExpression tom_get_head_ScalarExpressionList_ScalarExpressionList( ScalarExpressionList  l) {
        return  l.getHeadScalarExpressionList() ;
    }

    /**
     * get a tail of ScalarExpressionList
     */
    private static  ScalarExpressionList tom_get_tail_ScalarExpressionList_ScalarExpressionList( ScalarExpressionList  l) {
        return  l.getTailScalarExpressionList() ;
    }

    /**
     * test if the list ScalarExpressionList is empty
     */
    private static boolean tom_is_empty_ScalarExpressionList_ScalarExpressionList( ScalarExpressionList  l) {
        return  l.isEmptyScalarExpressionList() ;
    }

    /**
     * append a list to an other ScalarExpressionList
     */
    private static  ScalarExpressionList  tom_append_list_ScalarExpressionList( ScalarExpressionList  l1, ScalarExpressionList  l2) {
        if(l1.isEmptyScalarExpressionList() ) {
            return l2;
        } else if(l2.isEmptyScalarExpressionList() ) {
            return l1;
        } else if((( ScalarExpressionList )l1.getTailScalarExpressionList()).isEmptyScalarExpressionList() ) {
            return ConsScalarExpressionList.make(( ScalarExpression )l1.getHeadScalarExpressionList(),l2);
        } else {
            return ConsScalarExpressionList.make(( ScalarExpression )l1.getHeadScalarExpressionList(),( ScalarExpressionList )tom_append_list_ScalarExpressionList( (ScalarExpressionList)l1.getTailScalarExpressionList(),l2));
        }
    }

    /**
     * get a slice of an ScalarExpressionList
     */
    private static  ScalarExpressionList  tom_get_slice_ScalarExpressionList( ScalarExpressionList  begin,  ScalarExpressionList  end,  ScalarExpressionList  tail) {
        if(begin==end) {
            return tail;
        } else if(end==tail) {
            if(end.isEmptyScalarExpressionList() ||  (end== tom_empty_list_ScalarExpressionList() )) {
                return begin;
            }
        }
        return ConsScalarExpressionList.make(( ScalarExpression )begin.getHeadScalarExpressionList(),( ScalarExpressionList )tom_get_slice_ScalarExpressionList( (ScalarExpressionList)begin.getTailScalarExpressionList(),end,tail));
    }

    /**
     * test if the argument is a ScalarExpressionList (empty or not)
     */
    private static boolean tom_is_fun_sym_ScalarExpressionList( ScalarExpressionList  t) {
        return  ((t instanceof ConsScalarExpressionList) || (t instanceof EmptyScalarExpressionList) ) ;
    }

    /**
     * empty list constructor for TupleExpression
     */
    private static  TupleExpression  tom_empty_list_Tuple() {
        return  EmptyTuple.make();
    }

    /**
     * cons constructor for TupleExpression
     */
    private static  TupleExpression  tom_cons_list_Tuple( MemberExpression e,  TupleExpression l) {
        return  ConsTuple.make(e,l);
    }

    /**
     * get the head of TupleExpression
     */
    private static  MemberExpression tom_get_head_Tuple_TupleExpression( TupleExpression  l) {
        return  l.getHeadTuple() ;
    }

    /**
     * get a tail of TupleExpression
     */
    private static  TupleExpression tom_get_tail_Tuple_TupleExpression( TupleExpression  l) {
        return  l.getTailTuple() ;
    }

    /**
     * test if the list TupleExpression is empty
     */
    private static boolean tom_is_empty_Tuple_TupleExpression( TupleExpression  l) {
        return  l.isEmptyTuple() ;
    }

    /**
     * append a list to an other TupleExpression
     */
    private static  TupleExpression  tom_append_list_Tuple( TupleExpression  l1, TupleExpression  l2) {
        if(l1.isEmptyTuple() ) {
            return l2;
        } else if(l2.isEmptyTuple() ) {
            return l1;
        } else if((( TupleExpression )l1.getTailTuple()).isEmptyTuple() ) {
            return ConsTuple.make(( MemberExpression )l1.getHeadTuple(),l2);
        } else {
            return ConsTuple.make(( MemberExpression )l1.getHeadTuple(),( TupleExpression )tom_append_list_Tuple( (TupleExpression)l1.getTailTuple(),l2));
        }
    }

    /**
     * get a slice of an TupleExpression
     */
    private static  TupleExpression  tom_get_slice_Tuple( TupleExpression  begin,  TupleExpression  end,  TupleExpression  tail) {
        if(begin==end) {
            return tail;
        } else if(end==tail) {
            if(end.isEmptyTuple() ||  (end== tom_empty_list_Tuple() )) {
                return begin;
            }
        }
        return ConsTuple.make(( MemberExpression )begin.getHeadTuple(),( TupleExpression )tom_get_slice_Tuple( (TupleExpression)begin.getTailTuple(),end,tail));
    }

    /**
     * test if the argument is a TupleExpression (empty or not)
     */
    private static boolean tom_is_fun_sym_Tuple( TupleExpression  t) {
        return  ((t instanceof ConsTuple) || (t instanceof EmptyTuple) ) ;
    }

    protected MDXPrinter() {
    }

    // return single instance of this class
    public static MDXPrinter getInstance() {
        return Singleton.instance;
    }

    private static class Singleton {
        private static final MDXPrinter instance = new MDXPrinter();
    }

    /**
     * Representation of an MDX query
     * <p>
     * <i>WITH CALCULATED_ITEM+
     * SELECT AXIS_SPECIFICATION+
     * FROM Cube
     * SLICER TuppleExpression
     * CellPropertyList</i>
     */
    public String print(MDXQuery source) {
        Object querySubject = source;
        if (tom_is_sort_MDXQuery(querySubject)) {
            MDXQuery query = (MDXQuery) querySubject;
            if (tom_is_fun_sym_MDXQuery(query)) {
                CalculatedItemList with = tom_get_slot_MDXQuery_with(query);
                AxisSpecificationList axes = tom_get_slot_MDXQuery_axes(query);
                Cube from = tom_get_slot_MDXQuery_from(query);
                TupleExpression slicer = tom_get_slot_MDXQuery_slicer(query);
                CellPropertyList cellProperties = tom_get_slot_MDXQuery_cellProperties(query);
                return print(with)+print(axes)+print(from)+formatSlicer(slicer)+print(cellProperties);
            }
        }
        // default case
        return source.toString();
    }

    /**
     * List of calculated formula (member or named set)
     */
    public String print(CalculatedItemList source) {
        // add formulas to string representation
        String result = null;
        Object emptySubject = source;
        if (tom_is_sort_CalculatedItemList(emptySubject)) {
            CalculatedItemList emptyList = (CalculatedItemList) emptySubject;
            if (tom_is_fun_sym_CalculatedItemList(emptyList)
                    && tom_is_empty_CalculatedItemList_CalculatedItemList(emptyList)) {
                result = "";
            }
        }
        Object listSubject = source;
        if (tom_is_sort_CalculatedItemList(listSubject)) {
            CalculatedItemList list = (CalculatedItemList) listSubject;
            if (tom_is_fun_sym_CalculatedItemList(list)) {
                CalculatedItemList begin = list;
                CalculatedItemList end = list;
                // visit every element of the list once
                do {
                    CalculatedItemList current = end;
                    matchItem: {
                        if (!tom_is_empty_CalculatedItemList_CalculatedItemList(current)) {
                            CalculatedItem item = tom_get_head_CalculatedItemList_CalculatedItemList(current);
                            tom_get_tail_CalculatedItemList_CalculatedItemList(current);
                            if (result == null) {
                                result = "WITH ";
                            }
                            Object memberSubject = item;
                            if (tom_is_sort_CalculatedItem(memberSubject)) {
                                CalculatedItem member = (CalculatedItem) memberSubject;
                                if (tom_is_fun_sym_CalculatedMember(member)) {
                                    String memberName = tom_get_slot_CalculatedMember_name(member);
                                    tom_get_slot_CalculatedMember_caption(member);
                                    ScalarExpression memberExpr = tom_get_slot_CalculatedMember_expr(member);
                                    SolveOrderExpression memberSolveOrder = tom_get_slot_CalculatedMember_solveOrder(member);
                                    FormatStringExpression memberFormat = tom_get_slot_CalculatedMember_formatString(member);
                                    result += "MEMBER " + memberName + " AS " + printFormulaValue(print(memberExpr)) + " " + printSolveOrder(memberSolveOrder) + " " + printFormatString(memberFormat);
                                    break matchItem;
                                }
                            }
                            Object setSubject = item;
                            if (tom_is_sort_CalculatedItem(setSubject)) {
                                CalculatedItem namedSet = (CalculatedItem) setSubject;
                                if (tom_is_fun_sym_NamedSet(namedSet)) {
                                    String memberName = tom_get_slot_NamedSet_name(namedSet);
                                    SetExpression memberSet = tom_get_slot_NamedSet_set(namedSet);
                                    result += "SET " + memberName + " AS " + printFormulaValue(print(memberSet)) + " ";
                                    break matchItem;
                                }
                            }
                            throw new RuntimeException("MDXPrinter unexpected calculation argument error" + item.toString());
                        }
                    }
                    if (tom_is_empty_CalculatedItemList_CalculatedItemList(end)) {
                        end = begin;
                    } else {
                        end = tom_get_tail_CalculatedItemList_CalculatedItemList(end);
                    }
                } while (!tom_equal_term_CalculatedItemList(end, begin));
            }
        }
        return result;
    }

    /**
     * overridable function for printing formula values for calculated members or named sets
     */
    protected String printFormulaValue(String expressionName) {
        return expressionName;
    }

    /**
     * List of axis specification, printed as the SELECT clause.
     * Axes 0 and 1 are printed as COLUMNS and ROWS, the others as AXIS(n).
     */
    public String print(AxisSpecificationList source) {
        String result = null;
        Object emptySubject = source;
        if (tom_is_sort_AxisSpecificationList(emptySubject)) {
            AxisSpecificationList emptyList = (AxisSpecificationList) emptySubject;
            if (tom_is_fun_sym_AxisSpecificationList(emptyList)
                    && tom_is_empty_AxisSpecificationList_AxisSpecificationList(emptyList)) {
                return "SELECT ";
            }
        }
        Object listSubject = source;
        if (tom_is_sort_AxisSpecificationList(listSubject)) {
            AxisSpecificationList list = (AxisSpecificationList) listSubject;
            if (tom_is_fun_sym_AxisSpecificationList(list)) {
                AxisSpecificationList begin = list;
                AxisSpecificationList end = list;
                // visit every element of the list once
                do {
                    AxisSpecificationList current = end;
                    if (!tom_is_empty_AxisSpecificationList_AxisSpecificationList(current)) {
                        AxisSpecification axisSpec = tom_get_head_AxisSpecificationList_AxisSpecificationList(current);
                        if (tom_is_fun_sym_AxisSpecification(axisSpec)) {
                            int axisNumber = tom_get_slot_AxisSpecification_axisNumber(axisSpec);
                            Emptiness emptiness = tom_get_slot_AxisSpecification_emptiness(axisSpec);
                            SetExpression axisExpr = tom_get_slot_AxisSpecification_expr(axisSpec);
                            DimensionPropertyList properties = tom_get_slot_AxisSpecification_properties(axisSpec);
                            tom_get_tail_AxisSpecificationList_AxisSpecificationList(current);
                            if (result == null) {
                                result = "SELECT ";
                            } else {
                                result += ", ";
                            }
                            result += print(emptiness);
                            result += print(axisExpr);
                            result += print(properties);
                            result += " ON ";
                            switch (axisNumber) {
                                case 0:
                                    result += "COLUMNS ";
                                    break;
                                case 1:
                                    result += "ROWS ";
                                    break;
                                default:
                                    result += "AXIS(" + axisNumber + ") ";
                                    break;
                            }
                        }
                    }
                    if (tom_is_empty_AxisSpecificationList_AxisSpecificationList(end)) {
                        end = begin;
                    } else {
                        end = tom_get_tail_AxisSpecificationList_AxisSpecificationList(end);
                    }
                } while (!tom_equal_term_AxisSpecificationList(end, begin));
            }
        }
        return result;
    }

}
