package com.torvevia.multidimensional.data.core.result.axisordinalvalidators;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.internal.MessageBundle;

import java.util.Locale;

/**
 * This exception is thrown when the AxisOrdinalValidator finds a
 * breach on the view axis ordinal bounds via information from the QueryState.
 */

class ViewAxisOrdinalOutOfBoundsException extends AxisOrdinalOutOfBoundsException
{
    private static final long serialVersionUID     = -478336160731735397L;
    private static final OdaCoreMessages messages  = OdaCoreMessages.getInstance();
 
    /**
     * Like the base class, reports the highest valid view ordinal, numViewAxes - 1.
     */
    ViewAxisOrdinalOutOfBoundsException(int ordinal, int numViewAxes)
    {
        super(messages.getStringWithErrorCode("ViewAxisOrdinalOutOfBoundsException.error.tag",
                new Object[]{Integer.valueOf(ordinal),
                Integer.valueOf(numViewAxes-1)}));
    }
    /**
     * Formats from the given bundle and locale rather than the shared default bundle.
     */
    public ViewAxisOrdinalOutOfBoundsException(MessageBundle messages, String key, Locale locale, Object ... args){
        super(messages.getStringWithErrorCode(key, locale, args));
    }
}
