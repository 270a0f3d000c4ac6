package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.transienthierarchy.ProviderTransientHierarchyManager;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * A manager class which handles the creation (and calculation) of permanent
 * and transient hierarchies.<br>
 * This class also forwards all operations relating to the access of transient
 * hierarchy data and manipulations to the ProviderTransientHierarchyManager class.
 * <p>
 * Choose to forward operations or synthesize data based on following criteria:<br>
 * <ul>
 * <li>the operation is relating to the manipulation of transient hierarchies:
 * forward.</li>
 * <li>caching of the synthesized data is necessary: synthesize.</li>
 * <li>the operation requires only currently available data: synthesize.</li>
 * </ul>
 * <p>
 * Note: if there are no transient hierarchies present, then the manager simply
 * forwards creation of <i>Permanent</i> hierarchies to the abstract
 * <code>createProviderHierarchy</code> method.  When transient hierarchies are
 * introduced though, permanent and transient hierarchies are synthesised
 * together in the <code>getProviderHierarchies</code> method.
 *
 */
public abstract class ProviderHierarchyManager
    implements IProviderTransientHierarchySupport
{
    /**
     * Creates a hierarchy manager instance.
     *
     * @param theService                   the live IServiceBase object.
     * @param theCloningManager            the cloning manager used for this provider.
     * @param theDimension                 the dimension whose hierarchies we wish to manage.
     * @param theMemberFactory             a factory for obtaining a DataAccess member
     * @param mdHierarchies
     *            A list of permanent hierarchies, or null to create them from the dimension
     */
    protected ProviderHierarchyManager(
        final IServiceBase theService,
        final CharacteristicCloningManager theCloningManager,
        final Dimension theDimension,
        final ProviderMemberFactory theMemberFactory,
        final List<IProviderMdHierarchy> mdHierarchies )
    {
        service = theService;
        cloningManager = theCloningManager;
        dimension = theDimension;
        memberFactory = theMemberFactory;
        characteristic = null;
        allMdHierarchies = mdHierarchies;

        // The caller's list is copied so that the transient manager and the permanent view do not
        // share the caller's list object.
        List<IProviderMdHierarchy> tempMdHierarchies = null;
        if( mdHierarchies != null )
        {
            tempMdHierarchies = new ArrayList<IProviderMdHierarchy>( mdHierarchies );
        }

        // The transient manager is built before the characteristic is known; initCharacteristic
        // must be called later to give it one.
        transientHierarchyManager = ProviderTransientHierarchyManager.getInstance(
            service, dimension, tempMdHierarchies );

        // When no list was supplied, permanentMdHierarchies stays null and is built from the
        // dimension on the first getMdHierarchies call.
        if( tempMdHierarchies != null )
        {
            permanentMdHierarchies = Collections.unmodifiableList( tempMdHierarchies );
        }
    }

    /**
     * Initialises this class with the characteristic associated with the
     * dimension.  This information is necessary to construct a transient
     * hierarchy instance.
     */
    public void initCharacteristic( final IProviderCharacteristic iCharacteristic )
    {
        // The characteristic may be set only once; a second call throws even if it passes the same
        // characteristic.
        if( characteristic != null )
        {
            throw new IllegalStateException( "Cannot re-initialise a ProviderHierarchyManager instance" );
        }

        characteristic = iCharacteristic;

        transientHierarchyManager.initCharacteristic(
            iCharacteristic );
    }

    /**
     * Returns the list of permanent and transient
     * {@link IProviderMdHierarchy} instances.  Transient hierarchies follow
     * the permanent ones.
     */
    public List<IProviderMdHierarchy> getMdHierarchies()
    {
        // Permanent hierarchies are built once and never rebuilt, so later changes to the
        // dimension's hierarchies are not seen here.
        if( permanentMdHierarchies == null )
        {
            permanentMdHierarchies = Collections.unmodifiableList(
                createProviderMdHierarchies() );
        }

        // A list passed to the constructor is returned as is, until an add, delete or successful
        // transient lookup clears it.
        if( allMdHierarchies != null )
        {
            return allMdHierarchies;
        }
        else
        {
            // The combined list is only cached when transient hierarchies exist; otherwise the
            // permanent list is returned and nothing is cached.
            if( permanentMdHierarchies != null && transientHierarchyManager != null
                && transientHierarchyManager.hasTransientHierarchies() )
            {
                // hierarchies have been added/deleted - need to regenerate the cache.
                allMdHierarchies = new ArrayList<IProviderMdHierarchy>( permanentMdHierarchies );
                final Collection<? extends IProviderMdHierarchy> transientMdHierarchies = transientHierarchyManager.getMdHierarchies();
                allMdHierarchies.addAll( transientMdHierarchies );

                // unmodifiable for user API.
                allMdHierarchies = Collections.unmodifiableList( allMdHierarchies );
                return allMdHierarchies;
            }
            else
            {
                return permanentMdHierarchies;
            }
        }
    }

    /**
     * Returns an {@link IProviderMdHierarchy} with the specified name if it exists,
     * otherwise returns null.
     */
    public IProviderMdHierarchy getMdHierarchy( final String name )
    {
        // The name is compared with equals on each hierarchy's name, so a null name matches
        // nothing in the loop but is still passed on to the transient manager.
        IProviderMdHierarchy foundHierarchy = null;

        for( final IProviderMdHierarchy hierarchy : getMdHierarchies() )
        {
            if( hierarchy.getName().equals( name ) )
            {
                foundHierarchy = hierarchy;
                break;
            }
        }

        // A name missing from the cached lists may belong to a transient hierarchy the manager can
        // still supply; finding one clears both combined caches so the next listing includes it.
        if( foundHierarchy == null )
        {
            foundHierarchy = transientHierarchyManager.getMdHierarchy( name );
            if( foundHierarchy != null )
            {
                allMdHierarchies = null;
                allProviderHierarchies = null;
            }
        }

        return foundHierarchy;
    }

    /**
     * Returns the list of permanent and transient {@link IProviderHierarchy}
     * instances.  Transient hierarchies follow the permanent ones.
     *
     * @see IProviderTransientHierarchySupport#addTransientHierarchy(com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchy)
     * @see IProviderTransientHierarchySupport#deleteTransientHierarchy(com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchy)
     *
     * @return the list of {@link IProviderHierarchy} instances
     */
    public List<IProviderHierarchy> getProviderHierarchies()
    {
        // Same caching scheme as getMdHierarchies: permanent list built once, combined list
        // rebuilt after an add, delete or transient lookup.
        if( permanentProviderHierarchies == null )
        {
            permanentProviderHierarchies = Collections.unmodifiableList(
                createProviderHierarchies() );
        }

        if( allProviderHierarchies != null )
        {
            return allProviderHierarchies;
        }
        else
        {
            if( permanentProviderHierarchies != null && transientHierarchyManager != null
                && transientHierarchyManager.hasTransientHierarchies() )
            {
                allProviderHierarchies = new ArrayList<IProviderHierarchy>( permanentProviderHierarchies );
                final Collection<? extends IProviderHierarchy> transientHierarchies = transientHierarchyManager.getProviderHierarchies();
                allProviderHierarchies.addAll( transientHierarchies );

                // unmodifiable for user API.
                allProviderHierarchies = Collections.unmodifiableList( allProviderHierarchies );
                return allProviderHierarchies;
            }
            else
            {
                return permanentProviderHierarchies;
            }
        }
    }

    /**
     * Returns an {@link IProviderHierarchy} with the specified name if it exists,
     * otherwise returns null.
     */
    public IProviderHierarchy getProviderHierarchy( final String name )
    {
        IProviderHierarchy foundProviderHierarchy = null;

        for( final IProviderHierarchy hierarchy : getProviderHierarchies() )
        {
            if( hierarchy.getName().equals( name ) )
            {
                foundProviderHierarchy = hierarchy;
                break;
            }
        }

        // Both combined caches are cleared, not only the provider one, so the metadata and
        // provider views are rebuilt together.
        if( foundProviderHierarchy == null )
        {
            foundProviderHierarchy = transientHierarchyManager.getProviderHierarchy( name );
            if( foundProviderHierarchy != null )
            {
                allMdHierarchies = null;
                allProviderHierarchies = null;
            }
        }

        return foundProviderHierarchy;
    }

    /**
     * Calculates and creates the list of {@link IProviderMdHierarchy} instances.
     *
     * @return List of {@link IProviderMdHierarchy}
     */
    private List<IProviderMdHierarchy> createProviderMdHierarchies()
    {
        // Each ODA hierarchy gives exactly one entry, in dimension order; an empty dimension gives
        // an empty list.
        final List<Hierarchy> odaHierarchies = getOdaHierarchies();
        final List<IProviderMdHierarchy> providerMdHierarchies = new ArrayList<IProviderMdHierarchy>(
            odaHierarchies.size() );
        for( final Hierarchy hier : odaHierarchies )
        {
            providerMdHierarchies.add( createProviderMdHierarchy( hier ) );
        }

        return providerMdHierarchies;
    }

    /**
     * Creates a new {@link IProviderMdHierarchy} based on {@link Hierarchy}.
     *
     * @return Newly created <i>Type specific</i> {@link IProviderMdHierarchy} instance.
     */
    private IProviderMdHierarchy createProviderMdHierarchy( final Hierarchy odaHierarchy )
    {
        return ProviderMdHierarchy.getInstance(
            service, odaHierarchy, cloningManager );
    }

    /**
     * Calculates and creates the list of {@link IProviderHierarchy} instances.
     *
     * @return List of {@link IProviderHierarchy}.
     */
    private List<IProviderHierarchy> createProviderHierarchies()
    {
        // The member factory given to the constructor is passed to every hierarchy the subclass
        // creates.
        final List<Hierarchy> odaHierarchies = getOdaHierarchies();
        final List<IProviderHierarchy> providerHierarchies = new ArrayList<IProviderHierarchy>(
            odaHierarchies.size() );
        for( final Hierarchy hier : odaHierarchies )
        {
            providerHierarchies.add(
                createProviderHierarchy( memberFactory, hier ) );
        }

        return providerHierarchies;
    }

    /**
     * Creates a new ProviderHierarchy based on {@link Hierarchy}.
     *
     * @return Newly Created <i>Type specific</i> {@link IProviderHierarchy} instance.
     */
    protected abstract IProviderHierarchy createProviderHierarchy(
        ProviderMemberFactory memberFactory,
        Hierarchy odaHierarchy );

    /**
     * Returns the ODA Dimension.
     *
     * @return the ODA dimension.
     */
    private Dimension getOdaDimension()
    {
        return dimension;
    }

    /**
     * Returns the list of ODA hierarchies.
     *
     * @return the list of hierarchies.
     */
    protected List<Hierarchy> getOdaHierarchies()
    {
        return getOdaDimension().getHierarchies();
    }

    protected IServiceBase getService()
    {
        return service;
    }

    protected IProviderCharacteristic getCharacteristic()
    {
        return characteristic;
    }

    /**
     * {@inheritDoc}
     */
    public List<TransientHierarchyDefinitionType> getSupportedTransientHierarchyDefinitions()
    {
        return transientHierarchyManager.getSupportedTransientHierarchyDefinitions();
    }

    /**
     *
     * Queries whether transient hierarchy support is available, as reported
     * by the transient hierarchy manager.
     *
     * @see IProviderTransientHierarchySupport#supportsTransientHierarchies()
     */
    public boolean supportsTransientHierarchies()
    {
        return transientHierarchyManager.supportsTransientHierarchies();
    }

    /**
     * {@inheritDoc}
     */
    public IProviderTransientHierarchy createTransientHierarchy(
        final String name,
        final String text )
    {
        return transientHierarchyManager.createTransientHierarchy(
            name, text );
    }

    /**
     * {@inheritDoc}
     */
    public boolean addTransientHierarchy(
        final IProviderTransientHierarchy transientHierarchy )
    {
        // Both combined caches are cleared before forwarding, so they are rebuilt on the next read
        // whatever the manager returns.
        allMdHierarchies = null;
        allProviderHierarchies = null;

        return transientHierarchyManager.addTransientHierarchy(
            transientHierarchy );
    }

    /**
     * {@inheritDoc}
     */
    public boolean deleteTransientHierarchy(
        final IProviderTransientHierarchy transientHierarchy )
    {
        // Caches are cleared before forwarding, as in addTransientHierarchy.
        allMdHierarchies = null;
        allProviderHierarchies = null;

        return transientHierarchyManager.deleteTransientHierarchy(
            transientHierarchy );
    }

    /**
     *
     * Update the dimension to reflect the changes made to a Transient
     * hierarchy
     *
     * @param iProviderTransientHierarchy the changed transient hierarchy
     * @return the result of the transient hierarchy manager's update
     */
    public boolean updateTransientHierarchy(
        final IProviderTransientHierarchy iProviderTransientHierarchy )
    {
        // Unlike add and delete, an update leaves the combined caches in place, so the cached
        // lists keep the same hierarchy objects.
        return transientHierarchyManager.updateTransientHierarchy(
            iProviderTransientHierarchy );
    }

    private final IServiceBase service;

    /**
     * A cloning manager for cloning ODA objects. 
     */
    private final CharacteristicCloningManager cloningManager;

    /**
     * The <code>IProviderCharacteristic</code> used to build the hierarchy
     * instances and for transient hierarchy support.
     */
    private IProviderCharacteristic characteristic;

    /** The dimension for which we wish to manage the hierarchies. */
    private final Dimension dimension;

    /** A member factory for creating new members. */
    private final ProviderMemberFactory memberFactory;

    /** The transient hierarchy manager. */
    private ProviderTransientHierarchyManager transientHierarchyManager;

    /** The permanent hierarchies. */
    private List<IProviderMdHierarchy> permanentMdHierarchies;

    /** The permanent hierarchies. */
    private List<IProviderHierarchy> permanentProviderHierarchies;

    /** Combined list of all hierarchy instances. Contains permanent hierarchies
        followed by transient hierarchies. */
    private List<IProviderMdHierarchy> allMdHierarchies;

    /** Combined list of all hierarchy instances. Contains permanent hierarchies
        followed by transient hierarchies. */
    private List<IProviderHierarchy> allProviderHierarchies;
}
