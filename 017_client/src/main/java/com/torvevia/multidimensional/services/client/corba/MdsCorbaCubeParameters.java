/*
 * Adapts a remote CORBA cube-parameters object to the client CubeParameters interface, so that a
 * caller can walk the parameter metadata like a cursor, read and change parameter values, fetch
 * lists of values and manage variants. Almost every public method follows the same shape: it
 * rejects calls after close, checks any local preconditions, forwards the call to the remote
 * object and turns transport or CORBA failures into client exceptions. Two pieces of local state
 * decide which calls are allowed. currentMetaData is set by next() and cleared by reset(), and
 * current(), getValues(), commitValue(), removeValue(), removeAllValues() and getListOfValues()
 * all require it. transactionStarted is set by beginParameterTransaction() and cleared when a
 * commit or rollback succeeds, and the three value-changing calls and the commit and rollback
 * calls all require it.
 */
package com.torvevia.multidimensional.services.client.corba;

import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.CubeParameterMetaData;
import com.torvevia.multidimensional.services.CubeParameterValue;
import com.torvevia.multidimensional.services.CubeParameterValueType;
import com.torvevia.multidimensional.services.CubeParameterVariant;
import com.torvevia.multidimensional.services.ExceptionToolKit;
import com.torvevia.multidimensional.services.InvalidParameterValueException;
import com.torvevia.multidimensional.services.MdasRuntimeException;
import com.torvevia.multidimensional.services.MemberSetTooLargeException;
import com.torvevia.multidimensional.services.TimeoutException;
import com.torvevia.multidimensional.services.client.CubeParameters;
import com.torvevia.multidimensional.services.client.MemberSetBrowser;
import com.torvevia.multidimensional.services.client.impl.ServerFailoverException;
import com.torvevia.multidimensional.services.client.languagepack.resources.ClientMessages;
import com.torvevia.multidimensional.services.transport.corba.CubeParameterMetaData_impl;
import com.torvevia.multidimensional.services.transport.corba.CubeParameterValue_impl;
import com.torvevia.multidimensional.services.transport.corba.CubeParameterVariant_impl;
import com.torvevia.multidimensional.services.transport.corba.ListOfValuesViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.TransportExceptionSerializer;
import com.torvevia.multidimensional.services.viewspec.parameters.ListOfValuesViewSpec;
import com.torvevia.multidimensional.services.viewspec.parameters.ParameterValueViewSpec;
import com.crystaldecisions.thirdparty.org.omg.CORBA.NO_RESPONSE;
import com.crystaldecisions.thirdparty.org.omg.CORBA.OBJECT_NOT_EXIST;
import com.crystaldecisions.thirdparty.org.omg.CORBA.SystemException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TRANSIENT;

import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * The CubeParameters interface provides access to query parameter information.
 */
public class MdsCorbaCubeParameters extends MdsCorbaBase implements CubeParameters
{
	/**
	 * Logger for logging information, warnings and errors
	 */
	private static Logger LOGGER = Logger.getLogger(MdsCorbaCubeParameters.class);

	/**
	 * The Corba representation of the CubeParameters object
	 */
	private com.torvevia.multidimensional.services.transport.corba.CubeParameters corbaCubeParameters;

	/**
	 * The current cube parameter meta data
	 */
	private CubeParameterMetaData currentMetaData;

	/**
	 * A flag indicating whether a parameter transaction has been started
	 */
	private boolean transactionStarted;


