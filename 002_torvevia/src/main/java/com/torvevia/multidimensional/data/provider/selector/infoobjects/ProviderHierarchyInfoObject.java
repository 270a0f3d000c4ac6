/*
 * Adapts a metadata hierarchy to the IProviderInfoObject interface so a selector can treat it as
 * an info object. The instance keeps no state of its own: every getter reads the wrapped hierarchy
 * on each call. Its unique name is the info object name, its plain name is the alternative name
 * and its caption is the display text.
 */
package com.torvevia.multidimensional.data.provider.selector.infoobjects;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;

public class ProviderHierarchyInfoObject implements IProviderInfoObject {
    private final Hierarchy odaHierarchy;

    /**
     * Get an instance of the info object.
     *
     * @param odaHierarchy the ODA hierarchy
     * @return the information object
     */
    public static ProviderHierarchyInfoObject getInstance(Hierarchy odaHierarchy) {
        return new ProviderHierarchyInfoObject(odaHierarchy);
    }

    private ProviderHierarchyInfoObject(Hierarchy odaHierarchy) {
        this.odaHierarchy = odaHierarchy;
    }

    @Override
    public String getBaseInfoObjectName() {
        // The hierarchy is its own base, so the base name always equals getName(), which is the
        // hierarchy's unique name.
        return getName();
    }

    @Override
    public ValueType getMemberValueType() {
        return ValueType.STRING;
    }

    @Override
    public boolean haveMembersText() {
        return true;
    }

    @Override
    public String getAlternativeName() {
        return odaHierarchy.getName();
    }

    @Override
    public String getName() {
        return odaHierarchy.getUniqueName();
    }

    @Override
    public String getText() {
        return odaHierarchy.getCaption();
    }

    @Override
    public boolean hasAlternativeName() {
        return true;
    }
}
