/*
 * Reports which member selections this provider handles. Capability questions are answered from
 * one static ProviderCapability built from the SUPPORTED and NOT_SUPPORTED arrays. The supported
 * literal presentations live in a static list that the constructor fills with TEXT, so all
 * instances share it. Attribute-selection queries return null.
 */
package com.torvevia.multidimensional.data.provider.selector.selection.members;

import com.torvevia.multidimensional.data.provider.base.ProviderCapability;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProviderSelectionCapabilities implements IProviderSelectionCapabilities
{
    private static final CapabilityBase[] SUPPORTED = new CapabilityBase[] {ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER,
        ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS, ProviderSelectionCapabilitiesCapability.RANGE,
        ProviderSelectionCapabilitiesCapability.INTERVAL, ProviderSelectionCapabilitiesCapability.NODE,
        ProviderSelectionCapabilitiesCapability.PATTERN};

    private static final CapabilityBase[] NOT_SUPPORTED = new CapabilityBase[] {ProviderSelectionCapabilitiesCapability.ATTRIBUTE_MEMBERS,
        ProviderSelectionCapabilitiesCapability.EXIT, ProviderSelectionCapabilitiesCapability.EXCLUDING,
        ProviderSelectionCapabilitiesCapability.EXCLUDING_NODES};

    /**
     * Built once from the two arrays above. Both getSupportedCapabilities and supports read from
     * it.
     */
    private static final IProviderCapability CAPABILITIES = new ProviderCapability(SUPPORTED, NOT_SUPPORTED);

    /**
     * Static, so every instance shares it. It stays empty until the first constructor call adds
     * TEXT.
     */
    private static final List<Presentation> supportedLiteralPresentations = new ArrayList<Presentation>();

    public ProviderSelectionCapabilities(IServiceBase service)
    {
        // The size check means only the first construction adds TEXT. Later instances leave the
        // list at one entry instead of adding duplicates.
        if (supportedLiteralPresentations.size() == 0)
        {
            supportedLiteralPresentations.add(Presentation.TEXT);
        }
    }

    /**
     * Gets a List of the Presentations supported for literal members.
     * @return an unmodifiable list of the supported presentations.
     */
    public List getSupportedLiteralPresentations()
    {
        // Callers get a read-only view of the shared list. Any add through the returned list
        // throws UnsupportedOperationException.
        return Collections.unmodifiableList(supportedLiteralPresentations);
    }

    public List getSupportedCapabilities()
    {
        return CAPABILITIES.getSupportedCapabilities();
    }

    public boolean supports(CapabilityBase capability)
    {
        return CAPABILITIES.supports(capability);
    }

    /**
     * Returns null rather than an empty list, so callers must check for null before iterating.
     */
    public List getAttributesForSelection()
    {
        // ODA doesn't support selections of attributes
        return null;
    }

    public IProviderSelectionCapabilities getAttributeSelectionCapabilities(IProviderAttribute attribute)
    {
        // ODA does NOT support selections of attributes
        return null;
    }

}
