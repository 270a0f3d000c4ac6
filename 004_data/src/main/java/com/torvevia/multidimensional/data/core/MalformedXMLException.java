package com.torvevia.multidimensional.data.core;

import com.torvevia.multidimensional.data.internal.MessageBundle;

/** An exception thrown when an XML object is syntactically malformed. */
public class MalformedXMLException extends BaseException implements ApiException {

	private static final long serialVersionUID = 7094983785640512734L;

	/**
	 * @param e
	 *            The java.lang.Exception that caused this exception.
	 */
	public MalformedXMLException(Exception e) {
		// Wraps a cause only; getCode returns null for instances built with this constructor.
		super(e);
	}

	/**
	 * @param code
	 *            A string representing the exception code, see <code> ApiExceptionCode </code>.
	 * @param msg
	 *            A message describing the exception.
	 */
	public MalformedXMLException(String msg, String code) {
		// The argument order is message first, then code, the reverse of the parameter
		// documentation above.
		super(msg, code);
	}

	/**
	 * Message from the bundle's entry for key (formatted with args), code from its key_code entry.
	 */
	public MalformedXMLException(MessageBundle messages, String key, Object... args) {
	    super(messages, key, args);
	}

}
