package com.torvevia.multidimensional.data.ssas.admin;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.adaptors.DriverAdaptor;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.ssas.admin.ssas2008.Ssas2008Driver;
import com.torvevia.multidimensional.data.ssas.admin.ssas2012.Ssas2012Driver;
import com.torvevia.multidimensional.data.ssas.admin.ssas2016.Ssas2016Driver;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnectionManager;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Connection manager for Microsoft Analysis Services sources. Registers the
 * SSAS drivers and forwards SSAS-specific connection properties.
 */
public class SsasConnectionManager extends XmlaConnectionManager {

	/** log4j logger for use by the package */
	private static Logger logger = Logger
			.getLogger(SsasConnectionManager.class);

	/** Property forwarded from generic Xmla connection */
	private static String[] CUSTOM_PROPERTIES = { "APPLICATION_NAME", //$NON-NLS-1$
			"CALC_IN_SUBQUERIES" }; //$NON-NLS-1$

	/** Predefined values for overriding behaviour */
	private static String[] CUSTOM_SETTINGS = { "MISSING_MEMBER_MODE" }; //$NON-NLS-1$

	/**
	 * Construction registers available ODA connector drivers.
	 */
	public SsasConnectionManager() {
		super();
		// Drivers are registered in 2008, 2012, 2016 order. The 2005 driver is not registered
		// here, so a manager built this way never offers it.
		logger.info("Getting driver implementations from the SSAS driver library"); //$NON-NLS-1$
		addDriver(DriverAdaptor.getInstance(Ssas2008Driver.getInstance()));
		addDriver(DriverAdaptor.getInstance(Ssas2012Driver.getInstance()));
		addDriver(DriverAdaptor.getInstance(Ssas2016Driver.getInstance()));	
	}

	/**
	 * Creates an OdaConnection instance for issuing data queries against an
	 * SSAS datasource.
	 * 
	 * @param connectionSpecification
	 *            contains the parameters required to establish the connection
	 */
	@Override
	public OdaConnection createOdaConnection(
			OdaConnectionSpecification connectionSpecification,
			Properties performanceHints) throws ConfigurationException,
			ConnectionException {
		// Performance hints are ignored; every connection is an SsasConnection built from the
		// specification alone.
		return SsasConnection.getInstance(connectionSpecification);
	}

	/** {@inheritDoc} */
	@Override
	protected void configureProperties(
			ConnectionSpecification connectionSpecification,
			Properties connectionProperties) {

		// Only the listed keys are copied, and only when present, so an absent key leaves any
		// existing value in the specification untouched rather than setting it to null.
		for (String propertyKey : CUSTOM_PROPERTIES) {
			if (connectionProperties.containsKey(propertyKey)) {
				connectionSpecification.setProperty(propertyKey,
						connectionProperties.getProperty(propertyKey));
			}
		}

		// Settings are always written with an empty value, even when the caller supplied one, so
		// the value given in connection properties never reaches the specification for these keys.
		for (String propertyKey : CUSTOM_SETTINGS) {
			connectionSpecification.setProperty(propertyKey, ""); //$NON-NLS-1$
		}
	}
}
