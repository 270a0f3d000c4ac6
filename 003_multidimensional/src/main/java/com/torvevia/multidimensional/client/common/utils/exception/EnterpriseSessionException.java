package com.torvevia.multidimensional.client.common.utils.exception;

/**
 * Checked exception with no fields of its own; the type alone marks a failure tied to the
 * enterprise session.
 */
public class EnterpriseSessionException extends Exception {

    /**
     * Constructs a Exception with no detail message.
     */
    public EnterpriseSessionException() {
	super();
    }

    /**
     * Constructs a Exception with the specified
     * detail message.
     */
    public EnterpriseSessionException(String msg) {
	super(msg);
    }

    /**
     * Constructs a Exception with the specified
     * caused exeption. It will be used to create a msg to the exception
     */
    public EnterpriseSessionException(Throwable exception) {
	// getMessage falls back to the cause's toString; with a null cause both stay null.
	super(exception);
    }

    /**
     * Constructs a Exception with the specified
     * detail message and the caused exeption.
     */
    public EnterpriseSessionException(String msg, Throwable exception) {
	super(msg, exception);
    }
}
