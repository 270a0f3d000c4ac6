/*
 * Presents a cube measure by pairing its XMLA measure specification with a backing member. Names,
 * caption, description, properties, aggregator and data type come from the specification, while
 * depth, hierarchy, level, parent, type and children are delegated to the member. The measure
 * group is resolved once, in the constructor, from the group name in the specification. Discover
 * restrictions are derived from the cube's restrictions and narrowed to this measure.
 */
package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasure;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasureGroup;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.metadata.Aggregator;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDriver;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMeasureSpecification;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;

import java.util.ArrayList;
import java.util.List;

/**
 * The measure based on the xmla provider
 * 
 */
public class XmlaMeasure implements OdaMeasure
{
    /*
     * The specification defining this XMLA measure
     */
    private final XmlaMeasureSpecification specification;

    /*
     * Cube containing the measure
     */
    private final XmlaCube cube;

    /*
     * The member backing this XMLA measure
     */
    private final XmlaMember member;

    /*
     * Connection used to get metadata
     */
    private final XmlaConnection connection;

    /*
     * The measure group of this measure, if any
     */
    private XmlaMeasureGroup measureGroup = null;

    private XmlaMeasure( final XmlaConnection connection,
            final XmlaCube cube,
            final XmlaMeasureSpecification spec,
            final XmlaMember member )
    {
        this.connection = connection;
        this.specification = spec;
        this.cube = cube;
        this.member = member;
        // This call runs last because initMeasureGroup reads connection, specification and cube,
        // which must already be set.
        initMeasureGroup( );
    }

    /**
     * @param connection
     *            instance to get metadata for
     * @param cube
     *            containing the measure
     * @param spec
     *            defines the initial state of the measure
     * @param member
     *            backing the measure
     * @return OdaMeasure instance
     */
    public static XmlaMeasure getInstance( final XmlaConnection connection,
            final XmlaCube cube,
            final XmlaMeasureSpecification spec,
            final XmlaMember member )
    {
        return new XmlaMeasure( connection, cube, spec, member );
    }

    public String getCaption( )
    {
        return specification.getMeasureCaption( );
    }

    public int getDepth( )
    {
        return member.getDepth( );
    }

    public String getDescription( )
    {
        // A null description is returned as an empty string, so callers never see null here.
        String description = specification.getDescription( );
        if ( description == null )
            description = ""; //$NON-NLS-1$
        return description;
    }

    public OdaHierarchy getHierarchy( )
    {
        return member.getHierarchy( );
    }

    public int getLevel( )
    {
        return member.getLevel( );
    }

    @SuppressWarnings("unchecked")
    public List<OdaMemberAttributeResult> queryMemberAttributes( )
    {
        // No query is made: each call returns a new empty list, and the raw ArrayList is why the
        // unchecked warning is suppressed.
        return new ArrayList( 0 );
    }

    public String getName( )
    {
        return specification.getMeasureName( );
    }

    public OdaMember getParent( )
    {
        return member.getParent( );
    }

    public MemberType getType( )
    {
        return member.getType( );
    }

    @Override
    public String getUniqueName( )
    {
        return specification.getMeasureUniqueName( );
    }

    public boolean hasChildren( )
    {
        return member.hasChildren( );
    }

    public boolean isDefault( )
    {
        return member.isDefault( );
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torvevia.multidimensional.data.core.metadata.interfaces.
     * OdaMeasure#getDiscoverRestrictions()
     */
    public DiscoverRestrictions getDiscoverRestrictions( )
    {
        // Takes the cube's restrictions and sets this measure's unique name on them, narrowing
        // discovery from the cube to this measure.
        final DiscoverRestrictions restrictions = cube.getDiscoverRestrictions( );
        restrictions.setMeasureUniqueName( specification.getMeasureUniqueName( ) );
        return restrictions;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torvevia.multidimensional.data.core.metadata.interfaces.
     * OdaMeasure#getProperties()
     */
    public List<Property> getProperties( )
    {
        return specification.getProperties( );
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torvevia.multidimensional.data.core.metadata.interfaces.
     * OdaMeasure#getProperty(java.lang.String)
     */
    public Property getProperty( final String propertyName )
    {
        return specification.getProperty( propertyName );
    }

    public Aggregator getAggregator( )
    {

        // The driver is looked up for this connection and cast to XmlaDriver, which throws
        // ClassCastException for any other driver type. The converter returns UNKNOWN when the
        // driver does not use measure aggregators. Otherwise the numeric code maps directly: for
        // example, 1 gives SUM, 0 or 9 give NONE, and an unlisted code such as 16 gives UNKNOWN.
        return XmlaMeasureAggregatorConverter
                .convert( (XmlaDriver) DriverManager.getDriver( connection ),
                          specification.getMeasureAggregator( ) );
    }

    public DataType getDataType( )
    {
        // Translates the specification's XMLA DBTYPE code into the core DataType through
        // XmlaDataTypeConvertor.
        return XmlaDataTypeConvertor.fromXmlaDBTYPE( specification.getDataType( ) );
    }

    @Override
    public OdaMeasureGroup getMeasureGroup( )
    {
        // Returns null when the specification names no measure group.
        return this.measureGroup;
    }

    /**
     * Initialize our measure group, if any
     */
    private void initMeasureGroup( )
    {
        final String measureGroupName = specification.getMeasureGroupName( );
        // A null or empty group name leaves measureGroup null. Otherwise a new XmlaMeasureGroup is
        // created for each measure, so measures of one group hold distinct group objects, and
        // XmlaMeasureGroup.getMeasures matches them by name rather than by identity.
        if ( measureGroupName != null && measureGroupName.length( ) > 0 )
            this.measureGroup = XmlaMeasureGroup.getInstance( connection,
                                                              cube,
                                                              measureGroupName );
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString( )
    {
        // The display text is the caption, the same value getCaption returns.
        return specification.getMeasureCaption( );
    }

    public int getChildCount( )
    {
        // The child count comes from the backing member, not from the specification.
        return member.getChildCount( );
    }

}
