/*
 * Presents a transient hierarchy, described by a TransientHierarchyDefinition, as an ordinary
 * OdaHierarchy within a dimension. Most queries are delegated to the source hierarchy named by the
 * definition's first component, while member lookup by name tries the source hierarchy of each
 * component in turn. Levels are wrapped lazily and cached, and setDefinition clears that cache so
 * it is rebuilt from the new definition. Non-empty member sets are built as
 * TransientHierarchyMemberSetProxy objects over the first source hierarchy. setDefinition must be
 * called before any method that reads the definition; only toString copes with a missing
 * definition.
 */
package com.torvevia.multidimensional.data.core.metadata.transienthierarchy;

import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.listeners.HierarchyListener;
import com.torvevia.multidimensional.data.core.listeners.Listeners;
import com.torvevia.multidimensional.data.core.metadata.HierarchyCalculationManager;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaTransientHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.MemberSetFactory;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSetExpression;
import com.torvevia.multidimensional.data.core.query.interactive.serialisation.MemberSetDeserialiser;
import com.torvevia.multidimensional.data.core.query.tom.TransientHierarchyBuilder;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinition;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinitionComponent;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements a transient hierarchy interface.
 * Only a single hierarchy is supported for initial implementation.
 */
public class TransientHierarchyImpl
    implements OdaTransientHierarchy
{
    /**
     * The collection of messages.
     */
    private static final OdaCoreMessages messages =
            OdaCoreMessages.getInstance();

    /**
     * The unique name of the hierarchy.
     */
    private final String uniqueName;
    
    /**
     * The connection.
     */
    private final OdaConnection connection;
    
    /**
     * The dimension.
     */
    private final OdaDimension dimension;
    
    /**
     * The definition of the transient hierarchy.
     */
    private TransientHierarchyDefinition definition;
    
    /**
     * The levels that belong to this transient hierarchy.
     */
    private List<OdaLevel> levels;

    /**
     * Hierarchies of the owning dimension, fetched once in the constructor; getMember scans this
     * list to find each component's source hierarchy by unique name.
     */
    private final List<OdaHierarchy> hierarchies;
    
    /**
     * Registry of the listeners added and removed through addListener and removeListener.
     */
    private final Listeners hierarchylisteners = new Listeners();

    /**
     * Get access to instance.
     * @return instance.
     */
    public static OdaTransientHierarchy getInstance
        ( final String uniqueName
        , final OdaConnection connection
        , final OdaDimension dimension
        )
    {
        // The new instance has no definition yet, so callers must call setDefinition before using
        // caption, member, level or member-set methods.
        return new TransientHierarchyImpl(uniqueName,connection,dimension);
    }
    
    /**
     * Ctor.
     * @param connection The connection.
     */
    private TransientHierarchyImpl
        ( final String uniqueName
        , final OdaConnection connection
        , final OdaDimension dimension
        )
    {
        super();
        this.uniqueName = uniqueName;
        this.connection = connection;
        this.dimension = dimension;
        // The dimension must be non-null here, because its hierarchies are read immediately rather
        // than on first use.
        this.hierarchies = dimension.getHierarchies();
    }
    
    /**
     * @inheritDoc
     */
    public TransientHierarchyDefinition createDefinition ( )
    {
        // The returned definition is not attached to this hierarchy; it only takes effect once it
        // is passed to setDefinition.
        return OdaTransientHierarchyDefinition.getInstance();
    }

    /**
     * @inheritDoc
     */
    public TransientHierarchyDefinition getDefinition ( )
    {
        return this.definition;
    }

    /**
     * @inheritDoc
     */
    public void setDefinition
        ( final TransientHierarchyDefinition definition
        )
    {
        this.definition = definition;
        // Dropping the cached levels makes the next getLevels or getLevel rebuild them from the
        // new definition's first component, which may name a different source hierarchy.
        this.levels = null;
    }
    
    /**
     * Get the base hierarchy.
     * @return Base hierarchy.
     */
    private OdaHierarchy getFirstSourceHierarchy()
    {
        // Requires a definition with at least one component, otherwise get(0) throws. The
        // component's source hierarchy unique name is resolved through the dimension, and most
        // delegating methods in this class go through here.
        return this.dimension.getHierarchy (this.definition.getComponents().get(0).getSourceHierarchyUniqueName());
    }
    
    /**
     * @inheritDoc
     */
    public String getUniqueName ( )
    {
        return this.uniqueName;
    }

    /**
     * @inheritDoc
     */
    public String getName ( )
    {
        // The name is the same as the unique name.
        return this.getUniqueName();
    }

    /**
     * @inheritDoc
     */
    public String getCaption ( )
    {
        // Unlike toString, this reads the definition without a null check, so it requires
        // setDefinition to have been called.
        return this.definition.getCaption();
    }

    /**
     * @inheritDoc
     */
    public String getDescription ( )
    {
        return null;
    }

    /**
     * @inheritDoc
     */
    public OdaConnection getConnection ( )
    {
        return this.connection;
    }

    /**
     * @inheritDoc
     */
    public OdaDimension getDimension ( )
    {
        return this.dimension;
    }

    /**
     * @inheritDoc
     */
    public OdaMemberSet createMemberSet
        ( final CreateSet state
        )
    {
    	// The EMPTY state goes through the generic factory. Every other state gets a proxy rooted
    	// at the first source hierarchy, and that proxy asks TransientHierarchyBuilder to add the
    	// inner components when its queryable expression is requested.
    	if ( state == CreateSet.EMPTY )
    	{
    		return MemberSetFactory.createMemberSet(state, this.connection, this);
    	}
        else
        {
            return new TransientHierarchyMemberSetProxy ( this.connection, this, this.getFirstSourceHierarchy(), this.getSetExpression () );
        }
    }
    /**
     * @inheritDoc
     */
    public SetExpression getSetExpression ( )
    {
        // The builder derives this expression from the first component of this hierarchy's
        // definition.
        return TransientHierarchyBuilder.getFirstComponentMemberSet(this);
    }

    /**
     * @inheritDoc
     */
    public OdaMemberSet createMemberSet
        ( final String xml
        ) throws MalformedXMLException, InvalidXMLException
    {
        // The deserialiser is given this transient hierarchy as the owner of the member set it
        // rebuilds from the XML.
        return MemberSetDeserialiser.getInstance(this.connection, this).deserialise(xml);
    }

    /**
     * @inheritDoc
     */
    public OdaMemberSet createMemberSetFromExpression
        ( final OdaSetExpression expression
        )
    {
        final OdaMemberSet set = MemberSetFactory.createMemberSetFromExpression
                            ( this.connection, this, expression );
        return set;
    }

    /**
     * @inheritDoc
     */
    public boolean hasMember ( final String uniqueName )
    {
        // Only the first component's source hierarchy is consulted here.
        return getFirstSourceHierarchy().hasMember(uniqueName);
    }

    /**
     * @inheritDoc
     */
    public OdaMember getDefaultMember ( )
    {
        // The default member comes from the first component's source hierarchy.
        return getFirstSourceHierarchy().getDefaultMember();
    }

    /**
     * @inheritDoc
     */
    public OdaMember getMember
        ( final String uniqueName
        )
    {
        // Components are tried in definition order, and within each component every dimension
        // hierarchy whose unique name matches its source is tried. The first getMember call that
        // returns without throwing supplies the result. For example, with components sourced from
        // A then B, a member that exists only in B makes A's lookup throw; the exception is
        // swallowed and B's lookup returns the member.
        for ( TransientHierarchyDefinitionComponent component : this.definition.getComponents() )
        {
            for ( OdaHierarchy h : hierarchies )
            {
                if ( component.getSourceHierarchyUniqueName().equals(h.getUniqueName()) )
                {
                    try
                    {
                        return h.getMember(uniqueName);
                    }
                    catch ( Exception e )
                    {
                        // Ignore exception.
                    }
                }
            }
        }
        // This is reached only when no matching source hierarchy returned a member. The message
        // carries the requested member name and the definition caption.
        throw new IllegalArgumentException(
                messages.getStringWithErrorCode( "OdaTransientHierarchy.memberNotfound.error" //$NON-NLS-1$
                                               , new Object[] { uniqueName
                                                              , this.definition.getCaption()
                                                              }
                                               )
                );
    }

    /**
     * @inheritDoc
     */
    public OdaLevel getLevel
        ( final String uniqueName
        )
    {
        OdaLevel level = null;
        // Ensures the level cache is populated before it is scanned.
        if (levels == null ) getLevels();
        // This is a linear scan by unique name, and the first matching level is returned.
        for(int i = 0 ; i< levels.size() ; i++)
        {
            if(levels.get(i).getUniqueName().equals(uniqueName))
            {
                level = levels.get(i); break;
            }
        }
        // An unknown level name is reported with the requested name and this hierarchy's unique
        // name.
        if ( level == null )
        {
            throw new IllegalArgumentException(
                    messages.getStringWithErrorCode( "OdaTransientHierarchy.levelNotFound.error" //$NON-NLS-1$
                                                   , new Object[] { uniqueName
                                                                  , this.getUniqueName()
                                                                  }
                                                   )
                    );
        }
        return level;
    }

    /**
     * @inheritDoc
     */
    public List<OdaLevel> getLevels ( )
    {
        // The level list is built lazily, with one OdaTransientHierarchyLevel per level of the
        // first component's source hierarchy, kept in source order. It stays cached until
        // setDefinition clears it.
        if(levels==null)
        {
        	List<OdaLevel> sourceLevels = getFirstSourceHierarchy().getLevels();
        	levels = new ArrayList<OdaLevel>(sourceLevels.size());
        	for(OdaLevel sourceLevel : getFirstSourceHierarchy().getLevels())
        	{
        		OdaLevel transientLevel =  OdaTransientHierarchyLevel.getInstance ( this, sourceLevel);
        		levels.add(transientLevel);
        	}
        }
        // The cached list itself is returned, not a copy, so changes made by a caller affect later
        // getLevel lookups.
        return levels;
    }

    /**
     * @inheritDoc
     */
    public List<OdaMemberAttribute> getMemberAttributes ( )
    {
        // Member attributes are those of the first component's source hierarchy.
        return getFirstSourceHierarchy().getMemberAttributes();
    }

    /**
     * @inheritDoc
     */
    public OdaMemberAttribute getMemberAttribute
        ( final String uniqueName
        )
    {
        // The attribute lookup is delegated unchanged to the first component's source hierarchy.
        return getFirstSourceHierarchy().getMemberAttribute(uniqueName);
    }

    /**
     * @inheritDoc
     */
    public List<Property> getProperties ( )
    {
        // The hierarchy reports no properties; the list comes from Collections.emptyList, so it
        // cannot be modified.
        return Collections.emptyList();
    }

    /**
     * @inheritDoc
     */
    public Property getProperty
        ( final String propertyName
        )
    {
        // There are no properties, so any property name yields null.
        return null;
    }

    /**
     * @inheritDoc
     */
    public boolean addListener
        ( final HierarchyListener listener
        )
    {
        // The result is whatever the Listeners registry reports for the addition.
        return this.hierarchylisteners.addListener(listener);
    }

    /**
     * @inheritDoc
     */
    public boolean removeListener
        ( final HierarchyListener listener
        )
    {
        return this.hierarchylisteners.removeListener(listener);
    }

    /**
     * Transient hierarchies have no calculations.
     */
    public List<OdaCalculation> getCalculations ()
    {       
        return Collections.emptyList();
    }
    
    /**
     * @inheritDoc
     */
    public OdaCalculation getCalculation
        ( final String uniqueName
        )
    {
        return null;
    }

    /**
     * @inheritDoc
     */
    public OdaCalculation addCalculation
        ( final OdaScalarExpression expression
        , final Member parent
        , final Member sibling
        ) throws InvalidExpressionException
    {
        return null;
    }

    /**
     * @inheritDoc
     */
    public void removeCalculation
        ( final String uniqueName
        ) throws CalculationDependencyException
    {
    }

    /**
     * @inheritDoc
     */
    public void forceRemoveCalculation
        ( final String uniqueName
        )
    {		
    }

    /**
     * @inheritDoc
     */
    public HierarchyCalculationManager getCalculationManager ()
    {
        return null;
    }
    
    public void addCalculation ( OdaCalculation newCalc )
    {
    }

    /**
     * @inheritDoc
     */
    public String getDefaultCalculationParent()
    {
        return null;
    }

    /**
     * @inheritDoc
     */
    public boolean hasCalculationsAtTopLevel()
    {
        return false;
    }

    /**
     * @inheritDoc
     */
    public void calculationAdded ( String uniqueName )
    {
        // Do nothing
    }

    /**
     * @inheritDoc
     */
    public void calculationRemoved ( String uniqueName )
    {
        // Do nothing.
    }
    
    /**
     * Standard toString method.
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString ( )
    {
        // The definition is null until setDefinition is called, so the unique name given at
        // construction serves as the fallback text.
        if(definition!= null)
        {
            return definition.getCaption();
        }
        else
        {
            return uniqueName;
        }
    }
}
