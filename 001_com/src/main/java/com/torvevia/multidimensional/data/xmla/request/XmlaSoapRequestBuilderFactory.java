package com.torvevia.multidimensional.data.xmla.request;

import java.util.Properties;

/**
 * Static factory that expose the ability to create XmlaSoapRequestBuilder. The current implementation always uses the SAAJ implementation of XmlaSoapRequestBuilder. This class is
 * used to encapsulate where it creates a SAAJ XmlaSoapRequestBuilder
 * 
 */
public class XmlaSoapRequestBuilderFactory {

  private XmlaSoapRequestBuilderFactory() {
  };

  /**
   * Returns a new SAAJ builder on every call. Each SoapRequest gets its own builder from here.
   */
  public static XmlaSoapRequestBuilder createSoapRequestBridge(Properties requestProperties, CustomSoapInfo customSoapInfo) {
    return SaajXmlaSoapRequestBuilder.getInstance(requestProperties, customSoapInfo);
  }
  
}
