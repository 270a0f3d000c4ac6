package com.torvevia.multidimensional.data.core.admin.interfaces;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.Catalog;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionType;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.query.interfaces.OdaStatement;
import com.torvevia.multidimensional.data.core.tasks.TaskExecutor;

import java.util.List;

/**
 * A connection to an OLAP server, used to give access to catalogs, cubes and statements.
 */
public interface OdaConnection {

	public abstract OdaConnectionSpecification getConnectionSpecification();

	/**
	 * Opens the connection with the given connection spec. If the connection is
	 * already open (with a different spec) it first closes it. If the connection
	 * is already open with the same connectionSpec then the call is largely a
	 * NOP.
	 */
	public abstract void open() throws ConfigurationException,
			ConnectionException, AuthenticationException;

	/**
	 * Closes the connection and all statements that are using it.
	 */
	public abstract void close();

	public abstract ConnectionType getConnectionType();

	public abstract List<Catalog> getCatalogs();

	public abstract List<OdaCube> getCubes();

	/**
	 * Get the current default catalog for this connection. If there is no
	 * current default catalog, then the server is contacted and the first
	 * catalog returned as the current catalog. If no catalogs are returned, then
	 * ConnectionException is thrown.
	 * 
	 * @throws ConnectionException
	 */
	public abstract Catalog getCatalog() throws ConnectionException;

	/**
	 * Get the current default cube for this connection. If there is no current
	 * default cube then the server is contacted and the first cube returned as
	 * the current cube. If no cubes can be found then ConnectionException is
	 * thrown.
	 * 
	 * @throws ConnectionException
	 */
	public abstract OdaCube getCube() throws ConnectionException;

	/**
	 * Create a statement for the connection
	 */
	public abstract OdaStatement createStatement();

	/**
	 * Get the task executor
	 */
	public abstract TaskExecutor getTaskExecutor();

	/**
	 * Tells whether sub-cubes can be used on this connection.
	 */
	public abstract boolean isSubCubeSupported();

	/**
	 * Get a cube from this connection
	 */
	public abstract OdaCube getCube(String cubeSource)
			throws ConnectionException;

}
