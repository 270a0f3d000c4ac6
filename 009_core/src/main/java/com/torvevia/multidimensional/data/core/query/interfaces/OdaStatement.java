package com.torvevia.multidimensional.data.core.query.interfaces;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.query.axisextents.AxisExtentQueryException;
import com.torvevia.multidimensional.data.core.query.chunking.DatasetResult;
import com.torvevia.multidimensional.data.core.query.chunking.QueryRangeGenerator;
import com.torvevia.multidimensional.data.core.query.chunking.validation.QueryChunkingNullFilterValidator;
import com.torvevia.multidimensional.data.core.query.chunking.validation.QueryChunkingSizeValidator;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.interactive.snapshot.InteractiveQueryStateSnapshot;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.core.query.properties.PropertyHelper;
import com.torvevia.multidimensional.data.core.query.tom.DimensionPropertyModelBuilder;
import com.torvevia.multidimensional.data.core.result.ResultSetFactory;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaCubeViewResultSet;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberResultSet;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaResultSet;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecificationFactory;
import com.torvevia.multidimensional.data.query.CubeStructureChangedException;
import com.torvevia.multidimensional.data.query.CubeViewStateException;
import com.torvevia.multidimensional.data.query.QueryInterruptedException;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.IProviderRawResultSet;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.MemberSetQueryModelBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Executes queries
 * Abstract base class which contains executeDeclarativeQuery or executeInteractiveQuery template methods.
 * Concrete implementations override "getDataset" and "getDrillthroughDataset" to get a result
 * in the appropriate way.
 */
public abstract class OdaStatement {
    private static final Logger logger = Logger.getLogger(OdaStatement.class);

    /**
     * This is the OdaConnection which this statement is bound to.
     */
    protected OdaConnection connection;
    
    /**
     * The catalog this statement works against.
     */
    protected String catalog;
    
    protected OdaStatement(OdaConnection connection, String catalog){
    	this.connection = connection;
    	this.catalog = catalog;
    }
    
