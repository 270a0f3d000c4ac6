/*
 * Adapts a remote CORBA query object to the client Query interface, so callers work with
 * client-side descriptors, axis types, enums and exceptions while the remote object works with
 * their transport counterparts. A typical operation checks that the wrapper is not closed,
 * validates its arguments, converts them into transport objects, calls the remote query, and
 * converts any transport result back into a client object. Failures are translated in one repeated
 * pattern. Serialized server exceptions are deserialized and either rethrown when they are the
 * declared domain exception or wrapped in MdasRuntimeException. CORBA OBJECT_NOT_EXIST and
 * NO_RESPONSE become TimeoutException, TRANSIENT mostly becomes ServerFailoverException, and other
 * system errors become CommunicationException. The only per-instance state is the remote
 * reference; close() releases and nulls it before marking the wrapper closed, after which
 * checkNotClosed rejects further operations with IllegalStateException.
 */
package com.torvevia.multidimensional.services.client.corba;

import com.torvevia.multidimensional.services.AxisType;
import com.torvevia.multidimensional.services.CalculationDependencyException;
import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.ConditionDescriptor;
import com.torvevia.multidimensional.services.CustomGroupMissingMemberException;
import com.torvevia.multidimensional.services.DrillOperationDescriptor;
import com.torvevia.multidimensional.services.DrillServiceResponse;
import com.torvevia.multidimensional.services.ExceptionByMembersDescriptor;
import com.torvevia.multidimensional.services.ExceptionDescriptor;
import com.torvevia.multidimensional.services.ExceptionToolKit;
import com.torvevia.multidimensional.services.HierarchyConflictException;
import com.torvevia.multidimensional.services.InvalidExpressionException;
import com.torvevia.multidimensional.services.InvalidQueryStateException;
import com.torvevia.multidimensional.services.MdasRuntimeException;
import com.torvevia.multidimensional.services.MemberDescriptor;
import com.torvevia.multidimensional.services.NotImplementedException;
import com.torvevia.multidimensional.services.PreviousOrNextTupleIndexDescriptor;
import com.torvevia.multidimensional.services.QuerySubsetDescriptor;
import com.torvevia.multidimensional.services.QueryTooLargeException;
import com.torvevia.multidimensional.services.RriDestination;
import com.torvevia.multidimensional.services.RriOperationDescriptor;
import com.torvevia.multidimensional.services.RriResult;
import com.torvevia.multidimensional.services.ServiceResponse;
import com.torvevia.multidimensional.services.SortByMemberAttribute;
import com.torvevia.multidimensional.services.SortByMemberCaption;
import com.torvevia.multidimensional.services.SortByMemberName;
import com.torvevia.multidimensional.services.SortByMemberPresentation;
import com.torvevia.multidimensional.services.SortByValue;
import com.torvevia.multidimensional.services.SortByValueBaseOnMeasure;
import com.torvevia.multidimensional.services.SortDescriptor;
import com.torvevia.multidimensional.services.StructureInfoDescriptor;
import com.torvevia.multidimensional.services.SubTotalOperationEnum;
import com.torvevia.multidimensional.services.SubTotalPositionEnum;
import com.torvevia.multidimensional.services.SubTotalTypeEnum;
import com.torvevia.multidimensional.services.TimeoutException;
import com.torvevia.multidimensional.services.client.Hierarchy;
import com.torvevia.multidimensional.services.client.MemberSetBrowser;
import com.torvevia.multidimensional.services.client.Query;
import com.torvevia.multidimensional.services.client.impl.ServerFailoverException;
import com.torvevia.multidimensional.services.client.languagepack.resources.ClientMessages;
import com.torvevia.multidimensional.services.transport.corba.AxesViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.CellSetViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.ChartViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.CrosstabViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.DrillOperationDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.DrillServiceResponse_impl;
import com.torvevia.multidimensional.services.transport.corba.DrillThroughViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.MemberDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.MetadataViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.PreviousOrNextTupleIndexDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.QueryExportViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.QuerySubsetDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.RriDestination_impl;
import com.torvevia.multidimensional.services.transport.corba.RriOperationDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.RriQueryResult_impl;
import com.torvevia.multidimensional.services.transport.corba.RriResult_impl;
import com.torvevia.multidimensional.services.transport.corba.RriUrlResult_impl;
import com.torvevia.multidimensional.services.transport.corba.SelectSubTotalOperation;
import com.torvevia.multidimensional.services.transport.corba.SelectSubTotalPosition;
import com.torvevia.multidimensional.services.transport.corba.SelectSubTotalType;
import com.torvevia.multidimensional.services.transport.corba.SliceAxisViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.SortByMemberAttribute_impl;
import com.torvevia.multidimensional.services.transport.corba.SortByMemberCaption_impl;
import com.torvevia.multidimensional.services.transport.corba.SortByMemberName_impl;
import com.torvevia.multidimensional.services.transport.corba.SortByMemberPresentation_impl;
import com.torvevia.multidimensional.services.transport.corba.SortByValueBaseOnMeasure_impl;
import com.torvevia.multidimensional.services.transport.corba.SortByValue_impl;
import com.torvevia.multidimensional.services.transport.corba.StructureInfoDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.TransportExceptionSerializer;
import com.torvevia.multidimensional.services.transport.corba.ViewAxisViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.VisualizationServicePropertiesViewSpec_impl;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;
import com.torvevia.multidimensional.services.viewspec.AxesViewSpec;
import com.torvevia.multidimensional.services.viewspec.CellSetViewSpec;
import com.torvevia.multidimensional.services.viewspec.DrillThroughViewSpec;
import com.torvevia.multidimensional.services.viewspec.QueryExportViewSpec;
import com.torvevia.multidimensional.services.viewspec.SliceAxisViewSpec;
import com.torvevia.multidimensional.services.viewspec.ViewAxisViewSpec;
import com.torvevia.multidimensional.services.viewspec.ViewSpec;
import com.torvevia.multidimensional.services.viewspec.chart.ChartViewSpec;
import com.torvevia.multidimensional.services.viewspec.chart.VisualizationServiceProperties;
import com.torvevia.multidimensional.services.viewspec.crosstab.CrosstabViewSpec;
import com.torvevia.multidimensional.services.viewspec.metadata.MetadataViewSpec;
import com.crystaldecisions.thirdparty.org.omg.CORBA.NO_RESPONSE;
import com.crystaldecisions.thirdparty.org.omg.CORBA.OBJECT_NOT_EXIST;
import com.crystaldecisions.thirdparty.org.omg.CORBA.SystemException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TRANSIENT;

import java.util.Collection;
import java.util.LinkedList;

import org.apache.log4j.Logger;

/**
 * Client side implementation of a query that delegates to a remote CORBA query. This implementation takes care of
 * marshalling/unmarshalling of MDS objects to and from their transport counterparts.
 */
public class MdsCorbaQuery extends MdsCorbaBase implements Query
{
    /**
     * The default logger.
     */
    private static final Logger LOGGER = Logger.getLogger(MdsCorbaQuery.class);

    /**
     * the remote/distant Query service instance
     */
    private com.torvevia.multidimensional.services.transport.corba.Query corbaQuery;

