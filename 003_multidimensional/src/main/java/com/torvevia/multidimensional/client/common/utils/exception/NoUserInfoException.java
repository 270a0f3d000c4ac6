package com.torvevia.multidimensional.client.common.utils.exception;

/**
 * Checked exception that only marks, by its type, that no user information was available.
 */
public class NoUserInfoException extends Exception {

    /**
     * Constructs a Exception with no detail message.
     */
    public NoUserInfoException() {
	super();
    }

    /**
     * Constructs a Exception with the specified
     * detail message.
     */
    public NoUserInfoException(String msg) {
	super(msg);
    }

    /**
     * Constructs a Exception with the specified
     * caused exeption. It will be used to create a msg to the exception
     */
    public NoUserInfoException(Throwable exception) {
	// Uses the cause's toString as the message; a null cause leaves it null.
	super(exception);
    }

    /**
     * Constructs a Exception with the specified
     * detail message and the caused exeption.
     */
    public NoUserInfoException(String msg, Throwable exception) {
	super(msg, exception);
    }
}
