package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.MessageBundle;

import com.torvevia.multidimensional.data.core.ApiException;
import com.torvevia.multidimensional.data.core.BaseException;

/**
 *   InvalidExpressionException exceptions are thrown when an expression is not valid for the type of object that it is being applied to.
 */
public class InvalidExpressionException extends BaseException implements ApiException
{
    /**
     * Fixed so that serialized instances stay compatible when the class is recompiled.
     */
    private static final long serialVersionUID = 7743422371347985831L;

    /**
     * Wraps another failure, such as one from parsing expression text, under the type that
     * Expression.setText declares.
     */
    public InvalidExpressionException(final Exception cause)
    {
        super(cause);
    }

    public InvalidExpressionException(final String msg, final String code)
    {
        super(msg, code);
    }

    /**
     * Message from the bundle's entry for key (formatted with args), code from its key_code entry.
     */
    public InvalidExpressionException(MessageBundle messages, String key, Object... args) {
        super(messages, key, args);
    }

}
