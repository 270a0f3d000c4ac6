package com.torvevia.multidimensional.data.core.query.chunking;

import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.axisextents.AxesExtentService;
import com.torvevia.multidimensional.data.core.query.axisextents.AxisExtentQueryException;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

import java.util.Properties;

/**
 * Static helpers that compute the full data range of a query before it is split into chunks.
 */
public class QueryRangeGenerator {


	/**
	 * Static method to determine the range of data encompassed by a query on the provided cube view
	 * @param cube the cube whose connection specification selects the driver
	 * @param executionService the QueryExecutionService to be used to determine the 
	 * range the query spans 
	 * @param cubeView the Cube View to determine the range of data for
	 * @param perfProps the performance properties for the query
	 * @return a DatasetRangeSpecification that defines the range of data for the current query
	 * @throws AxisExtentQueryException
	 */
	public static DatasetRangeSpecification calculateTotalRange(OdaCube cube, QueryExecutionService executionService,
			OdaCubeView cubeView, Properties perfProps) throws AxisExtentQueryException {

		// The driver is chosen from the cube's connection specification, so the extent service and
		// how it measures the range depend on that connection.
		OdaDriver driver = DriverManager.getDriver(cube.getConnectionSpecification());
		// The extent service is bound to this cube view and execution service; any extent query it
		// issues runs through that service.
		AxesExtentService axesExtentService = driver.getAxisExtentService(cubeView, executionService);					
		return axesExtentService.getAxisExtents(cubeView,perfProps);

	}

	/**
	 * Static method to determine the range of data encompassed by the provided MDX query
	 * @param cube the cube whose connection specification selects the driver
	 * @param executionService the QueryExecutionService to be used to determine the 
	 * range the query spans 
	 * @param query the MDX query to determine the range of data for
	 * @param memberSet the member set the query is built on
	 * @param queryPlanFactory the factory used to plan the extent queries
	 * @return a DatasetRangeSpecification that defines the range of data for the current query
	 * @throws AxisExtentQueryException
	 */
	public static DatasetRangeSpecification calculateTotalRange(OdaCube cube, QueryExecutionService executionService,
			MDXQuery query, OdaMemberSet memberSet, QueryPlanFactory queryPlanFactory ) throws AxisExtentQueryException {

		// Same driver lookup as the cube-view variant, but the extent service is built from the
		// member set instead of a cube view.
		OdaDriver driver = DriverManager.getDriver(cube.getConnectionSpecification());
		AxesExtentService axesExtentService = driver.getAxisExtentService(memberSet, executionService);					
		// Extent queries are planned with the supplied plan factory, so the range reflects the MDX
		// query as planned rather than a cube view's axes.
		return axesExtentService.getAxisExtents(query,memberSet,queryPlanFactory);

	}

}
