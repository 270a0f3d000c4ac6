/*
 * Maps spreadsheet export formats between the CORBA XlsExportSubTypeEnum and the service-layer
 * XlsExportSubTypeEnum. The two sides name the same three formats in different case: XLSX, XLS and
 * CSV on the transport side, and xlsx, xls and csv on the service side. unmarshalFromCorba and
 * marshalToCorba are stateless inverses. Each of the three formats comes back unchanged after
 * passing through both.
 */
package com.torvevia.multidimensional.services.transport.corba.exportservices;

import com.torvevia.multidimensional.services.XlsExportSubTypeEnum;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Utility class to convert a CORBA {@link com.torvevia.multidimensional.services.transport.corba.XlsExportSubTypeEnum}
 * into a {@link com.torvevia.multidimensional.services.XlsExportSubTypeEnum} and vice versa.
 *
 */
public final class XlsExportSubTypeEnumConverter
{
    /**
     * Matches with equals and maps each upper-case CORBA constant to its lower-case service
     * counterpart. For example, CSV fails the XLSX and XLS tests and returns csv. A null argument
     * throws NullPointerException.
     */
    public static final XlsExportSubTypeEnum unmarshalFromCorba(com.torvevia.multidimensional.services.transport.corba.XlsExportSubTypeEnum corbaEnum)
    {
        XlsExportSubTypeEnum mdasEnum = null;
        if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.XlsExportSubTypeEnum.XLSX))
        {
            mdasEnum = XlsExportSubTypeEnum.xlsx;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.XlsExportSubTypeEnum.XLS))
        {
            mdasEnum = XlsExportSubTypeEnum.xls;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.XlsExportSubTypeEnum.CSV))
        {
            mdasEnum = XlsExportSubTypeEnum.csv;
        }
        else
        {
            // Any other CORBA value is rejected using the subtype message key.
            throw new IllegalArgumentException(TransportMessages.getMessage("exportservices.invalid.xls.subtype", corbaEnum));  //$NON-NLS-1$
        }
        return mdasEnum;
    }

    /**
     * Reverse mapping from lower-case service constants to upper-case CORBA ones, tested with
     * equals on the argument.
     */
    public static final com.torvevia.multidimensional.services.transport.corba.XlsExportSubTypeEnum marshalToCorba(XlsExportSubTypeEnum mdasEnum)
    {
        com.torvevia.multidimensional.services.transport.corba.XlsExportSubTypeEnum corbaEnum = null;
        if(mdasEnum.equals(XlsExportSubTypeEnum.xlsx))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.XlsExportSubTypeEnum.XLSX;
        }
        else if(mdasEnum.equals(XlsExportSubTypeEnum.xls))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.XlsExportSubTypeEnum.XLS;
        }
        else if(mdasEnum.equals(XlsExportSubTypeEnum.csv))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.XlsExportSubTypeEnum.CSV;
        }
        else
        {
            // A service subtype with no branch above cannot cross the transport and fails here.
            throw new IllegalArgumentException(TransportMessages.getMessage("exportservices.invalid.xls.subtype", mdasEnum));  //$NON-NLS-1$
        }
        return corbaEnum;
    }

}
