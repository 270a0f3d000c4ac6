/*
 * Adapts a transient hierarchy from the dimension metadata to the provider hierarchy API.
 * Navigation (root nodes and parent lookup) is forwarded to the hierarchy named by the first
 * component of the transient definition, resolved through the owning characteristic, which must be
 * a ProviderCharacteristic. Capabilities and attributes are all reported as empty. Node alignment
 * is a local value that starts at TOP.
 */
package com.torvevia.multidimensional.data.provider.selector.transienthierarchy;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchy;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinitionComponent;
import com.torvevia.multidimensional.data.provider.selector.ProviderCharacteristic;
import com.torvevia.multidimensional.data.provider.selector.ProviderHierarchy;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

import java.util.Collections;
import java.util.List;

public class ProviderTransientHierarchy extends ProviderHierarchy {
    /**
     * Kept only on this object and not read from the source hierarchy.
     */
    private Alignment alignment = Alignment.TOP;

    public static ProviderTransientHierarchy getInstance(IServiceBase service, IProviderCharacteristic characteristic, Hierarchy odaHierarchy) {
        return new ProviderTransientHierarchy(service, characteristic, odaHierarchy);
    }

    private ProviderTransientHierarchy(IServiceBase service, IProviderCharacteristic characteristic, Hierarchy odaHierarchy) {
        super(service, characteristic, null, null, odaHierarchy);
    }

    public TransientHierarchy getOdaHierarchy() {
        // The cast succeeds only when the instance was built with a TransientHierarchy.
        // getInstance accepts any Hierarchy, so another kind fails here with ClassCastException.
        return (TransientHierarchy) super.getOdaHierarchy();
    }

    public IProviderHierarchy getFirstSourceHierarchy() {
        // Only the first component is used, and a definition with no components makes get(0) throw
        // IndexOutOfBoundsException. The lookup repeats on every call, so it follows later changes
        // to the stored definition.
        List<TransientHierarchyDefinitionComponent> components = this.getOdaHierarchy().getDefinition().getComponents();
        String hierarchyUniqueName = components.get(0).getSourceHierarchyUniqueName();
        // The cast requires the characteristic given at construction to be a
        // ProviderCharacteristic.
        return ((ProviderCharacteristic) this.getCharacteristic()).getProviderHierarchy(hierarchyUniqueName);
    }

    public boolean supports(CapabilityBase capability) {
        // No capability is reported, which matches the empty list from getSupportedCapabilities.
        return false;
    }

    public List getSupportedCapabilities() {
        return Collections.emptyList();
    }

    public List getRootNodes() {
        // Returns the first source hierarchy's roots unchanged, resolved again on each call.
        return this.getFirstSourceHierarchy().getRootNodes();
    }

    public Alignment getNodeAlignment() {
        return this.alignment;
    }

    public void setNodeAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public IProviderNode getParent(IProviderCharacteristicMember member) {
        // Parent lookup goes to the same first source hierarchy, so members outside it get
        // whatever that hierarchy answers.
        return this.getFirstSourceHierarchy().getParent(member);
    }

    public List getMdAttributes() {
        return Collections.emptyList();
    }

    public List getAttributes() {
        return Collections.emptyList();
    }

    public IProviderAttribute getAttribute(String name) {
        // Always null, in line with the empty attribute lists.
        return null;
    }

    public List getMemberAccessAttributes() {
        return Collections.emptyList();
    }
}
