/*
 * Carries only the reason of a core null service response over CORBA. The converting constructor
 * copies the reason out, and unmarshalResponse builds a new core response from it.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class NullServiceResponse_impl extends NullServiceResponse {

    public NullServiceResponse_impl() {
    	super();
    }

    public NullServiceResponse_impl( final com.torvevia.multidimensional.services.NullServiceResponse coreNullServiceResponse ) {
        this.reason= coreNullServiceResponse.getReason();
    }

    public com.torvevia.multidimensional.services.NullServiceResponse unmarshalResponse() {
        return new com.torvevia.multidimensional.services.NullServiceResponse( this.reason);
    }
}
