package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.listeners.HierarchyListener;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.query.axisextents.AxisExtentQueryException;
import com.torvevia.multidimensional.data.core.query.axisextents.NoSuitableHierarchyException;
import com.torvevia.multidimensional.data.core.query.chunking.DatasetResult;
import com.torvevia.multidimensional.data.core.query.chunking.QueryRangeGenerator;
import com.torvevia.multidimensional.data.core.query.chunking.validation.QueryChunkingNullFilterValidator;
import com.torvevia.multidimensional.data.core.query.generation.CubeViewSelectionQueryGenerator;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interfaces.OdaStatement;
import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutedDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaCubeViewResultSet;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDatasetCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaResultSet;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecificationFactory;
import com.torvevia.multidimensional.data.core.utils.UniqueNameGenerator;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.query.CubeStructureChangedException;
import com.torvevia.multidimensional.data.query.CubeViewStateException;
import com.torvevia.multidimensional.data.query.QueryInterruptedException;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.IProviderRawResultSet;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Class implementing a cube view
 */
public class CubeViewImpl implements OdaCubeView, HierarchyListener {
	/**
	 * Stands in for the real executor when only the query text is wanted: it prints the MDX and
	 * returns null instead of running anything.
	 */
	private static class FakeExecutor implements QueryExecutionService {

		private OdaConnection connection;
		private String script;

		FakeExecutor(OdaConnection connection) {
			this.connection = connection;
			this.script = null;
		}
		
		/* (non-Javadoc)
		 * @see com.torvevia.multidimensional.data.core.query.QueryExecutionService#execute(com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery, com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator, com.torvevia.multidimensional.data.core.query.QueryState)
		 */
		@Override
		public ExecutedDataset execute(
				MDXQuery query,
				DatasetRangeCalculator rangeCalculator, 
				QueryState queryState) throws DataAccessException {
			MDXPrinter printer = DriverManager.getDriver(connection).getMdxPrinter();
			// Kept so getScript can report the text after an execute call that produced no
			// dataset.
			script = printer.print(query);
			return null;
		}
		
		public String getScript() {
			return script;
		}
	}
	/**
	 * Statement used by toQueryText; it captures the MDX it is handed rather than sending it to
	 * the server.
	 */
	private static class FakeStatement extends OdaStatement {

		private String queryScript;
		private FakeExecutor executionService;

		protected FakeStatement(OdaConnection connection, String catalog) {
			super(connection, catalog);
			executionService = new FakeExecutor(connection);
			this.queryScript = null;
		}
		
		/* (non-Javadoc)
		 * @see com.torvevia.multidimensional.data.core.query.interfaces.OdaStatement#getQueryExecutionService()
		 */
		@Override
		public QueryExecutionService getQueryExecutionService() {
			return executionService;
		}

		/**
		 * Chunks only when the caller gives the AXIS_EXTENTS: the fake executor cannot answer the
		 * axis-extent queries that would otherwise work them out. Without them the whole query
		 * text goes through getDataset.
		 */
		@Override
		protected boolean isQueryChunkingEnabled(OdaDriver driver, Properties props, QueryState queryState) {
			return props.containsKey("AXIS_EXTENTS") && super.isQueryChunkingEnabled(driver, props, queryState);
		}
		
		/* (non-Javadoc)
		 * @see com.torvevia.multidimensional.data.core.query.interfaces.OdaStatement#getDataset(java.lang.String, java.util.Properties, com.torvevia.multidimensional.data.core.query.QueryState)
		 */
		@Override
		protected DatasetResult getDataset(
				String mdx,
				Properties perfProps,
				QueryState state) throws QueryTooLargeException,
				QueryInterruptedException,
				ServerException,
				ConfigurationException,
				DataAccessException {
			// Records the text for getQueryText; the null return means no dataset is produced.
			this.queryScript = mdx;
			return null;
		}
		
		@Override
		protected IProviderRawResultSet getDrillthroughDataset(
				String mdx,
				Properties perfProps) throws QueryTooLargeException,
				QueryInterruptedException,
				ServerException,
				ConfigurationException,
				DataAccessException {
			throw new UnsupportedOperationException("Drillthrough.notImplemented");
		}
		
		public String getQueryText() {
			// Prefers text captured through getDataset and falls back to whatever the executor
			// printed; null if neither path was reached.
			return queryScript == null ? executionService.getScript() : queryScript;
		}
	}

	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
	private static Logger logger = Logger.getLogger(CubeViewImpl.class);

