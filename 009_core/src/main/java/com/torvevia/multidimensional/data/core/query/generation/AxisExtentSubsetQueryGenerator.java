package com.torvevia.multidimensional.data.core.query.generation;

import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.axisextents.NoSuitableHierarchyException;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.tom.CubeExpressionModelBuilder;
import com.torvevia.multidimensional.data.core.utils.UniqueNameGenerator;
import com.torvevia.multidimensional.data.tom.CalculatedItemListBuilder;
import com.torvevia.multidimensional.data.tom.CellPropertyListBuilder;
import com.torvevia.multidimensional.data.tom.MdxQueryBuilder;
import com.torvevia.multidimensional.data.tom.NamedSetBuilder;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Cube;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

//////////////////////////////////////////////////////////////////////////
//
// AxisExtentSubsetQueryGenerator
//
//////////////////////////////////////////////////////////////////////////

/**
 * AxisExtentSubsetQueryGenerator is a query generator which creates MDX queries programmatically according to the
 * stored interval counts.
 */
public class AxisExtentSubsetQueryGenerator extends AxisExtentQueryGenerator
{

    /**
     * Unique string used as the name of the named set
     */
    private static final String NAMED_SET_UUID = "[" + UniqueNameGenerator.getInstance().generateUniqueGUID() + "]";

    /**
     * Interval counts array, one entry per target axis
     */
    private final int[]         intervalCounts;

    /**
     * Interval length
     */
    private final int           intervalLength;

    /**
     * Creates an AxisExtentSubsetQueryGenerator
     * @param intervalCounts
     * @param intervalLength
     * @return an AxisExtentSubsetQueryGenerator
     */
    public static AxisExtentSubsetQueryGenerator getInstance(int[] intervalCounts, int intervalLength)
    {
        // Nothing checks the arrays or length; intervalCounts must have at least as many entries
        // as there are axis sets.
        return new AxisExtentSubsetQueryGenerator(intervalCounts, intervalLength);
    }

