package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.RriResultStatus;

/**
 * Holds the cube name, query name, result id and status. The status is converted with
 * RriResult_impl's shared mapping.
 */
public class RriQueryResult_impl extends RriQueryResult
{

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 4247583068470049070L;

    /**
     * Constructor for CORBA semantics.
     */
    public RriQueryResult_impl()
    {
    }

    /**
     * Constructor with marshalled data.
     * 
     * @param mdasStatus 
     *        the status code according to the mdas translation
     * @param cubeName 
     *        the associated cube name
     * @param queryName
     *        associated query name
     * @param rriResultId
     *        the associated result id
     */
    public RriQueryResult_impl(RriResultStatus mdasStatus,
                               String      cubeName,
                               String      queryName, 
                               String      rriResultId)
    {
        this.queryName = queryName;
        this.cubeName = cubeName;
        this.rriResultId = rriResultId;
        // The status conversion throws IllegalArgumentException for any status outside the four
        // mapped values.
        this.status = RriResult_impl.convertMdasStatusToCorba(mdasStatus);
    }


    /**
     * Method to unmarshall the RriQueryResult from CORBA representation to MDAS representation.
     * 
     * @return the RriQueryResult object from its CORBA representation.
     */
    public com.torvevia.multidimensional.services.RriQueryResult unmarshal()
    {
        // Only the cube name, query name and result id are passed to the MDAS constructor here.
        return new com.torvevia.multidimensional.services.RriQueryResult(cubeName, queryName, rriResultId);
    }

}
