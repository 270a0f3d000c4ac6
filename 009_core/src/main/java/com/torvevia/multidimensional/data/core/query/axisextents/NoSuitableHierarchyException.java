package com.torvevia.multidimensional.data.core.query.axisextents;

import com.torvevia.multidimensional.data.internal.MessageBundle;

import java.util.Locale;

/**
 * Exception thrown when Hierarchy of member set is invalid for counting query's result 
 */
public class NoSuitableHierarchyException extends Exception {

	private static final long serialVersionUID = 2175014976791448386L;

	/**
	 * Message is used as given; use the bundle constructor when a localized, coded message is
	 * needed.
	 */
	public NoSuitableHierarchyException(final String message) {
		super(message);
	}

    /**
     * Creates a NoSuitableHierarchyException object from a message bundle, using the specified code, locale and parameters. 
     * @param messages The bundle with the messages
     * @param code The unique code identifying the message
     * @param locale The locale to use
     * @param parameters One possible varargs of object parameters to use with the code
     */
	public NoSuitableHierarchyException(final MessageBundle messages, final String code, final Locale locale, final Object ... parameters){
		// The text is resolved once, at construction, with the given locale; later locale changes
		// do not affect it.
		super(messages.getStringWithErrorCode(code, locale, parameters));
	}
}
