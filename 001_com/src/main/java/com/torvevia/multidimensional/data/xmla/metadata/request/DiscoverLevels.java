/*
 * Builds an XMLA Discover request for the MDSCHEMA_LEVELS rowset. The constructor hands the data
 * source, restrictions, request properties and custom SOAP information straight to
 * DiscoverRequest, and this class only names the request type.
 */
package com.torvevia.multidimensional.data.xmla.metadata.request;

import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRequest;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRequestType;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;

import java.util.Properties;

public class DiscoverLevels extends DiscoverRequest{

  public DiscoverLevels(XmlaDataSource datasource, DiscoverRestrictions restrictions, Properties requestProperties, CustomSoapInfo customSoapInfo) {
    super(datasource, restrictions, requestProperties, customSoapInfo);
  }

  @Override
  public DiscoverRequestType getRequestType() {
    return DiscoverRequestType.MDSCHEMA_LEVELS;
  }

}
