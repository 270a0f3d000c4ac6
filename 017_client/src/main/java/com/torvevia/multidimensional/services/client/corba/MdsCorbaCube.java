/*
 * Wraps a remote CORBA cube so client code can use it through the Cube interface, passing each
 * operation on to the server object held in corbaCube. Each operation first calls checkNotClosed,
 * then converts client arguments to CORBA transport types, makes the remote call, and converts the
 * reply back through unmarshal or a wrapper such as MdsCorbaQuery. Failures are translated the
 * same way in every method. OBJECT_NOT_EXIST and NO_RESPONSE become TimeoutException, and
 * TRANSIENT becomes ServerFailoverException except in the two close methods, where it becomes
 * CommunicationException. Other CORBA system errors and transport communication errors become
 * CommunicationException, and transport runtime errors become MdasRuntimeException, each logged
 * first. close and closeSelfOnly close the server object, release and clear the reference, then
 * call markClosed.
 */
package com.torvevia.multidimensional.services.client.corba;

import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum;
import com.torvevia.multidimensional.services.CubeProperties;
import com.torvevia.multidimensional.services.DimensionInfo;
import com.torvevia.multidimensional.services.ExceptionToolKit;
import com.torvevia.multidimensional.services.MdasRuntimeException;
import com.torvevia.multidimensional.services.QueryDescriptor;
import com.torvevia.multidimensional.services.StructureInfoDescriptor;
import com.torvevia.multidimensional.services.TimeoutException;
import com.torvevia.multidimensional.services.TransientHierarchyDescriptor;
import com.torvevia.multidimensional.services.client.Cube;
import com.torvevia.multidimensional.services.client.CubeParameters;
import com.torvevia.multidimensional.services.client.MetadataBrowser;
import com.torvevia.multidimensional.services.client.Query;
import com.torvevia.multidimensional.services.client.impl.ServerFailoverException;
import com.torvevia.multidimensional.services.client.languagepack.resources.ClientMessages;
import com.torvevia.multidimensional.services.transport.corba.ConditionCriteriaComparisonOperatorHelper;
import com.torvevia.multidimensional.services.transport.corba.CubeProperties_impl;
import com.torvevia.multidimensional.services.transport.corba.DimensionInfo_impl;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.QueryDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.StructureInfoDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.TransientHierarchyDescriptor_impl;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;
import com.crystaldecisions.thirdparty.org.omg.CORBA.NO_RESPONSE;
import com.crystaldecisions.thirdparty.org.omg.CORBA.OBJECT_NOT_EXIST;
import com.crystaldecisions.thirdparty.org.omg.CORBA.SystemException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TRANSIENT;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * @see     com.torvevia.multidimensional.services.client.Cube
 */
public class MdsCorbaCube extends MdsCorbaBase implements Cube
{
	/**
	 * Every translated failure is logged here at error level with the original exception attached.
	 * This matters because the client exceptions thrown afterwards are built from message strings
	 * only and carry no cause.
	 */
	private static final Logger LOGGER = Logger.getLogger(MdsCorbaCube.class);

	/**
	 * The caller hands over a live server-side cube reference. This wrapper sends every operation
	 * to it and later releases it in close or closeSelfOnly.
	 */
	public MdsCorbaCube(com.torvevia.multidimensional.services.transport.corba.Cube serverCube)
	{
		corbaCube = serverCube;
	}

