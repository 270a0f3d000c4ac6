package com.torvevia.multidimensional.data.xmla.transport;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.request.SoapRequest;
import com.torvevia.multidimensional.data.xmla.response.Document;
import com.torvevia.multidimensional.data.xmla.response.DocumentFactory;

/**
 * <code>SoapTransport</code> defines the interface for classes responsible for sending soap request to a target and retrieving soap responses.
 */
public interface SoapTransport
{
    /**
     * Makes a http request to server to execute a query as specified in the soap request.
     * Returns a document which contains the response.
     *
     * @param soapRequest in which all query and command are specified
     * @param connSpec the connection and authentication information required to access the server
     * @param documentFactory the <code>DocumentFactory</code> used to create the document returned
     *
     * @return The populated <code>Document</code>.
     */
    public Document send(SoapRequest soapRequest, OdaConnectionSpecification connSpec, DocumentFactory documentFactory) throws AuthenticationException, ConnectionException;

    /**
     * Makes a http request to server to execute a query as specified in the soap request.
     * Populates the appropriate sections from the http response in the supplied document.
     *
     * @param soapRequest in which all query and command are specified
     * @param connSpec the connection and authentication information required to access the server
     * @param responseDocument the <code>Document</code> that will be populated with the results of the request
     */
    public void send(SoapRequest soapRequest, OdaConnectionSpecification connSpec, Document responseDocument) throws AuthenticationException, ConnectionException;

}
