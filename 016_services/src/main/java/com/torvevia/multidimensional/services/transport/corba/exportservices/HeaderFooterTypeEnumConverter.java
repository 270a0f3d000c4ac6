/*
 * Maps the header/footer kind between the CORBA HeaderFooterTypeEnum and the service-layer
 * HeaderFooterTypeEnum. Only HEADER and FOOTER are mapped, each to the constant of the same name.
 * unmarshalFromCorba serves incoming values and marshalToCorba outgoing ones, and neither keeps
 * state.
 */
package com.torvevia.multidimensional.services.transport.corba.exportservices;

import com.torvevia.multidimensional.services.HeaderFooterTypeEnum;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Utility class to convert a CORBA {@link com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum}
 * into a {@link com.torvevia.multidimensional.services.HeaderFooterTypeEnum} and vice versa.
 *
 */
public final class HeaderFooterTypeEnumConverter
{
    /**
     * Checks HEADER, then FOOTER, using equals on the argument, so a null argument throws
     * NullPointerException.
     */
    public static final HeaderFooterTypeEnum unmarshalFromCorba(com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum corbaEnum)
    {
        HeaderFooterTypeEnum mdasEnum = null;
        if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum.HEADER))
        {
            mdasEnum = HeaderFooterTypeEnum.HEADER;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum.FOOTER))
        {
            mdasEnum = HeaderFooterTypeEnum.FOOTER;
        }
        else
        {
            // Any CORBA value other than the two above is rejected rather than treated as a
            // default.
            throw new IllegalArgumentException(TransportMessages.getMessage("exportservices.invalid.headerfooter.type", corbaEnum));  //$NON-NLS-1$
        }
        return mdasEnum;
    }

    /**
     * Reverse mapping: FOOTER fails the HEADER test, matches the second and returns the CORBA
     * FOOTER.
     */
    public static final com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum marshalToCorba(HeaderFooterTypeEnum mdasEnum)
    {
        com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum corbaEnum = null;
        if(mdasEnum.equals(HeaderFooterTypeEnum.HEADER))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum.HEADER;
        }
        else if(mdasEnum.equals(HeaderFooterTypeEnum.FOOTER))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum.FOOTER;
        }
        else
        {
            // Shares its message key with the CORBA-side check, with the rejected service value as
            // the argument.
            throw new IllegalArgumentException(TransportMessages.getMessage("exportservices.invalid.headerfooter.type", mdasEnum));  //$NON-NLS-1$
        }
        return corbaEnum;
    }

}
