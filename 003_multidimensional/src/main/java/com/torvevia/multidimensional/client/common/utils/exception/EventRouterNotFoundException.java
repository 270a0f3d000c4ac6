package com.torvevia.multidimensional.client.common.utils.exception;

/**
 * Checked exception with no extra state; its type alone lets callers tell a missing event router
 * apart from other failures.
 */
public class EventRouterNotFoundException extends Exception {

    /**
     * Constructs a Exception with no detail message.
     */
    public EventRouterNotFoundException() {
	super();
    }

    /**
     * Constructs a Exception with the specified
     * detail message.
     */
    public EventRouterNotFoundException(String msg) {
	super(msg);
    }

    /**
     * Constructs a Exception with the specified
     * caused exeption. It will be used to create a msg to the exception
     */
    public EventRouterNotFoundException(Throwable exception) {
	// Builds the message from the cause's toString; a null cause gives a null message.
	super(exception);
    }

    /**
     * Constructs a Exception with the specified
     * detail message and the caused exeption.
     */
    public EventRouterNotFoundException(String msg, Throwable exception) {
	super(msg, exception);
    }
}
