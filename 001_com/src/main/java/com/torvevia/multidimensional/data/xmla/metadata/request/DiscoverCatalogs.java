/*
 * Builds an XMLA Discover request for the DBSCHEMA_CATALOGS rowset on a given data source.
 * DiscoverRequest carries the data source, restrictions, request properties and custom SOAP
 * information, and this class only fixes the request type.
 */
package com.torvevia.multidimensional.data.xmla.metadata.request;

import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRequest;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRequestType;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;

import java.util.Properties;

public class DiscoverCatalogs extends DiscoverRequest{

  /**
   * Used when the caller has no restrictions to pass. It supplies the instance from
   * DiscoverRestrictions.getInstance() instead.
   */
  public DiscoverCatalogs(XmlaDataSource datasource, Properties requestProperties, CustomSoapInfo customSoapInfo) {
    super(datasource, DiscoverRestrictions.getInstance(), requestProperties, customSoapInfo);
  }
  
  public DiscoverCatalogs(XmlaDataSource datasource, DiscoverRestrictions restrictions, Properties requestProperties, CustomSoapInfo customSoapInfo) {
    super(datasource, restrictions, requestProperties, customSoapInfo);
  }

  @Override
  public DiscoverRequestType getRequestType() {
    return DiscoverRequestType.DBSCHEMA_CATALOGS;
  }

}
