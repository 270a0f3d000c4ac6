package com.torvevia.multidimensional.data.core;

/**
 * All checked exceptions thrown by Data API inherit from OLAPDataException
 */
public class OLAPDataException extends Exception {

	/**
	 * This class is not in the BaseException hierarchy, so it carries no exception code.
	 */
	final static long serialVersionUID = 3171472235830841202L;

	/** Default Constructor */
	public OLAPDataException() {
		super();
	}

	/** @param message
	 *            exception message */
	public OLAPDataException(java.lang.String message) {
		// Carries only a message; there is no exception code as in BaseException.
		super(message);
	}

	/** @param cause
	 *            cause of this exception.*/
	public OLAPDataException(Throwable cause) {
		super(cause);
	}

	/**
	 * @param message
	 *            exception message
	 * @param cause
	 *            cause of this exception.
	 */
	public OLAPDataException(java.lang.String message, Throwable cause) {
		// Unlike BaseException, this keeps a separate message and cause, and it has no code.
		super(message, cause);
	}
}
