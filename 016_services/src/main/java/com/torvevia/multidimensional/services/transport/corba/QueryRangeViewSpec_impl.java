package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * Container class for QueryRangeViewSpec data, compatible with CORBA copy semantics
 */

public class QueryRangeViewSpec_impl extends QueryRangeViewSpec
implements StreamableValue
{
    // implement default constructor for CORBA semantics
    public QueryRangeViewSpec_impl()
    {}
    
    /**
     * Either axis view spec may be null. A null axis is left unset on the transport object rather
     * than wrapped.
     */
    public QueryRangeViewSpec_impl( com.torvevia.multidimensional.services.viewspec.QueryRangeViewSpec rangeViewSpec)
    {
        // check for boxed value objects.  
        if ( rangeViewSpec.getXAxisViewSpec() != null ) 
        {
            this.xAxisViewSpec = new ViewAxisViewSpec_impl(rangeViewSpec.getXAxisViewSpec());
        }
        if ( rangeViewSpec.getYAxisViewSpec() != null ) 
        {
            this.yAxisViewSpec = new ViewAxisViewSpec_impl(rangeViewSpec.getYAxisViewSpec());
        }
    }
    
    /**
     * Unmarshal a valuetype into a QueryRangeViewSpec
     * 
     * @return a QueryRangeViewSpec.
     */
    public com.torvevia.multidimensional.services.viewspec.QueryRangeViewSpec unmarshal()
    {
       com.torvevia.multidimensional.services.viewspec.QueryRangeViewSpec rangeViewSpec =
        new com.torvevia.multidimensional.services.viewspec.QueryRangeViewSpec();

       // The instanceof check also rejects null, so an axis that was unset or arrived as another
       // subclass stays unset in the result.
       if ( xAxisViewSpec instanceof ViewAxisViewSpec_impl )
       {
           ViewAxisViewSpec_impl corbaImpl = (ViewAxisViewSpec_impl)xAxisViewSpec;
           rangeViewSpec.setXAxisViewSpec (corbaImpl.getViewSpec() );
       } 
       if ( yAxisViewSpec instanceof ViewAxisViewSpec_impl )
       {
           ViewAxisViewSpec_impl corbaImpl = (ViewAxisViewSpec_impl)yAxisViewSpec;
           rangeViewSpec.setYAxisViewSpec (corbaImpl.getViewSpec());
       } 
       
       return rangeViewSpec;
    }
    
    /**
     * Method to retrieve a String representation of this object
     * 
     * @return String representation of the object
     */
    public String toString()
    {
        // toString formats the unmarshalled copy, so unset axes show the way the MDAS object
        // prints its defaults.
        return unmarshal().toString(0);
    }
}