	private final OdaConnection connection;
	private final OdaCube cube;
	private final String uniqueName;
	/**
	 * Not final because setAxes replaces the whole list; null until createAxes or setAxes is
	 * called.
	 */
	private List<OdaAxis> axesList;
	/**
	 * A LinkedHashSet keeps insertion order and drops duplicate properties.
	 */
	private final Set<CellProperty> cellProperties;

	/**
	 * Returns an instance of CubeViewImpl given the OdaConnection where it is to reside
	 * and the OdaCube which is holds the data member data for generating the queries.
	 * The CubeView is seeded with two view axes.
	 * 
	 * @param connection OdaConnection where this CubeView is to reside
	 * @param cube OdaCube within the connection of which this CubeView is to be a part
	 * @return an instance of CubeViewImpl which has been initialized with its axes
	 */
	public static CubeViewImpl getInstance(OdaConnection connection, OdaCube cube) {
		// Two view axes plus the one slice axis that createAxes always appends, giving three axes
		// in all.
		return getInstance(connection, cube, 2);
	}
	
	/**
	 * Returns an instance of CubeViewImpl given the OdaConnection where it is to reside, the OdaCube
	 * which is holds the data member data for generating the queries, and the number of view axes
	 * seed the resulting CubeView with.
	 * 
	 * @param connection OdaConnection where this CubeView is to reside
	 * @param cube OdaCube within the connection of which this CubeView is to be a part
	 * @param numViewAxes the number of view axes with which to seed the CubeView
	 * @return an instance of CubeViewImpl which has been initialized with its axes
	 */
	public static CubeViewImpl getInstance(OdaConnection connection, OdaCube cube, int numViewAxes) {
		CubeViewImpl cv = new CubeViewImpl(UniqueNameGenerator.getInstance().generateUniqueName(), connection, cube);
		// Runs after construction because createAxes passes this view to the OrientationValidator.
		cv.createAxes(cube, numViewAxes);
		return cv;
	}

	/**
	 * Returns an instance of CubeViewImpl identified by the specified uniqueName, which
	 * will maintain a reference to the OdaConnection and OdaCube passed in to this method.
	 * @param uniqueName unique name identifying the CubeView
	 * @param connection OdaConnection the CubeView exists within
	 * @param cube OdaCube which the CubeView contains
	 * @return an instance of CubeViewImpl with the same uniqueName as the one passed in
	 */
	public static CubeViewImpl getInstance(String uniqueName, OdaConnection connection, OdaCube cube) {
		// No axes are created here; callers must call setAxes before getAxes, moveAxisHierarchy or
		// calculationRemoved, or those fail on a null list.
		return new CubeViewImpl(uniqueName, connection, cube);
	}

	private CubeViewImpl(String uniqueName, OdaConnection connection, OdaCube cube) {
		this.connection = connection;
		this.cube = cube;
		this.uniqueName = uniqueName;
		this.cellProperties = new LinkedHashSet<CellProperty>();
		// Registers this view on every hierarchy of the cube, so calculation events reach it from
		// the moment it exists.
		setupListeners();
	}

	/**
	 * Returns the unique name by which this CubeView can be referenced
	 * 
	 * @return the unique name
	 */
	@Override
	public String getUniqueName() {
		return uniqueName;
	}
	
	/**
	 * Returns the OdaCube which is associated with this CubeView
	 * 
	 * @return the OdaCube associated with this CubeView
	 */
	@Override
	public OdaCube getCube() {
		return cube;
	}

	/**
	 * Returns the OdaConnection with which this CubeView was associated when it was created
	 * 
	 * @return the OdaConnection passed in to the created of this instance
	 */
	@Override
	public OdaConnection getConnection() {
		return connection;
	}
	
	/**
	 * Returns the List of Axis objects in this CubeView.  The returned List is immutable.
	 */
	@Override
	public List<OdaAxis> getAxes() {
		// A read-only view over the current list, not a copy; later setAxes calls are not
		// reflected in a view taken earlier.
		return Collections.unmodifiableList(axesList);
	}

