package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.MessageBundle;

import com.torvevia.multidimensional.data.core.ApiException;
import com.torvevia.multidimensional.data.core.BaseException;

/**
 *   QueryTooLargeException exceptions are thrown when a query fails because it would return more data than is allowed.
 */
public class QueryTooLargeException extends BaseException implements ApiException
{
    /**
     * Fixed so that serialized instances stay compatible when the class is recompiled.
     */
    private static final long serialVersionUID = 3266164747863090743L;

    /**
     * Wraps a failure raised because the query would return more data than is allowed, so callers
     * of query can catch it by type.
     */
    public QueryTooLargeException(final Exception cause)
    {
        super(cause);
    }

    public QueryTooLargeException(final String msg, final String code)
    {
        super(msg, code);
    }

    /**
     * Message from the bundle's entry for key (formatted with args), code from its key_code entry.
     */
    public QueryTooLargeException(MessageBundle messages, String key, Object... args) {
        super(messages, key, args);
    }

}
