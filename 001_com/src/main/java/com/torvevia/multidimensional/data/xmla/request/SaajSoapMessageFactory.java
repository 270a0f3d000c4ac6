/*
 * Lazily created singleton that wraps a SAAJ MessageFactory for SOAP 1.1 and hands out new SOAP
 * messages from it.
 */
package com.torvevia.multidimensional.data.xmla.request;

import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

public class SaajSoapMessageFactory
{

	/**
	 * Static, but assigned by the constructor, so createMessage depends on the singleton having
	 * been created first.
	 */
	private static MessageFactory messageFactory;
	private final static XmlaCoreMessages messages = XmlaCoreMessages.getInstance();

	/**
	 * Holder class: the JVM initializes it, and so runs the constructor, once, on the first
	 * getInstance call.
	 */
	private static class Nested
	{
		private final static SaajSoapMessageFactory instance = new SaajSoapMessageFactory();
	}

	private SaajSoapMessageFactory()
	{
		try
		{
			messageFactory = MessageFactory.newInstance( "SOAP 1.1 Protocol" );
		}
		catch( SOAPException e )
		{
			// If the SOAP 1.1 factory cannot be created, the error is rethrown unchecked with a
			// localized message and surfaces as a failure to initialize the holder class.
			throw new RuntimeException( messages.getStringWithErrorCode( "SaajSoapMessageFactory.failToInstatiateFactory.error", new Object[0] ), e );
		}
	}

	public static SaajSoapMessageFactory getInstance()
	{
		return Nested.instance;
	}

	public SOAPMessage createMessage() throws SOAPException
	{
		return messageFactory.createMessage();
	}

}