    /**
     * Returns the query execution service used by this statement.
     * 
     * @return
     */
    public abstract QueryExecutionService getQueryExecutionService();
    
    
    /**
     * Gets a cube view resultset. Uses chunked results when chunking is allowed,
     * otherwise fetches the whole dataset at once.
     * 
     * @param mdxQuery the query to execute
     * @param perfHints the performance hints
     * @param cubeView the cube view the query is based on
     * @return A OdaCubeViewResultSet with result
     * @throws CubeViewStateException
     * @throws QueryTooLargeException
     * @throws QueryInterruptedException
     * @throws CubeStructureChangedException
     * @throws ServerException 
     */
    public OdaCubeViewResultSet executeInteractiveQuery(MDXQuery mdxQuery, Properties perfHints, OdaCubeView cubeView) 
        throws  CubeViewStateException, 
        QueryTooLargeException, QueryInterruptedException, 
        CubeStructureChangedException, ServerException{

    	// Taken before the query plan runs, so the state reflects the cube view as it was when the
    	// call began.
    	QueryState state = InteractiveQueryStateSnapshot.getInstance( cubeView, perfHints);
        OdaCube cube = cubeView.getCube();
        
        OdaDriver driver = DriverManager.getDriver(connection);
        QueryPlanFactory queryPlanFactory = driver.getQueryPlanFactory();
        QueryPlan queryPlan = queryPlanFactory.createQueryPlan(cubeView, mdxQuery);
        // The plan may rewrite the query; all later steps use the rewritten one.
        mdxQuery = queryPlan.execute();
        
        QueryExecutionService queryExecutionService = getQueryExecutionService();
        
        try {
            QueryChunkingNullFilterValidator nullFilterChunkingValidator =
                QueryChunkingNullFilterValidator.getInstance(
                    cubeView, null);
            
            DatasetRangeSpecification totalRange = null;
            
            // All three conditions must hold. The size check below needs the total range and may
            // still switch chunking off.
            boolean allowChunking = nullFilterChunkingValidator.allowChunking()
                && !perfHints.containsKey("NO_RANGE_CALCULATION")
                && isQueryChunkingEnabled(driver,perfHints,state);
            
            if (allowChunking) {
                // Caller-supplied axis extents, as an int array, take the place of the extent
                // query against the server.
                if (perfHints.containsKey("AXIS_EXTENTS")){
                    // This instance is never used; the factory method called next is static.
                    new DatasetRangeSpecificationFactory();
                    totalRange = DatasetRangeSpecificationFactory.createDatasetRangeSpecification(
                    		(int[]) perfHints.get("AXIS_EXTENTS") );
                }   
                else{
                    totalRange = QueryRangeGenerator.calculateTotalRange(
                        cube, queryExecutionService, cubeView, perfHints
                    );
                }                
                
                QueryChunkingValidator chunkingValidator = 
                    createQueryChunkingValidator(
                        cubeView,
                        totalRange,
                        perfHints);
                allowChunking = chunkingValidator.allowChunking();
            }
            
            OdaCubeViewResultSet result;
            // Chunked result: the result set receives the query, range and service, and gets its
            // data from them.
            if (allowChunking) {
                result = ResultSetFactory.createCubeViewResultSet(
                        cubeView,
                        mdxQuery,
                        totalRange,
                        perfHints,
                        state,
                        cubeView.getCube(),
                        queryExecutionService);
                
                return result;
            }
            else {
                try {
                    MDXPrinter printer = driver.getMdxPrinter();
                    // Unchunked path: fetches the whole dataset at once through the subclass's
                    // getDataset.
                    DatasetResult datasetResult = getDataset(
                        printer.print(mdxQuery),
                        perfHints,
                        state);
                    if (datasetResult != null) {
                        result = ResultSetFactory.createCubeViewResultSet(
                                datasetResult.getDataset(),
                                DatasetRangeSpecificationFactory.createDatasetRangeSpecification(datasetResult.getRangeCalculator()),
                                datasetResult.getQueryState(),
                                perfHints);
                        
                        return result;
                    }
                    else {
                        // Callers must handle null when the subclass returns no dataset.
                        return null;
                    }
                } catch (ConfigurationException e) {
                    logger.error(e);
                    // A configuration failure is wrapped in an unchecked exception rather than
                    // declared.
                    throw new RuntimeException(e);
                }
            }
        }
        catch (AxisExtentQueryException e) {
            logger.error(e);
            throw new ServerException(e);
        }
        catch (DataAccessException e) {
            logger.error(e);
            throw new ServerException(e);
        }
    }
    
    /**
     * Drillthrough Interactive Query Method. Returns the raw provider result set.
     *  
     * @param mdxQuery the query to execute
     * @param perfHints the performance hints
     * @param cubeView the cube view the query is based on
     * @return the raw result set, or null if none was returned
     * @throws CubeViewStateException
     * @throws QueryTooLargeException
     * @throws QueryInterruptedException
     * @throws CubeStructureChangedException
     * @throws ServerException
     */
    public IProviderRawResultSet executeDrillthroughInteractiveQuery(MDXQuery mdxQuery, Properties perfHints, OdaCubeView cubeView) 
        throws  CubeViewStateException, 
        QueryTooLargeException, QueryInterruptedException, 
        CubeStructureChangedException, ServerException{
        
        
        // The returned cube is never used here.
        cubeView.getCube();
        
        OdaDriver driver = DriverManager.getDriver(connection);
        QueryPlanFactory queryPlanFactory = driver.getQueryPlanFactory();
        QueryPlan queryPlan = queryPlanFactory.createQueryPlan(cubeView, mdxQuery);
        mdxQuery = queryPlan.execute();
        
        try{
	        MDXPrinter printer = driver.getMdxPrinter();
	        IProviderRawResultSet datasetResult = getDrillthroughDataset(printer.print(mdxQuery), perfHints);
	        if (datasetResult != null) {
	        	
	            return datasetResult;
	        }
	        else {
	            return null;
	        }    
        } catch (ConfigurationException e) {
            logger.error(e);
            throw new RuntimeException(e);
        } catch (DataAccessException e) {
            logger.error(e);
            throw new ServerException(e);
        }  
    }    

