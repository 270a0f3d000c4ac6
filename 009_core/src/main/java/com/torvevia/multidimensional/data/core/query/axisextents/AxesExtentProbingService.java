package com.torvevia.multidimensional.data.core.query.axisextents;

import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.generation.AxisExtentProbingQueryGenerator;
import com.torvevia.multidimensional.data.core.query.generation.AxisExtentQueryGenerator;
import com.torvevia.multidimensional.data.core.query.generation.AxisExtentSubsetQueryGenerator;
import com.torvevia.multidimensional.data.core.query.generation.QueryGeneratorException;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutedDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDatasetCursor;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecificationFactory;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Probes a cube to identify the minimum length of each axis. Probing can be
 * used when the actual extent values are greater than what the
 * underlying component can return in a single result set.
 * 
 * @see AxisExtentProbingQueryGenerator  
 */
public class AxesExtentProbingService extends AxesExtentService 
{
	/** Length to be checked at the end of each probing interval. */
	public static final int PROBE_INTERVAL = 100000;
	
	/** SubInterval that can be used to calculate fairly accurate lengths for large axes. */
	public static final int PROBE_SUB_INTERVAL = 10000;
	
	/** Maximum number of intervals to probe before giving up */
	public static final int MAX_PROBE_INTERVALS = 10;
	
	/** start indices for probing intervals. */
	private static final int[] PROBE_START_INDICES = new int[] { 0, 0 };
	
    /**
     * Factory method for creating an instance.
     * 
     * @param queryExecutionService service to execute queries
     * @return fully initialized instance
     */
    public static AxesExtentProbingService getInstance(QueryExecutionService queryExecutionService)
    {
        return new AxesExtentProbingService(queryExecutionService);
    }
    
    /**
     * Use factory method getInstance().
     * 
     * @param queryExecutionService service to execute queries
     */
    private AxesExtentProbingService(QueryExecutionService queryExecutionService)
    {
        super(queryExecutionService);
    }

    /*
     * (non-Javadoc)
     * @see com.torvevia.multidimensional.data.core.query.axisextents.AxesExtentService#getAxisExtents(com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView, java.util.Properties)
     */
    public DatasetRangeSpecification getAxisExtents(OdaCubeView cubeView, Properties queryProperties) throws AxisExtentQueryException {
    	/**
    	 * Length is calculated in the following steps:
    	 * 1. On each axis determine how many samples of size PROBE_INTERVAL are needed to find the last node.
    	 * 2. On each axis determine how many samples of size PROBE_SUB_INTERVAL are needed to find the last node on that axis.
    	 * 3. Using the above information fetch the subset of members encompassed by the last probed subset on each axis.
    	 * 4. Use the number of members in each block to calculate the length of the axes
    	 */
    	
    	// Get the number of samples of size PROBE_INTERVAL needed to reach the last node on each axis.
    	AxisExtentProbingQueryGenerator probingQueryGenerator = AxisExtentProbingQueryGenerator.getInstance(PROBE_START_INDICES, PROBE_INTERVAL, MAX_PROBE_INTERVALS);
    	probingQueryGenerator.setCubeView(cubeView);
        MDXQuery[] intervalCountQueries = generateMdxQueries(probingQueryGenerator, queryProperties);
    	applyQueryPlan(intervalCountQueries, cubeView);    	
    	// intervalCounts[i] is the number of PROBE_INTERVAL samples found on axis i, at most
    	// MAX_PROBE_INTERVALS + 1; a value above MAX_PROBE_INTERVALS means the axis runs past the
    	// probed range.
    	int[] intervalCounts = getIntervalCounts(intervalCountQueries);

    	// Get the number of samples of size PROBE_SUB_INTERVAL needed to find the last node on each axis
    	int[] lastIntervalStartIndices = getLastIntervalStartIndices(intervalCounts, PROBE_INTERVAL);
    	AxisExtentProbingQueryGenerator subProbingQueryGenerator = AxisExtentProbingQueryGenerator.getInstance(lastIntervalStartIndices, PROBE_SUB_INTERVAL, MAX_PROBE_INTERVALS);
    	subProbingQueryGenerator.setCubeView(cubeView);
    	MDXQuery[] subIntervalCountQueries = generateMdxQueries(subProbingQueryGenerator, queryProperties);
    	applyQueryPlan(subIntervalCountQueries, cubeView);    	
    	// Sub-probing is skipped for axes whose parent count is 0 or above MAX_PROBE_INTERVALS,
    	// and those axes get a sub-count of 0.
    	int[] subIntervalCounts = getIntervalCounts(subIntervalCountQueries, intervalCounts);    	
    	
    	// Get a subset that encompasses the last node of the last interval on each axis.
    	// Since the above queries return the last node of each interval we will use 
    	// those nodes to get enclosing intervals.
    	AxisExtentSubsetQueryGenerator subsetQueryGenerator = AxisExtentSubsetQueryGenerator.getInstance(subIntervalCounts, PROBE_SUB_INTERVAL);
    	subsetQueryGenerator.setCubeView(cubeView);
    	MDXQuery[] subIntervalExtentQueries = generateMdxQueries(subsetQueryGenerator, queryProperties);
    	applyQueryPlan(subIntervalExtentQueries, cubeView);    	
      
    	// Then use the main probing intervals and sub intervals to calculate the length of each axis.
    	int[] axisLengths = getTotalLengths(subIntervalExtentQueries, subIntervalCounts, intervalCounts);
    	return DatasetRangeSpecificationFactory.createDatasetRangeSpecification(axisLengths);
    }