	/**
	 * Moves an AxisHierarchy from its current axis to the target Axis.  Note that this method
	 * does NOT insert or update the Axis information--the Axis to which this Axis or AxisHierarchy
	 * is to be added or moved, must already have been registered with the CubeView.
	 * 
	 * Also note that if the source axis is a different type than the target axis (i.e. they are
	 * of differing members of the AxisType enum), then this method will call setToDefaults for
	 * the AxisHierarchy which is moved.
	 * 
	 * @param h the AxisHierarchy to move
	 * @param axis the Axis to which to move the AxisHierarchy
	 * @param index the index on the Axis at which to place the AxisHierarchy; it is clamped to
	 * the bounds of the target axis' AxisHierarchy collection
	 * @throws IllegalArgumentException if the target axis cannot be found or the specified
	 * hierarchy cannot be found on any axis
	 */
	@Override
	public void moveAxisHierarchy(OdaAxisHierarchy h, OdaAxis axis, int index) {
		OdaAxis sourceAxis = null;
		OdaAxis targetAxis = null;
		// Hierarchies are matched by unique name rather than by identity, so an equal-named
		// AxisHierarchy finds its source axis.
		String hierUName = h.getHierarchy().getUniqueName();
		Iterator<OdaAxis> axisIter = axesList.iterator();
		// Stops as soon as both axes are found; the source is the first axis holding a hierarchy
		// with that name.
		while(axisIter.hasNext() && (sourceAxis == null || targetAxis == null)) {
			OdaAxis curAxis = axisIter.next();
			if(targetAxis == null && curAxis.getUniqueName().equals(axis.getUniqueName())) {
				targetAxis = curAxis;
			}
			List<OdaAxisHierarchy> thisAxisHierarchies = curAxis.getAxisHierarchies();
			Iterator<OdaAxisHierarchy> hierIter = thisAxisHierarchies.iterator();
			while(hierIter.hasNext() && sourceAxis == null) {
				OdaAxisHierarchy curAxisHierarchy = hierIter.next();
				if(curAxisHierarchy.getHierarchy().getUniqueName().equals(hierUName)) {
					sourceAxis = curAxis;
				}
			}
		}
		if(sourceAxis != null && targetAxis != null) {
			logger.debug("Moving hierarchy [" + hierUName + "] to axis [" + axis.getUniqueName() + "] at position [" + index + "]...");
			// Removal comes before clamping so that, on a move within one axis, the index is
			// bounded by the size after the hierarchy is taken out.
			sourceAxis.removeAxisHierarchy(h);
			if(isAxisTypeDifferent(sourceAxis, targetAxis)) {
				// Assumes every hierarchy passed in is an AxisHierarchyImpl; any other
				// implementation throws ClassCastException here.
				AxisHierarchyImpl axisHierImp = (AxisHierarchyImpl)h;
				axisHierImp.setToDefaults();
			} 
			List<OdaAxisHierarchy> targetAxisHierarchyList = targetAxis.getAxisHierarchies(); 
			// Clamped to the range 0 to size inclusive: on an axis holding 3 hierarchies, -2
			// becomes 0 and 9 becomes 3, which appends.
			if(index < 0) {
				index = 0;
			} else if (index > targetAxisHierarchyList.size()) {
				index = targetAxisHierarchyList.size();
			}
			targetAxis.addAxisHierarchy(h, index);
		} else {
			logger.error("Hierarchy [" + hierUName + "] could not be moved to axis [" + axis.getUniqueName() + "] at position [" + index + "]");
			// When both are missing, the target-axis error wins.
			if(targetAxis == null) {
				throw new IllegalArgumentException(messages.getStringWithErrorCode("CubeViewImpl.targetAxisDoesNotExist.error"));
			} else {
				throw new IllegalArgumentException(messages.getStringWithErrorCode("CubeViewImpl.sourceAxisDoesNotExist.error"));
			}
		}
	}
	
	/**
	 * Adds the specified CellProperty to the CubeView
	 * 
	 * @param cellProperty CellProperty to add
	 */
	@Override
	public void addCellProperty(CellProperty cellProperty) {
		logger.debug("Adding CellProperty " + cellProperty.name() + " to CubeView " + toString());
		cellProperties.add(cellProperty);
	}
	
	/**
	 * Removes the specified CellProperty from the CubeView if it already exists on the
	 * CubeView as a whole.  Returns <code>true</code> if the cell property existed in the
	 * CubeView and <code>false</code> if it was not found and not removed
	 * 
	 * @param cellProperty CellProperty to remove
	 */
	@Override
	public boolean removeCellProperty(CellProperty cellProperty) {
		logger.debug("Removing CellProperty " + cellProperty.name() + " from CubeView " + toString());
		return cellProperties.remove(cellProperty);
	}
	
