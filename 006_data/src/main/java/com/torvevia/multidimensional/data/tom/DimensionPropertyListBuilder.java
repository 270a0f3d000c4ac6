/*
 * Builds immutable singly linked lists of dimension properties out of cons cells ended by an empty
 * list, with two public entry points: one creates an empty list and one adds a single property at
 * the end. Adding a property wraps it in a one-element list and joins the input to it through a
 * recursive append, which builds new cells for the front list and reuses the back list as the
 * tail. No fields exist, every method is static, and the constructor is private, so calls share no
 * state and need no particular order.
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
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.ConsDimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.EmptyDimensionPropertyList;

/**
 * Static-only utility holder; the only constructor is private, so no instances are ever made and
 * every operation goes through the static methods.
 */
public class DimensionPropertyListBuilder {

    private static boolean equalTermChar(char t1, char t2) {
        return (t1 == t2);
    }

    private static boolean isSortChar(char t) {
        return true;
    }

    private static boolean equalTermString(String t1, String t2) {
        return t1.equals(t2);
    }

    private static boolean isSortString(String t) {
        return (t instanceof String);
    }

    private static boolean equalTermInt(int t1, int t2) {
        return (t1 == t2);
    }

    private static boolean isSortInt(int t) {
        return true;
    }

    private static boolean equalTermSetExpression(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortSetExpression(Object t) {
        return (t instanceof SetExpression);
    }

    private static boolean equalTermCalculatedItemList(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortCalculatedItemList(Object t) {
        return (t instanceof CalculatedItemList);
    }

    private static boolean equalTermLevels(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortLevels(Object t) {
        return (t instanceof Levels);
    }

    private static boolean equalTermDescFlag(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortDescFlag(Object t) {
        return (t instanceof DescFlag);
    }

    private static boolean equalTermDimensionPropertyList(Object t1, Object t2) {
        return (t1 == t2);
    }

    /**
     * First test in appendDimensionProperty; since instanceof is false for null, a null list fails
     * here and is handed back as null.
     */
    private static boolean isSortDimensionPropertyList(Object t) {
        return (t instanceof DimensionPropertyList);
    }

    private static boolean equalTermOrderFlag(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortOrderFlag(Object t) {
        return (t instanceof OrderFlag);
    }

    private static boolean equalTermCellPropertyList(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortCellPropertyList(Object t) {
        return (t instanceof CellPropertyList);
    }

    private static boolean equalTermScalarExpression(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortScalarExpression(Object t) {
        return (t instanceof ScalarExpression);
    }

    private static boolean equalTermTotalsType(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortTotalsType(Object t) {
        return (t instanceof TotalsType);
    }

    private static boolean equalTermLiteral(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortLiteral(Object t) {
        return (t instanceof Literal);
    }

    private static boolean equalTermScalarType(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortScalarType(Object t) {
        return (t instanceof ScalarType);
    }

    private static boolean equalTermCellProperty(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortCellProperty(Object t) {
        return (t instanceof CellProperty);
    }

    private static boolean equalTermLevel(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortLevel(Object t) {
        return (t instanceof Level);
    }

    private static boolean equalTermCountFlag(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortCountFlag(Object t) {
        return (t instanceof CountFlag);
    }

    private static boolean equalTermLogicalExpression(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortLogicalExpression(Object t) {
        return (t instanceof LogicalExpression);
    }

    private static boolean equalTermDimensionList(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortDimensionList(Object t) {
        return (t instanceof DimensionList);
    }

    private static boolean equalTermRecursiveFlag(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortRecursiveFlag(Object t) {
        return (t instanceof RecursiveFlag);
    }

    private static boolean equalTermAxisSpecificationList(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortAxisSpecificationList(Object t) {
        return (t instanceof AxisSpecificationList);
    }

    private static boolean equalTermTypedFlag(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortTypedFlag(Object t) {
        return (t instanceof TypedFlag);
    }

    private static boolean equalTermDimensionProperty(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortDimensionProperty(Object t) {
        return (t instanceof DimensionProperty);
    }

    private static boolean equalTermScalarExpressionList(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortScalarExpressionList(Object t) {
        return (t instanceof ScalarExpressionList);
    }

    private static boolean equalTermCalculatedItem(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortCalculatedItem(Object t) {
        return (t instanceof CalculatedItem);
    }

    private static boolean equalTermMDXQuery(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortMDXQuery(Object t) {
        return (t instanceof MDXQuery);
    }

    private static boolean equalTermEmptiness(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortEmptiness(Object t) {
        return (t instanceof Emptiness);
    }

    private static boolean equalTermAxisSpecification(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortAxisSpecification(Object t) {
        return (t instanceof AxisSpecification);
    }

    private static boolean equalTermDimension(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortDimension(Object t) {
        return (t instanceof Dimension);
    }

    private static boolean equalTermMemberExpression(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortMemberExpression(Object t) {
        return (t instanceof MemberExpression);
    }

    private static boolean equalTermAllFlag(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortAllFlag(Object t) {
        return (t instanceof AllFlag);
    }

    private static boolean equalTermHierarchy(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortHierarchy(Object t) {
        return (t instanceof Hierarchy);
    }

    private static boolean equalTermCube(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortCube(Object t) {
        return (t instanceof Cube);
    }

    private static boolean equalTermSolveOrderExpression(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortSolveOrderExpression(Object t) {
        return (t instanceof SolveOrderExpression);
    }

    private static boolean equalTermFormatStringExpression(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortFormatStringExpression(Object t) {
        return (t instanceof FormatStringExpression);
    }

    private static boolean equalTermTupleExpression(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortTupleExpression(Object t) {
        return (t instanceof TupleExpression);
    }

    private static boolean equalTermHierarchicalOrder(Object t1, Object t2) {
        return (t1 == t2);
    }

    private static boolean isSortHierarchicalOrder(Object t) {
        return (t instanceof HierarchicalOrder);
    }

    /**
     * True only for the two concrete list shapes, cons and empty, so a DimensionPropertyList of
     * any other subtype makes appendDimensionProperty return its argument as is.
     */
    private static boolean isFunSymDimensionPropertyList(DimensionPropertyList t) {
        return ((t instanceof ConsDimensionPropertyList) ||
            (t instanceof EmptyDimensionPropertyList));

    }
    /**
     * Supplies the terminator both for buildEmptyDimensionPropertyList and for the tail of the
     * one-element list built on every append.
     */
    private static DimensionPropertyList emptyListDimensionPropertyList() {
        return EmptyDimensionPropertyList.make();
    }

    /**
     * Puts e in front of l; appendDimensionProperty calls it with the empty list to wrap the new
     * property as a single-element list.
     */
    private static DimensionPropertyList consListDimensionPropertyList(DimensionProperty e, DimensionPropertyList l) {
        return ConsDimensionPropertyList.make(e, l);

    }

    private static DimensionProperty getHeadDimensionPropertyList(DimensionPropertyList l) {
        return l.getHeadDimensionPropertyList();
    }

    private static DimensionPropertyList getTailDimensionPropertyList(DimensionPropertyList l) {
        return l.getTailDimensionPropertyList();
    }

    private static boolean isEmptyDimensionPropertyList(DimensionPropertyList l) {
        return l.isEmptyDimensionPropertyList();
    }

    /**
     * Returns l2 itself when l1 is empty and l1 itself when l2 is empty, so no new cells are made
     * in those cases. Otherwise it builds a new cell for each element of l1 in order, and the last
     * of these points at l2. The third branch stops one call early on the last element; dropping
     * it gives the same result through the first branch. Recursion depth equals the length of l1,
     * so a very long front list can overflow the stack, and a null l1 throws NullPointerException.
     * Example: l1=[a,b], l2=[c]; the tail [b] is not empty, so the result is cons(a,
     * append([b],[c])); [b] has an empty tail, giving cons(b,[c]); the final list is [a,b,c].
     */
    private static DimensionPropertyList appendListDimensionPropertyList(DimensionPropertyList l1, DimensionPropertyList l2) {
        if (l1.isEmptyDimensionPropertyList())
            return l2;
        else if (l2.isEmptyDimensionPropertyList())
            return l1;
        else if (l1.getTailDimensionPropertyList().isEmptyDimensionPropertyList())
            return ConsDimensionPropertyList.make(l1.getHeadDimensionPropertyList(),l2);
        else
            return ConsDimensionPropertyList.make(l1.getHeadDimensionPropertyList(),appendListDimensionPropertyList(l1.getTailDimensionPropertyList(), l2));
    }

    private static DimensionPropertyList getSliceDimensionPropertyList(DimensionPropertyList begin, DimensionPropertyList end, DimensionPropertyList tail) {
        if (begin == end)
            return tail;
        else if ((end == tail)
            && (end.isEmptyDimensionPropertyList() || (end == emptyListDimensionPropertyList())))
            return begin;
        else
            return ConsDimensionPropertyList.make(begin.getHeadDimensionPropertyList(), getSliceDimensionPropertyList(begin.getTailDimensionPropertyList(), end, tail));
    }

    /**
     * Private so the class cannot be instantiated.
     */
    private DimensionPropertyListBuilder() {
    }

    /**
     * Starting point for callers that then grow the list one property at a time through
     * appendDimensionProperty.
     */
    public static DimensionPropertyList buildEmptyDimensionPropertyList() {
        return emptyListDimensionPropertyList();
    }

    /**
     * Returns a list with property added after the existing elements, built through make calls
     * rather than setters on the input's cells. Each call walks the whole input, so adding n
     * properties one by one makes about n²/2 cells in total. The property itself is not checked,
     * so a null property is placed in the list as given.
     */
    public static DimensionPropertyList appendDimensionProperty(DimensionPropertyList list, DimensionProperty property) {
        // Default result is the argument itself, which is what comes back when either type check
        // below fails.
        DimensionPropertyList newList = list;
        // Held as Object so the sort check can be applied to it before any cast.
        Object subject = list;

        // Only a cons or empty list gets the property appended; otherwise the list is returned unchanged
        if (isSortDimensionPropertyList(subject)) {
            // This cast cannot fail, because the instanceof check just above has passed.
            DimensionPropertyList castList = (DimensionPropertyList) subject;
            DimensionPropertyList matchedList = castList;

            if (isFunSymDimensionPropertyList(matchedList)) {
                // Joins the list to the one-element list [property]. Example: from an empty list,
                // the first branch of the append returns [property] directly; from [a], the head's
                // tail is empty, so the result is cons(a, [property]), giving [a, property].
                newList = appendListDimensionPropertyList(matchedList, consListDimensionPropertyList(property, emptyListDimensionPropertyList()));
            }
        }

        // Either the extended list or, when the list was null or of an unknown shape, the original
        // argument.
        return newList;
    }

}
