/*
 * Wraps a repeated list of CategoryType entries inside one XML element and gives indexed access to
 * them. Instances come from the nested Factory, either empty or parsed from one of several XML
 * sources, all typed through the shared static handle. Callers read the entries as a list, as an
 * array or one at a time. They change them by replacing, inserting, appending or removing by
 * position, and sizeOfCategoryArray gives the bound for the index-based methods.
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

public abstract interface CategoriesType
  extends XmlObject
{
  /**
   * Resolved once when the interface is initialized; the Factory passes it so that the loader
   * produces this type, which is what makes the casts below valid.
   */
  public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(CategoriesType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s690E5A5A1D35320CF169D63CC23C05C3").resolveHandle("categoriestype5513type");
  
  /**
   * Returns the entries as a List; getCategoryArray returns them as an array instead, and its
   * indexed overload fetches a single entry.
   */
  public abstract List<CategoryType> getCategoryList();
  
  public abstract CategoryType[] getCategoryArray();
  
  public abstract CategoryType getCategoryArray(int index);
  
  /**
   * Number of category entries. Valid indexes for the indexed methods run from zero to this count
   * minus one, so an empty element gives zero and has no valid index.
   */
  public abstract int sizeOfCategoryArray();
  
  /**
   * Replaces all entries with those in the given array, so afterwards the count matches the
   * array's length.
   */
  public abstract void setCategoryArray(CategoryType[] categories);
  
  public abstract void setCategoryArray(int index, CategoryType category);
  
  /**
   * Creates an empty entry at the given position and returns it. With three entries,
   * insertNewCategory(1) puts the new one second and moves the former second and third entries to
   * positions 2 and 3.
   */
  public abstract CategoryType insertNewCategory(int index);
  
  /**
   * Appends an empty entry after the last one and returns it, so with two entries the new one
   * lands at index 2.
   */
  public abstract CategoryType addNewCategory();
  
  /**
   * Deletes the entry at the given position. Later entries move down by one, so indexes taken
   * before the call no longer point at the same entries.
   */
  public abstract void removeCategory(int index);
  
  /**
   * Creation and parsing entry point. Every method passes CategoriesType.type to the context type
   * loader and casts its result, and the overloads without options pass null, which means default
   * options.
   */
  public static final class Factory
  {
    public static CategoriesType newInstance()
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().newInstance(CategoriesType.type, null);
    }
    
    public static CategoriesType newInstance(XmlOptions options)
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().newInstance(CategoriesType.type, options);
    }
    
    /**
     * Parses XML text. Malformed input raises XmlException, and the overloads that read from a
     * file, URL, stream or reader can also raise IOException.
     */
    public static CategoriesType parse(String xmlText)
      throws XmlException
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().parse(xmlText, CategoriesType.type, null);
    }
    
    public static CategoriesType parse(String xmlText, XmlOptions options)
      throws XmlException
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().parse(xmlText, CategoriesType.type, options);
    }
    
    public static CategoriesType parse(File file)
      throws XmlException, IOException
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().parse(file, CategoriesType.type, null);
    }
    
    public static CategoriesType parse(File file, XmlOptions options)
      throws XmlException, IOException
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().parse(file, CategoriesType.type, options);
    }
    
    public static CategoriesType parse(URL url)
      throws XmlException, IOException
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().parse(url, CategoriesType.type, null);
    }
    
    public static CategoriesType parse(URL url, XmlOptions options)
      throws XmlException, IOException
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().parse(url, CategoriesType.type, options);
    }
    
    public static CategoriesType parse(InputStream stream)
      throws XmlException, IOException
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().parse(stream, CategoriesType.type, null);
    }
    
    public static CategoriesType parse(InputStream stream, XmlOptions options)
      throws XmlException, IOException
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().parse(stream, CategoriesType.type, options);
    }
    
    public static CategoriesType parse(Reader reader)
      throws XmlException, IOException
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().parse(reader, CategoriesType.type, null);
    }
    
    public static CategoriesType parse(Reader reader, XmlOptions options)
      throws XmlException, IOException
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().parse(reader, CategoriesType.type, options);
    }
    
    public static CategoriesType parse(XMLStreamReader streamReader)
      throws XmlException
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().parse(streamReader, CategoriesType.type, null);
    }
    
    public static CategoriesType parse(XMLStreamReader streamReader, XmlOptions options)
      throws XmlException
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().parse(streamReader, CategoriesType.type, options);
    }
    
    public static CategoriesType parse(Node node)
      throws XmlException
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().parse(node, CategoriesType.type, null);
    }
    
    public static CategoriesType parse(Node node, XmlOptions options)
      throws XmlException
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().parse(node, CategoriesType.type, options);
    }
    
    public static CategoriesType parse(XMLInputStream inputStream)
      throws XmlException, XMLStreamException
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().parse(inputStream, CategoriesType.type, null);
    }
    
    public static CategoriesType parse(XMLInputStream inputStream, XmlOptions options)
      throws XmlException, XMLStreamException
    {
      return (CategoriesType)XmlBeans.getContextTypeLoader().parse(inputStream, CategoriesType.type, options);
    }
    
    /**
     * Returns a wrapper around the given stream that validates its events against this type,
     * rather than a parsed object.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream inputStream)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(inputStream, CategoriesType.type, null);
    }
    
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream inputStream, XmlOptions options)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(inputStream, CategoriesType.type, options);
    }
    
    /**
     * Private so that Factory is used only through its static methods.
     */
    private Factory() {}
  }
}
