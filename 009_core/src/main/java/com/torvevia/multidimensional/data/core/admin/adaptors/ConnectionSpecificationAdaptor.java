/*
 * Exposes an internal OdaConnectionSpecification through the public ConnectionSpecification
 * interface. The named getters and setters for catalog, cube, port and server map to the fixed
 * property keys "CATALOG", "CUBE", "PORT" and "SERVER" through getProperty and setProperty. For
 * example, setServer("host") writes key "SERVER", which getServer later reads back. Which factory
 * is used decides whether the propagator is built from supplied ProductLocales or is the default
 * instance. Authentication calls are forwarded to the wrapped spec, and
 * getAuthenticationSpecification wraps the result in an AuthenticationSpecificationAdaptor or
 * returns null.
 */
package com.torvevia.multidimensional.data.core.admin.adaptors;

import com.torvevia.multidimensional.data.admin.AuthenticationSpecification;
import com.torvevia.multidimensional.data.admin.ConnectionPropertyDescriptor;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.internal.ProductLocales;

import java.util.List;
import java.util.Properties;

import org.ietf.jgss.GSSCredential;

public class ConnectionSpecificationAdaptor implements ConnectionSpecification {

	/**
	 * Fixed per instance by the constructor; every delegating method calls propagate on it before
	 * touching spec.
	 */
	private final ApiThreadLocalPropagator threadLocalPropagator;

	private final OdaConnectionSpecification spec;

	/**
	 * Locale-aware factory, used by DriverAdaptor when API and data locales are given.
	 */
	public static ConnectionSpecificationAdaptor getInstance(
			final OdaConnectionSpecification spec, final ProductLocales locales) {
		return new ConnectionSpecificationAdaptor(spec, locales);
	}

	/**
	 * Factory without locales, used by ConnectionAdaptor and by DriverAdaptor's no-argument path.
	 */
	public static ConnectionSpecificationAdaptor getInstance(
			final OdaConnectionSpecification spec) {
		return new ConnectionSpecificationAdaptor(spec);
	}

	private ConnectionSpecificationAdaptor(
			final OdaConnectionSpecification spec, final ProductLocales locales) {
		this.threadLocalPropagator = ApiThreadLocalPropagator
				.getInstance(locales);
		this.spec = spec;
	}

	private ConnectionSpecificationAdaptor(
			final OdaConnectionSpecification spec) {
		this.threadLocalPropagator = ApiThreadLocalPropagator.getInstance();
		this.spec = spec;
	}

	/** {@inheritDoc} */
	@Override
	public String getCatalog() {
		threadLocalPropagator.propagate();

		// The key "CATALOG" must stay identical to the one in setCatalog, or a value set there is
		// not read back here.
		return spec.getProperty("CATALOG");
	}

	/** {@inheritDoc} */
	@Override
	public Properties getConnectionProperties() {
		threadLocalPropagator.propagate();

		return spec.getConnectionProperties();
	}

	/** {@inheritDoc} */
	@Override
	public List<ConnectionPropertyDescriptor> getConnectionPropertyDescriptors(
			final Properties proposed) {
		threadLocalPropagator.propagate();

		// The proposed properties are passed through unchanged; the returned descriptor list comes
		// straight from the wrapped spec.
		return spec.getConnectionPropertyDescriptors(proposed);
	}

	/** {@inheritDoc} */
	@Override
	public String getCube() {
		threadLocalPropagator.propagate();

		// Shares the "CUBE" key with setCube.
		return spec.getProperty("CUBE");
	}

	/** {@inheritDoc} */
	@Override
	public String getPort() {
		threadLocalPropagator.propagate();

		// The port is kept as a string property under "PORT", not parsed to a number here.
		return spec.getProperty("PORT");
	}

	/** {@inheritDoc} */
	@Override
	public String getProvider() {
		threadLocalPropagator.propagate();

		return spec.getProvider();
	}

	/** {@inheritDoc} */
	@Override
	public String getServer() {
		threadLocalPropagator.propagate();

		// Shares the "SERVER" key with setServer.
		return spec.getProperty("SERVER");
	}

	/** {@inheritDoc} */
	@Override
	public void setCatalog(final String catalog) {
		threadLocalPropagator.propagate();

		spec.setProperty("CATALOG", catalog);
	}

	/** {@inheritDoc} */
	@Override
	public void setConnectionProperties(final Properties properties) {
		threadLocalPropagator.propagate();

		spec.setConnectionProperties(properties);
	}

	/** {@inheritDoc} */
	@Override
	public void setProperty(final String property, final String value) {
		threadLocalPropagator.propagate();

		// Any key is accepted, so setProperty("CUBE", v) has the same effect as setCube(v).
		spec.setProperty(property, value);
	}

	/** {@inheritDoc} */
	@Override
	public void setCube(final String cube) {
		threadLocalPropagator.propagate();

		spec.setProperty("CUBE", cube);
	}

	/** {@inheritDoc} */
	@Override
	public void setPort(final String port) {
		threadLocalPropagator.propagate();

		spec.setProperty("PORT", port);
	}

	/** {@inheritDoc} */
	@Override
	public void setServer(final String server) {
		threadLocalPropagator.propagate();

		spec.setProperty("SERVER", server);
	}

	/** {@inheritDoc} */
	@Override
	public void authenticateWithEnterprise(final String userName,
			final String userCuid, final String sessionToken) {
		threadLocalPropagator.propagate();

		// All three authentication methods only forward their arguments; no validation happens in
		// this adaptor.
		spec.authenticateWithEnterprise(userName, userCuid, sessionToken);
	}

	/** {@inheritDoc} */
	@Override
	public void authenticateWithKerberos(final GSSCredential credential) {
		threadLocalPropagator.propagate();

		spec.authenticateWithKerberos(credential);
	}

	/** {@inheritDoc} */
	@Override
	public void authenticateWithPassword(final String user,
			final String password) {
		threadLocalPropagator.propagate();

		spec.authenticateWithPassword(user, password);
	}

	/** {@inheritDoc} */
	@Override
	public AuthenticationSpecification getAuthenticationSpecification() {
		threadLocalPropagator.propagate();

		AuthenticationSpecification specification = null;
		// When the wrapped spec has no authentication set (null), the method returns null instead
		// of wrapping null. Otherwise each call builds a new adaptor.
		OdaAuthenticationSpecification authentication = spec
				.getAuthenticationSpecification();
		if (authentication != null) {
			specification = AuthenticationSpecificationAdaptor
					.getInstance(spec.getAuthenticationSpecification());
		}
		return specification;
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		// Unlike the accessors, toString, equals and hashCode do not call propagate.
		return spec.toString();
	}

	/** {@inheritDoc} */
	@Override
	public boolean equals(final Object obj) {
		return (obj instanceof ConnectionSpecificationAdaptor)
				&& spec.equals(((ConnectionSpecificationAdaptor) obj).spec);
	}

	/** {@inheritDoc} */
	@Override
	public int hashCode() {
		return spec.hashCode();
	}

}
