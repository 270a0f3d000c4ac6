// Stand-in for the vendor tracing library com.sap.tracelog (not served by any registry):
// the tracers. Written from its callers in 009_core and 001_com; forwards to log4j.
package com.sap.tracelog;

/**
 * Entry points for tracing: {@link #M} opens scopes on the calling thread, {@link #XS} makes steps
 * that cross threads or processes.
 */
public final class TraceLog
{
    /** Scopes on the calling thread. */
    public static final Scopes M = new Scopes();

    /** Steps across threads (async steps) and outgoing calls (titles). */
    public static final CrossSteps XS = new CrossSteps();

    private TraceLog()
    {
    }

    public static final class Scopes
    {
        private Scopes()
        {
        }

        /**
         * Opens a scope named by {@code format} ({@link String#format} with {@code args}) inside the
         * thread's context, starting a context when none is open.
         */
        public Scope.Scoper scope(String format, Object... args)
        {
            String name = (args == null || args.length == 0) ? format : String.format(format, args);
            Context context = Context.current();
            return Scope.open(context != null ? context : new Context(Context.newId()), name);
        }
    }

    public static final class CrossSteps
    {
        private CrossSteps()
        {
        }

        /** A step of {@code component} named {@code stepName}, run on this thread for the context captured in {@code spec}. */
        public AsyncStep asyncStep(Context.AsyncStepSpec spec, String component, String stepName)
        {
            return new AsyncStep(spec, component + ":" + stepName);
        }

        /** Names an outgoing call (see {@link Interceptors#beforeOutgoingCallAsync}). */
        public Title title(String title)
        {
            return new Title(title);
        }
    }

    public static final class AsyncStep
    {
        private final Context.AsyncStepSpec spec;
        private final String name;

        AsyncStep(Context.AsyncStepSpec spec, String name)
        {
            this.spec = spec;
            this.name = name;
        }

        /**
         * Opens the step on the calling thread: the thread works in the captured context, below the
         * steps that were open where the spec was made.
         */
        public Scope.Scoper scope(String description)
        {
            Context context = new Context(spec.contextId);
            if (spec.parentPath.length() > 0)
            {
                context.steps.push(spec.parentPath);
            }
            Scope.Scoper scoper = Scope.open(context, name);
            Scope.LOG.debug(description);
            return scoper;
        }
    }

    public static final class Title
    {
        final String text;

        Title(String text)
        {
            this.text = text;
        }
    }
}
