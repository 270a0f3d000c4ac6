package com.torvevia.multidimensional.client.common.ajax;

import java.util.Iterator;

import javax.faces.component.UIComponent;

/**
 * Interface definition for components that have hidden
 * children and uses delta requests. The implementing
 * UI Component returns an iterator excluding hidden children.
 * Its purpose is to suppress task-unintended update of children
 * for delta requests.
 * 
 */
public interface IHasHiddenChildren {
  /**
   * Returns an iterator for all facets and visible children.
   * @return {@link Iterator}
   */
  public Iterator<UIComponent> getFacetsAndVisibleChildrenIterator();
}
