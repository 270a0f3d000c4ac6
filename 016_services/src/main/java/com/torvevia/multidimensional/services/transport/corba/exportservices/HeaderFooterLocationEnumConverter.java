/*
 * Maps header and footer placement between the CORBA HeaderFooterLocationEnum and the
 * service-layer HeaderFooterLocationEnum, each constant to the one of the same name.
 * unmarshalFromCorba handles incoming values and marshalToCorba handles outgoing ones. Because the
 * mapping is one to one, CENTER, LEFT and RIGHT each come back unchanged after passing through
 * both methods. The methods share no state and need no particular call order.
 */
package com.torvevia.multidimensional.services.transport.corba.exportservices;

import com.torvevia.multidimensional.services.HeaderFooterLocationEnum;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Utility class to convert a CORBA {@link com.torvevia.multidimensional.services.transport.corba.HeaderFooterLocationEnum}
 * into a {@link com.torvevia.multidimensional.services.HeaderFooterLocationEnum} and vice versa.
 *
 */
public final class HeaderFooterLocationEnumConverter
{
    /**
     * Tests CENTER, then LEFT, then RIGHT with equals and returns the first match. A null argument
     * throws NullPointerException before any branch is taken.
     */
    public static final HeaderFooterLocationEnum unmarshalFromCorba(com.torvevia.multidimensional.services.transport.corba.HeaderFooterLocationEnum corbaEnum)
    {
        HeaderFooterLocationEnum mdasEnum = null;
        if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.HeaderFooterLocationEnum.CENTER))
        {
            mdasEnum = HeaderFooterLocationEnum.CENTER;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.HeaderFooterLocationEnum.LEFT))
        {
            mdasEnum = HeaderFooterLocationEnum.LEFT;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.HeaderFooterLocationEnum.RIGHT))
        {
            mdasEnum = HeaderFooterLocationEnum.RIGHT;
        }
        else
        {
            // Covers any CORBA value outside the three handled above. The message key and the
            // rejected value are passed to TransportMessages to build the error text.
            throw new IllegalArgumentException(TransportMessages.getMessage("exportservices.invalid.headerfooter.location", corbaEnum));  //$NON-NLS-1$
        }
        return mdasEnum;
    }

    /**
     * Same chain in the other direction: RIGHT fails the CENTER and LEFT tests, matches the third
     * and returns the CORBA RIGHT.
     */
    public static final com.torvevia.multidimensional.services.transport.corba.HeaderFooterLocationEnum marshalToCorba(HeaderFooterLocationEnum mdasEnum)
    {
        com.torvevia.multidimensional.services.transport.corba.HeaderFooterLocationEnum corbaEnum = null;
        if(mdasEnum.equals(HeaderFooterLocationEnum.CENTER))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.HeaderFooterLocationEnum.CENTER;
        }
        else if(mdasEnum.equals(HeaderFooterLocationEnum.LEFT))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.HeaderFooterLocationEnum.LEFT;
        }
        else if(mdasEnum.equals(HeaderFooterLocationEnum.RIGHT))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.HeaderFooterLocationEnum.RIGHT;
        }
        else
        {
            // A service-side location added without a matching branch is rejected here, never
            // mapped to a default.
            throw new IllegalArgumentException(TransportMessages.getMessage("exportservices.invalid.headerfooter.location", mdasEnum));  //$NON-NLS-1$
        }
        return corbaEnum;
    }

}
