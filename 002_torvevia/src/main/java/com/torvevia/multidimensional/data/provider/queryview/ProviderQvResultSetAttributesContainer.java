package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.provider.selector.optional.RequestedAttributeList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;

import java.util.List;

/**
 * The ProviderQvResultSetAttributesContainer manages attributes requested for query view result sets.
 * 
 */
public class ProviderQvResultSetAttributesContainer{

    /**
     * List of requested attributes
     */
    private RequestedAttributeList requestedResultSetAttributes;

    /**
     * Default Constructor.
     */
    public ProviderQvResultSetAttributesContainer() {

    }

    /**
     * Copy constructor.
     * 
     * @param copyContainer
     *            ResultSetAttributeContainer for copy operation
     */
    public ProviderQvResultSetAttributesContainer(ProviderQvResultSetAttributesContainer copyContainer) {
        // requestedResultSetAttributes stays null if the source was never queried, matching the lazy
        // creation in getResultSetAttributesList; a copy keeps the source's supported attributes.
        if (copyContainer.requestedResultSetAttributes != null) {
            this.requestedResultSetAttributes = (RequestedAttributeList) copyContainer.requestedResultSetAttributes.clone();
        }
    }

    /**
     * Returns a list of result set attributes for a given attribute list
     * 
     * @param supportedAttributes
     *            Attributes supported by the container
     * @return a list of result set attributes
     */
    public List getResultSetAttributesList(List<IProviderAttribute> supportedAttributes) {
        // Built only once: later calls return the same list even when other supported attributes
        // are passed in.
        if (this.requestedResultSetAttributes == null) {
            this.requestedResultSetAttributes = new RequestedAttributeList(supportedAttributes);
        }
        // The live list is returned, so changes by callers persist across calls.
        return this.requestedResultSetAttributes;
    }

}
