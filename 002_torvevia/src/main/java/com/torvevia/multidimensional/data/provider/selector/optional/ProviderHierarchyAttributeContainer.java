/*
 * Binds the attribute container to a metadata Hierarchy. The info object given to getInstance
 * answers name and text queries in the base class. The hierarchy supplies the member attributes
 * that getOdaMemberAttributes returns.
 */
package com.torvevia.multidimensional.data.provider.selector.optional;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.MemberAttribute;
import com.sap.ip.bi.base.application.base.IObject;

import java.util.List;

public class ProviderHierarchyAttributeContainer extends ProviderAttributeContainer {
    private final Hierarchy odaHierarchy;

    public static ProviderHierarchyAttributeContainer getInstance(IObject hierarchyInfoObject, Hierarchy odaHierarchy) {
        return new ProviderHierarchyAttributeContainer(hierarchyInfoObject, odaHierarchy);
    }

    private ProviderHierarchyAttributeContainer(IObject hierarchyInfoObject, Hierarchy odaHierarchy) {
        super(hierarchyInfoObject);
        this.odaHierarchy = odaHierarchy;
    }

    protected List<MemberAttribute> getOdaMemberAttributes() {
        // Read from the hierarchy on each call; nothing is cached here.
        return this.odaHierarchy.getMemberAttributes();
    }
}
