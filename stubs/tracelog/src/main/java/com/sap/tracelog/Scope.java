// Stand-in for the vendor tracing library com.sap.tracelog (not served by any registry):
// trace scopes. Written from its callers in 009_core and 001_com; forwards to log4j.
package com.sap.tracelog;

import org.apache.log4j.Logger;
import org.apache.log4j.NDC;

/**
 * A trace scope: opening one pushes a step onto the thread's context (and log4j's NDC) and logs its
 * start at DEBUG; closing it pops the step and logs its end with the time spent.
 */
public final class Scope
{
    static final Logger LOG = Logger.getLogger(TraceLog.class);

    private Scope()
    {
    }

    /** Opens a step named {@code name} in {@code context}, which becomes the thread's context. */
    static Scoper open(Context context, String name)
    {
        Context previous = Context.current();
        Context.setCurrent(context);
        context.steps.push(name);
        NDC.push(name);
        if (LOG.isDebugEnabled())
        {
            LOG.debug("[" + context.id + "] enter " + context.path());
        }
        return new Scoper(context, previous);
    }

    /** An open scope; {@link #close()} ends it. */
    public static final class Scoper
    {
        private final Context context;
        private final Context previous;
        private final long start = System.currentTimeMillis();
        private boolean closed;

        Scoper(Context context, Context previous)
        {
            this.context = context;
            this.previous = previous;
        }

        /** Ends the scope; the thread's context is as it was before the scope opened. A second call does nothing. */
        public void close()
        {
            if (closed)
            {
                return;
            }
            closed = true;
            if (LOG.isDebugEnabled())
            {
                LOG.debug("[" + context.id + "] exit " + context.path() + " ("
                    + (System.currentTimeMillis() - start) + " ms)");
            }
            context.steps.pop();
            NDC.pop();
            if (NDC.getDepth() == 0)
            {
                // frees log4j's per-thread NDC entry (pool threads outlive their tasks)
                NDC.remove();
            }
            Context.setCurrent(previous);
        }
    }
}
