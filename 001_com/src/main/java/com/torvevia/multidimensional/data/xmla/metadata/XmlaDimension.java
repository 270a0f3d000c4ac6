/*
 * Exposes one dimension read from an XMLA server as an OdaDimension, answering caption, name, type
 * and properties straight from its specification. Its permanent hierarchies are fetched from the
 * connection on the first call to getHierarchies and then kept for the life of the object. Every
 * lookup by unique name goes through that cached list. The discover request behind that fetch uses
 * the parent cube's restrictions plus this dimension's unique name, and XmlaHierarchy narrows the
 * same chain further with its own name. Transient hierarchies live apart, in a synchronized map
 * that callers add to, read and remove from by unique name.
 */
package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaTransientHierarchy;
import com.torvevia.multidimensional.data.core.metadata.transienthierarchy.TransientHierarchyImpl;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaDimensionSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaHierarchySpecification;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * An ODA Multi-dimensional dimension represented by XMLA.
 * 
 */
public class XmlaDimension implements OdaDimension
{
	/**
	 * Class logger.
	 */
	private static final Logger		logger		= Logger.getLogger(XmlaDimension.class);

	/**
	 * Messages in this package.
	 */
	private static final XmlaCoreMessages	messages	= XmlaCoreMessages.getInstance();

	/**
	 * Connection to server.
	 */
	private final XmlaConnection		connection;

	/**
	 * Parent cube.
	 */
	private final XmlaCube			cube;

	/**
	 * Dimension specification.
	 */
	private final XmlaDimensionSpecification	specification;

	/**
	 * Calculation manager.
	 */
	private final XmlaCalculationManager	calculationManager;

	/**
	 * Permanent hierarchies. used as a cache inside getHierarchies.
	 */
	private List<OdaHierarchy>				permanentHierarchies	= null;

	/**
	 * Transient hierarchies for this dimension (unique name -> hierarchy).
	 */
	private final Map<String, OdaTransientHierarchy>	transientHierarchies	= Collections.synchronizedMap(new HashMap<String, OdaTransientHierarchy>());

	/**
	 * Default constructor.
	 * 
	 * @param connection
	 *            connection to server
	 * @param cube
	 *            parent cube
	 * @param spec
	 *            dimension specification
	 * @param calculationManager
	 *            provides access to the calculation managers above
	 */
	private XmlaDimension( XmlaConnection connection, XmlaCube cube, XmlaDimensionSpecification spec,
			XmlaCalculationManager calculationManager )
	{
		// All four references are kept as given: the cube supplies the base discover restrictions,
		// and the connection and calculation manager are handed on to each hierarchy built in
		// getHierarchies.
		this.connection = connection;
		this.cube = cube;
		this.specification = spec;
		this.calculationManager = calculationManager;
	}

