/*
 * Builds a Document for a given SoapResponse, which the response can then fill.
 */
package com.torvevia.multidimensional.data.xmla.response;

public interface DocumentFactory
{
    Document createDocument(SoapResponse resp);
}
