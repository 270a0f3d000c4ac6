/*
 * Defines the typed XML view of a calculation function library element with three single child
 * parts: a CoreType, a ProviderType and a CategoriesType. Callers get an instance from the nested
 * Factory, either empty through newInstance or filled by parsing XML from text, a file, a URL, a
 * stream, a reader, a DOM node or a streaming reader. They then read or build the children through
 * the get, set and addNew accessors. All Factory methods resolve against the one shared static
 * type handle, so the schema type system must be loadable by this interface's class loader before
 * any of them is used.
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

public abstract interface CalculationFunctionLibraryType
  extends XmlObject
{
  /**
   * Schema type handle looked up once, when the interface is initialized, from the type system
   * reachable through this interface's class loader. Every Factory method hands it to the loader
   * so that the result is typed as this interface, and the cast in each method relies on that.
   */
  public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(CalculationFunctionLibraryType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s690E5A5A1D35320CF169D63CC23C05C3").resolveHandle("calculationfunctionlibrarytype47b1type");
  
  /**
   * Returns the core child as a CoreType, or null when the element has no core child; getProvider
   * and getCategories follow the same pattern for their children.
   */
  public abstract CoreType getCore();
  
  /**
   * Puts the given value in the core position, adding that child first when none exists yet;
   * setProvider and setCategories behave the same way for their parts.
   */
  public abstract void setCore(CoreType core);
  
  /**
   * Adds a fresh, empty core child and returns it for the caller to fill, which is the usual way
   * to build the structure from nothing instead of preparing a separate object and setting it.
   */
  public abstract CoreType addNewCore();
  
  public abstract ProviderType getProvider();
  
  public abstract void setProvider(ProviderType provider);
  
  public abstract ProviderType addNewProvider();
  
  public abstract CategoriesType getCategories();
  
  public abstract void setCategories(CategoriesType categories);
  
  public abstract CategoriesType addNewCategories();
  
  /**
   * Static entry point for creating and parsing instances. Each method delegates to the context
   * type loader with this interface's type and casts the result, and the overloads without options
   * pass null, which means default options.
   */
  public static final class Factory
  {
    /**
     * Creates an instance with no children and default options; children are then added through
     * the addNew methods.
     */
    public static CalculationFunctionLibraryType newInstance()
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().newInstance(CalculationFunctionLibraryType.type, null);
    }
    
    public static CalculationFunctionLibraryType newInstance(XmlOptions options)
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().newInstance(CalculationFunctionLibraryType.type, options);
    }
    
    /**
     * Parses a complete XML string into this type. Malformed text surfaces as XmlException, and
     * the File, URL, stream and reader overloads below also declare IOException for failures while
     * reading the source.
     */
    public static CalculationFunctionLibraryType parse(String xmlText)
      throws XmlException
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().parse(xmlText, CalculationFunctionLibraryType.type, null);
    }
    
    public static CalculationFunctionLibraryType parse(String xmlText, XmlOptions options)
      throws XmlException
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().parse(xmlText, CalculationFunctionLibraryType.type, options);
    }
    
    public static CalculationFunctionLibraryType parse(File file)
      throws XmlException, IOException
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().parse(file, CalculationFunctionLibraryType.type, null);
    }
    
    public static CalculationFunctionLibraryType parse(File file, XmlOptions options)
      throws XmlException, IOException
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().parse(file, CalculationFunctionLibraryType.type, options);
    }
    
    public static CalculationFunctionLibraryType parse(URL url)
      throws XmlException, IOException
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().parse(url, CalculationFunctionLibraryType.type, null);
    }
    
    public static CalculationFunctionLibraryType parse(URL url, XmlOptions options)
      throws XmlException, IOException
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().parse(url, CalculationFunctionLibraryType.type, options);
    }
    
    public static CalculationFunctionLibraryType parse(InputStream stream)
      throws XmlException, IOException
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().parse(stream, CalculationFunctionLibraryType.type, null);
    }
    
    public static CalculationFunctionLibraryType parse(InputStream stream, XmlOptions options)
      throws XmlException, IOException
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().parse(stream, CalculationFunctionLibraryType.type, options);
    }
    
    public static CalculationFunctionLibraryType parse(Reader reader)
      throws XmlException, IOException
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().parse(reader, CalculationFunctionLibraryType.type, null);
    }
    
    public static CalculationFunctionLibraryType parse(Reader reader, XmlOptions options)
      throws XmlException, IOException
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().parse(reader, CalculationFunctionLibraryType.type, options);
    }
    
    /**
     * Reads from a StAX reader supplied by the caller; like the DOM overloads, it declares only
     * XmlException because this method opens no source of its own.
     */
    public static CalculationFunctionLibraryType parse(XMLStreamReader streamReader)
      throws XmlException
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().parse(streamReader, CalculationFunctionLibraryType.type, null);
    }
    
    public static CalculationFunctionLibraryType parse(XMLStreamReader streamReader, XmlOptions options)
      throws XmlException
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().parse(streamReader, CalculationFunctionLibraryType.type, options);
    }
    
    /**
     * Builds the instance from an existing DOM node instead of from serialized text.
     */
    public static CalculationFunctionLibraryType parse(Node node)
      throws XmlException
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().parse(node, CalculationFunctionLibraryType.type, null);
    }
    
    public static CalculationFunctionLibraryType parse(Node node, XmlOptions options)
      throws XmlException
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().parse(node, CalculationFunctionLibraryType.type, options);
    }
    
    /**
     * Accepts the XMLBeans XMLInputStream type; only the overloads that take this type add
     * XMLStreamException to the declared exceptions.
     */
    public static CalculationFunctionLibraryType parse(XMLInputStream inputStream)
      throws XmlException, XMLStreamException
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().parse(inputStream, CalculationFunctionLibraryType.type, null);
    }
    
    public static CalculationFunctionLibraryType parse(XMLInputStream inputStream, XmlOptions options)
      throws XmlException, XMLStreamException
    {
      return (CalculationFunctionLibraryType)XmlBeans.getContextTypeLoader().parse(inputStream, CalculationFunctionLibraryType.type, options);
    }
    
    /**
     * Returns a wrapper around the given stream that checks the events passing through it against
     * this type, rather than a parsed object.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream inputStream)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(inputStream, CalculationFunctionLibraryType.type, null);
    }
    
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream inputStream, XmlOptions options)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(inputStream, CalculationFunctionLibraryType.type, options);
    }
    
    /**
     * Private constructor so that Factory is used only through its static methods.
     */
    private Factory() {}
  }
}
