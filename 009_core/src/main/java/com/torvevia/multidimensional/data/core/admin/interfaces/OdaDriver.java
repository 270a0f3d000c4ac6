package com.torvevia.multidimensional.data.core.admin.interfaces;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.axisextents.AxesExtentService;
import com.torvevia.multidimensional.data.core.query.axisextents.membersets.AxisExtentHierarchySelector;
import com.torvevia.multidimensional.data.core.query.generation.AxisExtentQueryGenerator;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.tom.MDXPrinter;

import java.util.Locale;

public abstract interface OdaDriver {

	/**
	 * Creates a connection propertyDescriptors with property keys and values valid for
	 * this driver (OLAP provider) and error message text in supplied locale.
	 */
	@Deprecated
	public abstract OdaConnectionSpecification createConnectionSpecification(
			Locale resourceLocale) throws ConfigurationException;

	/**
	 * Creates a connection propertyDescriptors with property keys and values valid for
	 * this driver (OLAP provider).
	 */
	public abstract OdaConnectionSpecification createConnectionSpecification()
			throws ConfigurationException;

	/**
	 * Returns the localized user-friendly name of driver
	 */
	public abstract String getCaption();

	public abstract String getName();

	/**
	 * Tells whether the driver supports a feature. Callers should check this before using optional
	 * features.
	 */
	public abstract boolean supports(DriverCapabilities capability);

	/**
	 * Tells whether the driver accepts the given authentication type. Check this before calling an
	 * authenticateWith method on the specification.
	 */
	public abstract boolean supports(AuthenticationType authType);

	/**
	 * Get the query plan factory. The driver would generally create a sub-class
	 * of the BasicQueryPlanFactory in its implementation.
	 */
	public abstract QueryPlanFactory getQueryPlanFactory();
	
	/**
	 * Returns the default for allowChunkedAxisExtentQueries
	 */
	public abstract boolean getQueryChunkingEnabledDefault();

	/**
	 * Return a queryExecutionService using this connection.
	 */
	public abstract QueryExecutionService getQueryExecutionService(
			OdaConnection connection, String numeric);

	public abstract AxesExtentService getAxisExtentService(
			OdaCubeView cubeView, QueryExecutionService queryExecutionService);

	public abstract AxesExtentService getAxisExtentService(OdaMemberSet cellSet,
			QueryExecutionService queryExecutionService);
		
	/**
	 * Get the command generation strategy for this driver
	 */
	public abstract AxisExtentQueryGenerator getAxisExtentQueryGenerator();
	
	/**
	 * This is the axis chunk size used when chunked axis extent queries are enabled and no other
	 * size is given.
	 */
	public abstract int getDefaultAxisChunkSize();

	/**
	 * Return a hierarchy selector to use for the driver.
	 */
	public abstract AxisExtentHierarchySelector getAxisExtentHierarchySelector();
	
	/**
	 * Get the MDX printer for the driver
	 */
	public abstract MDXPrinter getMdxPrinter();

}
