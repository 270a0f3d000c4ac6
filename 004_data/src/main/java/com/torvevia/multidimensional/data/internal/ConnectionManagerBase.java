package com.torvevia.multidimensional.data.internal;

import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.admin.Driver;
import com.torvevia.multidimensional.data.admin.Drivers;
import com.torvevia.multidimensional.data.core.ConfigurationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * Base of each ODA plug-in's connection manager. ConnectionManagerImpl loads
 * these by reflection, so each implementation needs a public no-argument constructor,
 * in which it registers its drivers with <code>addDriver</code>.
 */
public abstract class ConnectionManagerBase {

	private final List<Driver> drivers = new ArrayList<Driver>();

	public ConnectionManagerBase() {
	}

	/**
	 * Registers a driver offered by this plug-in.
	 */
	protected void addDriver(Driver driver) {
		drivers.add(driver);
	}

	/**
	 * Returns a set containing all the drivers available to Data API.
	 * 
	 * @throws ConfigurationException
	 *             There is a problem in the OLAP server configuration.
	 */
	public Drivers getDrivers(Locale l) throws ConfigurationException {
		return new Drivers(new ArrayList<Driver>(drivers));
	}

	/**
	 * Creates a connection specification from a connection-string uri.
	 * 
	 * @param uri
	 *            An ODBC-style client connection string.
	 * @param l
	 *            The client locale, used for both API messages and data.
	 */
	@Deprecated
	public ConnectionSpecification createConnectionSpecification(String uri, Locale l)
			throws ConfigurationException, ConnectionException {
		return createConnectionSpecification(uri, l, l);
	}

	public abstract ConnectionSpecification createConnectionSpecification(String uri, Locale apiLocale,
			Locale dataLocale) throws ConfigurationException, ConnectionException;

	/**
	 * Creates a connection from a connection specification acquired via
	 * <code>createConnectionSpecification(...)</code>
	 * 
	 * @param connectionSpecification
	 *            The connection spec acquired via
	 *            <code>createConnectionSpecification()</code>.
	 * @param performanceHints
	 *            Hints passed to the plug-in's connection; may be null.
	 */
	public abstract Connection createConnection(ConnectionSpecification connectionSpecification,
			Properties performanceHints) throws ConfigurationException, ConnectionException;

	/**
	 * Parses the uri into the plug-in's engine-side specification. The engine types live in the
	 * part built on this API, so the plug-ins narrow the return type to their
	 * OdaConnectionSpecification.
	 */
	public abstract Object createOdaConnectionSpecification(String uri)
			throws ConfigurationException, ConnectionException;

	/**
	 * Copies the connection properties a plug-in understands onto the specification before
	 * <code>createConnection(spec, properties)</code> runs. Does nothing unless overridden.
	 */
	protected void configureProperties(ConnectionSpecification connectionSpecification,
			Properties connectionProperties) {
	}

	/**
	 * Unloads all resources loaded by the Data API. Any calls made on a closed
	 * ConnectionManager are undefined.
	 */
	public void close() {
	}

}
