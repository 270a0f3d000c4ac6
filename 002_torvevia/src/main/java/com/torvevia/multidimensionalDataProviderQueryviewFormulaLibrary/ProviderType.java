/*
 * Typed XML binding for a container whose content, as exposed here, is an ordered list of
 * FunctionType children. The constant type is resolved once from the same type system as
 * FunctionType. Every Factory method passes it to XmlBeans' context type loader to create an empty
 * container or to parse one from a string, file, URL, stream, reader, DOM node or stream reader.
 * Callers then walk or edit the functions by index, and each FunctionType reached that way exposes
 * its own arguments and values.
 */
package com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface ProviderType extends XmlObject {
    /**
     * Resolution happens during interface initialisation, through this interface's class loader,
     * so a failure to load the type system surfaces there.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ProviderType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s690E5A5A1D35320CF169D63CC23C05C3").resolveHandle("providertype61a8type");

    /**
     * The one-argument overloads pass null XmlOptions, meaning XmlBeans' defaults, and otherwise
     * match their two-argument twins.
     */
    public static final class Factory {
        public static ProviderType newInstance() {
            // The new container has no function children, so sizeOfFunctionArray() starts at 0.
            return (ProviderType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static ProviderType newInstance(XmlOptions options) {
            return (ProviderType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        public static ProviderType parse(String xmlText) throws XmlException {
            // Parses the whole string as XML for type; malformed text raises XmlException.
            return (ProviderType) XmlBeans.getContextTypeLoader().parse(xmlText, type, (XmlOptions) null);
        }

        public static ProviderType parse(String xmlText, XmlOptions options) throws XmlException {
            return (ProviderType) XmlBeans.getContextTypeLoader().parse(xmlText, type, options);
        }

        public static ProviderType parse(File xmlFile) throws XmlException, IOException {
            // Sources that must be read, such as File, URL, InputStream and Reader, can also fail
            // with IOException.
            return (ProviderType) XmlBeans.getContextTypeLoader().parse(xmlFile, type, (XmlOptions) null);
        }

        public static ProviderType parse(File xmlFile, XmlOptions options) throws XmlException, IOException {
            return (ProviderType) XmlBeans.getContextTypeLoader().parse(xmlFile, type, options);
        }

        public static ProviderType parse(URL u) throws XmlException, IOException {
            return (ProviderType) XmlBeans.getContextTypeLoader().parse(u, type, (XmlOptions) null);
        }

        public static ProviderType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (ProviderType) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        public static ProviderType parse(InputStream is) throws XmlException, IOException {
            return (ProviderType) XmlBeans.getContextTypeLoader().parse(is, type, (XmlOptions) null);
        }

        public static ProviderType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (ProviderType) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        public static ProviderType parse(Reader r) throws XmlException, IOException {
            return (ProviderType) XmlBeans.getContextTypeLoader().parse(r, type, (XmlOptions) null);
        }

        public static ProviderType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (ProviderType) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        public static ProviderType parse(XMLStreamReader sr) throws XmlException {
            // Stream-reader and DOM sources are already tokenised or parsed, so these declare only
            // XmlException.
            return (ProviderType) XmlBeans.getContextTypeLoader().parse(sr, type, (XmlOptions) null);
        }

        public static ProviderType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (ProviderType) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        public static ProviderType parse(Node node) throws XmlException {
            return (ProviderType) XmlBeans.getContextTypeLoader().parse(node, type, (XmlOptions) null);
        }

        public static ProviderType parse(Node node, XmlOptions options) throws XmlException {
            return (ProviderType) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        public static ProviderType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Read errors from XmlBeans' own XMLInputStream API surface as its XMLStreamException.
            return (ProviderType) XmlBeans.getContextTypeLoader().parse(xis, type, (XmlOptions) null);
        }

        public static ProviderType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (ProviderType) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Returns a stream that validates events against type as they are read, without
            // building a ProviderType.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, (XmlOptions) null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * Private, so Factory is reached only through its static methods.
         */
        private Factory() {
        }
    }

    /**
     * List form of the function children. getFunctionArray() returns the same children as an array
     * in document order.
     */
    List<FunctionType> getFunctionList();

    FunctionType[] getFunctionArray();

    /**
     * Valid indexes run from 0 to sizeOfFunctionArray() - 1.
     */
    FunctionType getFunctionArray(int i);

    int sizeOfFunctionArray();

    /**
     * Replaces all existing function children with the array's elements, in order.
     */
    void setFunctionArray(FunctionType[] functionTypeArr);

    void setFunctionArray(int i, FunctionType functionType);

    /**
     * insertNewFunction(i) puts a new empty function at position i and shifts later ones up, while
     * addNewFunction() appends. For example, with 2 functions, insertNewFunction(0) moves both up
     * by one and raises the size to 3.
     */
    FunctionType insertNewFunction(int i);

    FunctionType addNewFunction();

    /**
     * Later functions shift down by one. With 3 functions, removeFunction(1) leaves 2, and the old
     * index 2 becomes index 1.
     */
    void removeFunction(int i);
}
