package com.torvevia.multidimensional.client.common.ajax;

import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.controls.ILSScriptCall;
import com.sap.tc.ls.ucf.event.UCFEventQueue;
import com.sap.ui.faces.render.AJAXUtils;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public final class AjaxHelper {
  private static final String ASSOCIATED_CONTENT_CONTAINER_ID = "associatedContentContainer";

  private AjaxHelper() {
    // private constructor by intention
  }

  /**
   * Adds the component only during a delta request, and only when neither it nor a parent is
   * already queued, since the parent's update already covers it.
   */
  public static void addComponent(UIComponent component) {
    if (isDeltaRequest() && !AJAXUtils.contains(component) && !AJAXUtils.containsParent(component)) {
      AJAXUtils.add(component);
    }
  }
  public static void addControl(ILSControl<?, ?> control) {
    // Unlike addComponent, parents are not checked here.
    if (isDeltaRequest() && !AJAXUtils.contains(control)) {
      AJAXUtils.add(control);
    }
  }
  
  /**
   * Removes the Component from the delta response.
   * @param component {@link UIComponent}
   */
  public static void removeComponent(final UIComponent component) {
      removeComponent(component, true);
  }
  
  /**
   * Removes the component, and with recursive set also every facet and child at any depth.
   */
  public static void removeComponent(final UIComponent component, final boolean recursive) {
      AJAXUtils.remove(component);
      if(recursive) {
          removeChildren(component);
      }
  }

 /**
  * Removes a component's Children from the delta response.
  * @param parent {@link UIComponent}
  */
 private static void removeChildren(final UIComponent parent) {
     UIComponent child = null;
     // Facets are covered too, because getFacetsAndChildren yields both.
     for (Iterator<UIComponent> i = parent.getFacetsAndChildren(); i.hasNext();) {
       child = i.next();
       removeComponent(child, true);
     }
 }

  /**
   * Adds a JavaScript call to the delta response.
   * JavaScript to be executed on client side.
   * @param javaScript JavaScript code
   */
  public static void addScriptCall(final String javaScript) {
    // A null script is dropped silently.
    if (javaScript != null) {
      AJAXUtils.add(javaScript);
    }
  }

  public static void addScriptCall(final ILSScriptCall script) {
    if (script != null) {
      AJAXUtils.add(script);
    }
  }


  /**
   * Adds a JavaScript call to the delta response.
   * JavaScript to be executed on client side BEFORE dom update.
   * @param javaScript JavaScript code
   */
  public static void addScriptCallBeforeUpdate(final String javaScript) {
    if (javaScript != null) {
      // The first argument is passed as null, and the phase makes the script run before the DOM is
      // updated.
      AJAXUtils.add(null, com.sap.ui.faces.render.AJAXUtils.ScriptPhase.beforeUpdate, javaScript);
    }
  }

  /**
   * Adds a JavaScript call to the delta response.
   * JavaScript to be executed on client side after Ajax update.
   * @param javaScript JavaScript code
   */
  public static void addFinalScriptCall(final String javaScript) {
    if (javaScript != null) {
      // Runs after the Ajax update has been applied.
      AJAXUtils.add(null, com.sap.ui.faces.render.AJAXUtils.ScriptPhase.finalizationScript, javaScript);
    }
  }
  
  /**
   * Adds the JavaScript method ElementRemover.handleAjaxResponse('xxx') as
   * a script to be rendered before the update of the Ajax response.
   * 
   * @param targetComponentId Component Id of container having elements with "name"-attribute which identify local
   *          TextTableCell-elements.
   */
  public static void addHandleAjaxResponseScriptCall(String targetComponentId) {
      StringBuilder script = new StringBuilder(120);
      // The id is inserted inside single quotes without escaping, so an id that contains a quote
      // breaks the script.
      script.append("ElementRemover.handleAjaxResponse('").append(targetComponentId).append("');");
      
      addScriptCallBeforeUpdate(script.toString());
  }

  /**
   * Searches the component for ui Id.
   * @param uiId ui id to search for component
   * @return component with specific id
   */
  public static UIComponent findComponent(String uiId) {
    return AJAXUtils.findComponentByControlId(uiId);
  }

  /**
   * Checks if current request is performed by Ajax.
   * @return true if it's ajax request
   */
  public static boolean isDeltaRequest() {
    return AJAXUtils.isDeltaRequest();
  }

  /**
   * Checks if the indicated UI component has been
   * flagged to be updated.
   * @param component UI component to check the update flag
   * @return true if the indicated UI component has been flagged to be updated
   */
  public static boolean hasUpdate(UIComponent component) {
    return AJAXUtils.contains(component);
  }

  /**
   * Adds associated content to delta response.
   * @param component UIComponent to add as associated content
   */
  public static void addAssociatedContent(UIComponent component) {
    // The cast to String picks the overload that takes a component.
    AJAXUtils.add((String)null, ASSOCIATED_CONTENT_CONTAINER_ID, component);
  }

  /**
   * Adds associated content to delta response.
   * @param control ILSControl to add as associated content
   */
  public static void addAssociatedContent(ILSControl<?, ?> control) {
    addAssociatedContent(control, ASSOCIATED_CONTENT_CONTAINER_ID);
  }

  /**
   * Adds associated content to delta response.
   * @param control ILSControl to add as associated content
   * @param contentContainerId id of the container receiving the content
   */
  public static void addAssociatedContent(ILSControl<?, ?> control, String contentContainerId) {
    AJAXUtils.add((String)null, contentContainerId, control);
  }

  /**
   * Get Event Queue component.
   * @return event queue components
   */
  public static UCFEventQueue getEventQueue() {
    // Returns null when no event queue has been stored in the request map under the class name.
    return (UCFEventQueue)FacesContext.getCurrentInstance().getExternalContext().getRequestMap().get(
        UCFEventQueue.class.getName());
  }

}
