package com.torvevia.multidimensional.data.xmla.admin;

/**
 * A representation of the directions used to build the EndSession header section for a SOAP message.
 * Instances of this class decorate another XmlaSoapHeaderBuilder instance, which is
 * retained as 'decoratedInner'.
 * 
 * @see XmlaSoapHeaderBuilder
 * 
 * @exclude
 */
class XmlaEndSessionSoapHeaderBuilder extends XmlaSoapHeaderBuilderDecorator {

	
	/**
	 * Written as the SessionId attribute of EndSession.
	 */
	private final String sessionId;   // the session ID to be used in the header
	
	
	/**
	 * Construct with the decorated builder and the ID of the session being ended.
	 * 
	 * @param decoratedBuilder  the decorated XmlaSoapHeaderBuilder that builds other header content
	 * @param sessionId  the ID of the session to be ended.
	 */
	XmlaEndSessionSoapHeaderBuilder(XmlaSoapHeaderBuilder decoratedBuilder, String sessionId) {
		// A null inner builder is allowed; it is skipped in buildHeader.
		super(decoratedBuilder);
		this.sessionId = sessionId;
	}

	
	/**
	 * Perform the functions of this builder in addition to any initial work performed by the decorated builder
	 */
	public void buildHeader(XmlaSoapElementWrapper header) {
		
		// The inner content is written first, so EndSession comes after it in the header.
		if (decoratedInner != null)      
			decoratedInner.buildHeader(header);
								
		// The "XA" prefix must be declared before the child element uses it.
		header.addNamespace("XA", "urn:schemas-microsoft-com:xml-analysis");	                                                                           
		
		// addChild returns null on SOAP errors, and that would make the next line throw.
		XmlaSoapElementWrapper el = header.addChild("EndSession", "XA");
		// Marks the header as mandatory for the receiver.
		el.addAttribute("mustUnderstand", "1");
		el.addAttribute("SessionId", sessionId);
	}
}
