/*
 * Builds an XMLA Discover request for the MDSCHEMA_CUBES rowset on a given data source.
 * DiscoverRequest holds the restrictions, request properties and custom SOAP information, and this
 * class only fixes the request type.
 */
package com.torvevia.multidimensional.data.xmla.metadata.request;

import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRequest;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRequestType;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;

import java.util.Properties;

public class DiscoverCubes extends DiscoverRequest {

  /**
   * Used when the caller passes no restrictions. It supplies the instance returned by
   * DiscoverRestrictions.getInstance() to the superclass.
   */
  public DiscoverCubes(XmlaDataSource datasource, Properties requestProperties, CustomSoapInfo customSoapInfo) {
    super(datasource, DiscoverRestrictions.getInstance(), requestProperties, customSoapInfo);
  }

  public DiscoverCubes(XmlaDataSource datasource, DiscoverRestrictions restrictions, Properties requestProperties, CustomSoapInfo customSoapInfo) {
    super(datasource, restrictions, requestProperties, customSoapInfo);
  }

  @Override
  public DiscoverRequestType getRequestType() {
    return DiscoverRequestType.MDSCHEMA_CUBES;
  }

}
