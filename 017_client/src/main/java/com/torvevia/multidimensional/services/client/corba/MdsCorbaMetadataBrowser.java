/*
 * Adapts a remote CORBA metadata browser stub to the client-side MetadataBrowser interface. Each
 * public method other than close() first checks that the adapter is still open and validates its
 * arguments. It then converts core descriptors and view specs into transport objects, calls the
 * wrapped stub, and converts any reply back into core types. Failures go through one fixed
 * mapping. A serialized server exception carried by MdasTransportException is deserialized and
 * either rethrown unchanged (when it is a type the method lets through) or wrapped in
 * MdasRuntimeException. Transport communication and runtime exceptions become
 * CommunicationException and MdasRuntimeException. CORBA system exceptions become
 * TimeoutException, ServerFailoverException or CommunicationException. The only state is the stub
 * plus the closed flag of MdsCorbaBase: close() releases the stub and sets the flag, after which
 * every other public method fails with IllegalStateException.
 */
package com.torvevia.multidimensional.services.client.corba;

import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.ConditionDescriptor;
import com.torvevia.multidimensional.services.CustomGroupResult;
import com.torvevia.multidimensional.services.ExceptionToolKit;
import com.torvevia.multidimensional.services.FavoriteFilterResult;
import com.torvevia.multidimensional.services.HierarchyMemberNotAccssibleException;
import com.torvevia.multidimensional.services.InvalidMemberException;
import com.torvevia.multidimensional.services.LevelDescriptor;
import com.torvevia.multidimensional.services.MdasRuntimeException;
import com.torvevia.multidimensional.services.MemberSetTooLargeException;
import com.torvevia.multidimensional.services.MetadataItemDescriptor;
import com.torvevia.multidimensional.services.SelectMetadataType;
import com.torvevia.multidimensional.services.TimeoutException;
import com.torvevia.multidimensional.services.XMLServiceResponse;
import com.torvevia.multidimensional.services.client.CustomGroupMetadataDescriptor;
import com.torvevia.multidimensional.services.client.MemberSetBrowser;
import com.torvevia.multidimensional.services.client.MemberSetBrowserForCustomGroup;
import com.torvevia.multidimensional.services.client.MetadataBrowser;
import com.torvevia.multidimensional.services.client.impl.ServerFailoverException;
import com.torvevia.multidimensional.services.client.languagepack.resources.ClientMessages;
import com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.CustomGroupDescriptor;
import com.torvevia.multidimensional.services.transport.corba.CustomGroupDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.CustomGroupResult_impl;
import com.torvevia.multidimensional.services.transport.corba.FavoriteFilterResult_impl;
import com.torvevia.multidimensional.services.transport.corba.LevelDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.LevelsViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.MemberSetBrowserForCustomGroup_impl;
import com.torvevia.multidimensional.services.transport.corba.MetadataItemType;
import com.torvevia.multidimensional.services.transport.corba.MetadataItemType_impl;
import com.torvevia.multidimensional.services.transport.corba.MetadataSelectType;
import com.torvevia.multidimensional.services.transport.corba.MetadataViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.TimeSeriesViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.TransportExceptionSerializer;
import com.torvevia.multidimensional.services.transport.corba.XMLServiceResponse_impl;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;
import com.torvevia.multidimensional.services.viewspec.LevelsViewSpec;
import com.torvevia.multidimensional.services.viewspec.TimeSeriesViewSpec;
import com.torvevia.multidimensional.services.viewspec.ViewSpec;
import com.torvevia.multidimensional.services.viewspec.metadata.MetadataViewSpec;
import com.crystaldecisions.thirdparty.org.omg.CORBA.NO_RESPONSE;
import com.crystaldecisions.thirdparty.org.omg.CORBA.OBJECT_NOT_EXIST;
import com.crystaldecisions.thirdparty.org.omg.CORBA.SystemException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TRANSIENT;

import org.apache.log4j.Logger;

/**
 * Each instance wraps exactly one remote stub for its whole life. The closed state is read and set
 * through isClosed and markClosed, which come from MdsCorbaBase, and no method here clears it
 * again, so a closed adapter stays closed.
 */
public class MdsCorbaMetadataBrowser extends MdsCorbaBase implements MetadataBrowser
{
	/**
	 * Shared by all instances. Each mapped failure is logged at error level with the original
	 * exception as the throwable before a client exception is thrown. This keeps the transport or
	 * CORBA stack trace in the log even when the thrown exception carries only a message.
	 */
	private static Logger LOGGER = Logger.getLogger(MdsCorbaMetadataBrowser.class);

