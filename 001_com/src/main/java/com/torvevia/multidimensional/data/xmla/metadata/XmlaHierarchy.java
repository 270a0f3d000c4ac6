package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.listeners.HierarchyListener;
import com.torvevia.multidimensional.data.core.listeners.Listener;
import com.torvevia.multidimensional.data.core.listeners.Listeners;
import com.torvevia.multidimensional.data.core.metadata.CalculatedMember;
import com.torvevia.multidimensional.data.core.metadata.HierarchyCalculationManager;
import com.torvevia.multidimensional.data.core.metadata.OdaMemberCache;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.query.interactive.MemberSetFactory;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSetExpression;
import com.torvevia.multidimensional.data.core.query.interactive.serialisation.MemberSetDeserialiser;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;
import com.torvevia.multidimensional.data.xmla.metadata.memberdepths.MemberDepthFinder;
import com.torvevia.multidimensional.data.xmla.metadata.memberdepths.MemberDepthFinderFactory;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaHierarchySpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaLevelSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaPropertySpecification;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * An ODA Multi-dimensional hierarchy represented by XMLA.
 * 
 */
public class XmlaHierarchy implements OdaHierarchy
{

	/**
	 * Class logger.
	 */
	private static final Logger		logger		= Logger.getLogger(XmlaHierarchy.class);

	/**
	 * Messages in this package.
	 */
	private static final XmlaCoreMessages	messages	= XmlaCoreMessages.getInstance();

	/**
	 * Connection to server.
	 */
	private final XmlaConnection			connection;

	/**
	 * Parent dimension.
	 */
	private final XmlaDimension			dimension;

	/**
	 * Hierarchy specification.
	 */
	private final XmlaHierarchySpecification	specification;

	/**
	 * Hierarchy levels.
	 */
	private List<OdaLevel>					levels					= null;

	/**
	 * Attributes defined for this hierarchy (cached).
	 */
	private List<OdaMemberAttribute>			memberAttributes	= null;

	/**
	 * Default member (cached).
	 */
	private OdaMember						defaultMember		= null;

	/**
	 * Calculation manager.
	 */
	private final XmlaCalculationManager	calculationManager;

	/**
	 * The hierarchy level calculations (cached).
	 */
	private HierarchyCalculationManager	hierarchyCalculationManager;

    /**
     * Hierarchy depth finder (cached).
     */
	private MemberDepthFinder				depthFinder;
	
	/**
	 * member cache 
	 */
	private final OdaMemberCache memberCache;
	
	/**
	 * has server calculations at top level
	 * <code>null</code> indicates undertermined
	 */
	private Boolean						hasTopLevelServerCalcs	= null;

	/**
     * Hierarchy listeners.
     */
	private final Listeners returnedListeners = new Listeners();
	
	
	/**
	 * Default constructor.
	 * 
	 * @param connection
	 *            connection to server
	 * @param dimension
	 *            parent dimension
	 * @param spec
	 *            hierarchy specification
	 * @param calculationManager
	 *            gives access to calculationManager instances
	 */
	private XmlaHierarchy( XmlaConnection connection, XmlaDimension dimension, XmlaHierarchySpecification spec, XmlaCalculationManager calculationManager )
	{
		this.connection = connection;
		this.dimension = dimension;
		this.specification = spec;
		this.calculationManager = calculationManager;
		this.hierarchyCalculationManager = null;
		
		// One member cache is obtained per connection's properties. getMember still checks it for
		// null before every use.
		this.memberCache = OdaMemberCache.getInstance( connection.getConnectionSpecification().getConnectionProperties() );
	}

