/*
 * Looks up English log message texts by key. The bundle is obtained once, when the class
 * initialises, and every caller shares it. The one-argument form forwards to the two-argument form
 * with null arguments.
 */
package com.torvevia.multidimensional.services.client.languagepack.resources;

import com.torvevia.multidimensional.services.localisation.LocalisationMessageBundle;

import java.util.Locale;

public final class ClientLogMessages {
	/** Name of the resource file containing messages. */
	private final static String MESSAGE_RESOURCE_FILE = "com.torvevia.multidimensional.services.client.languagepack.resources.client-log-messages";

	/** Message bundle. */
	private static LocalisationMessageBundle messageBundle = LocalisationMessageBundle
			.getInstance(MESSAGE_RESOURCE_FILE, Locale.ENGLISH);

	private ClientLogMessages() {
	}

	public static String getMessage(String messageKey) {
		return getMessage(messageKey, null);
	}

	/**
	 * Both overloads end here. The arguments may be null, which is what the one-argument overload
	 * passes.
	 */
	public static String getMessage(String messageKey, Object[] arguments) {
		return messageBundle.getMessage(messageKey, arguments);
	}

}
