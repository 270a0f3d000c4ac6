/*
 * Counts how many axis specifications a query term carries in its axes list. countViewAxes checks
 * the term with the private isSort and isFunSym tests and reads its slots through the getSlot
 * accessors. It then walks the axes list with the head, tail and emptiness accessors, adding one
 * for each non-empty cell. The class holds no state, so every method is static and call order does
 * not matter. The append and slice helpers build new cons lists by copying leading cells and
 * sharing the rest.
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
import com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.ConsAxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.EmptyAxisSpecificationList;

/**
 * <p>
 * This class provides a way to process an MDXQuery
 * to count the number of view axis specifications found
 * </p>
 */

public class ViewAxisCounter
{

    /**
     * Sort tests and term equality for each sort of the query grammar. Each equalTerm test on an
     * object sort compares by reference, so two separately built terms are equal only when they
     * are the same object. The String test uses equals, and the char and int tests compare values.
     * Each object isSort test is an instanceof check, so null yields false. The char and int tests
     * return true unconditionally, because a primitive always belongs to its sort.
     */
    private static boolean equalTermChar(char t1, char t2)
    {return (t1 == t2);}    private static boolean isSortChar(char t)
    {return (true);}    private static boolean equalTermString(String t1, String t2)
    {return (t1.equals(t2));}    private static boolean isSortString(String t)
    {return (t instanceof String);}    private static boolean equalTermInt(int t1, int t2)
    {return (t1 == t2);}    private static boolean isSortInt(int t)
    {return (true);}    private static boolean equalTermSetExpression(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortSetExpression(Object t)
    {return (t instanceof SetExpression);}    private static boolean equalTermCalculatedItemList(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortCalculatedItemList(Object t)
    {return (t instanceof CalculatedItemList);}    private static boolean equalTermLevels(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortLevels(Object t)
    {return (t instanceof Levels);}    private static boolean equalTermDescFlag(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortDescFlag(Object t)
    {return (t instanceof DescFlag);}    private static boolean equalTermDimensionPropertyList(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortDimensionPropertyList(Object t)
    {return (t instanceof DimensionPropertyList);}    private static boolean equalTermOrderFlag(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortOrderFlag(Object t)
    {return (t instanceof OrderFlag);}    private static boolean equalTermCellPropertyList(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortCellPropertyList(Object t)
    {return (t instanceof CellPropertyList);}    private static boolean equalTermScalarExpression(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortScalarExpression(Object t)
    {return (t instanceof ScalarExpression);}    private static boolean equalTermTotalsType(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortTotalsType(Object t)
    {return (t instanceof TotalsType);}    private static boolean equalTermLiteral(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortLiteral(Object t)
    {return (t instanceof Literal);}    private static boolean equalTermScalarType(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortScalarType(Object t)
    {return (t instanceof ScalarType);}    private static boolean equalTermCellProperty(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortCellProperty(Object t)
    {return (t instanceof CellProperty);}    private static boolean equalTermLevel(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortLevel(Object t)
    {return (t instanceof Level);}    private static boolean equalTermCountFlag(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortCountFlag(Object t)
    {return (t instanceof CountFlag);}    private static boolean equalTermLogicalExpression(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortLogicalExpression(Object t)
    {return (t instanceof LogicalExpression);}    private static boolean equalTermDimensionList(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortDimensionList(Object t)
    {return (t instanceof DimensionList);}    private static boolean equalTermRecursiveFlag(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortRecursiveFlag(Object t)
    {return (t instanceof RecursiveFlag);}    private static boolean equalTermAxisSpecificationList(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortAxisSpecificationList(Object t)
    {return (t instanceof AxisSpecificationList);}    private static boolean equalTermTypedFlag(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortTypedFlag(Object t)
    {return (t instanceof TypedFlag);}    private static boolean equalTermDimensionProperty(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortDimensionProperty(Object t)
    {return (t instanceof DimensionProperty);}    private static boolean equalTermScalarExpressionList(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortScalarExpressionList(Object t)
    {return (t instanceof ScalarExpressionList);}    private static boolean equalTermCalculatedItem(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortCalculatedItem(Object t)
    {return (t instanceof CalculatedItem);}    private static boolean equalTermMDXQuery(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortMDXQuery(Object t)
    {return (t instanceof MDXQuery);}    private static boolean equalTermEmptiness(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortEmptiness(Object t)
    {return (t instanceof Emptiness);}    private static boolean equalTermAxisSpecification(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortAxisSpecification(Object t)
    {return (t instanceof AxisSpecification);}    private static boolean equalTermDimension(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortDimension(Object t)
    {return (t instanceof Dimension);}    private static boolean equalTermMemberExpression(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortMemberExpression(Object t)
    {return (t instanceof MemberExpression);}    private static boolean equalTermAllFlag(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortAllFlag(Object t)
    {return (t instanceof AllFlag);}    private static boolean equalTermHierarchy(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortHierarchy(Object t)
    {return (t instanceof Hierarchy);}    private static boolean equalTermCube(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortCube(Object t)
    {return (t instanceof Cube);}    private static boolean equalTermSolveOrderExpression(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortSolveOrderExpression(Object t)
    {return (t instanceof SolveOrderExpression);}    private static boolean equalTermFormatStringExpression(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortFormatStringExpression(Object t)
    {return (t instanceof FormatStringExpression);}    private static boolean equalTermTupleExpression(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortTupleExpression(Object t)
    {return (t instanceof TupleExpression);}    private static boolean equalTermHierarchicalOrder(Object t1, Object t2)
    {return (t1 == t2);}    private static boolean isSortHierarchicalOrder(Object t)
    {return (t instanceof HierarchicalOrder);}    
    /**
     * True only for the concrete query constructor in the mdxquery subpackage, not for any other
     * subtype of the MDXQuery sort; null gives false.
     */
    private static boolean isFunSymMDXQuery(MDXQuery t)
    {return (t instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery);}
    /**
     * The slot accessors read the fields of a query term through its getters and dereference the
     * term, so countViewAxes calls them only after isFunSymMDXQuery has passed.
     */
    private static CalculatedItemList getSlotMDXQueryWith(MDXQuery t)
    {return (t.getwith());}
    private static AxisSpecificationList getSlotMDXQueryAxes(MDXQuery t)
    {return (t.getaxes());}
    private static Cube getSlotMDXQueryFrom(MDXQuery t)
    {return (t.getfrom());}
    private static TupleExpression getSlotMDXQuerySlicer(MDXQuery t)
    {return (t.getslicer());}
    private static CellPropertyList getSlotMDXQueryCellProperties(MDXQuery t)
    {return (t.getcellProperties());}
    /**
     * A list term is accepted only when it is a cons cell or the empty list; these are the two
     * shapes the walk in countViewAxes handles.
     */
    private static boolean isFunSymAxisSpecificationList(AxisSpecificationList t)
    {return ((t instanceof ConsAxisSpecificationList) || (t instanceof EmptyAxisSpecificationList));}
    /**
     * The empty list comes from the factory; getSliceAxisSpecificationList also compares an end
     * cell by identity against a make() result.
     */
    private static AxisSpecificationList emptyListAxisSpecificationList()
    {return (EmptyAxisSpecificationList.make());}
    /**
     * Prepends e to l through the cons factory, with l itself kept as the tail rather than copied.
     */
    private static AxisSpecificationList consListAxisSpecificationList(AxisSpecification e, AxisSpecificationList l)
    {return (ConsAxisSpecificationList.make(e, l));}
    /**
     * Head, tail and emptiness are asked of the list object itself, so callers need not know which
     * concrete cell they hold.
     */
    private static AxisSpecification getHeadAxisSpecificationList(AxisSpecificationList l)
    {return (l.getHeadAxisSpecificationList());}
    private static AxisSpecificationList getTailAxisSpecificationList(AxisSpecificationList l)
    {return (l.getTailAxisSpecificationList());}
    private static boolean isEmptyAxisSpecificationList(AxisSpecificationList l)
    {return (l.isEmptyAxisSpecificationList());}


    /**
     * Concatenates by copying each cell of l1 and sharing l2 as the final tail; if either side is
     * empty the other list is returned unchanged. Recursion goes one level per cell of l1.
     * Example: l1 = [a, b], l2 = [c]. The tail [b] is non-empty, so it recurses on ([b], [c]),
     * where the tail is empty and cons(b, [c]) is returned. The outer call then yields cons(a,
     * cons(b, [c])).
     */
    private static AxisSpecificationList appendListAxisSpecificationList(AxisSpecificationList l1,AxisSpecificationList l2)
    {if ((l1.isEmptyAxisSpecificationList())) return l2;
     else if ((l2.isEmptyAxisSpecificationList())) return l1;
     else if ((l1.getTailAxisSpecificationList().isEmptyAxisSpecificationList())) return ConsAxisSpecificationList.make(l1.getHeadAxisSpecificationList(), l2);
     else return ConsAxisSpecificationList.make(l1.getHeadAxisSpecificationList(), appendListAxisSpecificationList(l1.getTailAxisSpecificationList(), l2));}

    /**
     * Builds the cells from begin up to but excluding end, followed by tail, copying each head on
     * the way. When begin and end are the same cell the slice is empty and tail is returned as is.
     * When end is the empty list and also the tail, begin is shared whole without copying.
     * Example: begin = [a, b], end = the cell [b], tail = [x]. Cell a is copied, then begin equals
     * end, giving [a, x].
     */
    private static AxisSpecificationList getSliceAxisSpecificationList(AxisSpecificationList begin,AxisSpecificationList end,AxisSpecificationList tail)
    {if ((begin == end)) return tail;
     else if ((end == tail) && ((end.isEmptyAxisSpecificationList()) || end == EmptyAxisSpecificationList.make())) return begin;
     else return ConsAxisSpecificationList.make(begin.getHeadAxisSpecificationList(), getSliceAxisSpecificationList(begin.getTailAxisSpecificationList(), end, tail));}

    

    /**
     * Returns 0 when t is null or not the concrete query constructor, or when its axes slot is
     * null or not a cons or empty list. Otherwise it returns the number of cons cells in the axes
     * list.
     */
    public static int countViewAxes(MDXQuery t)
    {   int numViewAxes = 0;
        {if (isSortMDXQuery(t)){MDXQuery type = t;
    
{{MDXQuery queryTerm = type;
	
	{/*deconstruction*/



{if (isFunSymMDXQuery(queryTerm)){

		// All five slots are read, but the count depends on axes alone; the cube, slicer,
		// calculated items and cell properties do not change the result.
		CalculatedItemList with = getSlotMDXQueryWith(queryTerm);
		AxisSpecificationList axes= getSlotMDXQueryAxes(queryTerm);
		Cube from= getSlotMDXQueryFrom(queryTerm);
		TupleExpression slicer= getSlotMDXQuerySlicer(queryTerm);
		CellPropertyList cellProperties= getSlotMDXQueryCellProperties(queryTerm);
		// Because this is an instanceof guard, a null axes slot skips the walk and leaves the
		// count at zero.
		if (isSortAxisSpecificationList(axes))
		{
		// Only cons and empty lists enter the walk; any other list subtype leaves the count at
		// zero.
		AxisSpecificationList axisSpecificationList = axes;
		{{if (isFunSymAxisSpecificationList(axisSpecificationList)){

			// begin stays fixed at the first cell as the stop marker, while end advances one tail
			// per pass.
			AxisSpecificationList begin = axisSpecificationList;
			AxisSpecificationList end = axisSpecificationList;

			// walk the list once; wrapping back to begin ends the loop
			do
			{
				// Each non-empty cell holds one axis specification, so the empty terminator adds
				// nothing to the count.
				if (!isEmptyAxisSpecificationList(end))
				{
					AxisSpecificationList tailspec = getTailAxisSpecificationList(end);

					// count each axis specification traversed
					numViewAxes++;
				}
			  	// On reaching the empty terminator, end is reset to begin, which makes the
			  	// reference test in the loop condition true and stops the walk. Example with two
			  	// axes, cells L, L1 and empty L2: the passes at L and L1 bring the count to 1 and
			  	// then 2. The pass at L2 counts nothing and resets end to L, so 2 is returned. An
			  	// empty list makes a single pass and returns 0.
			  	if (isEmptyAxisSpecificationList(end))
					end = begin;
				else
					end = getTailAxisSpecificationList(end);
			} while (!equalTermAxisSpecificationList(end, begin));}

	}}
		}
	}}
}

	
}}


}



		
}
 // Every rejected path falls through to here with the count still at its initial zero, so a result
 // of 0 does not tell an empty axes list apart from an unrecognised term.
 return numViewAxes;}

}
