/*
 * Maps page-scaling choices between the CORBA transport type and the service-layer
 * ExportScalingEnum, each constant to the one of the same name. unmarshalFromCorba handles values
 * arriving over the transport and marshalToCorba handles values leaving it. For FIT_TO_PAGE,
 * FIT_TO_PAGE_WIDTH and TILING, passing a value through both methods gives back the value it
 * started with. The methods keep no state, so call order does not matter.
 */
package com.torvevia.multidimensional.services.transport.corba.exportservices;

import com.torvevia.multidimensional.services.ExportScalingEnum;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Utility class to convert a CORBA {@link com.torvevia.multidimensional.services.transport.corba.ExportScalingEnum}
 * to an {@link com.torvevia.multidimensional.services.ExportScalingEnum} and vice versa.
 *
 */
public final class ExportScalingEnumConverter
{
    /**
     * Tests the CORBA constants in turn with equals and returns the first match. A null argument
     * fails with NullPointerException at the first equals call.
     */
    public static final ExportScalingEnum unmarshalFromCorba(com.torvevia.multidimensional.services.transport.corba.ExportScalingEnum corbaEnum)
    {
        ExportScalingEnum mdasEnum = null;
        if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.ExportScalingEnum.FIT_TO_PAGE))
        {
            mdasEnum = ExportScalingEnum.FIT_TO_PAGE;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.ExportScalingEnum.FIT_TO_PAGE_WIDTH))
        {
            mdasEnum = ExportScalingEnum.FIT_TO_PAGE_WIDTH;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.ExportScalingEnum.TILING))
        {
            mdasEnum = ExportScalingEnum.TILING;
        }
        else
        {
            // Reached by a CORBA value with no service-side counterpart, so adding a constant on
            // either side needs a branch here as well.
            throw new IllegalArgumentException(TransportMessages.getMessage("exportservices.invalid.scaling", corbaEnum));  //$NON-NLS-1$
        }
        return mdasEnum;
    }

    /**
     * Mirror of unmarshalFromCorba: FIT_TO_PAGE_WIDTH fails the first test, matches the second and
     * returns the CORBA FIT_TO_PAGE_WIDTH.
     */
    public static final com.torvevia.multidimensional.services.transport.corba.ExportScalingEnum marshalToCorba(ExportScalingEnum mdasEnum)
    {
        com.torvevia.multidimensional.services.transport.corba.ExportScalingEnum corbaEnum = null;
        if(mdasEnum.equals(ExportScalingEnum.FIT_TO_PAGE))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.ExportScalingEnum.FIT_TO_PAGE;
        }
        else if(mdasEnum.equals(ExportScalingEnum.FIT_TO_PAGE_WIDTH))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.ExportScalingEnum.FIT_TO_PAGE_WIDTH;
        }
        else if(mdasEnum.equals(ExportScalingEnum.TILING))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.ExportScalingEnum.TILING;
        }
        else
        {
            // A service constant with no branch above ends here instead of being sent over the
            // transport.
            throw new IllegalArgumentException(TransportMessages.getMessage("exportservices.invalid.scaling", mdasEnum));  //$NON-NLS-1$
        }
        return corbaEnum;
    }

}
