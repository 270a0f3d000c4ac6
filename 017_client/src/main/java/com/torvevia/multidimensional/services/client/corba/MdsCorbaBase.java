package com.torvevia.multidimensional.services.client.corba;

/**
 * Provides the Closed Operation which is common to the other parts.
 */
abstract class MdsCorbaBase
{
    /**
     * The flag only goes from false to true, and there is no way to reopen.
     */
    private boolean isClosed = false;

    public boolean isClosed()
    {
        return isClosed;
    }

    /**
     * This is final so subclasses cannot change how closing is recorded.
     */
    protected final void markClosed()
    {
        isClosed = true;
    }

}
