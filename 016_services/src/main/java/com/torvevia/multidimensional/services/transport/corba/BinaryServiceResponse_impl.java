/*
 * Holds a byte array for a binary service response on the transport side. unmarshalResponse builds
 * a new domain BinaryServiceResponse around the stored array.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class BinaryServiceResponse_impl extends BinaryServiceResponse {

	public BinaryServiceResponse_impl() {
        // The no-argument form leaves binaryData null, and unmarshalResponse passes that null on.
        this.binaryData = null;
    }
    
    public BinaryServiceResponse_impl(com.torvevia.multidimensional.services.BinaryServiceResponse binaryServiceResponse) {
       this.binaryData = binaryServiceResponse.getBinaryData();
    }
    public BinaryServiceResponse_impl(byte[] binaryData){
        this.binaryData = binaryData;
    }

    public byte[] getBinaryData(){
        return binaryData;
    }

    public com.torvevia.multidimensional.services.BinaryServiceResponse unmarshalResponse(){
        return new com.torvevia.multidimensional.services.BinaryServiceResponse(binaryData);
    }
}
