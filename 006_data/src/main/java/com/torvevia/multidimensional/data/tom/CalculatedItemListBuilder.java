/*
 * Builds linked lists of CalculatedItem values out of empty and cons cells, either from a
 * java.util.List or by adding one item or a whole second list after an existing list. Each public
 * method ends up calling the private appendCalculatedItemList. That method creates new cons cells
 * for the elements of its first argument and attaches the second argument as the tail. As a
 * result, every single-element append rebuilds the list gathered so far. Type checks guard each
 * step: work happens only when the value is a cons or empty CalculatedItemList, and otherwise the
 * current result is returned as it stands. All members are static and nothing is kept between
 * calls.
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
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.ConsCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.EmptyCalculatedItemList;

import java.util.List;

public class CalculatedItemListBuilder {
    /**
     * Characters are compared by value with ==; the paired isSort method is the type test for the
     * same sort.
     */
    private static boolean equalTermChar(final char _t1, final char _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortChar(final char _t) {
        // A char parameter can only hold a char, so the type test has nothing to reject and
        // returns true.
        return true;
    }

    private static boolean equalTermString(final String _t1, final String _t2) {
        // Compares string contents, so a null first argument throws NullPointerException.
        return _t1.equals(_t2);
    }

    private static boolean isSortString(final String _t) {
        // Since the parameter is already typed String, this returns false only for null.
        return _t instanceof String;
    }

    private static boolean equalTermInt(final int _t1, final int _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortInt(final int _t) {
        // As with char, any int passes.
        return true;
    }

    /**
     * Object sorts are compared by reference, so only the same instance counts as equal; every
     * equalTerm method below follows this rule.
     */
    private static boolean equalTermSetExpression(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortSetExpression(final Object _t) {
        // instanceof yields false for null, so this check and every isSort method below reject
        // null as well as values of other types.
        return _t instanceof SetExpression;
    }

    private static boolean equalTermCalculatedItemList(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortCalculatedItemList(final Object _t) {
        return _t instanceof CalculatedItemList;
    }

    private static boolean equalTermLevels(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortLevels(final Object _t) {
        return _t instanceof Levels;
    }

    private static boolean equalTermDescFlag(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortDescFlag(final Object _t) {
        return _t instanceof DescFlag;
    }

    private static boolean equalTermDimensionPropertyList(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortDimensionPropertyList(final Object _t) {
        return _t instanceof DimensionPropertyList;
    }

    private static boolean equalTermOrderFlag(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortOrderFlag(final Object _t) {
        return _t instanceof OrderFlag;
    }

    private static boolean equalTermCellPropertyList(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortCellPropertyList(final Object _t) {
        return _t instanceof CellPropertyList;
    }

    private static boolean equalTermScalarExpression(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortScalarExpression(final Object _t) {
        return _t instanceof ScalarExpression;
    }

    private static boolean equalTermTotalsType(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortTotalsType(final Object _t) {
        return _t instanceof TotalsType;
    }

    private static boolean equalTermLiteral(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortLiteral(final Object _t) {
        return _t instanceof Literal;
    }

    private static boolean equalTermScalarType(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortScalarType(final Object _t) {
        return _t instanceof ScalarType;
    }

    private static boolean equalTermCellProperty(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortCellProperty(final Object _t) {
        return _t instanceof CellProperty;
    }

    private static boolean equalTermLevel(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortLevel(final Object _t) {
        return _t instanceof Level;
    }

    private static boolean equalTermCountFlag(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortCountFlag(final Object _t) {
        return _t instanceof CountFlag;
    }

    private static boolean equalTermLogicalExpression(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortLogicalExpression(final Object _t) {
        return _t instanceof LogicalExpression;
    }

    private static boolean equalTermDimensionList(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortDimensionList(final Object _t) {
        return _t instanceof DimensionList;
    }

    private static boolean equalTermRecursiveFlag(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortRecursiveFlag(final Object _t) {
        return _t instanceof RecursiveFlag;
    }

    private static boolean equalTermAxisSpecificationList(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortAxisSpecificationList(final Object _t) {
        return _t instanceof AxisSpecificationList;
    }

    private static boolean equalTermTypedFlag(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortTypedFlag(final Object _t) {
        return _t instanceof TypedFlag;
    }

    private static boolean equalTermDimensionProperty(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortDimensionProperty(final Object _t) {
        return _t instanceof DimensionProperty;
    }

    private static boolean equalTermScalarExpressionList(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortScalarExpressionList(final Object _t) {
        return _t instanceof ScalarExpressionList;
    }

    private static boolean equalTermCalculatedItem(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortCalculatedItem(final Object _t) {
        return _t instanceof CalculatedItem;
    }

    private static boolean equalTermMDXQuery(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortMDXQuery(final Object _t) {
        return _t instanceof MDXQuery;
    }

    private static boolean equalTermEmptiness(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortEmptiness(final Object _t) {
        return _t instanceof Emptiness;
    }

    private static boolean equalTermAxisSpecification(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortAxisSpecification(final Object _t) {
        return _t instanceof AxisSpecification;
    }

    private static boolean equalTermDimension(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortDimension(final Object _t) {
        return _t instanceof Dimension;
    }

    private static boolean equalTermMemberExpression(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortMemberExpression(final Object _t) {
        return _t instanceof MemberExpression;
    }

    private static boolean equalTermAllFlag(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortAllFlag(final Object _t) {
        return _t instanceof AllFlag;
    }

    private static boolean equalTermHierarchy(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortHierarchy(final Object _t) {
        return _t instanceof Hierarchy;
    }

    private static boolean equalTermCube(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortCube(final Object _t) {
        return _t instanceof Cube;
    }

    private static boolean equalTermSolveOrderExpression(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortSolveOrderExpression(final Object _t) {
        return _t instanceof SolveOrderExpression;
    }

    private static boolean equalTermFormatStringExpression(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortFormatStringExpression(final Object _t) {
        return _t instanceof FormatStringExpression;
    }

    private static boolean equalTermTupleExpression(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortTupleExpression(final Object _t) {
        return _t instanceof TupleExpression;
    }

    private static boolean equalTermHierarchicalOrder(final Object _t1, final Object _t2) {
        return _t1 == _t2;
    }

    private static boolean isSortHierarchicalOrder(final Object _t) {
        return _t instanceof HierarchicalOrder;
    }

    /**
     * True only for the two concrete list shapes the builders know how to walk; null or any other
     * CalculatedItemList subtype fails.
     */
    private static boolean isConsOrEmptyCalculatedItemList(final CalculatedItemList tom) {
        return (tom instanceof ConsCalculatedItemList || tom instanceof EmptyCalculatedItemList);
    }

    private static CalculatedItemList emptyCalculatedItemList() {
        return EmptyCalculatedItemList.make();
    }

    /**
     * Prepends _head to _tail, passing _tail straight to the cell factory.
     */
    private static CalculatedItemList consCalculatedItemList(final CalculatedItem _head, final CalculatedItemList _tail) {
        return ConsCalculatedItemList.make(_head, _tail);
    }

    private static CalculatedItem headCalculatedItemList(final CalculatedItemList tom) {
        return tom.getHeadCalculatedItemList();
    }

    private static CalculatedItemList tailCalculatedItemList(final CalculatedItemList tom) {
        return tom.getTailCalculatedItemList();
    }

    private static boolean isEmptyCalculatedItemList(final CalculatedItemList tom) {
        return tom.isEmptyCalculatedItemList();
    }

    /**
     * Recursion goes one level per cell of arg1, so stack depth grows with arg1's length, while
     * arg2 is never walked and becomes the tail of the result. Example: arg1=[a,b], arg2=[c] gives
     * cons(a, append([b],[c])), which becomes cons(a, cons(b,[c])).
     */
    private static CalculatedItemList appendCalculatedItemList(final CalculatedItemList arg1, final CalculatedItemList arg2) {
        // An empty first list makes the result arg2 itself, with no new cells.
        if(arg1.isEmptyCalculatedItemList()) {
            return arg2;
        }
        else if(arg2.isEmptyCalculatedItemList()) {
            // An empty second list returns arg1 itself, without rebuilding it.
            return arg1;
        }
        else {
            // At arg1's last cell, arg2 is attached directly instead of recursing into the empty
            // tail.
            if(arg1.getTailCalculatedItemList().isEmptyCalculatedItemList()) {
                return ConsCalculatedItemList.make(arg1.getHeadCalculatedItemList(),arg2);
            }
            else {
                return ConsCalculatedItemList.make(arg1.getHeadCalculatedItemList(),appendCalculatedItemList(arg1.getTailCalculatedItemList(),arg2));
            }
        }
    }

    /**
     * Rebuilds the cells from _begin up to but not including _end and places _tail after them,
     * using reference identity for every comparison. Example: begin=[a,b,c], end the cell holding
     * c, tail=[z] gives cons(a, cons(b, [z])), i.e. [a,b,z]. When begin and end are the same cell
     * the result is just _tail. When end is both _tail and empty, _begin is returned whole.
     */
    private static CalculatedItemList sliceCalculatedItemList(final CalculatedItemList _begin, final CalculatedItemList _end, final CalculatedItemList _tail) {
        if(_begin == _end) { return _tail; } else if(_end == _tail && (_end.isEmptyCalculatedItemList() || _end == emptyCalculatedItemList())) { return _begin; } else { return ConsCalculatedItemList.make(_begin.getHeadCalculatedItemList(), sliceCalculatedItemList(_begin.getTailCalculatedItemList(), _end, _tail)); }
    }

    /**
    List make functions
    */
    public static CalculatedItemList buildEmptyList() {
        // Starting value for buildList, taken from EmptyCalculatedItemList.make.
        return emptyCalculatedItemList();
    }

    public static CalculatedItemList buildList(List<CalculatedItem> calcTermList) {
        // Starting empty means the first iteration's append yields the one-item list.
        CalculatedItemList calcItemList = buildEmptyList();
        // Items keep their order in calcTermList, each going to the end. A null calcTermList
        // throws NullPointerException here, and an empty one returns the empty list. Each pass
        // rebuilds all existing cells, so 4 items cost 0+1+2+3 = 6 rebuilt cells besides the 4 new
        // ones.
        for(CalculatedItem item : calcTermList) {
            Object subject = calcItemList;
            // The do/while(false) blocks run once and act as a pattern match: the body runs only
            // when both type checks pass, and a failed check leaves calcItemList as it was.
            do {
                if(isSortCalculatedItemList(subject)) {
                    CalculatedItemList localSubject = (CalculatedItemList) subject;
                    CalculatedItemList term = localSubject;
                    do {
                        if(isConsOrEmptyCalculatedItemList(term)) {
                            {
                                // The previous list is the first argument, so its cells are
                                // rebuilt ahead of the new singleton and calcItemList is
                                // reassigned to the result.
                                calcItemList = appendCalculatedItemList(term, consCalculatedItemList(item,emptyCalculatedItemList()));
                            }
                        }
                    } while(false);
                }
            } while(false);
        }
        return calcItemList;
    }

    /**
     * Adds item after the last element and returns the new list; for example, append([a], b) gives
     * [a,b]. If list is null, or is neither a cons nor an empty list, the checks fail and list
     * comes back without item.
     */
    public static CalculatedItemList append(CalculatedItemList list, CalculatedItem item) {
        {
            // tmp starts as list so that the failed-match path still returns the input.
            CalculatedItemList tmp = list;
            Object subject = list;
            do {
                if(isSortCalculatedItemList(subject)) {
                    CalculatedItemList localSubject = (CalculatedItemList) subject;
                    CalculatedItemList term = localSubject;
                    do {
                        if(isConsOrEmptyCalculatedItemList(term)) {
                            {
                                tmp = appendCalculatedItemList(term, consCalculatedItemList(item,emptyCalculatedItemList()));
                            }
                        }
                    } while(false);
                }
            } while(false);
            return tmp;
        }
    }

    /**
     * Returns list1 followed by the elements of list2 in order, appending them one at a time to
     * the running result. Example: list1=[a], list2=[x,y] gives [a,x] after the first step and
     * [a,x,y] after the second. A null or unrecognised list2 leaves list1 as the result. A null
     * list1 makes the inner checks fail for every element, so null is returned.
     */
    public static CalculatedItemList append(CalculatedItemList list1, CalculatedItemList list2) {
        {
            CalculatedItemList tmp = list1;
            Object subject = list2;
            do {
                if(isSortCalculatedItemList(subject)) {
                    CalculatedItemList localSubject = (CalculatedItemList) subject;
                    CalculatedItemList term = localSubject;
                    do {
                        if(isConsOrEmptyCalculatedItemList(term)) {
                            {
                                // walk list2 once, appending each of its elements to tmp
                                CalculatedItemList begin = term;
                                // begin keeps list2's first cell so the walk can tell when it has
                                // wrapped around, and end is the moving cursor.
                                CalculatedItemList end = term;
                                do {
                                    do {
                                        CalculatedItemList cur = end;
                                        // The empty cell at the end of list2 adds nothing; it only
                                        // triggers the wrap-around below.
                                        if(!isEmptyCalculatedItemList(cur)) {
                                            CalculatedItem elem = headCalculatedItemList(cur);
                                            CalculatedItemList tail = tailCalculatedItemList(cur);
                                            {
                                                // The running result is checked again for each
                                                // element, because tmp is reassigned every time.
                                                Object subject1 = tmp;
                                                do {
                                                    if(isSortCalculatedItemList(subject1)) {
                                                        CalculatedItemList localSubject1 = (CalculatedItemList) subject1;
                                                        CalculatedItemList term1 = localSubject1;
                                                        do {
                                                            if(isConsOrEmptyCalculatedItemList(term1)) {
                                                                {
                                                                    // Each step rebuilds all of tmp's cells, so
                                                                    // appending m elements onto a list of n costs
                                                                    // n+(n+1)+...+(n+m-1) rebuilt cells. For n=1, m=2
                                                                    // that is 1+2 = 3.
                                                                    tmp = appendCalculatedItemList(term1, consCalculatedItemList(elem,emptyCalculatedItemList()));
                                                                }
                                                            }
                                                        } while(false);
                                                    }
                                                } while(false);
                                            }
                                        }
                                        // After the last element, end reaches the empty cell,
                                        // which resets end to begin so the identity test ends the
                                        // loop. Trace for list2=[x,y]: x is appended, then y, then
                                        // the empty cell wraps end back to begin. With an empty
                                        // list2 this happens on the first pass, so list1 comes
                                        // back unchanged.
                                        if(isEmptyCalculatedItemList(end)) { end = begin; } else { end = tailCalculatedItemList(end); }
                                    } while(!(equalTermCalculatedItemList(end, begin)));
                                } while(false);
                            }
                        }
                    } while(false);
                }
            } while(false);
            return tmp;
        }
    }


}
