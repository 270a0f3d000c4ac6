package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;

import java.util.List;

/**
 * Decorator over another member attribute that presents it as scoped to a whole hierarchy instead
 * of one level. Every call is forwarded to the wrapped instance except getLevelUniqueName,
 * getSpecification and isIntrinsic.
 */
public class XmlaHierarchyScopeMemberAttribute implements OdaMemberAttribute
{
    /**
     * The wrapped instance
     */
    private final OdaMemberAttribute attribute;

    /**
     * @param attribute
     *            the member attribute to wrap around
     */
    private XmlaHierarchyScopeMemberAttribute(
            final OdaMemberAttribute attribute)
    {
        this.attribute = attribute;
    }

    /**
     * Construct a new hierarchy scoped member attribute
     * 
     * @param attribute
     *            the member attribute to wrap around
     * @return XmlaHierarchyScopeMemberAttribute instance
     */
    public static XmlaHierarchyScopeMemberAttribute getInstance(
            final OdaMemberAttribute attribute)
    {
        return new XmlaHierarchyScopeMemberAttribute(attribute);
    }

    /**
     * Add the specified level
     * 
     * @param levelName
     *            unique name of the level to add
     */
    public void addLevel(final String levelName)
    {
        attribute.addLevel(levelName);
    }

    /**
     * @return caption for this member attribute
     */
    public String getCaption()
    {
        return attribute.getCaption();
    }

    public DataType getDataType()
    {
        return attribute.getDataType();
    }

    /**
     * @return the unique name of the hierarchy this member attribute is tied to
     */
    public String getHierarchyUniqueName()
    {
        return attribute.getHierarchyUniqueName();
    }

    /**
     * @return always an empty string, as this attribute is scoped to the
     *         hierarchy rather than a level
     */
    public String getLevelUniqueName()
    {
        // An empty level name is what marks the attribute as hierarchy scoped. Callers such as
        // XmlaLevel.getMemberAttribute compare this value against a level's unique name, so this
        // attribute never matches any level there.
        return ""; //$NON-NLS-1$
    }

    /**
     * @return a list of level unique names making this level visible
     */
    public List<String> getLevels()
    {
        return attribute.getLevels();
    }

    /**
     * @return the MDX specification of this attribute
     */
    public String getSpecification()
    {
        // Intrinsic properties keep the wrapped specification unchanged. Any other property is
        // qualified by the hierarchy, so "[Geo].[Geo]" with name "Population" gives
        // "[Geo].[Geo].[Population]".
        if (isIntrinsic())
            return attribute.getSpecification();

        // The name is wrapped in brackets without escaping, so a name that contains "]" produces
        // an MDX identifier that the server would read differently.
        return attribute.getHierarchyUniqueName() + ".[" + getName() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * @return name of this member attribute
     */
    public String getName()
    {
        return attribute.getName();
    }

    /**
     * @return true if this attribute is an intrinsic property
     */
    public boolean isIntrinsic()
    {
        // Decided from the name alone, so two attributes with the same name are treated alike
        // whatever their source.
        return XmlaIntrinsicDimensionProperties
            .isIntrinsicDimensionProperty(getName());
    }

    /**
     * @return the list of properties associated with this member attribute
     */
    public List<Property> getProperties()
    {
        return attribute.getProperties();
    }
}
