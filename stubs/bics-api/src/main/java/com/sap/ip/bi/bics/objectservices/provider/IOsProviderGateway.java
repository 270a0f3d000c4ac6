// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.objectservices.provider;

/** Entry to the provider's object-services tree. */
public interface IOsProviderGateway {

    IOsProviderNodeSystem createProviderSystemNode();
}
