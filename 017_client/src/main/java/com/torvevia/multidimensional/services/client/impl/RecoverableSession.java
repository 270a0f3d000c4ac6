/*
 * Wraps a Session as the root of the recovery tree, since its parent is null, and, unlike its
 * child wrappers, retries an operation after a server failover. Each forwarding method calls the
 * delegate from getDelegate. On ServerFailoverException it runs processRecovery and calls itself
 * again with the same arguments, turning any Throwable from that second attempt into a
 * state-mismatch exception. Cubes opened through openCube are wrapped as RecoverableCube and
 * tracked in childCubes, which both close and reset shut down.
 */
package com.torvevia.multidimensional.services.client.impl;

import com.torvevia.multidimensional.services.AuthenticationException;
import com.torvevia.multidimensional.services.AuthenticationType;
import com.torvevia.multidimensional.services.ConnectionDescriptor;
import com.torvevia.multidimensional.services.ConnectionException;
import com.torvevia.multidimensional.services.DecimalFormatSetting;
import com.torvevia.multidimensional.services.ExportServiceRequest;
import com.torvevia.multidimensional.services.GenericConnectionDescriptor;
import com.torvevia.multidimensional.services.ProviderDescriptor;
import com.torvevia.multidimensional.services.ServiceResponse;
import com.torvevia.multidimensional.services.StateMismatchException;
import com.torvevia.multidimensional.services.client.Cube;
import com.torvevia.multidimensional.services.client.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecoverableSession extends Recoverable<Session, Recoverable<?, ?>> implements Session
{
    /**
     * Each cube built by createRecoverableCube is given this container; it backs hasChildren and
     * getActiveCubes.
     */
    private final ActiveObjectContainer<RecoverableCube> childCubes = new ActiveObjectContainer<RecoverableCube>();
    private final ServerFailoverManager failoverManager;
    /**
     * Starts true. Within this class it is only read by the getter and written by the setter.
     */
    private boolean isFailoverRecoverable;
    /**
     * Holds "" rather than null between construction and close; close sets it to null.
     */
    private String enterpriseSerializedSession;
    private Locale locale;

    public RecoverableSession(ServerFailoverManager failoverManager, Session session, Locale locale, String enterpriseSerializedSession)
    {
        // A null parent marks this wrapper as the top of the recovery tree.
        super(null, session);
        this.failoverManager = failoverManager;
        this.locale = locale;
        // A null argument is stored as "", so getEnterpriseSerializedSession returns "" in that
        // case until close.
        if (enterpriseSerializedSession == null)
        {
            this.enterpriseSerializedSession = "";
        }
        else
        {
            this.enterpriseSerializedSession = enterpriseSerializedSession;
        }
        this.isFailoverRecoverable = true;
    }

    public void close()
    {
        Session session = getDelegate();

        this.childCubes.closeActiveObjects();

        session.close();

        // After close, the getter returns null rather than "".
        enterpriseSerializedSession = null;
    }

    /**
     * Unlike close, this resets the delegate instead of closing it and keeps the serialized
     * session string.
     */
    public void reset()
    {
        Session session = getDelegate();

        this.childCubes.closeActiveObjects();

        session.reset();
    }

    public List<Cube> getActiveCubes()
    {
        this.setThreadLocale();

        // Copying into a new ArrayList typed as Cube lets callers change the returned list without
        // touching childCubes.
        return new ArrayList<Cube>(this.childCubes.getList());
    }

    public GenericConnectionDescriptor[] getConnectionDescriptors(
        ConnectionDescriptor connectionDescriptor,
        AuthenticationType authType,
        boolean cleanUp) throws AuthenticationException, ConnectionException
    {
        try
        {
            Session session = this.getDelegate();

            return session.getConnectionDescriptors(connectionDescriptor, authType, cleanUp);
        }
        catch (ServerFailoverException e)
        {
            // Recovery must run before the repeated call, so the retry uses the restored delegate.
            this.processRecovery();

            try
            {
                // If the retry hits another ServerFailoverException, that nested call recovers and
                // retries again itself. Any other failure, including AuthenticationException or
                // ConnectionException, reaches the caller as a state-mismatch exception built from
                // it.
                return this.getConnectionDescriptors(connectionDescriptor, authType, cleanUp);
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    public GenericConnectionDescriptor[] searchConnections(
        ConnectionDescriptor connectionDescriptor,
        AuthenticationType authType,
        String searchString,
        boolean cleanUp) throws AuthenticationException, ConnectionException
    {
        try
        {
            Session session = this.getDelegate();

            return session.searchConnections(connectionDescriptor, authType, searchString, cleanUp);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();

            try
            {
                return this.searchConnections(connectionDescriptor, authType, searchString, cleanUp);
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    public ProviderDescriptor[] getProviderDescriptors()
    {
        try
        {
            Session session = this.getDelegate();

            return session.getProviderDescriptors();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();

            try
            {
                return this.getProviderDescriptors();
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    public Cube openCube(ConnectionDescriptor connectionDescriptor, AuthenticationType authType)
            throws AuthenticationException, ConnectionException
    {
        // Delegates with an empty queryXml.
        return this.openCube(connectionDescriptor, authType, "");
    }

    public Cube openCube(ConnectionDescriptor connectionDescriptor, AuthenticationType authType, String queryXml)
            throws AuthenticationException, ConnectionException, StateMismatchException
    {
        try
        {
            Session session = this.getDelegate();

            Cube cube = session.openCube(connectionDescriptor, authType, queryXml);

            // Only a successfully opened cube is wrapped and tracked, so a failed open leaves
            // childCubes unchanged.
            return this.createRecoverableCube(cube, connectionDescriptor, authType);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();

            try
            {
                // The retry opens a fresh cube on the recovered session instead of reusing
                // anything from the failed attempt.
                return this.openCube(connectionDescriptor, authType, queryXml);
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    public ServiceResponse export(ExportServiceRequest exportRequest)
    {
        try
        {
            Session session = this.getDelegate();

            return session.export(exportRequest);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();

            try
            {
                return this.export(exportRequest);
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    protected ServerFailoverManager getFailoverManager()
    {
        return failoverManager;
    }

    public Locale getLocale()
    {
        return this.locale;
    }

    public void setLocale(Locale locale)
    {
        // The locale is stored before delegating, so getLocale reports the new value even if the
        // delegate call fails. The retry stores it again.
        this.locale = locale;

        try
        {
            Session session = this.getDelegate();

            session.setLocale(locale);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();

            try
            {
                this.setLocale(locale);
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    public void changeMergeVariables(boolean mergeVariables)
    {
        try
        {
            Session session = this.getDelegate();

            session.changeMergeVariables(mergeVariables);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();

            try
            {
                // The flag is resent unchanged on the retry, so the recovered session receives the
                // same setting.
                this.changeMergeVariables(mergeVariables);
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }

    }

    public String[] getMessages(boolean synchronizeStateVariables)
    {
        try
        {
            Session session = this.getDelegate();

            return session.getMessages(synchronizeStateVariables);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();

            try
            {
                return this.getMessages(synchronizeStateVariables);
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    public DecimalFormatSetting getDecimalFormatSetting()
    {
        try
        {
            Session session = this.getDelegate();

            return session.getDecimalFormatSetting();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();

            try
            {
                return this.getDecimalFormatSetting();
            }
            catch (Throwable t)
            {
                throw StateMismatchExceptionFactory.create(t, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public boolean hasChildren()
    {
        return this.childCubes.hasActiveObjects();
    }

    public boolean isFailoverRecoverable()
    {
        return isFailoverRecoverable;
    }

    public void setFailoverRecoverable(boolean isFailoverRecoverable)
    {
        this.isFailoverRecoverable = isFailoverRecoverable;
    }

    public String getEnterpriseSerializedSession()
    {
        return this.enterpriseSerializedSession;
    }

    /**
     * The connection descriptor and authentication type are handed to the cube wrapper along with
     * childCubes, so the cube is tracked from creation.
     */
    RecoverableCube createRecoverableCube(Cube cube, ConnectionDescriptor connectionDescriptor, AuthenticationType authType)
    {
        return new RecoverableCube(this, cube, connectionDescriptor, authType, childCubes);
    }

    /**
     * Shared by every retry failure in this class; the cause is passed alongside it to the
     * factory.
     */
    private static final String DEFAULT_STATE_MISMATCH_MESSAGE =
            "Session cannot be recovered because of state mismatch.";
}