	/**
	 * Removes all the cell properties currently defined on this CubeView
	 */
	@Override
	public void clearCellProperties() {
		logger.debug("Clearing cell properties on CubeView " + toString());
		cellProperties.clear();
	}
	
	/**
	 * Returns the set of all CellProperties defined on this CubeView
	 * 
	 * @return set of all CellProperties currently defined on this CubeView 
	 */
	@Override
	public Set<CellProperty> getCellProperties() {
		// Returns a copy, so callers' changes never reach this view, and order is kept.
		return new LinkedHashSet<CellProperty>(cellProperties);
	}

	/**
	 * Executes this CubeView as a query
	 * 
	 * @return the result set associated with this CubeView
	 * @throws CubeViewStateException if there is a problem constructing valid MDX from the CubeView's state
	 * @throws ServerException if there is an error with the server-side database corresponding to this CubeView's Cube
	 * @throws QueryInterruptedException if the query is cancelled
	 * @throws QueryTooLargeException if the query is deemed too large
	 */
	@Override
	public OdaCubeViewResultSet query() throws CubeViewStateException, QueryTooLargeException, QueryInterruptedException, CubeStructureChangedException, ServerException {
		Properties props = new Properties();
		// The props are filled twice on this path, here and again in prepQuery.
		cube.appendProviderSpecificDimensionProperties(props);
		return query(props);
	}
	
	private MDXQuery prepQuery(Properties perfHints) throws CubeViewStateException, QueryTooLargeException, QueryInterruptedException, CubeStructureChangedException, ServerException {
		CubeViewSelectionQueryGenerator queryGenerator = CubeViewSelectionQueryGenerator.getInstance();
		queryGenerator.setCubeView(this);
		cube.appendProviderSpecificDimensionProperties(perfHints);
		MDXQuery query;
		try {
			// Only the first query produced by the generator is used.
			query = queryGenerator.generate(perfHints).get(0);
		} catch (NoSuitableHierarchyException e) {
			logger.error(e);
			// Rewrapped so callers see a server error rather than a query-generation exception.
			throw  new ServerException(e);
		}
	
		return query;
	}

	@Override
	public OdaCubeViewResultSet query(Properties perfHints) throws CubeViewStateException, QueryTooLargeException, QueryInterruptedException, CubeStructureChangedException, ServerException {
		OdaStatement statement = connection.createStatement();

		return statement.executeInteractiveQuery(prepQuery(perfHints), perfHints, this);
	}
	
	/**
	 * Does nothing; interrupting a query is not supported by this CubeView.
	 */
	@Override
	public void interrupt() {
	}
	
	/**
	 * Always throws <code>UnsupportedOperationException</code> indicating that the feature is not
	 * yet implemented
	 * 
	 * @throws CubeViewStateException if the CubeView is in an invalid state
	 */
	@Override
	public void revert() throws CubeViewStateException {
		throw new UnsupportedOperationException("CubeView.revert() is not yet implemented");
	}
	
	/**
	 * Returns the text of the query that would be executed server-side to execute this CubeView
	 * as a query.
	 * 
	 * @return text of the query which would be executed on the server if <code>query()</code> were
	 * to be called on this CubeView.
	 */
	@Override
	public String toQueryText(Properties perfHints, DatasetRangeSpecification range) {
		// The fake statement makes the pipeline build MDX without hitting the server; a null
		// catalog is passed.
		FakeStatement statement = new FakeStatement(connection, null);
		OdaResultSet result = null;
		try {
			MDXQuery query = prepQuery(perfHints);
			result = statement.executeInteractiveQuery(query, perfHints, this);
			// Unchunked, the fake getDataset returns null, so the result is null; chunked (the
			// caller gave the AXIS_EXTENTS), the cursor step forces the retrieval of the range.
			if(result != null) {
				// range must be non-null whenever a result comes back.
				OdaDataset dataset = result.getDataset(range.getStarts(), range.getEnds());
				OdaDatasetCursor cursor = dataset.getCursor();
				cursor.next();
			}
		} catch (ServerException e) {
			logger.error("An error occurs while creating the CubeView or executing the query", e);
		} catch (CubeViewStateException e) {
			logger.error("The state of the CubeView prevents it from being queried", e);
		} catch (QueryTooLargeException e) {
			logger.error("The data driver considers that the query is too expensive", e);
		} catch (QueryInterruptedException e) {
			logger.error("The query is canceled using the interrupt method", e);
		} catch (CubeStructureChangedException e) {
			logger.error("The underlying Cube on the server has been re-processed during the session and the CubeView is unable to recover", e);
		} catch (DataAccessException e) {
			logger.error("The underlying Cube on the server has been re-processed during the session and the CubeView is unable to recover", e);
		}
		// Errors are only logged, so this may return null or partial text instead of throwing.
		return statement.getQueryText();
	}
	
