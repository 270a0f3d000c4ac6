/*
 * Adapts a remote CORBA hierarchy stub to the client-side Hierarchy interface. Every public method
 * except close first checks that this wrapper is still open, many also validate arguments locally,
 * and then each forwards to the stub, converting descriptors and results between client and
 * transport types. Failures are translated along a fixed path and logged first. Serialized server
 * exceptions are rebuilt and either rethrown as the declared types or wrapped in
 * MdasRuntimeException. Transport reason exceptions become CommunicationException or
 * MdasRuntimeException, and CORBA system exceptions become timeout, failover or communication
 * exceptions. Close must come last.
 */
package com.torvevia.multidimensional.services.client.corba;

import com.torvevia.multidimensional.services.AggregationDescriptor;
import com.torvevia.multidimensional.services.ApplyMetadataResult;
import com.torvevia.multidimensional.services.AxisType;
import com.torvevia.multidimensional.services.BrowseBaseMembersDescriptor;
import com.torvevia.multidimensional.services.BrowseHierarchyMembersDescriptor;
import com.torvevia.multidimensional.services.BrowseLevelMembersDescriptor;
import com.torvevia.multidimensional.services.BrowseMembersDescriptor;
import com.torvevia.multidimensional.services.CalculationDependencyException;
import com.torvevia.multidimensional.services.CalculationDescriptor;
import com.torvevia.multidimensional.services.CalculationOperatorDescriptor;
import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.CustomGroupMissingMemberException;
import com.torvevia.multidimensional.services.DynamicCalculationDescriptor;
import com.torvevia.multidimensional.services.ExceptionToolKit;
import com.torvevia.multidimensional.services.HierarchyAttribute;
import com.torvevia.multidimensional.services.InvalidExpressionException;
import com.torvevia.multidimensional.services.InvalidMemberException;
import com.torvevia.multidimensional.services.LevelDescriptor;
import com.torvevia.multidimensional.services.MdasRuntimeException;
import com.torvevia.multidimensional.services.MemberDisplayOptionEnum;
import com.torvevia.multidimensional.services.MemberDisplayType;
import com.torvevia.multidimensional.services.MemberSetTooLargeException;
import com.torvevia.multidimensional.services.QueryTooLargeException;
import com.torvevia.multidimensional.services.TimeoutException;
import com.torvevia.multidimensional.services.TotalVisibilityEnum;
import com.torvevia.multidimensional.services.client.Hierarchy;
import com.torvevia.multidimensional.services.client.MemberSetBrowser;
import com.torvevia.multidimensional.services.client.MetadataBrowser;
import com.torvevia.multidimensional.services.client.impl.ServerFailoverException;
import com.torvevia.multidimensional.services.client.languagepack.resources.ClientMessages;
import com.torvevia.multidimensional.services.transport.corba.AggregationDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.ApplyMetadataResult_impl;
import com.torvevia.multidimensional.services.transport.corba.BrowseBaseMembersDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.BrowseHierarchyMembersDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.BrowseLevelMembersDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.CalculationDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.CalculationOperatorDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.CustomGroupApplyMetadataResult_impl;
import com.torvevia.multidimensional.services.transport.corba.DynamicCalculationDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute_impl;
import com.torvevia.multidimensional.services.transport.corba.KeyValueContainer;
import com.torvevia.multidimensional.services.transport.corba.KeyValueContainerMemberDisplayTypeMapAdapter;
import com.torvevia.multidimensional.services.transport.corba.KeyValueContainer_impl;
import com.torvevia.multidimensional.services.transport.corba.LevelDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnumConversionUtil;
import com.torvevia.multidimensional.services.transport.corba.TotalVisibilityEnumConverterHelper;
import com.torvevia.multidimensional.services.transport.corba.TransportExceptionSerializer;
import com.crystaldecisions.thirdparty.org.omg.CORBA.NO_RESPONSE;
import com.crystaldecisions.thirdparty.org.omg.CORBA.OBJECT_NOT_EXIST;
import com.crystaldecisions.thirdparty.org.omg.CORBA.SystemException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TRANSIENT;

import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * The closed flag is not held here: isClosed and markClosed are inherited, checkNotClosed only
 * reads the flag, and only a close in which every step succeeds sets it.
 */
public class MdsCorbaHierarchy extends MdsCorbaBase implements Hierarchy
{
	/**
	 * Every failure path writes an error entry here before throwing, with the transport or CORBA
	 * exception attached, so each exception a client sees has a matching log line that carries the
	 * underlying stack.
	 */
	private static final Logger LOGGER = Logger.getLogger(MdsCorbaHierarchy.class);

	/**
	 * Remote transport stub that every operation delegates to. The constructor guarantees it is
	 * non-null, and only a successful close sets it to null, after which checkNotClosed keeps the
	 * other methods from dereferencing it.
	 */
	private com.torvevia.multidimensional.services.transport.corba.Hierarchy hierarchy;

