package com.torvevia.multidimensional.data.xmla.admin;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;

import org.apache.log4j.Logger;

/**
 * A wrapper for SOAPElement that logs SOAPException instead of throwing it, as well as providing simple methods.
 * This class is used by XmlaSoapHeaderBuilder implementations to build header content in the SOAPHeader. 
 * 
 * @exclude
 */
public class XmlaSoapElementWrapper {

	/**
	 * SOAP failures are logged here and never thrown to builders.
	 */
	private static final Logger logger = Logger.getLogger(XmlaSoapElementWrapper.class);

	/**
	 * Construct a wrapper for the SOAP element
	 * 
	 * @param element the SOAP element to wrap
	 */
	public static XmlaSoapElementWrapper getInstance(SOAPElement element) {
		
		return new XmlaSoapElementWrapper(element);
	}
	
	
	/**
	 * Each child returned by addChild gets its own wrapper.
	 */
	private final SOAPElement element;	// the element wrapped
	

	private XmlaSoapElementWrapper(SOAPElement element) {
		this.element = element;
	}
	
	
	/**
	 * Add a child Element to XML in the header
	 * 
	 * @param name  the name of the tag
	 * @param namespace  the tag's namespace prefix
	 * @return  the newly added child, or null if it could not be added
	 */
	public XmlaSoapElementWrapper addChild(String name, String namespace) {
		
		try {

			// On failure this returns null, so callers chaining on the result must check for it.
			return getInstance(element.addChildElement(name, namespace));

		} catch (SOAPException ex) {
			logger.error(ex);
		}
		return null;
	}
	
	
	/**
	 * Add a namespace declaration at the current spot in the SOAP content tree.
	 * 
	 * @param prefix  the prefix for the namespace
	 * @param url  the URL used by the namespace
	 */
	public void addNamespace(String prefix, String url) {

		try {
			// A failure is only logged, so a later child using the prefix may fail.
			this.element.addNamespaceDeclaration(prefix, url);
		} catch (SOAPException se) {
			logger.error(se);
		}
	}
	
	
	/**
	 * Set the value of this Element.
	 * 
	 * @param value  the value to set
	 */
	public void setValue(String value) {
		// Not wrapped in try; any runtime exception from SOAP propagates.
		element.setValue(value);
	}
	
	
	/**
	 * Add an attribute with the specified name
	 * 
	 * @param localName the name of the attribute
	 * @param value the value of the attribute
	 */
	public void addAttribute(String localName, String value) {
		
		try {

			// A SOAPFactory is created on every call; the name has no namespace.
			element.addAttribute(SOAPFactory.newInstance().createName(localName), value);
		} catch (SOAPException ex) {
			logger.error(ex);
		}
	}
	
	
	/**
	 * Add an attribute with the specified namespace prefix.
	 * 
	 * @param prefix the namespace prefix e.g. "UD"
	 * @param localName the name of the attribute
	 * @param value the value of the attribute
	 */
	public void addAttribute(String prefix, String localName, String value) {
		
		try {
			
			// The prefix must already be declared in scope or createQName fails, and that failure
			// is only logged.
			element.addAttribute(element.createQName(localName, prefix), value);
		} catch (SOAPException ex) {
			logger.error(ex);
		}
	}
}
