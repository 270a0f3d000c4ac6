/*
 * Describes the info object behind a measure node type, such as measure groups or display folders.
 * It stores a name and the name of a base characteristic, and it reports no alternative name.
 */
package com.torvevia.multidimensional.data.provider.selector.infoobjects;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;

public class ProviderMeasureNodeTypeInfoObject implements IProviderInfoObject {
    /**
     * These names are used as keys when a node class asks its structure hierarchy for the matching
     * node type.
     */
    public static final String MEASURE_GROUP_NODE_TYPE_NAME = "_GROUP";
    public static final String MEASURE_DISPLAY_FOLDER_NODE_TYPE_NAME = "_DISPLAY";

    private final String name;
    private final String characteristicName;

    private ProviderMeasureNodeTypeInfoObject(String name, String characteristicName) {
        this.name = name;
        this.characteristicName = characteristicName;
    }

    /**
     * Get an instance of the info object.
     *
     * @param name              the info object's name
     * @param baseInfoObject    the info object that serves this info object as a base
     * @return the information object
     */
    public static ProviderMeasureNodeTypeInfoObject getInstance(String name, IProviderCharacteristic baseInfoObject) {
        // Only the base characteristic's name is kept, read once here, so later changes to that
        // characteristic do not reach this object.
        return new ProviderMeasureNodeTypeInfoObject(name, baseInfoObject.getName());
    }

    @Override
    public String getBaseInfoObjectName() {
        return characteristicName;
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
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getText() {
        // The name also serves as display text, so the text of a "_GROUP" type is "_GROUP".
        return getName();
    }

    @Override
    public boolean hasAlternativeName() {
        return false;
    }
}
