/*
 * Pulls the names of calculated members out of a cons-style list of calculated items from a parsed
 * MDX query, skipping any item that is not a CalculatedMember. getCalculatedMemberNames walks the
 * list one cell at a time and hands each head to getCalculatedMemberName, which reads the member's
 * fields through the private read helpers and returns the name. The many private isSort and
 * equalTerm helpers give a type test and an equality test for each term type. Object terms compare
 * by reference, so walking a list depends on the identity of its cells. No fields are kept, so
 * every method is static and nothing carries over between calls.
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
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.CalculatedMember;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.ConsCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.EmptyCalculatedItemList;

import java.util.ArrayList;
import java.util.List;

/**
 * A static utility holder whose only public entry points are the two methods at the end; the rest
 * are private helpers.
 */
public class CalculatedMemberOperations {

    /**
     * Primitive chars compare by value, and the matching sort test below returns true for any
     * char, since a primitive cannot hold another type.
     */
    private static boolean equalTermChar(char x0, char x) {
        return (x0 == x);
    }

    private static boolean isSortChar(char subject) {
        return true;
    }

    /**
     * Compares strings by value with equals, so a null x0 would throw NullPointerException here,
     * unlike the reference checks on objects further down.
     */
    private static boolean equalTermString(String x0, String x) {
        return x0.equals(x);
    }

    /**
     * Returns false for null, because instanceof is false on null; each isSort test on an object
     * type below behaves the same way.
     */
    private static boolean isSortString(String subject) {
        return (subject instanceof String);
    }

    private static boolean equalTermInt(int x0, int x) {
        return (x0 == x);
    }

    private static boolean isSortInt(int subject) {
        return true;
    }

    /**
     * Uses reference identity, not equals, so two equal-looking terms built separately count as
     * different; each equalTerm helper that takes Object works this way.
     */
    private static boolean equalTermSetExpression(Object o1,
            Object o2) {
       return o1 == o2;
    }

    private static boolean isSortSetExpression(Object subject) {
        return (subject instanceof SetExpression);
    }

