/*
 * Adapts a remote CORBA session stub, held in corbaSession, to the client-side Session interface,
 * so callers work with client descriptor and exception types only. Most public methods first check
 * that the session is not closed, wrap client arguments in transport *_impl objects, call the
 * stub, and convert the results back into client types. Failures follow one shared translation: a
 * transport exception carrying a serialized client exception is deserialized and rethrown,
 * transport communication and runtime errors become CommunicationException and
 * MdasRuntimeException, and CORBA system exceptions become timeout, failover or communication
 * exceptions. close releases the remote reference and marks the session closed, after which the
 * checked methods throw IllegalStateException.
 */
package com.torvevia.multidimensional.services.client.corba;

import com.torvevia.multidimensional.services.AuthenticationException;
import com.torvevia.multidimensional.services.AuthenticationType;
import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.ConnectionDescriptor;
import com.torvevia.multidimensional.services.ConnectionException;
import com.torvevia.multidimensional.services.CuidConnectionDescriptor;
import com.torvevia.multidimensional.services.DecimalFormatSetting;
import com.torvevia.multidimensional.services.ExceptionToolKit;
import com.torvevia.multidimensional.services.ExportServiceRequest;
import com.torvevia.multidimensional.services.ExportTooLargeException;
import com.torvevia.multidimensional.services.GenericConnectionDescriptor;
import com.torvevia.multidimensional.services.GenericDescriptor;
import com.torvevia.multidimensional.services.MdasRuntimeException;
import com.torvevia.multidimensional.services.NotImplementedException;
import com.torvevia.multidimensional.services.PdfDataExportServiceRequest;
import com.torvevia.multidimensional.services.PdfSheetExportServiceRequest;
import com.torvevia.multidimensional.services.ProviderDescriptor;
import com.torvevia.multidimensional.services.ServiceResponse;
import com.torvevia.multidimensional.services.TimeoutException;
import com.torvevia.multidimensional.services.XlsExportServiceRequest;
import com.torvevia.multidimensional.services.client.Cube;
import com.torvevia.multidimensional.services.client.Session;
import com.torvevia.multidimensional.services.client.impl.ServerFailoverException;
import com.torvevia.multidimensional.services.client.languagepack.resources.ClientMessages;
import com.torvevia.multidimensional.services.localisation.LocalisationMessageBundle;
import com.torvevia.multidimensional.services.transport.corba.AuthenticationType_impl;
import com.torvevia.multidimensional.services.transport.corba.CuidConnectionDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.DecimalFormatSetting_impl;
import com.torvevia.multidimensional.services.transport.corba.ExportDescriptor;
import com.torvevia.multidimensional.services.transport.corba.GenericDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.Locale_impl;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.PdfSheetExportDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.ProviderDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.TransportExceptionSerializer;
import com.torvevia.multidimensional.services.transport.corba.XlsExportDescriptor_impl;
import com.crystaldecisions.thirdparty.org.omg.CORBA.NO_RESPONSE;
import com.crystaldecisions.thirdparty.org.omg.CORBA.OBJECT_NOT_EXIST;
import com.crystaldecisions.thirdparty.org.omg.CORBA.SystemException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TRANSIENT;

import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Holds one remote session reference. The closed flag read by isClosed and set by markClosed is
 * not declared here; in this class it changes only at the end of a successful close.
 */
public class MdsCorbaSession extends MdsCorbaBase implements Session {
    // Logger
    private static final Logger LOGGER = Logger.getLogger(MdsCorbaSession.class);
    // The CORBA implementation
    private com.torvevia.multidimensional.services.transport.corba.Session corbaSession;

    /**
     * Stores the stub as given. From here the session owns this remote reference, and close
     * releases it and sets the field to null.
     */
    public MdsCorbaSession(com.torvevia.multidimensional.services.transport.corba.Session corbaSession) {
        this.corbaSession = corbaSession;
    }

    /*
     * IMPLEMENT Session INTERFACE
     */
    @Override
    public Cube openCube(ConnectionDescriptor connectionDescriptor, AuthenticationType authType) throws
            AuthenticationException, ConnectionException {
        // Delegates with an empty query XML string, so both overloads share the same validation
        // and error translation.
        return openCube(connectionDescriptor, authType, "");
    }

