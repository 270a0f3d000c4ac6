/*
 * Decides whether an MDX set expression stands for every member of one hierarchy by matching it
 * against the shape AllHierarchyMembers wrapping a concrete Hierarchy node. The public method runs
 * a chain of guards: a sort test checks that the value is a SetExpression, a function-symbol test
 * checks its concrete class, a slot accessor pulls out the child hierarchy, and a second
 * function-symbol test checks that child. The private helpers come in pairs per term type: an
 * equality test and an instanceof sort test. The class has no fields, so the helpers share no
 * state and can be called in any order.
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
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllHierarchyMembers;

/**
 * Static predicates and accessors over the MDX term types, used to match a term tree against a
 * pattern; the class is never instantiated by the code shown.
 */
public class ContainsAll {

    /**
     * Char, int and String terms compare by value: == on the primitives and equals on String, so
     * "Time" built twice still matches.
     */
    private static boolean equalTermChar(char left, char right) {
        return left == right;
    }

    /**
     * A char parameter always holds a char, so this sort test accepts every input; isSortInt
     * behaves the same way for ints.
     */
    private static boolean isSortChar(char term) {
        return true;
    }

    /**
     * Calls equals on the left operand, so a null left string throws NullPointerException, while a
     * null right string just gives false.
     */
    private static boolean equalTermString(String left, String right) {
        return left.equals(right);
    }

    /**
     * instanceof is false for null, so a null string is not counted as being of the String sort
     * even though the parameter is typed String.
     */
    private static boolean isSortString(String term) {
        return term instanceof String;
    }

    private static boolean equalTermInt(int left, int right) {
        return left == right;
    }

    private static boolean isSortInt(int term) {
        return true;
    }

    /**
     * Compares by reference identity, so two structurally identical set trees built separately are
     * unequal. Every Object-typed equalTerm helper below follows the same rule.
     */
    private static boolean equalTermSetExpression(Object left, Object right) {
        return left == right;
    }

    /**
     * Every Object-typed sort test uses instanceof, so null always yields false and subclasses
     * pass, for example an AllHierarchyMembers value is of the SetExpression sort.
     */
    private static boolean isSortSetExpression(Object term) {
        return term instanceof SetExpression;
    }

