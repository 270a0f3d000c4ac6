/*
 * Stand-in for the enterprise platform SDK (not served): an object the platform disposes of when
 * its owner (e.g. a web session) ends.
 */
package com.crystaldecisions.sdk.occamgr.internal;

public interface IDisposable
{
    void dispose(boolean force);

    /** Position in the disposal order. */
    int getOrder();

    boolean isDisposed();
}
