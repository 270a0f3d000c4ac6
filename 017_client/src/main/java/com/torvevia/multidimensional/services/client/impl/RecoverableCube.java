/*
 * Wraps a server cube so that a lost server connection is recovered and the call repeated, and
 * tracks the queries, parameter sets and metadata browsers it hands out so they can be listed and
 * closed with it. Every delegating method except the two close methods follows one pattern: fetch
 * the delegate, call it, and on ServerFailoverException run recovery through the parent session's
 * failover manager, then call the same method again. The cube registers in the session's container
 * on construction and deregisters when closed. A map of query XML by state id is kept alongside.
 */
package com.torvevia.multidimensional.services.client.impl;

import com.torvevia.multidimensional.services.AuthenticationType;
import com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum;
import com.torvevia.multidimensional.services.ConnectionDescriptor;
import com.torvevia.multidimensional.services.CubeProperties;
import com.torvevia.multidimensional.services.DimensionInfo;
import com.torvevia.multidimensional.services.QueryDescriptor;
import com.torvevia.multidimensional.services.StructureInfoDescriptor;
import com.torvevia.multidimensional.services.TransientHierarchyDescriptor;
import com.torvevia.multidimensional.services.client.Closeable;
import com.torvevia.multidimensional.services.client.Cube;
import com.torvevia.multidimensional.services.client.CubeParameters;
import com.torvevia.multidimensional.services.client.MetadataBrowser;
import com.torvevia.multidimensional.services.client.Query;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RecoverableCube extends Recoverable<Cube, RecoverableSession> implements Cube, Closeable
{
    /**
     * Message for every failure of a retry after recovery that gets wrapped.
     */
    private static final String DEFAULT_STATE_MISMATCH_MESSAGE = "Cube cannot be recovered because of state mismatch.";

    private final ConnectionDescriptor connectionDescriptor;
    private final AuthenticationType authType;
    /**
     * Query XML keyed by state id, filled by addQueryState and read or dropped by id.
     */
    private final Map<String, String> queryStateMap = new HashMap<String, String>();

    /**
     * Registering here is what lets the session's container list and later close this cube; owner
     * is kept so the close methods can deregister.
     */
    public RecoverableCube(RecoverableSession parent, Cube cubeRef, ConnectionDescriptor connectionDescriptor, AuthenticationType authType, ActiveObjectContainer<RecoverableCube> owner)
    {
        super(parent, cubeRef);
        this.connectionDescriptor = connectionDescriptor;
        this.authType = authType;
        this.owner = owner;
        owner.addActiveObject(this);
    }

    // BEGIN Implementations of the Cube interface.
    @Override
    public MetadataBrowser browseMetadata(boolean isForMDE)
    {
        try
        {
            Cube cube = this.getDelegate();
            MetadataBrowser metadataBrowser = cube.browseMetadata(isForMDE);
            // Wrapping ties the browser to childMetadataBrowsers; only MDE browsers are also
            // remembered in mdeBrowser, and a later MDE browse replaces the earlier one.
            RecoverableMetadataBrowser recoverableBrowser = this.createRecoverableMetadataBrowser(metadataBrowser);
            if (isForMDE)
            {
                this.setMdeBrowser(recoverableBrowser);
            }
            return recoverableBrowser;
        }
        catch (ServerFailoverException e)
        {
            // Recovery runs outside the inner try, so a failure during recovery itself reaches the
            // caller unwrapped.
            this.processRecovery();
            try
            {
                // The retry re-enters this method, so another ServerFailoverException triggers
                // another recovery and retry; any other Throwable, Errors included, becomes a
                // state mismatch exception.
                return this.browseMetadata(isForMDE);
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void close()
    {
        // Fetching the delegate first also sets the thread locale before the children are closed.
        Cube cube = this.getDelegate();

        // Children close before the cube, in the order queries, parameter sets, metadata browsers;
        // each container removes an entry before closing it, so a parameter set's own
        // deregistration finds nothing left.
        childQueries.closeActiveObjects();
        childCubeParameters.closeActiveObjects();
        childMetadataBrowsers.closeActiveObjects();

        cube.close();

        // Deregistering last leaves the cube listed in the session if any close above throws.
        owner.removeActiveObject(this);
    }

    @Override
    public void closeSelfOnly()
    {
        Cube cube = this.getDelegate();

        childQueries.closeActiveObjects();
        childCubeParameters.closeActiveObjects();
        childMetadataBrowsers.closeActiveObjects();

        // Differs from close only in calling closeSelfOnly on the delegate instead of close.
        cube.closeSelfOnly();

        owner.removeActiveObject(this);
    }

    @Override
    public Query createQuery(QueryDescriptor queryDescriptor)
    {
        try
        {
            Cube cube = this.getDelegate();
            Query query = cube.createQuery(queryDescriptor);
            // createQuery and loadQuery both wrap the server query with this cube and
            // childQueries, which close and getActiveQueries read.
            return this.createRecoverableQuery(query);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            try
            {
                return this.createQuery(queryDescriptor);
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public CubeProperties getCubeProperties()
    {
        try
        {
            Cube cube = this.getDelegate();
            // Plain values such as properties are returned as the delegate gives them, without
            // wrapping.
            return cube.getCubeProperties();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            try
            {
                return this.getCubeProperties();
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public List<DimensionInfo> getDimensionInfo()
    {
        try
        {
            Cube cube = this.getDelegate();
            return cube.getDimensionInfo();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            try
            {
                return this.getDimensionInfo();
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public CubeParameters getParameters()
    {
        try
        {
            Cube cube = this.getDelegate();
            CubeParameters parameters = cube.getParameters();
            // Each call builds a new wrapper whose constructor adds it to childCubeParameters, so
            // two calls leave two entries, both closed with this cube.
            return this.createRecoverableCubeParameters(parameters);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            try
            {
                return this.getParameters();
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public Query loadQuery(String queryXml)
    {
        try
        {
            Cube cube = this.getDelegate();
            Query query = cube.loadQuery(queryXml);
            return this.createRecoverableQuery(query);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            try
            {
                return this.loadQuery(queryXml);
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void setCubeProperty(String propertyName, String propertyValue)
    {
        try
        {
            Cube cube = this.getDelegate();
            // The property is sent again after recovery, the same way a read is repeated.
            cube.setCubeProperty(propertyName, propertyValue);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            try
            {
                this.setCubeProperty(propertyName, propertyValue);
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public ConditionCriteriaComparisonOperatorEnum[] getSupportedConditionCriteriaComparisonOperators(String hierarchyUniqueName)
    {
        try
        {
            Cube cube = this.getDelegate();
            return cube.getSupportedConditionCriteriaComparisonOperators(hierarchyUniqueName);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            try
            {
                return this.getSupportedConditionCriteriaComparisonOperators(hierarchyUniqueName);
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }
    
    @Override
    public StructureInfoDescriptor getStructureInfo()
    {
        try
        {
        	Cube cube = this.getDelegate();
            return cube.getStructureInfo();        	
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            try
            {
                return this.getStructureInfo();
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }
    
    // END Implementations of the Cube interface.

    void addQueryState(String queryStateId, String queryXML)
    {
        // put replaces any XML already stored under the same id.
        queryStateMap.put(queryStateId, queryXML);
    }

    String getQueryState(String queryStateId)
    {
        // A missing id yields null; since HashMap allows null values, a stored null also yields
        // null, so null does not prove absence.
        if (queryStateMap.containsKey(queryStateId))
        {
            return queryStateMap.get(queryStateId);
        }
        else
        {
            return null;
        }
    }

    boolean removeQueryState(String queryStateId)
    {
        // Returns whether the id was present: after addQueryState("q1", xml), the first
        // removeQueryState("q1") gives true and a second gives false.
        if (queryStateMap.containsKey(queryStateId))
        {
            queryStateMap.remove(queryStateId);
            return true;
        }
        else
        {
            return false;
        }
    }

    // BEGIN Implementations of the Recoverable class.
    @Override
    public boolean hasChildren()
    {
        // True while any query, parameter set or metadata browser handed out by this cube is still
        // registered.
        return childQueries.hasActiveObjects() || childCubeParameters.hasActiveObjects() || childMetadataBrowsers.hasActiveObjects();
    }
    // END Implementations of the Recoverable class.

    public ConnectionDescriptor getConnectionDescriptor()
    {
        return connectionDescriptor;
    }

    public AuthenticationType getAuthenticationType()
    {
        return authType;
    }

    public List<Query> getActiveQueries()
    {
        // The getActive lists are read-only views of the live containers, so they change as
        // children open and close and cannot be edited by callers.
        return childQueries.getList();
    }

    public List<MetadataBrowser> getActiveMetadataBrowsers()
    {
        return childMetadataBrowsers.getList();
    }

    public List<CubeParameters> getActiveCubeParameters()
    {
        return childCubeParameters.getList();
    }

    /**
     * Each create method passes the matching container to the wrapper; the parameter-set
     * constructor registers itself there, which is how such children become listed and closed.
     */
    RecoverableQuery createRecoverableQuery(Query query)
    {
        return new RecoverableQuery(this, query, childQueries);
    }

    RecoverableCubeParameters createRecoverableCubeParameters(CubeParameters parameters)
    {
        return new RecoverableCubeParameters(this, parameters, childCubeParameters);
    }

    RecoverableMetadataBrowser createRecoverableMetadataBrowser(MetadataBrowser metadataBrowser)
    {
        return new RecoverableMetadataBrowser(this, metadataBrowser, childMetadataBrowsers);
    }

    @Override
    public boolean hasVariables()
    {
        try
        {
            Cube cube = this.getDelegate();
            // Like the other plain results, the answer is passed through unwrapped and fetched
            // again from the recovered delegate on failover.
            return cube.hasVariables();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            try
            {
                return this.hasVariables();
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public boolean hasStateVariables()
    {
        try
        {
            Cube cube = this.getDelegate();
            return cube.hasStateVariables();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            try
            {
                return this.hasStateVariables();
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public String getVariantContextIdentifier()
    {
        try
        {
            Cube cube = this.getDelegate();
            return cube.getVariantContextIdentifier();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            try
            {
                return this.getVariantContextIdentifier();
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public String materializeTransientHierarchies(TransientHierarchyDescriptor[] transientHierarchies)
    {
        try
        {
            Cube cube = this.getDelegate();
            // The same descriptor array is passed to both the first call and the retry.
            return cube.materializeTransientHierarchies(transientHierarchies);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            try
            {
                return this.materializeTransientHierarchies(transientHierarchies);
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    /**
     * The session's cube container this cube registered in; only close and closeSelfOnly use it to
     * deregister.
     */
    private final ActiveObjectContainer<RecoverableCube> owner;
    /**
     * Each container holds the wrappers built by the matching create method and is emptied by
     * close.
     */
    private final ActiveObjectContainer<Query> childQueries = new ActiveObjectContainer<Query>();
    private final ActiveObjectContainer<MetadataBrowser> childMetadataBrowsers = new ActiveObjectContainer<MetadataBrowser>();
    private final ActiveObjectContainer<CubeParameters> childCubeParameters = new ActiveObjectContainer<CubeParameters>();

    /**
     * Most recent browser opened with isForMDE true; null until one is opened.
     */
    private RecoverableMetadataBrowser mdeBrowser;

    private void setMdeBrowser(RecoverableMetadataBrowser mdeBrowser)
    {
        this.mdeBrowser = mdeBrowser;
    }

    public RecoverableMetadataBrowser getMdeBrowser()
    {
        return mdeBrowser;
    }
}