    private static boolean equalTermCalculatedItemList(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortCalculatedItemList(Object term) {
        return term instanceof CalculatedItemList;
    }

    private static boolean equalTermLevels(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortLevels(Object term) {
        return term instanceof Levels;
    }

    private static boolean equalTermDescFlag(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortDescFlag(Object term) {
        return term instanceof DescFlag;
    }

    private static boolean equalTermDimensionPropertyList(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortDimensionPropertyList(Object term) {
        return term instanceof DimensionPropertyList;
    }

    private static boolean equalTermOrderFlag(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortOrderFlag(Object term) {
        return term instanceof OrderFlag;
    }

    private static boolean equalTermCellPropertyList(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortCellPropertyList(Object term) {
        return term instanceof CellPropertyList;
    }

    private static boolean equalTermScalarExpression(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortScalarExpression(Object term) {
        return term instanceof ScalarExpression;
    }

    private static boolean equalTermTotalsType(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortTotalsType(Object term) {
        return term instanceof TotalsType;
    }

    private static boolean equalTermLiteral(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortLiteral(Object term) {
        return term instanceof Literal;
    }

    private static boolean equalTermScalarType(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortScalarType(Object term) {
        return term instanceof ScalarType;
    }

    private static boolean equalTermCellProperty(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortCellProperty(Object term) {
        return term instanceof CellProperty;
    }

    private static boolean equalTermLevel(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortLevel(Object term) {
        return term instanceof Level;
    }

    private static boolean equalTermCountFlag(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortCountFlag(Object term) {
        return term instanceof CountFlag;
    }

    private static boolean equalTermLogicalExpression(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortLogicalExpression(Object term) {
        return term instanceof LogicalExpression;
    }

    private static boolean equalTermDimensionList(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortDimensionList(Object term) {
        return term instanceof DimensionList;
    }

    private static boolean equalTermRecursiveFlag(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortRecursiveFlag(Object term) {
        return term instanceof RecursiveFlag;
    }

    private static boolean equalTermAxisSpecificationList(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortAxisSpecificationList(Object term) {
        return term instanceof AxisSpecificationList;
    }

    private static boolean equalTermTypedFlag(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortTypedFlag(Object term) {
        return term instanceof TypedFlag;
    }

    private static boolean equalTermDimensionProperty(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortDimensionProperty(Object term) {
        return term instanceof DimensionProperty;
    }

    private static boolean equalTermScalarExpressionList(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortScalarExpressionList(Object term) {
        return term instanceof ScalarExpressionList;
    }

    private static boolean equalTermCalculatedItem(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortCalculatedItem(Object term) {
        return term instanceof CalculatedItem;
    }

    /**
     * Like the other object helpers, MDXQuery equality is identity and its sort test is a plain
     * instanceof check with no deeper inspection of the query's contents.
     */
    private static boolean equalTermMDXQuery(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortMDXQuery(Object term) {
        return term instanceof MDXQuery;
    }

    private static boolean equalTermEmptiness(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortEmptiness(Object term) {
        return term instanceof Emptiness;
    }

    private static boolean equalTermAxisSpecification(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortAxisSpecification(Object term) {
        return term instanceof AxisSpecification;
    }

    private static boolean equalTermDimension(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortDimension(Object term) {
        return term instanceof Dimension;
    }

    private static boolean equalTermMemberExpression(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortMemberExpression(Object term) {
        return term instanceof MemberExpression;
    }

    private static boolean equalTermAllFlag(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortAllFlag(Object term) {
        return term instanceof AllFlag;
    }

    private static boolean equalTermHierarchy(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortHierarchy(Object term) {
        return term instanceof Hierarchy;
    }

    private static boolean equalTermCube(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortCube(Object term) {
        return term instanceof Cube;
    }

    private static boolean equalTermSolveOrderExpression(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortSolveOrderExpression(Object term) {
        return term instanceof SolveOrderExpression;
    }

    private static boolean equalTermFormatStringExpression(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortFormatStringExpression(Object term) {
        return term instanceof FormatStringExpression;
    }

    private static boolean equalTermTupleExpression(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortTupleExpression(Object term) {
        return term instanceof TupleExpression;
    }

    private static boolean equalTermHierarchicalOrder(Object left, Object right) {
        return left == right;
    }

    private static boolean isSortHierarchicalOrder(Object term) {
        return term instanceof HierarchicalOrder;
    }

    /**
     * True only when the set's runtime class is AllHierarchyMembers or one of its subclasses; a
     * null term gives false rather than throwing.
     */
    private static boolean isFunSymAllHierarchyMembers(SetExpression term) {
        return term instanceof AllHierarchyMembers;
    }

    /**
     * Reads the hierarchy slot through gethierarchy declared on SetExpression, so no cast is
     * needed here. The caller only calls it after isFunSymAllHierarchyMembers has succeeded, and a
     * null term would throw NullPointerException.
     */
    private static Hierarchy getSlotAllHierarchyMembersHierarchy(SetExpression term) {
        return term.gethierarchy();
    }

    /**
     * The concrete class in the hierarchy subpackage shares its simple name with the imported
     * Hierarchy sort type, which is why it is written fully qualified. A null slot gives false
     * here.
     */
    private static boolean isFunSymHierarchy(Hierarchy term) {
        return term instanceof com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.Hierarchy;
    }

    /**
     * Returns the name slot of a hierarchy node. It assumes a non-null term that has already
     * passed isFunSymHierarchy.
     */
    private static String getSlotHierarchyName(Hierarchy term) {
        return term.getname();
    }


    // True when the set has the form AllHierarchyMembers(Hierarchy(name)).
    public static boolean setContainsEntireHierarchy(SetExpression memberSet) {
        // Widening to Object lets the general sort test run on the argument as on any term. A null
        // argument fails that test and falls through to the final return false.
        Object subject = memberSet;
        if (ContainsAll.isSortSetExpression(subject)) {
            // The cast cannot fail, because the sort test just confirmed the runtime type.
            SetExpression setSubject = (SetExpression) subject;
            SetExpression setExpression = setSubject;
            // Only the AllHierarchyMembers form can match. Any other set constructor, such as a
            // member list or a filtered set, skips straight to false.
            if (ContainsAll.isFunSymAllHierarchyMembers(setExpression)) {
                // The child slot may be null or some other Hierarchy subtype, and the next test
                // rejects both.
                Hierarchy hierarchySlot = ContainsAll.getSlotAllHierarchyMembersHierarchy(setExpression);
                Hierarchy hierarchy = hierarchySlot;
                // Worked case: AllHierarchyMembers whose hierarchy slot is a concrete hierarchy
                // node named Time passes both tests and returns true. The same wrapper holding a
                // different Hierarchy subtype fails here and returns false.
                if (ContainsAll.isFunSymHierarchy(hierarchy)) {
                    // The name is read but its value does not affect the result, so every concrete
                    // hierarchy matches whatever its name.
                    ContainsAll.getSlotHierarchyName(hierarchy);
                    return true;
                }
            }
        }
        // Reached for a null argument, any non-AllHierarchyMembers set, or a hierarchy slot that
        // is not the concrete hierarchy class.
        return false;
    }

}
