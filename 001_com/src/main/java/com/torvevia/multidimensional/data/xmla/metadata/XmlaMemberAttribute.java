/*
 * Presents one XMLA property specification as an OdaMemberAttribute, reading name, caption, level
 * and hierarchy from the specification and mapping its DBTYPE through XmlaDataTypeConvertor. Two
 * attributes are equal when their name, level unique name and hierarchy unique name all match, and
 * hashCode hashes those same three strings.
 */
package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaPropertySpecification;

import java.util.List;

public class XmlaMemberAttribute implements OdaMemberAttribute {

    private final XmlaPropertySpecification specification;

    private XmlaMemberAttribute(XmlaPropertySpecification spec) {
        this.specification = spec;
    }

    public static XmlaMemberAttribute getInstance (XmlaPropertySpecification spec) {
        return new XmlaMemberAttribute(spec);
    }

    @Override
    public String getName() {
        return this.specification.getName();
    }

    @Override
    public String getCaption() {
        return this.specification.getCaption();
    }

    @Override
    public DataType getDataType() {
        return XmlaDataTypeConvertor.fromXmlaDBTYPE(this.specification.getDataType());
    }

    @Override
    public String getSpecification() {
        // Appends the bracketed name to the level unique name: level "[Store].[City]" and name
        // "Region" give "[Store].[City].[Region]".
        return this.specification.getLevelUniqueName() + ".[" + this.specification.getName() + "]";
    }

    @Override
    public void addLevel(String levelName) {}

    @Override
    public List<String> getLevels() {
        return null;
    }

    @Override
    public String getHierarchyUniqueName() {
        return this.specification.getHierarchyUniqueName();
    }

    @Override
    public String getLevelUniqueName() {
        return this.specification.getLevelUniqueName();
    }

    public boolean isIntrinsic() {
        // Decided by the property name alone, through XmlaIntrinsicDimensionProperties.
        return XmlaIntrinsicDimensionProperties.isIntrinsicDimensionProperty(this.specification.getName());
    }

    @Override
    public List<Property> getProperties() {
        return this.specification.getProperties();
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if ( obj instanceof XmlaMemberAttribute ) {
            equal = ((XmlaMemberAttribute)obj).getName().equals(this.getName())
                    && ((XmlaMemberAttribute)obj).getLevelUniqueName().equals(this.getLevelUniqueName())
                    && ((XmlaMemberAttribute)obj).getHierarchyUniqueName().equals(this.getHierarchyUniqueName());
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // The concatenation uses the same three values as equals, so equal attributes hash alike;
        // distinct triples may still collide when their strings join to the same text.
        String s = this.getHierarchyUniqueName() + this.getLevelUniqueName() + this.getName();
        return s.hashCode();
    }
    @Override
    public String toString() {
        return this.getName();
    }
}