    /**
     * Creates a query wrapping the given remote query.
     * 
     * @param corbaQuery
     *            the CORBA query
     */
    public MdsCorbaQuery(com.torvevia.multidimensional.services.transport.corba.Query corbaQuery)
    {
        // The remote reference is stored as given, with no null check. It stays in use until
        // close() releases it and sets it to null. Operations that call checkNotClosed first
        // therefore reach it only while the wrapper is still open.
        this.corbaQuery = corbaQuery;
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#getUniqueIdentifier()
     * @return unique identifier
     */
    public String getUniqueIdentifier()
    {
        // Forwards straight to the remote query. Unlike most operations here, it has no
        // closed-state check and no exception translation, so any CORBA exception reaches the
        // caller in its original form.
        return corbaQuery.getUniqueIdentifier();
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#repaired()
     */
    public boolean repaired()
    {
        // The method name is fed into two places: the closed-state message and the generic
        // communication-error message in the SystemException branch below.
        final String methodName = "repaired()";
        // The closed-state check runs before any remote call, so using a closed wrapper fails
        // locally with IllegalStateException instead of going over the wire.
        checkNotClosed(methodName);
        try
        {
            // The boolean result from the remote query is returned unchanged; all the catch
            // clauses that follow either throw or rethrow, so none of them yields a value.
            return corbaQuery.repaired();
        }
        catch (MdasTransportRuntimeException e)
        {
            // A transport runtime failure becomes an MdasRuntimeException carrying only the reason
            // text. The transport exception itself is logged, but it is not attached to the new
            // exception as a cause.
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            // OBJECT_NOT_EXIST is the CORBA signal that the remote object no longer exists. It is
            // reported as an idle-session timeout, and the localized message is used both in the
            // log and in the thrown TimeoutException.
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            // For NO_RESPONSE, the log records the localized transport-timeout text. The thrown
            // TimeoutException instead carries the root-cause message extracted by
            // ExceptionToolKit, so the log text and the exception text differ.
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            // TRANSIENT is mapped to ServerFailoverException instead of a generic communication
            // error, so callers can tell a failed server connection apart from other transport
            // faults.
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            // This catch must stay after the OBJECT_NOT_EXIST, NO_RESPONSE and TRANSIENT clauses
            // because those are subclasses of SystemException. Moving it earlier would make those
            // clauses unreachable, and Java rejects that at compile time.
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#swapAxes(AxisType, AxisType)
     */
    public void swapAxes(AxisType sourceAxis, AxisType targetAxis)
    {
        // This name is used in the closed-state message and in the generic SystemException
        // message; the other error messages use their own keys.
        final String methodName = "swapAxes()";
        checkNotClosed(methodName);

        // The debug message calls toString() on both axes. A null axis therefore fails here with
        // NullPointerException before any conversion or remote call takes place.
        LOGGER.debug("Swapping axis [" + sourceAxis.toString() + "] with axis [" + targetAxis.toString() + "]...");
        try
        {
            // Both axes pass through convertAxisType, which accepts column, row and slice. Any
            // other value is turned into a CommunicationException before the remote swap is
            // attempted.
            corbaQuery.swapAxes(convertAxisType(sourceAxis), convertAxisType(targetAxis));
        }
        catch (MdasTransportCommunicationException e)
        {
            // The logged message embeds the query name through getName(), which is itself a remote
            // call. If that call fails, getName() supplies its default text, so building the
            // message cannot mask the original error.
            final String errorMessage = ClientMessages.getMessage("client.query.swap.axis.communication.error",
                    getName())
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            // The logged message carries the localized context, but the thrown
            // CommunicationException carries only the transport reason.
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
        // This success message is reached only when the remote swap returned normally, since every
        // catch clause above throws.
        LOGGER.debug("Successfully swapped axis [" + sourceAxis.toString() + "] with axis ["
                + targetAxis.toString() + "]");
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#swapHierarchies(String, String)
     */
    public void swapHierarchies(String sourceHierarchy, String targetHierarchy) throws HierarchyConflictException
    {
        // Swapping hierarchies can fail with the checked HierarchyConflictException, which reaches
        // this wrapper as a serialized MdasTransportException.
        final String methodName = "swapHierarchies()";
        checkNotClosed(methodName);
        try
        {
            // Both hierarchy names are forwarded exactly as given; no null or empty check happens
            // on the client side.
            corbaQuery.swapHierarchies(sourceHierarchy, targetHierarchy);

        }
        catch (MdasTransportException te)
        {
            // The server ships its domain exception in serialized form inside the transport
            // exception; it is deserialized here so its type can be tested and rethrown.
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            // HierarchyConflictException is the one checked exception this method declares. It is
            // rethrown as the same deserialized object, so callers can catch the domain type
            // directly.
            if (mdaException instanceof HierarchyConflictException)
                throw (HierarchyConflictException) mdaException;

            // Any other deserialized exception is wrapped in an unchecked MdasRuntimeException.
            // The domain exception is kept as the cause so its stack trace and message are not
            // lost.
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }
        catch (MdasTransportCommunicationException e)
        {
            // The message includes the source hierarchy, the target hierarchy and the query name,
            // which makes a failed swap identifiable in the log.
            final String errorMessage = ClientMessages.getMessage(
                    "client.query.swap.hierarchy.communication.error", sourceHierarchy, targetHierarchy, getName())
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#removeHierarchy(String)
     */
    public void removeHierarchy(String hierarchy) throws HierarchyConflictException
    {
        // Removal follows the same transport-exception pattern as the swaps:
        // HierarchyConflictException is surfaced, and any other deserialized error is wrapped.
        final String methodName = "removeHierarchy()";
        checkNotClosed(methodName);
        try
        {
            // The hierarchy name is forwarded unchanged; any validation of it happens on the
            // server.
            corbaQuery.removeHierarchy(hierarchy);
        }
        catch (MdasTransportException te)
        {
            // Turns the serialized server error back into its domain exception before its type is
            // tested.
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            // Only the declared HierarchyConflictException escapes as its own type; every other
            // kind falls through to the MdasRuntimeException wrapper below.
            if (mdaException instanceof HierarchyConflictException)
                throw (HierarchyConflictException) mdaException;

            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }
        catch (MdasTransportCommunicationException e)
        {
            // Both the hierarchy being removed and the query name go into the log message, while
            // the thrown CommunicationException keeps only the transport reason.
            final String errorMessage = ClientMessages.getMessage(
                    "client.query.remove.hierarchy.communication.error", hierarchy, getName())
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#moveHierarchyValidRepresentation(String, AxisType, int)
     */
    public void moveHierarchyValidRepresentation(String hierarchy, AxisType axis, int position)
            throws InvalidQueryStateException, HierarchyConflictException
    {
        // This method shares the "moveHierarchy()" name with moveHierarchy, so closed-state and
        // communication messages read the same for both variants.
        final String methodName = "moveHierarchy()";
        checkNotClosed(methodName);
        try
        {
            // This variant declares InvalidQueryStateException, and the transport catch below
            // rethrows it and HierarchyConflictException as themselves; any other deserialized
            // exception arrives wrapped in MdasRuntimeException.
            corbaQuery.moveHierarchyValidRepresentation(hierarchy, convertAxisType(axis), position);

        }
        catch (MdasTransportException te)
        {
            // The deserialized exception is tested against the two declared checked types in turn;
            // the first match is rethrown.
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            if (mdaException instanceof HierarchyConflictException)
                throw (HierarchyConflictException) mdaException;

            if (mdaException instanceof InvalidQueryStateException)
                throw (InvalidQueryStateException) mdaException;

            // A server error that is neither HierarchyConflictException nor
            // InvalidQueryStateException is wrapped with its message and cause kept.
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }

        catch (MdasTransportCommunicationException e)
        {
            // The position is boxed with Integer.valueOf because the message formatter takes
            // object arguments. The axis is passed in as its string form.
            final String errorMessage = ClientMessages.getMessage(
                    "client.query.move.hierarchy.communication.error", hierarchy, axis.toString(),
                    Integer.valueOf(position), getName())
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }

    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#moveHierarchy(String, AxisType, int)
     */
    public void moveHierarchy(String hierarchy, AxisType axis, int position) throws HierarchyConflictException
    {
        // This variant declares only HierarchyConflictException; any other serialized server error
        // reaches the caller as MdasRuntimeException.
        final String methodName = "moveHierarchy()";
        checkNotClosed(methodName);
        try
        {
            // The position is sent without any range check on the client; the remote query decides
            // whether it is valid for the target axis.
            corbaQuery.moveHierarchy(hierarchy, convertAxisType(axis), position);

        }
        catch (MdasTransportException te)
        {
            // The serialized server error is restored to its domain type so the
            // HierarchyConflictException test below can match it.
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            if (mdaException instanceof HierarchyConflictException)
                throw (HierarchyConflictException) mdaException;

            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }

        catch (MdasTransportCommunicationException e)
        {
            // The log message carries the hierarchy, target axis, position and query name, so a
            // failed move can be traced to its exact arguments.
            final String errorMessage = ClientMessages.getMessage(
                    "client.query.move.hierarchy.communication.error", hierarchy, axis.toString(),
                    Integer.valueOf(position), getName())
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#moveDimension(String, AxisType, int)
     */
    public void moveDimension(String dimension, AxisType axis, int position) throws HierarchyConflictException
    {
        // Moves a whole dimension instead of a single hierarchy, using the same axis conversion
        // and the same exception translation.
        final String methodName = "moveDimension()";
        checkNotClosed(methodName);
        try
        {
            // The dimension name and position are forwarded as given; the axis is converted first,
            // and convertAxisType rejects values it cannot map.
            corbaQuery.moveDimension(dimension, convertAxisType(axis), position);

        }
        catch (MdasTransportException te)
        {
            // The deserialized server error decides which exception the caller sees: the declared
            // conflict type, or the runtime wrapper.
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            if (mdaException instanceof HierarchyConflictException)
                throw (HierarchyConflictException) mdaException;

            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }

        catch (MdasTransportCommunicationException e)
        {
            // Names the dimension, axis, position and query in the logged message for this
            // failure.
            final String errorMessage = ClientMessages.getMessage(
                    "client.query.move.dimension.communication.error", dimension, axis.toString(),
                    Integer.valueOf(position), getName())
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#swapDimensions(String, String)
     */
    public void swapDimensions(String dimension, String targetHierarchy) throws HierarchyConflictException
    {
        // Takes a dimension and a target hierarchy, and forwards both names to the remote swap
        // without checking them.
        final String methodName = "swapDimensions()";
        checkNotClosed(methodName);
        try
        {
            // The remote call receives the two names in the order given; the server interprets
            // them.
            corbaQuery.swapDimensions(dimension, targetHierarchy);

        }
        catch (MdasTransportException te)
        {
            // As in the other structure changes, only HierarchyConflictException survives as its
            // own type after deserialization.
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            if (mdaException instanceof HierarchyConflictException)
                throw (HierarchyConflictException) mdaException;

            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }

        catch (MdasTransportCommunicationException e)
        {
            // The log message includes both names and the query name; the thrown exception keeps
            // only the transport reason.
            final String errorMessage = ClientMessages.getMessage(
                    "client.query.swap.dimension.communication.error", dimension, targetHierarchy, getName())
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#addFilter(MemberDescriptor[], String)
     */
    public String addFilter(MemberDescriptor[] members, String expression) throws InvalidExpressionException
    {
        // Adding a filter returns the name that the server assigns to it. Callers need that name
        // later for removeFilter and modifyFilter.
        final String methodName = "addFilter()";
        checkNotClosed(methodName);

        // The member array is checked before the expression. An empty array passes this check and
        // is sent as a zero-length transport array.
        if (members == null)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("query.add.filter.member.descriptor.null"));
        }
        else if (expression == null || expression.length() == 0)
        {
            // An empty expression is rejected the same way as a null one, so the server never
            // receives a blank filter expression.
            throw new IllegalArgumentException(ClientMessages.getMessage("query.add.filter.expression.null"));
        }

        // Transform MemberDescriptor into it's transport counterpart
        com.torvevia.multidimensional.services.transport.corba.MemberDescriptor[] transportArray = convertMemberDescriptorArrayForTransport(members);

        try
        {
            // The returned name is produced by the server and passed back untouched.
            String filterName = corbaQuery.addFilter(transportArray, expression);

            return filterName;
        }
        catch (MdasTransportException te)
        {
            // An invalid expression comes back from the server as a serialized exception and is
            // restored here to its domain type.
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            // InvalidExpressionException is declared by this method, so it is rethrown unchanged;
            // other server errors are wrapped below.
            if (mdaException instanceof InvalidExpressionException)
                throw (InvalidExpressionException) mdaException;

            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }

        catch (MdasTransportCommunicationException e)
        {
            // The log message names the query whose filter could not be added.
            final String errorMessage = ClientMessages.getMessage(
                    "client.query.add.filter.communication.error", getName())
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#removeFilter(String)
     */
    public void removeFilter(String filterUniqueName)
    {

        // Removal needs the server-assigned filter name that addFilter returned.
        final String methodName = "removeFilter()";
        checkNotClosed(methodName);

        // A null or empty name is rejected locally with IllegalArgumentException before any remote
        // call.
        if (filterUniqueName == null || filterUniqueName.length() == 0)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("query.remove.filter.name.null"));
        }

        try
        {
            // No transport-exception branch exists here. The remote removal surfaces failures only
            // through the communication, runtime and CORBA system catches below.
            corbaQuery.removeFilter(filterUniqueName);
        }
        catch (MdasTransportCommunicationException e)
        {
            final String errorMessage = ClientMessages.getMessage(
                    "client.query.remove.filter.communication.error", getName())
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#modifyFilter(String, String)
     */
    public void modifyFilter(String filterUniqueName, String expression) throws InvalidExpressionException
    {

        // Replaces the expression of an existing filter, which is identified by its
        // server-assigned name.
        final String methodName = "modifyFilter()";
        checkNotClosed(methodName);

        // Both the name and the new expression must be non-empty. The name is checked first, so
        // when both are missing the error names the filter.
        if (filterUniqueName == null || filterUniqueName.length() == 0)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("query.modify.filter.name.null"));
        }
        else if (expression == null || expression.length() == 0)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("query.modify.filter.expression.null"));
        }

        try
        {
            // Forwards the name and the new expression; the server validates the expression and
            // reports problems through the transport exception.
            corbaQuery.modifyFilter(filterUniqueName, expression);
        }
        catch (MdasTransportException te)
        {
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            // An invalid new expression reaches the caller as InvalidExpressionException, the same
            // way it does for addFilter.
            if (mdaException instanceof InvalidExpressionException)
                throw (InvalidExpressionException) mdaException;

            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }
        catch (MdasTransportCommunicationException e)
        {
            final String errorMessage = ClientMessages.getMessage(
                    "client.query.modify.filter.communication.error", getName())
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#setFilterNullTuples(AxisType, boolean)
     */
    public void setFilterNullTuples(AxisType axis, boolean filterActive)
    {
        // Turns suppression of null tuples on or off for one axis.
        final String methodName = "setFilterNullTuples()";
        checkNotClosed(methodName);

        // Only null is rejected here. Column, row and slice are all passed on, because
        // convertAxisType maps all three.
        if (axis == null)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("query.set.filter.null.tuples.axis.null"));
        }

        // Logged before the remote call, so the log shows the request even when the call then
        // fails.
        LOGGER.debug("Entering setFilterNullTuples : axis [" + axis.toString() + "] and filterActive ["
                + filterActive + "]");

        try
        {
            // The flag is forwarded unchanged together with the converted axis.
            corbaQuery.setFilterNullTuples(convertAxisType(axis), filterActive);
        }
        catch (MdasTransportCommunicationException e)
        {
            final String errorMessage = ClientMessages.getMessage(
                    "client.query.set.null.tuples.communication.error", getName())
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }

        // Reached only after a successful remote call, since every catch clause throws.
        LOGGER.debug("Exiting setFilterNullTuples");
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#getFilterNullTuples(AxisType)
     */
    public boolean getFilterNullTuples(AxisType axis)
    {
        // Reads back the null-tuple suppression flag for one axis from the server.
        final String methodName = "getFilterNullTuples()";
        checkNotClosed(methodName);

        if (axis == null)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("query.get.filter.null.tuples.axis.null"));
        }

        // The entry is logged after the null check, so a rejected call produces no entry line.
        LOGGER.debug("Entering getFilterNullTuples : axis [" + axis.toString() + "]");

        // The result is declared outside the try so it can be returned after the block. Java
        // accepts this as definitely assigned because every catch clause throws.
        boolean result;
        try
        {
            // The axis is converted first; the boolean result is taken from the remote query as it
            // comes.
            result = corbaQuery.getFilterNullTuples(convertAxisType(axis));
        }
        catch (MdasTransportCommunicationException e)
        {
            final String errorMessage = ClientMessages.getMessage(
                    "client.query.get.null.tuples.communication.error", getName())
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }

        LOGGER.debug("Exiting getFilterNullTuples");
        // Returns the value the server reported, after the exit has been logged.
        return result;
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#addSortByDescriptor(SortDescriptor)
     */
    public String addSortByDescriptor(SortDescriptor sortDescriptor)
    {
        // Converts a client sort descriptor into the matching transport class and returns the name
        // the server assigns to the new sort.
        final String methodName = "addSortByDescriptor()";
        checkNotClosed(methodName);

        // A null descriptor is rejected locally; any other descriptor type that is not handled
        // below is rejected by the final else.
        if (sortDescriptor == null)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("client.query.add.sort.descriptor.null"));
        }

        try
        {
            // Declared final and assigned in each branch. The compiler accepts the return because
            // the one branch that does not assign it throws instead.
            final String sortName;
            // The chain takes the first matching type. A descriptor that implements several of
            // these types is therefore converted by the earliest branch, so more specific types
            // must stay above their supertypes.
            if (sortDescriptor instanceof SortByValueBaseOnMeasure)
            {
                SortByValueBaseOnMeasure_impl sbvbom = new SortByValueBaseOnMeasure_impl(
                        (SortByValueBaseOnMeasure) sortDescriptor);
                sortName = corbaQuery.addSortByDescriptor(sbvbom);
            }
            else if (sortDescriptor instanceof SortByValue)
            {
                SortByValue_impl sbv = new SortByValue_impl((SortByValue) sortDescriptor);
                sortName = corbaQuery.addSortByDescriptor(sbv);
            }
            else if (sortDescriptor instanceof SortByMemberAttribute)
            {
                SortByMemberAttribute_impl sbma = new SortByMemberAttribute_impl((SortByMemberAttribute) sortDescriptor);
                sortName = corbaQuery.addSortByDescriptor(sbma);
            }
            else if (sortDescriptor instanceof SortByMemberPresentation)
            {
                // The member-presentation check comes before the member-name check. A descriptor
                // of both types is therefore sent as a presentation sort.
                SortByMemberPresentation_impl sbmn = new SortByMemberPresentation_impl(
                        (SortByMemberPresentation) sortDescriptor);
                sortName = corbaQuery.addSortByDescriptor(sbmn);
            }
            else if (sortDescriptor instanceof SortByMemberName)
            {
                SortByMemberName_impl sbmn = new SortByMemberName_impl((SortByMemberName) sortDescriptor);
                sortName = corbaQuery.addSortByDescriptor(sbmn);
            }
            else if (sortDescriptor instanceof SortByMemberCaption)
            {
                SortByMemberCaption_impl sbmc = new SortByMemberCaption_impl((SortByMemberCaption) sortDescriptor);
                sortName = corbaQuery.addSortByDescriptor(sbmc);
            }
            else
            {
                // An unknown descriptor subtype is rejected with IllegalArgumentException from
                // inside the try, before anything is sent to the server.
                throw new IllegalArgumentException(ClientMessages.getMessage("client.query.add.sort.descriptor.invalid"));
            }
            // Returns the sort name the server assigned; removeSort uses it to undo this sort.
            return sortName;
        }
        catch (MdasTransportCommunicationException e)
        {
            final String errorMessage = ClientMessages.getMessage("client.query.add.sort.communication.error",
                    getName())
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#removeSort(String)
     */
    public void removeSort(String sortUniqueName)
    {
        // Forwards the sort name without a local null or empty check; unlike removeFilter,
        // validation is left to the server.
        final String methodName = "removeSort()";
        checkNotClosed(methodName);
        try
        {
            corbaQuery.removeSort(sortUniqueName);
        }
        catch (MdasTransportCommunicationException e)
        {
            final String errorMessage = ClientMessages.getMessage(
                    "client.query.remove.sort.communication.error", getName())
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#addAxisSubTotal(AxisType, String, SubTotalPositionEnum, SubTotalTypeEnum, SubTotalOperationEnum)
     */
    public String addAxisSubTotal(AxisType axisType, String caption, SubTotalPositionEnum subTotalPositionEnum,
            SubTotalTypeEnum subTotalTypeEnum, SubTotalOperationEnum subTotalOperationEnum)
    {
        // Subtotals can only be added to the column or row axis, and every argument must be
        // present before anything is converted.
        final String methodName = "addAxisSubTotal()";
        checkNotClosed(methodName);
        // The checks run in parameter order and stop at the first failure. For example, passing
        // AXIS_SLICE with a null caption reports the invalid axis, not the missing caption.
        if (axisType == null)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage(
                    "query.add.axis.subtotal.argument.null", "axisType"));
        }
        else if (AxisType.AXIS_COLUMN != axisType && AxisType.AXIS_ROW != axisType)
        {
            // The offending axis is written into the message as String.valueOf(axisType), so the
            // caller can see which axis was refused.
            throw new IllegalArgumentException(ClientMessages.getMessage("query.add.axis.subtotal.axis.invalid",
                    String.valueOf(axisType)));
        }
        else if (caption == null || caption.length() == 0)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage(
                    "query.add.axis.subtotal.argument.null", "caption"));
        }
        else if (subTotalPositionEnum == null)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage(
                    "query.add.axis.subtotal.argument.null", "subTotalPositionEnum"));
        }
        else if (subTotalTypeEnum == null)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage(
                    "query.add.axis.subtotal.argument.null", "subTotalTypeEnum"));
        }
        else if (subTotalOperationEnum == null)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage(
                    "query.add.axis.subtotal.argument.null", "subTotalOperationEnum"));
        }
        try
        {
            // The axis and the three enums are converted before the remote call. An enum value
            // with no transport mapping fails in its converter with MdasRuntimeException.
            com.torvevia.multidimensional.services.transport.corba.AxisType axisTypeTransport = convertAxisType(axisType);
            SelectSubTotalPosition subTotalPositionTransport = mdasCoreToMdasTransport(subTotalPositionEnum);
            SelectSubTotalType subTotalTypeTransport = mdasCoreToMdasTransport(subTotalTypeEnum);
            SelectSubTotalOperation subTotalOperationTransport = mdasCoreToMdasTransport(subTotalOperationEnum);
            // Returns the unique name the server gives the subtotal; removeAxisSubTotal takes that
            // name.
            return corbaQuery.addAxisSubTotal(axisTypeTransport, caption, subTotalPositionTransport,
                    subTotalTypeTransport, subTotalOperationTransport);
        }
        catch (MdasTransportCommunicationException e)
        {
            // Unlike the other mutators, this one uses the generic communication message keyed by
            // method name, not an operation-specific key.
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName)
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#removeAxisSubTotal(String)
     */
    public void removeAxisSubTotal(String subTotalUniqueName)
    {
        // Removes a subtotal by the name addAxisSubTotal returned; the name is forwarded without a
        // local check.
        final String methodName = "removeAxisSubTotal()";
        checkNotClosed(methodName);
        try
        {
            corbaQuery.removeAxisSubTotal(subTotalUniqueName);
        }
        catch (MdasTransportCommunicationException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName)
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#getRepresentation(ViewSpec)
     */

    public ServiceResponse getRepresentation(ViewSpec viewSpec)
    {
        // The closed-state message names the operation "getRepresentation" directly instead of
        // using a methodName variable.
        checkNotClosed("getRepresentation");

        if (viewSpec == null)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("query.get.representation.argument.error"));
        }

        // The chosen transport view spec is held as Object and cast once to the transport ViewSpec
        // at the remote call.
        Object o;
        // The first matching interface wins. A view spec that implements several of these
        // interfaces is marshalled by the earliest branch, so narrower types must stay above
        // broader ones.
        if (viewSpec instanceof MetadataViewSpec)
        {
            o = new MetadataViewSpec_impl((MetadataViewSpec) viewSpec);
        }
        else if (viewSpec instanceof CrosstabViewSpec)
        {
            o = new CrosstabViewSpec_impl((CrosstabViewSpec) viewSpec);
        }
        else if (viewSpec instanceof CellSetViewSpec)
        {
            o = new CellSetViewSpec_impl((CellSetViewSpec) viewSpec);
        }
        else if (viewSpec instanceof SliceAxisViewSpec)
        {
            o = new SliceAxisViewSpec_impl((SliceAxisViewSpec) viewSpec);
        }
        else if (viewSpec instanceof ViewAxisViewSpec)
        {
            o = new ViewAxisViewSpec_impl((ViewAxisViewSpec) viewSpec);
        }
        else if (viewSpec instanceof ChartViewSpec)
        {
            o = new ChartViewSpec_impl((ChartViewSpec) viewSpec);
        }
        else if (viewSpec instanceof AxesViewSpec)
        {
            o = new AxesViewSpec_impl((AxesViewSpec) viewSpec);
        }
        else if (viewSpec instanceof VisualizationServiceProperties)
        {
            o = new VisualizationServicePropertiesViewSpec_impl((VisualizationServiceProperties) viewSpec);
        }
        else if (viewSpec instanceof QueryExportViewSpec)
        {
            o = new QueryExportViewSpec_impl((QueryExportViewSpec) viewSpec);
        }
        else if (viewSpec instanceof DrillThroughViewSpec)
        {
            o = new DrillThroughViewSpec_impl((DrillThroughViewSpec) viewSpec);
        }
        else
        {
            // An unsupported view spec is rejected before the try, so no remote call is made. The
            // message names the runtime class that was refused.
            throw new IllegalArgumentException(ClientMessages.getMessage("query.get.representation.type.error",
                    viewSpec.getClass().getName()));
        }
        try
        {
            // The remote call returns a transport response, which is converted back into the
            // client ServiceResponse.
            com.torvevia.multidimensional.services.transport.corba.ServiceResponse corbaServiceResponse = corbaQuery
                    .getRepresentation((com.torvevia.multidimensional.services.transport.corba.ViewSpec) o);

            // corbaServiceResponse is of type Corba ServiceResponse.
            // Create a corresponding Mdas Core ServiceResponse here and return
            return UnmarshalServiceResponse.unmarshalServiceResponse(corbaServiceResponse);
        }
        catch (MdasTransportException te)
        {
            // Server-side failures during representation arrive serialized and are restored to
            // their domain type here.
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            // The method declares no checked exceptions, yet Java lets it throw
            // QueryTooLargeException, so that type is unchecked. It is rethrown as itself so
            // callers can react to an oversized result.
            if (mdaException instanceof QueryTooLargeException)
                throw (QueryTooLargeException) mdaException;

            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }
        catch (MdasTransportCommunicationException e)
        {
            // The message names the view spec class and the query, so the log shows which
            // representation failed.
            final String errorMessage = ClientMessages.getMessage(
                    "query.get.representation.communication.error", viewSpec.getClass().getName(), getName())
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            // For other CORBA system errors, the log text again names the view spec class and
            // query, while the thrown exception carries the root-cause message.
            final String errorMessage = ClientMessages.getMessage("query.get.representation.communication.error",
                    viewSpec.getClass().getName(), getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * Obtains the name of current query.
     * 
     * @return the name of this query
     */
    private String getName()
    {
        // The literal "getName()" is the fallback value. If the remote lookup fails, error
        // messages show that text where the query name would go.
        String queryName = "getName()";
        try
        {
            // This is a remote call of its own. It runs while building error messages, often just
            // after a transport failure.
            queryName = corbaQuery.getName();
        }
        catch (Exception e)
        {
            // Any exception, checked or unchecked, is swallowed and logged at debug level only, so
            // a dead connection cannot replace the error that is already being reported.
            LOGGER.debug("Caught an exception in getName(), returning default name.", e);
        }
        // Returns the remote name on success and the fallback literal otherwise; this method never
        // throws from the lookup itself.
        return queryName;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.torvevia.multidimensional.services.client.Query#getHierarchy(java.lang.String)
     */
    public Hierarchy getHierarchy(String hierarchyUniquename)
    {
        // Looks up one hierarchy by unique name and wraps the remote hierarchy in a client
        // adapter.
        checkNotClosed("getHierarchy");
        try
        {
            // A new MdsCorbaHierarchy wrapper is built on every call, even for the same name.
            return new MdsCorbaHierarchy(corbaQuery.getHierarchy(hierarchyUniquename));
        }
        catch (MdasTransportCommunicationException e)
        {
            // The log message names the requested hierarchy; the thrown CommunicationException
            // carries only the transport reason.
            final String errorMessage = ClientMessages.getMessage("query.get.hierarchy.communication.error",
                    hierarchyUniquename)
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.get.hierarchy.communication.error",
                    hierarchyUniquename);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.torvevia.multidimensional.services.client.Query#getMeasureHierarchy()
     */
    public Hierarchy getMeasureHierarchy()
    {
        // Same wrapping as getHierarchy, but the remote query itself chooses which hierarchy is
        // the measure hierarchy, so no name is passed.
        checkNotClosed("getMeasureHierarchy");
        try
        {
            // The remote measure hierarchy is wrapped in a fresh MdsCorbaHierarchy adapter.
            return new MdsCorbaHierarchy(corbaQuery.getMeasureHierarchy());
        }
        catch (MdasTransportCommunicationException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.getmeasurehierarchy.communication.error")
                    + ": " + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.getmeasurehierarchy.communication.error");
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /*
     * (non-Javadoc)
     * @see com.torvevia.multidimensional.services.client.Query#toXml()
     */
    public String toXml()
    {
        // Returns the query as the XML text the remote query produces; the string is passed
        // through without client-side processing.
        checkNotClosed("toXml");
        try
        {
            // Any transport failure is translated below; the returned string reaches the caller
            // unchanged.
            return corbaQuery.toXml();
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }
    
    /**
     * Like toXml, but the remote query receives the savePromptValues flag that controls what goes
     * into the saved XML.
     */
    public String toXMLForSaving(boolean savePromptValues)
    {
    	checkNotClosed("toXml");
        try
        {
            // The flag is forwarded unchanged, and the remote string is returned as received.
            return corbaQuery.toXMLForSaving(savePromptValues);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }
    
    /**
     * Forwards savePromptValues to the remote query and returns its encoded string unchanged; no
     * decoding takes place on the client.
     */
    public String getBICSQueryXmlCompressedEncoded(boolean savePromptValues)
    {
    	// The closed-state check runs before the remote call, so a closed wrapper fails with
    	// IllegalStateException.
    	checkNotClosed("getBICSQueryXmlCompressedEncoded");
        try
        {
            return corbaQuery.getBICSQueryXmlCompressedEncoded(savePromptValues);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }
    
    /**
     * {@inheritDoc}
     *
     * @see com.torvevia.multidimensional.services.client.Query#subset(com.torvevia.multidimensional.services.QuerySubsetDescriptor)
     */
    public Query subset(QuerySubsetDescriptor subsetDescriptor)
    {
        // Builds a new remote query from a subset of this one and wraps it in a new client query.
        checkNotClosed("subset");
        // A null descriptor is rejected locally before any conversion.
        if (subsetDescriptor == null)
            throw new IllegalArgumentException(ClientMessages.getMessage("query.shift.exception.descriptor.null"));

        try
        {
            // The client descriptor is converted into its transport form inside the try.
            QuerySubsetDescriptor_impl corbaQueryDescriptor = new QuerySubsetDescriptor_impl(subsetDescriptor);
            // The subset is a separate MdsCorbaQuery with its own remote reference and its own
            // closed state; closing this query does not close it.
            return new MdsCorbaQuery(corbaQuery.subset(corbaQueryDescriptor));
        }
        catch (MdasTransportException te)
        {
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            // QueryTooLargeException is unchecked, because the method declares nothing. It is
            // rethrown so callers can detect a subset that is too large.
            if (mdaException instanceof QueryTooLargeException)
                throw (QueryTooLargeException) mdaException;

            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }

        catch (MdasTransportCommunicationException e)
        {
            // This path reuses the message key of the cube's query-creation error, so a failed
            // subset is logged the same way as a failed query creation.
            final String errorMessage = ClientMessages.getMessage("cube.create.query.communication.error") + ": "
                    + e.reason;
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            // NO_RESPONSE here uses the request-timed-out message key instead of the
            // transport-timeout key used elsewhere.
            final String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("cube.create.query.communication.error");
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#close()
     */
    public void close()
    {
        // Only an open wrapper does any work; calling close() again once it is closed returns
        // without touching the remote side.
        if (!isClosed())
        {
            try
            {
                // Delete query instance on the server
                corbaQuery.close();
                // After the server-side close, _release() frees the local CORBA object reference,
                // and the field is cleared so the reference is no longer reachable from this
                // wrapper.
                corbaQuery._release();
                // Cleared only after both remote steps have succeeded. If either one throws, the
                // field keeps its reference.
                corbaQuery = null;
            }
            catch (MdasTransportCommunicationException e)
            {
                // The log message names the query that failed to close, using getName() while the
                // reference is still set.
                final String errorMessage = ClientMessages.getMessage("query.close.server.error", getName()) + ": "
                        + e.reason;
                LOGGER.error(errorMessage, e);
                throw new CommunicationException(e.reason);
            }
            catch (MdasTransportRuntimeException e)
            {
                LOGGER.error(e.reason, e);
                throw new MdasRuntimeException(e.reason);
            }
            catch (OBJECT_NOT_EXIST e)
            {
                final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
                LOGGER.error(errorMessage, e);
                throw new TimeoutException(errorMessage);
            }
            catch (NO_RESPONSE e)
            {
                final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
                LOGGER.error(errorMessage, e);
                throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
            }
            catch (TRANSIENT e)
            {
                final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
                LOGGER.error(errorMessage, e);
                throw new CommunicationException(errorMessage);
            }
            catch (SystemException e)
            {
                // Other CORBA system errors during close are logged with the close-specific
                // message and rethrown as CommunicationException.
                final String errorMessage = ClientMessages.getMessage("query.close.communication.error", getName());
                LOGGER.error(errorMessage, e);
                throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
            }
            // markClosed is reached only when the remote close and the release have succeeded. On
            // any failure a catch throws first, so the wrapper is not marked closed.
            markClosed();
        }
    }

    /**
     * Converts an <code>AxisType</code> into it's transport counterpart.
     * 
     * @param axis
     *            the axis to be converted
     * @return the corresponding axis type aka transport axis type
     */
    private com.torvevia.multidimensional.services.transport.corba.AxisType convertAxisType(AxisType axis)
    {
        // Maps the three client axis types one-to-one onto the transport enum.
        com.torvevia.multidimensional.services.transport.corba.AxisType axisType;
        // Axis constants are compared by reference, and null matches no branch.
        if (axis == AxisType.AXIS_COLUMN)
        {
            axisType = com.torvevia.multidimensional.services.transport.corba.AxisType.Column;
        }
        else if (axis == AxisType.AXIS_ROW)
        {
            axisType = com.torvevia.multidimensional.services.transport.corba.AxisType.Row;
        }
        else if (axis == AxisType.AXIS_SLICE)
        {
            axisType = com.torvevia.multidimensional.services.transport.corba.AxisType.Slice;
        }
        else
        {
            // A null axis or any other unmapped value ends here with CommunicationException, not
            // IllegalArgumentException.
            throw new CommunicationException(ClientMessages.getMessage("client.axis.type.error"));
        }
        // Returns the transport constant chosen by the matching branch.
        return axisType;
    }

    /**
     * Returns the underlying remote query.
     * 
     * @return the CORBA query
     */
    public com.torvevia.multidimensional.services.transport.corba.Query getCorbaQuery()
    {
        // Refuses after close, so callers cannot receive the null reference that close() leaves
        // behind.
        checkNotClosed("getCorbaQuery");
        // Hands out the live remote reference itself, not a copy or wrapper, so calls made on it
        // bypass this class's checks and exception translation.
        return corbaQuery;
    }

    /**
     * Checks if the current query is closed, if so, throws an IllegalStateException.
     * 
     * @param action
     *            the action that is being performed
     * @throws IllegalStateException
     *             if the query is closed
     */
    private void checkNotClosed(String action)
    {
        // The closed flag comes from the base class, which close() sets through markClosed.
        if (isClosed())
        {
            // The message names the action that was attempted, such as "swapAxes()", so the caller
            // can see which call hit a closed query.
            throw new IllegalStateException(ClientMessages.getMessage("query.close.state.error", action));
        }
    }

    /**
     * Converts the <code>MemberDescriptor[]</code> array into it's transport counterpart.
     * 
     * @param members
     *            the member descriptor array to convert
     * @return the <code>MemberDescriptor[]</code> transport array
     */
    private com.torvevia.multidimensional.services.transport.corba.MemberDescriptor[] convertMemberDescriptorArrayForTransport(
            MemberDescriptor[] members)
    {
        // Transform MemberDescriptor into it's transport counterpart
        com.torvevia.multidimensional.services.transport.corba.MemberDescriptor[] transportArray = new com.torvevia.multidimensional.services.transport.corba.MemberDescriptor[members.length];
        // Builds a transport array of the same length, in the same order. For example, three
        // members produce a three-element array whose index 0 wraps members[0].
        for (int i = 0; i < transportArray.length; i++)
        {
            // Each element gets its own MemberDescriptor_impl built from the client descriptor at
            // the same index.
            transportArray[i] = new MemberDescriptor_impl(members[i]);
        }
        // A zero-length input gives a zero-length transport array.
        return transportArray;
    }

    /**
     * Converts a <code>SubTotalPositionEnum</code> to it's transport counterpart.
     * 
     * @param subTotalPositionEnum
     *            the subtotal position to convert
     * @return the corresponding <code>SelectSubTotalPosition</code>
     */
    private SelectSubTotalPosition mdasCoreToMdasTransport(SubTotalPositionEnum subTotalPositionEnum)
    {

        // Starts as null, is set by exactly one branch, and is returned only when a branch
        // matched; the else throws instead.
        SelectSubTotalPosition subTotalPositionTransport = null;

        // Maps the two axis positions and the two dimension positions to their transport
        // constants, comparing by reference.
        if (SubTotalPositionEnum.SUBTOTAL_POSITION_AXIS_START == subTotalPositionEnum)
        {

            subTotalPositionTransport = SelectSubTotalPosition.AXIS_START;

        }
        else if (SubTotalPositionEnum.SUBTOTAL_POSITION_AXIS_END == subTotalPositionEnum)
        {

            subTotalPositionTransport = SelectSubTotalPosition.AXIS_END;

        }
        else if (SubTotalPositionEnum.SUBTOTAL_POSITION_DIMENSION_START == subTotalPositionEnum)
        {

            subTotalPositionTransport = SelectSubTotalPosition.DIMENSION_START;

        }
        else if (SubTotalPositionEnum.SUBTOTAL_POSITION_DIMENSION_END == subTotalPositionEnum)
        {

            subTotalPositionTransport = SelectSubTotalPosition.DIMENSION_END;

        }
        else
        {
            // A null position or any position without a transport constant fails with
            // MdasRuntimeException. The unsupported value is included in the message.
            throw new MdasRuntimeException(ClientMessages.getMessage("query.marshall.subtotalpositionenum.unsupported",
                    subTotalPositionEnum));
        }

        return subTotalPositionTransport;
    }

    /**
     * Converts a <code>SubTotalTypeEnum</code> to it's transport counterpart.
     * 
     * @param subTotalTypeEnum
     *            the subtotal type to convert
     * @return the corresponding <code>SelectSubTotalType</code>
     */
    private SelectSubTotalType mdasCoreToMdasTransport(SubTotalTypeEnum subTotalTypeEnum)
    {

        // This overload handles subtotal types. The compiler chooses it over the others by the
        // declared parameter type, not at run time.
        SelectSubTotalType subTotalTypeTransport = null;

        // Maps ALL to ALL_VALUES, while VISIBLE and HIDDEN keep their own names on the transport
        // side.
        if (SubTotalTypeEnum.SUBTOTAL_TYPE_ALL == subTotalTypeEnum)
        {

            subTotalTypeTransport = SelectSubTotalType.ALL_VALUES;

        }
        else if (SubTotalTypeEnum.SUBTOTAL_TYPE_VISIBLE == subTotalTypeEnum)
        {

            subTotalTypeTransport = SelectSubTotalType.VISIBLE;

        }
        else if (SubTotalTypeEnum.SUBTOTAL_TYPE_HIDDEN == subTotalTypeEnum)
        {

            subTotalTypeTransport = SelectSubTotalType.HIDDEN;

        }
        else
        {
            // An unmapped or null type is reported with its value in the message, through
            // MdasRuntimeException.
            throw new MdasRuntimeException(
                    ClientMessages.getMessage("query.marshall.subtotaltypeenum.unsupported", subTotalTypeEnum));
        }

        return subTotalTypeTransport;

    }

    /**
     * Converts a <code>SubTotalOperationEnum</code> to it's transport counterpart.
     * 
     * @param subTotalOperationEnum
     *            the sub total operation to convert
     * @return the corresponding <code>SelectSubTotalOperation</code>
     */
    private SelectSubTotalOperation mdasCoreToMdasTransport(SubTotalOperationEnum subTotalOperationEnum)
    {

        // This overload converts subtotal operations and follows the same if-chain and failure
        // rule as the other two converters.
        SelectSubTotalOperation subTotalOperationTransport = null;

        // Most operations map to a transport constant of the same short name: SUM, AVG, MAX, MIN,
        // CNT, MED, VAR, SDV and AGR.
        if (SubTotalOperationEnum.SUBTOTAL_OPERATION_SUM == subTotalOperationEnum)
        {

            subTotalOperationTransport = SelectSubTotalOperation.SUM;

        }
        else if (SubTotalOperationEnum.SUBTOTAL_OPERATION_AVG == subTotalOperationEnum)
        {

            subTotalOperationTransport = SelectSubTotalOperation.AVG;

        }
        else if (SubTotalOperationEnum.SUBTOTAL_OPERATION_MAX == subTotalOperationEnum)
        {

            subTotalOperationTransport = SelectSubTotalOperation.MAX;

        }
        else if (SubTotalOperationEnum.SUBTOTAL_OPERATION_MIN == subTotalOperationEnum)
        {

            subTotalOperationTransport = SelectSubTotalOperation.MIN;

        }
        else if (SubTotalOperationEnum.SUBTOTAL_OPERATION_CNT == subTotalOperationEnum)
        {

            subTotalOperationTransport = SelectSubTotalOperation.CNT;

        }
        else if (SubTotalOperationEnum.SUBTOTAL_OPERATION_MED == subTotalOperationEnum)
        {

            subTotalOperationTransport = SelectSubTotalOperation.MED;

        }
        else if (SubTotalOperationEnum.SUBTOTAL_OPERATION_VAR == subTotalOperationEnum)
        {

            subTotalOperationTransport = SelectSubTotalOperation.VAR;

        }
        else if (SubTotalOperationEnum.SUBTOTAL_OPERATION_SDV == subTotalOperationEnum)
        {

            subTotalOperationTransport = SelectSubTotalOperation.SDV;

        }
        else if (SubTotalOperationEnum.SUBTOTAL_OPERATION_BIASED_VARIANCE == subTotalOperationEnum)
        {

            // The biased variance operation maps to VARP, not VAR, so the two variance kinds stay
            // distinct on the transport side.
            subTotalOperationTransport = SelectSubTotalOperation.VARP;

        }
        else if (SubTotalOperationEnum.SUBTOTAL_OPERATION_BIASED_STANDARD_DEVIATION == subTotalOperationEnum)
        {

            // Likewise, the biased standard deviation maps to SDVP, kept apart from the plain SDV.
            subTotalOperationTransport = SelectSubTotalOperation.SDVP;

        }
        else if (SubTotalOperationEnum.SUBTOTAL_OPERATION_AGR == subTotalOperationEnum)
        {

            subTotalOperationTransport = SelectSubTotalOperation.AGR;

        }
        else
        {

            // Any operation not listed above fails here, with the value in the message.
            throw new MdasRuntimeException(ClientMessages.getMessage("query.marshall.subtotaloperationenum.unsupported",
                    subTotalOperationEnum));
        }

        return subTotalOperationTransport;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.torvevia.multidimensional.services.client.Query#setCondition
     * (com.torvevia.multidimensional.services.ConditionDescriptor)
     */
    public void setCondition(ConditionDescriptor conditionDescriptor)
    {
    	// Sends one condition descriptor to the remote query; the descriptor is not null-checked
    	// on the client.
    	final String methodName = "setCondition(ConditionDescriptor)";
        checkNotClosed(methodName);
        try
        {
            // The descriptor is converted to its transport form inside the try, just before the
            // remote call.
            com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor corbaConditionDescriptor = new ConditionDescriptor_impl(
                    conditionDescriptor);
            corbaQuery.setCondition(corbaConditionDescriptor);
        }
        catch (MdasTransportCommunicationException e)
        {
            // For this group of operations, the transport reason itself is logged, and no
            // localized context message is built.
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.torvevia.multidimensional.services.client.Query#getCondition(String)
     */
    public ConditionDescriptor getCondition(String hierarchyUniqueName)
    {
    	// Fetches the condition for one hierarchy and converts it back into a client descriptor.
    	final String methodName = "getCondition(String)";
        checkNotClosed(methodName);
        try
        {
            // The cast assumes the transport object is a ConditionDescriptor_impl. If it is not,
            // the cast throws ClassCastException, which none of the catch clauses here handle.
            return ((ConditionDescriptor_impl) corbaQuery.getCondition(hierarchyUniqueName)).getConditionDescriptor();
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     */
    public void resetCondition(String hierarchyUniqueName)
    {
        // Clears the condition for the named hierarchy on the server; the name is forwarded
        // unchanged.
        final String methodName = "resetCondition(String)";
        checkNotClosed(methodName);
        try
        {
            corbaQuery.resetCondition(hierarchyUniqueName);
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.torvevia.multidimensional.services.client.Query#getServerConditions()
     */
    public Collection<ConditionDescriptor> getServerConditions()
    {
        // Collects every condition the server reports for this query into a client collection.
        final String methodName = "getServerConditions()";
        checkNotClosed(methodName);
        try
        {
            com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor[] corbaConditionDescriptors = corbaQuery
                    .getServerConditions();
            // A LinkedList keeps the server's order. An empty transport array yields an empty,
            // non-null collection.
            Collection<ConditionDescriptor> mdasCondtionDescriptors = new LinkedList<ConditionDescriptor>();
            // Each transport descriptor is unwrapped in turn into its client ConditionDescriptor.
            for (com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor corbaConditionDesriptor : corbaConditionDescriptors)
            {
                // Relies on the array elements being ConditionDescriptor_impl instances, which
                // hold the client descriptor that getConditionDescriptor returns.
                ConditionDescriptor mdasConditionDescriptor = ((ConditionDescriptor_impl) corbaConditionDesriptor)
                        .getConditionDescriptor();
                mdasCondtionDescriptors.add(mdasConditionDescriptor);
            }

            return mdasCondtionDescriptors;
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (MdasTransportException te)
        {
            // MdasTransportException is unrelated to the CORBA system exceptions, so this catch
            // may sit after them without becoming unreachable.
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            // QueryTooLargeException is rethrown as its own unchecked type; everything else is
            // wrapped.
            if (mdaException instanceof QueryTooLargeException)
                throw (QueryTooLargeException) mdaException;

            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.torvevia.multidimensional.services.client.Query#changeServerConditionActive(String, boolean)
     */
    public void changeServerConditionActive(String conditionName, boolean activate)
    {
        // Switches a server-side condition on or off by name. Neither the name nor the flag is
        // checked on the client.
        final String methodName = "changeServerConditionActive()";
        checkNotClosed(methodName);
        try
        {
            corbaQuery.changeServerConditionActive(conditionName, activate);
        }
        catch (MdasTransportException te)
        {
            // Every deserialized server error is wrapped here; this method has no domain exception
            // to rethrow.
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     */
    public void restoreState(String stateXml)
    {
        // Hands a previously saved state document to the remote query. The XML is forwarded
        // without a local check.
        final String methodName = "restoreState(String)";
        checkNotClosed(methodName);
        try
        {
            corbaQuery.restoreState(stateXml);
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }

    }

    /*
     * (non-Javadoc)
     * @see com.torvevia.multidimensional.services.client.Query#saveState()
     */
    public String saveState()
    {
        throw new NotImplementedException();
    }

    public void deleteState(String stateId)
    {
        throw new NotImplementedException();
    }

    public String addStateToUndoStack()
    {
        throw new NotImplementedException();
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.torvevia.multidimensional.services.client.Query#setParentPosition(AxisType, boolean)
     */
    public void setParentPosition(AxisType axisType, boolean isAbove)
    {
        // Parent positioning applies only to the column and row axes.
        final String methodName = "setParentPosition";
        checkNotClosed(methodName);
        // A null axis fails both comparisons and is rejected here. Its text appears as "null"
        // through String.valueOf.
        if (axisType != AxisType.AXIS_COLUMN && axisType != AxisType.AXIS_ROW)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("query.set.parent.position.axis.invalid",
                    String.valueOf(axisType)));
        }

        try
        {
            // The axis has already been limited to column or row, so convertAxisType cannot fail
            // at this point.
            corbaQuery.setParentPosition(convertAxisType(axisType), isAbove);
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.torvevia.multidimensional.services.client.Query#setTotalPosition(
     * com.torvevia.multidimensional.services.AxisType, boolean)
     */
    public void setTotalPosition(AxisType axisType, boolean isAbove)
    {
        // Sets where totals appear on a column or row axis; other axes are rejected before the
        // remote call.
        final String methodName = "setTotalPosition";
        checkNotClosed(methodName);
        if (axisType != AxisType.AXIS_COLUMN && axisType != AxisType.AXIS_ROW)
        {
            // This check takes its message from TransportMessages, with the argument passed as an
            // Object array, whereas setParentPosition uses ClientMessages.
            throw new IllegalArgumentException(TransportMessages.getMessage("query.axis.invalid",
                    new Object[] { String.valueOf(axisType) }));
        }

        try
        {
            // Forwards the converted axis and the isAbove flag unchanged.
            corbaQuery.setTotalPosition(convertAxisType(axisType), isAbove);
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torvevia.multidimensional.services.client.Query#getParentPosition(com
     * .businessobjects.multidimensional.services.AxisType)
     */
    public boolean getParentPosition(AxisType axisType)
    {
        // Reads the parent position for a column or row axis; true means the value the server
        // reports for "above".
        final String methodName = "getParentPosition";
        checkNotClosed(methodName);
        if (axisType != AxisType.AXIS_COLUMN && axisType != AxisType.AXIS_ROW)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage("query.axis.invalid",
                    new Object[] { String.valueOf(axisType) }));
        }
        try
        {
            // The server's boolean is returned as is.
            boolean isAbove = corbaQuery.getParentPosition(convertAxisType(axisType));
            return isAbove;
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.services.client.Query#getPreviousOrNextTupleIndex(com.torvevia.multidimensional.services.PreviousOrNextTupleIndexDescriptor)
     */
    public int getPreviousOrNextTupleIndex(PreviousOrNextTupleIndexDescriptor descriptor)
    {
        // Asks the server for a neighbouring tuple index based on the descriptor. The descriptor
        // is not null-checked on the client.
        checkNotClosed("getPreviousOrNextTupleIndex()");
        try
        {
            // The client descriptor is converted to its transport form inside the try.
            com.torvevia.multidimensional.services.transport.corba.PreviousOrNextTupleIndexDescriptor corbaDescriptor =
                new PreviousOrNextTupleIndexDescriptor_impl(descriptor);
            // The int index computed by the server is returned without adjustment.
            return corbaQuery.getPreviousOrNextTupleIndex(corbaDescriptor);
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * Reports whether totals come before their children on a column or row axis.
     */
    public boolean isTotalBeforeChildren(AxisType axisType)
    {
        final String methodName = "isTotalBeforeChildren";
        checkNotClosed(methodName);
        // As in the other axis-position methods, slice and null are rejected locally with
        // IllegalArgumentException.
        if (axisType != AxisType.AXIS_COLUMN && axisType != AxisType.AXIS_ROW)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage("query.axis.invalid",
                    new Object[] { String.valueOf(axisType) }));
        }

        try
        {
            // The server's answer is returned directly.
            return corbaQuery.isTotalBeforeChildren(convertAxisType(axisType));
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.torvevia.multidimensional.services.client.Query#addException(com.torvevia
     * .multidimensional.services.ExceptionDescriptor)
     */
    public String addException(ExceptionDescriptor exceptionDescriptor)
    {
        // Adds an exception rule to the query and returns the unique name the server assigns to
        // it.
        final String methodName = "addException";
        checkNotClosed(methodName);
        if (exceptionDescriptor == null)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("query.add.exception.descriptor.null"));
        }

        // Assigned in both branches below; the null start value is never returned.
        String exceptionUniqueName = null;
        try
        {
            // Member-based descriptors need their own transport class, so they are tested first;
            // any other descriptor uses the general ExceptionDescriptor_impl.
            if (exceptionDescriptor instanceof ExceptionByMembersDescriptor)
            {
                ExceptionByMembersDescriptor_impl corbaExceptionByMembersDesc = new ExceptionByMembersDescriptor_impl(
                        (ExceptionByMembersDescriptor) exceptionDescriptor);
                exceptionUniqueName = corbaQuery.addException(corbaExceptionByMembersDesc);
            }
            else
            {
                // Any descriptor that is not member-based, including other subtypes, is marshalled
                // as the general exception descriptor.
                ExceptionDescriptor_impl corbaExceptionDesc = new ExceptionDescriptor_impl(exceptionDescriptor);
                exceptionUniqueName = corbaQuery.addException(corbaExceptionDesc);
            }

            // The returned name is what modifyException, removeException and setExceptionEnabled
            // take.
            return exceptionUniqueName;
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     */
    public void modifyException(String exceptionUniqueName, ExceptionDescriptor exceptionDescriptor)
    {
        // Replaces the definition of an existing exception rule, which is identified by its unique
        // name.
        final String methodName = "modifyException";
        checkNotClosed(methodName);
        // The name must be non-empty.
        if (exceptionUniqueName == null || exceptionUniqueName.length() == 0)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("query.modify.exception.unique.name.null"));
        }
        else if (exceptionDescriptor == null || exceptionDescriptor.getFirstStructureIdentifier() == null
                || exceptionDescriptor.getSecondStructureIdentifier() == null)
        {
            // The descriptor must exist, and both of its structure identifiers must be set. A null
            // identifier fails here instead of on the server.
            throw new IllegalArgumentException(ClientMessages.getMessage("query.modify.exception.descriptor.null"));
        }

        try
        {
            com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor corbaExceptionDescriptor =
                    new ExceptionDescriptor_impl(exceptionDescriptor);
            // Always marshalled through the general ExceptionDescriptor_impl, even when the
            // descriptor is member-based.
            corbaQuery.modifyException(exceptionUniqueName, corbaExceptionDescriptor);
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * Sends a descriptor for a named exception rule and returns the descriptor the server sends
     * back, with the server's extra feature information filled in.
     */
    public ExceptionDescriptor getExceptionExtraFeatureInfo(String exceptionUniqueName,
            ExceptionDescriptor exceptionDescriptor)
    {
        final String methodName = "getExceptionExtraFeatureInfo";
        checkNotClosed(methodName);
        // Uses the same checks, and the same message keys, as modifyException.
        if (exceptionUniqueName == null || exceptionUniqueName.length() == 0)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("query.modify.exception.unique.name.null"));
        }
        else if (exceptionDescriptor == null || exceptionDescriptor.getFirstStructureIdentifier() == null
                || exceptionDescriptor.getSecondStructureIdentifier() == null)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("query.modify.exception.descriptor.null"));
        }

        try
        {
            com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor corbaExceptionDescriptor =
                    new ExceptionDescriptor_impl(exceptionDescriptor);
            // The server returns a new transport descriptor instead of changing the one that was
            // sent.
            com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor newExceptionDescriptor =
                    corbaQuery.getExceptionExtraFeatureInfo(exceptionUniqueName, corbaExceptionDescriptor);
            // The result is cast to ExceptionDescriptor_impl and unwrapped into the client
            // descriptor that is returned.
            return ((ExceptionDescriptor_impl) newExceptionDescriptor).getExceptionDescriptor();
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }

    }

    /**
     * {@inheritDoc}
     */
    public void removeException(String exceptionUniqueName)
    {
        // Deletes an exception rule by unique name after the name has been checked for null or
        // empty.
        final String methodName = "removeException";
        checkNotClosed(methodName);
        if (exceptionUniqueName == null || exceptionUniqueName.length() == 0)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("query.remove.exception.unique.name.null"));
        }

        try
        {
            // Forwards the name; an unknown name is left for the server to handle.
            corbaQuery.removeException(exceptionUniqueName);
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setExceptionEnabled(String exceptionUniqueName, boolean isEnabled)
    {
        final String methodName = "removeException";
        checkNotClosed(methodName);
        // A null or empty name is rejected with the enable-specific message before the flag is
        // sent.
        if (exceptionUniqueName == null || exceptionUniqueName.length() == 0)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("query.enabled.exception.unique.name.null"));
        }

        try
        {
            // Forwards the name and the enabled flag unchanged.
            corbaQuery.setExceptionEnabled(exceptionUniqueName, isEnabled);
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     */
    public ExceptionDescriptor[] getQueryDesignedExceptions()
    {
        final String methodName = "addException";
        checkNotClosed(methodName);
        try
        {
            // Fetches the exception rules defined in the query and converts each one back into a
            // client descriptor.
            com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor[] corbaExceptionDescriptors =
                    corbaQuery.getQueryDesignedExceptions();
            // The client array has the same length and order as the transport array; zero rules
            // give an empty array.
            ExceptionDescriptor[] mdasExceptionDescriptors = new ExceptionDescriptor[corbaExceptionDescriptors.length];
            for (int i = 0; i < corbaExceptionDescriptors.length; i++)
            {
                // Each element is cast to ExceptionDescriptor_impl and unwrapped, with the same
                // type assumption as getExceptionExtraFeatureInfo.
                mdasExceptionDescriptors[i] = ((ExceptionDescriptor_impl) corbaExceptionDescriptors[i])
                        .getExceptionDescriptor();
            }

            return mdasExceptionDescriptors;
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     */
    public StructureInfoDescriptor getStructureInfo()
    {
        // Fetches the query's structure information and converts it into a client descriptor.
        checkNotClosed("getStructureInfo()");
        try
        {
            // The transport object is cast to StructureInfoDescriptor_impl, and its unmarshal()
            // produces the client descriptor.
            return ((StructureInfoDescriptor_impl) corbaQuery.getStructureInfo()).unmarshal();
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.torvevia.multidimensional.services.client.Query#drillMember(com.torvevia.multidimensional.services.DrillOperationDescriptor)
     */
    public DrillServiceResponse drillMember(DrillOperationDescriptor drillDescriptor)
    {
        // Performs a drill operation on the remote query and returns the response as a client
        // object.
        checkNotClosed("drillMember");
        // A null descriptor is rejected before conversion, with a drill-specific message.
        if (drillDescriptor == null)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("client.query.drill.member.arg.null"));
        }

        try
        {
            com.torvevia.multidimensional.services.transport.corba.DrillOperationDescriptor corbaDrillDescriptor =
                    null;

            // The descriptor is converted inside the try, right before the remote call.
            corbaDrillDescriptor = new DrillOperationDescriptor_impl(drillDescriptor);

            // The transport response is cast to DrillServiceResponse_impl and unmarshalled into
            // the client DrillServiceResponse.
            return ((DrillServiceResponse_impl) corbaQuery.drillMember(corbaDrillDescriptor)).unmarshal();

        }
        catch (MdasTransportException te)
        {
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            // A drill that produces too large a result surfaces as QueryTooLargeException, just as
            // it does in getRepresentation and subset.
            if (mdaException instanceof QueryTooLargeException)
                throw (QueryTooLargeException) mdaException;

            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }

        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * Reports whether the server has the given column or row axis marked as compacted.
     */
    public boolean isAxisCompacted(AxisType axisType)
    {
        checkNotClosed("isAxisCompacted");
        // Slice and null are rejected locally, since compaction is only forwarded for column and
        // row.
        if (axisType != AxisType.AXIS_COLUMN && axisType != AxisType.AXIS_ROW)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage("query.axis.invalid",
                    new Object[] { String.valueOf(axisType) }));
        }

        try
        {
            // The server's flag is returned unchanged.
            return corbaQuery.isAxisCompacted(convertAxisType(axisType));
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * Sets the compacted flag for a column or row axis on the server.
     */
    public void setAxisCompacted(AxisType axisType, boolean compacted)
    {
        checkNotClosed("setAxisCompacted");
        if (axisType != AxisType.AXIS_COLUMN && axisType != AxisType.AXIS_ROW)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage("query.axis.invalid",
                    new Object[] { String.valueOf(axisType) }));
        }

        try
        {
            // Forwards the converted axis and the flag.
            corbaQuery.setAxisCompacted(convertAxisType(axisType), compacted);
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#getRriDestinations()
     */
    public RriDestination[] getRriDestinations()
    {
        // Lists the destinations the server offers and converts each one into a client
        // RriDestination.
        checkNotClosed("getRriDestinations");
        // Starts as null but is replaced by a new array before it is returned.
        RriDestination[] mdasRriDestination = null;
        try
        {
            com.torvevia.multidimensional.services.transport.corba.RriDestination[] corbaRriDestination =
                    corbaQuery.getRriDestinations();
            // Same length and order as the server's array; an empty transport array gives an empty
            // result.
            mdasRriDestination = new RriDestination[corbaRriDestination.length];
            for (int i = 0; i < corbaRriDestination.length; i++)
            {
                // Each element is cast to RriDestination_impl and unwrapped.
                mdasRriDestination[i] = ((RriDestination_impl) corbaRriDestination[i]).getRriDestination();
            }

            return mdasRriDestination;
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see Query#processRri(RriOperationDescriptor)
     */
    public RriResult processRri(RriOperationDescriptor descriptor)
    {
        // Runs an operation on the server and converts whichever kind of result comes back.
        checkNotClosed("processRri");
        // A null descriptor is rejected before any conversion.
        if (descriptor == null)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("client.query.process.rri.arg.null"));
        }

        try
        {
            com.torvevia.multidimensional.services.transport.corba.RriOperationDescriptor corbaRriDescriptor =
                    new RriOperationDescriptor_impl(descriptor);
            com.torvevia.multidimensional.services.transport.corba.RriResult result =
                    corbaQuery.processRri(corbaRriDescriptor);
            // The specific result classes are tested first. If they extend RriResult_impl, putting
            // the general cast earlier would unmarshal them as plain results.
            if (result instanceof RriUrlResult_impl)
                return ((RriUrlResult_impl) result).unmarshal();
            if (result instanceof RriQueryResult_impl)
                return ((RriQueryResult_impl) result).unmarshal();
            // Anything that is not a URL or query result is treated as a general RriResult_impl. A
            // result of another class fails this cast with ClassCastException.
            return ((RriResult_impl) result).unmarshal();
        }
        catch (MdasTransportException te)
        {
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            // This method declares no domain exception, so every deserialized server error is
            // wrapped.
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.torvevia.multidimensional.services.client.Query#materializeTransientHierarchy(java.lang.String, java.lang.String)
     */
    public void materializeTransientHierarchy(String dimensionUniqueName, String customGroupUniqueName)
    {
        // Turns a custom group into a concrete hierarchy on the server. Both unique names are
        // required.
        checkNotClosed("materializeTransientHierarchy");
        // The dimension name is checked first, so it is the one reported when both names are
        // missing.
        if (dimensionUniqueName == null)
        {
            throw new IllegalArgumentException(ClientMessages
                    .getMessage("client.query.materialize.transienthierarchy.dimension.null"));
        }

        if (customGroupUniqueName == null)
        {
            throw new IllegalArgumentException(ClientMessages
                    .getMessage("client.query.materialize.transienthierarchy.customgroup.null"));
        }

        try
        {
            // Forwards both names unchanged.
            corbaQuery.materializeTransientHierarchy(dimensionUniqueName, customGroupUniqueName);
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (MdasTransportException e)
        {
            // Restores the server's serialized error to its domain type.
            Exception mdaException = TransportExceptionSerializer.deserializeException(e.serializedException);
            // CustomGroupMissingMemberException is rethrown before the logging line, so this case
            // is not logged here. The method declares nothing, so the type is unchecked.
            if (mdaException instanceof CustomGroupMissingMemberException)
            {
                throw (CustomGroupMissingMemberException) mdaException;
            }

            // Only the wrapped case is logged before being rethrown as MdasRuntimeException.
            LOGGER.error(mdaException.getMessage(), e);
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.torvevia.multidimensional.services.client.Query#removeCustomGroup(java.lang.String, java.lang.String, boolean)
     */
    public void removeCustomGroup(String calculationUniqueName, String hierarchyUniqueName, boolean forceRemoval)
            throws CalculationDependencyException
    {
        // Removes a custom group; the forceRemoval flag is passed on for the server to interpret.
        checkNotClosed("removeCustomGroup");
        // Both names are required, and a missing one of either kind produces the same message key.
        if (calculationUniqueName == null)
        {
            throw new IllegalArgumentException(ClientMessages
                    .getMessage("client.query.remove.customgrouping.arg.null"));
        }

        if (hierarchyUniqueName == null)
        {
            throw new IllegalArgumentException(ClientMessages
                    .getMessage("client.query.remove.customgrouping.arg.null"));
        }
        
        try
        {
            // Forwards both names and the flag unchanged.
            corbaQuery.removeCustomGroup(calculationUniqueName, hierarchyUniqueName, forceRemoval);
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (MdasTransportException e)
        {
            // The domain exception is logged before the type test, so the dependency case is also
            // recorded.
            Exception mdaException = TransportExceptionSerializer.deserializeException(e.serializedException);
            LOGGER.error(mdaException.getMessage(), e);
            // CalculationDependencyException is the checked exception this method declares, so it
            // reaches the caller as its own type.
            if (mdaException instanceof CalculationDependencyException)
            {
                throw (CalculationDependencyException) mdaException;
            }

            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.torvevia.multidimensional.services.client.Query#getMemberSetBrowserForCustomGroup(java.lang.String, java.lang.String)
     */
    public MemberSetBrowser getMemberSetBrowserForCustomGroup(String customGroupUniqueName, String dimensionUniqueName)
    {
        // Opens a member-set browser for a custom group. Only the group name is required on the
        // client side.
        checkNotClosed("getMemberSetBrowserForCustomGroup");
        // The dimension name is not checked here and is forwarded as given, including null.
        if (customGroupUniqueName == null)
        {
            throw new IllegalArgumentException(ClientMessages
                    .getMessage("client.query.getms.customgrouping.name.null"));
        }

        try
        {
            // The remote browser is obtained first and then wrapped, so the caller never holds the
            // bare transport object.
            com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser remoteMdBrowser =
                    corbaQuery.getMemberSetBrowserForCustomGroup(customGroupUniqueName, dimensionUniqueName);
            // Each call builds a new MdsCorbaMemberSetBrowser around the remote browser it just
            // received.
            return new MdsCorbaMemberSetBrowser(remoteMdBrowser);
        }
        catch (MdasTransportCommunicationException e)
        {
            LOGGER.error(e.reason, e);
            throw new CommunicationException(e.reason);
        }
        catch (MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch (OBJECT_NOT_EXIST e)
        {
            final String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch (NO_RESPONSE e)
        {
            final String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            final String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            final String errorMessage = ClientMessages.getMessage("query.xml.communication.error", getName());
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (MdasTransportException e)
        {
            // Deserialized server errors have no domain type to rethrow here; all of them are
            // logged and wrapped.
            Exception mdaException = TransportExceptionSerializer.deserializeException(e.serializedException);
            LOGGER.error(mdaException.getMessage(), e);
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }
    }
}