    /**
     * Constructor
     * @param intervalCounts
     * @param intervalLength
     */
    private AxisExtentSubsetQueryGenerator(int[] intervalCounts, int intervalLength)
    {
        // The array is stored as given, so later changes made by the caller show up in generate.
        this.intervalCounts = intervalCounts;
        this.intervalLength = intervalLength;
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.data.core.query.generation.AxisExtentQueryGenerator#generate(java.util.Properties)
     */
    @Override
    public List<MDXQuery> generate(Properties queryProperties) throws QueryGeneratorException, NoSuitableHierarchyException
    {
        // create an empty ArrayList for the results
        final List<MDXQuery> queries = new ArrayList<MDXQuery>();

        // get the axes of the result view
        final List<OdaAxis> axes = getCubeView().getAxes();
        OdaDriver driver = DriverManager.getDriver(this.getCubeView().getCube().getConnectionSpecification());

        // The empty hierarchy name means no calculation hierarchy is singled out.
        AxesSpecificationWithNamedSet query = createViewAxesSetExpressions(queryProperties, "",
                driver.supports(DriverCapabilities.EXPLICIT_CALCULATION_POSITIONING));
        // Axes whose interval count is 0 or less get no query, so the result can be shorter than
        // sets.
        List<SetExpression> sets = query.getAxisSetExpressions();
        // The named set lists are not kept per axis, so every subset query gets all of them.
        CalculatedItemList namedSet = CalculatedItemListBuilder.buildEmptyList();
        for (CalculatedItemList list : query.getNamedSets())
        {
            namedSet = CalculatedItemListBuilder.append(namedSet, list);
        }

        // loop through each of the axes
        for (int axisOrdinal = 0; axisOrdinal < sets.size(); axisOrdinal++)
        {

            // if the interval count is greater than 0
            if (this.intervalCounts[axisOrdinal] > 0)
            {

                // find the index of the interval start.
                final int intervalStartIndex = (this.intervalCounts[axisOrdinal] - 1) * this.intervalLength;

                // Null filtering counts only when the axis is null filtered and a measure is in
                // the query.
                final boolean isNullFiltered = axes.get(axisOrdinal).isNullFiltered()
                        && isMeasureInQuery(axes);

                // add a subset query to the returned list
                queries.add(generateSubsetQuery(sets.get(axisOrdinal), namedSet,
                                                ScalarExpressionBuilder.buildLiteral(intervalStartIndex),
                                                ScalarExpressionBuilder.buildLiteral(this.intervalLength), queryProperties, isNullFiltered));
            }
        }

        // return the list of queries
        return queries;
    }

    /**
     * Generates a subset query
     * @param axisSet
     * @param namedSet
     * @param start
     * @param count
     * @param queryProperties
     * @param isNullFiltered
     * @return a subset query
     * @throws QueryGeneratorException, NoSuitableHierarchyException
     */
    protected MDXQuery generateSubsetQuery(SetExpression axisSet, CalculatedItemList namedSet, ScalarExpression start,
                                           ScalarExpression count, Properties queryProperties, boolean isNullFiltered) throws QueryGeneratorException,
            NoSuitableHierarchyException
    {

        // get the base query calculated item list
        final CalculatedItemList baseCalculatedItems = this.getBaseQueryCalculatedItemList();

        // append the calculated item
        final CalculatedItemList calculatedItems = CalculatedItemListBuilder.append(baseCalculatedItems, namedSet);

        // get the from clause
        final Cube from = CubeExpressionModelBuilder.createCubeExpression(this.getCubeView(), queryProperties);

        // get the slice list from the result view
        final TupleExpression where = createSliceExpression(this.getCubeView().getAxes());

        // The slice is rebuilt from the cube view each time, while the named set list travels with
        // the axis set.
        return generateSubsetQuery(calculatedItems, axisSet, start, count, from, where, isNullFiltered);

    }

    /**
     * Generates a subset query
     * @param baseCalculatedItems
     * @param axisSet
     * @param start
     * @param count
     * @param from
     * @param where
     * @param isNullFiltered
     * @return a subset query
     * @throws QueryGeneratorException
     */
    protected MDXQuery generateSubsetQuery(CalculatedItemList baseCalculatedItems, SetExpression axisSet, ScalarExpression start,
                                           ScalarExpression count, Cube from, TupleExpression where, boolean isNullFiltered) throws QueryGeneratorException
    {

        // create a CalculatedItem using the NamedSetBuilder to get the list of results
        final CalculatedItem namedSet = NamedSetBuilder.buildNamedSet(NAMED_SET_UUID, axisSet);

        // append the calculated item
        final CalculatedItemList calculatedItems = CalculatedItemListBuilder.append(baseCalculatedItems, namedSet);

        // create the subset
        final SetExpression axisSubset = SetExpressionBuilder.buildSubset(NAMED_SET_UUID, start, count);

        // set the axis specifications
        final AxisSpecificationList axisSpecs = createAxisSpecification(axisSubset, isNullFiltered);

        // build the MDXQuery
        final CellPropertyList cellProperties = CellPropertyListBuilder.buildVoidCellPropertyList();
        // Every query uses the same NAMED_SET_UUID, fixed for the class, so each query must
        // declare the named set itself, which it does above.
        return MdxQueryBuilder.buildMdxQuery(calculatedItems, axisSpecs, from, where, cellProperties);
    }

    /**
     * Generates a subset query over the first axis of the given query
     * @param query
     * @return MDXQuery, or null if the first interval count is not positive
     * @throws QueryGeneratorException
     */
    public MDXQuery generateMemberSetAxisExtentQuery(MDXQuery query) throws QueryGeneratorException
    {
        // Stays null when the first interval count is 0 or less, so callers must allow for no
        // query.
        MDXQuery newQuery = null;
        // if the first interval count is greater than zero
        if (this.intervalCounts[0] > 0)
        {
            // generate a subset query
            newQuery = this.generateSubsetQuery(query.getwith(), ((AxisSpecification) (Object) query.getaxes().getChildAt(0)).getexpr(), ScalarExpressionBuilder
                    .buildLiteral((this.intervalCounts[0] - 1) * this.intervalLength), ScalarExpressionBuilder.buildLiteral(this.intervalLength), query.getfrom(),
                                                query.getslicer(), false);
        }

        return newQuery;

    }

}
