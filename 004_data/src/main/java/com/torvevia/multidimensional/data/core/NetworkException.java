package com.torvevia.multidimensional.data.core;

import com.torvevia.multidimensional.data.internal.MessageBundle;

/**
 * An exception thrown by the network proxy layer. This exception should be
 * handled by the Data API implementation.
 */
class NetworkException extends BaseException implements ApiException {

	private static final long serialVersionUID = 500232181504307215L;

	/**
	 * @param e
	 *            The java.lang.Exception that caused this exception.
	 */
	public NetworkException(Exception e) {
		// Wraps a cause only; getCode returns null. The class is package-private, so code outside
		// this package cannot catch it by type.
		super(e);
	}

	/**
	 * @param code
	 *            A string representing the exception code, see <code> ApiExceptionCode </code>.
	 * @param msg
	 *            A message describing the exception.
	 */
	public NetworkException(String msg, String code) {
		// The argument order is message first, then code, the reverse of the parameter
		// documentation above.
		super(msg, code);
	}

	/**
	 * Message from the bundle's entry for key (formatted with args), code from its key_code entry.
	 */
	public NetworkException(MessageBundle messages, String key, Object... args) {
	    super(messages, key, args);
	}

}