	/**
	 * Constructor
	 *
	 * @param corbaCubeParameters the Corba representation of the CubeParameters object
	 */
	public MdsCorbaCubeParameters(com.torvevia.multidimensional.services.transport.corba.CubeParameters corbaCubeParameters)
	{
		// A null remote object is rejected here, so every later method can call
		// corbaCubeParameters without a null check until close() sets the field to null.
		if(corbaCubeParameters == null)
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("client.cube.parameters.constructor"));
		}

		// A new wrapper starts positioned before the first parameter and with no open transaction,
		// so the cursor-dependent and transaction-dependent methods throw IllegalStateException
		// until next() and beginParameterTransaction() have been called.
		this.corbaCubeParameters = corbaCubeParameters;
		currentMetaData = null;
		transactionStarted = false;
	}


	/**
	 * <p>
	 * Tells whether the cube parameters cursor has at least one more cube parameter meta data.
	 * The next cube parameter meta data can be obtained via a call to <code>next()</code>.
	 * </p>
	 * 
	 * @return true, if there is at least one more cube parameter meta data registered with the cube parameters cursor.
	 * 		   false otherwise.
	 */
	public boolean hasNext() 
	{
		// The closed check comes before the remote call, so a closed wrapper fails with
		// IllegalStateException rather than a NullPointerException on the field that close()
		// nulls.
		checkNotClosed("hasNext");
		
		try
		{
			// No answer is cached on the client; each call asks the server cursor, so hasNext()
			// costs one remote round trip.
			return this.corbaCubeParameters.hasNext();
		}
		catch( MdasTransportRuntimeException mtre )
		{
			// Only the reason string of the transport exception reaches the caller; the transport
			// exception itself is logged but not attached as the cause of the new
			// MdasRuntimeException.
			LOGGER.error(mtre.reason, mtre);
			throw new MdasRuntimeException(mtre.reason);
		}
		catch(OBJECT_NOT_EXIST one)
		{
			// OBJECT_NOT_EXIST means the server-side object behind the reference no longer exists,
			// and it is reported to the caller as a session idle timeout rather than as a
			// communication error.
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, one);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE nr)
		{
			// The logged text is the localized transport-timeout message, but the thrown
			// TimeoutException carries the root-cause message of the CORBA exception instead.
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, nr);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
		}
		catch(TRANSIENT tra)
		{
			// TRANSIENT is reported as ServerFailoverException so that callers can tell a lost
			// server connection apart from other communication failures.
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, tra);
			throw new ServerFailoverException(errorMessage);
		}
		catch(SystemException ex)
		{
			// This catch must stay below the OBJECT_NOT_EXIST, NO_RESPONSE and TRANSIENT catches,
			// because those are CORBA SystemException subclasses; placed above them it would make
			// them unreachable and the class would not compile.
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.hasnext.communication.error");
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
	}

	/**
	 *
	 * <p>Moves the cube parameters cursor to the next cube parameter meta data and returns it.</p>
	 *
	 *
	 * @return the next <code>CubeParameterMetaData</code> in the cube parameters cursor.
	 */
	public CubeParameterMetaData next()
	{
		// The same error translation as in hasNext() is repeated here, with only the message key
		// for the generic SystemException case differing.
		checkNotClosed("next");
		CubeParameterMetaData metaData = null;
		try
		{
			// Advancing the cursor happens on the server; this wrapper keeps no local list of
			// parameters.
			com.torvevia.multidimensional.services.transport.corba.CubeParameterMetaData corbaMetaData = this.corbaCubeParameters.next();
			// The cast depends on the returned transport object being a
			// CubeParameterMetaData_impl; the client-side metadata is then taken out of it.
			metaData = ((CubeParameterMetaData_impl)corbaMetaData).getCubeParameterMetaData();
			// The cached value changes only after the remote call and the unwrap both succeed, so
			// a failed next() leaves current() returning the previous parameter.
			currentMetaData = metaData;
		}
		catch( MdasTransportRuntimeException mtre )
		{
			LOGGER.error(mtre.reason, mtre);
			throw new MdasRuntimeException(mtre.reason);
		}
		catch(OBJECT_NOT_EXIST one)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, one);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE nr)
		{
			String errorMessage = ClientMessages.getMessage("client.transport.timeout");
			LOGGER.error(errorMessage, nr);
			throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
		}
		catch(TRANSIENT tra)
		{
			String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
			LOGGER.error(errorMessage, tra);
			throw new ServerFailoverException(errorMessage);
		}
		catch(SystemException ex)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.next.communication.error");
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
		// The returned object is the same one cached in currentMetaData, so current() hands back
		// this very instance until the next successful next() or reset().
		return metaData;
	}


	/**
	 *
	 * <p>Returns the current cube parameter meta data that the cube parameters cursor points to. Note: If <code>next()</code> was never called, this
	 * function raises an <code>IllegalStateException</code>; use <code>hasNext()</code> to check, whether such an object exists.</p>
	 *
	 *
	 * @return the current cube parameter meta data of the cube parameters cursor.
	 */
