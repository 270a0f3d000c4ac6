/*
 * Base for attribute containers attached to an info object. Name and text queries are forwarded to
 * that object, and attribute lists are built lazily and then cached. Subclasses supply
 * getOdaMemberAttributes. getSupportedAttributes must run before the requested list is built,
 * because getMemberAccessAttributes reads the cached field directly.
 */
package com.torvevia.multidimensional.data.provider.selector.optional;

import com.torvevia.multidimensional.data.metadata.MemberAttribute;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;

import java.util.Collections;
import java.util.List;

public abstract class ProviderAttributeContainer implements IProviderAttributeContainer {
    private final IObject infoObject;
    private List<IProviderAttribute> supportedAttributes;
    private RequestedAttributeList requestedAttributes;

    protected ProviderAttributeContainer(IObject infoObject) {
        this.infoObject = infoObject;
    }

    public String getAlternativeName() {
        return this.infoObject.getAlternativeName();
    }

    public String getName() {
        return this.infoObject.getName();
    }

    public String getText() {
        return this.infoObject.getText();
    }

    public boolean hasAlternativeName() {
        return this.infoObject.hasAlternativeName();
    }

    /**
     * Get the attributes of the parent object that are md characteristics
     */
    public List getMdAttributes() {
        return Collections.emptyList();
    }

    /**
     * Get the attributes of the parent object
     */
    public List getAttributes() {
        return Collections.emptyList();
    }

    /**
     * Get an attribute of the parent object by name
     */
    public IProviderAttribute getAttribute(String attributeName) {
        // Linear search by exact name over getAttributes. It answers null when nothing matches,
        // which happens on every call with the empty list above unless a subclass overrides
        // getAttributes.
        List<IProviderAttribute> odaAttributes = getAttributes();

        for (IProviderAttribute attribute : odaAttributes) {
            if (attribute.getName().equals(attributeName)) {
                return attribute;
            }
        }

        return null;
    }

    public List getMemberAccessAttributes() {
        // Init if needed
        getSupportedAttributes();
        if (null == this.requestedAttributes) {
            // Built on the first call and returned as the same object on every later call.
            this.requestedAttributes = new RequestedAttributeList(this.supportedAttributes);
        }
        return this.requestedAttributes;
    }

    protected abstract List<MemberAttribute> getOdaMemberAttributes();

    // This method enables lazy instantiation of this potentially costly list.
    protected List<IProviderAttribute> getSupportedAttributes() {
        if (null == this.supportedAttributes) {
            initSupportedAttributes();
        }
        return this.supportedAttributes;
    }

    private void initSupportedAttributes() {
    	// Sets the cache to an empty list, so the field is non-null after the first call and
    	// getSupportedAttributes does not initialise it again.
    	supportedAttributes = Collections.emptyList();
    }
}
