package com.torvevia.multidimensional.data.core.query.axisextents;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.axisextents.membersets.MemberSetAxisExtentQueryGenerator;
import com.torvevia.multidimensional.data.core.query.generation.AxisExtentMultipleQueryGenerator;
import com.torvevia.multidimensional.data.core.query.generation.AxisExtentQueryGenerator;
import com.torvevia.multidimensional.data.core.query.generation.AxisExtentSingleQueryGenerator;
import com.torvevia.multidimensional.data.core.query.generation.QueryGeneratorException;
import com.torvevia.multidimensional.data.core.query.interactive.CubeViewAxisAccessor;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.core.query.properties.UnpopulatedViewAxesAsEmptySetsPropertyAccessor;
import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutedDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDatasetCursor;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecificationFactory;
import com.torvevia.multidimensional.data.core.result.typecoercion.CellData;
import com.torvevia.multidimensional.data.core.result.typecoercion.CoercionException;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.CellStatus;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/** Provides the ability to determine the axis lengths of a query result. */
public class AxesExtentCountService extends AxesExtentService
{
    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
    
    /**
     * Factory method for creating an instance.
     * 
     * @param queryGenerator generates an axes extent query from the given MDX query
     * @param queryExecutionService service to execute queries
     * @return fully initialized instance
     */
    public static AxesExtentCountService getInstance(AxisExtentQueryGenerator queryGenerator,
                                                     QueryExecutionService queryExecutionService)
    {
        return new AxesExtentCountService(queryGenerator, queryExecutionService);
    }
    
    /**
     * Use factory method getInstance().
     * 
     * @param queryGenerator generates an axes extent query from the given MDX query
     * @param queryExecutionService service to execute queries
     */
    private AxesExtentCountService(AxisExtentQueryGenerator queryGenerator, QueryExecutionService queryExecutionService)
    {
        super(queryExecutionService);
        this.queryGenerator = queryGenerator;
    }
    
    public DatasetRangeSpecification getAxisExtents(OdaCubeView cubeView,
                                             final Properties props) throws AxisExtentQueryException
    {
        // May throw AxisExtentQueryException before any query plan is applied or any query is run.
        final MDXQuery[] axesExtentQueries = generateProviderMdxQueries(cubeView, props);

        /** QueryPlan : Tell OdaQueryPlanFactory that this method is being called. */
        applyQueryPlan(axesExtentQueries, cubeView);

        // A single query returns one cell per populated view axis; multiple queries return one cell each.
        int axisExtentQueryAxisLength = 1;
        // With several queries each one returns a single cell, so a length of 1 is enough; only
        // the single combined query needs room for one cell for each populated view axis.
        if (axesExtentQueries.length == 1)
        {
            final boolean treatEmptyAxesAsEmptySets = UnpopulatedViewAxesAsEmptySetsPropertyAccessor.getInstance(props).read();
            final CubeViewAxisAccessor cvAxisAccessor = CubeViewAxisAccessor.getInstance(cubeView);
            // Counts view axes the same way the combined query was built, so that every axis cell
            // is fetched; with 3 populated view axes the query fetches 3 cells.
            axisExtentQueryAxisLength = cvAxisAccessor.countPopulatedViewAxes(treatEmptyAxesAsEmptySets);
        } // else leave 1

        return executeQueries(axesExtentQueries, axisExtentQueryAxisLength);
    }
    
    public DatasetRangeSpecification getAxisExtents(final MDXQuery mdxQuery,
                                             OdaMemberSet memberSet,
                                             QueryPlanFactory queryPlanFactory) throws AxisExtentQueryException
    {
        // Only one query is ever built here, so executeQueries runs exactly once for the member
        // set.
        final MDXQuery[] axesExtentQuery = new MDXQuery[] { MemberSetAxisExtentQueryGenerator.buildAxesExtentQuery(mdxQuery, memberSet, queryPlanFactory) };

        /** QueryPlan : Tell OdaQueryPlanFactory that this method is being called. */
        applyQueryPlan(axesExtentQuery, queryPlanFactory);

        // Since we need the axes extents information on just the one axis, and it is being returned
        // as the first axis (regardless of the ordinal of the actual query axis it maps to),
        // here we can use an initialAxisLength of 1.
        return executeQueries(axesExtentQuery, 1);
    }
    
