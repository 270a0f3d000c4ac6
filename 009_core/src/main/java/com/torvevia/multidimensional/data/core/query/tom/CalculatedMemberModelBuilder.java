/*
 * Turns the calculations defined on a cube's hierarchies into calculated-member items for a query
 * model. The cube-level method walks each dimension and then each of its hierarchies in order. It
 * passes every hierarchy to the hierarchy-level method and joins the returned lists into one. That
 * method converts each calculation through the private append helper, which fills one working list
 * that is then wrapped by the list builder. The methods hold no state between calls.
 */
package com.torvevia.multidimensional.data.core.query.tom;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.tom.CalculatedItemListBuilder;
import com.torvevia.multidimensional.data.tom.CalculatedMemberBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;

import java.util.ArrayList;
import java.util.List;

public class CalculatedMemberModelBuilder
{
    /**
     * 
     * @param cube
     * @return the list
     */
    public static CalculatedItemList createCalculatedItemList( OdaCube cube )
    {
        CalculatedItemList list = CalculatedItemListBuilder.buildEmptyList();
        List<OdaDimension> dims = cube.getDimensions();
        for( OdaDimension dim : dims )
        {
            List<OdaHierarchy> hiers = dim.getHierarchies();
            for( OdaHierarchy hier : hiers )
            {
                // Each hierarchy contributes its own list, appended in dimension-then-hierarchy
                // order. For example, dimensions holding one and two hierarchies give three
                // appends. A cube with no dimensions returns the empty list built above.
                list = CalculatedItemListBuilder.append( list, createCalculatedItemList( hier ) );
            }
        }
        return list;

    }


    /**
     * 
     * @param hierarchy
     * @return the list based on the hierarchy
     */
    public static CalculatedItemList createCalculatedItemList( OdaHierarchy hierarchy )
    {
        List<OdaCalculation> calcs = hierarchy.getCalculations();
        // This must be a mutable list, because append adds to it in place and returns the same
        // instance.
        List<CalculatedItem> calcTermList = new ArrayList<CalculatedItem>();
        for( OdaCalculation calc : calcs )
        {
            calcTermList = append( calcTermList, calc );
        }
        return CalculatedItemListBuilder.buildList( calcTermList );
    }


    /**
     * Append the calculated member to the list.
     * @param list
     * @param calc
     * @return the list
     */
    private static List<CalculatedItem> append( List<CalculatedItem> list, OdaCalculation calc )
    {
        OdaScalarExpression expr = calc.getExpression();
        // The expression and calculation format are dereferenced without null checks, so each
        // calculation must carry both. The raw solve order and the format text are wrapped by the
        // member builder before use.
        list.add( CalculatedMemberBuilder.buildCalculatedMember( calc.getUniqueName(), calc.getCaption(),
                                                                 expr.getExpressionTree(),
                                                                 CalculatedMemberBuilder.buildSolveOrder( calc.getSolveOrder() ),
                                                                 CalculatedMemberBuilder.buildFormatString( calc.getCalculationFormat().toString() ) ) );
        return list;
    }

}
