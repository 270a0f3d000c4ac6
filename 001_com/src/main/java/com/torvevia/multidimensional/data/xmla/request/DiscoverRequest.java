/*
 * Base for XMLA Discover requests. The constructor loads the data source, the request type
 * reported by the subclass and the restriction set into the inherited SOAP request builder. Every
 * instance sends the Discover SOAP action.
 */
package com.torvevia.multidimensional.data.xmla.request;

import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;

import java.util.Properties;

public abstract class DiscoverRequest extends SoapRequest
{
	
	private static final String XMLA_DISCOVER_SOAP_ACTION = "urn:schemas-microsoft-com:xml-analysis:Discover";
	
	public DiscoverRequest( XmlaDataSource datasource, DiscoverRestrictions restrictions, Properties requestProperties, CustomSoapInfo customSoapInfo )
	{
		super(requestProperties, customSoapInfo);
		
		soapRequestBuilder.setDataSource( datasource );
		// getRequestType runs here, before any subclass constructor body, so overrides must not
		// rely on subclass instance fields.
		soapRequestBuilder.setDiscoverType( getRequestType() );
		soapRequestBuilder.setDiscoverRestrictions( restrictions );
	}
	
	
	public String getSoapAction()
	{
		return XMLA_DISCOVER_SOAP_ACTION;
	}
	
	
	public abstract DiscoverRequestType getRequestType();
}
