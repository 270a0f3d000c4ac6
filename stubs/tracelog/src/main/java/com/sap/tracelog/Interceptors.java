// Stand-in for the vendor tracing library com.sap.tracelog (not served by any registry):
// hooks around outgoing calls. Written from its caller in 001_com; forwards to log4j.
package com.sap.tracelog;

/** Hooks for calls that leave this process. */
public final class Interceptors
{
    private Interceptors()
    {
    }

    /**
     * Called before an outgoing call that returns asynchronously: the token that carries the
     * calling thread's trace context to the callee ("context id;step path;title"), or null when no
     * context is open on this thread.
     */
    public static String beforeOutgoingCallAsync(TraceLog.Title title)
    {
        Context context = Context.current();
        if (context == null)
        {
            return null;
        }
        String token = context.id + ";" + context.path() + ";" + title.text;
        if (Scope.LOG.isDebugEnabled())
        {
            Scope.LOG.debug("outgoing call " + token);
        }
        return token;
    }
}