	/**
		* Creates a query on this cube from the given descriptor.
		* @param queryDescriptor
		* @return constructed query
		*/
	@Override
	public Query createQuery(QueryDescriptor queryDescriptor)
	{
		// The closed check runs before the argument check. A closed cube therefore reports
		// IllegalStateException even when queryDescriptor is also null.
		checkNotClosed("createQuery");

		if(queryDescriptor == null)
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("cube.create.query.argument.error"));
		}
		com.torvevia.multidimensional.services.transport.corba.Query queryRef;
		Query query;
		try
		{
			// The remote method accepts only the CORBA descriptor type, so the client descriptor
			// is converted by constructing a QueryDescriptor_impl from it.
			com.torvevia.multidimensional.services.transport.corba.QueryDescriptor corbaQueryDescriptor =
				new QueryDescriptor_impl(queryDescriptor);
			queryRef = corbaCube.createQuery(corbaQueryDescriptor);
			// The remote query reference is wrapped so the caller gets the client Query interface.
			// Calls on that Query go to the same server-side query.
			query = new MdsCorbaQuery(queryRef);

			return query;
		}
		catch (OBJECT_NOT_EXIST e)
		{
			// OBJECT_NOT_EXIST means the server no longer knows the object. It is reported as a
			// TimeoutException carrying the localized idle-session message, and that same text is
			// also logged.
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch (NO_RESPONSE e)
		{
			// For NO_RESPONSE the localized message is only logged. The thrown TimeoutException
			// carries the root-cause text extracted by ExceptionToolKit instead.
			String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(TRANSIENT e)
		{
			// TRANSIENT, a CORBA failure to reach the server, is surfaced as
			// ServerFailoverException. This keeps it distinct from the generic
			// CommunicationException thrown for other system errors.
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch (SystemException e)
		{
			// Reached only for CORBA system exceptions not matched above. This handler must stay
			// after the OBJECT_NOT_EXIST, NO_RESPONSE and TRANSIENT handlers, because those types
			// extend SystemException and Java rejects a subclass catch placed after its
			// superclass.
			String errorMessage = ClientMessages.getMessage("cube.create.query.communication.error");
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch(MdasTransportCommunicationException e)
		{
			// The logged line joins the localized text and the exception's reason with ": ". The
			// thrown CommunicationException carries only the bare reason.
			String errorMessage = ClientMessages.getMessage("cube.create.query.communication.error") + ": " + e.reason;
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(e.reason);
		}
		catch(MdasTransportRuntimeException e)
		{
			// Transport runtime errors are logged and rethrown with their reason unchanged, with
			// no localized prefix added.
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
	}

	/**
		* Return the meta data for this cube.
		* @return metadata for this cube
		*/
	@Override
	public MetadataBrowser browseMetadata(boolean isForMde)
	{
		// This label is inserted into the IllegalStateException message that checkNotClosed
		// builds.
		checkNotClosed("browseMetaData");
		
		try 
		{
			// isForMde is sent to the server unchanged. The returned remote browser reference is
			// wrapped, so metadata calls made on it also go to the server.
			return new MdsCorbaMetadataBrowser(corbaCube.browseMetadata(isForMde));
		}
		catch(MdasTransportCommunicationException e)
		{
				// Unlike most handlers in this class, the localized message here is formatted with
				// the exception's own message as an argument. It is used only for logging.
				String errorMessage = ClientMessages.getMessage("cube.browsemetadata.communication.error", e.getMessage());
				LOGGER.error(errorMessage, e); 
				throw new CommunicationException(e.reason);
		}
		catch(MdasTransportRuntimeException e)
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch(OBJECT_NOT_EXIST e)
		{	
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE e)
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
		catch(SystemException e)
		{
			// The same key as the transport-communication handler is used, again with the
			// exception message as its argument. The thrown exception carries the root-cause text
			// instead.
			String errorMessage = ClientMessages.getMessage("cube.browsemetadata.communication.error", e.getMessage());
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}

	}
	
	/**
		* @return The parameters for this cube
		*/
	@Override
	public CubeParameters getParameters()
	{
		checkNotClosed("getParameters");
		try
		{
			// The server's parameter reference is wrapped in MdsCorbaCubeParameters rather than
			// converted to a local value here.
			return new MdsCorbaCubeParameters(corbaCube.getParameters());
		}
		catch(MdasTransportCommunicationException e)
		{
			// Only the log line uses the localized key. The thrown exception carries the transport
			// reason.
			String errorMessage = ClientMessages.getMessage("cube.get.parameters.communication.error");
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(e.reason);
		}
		catch(MdasTransportRuntimeException e)
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch(OBJECT_NOT_EXIST e)
		{	
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE e)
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
		catch(SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("cube.get.parameters.communication.error");
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Gets the cube properties.
	 * @return the cube properties.
	 */
	@Override
	public CubeProperties getCubeProperties()
	{
		checkNotClosed("getCubeProperties");
		try
		{
			// The reply is cast to CubeProperties_impl to reach unmarshal, which builds the client
			// CubeProperties. Any other runtime class raises ClassCastException, which none of the
			// handlers below catch.
			CubeProperties_impl cProps = (CubeProperties_impl) corbaCube.getCubeProperties();
			return cProps.unmarshal();
		}
		catch(MdasTransportRuntimeException e)
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch(OBJECT_NOT_EXIST e)
		{	
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE e)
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
		catch(SystemException e)
		{
			// The logged key is specific to cube properties. The thrown CommunicationException
			// carries the root-cause text.
			String errorMessage = ClientMessages.getMessage("cube.get.cube.properties.communication.error");
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	 * Get the information about all the dimensions for the cube.
	 * @return List <DimensionInfo>
	 */
	@Override
	public List<DimensionInfo> getDimensionInfo()
	{
		// The label includes parentheses, so it appears that way in the IllegalStateException
		// message.
		checkNotClosed("getDimensionInfo()");
		try
		{
			// A new list is built on every call. An empty server array yields an empty list, and
			// elements keep the server's order.
			List<DimensionInfo> dimensionInfos = new ArrayList<DimensionInfo>();

			com.torvevia.multidimensional.services.transport.corba.DimensionInfo[]
				corbaDimensionInfos = corbaCube.getDimensionInfo();

			for (com.torvevia.multidimensional.services.transport.corba.DimensionInfo corbaDimensionInfo : corbaDimensionInfos)
			{
				// Each element is cast to DimensionInfo_impl and unmarshalled into a client
				// DimensionInfo. One element of another class aborts the whole call with
				// ClassCastException, so no partial list is returned.
				dimensionInfos.add(((DimensionInfo_impl) corbaDimensionInfo).unmarshal());
			}

			return dimensionInfos;
		}
		catch(MdasTransportCommunicationException e)
		{
			// This handler logs the bare reason with no localized prefix, and the same reason goes
			// into the thrown exception.
			LOGGER.error(e.reason, e);
			throw new CommunicationException(e.reason);
		}
		catch(MdasTransportRuntimeException e)
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch(OBJECT_NOT_EXIST e)
		{	
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE e)
		{
			// This method logs the transport-timeout key rather than the request-timed-out key
			// used by most other methods. The thrown exception still carries the root-cause text.
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch(SystemException e)
		{
			// The message comes from TransportMessages with an empty argument array rather than
			// from ClientMessages. It is only logged.
			String errorMessage = TransportMessages.getMessage("cube.get.dimension.info.runtime.error", new Object[0]);
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	* Set a cube property on the server cube.
	* 
	* @param propertyName
	*            Name of property
	* @param propertyValue
	*            Value of property
	* 
	* @throws IllegalStateException
	*             if this cube has been closed
	*/
	@Override
	public void setCubeProperty(String propertyName, String propertyValue)
	{
		checkNotClosed("setCubeProperty");
		try
		{
			// Name and value are passed to the server as given. Unlike createQuery and loadQuery,
			// no argument is checked on the client side.
			corbaCube.setCubeProperty(propertyName, propertyValue);
		}
		catch(MdasTransportCommunicationException e)
		{
			// The reason is appended to the localized text for the log only.
			String errorMessage = ClientMessages.getMessage("cube.set.cube.property.communication.error") + ": " + e.reason;
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(e.reason);
		}
		catch(MdasTransportRuntimeException e)
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch(OBJECT_NOT_EXIST e)
		{	
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE e)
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
		catch(SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("cube.set.cube.property.communication.error");
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	* Closes this cube on the server and releases the remote reference.
	* Does nothing if the cube is already closed.
	* @throws CommunicationException - A communication error has occured
	*/
	@Override
	public void close()
	{
		// A second close on an already closed cube falls through and does nothing, so repeated
		// calls are harmless.
		if(!isClosed())
		{
			try
			{
				// The server object is closed before _release, because after a CORBA _release the
				// local reference may not be used for remote calls. Clearing the field afterwards
				// leaves no path back to the released reference.
				corbaCube.close();
				corbaCube._release();
				corbaCube = null;
			}
			catch(MdasTransportCommunicationException e)
			{
				String errorMessage = ClientMessages.getMessage("cube.close.communication.error") + ": " + e.reason;
				LOGGER.error(errorMessage, e);
				throw new CommunicationException(e.reason);
			}
			catch(MdasTransportRuntimeException e)
			{
				LOGGER.error(e.reason, e);
				throw new MdasRuntimeException(e.reason);
			}
			catch(OBJECT_NOT_EXIST e)
			{	
				String errorMessage = ClientMessages.getMessage("session.idle.timeout");
				LOGGER.error(errorMessage, e);
				throw new TimeoutException(errorMessage);
			}
			catch(NO_RESPONSE e)
			{
				String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
				LOGGER.error(errorMessage, e);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
			}
			catch (TRANSIENT e)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage, e);
				// Here TRANSIENT becomes CommunicationException carrying the localized text, not
				// the ServerFailoverException thrown by the non-closing operations.
				throw new CommunicationException(errorMessage);
			}
			catch(SystemException e)
			{
				String errorMessage = ClientMessages.getMessage("cube.close.communication.error");
				LOGGER.error(errorMessage, e);
				throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
			}
			// Reached only when the remote close, the release and the clearing all succeeded.
			// Every handler above throws, so after a failure markClosed is never called.
			markClosed();
		}
	}

	/**
	* Closes only this cube on the server and releases the remote reference.
	* Does nothing if the cube is already closed.
	*/
	@Override
	public void closeSelfOnly()
	{
		if(!isClosed())
		{
			try
			{
				// closeSelfOnly is sent to the server instead of close. The local release and
				// clearing then follow the same order as in close.
				corbaCube.closeSelfOnly();
				corbaCube._release();
				corbaCube = null;
			}
			catch(MdasTransportCommunicationException e)
			{
				String errorMessage = ClientMessages.getMessage("cube.close.self.only.communication.error") + ": " + e.reason;
				LOGGER.error(errorMessage, e);
				throw new CommunicationException(e.reason);
			}
			catch(MdasTransportRuntimeException e)
			{
				LOGGER.error(e.reason, e);
				throw new MdasRuntimeException(e.reason);
			}
			catch(OBJECT_NOT_EXIST e)
			{	
				String errorMessage = ClientMessages.getMessage("session.idle.timeout");
				LOGGER.error(errorMessage, e);
				throw new TimeoutException(errorMessage);
			}
			catch(NO_RESPONSE e)
			{
				String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
				LOGGER.error(errorMessage, e);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
			}
			catch (TRANSIENT e)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage, e);
				// As in close, TRANSIENT is reported as CommunicationException with the localized
				// text.
				throw new CommunicationException(errorMessage);
			}
			catch(SystemException e)
			{
				String errorMessage = ClientMessages.getMessage("cube.close.self.only.communication.error");
				LOGGER.error(errorMessage, e);
				throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
			}
			// As in close, only a failure-free sequence reaches markClosed.
			markClosed();
		}
	}

	/**
	* Does this cube have dimensional variables.
	* @return true or false
	*/
	@Override
	public boolean hasVariables()
	{
        checkNotClosed("hasVariables");
		try
		{
			// The server's answer is returned directly. Nothing is cached, so each call is a
			// separate remote round trip.
			return corbaCube.hasVariables();
		}
		catch(MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("cube.has.variables.communication.error");
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(e.reason);
		}
		catch(MdasTransportRuntimeException e)
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch(OBJECT_NOT_EXIST e)
		{	
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE e)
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
		catch(SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("cube.has.variables.communication.error");
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

    @Override
    public boolean hasStateVariables()
    {
        checkNotClosed("hasStateVariables");
        try
        {
            // This method reuses the has-variables message keys for its logged errors.
            return corbaCube.hasStateVariables();
        }
        catch(MdasTransportCommunicationException e)
        {
            String errorMessage = ClientMessages.getMessage("cube.has.variables.communication.error");
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(e.reason);
        }
        catch(MdasTransportRuntimeException e)
        {
            LOGGER.error(e.reason, e);
            throw new MdasRuntimeException(e.reason);
        }
        catch(OBJECT_NOT_EXIST e)
        {	
            String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);
            throw new TimeoutException(errorMessage);
        }
        catch(NO_RESPONSE e)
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
        catch(SystemException e)
        {
            String errorMessage = ClientMessages.getMessage("cube.has.variables.communication.error");
            LOGGER.error(errorMessage, e);
            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
        }
    }
	/**
	* <p>Get the identifier of the variant context used when opening this cube.</p>
	*
	* @return the identifier of the variant context, as returned by the server.
	*/
	@Override
	public String getVariantContextIdentifier()
	{
		checkNotClosed("getVariantContextIdentifier");
		try
		{
			// The identifier is returned exactly as the server sends it, with no conversion or
			// null handling.
			return corbaCube.getVariantContextIdentifier();
		}
		catch(MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("cube.get.variant.context.identifier.communication.error");
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(e.reason);
		}
		catch(MdasTransportRuntimeException e)
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch(OBJECT_NOT_EXIST e)
		{	
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE e)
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
			// Both the communication handler and this one log the same key. Only the message
			// carried by the thrown exception differs.
			String errorMessage = ClientMessages.getMessage("cube.get.variant.context.identifier.communication.error");
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/**
	* Load the query content from the xml specified.
	*
	* @return a new query instance
	* <p>
	* @throws CommunicationException when a problem in sending the request occurs
	* @throws IllegalStateException when this cube has been closed 
	*/
	@Override
	public Query loadQuery(String queryXml)
	{
		checkNotClosed("loadQuery");
		// Only null is rejected locally. An empty string is still sent to the server.
		if(queryXml == null)
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("cube.load.query.argument.error"));
		}

		try
		{
			com.torvevia.multidimensional.services.transport.corba.Query corbaQuery =
					corbaCube.loadQuery(queryXml);

			// The server builds a new remote query from the XML, and the reference it returns is
			// wrapped just as in createQuery.
			return new MdsCorbaQuery(corbaQuery);
		}
		catch(MdasTransportCommunicationException e)
		{
			String errorMessage = ClientMessages.getMessage("cube.load.query.communication.error");
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(e.reason);
		}
		catch(MdasTransportRuntimeException e)
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch(OBJECT_NOT_EXIST e)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE e)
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
			String errorMessage = ClientMessages.getMessage("cube.load.query.communication.error");
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	// check if the cube is closed.
	private void checkNotClosed(String action)
	{
		// Every operation except close and closeSelfOnly calls this first, passing a label that
		// goes into the localized message. The two close methods skip it and instead do nothing on
		// a closed cube.
		if (isClosed())
		{
			throw new IllegalStateException(ClientMessages.getMessage("cube.close.state.error", action));
		}
	}

	/**
	 * Returns the list of ConditionCriteriaComparisonOperatorEnum supported by
	 * this cube for the given hierarchy.
	 * 
	 * @return Array of ConditionCriteriaComparisonOperatorEnum.
	 **/
	@Override
	public ConditionCriteriaComparisonOperatorEnum[] getSupportedConditionCriteriaComparisonOperators(String hierarchyUniqueName)
	{
		// hierarchyUniqueName is not checked on the client and is sent to the server as given.
		checkNotClosed("getSupportedConditionCriteriaComparisonOperators()");

		try
		{        
			// The server returns its CORBA operator values for the named hierarchy, and the helper
			// maps that array to the client enum array.
			return ConditionCriteriaComparisonOperatorHelper.convertCORBAConditionOperatorsToMDAS(
			       corbaCube.getSupportedConditionCriteriaComparisonOperatorsForHierarchy(hierarchyUniqueName));
		}
		catch(MdasTransportCommunicationException e)
		{
			LOGGER.error(e.reason, e);
			throw new CommunicationException(e.reason);
		}
		catch(MdasTransportRuntimeException e)
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch(OBJECT_NOT_EXIST e)
		{	
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch(SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("cube.get.condition.criteria.operator.communication.error");
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}
	/**
	 * Get the Structure Info Descriptor of the Dimensions on the Cube.
	 */
	@Override
	public StructureInfoDescriptor getStructureInfo()
	{

		checkNotClosed("getStructureInfo()");

		try
		{
			// As with cube properties, the reply must be a StructureInfoDescriptor_impl for the
			// cast. Its unmarshal then builds the client descriptor.
			StructureInfoDescriptor_impl structureInfoDescriptor_impl =
				(StructureInfoDescriptor_impl) corbaCube.getStructureInfo();
			return structureInfoDescriptor_impl.unmarshal();
		}
		catch(MdasTransportCommunicationException e)
		{
			LOGGER.error(e.reason, e);
			throw new CommunicationException(e.reason);
		}
		catch(MdasTransportRuntimeException e)
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch(OBJECT_NOT_EXIST e)
		{	
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE e)
		{
			// Like getDimensionInfo, this handler logs the transport-timeout key.
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch(SystemException e)
		{
			String errorMessage = ClientMessages.getMessage("cube.get.structure.info.communication.error");
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}
	}

	/** Materialize a list of transient hierarchies on the server.
	*
	* @param transientHierarchies descriptors of the hierarchies to materialize
	* @return the result string returned by the server
	*/
	@Override
	public String materializeTransientHierarchies(TransientHierarchyDescriptor[] transientHierarchies)
	{
		checkNotClosed("materializeTransientHierarchy");

		// A null array is rejected before any conversion. An empty array is converted to an empty
		// transport array and still sent to the server.
		if(transientHierarchies == null)
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("client.query.materialize.transienthierarchy.customgroup.null"));
		}

		// This is assigned only by the remote call. Every failure path throws, so a returned value
		// always comes from the server.
		String result = null;

		// The transport array matches the input length, so slot i holds the conversion of input
		// element i.
		TransientHierarchyDescriptor_impl[] corbaTransientHierarchies = new TransientHierarchyDescriptor_impl[transientHierarchies.length];
		
		try
		{
			// All descriptors are converted before the single remote call, so the server receives
			// the whole batch in one request.
			for(int i = 0; i < transientHierarchies.length; i++)
			{
				corbaTransientHierarchies[i] = new TransientHierarchyDescriptor_impl(transientHierarchies[i]);
			}

			result = corbaCube.materializeTransientHierarchies(corbaTransientHierarchies);
		}
		catch(MdasTransportCommunicationException e)
		{
			LOGGER.error(e.reason, e);
			throw new CommunicationException(e.reason);
		}
		catch(MdasTransportRuntimeException e)
		{
			LOGGER.error(e.reason, e);
			throw new MdasRuntimeException(e.reason);
		}
		catch(OBJECT_NOT_EXIST e)
		{	
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE e)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, e);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
		}
		catch (TRANSIENT e)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, e);
			throw new ServerFailoverException(errorMessage);
		}
		catch(SystemException e)
		{
			// The log uses the same key as getStructureInfo. The thrown exception carries the
			// root-cause text.
			String errorMessage = ClientMessages.getMessage("cube.get.structure.info.communication.error");
			LOGGER.error(errorMessage, e);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
		}

		return result;
	}
	
	/**
	 * The remote cube shared by every operation. It is set in the constructor and cleared to null
	 * only by a close or closeSelfOnly that completed without error.
	 */
	private com.torvevia.multidimensional.services.transport.corba.Cube corbaCube;
}
