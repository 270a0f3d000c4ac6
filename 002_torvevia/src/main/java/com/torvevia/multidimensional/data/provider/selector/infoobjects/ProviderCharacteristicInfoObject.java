package com.torvevia.multidimensional.data.provider.selector.infoobjects;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;

import java.util.UUID;

/**
 * Info object for a dimension; members are strings with texts, and the alternative name is the
 * dimension's plain name.
 */
public class ProviderCharacteristicInfoObject implements IProviderInfoObject {
    private final Dimension dimension;
    private final String name;

    /**
     * Get an instance of the info object.
     *
     * @param dimension the ODA dimension
     * @param isClone   whether this is a clone of an existing dimension
     * @param nameOfTheClone the name of the clone, used only when isClone is true; if null or empty,
     *                  a unique name is generated from the dimension's unique name
     * @return the information object
     */
    public static ProviderCharacteristicInfoObject getInstance(Dimension dimension, boolean isClone, String nameOfTheClone) {
        return new ProviderCharacteristicInfoObject(dimension, isClone, nameOfTheClone);
    }

    private ProviderCharacteristicInfoObject(Dimension dimension, boolean isClone, String nameOfTheClone) {
        this.dimension = dimension;

        // The dimension's unique name is the name unless this is a clone; getBaseInfoObjectName
        // always returns it, so a clone still points back to its source dimension.
        String charName = dimension.getUniqueName();

        if (isClone) {
            if (nameOfTheClone != null && nameOfTheClone.length() > 0) {
                charName = nameOfTheClone;
            } else {
                // A random UUID suffix keeps unnamed clones of one dimension distinct, e.g.
                // "[Dim]" becomes "[Dim].<uuid>", but the name differs on every construction.
                charName = charName + '.' + UUID.randomUUID().toString();
            }
        }

        this.name = charName;
    }

    @Override
    public String getBaseInfoObjectName() {
        return dimension.getUniqueName();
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
        return dimension.getName();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getText() {
        return dimension.getCaption();
    }

    @Override
    public boolean hasAlternativeName() {
        return true;
    }
}