	/**
	 * Get an XmlaHierarchy instance.
	 * 
	 * @param connection
	 *            connection to server
	 * @param dimension
	 *            parent dimension
	 * @param spec
	 *            hierarchy specification
	 * @param calculationManager
	 *            gives access to calculationManager instances
	 * @return XmlaHierarchy instance
	 */
	public static XmlaHierarchy getInstance( XmlaConnection connection, XmlaDimension dimension, XmlaHierarchySpecification spec, XmlaCalculationManager calculationManager )
	{
		return new XmlaHierarchy( connection, dimension, spec, calculationManager );
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#addCalculation(OdaScalarExpression, Member, Member)
	 */
	public OdaCalculation addCalculation( OdaScalarExpression expression, Member parent, Member sibling ) throws InvalidExpressionException
	{
		logger.debug( "Hierarchy ["+getUniqueName()+"]: creating calculation" );
		return getCalculationManager().addCalculation( expression, this, parent, sibling );
	}

	
	
	/**
	 * {@inheritDoc}
	 *
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#createMemberSet(com.torvevia.multidimensional.data.query.CreateSet)
	 */
	@Override
	public OdaMemberSet createMemberSet( CreateSet state )
	{                
        return MemberSetFactory.createMemberSet( state, connection, this );
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#createMemberSet(java.lang.String)
	 */
	public OdaMemberSet createMemberSet( String xml ) throws MalformedXMLException, InvalidXMLException
	{
		return MemberSetDeserialiser.getInstance( connection, this ).deserialise( xml );
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#createMemberSetFromExpression(OdaSetExpression)
	 */
	public OdaMemberSet createMemberSetFromExpression( OdaSetExpression expression )
	{
		return MemberSetFactory.createMemberSetFromExpression( connection, this, expression );
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#getCalculation(java.lang.String)
	 */
	public OdaCalculation getCalculation( String uniqueName )
	{
		OdaCalculation calc = null;
		
		// Calculations are looked up only once a calculation manager exists; until then no
		// calculation can match and the lookup falls through to the error below.
		if ( hierarchyCalculationManager != null ) {
			calc = getCalculationManager().getCalculation( uniqueName );
		}
		
		if ( calc == null )
		{
			logger.error( "Hierarchy [" + getUniqueName() + "] does not contain a calculation specification matching [" + uniqueName + "]" );
			throw new IllegalArgumentException( messages.getStringWithErrorCode( "XmlaHierarchy.missingCalculation.error", //$NON-NLS-1$
					new Object[]
					{ getUniqueName(), uniqueName } ) );
		}
		return calc;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#getCalculations()
	 */
	public List<OdaCalculation> getCalculations()
	{
		// While no calculation manager has been created, an empty list is returned instead of
		// forcing one into existence.
		if ( hierarchyCalculationManager != null ) {
			return getCalculationManager().getCalculations();
		}
		else {
			return Collections.emptyList();
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#getCaption()
	 */
	public String getCaption()
	{
		return specification.getCaption();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#getDefaultMember()
	 */
	@Override
	public OdaMember getDefaultMember()
	{
		// The virtual member is made once, with depth -1, and then cached.
		if ( defaultMember == null )
			defaultMember = XmlaMemberFactory.makeVirtualMember( specification.getDefaultMember(), -1, this, connection );

		return defaultMember;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#getDescription()
	 */
	public String getDescription()
	{
		return specification.getDescription();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#getDimension()
	 */
	public OdaDimension getDimension()
	{
		return dimension;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#getLevel(java.lang.String)
	 */
	public OdaLevel getLevel( String uniqueName )
	{
		int i;
		OdaLevel level = null;
		// getLevels fills the levels field, so the loop below can read it directly.
		if ( levels == null )
			getLevels();
		
		for ( i = 0; i <levels.size(); i++ )
		{
			if( levels.get( i ).getUniqueName().equals( uniqueName ) )
			{
				level = levels.get( i );
				break;
			}
		}
		
		if ( level == null )
		{
			throw new IllegalArgumentException( messages.getStringWithErrorCode( "XmlaHierarchy.levelNotFound.error", //$NON-NLS-1$
					new Object[]
					{ uniqueName, getUniqueName() } ) );
		}
		
		return level;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#getLevels()
	 */
	public List<OdaLevel> getLevels()
	{
		if ( levels == null )
		{
			// This local list shadows the field of the same name. The field is assigned only after
			// every level has been built.
			List<OdaLevel> levels = new ArrayList<OdaLevel>();
			List<XmlaLevelSpecification> specs = connection.getLevels( getDiscoverRestrictions() );

			for ( XmlaLevelSpecification spec : specs )
			{
				levels.add( XmlaLevel.getInstance( connection, this, spec ) );
			}
			this.levels = levels;
		}

		return Collections.unmodifiableList( this.levels );
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#getMember(String)
	 */
	public OdaMember getMember( String uniqueName )
	{
		Object o = null;
		OdaCalculation calc = null;
		
		// Calculated names win over real members. Only a hierarchy whose calculation manager has
		// already been created is checked.
		if ( hierarchyCalculationManager != null ) {
			// check whether the unique name belongs to a calculation first
			calc = getCalculationManager().getCalculation( uniqueName );
		}
		
		if ( calc != null )
		{
		    // calculated members are not added to the cache
		    o = new CalculatedMember( this, calc, calc.getParentUniqueName() );		    
		}
		else
		{
		    // try to get the member from cache, if getting fails,
		    // we make it from the connection;
		    // if it is not a fake member, we add it to the cache
		    
		    if ( memberCache != null ){
		        o = memberCache.get( uniqueName );
		    }		    
		    
		    if ( o == null )
		    {		    
			    o = XmlaMemberFactory.makeMember( uniqueName, this, connection );
			    // Placeholder members are kept out of the cache, so a later lookup of the same
			    // name calls the factory again.
			    if (  memberCache != null && !( o instanceof XmlaFakeMember ) ){
			    	memberCache.put( (OdaMember) o );		    	
			    }
		    }		
		}
		
		return (OdaMember) o;	
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#getMemberAttributes()
	 */
	public List<OdaMemberAttribute> getMemberAttributes()
	{
		if ( memberAttributes == null )
		{ //lazy instantiation
			// Keyed by attribute name, so a later spec with the same name replaces an earlier one
			// while keeping the position where that name first appeared.
			Map<String, OdaMemberAttribute> distinctAttributes = new LinkedHashMap<String, OdaMemberAttribute>();
			XmlaMemberAttributeManager attributeManager = XmlaMemberAttributeManager.getInstance( connection, getDiscoverRestrictions() );
			List<XmlaPropertySpecification> specs = attributeManager.getMemberAttributesBySpecification();
			for ( XmlaPropertySpecification spec : specs )
			{ //Save (and consequently remove) non-distinct attributes.
				OdaMemberAttribute attribute = XmlaMemberAttribute.getInstance( spec );
				distinctAttributes.put( attribute.getName(), XmlaHierarchyScopeMemberAttribute.getInstance( attribute ) );
			}
			memberAttributes = new ArrayList<OdaMemberAttribute>( distinctAttributes.values() );
		}
		return Collections.unmodifiableList( memberAttributes );
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#getMemberAttribute(java.lang.String)
	 */
	public OdaMemberAttribute getMemberAttribute( String name )
	{
		for ( OdaMemberAttribute memberAttribute : getMemberAttributes() )
		{
			if ( memberAttribute.getName().equals( name ) )
			{
				return memberAttribute;
			}
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#getName()
	 */
	public String getName()
	{
		return specification.getName();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#getProperties()
	 */
	public List<Property> getProperties()
	{
		return specification.getProperties();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#getProperty(String)
	 */
	public Property getProperty( String propertyName )
	{
		return specification.getProperty( propertyName );
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#getUniqueName()
	 */
	@Override
	public String getUniqueName()
	{
		return specification.getUniqueName();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy#removeCalculation(java.lang.String)
	 */
	public void removeCalculation( String uniqueName ) throws CalculationDependencyException {
		// getCalculation throws if the name is unknown, so unknown names never reach the manager.
		getCalculationManager().removeCalculation( getCalculation( uniqueName ) );
	}

	public void addCalculation( OdaCalculation newCalc ) {
		getCalculationManager().addCalculation( newCalc );
	}

	public boolean addListener( HierarchyListener listener ){
        return returnedListeners.addListener( listener );
    }

    public boolean removeListener( HierarchyListener listener ){
        return returnedListeners.removeListener( listener );
    }

	public String getDefaultCalculationParent() {
		return specification.getUniqueName();
	}

	public boolean hasMember( String uniqueName ) {
		// Always returns false, whatever the unique name.
		return false;
	}

	public DiscoverRestrictions getDiscoverRestrictions() {
		// These restrictions carry the dimension's and hierarchy's unique names.
		// hasServerCalculationsAtTopLevel narrows them further to level 0 and formula members.
		DiscoverRestrictions restrictions = dimension.getDiscoverRestrictions();
		restrictions.setHierarchyUniqueName( specification.getUniqueName() );

		return restrictions;
	}

	
	public int getDepth( OdaMember member )
	{
		// The depth finder is built once, chosen by the hierarchy structure in the specification.
		if ( depthFinder == null )
		depthFinder = MemberDepthFinderFactory.makeMemberDepthFinder( XmlaHierarchyStructure.getInstance( specification.getStructure().shortValue() ), this );
		
		return depthFinder.getDepth( member );
	}

	        
	/**
	 * Notify the listeners that a calculation has been added.
	 * @param calcUniqueName unique name of the calculation
	 */
	public void calculationAdded( String calcUniqueName ){            
        Iterator<Listener> iter = returnedListeners.iterator();
        while ( iter.hasNext() )     
        {
            HierarchyListener listener = (HierarchyListener) iter.next();
            listener.calculationAdded( calcUniqueName );         
        }      
    }
    
	/**
	 * Notify the listeners that a calculation has been deleted.
	 * @param calcUniqueName unique name of the calculation
	 */
	public void calculationRemoved( String calcUniqueName ){   
		
		Iterator<Listener> iter = returnedListeners.iterator();
        while ( iter.hasNext() )     
        {
        	HierarchyListener listener = (HierarchyListener) iter.next();
        	listener.calculationRemoved( calcUniqueName );         
        }  
               
    }

	/**
	 * Remove a calculation, if this hierarchy has a calculation manager.
	 * @param uniqueName unique name of the calculation
	 */
	public void forceRemoveCalculation( String uniqueName ) {
		
		// This check avoids creating a calculation manager only to remove something from it. Once
		// a manager exists, an unknown name still throws from getCalculation.
		if ( hierarchyCalculationManager == null )
			return;
		
		getCalculationManager().forceRemoveCalculation( getCalculation( uniqueName ) );
	}
	
	/**
	 * Get whether there are calculations at the top level.
	 * 
	 * @return whether there are top level calculations
	 */
	public boolean hasCalculationsAtTopLevel(){
		
		// Client calculations are checked first because that needs no server request; the server
		// is asked only when no client calculation is at the top level.
		return hasClientCalculationsAtTopLevel() || hasServerCalculationsAtTopLevel();
	}

	
	/**
	 * Get whether are any top level server calculations. The first 
	 * call initiates a schema rowset request to find this out; the
	 * answer is cached afterwards.
	 * 
	 * @return whether there are top level server calculations
	 */
	private boolean hasServerCalculationsAtTopLevel() {
		// Answer is cached across calls.
		if ( hasTopLevelServerCalcs != null ) {
			return hasTopLevelServerCalcs;
		}
		
		// If we're here, we have to issue a schema rowset request.
		DiscoverRestrictions restrictions = getDiscoverRestrictions();
		// Asks only for formula members on level 0, which are the top level server calculations.
		restrictions.setLevelNumber( 0 );
		restrictions.setMemberType( XmlaMemberType.FORMULA.ordinal() );
		
		logger.debug( "Issuing a schema rowset request to see if there are any top level server calculations..." );//$NON-NLS-1$
		int calcs = connection.getMembers( restrictions ).size();
		logger.debug( "Hierarchy " + getUniqueName() + " has " + calcs + " top level server calculations" );  
		
		// The count is cached as a Boolean, so the server is asked only once per hierarchy.
		hasTopLevelServerCalcs=Boolean.valueOf( calcs > 0 );  
		
		return hasTopLevelServerCalcs;
	}
	
	/**
	 * Get whether are any top level client calculations.
	 * @return whether there are top level client calculations
	 */
	private boolean hasClientCalculationsAtTopLevel(){
		boolean hasTopLevelClientCalc = false;
		List<OdaCalculation> clientCalcs = getCalculations();
		for ( OdaCalculation clientCalc : clientCalcs ) {
			String parent = clientCalc.getParentUniqueName();
			// A calculation with a null or empty parent name counts as top level.
			if ( parent == null || parent.length() == 0 ) {
				hasTopLevelClientCalc = true;
				break;
			}
		}
		
		return hasTopLevelClientCalc;
	}

	/**
	 * Get calculation manager for this hierarchy.
	 * 
	 * @return calculation manager
	 */
	public HierarchyCalculationManager getCalculationManager() {
		// Created on first use. Several methods test this field directly, rather than calling this
		// method, so that they do not create the manager as a side effect.
		if (hierarchyCalculationManager == null) {
			hierarchyCalculationManager = calculationManager.getHierarchyCalculationManger(this);
		}
		return hierarchyCalculationManager;
	}

	/**
	 * Returns the caption of this hierarchy.
	 */
	@Override
	public String toString()
	{
		return specification.getCaption();
	}
}
