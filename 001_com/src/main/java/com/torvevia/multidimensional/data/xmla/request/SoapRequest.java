package com.torvevia.multidimensional.data.xmla.request;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * This class handle the outgoing soap request.
 */
public abstract class SoapRequest {

    private Properties transportHeaders;
    protected XmlaSoapRequestBuilder soapRequestBuilder;

    /**
     * getSoapAction is called from this constructor, before any subclass fields are set, so an
     * override must not depend on subclass state.
     */
    public SoapRequest(Properties requestProperties, CustomSoapInfo customSoapInfo) {
        this.soapRequestBuilder = XmlaSoapRequestBuilderFactory.createSoapRequestBridge(requestProperties, customSoapInfo);

        // init the standard HTTP headers
        this.transportHeaders = new Properties();
        // The SOAPAction header value is wrapped in double quotes.
        this.transportHeaders.put("SOAPAction", "\"" + getSoapAction() + "\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        this.transportHeaders.put("Content-Type", "text/xml; charset=utf-8"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        this.transportHeaders.put("Accept", "application/soap+xml, application/dime, multipart/related, text/*"); //$NON-NLS-1$ //$NON-NLS-2$

        String httpCompressionPropertyVal = requestProperties.getProperty("HTTP_COMPRESSION");
        // Anything other than a case-insensitive "true", including a missing property, sends an
        // empty Accept-Encoding header and so asks for no compression.
        if (Boolean.parseBoolean(httpCompressionPropertyVal)) {
            this.transportHeaders.put("Accept-Encoding", "gzip"); //$NON-NLS-1$, //$NON-NLS-2$
        } else {
            this.transportHeaders.put("Accept-Encoding", ""); //$NON-NLS-1$, /$NON-NLS-2$
        }
    }

    /**
     * @return the appropriate soapAction for this soap request
     */
    public abstract String getSoapAction();

    public Properties getMimeHeaders() {
        return this.transportHeaders;
    }

    /**
     * Replaces the whole header set, including the defaults built in the constructor.
     */
    public void setMimeHeaders(Properties transportHeaders) {
        this.transportHeaders = transportHeaders;
    }

    /**
     * writes the request on the specified output stream. Note: the stream is not closed after
     */
    public void writeTo(OutputStream ostream) throws IOException {
        this.soapRequestBuilder.writeTo(ostream);
    }
}