	private static boolean isAxisTypeDifferent(OdaAxis sourceAxis, OdaAxis targetAxis) {
		return sourceAxis.getAxisType() != targetAxis.getAxisType();
	}
	
	@Override
	public void setAxes(List<OdaAxis> axes) {
		for (OdaAxis axis : axes){
			// A new validator is built for each axis, unlike createAxes, which shares one among
			// all of them.
			OrientationValidator orientationValidator = OrientationValidator.getInstance(this, DriverManager.getDriver(connection));
			axis.setOrientationValidator(orientationValidator);
		}
		// The list is kept as given, not copied, so the caller's later changes to it show up in
		// this view.
		axesList = axes;
		
	}
	
	private void createAxes(OdaCube cube, int numViewAxes) {
		OrientationValidator orientationValidator = OrientationValidator.getInstance(this, DriverManager.getDriver(connection));

		axesList = new ArrayList<OdaAxis>();
		// One extra pass for the slice axis: numViewAxes 2 yields view, view, slice. A value of 0
		// yields only the slice axis.
		for(int i = 0; i < numViewAxes + 1; i++) {
			OdaAxis axis = AxisImpl.getInstance(getCube(), UniqueNameGenerator.getInstance().generateUniqueName(), i < numViewAxes ? AxisType.VIEW : AxisType.SLICE, orientationValidator);
			axesList.add(axis);
		}
	}
	
	@Override
	public void calculationAdded(String uniqueName) {
		// Added calculations are not placed on any axis.
	}
	
	@Override
	public void calculationRemoved(String uniqueName) {
		for(OdaAxis axis : axesList) {
			// Every axis drops state tied to the removed calculation's member.
			axis.removeAxisStateBasedOnMember(uniqueName);
		}
	}
	
	private void setupListeners() {
		List<OdaDimension> dims = cube.getDimensions();
		for(OdaDimension d : dims) {
			List<OdaHierarchy> hiers = d.getHierarchies();
			for(OdaHierarchy h : hiers) {
				h.addListener(this);
			}
		}
	}
	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView#getAxisExtents(java.util.Properties)
	 */
	@Override
	public DatasetRangeSpecification getAxisExtents(Properties props) throws ServerException, AxisExtentQueryException {
		// Chunking needs both the null-filter check and the driver default; otherwise no range
		// query is run.
		if(QueryChunkingNullFilterValidator.getInstance(this, null).allowChunking() && DriverManager.getDriver(connection).getQueryChunkingEnabledDefault()){
			OdaStatement statement = connection.createStatement();
			cube.appendProviderSpecificDimensionProperties(props);
			return QueryRangeGenerator.calculateTotalRange(cube, statement.getQueryExecutionService(), this, props);
		} else {
			// The -1 pair is the extents value returned when chunking is not used.
			return DatasetRangeSpecificationFactory.createDatasetRangeSpecification(new int[]{-1,-1});
		}
	}
	
	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView#toXML()
	 */
	@Override
	public String toXML() {
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("Serialization.notSupported.error"));
	}

	@Override
	public IProviderRawResultSet queryDrillthrough(Properties performanceHints)
		throws CubeViewStateException, QueryTooLargeException, QueryInterruptedException, CubeStructureChangedException, ServerException {
		OdaStatement statement = connection.createStatement();
		return statement.executeDrillthroughInteractiveQuery(prepQuery(performanceHints), performanceHints, this);
	}

	/**
	 * Returns a human-readable String representation of this CubeView
	 * 
	 * @return human-readable String representation of this CubeView
	 */
	@Override
	public String toString()
	{
		// The cube name is quoted and the unique name bracketed, giving output like "Sales" [abc].
		return  "\"" + cube.getName() + "\" [" + uniqueName + "]";
	}

}
