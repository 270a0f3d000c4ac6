package com.torvevia.multidimensional.data.core;

import com.torvevia.multidimensional.data.internal.MessageBundle;

/**
 * A server exception. This is a generic exception thrown when an operation cannot be completed due to a
 * configuration error, an API object is in an invalid state, etc.  All server exceptions should inherit 
 * from this class if they are not unexpected.
 */
public class ServerException extends BaseException implements ApiException {

	private static final long serialVersionUID = 1068408785042981697L;

	/**
	 * @param e
	 *            The java.lang.Exception that caused this exception.
	 */
	public ServerException(Exception e) {
		// Wraps a cause only; getCode returns null for instances built with this constructor.
		super(e);
	}

	/**
	 * @param code
	 *            A string representing the exception code, see <code> ApiExceptionCode </code>.
	 * @param msg
	 *            A message describing the exception.
	 */
	public ServerException(String msg, String code) {
		// The argument order is message first, then code, the reverse of the parameter
		// documentation above.
		super(msg, code);
	}

	/**
	 * Message from the bundle's entry for key (formatted with args), code from its key_code entry.
	 */
	public ServerException(MessageBundle messages, String key, Object... args) {
	    super(messages, key, args);
	}
}
