/*
 * Creates MDASEnterpriseClient instances for the SDK's IOCCAFactory contract. getFactory returns
 * one lazily built factory. Its constructor sets a system property and creates the single failover
 * manager that every client made through makeOCCA then shares. makeOCCA builds each client from
 * the server name, the caller's security session and the configuration singleton.
 */
package com.torvevia.multidimensional.services.client.enterprise;

import com.torvevia.multidimensional.services.ConfigurationException;
import com.torvevia.multidimensional.services.client.configuration.MDASEnterpriseClientConfiguration;
import com.torvevia.multidimensional.services.client.languagepack.resources.ClientMessages;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.occa.security.internal.ISecuritySession;
import com.crystaldecisions.sdk.occamgr.internal.IOCCAFactory;

import org.apache.log4j.Logger;

/**
 * Factory class that creates the MDASClient for the SDK framework.
 *
 */
public class MDASEnterpriseClientFactory implements IOCCAFactory {

	/**
	 * The constructor writes this property as true, so it is set for the whole JVM as soon as any
	 * factory instance is built.
	 */
	private static final String CRYSTAL_ENTERPRISE_TRACE_OVERRIDE = "crystal.enterprise.trace.override";
	private static final String CRYSTAL_ENTERPRISE_TRACE_OVERRIDE_SETTING = "true";

	/**
	 * Set once, under the class lock, on the first getFactory call.
	 */
	private static MDASEnterpriseClientFactory clientFactory = null;
	private static final Logger logger = Logger
			.getLogger(MDASEnterpriseClientFactory.class);

	/**
	 *  Server failover manager. Responsible for process recovery of sessions
	 */
	private final MDASEnterpriseServerFailoverManager failoverMananger;

	/**
	 * Constructor of MDASEnterpriseClientFactory.
	 */
	public MDASEnterpriseClientFactory() {
		// Initialize ServerFailoverManager.
		failoverMananger = new MDASEnterpriseServerFailoverManager();
		// Enable the enterprise trace override.
		System.setProperty(
				CRYSTAL_ENTERPRISE_TRACE_OVERRIDE,
				CRYSTAL_ENTERPRISE_TRACE_OVERRIDE_SETTING);
	}

	/**
	 * Returns the instance of MDASEnterpriseClientFactory
	 */
	public static IOCCAFactory getFactory() {
		// The class lock makes the null check and the creation one step, so concurrent first calls
		// still build only one factory.
		synchronized (MDASEnterpriseClientFactory.class) {
			if (clientFactory == null) {
				clientFactory = new MDASEnterpriseClientFactory();
			}
		}

		return clientFactory;
	}

	/**
	 * Creates a MdsClient instance, for the specified MDS server name,
	 * with the provided credentials.
	 */
	public Object makeOCCA(final String server, final ISecuritySession iSecuritySession)
			throws SDKException {

		logger.debug("Creating enterprise client for server [" + server + "]...");
		final MDASEnterpriseClient mdSEnterpriseClient;
		try {
			 // Every client gets this factory's failover manager, so session recovery for all of
			 // its clients goes through one object.
			 mdSEnterpriseClient = new MDASEnterpriseClient(
			                                failoverMananger,
			                                server,
			                                iSecuritySession,
			                                MDASEnterpriseClientConfiguration.getInstance());
		} catch (final ConfigurationException ce){
			 // A configuration failure is wrapped as an SDKException.ServiceFailure with a
			 // localized message. SDKExceptions thrown by the client constructor pass through
			 // unwrapped.
			 throw new SDKException.ServiceFailure(
					 ClientMessages.getMessage("mdasenterpriseclientfactory.exception.makeocca.mdas.configuration.error", new Object[0]),
					 ce.getMessage(), ce);
		}
		logger.debug("Successfully created enterprise client for server [" + server + "]");
		return mdSEnterpriseClient;
	}
}
