package com.torvevia.multidimensional.services.transport.corba;

/**
 * Carries only the result tuple index of a drill.
 */
public class DrillServiceResponse_impl extends DrillServiceResponse 
{
    	private static final long serialVersionUID = -8498336669572623026L;
    /*
     * Default constructor
     */
    public DrillServiceResponse_impl()
    {  
        super();
        // VALUE_NOT_DEFINED marks "no result tuple index"; the CORBA constructor overwrites it with
        // the server value.
        this.resultTupleIndex = com.torvevia.multidimensional.services.DrillServiceResponse.VALUE_NOT_DEFINED;
    }
    /**
     * CORBA Constructor
     * @param drillServiceResponse (MDAS server-side object)
     */
    public DrillServiceResponse_impl(com.torvevia.multidimensional.services.DrillServiceResponse drillServiceResponse) 
    {
        this.resultTupleIndex = drillServiceResponse.getResultTupleIndex();
    }

    public com.torvevia.multidimensional.services.DrillServiceResponse unmarshal() 
    {
        com.torvevia.multidimensional.services.DrillServiceResponse drillResponse = 
            new com.torvevia.multidimensional.services.DrillServiceResponse();        
        // The index is passed through unchanged, including the -1 default.
        drillResponse.setResultTupleIndex(resultTupleIndex);
        return drillResponse;
    }
}
