/*
 * Stand-in for the enterprise platform SDK (not served): the checked exception of SDK calls.
 */
package com.crystaldecisions.sdk.exception;

public class SDKException extends Exception
{
    private static final long serialVersionUID = 1L;

    public SDKException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    /**
     * @return the throwable itself when it already is an SDKException, else an SDKException
     *         carrying it as cause
     */
    public static SDKException map(final Throwable t)
    {
        if (t instanceof SDKException)
        {
            return (SDKException) t;
        }
        return new SDKException(t.getMessage() != null ? t.getMessage() : t.toString(), t);
    }

    /**
     * A service could not be made or reached.
     */
    public static class ServiceFailure extends SDKException
    {
        private static final long serialVersionUID = 1L;

        public ServiceFailure(final String message, final String detail, final Throwable cause)
        {
            super(detail == null ? message : message + ": " + detail, cause);
        }
    }
}
