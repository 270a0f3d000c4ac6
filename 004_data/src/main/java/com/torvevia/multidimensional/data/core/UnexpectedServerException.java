package com.torvevia.multidimensional.data.core;

import com.torvevia.multidimensional.data.internal.MessageBundle;

/**
 * This is the exception of last resort. Data API throws this exception when any
 * unexpected error occurs. Specially, when
 * <code>NullPointerException, ClassCastException, IllegalStateException, etc.</code>
 * are thrown from the driver code.
 */
public class UnexpectedServerException extends ServerException implements ApiException {

	private static final long serialVersionUID = 8351749818071509339L;

	/**
	 * @param e_
	 *            The java.lang.Exception that caused this exception.
	 */

	public UnexpectedServerException(Exception e_) {
		// Wraps the unexpected runtime failure as its cause; getCode returns null.
		super(e_);
	}

	/**
	 * @param code_
	 *            A string representing the exception code, see <code> ApiExceptionCode </code>.
	 * @param msg_
	 *            A message describing the exception.
	 */

	public UnexpectedServerException(String msg_, String code_) {
		// The argument order is message first, then code, the reverse of the parameter
		// documentation above.
		super(msg_, code_);
	}

	/**
	 * Message from the bundle's entry for key (formatted with args), code from its key_code entry.
	 */
	public UnexpectedServerException(MessageBundle messages, String key, Object... args) {
	    super(messages, key, args);
	}
}
