package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasureGroupDimension;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMeasureGroupDimensionSpecification;

import java.util.List;

/**
 * Read-only view of one measure group dimension specification. Every accessor forwards to it, and
 * the specification is never replaced after construction.
 */
public class XmlaMeasureGroupDimension implements OdaMeasureGroupDimension
{
    /**
     * The specifications for the measure group dimension
     */
    private XmlaMeasureGroupDimensionSpecification spec;

    /**
     * Constructor with the specifications
     * 
     * @param spec
     */
    private XmlaMeasureGroupDimension(
            final XmlaMeasureGroupDimensionSpecification spec )
    {
        this.spec = spec;
    }

    /**
     * @param spec
     *            specifications for the measure group dimension
     * @return an instance of XMLA group dimension
     */
    public static XmlaMeasureGroupDimension getInstance(
            final XmlaMeasureGroupDimensionSpecification spec )
    {
        return new XmlaMeasureGroupDimension( spec );
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torvevia.multidimensional.data.core.metadata.interfaces.
     * OdaMeasureGroupDimension#getUniqueName()
     */
    public String getUniqueName()
    {
        // Returns the dimension's unique name, not a name for this measure group and dimension
        // pair, so two groups sharing a dimension report the same value.
        return this.spec.getDimensionUniqueName();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torvevia.multidimensional.data.core.metadata.interfaces.
     * OdaMeasureGroupDimension#getMeasureGroupName()
     */
    public String getMeasureGroupName()
    {
        return this.spec.getMeasureGroupName();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torvevia.multidimensional.data.core.metadata.interfaces.
     * OdaMeasureGroupDimension
     * #getProperties()
     */
    public List<Property> getProperties()
    {
        return this.spec.getProperties();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torvevia.multidimensional.data.core.metadata.interfaces.
     * OdaMeasureGroupDimension
     * #getProperty(java.lang.String)
     */
    public Property getProperty( final String propertyName )
    {
        return this.spec.getProperty( propertyName );
    }
}