    public DatasetRangeSpecification getAxisExtents(MDXQuery query, 
                                                    OdaMemberSet memberSet, 
                                                    QueryPlanFactory queryPlanFactory) 
    throws AxisExtentQueryException {
        try {

            // Get the number of samples of size PROBE_INTERVAL needed to reach the last node on each axis.
            AxisExtentProbingQueryGenerator probingQueryGenerator = AxisExtentProbingQueryGenerator.getInstance(PROBE_START_INDICES, PROBE_INTERVAL, MAX_PROBE_INTERVALS);
            MDXQuery[] intervalCountQueries = {probingQueryGenerator.generateMemberSetAxisExtentQuery(query)};
            applyQueryPlan(intervalCountQueries, queryPlanFactory);    	
            int[] intervalCounts = this.getIntervalCounts(intervalCountQueries);
                
            // Get the number of samples of size PROBE_SUB_INTERVAL needed to find the last node on each axis
            int[] lastIntervalStartIndices = this.getLastIntervalStartIndices(intervalCounts, PROBE_INTERVAL);
            // Stays a single 0 length when the first probe produces no counts.
            int[] axisLengths = {0};
            if(intervalCounts.length > 0) {
                AxisExtentProbingQueryGenerator subProbingQueryGenerator = AxisExtentProbingQueryGenerator.getInstance(lastIntervalStartIndices, PROBE_SUB_INTERVAL, MAX_PROBE_INTERVALS);
                MDXQuery[] subIntervalCountQueries = {subProbingQueryGenerator.generateMemberSetAxisExtentQuery(query)};
                applyQueryPlan(subIntervalCountQueries, queryPlanFactory);    	
                int[] subIntervalCounts = this.getIntervalCounts(subIntervalCountQueries, intervalCounts);    	

                // Get a subset that encompasses the last node of the last interval on each axis.
                // Since the above queries return the last node of each interval we will use 
                // those nodes to get enclosing intervals.
                AxisExtentSubsetQueryGenerator subsetQueryGenerator = AxisExtentSubsetQueryGenerator.getInstance(subIntervalCounts, PROBE_SUB_INTERVAL);
                MDXQuery[] intervalExtentQueries = {subsetQueryGenerator.generateMemberSetAxisExtentQuery(query)};
                applyQueryPlan(intervalExtentQueries, queryPlanFactory);    	

                // Then use the main probing intervals and sub intervals to calculate the length of each axis.
                axisLengths = this.getTotalLengths(intervalExtentQueries, subIntervalCounts, intervalCounts);
            }
            return DatasetRangeSpecificationFactory.createDatasetRangeSpecification(axisLengths);
        }
        catch( QueryGeneratorException e ) {
            logger.error("An error occured when evaluating the axes extent query for a member set", e);
            throw new AxisExtentQueryException(e);
        }
    }

    // QueryPlan : Abstract method used by superclass to apply a query plan
    protected QueryPlan createQueryPlan(MDXQuery query, QueryPlanFactory queryPlanFactory)
    {
        return queryPlanFactory.createMemberSetAxisExtentQueryPlan(query, false);
    }
    
	/**
	 * Get a count of number of members in each interval along each axis. 
	 * Intervals with zero members are not processed. Intervals that have
	 * to many members to evaluate are assigned zero members and not evaluated.
	 * @param intervalCountQueries Queries to be evaluated.  
	 * @param parentIntervalCounts Query results from the parent interval.  Used to determine
	 * if the queries need to be evaluated. A null argument indicates that all members for each
	 * query must be evaluated.  
	 * @return Result dimension lengths.
	 * @throws AxisExtentQueryException
	 */
	private int [] getIntervalCounts(MDXQuery [] intervalCountQueries, int [] parentIntervalCounts) throws AxisExtentQueryException
	{
    	// Fetching MAX_PROBE_INTERVALS + 1 rows shows when an axis goes past the cap: 11 rows
    	// means more than 10 intervals.
    	int[] axisExtentQueryAxisLengths = {MAX_PROBE_INTERVALS + 1};
    	int[] intervalCounts = new int[intervalCountQueries.length];
    	for (int i=0; i<intervalCountQueries.length; i++) {
    		if (parentIntervalCounts != null) {
    			// A skipped entry runs no query, but intervalCountQueries[i] must still exist so
    			// that indexes match parentIntervalCounts.
    			if (parentIntervalCounts[i] == 0 || parentIntervalCounts[i] > MAX_PROBE_INTERVALS) {
    				// No need to evaluate since parent interval is zero or max intervals.
    				intervalCounts[i] = 0;
    				continue;
    			}
    		}
	        ExecutedDataset result = executeAxesExtentQuery(intervalCountQueries[i], axisExtentQueryAxisLengths);
	        // The count is the number of cursor rows, not the values in the cells.
	        intervalCounts[i] = getCursorLength(result);
    	}
		return intervalCounts;
	}

