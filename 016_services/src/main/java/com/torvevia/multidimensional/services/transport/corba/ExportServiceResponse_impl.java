/*
 * Wraps a service export response, made of a binary payload and metadata XML, into transport form,
 * and unwraps it again with unmarshalResponse.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class ExportServiceResponse_impl extends ExportServiceResponse {
    public ExportServiceResponse_impl() {
        super();
    }

    public ExportServiceResponse_impl(com.torvevia.multidimensional.services.ExportServiceResponse coreExportServiceResponse) {
        super();

        // Using empty array rather than null as parameter.
        if (coreExportServiceResponse.getBinaryData() == null) {
            byte[] zeroBinaryData = {};
            this.binaryData = new BinaryServiceResponse_impl(zeroBinaryData);
        } else {
            this.binaryData = new BinaryServiceResponse_impl(coreExportServiceResponse.getBinaryData());
        }

        // MetaData XML can be null
        if (coreExportServiceResponse.getMetaDataXml() == null) {
            this.metaData = new XMLServiceResponse_impl(new byte[] {});
        } else {
            this.metaData = new XMLServiceResponse_impl(coreExportServiceResponse.getMetaDataXml());
        }

    }

    /**
     * Passes the nested wrapper fields to the service constructor unchanged; nothing here restores
     * a null that the constructor replaced with an empty array.
     */
    public com.torvevia.multidimensional.services.ExportServiceResponse unmarshalResponse() {
        return new com.torvevia.multidimensional.services.ExportServiceResponse(this.binaryData.binaryData, this.metaData.xmlData);
    }

}
