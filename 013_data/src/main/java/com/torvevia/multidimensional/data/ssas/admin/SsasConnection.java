/*
 * Wraps the generic XMLA connection for Microsoft Analysis Services sources, built only through
 * the static getInstance factory. Statements are created only on an open connection that names a
 * non-empty CATALOG property. Each such statement is an Ssas2005Statement bound to this connection
 * and that catalog. Cube lookup by name returns null here.
 */
package com.torvevia.multidimensional.data.ssas.admin;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.query.interfaces.OdaStatement;
import com.torvevia.multidimensional.data.ssas2005.query.Ssas2005Statement;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;

public class SsasConnection extends XmlaConnection {

	/** Interface to the localized messages for the package */
	private final static XmlaCoreMessages messages = XmlaCoreMessages
			.getInstance();

	protected SsasConnection(OdaConnectionSpecification connectionSpecification)
			throws ConnectionException {
		super(connectionSpecification);
	}

	/**
	 * @param connectionSpecification
	 *            - Connection specification
	 * @return -Ssas (2005, 2008, 2012, 2014) specific XmlaConnection instance
	 * @throws ConnectionException
	 */
	public static XmlaConnection getInstance(
			OdaConnectionSpecification connectionSpecification)
			throws ConnectionException {
		return new SsasConnection(connectionSpecification);
	}

	@Override
	public OdaStatement createStatement() {
		// The inherited open check runs before the catalog is read, so a connection that fails it
		// never reaches statement creation.
		checkOpen();
		final String catalogName = getConnectionSpecification().getProperty(
				"CATALOG"); //$NON-NLS-1$
		// A null and an empty catalog are rejected alike; the error message carries the SERVER
		// property so the user sees which server lacks a catalog.
		if ((catalogName == null) || (catalogName.length() == 0)) {
			throw new IllegalStateException(
					messages.getStringWithErrorCode(
							"XmlaConnection.emptyCatalog.error", //$NON-NLS-1$
							new Object[] { getConnectionSpecification()
									.getProperty("SERVER") })); //$NON-NLS-1$
		}
		return Ssas2005Statement.getInstance(this, catalogName);
	}

	@Override
	public OdaCube getCube(String cubeName) {
		// Returns null for every cube name, so callers must handle a null cube.
		return null;
	}
}
