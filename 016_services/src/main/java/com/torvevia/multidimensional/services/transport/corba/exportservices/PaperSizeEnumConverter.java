/*
 * Maps paper sizes between the CORBA PaperSizeEnum and the service-layer PaperSizeEnum. LETTER,
 * LEGAL, A3 and A4 are each mapped to the constant of the same name. unmarshalFromCorba serves
 * incoming values and marshalToCorba outgoing ones. Unlike the other export converters, both
 * methods compare with == rather than equals, which changes how null input fails.
 */
package com.torvevia.multidimensional.services.transport.corba.exportservices;

import com.torvevia.multidimensional.services.PaperSizeEnum;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Utility class to convert a CORBA {@link com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum}
 * into a {@link com.torvevia.multidimensional.services.PaperSizeEnum} and vice versa.
 *
 */
public final class PaperSizeEnumConverter
{
    /**
     * Compares the argument by reference against each CORBA constant in turn. A null argument is
     * never dereferenced: it matches no branch and ends in IllegalArgumentException, not
     * NullPointerException.
     */
    public static final PaperSizeEnum unmarshalFromCorba(com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum corbaEnum)
    {
        PaperSizeEnum mdasEnum = null;
        if(corbaEnum == com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum.LETTER)
        {
            mdasEnum = PaperSizeEnum.LETTER;
        }
        else if(corbaEnum == com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum.LEGAL)
        {
            mdasEnum = PaperSizeEnum.LEGAL;
        }
        else if(corbaEnum == com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum.A3)
        {
            mdasEnum = PaperSizeEnum.A3;
        }
        else if(corbaEnum == com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum.A4)
        {
            mdasEnum = PaperSizeEnum.A4;
        }
        else
        {
            // Covers unmapped values and null alike, with the value, possibly null, passed to the
            // message lookup.
            throw new IllegalArgumentException(TransportMessages.getMessage("exportservices.invalid.paper.size", corbaEnum));  //$NON-NLS-1$
        }
        return mdasEnum;
    }

    /**
     * Same reference comparisons in reverse. For example, A3 fails the LETTER and LEGAL tests,
     * matches the third and returns the CORBA A3.
     */
    public static final com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum marshalToCorba(PaperSizeEnum mdasEnum)
    {
        com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum corbaEnum = null;
        if(mdasEnum == PaperSizeEnum.LETTER)
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum.LETTER;
        }
        else if(mdasEnum == PaperSizeEnum.LEGAL)
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum.LEGAL;
        }
        else if(mdasEnum == PaperSizeEnum.A3)
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum.A3;
        }
        else if(mdasEnum == PaperSizeEnum.A4)
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum.A4;
        }
        else
        {
            // A null service value also lands here, since == never calls a method on it.
            throw new IllegalArgumentException(TransportMessages.getMessage("exportservices.invalid.paper.size", mdasEnum));  //$NON-NLS-1$
        }
        return corbaEnum;
    }

}
