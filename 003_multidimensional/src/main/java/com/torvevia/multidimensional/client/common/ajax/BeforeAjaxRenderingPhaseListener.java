package com.torvevia.multidimensional.client.common.ajax;

import com.torvevia.multidimensional.client.application.FocusManager;
import com.torvevia.multidimensional.client.common.interfaces.Ajaxable;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

/**
 * Before doing a Ajax response the phase listener check for ajaxable components and add them to the response.
 */
public class BeforeAjaxRenderingPhaseListener implements PhaseListener {
    /**
     * Runs before the response is rendered on delta requests and queues updated Ajaxable
     * components, a clean-up script and the focus script.
     */
    private static final long serialVersionUID = 1L;

    /**
     * @see javax.faces.event.PhaseListener#afterPhase(javax.faces.event.PhaseEvent)
     */
    public void afterPhase(PhaseEvent event) {
    }

    /**
     * @see javax.faces.event.PhaseListener#beforePhase(javax.faces.event.PhaseEvent)
     */
    public void beforePhase(PhaseEvent event) {
        FacesContext context = event.getFacesContext();
        if (AjaxHelper.isDeltaRequest()) {
          String formId = getFormId(context);
          // Nothing is added when the view has no form.
          if (formId != null) {
            handleViewRoot(context.getViewRoot());
            addCleanUpScript(formId);
            updateFocusInfo();
          }
        }
    }

    /**
     * Starting the update for the UI view root.
     * @param root {@link UIViewRoot}
     */
    private void handleViewRoot(final UIViewRoot root) {
        handleChildren(root);
    }

    /**
     * Recursive method to handle all children.
     * @param parent {@link UIComponent}
     */
    private void handleChildren(final UIComponent parent) {
        if (parent != null) {
            UIComponent child = null;
            Iterator<UIComponent> childrenIterator = null;
            // Components that hide children expose only the visible ones, so hidden children are
            // never searched or queued.
            if (parent instanceof IHasHiddenChildren) {
              IHasHiddenChildren hasHidden = (IHasHiddenChildren) parent;
              childrenIterator = hasHidden.getFacetsAndVisibleChildrenIterator();
            }
            else {
              childrenIterator = parent.getFacetsAndChildren();
            }
            if (childrenIterator != null) {
                while (childrenIterator.hasNext()) {
                    child = childrenIterator.next();
                    if (child instanceof Ajaxable) {
                        Ajaxable ajaxChild = (Ajaxable)child;
                        // The update flag is reset here, so a component is sent only once per
                        // update.
                        if (ajaxChild.hasUpdate()) {
                            // add the ajaxable child to the response
                            AjaxHelper.addComponent(child);
                            // reset the update flag
                            ajaxChild.setUpdate(false);
                        } else {
                            // no update for this UI component. Let's dig deeper
                            handleChildren(child);
                        }
                    } else {
                        // Not Ajaxable. Let's dig deeper
                        handleChildren(child);
                    }
                }
            }
        }
    }

    /*
     * Adds a final script call to the delta response that notifies the
     * client of the finished Ajax response for the form and hides the
     * progress indicator.
     */
    private void addCleanUpScript(String formId) {
      StringBuilder script = new StringBuilder(120).
          append("RemoteUtils.RPC.afterAjaxResponse('").append(formId).append("');").
          append("if (typeof(ProgessIndicatorHandler) != 'undefined') {ProgessIndicatorHandler.hideIndicator();}");
          
      AjaxHelper.addFinalScriptCall(script.toString());
    }
    
    private void updateFocusInfo() {
      FocusManager.addPageFocusScript();
    }
    
    private String getFormId(FacesContext context) {
      UIComponent form = getFormComponent(context.getViewRoot());
      return (form != null) ? form.getClientId(context) : null;
    }
    
    private UIComponent getFormComponent(UIComponent parent) {
      if (parent instanceof UIForm) {
        return parent;
      }

      Iterator<UIComponent> iter = parent.getChildren().iterator();
      UIComponent child = null;

      // Depth-first search that stops at the first form found; a subtree without a form leaves
      // child null and the search goes on.
      while (iter.hasNext() && (!(child instanceof UIForm))) {
        child = getFormComponent(iter.next());
      }

      // Facets are not searched; returns null when no form is found.
      return child;
    }    
    
    /**
     * @see javax.faces.event.PhaseListener#getPhaseId()
     */
    public PhaseId getPhaseId() {
        return PhaseId.RENDER_RESPONSE;
    }
}
