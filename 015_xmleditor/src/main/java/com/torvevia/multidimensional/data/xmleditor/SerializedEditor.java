package com.torvevia.multidimensional.data.xmleditor;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class SerializedEditor
{

    private final String CURRENT_VERSION = "12.0.0";


    /**
     * Constructs the single instance of this class.
     */
    private SerializedEditor()
    {
    }


    /**
     * @return the single instance of this class.
     */
    public static SerializedEditor getInstance()
    {
        return INSTANCE;
    }


    /**
     * Initialize the editor with XML representation of query data.
     * 
     * @param inputXML XML used to initialize the editor
     */
    public void fromXML(String inputXML)
        throws DocumentException
    {
        // Parse without resolving external entities or DTDs
        SAXReader reader = new SAXReader();
        // If any feature cannot be set, the failure is rethrown as a DocumentException and nothing
        // is parsed, so the input is never read with those features still enabled.
        try
        {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        }
        catch ( SAXException e )
        {
            throw new DocumentException(e);
        }
        document = reader.read(new StringReader(inputXML));
        root = document.getRootElement();
    }


    /**
     * @return int count of axes in the query
     */
    public int getAxisCount()
        throws Exception
    {
        // This needs fromXML to have run first, and the root must have an Axes child. Otherwise it
        // fails with a NullPointerException.
        Element axes = root.element("Axes");
        return axes.elements("Axis").size();
    }


    /**
     * Add a new slice axis to the query
     */
    public void addSliceAxis()
        throws Exception
    {
        // The new slice axis has an empty name and the null filter off.
        addAxis("Slice", "", false, false);
    }


    /**
     * Add a new hidden slice axis to the query
     */
    public void addHiddenSliceAxis()
        throws Exception
    {
        addAxis("Slice", "", false, true);
    }


    private void addAxis(String axisType, String Name, boolean NullFilter, boolean isHidden)
        throws Exception
    {
        Element axes = root.element("Axes");
        String version = null;
        // A new axis takes its Version from the first existing axis so the query's axes stay in
        // step. It falls back to CURRENT_VERSION when there are no axes or that axis has no
        // Version attribute.
        if ( getAxisCount() > 0 )
        {
            Element firstAxis = axes.elements("Axis").get(0);
            version = firstAxis.attributeValue("Version");
        }
        if ( null == version )
        {
            version = CURRENT_VERSION;
        }
        Element axis = axes.addElement("Axis")
                           .addAttribute("AxisType", axisType)
                           .addAttribute("Guid", "")
                           .addAttribute("Name", Name)
                           .addAttribute("NullFilter", NullFilter ? "true" : "false")
                           .addAttribute("Version", version);
        // AxisProperties is always added, even when empty. Only hidden axes get the HIDDEN
        // property.
        Element axisProperties = axis.addElement("AxisProperties");
        if( isHidden )
        {
            axisProperties.addElement("AxisProperty")
                          .addAttribute("Description", "")
                          .addAttribute("Name", "HIDDEN")
                          .addAttribute("Type", "Bool")
                          .addAttribute("Value", "True");
        }
        // The child elements are added in a fixed order, after AxisProperties.
        axis.addElement("AxisHierarchies");
        axis.addElement("DynamicCalculations");
        axis.addElement("Subtotals");
    }


    /**
     * @returns XML representation of the editor
     */
    public String toXML()
        throws Exception
    {
        return document.asXML();
    }


    /**
     * There is one shared instance, so every caller works on the same document. A later fromXML
     * call replaces what earlier callers loaded.
     */
    private final static SerializedEditor INSTANCE = new SerializedEditor();

    private Document document;
    private Element root;

}
