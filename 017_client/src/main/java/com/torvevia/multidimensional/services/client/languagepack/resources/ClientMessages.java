/*
 * Looks up client message texts by key. Unlike the log messages, no locale is given here, so the
 * bundle's own default applies.
 */
package com.torvevia.multidimensional.services.client.languagepack.resources;

import com.torvevia.multidimensional.services.localisation.LocalisationMessageBundle;

public final class ClientMessages {
	/** Name of the resource file containing messages. */
	private final static String MESSAGE_RESOURCE_FILE = "com.torvevia.multidimensional.services.client.languagepack.resources.client-messages";

	private ClientMessages() {
	}

	public static String getMessage(String messageKey, Object... arguments) {
		// The bundle is fetched on every call instead of being held in a field, so each lookup
		// goes through getInstance.
		LocalisationMessageBundle locBundle = LocalisationMessageBundle.getInstance(MESSAGE_RESOURCE_FILE);
		return locBundle.getMessage(messageKey, arguments);
	}

}
