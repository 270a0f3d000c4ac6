/*
 * Wraps the XML bytes of a service response for CORBA transport and unwraps them into a new core
 * XMLServiceResponse.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class XMLServiceResponse_impl extends XMLServiceResponse
{
    public XMLServiceResponse_impl ()
    {
    }

    public XMLServiceResponse_impl (com.torvevia.multidimensional.services.XMLServiceResponse response)
    {
        xmlData = response.getXmlData();
    }

    public XMLServiceResponse_impl (byte[] xmlData)
    {
        // Keeps the given array reference, so later changes to the caller's array show up here.
        this.xmlData = xmlData;
    }

    public com.torvevia.multidimensional.services.XMLServiceResponse unmarshalResponse ()
    {
        return new com.torvevia.multidimensional.services.XMLServiceResponse (xmlData);
    }

    public String toString ()
    {
        return unmarshalResponse().toString();
    }
}