    /**
     * Checks state and descriptor, maps the descriptor to its transport wrapper, opens the remote
     * cube and wraps the result. Every failure path inside the try logs before throwing.
     */
    @Override
    public Cube openCube(ConnectionDescriptor connectionDescriptor, AuthenticationType authType, String queryXml)
            throws ConnectionException, AuthenticationException {

        // Runs before argument validation, so on a closed session even a null descriptor is
        // reported as IllegalStateException.
        checkNotClosed("openCube");
        // Rejected explicitly because a null descriptor would otherwise reach the else branch
        // below, where calling toString() on it would throw NullPointerException.
        if (connectionDescriptor == null) {
            throw new IllegalArgumentException(ClientMessages.getMessage("session.open.cube.argument.error"));
        }
        Object transportDescriptor;
        // Only generic and CUID descriptors can open a cube. Any descriptor that is neither type
        // lands in the else branch.
        if (connectionDescriptor instanceof GenericDescriptor) {
            transportDescriptor = new GenericDescriptor_impl((GenericDescriptor)connectionDescriptor);
        } else if (connectionDescriptor instanceof CuidConnectionDescriptor) {
            transportDescriptor = new CuidConnectionDescriptor_impl((CuidConnectionDescriptor)connectionDescriptor);
        }
        else {
            // Thrown before the try block, so this configuration error is neither logged nor
            // translated.
            throw new IllegalArgumentException(
                    ClientMessages.getMessage("session.open.cube.configuration.error", connectionDescriptor.toString(),
                            authType));
        }
        // Converts the client authentication type into the transport form that the stub call
        // takes.
        AuthenticationType_impl corbaAuthenticationType = new AuthenticationType_impl(authType);
        try {
            // The cast requires both wrappers built above to be transport ConnectionDescriptor
            // instances. The remote cube is wrapped in MdsCorbaCube so callers see the client Cube
            // interface.
            return new MdsCorbaCube(corbaSession.openCube(
                    (com.torvevia.multidimensional.services.transport.corba.ConnectionDescriptor)transportDescriptor,
                    corbaAuthenticationType, queryXml));
        } catch (MdasTransportException te) {
            // A transport exception carries a client exception in serialized form. Deserializing
            // it restores the typed exception so the caller can catch it by its client type.
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);

            LOGGER.error(mdaException.getMessage(), te);
            // Only the two checked types that openCube declares are rethrown unchanged. Any other
            // deserialized exception is wrapped because this method cannot declare it. For
            // example, a server AuthenticationException reaches the caller as the same type, while
            // an ExportTooLargeException would arrive as the cause of an MdasRuntimeException.
            if (mdaException instanceof AuthenticationException) {
                throw (AuthenticationException)mdaException;
            }
            else if (mdaException instanceof ConnectionException) {
                throw (ConnectionException)mdaException;
            }
            else {
                throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
            }
        } catch (MdasTransportCommunicationException e) {
            // The log message combines the localized text, the descriptor and the auth type with
            // the transport reason, but the thrown exception carries only the bare reason.
            String errorMessage = ClientMessages.getMessage("session.open.cube.communication.error",
                    connectionDescriptor.toString(), authType) + ": " + e.reason;

            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        } catch (MdasTransportRuntimeException e) {
            // The new MdasRuntimeException holds only the reason string. The transport exception
            // itself, with its stack, appears only in the log.
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        } catch (OBJECT_NOT_EXIST e) {
            // OBJECT_NOT_EXIST means the remote object no longer exists, and it is reported with
            // the session idle timeout message. This catch and the next two must come before the
            // SystemException catch, because Java rejects a catch for a subclass placed after one
            // for its superclass.
            String errorMessage = ClientMessages.getMessage("session.idle.timeout");

            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        } catch (NO_RESPONSE e) {
            // The log gets the localized transport timeout text, while the thrown TimeoutException
            // carries the root cause message of the CORBA exception.
            String errorMessage = ClientMessages.getMessage("client.transport.timeout");

            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        } catch (TRANSIENT e) {
            // A TRANSIENT failure, which in CORBA means the request could not be delivered at that
            // moment, is raised as ServerFailoverException so it stays distinguishable from other
            // communication errors.
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");

            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        } catch (SystemException e) {
            // Catch-all for any other CORBA system exception. It is mapped to
            // CommunicationException carrying the root cause message.
            String errorMessage = ClientMessages.getMessage("session.open.cube.communication.error",
                    connectionDescriptor.toString(), authType);

            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    @Override
    public List<Cube> getActiveCubes() {
        // Always throws NotImplementedException, and does so without checking whether the session
        // is closed.
        throw new NotImplementedException();
    }

    @Override
    public ProviderDescriptor[] getProviderDescriptors() {

        checkNotClosed("getProviderDescriptors");
        try {
            // A null or empty array from the server comes back as null, not as an empty array, so
            // callers must check for null.
            return unmarshalProviderDescriptors(corbaSession.getProviderDescriptors());
        } catch (MdasTransportRuntimeException e) {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        } catch (OBJECT_NOT_EXIST e) {
            String errorMessage = ClientMessages.getMessage("session.idle.timeout");

            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        } catch (NO_RESPONSE e) {
            String errorMessage = ClientMessages.getMessage("client.transport.timeout");

            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        } catch (TRANSIENT e) {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");

            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        } catch (SystemException e) {
            String errorMessage = ClientMessages.getMessage("session.providers.communication.error");

            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * Sends a provider or generic descriptor and the auth type to the server and returns the
     * generic descriptors it answers with. The error translation matches openCube.
     */
    @Override
    public GenericConnectionDescriptor[] getConnectionDescriptors(ConnectionDescriptor connectionDescriptor,
            AuthenticationType authType, boolean cleanUp) throws AuthenticationException, ConnectionException {

        checkNotClosed("getConnectionDescriptors");
        {
            // Unlike in openCube, the descriptor type check sits inside the try. Its
            // IllegalArgumentException still escapes unchanged because none of the catch clauses
            // matches it.
            try {
                Object transportDescriptor;
                // ProviderDescriptor is tested first, so a descriptor implementing both types is
                // sent as a provider descriptor.
                if (connectionDescriptor instanceof ProviderDescriptor) {
                    transportDescriptor = new ProviderDescriptor_impl((ProviderDescriptor)connectionDescriptor);
                }
                else if (connectionDescriptor instanceof GenericDescriptor) {
                    GenericDescriptor genericDescriptor = (GenericDescriptor)connectionDescriptor;
                    transportDescriptor = new GenericDescriptor_impl(genericDescriptor);
                }
                else {
                    throw new IllegalArgumentException(ClientMessages.getMessage(
                            "session.get.cubes.configuration.error", connectionDescriptor.getServerName()));
                }
                AuthenticationType_impl serverAuthenticationType = new AuthenticationType_impl(authType);
                // cleanUp is forwarded unchanged to the server. The returned transport array is
                // converted back to client descriptors, and a null or empty answer yields null.
                return unmarshalGenericDescriptors(
                        corbaSession.getConnectionDescriptors(
                                (com.torvevia.multidimensional.services.transport.corba.ConnectionDescriptor)transportDescriptor,
                                serverAuthenticationType, cleanUp));

            } catch (MdasTransportException te) {
                // Same rule as in openCube: the declared checked types are rethrown as themselves,
                // and anything else is wrapped in MdasRuntimeException.
                Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);

                LOGGER.error(mdaException.getMessage(), te);
                if (mdaException instanceof AuthenticationException) {
                    throw (AuthenticationException)mdaException;
                }
                else if (mdaException instanceof ConnectionException) {
                    throw (ConnectionException)mdaException;
                }
                else {
                    throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
                }
            } catch (MdasTransportCommunicationException e) {
                // Built from the descriptor's server name and the transport reason. Only the
                // reason reaches the caller.
                String errorMessage = ClientMessages.getMessage("session.get.cubes.communication.error",
                        connectionDescriptor.getServerName()) + ": " + e.reason;

                LOGGER.error(errorMessage, e);
                throw new CommunicationException(e.reason);
            } catch (MdasTransportRuntimeException e) {
                LOGGER.error(e.reason, e);
                throw new MdasRuntimeException(e.reason);
            } catch (OBJECT_NOT_EXIST e) {
                String errorMessage = ClientMessages.getMessage("session.idle.timeout");

                LOGGER.error(errorMessage, e);
                throw new TimeoutException(errorMessage);
            } catch (NO_RESPONSE e) {
                String errorMessage = ClientMessages.getMessage("client.transport.timeout");

                LOGGER.error(errorMessage, e);
                throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
            } catch (TRANSIENT e) {
                String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");

                LOGGER.error(errorMessage, e);
                throw new ServerFailoverException(errorMessage);
            } catch (SystemException e) {
                String errorMessage = ClientMessages.getMessage("session.get.cubes.communication.error",
                        connectionDescriptor.getServerName());

                LOGGER.error(errorMessage, e);
                throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
            }
        }
    }

    @Override
    public GenericConnectionDescriptor[] searchConnections(
            ConnectionDescriptor connectionDescriptor, AuthenticationType authType, String searchString, boolean cleanUp)
            throws AuthenticationException,
            ConnectionException {

        checkNotClosed("searchConnections");
        {
            try {
                Object transportDescriptor;
                if (connectionDescriptor instanceof ProviderDescriptor) {
                    transportDescriptor = new ProviderDescriptor_impl((ProviderDescriptor)connectionDescriptor);
                }
                else if (connectionDescriptor instanceof GenericDescriptor) {
                    GenericDescriptor genericDescriptor = (GenericDescriptor)connectionDescriptor;
                    transportDescriptor = new GenericDescriptor_impl(genericDescriptor);
                }
                else {
                    throw new IllegalArgumentException(ClientMessages.getMessage(
                            "session.search.connections.configuration.error", connectionDescriptor.getServerName()));
                }
                AuthenticationType_impl serverAuthenticationType = new AuthenticationType_impl(authType);
                // Follows the same steps as getConnectionDescriptors and adds the search string,
                // which is forwarded to the server unchanged, as is cleanUp.
                return unmarshalGenericDescriptors(
                        corbaSession.searchConnections(
                                (com.torvevia.multidimensional.services.transport.corba.ConnectionDescriptor)transportDescriptor,
                                serverAuthenticationType, searchString, cleanUp));

            } catch (MdasTransportException te) {
                Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);

                LOGGER.error(mdaException.getMessage(), te);
                if (mdaException instanceof AuthenticationException) {
                    throw (AuthenticationException)mdaException;
                }
                else if (mdaException instanceof ConnectionException) {
                    throw (ConnectionException)mdaException;
                }
                else {
                    throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
                }
            } catch (MdasTransportCommunicationException e) {
                // Unlike the messages in getConnectionDescriptors, this one takes no server name
                // argument.
                String errorMessage = ClientMessages.getMessage("session.search.connections.communication.error")
                        + ": " + e.reason;

                LOGGER.error(errorMessage, e);
                throw new CommunicationException(e.reason);
            } catch (MdasTransportRuntimeException e) {
                LOGGER.error(e.reason, e);
                throw new MdasRuntimeException(e.reason);
            } catch (OBJECT_NOT_EXIST e) {
                String errorMessage = ClientMessages.getMessage("session.idle.timeout");

                LOGGER.error(errorMessage, e);
                throw new TimeoutException(errorMessage);
            } catch (NO_RESPONSE e) {
                String errorMessage = ClientMessages.getMessage("client.transport.timeout");

                LOGGER.error(errorMessage, e);
                throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
            } catch (TRANSIENT e) {
                String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");

                LOGGER.error(errorMessage, e);
                throw new ServerFailoverException(errorMessage);
            } catch (SystemException e) {
                String errorMessage = ClientMessages.getMessage("session.search.connections.communication.error");

                LOGGER.error(errorMessage, e);
                throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
            }
        }
    }

    @Override
    public ServiceResponse export(ExportServiceRequest exportRequest) {

        checkNotClosed("export");
        // Marshalling happens before the try, so an unsupported or null request fails with
        // IllegalArgumentException without being logged.
        ExportDescriptor exportDescriptor = marshalExportServiceRequest(exportRequest);

        try {
            // UnmarshalServiceResponse converts the remote response into the client
            // ServiceResponse.
            return UnmarshalServiceResponse.unmarshalServiceResponse(corbaSession.export(exportDescriptor));
        } catch (MdasTransportException te) {
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);

            LOGGER.error(mdaException.getMessage(), te);
            // ExportTooLargeException is the only deserialized type rethrown as itself. It is
            // thrown from a method with no throws clause, so it must be unchecked. Authentication
            // or connection errors from the server arrive here wrapped in MdasRuntimeException.
            if (mdaException instanceof ExportTooLargeException) {
                throw (ExportTooLargeException)mdaException;
            }
            else {
                throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
            }
        } catch (MdasTransportCommunicationException e) {
            // Here the transport reason is passed as a message argument rather than appended after
            // a colon.
            String errorMessage = ClientMessages.getMessage("session.export.communication.error", e.reason);

            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        } catch (MdasTransportRuntimeException e) {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        } catch (OBJECT_NOT_EXIST e) {
            String errorMessage = ClientMessages.getMessage("session.idle.timeout");

            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        } catch (NO_RESPONSE e) {
            String errorMessage = ClientMessages.getMessage("client.transport.timeout");

            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        } catch (TRANSIENT e) {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");

            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        } catch (SystemException e) {
            String errorMessage = ClientMessages.getMessage("session.search.connections.communication.error");

            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    @Override
    public void close() {
        // A second close does nothing, because the body runs only while the session is still open.
        if (!isClosed()) {
            // close the server session
            try {
                // If this remote call fails, the catch clauses rethrow. The release, the nulling
                // of corbaSession and markClosed below are then skipped, and the session still
                // counts as open, so a later close tries the remote call again.
                corbaSession.close();
            } catch (MdasTransportCommunicationException e) {
                String errorMessage = ClientMessages.getMessage("session.close.server.error") + ": " + e.reason;

                LOGGER.error(errorMessage, e);
                throw new CommunicationException(e.reason);
            } catch (MdasTransportRuntimeException e) {
                LOGGER.error(e.reason, e);
                throw new MdasRuntimeException(e.reason);
            } catch (OBJECT_NOT_EXIST e) {
                String errorMessage = ClientMessages.getMessage("session.idle.timeout");

                LOGGER.error(errorMessage, e);
                throw new TimeoutException(errorMessage);
            } catch (NO_RESPONSE e) {
                String errorMessage = ClientMessages.getMessage("client.transport.timeout");

                LOGGER.error(errorMessage, e);
                throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
            } catch (TRANSIENT e) {
                String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");

                LOGGER.error(errorMessage, e);
                // In close and in reset, TRANSIENT becomes a plain CommunicationException rather
                // than the ServerFailoverException used by the other methods in this class.
                throw new CommunicationException(errorMessage);
            } catch (SystemException e) {
                String errorMessage = ClientMessages.getMessage("session.close.communication.error");

                LOGGER.error(errorMessage, e);
                throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
            }
            // release the server session object
            corbaSession._release();
            // then forgets it
            corbaSession = null;
            // mark this class as closed
            markClosed();
        }
    }

    @Override
    public void reset() {

        try {
            // Callers must invoke reset only while the session is open. It has no checkNotClosed
            // call, and close sets corbaSession to null.
            corbaSession.reset();
        } catch (MdasTransportCommunicationException e) {
            String errorMessage = ClientMessages.getMessage("session.reset.server.error") + ": " + e.reason;

            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        } catch (MdasTransportRuntimeException e) {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        } catch (OBJECT_NOT_EXIST e) {
            String errorMessage = ClientMessages.getMessage("session.idle.timeout");

            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        } catch (NO_RESPONSE e) {
            String errorMessage = ClientMessages.getMessage("client.transport.timeout");

            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        } catch (TRANSIENT e) {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");

            LOGGER.error(errorMessage, e);
            throw new CommunicationException(errorMessage);
        } catch (SystemException e) {
            String errorMessage = ClientMessages.getMessage("session.reset.communication.error");

            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    @Override
    public void setLocale(Locale locale) {

        checkNotClosed("getCubes");
        // A null locale is rejected before the thread locale or the server is touched.
        if (locale == null) {
            throw new IllegalArgumentException(ClientMessages.getMessage("session.locale.argument.error"));
        }
        // set the thread locale
        LocalisationMessageBundle.setThreadLocale(locale);
        // transmit it to the server
        try {
            // The thread locale is already changed when this call runs, so a failed server call
            // leaves the local locale updated while the server keeps its old one. Only language,
            // country and variant are sent: Locale.CANADA_FRENCH travels as ("fr", "CA", "").
            corbaSession.setLocale(new Locale_impl(locale.getLanguage(), locale.getCountry(), locale.getVariant()));
        } catch (MdasTransportCommunicationException e) {
            // Logs the raw transport reason with no localized prefix, then throws it as a
            // CommunicationException.
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        } catch (MdasTransportRuntimeException e) {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        } catch (OBJECT_NOT_EXIST e) {
            String errorMessage = ClientMessages.getMessage("session.idle.timeout");

            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        } catch (NO_RESPONSE e) {
            String errorMessage = ClientMessages.getMessage("client.transport.timeout");

            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        } catch (TRANSIENT e) {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");

            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        } catch (SystemException e) {
            String errorMessage = ClientMessages.getMessage("session.locale.communication.error");

            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    @Override
    public void changeMergeVariables(boolean mergeVariables) {

        checkNotClosed("changeMergeVariables");
        try {
            // changeMergeVariables declares no checked exceptions, so every deserialized server
            // exception is wrapped in MdasRuntimeException below.
            corbaSession.changeMergeVariables(mergeVariables);
        } catch (MdasTransportException te) {
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);

            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        } catch (MdasTransportCommunicationException e) {
            String errorMessage = ClientMessages.getMessage("session.change.merge.variables.communication.error")
                    + ": " + e.reason;

            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        } catch (MdasTransportRuntimeException e) {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        } catch (OBJECT_NOT_EXIST e) {
            String errorMessage = ClientMessages.getMessage("session.idle.timeout");

            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        } catch (NO_RESPONSE e) {
            String errorMessage = ClientMessages.getMessage("client.transport.timeout");

            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        } catch (TRANSIENT e) {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");

            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        } catch (SystemException e) {
            String errorMessage = ClientMessages.getMessage("session.change.merge.variables.communication.error");

            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    @Override
    public String[] getMessages(boolean synchronizeStateVariables) {

        checkNotClosed("getMessages");
        try {
            // The message array is returned as the stub gives it, with no conversion.
            // synchronizeStateVariables is forwarded to the server.
            return corbaSession.getMessages(synchronizeStateVariables);
        } catch (MdasTransportCommunicationException e) {
            String errorMessage = ClientMessages.getMessage("session.get.messages.communication.error") + ": " +
                    e.reason;

            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        } catch (MdasTransportRuntimeException e) {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        } catch (OBJECT_NOT_EXIST e) {
            String errorMessage = ClientMessages.getMessage("session.idle.timeout");

            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        } catch (NO_RESPONSE e) {
            String errorMessage = ClientMessages.getMessage("client.transport.timeout");

            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        } catch (TRANSIENT e) {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");

            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        } catch (SystemException e) {
            String errorMessage = ClientMessages.getMessage("session.get.messages.communication.error");

            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /*
     * PRIVATE METHODS
     */
    /**
     * Check whether this session is closed (i.e. disconnected)
     *
     * @param action name of the attempted action, used in the error message
     */
    private void checkNotClosed(String action) {
        // The action name goes into the message. For example, a call to openCube after close
        // reports "openCube" through the session.close.failed.error text.
        if (isClosed()) {
            throw new IllegalStateException(ClientMessages.getMessage("session.close.failed.error", action));
        }
    }

    private ProviderDescriptor[] unmarshalProviderDescriptors(
            com.torvevia.multidimensional.services.transport.corba.ProviderDescriptor[] transportDescriptors) {

        ProviderDescriptor[] providerDescriptors;
        // Null and zero-length input both yield null rather than an empty array.
        if (transportDescriptors == null || transportDescriptors.length == 0) {
            providerDescriptors = null;
        }
        else {
            providerDescriptors = new ProviderDescriptor[transportDescriptors.length];
            for (int i = 0; i < providerDescriptors.length; i++) {
                // Each element must be a ProviderDescriptor_impl. Any other transport
                // implementation would fail this cast with ClassCastException.
                providerDescriptors[i] = ((ProviderDescriptor_impl)transportDescriptors[i]).getProviderDescriptor();
            }
        }
        return providerDescriptors;
    }

    private GenericConnectionDescriptor[] unmarshalGenericDescriptors(
            com.torvevia.multidimensional.services.transport.corba.GenericDescriptor[] transportDescriptors) {

        // Built as a GenericDescriptor array and returned as GenericConnectionDescriptor[]. This
        // compiles because GenericDescriptor is a subtype of GenericConnectionDescriptor. Storing
        // any other GenericConnectionDescriptor into the returned array would throw
        // ArrayStoreException.
        GenericDescriptor[] genericDescriptors;
        // Same rule as for provider descriptors: a null or empty answer becomes null.
        if (transportDescriptors == null || transportDescriptors.length == 0) {
            genericDescriptors = null;
        }
        else {
            genericDescriptors = new GenericDescriptor[transportDescriptors.length];
            for (int i = 0; i < transportDescriptors.length; i++) {
                // Each element must be a GenericDescriptor_impl, whose wrapped client descriptor
                // is unwrapped here.
                genericDescriptors[i] = ((GenericDescriptor_impl)transportDescriptors[i]).getGenericDescriptor();
            }
        }
        return genericDescriptors;
    }

    private static ExportDescriptor marshalExportServiceRequest(ExportServiceRequest exportRequest) {

        // Dispatch is by instanceof in a fixed order: PDF data, then PDF sheet, then XLS. A
        // request that matches more than one type gets the first matching descriptor.
        if (exportRequest instanceof PdfDataExportServiceRequest) {
            return new PdfDataExportDescriptor_impl((PdfDataExportServiceRequest)exportRequest);
        } else if (exportRequest instanceof PdfSheetExportServiceRequest) {
            return new PdfSheetExportDescriptor_impl((PdfSheetExportServiceRequest)exportRequest);
        } else if (exportRequest instanceof XlsExportServiceRequest) {
            return new XlsExportDescriptor_impl((XlsExportServiceRequest)exportRequest);
        } else {
            // A null request fails every instanceof test and arrives here. Its name is then null
            // in the message, so no NullPointerException is thrown.
            String name = exportRequest == null ? null : exportRequest.getClass().getName();
            Object[] args = { name };
            throw new IllegalArgumentException(ClientMessages.getMessage("session.export.argument.error", args)); 
        }
    }

    @Override
    public DecimalFormatSetting getDecimalFormatSetting() {

        checkNotClosed("getDecimalFormatSetting");

        try {
            // The transport result must be a DecimalFormatSetting_impl, and unmarshal converts it
            // into the client DecimalFormatSetting.
            return ((DecimalFormatSetting_impl)corbaSession.getDecimalFormatSetting()).unmarshal();
        } catch (MdasTransportCommunicationException e) {
            String errorMessage = ClientMessages.getMessage("cube.get.cube.properties.communication.error") + ": "
                    + e.reason;

            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        } catch (MdasTransportRuntimeException e) {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        } catch (OBJECT_NOT_EXIST e) {
            String errorMessage = ClientMessages.getMessage("session.idle.timeout");

            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        } catch (NO_RESPONSE e) {
            String errorMessage = ClientMessages.getMessage("client.transport.timeout");

            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        } catch (TRANSIENT e) {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");

            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        } catch (SystemException e) {
            String errorMessage = ClientMessages.getMessage("cube.get.cube.properties.communication.error");

            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));

        }
    }

}
