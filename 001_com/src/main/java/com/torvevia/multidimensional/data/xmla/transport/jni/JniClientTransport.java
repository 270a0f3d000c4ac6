/*
 * Sends an XMLA SOAP request through a native library instead of over a network client, then turns
 * the reply into a response document. internalSend serializes the request to a UTF-8 string,
 * builds a semicolon-separated connection string from the connection specification, and calls
 * native executeRequest with it, a session handle read from the specification and a trace-log
 * token. The returned ByteBuffer is wrapped as a stream, passed through the debug stream logger,
 * buffered and given to the SOAP fault handler before either send overload wraps it in a
 * SoapResponse.
 */
package com.torvevia.multidimensional.data.xmla.transport.jni;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.LocaleManager;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.internal.ProductLocales;
import com.torvevia.multidimensional.data.utils.LocaleMap;
import com.torvevia.multidimensional.data.xmla.request.SoapRequest;
import com.torvevia.multidimensional.data.xmla.response.Document;
import com.torvevia.multidimensional.data.xmla.response.DocumentFactory;
import com.torvevia.multidimensional.data.xmla.response.SoapResponse;
import com.torvevia.multidimensional.data.xmla.transport.SoapFaultHandler;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;
import com.torvevia.multidimensional.data.xmla.transport.StreamLogger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

import org.apache.log4j.Logger;

public class JniClientTransport implements SoapTransport
{
	static {
		// Loads the native library at class initialization; if it cannot be found an
		// UnsatisfiedLinkError is thrown and the class cannot be used. JniSession loads the same
		// name, and repeat loads of one library are ignored.
		System.loadLibrary("oda_odbo_jni");
	}
	private static final Logger logger = Logger.getLogger(JniClientTransport.class);

	private JniClientTransport()
	{
	}
	
	public static JniClientTransport getInstance()
	{
		return new JniClientTransport();
	}
	
	/**
	 * Populates the given document from the response, after the SOAP fault check has run.
	 */
	public void send(final SoapRequest soapRequest, final OdaConnectionSpecification specification, final Document soapResponse ) throws AuthenticationException, ConnectionException
	{
		SoapResponse response = new SoapResponse(internalSend(soapRequest, specification));
		response.populateResponseDocument(soapResponse);
	}
	
