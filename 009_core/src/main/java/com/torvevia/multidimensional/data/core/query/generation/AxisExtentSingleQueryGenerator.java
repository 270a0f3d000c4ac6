package com.torvevia.multidimensional.data.core.query.generation;

import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.axisextents.NoSuitableHierarchyException;
import com.torvevia.multidimensional.data.core.query.interactive.CubeViewAxisAccessor;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.tom.AxisExtentQueryBuilder;
import com.torvevia.multidimensional.data.tom.CalculatedItemListBuilder;
import com.torvevia.multidimensional.data.tom.CalculatedMemberBuilder;
import com.torvevia.multidimensional.data.tom.CountFlagBuilder;
import com.torvevia.multidimensional.data.tom.CrossjoinBuilder;
import com.torvevia.multidimensional.data.tom.HierarchizeBuilder;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import java.util.List;
import java.util.Properties;

/**
 * AxisExtentSingleQueryGenerator is a query generator that programatically creates the queries in a format useful for 
 * calculating the size of the view axes. This is done by: explicitly taking a crossjoin of all of the sets 
 * in the axis, and then taking the number of members in the crossjoined result (count==1).
 * 
 * Example queries:
 * 
 * with member measures.AxisExtentCalculation as 'count( Crossjoin( 
 * NonEmpty( {[1997].[Q2], [1997].[Q1]} ), [Dept].[Dept]) )', solve_order = 1
 * SELECT 
 * {[Measures].[AxisExtentCalculation]} on 0 
 * FROM [foodmart]
 * 
 * with member measures.AxisExtentCalculation as 'count( Crossjoin( 
 * NonEmpty( {[Dept].[Dept]} ), {[1997].[Q2], [1997].[Q1]} ) )', solve_order = 1
 * SELECT 
 * {[Measures].[AxisExtentCalculation]} on 0 
 * FROM [foodmart]
 *
 */
public class AxisExtentSingleQueryGenerator extends AxisExtentCountQueryGenerator
{

    /**
     * @return an AxisExtentSingleQueryGenerator
     */

    public static AxisExtentSingleQueryGenerator getInstance()
    {
        // Each call returns a new generator, so the cached view axes below are never shared
        // between callers.
        return new AxisExtentSingleQueryGenerator();
    }

    /**
     * OdaAxes for the view axes
     */
    private List<OdaAxis>                 viewAxes           = null;

    /**
     * Constructor
     * 
     */
    private AxisExtentSingleQueryGenerator()
    {
        // intentionally empty
    }

    /*
     * @param queryProperties
     */
    @Override
    protected int projectQueryCount(Properties queryProperties)
    {
        // since we are crossjoining all of the axis entities in each axis, we only need one query
        return 1;
    }

    /**
     * @param queryProperties
     * @return a list of OdaAxes of the axes in the result view
     */
    private List<OdaAxis> getViewAxes(Properties queryProperties)
    {
        // The view axes are fetched once per generator and then reused; a later call with
        // different query properties still gets the axes from the first call.
        if (viewAxes == null)
        {
            // The flag from the query properties decides how unpopulated view axes are represented
            // in the returned list.
            viewAxes = CubeViewAxisAccessor.getInstance(getCubeView()).getPopulatedViewAxes(unpopulatedViewAxesAreEmptySets(queryProperties));
        }

        return viewAxes;
    }

