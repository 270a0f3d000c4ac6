/*
 * Stand-in for the enterprise platform's OCA framework (not served). Calls go to the stub of the
 * current server instance; a call that fails in a way the helper calls recoverable is tried once
 * more on the next instance, which then stays the current one.
 */
package com.crystaldecisions.enterprise.ocaframework;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;

class ManagedService implements IManagedService
{
    private final ORB orb;
    private final String[] references;
    private final IStubHelper helper;
    private int current;
    private Object stub;

    ManagedService(final ORB orb, final String[] references, final IStubHelper helper)
    {
        this.orb = orb;
        this.references = references;
        this.helper = helper;
    }

    public Object invoke(final Method method, final Object[] args, final Map context) throws Exception
    {
        try
        {
            return call(method, args);
        }
        catch (final Exception e)
        {
            if (!helper.isRecoverable(e) || !moveToNextInstance())
            {
                throw e;
            }
            return call(method, args);
        }
    }

    private Object call(final Method method, final Object[] args) throws Exception
    {
        try
        {
            return method.invoke(stub(), args);
        }
        catch (final InvocationTargetException e)
        {
            final Throwable cause = e.getCause();
            if (cause instanceof Exception)
            {
                throw (Exception) cause;
            }
            throw (Error) cause;
        }
    }

    private synchronized Object stub()
    {
        if (stub == null)
        {
            stub = helper.narrow(orb.string_to_object(references[current]));
        }
        return stub;
    }

    private synchronized boolean moveToNextInstance()
    {
        if (current + 1 >= references.length)
        {
            return false;
        }
        if (stub != null)
        {
            helper.release(stub);
            stub = null;
        }
        current++;
        return true;
    }
}