	private InputStream internalSend(SoapRequest soapRequest, OdaConnectionSpecification spec)
		throws AuthenticationException, ConnectionException
	{
		String connectionStr = getConnectionString(spec);

		ByteArrayOutputStream out = new ByteArrayOutputStream();	
		try {
			soapRequest.writeTo(out);
			out.flush();
		} catch (IOException e) {
			logger.error("Failed to execute the request using JniClient", e);
			throw new ConnectionException(e);
		}
		
		String request;
		try {
			request = out.toString("UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.error("Unsupported Encoding Exception", e);
			throw new ConnectionException(e);
		}

		// register the tracelog session
		String tracelogSession = TracelogSessionFetcher.getTracelogSession("executeRequest");
		// The specification must hold the session handle as a decimal long under
		// JNI_SESSION_HANDLE_KEY; a missing or malformed value makes Long.parseLong throw
		// NumberFormatException rather than ConnectionException.
		ByteBuffer response = executeRequest(request, connectionStr, Long.parseLong(spec.getProperty(JniSession.JNI_SESSION_HANDLE_KEY)), tracelogSession);
		
		InputStream responseStream = null;
		try {
			responseStream = getResponseStream(response);
		} catch (UnsupportedEncodingException e) {
			logger.error("Unsupported Encoding Exception", e);
			throw new ConnectionException(e);
		}
		responseStream = StreamLogger.getInstance().debugLogStream(responseStream);
		BufferedInputStream bufferedResponseStream = new  BufferedInputStream(responseStream);
		// BufferedInputStream supports mark and reset, which SOAPUtil.isTagExist requires of any
		// stream it scans; the buffered stream, not the raw one, is both checked and returned.
		SoapFaultHandler.getInstance().handleSOAPFault(bufferedResponseStream);
        return bufferedResponseStream;
    }

	/**
	 * uncompress hands back its argument unchanged, so callers read the native bytes as returned.
	 */
	private static InputStream getResponseStream(final ByteBuffer response) throws UnsupportedEncodingException
	{
		InputStream responseStream = new ByteBufferInputStream(response);
		return uncompress(responseStream);
	}

	private static InputStream uncompress(final InputStream responseStream)
	{
		return responseStream;
	}
	
	/**
	 * Every occurrence of ODBO. is removed from the provider, not only a leading one. For provider
	 * ODBO.P, SERVER h, PORT 2383, user u and password a;b the result is Provider=P;Data
	 * Source=h:2383;User ID=u;Password="a;b";Locale Identifier= followed by the LCID of the
	 * thread's viewing locale; an empty or absent PORT adds no colon.
	 */
	public static String getConnectionString(final OdaConnectionSpecification spec)
	{
		StringBuffer connectionString =  new  StringBuffer();
		connectionString.append("Provider=");
		String provider = spec.getProvider();
		if (provider.startsWith("ODBO.")) {
			provider = provider.replace("ODBO.", "");
		}
		connectionString.append(provider);
		connectionString.append(";Data Source=");
		connectionString.append(spec.getProperty("SERVER"));
		String port = spec.getProperty("PORT");
		if (port != null && port.length() > 0) {
			connectionString.append(":");
			connectionString.append(port);
		}
		connectionString.append(";User ID=");
		connectionString.append(quoteValue(getIdentity(spec)));
		connectionString.append(";Password=");
		connectionString.append(quoteValue(getPassword(spec)));
		
		ProductLocales locales = LocaleManager.getInstance().getThreadProductLocales();
		connectionString.append(";Locale Identifier=");
		connectionString.append(LocaleMap.getLCIDFromLocale(locales.getViewingLocale()));
		return connectionString.toString();
	}

	/**
	 * Null and plain values pass through; a value with ; = or a quote, or with leading or trailing
	 * whitespace, is wrapped in double quotes with inner double quotes doubled, so a"b becomes
	 * "a""b". An empty string stays unquoted.
	 */
	private static String quoteValue(String value)
	{
		if (value == null || (value.indexOf(';') < 0 && value.indexOf('=') < 0 && value.indexOf('"') < 0
				&& value.indexOf('\'') < 0 && value.trim().length() == value.length())) {
			return value;
		}
		return "\"" + value.replace("\"", "\"\"") + "\"";
	}

	/**
	 * Gives an empty user ID when there is no authentication specification or it uses Kerberos.
	 */
	private static String getIdentity(OdaConnectionSpecification connectionSpecification)
	{
		String username = "";
		OdaAuthenticationSpecification authenticationDetails = connectionSpecification.getAuthenticationSpecification();
		if (authenticationDetails != null && authenticationDetails.getAuthenticationType() != AuthenticationType.KERBEROS)
		{
			username = authenticationDetails.getIdentity();
		}
		return username;
	}
	
	/**
	 * Only password authentication supplies a password; all other cases give an empty string.
	 */
	protected static String getPassword(OdaConnectionSpecification connectionSpecification)
	{
		String password = "";
		OdaAuthenticationSpecification authenticationDetails = connectionSpecification.getAuthenticationSpecification();
		if (authenticationDetails != null && authenticationDetails.getAuthenticationType() == AuthenticationType.PASSWORD)
		{
			password = authenticationDetails.getUsernamePasswordInfo().getPassword();
		}
		return password;
	}
	
	public native ByteBuffer executeRequest(String request, String connectionString, long sessionHandle, String tracelogSession);

	/**
	 * Here the factory builds and returns a new document instead of filling a caller's one.
	 */
	public Document send(SoapRequest soapRequest, OdaConnectionSpecification spec, DocumentFactory factory) throws AuthenticationException, ConnectionException
	{
		SoapResponse soapResponse = new SoapResponse(internalSend(soapRequest, spec));
        return factory.createDocument(soapResponse);
	}
}
