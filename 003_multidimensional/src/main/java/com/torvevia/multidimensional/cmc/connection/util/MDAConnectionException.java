/*
 * Checked exception that carries only a message string, with no cause constructor.
 */
package com.torvevia.multidimensional.cmc.connection.util;

/**
 * MDAConnectionException
 */
public class MDAConnectionException extends Exception {
    /**
     * Constructor
     * @param message
     */
    public MDAConnectionException(String message) {
        super(message);
    }

}
