package com.torvevia.multidimensional.data.xmla.admin;

/**
 * An interface used to set directions for subclasses that build the non-boilerplate
 * header section for a SOAP message. The implementing class should build the
 * inner tags. The enclosing <Header>...</Header> tags will be generated.
 * 
 * @exclude
 */

public interface XmlaSoapHeaderBuilder {

	/**
	 * Perform the functions of this builder to insert header content into the
	 * SOAP message.
	 * 
	 * @param header
	 *            a wrapper for the SOAP element
	 */
	public void buildHeader(XmlaSoapElementWrapper header);
}