public CubeParameterMetaData current()
	{
		// current() makes no remote call; it only returns what the last successful next() cached.
		checkNotClosed("current");
		// A null cache means next() has not yet been called, or reset() has been called since;
		// both are reported as IllegalStateException.
		if (currentMetaData == null)
		{
			throw new IllegalStateException(ClientMessages.getMessage("client.cube.parameters.illegalstate"));
		}
		return currentMetaData;
	}


	/**
	 *
	 * <p>Sets the cursor back to the position before the first cube parameter meta data.</p>
	 *
	 */
	public void reset()
	{
		checkNotClosed("reset");
		try
		{
			// The server cursor is reset first and the cached metadata is cleared only afterwards,
			// so a failed remote reset leaves the local cursor position unchanged.
			this.corbaCubeParameters.reset();
			currentMetaData = null;
		}
		catch( MdasTransportRuntimeException mtre )
				{
					LOGGER.error(mtre.reason, mtre);
					throw new MdasRuntimeException(mtre.reason);
				}
        catch(OBJECT_NOT_EXIST one)
        {
            String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, one);
            throw new TimeoutException(errorMessage);
        }
        catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage,tra);
				throw new ServerFailoverException(errorMessage);
			}
		catch(SystemException ex)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.reset.communication.error");
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
	}


	/**
	 * <p>Returns the values of the meta data of the current cube parameter that the cube parameters cursor points to.</p>
	 *
	 * @return the values of the meta data of the current cube parameter
	 */
	public CubeParameterValue[] getValues()
	{
		// This null result stays only if an exception is thrown; on success it is replaced by the
		// unmarshalled array.
		checkNotClosed("getValues");
		CubeParameterValue[] values = null;
		// The cursor must point at a parameter before values can be read; the server itself is not
		// asked which parameter is current, this guard is local.
		if (currentMetaData == null)
		{
			throw new IllegalStateException(ClientMessages.getMessage("client.cube.parameters.illegalstate"));
		}
		try
		{
			// The server returns the values of its own current parameter; the local
			// currentMetaData only gates the call and is not sent along.
			com.torvevia.multidimensional.services.transport.corba.CubeParameterValue[] corbaParamterValues = this.corbaCubeParameters.getValues();
			// The CORBA sequence is turned into client CubeParameterValue objects in one step by
			// the transport helper.
			values = CubeParameterValue_impl.unmarshalCubeParameterValueSequence(corbaParamterValues);
		}
		catch( MdasTransportRuntimeException mtre )
				{
					LOGGER.error(mtre.reason, mtre);
					throw new MdasRuntimeException(mtre.reason);
				}
        catch(OBJECT_NOT_EXIST one)
        {
            String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, one);
            throw new TimeoutException(errorMessage);
        }
        catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage,tra);
				throw new ServerFailoverException(errorMessage);
			}
		catch(SystemException ex)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.getvalues.communication.error");
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
		return values;
	}


	/**
	 *
	 * <p>Returns an XML string containing the server representation of the specified cube parameter value.</p>
	 *
	 * @param paramValue		the cube parameter value
	 * @param parameterValueViewSpec	the parameter value viewspec
	 * @return the XML representation of the value
	 */
	public String getValueXML(CubeParameterValue paramValue, ParameterValueViewSpec parameterValueViewSpec)
	{
		// Unlike getValues(), this method does not require a current parameter, because both the
		// value and the view spec come from the caller.
		checkNotClosed("getValueXML");
		try
		{
			// Both arguments are wrapped in their transport implementations before the remote
			// call; the server builds the XML and the string is returned unchanged.
			CubeParameterValue_impl corbaalue = new CubeParameterValue_impl(paramValue);
			ParameterValueViewSpec_impl corbaVs = new ParameterValueViewSpec_impl(parameterValueViewSpec);
			return this.corbaCubeParameters.getValueXML(corbaalue, corbaVs);
		}
		catch (MdasTransportCommunicationException mtce)
		{
			// The transport communication exception is caught before the runtime and CORBA cases;
			// its reason is appended to the logged message and is also the only text in the thrown
			// CommunicationException.
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.getvaluexml.communication.error") + ": " + mtce.reason;
			LOGGER.error(errorMessage, mtce);
			throw new CommunicationException(mtce.reason);
		}
		catch( MdasTransportRuntimeException mtre )
		{
			LOGGER.error(mtre.reason, mtre);
			throw new MdasRuntimeException(mtre.reason);
		}
		catch(OBJECT_NOT_EXIST one)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, one);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage, tra);
				throw new ServerFailoverException(errorMessage);
			}
		catch(SystemException ex)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.getvaluexml.communication.error");
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
	}


	/**
	 *
	 * <p>Starts a transaction, in which the parameter values of the query can be set via individual <code>commitValue()</code> calls. The transaction is closed via a subsequent call of either <code>commitParameterTransaction()</code> or <code>rollbackParameterTransaction()</code>.</p>
	 *
	 */
	public void beginParameterTransaction()
	{
		// The method name is kept in a local so the same text feeds the closed check and the
		// formatted communication error message.
		String methodName = "beginParameterTransaction";
		checkNotClosed(methodName);
		try
		{
			// The remote transaction is opened first and the local flag is set only afterwards, so
			// a failed begin leaves transactionStarted unchanged.
			this.corbaCubeParameters.beginParameterTransaction();
			// The flag is not checked before being set, so a second begin while one is open is
			// forwarded to the server and the flag simply stays true.
			transactionStarted = true;
		}
		catch( MdasTransportRuntimeException mtre )
				{
					LOGGER.error(mtre.reason, mtre);
					throw new MdasRuntimeException(mtre.reason);
				}
        catch(OBJECT_NOT_EXIST one)
        {
            String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, one);
            throw new TimeoutException(errorMessage);
        }
        catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage,tra);
				throw new ServerFailoverException(errorMessage);
			}
		catch(SystemException ex)
		{
			// This message key takes two arguments, the method name and the CORBA exception
			// message, so one key serves all the transaction methods.
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.communication.error", methodName, ex.getMessage());
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
	}


	/**
	 *
	 * <p>Validates and sets the specified cube parameter value <code>parameterValue</code>. Note that a valid transaction must be established previously via a call to <code>beginParameterTransaction()</code>, and that this cube parameter value change only becomes effective after calling <code>commitParameterTransaction()</code>; until then, changes can be rolled back via <code>rollbackParameterTransaction()</code>.</p>
	 *
	 * @param parameterValue		the cube parameter value to commit
	 * @throws InvalidParameterValueException the parameter value or type is invalid.
	 *
	 */
	public void commitValue(CubeParameterValue parameterValue) throws InvalidParameterValueException
	{
		// The checks below run in a fixed order: closed, then cursor position, then null argument,
		// then open transaction; a call that breaks several rules reports the first.
		String methodName = "commitValue";
		checkNotClosed(methodName);
		if (currentMetaData == null)
		{
			// A value can only be committed while the cursor points at a parameter, as set by
			// next().
			throw new IllegalStateException(ClientMessages.getMessage("client.cube.parameters.illegalstate"));
		}
		if( parameterValue == null )
		{
			// A null value is rejected here before validateParameterValueForType() would
			// dereference it.
			throw new IllegalArgumentException(ClientMessages.getMessage("client.cube.parameters.commitvalue.argument.value.null"));
		}

		if (!transactionStarted)
		{
			// commitValue() is only allowed inside a transaction opened by
			// beginParameterTransaction(); the message is formatted with the method name.
			throw new IllegalStateException(ClientMessages.getMessage("client.cube.parameters.parameter.transaction.not.started", methodName));
		}
		try
		{
			// The value is checked against its declared type on the client before any remote call,
			// so a badly typed value never reaches the server.
			validateParameterValueForType(parameterValue);
			// The client value is wrapped in a transport implementation for the call; the change
			// only takes effect once the transaction is committed.
			this.corbaCubeParameters.commitValue(new CubeParameterValue_impl(parameterValue));
		}
		catch(MdasTransportException mte)
        {
            // MdasTransportException carries a serialized server-side exception, which is rebuilt
            // here so the caller sees the real server error type.
            Exception mdaException = TransportExceptionSerializer.deserializeException(mte.serializedException);
            LOGGER.error(mdaException.getMessage(), mte);
            // Only InvalidParameterValueException, the checked exception this method declares, is
            // rethrown as it is; any other rebuilt exception is wrapped in MdasRuntimeException
            // with the rebuilt one as its cause.
            if( mdaException instanceof InvalidParameterValueException )
            {
                throw (InvalidParameterValueException)mdaException;
            }
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }
		catch(MdasTransportCommunicationException mtce)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.getvaluexml.communication.error") + ": " + mtce.reason;
			LOGGER.error(errorMessage, mtce);
			throw new CommunicationException(mtce.reason);
		}
		catch( MdasTransportRuntimeException mtre )
		{
			LOGGER.error(mtre.reason, mtre);
			throw new MdasRuntimeException(mtre.reason);
		}
		catch(OBJECT_NOT_EXIST one)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, one);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage, tra);
				throw new ServerFailoverException(errorMessage);
			}
		catch(SystemException ex)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.communication.error", methodName, ex.getMessage());
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
	}


	/**
	 *
	 * <p>Removes the specified cube parameter value from the value list and thus unsets the value of the cube parameter. Note that a valid transaction must be established previously via a call to <code>beginParameterTransaction()</code>, and that this cube parameter value change only becomes effective after calling <code>commitParameterTransaction()</code>; until then, changes can be rolled back via <code>rollbackParameterTransaction()</code>.</p>
	 *
	 * @param parameterValue the value to be removed
	 */
	public void removeValue(CubeParameterValue parameterValue)
	{
		// removeValue() applies the same closed, cursor, null and transaction checks as
		// commitValue() but does no local type validation of the value.
		String methodName = "removeValue";
		checkNotClosed(methodName);
		if (currentMetaData == null)
		{
			throw new IllegalStateException(ClientMessages.getMessage("client.cube.parameters.illegalstate"));
		}
		if( parameterValue == null )
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("client.cube.parameters.removevalue.argument.value.null"));
		}
		if (!transactionStarted)
		{
			throw new IllegalStateException(ClientMessages.getMessage("client.cube.parameters.parameter.transaction.not.started", methodName));
		}
		try
		{
			// The value to remove is sent to the server in its transport wrapper; whether it
			// matches an existing value is decided on the server.
			this.corbaCubeParameters.removeValue(new CubeParameterValue_impl(parameterValue));
		}
		catch(MdasTransportCommunicationException mtce)
		{
			// The message is formatted with the method name and the exception message, and the
			// reason is appended after a colon.
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.communication.error", methodName, mtce.getMessage()) + ": " + mtce.reason;
			LOGGER.error(errorMessage, mtce);
			throw new CommunicationException(mtce.reason);
		}
		catch( MdasTransportRuntimeException mtre )
		{
			LOGGER.error(mtre.reason, mtre);
			throw new MdasRuntimeException(mtre.reason);
		}
		catch(OBJECT_NOT_EXIST one)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, one);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage, tra);
				throw new ServerFailoverException(errorMessage);
			}
		catch(SystemException ex)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.communication.error", methodName, ex.getMessage());
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
	}


	/**
	 *
	 * <p>Unsets all values of the current cube parameter. Note that a valid transaction must be established previously via a call to <code>beginParameterTransaction()</code>, and that this cube parameter value change only becomes effective after calling <code>commitParameterTransaction()</code>; until then, changes can be rolled back via <code>rollbackParameterTransaction()</code>.</p>
	 *
	 */
	public void removeAllValues()
	{
		// removeAllValues() takes no argument, so only the closed, cursor and transaction checks
		// apply.
		String methodName = "removeAllValues";
		checkNotClosed(methodName);
		if (currentMetaData == null)
		{
			throw new IllegalStateException(ClientMessages.getMessage("client.cube.parameters.illegalstate"));
		}
		if (!transactionStarted)
		{
			throw new IllegalStateException(ClientMessages.getMessage("client.cube.parameters.parameter.transaction.not.started", methodName));
		}
		try
		{
			// All values of the server's current parameter are removed inside the open
			// transaction.
			this.corbaCubeParameters.removeAllValues();
		}
		catch(MdasTransportCommunicationException mtce)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.communication.error", methodName, mtce.getMessage()) + ": " + mtce.reason;
			LOGGER.error(errorMessage, mtce);
			throw new CommunicationException(mtce.reason);
		}
		catch( MdasTransportRuntimeException mtre )
		{
			LOGGER.error(mtre.reason, mtre);
			throw new MdasRuntimeException(mtre.reason);
		}
		catch(OBJECT_NOT_EXIST one)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, one);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage,tra);
				throw new ServerFailoverException(errorMessage);
			}
		catch(SystemException ex)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.communication.error", methodName, ex.getMessage());
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
	}


	/**
	 *
	 * <p>Commits the whole parameter transaction started via <code>beginParameterTransaction()</code>.</p>
	 *
	 * @throws InvalidParameterValueException the parameter value or type is invalid.
	 */
	public void commitParameterTransaction() throws InvalidParameterValueException
	{
		String methodName = "commitParameterTransaction";
		checkNotClosed(methodName);
		try
		{
			// The transaction check sits inside the try, but IllegalStateException matches none of
			// the catch clauses below, so it reaches the caller unchanged.
			if (!transactionStarted)
			{
				throw new IllegalStateException(ClientMessages.getMessage("client.cube.parameters.parameter.transaction.not.started", methodName));
			}
			// The server may reject the whole set of pending values here; that shows up as an
			// MdasTransportException and is handled like the one in commitValue().
			this.corbaCubeParameters.commitParameterTransaction();
			// The flag is cleared only after a successful commit; if the commit throws, the
			// transaction stays open locally, so rollbackParameterTransaction() can still be
			// called.
			transactionStarted = false;
		}
		catch(MdasTransportException mte)
        {
            Exception mdaException = TransportExceptionSerializer.deserializeException(mte.serializedException);
            LOGGER.error(mdaException.getMessage(), mte);
            if( mdaException instanceof InvalidParameterValueException )
            {
                throw (InvalidParameterValueException)mdaException;
            }
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }
		catch( MdasTransportRuntimeException mtre )
		{
			LOGGER.error(mtre.reason, mtre);
			throw new MdasRuntimeException(mtre.reason);
		}
		catch(OBJECT_NOT_EXIST one)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, one);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage, tra);
				throw new ServerFailoverException(errorMessage);
			}
		catch(SystemException ex)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.communication.error", methodName, ex.getMessage());
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
	}


	/**
	 *
	 * <p>Rolls back the whole parameter transaction started via <code>beginParameterTransaction()</code>, i.e. all <code>removeValue()</code>, <code>commitValue()</code> or <code>removeAllValues()</code> changes since the <code>beginParameterTransaction()</code> call are undone.</p>
	 *
	 */
	public void rollbackParameterTransaction()
	{
		String methodName = "rollbackParameterTransaction";
		checkNotClosed(methodName);
		try
		{
			// Rolling back without an open transaction is refused locally before any remote call;
			// as in the commit, the IllegalStateException passes through the catches below.
			if (!transactionStarted)
			{
				throw new IllegalStateException(ClientMessages.getMessage("client.cube.parameters.parameter.transaction.not.started", methodName));
			}
			// The server undoes every commitValue(), removeValue() and removeAllValues() since the
			// begin, and the local flag is cleared only if that succeeds.
			this.corbaCubeParameters.rollbackParameterTransaction();
			transactionStarted = false;
		}
		catch( MdasTransportRuntimeException mtre )
		{
			LOGGER.error(mtre.reason, mtre);
			throw new MdasRuntimeException(mtre.reason);
		}
		catch(OBJECT_NOT_EXIST one)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, one);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage,tra);
				throw new ServerFailoverException(errorMessage);
			}
		catch(SystemException ex)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.communication.error", methodName, ex.getMessage());
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
	}


	/**
	 * <p>Returns a list of values for the currently selected cube parameter element. The list is returned in an XML-formatted String object.</p>
	 *
	 * @param lovViewSpec		viewspec which will be used for the LOV
	 * @return the list of values as XML
	 */
	public String getListOfValues(ListOfValuesViewSpec lovViewSpec)
	{
		// The list of values is for the parameter the cursor points at, so the cursor guard below
		// applies as in getValues().
		String methodName = "getListOfValues";
		checkNotClosed(methodName);
        if (currentMetaData == null)
        {
			throw new IllegalStateException(ClientMessages.getMessage("client.cube.parameters.illegalstate"));
		}

		try
		{
			// The caller's view spec is wrapped for transport, and the server returns the list as
			// an XML string that is passed back unchanged.
			ListOfValuesViewSpec_impl corbaVs = new ListOfValuesViewSpec_impl(lovViewSpec);
			return this.corbaCubeParameters.getListOfValues(corbaVs);
		}
		catch (MdasTransportCommunicationException mtce)
		{
			// The localized list-of-values error message is logged with the reason appended, while
			// the thrown exception carries just the reason.
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.getlov.communication.error") + ": " + mtce.reason;
			LOGGER.error(errorMessage, mtce);
			throw new CommunicationException(mtce.reason);
		}
		catch( MdasTransportRuntimeException mtre )
		{
			LOGGER.error(mtre.reason, mtre);
			throw new MdasRuntimeException(mtre.reason);
		}
		catch(OBJECT_NOT_EXIST one)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, one);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage, tra);
				throw new ServerFailoverException(errorMessage);
			}
		catch(SystemException ex)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.getlov.communication.error");
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
	}

	/**
	 *
	 * <p>Returns a <code>MemberSetBrowser</code> to access a list of values for the currently selected cube parameter element.</p>
	 *
	 * @return MemberSetBrowser 		        A <code>MemberSetBrowser</code> object that represents the requested list of values.
	 */
	public MemberSetBrowser  browseListOfValuesMemberSet()
	{
		// Unlike getListOfValues(), this method does not check currentMetaData before calling the
		// server.
		String methodName = "browseListOfValuesMemberSet";
		checkNotClosed(methodName);
		MemberSetBrowser browser = null;
		try
		{
			// The remote browser is wrapped in a new MdsCorbaMemberSetBrowser, which becomes a
			// separate object the caller works with.
			browser = new MdsCorbaMemberSetBrowser(this.corbaCubeParameters.browseListOfValuesMemberSet());
		}
		catch(MdasTransportException mte)
        {
            Exception mdaException = TransportExceptionSerializer.deserializeException(mte.serializedException);
            LOGGER.error(mdaException.getMessage(), mte);
			// A server MemberSetTooLargeException is rethrown as it is even though this method
			// declares no checked exceptions, so that type must be unchecked for this to compile;
			// any other rebuilt exception is wrapped in MdasRuntimeException.
			if( mdaException instanceof MemberSetTooLargeException )
			{
				throw (MemberSetTooLargeException)mdaException;
			}
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }
			catch (MdasTransportCommunicationException mtce)
			{
				String errorMessage = ClientMessages.getMessage("client.cube.parameters.browselistofvaluesmemberset.communication.error") + ": " + mtce.reason;
				LOGGER.error(errorMessage, mtce);
				throw new CommunicationException(mtce.reason);
			}
			catch( MdasTransportRuntimeException mtre )
			{
				LOGGER.error(mtre.reason, mtre);
				throw new MdasRuntimeException(mtre.reason);
			}
			catch(OBJECT_NOT_EXIST one)
			{
				String errorMessage = ClientMessages.getMessage("session.idle.timeout");
				LOGGER.error(errorMessage, one);
				throw new TimeoutException(errorMessage);
			}
			catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage, tra);
				throw new ServerFailoverException(errorMessage);
			}
			catch(SystemException ex)
			{
				// This variant of the key is given the CORBA message as an argument, unlike the
				// list-of-values method, which uses the key without arguments.
				String errorMessage = ClientMessages.getMessage("client.cube.parameters.browselistofvaluesmemberset.communication.error", ex.getMessage());
				LOGGER.error(errorMessage, ex);
				throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
			}
		return browser;
	}


	
	/**
	 * <p>Returns the variants of the current cube parameter element.</p>
	 *
	 * @return the variants of the current cube parameter element.
	 */
	public CubeParameterVariant[] getVariants()
	{
		// Variants are read without a cursor check, so they can be fetched before next() has been
		// called.
		checkNotClosed("getVariants");
		CubeParameterVariant[] variants = null;
		try
		{
			// The server returns a CORBA sequence, which the transport helper turns into client
			// CubeParameterVariant objects.
			com.torvevia.multidimensional.services.transport.corba.CubeParameterVariant[] corbaParamterVariants = this.corbaCubeParameters.getVariants();
			variants = CubeParameterVariant_impl.unmarshalCubeParameterVariantSequence(corbaParamterVariants);
		}
		catch( MdasTransportRuntimeException mtre )
		{
			LOGGER.error(mtre.reason, mtre);
			throw new MdasRuntimeException(mtre.reason);
		}
		catch(OBJECT_NOT_EXIST one)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, one);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage,tra);
				throw new ServerFailoverException(errorMessage);
			}
		catch(SystemException ex)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.next.communication.error");
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
		return variants;
	}



	/**
	 *
	 * <p>Apply a variant on this cube parameters.</p>
	 *
	 * @param variantContextIdentifier the context identifier of the variant
	 * @param name              the name of the variant
	 */
	public void applyVariant(String variantContextIdentifier,String name) throws InvalidParameterValueException
	{
		// Only the variant name is checked for null; the context identifier is passed to the
		// server as given.
		String methodName = "applyVariant";
		checkNotClosed(methodName);
		if( name == null )
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("client.cube.parameters.applyvariant.argument.name.null"));
		}
		try
		{
			// Applying a variant is not bound to the local transaction flag; the server decides
			// whether the variant's values are acceptable.
			this.corbaCubeParameters.applyVariant(variantContextIdentifier,name);
		}
		catch(MdasTransportException mte)
        {
            // A server rejection of the variant comes back as an InvalidParameterValueException
            // and is rethrown directly; any other server exception is wrapped in
            // MdasRuntimeException.
            Exception mdaException = TransportExceptionSerializer.deserializeException(mte.serializedException);
            LOGGER.error(mdaException.getMessage(), mte);
            if( mdaException instanceof InvalidParameterValueException )
            {
                throw (InvalidParameterValueException)mdaException;
            }
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }
        catch(MdasTransportCommunicationException mtce)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.communication.error", methodName, mtce.getMessage()) + ": " + mtce.reason;
			LOGGER.error(errorMessage, mtce);
			throw new CommunicationException(mtce.reason);
		}
		catch( MdasTransportRuntimeException mtre )
		{
			LOGGER.error(mtre.reason, mtre);
			throw new MdasRuntimeException(mtre.reason);
		}
		catch(OBJECT_NOT_EXIST one)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, one);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage,tra);
				throw new ServerFailoverException(errorMessage);
			}
		catch(SystemException ex)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.next.communication.error");
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
	}


	/**
	 *
	 * <p>Edit an existing variant.</p>
	 *
	 * @param variantValue the variant to edit
	 */
	public void  editVariant(CubeParameterVariant variantValue) throws InvalidParameterValueException
	{
		String methodName = "editVariant";
		checkNotClosed(methodName);
		// A null variant is refused before it is wrapped, so the CubeParameterVariant_impl
		// constructor always receives a non-null argument.
		if( variantValue == null )
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("client.cube.parameters.editvariant.argument.variant.null"));
		}
		try
		{
			// The whole variant object is sent in its transport wrapper, and the server applies
			// the edit to the existing variant.
			this.corbaCubeParameters.editVariant(new CubeParameterVariant_impl(variantValue));
		}
		catch(MdasTransportException mte)
        {
            Exception mdaException = TransportExceptionSerializer.deserializeException(mte.serializedException);
            LOGGER.error(mdaException.getMessage(), mte);
            if( mdaException instanceof InvalidParameterValueException )
            {
                throw (InvalidParameterValueException)mdaException;
            }
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }
        catch(MdasTransportCommunicationException mtce)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.communication.error", methodName, mtce.getMessage()) + ": " + mtce.reason;
			LOGGER.error(errorMessage, mtce);
			throw new CommunicationException(mtce.reason);
		}
		catch( MdasTransportRuntimeException mtre )
		{
			LOGGER.error(mtre.reason, mtre);
			throw new MdasRuntimeException(mtre.reason);
		}
		catch(OBJECT_NOT_EXIST one)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, one);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage,tra);
				throw new ServerFailoverException(errorMessage);
			}
		catch(SystemException ex)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.next.communication.error");
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
	}


	/**
	 *
	 * <p>Save a variant.</p>
	 *
	 * @param variant the variant to save
	 * @return the result returned by the server
	 */
	public String saveVariant(CubeParameterVariant variant) throws InvalidParameterValueException
	{
		String methodName = "saveVariant";
		checkNotClosed(methodName);
		// As in editVariant(), a null variant is refused before any wrapping or remote call.
		if( variant == null )
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("client.cube.parameters.savevariant.argument.variant.null"));
		}
		try
		{
			// The string the server returns for the save is handed to the caller unchanged.
			return this.corbaCubeParameters.saveVariant(new CubeParameterVariant_impl(variant));
		}
		catch(MdasTransportException mte)
        {
            Exception mdaException = TransportExceptionSerializer.deserializeException(mte.serializedException);
            LOGGER.error(mdaException.getMessage(), mte);
            if( mdaException instanceof InvalidParameterValueException )
            {
                throw (InvalidParameterValueException)mdaException;
            }
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }
        catch(MdasTransportCommunicationException mtce)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.communication.error", methodName, mtce.getMessage()) + ": " + mtce.reason;
			LOGGER.error(errorMessage, mtce);
			throw new CommunicationException(mtce.reason);
		}
		catch( MdasTransportRuntimeException mtre )
		{
			LOGGER.error(mtre.reason, mtre);
			throw new MdasRuntimeException(mtre.reason);
		}
		catch(OBJECT_NOT_EXIST one)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, one);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage,tra);
				throw new ServerFailoverException(errorMessage);
			}
		catch(SystemException ex)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.next.communication.error");
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
	}


	/**
	 *
	 * <p>Delete an existing variant.</p>
	 *
	 * @param variantContextIdentifier the context identifier of the variant
	 * @param name              the name of the variant
	 */
	public void deleteVariant(String variantContextIdentifier,String name) throws InvalidParameterValueException
	{
		String methodName = "deleteVariant";
		checkNotClosed(methodName);
		// As in applyVariant(), only the name is required; a null context identifier is forwarded
		// to the server as it is.
		if( name == null )
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("client.cube.parameters.deletevariant.argument.name.null"));
		}
		try
		{
			// Deletion happens directly on the server, outside the parameter transaction that
			// commit and rollback control.
			this.corbaCubeParameters.deleteVariant(variantContextIdentifier,name);
		}
		catch(MdasTransportException mte)
        {
            Exception mdaException = TransportExceptionSerializer.deserializeException(mte.serializedException);
            LOGGER.error(mdaException.getMessage(), mte);
            if( mdaException instanceof InvalidParameterValueException )
            {
                throw (InvalidParameterValueException)mdaException;
            }
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
        }catch(MdasTransportCommunicationException mtce)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.communication.error", methodName, mtce.getMessage()) + ": " + mtce.reason;
			LOGGER.error(errorMessage, mtce);
			throw new CommunicationException(mtce.reason);
		}
		catch( MdasTransportRuntimeException mtre )
		{
			LOGGER.error(mtre.reason, mtre);
			throw new MdasRuntimeException(mtre.reason);
		}
		catch(OBJECT_NOT_EXIST one)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, one);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage,tra);
				throw new ServerFailoverException(errorMessage);
			}
		catch(SystemException ex)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.next.communication.error");
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
	}


	/**
	 * <p>Synchronizes the current list of variables with the latest data that is on the server.</p>
	 */
	public void synchronizeVarsWithServer()
	{
		// Synchronizing needs no current parameter or open transaction, only an object that has
		// not been closed.
		checkNotClosed("synchronizeVarsWithServer");
		try
		{
			// The server refreshes its variables from its own latest data; nothing is returned and
			// no local state in this wrapper changes.
			this.corbaCubeParameters.synchronizeVarsWithServer();
		}
		catch( MdasTransportRuntimeException mtre )
			{
				LOGGER.error(mtre.reason, mtre);
				throw new MdasRuntimeException(mtre.reason);
			}
			catch(OBJECT_NOT_EXIST one)
		{
			String errorMessage = ClientMessages.getMessage("session.idle.timeout");
			LOGGER.error(errorMessage, one);
			throw new TimeoutException(errorMessage);
		}
		catch(NO_RESPONSE nr)
			{
				String errorMessage = ClientMessages.getMessage("client.transport.timeout");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage,tra);
				throw new ServerFailoverException(errorMessage);
			}
		catch(SystemException ex)
		{
			String errorMessage = ClientMessages.getMessage("client.cube.parameters.hasnext.communication.error");
			LOGGER.error(errorMessage, ex);
			throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(ex));
		}
	}

	/**
	 *
	 * Closes this resource, relinquishing any underlying resources.
	 *
	 */
	public void close()
	{
		// The remote work in close() happens only when isClosed() reports false, and it does not
		// call checkNotClosed(), so it does not throw for a wrapper that is already closed.
		if(!isClosed())
		{
			try
			{
				// The server-side object is closed first, then the local CORBA reference is
				// released with the standard _release(); if the remote close throws, the reference
				// is not released.
				this.corbaCubeParameters.close();
				this.corbaCubeParameters._release();
				// Nulling the field drops the last use of the released reference; the closed
				// checks in the other methods keep them from reaching this null.
				this.corbaCubeParameters = null;
			}
			catch(MdasTransportCommunicationException mtp)
			{
				String errorMessage = ClientMessages.getMessage("cube.parameters.close.server.error") + ": " + mtp.reason;
				LOGGER.error(errorMessage, mtp);
				throw new CommunicationException(mtp.reason);
			}
			catch( MdasTransportRuntimeException mtre )
			{
				LOGGER.error(mtre.reason, mtre);
				throw new MdasRuntimeException(mtre.reason);
			}
			catch(OBJECT_NOT_EXIST one)
			{
				String errorMessage = ClientMessages.getMessage("session.idle.timeout");
				LOGGER.error(errorMessage, one);
				throw new TimeoutException(errorMessage);
			}
			catch(NO_RESPONSE nr)
			{
				// close() uses its own timeout message key, unlike the transport-timeout key used
				// by the other methods.
				String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
				LOGGER.error(errorMessage, nr);
				throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(nr));
			}
			catch(TRANSIENT tra)
			{
				String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
				LOGGER.error(errorMessage,tra);
				// Here a lost connection becomes a CommunicationException, not the
				// ServerFailoverException the other methods throw for TRANSIENT.
				throw new CommunicationException(errorMessage);
			}
			catch( SystemException ex )
			{
				String errorMessage = ClientMessages.getMessage("cube.parameters.close.communication.error");
				LOGGER.error(errorMessage,ex);
				throw new CommunicationException(	ExceptionToolKit.getRootCauseMessage(ex));
			}
			// markClosed() runs only after the remote close and release both succeed; any
			// exception above skips it, and a later close() tries the remote calls again.
			markClosed();
		}
	}



	/**
	 * Checks that the Java type of the value matches its CubeParameterValueType before it is sent
	 * to the server. A null value is allowed only for VOID. MEMBER and STRING need a String,
	 * NUMERIC needs a Double, MEMBER_SET needs a String array of any length, and MEMBER_RANGE
	 * needs a String array of exactly two elements. For example, {"a", "b"} passes as a
	 * MEMBER_RANGE while {"a"} fails, and Integer 5 fails as NUMERIC because it is not a Double.
	 * Any type not listed is refused.
	 */
	private void validateParameterValueForType(CubeParameterValue parameterValue)
	{

		CubeParameterValueType paramType = parameterValue.getType();

		// The null check comes first, so the type-specific checks below never see a null value,
		// except for VOID, where null is allowed and nothing further is checked.
		if( paramType != CubeParameterValueType.VOID && parameterValue.getValue() == null )
		{
			throw new IllegalArgumentException(ClientMessages.getMessage("client.cube.parameters.validate.parameter.value.for.type.void"));
		}

		Object value = parameterValue.getValue();

		// A single member is passed as a String, such as a member name.
		if( paramType == CubeParameterValueType.MEMBER )
		{
			if( !( value instanceof String ) )
			{
				throw new MdasRuntimeException(ClientMessages.getMessage("client.cube.parameters.validate.parameter.value.for.type.member", value, String.class.getName()));
			}
		}
		else if( paramType == CubeParameterValueType.MEMBER_SET )
		{
			// A member set may be any String array, including an empty one; the number of members
			// is not checked here.
			if( !( value instanceof String[]) )
			{
				throw new MdasRuntimeException(ClientMessages.getMessage("client.cube.parameters.validate.parameter.value.for.type", value, paramType));
			}
		}
		else if( paramType == CubeParameterValueType.MEMBER_RANGE )
		{
			if( !( value instanceof String[]) )
			{
				throw new MdasRuntimeException(ClientMessages.getMessage("client.cube.parameters.validate.parameter.value.for.type", value, paramType));
			}
			String[] memberRange = (String[]) value;
			// A range is exactly two members, the start and the end; the message shows the
			// rejected array through Arrays.toString(), such as "[a]" for a one-element array.
			if( memberRange.length != 2 )
			{
				throw new MdasRuntimeException(ClientMessages.getMessage("client.cube.parameters.member.range.value.invalid",Arrays.toString(memberRange)));
			}
		}
		else if( paramType == CubeParameterValueType.NUMERIC )
		{
			// Only a Double is accepted; other Number types such as Integer or Float are rejected
			// and are not converted.
			if( !( value instanceof Double) )
			{
				throw new MdasRuntimeException(ClientMessages.getMessage("client.cube.parameters.validate.parameter.value.for.type", value, Double.class.getName()));
			}
		}
		else if( paramType == CubeParameterValueType.STRING )
		{
			if( !( value instanceof String) )
			{
				throw new MdasRuntimeException(ClientMessages.getMessage("client.cube.parameters.validate.parameter.value.for.type", value, String.class.getName()));
			}
		}
		else if( paramType == CubeParameterValueType.VOID )
		{
			// a void value needs no validation
		}
		else
		{
			// Any type that none of the branches above handle, including a null type, ends here
			// and is rejected with the type in the message.
			throw new MdasRuntimeException(ClientMessages.getMessage("client.cube.parameters.validate.parameter.value.for.type.unknown.type", paramType));
		}
	}

	/**
	 * Shared guard called first by every public method except close(): it throws
	 * IllegalStateException, with the action name in the message, once isClosed() reports true.
	 */
	private void checkNotClosed(String action)
	{
		if(isClosed())
		{
			throw new IllegalStateException(ClientMessages.getMessage("cube.parameters.close.state.error", action));
		}
	}
}
