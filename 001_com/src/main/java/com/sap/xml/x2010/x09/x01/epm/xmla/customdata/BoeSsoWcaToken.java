/*
 * Binds the boeSsoWcaToken complex type to Java through XMLBeans, extending SsoSecurityToken with
 * one string element, boetoken, that can be read or written as a Java String or as an XmlString
 * node carrying its schema type. The static type field names the compiled schema type, and each
 * Factory method hands that type to the thread's context type loader, which creates an empty
 * instance or parses one from a string, file, URL, byte or character stream, StAX reader, DOM node
 * or XMLBeans event stream. Overloads that take no XmlOptions pass null, so library defaults
 * apply.
 */
package com.sap.xml.x2010.x09.x01.epm.xmla.customdata;

/**
 * An XML element(boeSsoWcaToken@http://xml.sap.com/2010/09/01/epm/xmla/customData).
 *
 * This is a complex type.
 */
public interface BoeSsoWcaToken extends com.sap.xml.x2010.x09.x01.epm.xmla.customdata.SsoSecurityToken
{
    /**
     * Looked up once during interface initialization through the class loader of BoeSsoWcaToken
     * itself, while Factory works through the thread's context type loader; the two lookups can
     * therefore use different class loaders.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(BoeSsoWcaToken.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF6649EB65DFB1C982F708CCD95CD5102").resolveHandle("boessowcatoken5b80type");
    
    /**
     * Gets the "boetoken" element
     */
    java.lang.String getBoetoken();
    
    /**
     * Gets (as xml) the "boetoken" element
     */
    org.apache.xmlbeans.XmlString xgetBoetoken();
    
    /**
     * Sets the "boetoken" element
     */
    void setBoetoken(java.lang.String boetoken);
    
    /**
     * Sets (as xml) the "boetoken" element
     */
    void xsetBoetoken(org.apache.xmlbeans.XmlString boetoken);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Returns a new empty BoeSsoWcaToken built with default options; the cast matches because
         * the loader is given this exact type.
         */
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken newInstance() {
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, null ); }
        
        /**
         * The options go to the loader as given; null behaves exactly like the no-argument
         * overload, which passes null itself.
         */
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException 
        {
          // Treats the string as a complete XML text for this type; malformed input is reported as
          // XmlException.
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, null ); }
        /**
         * Each parse pair in this factory has this form: the shorter overload forwards null where
         * this one forwards the caller's options.
         */
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException 
        {
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException 
        {
          // Reads the whole file, so file-system errors appear as IOException and parse errors as
          // XmlException.
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, null ); }
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException 
        {
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, options ); }
        
        /**
         * Fetching the URL may reach a remote host or a local file, depending on the scheme.
         */
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException 
        {
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, null ); }
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException 
        {
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, options ); }
        
        /**
         * Takes undecoded bytes, so the parser decides the character encoding, as opposed to the
         * Reader form.
         */
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException 
        {
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, null ); }
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException 
        {
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, options ); }
        
        /**
         * The Reader supplies decoded characters, so the encoding named in any XML declaration
         * does not affect them.
         */
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException 
        {
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, null ); }
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException 
        {
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, options ); }
        
        /**
         * Pulls events from a StAX reader; only XmlException is declared because the reader itself
         * handles the source input.
         */
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException 
        {
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, null ); }
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException 
        {
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, options ); }
        
        /**
         * Works from a DOM node already in memory, so no I/O exception is declared.
         */
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException 
        {
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, null ); }
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException 
        {
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, options ); }
        
        /**
         * Accepts the XMLBeans event stream type, whose XMLStreamException may be thrown in
         * addition to XmlException.
         */
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, null ); }
        public static com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, options ); }
        
        /**
         * Gives back a stream that validates events against this type as they pass through, not a
         * BoeSsoWcaToken object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, null ); }
        /**
         * Same validating wrapper with caller options; the shorter overload forwards null here.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken.type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
