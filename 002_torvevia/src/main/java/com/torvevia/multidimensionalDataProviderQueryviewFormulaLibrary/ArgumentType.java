/*
 * Describes the XML type of a formula-library argument, which has a name, a localization key and a
 * type string. Each of these can be read or written as a plain Java String or as an XmlString
 * node. The type constant is resolved once, when the interface is initialised, from the XMLBeans
 * type system found through this interface's class loader. Every Factory method passes that
 * constant to the context type loader, so the objects it creates or parses are typed as
 * ArgumentType. Factory can create an empty instance, parse strings, files, URLs, streams,
 * readers, DOM nodes and XMLBeans input streams, and wrap a stream for validation.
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

public interface ArgumentType extends XmlObject {
  /**
   * Resolved a single time during interface initialisation and shared by every Factory method
   * below, so the type system and the handle must both be resolvable through this class loader.
   */
  SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ArgumentType.class.getClassLoader(),
      "schemaorg_apache_xmlbeans.system.s690E5A5A1D35320CF169D63CC23C05C3").resolveHandle("argumenttype7074type");
  
  String getName();

  /**
   * The x-prefixed accessors get or set the XmlString holder itself rather than its plain string
   * value.
   */
  XmlString xgetName();

  void setName(String name);

  void xsetName(XmlString name);

  String getLocKey();

  XmlString xgetLocKey();

  void setLocKey(String locKey);

  void xsetLocKey(XmlString locKey);

  String getType();

  XmlString xgetType();

  void setType(String typeName);

  void xsetType(XmlString typeName);

  public static final class Factory {
    public static ArgumentType newInstance() {
      // Null options means the loader's defaults apply; the result is a new, empty ArgumentType.
      return (ArgumentType) XmlBeans.getContextTypeLoader().newInstance(
          ArgumentType.type, null);
    }

    public static ArgumentType newInstance(XmlOptions options) {
      return (ArgumentType) XmlBeans.getContextTypeLoader()
          .newInstance(ArgumentType.type, options);
    }

    public static ArgumentType parse(String xmlAsString)
        throws XmlException {
      // Throws XmlException when the text cannot be parsed; the loader is given ArgumentType.type
      // as the expected type, and the cast relies on that.
      return (ArgumentType) XmlBeans.getContextTypeLoader().parse(xmlAsString,
          ArgumentType.type, null);
    }

    public static ArgumentType parse(String xmlAsString,
        XmlOptions options) throws XmlException {
      return (ArgumentType) XmlBeans.getContextTypeLoader().parse(xmlAsString,
          ArgumentType.type, options);
    }

    /**
     * The file, URL, stream and reader overloads also declare IOException, because reading the
     * source can fail before any XML is parsed.
     */
    public static ArgumentType parse(File file) throws XmlException,
        IOException {
      return (ArgumentType) XmlBeans.getContextTypeLoader().parse(file,
          ArgumentType.type, null);
    }

    public static ArgumentType parse(File file,
        XmlOptions options) throws XmlException, IOException {
      return (ArgumentType) XmlBeans.getContextTypeLoader().parse(file,
          ArgumentType.type, options);
    }

    public static ArgumentType parse(URL url) throws XmlException,
        IOException {
      return (ArgumentType) XmlBeans.getContextTypeLoader().parse(url,
          ArgumentType.type, null);
    }

    public static ArgumentType parse(URL url,
        XmlOptions options) throws XmlException, IOException {
      return (ArgumentType) XmlBeans.getContextTypeLoader().parse(url,
          ArgumentType.type, options);
    }

    public static ArgumentType parse(InputStream inputStream)
        throws XmlException, IOException {
      return (ArgumentType) XmlBeans.getContextTypeLoader().parse(
          inputStream, ArgumentType.type, null);
    }

    public static ArgumentType parse(InputStream inputStream,
        XmlOptions options) throws XmlException,
        IOException {
      return (ArgumentType) XmlBeans.getContextTypeLoader().parse(
          inputStream, ArgumentType.type, options);
    }

    public static ArgumentType parse(Reader reader)
        throws XmlException, IOException {
      return (ArgumentType) XmlBeans.getContextTypeLoader().parse(reader,
          ArgumentType.type, null);
    }

    public static ArgumentType parse(Reader reader,
        XmlOptions options) throws XmlException, IOException {
      return (ArgumentType) XmlBeans.getContextTypeLoader().parse(reader,
          ArgumentType.type, options);
    }

    /**
     * Reads from a javax.xml.stream pull parser and declares only XmlException, unlike the
     * I/O-backed overloads above.
     */
    public static ArgumentType parse(XMLStreamReader streamReader)
        throws XmlException {
      return (ArgumentType) XmlBeans.getContextTypeLoader().parse(
          streamReader, ArgumentType.type, null);
    }

    public static ArgumentType parse(XMLStreamReader streamReader,
        XmlOptions options) throws XmlException {
      return (ArgumentType) XmlBeans.getContextTypeLoader().parse(
          streamReader, ArgumentType.type, options);
    }

    public static ArgumentType parse(Node node) throws XmlException {
      return (ArgumentType) XmlBeans.getContextTypeLoader().parse(node,
          ArgumentType.type, null);
    }

    public static ArgumentType parse(Node node,
        XmlOptions options) throws XmlException {
      return (ArgumentType) XmlBeans.getContextTypeLoader().parse(node,
          ArgumentType.type, options);
    }

    /**
     * XMLInputStream is the XMLBeans stream API, separate from the XMLStreamReader overloads, and
     * its read failures arrive as XMLStreamException.
     */
    public static ArgumentType parse(XMLInputStream xmlInputStream)
        throws XmlException, XMLStreamException {
      return (ArgumentType) XmlBeans.getContextTypeLoader().parse(
          xmlInputStream, ArgumentType.type, null);
    }

    public static ArgumentType parse(XMLInputStream xmlInputStream,
        XmlOptions options) throws XmlException,
        XMLStreamException {
      return (ArgumentType) XmlBeans.getContextTypeLoader().parse(
          xmlInputStream, ArgumentType.type, options);
    }

    /**
     * Builds no object; it returns a stream that checks the events passing through it against
     * ArgumentType.type.
     */
    public static XMLInputStream newValidatingXMLInputStream(
        XMLInputStream xmlInputStream) throws XmlException,
        XMLStreamException {
      return XmlBeans.getContextTypeLoader()
          .newValidatingXMLInputStream(xmlInputStream,
              ArgumentType.type, null);
    }

    public static XMLInputStream newValidatingXMLInputStream(
        XMLInputStream xmlInputStream,
        XmlOptions options) throws XmlException,
        XMLStreamException {
      return XmlBeans.getContextTypeLoader()
          .newValidatingXMLInputStream(xmlInputStream,
              ArgumentType.type, options);
    }

    /**
     * Private so that Factory stays a holder of static methods and is never instantiated.
     */
    private Factory() {
    }
  }
}
