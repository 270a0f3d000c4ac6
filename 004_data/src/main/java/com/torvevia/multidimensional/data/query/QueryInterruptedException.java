package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.MessageBundle;

import com.torvevia.multidimensional.data.core.ApiException;
import com.torvevia.multidimensional.data.core.BaseException;

/**
 *   QueryInterruptedException exceptions are thrown when a query
 *   fails because it was interrupted by another thread calling
 *   CubeView.interrupt().
 */
public class QueryInterruptedException extends BaseException implements ApiException
{
    /**
     * Fixed so that serialized instances stay compatible when the class is recompiled.
     */
    private static final long serialVersionUID = 5601951308068684943L;

    /**
     * Wraps the failure that follows a call to CubeView.interrupt, so callers can tell it apart
     * from other query failures.
     */
    public QueryInterruptedException(final Exception cause)
    {
        super(cause);
    }

    public QueryInterruptedException(final String msg, final String code)
    {
        super(msg, code);
    }

    /**
     * Message from the bundle's entry for key (formatted with args), code from its key_code entry.
     */
    public QueryInterruptedException(MessageBundle messages, String key, Object... args) {
        super(messages, key, args);
    }

}
