package com.torvevia.multidimensional.client.common.utils.exception;

/**
 * Checked exception with no fields of its own; the type alone signals that an expected info object
 * was not found.
 */
public class InfoObjectMissingException extends Exception {

    /**
     * Constructs a Exception with no detail message.
     */
    public InfoObjectMissingException() {
	super();
    }

    /**
     * Constructs a Exception with the specified
     * detail message.
     */
    public InfoObjectMissingException(String msg) {
	super(msg);
    }

    /**
     * Constructs a Exception with the specified
     * caused exeption. It will be used to create a msg to the exception
     */
    public InfoObjectMissingException(Throwable exception) {
	// getMessage is the cause's toString, or null when no cause is given.
	super(exception);
    }

    /**
     * Constructs a Exception with the specified
     * detail message and the caused exeption.
     */
    public InfoObjectMissingException(String msg, Throwable exception) {
	super(msg, exception);
    }
}
