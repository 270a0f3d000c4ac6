/*
 * Sends XMLA SOAP requests over the Apache HTTP client for a BPC connection and turns each
 * response body into a Document. After each post it reads the BPC-VERSION response header and
 * passes its value to the connection's subcube-support setter, so any reply carrying that header
 * updates the connection.
 */
package com.torvevia.multidimensional.data.bpc.transport.http.apache;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.bpc.admin.Bpc100Connection;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.request.SoapRequest;
import com.torvevia.multidimensional.data.xmla.response.Document;
import com.torvevia.multidimensional.data.xmla.response.DocumentFactory;
import com.torvevia.multidimensional.data.xmla.response.SoapResponse;
import com.torvevia.multidimensional.data.xmla.transport.http.apache.ApacheHttpClientTransport;
import com.torvevia.multidimensional.data.xmla.transport.http.apache.HttpResponseStreamBuilder;

import java.io.InputStream;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.methods.PostMethod;

public class Bpc100CustomHttpClientTransport extends ApacheHttpClientTransport {
	
	/**
	 * Receives the BPC-VERSION header value after each send; the base transport is built from this
	 * connection's specification.
	 */
	private Bpc100Connection conn;
	public static Bpc100CustomHttpClientTransport getInstance(Bpc100Connection conn) throws AuthenticationException, ConnectionException {
		return new Bpc100CustomHttpClientTransport(conn);
	}
	
	protected Bpc100CustomHttpClientTransport(Bpc100Connection conn) throws AuthenticationException, ConnectionException {
		super(conn.getConnectionSpecification());
		this.conn = conn;
	}
	
	public Document send(SoapRequest soapRequest, OdaConnectionSpecification spec, DocumentFactory documentFactory) throws AuthenticationException, ConnectionException {
				
		// Stays null if the HTTP send throws, so the finally block releases only a connection that
		// was obtained.
		PostMethod executedMethod = null;
		
		try {
			executedMethod = getHttpClient().send(soapRequest, spec);
			
			Header responseHeader = executedMethod.getResponseHeader("BPC-VERSION");
			// Responses without the header leave the connection's subcube setting as it was.
			if (responseHeader != null) {
				conn.setIsSubCubeSupported(responseHeader.getValue());
			}
	
			InputStream stream = HttpResponseStreamBuilder.getInstance().getResponseStream(executedMethod);
			SoapResponse response = new SoapResponse(stream);
			return documentFactory.createDocument(response);
		}
		finally {
			// Runs after createDocument returns or on any exception, so the HTTP connection is
			// released on both paths.
			if (executedMethod != null) {
				executedMethod.releaseConnection();
			}
		}
	}
}
