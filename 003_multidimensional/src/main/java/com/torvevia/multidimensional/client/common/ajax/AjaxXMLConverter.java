/*
 * Turns an XML string from an AJAX call into a list holding the getText value of each direct child
 * of the root element, in document order. Example: a root with three children whose texts are a, b
 * and c yields [a, b, c]. Only the string-to-object direction works, since getAsString returns an
 * empty string.
 */
package com.torvevia.multidimensional.client.common.ajax;

import com.torvevia.multidimensional.client.common.utils.trace.LogUtil;
import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;
import com.torvevia.multidimensional.client.common.utils.xml.SAXParserFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Specific converted for xml expressions returned by ajax calls.
 * 
 */
public final class AjaxXMLConverter
    implements Converter
{
    private static final Logger LOG = TraceManager.getLogger(AjaxXMLConverter.class);

    /**
     * convert ajax xml request string into a string list.
     * 
     * @param value - xml string.
     * @return returns a list of strings.
     */
    public static List<String> getAsStringList(final String value)
    {
        try
        {
            // Null, empty or whitespace-only input returns an immutable empty list without
            // parsing, so callers must not add to it.
            if (value == null || value.trim().length() <= 0)
            {
                return Collections.emptyList();
            }

            Document doc = SAXParserFactory.parseText(value);
            Element rootElement = doc.getRootElement();
            // elements() lists only direct children, so deeper elements do not get entries of
            // their own.
            @SuppressWarnings("unchecked")
            List<Element> orderedNodeSet = rootElement.elements();
            List<String> orderedUniqueNameList = new ArrayList<String>(orderedNodeSet.size());

            Element xmlnode = null;
            for (int i = 0; i < orderedNodeSet.size(); i++)
            {
                xmlnode = orderedNodeSet.get(i);
                orderedUniqueNameList.add(xmlnode.getText());
            }
            return orderedUniqueNameList;
        }
        catch (Exception e)
        {
            // Any failure, malformed XML included, is logged and rethrown wrapped in
            // ConverterException, the exception type the Converter contract uses for failed
            // conversions.
            LOG.error(e.getMessage());
            throw new ConverterException(e);
        }
    }

    /**
     * Converts the xml string into a string list.
     * 
     * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
     */
    public Object getAsObject(final FacesContext ctx, final UIComponent component, final String value)
    {

        return getAsStringList(value);
    }

    /**
     * not implemented.
     * 
     * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     */
    public String getAsString(final FacesContext context, final UIComponent component, final Object value)
    {
        // Ignores its arguments and always returns an empty string after logging.
        LOG.info(LogUtil.makeWarning("this method is not implemented"));
        return "";
    }

}
