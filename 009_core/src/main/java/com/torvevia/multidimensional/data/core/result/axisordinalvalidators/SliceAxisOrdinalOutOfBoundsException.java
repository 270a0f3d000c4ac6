/*
 * Builds the exception raised when a slice axis ordinal lies outside the slice range, filling a
 * keyed message template with the rejected ordinal and the first and last valid slice ordinals.
 */
package com.torvevia.multidimensional.data.core.result.axisordinalvalidators;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.internal.MessageBundle;

import java.util.Locale;

/**
 * This exception is thrown when the AxisOrdinalValidator finds a
 * breach on the slice axis ordinal bounds via information from the QueryState.
 */
class SliceAxisOrdinalOutOfBoundsException extends AxisOrdinalOutOfBoundsException
{
    private static final long serialVersionUID     = 1805118067612468525L;
    private static final OdaCoreMessages messages  = OdaCoreMessages.getInstance();
 
    /**
     * The validator passes the view axis count as firstSliceOrdinal; with 2 view axes and 1 slice
     * axis, ordinal 3 gives the arguments 3, 2 and 2.
     */
    SliceAxisOrdinalOutOfBoundsException(int ordinal, int firstSliceOrdinal, int lastSliceOrdinal)
    {
        super(messages.getStringWithErrorCode("SliceAxisOrdinalOutOfBoundsException.error.tag",
                new Object[]{Integer.valueOf(ordinal),
                Integer.valueOf(firstSliceOrdinal),
                Integer.valueOf(lastSliceOrdinal)}));
    }
    /**
     * The parameter named messages hides the static field, so the caller's bundle, key and locale
     * build the text.
     */
    public SliceAxisOrdinalOutOfBoundsException(MessageBundle messages, String key, Locale locale, Object ... args){
        super(messages.getStringWithErrorCode(key, locale, args));
    }

}
