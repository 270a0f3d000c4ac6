/*
 * Collects requested attributes, admitting only entries from the supported list passed in, each at
 * most once. Every add method runs isValidToAdd first. An object that is not an IProviderAttribute
 * always raises IllegalArgumentException. Unsupported or duplicate entries are handled differently
 * by method: add(Object) returns false, add(int, Object) throws, and both addAll forms return
 * false without adding anything.
 */
package com.torvevia.multidimensional.data.provider.selector.optional;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

public class RequestedAttributeList extends ArrayList {

  /**
   * Private logger.
   */
  private static final Logger logger = Logger.getLogger(RequestedAttributeList.class);

  /**
   * Provider messages.
   */
  private static final ProviderMessages messages = com.torvevia.multidimensional.data.provider.internal.ProviderMessages
                                                 .getInstance();

  private static final long serialVersionUID = 1L;
  /**
   * Compared by contains, so attribute equality decides support; must be non-null for isValidToAdd
   * to work.
   */
  private final List supportedAttributes;

  public RequestedAttributeList(List supportedAttributes) {
    this.supportedAttributes = supportedAttributes;
  }

  private boolean isValidToAdd(Object o) {
    try {
      // The cast is the type check; its ClassCastException is turned into an
      // IllegalArgumentException below.
      IProviderAttribute attribute = (IProviderAttribute) o;
      // Duplicates are checked against this list's current contents through super.contains.
      if (supportedAttributes.contains(attribute) && !super.contains(attribute)) {
        return true;
      }
      return false;
    } catch (ClassCastException e) {
      logger.error("List accepts only valid ProviderAttribute objects.");
      throw new IllegalArgumentException(messages.getStringWithErrorCode(
        "RequestedAttributeList.invalidProviderAttribute", new Object[] {}));
    }
  }

  @Override
  public boolean add(Object o) {
    if (isValidToAdd(o)) {
      return super.add(o);
    }
    return false;
  }

  @Override
  public void add(int index, Object element) {
    if (isValidToAdd(element)) {
      super.add(index, element);
    } else {
      logger.error("ProviderAttribute " + element + " to add is not supported.");
      throw new IllegalArgumentException(messages.getStringWithErrorCode(
        "RequestedAttributeList.unsupportedProviderAttribute", new Object[] { element }));
    }
  }

  @Override
  public boolean addAll(Collection c) {
    // Validates every element before adding any, so a rejected element leaves the list unchanged.
    for (Object obj : c) {
      if (!isValidToAdd(obj)) {
        return false;
      }
    }

    return super.addAll(c);
  }

  @Override
  public boolean addAll(int index, Collection c) {
    for (Object obj : c) {
      if (!isValidToAdd(obj)) {
        return false;
      }
    }

    return super.addAll(index, c);
  }

}
