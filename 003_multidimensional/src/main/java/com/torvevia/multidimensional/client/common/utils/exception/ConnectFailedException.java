package com.torvevia.multidimensional.client.common.utils.exception;

/**
 * Checked exception, so callers must catch or declare it. It adds nothing to Exception; only its
 * type tells this failure apart from others.
 */
public class ConnectFailedException extends Exception {

    /**
     * Constructs a Exception with no detail message.
     */
    public ConnectFailedException() {
	super();
    }

    /**
     * Constructs a Exception with the specified
     * detail message.
     */
    public ConnectFailedException(String msg) {
	super(msg);
    }

    /**
     * Constructs a Exception with the specified
     * caused exeption. It will be used to create a msg to the exception
     */
    public ConnectFailedException(Throwable exception) {
	// Without a message of its own, getMessage returns the cause's toString, or null when the
	// cause is null.
	super(exception);
    }

    /**
     * Constructs a Exception with the specified
     * detail message and the caused exeption.
     */
    public ConnectFailedException(String msg, Throwable exception) {
	super(msg, exception);
    }
}
