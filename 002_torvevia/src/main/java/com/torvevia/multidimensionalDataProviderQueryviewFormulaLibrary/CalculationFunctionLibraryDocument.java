/*
 * Describes an XML document whose root element is a calculation function library, and gives access
 * to that root through get, set and addNew methods. As in ArgumentType, the type constant is
 * resolved once from the XMLBeans type system found through this interface's class loader. The
 * nested Factory passes it to the context type loader for every create, parse and
 * validating-stream call, so results come back typed as this document. A document made by
 * newInstance needs its root supplied by addNewCalculationFunctionLibrary or
 * setCalculationFunctionLibrary before the library content can be filled in.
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
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface CalculationFunctionLibraryDocument extends XmlObject {
  /**
   * Looks up the same type system name as ArgumentType and differs only in the handle resolved
   * from it, so both types depend on that one type system being reachable through the class
   * loader.
   */
  SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CalculationFunctionLibraryDocument.class.getClassLoader(),
    "schemaorg_apache_xmlbeans.system.s690E5A5A1D35320CF169D63CC23C05C3").resolveHandle("calculationfunctionlibraryc207doctype");

  CalculationFunctionLibraryType getCalculationFunctionLibrary();

  /**
   * Takes a CalculationFunctionLibraryType that is already built, whereas
   * addNewCalculationFunctionLibrary below creates the root element in place and returns it for
   * filling in.
   */
  void setCalculationFunctionLibrary(CalculationFunctionLibraryType calculationFunctionLibrary);

  CalculationFunctionLibraryType addNewCalculationFunctionLibrary();

  public static final class Factory
  {
    public static CalculationFunctionLibraryDocument newInstance()
    {
      // Null options means the loader's defaults apply; the document returned is empty and has no
      // root element yet.
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().newInstance(CalculationFunctionLibraryDocument.type, null);
    }

    public static CalculationFunctionLibraryDocument newInstance(XmlOptions options) {
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().newInstance(CalculationFunctionLibraryDocument.type, options);
    }

    public static CalculationFunctionLibraryDocument parse(String xmlAsString) throws XmlException {
      // Parses a complete XML document rather than a fragment of a type. Text that cannot be
      // parsed raises XmlException, and the cast relies on the loader having been given
      // CalculationFunctionLibraryDocument.type.
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CalculationFunctionLibraryDocument.type, null);
    }

    public static CalculationFunctionLibraryDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
      // The options are passed to the loader unchanged; this overload behaves like the one above
      // except for those options.
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CalculationFunctionLibraryDocument.type, options);
    }

    /**
     * The file, URL, stream and reader overloads also declare IOException, because fetching or
     * reading the source can fail before parsing begins.
     */
    public static CalculationFunctionLibraryDocument parse(File file) throws XmlException, IOException {
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().parse(file, CalculationFunctionLibraryDocument.type, null);
    }

    public static CalculationFunctionLibraryDocument parse(File file, XmlOptions options) throws XmlException, IOException {
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().parse(file, CalculationFunctionLibraryDocument.type, options);
    }

    public static CalculationFunctionLibraryDocument parse(URL url) throws XmlException, IOException {
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().parse(url, CalculationFunctionLibraryDocument.type, null);
    }

    public static CalculationFunctionLibraryDocument parse(URL url, XmlOptions options) throws XmlException, IOException {
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().parse(url, CalculationFunctionLibraryDocument.type, options);
    }

    public static CalculationFunctionLibraryDocument parse(InputStream inputStream) throws XmlException, IOException {
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().parse(inputStream, CalculationFunctionLibraryDocument.type, null);
    }

    public static CalculationFunctionLibraryDocument parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().parse(inputStream, CalculationFunctionLibraryDocument.type, options);
    }

    public static CalculationFunctionLibraryDocument parse(Reader reader) throws XmlException, IOException {
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().parse(reader, CalculationFunctionLibraryDocument.type, null);
    }

    public static CalculationFunctionLibraryDocument parse(Reader reader, XmlOptions options) throws XmlException, IOException {
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().parse(reader, CalculationFunctionLibraryDocument.type, options);
    }

    /**
     * Reads from a javax.xml.stream pull parser and declares only XmlException, unlike the
     * I/O-backed overloads.
     */
    public static CalculationFunctionLibraryDocument parse(XMLStreamReader streamReader) throws XmlException {
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().parse(streamReader, CalculationFunctionLibraryDocument.type, null);
    }

    public static CalculationFunctionLibraryDocument parse(XMLStreamReader streamReader, XmlOptions options) throws XmlException {
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().parse(streamReader, CalculationFunctionLibraryDocument.type, options);
    }

    /**
     * Parses from a W3C DOM node that is already in memory, so no I/O exception is declared.
     */
    public static CalculationFunctionLibraryDocument parse(Node node) throws XmlException {
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().parse(node, CalculationFunctionLibraryDocument.type, null);
    }

    public static CalculationFunctionLibraryDocument parse(Node node, XmlOptions options) throws XmlException {
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().parse(node, CalculationFunctionLibraryDocument.type, options);
    }

    /**
     * Uses the XMLBeans XMLInputStream API, whose read failures surface as XMLStreamException
     * alongside XmlException.
     */
    public static CalculationFunctionLibraryDocument parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, CalculationFunctionLibraryDocument.type, null);
    }

    public static CalculationFunctionLibraryDocument parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
      return (CalculationFunctionLibraryDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, CalculationFunctionLibraryDocument.type, options);
    }

    /**
     * Creates no document; it wraps the given stream so that its events are checked against this
     * document type as they are read.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, CalculationFunctionLibraryDocument.type, null);
    }

    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, CalculationFunctionLibraryDocument.type, options);
    }

    /**
     * Private so that Factory only offers its static methods and is never instantiated.
     */
    private Factory() {
    }
  }
}
