/*
 * Holds the sort settings for one provider info object: sort type, direction, presentation and the
 * object being sorted by. The constructor fixes the capabilities once. A given attribute container
 * adds ATTRIBUTES, and a ProviderQvStructureHierarchy object adds SELECTION. The constructor then
 * applies the defaults: ascending, member sorting and the KEY presentation.
 * setSortByMembersPresentation and setSortBySelection switch between member and selection sorting.
 * The presentation, info object and attribute getters return null unless the type is MEMBERS.
 */
package com.torvevia.multidimensional.data.provider.selector.optional;

import com.torvevia.multidimensional.data.provider.queryview.measures.ProviderQvStructureHierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderSortingCapability;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProviderSorting implements IProviderSorting {

  /**
   * Presentations allowed for sorting; getPresentations keeps only an object's presentations that
   * appear here.
   */
  static final List SUPPORTED_PRESENTATIONS = Collections.unmodifiableList(Arrays.asList(new Presentation[] {
                                                Presentation.KEY, Presentation.DISPLAY_KEY, Presentation.TEXT }));

  private static final List SUPPORTED_TYPES = Collections.unmodifiableList(Arrays.asList(new Object[] {
                                           Sorting.Type.MEMBERS, Sorting.Type.HIERARCHY, Sorting.Type.SELECTION }));

  private static final Sorting.Direction DEFAULT_DIRECTION = Sorting.Direction.ASCENDING;
  /**
   * Filled only in the constructor and exposed read-only, so capabilities cannot change
   * afterwards.
   */
  private List supportedCapabilities = new ArrayList();
  private Presentation currentPresentation;
  private Sorting.Direction sortDirection;
  /**
   * Starts as the constructor's object; replaced by setSortByMembersPresentation or
   * setProviderInfoObject.
   */
  private IProviderInfoObject sortByObject = null;
  private Sorting.Type sortType;
  private IProviderAttributeContainer attributeContainer = null;

  public static ProviderSorting getInstance(IProviderInfoObject providerInfoObject,
                                            IProviderAttributeContainer attributeContainer) {
    return new ProviderSorting(providerInfoObject, attributeContainer);
  }

  private ProviderSorting(IProviderInfoObject providerInfoObject, IProviderAttributeContainer attributeContainer) {

    // Attribute sorting is offered only when a container exists, which keeps getAttributes from
    // dereferencing a missing container.
    if (attributeContainer != null) {
      supportedCapabilities.add(ProviderSortingCapability.ATTRIBUTES);
      this.attributeContainer = attributeContainer;
    }

    // Only structure hierarchies get SELECTION; setSortBySelection checks for it and otherwise
    // falls back to member sorting.
    if (providerInfoObject instanceof ProviderQvStructureHierarchy) {
      supportedCapabilities.add(ProviderSortingCapability.SELECTION);
    }

    sortByObject = providerInfoObject;
    // Runs after sortByObject is set and leaves it untouched, resetting only direction, type and
    // presentation.
    setDefaults();
  }

  public List getTypes() {
    return SUPPORTED_TYPES;
  }

  public Sorting.Type getType() {
    return sortType;
  }

  public Sorting.Direction getDirection() {
    return sortDirection;
  }

  /**
   * A null direction becomes ascending instead of being stored, so getDirection never returns
   * null.
   */
  public void setDirection(Sorting.Direction direction) {
    if (direction == null) {
      sortDirection = DEFAULT_DIRECTION;
    } else {
      sortDirection = direction;
    }

  }

  /**
   * Gives the container's attributes only while sorting by members with a container present; every
   * other case returns null.
   */
  public List getAttributes() {
    if (getType() == Sorting.Type.MEMBERS && attributeContainer != null) {
      return attributeContainer.getAttributes();
    }
    return null;
  }

  /**
   * The argument must implement IProviderPresentationSupport, or the cast throws
   * ClassCastException. The result keeps the object's own order: an object offering TEXT, some
   * other presentation and KEY yields TEXT and KEY.
   */
  public List getPresentations(IProviderInfoObject infoObject) {
    List<Presentation> supportedPresentations = new ArrayList<Presentation>();
    List allPresentations = ((IProviderPresentationSupport) infoObject).getPresentations();
    for (int i = 0; i < allPresentations.size(); i++) {
      Presentation curPres = (Presentation) allPresentations.get(i);
      if (SUPPORTED_PRESENTATIONS.contains(curPres)) {
        supportedPresentations.add(curPres);
      }
    }
    return Collections.unmodifiableList(supportedPresentations);
  }

  /**
   * Switches to member sorting; the presentation is stored as given, without checking it against
   * SUPPORTED_PRESENTATIONS.
   */
  public void setSortByMembersPresentation(IProviderInfoObject infoObject, Presentation presentation) {
    currentPresentation = presentation;
    sortType = Sorting.Type.MEMBERS;
    sortByObject = infoObject;
  }

  public Presentation getPresentation() {
    if (getType() != Sorting.Type.MEMBERS) {
      return null;
    }
    return currentPresentation;
  }

  /**
   * Hides the sort object while sorting by selection, even though the field still holds it.
   */
  public IProviderInfoObject getInfoObject() {
    if (getType() != Sorting.Type.MEMBERS) {
      return null;
    }
    return sortByObject;
  }

  /**
   * Without the SELECTION capability this stays on member sorting, keeping the previous
   * presentation and object. Either branch resets the direction to ascending.
   */
  public void setSortBySelection() {
    if (supports(ProviderSortingCapability.SELECTION)) {
      sortType = Sorting.Type.SELECTION;
    } else {
      sortType = Sorting.Type.MEMBERS;
    }

    setDirection(Sorting.Direction.ASCENDING);
  }

  public boolean supports(CapabilityBase capability) {
    return supportedCapabilities.contains(capability);
  }

  public List getSupportedCapabilities() {
    return Collections.unmodifiableList(supportedCapabilities);
  }

  /**
   * Replaces the sorted object without changing the sort type, unlike
   * setSortByMembersPresentation.
   */
  public void setProviderInfoObject(IProviderInfoObject providerInfoObject) {
    sortByObject = providerInfoObject;
  }

  private void setDefaults() {
    sortDirection = DEFAULT_DIRECTION;
    sortType = Sorting.Type.MEMBERS;
    currentPresentation = Presentation.KEY;
  }

}
