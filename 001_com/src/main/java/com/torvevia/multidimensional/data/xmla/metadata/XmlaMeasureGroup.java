package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasure;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasureGroup;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasureGroupDimension;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMeasureGroupDimensionSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMeasureGroupSpecification;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents a measure group within a cube
 */
public class XmlaMeasureGroup implements OdaMeasureGroup
{

    private static final XmlaCoreMessages messages =
        XmlaCoreMessages.getInstance();

    /**
     * Instance of the connection for which the group is related to
     */
    private final XmlaConnection connection;

    /**
     * Cube containing this group
     */
    private final XmlaCube cube;

    /**
     * list of measures
     */
    private List<OdaMeasure> measures = null;

    /**
     * list of measureGroupDimension
     */
    private List<OdaMeasureGroupDimension> measureGroupDims = null;

    /**
     * Name of this group
     */
    private final String name;

    /**
     * Specification for the item
     */
    private XmlaMeasureGroupSpecification spec = null;

    /**
     * @param connection
     *            instance
     * @param cube
     *            containing the item
     * @param name
     * 
     * @return OdaMeasureGroup instance
     */
    public static XmlaMeasureGroup getInstance( final XmlaConnection connection,
            final XmlaCube cube,
            final String name )
    {
        return new XmlaMeasureGroup( connection, cube, name );
    }

    /**
     * @param connection
     *            instance from which to get the specification
     * @param cube
     *            containing the item
     * @param name
     * 
     */
    private XmlaMeasureGroup( final XmlaConnection connection,
            final XmlaCube cube,
            final String name )
    {
        this.connection = connection;
        this.cube = cube;
        this.name = name;
        this.spec = null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasureGroup
     * #getName()
     */
    public String getName()
    {
        return this.name;
    }

    /*
     * @see
     * com.torvevia.multidimensional.data.core.metadata.interfaces.
     * OdaMeasureGroup
     * #getMeasures()
     */
    public List<OdaMeasure> getMeasures()
    {
        // Built on the first call by filtering every measure of the cube by group name, then
        // cached. Measures added to the cube later are not picked up.
        if ( this.measures == null )
        {
            final List<OdaMeasure> measures = new ArrayList<OdaMeasure>();
            final List<OdaMeasure> cubeMeasures = this.cube.getMeasures();
            for ( final OdaMeasure measure : cubeMeasures )
            {
                final OdaMeasureGroup group = measure.getMeasureGroup();
                // Groups are compared by name only, because each measure holds its own group
                // instance.
                if ( group != null && group.getName().equals( getName() ) )
                    measures.add( measure );
            }
            this.measures = measures;
        }
        return Collections.unmodifiableList( this.measures );
    }

    /**
     * @return get the list of measure group dimension
     */
    public List<OdaMeasureGroupDimension> getMeasureGroupDimensions()
    {
        if ( this.measureGroupDims == null )
        {
            // fetched once from the connection and cached
            final List<OdaMeasureGroupDimension> measureGroupDims = new ArrayList<OdaMeasureGroupDimension>();
            final List<XmlaMeasureGroupDimensionSpecification> specs =
                this.connection
                    .getMeasureGroupDimesions( getDiscoverRestrictions() );
            for ( final XmlaMeasureGroupDimensionSpecification spec : specs )
            {
                measureGroupDims.add( XmlaMeasureGroupDimension
                    .getInstance( spec ) );
            }
            this.measureGroupDims = measureGroupDims;
        }
        // Unlike getMeasures, this returns the cached list itself, so callers can change the
        // cache.
        return this.measureGroupDims;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torvevia.multidimensional.data.core.metadata.interfaces.
     * OdaMeasureGroup
     * #getProperties()
     */
    public List<Property> getProperties()
    {
        // The specification is fetched lazily on first use. A failed fetch leaves spec null, so
        // the next call tries again.
        if ( this.spec == null )
        {
            fetchSpecification();
        }

        return this.spec.getProperties();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torvevia.multidimensional.data.core.metadata.interfaces.
     * OdaMeasureGroup
     * #getProperty(java.lang.String)
     */
    public Property getProperty( final String propertyName )
    {
        if ( this.spec == null )
        {
            fetchSpecification();
        }

        return this.spec.getProperty( propertyName );
    }

    /*
     * Gets discover restrictions for this measure group
     * 
     * @return DiscoverRestrictions for this measure group.
     */
    private DiscoverRestrictions getDiscoverRestrictions()
    {
        // Narrows the cube's restrictions to this group's name. This relies on the cube returning
        // a new restrictions object on each call.
        final DiscoverRestrictions restrictions =
            this.cube.getDiscoverRestrictions();
        restrictions.setMeasureGroupName( getName() );
        return restrictions;
    }

    /**
     * Fetches the specification for this measure group
     */
    private void fetchSpecification()
    {
        final List<XmlaMeasureGroupSpecification> specs =
            this.connection.getMeasureGroups( getDiscoverRestrictions() );
        // Exactly one specification must match the group name. Zero or several matches throw an
        // exception that carries the name and the count.
        if ( specs.size() != 1 )
            throw new RuntimeException(
                messages
                    .getStringWithErrorCode(
                        "XmlaMeasureGroup.failToFetchSpecification.error", //$NON-NLS-1$
                        new Object[] {
                            getName(), Integer.valueOf( specs.size() )
                        } ) );
        this.spec = specs.get( 0 );
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return this.name;
    }
}
