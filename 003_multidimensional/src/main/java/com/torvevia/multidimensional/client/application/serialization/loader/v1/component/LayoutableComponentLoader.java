/*
 * Copies the type, height and width attributes of the LayoutableComponent element whose refid
 * equals the component snapshot's id, searching the whole document with XPath. Height and width
 * are stored as the raw attribute strings.
 */
package com.torvevia.multidimensional.client.application.serialization.loader.v1.component;

import com.torvevia.multidimensional.client.application.serialization.snapshot.component.ComponentSnapshot;

import org.dom4j.Document;
import org.dom4j.Element;

public class LayoutableComponentLoader
{
  private static final String XPATH_START = "//LayoutableComponent[@refid='";
  private static final String XPATH_END = "']";
  
  public static void loadLayoutableComponentElementData(ComponentSnapshot snapshot, Document document)
  {
    // The snapshot's id must already be set; ChartLoader sets it before calling here.
    Element layoutableComponentElement = findMatchingLayoutableComponentElement(document, snapshot.getId());
    
    snapshot.setLayoutableComponentType(layoutableComponentElement.attributeValue("type"));
    snapshot.setHeight(layoutableComponentElement.attributeValue("height"));
    snapshot.setWidth(layoutableComponentElement.attributeValue("width"));

  }

  private static Element findMatchingLayoutableComponentElement(Document document, String id)
  {
    // For id "c1" the expression is //LayoutableComponent[@refid='c1']; the first match in
    // document order is used, and no match returns null, which makes the attribute reads above
    // fail.
    return (Element) document.selectSingleNode(XPATH_START + id + XPATH_END);
  }

}