	public MdsCorbaHierarchy(com.torvevia.multidimensional.services.transport.corba.Hierarchy hierarchy)
	{
		// Rejecting a null stub here means no other method needs its own null check on the field
		// while the wrapper is open.
		if (hierarchy == null)
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.illegal.argument"));
		}
		this.hierarchy = hierarchy;
	}

	/**
	 * @deprecated BrowseMembers() calling for the right Hierarchy
	 * should be used instead.
	 * 
	 * @param tuple user filled string array of member tuple
	 * @param isDrillDown <code>true</code> to drill into <code>tuple</code>, <code>false</code> otherwise
	 * @exception QueryTooLargeException
	 * @exception IllegalArgumentException if <i>tuple</i> is <code>null</code> or empty
	 */
	@Override
	@Deprecated
	public void drillMember(String[] tuple, boolean isDrillDown)
	{
		// The method name is reused in two places: checkNotClosed puts it into the closed-state
		// message, and the communication handlers put it into their log text. The same catch
		// sequence appears in almost every method of this class, so its handlers are explained
		// here once.
		final String methodName = "drillMember()"; 

		// Runs before the argument check and the remote call, so a closed wrapper throws
		// IllegalStateException even when the tuple is also invalid, and the released stub is
		// never touched.
		checkNotClosed(methodName);
		
		// Null and zero-length tuples are both rejected without a round trip; for example, new
		// String[0] throws IllegalArgumentException here. The individual elements of a non-empty
		// tuple are not inspected.
		if (tuple == null || tuple.length == 0)
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.drill.member.tuple.null"));
		}

		try
		{
			// A blocking remote call. Every exception it can raise is caught below, so the method
			// either returns normally or throws one of the client exception types.
			hierarchy.drillMember(tuple, isDrillDown);
		}
		catch (MdasTransportException te)
		{
			// The server sends its exception in serialized form inside the transport exception.
			// Deserializing it restores the client-side exception class so the instanceof tests
			// below can choose how to surface it.
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			// The message logged comes from the rebuilt exception, while the throwable attached to
			// the log entry is the transport exception that carried it.
			LOGGER.error(mdaException.getMessage(), te);

			// drillMember has no throws clause, so QueryTooLargeException must be unchecked for
			// this rethrow to compile. It reaches the caller unwrapped; any other rebuilt
			// exception is wrapped with itself as the cause.
			if (mdaException instanceof QueryTooLargeException)
			{
				throw (QueryTooLargeException)mdaException;
			}
			else
			{
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportCommunicationException e)
		{
			// The log text combines the method name with the reason, but the thrown
			// CommunicationException carries only the reason string. The transport exception is
			// kept in the log entry and is not attached as a cause.
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(e.reason);
		}
		catch (MdasTransportRuntimeException e)
		{
			// Runtime transport failures surface as MdasRuntimeException holding just the reason
			// text, again with no cause chain.
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch (OBJECT_NOT_EXIST e) 
		{
			// OBJECT_NOT_EXIST means the remote object is no longer there, and it is reported as a
			// session idle timeout. The same localized text is used for both the log and the
			// exception.
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{		
			// For NO_RESPONSE, the log receives the localized request-timeout text but the thrown
			// TimeoutException receives the root cause message of the CORBA exception, so the two
			// messages differ.
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    // A TRANSIENT failure is turned into ServerFailoverException rather than a plain
		    // communication failure, so callers can tell a failed server connection apart from
		    // other errors.
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			// Catch-all for the remaining CORBA system exceptions. It has to come after the
			// OBJECT_NOT_EXIST, NO_RESPONSE and TRANSIENT handlers, because those are subclasses
			// of SystemException and Java rejects a subclass handler placed after its superclass
			// handler.
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}

	/**
	 * @deprecated BrowseMembers() calling for the right Hierarchy
	 * should be used instead.
	 * 
	 * @param memberUniqueName member unique name where drill operation is applied
	 * @param isDrillDown <code>true</code> to perform a drill down operation, <code>false</code> for a drill up
	 * @exception IllegalArgumentException if <i>memberUniqueName</i> is <code>null</code> or empty
	 */
	@Override
	@Deprecated
	public void drillMemberFocus(String memberUniqueName, boolean isDrillDown)
	{
		// Follows the same sequence as drillMember, except that there is no handler for serialized
		// server exceptions. Only transport reason exceptions and CORBA system exceptions are
		// translated.
		final String methodName = "drillMemberFocus()"; 

		checkNotClosed(methodName);

		// Both null and "" are rejected before any remote call, so the server always receives a
		// non-empty member unique name.
		if (memberUniqueName == null || memberUniqueName.length() == 0)
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.drill.member.unique.name.null"));
		}		

		try
		{
			// isDrillDown is passed through unchanged: true asks for a drill down on this member
			// and false for a drill up.
			hierarchy.drillMemberFocus(memberUniqueName, isDrillDown);
		}
		catch (MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}


	/**
	 * @param memberNames array of unique names of members to reorder.
	 * @param insertAtIndex index of the member where they  
	 * should be inserted (before or after the member at this index depending on isBefore).
	 * @param isBefore if <code>true</code>, inserts the members to reorder before the member at
	 * the index. Otherwise, they will be reordered after that same member.
	 *
	 */
	@Override
	public void reorderMembers(String[] memberNames, int insertAtIndex, boolean isBefore)
	{
		// Nothing is validated locally. A null array or any insertAtIndex value, including a
		// negative one, is handed to the remote call unchanged. Both reorderMembers overloads use
		// the same method name in their messages.
		final String methodName = "reorderMembers()"; 

		checkNotClosed(methodName);
		try
		{
			// For example, memberNames {A, B} with insertAtIndex 3 and isBefore false asks for A
			// and B to go after the member at index 3; with isBefore true they would go before it.
			hierarchy.reorderMembers(memberNames, insertAtIndex, isBefore);
		}
		catch (MdasTransportException te)
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);

			// As in drillMember, QueryTooLargeException passes through without a throws clause, so
			// it is unchecked. Every other server exception becomes MdasRuntimeException.
			if (mdaException instanceof QueryTooLargeException)
			{
				throw (QueryTooLargeException)mdaException;
			}
			else
			{
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}

	/**
	 * @param memberNames array of unique names of members to reorder.
	 * @param siblingMemberUniqueName unique name of the sibling member the members are
	 * placed before or after (depending on isBefore).
	 * @param isBefore if <code>true</code>, inserts the members to reorder before the sibling
	 * member. Otherwise, they will be reordered after that same member.
	 *
	 */
	@Override
	public void reorderMembers(String[] memberNames, String siblingMemberUniqueName, boolean isBefore)
	{
		// The sibling-name variant positions the members relative to a named member instead of an
		// index. It has no local validation and uses the same translation of server exceptions as
		// the index variant.
		final String methodName = "reorderMembers()";

		checkNotClosed(methodName);
		try
		{
			// The overload reaches the server through a separately named transport operation, so
			// the index and sibling-name forms stay distinct on the wire.
			hierarchy.reorderMembersBySiblingMemberName(memberNames, siblingMemberUniqueName, isBefore);
		}
		catch (MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(e.reason);
		}
		catch (MdasTransportRuntimeException e)
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch (MdasTransportException te)
		{
			// A server exception that is rebuilt here is handled the same way as in the index
			// variant: only QueryTooLargeException escapes unwrapped.
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);

			if (mdaException instanceof QueryTooLargeException)
			{
				throw (QueryTooLargeException)mdaException;
			}
			else
			{
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (OBJECT_NOT_EXIST e) 
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}

	/**
	 * Add items specified by <i>xpaths</i> to this hierarchy.
	 * 
	 * @param xpaths The XPaths to add
	 * @exception IllegalArgumentException if <i>xpaths</i> is <code>null</code>
	 */
	@Override
	public void addItems(String[] xpaths)
	{
		// Only a null array is rejected. An empty array is forwarded as a no-op request, and null
		// entries inside the array are not checked.
		final String methodName = "addItems()";

		checkNotClosed(methodName);

		if (xpaths == null)
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.add.items.xpaths.null"));
		}

		try
		{
			// The XPaths go to the server as plain strings; this class does not parse them.
			hierarchy.addItems(xpaths);
		}
		catch (MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}

	/**
	 * Add members specified by <i>memberUniqueNames</i> to this hierarchy.
	 *
	 * @param memberUniqueNames The members' unique names to add
	 * @exception IllegalArgumentException if <i>memberUniqueNames</i> is null
	 * @exception InvalidMemberException if one of the members in <i>memberUniqueNames</i> is not valid 
	 */
	@Override
	public void addMembers(String[] memberUniqueNames)
		throws InvalidMemberException
	{
		// A null array fails locally. Names are checked by the server, which reports a bad name as
		// a serialized InvalidMemberException.
		final String methodName = "addMembers()";

		checkNotClosed(methodName);

		if (memberUniqueNames == null)
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.add.members.member.unique.name.null"));
		}

		try
		{
			hierarchy.addMembers(memberUniqueNames);
		}
		catch (MdasTransportException te)
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);

			// InvalidMemberException is the declared checked outcome and is rethrown as is, so
			// callers can catch it. Anything else rebuilt from the server is wrapped in
			// MdasRuntimeException.
			if (mdaException instanceof InvalidMemberException)
			{
				throw (InvalidMemberException)mdaException;
			}
			else
			{
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}


	/**
	 * Remove the members specified by <i>memberUniqueNames</i> from this hierarchy.
	 * 
	 * @param memberUniqueNames The members' unique names to remove
	 * @exception IllegalArgumentException if <i>memberUniqueNames</i> is null
	 * @exception InvalidMemberException if one of the members in <i>memberUniqueNames</i> is not valid
	 * @exception CalculationDependencyException if calculations depend on the removed members
	 */
	@Override
	public void removeMembers(String[] memberUniqueNames)
		throws InvalidMemberException, CalculationDependencyException
	{	
		// Two checked outcomes can come back from the server: InvalidMemberException for an
		// unknown name, and CalculationDependencyException when calculations still depend on a
		// member being removed.
		final String methodName = "removeMembers()";

		checkNotClosed(methodName);

		if (memberUniqueNames == null)
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.remove.members.member.unique.name.null"));		
		}

		try
		{
			hierarchy.removeMembers(memberUniqueNames);
		}
		catch (MdasTransportException te)
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);

			// Each rebuilt exception matches at most one of these branches. An exception that is
			// neither of the two declared types is wrapped instead of being rethrown.
			if (mdaException instanceof InvalidMemberException)
			{
				throw (InvalidMemberException)mdaException;
			}
			else if (mdaException instanceof CalculationDependencyException)
			{
				throw (CalculationDependencyException)mdaException;
			}
			else
			{
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}

	/**
	 * Keeps the members passed in in the same hierarchy as this Hierarchy,
	 * and removes all others.
	 * 
	 * @param uniqueNamestoKeep uniqueNames of the Members to keep
	 */
	@Override
	public void keepMembersRemoveAllOthers(String[] uniqueNamestoKeep) throws InvalidMemberException
	{
		// Sends only the names to keep, and the server removes the others. The array may be empty,
		// but it must not be null.
		final String methodName = "keepMembersRemoveAllOthers()";

		checkNotClosed(methodName);

		// A null array is rejected with the same message key that removeMembers uses.
		if (uniqueNamestoKeep == null)
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.remove.members.member.unique.name.null"));		
		}

		try
		{
			// Only InvalidMemberException is expected back as a checked outcome; unlike
			// removeMembers, no CalculationDependencyException is passed through here.
			hierarchy.keepMembersRemoveAllOthers(uniqueNamestoKeep);
		}
		catch (MdasTransportException te)
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);

			if (mdaException instanceof InvalidMemberException)
			{
				throw (InvalidMemberException)mdaException;
			}
			else
			{
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}

	/**
	 * Set the items of this hierarchy to <i>xpaths</i>.
	 *
	 * @param xpaths The XPaths to set
	 * @exception IllegalArgumentException if <i>xpaths</i> is <code>null</code>
	 */
	@Override
	public void setItems(String[] xpaths)
	{
		// Replaces the hierarchy's items instead of adding to them. Like addItems, it rejects only
		// a null array and forwards an empty one.
		final String methodName = "setItems()";

		checkNotClosed(methodName);

		if (xpaths == null)
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.set.items.xpaths.null"));
		}

		try
		{
			// This call has no handler for serialized server exceptions, so every failure arrives
			// as a transport reason or a CORBA system exception.
			hierarchy.setItems(xpaths);
		}
		catch (MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}
	
	/**
	 * Set the members of this hierarchy to <i>memberUniqueNames</i>.
	 *
	 * @param memberUniqueNames The members' unique names to set
	 * @exception IllegalArgumentException if <i>memberUniqueNames</i> is null
	 * @exception InvalidMemberException if one of the members in <i>memberUniqueNames</i> is not valid 
	 */
	@Override
	public void setMembers(String[] memberUniqueNames)
		throws InvalidMemberException
	{
		// Replaces the members with the given unique names. An empty array is forwarded, and the
		// server decides what it means.
		final String methodName = "setMembers()";

		checkNotClosed(methodName);

		if (memberUniqueNames == null)
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.set.members.member.unique.name.null"));
		}

		try
		{
			hierarchy.setMembers(memberUniqueNames);
		}
		catch (MdasTransportException te)
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);

			// As in addMembers, an invalid name surfaces as InvalidMemberException; other server
			// exceptions are wrapped.
			if (mdaException instanceof InvalidMemberException)
			{
				throw (InvalidMemberException)mdaException;
			}
			else
			{
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
		catch (MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}	

	/**
	 * Returns an array of <method>MemberDisplayOptionEnum</method> objects.
	 * @return {@link  MemberDisplayOptionEnum}[]
	 */
	@Override
	public MemberDisplayOptionEnum[] getDisplayOptions()
	{
	    // Reads the display options available for members and returns them as client-side enums.
	    final String methodName = "getDisplayOptions()";
	    
	    checkNotClosed(methodName);

		try
		{
		    com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum[] corbaDisplayOptions = 
		        hierarchy.getDisplayOptions();
		    
		    // The result array has the same length as the transport array and is filled index by
		    // index, so the order is kept; an empty transport array gives an empty result.
		    MemberDisplayOptionEnum[] mdasDisplayOptions = new MemberDisplayOptionEnum[corbaDisplayOptions.length];
		    for (int i = 0; i < corbaDisplayOptions.length; ++i)
		    {
		        // Each value is converted by the shared conversion utility. For example, element 2
		        // of the transport array becomes element 2 of the returned array.
		        mdasDisplayOptions[i] = MemberDisplayOptionEnumConversionUtil.convertCorbaDisplayOptionToMdas(corbaDisplayOptions[i]);
		    }
		    return  mdasDisplayOptions;
		}
		catch (MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}	
	
	/**
	 * Returns an array of <method>MemberDisplayOptionEnum</method> objects for attributes.
	 * @param attributeName the xpath of the attribute
	 * @return MemberDisplayOptionEnum[]
	 */
	@Override
	public MemberDisplayOptionEnum[] getDisplayOptionsForAttribute(String attributeName)
	{
	    // attributeName is not checked locally and goes to the server as given. The conversion
	    // below is the same element-by-element mapping used in getDisplayOptions.
	    final String methodName = "getDisplayOptionsForAttribute()";

	    checkNotClosed(methodName);

		try
		{
		    com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum[] corbaDisplayOptions = 
		        hierarchy.getDisplayOptionsForAttribute(attributeName);
		    
		    MemberDisplayOptionEnum[] mdasDisplayOptions = new MemberDisplayOptionEnum[corbaDisplayOptions.length];
		    for (int i = 0; i < corbaDisplayOptions.length; ++i)
		    {
		        // The output is converted index by index, so its position i always holds the
		        // converted form of transport option i.
		        mdasDisplayOptions[i] = MemberDisplayOptionEnumConversionUtil.convertCorbaDisplayOptionToMdas(corbaDisplayOptions[i]);
		    }
		    return  mdasDisplayOptions;
		}
		catch (MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}	
	
	/**
	 * Returns an array of <method>CalculationOperatorDescriptor</method> objects.
	 * @return CalculationOperatorDescriptor[]
	 */
	@Override
	public CalculationOperatorDescriptor[] getCalculationOperators()
	{
	    // Returns the operators available for calculations on this hierarchy, unmarshalled into
	    // client descriptors.
	    final String methodName = "getCalculationOperators()";

	    checkNotClosed(methodName);

		try
		{
			com.torvevia.multidimensional.services.transport.corba.CalculationOperatorDescriptor[] corbaOperatorDescriptors 
				= hierarchy.getCalculationOperators();
			
			// The client array is sized from the transport array, so both have the same length and
			// order.
			CalculationOperatorDescriptor[] mdasOperatorDescriptors = new CalculationOperatorDescriptor[corbaOperatorDescriptors.length];

			for (int i = 0; i < corbaOperatorDescriptors.length; ++i)
			{
				// Each element is cast to CalculationOperatorDescriptor_impl to reach unmarshal.
				// An element of any other implementation class fails with ClassCastException,
				// which none of the handlers below catch.
				mdasOperatorDescriptors[i] = ((CalculationOperatorDescriptor_impl)corbaOperatorDescriptors[i]).unmarshal();
			}
			
			return mdasOperatorDescriptors;
		}
		catch (MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}	
	
	/**
	 * Validates a calculation expression, but does not add it.
	 * @param expression the calculation expression
	 * @param calculationName the name of the calculation
	 * @exception InvalidExpressionException if the expression is not valid
	 */
	@Override
	public void validateCalculation(String expression, String calculationName) throws InvalidExpressionException
	{
	    // Checks an expression on the server without adding it. Only the expression is required
	    // here; calculationName is passed through without a check.
	    final String methodName = "validateCalculation()";

	    checkNotClosed(methodName);
	 
	    // Both null and "" are rejected, so the server is never asked to validate an empty
	    // expression.
	    if (expression == null || expression.length() == 0)
	    {
			throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.validate.calculation.expression.null"));		    	
	    }
		
		try
		{
			hierarchy.validateCalculation(expression,calculationName);			
		}
		catch (MdasTransportException te)
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);

			// A rejected expression comes back as InvalidExpressionException and is rethrown
			// unchanged. This is the only checked outcome of validation.
			if (mdaException instanceof InvalidExpressionException)
			{
				throw (InvalidExpressionException)mdaException;
			}
			else
			{
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
	    catch (MdasTransportCommunicationException e)
       {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);

        }
        catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }
	}
	
	/**
	 * Add a calculation to this hierarchy.
	 * @param calculationDescriptor contains the caption, expression, and (optionally) 
	 * format settings for the new calculation 
	 * @return calculationName the name of the new calculation
	 * @exception InvalidExpressionException if the expression is not valid
	 */
    @Override
    public String addCalculation(CalculationDescriptor calculationDescriptor)
        throws InvalidExpressionException
	{
	    // Normalizes the caller's descriptor in place before sending it: a null caption and a null
	    // sibling name become empty strings, while a missing expression is an error. The caller's
	    // own object keeps these changes after the call.
	    final String methodName = "addCalculation()";
	    
	    checkNotClosed(methodName);

	    // The descriptor must not be null, because its getters are called here without a check. A
	    // null caption is turned into "" instead of being rejected.
	    if (calculationDescriptor.getCaption() == null)
	    {
	        calculationDescriptor.setCaption("");
	    }
	    
	    // The expression is the only mandatory field. For example, an expression of "" throws
	    // IllegalArgumentException and nothing is sent, but the caption may already have been set
	    // to "" by the step above.
	    if (calculationDescriptor.getExpression() == null || calculationDescriptor.getExpression().length() == 0)
	    {
	        throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.add.calculation.expression.null"));       
	    }
	
	    // When no sibling is given it is sent as "", so the transport descriptor never holds a
	    // null string; a CORBA string cannot carry null.
	    if (calculationDescriptor.getSiblingMemberUniqueName() == null) 
	    {
	        calculationDescriptor.setSiblingMemberUniqueName("");
	    }
	    
	    try
		{
			// Built after normalization, so the transport copy holds the empty strings set above
			// and not the nulls.
			com.torvevia.multidimensional.services.transport.corba.CalculationDescriptor corbaCalculationDescriptor = 
		    	new CalculationDescriptor_impl(calculationDescriptor);

			// The server chooses the new calculation's name and returns it. That name is the key
			// that modifyCalculation, removeCalculation and getCustomCalculationExpression need
			// later.
			String newCalculationName = hierarchy.addCalculation(corbaCalculationDescriptor);			
					
			return newCalculationName;
		}
	    catch (MdasTransportException te)
        {
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            if (mdaException instanceof InvalidExpressionException)
            {
                throw (InvalidExpressionException)mdaException;
            }
            else
            {
                throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
            }
        }	    
        catch (MdasTransportCommunicationException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);

        }
        catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }
	}

	/**
	 * Modifies an existing calculation.
	 * @param calculationName the name of the existing calculation
	 * @param calculationDescriptor contains the type, caption, expression, and 
	 * (optionally) format settings for the modified calculation
	 * @exception InvalidExpressionException if the expression is not valid
	 */
	@Override
	public void modifyCalculation(String calculationName, CalculationDescriptor calculationDescriptor)
		throws InvalidExpressionException
	{
	    // Stricter than addCalculation. The name must be non-empty, and an empty caption is
	    // rejected instead of being defaulted. The sibling name is not normalized here.
	    final String methodName = "modifyCalculation()";
	
	    checkNotClosed(methodName);

	    if (calculationName == null || calculationName.length() == 0)
	    {
	    	throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.modify.calculation.name.null"));
	    } 

		// For example, a caption of "" throws here, whereas addCalculation would have sent it as
		// is. A null caption is also rejected here rather than replaced.
		if (calculationDescriptor.getCaption() == null || calculationDescriptor.getCaption().length() == 0)
		{
	        throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.modify.calculation.caption.null"));	        
		}
	    
		if (calculationDescriptor.getExpression() == null || calculationDescriptor.getExpression().length() == 0)
		{
	        throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.modify.calculation.expression.null"));	        
		}
	    
    	try
		{
			com.torvevia.multidimensional.services.transport.corba.CalculationDescriptor corbaCalculationDescriptor = 
		    	new CalculationDescriptor_impl(calculationDescriptor);
						
			// The target is chosen by calculationName; the descriptor carries the new caption,
			// expression and format settings.
			hierarchy.modifyCalculation(calculationName, corbaCalculationDescriptor);
		}
	    catch (MdasTransportException te)
        {
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            // A rejected expression surfaces as InvalidExpressionException, which matches what
            // addCalculation does.
            if (mdaException instanceof InvalidExpressionException)
            {
                throw (InvalidExpressionException)mdaException;
            }
            else
            {
                throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
            }
        }	    	    
	    catch (MdasTransportCommunicationException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);

        }
        catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }
	}

	/**
	 * Removes a calculation from this hierarchy.
	 * @param calculationName the name of the calculation to be removed
	 * @exception CalculationDependencyException if other calculations depend on it
	 */
    @Override
    public void removeCalculation(String calculationName)
            throws CalculationDependencyException
    {
        // The dependency check is done on the server. forceRemoveCalculation is the variant that
        // skips it.
        final String methodName = "removeCalculation()";
        checkNotClosed(methodName);
        if (calculationName == null || calculationName.length() == 0)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.remove.calculation.name.null"));                
        }
        try
        {
            hierarchy.removeCalculation(calculationName);
        }
        catch (MdasTransportException te)
        {
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);
            // CalculationDependencyException is rebuilt from the serialized form and rethrown
            // unchanged, so the caller can tell "still in use" apart from other failures.
            if (mdaException instanceof CalculationDependencyException)
            {
                throw (CalculationDependencyException)mdaException;
            }
            else
            {
                throw new MdasRuntimeException(mdaException.getMessage(), mdaException);              
            }
        }
        catch (MdasTransportCommunicationException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }
    }
    
    /**
	 * Removes a calculation from this hierarchy without
	 * checking for existing dependencies.
	 * @param calculationName the name of the calculation to be removed
	 */
    @Override
    public void forceRemoveCalculation(String calculationName)
        {
            // This variant has no checked outcome: no serialized server exceptions are handled,
            // and only transport reason exceptions and CORBA system exceptions are mapped.
            final String methodName = "forceRemoveCalculation()";
            checkNotClosed(methodName);
            if (calculationName == null || calculationName.length() == 0)
            {
                throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.force.remove.calculation.name.null"));
            }
            try
            {
                hierarchy.forceRemoveCalculation(calculationName);
            }
            catch (MdasTransportCommunicationException e)
            {
                String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
                String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
                LOGGER.error(errorMessage, e);
                throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
            }
            catch (TRANSIENT e)
            {
                String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
                LOGGER.error(errorMessage, e);
                throw new ServerFailoverException(errorMessage);
            }
            catch (SystemException e)
            {
                String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
                LOGGER.error(errorMessage, e);
                throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
            }
    }
	
	/**
	 * Returns the expression for a calculation specified by <i>calculationName</i>.
	 * @param calculationName the name of the calculation
	 */
	@Override
	public String getCustomCalculationExpression(String calculationName)
	{
	    // Returns the server's expression string for a named calculation without changing it.
	    final String methodName = "getCustomCalculationExpression()";
	    
	    checkNotClosed(methodName);

	    // An empty or null name is rejected locally before the lookup.
	    if (calculationName == null || calculationName.length() == 0)
	    {
	        throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.servant.validate.calculation.runtime.error"));       
	    }	    
	    
	    try
		{
		    return hierarchy.getCustomCalculationExpression(calculationName);
		}
		catch (MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}
	
	/**
     * Adds a new dynamic calculation.
     * @param dynamicCalcDescriptor contains the descriptive information of the calculation to create.
     * @return dynamicCalcName the name of the new calculation
     * @exception InvalidExpressionException if the calculation is not valid
     */
    @Override
    public String addDynamicCalculation(DynamicCalculationDescriptor dynamicCalcDescriptor) throws InvalidExpressionException
    {
        // Uses the same normalization as addCalculation, but the mandatory field is the member
        // name instead of an expression. The caption and sibling name are defaulted to "" on the
        // caller's object.
        final String methodName = "addCalculation()";
        
        checkNotClosed(methodName);

        if (dynamicCalcDescriptor.getCaption() == null)
        {
            dynamicCalcDescriptor.setCaption("");
        }
        
        // For example, a member name of "" throws IllegalArgumentException, and nothing is sent to
        // the server.
        if (dynamicCalcDescriptor.getMemberName() == null || dynamicCalcDescriptor.getMemberName().length() == 0)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.add.dynamic.calculation.membername.null"));       
        }
    
        if (dynamicCalcDescriptor.getSiblingMemberUniqueName() == null) 
        {
            dynamicCalcDescriptor.setSiblingMemberUniqueName("");
        }
        
        try
        {
            // Built from the normalized descriptor, so it receives the empty strings and not
            // nulls.
            com.torvevia.multidimensional.services.transport.corba.DynamicCalculationDescriptor corbaDynamicCalculationDescriptor = 
                new DynamicCalculationDescriptor_impl(dynamicCalcDescriptor);

            // The server assigns the name of the new dynamic calculation and returns it;
            // modifyDynamicCalculation and removeDynamicCalculation need that name.
            String newCalculationName = hierarchy.addDynamicCalculation(corbaDynamicCalculationDescriptor);          
                    
            return newCalculationName;
        }
        catch (MdasTransportException te)
        {
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            if (mdaException instanceof InvalidExpressionException)
            {
                throw (InvalidExpressionException)mdaException;
            }
            else
            {
                throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
            }
        }               
        catch (MdasTransportCommunicationException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);

        }
        catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }
    }

    /**
     * Modifies an existing dynamic calculation.
     * @param dynamicCalcName the name of the existing calculation
     * @param dynamicCalcDesctiptor contains the type, caption, and 
     * other settings for the modified calculation
     * @exception InvalidExpressionException if the calculation is not valid
     */
    @Override
    public void modifyDynamicCalculation(String dynamicCalcName, DynamicCalculationDescriptor dynamicCalcDesctiptor) 
        throws InvalidExpressionException
    {
        // Requires three things locally: a non-empty name, a non-empty caption and a non-null
        // calculation type. The sibling name is not defaulted here.
        final String methodName = "modifyDynamicCalculation()";
    
        checkNotClosed(methodName);

        if (dynamicCalcName == null || dynamicCalcName.length() == 0)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.modify.dynamic.calculation.name.null"));
        } 

        if (dynamicCalcDesctiptor.getCaption() == null || dynamicCalcDesctiptor.getCaption().length() == 0)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.modify.dynamic.calculation.caption.null"));          
        }
        
        // The type is the one field that addDynamicCalculation does not check but this method
        // does.
        if (dynamicCalcDesctiptor.getDynamicCalcType() == null)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.modify.dynamic.calculation.type.null"));          
        }        
        
        try
        {
            com.torvevia.multidimensional.services.transport.corba.DynamicCalculationDescriptor corbaDynamicCalculationDescriptor = 
                new DynamicCalculationDescriptor_impl(dynamicCalcDesctiptor);
                        
            hierarchy.modifyDynamicCalculation(dynamicCalcName, corbaDynamicCalculationDescriptor);
        }
        catch (MdasTransportException te)
        {
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);

            // As for the other calculation methods, an invalid definition comes back as
            // InvalidExpressionException.
            if (mdaException instanceof InvalidExpressionException)
            {
                throw (InvalidExpressionException)mdaException;
            }
            else
            {
                throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
            }
        }               
        catch (MdasTransportCommunicationException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);

        }
        catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }
    }

    /**
     * Removes an existing dynamic calculation.
     * @param dynamicCalcName the name of the existing dynamic calculation to be removed
     * @exception CalculationDependencyException if the dynamic calculation is depended upon by other calculations
     */
    @Override
    public void removeDynamicCalculation(String dynamicCalcName) throws CalculationDependencyException
    {
        // Removes by name with a server-side dependency check. A CalculationDependencyException
        // rebuilt from the server is passed through unchanged.
        final String methodName = "removeCalculation()";
        checkNotClosed(methodName);
        if (dynamicCalcName == null || dynamicCalcName.length() == 0)
        {
            throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.remove.dynamic.calculation.name.null"));                
        }
        try
        {
            hierarchy.removeDynamicCalculation(dynamicCalcName);
        }
        catch (MdasTransportException te)
        {
            Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
            LOGGER.error(mdaException.getMessage(), te);
            // Any other rebuilt server exception is wrapped in MdasRuntimeException with the
            // rebuilt exception as its cause.
            if (mdaException instanceof CalculationDependencyException)
            {
                throw (CalculationDependencyException)mdaException;
            }
            else
            {
                throw new MdasRuntimeException(mdaException.getMessage(), mdaException);              
            }
        }
        catch (MdasTransportCommunicationException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
        catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }
    }	
	
	/**
	 * Sets the aggregation type for the specified member.
	 * @param aggregationDescriptor contains the member and type of aggregation
	 * @exception InvalidExpressionException if the aggregation is not valid
	 */
	@Override
	public void setAggregation(AggregationDescriptor aggregationDescriptor)
		throws InvalidExpressionException
	{
		// Only the member unique name is checked locally. The aggregation type in the descriptor
		// is copied into the transport descriptor without being examined.
		final String methodName = "setAggregation()"; 
		
		checkNotClosed(methodName);
		
		// The descriptor must not be null, because its getter is called here without a check. A
		// null or empty member name throws IllegalArgumentException.
		if (aggregationDescriptor.getMemberUniqueName() == null || aggregationDescriptor.getMemberUniqueName().length() == 0)
		{
            throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.add.aggregation.membername.null"));    		
		}
		 
		try
		{
			com.torvevia.multidimensional.services.transport.corba.AggregationDescriptor corbaAggregationDescriptor = 
				new AggregationDescriptor_impl(aggregationDescriptor);
						
			hierarchy.setAggregation(corbaAggregationDescriptor);
		}
		catch (MdasTransportException te)
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);

			// An aggregation the server rejects comes back as InvalidExpressionException.
			if (mdaException instanceof InvalidExpressionException)
			{
				throw (InvalidExpressionException)mdaException;
			}
			else
			{
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}	    	    
		catch (MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));			
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}    
	}

	/**
	 * Returns the axis that this hierarchy is on.
	 * @return AxisType the AxisType value of this hierarchy.
	 */
	@Override
	public AxisType getAxisType()
	{
	    	    
		// Only runtime transport exceptions and CORBA system exceptions are handled here. There
		// are no handlers for serialized server exceptions or transport communication exceptions.
		final String methodName = "getAxisType()";
	    
		checkNotClosed(methodName);		
		// Declared outside the try so the mapping after it can read the value. Definite assignment
		// holds because every catch block ends in a throw.
		com.torvevia.multidimensional.services.transport.corba.AxisType corbaAxisType;
		try
		{
			corbaAxisType = hierarchy.getAxisType();		    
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));			
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}

		AxisType axisType;
		// The three transport axis values are matched by identity. For example, a transport Row
		// gives AXIS_ROW. Any other value, including null, fails every comparison and throws
		// MdasRuntimeException instead of being returned.
		if(corbaAxisType == com.torvevia.multidimensional.services.transport.corba.AxisType.Column)
		{
		    axisType = AxisType.AXIS_COLUMN;
		}
		else if(corbaAxisType == com.torvevia.multidimensional.services.transport.corba.AxisType.Row)
		{
		    axisType = AxisType.AXIS_ROW;
		}
		else if(corbaAxisType == com.torvevia.multidimensional.services.transport.corba.AxisType.Slice)
		{
		    axisType = AxisType.AXIS_SLICE;
		}
		else
		{
		    throw new MdasRuntimeException(ClientMessages.getMessage("client.axis.type.error"));
		}
		return axisType;
	}

	/**
	 * Returns properties associated with a member of a hierarchy.
	 * @param memberUniqueName the unique name of the member
	 * @return Properties the properties of the member
	 */
	@Override
	public Properties getMemberProperties(String memberUniqueName)
	{
	    // memberUniqueName is not checked locally and goes to the server as given.
	    final String methodName = "getMemberProperties()";
	    
	    checkNotClosed(methodName);
	    
	    try
	    {
	        KeyValueContainer keyValueContainer = hierarchy.getMemberProperties(memberUniqueName);
	        // The returned container is cast to KeyValueContainer_impl so its key/value pairs can
	        // be read as Properties. A container of any other implementation fails with
	        // ClassCastException.
	        return ((KeyValueContainer_impl)keyValueContainer).getProperties();
	    }
	    catch (MdasTransportCommunicationException e)
	    {
		    String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
		    String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
		    LOGGER.error(errorMessage, e);
		    throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));			
	    }
	    catch (TRANSIENT e)
	    {
	        String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
	        LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

	    }
	    catch (SystemException e)
	    {
		    String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
		    LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
	    }
	}
	
	/**
     * Returns UniqueName of the Dimension of this Hierarchy.
	 *
     * @return the UniqueName of the Dimension that owns this Hierarchy.
     */
	@Override
	public String getDimensionUniqueName()
	{
		// Every failure path throws, so the method can only return the value the server returned.
		final String methodName = "getDimensionUniqueName()";
		
		checkNotClosed(methodName);
		
		String result = null;
		try
		{
			// Only runtime transport exceptions and CORBA system exceptions are translated for
			// this call.
			result = hierarchy.getDimensionUniqueName();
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);

        }
        catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }	
        
	    return result;
	}

	/**
	 * Return a MemberSetBrowser used to browse the members of this hierarchy.
	 * 
	 * @return MemberSetBrowser the browser
	 */
	@Override
	public MemberSetBrowser browseMembers()
	{
		// Wraps the transport browser returned by the server in MdsCorbaMemberSetBrowser.
		// MemberSetTooLargeException is thrown although the method has no throws clause, so it is
		// unchecked.
		final String methodName = "browseMembers()";
		
		checkNotClosed(methodName);
		
		MemberSetBrowser browser = null;
		try
		{
			// The new wrapper is created only after the remote call succeeds, so a failure never
			// leaves a half-built browser behind.
			browser = new MdsCorbaMemberSetBrowser(hierarchy.browseMembers());
		}
		catch (MdasTransportException te)
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);

			if (mdaException instanceof MemberSetTooLargeException)
			{
				throw (MemberSetTooLargeException)mdaException;				
			}
			else
			{
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
	    catch (MdasTransportCommunicationException e)
        {
                String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
                String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
                LOGGER.error(errorMessage, e);
                throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
        }
        catch (TRANSIENT e)
        {
                String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
                LOGGER.error(errorMessage, e);
                throw new ServerFailoverException(errorMessage);

        }
	    catch (SystemException e)
        {
                String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
                LOGGER.error(errorMessage, e);
                throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }			
 		
		return browser;
	}
	
	/**
	 * Browses this hierarchy using the supplied descriptor.
	 * 
	 * @param descriptor describes the browse parameters
	 * @return MemberSetBrowser the browser
	 */
	@Override
	public MemberSetBrowser browseMembers(BrowseMembersDescriptor descriptor)
	{
		final String methodName = "browseMembers()";
		
		checkNotClosed(methodName);
	    
	    MemberSetBrowser browser = null;

		// Checked after checkNotClosed, so a closed wrapper reports IllegalStateException even
		// when the descriptor is also null.
		if (descriptor == null)
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.browsemembersdescriptor.null", methodName));
		}		    
		
		try
		{
			// Dispatches on the descriptor's runtime type, tested in the order base, level,
			// hierarchy; an object that implements several of these takes the first matching
			// branch. Each branch copies the descriptor into its own transport implementation
			// before the same remote call.
			if (descriptor instanceof BrowseBaseMembersDescriptor)
			{
				BrowseBaseMembersDescriptor_impl bbmd = new BrowseBaseMembersDescriptor_impl((BrowseBaseMembersDescriptor) descriptor);
				browser = new MdsCorbaMemberSetBrowser(hierarchy.browseMembersByDescriptor(bbmd));
			}
			else if (descriptor instanceof BrowseLevelMembersDescriptor)
			{
				BrowseLevelMembersDescriptor_impl blmd = new BrowseLevelMembersDescriptor_impl((BrowseLevelMembersDescriptor) descriptor);
				browser = new MdsCorbaMemberSetBrowser(hierarchy.browseMembersByDescriptor(blmd));
			}
			else if (descriptor instanceof BrowseHierarchyMembersDescriptor)
			{
				BrowseHierarchyMembersDescriptor_impl bhmd = new BrowseHierarchyMembersDescriptor_impl((BrowseHierarchyMembersDescriptor)descriptor);
				browser = new MdsCorbaMemberSetBrowser(hierarchy.browseMembersByDescriptor(bhmd));
			}
			else 
			{
				// An unsupported descriptor type fails with IllegalArgumentException naming its
				// class, for example "class com.x.Y". It is thrown inside the try, but none of the
				// handlers below catch it, so it reaches the caller unchanged.
				throw new IllegalArgumentException(ClientMessages.getMessage("hierarchy.browsemembersdescriptor.unsupported", "browse", descriptor.getClass().toString()));
			}
		}
		catch (MdasTransportException te)
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);

			// As in the no-argument browse, a member set that is too large surfaces unwrapped and
			// every other server exception is wrapped.
			if (mdaException instanceof MemberSetTooLargeException)
			{
				throw (MemberSetTooLargeException)mdaException;				
			}
			else
			{
				throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
			}
		}
	    catch (MdasTransportCommunicationException e)
        {
                String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
                String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
                LOGGER.error(errorMessage, e);
                throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
        }
        catch (TRANSIENT e)
        {
                String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
                LOGGER.error(errorMessage, e);
                throw new ServerFailoverException(errorMessage);

        }
	    catch (SystemException e)
        {
                String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
                LOGGER.error(errorMessage, e);
                throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }			
		
		return browser;
	}	    
	
	/**
	 * Adds the selection from browser <i>browser</i> to the Hierarchy
	 * without marshaling the browser to the client.
	 * 
	 * @param browser A MemberSetBrowser that has already been applied on an Hierarchy.
	 * @throws InvalidMemberException if one of the members can not be added
	 */
	@Override
	public void addSelection(MemberSetBrowser browser) throws InvalidMemberException
	{
		final String methodName = "addSelection()";
		
		checkNotClosed(methodName);
		
		// The cast accepts only browsers created by this CORBA client. Any other MemberSetBrowser
		// implementation fails with ClassCastException, while null passes the cast.
		MdsCorbaMemberSetBrowser corbaBrowser = (MdsCorbaMemberSetBrowser) browser;
		
		// A null browser makes the method a no-op: no remote call is made and no exception is
		// thrown.
		if (corbaBrowser != null)
		{
			try
			{				
				// Only the browser's id is sent. The server looks up its own browser state, so the
				// selected members are never transferred to the client.
				hierarchy.addMemberSetBrowserSelection(corbaBrowser.getId());
			}
			catch (MdasTransportException te)
			{
				Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
				LOGGER.error(mdaException.getMessage(), te);

				if (mdaException instanceof InvalidMemberException)
				{
					throw (InvalidMemberException)mdaException;
				}
				else
				{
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
                String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
                LOGGER.error(errorMessage, e);
                throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
            }
            catch (TRANSIENT e)
            {
                String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
                LOGGER.error(errorMessage, e);
                throw new ServerFailoverException(errorMessage);

            }
			catch (SystemException e)
            {
                String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
                LOGGER.error(errorMessage, e);
                throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
            }
		}
	}	
	
	/**
	 * Applies the selection from browser <i>browser</i> to the Hierarchy
	 * without marshaling the browser to the client.
	 * 
	 * @param browser A MemberSetBrowser that has already been applied on an Hierarchy.
	 * @throws InvalidMemberException if one of the members can not be added
	 */
	@Override
	public void applySelection(MemberSetBrowser browser) throws InvalidMemberException
	{
		final String methodName = "applySelection()";
		
		checkNotClosed(methodName);

		// Follows the same cast and null rule as addSelection. The difference is the remote
		// operation: this one applies the browser's selection, while addSelection adds to it.
		MdsCorbaMemberSetBrowser corbaBrowser = (MdsCorbaMemberSetBrowser) browser;
		if (corbaBrowser != null)
		{
			try
			{				
				// The browser is identified by id only, just as in addSelection.
				hierarchy.applyMemberSetBrowserSelection(corbaBrowser.getId());
			}
			catch (MdasTransportException te)
			{
				Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
				LOGGER.error(mdaException.getMessage(), te);

				if (mdaException instanceof InvalidMemberException)
				{
					throw (InvalidMemberException)mdaException;
				}
				else
				{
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
                String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
                LOGGER.error(errorMessage, e);
                throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
            }
            catch (TRANSIENT e)
            {
                String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
                LOGGER.error(errorMessage, e);
                throw new ServerFailoverException(errorMessage);

            }
			catch (SystemException e)
            {
                String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
                LOGGER.error(errorMessage, e);
                throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
            }
		}
	}
	
	/**
	 * Adds the selection from browser <i>browser</i> to the Hierarchy
	 * without marshaling the browser to the client.
	 * 
	 * @param browser A MetadataBrowser that has already been applied on a Hierarchy.
	 * @throws InvalidMemberException if one of the members can not be added
	 */
	@Override
	public void addSelection(MetadataBrowser browser) throws InvalidMemberException
	{
		final String methodName = "addSelection()";
		
		checkNotClosed(methodName);

		// The metadata-browser form has the same restriction: only MdsCorbaMetadataBrowser
		// instances are accepted, and null does nothing.
		MdsCorbaMetadataBrowser corbaBrowser = (MdsCorbaMetadataBrowser) browser;
		if (corbaBrowser != null)
		{
			try
			{				
				// The remote operation receives the browser id and reads the browser's state on
				// the server side.
				hierarchy.addMetadataBrowserSelection(corbaBrowser.getId());
			}
			catch (MdasTransportException te)
			{
				Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
				LOGGER.error(mdaException.getMessage(), te);

				if (mdaException instanceof InvalidMemberException)
				{
					throw (InvalidMemberException)mdaException;
				}
				else
				{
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
                String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
                LOGGER.error(errorMessage, e);
                throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
            }
            catch (TRANSIENT e)
            {
                String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
                LOGGER.error(errorMessage, e);
                throw new ServerFailoverException(errorMessage);

            }
			catch (SystemException e)
            {
                String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
                LOGGER.error(errorMessage, e);
                throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
            }
		}
	}	
	
	/**
	 * Applies the selection from browser <i>browser</i> to the Hierarchy
	 * without marshaling the browser to the client.
	 * 
	 * @param browser A MetadataBrowser that has already been applied on an Hierarchy.
	 * @throws InvalidMemberException if one of the members can not be added
	 * @return the result from applying the metadata browser, or <code>null</code> if <i>browser</i> is <code>null</code>
	 */
	@Override
	public ApplyMetadataResult applySelection(MetadataBrowser browser) throws InvalidMemberException
	{
		final String methodName = "applySelection()";
		
		checkNotClosed(methodName);
		
		// Stays null when the browser is null, which is the documented return value for that case.
		ApplyMetadataResult result = null;

		MdsCorbaMetadataBrowser corbaBrowser = (MdsCorbaMetadataBrowser) browser;
		if (corbaBrowser != null)
		{
			try
			{				
				// The transport result has to be unmarshalled into a client ApplyMetadataResult
				// before it can be returned.
				com.torvevia.multidimensional.services.transport.corba.ApplyMetadataResult corbaResult =
				    hierarchy.applyMetadataBrowserSelection(corbaBrowser.getId());
				// custom group results are unmarshalled by their own implementation
				if (corbaResult instanceof CustomGroupApplyMetadataResult_impl)
				{
				    result = ((CustomGroupApplyMetadataResult_impl)corbaResult).unmarshal();
				}
				else
				{
				    // Any result that is neither implementation fails this cast with
				    // ClassCastException, which none of the handlers below catch.
				    result = ((ApplyMetadataResult_impl)corbaResult).unmarshal();
				}

			}
			catch (MdasTransportException te)
			{
				Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
				LOGGER.error(mdaException.getMessage(), te);
	
				if (mdaException instanceof InvalidMemberException)
				{
					throw (InvalidMemberException)mdaException;
				}
				else if (mdaException instanceof CustomGroupMissingMemberException)
				{
					throw (CustomGroupMissingMemberException) mdaException;
				}
				else
				{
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
                String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
                LOGGER.error(errorMessage, e);
                throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
            }
            catch (TRANSIENT e)
            {
                String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
                LOGGER.error(errorMessage, e);
                throw new ServerFailoverException(errorMessage);

            }
			catch (SystemException e)
            {
                String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
                LOGGER.error(errorMessage, e);
                throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
            }
		}
		return result;
	}
	
	/**
	 * Sets whether a hierarchy level is visible or hidden.
	 *
	 * @param levelUniqueName the name of the Level
	 * @param isVisible <code>true</code> to show the level  
	 */
	@Override
	public void setLevelVisibility(String levelUniqueName, boolean isVisible)
	{
		// There is no local check on the level name. Because the method declares no checked
		// exception, every serialized server exception is wrapped.
		final String methodName = "setLevelVisibility()";
		
		checkNotClosed(methodName);
		
		try
		{
			hierarchy.setLevelVisibility(levelUniqueName, isVisible);
		}
		catch (MdasTransportException te)
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);
			// Here every rebuilt server exception is wrapped in MdasRuntimeException, with the
			// rebuilt exception as its cause.
			throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);

        }
		catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }			
	}
	
	/**
	 * Sets the level to which this hierarchy is expanded.
	 * 
	 * @param level the level
	 */
	@Override
	public void setExpandToLevel(int level)
	{
		// The level number is not range-checked here; for example, a negative value goes to the
		// server unchanged.
		final String methodName = "setExpandToLevel()";
		
		checkNotClosed(methodName);
		
		try
		{
			hierarchy.setExpandToLevel(level);
		}
		catch (MdasTransportException te)
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);
			// The method has no throws clause, so server exceptions can only reach the caller
			// wrapped in MdasRuntimeException.
			throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);

        }
		catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }			
	}

	/**
	 * Returns the descriptors of the levels of this particular hierarchy.
	 * @return the LevelDescriptors of this hierarchy
	 */
	@Override
	public LevelDescriptor[] getLevelDescriptors()
	{
		// Reads the level descriptors of this hierarchy and converts them into client types.
		final String methodName = "getLevelDescriptors()";
		
		checkNotClosed(methodName);
		
		try
		{
			com.torvevia.multidimensional.services.transport.corba.LevelDescriptor[] transportLevelDescriptors = 
				hierarchy.getLevelDescriptors();

			// A static helper on the transport class converts the whole array in one call.
			return LevelDescriptor_impl.unmarshalLevelDescriptorArray(transportLevelDescriptors);
		}
		catch (MdasTransportException te)
		{
			Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
			LOGGER.error(mdaException.getMessage(), te);
			throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);
        }
		catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }
	}

	/**
	 * Return all the attributes available for this hierarchy.
	 *
	 * @return HierarchyAttribute[] array containing all the attributes available for this hierarchy
	 */
	@Override
	public HierarchyAttribute[] getAllAttributes()
	{
		// Returns every attribute the hierarchy offers, whereas getAttributes returns only those
		// currently selected.
		final String methodName = "getAllAttributes()";
		
		checkNotClosed(methodName);
		
		try
		{
			com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute[] transportHierarchyAttributeArray = hierarchy.getAllAttributes();
			// The same static helper converts the array here and in getAttributes.
			return HierarchyAttribute_impl.unmarshalHierarchyAttributeArray(transportHierarchyAttributeArray);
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);

        }
		catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }
	}

	/**
	 * Return the selected attributes
	 *
	 * @return HierarchyAttribute[] array containing the attributes selected for this hierarchy
	 */
	@Override
	public HierarchyAttribute[] getAttributes()
	{
		// Returns only the attributes currently selected, using the same array conversion as
		// getAllAttributes.
		final String methodName = "getAttributes()";
		
		checkNotClosed(methodName);
		
		try
		{
			com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute[] transportHierarchyAttributeArray = hierarchy.getAttributes();
			return HierarchyAttribute_impl.unmarshalHierarchyAttributeArray(transportHierarchyAttributeArray);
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);

        }
		catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }
	}

	/**
	 * Add all the attributes in the order of the list.
	 *
	 * @param orderedAttributes the String array of attribute unique names
	 */
	@Override
	public void addAttributes(String[] orderedAttributes)
	{
		// The method name includes the parameter list, so the closed-state and communication
		// messages show the full signature text.
		final String methodName = "addAttributes(String[] orderedAttributes)";
		
		checkNotClosed(methodName);
		
		try
		{
			// The unique names are forwarded as an ordered array, and the server keeps that order.
			// There is no local null check.
			hierarchy.addAttributes(orderedAttributes);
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);

        }
		catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }
	}

	/**
	 * Insert all the attributes in the order of the list.
	 *
	 * @param orderedAttributes the String array of attribute unique names
	 * @param position the attribute index where the new attributes must be inserted.
	 */
	@Override
	public void insertAttributes(String[] orderedAttributes, int position)
	{
		// Inserts the attributes at an index instead of appending them; position is not
		// range-checked locally.
		final String methodName = "insertAttributes(String[] orderedAttributes, int position)";
		
		checkNotClosed(methodName);
		
		try
		{
			// For example, position 0 asks for the new attributes to go before the first attribute
			// already present.
			hierarchy.insertAttributes(orderedAttributes, position);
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);

        }
		catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }
	}

	/**
	 * Remove all the attributes that correspond to the String array given in parameter.
	 *
	 * @param attributes the String array of attribute unique names
	 */
	@Override
	public void removeAttributes(String[] attributes)
	{
		// Removes the attributes by unique name. The array is forwarded without a local null
		// check.
		final String methodName = "removeAttributes(String[] attributes)";
		
		checkNotClosed(methodName);
		
		try
		{
			hierarchy.removeAttributes(attributes);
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);

        }
		catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }
	}

	/**
	 * Remove all the attributes of this hierarchy.
	 */
	@Override
	public void clearAttributes()
	{
		// Clears every selected attribute in a single remote call; it has no arguments to
		// validate.
		final String methodName = "clearAttributes()";
		
		checkNotClosed(methodName);
		
		try
		{
			hierarchy.clearAttributes();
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);

        }
		catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }
	}

	/**
	 * Replace the attributes at position <i>positionToReplace</i> by <i>attributes</i>.
	 *
	 * @param attributes the String array containing the new attributes
	 * @param positionToReplace the attribute position to replace.
	 */
	@Override
	public void replaceAttributes(String[] attributes, int positionToReplace)
	{
		// Replaces the attributes at one position with the given array; neither argument is
		// checked locally.
		final String methodName = "replaceAttributes(String[] attributes, int positionToReplace)";
		
		checkNotClosed(methodName);
		
		try
		{
			// For example, an attributes array {X, Y} with positionToReplace 1 asks the server to
			// put X and Y in place of the attribute at index 1.
			hierarchy.replaceAttributes(attributes, positionToReplace);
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
            String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));         
        }
        catch (TRANSIENT e)
        {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
            throw new ServerFailoverException(errorMessage);

        }
		catch (SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));          
        }
	}

	/**
	 * Gets the default display type for any new resultSet created from this Hierarchy.
	 * @return The default display type for any new resultSet created.
	 */
	@Override
	public MemberDisplayType getDefaultResultSetMemberDisplayType()
	{
		// Only runtime transport exceptions and CORBA system exceptions are translated here.
		final String methodName = "getDefaultResultSetMemberDisplayType()";
		
		checkNotClosed(methodName);
		
		try
		{
			// The server returns a transport value, and MemberDisplayType.getEnum maps it back to
			// the client enum.
			return MemberDisplayType.getEnum(hierarchy.getDefaultResultSetMemberDisplayType());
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));			
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}

	}

	/**
	 * Sets the default display type for any new resultSet created from this Hierarchy.
	 * @param displayType the new default type to be used
	 */
	@Override
	public void setDefaultResultSetMemberDisplayType(MemberDisplayType displayType)
	{
		// Sends the enum's transport value, which is the reverse of the getEnum mapping used by
		// the getter.
		final String methodName = "setDefaultResultSetMemberDisplayType()";
		
		checkNotClosed(methodName);
		
		try
		{
			// displayType must not be null, because getValue is called on it before the remote
			// call.
			hierarchy.setDefaultResultSetMemberDisplayType(displayType.getValue());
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));			
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}
	
	/**
	 * Gets the default display types for the attributes in this Hierarchy.
	 * @return the default display type for each attribute.
	 */
	@Override
	public Map<String, MemberDisplayType> getDefaultAttributeDisplayTypes()
	{
		// Returns a map from attribute name to its default display type.
		final String methodName = "getDefaultAttributeDisplayTypes()";

		checkNotClosed(methodName);
		
		try
		{
			KeyValueContainer keyValueContainer = hierarchy.getDefaultAttributeDisplayTypes();
			// The container is cast to KeyValueContainer_impl before the adapter unmarshals it
			// into the map. Any other container implementation fails with ClassCastException.
			return KeyValueContainerMemberDisplayTypeMapAdapter.getUnmarshalledMemberDisplayTypeMap((KeyValueContainer_impl)keyValueContainer);
		}
		catch (MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}

	/**
	 * Returns whether the Total member will be visible for this member.
	 * @return whether the Total member will be visible for this member.
	 */
	@Override
	public TotalVisibilityEnum getTotalVisibility()
	{
		// Only CORBA system exceptions are translated for this pair of methods; they have no
		// transport-level handlers.
		final String methodName = "getTotalVisibility()";

		checkNotClosed(methodName);

		try
		{
			// Conversion goes through an overloaded helper, and the setter below uses it in the
			// opposite direction.
			return TotalVisibilityEnumConverterHelper.convert(hierarchy.getTotalVisibility());
		}
		catch (OBJECT_NOT_EXIST e) 
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}
	
	/**
	 * Sets whether the Total member will be visible for this member.
	 * @param visibility whether the Total member will be visible for this member
	 */
	@Override
	public void setTotalVisibility(TotalVisibilityEnum visibility)
	{
		// visibility is not checked locally before it is converted.
		final String methodName = "setTotalVisibility()";

		checkNotClosed(methodName);

		try
		{
			// The client enum is converted to its transport form before the remote call.
			hierarchy.setTotalVisibility(TotalVisibilityEnumConverterHelper.convert(visibility));
		}
		catch (OBJECT_NOT_EXIST e) 
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
		    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);
		    throw new ServerFailoverException(errorMessage);

		}
		catch (SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
		}
	}

	/**
	 * Close shuts down the connection with the server and release all underlying resources.
	 * A client cannot call any method of the interface after having called close.
	 * If it does, the method will raise an IllegalStateException
	 */
	@Override
	public void close()
	{
		// Calling close again is harmless: a second call on a closed wrapper does nothing. Unlike
		// the other methods, close does not call checkNotClosed.
		final String methodName = "close()";
		
		if (!isClosed())
		{
			try
			{
				// The order matters. The remote close runs first while the reference is still
				// valid, then _release drops this side's ORB reference, and then the field is
				// cleared.
				hierarchy.close();
				hierarchy._release();
				hierarchy = null;
			}
			catch (MdasTransportCommunicationException e)
			{
				String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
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
				String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
				LOGGER.error(errorMessage, e);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));			
			}
			catch (TRANSIENT e)
			{
			    String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
                LOGGER.error(errorMessage, e);
			    // Unlike the other methods, a TRANSIENT failure during close is reported as
			    // CommunicationException and not as ServerFailoverException.
			    throw new CommunicationException(errorMessage);
			}
			catch (SystemException e)
			{
				String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
				LOGGER.error(errorMessage, e);
				throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));			
			}
			
			// Reached only when all three steps succeed. Any exception leaves the field set and
			// the wrapper marked open, so a later close call retries the remote close.
			markClosed();
		}
	}

	/**
	 * Guard called first by every public method other than close. action is the method name placed
	 * into the localized message, for example "addItems()".
	 */
	private void checkNotClosed(String action)
	{
		if (isClosed())
		{
			// IllegalStateException is unchecked, and it is thrown before any of the try blocks,
			// so callers get it directly and it is never logged.
			throw new IllegalStateException(ClientMessages.getMessage("hierarchy.close.state.error", action));
		}
	}

}
