/*
 * Exposes an internal OdaDriver through the public Driver interface, mostly by direct delegation.
 * Connection specifications it creates are wrapped in ConnectionSpecificationAdaptor. The
 * locale-taking overloads build a ProductLocales from the API and data locales, so the resulting
 * spec's propagator uses them. The no-argument overload instead yields a spec with the default
 * propagator. Unlike the other adaptors, no method here calls a propagator.
 */
package com.torvevia.multidimensional.data.core.admin.adaptors;

import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.admin.Driver;
import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.internal.ProductLocales;

import java.util.Locale;

public class DriverAdaptor implements Driver {

	private final OdaDriver driver;

	private DriverAdaptor(final OdaDriver driver) {
		this.driver = driver;
	}

	public static DriverAdaptor getInstance(final OdaDriver driver) {
		return new DriverAdaptor(driver);
	}

	/** {@inheritDoc} */
	@Override
	public ConnectionSpecification createConnectionSpecification()
			throws ConfigurationException {
		// No locales are given, so the spec adaptor falls back to its default propagator.
		return ConnectionSpecificationAdaptor.getInstance(driver
				.createConnectionSpecification());
	}

	/** {@inheritDoc} */
	@Deprecated
	@Override
	public ConnectionSpecification createConnectionSpecification(
			final Locale locale) throws ConfigurationException {
		// The deprecated single-locale form uses one locale for both roles, so (FRENCH) behaves as
		// (FRENCH, FRENCH).
		return createConnectionSpecification(locale, locale);
	}

	/** {@inheritDoc} */
	@Override
	public ConnectionSpecification createConnectionSpecification(
			final Locale apiLocale, final Locale dataLocale)
			throws ConfigurationException {
		// Create the product locale from the API and data locales
		final ProductLocales locales = ProductLocales.getInstance();
		// apiLocale becomes the product locale and dataLocale becomes the viewing locale; swapping
		// the two arguments swaps these roles.
		locales.setProductLocale(apiLocale);
		locales.setViewingLocale(dataLocale);

		// The configured locales go to the two-argument factory, so the new spec propagates them
		// on every call.
		return ConnectionSpecificationAdaptor.getInstance(
				driver.createConnectionSpecification(), locales);
	}

	/** {@inheritDoc} */
	@Override
	public String getCaption() {
		return driver.getCaption();
	}

	/** {@inheritDoc} */
	@Override
	public String getName() {
		return driver.getName();
	}

	/** {@inheritDoc} */
	@Override
	public boolean supports(final DriverCapabilities capability) {
		// Capability checks are answered entirely by the wrapped driver.
		return driver.supports(capability);
	}

	/** {@inheritDoc} */
	@Override
	public boolean equals(final Object obj) {
		// Equality follows the wrapped driver; a null argument fails instanceof and returns false.
		return (obj instanceof DriverAdaptor)
				&& driver.equals(((DriverAdaptor) obj).driver);
	}

	/** {@inheritDoc} */
	@Override
	public int hashCode() {
		return driver.hashCode();
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		return driver.toString();
	}

}
