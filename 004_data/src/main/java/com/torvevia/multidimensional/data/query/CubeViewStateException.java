package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.MessageBundle;

import com.torvevia.multidimensional.data.core.ApiException;
import com.torvevia.multidimensional.data.core.BaseException;

/**
 *   CubeViewStateException exceptions are thrown as a result of invalid state transitions.
 */
public class CubeViewStateException extends BaseException implements ApiException
{
    /**
     * Fixed so that serialized instances stay compatible when the class is recompiled.
     */
    private static final long serialVersionUID = 677761730240662302L;

    /**
     * Wraps another failure as a state error, for example from revert.
     */
    public CubeViewStateException(final Exception cause)
    {
        super(cause);
    }

    public CubeViewStateException(final String msg, final String code)
    {
        super(msg, code);
    }

    /**
     * Message from the bundle's entry for key (formatted with args), code from its key_code entry.
     */
    public CubeViewStateException(MessageBundle messages, String key, Object... args) {
        super(messages, key, args);
    }

}
