package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.RriResultStatus;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

public class RriResult_impl extends RriResult
{

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -5987084335965990619L;    

    /**
     * Constructor for CORBA semantics.
     */
    public RriResult_impl()
    {
    }

    /**
     * Constructor that takes and marshals the MDAS RriResult object.
     * 
     * @param rriResult
     *                clone object to be transported through CORBA
     */
    public RriResult_impl(com.torvevia.multidimensional.services.RriResult rriResult)
    {
        // The status is the only field carried, and it must be one of the four mapped values.
        this.status = convertMdasStatusToCorba(rriResult.getStatus());
    }

    /**
     * Method to unmarshall the RriResult from CORBA representation to MDAS representation.
     * 
     * @return the RriResult object from its CORBA representation
     */
    public com.torvevia.multidimensional.services.RriResult unmarshal()
    {
        return new com.torvevia.multidimensional.services.RriResult(convertCorbaStatusToMdas(this.status));
    }

    /**
     * Convert CORBA value of the resultstatus in MDAS value
     * 
     * @param corbaStatusEnum
     *        CORBA value of the resultStatus
     * @return MDAS value of the resultStatus
     */
    public static RriResultStatus convertCorbaStatusToMdas(RriResultStatusEnum corbaStatusEnum)
    {
        // Identity comparison is used against the CORBA enum constants. A null status, or a value
        // not listed here, reaches the exception below.
        if (corbaStatusEnum == RriResultStatusEnum.PROCESSED)
        {
            return RriResultStatus.PROCESSED;
        }
        else if (corbaStatusEnum == RriResultStatusEnum.NO_PROCESSING)
        {
           return RriResultStatus.NO_PROCESSING;
        }
        else if (corbaStatusEnum == RriResultStatusEnum.DESTINATION_NOT_FOUND)
        {
            return RriResultStatus.DESTINATION_NOT_FOUND;
        }
        else if (corbaStatusEnum == RriResultStatusEnum.UNSUPPORTED_RESULT_TYPE)
        {
            return RriResultStatus.UNSUPPORTED_RESULT_TYPE;
        }
        else
        {
            // The unknown value is included in the localized message to aid diagnosis.
            throw new IllegalArgumentException(
                    TransportMessages.getMessage("rriresult_impl.resultstatus.type.error", corbaStatusEnum));
        }
    }

    /**
     * Convert MDAS value of the resultstatus in CORBA value
     * 
     * @param mdasStatus
     *        MDAS value of the resultStatus
     * @return CORBA value of the resultStatus
     */
    public static RriResultStatusEnum convertMdasStatusToCorba(RriResultStatus mdasStatus)
    {
        // Switching on a null status throws a NullPointerException before any case is checked.
        switch (mdasStatus)
        {
            case PROCESSED:
                return RriResultStatusEnum.PROCESSED;
            case NO_PROCESSING:
                return RriResultStatusEnum.NO_PROCESSING;
            case DESTINATION_NOT_FOUND:
                return RriResultStatusEnum.DESTINATION_NOT_FOUND;
            case UNSUPPORTED_RESULT_TYPE:
                return RriResultStatusEnum.UNSUPPORTED_RESULT_TYPE;
            // This is reached only if RriResultStatus gains a constant that is not mapped above.
            default:
                throw new IllegalArgumentException(TransportMessages.getMessage("rriresult_impl.resultstatus.type.error", mdasStatus));
        }
    }

    /**
     * Method to retrieve a String representation of this object
     * 
     * @return String representation of the object
     */
    public String toString()
    {
        return unmarshal().toString(0);
    }
}
