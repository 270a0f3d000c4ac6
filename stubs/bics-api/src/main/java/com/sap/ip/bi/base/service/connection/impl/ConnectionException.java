// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.service.connection.impl;

/** Failure to create a connection, tagged with what kind of problem it was. */
public class ConnectionException extends Exception {

    private static final long serialVersionUID = 1L;

    /** Kind of connection problem. */
    public enum GenericErrorType {
        AUTHENTICATION, CONFIGURATION, CONNECTION
    }

    private GenericErrorType genericErrorType;

    public ConnectionException(Throwable cause) {
        super(cause);
    }

    public ConnectionException(String message) {
        super(message);
    }

    public GenericErrorType getGenericErrorType() {
        return genericErrorType;
    }

    public void setGenericErrorType(GenericErrorType genericErrorType) {
        this.genericErrorType = genericErrorType;
    }
}