	/**
	 * Remote stub that every call is delegated to. It is non-null from construction until a
	 * successful close() sets it to null. Methods reach it only after checkNotClosed, so a closed
	 * adapter fails with IllegalStateException rather than NullPointerException.
	 */
	private com.torvevia.multidimensional.services.transport.corba.MetadataBrowser corbaMdBrowser;

	/**
	 * Takes ownership of the stub: close() on this adapter both closes and releases it.
	 */
	public MdsCorbaMetadataBrowser(com.torvevia.multidimensional.services.transport.corba.MetadataBrowser corbaMdBrowser)
	{
		// Rejecting null here guarantees that every open instance has a stub to delegate to; the
		// message text comes from the client language pack.
		if (corbaMdBrowser == null) 
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.constructor.argument.error"));
		}
		this.corbaMdBrowser = corbaMdBrowser;
	}

	/**
	 * Asks the server to drill down on one member. Success is signalled only by a normal return.
	 * The declared InvalidMemberException is thrown when the server reports one; transport and
	 * CORBA failures arrive as unchecked client exceptions.
	 */
	public void drillDown(MetadataItemDescriptor item) throws InvalidMemberException
	{
		String methodName = "drillDown()";
		// Checked before argument validation, so a closed browser reports IllegalStateException
		// even when item is also null.
		checkNotClosed(methodName);

		if (item == null) 
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.range.descriptor.error",
				methodName));
		}

		try 
		{
			// The core descriptor is wrapped in the transport type the stub accepts; a new wrapper
			// is built for every call.
			MetadataItemType_impl corbaItem = new MetadataItemType_impl(item);
			corbaMdBrowser.drillDown(corbaItem);
		}
		catch (MdasTransportException te) 
		{
			// The server sends its core exception in serialized form. Deserializing it recovers
			// the original type and message, so the checks below can test the type and keep the
			// message.
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);
			// InvalidMemberException is the only checked exception this method declares, so it
			// alone can be rethrown unchanged. Every other deserialized exception is wrapped so
			// that the method signature still holds.
			if (mdaException instanceof InvalidMemberException) 
			{
				// Reverse mapping to the MDAS core exception
				throw (InvalidMemberException) mdaException;
			}
			else 
			{
				// Transform the MDAS core exception to a runtime one
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportCommunicationException e) 
		{
			// The log gets the localized prefix plus the transport reason, while the thrown
			// CommunicationException carries only the bare reason.
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(e.reason);
		}
		catch (MdasTransportRuntimeException e) 
		{
			// Only the reason string is passed on to MdasRuntimeException; the transport exception
			// object itself reaches only this log entry.
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch (OBJECT_NOT_EXIST e)
		{
			// OBJECT_NOT_EXIST means the server side no longer has the target object. It is
			// reported with the idle-timeout message, so an expired session surfaces as
			// TimeoutException rather than as a communication error.
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			// Also reported as TimeoutException. Unlike the idle case, the thrown message is the
			// root cause of the CORBA exception, and the localized text goes only to the log.
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			// TRANSIENT is raised by the ORB when the target could not be reached for now. Mapping
			// it to ServerFailoverException gives callers a distinct type for a lost server
			// connection.
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			// OBJECT_NOT_EXIST, NO_RESPONSE and TRANSIENT are subclasses of SystemException, so
			// this handler must stay last. Placed earlier, it would make those handlers
			// unreachable and the class would not compile. Here it catches every remaining CORBA
			// system exception.
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Mirror of drillDown for moving up one level: the same order of checks, the same descriptor
	 * conversion and the same exception mapping, with only the remote operation changed.
	 */
	public void drillUp(MetadataItemDescriptor item) throws InvalidMemberException
	{
		String methodName = "drillUp()";
		checkNotClosed(methodName);

		if (item == null) 
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.range.descriptor.error",
				methodName));
		}

		try 
		{
			MetadataItemType_impl corbaItem = new MetadataItemType_impl(item);
			corbaMdBrowser.drillUp(corbaItem);
		}
		catch (MdasTransportException te) 
		{
			// As in drillDown, a server-side InvalidMemberException passes through because it is
			// declared; any other core exception is wrapped in MdasRuntimeException with the
			// original as cause.
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);
			if (mdaException instanceof InvalidMemberException) 
			{
				// Reverse mapping to the MDAS core exception
				throw (InvalidMemberException) mdaException;
			}
			else 
			{
				// Transform the MDAS core exception to a runtime one
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Selects or adds the given members on the server, with type choosing between the two
	 * transport select modes.
	 */
	public void select(SelectMetadataType type, MetadataItemDescriptor[] items) throws InvalidMemberException
	{
		String methodName = "select()";
		checkNotClosed(methodName);

		// Only the array is checked here. An unknown or null type is caught by the conversion
		// below, which throws MdasRuntimeException before any remote call. An empty array is still
		// sent, as an empty transport array.
		if (items == null) 
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.item.descriptor.array.error",
				methodName));
		}

		try 
		{
			// The type is converted before the items, so an unsupported type fails without
			// converting a single descriptor.
			MetadataSelectType corbaSelectType = mdasCoreToMdasTransport(type);
			MetadataItemType[] transportItems = mdasCoreToMdasTransport(items);
			// Both arguments are transport values by now; this stub call is the only step that
			// reaches the server.
			corbaMdBrowser.select(corbaSelectType, transportItems);
		}
		catch (MdasTransportException te) 
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);
			if (mdaException instanceof InvalidMemberException) 
			{
				// Reverse mapping to the MDAS core exception
				throw (InvalidMemberException) mdaException;
			}
			else 
			{
				// Transform the MDAS core exception to a runtime one
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Selects a range given by its two end points; the server decides which members lie between
	 * them.
	 */
	public void selectRange(MetadataItemDescriptor first, MetadataItemDescriptor last) throws InvalidMemberException
	{
		String methodName = "selectRange()";
		checkNotClosed(methodName);

		// The end points are checked one at a time so that the message names the missing one. For
		// example, a null first gives the argument "start", and a valid first with a null last
		// gives "end".
		if (first == null) 
		{
			// A range is specified by its 2 end points
			throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.range.descriptor.error",
				methodName, "start"));
		}

		if (last == null) 
		{
			// A range is specified by its 2 end points
			throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.range.descriptor.error",
				methodName, "end"));
		}

		try 
		{
			// Both end points are converted before the call, so the server receives the pair in
			// one request; the client neither compares nor orders them.
			MetadataItemType_impl corbaItemRangeStart = new MetadataItemType_impl(first);
			MetadataItemType_impl corbaItemRangeEnd = new MetadataItemType_impl(last);
			corbaMdBrowser.selectRange(corbaItemRangeStart, corbaItemRangeEnd);
		}
		catch (MdasTransportException te) 
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);
			if (mdaException instanceof InvalidMemberException) 
			{
				// Reverse mapping to the MDAS core exception
				throw (InvalidMemberException) mdaException;
			}
			else 
			{
				// Transform the MDAS core exception to a runtime one
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Counterpart of select, sharing its null check, conversions and exception mapping; only the
	 * stub operation differs.
	 */
	public void unselect(SelectMetadataType type, MetadataItemDescriptor[] items) throws InvalidMemberException
	{
		String methodName = "unselect()";
		checkNotClosed(methodName);

		if (items == null) 
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.item.descriptor.array.error",
				methodName));
		}

		try 
		{
			// As in select, a type other than SELECT_ALL or SELECT_SINGLE makes
			// mdasCoreToMdasTransport throw MdasRuntimeException before the server is reached.
			MetadataSelectType corbaSelectType = mdasCoreToMdasTransport(type);
			MetadataItemType[] transportItems = mdasCoreToMdasTransport(items);
			corbaMdBrowser.unselect(corbaSelectType, transportItems);
		}
		catch (MdasTransportException te) 
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);
			if (mdaException instanceof InvalidMemberException) 
			{
				// Reverse mapping to the MDAS core exception
				throw (InvalidMemberException) mdaException;
			}
			else 
			{
				// Transform the MDAS core exception to a runtime one
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Counterpart of selectRange, with the same end-point checks reported under the same message
	 * key.
	 */
	public void unselectRange(MetadataItemDescriptor first, MetadataItemDescriptor last) throws InvalidMemberException
	{
		String methodName = "unselectRange()";
		checkNotClosed(methodName);

		if (first == null) 
		{
			// A range is specified by its 2 end points
			throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.range.descriptor.error",
				methodName, "start"));
		}

		if (last == null) 
		{
			// A range is specified by its 2 end points
			throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.range.descriptor.error",
				methodName, "end"));
		}

		try 
		{
			// Each end point gets its own transport wrapper; if first and last are the same
			// descriptor, two equal wrappers are still sent.
			MetadataItemType_impl corbaItemRangeStart = new MetadataItemType_impl(first);
			MetadataItemType_impl corbaItemRangeEnd = new MetadataItemType_impl(last);
			corbaMdBrowser.unselectRange(corbaItemRangeStart, corbaItemRangeEnd);
		}
		catch (MdasTransportException te) 
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);
			if (mdaException instanceof InvalidMemberException) 
			{
				// Reverse mapping to the MDAS core exception
				throw (InvalidMemberException) mdaException;
			}
			else 
			{
				// Transform the MDAS core exception to a runtime one
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Clears the whole selection on the server in one call, without any arguments.
	 */
	public void unselectAll()
	{
		String methodName = "unselectMultiple()";
		checkNotClosed(methodName);

		// There is nothing to convert, and this method has no handler for MdasTransportException
		// or MdasTransportCommunicationException. Only transport runtime and CORBA system failures
		// are mapped here.
		try 
		{
			corbaMdBrowser.unselectAll();
		}
		catch (MdasTransportRuntimeException e) 
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch (OBJECT_NOT_EXIST e)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Sends the view spec to the server and returns its reply unmarshalled into a core
	 * XMLServiceResponse.
	 */
	public XMLServiceResponse getRepresentationEx(ViewSpec vs)
	{
		String methodName = "getRepresentation()";
		checkNotClosed(methodName);

		if (vs == null) 
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.viewspec.error", methodName));
		}

		// Stays null when vs is a ViewSpec of none of the three handled kinds. In that case no
		// branch matches, no remote call is made, and null is returned.
		XMLServiceResponse representation = null;

		try 
		{
			// The order of these instanceof tests decides the branch when a spec implements more
			// than one of the interfaces. MetadataViewSpec is tested first, then LevelsViewSpec,
			// then TimeSeriesViewSpec.
			if (vs instanceof MetadataViewSpec) 
			{
				MetadataViewSpec_impl corbaViewSpec = new MetadataViewSpec_impl((MetadataViewSpec) vs);
				// Convert the corba response to the mdas-core counterpart
				XMLServiceResponse_impl response = (XMLServiceResponse_impl) corbaMdBrowser.getRepresentation(corbaViewSpec);
				// The reply is cast to XMLServiceResponse_impl before unmarshalling. A reply of
				// another class would fail with ClassCastException, which none of the handlers
				// below catch.
				representation = response.unmarshalResponse();
			}
			else if (vs instanceof LevelsViewSpec) 
			{
				// Same steps as the metadata branch, with the levels view spec wrapped in its own
				// transport implementation.
				LevelsViewSpec_impl corbaViewSpec = new LevelsViewSpec_impl((LevelsViewSpec) vs);
				// Convert the corba response to the mdas-core counterpart
				XMLServiceResponse_impl response = (XMLServiceResponse_impl) corbaMdBrowser.getRepresentation(corbaViewSpec);
				representation = response.unmarshalResponse();
			}
			else if (vs instanceof TimeSeriesViewSpec) 
			{
				// Same steps again for a time series view spec.
				TimeSeriesViewSpec_impl corbaViewSpec = new TimeSeriesViewSpec_impl((TimeSeriesViewSpec) vs);
				// Convert the corba response to the mdas-core counterpart
				XMLServiceResponse_impl response = (XMLServiceResponse_impl) corbaMdBrowser.getRepresentation(corbaViewSpec);
				representation = response.unmarshalResponse();
			}
		}
		catch (MdasTransportCommunicationException e) 
		{
			// This method has no MdasTransportException handler, so server-side core exceptions
			// are not deserialized here.
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}

		return representation;
	}

	/**
	 * Returns the server-side identifier of this browser; the value is fetched remotely and not
	 * cached, so each call is a round trip.
	 */
	public int getId() 
	{
		String methodName = "getId()";
		checkNotClosed(methodName);
		// The -1 start value is never returned: the stub call either assigns result, or a handler
		// throws.
		int result = -1;

		try
		{
			result = corbaMdBrowser.getId();
		}
		catch (MdasTransportRuntimeException e) 
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch (OBJECT_NOT_EXIST e)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}

		return result;
	}

	/**
	 * Passes a query expression to the server and returns its answer as a raw string, without any
	 * parsing on the client.
	 */
	public String query(String expression)
	{
		String methodName = "query()";
		checkNotClosed(methodName);

		// Only null is rejected; any other expression is sent unchanged for the server to judge.
		if (expression == null) 
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.query.expression.error",
				methodName));
		}

		// This start value is never returned either: the call either assigns queryResults, or a
		// handler throws.
		String queryResults = "";

		try
		{
			queryResults = corbaMdBrowser.query(expression);
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
		
		return queryResults;
	}

	/**
	 * Saves the member set of browser on the server under favoriteFilterName, identifying the
	 * browser by its id.
	 */
	public FavoriteFilterResult addFavoriteFilter(String favoriteFilterName, MemberSetBrowser browser)
	{
		String methodName = "addFavoriteFilter(favoriteFilterName, browser)";
		// Neither argument is null-checked. The cast on the next statement means browser must be a
		// wrapper built by this client, such as one returned by getMemberSetBrowser; any other
		// implementation fails with ClassCastException before anything is sent.
		checkNotClosed(methodName);

		// Convert the core interface to the concrete corba implementation
		MdsCorbaMemberSetBrowser corbaBrowser = (MdsCorbaMemberSetBrowser) browser;

		// A null browser fails with NullPointerException at getId() inside this block; that
		// exception passes through the handlers below unmapped.
		try
		{
			// Convert the corba response to the mdas-core counterpart
			return ((FavoriteFilterResult_impl) corbaMdBrowser.addFavoriteFilter1(favoriteFilterName, corbaBrowser.getId()))
				.getFavoriteFilterResult();
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Variant of addFavoriteFilter that also sends a condition, converted to its transport form.
	 */
	public FavoriteFilterResult addFavoriteFilter(String favoriteFilterName, MemberSetBrowser browser,
		ConditionDescriptor conditionDescriptor)
	{
		String methodName = "addFavoriteFilter(favoriteFilterName, browser, conditionDescriptor)";
		// Unlike the two-argument overload, this one rejects a null condition. That message is
		// taken from the transport language pack, with the parameter name as its only argument.
		checkNotClosed(methodName);

		if (conditionDescriptor == null) 
		{
			// This overload requires a condition descriptor
			throw new IllegalArgumentException(TransportMessages.getMessage("metadata.browser.param.null",
				new Object[] {"conditionDescriptor"}));
		}

		// Convert the core interface to the concrete corba implementation
		MdsCorbaMemberSetBrowser corbaBrowser = (MdsCorbaMemberSetBrowser) browser;

		// Convert the condition descriptor from the MDAS core to the corba one
		com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor corbaConditionDescriptor = new ConditionDescriptor_impl(
			conditionDescriptor);

		// The cast of browser and the conversion of the condition both run before this try, so
		// failures there are not mapped to client exceptions. This overload calls the stub's
		// addFavoriteFilter, while the two-argument one calls addFavoriteFilter1.
		try
		{
			// Convert the corba response to the mdas-core counterpart
			return ((FavoriteFilterResult_impl) corbaMdBrowser.addFavoriteFilter(favoriteFilterName, corbaBrowser.getId(),
				corbaConditionDescriptor)).getFavoriteFilterResult();
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Hands an already serialized favorite filter to the server without decoding it on the client.
	 */
	public void addSerializedFavoriteFilter(String serializedFavoriteFilter)
	{
		String methodName = "addSerializedFavoriteFilter()";
		checkNotClosed(methodName);

		// The string is forwarded unchecked, and there is no MdasTransportException handler, so
		// server-side core exceptions are not unpacked here.
		try
		{
			corbaMdBrowser.addSerializedFavoriteFilter(serializedFavoriteFilter);
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Removes the favorite filters named by the given expressions in one remote call.
	 */
	public void removeFavoriteFilters(String[] favoriteFilterExpressions)
	{
		String methodName = "removeFavoriteFilters()";
		checkNotClosed(methodName);

		// The array goes straight through; even an empty array still costs one remote call.
		try
		{
			corbaMdBrowser.removeFavoriteFilters(favoriteFilterExpressions);
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Creates a custom group on the server from a core descriptor and returns the server's outcome
	 * as a core CustomGroupResult.
	 */
	public CustomGroupResult addCustomGroup(CustomGroupMetadataDescriptor customGroup)
	{
		String methodName = "addCustomGroups()";
		checkNotClosed(methodName);

		// marshalToCorba runs inside the try, so only transport or CORBA exceptions are mapped. A
		// null customGroup fails with NullPointerException, which passes through unmapped.
		try
		{
			// Transform the custom group descriptor
			CustomGroupDescriptor corbaCustomGroup = customGroup.marshalToCorba();

			// Convert the corba response to the mdas-core counterpart
			return ((CustomGroupResult_impl) corbaMdBrowser.addCustomGroup(corbaCustomGroup)).getMDASCustomGroupResult();
		}
		catch (MdasTransportException te)
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);
			// In the custom group methods, the type let through unchanged is
			// IllegalArgumentException rather than InvalidMemberException. A server-side argument
			// error therefore reaches the caller as that same runtime type.
			if (mdaException instanceof IllegalArgumentException) 
			{
				// Reverse mapping to the MDAS core exception
				throw (IllegalArgumentException) mdaException;
			}
			else 
			{
				// Transform the MDAS core exception to a runtime one
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Sends already serialized custom groups for one dimension to the server in a single call,
	 * with no conversion per group.
	 */
	public void addSerializedCustomGroups(String dimensionUniqueName, String[] serializedCustomGroups)
	{
		String methodName = "addSerializedCustomGroups()";
		checkNotClosed(methodName);

		// Both arguments go through unchanged. Without an MdasTransportException handler,
		// server-side core exceptions are not deserialized here.
		try
		{
			corbaMdBrowser.addSerializedCustomGroups(dimensionUniqueName, serializedCustomGroups);
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Same flow as addCustomGroup, with uniqueName naming the existing group to edit and the
	 * updated descriptor marshalled first.
	 */
	public CustomGroupResult editCustomGroup(String uniqueName, CustomGroupMetadataDescriptor updatedCustomGroup)
	{
		String methodName = "editCustomGroup()";
		checkNotClosed(methodName);

		try
		{
			// Transform the custom group descriptor
			CustomGroupDescriptor corbaCustomGroup = updatedCustomGroup.marshalToCorba();

			// Convert the corba response to the mdas-core counterpart
			return ((CustomGroupResult_impl) corbaMdBrowser.editCustomGroup(uniqueName, corbaCustomGroup)).getMDASCustomGroupResult();
		}
		catch (MdasTransportException te)
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);
			if (mdaException instanceof IllegalArgumentException) 
			{
				// Reverse mapping to the MDAS core exception
				throw (IllegalArgumentException) mdaException;
			}
			else 
			{
				// Transform the MDAS core exception to a runtime one
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Argument order is custom group name first and dimension name second, the reverse of
	 * getCustomGroup.
	 */
	public void removeCustomGroup(String customGroupUniqueName, String dimensionUniqueName)
	{
		String methodName = "removeCustomGroup()";
		checkNotClosed(methodName);

		try
		{
			corbaMdBrowser.removeCustomGroup(customGroupUniqueName, dimensionUniqueName);
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Fetches one custom group and rebuilds it as a core descriptor.
	 */
	public CustomGroupMetadataDescriptor getCustomGroup(String dimensionUniqueName, String customGroupUniqueName)
	{
		String methodName = "getCustomGroup()";
		checkNotClosed(methodName);

		try
		{
			// Convert the corba response to the mdas-core counterpart
			CustomGroupDescriptor corbaDescriptor = (CustomGroupDescriptor_impl) corbaMdBrowser.getCustomGroup(dimensionUniqueName, customGroupUniqueName);
			// getInstance builds the core descriptor from the transport one. A reply that is not a
			// CustomGroupDescriptor_impl fails the cast with ClassCastException, which is not
			// mapped.
			return CustomGroupMetadataDescriptor.getInstance((CustomGroupDescriptor_impl) corbaDescriptor);
		}
		catch (MdasTransportException te)
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);
			// As in the other custom group methods, only IllegalArgumentException from the server
			// passes through unchanged.
			if (mdaException instanceof IllegalArgumentException) 
			{
				// Reverse mapping to the MDAS core exception
				throw (IllegalArgumentException) mdaException;
			}
			else 
			{
				// Transform the MDAS core exception to a runtime one
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Opens a member set browser on one hierarchy of a dimension; each call produces a new remote
	 * browser and a new client wrapper.
	 */
	public MemberSetBrowser getMemberSetBrowser(String dimensionUniqueName, String hierarchyUniqueName)
		throws HierarchyMemberNotAccssibleException 
	{
		String methodName = "getMemberSetBrowser(String, String)";
		checkNotClosed(methodName);

		// Returned only after a wrapper has been built. Every failure path throws, so null is
		// never returned.
		MemberSetBrowser itemBrowser = null;

		try
		{
			// Fetch the corba MemberSetBrowser and wrap it
			com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser remoteMdBrowser = corbaMdBrowser.getMemberSetBrowserForHierarchy(
				dimensionUniqueName, hierarchyUniqueName);
			// The new wrapper holds its own stub; close() of this class does not touch it, so the
			// caller must close it separately.
			itemBrowser = new MdsCorbaMemberSetBrowser(remoteMdBrowser);
		}
		catch (MdasTransportCommunicationException e) 
		{
			// In the member set browser methods, this handler comes before the
			// MdasTransportException one; the two catch unrelated types, so their order does not
			// change the result.
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(e.reason);
		}
		catch (MdasTransportException te) 
		{
			// Two server exceptions pass through unchanged here:
			// HierarchyMemberNotAccssibleException, which the method declares, and
			// MemberSetTooLargeException. All others are wrapped in MdasRuntimeException.
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);
			if (mdaException instanceof HierarchyMemberNotAccssibleException) 
			{
				// Reverse mapping to the MDAS core exception
				throw (HierarchyMemberNotAccssibleException) mdaException;
			}
			else if (mdaException instanceof MemberSetTooLargeException) 
			{
				throw (MemberSetTooLargeException) mdaException;
			}
			else 
			{
				// Transform the MDAS core exception to a runtime one
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportRuntimeException e) 
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch (OBJECT_NOT_EXIST e)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}

		return itemBrowser;
	}

	/**
	 * Like the two-argument overload, but scoped to a custom group. The result also carries the
	 * members the server reports as missing.
	 */
	public MemberSetBrowserForCustomGroup getMemberSetBrowser(String dimensionUniqueName, String customGroupUniqueName, String hierarchyUniqueName)
		throws HierarchyMemberNotAccssibleException
	{
		String methodName = "getMemberSetBrowser(String, String, String)";
		checkNotClosed(methodName);

		MemberSetBrowserForCustomGroup result = null;

		try
		{
			// The stub returns one holder with both a remote member set browser and the missing
			// members; the cast gives access to both parts.
			MemberSetBrowserForCustomGroup_impl remoteResult = (MemberSetBrowserForCustomGroup_impl) corbaMdBrowser.getMemberSetBrowserForCustomGroup(dimensionUniqueName, customGroupUniqueName, hierarchyUniqueName);
			MemberSetBrowser itemBrowser = new MdsCorbaMemberSetBrowser(remoteResult.getMemberSetBrowser());
			// The core result pairs the newly wrapped browser with the missing members exactly as
			// received, without filtering.
			result = new MemberSetBrowserForCustomGroup(itemBrowser, remoteResult.getMissingMembers());
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(e.reason);
		}
		catch (MdasTransportException te) 
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);
			if (mdaException instanceof HierarchyMemberNotAccssibleException) 
			{
				// Reverse mapping to the MDAS core exception
				throw (HierarchyMemberNotAccssibleException) mdaException;
			}
			else if (mdaException instanceof MemberSetTooLargeException) 
			{
				throw (MemberSetTooLargeException) mdaException;
			}
			else 
			{
				// Transform the MDAS core exception to a runtime one
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportRuntimeException e) 
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch (OBJECT_NOT_EXIST e)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}

		return result;
	}

	/**
	 * Returns the level descriptors of one hierarchy, converted from transport to core form.
	 */
	public LevelDescriptor[] getHierarchyLevelDescriptors(String dimensionUniqueName, String hierarchyUniqueName)
	{
		String methodName = "getHierarchyLevelDescriptors()";
		checkNotClosed(methodName);

		try
		{
			com.torvevia.multidimensional.services.transport.corba.LevelDescriptor[] transportLevelDescriptors = null;
			transportLevelDescriptors = corbaMdBrowser.getHierarchyLevelDescriptors(dimensionUniqueName, hierarchyUniqueName);
			// The static helper turns the transport array into core LevelDescriptor objects. This
			// method has no MdasTransportException handler.
			return LevelDescriptor_impl.unmarshalLevelDescriptorArray(transportLevelDescriptors);
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}		
	}

	/**
	 * Opens a member set browser from a member set expression instead of dimension and hierarchy
	 * names.
	 */
	public MemberSetBrowser getMemberSetBrowser(String expression) throws HierarchyMemberNotAccssibleException
	{
		String methodName = "getMemberSetBrowser(String)";
		checkNotClosed(methodName);

		MemberSetBrowser itemBrowser = null;

		try
		{
			// Fetch the corba MemberSetBrowser and wrap it
			com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser remoteMdBrowser = corbaMdBrowser.getMemberSetBrowser(expression);
			// The expression is sent as is; unlike query, null is not rejected on the client. The
			// same pass-through rules as the hierarchy overload apply below.
			itemBrowser = new MdsCorbaMemberSetBrowser(remoteMdBrowser);
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(e.reason);
		}
		catch (MdasTransportException te) 
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);
			if (mdaException instanceof HierarchyMemberNotAccssibleException) 
			{
				// Reverse mapping to the MDAS core exception
				throw (HierarchyMemberNotAccssibleException) mdaException;
			}
			else if (mdaException instanceof MemberSetTooLargeException) 
			{
				throw (MemberSetTooLargeException) mdaException;
			}
			else 
			{
				// Transform the MDAS core exception to a runtime one
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportRuntimeException e) 
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch (OBJECT_NOT_EXIST e)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}

		return itemBrowser;
	}

	/**
	 * Closes the remote browser and releases the local reference. It is the only public method
	 * that does not call checkNotClosed.
	 */
	public void close()
	{
		// Calling close() a second time is harmless: once the adapter is marked closed, it does
		// nothing.
		if (!isClosed()) 
		{
			try 
			{
				// Order matters. The server is asked to close the browser first, then the ORB
				// reference is released, and only then is the field cleared. Releasing or clearing
				// first would leave no reference on which to call close.
				corbaMdBrowser.close();
				corbaMdBrowser._release();
				// If close or _release throws, a handler rethrows before markClosed runs. The
				// adapter then stays open and close() can be tried again.
				corbaMdBrowser = null;
			}
			catch (MdasTransportCommunicationException e) 
			{
				String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
				String errorMessage = ClientMessages.getMessage("session.idle.timeout");
				LOGGER.error(errorMessage, e);
				throw new TimeoutException(errorMessage);
			}
			catch (NO_RESPONSE e)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, e);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
			}	
			catch(TRANSIENT e)
			{
				// On close, a lost connection is reported as a plain communication error, not as a failover
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage, e);
				throw new CommunicationException(errorMessage);
			}
			catch (SystemException e) 
			{
				// Other system errors during close use a message key of their own instead of the
				// generic communication message.
				String errorMessage = ClientMessages.getMessage("metadata.browser.close.communication.error");
				LOGGER.error(errorMessage, e);
				throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
			}
			// Reached only when every step above succeeded, so a failed close never leaves the
			// adapter marked closed.
			markClosed();
		}
	}

	/**
	 * Maps the core select mode to the transport enum; it has exactly two accepted values.
	 */
	private MetadataSelectType mdasCoreToMdasTransport(SelectMetadataType coreType)
	{
		MetadataSelectType transportType = null;
		// The constants are compared by identity. For example, SELECT_SINGLE maps to
		// MetadataSelectType.Single, and any other value, including null, goes to the else branch.
		if (SelectMetadataType.SELECT_ALL == coreType) 
		{
			transportType = MetadataSelectType.All;
		}
		else if (SelectMetadataType.SELECT_SINGLE == coreType) 
		{
			transportType = MetadataSelectType.Single;
		}
		else 
		{
			// Unknown core SelectMetadataType was provided by the user. Throw a RuntimeException
			throw new MdasRuntimeException(ClientMessages.getMessage(
				"metadata.browser.marshal.select.type.error", coreType));
		}
		return transportType;
	}

	/**
	 * Converts each core descriptor into its own transport wrapper.
	 */
	private MetadataItemType[] mdasCoreToMdasTransport(MetadataItemDescriptor[] items)
	{
		// The result has the same length and order as items, with items[i] becoming
		// transportItems[i], and a zero-length array yields a zero-length array. items must not be
		// null; both callers check that first.
		MetadataItemType[] transportItems = new MetadataItemType[items.length];
		for (int i = 0; i < items.length; i++) 
		{
			transportItems[i] = new MetadataItemType_impl(items[i]);
		}
		return transportItems;
	}

	/**
	 * Called first by every public method except close(); action is used only as the label inside
	 * the message.
	 */
	private void checkNotClosed(String action)
	{
		if (isClosed()) 
		{
			throw new IllegalStateException(ClientMessages.getMessage("metadata.browser.close.state.error", action));
		}
	}

	/**
	 * Asks the server whether the named hierarchy has a single root node.
	 */
	public boolean isSingleRootNodeHierarchy(String dimensionUniqueName, String hierarchyUniqueName)
	{
		String methodName = "isSingleRootNodeHierarchy()";
		checkNotClosed(methodName);

		try
		{
			// The boolean comes straight from the server. With no MdasTransportException handler,
			// server-side core exceptions are not unpacked here.
			return corbaMdBrowser.isSingleRootNodeHierarchy(dimensionUniqueName, hierarchyUniqueName);
		}
		catch (MdasTransportCommunicationException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e) 
		{
			String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}
}
