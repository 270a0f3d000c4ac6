/*
 * Represents one category element that carries two string values, name and locKey. Each value can
 * be read and written either as a plain Java String or as an XmlString node, and the x-prefixed
 * forms give access to the schema-typed value. The nested Factory creates empty instances or
 * parses them from text, files, URLs, streams, readers, DOM nodes or streaming readers, always
 * against the static type handle declared here.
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

public abstract interface CategoryType
  extends XmlObject
{
  /**
   * Resolved once when the interface is initialized; every Factory method passes it to the loader
   * so that the object produced matches this interface and the cast succeeds.
   */
  public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(CategoryType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s690E5A5A1D35320CF169D63CC23C05C3").resolveHandle("categorytype4b35type");
  
  /**
   * Returns the name as a Java String, or null when no name is present; xgetName returns the same
   * value as an XmlString object instead.
   */
  public abstract String getName();
  
  /**
   * Typed form of the name, for callers that need XmlObject features such as validation rather
   * than a converted String.
   */
  public abstract XmlString xgetName();
  
  /**
   * Stores the given String as the name, adding the value when it is not yet present.
   */
  public abstract void setName(String name);
  
  /**
   * Sets the name from an XmlString rather than from a Java String, keeping the schema-typed form
   * on the write side as well.
   */
  public abstract void xsetName(XmlString name);
  
  /**
   * Returns locKey as a String, or null when it is absent; it uses the same pair of read forms as
   * the name.
   */
  public abstract String getLocKey();
  
  public abstract XmlString xgetLocKey();
  
  /**
   * Writes locKey from a String; xsetLocKey below does the same from an XmlString.
   */
  public abstract void setLocKey(String locKey);
  
  public abstract void xsetLocKey(XmlString locKey);
  
  /**
   * Creation and parsing entry point. Each method passes CategoryType.type to the context type
   * loader and casts the result, and the overloads without options pass null for default options.
   */
  public static final class Factory
  {
    /**
     * Creates an empty category, so both getName and getLocKey return null until values are set.
     */
    public static CategoryType newInstance()
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().newInstance(CategoryType.type, null);
    }
    
    public static CategoryType newInstance(XmlOptions options)
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().newInstance(CategoryType.type, options);
    }
    
    /**
     * Parses XML text into a category. Malformed input raises XmlException, and the file, URL,
     * stream and reader overloads can also raise IOException while reading.
     */
    public static CategoryType parse(String xmlText)
      throws XmlException
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().parse(xmlText, CategoryType.type, null);
    }
    
    public static CategoryType parse(String xmlText, XmlOptions options)
      throws XmlException
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().parse(xmlText, CategoryType.type, options);
    }
    
    public static CategoryType parse(File file)
      throws XmlException, IOException
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().parse(file, CategoryType.type, null);
    }
    
    public static CategoryType parse(File file, XmlOptions options)
      throws XmlException, IOException
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().parse(file, CategoryType.type, options);
    }
    
    public static CategoryType parse(URL url)
      throws XmlException, IOException
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().parse(url, CategoryType.type, null);
    }
    
    public static CategoryType parse(URL url, XmlOptions options)
      throws XmlException, IOException
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().parse(url, CategoryType.type, options);
    }
    
    public static CategoryType parse(InputStream stream)
      throws XmlException, IOException
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().parse(stream, CategoryType.type, null);
    }
    
    public static CategoryType parse(InputStream stream, XmlOptions options)
      throws XmlException, IOException
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().parse(stream, CategoryType.type, options);
    }
    
    public static CategoryType parse(Reader reader)
      throws XmlException, IOException
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().parse(reader, CategoryType.type, null);
    }
    
    public static CategoryType parse(Reader reader, XmlOptions options)
      throws XmlException, IOException
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().parse(reader, CategoryType.type, options);
    }
    
    public static CategoryType parse(XMLStreamReader streamReader)
      throws XmlException
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().parse(streamReader, CategoryType.type, null);
    }
    
    public static CategoryType parse(XMLStreamReader streamReader, XmlOptions options)
      throws XmlException
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().parse(streamReader, CategoryType.type, options);
    }
    
    public static CategoryType parse(Node node)
      throws XmlException
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().parse(node, CategoryType.type, null);
    }
    
    public static CategoryType parse(Node node, XmlOptions options)
      throws XmlException
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().parse(node, CategoryType.type, options);
    }
    
    public static CategoryType parse(XMLInputStream inputStream)
      throws XmlException, XMLStreamException
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().parse(inputStream, CategoryType.type, null);
    }
    
    public static CategoryType parse(XMLInputStream inputStream, XmlOptions options)
      throws XmlException, XMLStreamException
    {
      return (CategoryType)XmlBeans.getContextTypeLoader().parse(inputStream, CategoryType.type, options);
    }
    
    /**
     * Returns a stream wrapper that checks passing events against this type, instead of building
     * an object.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream inputStream)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(inputStream, CategoryType.type, null);
    }
    
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream inputStream, XmlOptions options)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(inputStream, CategoryType.type, options);
    }
    
    /**
     * Private so that Factory cannot be instantiated.
     */
    private Factory() {}
  }
}
