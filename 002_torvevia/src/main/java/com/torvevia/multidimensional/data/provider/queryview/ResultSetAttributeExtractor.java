package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Gives access to a hierarchy's result set attributes only when the hierarchy also implements
 * IProviderQvAttributeContainer.
 */
public class ResultSetAttributeExtractor {

	private final static Logger logger = Logger.getLogger(ResultSetAttributeExtractor.class);
	private static final ProviderMessages messages = ProviderMessages.getInstance();

	/**
	 * Retrieves the list of result set attributes of the provided hierarchy.
	 * 
	 * @param hier
	 *            The hierarchy for which to retrieve attributes.
	 * @return The result set attributes of the hierarchy.
	 * @throws UnsupportedOperationException
	 *             if the hierarchy is not an IProviderQvAttributeContainer.
	 */
	public static List retrieveResultSetAttributes(final IProviderHierarchy hier) {

		// A null hierarchy fails this check too, so it is logged and raises the same exception.
		if (hier instanceof IProviderQvAttributeContainer) {

			return ((IProviderQvAttributeContainer) hier).getResultSetAttributes();

		} else {

			ResultSetAttributeExtractor.logger.error("Hierarchy must be an instance of IProviderQvAttributeContainer in order to "
					+ "retrieve result set attributes.");

			throw new UnsupportedOperationException(ResultSetAttributeExtractor.messages.getStringWithErrorCode(
					"ResultSetAttributeExtractor.wrongTypeOfHierarchy", new Object[] {}));
		}
	}

}
