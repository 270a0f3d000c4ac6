package com.torvevia.multidimensional.data.core.result.axisordinalvalidators;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.internal.MessageBundle;

import java.util.Locale;

/**
 * This exception is thrown when the AxisOrdinalValidator finds a
 * breach on the axis ordinal bounds via information from the QueryState.
 */

public class AxisOrdinalOutOfBoundsException extends RuntimeException
{
    private static final long serialVersionUID     = -9191035809051340772L;
    private static final OdaCoreMessages messages  = OdaCoreMessages.getInstance();
 
    /**
     * The message reports the highest valid ordinal, numAxes - 1, rather than the count; with 3
     * axes an ordinal of 5 is reported against a maximum of 2.
     */
    AxisOrdinalOutOfBoundsException(int ordinal, int numAxes)
    {
        //0 based arrays in Java
        super(messages.getStringWithErrorCode("AxisOrdinalOutofBoundsException.error.tag",
                new Object[]{Integer.valueOf(ordinal),
                Integer.valueOf(numAxes-1)}));
    }

    /**
     * Takes a finished message; the subclasses use it to pass their own formatted text through.
     */
    AxisOrdinalOutOfBoundsException(String message) {
        super(message);
    }
    
    /**
     * Formats the message from the given bundle and locale instead of the shared default bundle.
     */
    AxisOrdinalOutOfBoundsException(MessageBundle messages, String key, Locale locale, Object ... args){
        super(messages.getStringWithErrorCode(key, locale, args));
    }

}
