package com.torvevia.multidimensional.data.internal;

import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.admin.Drivers;
import com.torvevia.multidimensional.data.core.ConfigurationException;

import java.util.Locale;

/**
 * Contract that each ODA plug-in's connection manager implements. ConnectionManagerImpl loads
 * these by reflection, so each implementation needs a public no-argument constructor.
 */
public interface ConnectionManagerBase {

	/**
	 * Returns a set containing all the drivers available to Data API.
	 * 
	 * @throws ConfigurationException
	 *             There is a problem in the OLAP server configuration.
	 */
	public Drivers getDrivers(Locale l) throws ConfigurationException;

	/**
	 * Creates a connection specification from a connection-string uri.
	 * 
	 * @param uri
	 *            An ODBC-style client connection string.
	 * @param l
	 *            The client locale.
	 */
	public ConnectionSpecification createConnectionSpecification(String uri, Locale l)
			throws ConfigurationException, ConnectionException;

	/**
	 * Creates a connection from a connection specification acquired via
	 * <code>createConnectionSpecification(...)</code>
	 * 
	 * @param connectionSpecification
	 *            The connection spec acquired via
	 *            <code>createConnectionSpecification()</code>.
	 */
	public Connection createConnection(ConnectionSpecification connectionSpecification)
			throws ConfigurationException, ConnectionException;

	/**
	 * Unloads all resources loaded by the Data API. Any calls made on a closed
	 * ConnectionManager are undefined.
	 */
	public void close();

}
