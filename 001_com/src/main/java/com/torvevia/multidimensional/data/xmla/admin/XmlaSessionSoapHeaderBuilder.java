package com.torvevia.multidimensional.data.xmla.admin;

/**
 * A representation of the directions used to build the Session header section for a SOAP message.
 * Instances of this class decorate another XmlaSoapHeaderBuilder instance, which is
 * retained as 'decoratedInner'.
 * 
 * @see XmlaSoapHeaderBuilder
 * 
 * @exclude
 */
class XmlaSessionSoapHeaderBuilder extends XmlaSoapHeaderBuilderDecorator {

	
	/**
	 * Written as the SessionId attribute of the Session element.
	 */
	private final String sessionId;   // the session ID to be used in the header
	
	
	/**
	 * Construct with the decorated builder and the ID of the session being used.
	 * 
	 * @param decoratedBuilder  the decorated XmlaSoapHeaderBuilder that does other header work
	 * @param sessionId  the ID of the session to be used.
	 */
	XmlaSessionSoapHeaderBuilder(XmlaSoapHeaderBuilder decoratedBuilder, String sessionId) {
		// A null inner builder is allowed; it is skipped in buildHeader.
		super(decoratedBuilder);
		this.sessionId = sessionId;
	}

	
	/**
	 * Perform the functions of this builder in addition to any initial work performed by the decorated builder
	 */
	public void buildHeader(XmlaSoapElementWrapper header) {
		// The inner content is written first, so Session comes after it in the header.
		if (decoratedInner != null)      
			decoratedInner.buildHeader(header);
		                                                                        
		// Declared before the child uses the "XA" prefix.
		header.addNamespace("XA", "urn:schemas-microsoft-com:xml-analysis");
		
		// Unlike EndSession, this adds no mustUnderstand attribute.
		XmlaSoapElementWrapper el = header.addChild("Session", "XA");
		el.addAttribute("SessionId", sessionId);
	}

}
