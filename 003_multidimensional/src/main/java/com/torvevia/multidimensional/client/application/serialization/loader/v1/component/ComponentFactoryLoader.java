/*
 * Reads the canvas element's masterId and childId into the snapshot's component factory snapshot
 * as name generator counts, marking it populated only when both are present and non-blank.
 * getInstance returns a new loader on each call.
 */
package com.torvevia.multidimensional.client.application.serialization.loader.v1.component;

import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.ComponentFactorySnapshot;

import org.dom4j.Element;

public class ComponentFactoryLoader
{

  private ComponentFactoryLoader()
  {

  }

  public static ComponentFactoryLoader getInstance()
  {
    return new ComponentFactoryLoader();
  }

  /**
   * Loads the component factory snapshot
   * 
   * @param snapshot snapshot the components are placed into
   * @param workspaceElement current node being processed
   */
  public void loadComponentFactory(ApplicationSnapshot snapshot, Element workspaceElement)
  {
    // The canvas element must exist, or reading its attributes fails.
    Element canvasElement = workspaceElement.element("canvas");
    ComponentFactorySnapshot componentFactorySnapshot = snapshot.getComponentFactorySnapshot();

    String masterId = canvasElement.attributeValue("masterId");
    String childId = canvasElement.attributeValue("childId");    
    
    // For example masterId="3" with childId="  " marks the snapshot unpopulated and leaves both
    // counts unchanged.
    if (masterId == null || masterId.trim().length() == 0
        || childId == null || childId.trim().length() == 0)
    {
      componentFactorySnapshot.setPopulated(false);
    }
    else
    {
      // The blank check trims but parseInt does not, so masterId=" 3 " passes the check and then
      // throws NumberFormatException.
      componentFactorySnapshot.setMasterNameGeneratorCount(Integer.parseInt(masterId));
      componentFactorySnapshot.setChildNameGeneratorCount(Integer.parseInt(childId));
      componentFactorySnapshot.setPopulated(true);
    }
  }
}
