package com.torvevia.multidimensional.client.common.utils.exception;

/**
 * Checked exception with no extra state; its type alone marks an XML parsing failure.
 */
public class XMLParserException extends Exception {

    /**
     * Constructs a Exception with no detail message.
     */
    public XMLParserException() {
	super();
    }

    /**
     * Constructs a Exception with the specified
     * detail message.
     */
    public XMLParserException(String msg) {
	super(msg);
    }

    /**
     * Constructs a Exception with the specified
     * caused exeption. It will be used to create a msg to the exception
     */
    public XMLParserException(Throwable exception) {
	// Takes the cause's toString as the message; a null cause gives a null message.
	super(exception);
    }

    /**
     * Constructs a Exception with the specified
     * detail message and the caused exeption.
     */
    public XMLParserException(String msg, Throwable exception) {
	super(msg, exception);
    }
}
