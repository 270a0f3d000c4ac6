/*
 * Adapts one metadata MemberAttribute to the provider attribute interface. Naming and value type
 * come from the attribute, and presentation queries are forwarded to a ProviderPresentationSupport
 * obtained from the service at construction. Capability queries use a shared empty list. Instances
 * are created through getInstance, compare equal when their names match, and expose the wrapped
 * attribute through OdaMemberAttributeAccess.
 */
package com.torvevia.multidimensional.data.provider.selector.optional;

import com.torvevia.multidimensional.data.metadata.MemberAttribute;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaMemberAttributeAccess;
import com.torvevia.multidimensional.data.provider.selector.presentations.ProviderPresentationSupport;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ProviderAttribute implements IProviderAttribute, IProviderPresentationSupport, OdaMemberAttributeAccess {
    /**
     * Shared by all instances and filled once in the static block at the end of the class.
     */
    private static final List CAPABILITIES;
    private final MemberAttribute odaMemberAttribute;
    private final ProviderPresentationSupport presentationSupport;

    public static ProviderAttribute getInstance(IServiceBase service, MemberAttribute odaMemberAttribute) {
        return new ProviderAttribute(service, odaMemberAttribute);
    }

    private ProviderAttribute(IServiceBase service, MemberAttribute odaMemberAttribute) {
        this.odaMemberAttribute = odaMemberAttribute;
        // Obtained from the given service for each instance; every presentation method below
        // delegates to it.
        this.presentationSupport = ProviderPresentationSupport.getInstance(service);
    }

    /**
     * No segmentation is offered: both segment lists are always empty.
     */
    public List getSegmentCharacteristics() {
        return Collections.emptyList();
    }

    public List getSegmentMdCharacteristics() {
        return Collections.emptyList();
    }

    public ValueType getMemberValueType() {
        ValueType valueType;
        try {
            // A failed conversion turns into STRING, so callers never see the exception. For
            // example, a DECIMAL attribute yields DOUBLE and an ERROR attribute yields STRING.
            valueType = DataTypeValueTypeConverter.fromODADataTypeToBICSValueType(this.odaMemberAttribute.getDataType());
        } catch (NoCorrespondingValueTypeException e) {
            // Fall back to string if conversion is not possible
            valueType = ValueType.STRING;
        }
        return valueType;
    }

    public String getName() {
        // The specification, not the plain name, serves as this attribute's name. It is also the
        // key used by equals and hashCode.
        return this.odaMemberAttribute.getSpecification();
    }

    public String getText() {
        return this.odaMemberAttribute.getCaption();
    }

    public boolean hasAlternativeName() {
        return true;
    }

    public String getAlternativeName() {
        // The attribute's own name is offered as the alternative name, which matches
        // hasAlternativeName answering true.
        return this.odaMemberAttribute.getName();
    }

    /**
     * No base info object is reported; callers get null.
     */
    public String getBaseInfoObjectName() {
        return null;
    }

    public boolean haveMembersText() {
        return true;
    }

    public List getSupportedCapabilities() {
        return CAPABILITIES;
    }

    public boolean supports(CapabilityBase capability) {
        // CAPABILITIES is empty, so this answers false for every capability.
        return CAPABILITIES.contains(capability);
    }

    public MemberAttribute getOdaMemberAttribute() {
        return this.odaMemberAttribute;
    }

    public boolean equals(Object object) {
        // Equality holds for the same instance or for an equal name, so two wrappers with the same
        // specification are equal. getName must not return null here, or the comparison throws.
        return this == object
                || ((object instanceof ProviderAttribute) && (((ProviderAttribute) object).getName().equals(getName())));
    }

    public String toString() {
        // Goes through getMemberValueType, so the printed value type shows the STRING fallback
        // when conversion fails.
        return "ProviderAttribute:\n\tName: " + getName() + "\n\tAlternativeName: " + getAlternativeName() + //$NON-NLS-1$ //$NON-NLS-2$
                "\n\tText: " + getText() + //$NON-NLS-1$
                "\n\tValue type: " + getMemberValueType().toString(); //$NON-NLS-1$
    }

    /**
     * The hash code is overriden if equals is overriden.
     */
    public int hashCode() {
        // Hashes the same name that equals compares, so equal instances give equal hash codes.
        return getName().hashCode();
    }

    public List getPresentations() {
        return this.presentationSupport.getPresentations();
    }

    public List getMemberAccessPresentations() {
        return this.presentationSupport.getMemberAccessPresentations();
    }

    public void retrievePresentations(Collection presentations) {
        this.presentationSupport.retrievePresentations(presentations);
    }

    public void retrievePresentations(Collection presentations, Collection members) {
        this.presentationSupport.retrievePresentations(presentations, members);
    }

    public int getPresentationLength(Presentation presentation) {
        return this.presentationSupport.getPresentationLength(presentation);
    }

    public boolean isCompound() {
        return presentationSupport.isCompound();
    }
    
    public boolean isDocumentRelevant() {
        return presentationSupport.isDocumentRelevant();
    }

    static {
        // Unmodifiable and empty, so callers of getSupportedCapabilities cannot add entries
        // through it.
        CAPABILITIES = Collections.unmodifiableList(Collections.EMPTY_LIST);
    }
}