    /**
     * Builds one count calculation per axis set, each named by generateAxisExtentCalculationName
     * for the hierarchy and the axis position, and then appends the named sets after them.
     */
    @Override
    protected CalculatedItemList createAxisExtentCalculations(String hierarchy,
                                                              Properties queryProperties,
                                                              int queryToRunIndex) throws NoSuitableHierarchyException
    {
        // initialize the calculations
        CalculatedItemList axisExtentCalculations = CalculatedItemListBuilder.buildEmptyList();

        // check whether the driver supports explicit positioning of calculations
        OdaDriver driver = DriverManager.getDriver(this.getCubeView().getCube().getConnectionSpecification());
        // The driver capability changes how createViewAxesSetExpressions positions calculations,
        // and so the shape of the sets counted below.
        boolean explicitCalculationPositioning = driver.supports(DriverCapabilities.EXPLICIT_CALCULATION_POSITIONING);

        // get the set expressions and named sets of the view axes
        AxesSpecificationWithNamedSet query = createViewAxesSetExpressions(queryProperties, hierarchy, explicitCalculationPositioning);
        List<SetExpression> axisSets = query.getAxisSetExpressions();
        List<CalculatedItemList> namedSets = query.getNamedSets();

        // A value of -1 means the hierarchy is on no axis; then no member is removed and no slice
        // filter is added.
        int calculationHierarchyAxisOrdinal = getAxisOrdinalContainingHierarchy(hierarchy);
        // Stays null unless the hierarchy sits on a view axis together with at least one other
        // hierarchy.
        Integer calculationHierarchyIndex = null;
        // Starts empty, so the crossjoin below adds no filter unless a slice member is appended.
        SetExpression formulaCrossSet = SetExpressionBuilder.buildEmptySet();

        // if the hierarchy is on the view, get its index so that its calculated members can be
        // removed from the crossjoin to avoid double counting
        if(calculationHierarchyAxisOrdinal != -1)
        {
            // The ordinal is used both to index the cube view axes here and to compare with the
            // position in axisSets below, so the two orders must match.
            OdaAxis calculationHierarchyAxis = getCubeView().getAxes().get(calculationHierarchyAxisOrdinal);
            List<OdaAxisHierarchy> axisHierarchies = calculationHierarchyAxis.getAxisHierarchies();
            //if we're on view, remove the calculated members of the calculations hierarchy (since we are calculating that axis), so we don't double count them
            if(calculationHierarchyAxis.getAxisType() == AxisType.VIEW)
            {
                // With a single hierarchy on the axis the index stays null.
                if(axisHierarchies.size() > 1)
                {
                    for(OdaAxisHierarchy axisHier : axisHierarchies)
                    {
                        if(axisHier.getHierarchy().getUniqueName().equals(hierarchy))
                        {
                            // The first hierarchy whose unique name matches is taken; any later
                            // duplicates are ignored.
                            calculationHierarchyIndex = axisHierarchies.indexOf(axisHier);
                            break;
                        }
                    }
                }
            }
            //if we're on slice, add the active slice member to the crossjoin, so that we apply a filter
            else if(calculationHierarchyAxis.getAxisType() == AxisType.SLICE)
            {
                for(OdaAxisHierarchy axisHier : axisHierarchies)
                {
                    if(axisHier.getHierarchy().getUniqueName().equals(hierarchy))
                    {
                        // Each matching slice hierarchy adds its active slice member, so the count
                        // is restricted to that slice.
                        formulaCrossSet = SetExpressionBuilder.appendMemberToOneDimensionalEnumeratedSet(formulaCrossSet,axisHier.getActiveSlice().getUniqueName());
                    }
                }
            }
        }

        // create the function calculations that will be applied to each axis
        String[] calcNames = new String[axisSets.size()];
        // Names are made before the loop because every axis needs the whole list to exclude from
        // its set.
        for(int i = 0; i < calcNames.length; i++)
        {
            calcNames[i] = generateAxisExtentCalculationName(hierarchy, i);
        }
        // create a new calculation for each axis, and a list of the calculation names
        // (the list of names will be appended to a crossjoin later)
        // Sample formula:
        // count ( Crossjoin( { [Year].Children }, [Employees].&[12] ))

        int axisOrdinal = 0;
        // axisOrdinal counts the sets in order, so it picks both the name from calcNames and the
        // comparison with the calculation hierarchy axis.
        for(SetExpression s : axisSets)
        {
            // on the axis holding the calculation hierarchy, exclude the axis extent calculations
            if (axisOrdinal == calculationHierarchyAxisOrdinal)
            {
                // First build an empty exception set.
                SetExpression exceptionSet = SetExpressionBuilder.buildEmptySet();

                // Add each calculated member to be excluded to the exceptionset.
                for(int i = 0; i < calcNames.length; i++)
                {
                    // All the calculation names are excluded, not only the one for this axis,
                    // since any of them could show up in the set.
                    exceptionSet = SetExpressionBuilder.appendMemberToOneDimensionalEnumeratedSet(exceptionSet, calcNames[i]);
                }
                // Remove the exceptionset from the set for this query.
                s = AxisExtentQueryBuilder.removeCalculatedMembers(s, exceptionSet, calculationHierarchyIndex);
            }

            // Crossjoining with the empty set leaves the axis set unfiltered; with a slice member
            // it filters it.
            s = CrossjoinBuilder.buildCrossjoin(formulaCrossSet, s);

            // create a function calculation for applying count over each axis
            boolean isNullFiltered = getViewAxes(queryProperties).get(axisOrdinal).isNullFiltered()
                    && isMeasureInQuery(this.getCubeView().getAxes());
            // The count flag is the inverse of null filtering: empty cells are counted only when
            // the axis is not null filtered or no measure is in the query.
            ScalarExpression formula = ScalarExpressionBuilder.buildCount(s, CountFlagBuilder.buildCountFlag(!isNullFiltered));
            // The count only needs the number of tuples, so order does not matter.
            formula = HierarchizeBuilder.removeHierarchize(formula);

            // wrap the count formula in a calculated member
            CalculatedItem axisCalc = CalculatedMemberBuilder.buildCalculatedMember(calcNames[axisOrdinal++], formula,
                                                                                    CalculatedMemberBuilder.buildSolveOrder(getAxisExtentCalculationSolveOrder()),
                                                                                    CalculatedMemberBuilder.buildFormatString(null));
            // add the new calculation to the list
            axisExtentCalculations = CalculatedItemListBuilder.append(axisExtentCalculations, axisCalc);
        }

        // append the named sets to the list
        for(CalculatedItemList namedSet : namedSets)
        {
            // Named sets go after every axis calculation, keeping the calculation order the same
            // as the axis order.
            axisExtentCalculations = CalculatedItemListBuilder.append(axisExtentCalculations, namedSet);
        }

        // Holds axisSets.size() calculations, followed by the named sets.
        return axisExtentCalculations;
    }
}
