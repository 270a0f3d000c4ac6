/*
 * Holds an ordered, repeated list of FunctionReferenceType entries within one XML element and
 * gives indexed read and write access to them. Instances come from the nested Factory, either
 * empty or parsed from text, files, URLs, streams, readers, DOM nodes or streaming readers, all
 * resolved against the static type handle. The count from sizeOfFunctionReferenceArray bounds the
 * index-based accessors, and inserting or removing shifts the positions of later entries.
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

public abstract interface CoreType
  extends XmlObject
{
  /**
   * Resolved once when the interface is initialized and passed by every Factory method, so that
   * the loader's result can be cast to this interface.
   */
  public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(CoreType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s690E5A5A1D35320CF169D63CC23C05C3").resolveHandle("coretypec6d6type");
  
  /**
   * Returns the references as a List; getFunctionReferenceArray gives them as an array instead.
   */
  public abstract List<FunctionReferenceType> getFunctionReferenceList();
  
  public abstract FunctionReferenceType[] getFunctionReferenceArray();
  
  /**
   * Returns the entry at the given position, which must lie between zero and the current count
   * minus one.
   */
  public abstract FunctionReferenceType getFunctionReferenceArray(int index);
  
  /**
   * Number of references held; it is zero for an empty element, and it marks the end of the valid
   * index range.
   */
  public abstract int sizeOfFunctionReferenceArray();
  
  /**
   * Replaces every reference with those in the given array, so afterwards the count equals the
   * array's length.
   */
  public abstract void setFunctionReferenceArray(FunctionReferenceType[] references);
  
  /**
   * Replaces only the entry at the given position, leaving the count and the other entries
   * unchanged.
   */
  public abstract void setFunctionReferenceArray(int index, FunctionReferenceType reference);
  
  /**
   * Creates an empty reference at the given position and returns it. With two entries,
   * insertNewFunctionReference(0) makes the new one first and moves the old ones to positions 1
   * and 2.
   */
  public abstract FunctionReferenceType insertNewFunctionReference(int index);
  
  /**
   * Appends an empty reference after the last entry and returns it for the caller to fill.
   */
  public abstract FunctionReferenceType addNewFunctionReference();
  
  /**
   * Removes the entry at the given position and shifts later entries down. With four entries,
   * removing index 1 leaves three, and the entry formerly at 3 is now at 2.
   */
  public abstract void removeFunctionReference(int index);
  
  /**
   * Creation and parsing entry point. Every method delegates to the context type loader with
   * CoreType.type and casts the result, and the overloads without options pass null for default
   * options.
   */
  public static final class Factory
  {
    /**
     * Creates an empty instance with no references, so sizeOfFunctionReferenceArray returns zero
     * until entries are added.
     */
    public static CoreType newInstance()
    {
      return (CoreType)XmlBeans.getContextTypeLoader().newInstance(CoreType.type, null);
    }
    
    public static CoreType newInstance(XmlOptions options)
    {
      return (CoreType)XmlBeans.getContextTypeLoader().newInstance(CoreType.type, options);
    }
    
    /**
     * Parses XML text into this type. Malformed input raises XmlException, and the overloads that
     * read a file, URL, stream or reader may also raise IOException.
     */
    public static CoreType parse(String xmlText)
      throws XmlException
    {
      return (CoreType)XmlBeans.getContextTypeLoader().parse(xmlText, CoreType.type, null);
    }
    
    public static CoreType parse(String xmlText, XmlOptions options)
      throws XmlException
    {
      return (CoreType)XmlBeans.getContextTypeLoader().parse(xmlText, CoreType.type, options);
    }
    
    public static CoreType parse(File file)
      throws XmlException, IOException
    {
      return (CoreType)XmlBeans.getContextTypeLoader().parse(file, CoreType.type, null);
    }
    
    public static CoreType parse(File file, XmlOptions options)
      throws XmlException, IOException
    {
      return (CoreType)XmlBeans.getContextTypeLoader().parse(file, CoreType.type, options);
    }
    
    public static CoreType parse(URL url)
      throws XmlException, IOException
    {
      return (CoreType)XmlBeans.getContextTypeLoader().parse(url, CoreType.type, null);
    }
    
    public static CoreType parse(URL url, XmlOptions options)
      throws XmlException, IOException
    {
      return (CoreType)XmlBeans.getContextTypeLoader().parse(url, CoreType.type, options);
    }
    
    public static CoreType parse(InputStream stream)
      throws XmlException, IOException
    {
      return (CoreType)XmlBeans.getContextTypeLoader().parse(stream, CoreType.type, null);
    }
    
    public static CoreType parse(InputStream stream, XmlOptions options)
      throws XmlException, IOException
    {
      return (CoreType)XmlBeans.getContextTypeLoader().parse(stream, CoreType.type, options);
    }
    
    public static CoreType parse(Reader reader)
      throws XmlException, IOException
    {
      return (CoreType)XmlBeans.getContextTypeLoader().parse(reader, CoreType.type, null);
    }
    
    public static CoreType parse(Reader reader, XmlOptions options)
      throws XmlException, IOException
    {
      return (CoreType)XmlBeans.getContextTypeLoader().parse(reader, CoreType.type, options);
    }
    
    public static CoreType parse(XMLStreamReader streamReader)
      throws XmlException
    {
      return (CoreType)XmlBeans.getContextTypeLoader().parse(streamReader, CoreType.type, null);
    }
    
    public static CoreType parse(XMLStreamReader streamReader, XmlOptions options)
      throws XmlException
    {
      return (CoreType)XmlBeans.getContextTypeLoader().parse(streamReader, CoreType.type, options);
    }
    
    public static CoreType parse(Node node)
      throws XmlException
    {
      return (CoreType)XmlBeans.getContextTypeLoader().parse(node, CoreType.type, null);
    }
    
    public static CoreType parse(Node node, XmlOptions options)
      throws XmlException
    {
      return (CoreType)XmlBeans.getContextTypeLoader().parse(node, CoreType.type, options);
    }
    
    public static CoreType parse(XMLInputStream inputStream)
      throws XmlException, XMLStreamException
    {
      return (CoreType)XmlBeans.getContextTypeLoader().parse(inputStream, CoreType.type, null);
    }
    
    public static CoreType parse(XMLInputStream inputStream, XmlOptions options)
      throws XmlException, XMLStreamException
    {
      return (CoreType)XmlBeans.getContextTypeLoader().parse(inputStream, CoreType.type, options);
    }
    
    /**
     * Returns a wrapper that validates the given stream's events against this type, rather than a
     * parsed object.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream inputStream)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(inputStream, CoreType.type, null);
    }
    
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream inputStream, XmlOptions options)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(inputStream, CoreType.type, options);
    }
    
    /**
     * Private so that Factory is only a holder of static methods.
     */
    private Factory() {}
  }
}
