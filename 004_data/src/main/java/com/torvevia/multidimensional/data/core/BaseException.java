package com.torvevia.multidimensional.data.core;

import com.torvevia.multidimensional.data.internal.MessageBundle;

/**
 * Base ApiException. Derived exceptions inherit the exception code handling
 * from this class.
 */
public class BaseException extends Exception implements ApiException {

	private static final long serialVersionUID = 308278815045766062L;

	// exception code.
	private String m_code = null;

	/**
	 * @param e
	 *            The java.lang.Exception that caused this exception.
	 */
	public BaseException(Exception e) {
		// The cause's message becomes this exception's message; the code stays null, so getCode
		// returns null for exceptions built this way.
		super(e);
	}

	/**
	 * @param code
	 *            A string representing the exception code.
	 * @param msg
	 *            A message describing the exception.
	 */
	public BaseException(String msg, String code) {
		super(msg);
		// The code is stored as given and may be null; nothing here checks it against
		// ApiExceptionCode.
		m_code = code;
	}

	/**
	 * Builds the exception from a message bundle: the message is the bundle's text for
	 * <code>key</code> formatted with <code>args</code>, the code its <code>key_code</code> entry.
	 */
	public BaseException(MessageBundle messages, String key, Object... args) {
		this(messages.getString(key, args), messages.getErrorCode(key));
	}

	/**
	 * Accessor for the exception code.
	 * 
	 * @return Returns the exception code
	 */
	public String getCode() {
		return m_code;
	}

}