	private int[] getIntervalCounts(MDXQuery [] intervalCountQueries) throws AxisExtentQueryException
	{
		return getIntervalCounts(intervalCountQueries, null);
	}
	
	/**
	 * Determine the starting index of the last probing intervals based on the
	 * number of intervals that exist.
	 * @param intervalCounts List of counts for the number of intervals in each axis.
	 * @param probeInterval Length of each probing interval.
	 * @return
	 * @throws AxisExtentQueryException
	 */
	private int [] getLastIntervalStartIndices(int [] intervalCounts, int probeInterval) throws AxisExtentQueryException
	{
		int [] startIndices = new int[intervalCounts.length]; 
		
    	for (int i=0; i<intervalCounts.length; i++) {
			// The result is negative when a count is 0; callers only use it through generators
			// that receive the matching zero count.
			startIndices[i] = (intervalCounts[i]-1)*probeInterval;
    	}
		return startIndices;
	}
	
	/**
	 * Calculate the total length of each axis. This is determined by summing the lengths
	 * of the previous probing intervals with the length of the last interval.
	 * @param intervalLengthQueries Queries to be evaluated.
	 * @param subIntervalCounts Counts for the number of sub intervals in each interval.
	 * @param intervalCounts Counts for the number of intervals on each axis.
	 * @return
	 * @throws AxisExtentQueryException
	 */
	private int [] getTotalLengths(MDXQuery [] intervalLengthQueries, int [] subIntervalCounts, int [] intervalCounts) throws AxisExtentQueryException
	{
    	// Up to PROBE_INTERVAL rows are fetched for the final subset, which is enough to cover one
    	// sub-interval.
    	int[] axisExtentQueryAxisLengths = {PROBE_INTERVAL};
    	int[] totalLengths = new int[intervalCounts.length];
    	Arrays.fill(totalLengths, 0);

    	for (int i=0; i<intervalCounts.length; i++) {
    		if (intervalCounts[i] == 0) {
    			totalLengths[i] = 0;
    		}
    		else if (intervalCounts[i] > MAX_PROBE_INTERVALS) {
    			// Axes past the cap are reported at the cap, 10 * 100000 = 1000000, which is a
    			// lower bound and not the exact length.
    			totalLengths[i] = MAX_PROBE_INTERVALS * PROBE_INTERVAL;
    		}
    		else {
		        ExecutedDataset result = executeAxesExtentQuery(intervalLengthQueries[i], axisExtentQueryAxisLengths);
		    	// Full intervals plus full sub-intervals plus the rows in the last block; with 3
		    	// intervals, 4 sub-intervals and 2500 rows this gives 2*100000 + 3*10000 + 2500 =
		    	// 232500. The sum is an int, and the cap keeps it below 1100000.
		    	totalLengths[i] = (intervalCounts[i]-1) * PROBE_INTERVAL + (subIntervalCounts[i]-1) * PROBE_SUB_INTERVAL + getCursorLength(result);
	    	}
    	}    	
		return totalLengths;
	}

    /**
     * Generates the provider's MDX queries based on the view in the cube view.
     * @param odaQueryGenerator query generator to be used 
     * @param properties The query properties
     * @return An array of Query
     * @exception AxisExtentQueryException if the queries cannot be generated
     */
    private MDXQuery[] generateMdxQueries(AxisExtentQueryGenerator odaQueryGenerator,
										  Properties properties)
            throws AxisExtentQueryException
    {
        List<MDXQuery> queries;

        try
        {
            queries = odaQueryGenerator.generate(properties);
        }
        catch (QueryGeneratorException e1)
        {
            throw new AxisExtentQueryException(e1);
        }
        catch (NoSuitableHierarchyException e1)
        {
            throw new AxisExtentQueryException(e1);
        }

        return queries.toArray(new MDXQuery[0]);
    }
	
    /**
     * Counts rows by walking the whole cursor, so the cost grows with the number of rows fetched.
     */
    private int getCursorLength(ExecutedDataset result) throws AxisExtentQueryException
	{
		int cursorLength = 0;
		try
		{
	        final OdaDatasetCursor cursor = result.getCursor();
	        while (cursor.next())
	        {
	        	cursorLength++;
	        }
		}
		catch (DataAccessException e1)
		{
            logger.error("An error occured when evaluating the axes extent query", e1);
            throw new AxisExtentQueryException(e1);
		}
		return cursorLength;
	}

    /**
     * Logs under the AxesExtentCountService logger, so messages from this class appear under that
     * name.
     */
    private static final Logger logger = Logger.getLogger(AxesExtentCountService.class);
}
