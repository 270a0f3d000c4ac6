package com.torvevia.multidimensional.client.common.utils.exception;

/**
 * Checked exception with no extra state; callers can catch this type on its own to handle a
 * rejected token timestamp.
 */
public class InvalidTokenTimeStampException extends Exception {

    /**
     * Constructs a Exception with no detail message.
     */
    public InvalidTokenTimeStampException() {
	super();
    }

    /**
     * Constructs a Exception with the specified
     * detail message.
     */
    public InvalidTokenTimeStampException(String msg) {
	super(msg);
    }

    /**
     * Constructs a Exception with the specified
     * caused exeption. It will be used to create a msg to the exception
     */
    public InvalidTokenTimeStampException(Throwable exception) {
	// The message is derived from the cause's toString; with a null cause the message is null.
	super(exception);
    }

    /**
     * Constructs a Exception with the specified
     * detail message and the caused exeption.
     */
    public InvalidTokenTimeStampException(String msg, Throwable exception) {
	super(msg, exception);
    }
}
