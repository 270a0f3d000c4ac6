/*
 * Exposes an OdaMemberAttribute through the API MemberAttribute interface by delegating each call
 * to the wrapped attribute, and makeList converts whole lists. Most accessors run propagate() on
 * the adaptor's propagator first. getSpecification, isIntrinsic and getOdaMemberAttribute go
 * straight to the wrapped attribute, and getOdaMemberAttribute returns that wrapped object itself.
 */
package com.torvevia.multidimensional.data.core.metadata.adaptors;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.metadata.MemberAttribute;

import java.util.ArrayList;
import java.util.List;

public class MemberAttributeAdaptor implements MemberAttribute
{
    private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();
    private final OdaMemberAttribute attribute;

    private MemberAttributeAdaptor(OdaMemberAttribute attribute) {
        this.attribute = attribute;
    }
    
    public static MemberAttributeAdaptor getInstance(OdaMemberAttribute attribute) {
        return new MemberAttributeAdaptor(attribute);
    }

    /**
     * Builds a new list sized to the input and wraps each element in order, so three ODA
     * attributes give a three-element list of new adaptors. An empty input gives an empty list,
     * and a null list fails on size() with a NullPointerException.
     */
    public static List<MemberAttribute> makeList(List<OdaMemberAttribute> attributes) {
        List<MemberAttribute> apiAttributes = new ArrayList<>(attributes.size());
        for (OdaMemberAttribute a : attributes) {
            apiAttributes.add(MemberAttributeAdaptor.getInstance(a));
        }
        return apiAttributes;
    }

    public String getCaption() {
        threadLocalPropagator.propagate();
        return attribute.getCaption();
    }

    public DataType getDataType() {
        threadLocalPropagator.propagate();
        return attribute.getDataType();
    }

    @Override
    public String getName() {
        threadLocalPropagator.propagate();
        return attribute.getName();
    }

    public List<Property> getProperties() {
        threadLocalPropagator.propagate();
        // Property values are passed through unwrapped, since the same Property type is used on
        // both sides.
        return attribute.getProperties();
    }

    public String getHierarchyUniqueName() {
        threadLocalPropagator.propagate();
        return attribute.getHierarchyUniqueName();
    }

    @Override
    public String getLevelUniqueName() {
        threadLocalPropagator.propagate();
        return attribute.getLevelUniqueName();
    }

    public String getSpecification() {
        return attribute.getSpecification();
    }

    public boolean isIntrinsic() {
        return attribute.isIntrinsic();
    }

    public OdaMemberAttribute getOdaMemberAttribute() {
        return attribute;
    }

    @Override
    public String toString() {
        threadLocalPropagator.propagate();
        return attribute.toString();
    }

    @Override
    public boolean equals(Object obj) {
        threadLocalPropagator.propagate();
        // Equality and hashCode both defer to the wrapped attribute, so separate adaptors made by
        // getInstance for the same attribute are interchangeable, for example as map keys; null or
        // any other class compares unequal.
        return obj instanceof MemberAttributeAdaptor && attribute.equals(((MemberAttributeAdaptor)obj).attribute);
    }

    @Override
    public int hashCode() {
        threadLocalPropagator.propagate();
        return attribute.hashCode();
    }
}
