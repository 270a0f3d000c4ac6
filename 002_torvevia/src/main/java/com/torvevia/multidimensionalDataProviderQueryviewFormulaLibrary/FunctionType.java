/*
 * Typed XML binding for one function entry. Each entry holds an ordered, repeatable list of
 * ArgumentType children, string values for name, displayName, category, locKey, support and
 * syntax, a boolean measureOnly flag and a short numArgs. As with FunctionReferenceType, the
 * constant type is resolved once through this interface's class loader. Every Factory method
 * passes it to XmlBeans' context type loader to create or parse an instance. Callers then edit the
 * argument list by index and each scalar value through either a plain Java accessor or an XmlBeans
 * typed one.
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
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlShort;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface FunctionType extends XmlObject {
    /**
     * Resolved from the same type system as ProviderType and FunctionReferenceType. The lookup
     * runs when the interface is initialised, so a failure to load it appears there rather than in
     * parse.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(FunctionType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s690E5A5A1D35320CF169D63CC23C05C3").resolveHandle("functiontypec70ftype");

    /**
     * The overloads differ only in input source. The one-argument forms pass null options, meaning
     * XmlBeans' defaults, and go through the calling thread's context type loader.
     */
    public static final class Factory {
        public static FunctionType newInstance() {
            // A new instance has no argument children, so sizeOfArgumentArray() starts at 0.
            return (FunctionType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static FunctionType newInstance(XmlOptions options) {
            return (FunctionType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        public static FunctionType parse(String xmlText) throws XmlException {
            // Parses the whole string as XML for type; malformed text raises XmlException.
            return (FunctionType) XmlBeans.getContextTypeLoader().parse(xmlText, type, (XmlOptions) null);
        }

        public static FunctionType parse(String xmlText, XmlOptions options) throws XmlException {
            return (FunctionType) XmlBeans.getContextTypeLoader().parse(xmlText, type, options);
        }

        public static FunctionType parse(File xmlFile) throws XmlException, IOException {
            // File, URL, InputStream and Reader sources can also fail while reading, hence the
            // extra IOException.
            return (FunctionType) XmlBeans.getContextTypeLoader().parse(xmlFile, type, (XmlOptions) null);
        }

        public static FunctionType parse(File xmlFile, XmlOptions options) throws XmlException, IOException {
            return (FunctionType) XmlBeans.getContextTypeLoader().parse(xmlFile, type, options);
        }

        public static FunctionType parse(URL u) throws XmlException, IOException {
            return (FunctionType) XmlBeans.getContextTypeLoader().parse(u, type, (XmlOptions) null);
        }

        public static FunctionType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (FunctionType) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        public static FunctionType parse(InputStream is) throws XmlException, IOException {
            return (FunctionType) XmlBeans.getContextTypeLoader().parse(is, type, (XmlOptions) null);
        }

        public static FunctionType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (FunctionType) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        public static FunctionType parse(Reader r) throws XmlException, IOException {
            return (FunctionType) XmlBeans.getContextTypeLoader().parse(r, type, (XmlOptions) null);
        }

        public static FunctionType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (FunctionType) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        public static FunctionType parse(XMLStreamReader sr) throws XmlException {
            return (FunctionType) XmlBeans.getContextTypeLoader().parse(sr, type, (XmlOptions) null);
        }

        public static FunctionType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (FunctionType) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        public static FunctionType parse(Node node) throws XmlException {
            return (FunctionType) XmlBeans.getContextTypeLoader().parse(node, type, (XmlOptions) null);
        }

        public static FunctionType parse(Node node, XmlOptions options) throws XmlException {
            return (FunctionType) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        public static FunctionType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // XMLInputStream is XmlBeans' own stream API, and read errors from it come back as its
            // XMLStreamException.
            return (FunctionType) XmlBeans.getContextTypeLoader().parse(xis, type, (XmlOptions) null);
        }

        public static FunctionType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (FunctionType) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Returns a stream that validates events against type as they pass, instead of
            // building a FunctionType.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, (XmlOptions) null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        private Factory() {
        }
    }

    /**
     * List form of the argument children. getArgumentArray() instead returns them as an array in
     * the same document order.
     */
    List<ArgumentType> getArgumentList();

    ArgumentType[] getArgumentArray();

    /**
     * Valid indexes run from 0 to sizeOfArgumentArray() - 1.
     */
    ArgumentType getArgumentArray(int i);

    int sizeOfArgumentArray();

    /**
     * Replaces every existing argument child with the array's elements, keeping their order.
     */
    void setArgumentArray(ArgumentType[] argumentTypeArr);

    void setArgumentArray(int i, ArgumentType argumentType);

    /**
     * insertNewArgument(i) places a new empty argument at position i and shifts later ones up,
     * while addNewArgument() appends one at the end. For example, with 3 arguments,
     * insertNewArgument(1) moves the old index 1 to index 2 and raises the size to 4.
     */
    ArgumentType insertNewArgument(int i);

    ArgumentType addNewArgument();

    /**
     * Later arguments shift down. With 4 arguments, removeArgument(0) leaves 3, and the old index
     * 1 becomes index 0.
     */
    void removeArgument(int i);

    /**
     * Each scalar value below follows one pattern: get and set use plain Java types, while xget
     * and xset use the XmlBeans wrapper type.
     */
    String getName();

    XmlString xgetName();

    void setName(String str);

    void xsetName(XmlString xmlString);

    String getDisplayName();

    XmlString xgetDisplayName();

    void setDisplayName(String str);

    void xsetDisplayName(XmlString xmlString);

    String getCategory();

    XmlString xgetCategory();

    void setCategory(String str);

    void xsetCategory(XmlString xmlString);

    /**
     * Plain accessors use a primitive boolean; the xget and xset forms use XmlBoolean.
     */
    boolean getMeasureOnly();

    XmlBoolean xgetMeasureOnly();

    void setMeasureOnly(boolean z);

    void xsetMeasureOnly(XmlBoolean xmlBoolean);

    String getLocKey();

    XmlString xgetLocKey();

    void setLocKey(String str);

    void xsetLocKey(XmlString xmlString);

    String getSupport();

    XmlString xgetSupport();

    void setSupport(String str);

    void xsetSupport(XmlString xmlString);

    /**
     * numArgs is a Java short, so set accepts only -32768 to 32767. It is stored apart from the
     * argument children, and nothing in this interface keeps it equal to sizeOfArgumentArray().
     */
    short getNumArgs();

    XmlShort xgetNumArgs();

    void setNumArgs(short s);

    void xsetNumArgs(XmlShort xmlShort);

    /**
     * syntax follows the same String and XmlString accessor pair as the other text values.
     */
    String getSyntax();

    XmlString xgetSyntax();

    void setSyntax(String str);

    void xsetSyntax(XmlString xmlString);
}
