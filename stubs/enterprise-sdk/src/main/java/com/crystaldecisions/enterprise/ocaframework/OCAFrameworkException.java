/*
 * Stand-in for the enterprise platform's OCA framework (not served): a managed service could not
 * be set up.
 */
package com.crystaldecisions.enterprise.ocaframework;

public class OCAFrameworkException extends Exception
{
    private static final long serialVersionUID = 1L;

    public OCAFrameworkException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
