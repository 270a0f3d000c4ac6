package com.torvevia.multidimensional.data.core;

import com.torvevia.multidimensional.data.internal.MessageBundle;

import java.util.Locale;

/** An exception thrown when an Data API internal configuration error occurs. */
public class ConfigurationException extends BaseException implements ApiException {

	private static final long serialVersionUID = 7171503031028407173L;

	/**
	 * @param e
	 *            The java.lang.Exception that caused this exception.
	 */
	public ConfigurationException(Exception e) {
		// Wraps a cause only; getCode returns null for instances built with this constructor.
		super(e);
	}

	/**
	 * @param code
	 *            A string representing the exception code, see <code> ApiExceptionCode </code>.
	 * @param msg
	 *            A message describing the exception.
	 */
	public ConfigurationException(String msg, String code) {
		// The argument order is message first, then code, the reverse of the parameter
		// documentation above.
		super(msg, code);
	}

	/**
	 * Message from the bundle's entry for key (formatted with args), code from its key_code entry.
	 */
	public ConfigurationException(MessageBundle messages, String key, Object... args) {
	    super(messages, key, args);
	}

	/**
	 * Builds the exception with the message and code of the bundle's entry for <code>key</code> in
	 * the given locale rather than the product locale of the calling thread; callers throw it.
	 */
	public static ConfigurationException raiseWithLocale(MessageBundle messages, String key, Locale locale, Object... args) {
	    return new ConfigurationException(messages.getString(key, locale, args), messages.getErrorCode(key, locale));
	}

}
