package com.torvevia.multidimensional.services.transport.corba;

/**
 * CORBA QueryProperties object wraps MDAS object
 */
public class QueryProperties_impl extends QueryProperties
{
    
    /**
     * Constructor with no args
     */
    public QueryProperties_impl()
    {
    }

    /**
     * Constructor with MDAS queryProperties object
     * 
     * @param	coreQueryProperties
     *            core queryProperties object to marshal data from
     *            
     */
    public QueryProperties_impl(com.torvevia.multidimensional.services.QueryProperties coreQueryProperties)
    {
        // The three query flags are copied one to one, and getQueryProperties restores them
        // through the matching setters.
        this.excludeConsolidations = coreQueryProperties.getExcludeConsolidations();
        this.excludeSubtotals = coreQueryProperties.getExcludeSubtotals();
        this.measureMembersOrder = coreQueryProperties.getMeasureMembersOrder();
    }

    /**
     * @return MDAS queryProperties object that stores values of this object
     */
    public com.torvevia.multidimensional.services.QueryProperties getQueryProperties()
    {
        // A fresh MDAS object is filled on each call, so callers cannot change this transport
        // object through the result.
        com.torvevia.multidimensional.services.QueryProperties coreProps = new com.torvevia.multidimensional.services.QueryProperties();
        coreProps.setExcludeConsolidations(this.excludeConsolidations);
        coreProps.setExcludeSubtotals(this.excludeSubtotals);
        coreProps.setMeasureMembersOrder(this.measureMembersOrder);
        return coreProps;
    }
    
    /**
     * Method to retrieve string representation of class.
     * @see java.lang.Object#toString()
     * @return string representation of class.
     */
    public String toString()
    {
        // Formatting goes through the MDAS object so the output matches its toString(0).
        return this.getQueryProperties().toString(0);
    }
}
