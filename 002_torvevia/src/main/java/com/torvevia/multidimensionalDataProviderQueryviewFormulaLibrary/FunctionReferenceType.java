/*
 * Typed XML binding, built on XmlBeans' XmlObject, for an element that carries two string values,
 * name and support. The constant type resolves a schema type from a named type system through this
 * interface's own class loader. Every Factory method hands that SchemaType to XmlBeans' context
 * type loader, which either creates an empty instance or parses input from one of several sources,
 * and the result is cast to this interface. Callers then read or write name and support either as
 * plain Java strings or as XmlString objects.
 */
package com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface FunctionReferenceType extends XmlObject {
    /**
     * Uses the same type-system name as FunctionType and ProviderType, so all three resolve
     * handles in one type system. The lookup runs during interface initialisation, so a failure to
     * load it surfaces there rather than in a later Factory call.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(FunctionReferenceType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s690E5A5A1D35320CF169D63CC23C05C3").resolveHandle("functionreferencetype9558type");

    /**
     * Each call goes through XmlBeans.getContextTypeLoader(), which depends on the calling
     * thread's context class loader, whereas type was resolved through this interface's own
     * loader. Each overload without XmlOptions passes null, which means XmlBeans' default options,
     * and otherwise behaves like its two-argument twin.
     */
    public static final class Factory {
        public static FunctionReferenceType newInstance() {
            // Returns a fresh instance in its own new document, with neither name nor support set
            // yet.
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static FunctionReferenceType newInstance(XmlOptions options) {
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        public static FunctionReferenceType parse(String xmlText) throws XmlException {
            // Parses the whole string as XML for type; malformed text raises XmlException.
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().parse(xmlText, type, (XmlOptions) null);
        }

        public static FunctionReferenceType parse(String xmlText, XmlOptions options) throws XmlException {
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().parse(xmlText, type, options);
        }

        public static FunctionReferenceType parse(File xmlFile) throws XmlException, IOException {
            // The File, URL, InputStream and Reader variants read bytes or characters, so they can
            // also fail with IOException.
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().parse(xmlFile, type, (XmlOptions) null);
        }

        public static FunctionReferenceType parse(File xmlFile, XmlOptions options) throws XmlException, IOException {
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().parse(xmlFile, type, options);
        }

        public static FunctionReferenceType parse(URL u) throws XmlException, IOException {
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().parse(u, type, (XmlOptions) null);
        }

        public static FunctionReferenceType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        public static FunctionReferenceType parse(InputStream is) throws XmlException, IOException {
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().parse(is, type, (XmlOptions) null);
        }

        public static FunctionReferenceType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        public static FunctionReferenceType parse(Reader r) throws XmlException, IOException {
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().parse(r, type, (XmlOptions) null);
        }

        public static FunctionReferenceType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        public static FunctionReferenceType parse(XMLStreamReader sr) throws XmlException {
            // The XMLStreamReader and DOM Node variants take input that is already tokenised or
            // parsed, so they declare only XmlException.
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().parse(sr, type, (XmlOptions) null);
        }

        public static FunctionReferenceType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        public static FunctionReferenceType parse(Node node) throws XmlException {
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().parse(node, type, (XmlOptions) null);
        }

        public static FunctionReferenceType parse(Node node, XmlOptions options) throws XmlException {
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        public static FunctionReferenceType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // These variants read from XmlBeans' own XMLInputStream API, and read errors from it
            // arrive as that package's XMLStreamException.
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().parse(xis, type, (XmlOptions) null);
        }

        public static FunctionReferenceType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (FunctionReferenceType) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Builds no instance; it returns a wrapper stream that checks events against type as
            // they are read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, (XmlOptions) null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * Private, so Factory is used only through its static methods.
         */
        private Factory() {
        }
    }

    /**
     * The get and set forms exchange plain Java strings, while xget and xset exchange the
     * XmlString wrapper that keeps the value's schema type.
     */
    String getName();

    XmlString xgetName();

    void setName(String str);

    void xsetName(XmlString xmlString);

    /**
     * Same accessor pattern as name: plain String through get and set, XmlString through xget and
     * xset.
     */
    String getSupport();

    XmlString xgetSupport();

    void setSupport(String str);

    void xsetSupport(XmlString xmlString);
}
