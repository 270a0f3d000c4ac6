/*
 * SOAP Execute request for one MDX statement. The constructor fills the inherited builder with the
 * data source, the statement and fixed options asking for multidimensional data in tuple format,
 * with missing members treated as errors. The request always carries the XMLA Execute SOAP action.
 */
package com.torvevia.multidimensional.data.xmla.request;

import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;

import java.util.Properties;

public class ExecuteRequest extends SoapRequest
{
	private static final String XMLA_EXECUTE_SOAP_ACTION = "urn:schemas-microsoft-com:xml-analysis:Execute";


	// supported multidimensional formats
	private static final String EXECUTE_FORMAT = "Multidimensional";
	private static final String EXECUTE_AXIS_FORMAT = "TupleFormat";
	private static final String EXECUTE_CONTEXT = "Data";
	private static final String EXECUTE_MISSING_MEMBER_MODE = "Error";


	public ExecuteRequest( XmlaDataSource datasource, String mdx, Properties requestProperties, CustomSoapInfo customSoapInfo )
	{
	    super(requestProperties, customSoapInfo);
		soapRequestBuilder.setDataSource( datasource );
		soapRequestBuilder.setExecuteMdx( mdx );
		soapRequestBuilder.setExecuteFormat( EXECUTE_FORMAT );
		soapRequestBuilder.setExecuteAxisFormat( EXECUTE_AXIS_FORMAT );
		soapRequestBuilder.setExecuteContent( EXECUTE_CONTEXT );
		// With the mode set to "Error", the request asks the server to fail on members it cannot
		// resolve.
		soapRequestBuilder.setMdxMissingMemberMode( EXECUTE_MISSING_MEMBER_MODE );
	}


	public String getSoapAction()
	{
		return XMLA_EXECUTE_SOAP_ACTION;
	}

}
