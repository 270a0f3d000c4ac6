/*
 * Converts the transport result into a new domain ApplyMetadataResult; no fields are carried over.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class ApplyMetadataResult_impl extends ApplyMetadataResult {

	public com.torvevia.multidimensional.services.ApplyMetadataResult unmarshal() {
        return new com.torvevia.multidimensional.services.ApplyMetadataResult();
    }
	
}