    private static boolean equalTermCalculatedItemList(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortCalculatedItemList(Object subject) {
        return (subject instanceof CalculatedItemList);
    }

    private static boolean equalTermLevels(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortLevels(Object subject) {
        return (subject instanceof Levels);
    }

    private static boolean equalTermDescFlag(Object o1,
            Object o2) {
       return o1 == o2;
    }

    private static boolean isSortDescFlag(Object subject) {
        return (subject instanceof DescFlag);
    }

    private static boolean equalTermDimensionPropertyList(
            Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortDimensionPropertyList(Object subject) {
        return (subject instanceof DimensionPropertyList);
    }

    private static boolean equalTermOrderFlag(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortOrderFlag(Object subject) {
        return (subject instanceof OrderFlag);
    }

    private static boolean equalTermCellPropertyList(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortCellPropertyList(Object subject) {
        return (subject instanceof CellPropertyList);
    }

    private static boolean equalTermScalarExpression(
            Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortScalarExpression(Object subject) {
        return (subject instanceof ScalarExpression);
    }

    private static boolean equalTermTotalsType(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortTotalsType(Object subject) {
        return (subject instanceof TotalsType);
    }

    private static boolean equalTermLiteral(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortLiteral(Object subject) {
        return (subject instanceof Literal);
    }

    private static boolean equalTermScalarType(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortScalarType(Object subject) {
        return (subject instanceof ScalarType);
    }

    private static boolean equalTermCellProperty(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortCellProperty(Object subject) {
        return (subject instanceof CellProperty);
    }

    private static boolean equalTermLevel(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortLevel(Object subject) {
        return (subject instanceof Level);
    }

    private static boolean equalTermCountFlag(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortCountFlag(Object subject) {
        return (subject instanceof CountFlag);
    }

    private static boolean equalTermLogicalExpression(
            Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortLogicalExpression(Object subject) {
        return (subject instanceof LogicalExpression);
    }

    private static boolean equalTermDimensionList(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortDimensionList(Object subject) {
        return (subject instanceof DimensionList);
    }

    private static boolean equalTermRecursiveFlag(Object o1,
            Object o2) {
       return o1 == o2;
    }

    private static boolean isSortRecursiveFlag(Object subject) {
        return (subject instanceof RecursiveFlag);
    }

    private static boolean equalTermAxisSpecificationList(
            Object o1,
            Object o2) {
       return o1 == o2;
    }

    private static boolean isSortAxisSpecificationList(Object subject) {
        return (subject instanceof AxisSpecificationList);
    }

    private static boolean equalTermTypedFlag(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortTypedFlag(Object subject) {
        return (subject instanceof TypedFlag);
    }

    private static boolean equalTermDimensionProperty(
            Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortDimensionProperty(Object subject) {
        return (subject instanceof DimensionProperty);
    }

    private static boolean equalTermScalarExpressionList(
            Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortScalarExpressionList(Object subject) {
        return (subject instanceof ScalarExpressionList);
    }

    private static boolean equalTermCalculatedItem(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortCalculatedItem(Object subject) {
        return (subject instanceof CalculatedItem);
    }

    private static boolean equalTermMDXQuery(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortMDXQuery(Object subject) {
        return (subject instanceof MDXQuery);
    }

    private static boolean equalTermEmptiness(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortEmptiness(Object subject) {
        return (subject instanceof Emptiness);
    }

    private static boolean equalTermAxisSpecification(
            Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortAxisSpecification(Object subject) {
        return (subject instanceof AxisSpecification);
    }

    private static boolean equalTermDimension(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortDimension(Object subject) {
        return (subject instanceof Dimension);
    }

    private static boolean equalTermMemberExpression(
            Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortMemberExpression(Object subject) {
        return (subject instanceof MemberExpression);
    }

    private static boolean equalTermAllFlag(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortAllFlag(Object subject) {
        return (subject instanceof AllFlag);
    }

    private static boolean equalTermHierarchy(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortHierarchy(Object subject) {
        return (subject instanceof Hierarchy);
    }

    private static boolean equalTermCube(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortCube(Object subject) {
        return (subject instanceof Cube);
    }

    private static boolean equalTermSolveOrderExpression(
            Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortSolveOrderExpression(Object subject) {
        return (subject instanceof SolveOrderExpression);
    }

    private static boolean equalTermFormatStringExpression(
            Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortFormatStringExpression(Object subject) {
        return (subject instanceof FormatStringExpression);
    }

    private static boolean equalTermTupleExpression(Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortTupleExpression(Object subject) {
        return (subject instanceof TupleExpression);
    }

    private static boolean equalTermHierarchicalOrder(
            Object o1,
            Object o2) {
        return o1 == o2;
    }

    private static boolean isSortHierarchicalOrder(Object subject) {
        return (subject instanceof HierarchicalOrder);
    }

    /**
     * Narrows a CalculatedItem to the CalculatedMember variant; any other variant fails this test
     * and so yields no name upstream.
     */
    private static boolean isCalculatedMember(CalculatedItem subject) {
        return (subject instanceof CalculatedMember);
    }

    /**
     * The accessor is declared on CalculatedItem, so any variant can be passed, but
     * getCalculatedMemberName calls these readers only after isCalculatedMember has passed.
     */
    private static String readCalculatedMemberName(
            CalculatedItem subject) {
        return (subject.getname());
    }

    private static String readCalculatedMemberCaption(
            CalculatedItem subject) {
        return (subject.getcaption());
    }

    private static ScalarExpression readCalculatedMemberExpr(
            CalculatedItem subject) {
        return (subject.getexpr());
    }

    private static SolveOrderExpression readCalculatedMemberSolveOrder(
            CalculatedItem subject) {
        return (subject.getsolveOrder());
    }

    private static FormatStringExpression readCalculatedMemberFormatString(
            CalculatedItem subject) {
        return (subject.getformatString());
    }

    /**
     * True only for the two list variants this code knows how to walk: a cons cell or the empty
     * list.
     */
    private static boolean isConsOrEmptyCalculatedItemList(
            CalculatedItemList subject) {
        return ((subject instanceof ConsCalculatedItemList) || 
                (subject instanceof EmptyCalculatedItemList));
    }

    /**
     * Each call goes through EmptyCalculatedItemList.make(), and sliceCalculatedItemList compares
     * its result to end by reference.
     */
    private static CalculatedItemList emptyCalculatedItemList() {
        return EmptyCalculatedItemList.make();
    }

    /**
     * Builds one new cell in front of tail without copying tail, so the result shares tail's
     * cells.
     */
    private static CalculatedItemList consCalculatedItemList(
            CalculatedItem head,
            CalculatedItemList tail) {
        return ConsCalculatedItemList.make(head, tail);
    }

    /**
     * Only meaningful on a cons cell; getCalculatedMemberNames checks that a cell is non-empty
     * before it asks for the head.
     */
    private static CalculatedItem headCalculatedItemList(
            CalculatedItemList subject) {
        return subject.getHeadCalculatedItemList();
    }

    private static CalculatedItemList tailCalculatedItemList(
            CalculatedItemList subject) {
        return subject.getTailCalculatedItemList();
    }

    /**
     * Asks the list itself instead of testing for EmptyCalculatedItemList, so any variant that
     * reports empty counts as the end of a list.
     */
    private static boolean isEmptyCalculatedItemList(CalculatedItemList subject) {
        return subject.isEmptyCalculatedItemList();
    }

    /**
     * Concatenates two lists by rebuilding each cell of l1 in front of l2, leaving l2 shared and
     * l1 itself unchanged. Example: [A,B] with [C] gives cons(A, append([B],[C])); because [B] has
     * an empty tail, that inner call returns cons(B,[C]), so the result is [A,B,C]. Recursion
     * depth grows with the length of l1.
     */
    private static CalculatedItemList appendCalculatedItemList(CalculatedItemList l1,
            CalculatedItemList l2) {
        // If either side is empty, the other list object is returned as it is and no new cells are
        // made.
        if (l1.isEmptyCalculatedItemList()) 
            return l2; 
        else
            if (l2.isEmptyCalculatedItemList())  
                return l1; 
            else
                if (l1.getTailCalculatedItemList().isEmptyCalculatedItemList()) 
                    return (ConsCalculatedItemList.make(l1.getHeadCalculatedItemList(), l2));
                else
                    return(ConsCalculatedItemList.make(l1.getHeadCalculatedItemList(), appendCalculatedItemList(l1.getTailCalculatedItemList(), l2)));       
    }    

    /**
     * Copies the cells from begin up to, but not including, the cell end, then attaches tail after
     * them. end must be a cell reachable from begin by following tails, matched by reference.
     * Example: begin=[A,B,C], end is the cell [C], tail T gives cons(A, slice([B,C],[C],T)), then
     * cons(B, slice([C],[C],T)), which returns T, so the result is [A,B] followed by T.
     */
    private static CalculatedItemList sliceCalculatedItemList(CalculatedItemList begin,
            CalculatedItemList end,
            CalculatedItemList tail) {
        // Once end is reached there is nothing left to copy, so tail becomes the rest of the
        // result.
        if (begin == end)
            return tail; 
        else 
            if ((end == tail) && (end.isEmptyCalculatedItemList() || end == emptyCalculatedItemList()))
                return begin;
            else
                return(ConsCalculatedItemList.make(begin.getHeadCalculatedItemList(), sliceCalculatedItemList(begin.getTailCalculatedItemList(), end, tail)));
    }

    /**
     * Returns the member's name, or null for a null argument or for any item that is not a
     * CalculatedMember; getCalculatedMemberNames relies on that null to skip items.
     */
    public static String getCalculatedMemberName(CalculatedItem cm) {      
        String name = null;
        Object subject = cm;
        // A null cm fails this instanceof test, so the method returns null without touching the
        // item.
        if (isSortCalculatedItem(subject)) {
            CalculatedItem typedSubject = (CalculatedItem)subject;
            CalculatedItem calculatedMember = typedSubject;
            if (isCalculatedMember(calculatedMember)) {
                String memberName = readCalculatedMemberName(calculatedMember);
                String memberCaption = readCalculatedMemberCaption(calculatedMember);
                ScalarExpression expr = readCalculatedMemberExpr(calculatedMember);
                SolveOrderExpression solveOrder = readCalculatedMemberSolveOrder(calculatedMember);
                FormatStringExpression formatString = readCalculatedMemberFormatString(calculatedMember);
                name = memberName;
            }
        }
        return name;
    }


    /**
     * Collects names in list order, and a null or unrecognised list gives an empty result, never
     * null. Example: for [A,B], where A is a calculated member named Profit and B is another kind
     * of item, the walk visits [A,B], [B] and the empty tail. It adds Profit once, then wraps end
     * back to begin and stops, giving [Profit].
     */
    public static List<String> getCalculatedMemberNames(CalculatedItemList list) {
        List<String> names = new ArrayList<String>();
        Object subject = list;
        if (isSortCalculatedItemList(subject)) {
            CalculatedItemList typedSubject = (CalculatedItemList)subject;
            CalculatedItemList listValue = typedSubject;
            // Other list variants are not walked and give an empty result.
            if (isConsOrEmptyCalculatedItemList(listValue)) {
                // begin stays fixed as the stop marker while end advances by one cell on each
                // pass.
                CalculatedItemList begin = listValue;
                CalculatedItemList end = listValue;
                // Walk the list; once the empty tail is reached, end wraps back to begin and the loop stops
                while (true) {
                    // The empty tail is also visited once, but it adds nothing because of the
                    // check that follows.
                    CalculatedItemList current = end;
                    if (!isEmptyCalculatedItemList(current)) {
                        CalculatedItem calculatedItem = headCalculatedItemList(current);
                        CalculatedItemList xs_tail = tailCalculatedItemList(current);

                        String name = getCalculatedMemberName(calculatedItem);
                        if (name != null) // Only calculated members have a name
                            names.add(name);
                    }
                    // An empty input list takes this branch on the first pass, so end becomes
                    // begin at once and the loop ends with no names.
                    if (isEmptyCalculatedItemList(end)) {
                        end = begin;
                    } else {
                        // Advances end by one cell toward the empty tail.
                        end = tailCalculatedItemList(end);
                    }
                    // The comparison is by reference, so the loop ends when end wraps back to the
                    // very cell it started from.
                    if (equalTermCalculatedItemList(end, begin)) {
                        break;
                    }
                }
            }
        }
        // Returns a new ArrayList built on each call, so the caller may change it without
        // affecting the input list.
        return names;
    }
}
