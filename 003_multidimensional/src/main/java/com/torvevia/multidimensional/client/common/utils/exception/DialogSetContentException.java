package com.torvevia.multidimensional.client.common.utils.exception;

/**
 * Checked exception with no extra state; its type alone lets callers handle a failure to set
 * dialog content apart from others.
 */
public class DialogSetContentException extends Exception {

    /**
     * Constructs a Exception with no detail message.
     */
    public DialogSetContentException() {
	super();
    }

    /**
     * Constructs a Exception with the specified
     * detail message.
     */
    public DialogSetContentException(String msg) {
	super(msg);
    }

    /**
     * Constructs a Exception with the specified
     * caused exeption. It will be used to create a msg to the exception
     */
    public DialogSetContentException(Throwable exception) {
	// The detail message is taken from the cause's toString, so a null cause leaves the message
	// null.
	super(exception);
    }

    /**
     * Constructs a Exception with the specified
     * detail message and the caused exeption.
     */
    public DialogSetContentException(String msg, Throwable exception) {
	super(msg, exception);
    }
}
