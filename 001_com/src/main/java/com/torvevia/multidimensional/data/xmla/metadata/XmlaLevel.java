/*
 * Presents one level of an XMLA hierarchy by combining a level specification with its owning
 * hierarchy and the connection. Name, caption, cardinality and index are read from the
 * specification, with nulls mapped to defaults. Member attributes are discovered lazily through
 * the connection, using the hierarchy's restrictions narrowed to this level's unique name, and
 * then cached. Member sets are built by MemberSetFactory from the same connection.
 */
package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.query.interactive.MemberSetFactory;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaLevelSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaPropertySpecification;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * It defines the class for the level.
 */
public class XmlaLevel implements OdaLevel
{

    private static final XmlaCoreMessages messages = XmlaCoreMessages
            .getInstance();

    /**
     * Connection instance for which to get metdata
     */
    private final XmlaConnection connection;

    /**
     * Hierarchy containing this level
     */
    private final XmlaHierarchy hierarchy;

    /**
     * Provides details about this level
     */
    private final XmlaLevelSpecification specification;

    /**
     * Member attributes of this level
     */
    private List<OdaMemberAttribute> memberAttributes = null;

    /**
     * Instances are created only through getInstance, and the three references stay fixed for the
     * object's lifetime.
     */
    private XmlaLevel( final XmlaConnection connection,
            final XmlaHierarchy hierarchy,
            final XmlaLevelSpecification spec )
    {
        this.connection = connection;
        this.hierarchy = hierarchy;
        this.specification = spec;
    }

    /**
     * @param connection
     *            instance to get metadata for
     * @param hierarchy
     *            containing this level
     * @param spec
     *            defining level
     * @return OdaLevel instance
     */
    public static XmlaLevel getInstance( final XmlaConnection connection,
            final XmlaHierarchy hierarchy,
            final XmlaLevelSpecification spec )
    {
        return new XmlaLevel( connection, hierarchy, spec );
    }

    /**
     * Create a member set (using state) based on this level
     * 
     * @param state
     *            to use for the members
     * @return the set of members
     */
    public OdaMemberSet createMemberSet( final CreateSet state )
    {
        OdaMemberSet memberSet;
        // Only ALL and EMPTY are handled: ALL yields the members of this level, while EMPTY yields
        // an empty set scoped to the whole hierarchy rather than to this level.
        if ( state == CreateSet.ALL )
            memberSet = MemberSetFactory.createMemberSetForLevel( connection,
                                                                  this );
        else if ( state == CreateSet.EMPTY )
            memberSet = MemberSetFactory.createEmptyMemberSet( connection,
                                                               getHierarchy() );
        else
            // Any other state (e.g. leaf members) is not supported.
            throw new UnsupportedOperationException( messages
                    .getStringWithErrorCode( "XmlaLevel.leafsNotSupported.error", //$NON-NLS-1$
                                             new Object[] {} ) );

        return memberSet;
    }

    public String getCaption( )
    {
        return specification.getCaption( );
    }

    public int getCardinality( )
    {
        // A missing cardinality reads as 0. A present value is narrowed with intValue, so counts
        // above Integer.MAX_VALUE wrap; for example, 3,000,000,000 becomes -1,294,967,296.
        int cardinality = 0;
        final Long card = specification.getCardinality( );
        if ( card != null )
            cardinality = card.intValue( );

        return cardinality;
    }

    public String getDescription( )
    {
        return specification.getDescription( );
    }

    public OdaHierarchy getHierarchy( )
    {
        return hierarchy;
    }

    public int getIndex( )
    {
        // -1 marks an unknown level number and keeps it distinct from a real level numbered 0; for
        // example, a null number gives -1 and a number of 2 gives 2.
        int index = -1;
        final Long longIndex = specification.getNumber( );
        if ( longIndex != null )
            index = longIndex.intValue( );

        return index;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torvevia.multidimensional.data.core.metadata.interfaces.
     * OdaLevel#getMemberAttributes()
     */
    public List<OdaMemberAttribute> getMemberAttributes( )
    {
        // Only the first call queries the connection, and later calls reuse the cached list.
        if ( this.memberAttributes == null )
        {
            final List<OdaMemberAttribute> memberAttributes = new ArrayList<OdaMemberAttribute>( );

            // The manager is handed restrictions that carry this level's unique name, as set in
            // getDiscoverRestrictions.
            final XmlaMemberAttributeManager attributeManager = XmlaMemberAttributeManager
                    .getInstance( connection, getDiscoverRestrictions( ) );
            final List<XmlaPropertySpecification> specs = attributeManager.getMemberAttributesBySpecification( );
            for ( final XmlaPropertySpecification spec : specs )
                memberAttributes.add( XmlaMemberAttribute.getInstance( spec ) );

            // The list is fully built in a local variable before it is stored, so the field is set
            // only once it holds every attribute.
            this.memberAttributes = memberAttributes;
        }
        // Callers get a read-only view, so they cannot add or remove entries in the shared cached
        // list.
        return Collections.unmodifiableList( this.memberAttributes );
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torvevia.multidimensional.data.core.metadata.interfaces.
     * OdaLevel#getMemberAttribute(java.lang.String)
     */
    public OdaMemberAttribute getMemberAttribute( final String name )
    {
        for ( final OdaMemberAttribute memberAttribute : getMemberAttributes( ) )
        {
            // A match needs both the attribute name and this level's unique name, compared
            // case-sensitively with equals; a null name passed in never matches.
            if ( memberAttribute.getName( ).equals( name )
                && memberAttribute.getLevelUniqueName( ).equals( this.specification
                        .getUniqueName( ) ) )
                return memberAttribute;
        }
        // null means no attribute of that name belongs to this level.
        return null;
    }

    public String getName( )
    {
        return specification.getName( );
    }

    public List<Property> getProperties( )
    {
        return specification.getProperties( );
    }

    public Property getProperty( final String propertyName )
    {
        return specification.getProperty( propertyName );
    }

    @Override
    public String getUniqueName( )
    {
        return specification.getUniqueName( );
    }

    /**
     * Get the retrictions for this level
     * 
     * @return DiscoverRestrictions for this level
     */
    public DiscoverRestrictions getDiscoverRestrictions( )
    {
        // Starts from the hierarchy's restrictions and sets this level's unique name on the
        // returned object, narrowing discovery from the hierarchy to this level.
        final DiscoverRestrictions restrictions = hierarchy.getDiscoverRestrictions( );
        restrictions.setLevelUniqueName( specification.getUniqueName( ) );
        return restrictions;
    }

    @Override
    public String toString( )
    {
        // The caption is used rather than the unique name, so two levels with the same caption
        // print alike.
        return specification.getCaption( );
    }
}
