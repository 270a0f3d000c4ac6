package com.torvevia.multidimensional.client.common.utils.exception;

/**
 * Checked exception with no fields of its own; its type alone groups failures reported as platform
 * errors.
 */
public class PlatformException extends Exception {

    /**
     * Constructs a Exception with no detail message.
     */
    public PlatformException() {
	super();
    }

    /**
     * Constructs a Exception with the specified
     * detail message.
     */
    public PlatformException(String msg) {
	super(msg);
    }

    /**
     * Constructs a Exception with the specified
     * caused exeption. It will be used to create a msg to the exception
     */
    public PlatformException(Throwable exception) {
	// getMessage returns the cause's toString, or null for a null cause.
	super(exception);
    }

    /**
     * Constructs a Exception with the specified
     * detail message and the caused exeption.
     */
    public PlatformException(String msg, Throwable exception) {
	super(msg, exception);
    }
}
