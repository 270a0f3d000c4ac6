/*
 * Exposes an internal OdaConnection through the public Connection interface. Returned cubes,
 * statements and connection specifications are wrapped in their adaptors, while catalogs and
 * catalog lists pass through unchanged. Each delegating call first runs propagate on a propagator
 * built from the product locales of the thread that constructed the adaptor. After the underlying
 * connection opens, open also hands the connection's task executor to that propagator, so the
 * executor is only available once open has succeeded.
 */
package com.torvevia.multidimensional.data.core.admin.adaptors;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.Catalog;
import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.admin.ConnectionType;
import com.torvevia.multidimensional.data.admin.LocaleManager;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.metadata.adaptors.CubeAdaptor;
import com.torvevia.multidimensional.data.core.query.adaptors.StatementAdaptor;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.query.Statement;

import java.util.List;

public class ConnectionAdaptor implements Connection {

	/**
	 * The locales are read from LocaleManager once, when the field is initialized, on the
	 * constructing thread; later calls from other threads still use these locales.
	 */
	private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator
			.getInstance(LocaleManager.getInstance().getThreadProductLocales());

	private final OdaConnection connection;

	private ConnectionAdaptor(final OdaConnection connection) {
		this.connection = connection;
	}

	public static ConnectionAdaptor getInstance(final OdaConnection connection) {
		return new ConnectionAdaptor(connection);
	}

	/** {@inheritDoc} */
	@Override
	public void close() {
		threadLocalPropagator.propagate();

		connection.close();
	}

	/** {@inheritDoc} */
	@Override
	public Catalog createCatalog() throws ConnectionException {
		// Delegates to getCatalog, so createCatalog and getCatalog return the same result and no
		// separate catalog is built here.
		return getCatalog();
	}

	/** {@inheritDoc} */
	@Override
	public Catalog getCatalog() throws ConnectionException {
		threadLocalPropagator.propagate();

		return connection.getCatalog();
	}

	/** {@inheritDoc} */
	@Override
	public Cube createCube() throws ConnectionException {
		// Delegates to getCube, so both methods produce the same wrapped cube.
		return getCube();
	}

	/** {@inheritDoc} */
	@Override
	public Cube getCube() throws ConnectionException {
		threadLocalPropagator.propagate();

		// The internal cube is wrapped in a CubeAdaptor before being returned, as with every cube
		// this class hands out.
		return CubeAdaptor.getInstance(connection.getCube());
	}

	/** {@inheritDoc} */
	@Override
	public Statement createStatement() {
		threadLocalPropagator.propagate();

		// The internal statement is wrapped so that callers only see the public Statement type.
		return StatementAdaptor.getInstance(connection.createStatement());
	}

	/** {@inheritDoc} */
	@Override
	public List<Catalog> getCatalogs() {
		threadLocalPropagator.propagate();

		// Unlike cubes, the catalog list is returned as given by the connection, with no adaptor
		// wrapping.
		return connection.getCatalogs();
	}

	/** {@inheritDoc} */
	@Override
	public ConnectionSpecification getConnectionSpecification() {
		threadLocalPropagator.propagate();

		// Uses the single-argument factory, so this spec adaptor gets the default propagator
		// rather than this connection's locales.
		return ConnectionSpecificationAdaptor.getInstance(connection
				.getConnectionSpecification());
	}

	/** {@inheritDoc} */
	@Override
	public ConnectionType getConnectionType() {
		threadLocalPropagator.propagate();

		return connection.getConnectionType();
	}

	/** {@inheritDoc} */
	@Override
	public List<Cube> getCubes() {
		threadLocalPropagator.propagate();

		// CubeAdaptor.makeList converts the whole internal cube list into public Cube objects in
		// one step.
		return CubeAdaptor.makeList(connection.getCubes());
	}

	/** {@inheritDoc} */
	@Override
	public void open() throws ConfigurationException, ConnectionException,
			AuthenticationException {
		threadLocalPropagator.propagate();

		// The task executor is fetched only after open returns; if open throws, setTaskExecutor is
		// never reached.
		connection.open();

		// Make the connection task executor available to this thread
		threadLocalPropagator.setTaskExecutor(connection.getTaskExecutor());
	}

	/** {@inheritDoc} */
	@Override
	public boolean equals(final Object obj) {
		// Two adaptors are equal when their wrapped connections are equal; a null argument fails
		// instanceof and returns false.
		return (obj instanceof ConnectionAdaptor)
				&& connection.equals(((ConnectionAdaptor) obj).connection);
	}

	/** {@inheritDoc} */
	@Override
	public int hashCode() {
		return connection.hashCode();
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		return connection.toString();
	}

	/** {@inheritDoc} */
	@Override
	public Cube getCube(final String alias) throws ConnectionException {
		threadLocalPropagator.propagate();

		// The alias is forwarded unchanged, and the resulting cube is wrapped just like the
		// no-argument getCube.
		return CubeAdaptor.getInstance(connection.getCube(alias));
	}

}
