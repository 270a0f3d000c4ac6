/*
 * Base for services that work out the axis extents of an MDX query, with subclasses supplying both
 * getAxisExtents variants and the per-query plan. The shared helpers run each query in an array
 * through a plan made by a QueryPlanFactory, replacing it in place. They then run an extent query
 * against the single QueryExecutionService given at construction, bounded by a range built from
 * caller-given axis lengths.
 */
package com.torvevia.multidimensional.data.core.query.axisextents;

import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutedDataset;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculatorFactory;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecificationFactory;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

import java.util.Properties;

import org.apache.log4j.Logger;

public abstract class AxesExtentService {

    // Logger
    private static final Logger logger = Logger.getLogger(AxesExtentCountService.class);

    // Utility for query execution
    private final QueryExecutionService executionService;
    
    protected AxesExtentService(QueryExecutionService executionService){
        this.executionService = executionService;
    }
    
    public abstract DatasetRangeSpecification getAxisExtents(OdaCubeView view, Properties props) throws AxisExtentQueryException;
    
    public abstract DatasetRangeSpecification getAxisExtents(MDXQuery input, OdaMemberSet memberSet, QueryPlanFactory queryPlanFactory) throws AxisExtentQueryException;

    /**
     * Takes the plan factory from the driver registered for the view's cube connection, so the
     * plans match the backend that will run the queries.
     */
    protected void applyQueryPlan(MDXQuery[] input, OdaCubeView view) {
        OdaDriver driver = DriverManager.getDriver(view.getCube().getConnectionSpecification());

        QueryPlanFactory correctQPF = driver.getQueryPlanFactory();

        applyQueryPlan(input, correctQPF);
    }

    protected void applyQueryPlan(MDXQuery[] input, QueryPlanFactory correctQPF) {

        // Each element is overwritten with its planned query, so the caller's array holds the
        // planned queries afterwards; an empty array is left as it is.
        for(int i = 0; i < input.length; ++i) {
            input[i] = createQueryPlan( input[i], correctQPF).execute();
        }
    }

    protected abstract QueryPlan createQueryPlan(MDXQuery input, 
            QueryPlanFactory correctQPF); 
    
    /**
     * The range specification and its calculator come only from axesLengths, one length per axis,
     * and bound what the execution returns.
     */
    protected ExecutedDataset executeAxesExtentQuery(final MDXQuery query, int [] axesLengths) throws AxisExtentQueryException {
        DatasetRangeSpecification range = DatasetRangeSpecificationFactory.createDatasetRangeSpecification(axesLengths);
        DatasetRangeCalculator rangeCalculator = DatasetRangeCalculatorFactory.createDatasetRangeCalculator(range);
        try {
            return executionService.execute(query, rangeCalculator, null);
        }
        catch (DataAccessException e) {
            // The failure is logged here and rethrown wrapped, so callers only need to catch
            // AxisExtentQueryException, with the original exception as its cause.
            logger.error("An error occured when executing the axes extent query", e);
            throw new AxisExtentQueryException(e);
        }
    }
    
    protected QueryExecutionService getExecutionService(){
        return executionService;
    }
}