    /**
     * Executes all of the axes extent logic for a given set of axes extent queries
     * to determine the number of top level nodes on the ResultSet.
     * @param initialAxisLength - initial length to use for the queries executed against the
     * data provider. This number controls how many rows of data get fetched back, 
     * so it should be set as low as possible (and still provide accurate results).
     */
    private DatasetRangeSpecification executeQueries(
            final MDXQuery[] axesExtentQueries,
            int initialAxisLength) throws AxisExtentQueryException
    {
        // One array is shared by every query in the loop; it is passed by reference, so any change
        // the executor makes carries over to later queries.
        final int[] axisExtentQueryAxisLengths = { initialAxisLength };
        final List<Integer> axisLengths = new ArrayList<Integer>();
        // Execute the axes extent queries.
        for (int i = 0; i < axesExtentQueries.length; i++)
        {
            final ExecutedDataset result = executeAxesExtentQuery(axesExtentQueries[i], 
                    axisExtentQueryAxisLengths);
            // Cells from every query go into one list, in query order, so the list position gives
            // the axis the length belongs to.
            readCellValues(result, axisLengths);
        }
        // Build up a range specification for the number of tuples along each axis
        return DatasetRangeSpecificationFactory.createDatasetRangeSpecification(axisLengths.toArray(new Integer[0]));
    }
    
    private void readCellValues(ExecutedDataset dataset, List<Integer> values)
            throws AxisExtentQueryException
    {
        try
        {
            final OdaDatasetCursor cursor = dataset.getCursor();
            while (cursor.next())
            {
                final Cell curCell = cursor.getCell();
                // Null cells are skipped and add no entry.
                if (curCell != null)
                {
                    // An error cell stops the whole extent calculation instead of being recorded
                    // as length 0.
                    if (curCell.getStatus() == CellStatus.ERROR)
                    {
                        logger.error("Error retrieving cell value from axes extent query");
                        throw new AxisExtentQueryException(
                                messages.getStringWithErrorCode("AxesExtentService.errorOnGetValue.error.arg"));
                    }
                    // Add all the cell values to the list that's returned for use by the
                    // axes extent services.
                    try
                    {
                        values.add(CellData.getCellValueAsInteger(curCell));
                    }
                    catch (CoercionException e)
                    {
                        logger.error("The axis extent calculated cell was an unexpected type", e);
                        throw new AxisExtentQueryException(
                                messages.getStringWithErrorCode("AxesExtentService.errorOnGetValue.error.arg"), e);
                    }
                }
            }
        }
        catch (DataAccessException e)
        {
            // Cursor access failures are rethrown unchecked.
            logger.error("An error occured when processing the results of the axes extent query", e);
            // Cursor failures leave this method as an unchecked RuntimeException, not as
            // AxisExtentQueryException, so callers that catch only the checked type will not see
            // them.
            throw new RuntimeException(e);
        }
    }

    // QueryPlan : Abstract method used by superclass to apply a query plan
    protected QueryPlan createQueryPlan(MDXQuery query, QueryPlanFactory queryPlanFactory)
    {
        // The true flag here is the one difference from AxesExtentProbingService, which passes
        // false.
        return queryPlanFactory.createMemberSetAxisExtentQueryPlan(query, true);
    }

    /**
     * Generates the provider's MDX queries based on the view in the cube view.
     * @param cubeView The cube view
     * @param properties The query properties
     * @return An array of Query
     * @exception AxisExtentQueryException if the queries cannot be generated
     */
    private MDXQuery[] generateProviderMdxQueries(
            OdaCubeView cubeView,
            Properties properties)
            throws AxisExtentQueryException
    {
        List<MDXQuery> queries;
        // The shared generator is given this cube view on every call, so one service instance
        // handles only one request at a time.
        queryGenerator.setCubeView(cubeView);

        try
        {
            queries = queryGenerator.generate(properties);
        }
        catch (QueryGeneratorException e1)
        {
            throw new AxisExtentQueryException(e1);
        }
        catch (NoSuitableHierarchyException e1)
        {
            // Only a failure of the AxisExtentSingleQueryGenerator is retried,
            // using the AxisExtentMultipleQueryGenerator.
            if (queryGenerator instanceof AxisExtentSingleQueryGenerator)
            {
                // If we could not find a suitable hierarchy to limit out execution, we will attempt to
                // generate a set of queries explicitly setting the slicer, so that we can ensure that the
                // query is executable by the DSP.
                AxisExtentQueryGenerator localQueryGenerator = AxisExtentMultipleQueryGenerator.getInstance();
                // A new multiple-query generator is used, so the configured generator's state is
                // left as it was.
                localQueryGenerator.setCubeView(cubeView);
    
                try
                {
                    queries = localQueryGenerator.generate(properties);
                }
                catch (QueryGeneratorException e2)
                {
                    throw new AxisExtentQueryException(e2);
                }
                catch (NoSuitableHierarchyException e2)
                {
                    throw new AxisExtentQueryException(e2);
                }
            }
            else
            {
                throw new AxisExtentQueryException(e1);
            }
        }

        // The array follows the generator's list order, which executeQueries keeps when matching
        // lengths to axes.
        return queries.toArray(new MDXQuery[0]);
    }
    
    private static final Logger logger = Logger.getLogger(AxesExtentCountService.class);
    private final AxisExtentQueryGenerator queryGenerator;
}
