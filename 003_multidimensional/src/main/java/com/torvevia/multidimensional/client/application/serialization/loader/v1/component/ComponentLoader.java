/*
 * Reads every chart and crosstab under /workspace/components and hands each element to its loader,
 * which adds a component snapshot to the application snapshot. All charts are processed before any
 * crosstab, whatever their order in the document. The static helpers read display attribute
 * selections into a component snapshot and are called from ChartLoader for each chart. getInstance
 * returns a new loader on each call.
 */
package com.torvevia.multidimensional.client.application.serialization.loader.v1.component;

import com.torvevia.multidimensional.client.application.serialization.loader.v1.component.chart.ChartLoader;
import com.torvevia.multidimensional.client.application.serialization.loader.v1.component.crosstab.CrosstabLoader;
import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.ComponentSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.DisplayAttributeSelectionSnapshot;

import org.dom4j.Document;
import org.dom4j.Element;

public class ComponentLoader
{

  private static final String COMPONENTS_ELEMENT_XPATH = "/workspace/components";

  private final CrosstabLoader crosstabLoader;

  private final ChartLoader chartLoader;

  private ComponentLoader()
  {
    this.crosstabLoader = CrosstabLoader.getInstance();

    this.chartLoader = ChartLoader.getInstance();
  }

  public static ComponentLoader getInstance()
  {
    return new ComponentLoader();
  }

  /**
   * Loads the components into the application snapshot
   * 
   * @param snapshot snapshot the components are placed into
   * @param document document the components are loaded from
   */
  public void loadComponents(ApplicationSnapshot snapshot, Document document)
  {
    // The components element must exist; if it is missing, this is null and the loops below fail.
    Element componentsElement = (Element) document.selectSingleNode(COMPONENTS_ELEMENT_XPATH);

    // Each chart and crosstab loader receives the whole document as well, so it can look up
    // LayoutableComponent elements that sit elsewhere in the workspace.
    for (Object chartNode : componentsElement.elements("chart"))
    {
      this.chartLoader.loadChart(snapshot, (Element) chartNode, document);
    }
    
    for (Object crosstabNode : componentsElement.elements("crosstab"))
    {
      this.crosstabLoader.loadCrosstab(snapshot, (Element) crosstabNode, document);
    }
  }

  /**
   * Load the display attribute selections from this node
   * 
   * @param snapshot snapshot being populated
   * @param displayAttrSelectionsElement current node being processed
   */
  public static void loadDisplayAttributeSelection(ComponentSnapshot snapshot,
      Element displayAttrSelectionsElement)
  {
    // A null element adds nothing, so the displayAttrSelections element is optional for callers.
    if(displayAttrSelectionsElement != null)
    {
      // Every child element is taken as one selection, whatever its name, and selections are
      // appended in document order.
      for (Object selectionNode : displayAttrSelectionsElement.elements())
      {
        snapshot.getDisplayAttributeSelectionSnapshots().add(
            createDisplayAttributeSelection((Element) selectionNode));
      }
    }
  }
  
  public static DisplayAttributeSelectionSnapshot createDisplayAttributeSelection(Element element)
  {
    DisplayAttributeSelectionSnapshot selection = DisplayAttributeSelectionSnapshot.getInstance();

    selection.setDimensionUniqueName(element.attributeValue("dimensionUniqueName"));
    // parseBoolean returns false for a missing showAttribute.
    selection.setShowAttributes(Boolean.parseBoolean(element.attributeValue("showAttribute")));

    // Unlike the parent element, attributeUniqueNames is required here; each of its children adds
    // its text as one selected name, in document order.
    for (Element attributeUniqueNameElement : element.element("attributeUniqueNames").elements())
    {
      selection.getSelectedDisplayAttributeUniqueNames().add(
          attributeUniqueNameElement.getText());  
    }
   
    return selection;
  }
  
}
