package com.torvevia.multidimensional.data.core;

/**
 * All unchecked exceptions thrown by Data API inherit from OLAPDataRuntimeException
 */
public class OLAPDataRuntimeException extends RuntimeException {

	/**
	 * Unchecked and outside the BaseException hierarchy, so callers need not declare it and get no
	 * code from it.
	 */
	private static final long serialVersionUID = -7285511430512762040L;

	/** Default Constructor */
	public OLAPDataRuntimeException() {
		super();
	}

	/** @param message
	 *            exception message */
	public OLAPDataRuntimeException(java.lang.String message) {
		super(message);
	}

	/** @param cause
	 *            cause of this exception.*/
	public OLAPDataRuntimeException(Throwable cause) {
		// Wraps a cause as an unchecked exception; the message is taken from the cause.
		super(cause);
	}

	/**
	 * @param message
	 *            exception message
	 * @param cause
	 *            cause of this exception.
	 */
	public OLAPDataRuntimeException(java.lang.String message, Throwable cause) {
		super(message, cause);
	}
}
