/*
 * Server-side skeleton for the Session CORBA interface. The ORB hands each incoming request to
 * _invoke, which finds the operation name in the sorted _methodNames table by binary search and
 * dispatches to a private handler. Each handler unmarshals the arguments from the request stream
 * in wire order and calls the matching abstract operation that a concrete subclass supplies
 * through SessionOperations. It then marshals either a normal reply with the result or an
 * exception reply carrying one of the declared transport exceptions. _this narrows the servant's
 * object reference to Session, and _all_interfaces reports the single repository id.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.crystaldecisions.thirdparty.org.omg.PortableServer.POA;
import com.crystaldecisions.thirdparty.org.omg.PortableServer.Servant;

/**
 * Abstract because the operations declared in SessionOperations are left to a subclass; this class
 * only does the marshalling and dispatch around them.
 */
public abstract class SessionPOA extends Servant
	implements InvokeHandler, SessionOperations
{

	/**
	 * Takes the object reference of this servant from the Servant base and narrows it to Session
	 * through the helper.
	 */
	public Session _this()
	{
		return SessionHelper.narrow(super._this_object());
	}

	/**
	 * Same as the no-argument form, but asks the Servant base for the reference in the context of
	 * the given ORB before narrowing it.
	 */
	public Session _this(ORB orb)
	{
		return SessionHelper.narrow(super._this_object(orb));
	}

	/**
	 * Both arguments are ignored: the answer is always the one Session repository id held in
	 * objectIds.
	 */
	public String[] _all_interfaces(POA poa, byte objectId[])
	{
		return objectIds;
	}

	/**
	 * Maps an operation name to its handler. The search relies on _methodNames being in ascending
	 * String.compareTo order and on the upper bound of 12 matching its length. Adding an operation
	 * means inserting its name in sorted position, raising that bound and renumbering the switch
	 * cases to the new indices.
	 */
	public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler)
	{
		// addr stays -1 when no name matches, and -1 falls through to the default case below.
		int addr = -1;
		// addr1 and len1 bound the half-open range [addr1, len1) of indices still to search.
		int len1 = 12;
		int addr1 = 0;
		// binary search over the sorted operation names
		do
		{
			if(addr1 >= len1)
				break;
			// Example: for "openCube" the first probe is mid 6, "getMessages", which sorts before
			// it, so addr1 becomes 7. The next probe is mid 9, "reset", which sorts after, so len1
			// becomes 9. Then mid 8 matches and addr is 8.
			int mid = (addr1 + len1) / 2;
			String opName1 = _methodNames[mid];
			int res = opName1.compareTo(opName);
			if(res == 0)
			{
				addr = mid;
				break;
			}
			if(res > 0)
				len1 = mid;
			else
				addr1 = mid + 1;
		} while(true);
		OutputStream out = null;
		// Each case number is the index of its operation's name in _methodNames, so the two must
		// stay aligned.
		switch(addr)
		{
		case 0:
			out = handleChangeMergeVariables(in, handler);
			break;

		case 1:
			out = handleClose(in, handler);
			break;

		case 2:
			out = handleExport(in, handler);
			break;

		case 3:
			out = handleGetActiveCubes(in, handler);
			break;

		case 4:
			out = handleGetConnectionDescriptors(in, handler);
			break;

		case 5:
			out = handleGetDecimalFormatSetting(in, handler);
			break;

		case 6:
			out = handleGetMessages(in, handler);
			break;

		case 7:
			out = handleGetProviderDescriptors(in, handler);
			break;

		case 8:
			out = handleOpenCube(in, handler);
			break;

		case 9:
			out = handleReset(in, handler);
			break;

		case 10:
			out = handleSearchConnections(in, handler);
			break;

		case 11:
			out = handleSetLocale(in, handler);
			break;

		default:
			// An unknown operation name gets a CORBA BAD_OPERATION system exception instead of a
			// reply.
			throw new BAD_OPERATION();
		}
		return out;
	}

	/**
	 * Every handler follows this pattern: read the arguments, run the operation, and only then
	 * create the normal reply. An exception from the operation therefore never leaves a
	 * half-written normal reply; the catch blocks create an exception reply and write the
	 * exception through its helper. Exceptions other than the listed transport types are not
	 * caught here.
	 */
	private OutputStream handleChangeMergeVariables(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// The single boolean argument must be read from the request body before the call.
			boolean valueMergeVariables = in.read_boolean();
			changeMergeVariables(valueMergeVariables);
			// changeMergeVariables returns nothing, so the reply carries no body.
			out = handler.createReply();
		}
		catch(MdasTransportException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(out, ex);
		}
		catch(MdasTransportCommunicationException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(out, ex);
		}
		catch(MdasTransportRuntimeException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(out, ex);
		}
		return out;
	}

	private OutputStream handleClose(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// close takes no arguments, so nothing is read from in. Only the communication and
			// runtime exceptions are caught, unlike the handlers that also catch
			// MdasTransportException.
			close();
			out = handler.createReply();
		}
		catch(MdasTransportCommunicationException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(out, ex);
		}
		catch(MdasTransportRuntimeException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(out, ex);
		}
		return out;
	}

	private OutputStream handleExport(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// The export descriptor is unmarshalled by its own helper.
			ExportDescriptor export = ExportDescriptorHelper.read(in);
			ServiceResponse __result = export(export);
			out = handler.createReply();
			// The result is written only after the reply has been created.
			ServiceResponseHelper.write(out, __result);
		}
		catch(MdasTransportException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(out, ex);
		}
		catch(MdasTransportCommunicationException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(out, ex);
		}
		catch(MdasTransportRuntimeException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(out, ex);
		}
		return out;
	}

	private OutputStream handleGetActiveCubes(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// getActiveCubes returns its result through an out parameter. The holder starts empty,
			// the operation fills holder.value, and that array becomes the reply body.
			CubeArrayHolder __result = new CubeArrayHolder();
			getActiveCubes(__result);
			out = handler.createReply();
			CubeArrayHelper.write(out, __result.value);
		}
		catch(MdasTransportCommunicationException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(out, ex);
		}
		catch(MdasTransportRuntimeException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(out, ex);
		}
		return out;
	}

	private OutputStream handleGetConnectionDescriptors(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Reads follow the order in which the client wrote the arguments: descriptor,
			// authentication type, then the recursion flag. Reordering them would misparse the
			// request.
			ConnectionDescriptor connectionDescriptor = ConnectionDescriptorHelper.read(in);
			AuthenticationType authenticationType = AuthenticationTypeHelper.read(in);
			boolean isRecursive = in.read_boolean();
			GenericDescriptor __result[] = getConnectionDescriptors(connectionDescriptor, authenticationType, isRecursive);
			out = handler.createReply();
			GenericDescriptorArrayHelper.write(out, __result);
		}
		catch(MdasTransportException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(out, ex);
		}
		catch(MdasTransportCommunicationException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(out, ex);
		}
		catch(MdasTransportRuntimeException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(out, ex);
		}
		return out;
	}

	private OutputStream handleGetDecimalFormatSetting(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// No arguments are read; the setting object is the whole reply body.
			DecimalFormatSetting __result = getDecimalFormatSetting();
			out = handler.createReply();
			DecimalFormatSettingHelper.write(out, __result);
		}
		catch(MdasTransportCommunicationException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(out, ex);
		}
		catch(MdasTransportRuntimeException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(out, ex);
		}
		return out;
	}

	private OutputStream handleGetMessages(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			boolean permissionCheck = in.read_boolean();
			// The permission flag is passed through, and the string array comes back as the reply
			// body.
			String __result[] = getMessages(permissionCheck);
			out = handler.createReply();
			StringArrayHelper.write(out, __result);
		}
		catch(MdasTransportCommunicationException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(out, ex);
		}
		catch(MdasTransportRuntimeException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(out, ex);
		}
		return out;
	}

	private OutputStream handleGetProviderDescriptors(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// getProviderDescriptors takes no arguments, and only MdasTransportRuntimeException is
			// caught here.
			ProviderDescriptor __result[] = getProviderDescriptors();
			out = handler.createReply();
			ProviderDescriptorArrayHelper.write(out, __result);
		}
		catch(MdasTransportRuntimeException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(out, ex);
		}
		return out;
	}

	private OutputStream handleOpenCube(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			ConnectionDescriptor connectionDescriptor = ConnectionDescriptorHelper.read(in);
			AuthenticationType authenticationType = AuthenticationTypeHelper.read(in);
			// The cube name is a wide string, so it is read with read_wstring.
			String cubeUniqueName = in.read_wstring();
			Cube __result = openCube(connectionDescriptor, authenticationType, cubeUniqueName);
			out = handler.createReply();
			CubeHelper.write(out, __result);
		}
		catch(MdasTransportException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(out, ex);
		}
		catch(MdasTransportCommunicationException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(out, ex);
		}
		catch(MdasTransportRuntimeException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(out, ex);
		}
		return out;
	}

	private OutputStream handleReset(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			reset();
			out = handler.createReply();
		}
		catch(MdasTransportCommunicationException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(out, ex);
		}
		catch(MdasTransportRuntimeException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(out, ex);
		}
		return out;
	}

	private OutputStream handleSearchConnections(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			ConnectionDescriptor connectionDescriptor = ConnectionDescriptorHelper.read(in);
			AuthenticationType authenticationType = AuthenticationTypeHelper.read(in);
			// On the wire, the search term sits between the authentication type and the recursion
			// flag.
			String searchTerm = in.read_wstring();
			boolean isRecursive = in.read_boolean();
			GenericDescriptor __result[] = searchConnections(connectionDescriptor, authenticationType, searchTerm, isRecursive);
			out = handler.createReply();
			GenericDescriptorArrayHelper.write(out, __result);
		}
		catch(MdasTransportException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(out, ex);
		}
		catch(MdasTransportCommunicationException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(out, ex);
		}
		catch(MdasTransportRuntimeException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(out, ex);
		}
		return out;
	}

	private OutputStream handleSetLocale(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// The locale is read through its helper; setLocale returns nothing, so the reply has
			// no body.
			Locale locale = LocaleHelper.read(in);
			setLocale(locale);
			out = handler.createReply();
		}
		catch(MdasTransportCommunicationException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(out, ex);
		}
		catch(MdasTransportRuntimeException ex)
		{
			out = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(out, ex);
		}
		return out;
	}

	/**
	 * Operation names are sorted ascending by String.compareTo. Both the binary search in _invoke
	 * and the case numbers in its switch depend on this order and on there being 12 entries.
	 */
	static final String _methodNames[] = {
		"changeMergeVariables", "close", "export", "getActiveCubes", "getConnectionDescriptors", "getDecimalFormatSetting", "getMessages", "getProviderDescriptors", "openCube", "reset", 
		"searchConnections", "setLocale"
	};
	/**
	 * The only repository id, returned by _all_interfaces.
	 */
	static final String objectIds[] = {
		"IDL:com/torvevia/multidimensional/services/transport/corba/Session:1.0"
	};

}
