package com.torvevia.multidimensional.data.xmla.admin;

/**
 * The <code>XmlaBeginSessionSoapHeaderBuilder</code> can be used along
 * with a {@link XmlaSoapHeaderBuilder} to add a <code>BeginSession</code>
 * element to a SOAP header.
 *
 */
class XmlaBeginSessionSoapHeaderBuilder extends XmlaSoapHeaderBuilderDecorator
{

    /**
     * Creates a new <code>XmlaBeginSessionSoapHeaderBuilder</code>
     *
     * @param decoratedBuilder the builder to decorate, may be null
     */
    XmlaBeginSessionSoapHeaderBuilder(XmlaSoapHeaderBuilder decoratedBuilder)
    {
        super(decoratedBuilder);
    }
    
    /**
     * {@inheritDoc}
     */
    public void buildHeader(XmlaSoapElementWrapper header)
    {
        // The decorated builder runs first, so its header content comes before the BeginSession
        // element.
        if(decoratedInner != null)
        {
            decoratedInner.buildHeader(header);
        }
        
        // The namespace is declared on the header before the child that uses the XA prefix is
        // added.
        header.addNamespace("XA", "urn:schemas-microsoft-com:xml-analysis");
        XmlaSoapElementWrapper el = header.addChild("BeginSession", "XA");
        el.addAttribute("mustUnderstand", "1");
    }
}