    /**
     * Executes a declarative query.
     * 
     * @param mdx
     * @param perfProps
     * @param state
     * @return
     */
    public OdaResultSet executeDeclarativeQuery( String mdx, Properties perfProps, QueryState state ) 
        throws QueryTooLargeException, QueryInterruptedException, ServerException, ConfigurationException, DataAccessException{
        // No null check: a null result from getDataset causes a NullPointerException here.
        DatasetResult result = getDataset( mdx, perfProps, state );
        return ResultSetFactory.createResultSet( 
            result.getDataset(), 
            DatasetRangeSpecificationFactory.createDatasetRangeSpecification(result.getRangeCalculator()), 
            result.getQueryState(), 
            perfProps );
    }
    
    /**
     * Execute a member set query from a statement; 
     * 
     * 
     * @param withMembers the list of calculated members
     * @param memberSetQuery The actual query
     * @param cubeUniqueName the unique name of the cube
     * @param perfHints
     * @param set OdaMemberSet
     * 
     * @return OdaMemberResultSet result
     * 
     * @throws CubeViewStateException
     * @throws QueryTooLargeException
     * @throws QueryInterruptedException
     * @throws CubeStructureChangedException
     * @throws ServerException
     * @throws ConnectionException
     */
    public OdaMemberResultSet executeMemberSetQuery(
    		CalculatedItemList withMembers,
    		SetExpression memberSetQuery,
    		String cubeUniqueName,
    		Properties perfHints, OdaMemberSet set) throws CubeViewStateException, QueryTooLargeException,QueryInterruptedException,
                                                    CubeStructureChangedException,ServerException,ConnectionException{
        
    	DimensionPropertyList dimProps;
    	

        List <OdaMemberAttribute> attributes = set.getMemberAttributes();
        if (logger.isDebugEnabled()) {
            for (OdaMemberAttribute attribute : attributes) {
                logger.debug(attribute.getSpecification());
            }
        }

    	// Builds the dimension property list against the connection's cube, not the member set's
    	// own cube.
    	dimProps = DimensionPropertyModelBuilder.buildDimensionPropertyList (
                this.connection.getCube(), set.getMemberAttributes(), perfHints);
    	if ( logger.isDebugEnabled() ) {
    		logger.debug( "Dimension Property List for MemberSet query: " + MDXPrinter.print(dimProps) );
    	}

    	MDXQuery mdxQuery = MemberSetQueryModelBuilder.createSelectQuery(withMembers, memberSetQuery, cubeUniqueName, dimProps);

    	if ( logger.isDebugEnabled() ) {
            logger.debug( "Generated MDX query for MemberSet: " + MDXPrinter.getInstance().print(mdxQuery) );
        }

        QueryState state = InteractiveQueryStateSnapshot.getInstance( set, perfHints);
        OdaCube cube = set.getHierarchy().getDimension().getCube();
        // The driver is looked up from the cube's connection specification, while the unchunked
        // path below uses the statement's connection.
        OdaDriver driver = DriverManager.getDriver(cube.getConnectionSpecification());
        QueryPlanFactory queryPlanFactory = driver.getQueryPlanFactory();
        QueryPlan queryPlan = queryPlanFactory.createQueryPlan(set, mdxQuery);
        mdxQuery = queryPlan.execute();
        
        boolean queryChunkingEnabled = 
            PropertyHelper.getBooleanPropertyValue(perfHints, "QUERY_CHUNKING_ENABLED", driver.getQueryChunkingEnabledDefault());

        // A copy of the hints is made, so adding DATALESS_QUERY does not change the caller's
        // Properties.
        Properties props = new Properties();
        props.putAll(perfHints);
        props.put("DATALESS_QUERY",Boolean.TRUE);
        
        if ( queryChunkingEnabled ) {
            try {
                return ResultSetFactory.createMemberResultSet(
                    mdxQuery, 
                    set,
                    queryPlanFactory,
                    cube,
                    this.getQueryExecutionService(), 
                    props, 
                    state);
            } catch (AxisExtentQueryException e) {
                throw new ServerException(e);
            }
        }
        else {
            try{
            	MDXPrinter printer = DriverManager.getDriver(connection).getMdxPrinter();
            	return executeMembersetQuery(printer.print(mdxQuery), props, state);
            }catch(ConfigurationException e){
                logger.error(e);
                throw new RuntimeException(e);
            } catch (DataAccessException e) {
                throw new ServerException(e);
            }
        }
    }

