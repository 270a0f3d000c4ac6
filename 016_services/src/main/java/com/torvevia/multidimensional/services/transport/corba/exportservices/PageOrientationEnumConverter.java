/*
 * Maps page orientation between the CORBA PageOrientationEnum and the service-layer
 * PageOrientationEnum. Only LANDSCAPE and PORTRAIT are mapped, each to the constant of the same
 * name. unmarshalFromCorba handles received values and marshalToCorba handles sent ones. The
 * methods are stateless inverses of each other.
 */
package com.torvevia.multidimensional.services.transport.corba.exportservices;

import com.torvevia.multidimensional.services.PageOrientationEnum;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Utility class to convert a CORBA {@link com.torvevia.multidimensional.services.transport.corba.PageOrientationEnum}
 * into a {@link com.torvevia.multidimensional.services.PageOrientationEnum} and vice versa.
 *
 */
public final class PageOrientationEnumConverter
{
    /**
     * Checks LANDSCAPE, then PORTRAIT, with equals and returns the match. A null argument throws
     * NullPointerException.
     */
    public static final PageOrientationEnum unmarshalFromCorba(com.torvevia.multidimensional.services.transport.corba.PageOrientationEnum corbaEnum)
    {
        PageOrientationEnum mdasEnum = null;
        if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.PageOrientationEnum.LANDSCAPE))
        {
            mdasEnum = PageOrientationEnum.LANDSCAPE;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.PageOrientationEnum.PORTRAIT))
        {
            mdasEnum = PageOrientationEnum.PORTRAIT;
        }
        else
        {
            // Any other CORBA value is rejected with a message built from the orientation key and
            // the value.
            throw new IllegalArgumentException(TransportMessages.getMessage("exportservices.invalid.page.orientation", corbaEnum));  //$NON-NLS-1$
        }
        return mdasEnum;
    }

    /**
     * Reverse mapping: PORTRAIT fails the LANDSCAPE test, matches the second and returns the CORBA
     * PORTRAIT.
     */
    public static final com.torvevia.multidimensional.services.transport.corba.PageOrientationEnum marshalToCorba(PageOrientationEnum mdasEnum)
    {
        com.torvevia.multidimensional.services.transport.corba.PageOrientationEnum corbaEnum = null;
        if(mdasEnum.equals(PageOrientationEnum.LANDSCAPE))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.PageOrientationEnum.LANDSCAPE;
        }
        else if(mdasEnum.equals(PageOrientationEnum.PORTRAIT))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.PageOrientationEnum.PORTRAIT;
        }
        else
        {
            // A service orientation with no branch above cannot be sent and is rejected here.
            throw new IllegalArgumentException(TransportMessages.getMessage("exportservices.invalid.page.orientation", mdasEnum));  //$NON-NLS-1$
        }
        return corbaEnum;
    }

}
