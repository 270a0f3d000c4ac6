/*
 * Adapts a metadata level to the IProviderInfoObject interface for use by a selector. Each getter
 * reads the wrapped level on every call. Its unique name is the info object name and also the base
 * name, its plain name is the alternative name and its caption is the text.
 */
package com.torvevia.multidimensional.data.provider.selector.infoobjects;

import com.torvevia.multidimensional.data.metadata.Level;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;

public class ProviderLevelInfoObject implements IProviderInfoObject {
    private final Level odaLevel;

    /**
     * Get an instance of the info object.
     *
     * @param odaLevel the ODA level
     * @return the information object
     */
    public static ProviderLevelInfoObject getInstance(Level odaLevel) {
        return new ProviderLevelInfoObject(odaLevel);
    }

    private ProviderLevelInfoObject(Level odaLevel) {
        this.odaLevel = odaLevel;
    }

    @Override
    public String getBaseInfoObjectName() {
        // The level serves as its own base, so this returns the same unique name as getName().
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
        return odaLevel.getName();
    }

    @Override
    public String getName() {
        return odaLevel.getUniqueName();
    }

    @Override
    public String getText() {
        return odaLevel.getCaption();
    }

    @Override
    public boolean hasAlternativeName() {
        return true;
    }
}
