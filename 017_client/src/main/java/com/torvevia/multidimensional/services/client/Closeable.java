/*
 * Lifecycle contract that lets client handles be closed and checked for closure.
 */
package com.torvevia.multidimensional.services.client;

public interface Closeable {

    public abstract void close();

    public abstract boolean isClosed();

}
