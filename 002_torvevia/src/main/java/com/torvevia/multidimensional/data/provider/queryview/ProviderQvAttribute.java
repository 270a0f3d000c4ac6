/*
 * Wraps a selector attribute so it can act as a query-view attribute. Each information-object,
 * capability, presentation and member-attribute method is passed straight to the wrapped object.
 * Equality and hashing use only the name, so two wrappers around attributes with the same name are
 * interchangeable in sets and maps. The presentation and member-attribute methods cast the wrapped
 * attribute when they are called. The attribute must therefore also implement
 * IProviderPresentationSupport and OdaMemberAttributeAccess for those calls to succeed.
 */
package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.metadata.MemberAttribute;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaMemberAttributeAccess;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds information about an attribute
 */
public class ProviderQvAttribute
    implements IProviderQvAttribute, IProviderPresentationSupport, OdaMemberAttributeAccess{
    
    /**
     * The wrapped attribute is fixed at construction and is the target of every delegating call.
     */
    private final IProviderAttribute attribute;
    
    /**
     * Creates an instance of this class using the specified attribute
     * parameter
     */
    public static ProviderQvAttribute getInstance(IProviderAttribute attribute) {
        // Returns a new wrapper on each call; no instance is reused, but wrappers of the same
        // attribute are still equal by name.
        return new ProviderQvAttribute(attribute);
    }
    
    
    /**
     * Creates a list of ProviderQvAttribute objects for the specified list of ProviderAttributes
     * 
     * @return List containing the newly created ProviderQvAttribute objects
     */
    public static List<IProviderQvAttribute> getInstances(List<IProviderAttribute> attributes) {
        // Wraps each attribute in list order and returns a new mutable list; an empty input gives
        // an empty list.
        List<IProviderQvAttribute> qvAttributes = new ArrayList<IProviderQvAttribute>(attributes.size());
        
        for (IProviderAttribute attribute : attributes) {
            qvAttributes.add(getInstance(attribute));
        }
        
        return qvAttributes;
    }

    
    /**
     * Creates an instance
     */
    private ProviderQvAttribute(IProviderAttribute attribute) {
        this.attribute = attribute;
    }

    
    /**
     * Two attributes are equal if their names are equal.
     */
    public boolean equals(Object obj) {
        // Compares names only, and only against other ProviderQvAttribute instances. If the other
        // object's name is null, a NullPointerException is thrown; a null name on this side just
        // gives false.
        boolean equal = false;
        if (obj instanceof ProviderQvAttribute) {
            ProviderQvAttribute objAttr = (ProviderQvAttribute) obj;
            equal = objAttr.getName().equals(getName());
        }
        
        return equal;
    }
    

    // Hash code is the hash of the name
    public int hashCode() {
       // Hashes the same name that equals compares, which keeps the two consistent; a null name
       // throws here.
       return getName().hashCode();
    }
    
    
    /**
     * {@inheritDoc}
     */
    public String toString() {
        return "ProviderQvAttribute: " + getName();
    }
    
    
    // ---------------------------------------------------------
    // Implementation of IInfoObject methods
    // ---------------------------------------------------------

    /**
     * @return the segmentCharacteristics
     */
    public List getSegmentCharacteristics() {
        return attribute.getSegmentCharacteristics();
    }

    /**
     * @return the attribute's base char
     */
    public String getBaseInfoObjectName() {
        return attribute.getBaseInfoObjectName();
    }

    /**
     * {@inheritDoc}
     */
    public ValueType getMemberValueType() {
        return attribute.getMemberValueType();
    }

    /**
     * {@inheritDoc}
     */
    public boolean haveMembersText() {
        return attribute.haveMembersText();
    }

    /**
     * {@inheritDoc}
     */
    public String getAlternativeName() {
        return attribute.getAlternativeName();
    }

    /**
     * {@inheritDoc}
     */
    public String getName() {
        return attribute.getName();
    }

    
    /**
     * {@inheritDoc}
     */
    public String getText() {
        return attribute.getText();
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasAlternativeName() {
        return attribute.hasAlternativeName();
    }
    
    /**
	 * {@inheritDoc}
	 */
	public List getSegmentMdCharacteristics()
	{
		return attribute.getSegmentMdCharacteristics();
		
	}

    // ---------------------------------------------------------
    // Implementation of ICapabilitySupport methods
    // ---------------------------------------------------------

    /**
     * @return the capabilities
     */
    public List getSupportedCapabilities() {
        return attribute.getSupportedCapabilities();
    }

    /**
     * {@inheritDoc}
     */
    public boolean supports(CapabilityBase capability) {
        return attribute.supports(capability);
    }

    
    // ---------------------------------------------------------
    // Implementation of IProviderPresentationSupport methods
    // ---------------------------------------------------------
    
    public List getMemberAccessPresentations() {
        // Each presentation method casts the wrapped attribute at call time. If the attribute
        // lacks presentation support, the ClassCastException appears on the first such call, not
        // at construction.
        return getProviderPresentationSupport().getMemberAccessPresentations();
    }
    
    public void retrievePresentations(Collection presentations) {
        getProviderPresentationSupport().retrievePresentations(presentations);
    }
    
    public void retrievePresentations(Collection presentations, Collection members) {
        getProviderPresentationSupport().retrievePresentations(presentations, members);
    }
    
    public int getPresentationLength(Presentation presentation) {
        return getProviderPresentationSupport().getPresentationLength(presentation);
    }
    
    public List getPresentations() {
    	return getProviderPresentationSupport().getPresentations();
    }
    
    public boolean isCompound() {
    	return  getProviderPresentationSupport().isCompound();
    }
    
    public boolean isDocumentRelevant() {
    	return  getProviderPresentationSupport().isDocumentRelevant();
    }

    // ---------------------------------------------------------
    // Implementation of OdaMemberAttributeAccess methods
    // ---------------------------------------------------------

    public MemberAttribute getOdaMemberAttribute() {
        // Follows the same cast-at-call rule, here for OdaMemberAttributeAccess.
        return getOdaMemberAttributeAccess().getOdaMemberAttribute();
    }
    
    
    // -----------------------------
    // Helper methods
    // -----------------------------
    
    /**
     * Gets the IProviderPresentationSupport interface of the attribute
     */
    private IProviderPresentationSupport getProviderPresentationSupport() {
        return (IProviderPresentationSupport)attribute;
    }

    /**
     * Gets the OdaMemberAttributeAccess interface of the attribute
     */
    private OdaMemberAttributeAccess getOdaMemberAttributeAccess() {
        return (OdaMemberAttributeAccess)attribute;
    }
}
