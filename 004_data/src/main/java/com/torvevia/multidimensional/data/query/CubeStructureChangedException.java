package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.MessageBundle;

import com.torvevia.multidimensional.data.core.ApiException;
import com.torvevia.multidimensional.data.core.BaseException;

/**
 *   CubeStructureChangedException exceptions are thrown when a query fails because it contains objects that do not match the current structure of the cube.
 */
public class CubeStructureChangedException extends BaseException implements ApiException
{
    /**
     * Fixed so that serialized instances stay compatible when the class is recompiled.
     */
    private static final long serialVersionUID = -1349234271448499756L;

    /**
     * Wraps a lower-level failure so callers of CubeView.query can catch this type alone.
     */
    public CubeStructureChangedException(final Exception cause)
    {
        super(cause);
    }

    public CubeStructureChangedException(final String msg, final String code)
    {
        super(msg, code);
    }

    /**
     * Message from the bundle's entry for key (formatted with args), code from its key_code entry.
     */
    public CubeStructureChangedException(MessageBundle messages, String key, Object... args) {
        super(messages, key, args);
    }

}
