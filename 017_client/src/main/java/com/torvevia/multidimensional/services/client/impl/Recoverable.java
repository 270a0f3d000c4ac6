/*
 * Base for wrappers that forward calls to a server-side delegate and form a parent-child tree for
 * recovery. The failover manager and the locale come from the parent chain, and every delegate
 * access through getDelegate first sets the thread's message locale. The constructor rejects a
 * null delegate, while setDelegate swaps it without checks.
 */
package com.torvevia.multidimensional.services.client.impl;

import com.torvevia.multidimensional.services.client.Closeable;
import com.torvevia.multidimensional.services.localisation.LocalisationMessageBundle;

import java.util.Locale;

public abstract class Recoverable<DELEGATE extends Closeable, PARENT extends Recoverable<?,?>> implements Closeable
{
    protected final PARENT parent;

    @Override
    public final boolean isClosed()
    {
        return this.getDelegate().isClosed();
    }

    /**
     * Walks up to the root; with a null parent this throws NullPointerException, so a root type
     * has to supply its own version, as with getLocale.
     */
    protected ServerFailoverManager getFailoverManager()
    {
        return parent.getFailoverManager();
    }

    public PARENT getParent()
    {
        return parent;
    }

    public boolean hasParent()
    {
        return parent != null;
    }

    public Locale getLocale()
    {
        return parent.getLocale();
    }

    public abstract boolean hasChildren();

    public final DELEGATE getDelegate()
    {
        this.setThreadLocale();
        return delegate;
    }

    public final void setDelegate(DELEGATE delegateRef)
    {
        delegate = delegateRef;
    }

    protected void processRecovery()
    {
        ServerFailoverManager failoverManager = this.getFailoverManager();
        failoverManager.processRecovery(this);
    }

    protected void setThreadLocale()
    {
        Locale locale = this.getLocale();
        LocalisationMessageBundle.setThreadLocale(locale);
    }

    Recoverable(PARENT parent, DELEGATE delegate)
    {
        if (delegate == null)
        {
            throw new IllegalArgumentException();
        }
        this.parent = parent;
        this.delegate = delegate;
    }

    private DELEGATE delegate;
}