    /**
     * Check if query chunking is enabled in the props, falling back to the driver default.
     * @param driver - the driver providing the default value
     * @param props - props to check for QUERY_CHUNKING_ENABLED
     * @param queryState - current query state
     * @return
     */
    protected boolean isQueryChunkingEnabled(OdaDriver driver, Properties props, QueryState queryState ) {
        return 
            PropertyHelper.getBooleanPropertyValue(
                props, 
                "QUERY_CHUNKING_ENABLED",
                driver.getQueryChunkingEnabledDefault() );
    }

    /**
     * Method to get a resultset for member sets query.
     * Returns the result in the format of OdaMemberResultSet.
     * 
     * @param mdx
     * @param perfProps the performance properties
     * @param state 
     * 
     * @return
     * @throws ConfigurationException 
     * @throws DataAccessException 
     * @throws ServerException 
     * @throws QueryInterruptedException 
     * @throws QueryTooLargeException 
     */
    public OdaMemberResultSet executeMembersetQuery(
        String mdx,
        Properties perfProps,
        QueryState state) throws QueryTooLargeException, QueryInterruptedException, ServerException, ConfigurationException, DataAccessException{
        DatasetResult result = getDataset(mdx, perfProps, state);
        return ResultSetFactory.createMemberResultSet( 
            result.getDataset(), 
            result.getRangeCalculator().getAxisLength(0), 
            perfProps );
    }    
    
    
    
    /**
     * Template method which executes a query in a way that is specific to the OdaStatement.
     * 
     * May be called by executeInteractiveQuery, executeDeclarativeQuery and executeMembersetQuery
     * 
     * @param mdx
     * @param perfProps
     * @param odaState
     * @return
     * @throws QueryTooLargeException
     * @throws QueryInterruptedException
     * @throws ServerException 
     * @throws DataAccessException 
     * @throws ConfigurationException 
     */
    protected abstract DatasetResult getDataset(String mdx, Properties perfProps, QueryState odaState) 
        throws QueryTooLargeException, QueryInterruptedException, ServerException, ConfigurationException, DataAccessException;
    
    /**
     * Template protected method which executes a drillthrough query.
     * 
     * @param mdx
     * @param perfProps
     * @return
     * @throws QueryTooLargeException
     * @throws QueryInterruptedException
     * @throws ServerException 
     * @throws DataAccessException 
     * @throws ConfigurationException 
     */
    protected abstract IProviderRawResultSet getDrillthroughDataset(String mdx, Properties perfProps) 
        throws QueryTooLargeException, QueryInterruptedException, ServerException, ConfigurationException, DataAccessException;
    
    /**
     * Creates the validator deciding whether the query may be chunked.
     * Subclasses may override this to change the behavior.
     */
    protected QueryChunkingValidator createQueryChunkingValidator(
        OdaCubeView cubeView,
        DatasetRangeSpecification totalQueryRange,
        Properties perfHints
        ) throws ServerException{
        return QueryChunkingSizeValidator.getInstance(
            totalQueryRange, 
            perfHints, 
            null);
    }
}