	/**
	 * Get a XmlaDimension instance.
	 * 
	 * @param connection
	 *            connection to server
	 * @param cube
	 *            parent cube
	 * @param spec
	 *            dimension specification
	 * @param calculationManager
	 *            provides access to the calculation managers above
	 * @return XmlaDimension instance
	 */
	public static XmlaDimension getInstance( XmlaConnection connection, XmlaCube cube,
			XmlaDimensionSpecification spec, XmlaCalculationManager calculationManager )
	{
		// The only way to build an instance, since the constructor is private; each call gives a
		// new object with its own, initially empty, hierarchy cache.
		return new XmlaDimension( connection, cube, spec, calculationManager );
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension#getCaption()
	 */
	public String getCaption()
	{
		return specification.getCaption();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension#getCube()
	 */
	public OdaCube getCube()
	{
		return cube;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension#getDefaultHierarchy()
	 */
	@Override
	public OdaHierarchy getDefaultHierarchy()
	{
		// The default name is matched only against permanent hierarchies; transient ones are never
		// considered here.
		String uniqueName = specification.getDefaultHierarchy();

		OdaHierarchy h = getHierarchyByUniqueName( uniqueName );
		// getHierarchyByUniqueName has already filled permanentHierarchies through getHierarchies,
		// so the field is non-null here; if the named default is absent but the server returned
		// any hierarchy, the first one in server order is used.
		if ( h == null && !permanentHierarchies.isEmpty() )
		{
			h = permanentHierarchies.get( 0 );
		}

		// Reached only when the server returned no hierarchies at all, since otherwise the
		// fallback above picks one.
		if ( h == null )
		{
			throw new IllegalArgumentException( messages.getStringWithErrorCode( "XmlaDimension.noHierarchy.error", //$NON-NLS-1$
					new Object[]
					{ uniqueName, getUniqueName() } ) );
		}

		return h;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension#getDescription()
	 */
	public String getDescription()
	{
		return specification.getDescription();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension#getDimensionType()
	 */
	public DimensionType getDimensionType()
	{
		// Maps the specification's numeric type code case by case; codes with no case, such as 4,
		// 18 or any negative value, fall to the default and give OTHER, the same result as 3.
		switch ( specification.getType() )
		{
			case 0:
				return DimensionType.UNKNOWN;
			case 1:
				return DimensionType.TIME;
			case 2:
				return DimensionType.MEASURE;
			case 3:
				return DimensionType.OTHER;
			case 5:
				return DimensionType.QUANTITATIVE;
			case 6:
				return DimensionType.ACCOUNTS;
			case 7:
				return DimensionType.CUSTOMERS;
			case 8:
				return DimensionType.PRODUCTS;
			case 9:
				return DimensionType.SCENARIO;
			case 10:
				return DimensionType.UTILITY;
			case 11:
				return DimensionType.CURRENCY;
			case 12:
				return DimensionType.RATES;
			case 13:
				return DimensionType.CHANNEL;
			case 14:
				return DimensionType.PROMOTION;
			case 15:
				return DimensionType.ORGANIZATION;
			case 16:
				return DimensionType.BILL_OF_MATERIALS;
			case 17:
				return DimensionType.GEOGRAPHY;
			default:
				return DimensionType.OTHER;
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension#getHierarchies()
	 */
	public List<OdaHierarchy> getHierarchies()
	{
		// Null means not yet loaded; an empty server answer still leaves a non-null list, so later
		// calls do not ask the server again.
		if ( permanentHierarchies == null )
		{
			List<OdaHierarchy> hierarchies = new ArrayList<OdaHierarchy>();

			// Each returned specification becomes an XmlaHierarchy that points back to this
			// dimension and shares its connection and calculation manager.
			List<XmlaHierarchySpecification> specs = connection.getHierarchies( getDiscoverRestrictions() );

			for ( XmlaHierarchySpecification spec : specs )
			{
				hierarchies.add( XmlaHierarchy.getInstance( connection, this, spec, calculationManager ) );
			}
			// Assigned only after the list is fully built, so if connection.getHierarchies throws,
			// the field stays null and the next call tries again.
			permanentHierarchies = hierarchies;
		}

		return permanentHierarchies;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension#getHierarchy(String)
	 */
	public OdaHierarchy getHierarchy( String uniqueName )
	{
		// Unlike getDefaultHierarchy there is no fallback: any name not among the permanent
		// hierarchies, including a transient hierarchy's name, raises IllegalArgumentException.
		OdaHierarchy h = getHierarchyByUniqueName( uniqueName );
		if ( h == null )
		{
			throw new IllegalArgumentException( messages.getStringWithErrorCode( "XmlaDimension.noHierarchy.error", //$NON-NLS-1$
					new Object[]
					{ uniqueName, getUniqueName() } ) );
		}
		return h;
	}

	/**
	 * Get hierarchy by unique name.
	 * 
	 * @param uniqueName
	 *            unique name
	 * @return matching hierarchy, or <code>null</code>.
	 */
	private OdaHierarchy getHierarchyByUniqueName( String uniqueName )
	{
		OdaHierarchy odaHierarchy = null;
		List<OdaHierarchy> hierarchies = getHierarchies();
		// Linear scan in server order that stops at the first equal unique name; a null argument
		// never matches, because equals is called on each hierarchy's name.
		for ( int i = 0; i < hierarchies.size(); i++ )
		{
			if ( hierarchies.get( i ).getUniqueName().equals( uniqueName ) )
			{
				odaHierarchy = hierarchies.get( i );
				break;
			}
		}

		return odaHierarchy;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension#getName()
	 */
	public String getName()
	{
		return specification.getName();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension#getProperties()
	 */
	public List<Property> getProperties()
	{
		return specification.getProperties();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension#getProperty(String)
	 */
	public Property getProperty( String propertyName )
	{
		return specification.getProperty( propertyName );
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension#getUniqueName()
	 */
	@Override
	public String getUniqueName()
	{
		return specification.getUniqueName();
	}

	/**
	 * Get discover restrictions for this dimension.
	 * 
	 * @return discover restrictions
	 */

	public DiscoverRestrictions getDiscoverRestrictions()
	{
		// Starts from the cube's restrictions and adds this dimension's unique name;
		// XmlaHierarchy.getDiscoverRestrictions then adds the hierarchy's name on top.
		DiscoverRestrictions restrictions = cube.getDiscoverRestrictions();
		restrictions.setDimensionUniqueName( specification.getUniqueName() );

		return restrictions;
	}

	/**
	 * Returns the caption of this dimension.
	 */
	@Override
	public String toString()
	{
		return specification.getCaption();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension#addTransientHierarchy(java.lang.String)
	 */
	public OdaTransientHierarchy addTransientHierarchy( String uniqueName )
	{
		// The new hierarchy is keyed by the name it reports, not by the argument, and an existing
		// entry under that key is replaced; a null result is returned to the caller but not
		// stored.
		OdaTransientHierarchy hierarchy = TransientHierarchyImpl.getInstance( uniqueName, connection, this );
		if ( hierarchy != null )
		{
			transientHierarchies.put( hierarchy.getUniqueName(), hierarchy );
		}
		return hierarchy;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension#getTransientHierarchy(java.lang.String)
	 */
	public OdaTransientHierarchy getTransientHierarchy( String uniqueName )
	{
		// Looks only among hierarchies added through addTransientHierarchy, so a name that is
		// unknown or already removed raises IllegalArgumentException.
		OdaTransientHierarchy hierarchy = transientHierarchies.get( uniqueName );
		if ( hierarchy == null )
		{
			throw new IllegalArgumentException( messages.getStringWithErrorCode( "XmlaDimension.noHierarchy.error", //$NON-NLS-1$
					new Object[]
					{ uniqueName, getUniqueName() } ) );
		}
		return hierarchy;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension#removeTransientHierarchy(java.lang.String)
	 */
	public boolean removeTransientHierarchy( String uniqueName )
	{
		// Returns true only when an entry was removed, so removing the same name twice gives true
		// and then false.
		OdaTransientHierarchy hierarchy = transientHierarchies.remove( uniqueName );
		return hierarchy != null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension#getTransientHierarchies()
	 */
	public List<OdaTransientHierarchy> getTransientHierarchies()
	{
		// Copies the current values into a new read-only list; its order follows the HashMap and
		// is not defined, and later adds or removals do not change it.
		return Collections.unmodifiableList( new ArrayList<OdaTransientHierarchy>( transientHierarchies.values() ) );
	}
}
