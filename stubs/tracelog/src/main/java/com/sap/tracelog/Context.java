// Stand-in for the vendor tracing library com.sap.tracelog (not served by any registry):
// the per-thread trace context. Written from its callers in 009_core and 001_com; forwards to log4j.
package com.sap.tracelog;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

/**
 * The trace context of one thread: an id shared by every thread working for the same request,
 * and the stack of trace steps (scopes) open on this thread.
 */
public final class Context
{
    private static final ThreadLocal<Context> CURRENT = new ThreadLocal<Context>();

    final String id;
    final Deque<String> steps = new ArrayDeque<String>();

    Context(String id)
    {
        this.id = id;
    }

    static Context current()
    {
        return CURRENT.get();
    }

    static void setCurrent(Context context)
    {
        if (context == null)
        {
            CURRENT.remove();
        }
        else
        {
            CURRENT.set(context);
        }
    }

    static String newId()
    {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The open steps, outermost first, joined with '/'. */
    String path()
    {
        StringBuilder sb = new StringBuilder();
        for (java.util.Iterator<String> it = steps.descendingIterator(); it.hasNext();)
        {
            if (sb.length() > 0)
            {
                sb.append('/');
            }
            sb.append(it.next());
        }
        return sb.toString();
    }

    /**
     * What a step running on another thread needs to link back to the thread that made it: the
     * context id and the path of the steps open there at that time.
     */
    public static final class AsyncStepSpec
    {
        final String contextId;
        final String parentPath;

        AsyncStepSpec(String contextId, String parentPath)
        {
            this.contextId = contextId;
            this.parentPath = parentPath;
        }
    }

    /** Changes and captures the calling thread's context. */
    public static final class Updater
    {
        private static final Updater INSTANCE = new Updater();

        private Updater()
        {
        }

        public static Updater get()
        {
            return INSTANCE;
        }

        /**
         * Captures the calling thread's context for a step that will run on another thread. When no
         * context is open here, the step starts a context of its own.
         */
        public AsyncStepSpec makeAsyncStepSpec()
        {
            Context context = current();
            if (context == null)
            {
                return new AsyncStepSpec(newId(), "");
            }
            return new AsyncStepSpec(context.id, context.path());
        }
    }
}
