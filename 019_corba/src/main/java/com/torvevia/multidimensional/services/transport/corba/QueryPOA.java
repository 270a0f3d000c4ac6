/*
 * Serves remote calls on a query object by turning each incoming request into a call on the
 * abstract QueryOperations methods that a subclass implements. The ORB hands _invoke an operation
 * name, the request's argument stream and a response handler. _invoke finds the name by binary
 * search in a sorted table and switches on its index to a private helper. The helper reads the
 * arguments in wire order, calls the operation, and writes either a normal reply with the result
 * or an exception reply. Only the static repository-ID array is shared.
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
 * Stays abstract because it leaves every QueryOperations method unimplemented; a concrete subclass
 * supplies them, while Servant ties instances to a POA and InvokeHandler makes _invoke the entry
 * point for requests.
 */
public abstract class QueryPOA
	extends Servant
	implements InvokeHandler, QueryOperations
{
	/**
	 * Holds the single repository ID this servant answers to, in the standard IDL:name:version
	 * form; _all_interfaces returns this same array.
	 */
	static final String[] _ob_ids_ = {
		"IDL:com/torvevia/multidimensional/services/transport/corba/Query:1.0"
		};

	/**
	 * Gets the object reference for this servant from the default ORB context and narrows it to
	 * the Query interface so callers get a typed reference.
	 */
	public Query _this()
	{
		return QueryHelper.narrow( super._this_object() );
	}

	/**
	 * Does the same as the no-argument form, but resolves the reference against the given ORB.
	 */
	public Query _this(ORB orb)
	{
		return QueryHelper.narrow( super._this_object(orb) );
	}

	/**
	 * Ignores both the POA and the object ID and returns the shared static array, so every object
	 * served by this class reports the one Query interface.
	 */
	public String[] _all_interfaces(POA poa, byte[] obj)
	{
		return _ob_ids_;
	}

	/**
	 * Maps a request's operation name to its index in the table below, then delegates to the
	 * matching helper, which reads the arguments from _is and returns the reply stream built
	 * through handler. An operation name not in the table ends in BAD_OPERATION.
	 */
	public OutputStream _invoke(
		final String opName,
		final InputStream _is,
		final ResponseHandler handler
	)
	{
		// Binary search over the sorted list of operation names.

		final String [] _ops = 
		{
			"addAxisSubTotal",
			"addException",
			"addFilter",
			"addSortByDescriptor",
			"changeServerConditionActive",
			"close",
			"drillMember",
			"getBICSQueryXmlCompressedEncoded",
			"getCondition",
			"getDrillMode",
			"getExceptionExtraFeatureInfo",
			"getFilterNullTuples",
			"getHierarchy",
			"getMeasureHierarchy",
			"getMemberSetBrowserForCustomGroup",
			"getName",
			"getParentPosition",
			"getPreviousOrNextTupleIndex",
			"getQueryDesignedExceptions",
			"getRepresentation",
			"getRriDestinations",
			"getServerConditions",
			"getStructureInfo",
			"getUniqueIdentifier",
			"isAxisCompacted",
			"isTotalBeforeChildren",
			"materializeTransientHierarchy",
			"modifyException",
			"modifyFilter",
			"moveDimension",
			"moveHierarchy",
			"moveHierarchyValidRepresentation",
			"processRri",
			"removeAxisSubTotal",
			"removeCustomGroup",
			"removeException",
			"removeFilter",
			"removeHierarchy",
			"removeSort",
			"repaired",
			"resetCondition",
			"restoreState",
			"setAxisCompacted",
			"setCondition",
			"setDrillMode",
			"setExceptionEnabled",
			"setFilterNullTuples",
			"setParentPosition",
			"setTotalPosition",
			"subset",
			"swapAxes",
			"swapDimensions",
			"swapHierarchies",
			"toXMLForSaving",
			"toXml"
		};

		// The search covers the half-open range from _left up to but not including _right, so
		// _right starts at the table length rather than the last index.
		int _left = 0;
		int _right = _ops.length;
		// For the full 55-entry table the first probe is index 27, modifyException.
		int _mid = (_left + _right)/2 ;
		int _cmp;
		// Stays -1 unless an exact match is found, which sends unknown names to the default branch
		// of the switch.
		int _opsIndex = -1;

		// When _left meets _right the range is empty and the name is absent. Tracing "close":
		// probes 27 modifyException, 13 getMeasureHierarchy and 6 drillMember all compare greater,
		// probe 3 addSortByDescriptor compares less, and probe 5 is an exact match, so the index
		// is 5.
		while ( _left < _right ) {
			// The comparison runs from the table entry toward opName, so a positive result means
			// the entry sorts after the requested name.
			if ( (_cmp = _ops[_mid].compareTo(opName)) == 0 ) {
				_opsIndex = _mid;
				break;
			}
			// The entry is too large, so the upper bound moves down to _mid; because the bound is
			// exclusive, _mid itself drops out of the range.
			if ( _cmp > 0 ) {
				_right = _mid;
				_mid = ( _left + _right ) / 2;
			} else {
				// The entry is too small, so the lower bound moves past _mid; using _mid + 1
				// guarantees the range shrinks and the loop ends.
				_left = _mid + 1;
				_mid = ( _left + _right ) / 2;
			}
		}

		// Each case label must equal the position of its name in _ops; the trailing comment on
		// each case records which name that is.
		switch ( _opsIndex )
		{
			// Each branch returns the helper's stream directly, so no case falls through to the
			// next.
			case 0: // addAxisSubTotal
			{
				return _invoke_addAxisSubTotal(_is, handler);
			}

			case 1: // addException
			{
				return _invoke_addException(_is, handler);
			}

			case 2: // addFilter
			{
				return _invoke_addFilter(_is, handler);
			}

			case 3: // addSortByDescriptor
			{
				return _invoke_addSortByDescriptor(_is, handler);
			}

			case 4: // changeServerConditionActive
			{
				return _invoke_changeServerConditionActive(_is, handler);
			}

			case 5: // close
			{
				return _invoke_close(_is, handler);
			}

			case 6: // drillMember
			{
				return _invoke_drillMember(_is, handler);
			}

			case 7: // getBICSQueryXmlCompressedEncoded
			{
				return _invoke_getBICSQueryXmlCompressedEncoded(_is, handler);
			}

			case 8: // getCondition
			{
				return _invoke_getCondition(_is, handler);
			}

			case 9: // getDrillMode
			{
				return _invoke_getDrillMode(_is, handler);
			}

			case 10: // getExceptionExtraFeatureInfo
			{
				return _invoke_getExceptionExtraFeatureInfo(_is, handler);
			}

			case 11: // getFilterNullTuples
			{
				return _invoke_getFilterNullTuples(_is, handler);
			}

			case 12: // getHierarchy
			{
				return _invoke_getHierarchy(_is, handler);
			}

			case 13: // getMeasureHierarchy
			{
				return _invoke_getMeasureHierarchy(_is, handler);
			}

			case 14: // getMemberSetBrowserForCustomGroup
			{
				return _invoke_getMemberSetBrowserForCustomGroup(_is, handler);
			}

			case 15: // getName
			{
				return _invoke_getName(_is, handler);
			}

			case 16: // getParentPosition
			{
				return _invoke_getParentPosition(_is, handler);
			}

			case 17: // getPreviousOrNextTupleIndex
			{
				return _invoke_getPreviousOrNextTupleIndex(_is, handler);
			}

			case 18: // getQueryDesignedExceptions
			{
				return _invoke_getQueryDesignedExceptions(_is, handler);
			}

			case 19: // getRepresentation
			{
				return _invoke_getRepresentation(_is, handler);
			}

			case 20: // getRriDestinations
			{
				return _invoke_getRriDestinations(_is, handler);
			}

			case 21: // getServerConditions
			{
				return _invoke_getServerConditions(_is, handler);
			}

			case 22: // getStructureInfo
			{
				return _invoke_getStructureInfo(_is, handler);
			}

			case 23: // getUniqueIdentifier
			{
				return _invoke_getUniqueIdentifier(_is, handler);
			}

			case 24: // isAxisCompacted
			{
				return _invoke_isAxisCompacted(_is, handler);
			}

			case 25: // isTotalBeforeChildren
			{
				return _invoke_isTotalBeforeChildren(_is, handler);
			}

			case 26: // materializeTransientHierarchy
			{
				return _invoke_materializeTransientHierarchy(_is, handler);
			}

			case 27: // modifyException
			{
				return _invoke_modifyException(_is, handler);
			}

			case 28: // modifyFilter
			{
				return _invoke_modifyFilter(_is, handler);
			}

			case 29: // moveDimension
			{
				return _invoke_moveDimension(_is, handler);
			}

			case 30: // moveHierarchy
			{
				return _invoke_moveHierarchy(_is, handler);
			}

			case 31: // moveHierarchyValidRepresentation
			{
				return _invoke_moveHierarchyValidRepresentation(_is, handler);
			}

			case 32: // processRri
			{
				return _invoke_processRri(_is, handler);
			}

			case 33: // removeAxisSubTotal
			{
				return _invoke_removeAxisSubTotal(_is, handler);
			}

			case 34: // removeCustomGroup
			{
				return _invoke_removeCustomGroup(_is, handler);
			}

			case 35: // removeException
			{
				return _invoke_removeException(_is, handler);
			}

			case 36: // removeFilter
			{
				return _invoke_removeFilter(_is, handler);
			}

			case 37: // removeHierarchy
			{
				return _invoke_removeHierarchy(_is, handler);
			}

			case 38: // removeSort
			{
				return _invoke_removeSort(_is, handler);
			}

			case 39: // repaired
			{
				return _invoke_repaired(_is, handler);
			}

			case 40: // resetCondition
			{
				return _invoke_resetCondition(_is, handler);
			}

			case 41: // restoreState
			{
				return _invoke_restoreState(_is, handler);
			}

			case 42: // setAxisCompacted
			{
				return _invoke_setAxisCompacted(_is, handler);
			}

			case 43: // setCondition
			{
				return _invoke_setCondition(_is, handler);
			}

			case 44: // setDrillMode
			{
				return _invoke_setDrillMode(_is, handler);
			}

			case 45: // setExceptionEnabled
			{
				return _invoke_setExceptionEnabled(_is, handler);
			}

			case 46: // setFilterNullTuples
			{
				return _invoke_setFilterNullTuples(_is, handler);
			}

			case 47: // setParentPosition
			{
				return _invoke_setParentPosition(_is, handler);
			}

			case 48: // setTotalPosition
			{
				return _invoke_setTotalPosition(_is, handler);
			}

			case 49: // subset
			{
				return _invoke_subset(_is, handler);
			}

			case 50: // swapAxes
			{
				return _invoke_swapAxes(_is, handler);
			}

			case 51: // swapDimensions
			{
				return _invoke_swapDimensions(_is, handler);
			}

			case 52: // swapHierarchies
			{
				return _invoke_swapHierarchies(_is, handler);
			}

			case 53: // toXMLForSaving
			{
				return _invoke_toXMLForSaving(_is, handler);
			}

			case 54: // toXml
			{
				return _invoke_toXml(_is, handler);
			}

			// Reached for opName values the search did not find, including names that differ only
			// in letter case, because compareTo is case-sensitive.
			default:
				// Reports that this object has no operation of the requested name.
				throw new BAD_OPERATION();
		}
	}

	/**
	 * Reads five arguments in the order the caller wrote them: an axis, a wide string, then the
	 * subtotal position, type and operation values. Reading them in any other order would misparse
	 * the stream. The wide-string result goes into the reply.
	 */
	private OutputStream _invoke_addAxisSubTotal(InputStream _is, ResponseHandler handler)
	{
		// Stays null until a normal or exception reply is created; each path through the try
		// assigns it before the return.
		OutputStream _os = null;
		try
		{
			AxisType _arg0=AxisTypeHelper.read(_is);
			String _arg1=_is.read_wstring();
			SelectSubTotalPosition _arg2=SelectSubTotalPositionHelper.read(_is);
			SelectSubTotalType _arg3=SelectSubTotalTypeHelper.read(_is);
			SelectSubTotalOperation _arg4=SelectSubTotalOperationHelper.read(_is);
			String _result= this.addAxisSubTotal(_arg0,_arg1,_arg2,_arg3,_arg4);
			// The reply is created only after the operation has returned, so an exception from the
			// operation never leaves a half-written normal reply.
			_os = handler.createReply();
			_os.write_wstring(_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			// An exception reply is opened first, and the caught exception is then marshalled into
			// it with its helper, so the caller receives it as a typed user exception.
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		// Exceptions other than the two caught types are not handled here and propagate out of
		// _invoke.
		return _os;
	}

	/**
	 * Unmarshals one exception descriptor, passes it to addException and replies with the returned
	 * wide string.
	 */
	private OutputStream _invoke_addException(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			ExceptionDescriptor _arg0=ExceptionDescriptorHelper.read(_is);
			String _result= this.addException(_arg0);
			_os = handler.createReply();
			_os.write_wstring(_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads a sequence of member descriptors followed by a wide string. Unlike addAxisSubTotal it
	 * also turns MdasTransportException into an exception reply, so three exception types can
	 * reach the caller.
	 */
	private OutputStream _invoke_addFilter(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			MemberDescriptor[] _arg0=MemberDescriptorArrayHelper.read(_is);
			String _arg1=_is.read_wstring();
			String _result= this.addFilter(_arg0,_arg1);
			_os = handler.createReply();
			_os.write_wstring(_result);
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads one sort descriptor and replies with the wide string that addSortByDescriptor returns.
	 */
	private OutputStream _invoke_addSortByDescriptor(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			SortDescriptor _arg0=SortDescriptorHelper.read(_is);
			String _result= this.addSortByDescriptor(_arg0);
			_os = handler.createReply();
			_os.write_wstring(_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads a wide string and a boolean. The operation returns nothing, so the normal reply
	 * carries no body, only the fact that the call succeeded.
	 */
	private OutputStream _invoke_changeServerConditionActive(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			boolean _arg1=_is.read_boolean();
			this.changeServerConditionActive(_arg0,_arg1);
			_os = handler.createReply();
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Takes no arguments, so nothing is read from _is before the operation runs.
	 */
	private OutputStream _invoke_close(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			this.close();
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads a drill operation descriptor and writes the structured DrillServiceResponse into the
	 * reply with its helper.
	 */
	private OutputStream _invoke_drillMember(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			DrillOperationDescriptor _arg0=DrillOperationDescriptorHelper.read(_is);
			DrillServiceResponse _result= this.drillMember(_arg0);
			_os = handler.createReply();
			DrillServiceResponseHelper.write(_os,_result);
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads one boolean flag and replies with a wide string. Only MdasTransportRuntimeException is
	 * turned into an exception reply here; anything else thrown by the operation leaves _invoke.
	 */
	private OutputStream _invoke_getBICSQueryXmlCompressedEncoded(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			boolean _arg0=_is.read_boolean();
			String _result= this.getBICSQueryXmlCompressedEncoded(_arg0);
			_os = handler.createReply();
			_os.write_wstring(_result);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Looks up a condition by the wide-string argument and writes the returned condition
	 * descriptor into the reply.
	 */
	private OutputStream _invoke_getCondition(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			ConditionDescriptor _result= this.getCondition(_arg0);
			_os = handler.createReply();
			ConditionDescriptorHelper.write(_os,_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads no arguments and writes the current drill-mode enum value into the reply through its
	 * helper.
	 */
	private OutputStream _invoke_getDrillMode(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			QueryDrillModeEnum _result= this.getDrillMode();
			_os = handler.createReply();
			QueryDrillModeEnumHelper.write(_os,_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads a wide string and then an exception descriptor, in that order, and replies with the
	 * exception descriptor the operation returns.
	 */
	private OutputStream _invoke_getExceptionExtraFeatureInfo(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			ExceptionDescriptor _arg1=ExceptionDescriptorHelper.read(_is);
			ExceptionDescriptor _result= this.getExceptionExtraFeatureInfo(_arg0,_arg1);
			_os = handler.createReply();
			ExceptionDescriptorHelper.write(_os,_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads an axis and replies with a single boolean.
	 */
	private OutputStream _invoke_getFilterNullTuples(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			AxisType _arg0=AxisTypeHelper.read(_is);
			boolean _result= this.getFilterNullTuples(_arg0);
			_os = handler.createReply();
			_os.write_boolean(_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads a wide-string key and writes the returned Hierarchy into the reply through
	 * HierarchyHelper.
	 */
	private OutputStream _invoke_getHierarchy(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			Hierarchy _result= this.getHierarchy(_arg0);
			_os = handler.createReply();
			HierarchyHelper.write(_os,_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Has the same reply shape as getHierarchy but reads no argument.
	 */
	private OutputStream _invoke_getMeasureHierarchy(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			Hierarchy _result= this.getMeasureHierarchy();
			_os = handler.createReply();
			HierarchyHelper.write(_os,_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads two wide strings in order. Here MdasTransportException is caught after the other two
	 * types rather than first, but it is still turned into an exception reply in the same way.
	 */
	private OutputStream _invoke_getMemberSetBrowserForCustomGroup(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			String _arg1=_is.read_wstring();
			MemberSetBrowser _result= this.getMemberSetBrowserForCustomGroup(_arg0,_arg1);
			_os = handler.createReply();
			MemberSetBrowserHelper.write(_os,_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Has no try block, so any exception from getName, createReply or the write propagates
	 * straight out of _invoke and no exception reply is built here.
	 */
	private OutputStream _invoke_getName(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		String _result= this.getName();
		_os = handler.createReply();
		_os.write_wstring(_result);
		return _os;
	}

	/**
	 * Reads an axis and replies with the boolean the operation returns.
	 */
	private OutputStream _invoke_getParentPosition(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			AxisType _arg0=AxisTypeHelper.read(_is);
			boolean _result= this.getParentPosition(_arg0);
			_os = handler.createReply();
			_os.write_boolean(_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Replies with an int written by write_long; IDL long is 32 bits, which is why it maps to a
	 * Java int.
	 */
	private OutputStream _invoke_getPreviousOrNextTupleIndex(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			PreviousOrNextTupleIndexDescriptor _arg0=PreviousOrNextTupleIndexDescriptorHelper.read(_is);
			int _result= this.getPreviousOrNextTupleIndex(_arg0);
			_os = handler.createReply();
			_os.write_long(_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Writes the returned array of exception descriptors as one sequence through the array helper,
	 * which takes care of the length and the elements.
	 */
	private OutputStream _invoke_getQueryDesignedExceptions(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			ExceptionDescriptor[] _result= this.getQueryDesignedExceptions();
			_os = handler.createReply();
			ExceptionDescriptorArrayHelper.write(_os,_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads a view specification and writes the returned ServiceResponse. MdasTransportException
	 * and the two transport exception types are each turned into exception replies.
	 */
	private OutputStream _invoke_getRepresentation(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			ViewSpec _arg0=ViewSpecHelper.read(_is);
			ServiceResponse _result= this.getRepresentation(_arg0);
			_os = handler.createReply();
			ServiceResponseHelper.write(_os,_result);
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads no arguments and writes the returned destination array as a sequence.
	 */
	private OutputStream _invoke_getRriDestinations(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			RriDestination[] _result= this.getRriDestinations();
			_os = handler.createReply();
			RriDestinationArrayHelper.write(_os,_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads no arguments and writes the returned condition descriptors as a sequence; like
	 * getRepresentation it also catches MdasTransportException.
	 */
	private OutputStream _invoke_getServerConditions(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			ConditionDescriptor[] _result= this.getServerConditions();
			_os = handler.createReply();
			ConditionDescriptorArrayHelper.write(_os,_result);
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads no arguments and writes the returned structure-info descriptor through its helper.
	 */
	private OutputStream _invoke_getStructureInfo(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			StructureInfoDescriptor _result= this.getStructureInfo();
			_os = handler.createReply();
			StructureInfoDescriptorHelper.write(_os,_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Like getName, it has no exception handling, so failures pass straight out of _invoke.
	 */
	private OutputStream _invoke_getUniqueIdentifier(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		String _result= this.getUniqueIdentifier();
		_os = handler.createReply();
		_os.write_wstring(_result);
		return _os;
	}

	/**
	 * Reads an axis and replies with one boolean.
	 */
	private OutputStream _invoke_isAxisCompacted(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			AxisType _arg0=AxisTypeHelper.read(_is);
			boolean _result= this.isAxisCompacted(_arg0);
			_os = handler.createReply();
			_os.write_boolean(_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads an axis and replies with one boolean, using the same layout as isAxisCompacted.
	 */
	private OutputStream _invoke_isTotalBeforeChildren(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			AxisType _arg0=AxisTypeHelper.read(_is);
			boolean _result= this.isTotalBeforeChildren(_arg0);
			_os = handler.createReply();
			_os.write_boolean(_result);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads two wide strings and sends an empty normal reply on success. The three exception types
	 * each map to an exception reply, with MdasTransportException checked last.
	 */
	private OutputStream _invoke_materializeTransientHierarchy(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			String _arg1=_is.read_wstring();
			this.materializeTransientHierarchy(_arg0,_arg1);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads a wide-string key followed by a replacement exception descriptor; a successful call
	 * sends a reply with no body.
	 */
	private OutputStream _invoke_modifyException(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			ExceptionDescriptor _arg1=ExceptionDescriptorHelper.read(_is);
			this.modifyException(_arg0,_arg1);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads two wide strings; MdasTransportException is caught in addition to the two transport
	 * exception types.
	 */
	private OutputStream _invoke_modifyFilter(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			String _arg1=_is.read_wstring();
			this.modifyFilter(_arg0,_arg1);
			_os = handler.createReply();
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads a wide string, an axis and a 32-bit int in that order, and replies with no body.
	 * moveHierarchy and moveHierarchyValidRepresentation use the same argument layout.
	 */
	private OutputStream _invoke_moveDimension(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			AxisType _arg1=AxisTypeHelper.read(_is);
			int _arg2=_is.read_long();
			this.moveDimension(_arg0,_arg1,_arg2);
			_os = handler.createReply();
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Uses the same argument order and exception handling as moveDimension: wide string, axis,
	 * then int.
	 */
	private OutputStream _invoke_moveHierarchy(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			AxisType _arg1=AxisTypeHelper.read(_is);
			int _arg2=_is.read_long();
			this.moveHierarchy(_arg0,_arg1,_arg2);
			_os = handler.createReply();
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Uses the same wire layout as moveHierarchy, so a client can switch between the two without
	 * changing how it marshals the arguments.
	 */
	private OutputStream _invoke_moveHierarchyValidRepresentation(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			AxisType _arg1=AxisTypeHelper.read(_is);
			int _arg2=_is.read_long();
			this.moveHierarchyValidRepresentation(_arg0,_arg1,_arg2);
			_os = handler.createReply();
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads an operation descriptor and writes the returned RriResult through its helper.
	 */
	private OutputStream _invoke_processRri(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			RriOperationDescriptor _arg0=RriOperationDescriptorHelper.read(_is);
			RriResult _result= this.processRri(_arg0);
			_os = handler.createReply();
			RriResultHelper.write(_os,_result);
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads one wide-string key; the normal reply carries no body.
	 */
	private OutputStream _invoke_removeAxisSubTotal(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			this.removeAxisSubTotal(_arg0);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads two wide strings and then a boolean, in that order. MdasTransportException is caught
	 * after the other two exception types.
	 */
	private OutputStream _invoke_removeCustomGroup(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			String _arg1=_is.read_wstring();
			boolean _arg2=_is.read_boolean();
			this.removeCustomGroup(_arg0,_arg1,_arg2);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads one wide-string key and sends an empty reply on success.
	 */
	private OutputStream _invoke_removeException(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			this.removeException(_arg0);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads one wide-string key; only the two transport exception types are caught, not
	 * MdasTransportException.
	 */
	private OutputStream _invoke_removeFilter(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			this.removeFilter(_arg0);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads one wide-string key; unlike removeFilter it also converts MdasTransportException into
	 * an exception reply.
	 */
	private OutputStream _invoke_removeHierarchy(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			this.removeHierarchy(_arg0);
			_os = handler.createReply();
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads one wide-string key and sends an empty reply on success.
	 */
	private OutputStream _invoke_removeSort(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			this.removeSort(_arg0);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads no arguments and replies with one boolean. Only MdasTransportRuntimeException is
	 * caught.
	 */
	private OutputStream _invoke_repaired(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			boolean _result= this.repaired();
			_os = handler.createReply();
			_os.write_boolean(_result);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads one wide-string key and replies with no body.
	 */
	private OutputStream _invoke_resetCondition(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			this.resetCondition(_arg0);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads the state as one wide string and hands it to restoreState; a successful call gets an
	 * empty reply.
	 */
	private OutputStream _invoke_restoreState(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			this.restoreState(_arg0);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads an axis and then a boolean flag. The setters for filter-null-tuples, parent position
	 * and total position share this layout.
	 */
	private OutputStream _invoke_setAxisCompacted(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			AxisType _arg0=AxisTypeHelper.read(_is);
			boolean _arg1=_is.read_boolean();
			this.setAxisCompacted(_arg0,_arg1);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Unmarshals a full condition descriptor and sends an empty reply on success.
	 */
	private OutputStream _invoke_setCondition(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			ConditionDescriptor _arg0=ConditionDescriptorHelper.read(_is);
			this.setCondition(_arg0);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads the drill-mode enum through its helper, the counterpart of the getDrillMode reply.
	 */
	private OutputStream _invoke_setDrillMode(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			QueryDrillModeEnum _arg0=QueryDrillModeEnumHelper.read(_is);
			this.setDrillMode(_arg0);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads a wide-string key followed by a boolean flag.
	 */
	private OutputStream _invoke_setExceptionEnabled(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			boolean _arg1=_is.read_boolean();
			this.setExceptionEnabled(_arg0,_arg1);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads an axis and a boolean flag, mirroring the getFilterNullTuples query.
	 */
	private OutputStream _invoke_setFilterNullTuples(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			AxisType _arg0=AxisTypeHelper.read(_is);
			boolean _arg1=_is.read_boolean();
			this.setFilterNullTuples(_arg0,_arg1);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads an axis and a boolean flag, mirroring the getParentPosition query.
	 */
	private OutputStream _invoke_setParentPosition(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			AxisType _arg0=AxisTypeHelper.read(_is);
			boolean _arg1=_is.read_boolean();
			this.setParentPosition(_arg0,_arg1);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads an axis and a boolean flag and replies with no body.
	 */
	private OutputStream _invoke_setTotalPosition(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			AxisType _arg0=AxisTypeHelper.read(_is);
			boolean _arg1=_is.read_boolean();
			this.setTotalPosition(_arg0,_arg1);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads a subset descriptor and replies with a Query object reference written by QueryHelper,
	 * so the caller receives a reference to another remote query rather than data.
	 */
	private OutputStream _invoke_subset(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			QuerySubsetDescriptor _arg0=QuerySubsetDescriptorHelper.read(_is);
			Query _result= this.subset(_arg0);
			_os = handler.createReply();
			QueryHelper.write(_os,_result);
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads two axis values in order; the first argument passed to swapAxes is the first one read
	 * from the stream.
	 */
	private OutputStream _invoke_swapAxes(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			AxisType _arg0=AxisTypeHelper.read(_is);
			AxisType _arg1=AxisTypeHelper.read(_is);
			this.swapAxes(_arg0,_arg1);
			_os = handler.createReply();
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads two wide strings in order and also catches MdasTransportException.
	 */
	private OutputStream _invoke_swapDimensions(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			String _arg1=_is.read_wstring();
			this.swapDimensions(_arg0,_arg1);
			_os = handler.createReply();
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Uses the same argument layout and exception handling as swapDimensions.
	 */
	private OutputStream _invoke_swapHierarchies(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _arg0=_is.read_wstring();
			String _arg1=_is.read_wstring();
			this.swapHierarchies(_arg0,_arg1);
			_os = handler.createReply();
		}
		catch(MdasTransportException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportCommunicationException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportCommunicationExceptionHelper.write(_os,_ex);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads one boolean and replies with a wide string. Only MdasTransportRuntimeException becomes
	 * an exception reply.
	 */
	private OutputStream _invoke_toXMLForSaving(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			boolean _arg0=_is.read_boolean();
			String _result= this.toXMLForSaving(_arg0);
			_os = handler.createReply();
			_os.write_wstring(_result);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

	/**
	 * Reads no arguments and replies with a wide string; as with toXMLForSaving, other exception
	 * types propagate out of _invoke.
	 */
	private OutputStream _invoke_toXml(InputStream _is, ResponseHandler handler)
	{
		OutputStream _os = null;
		try
		{
			String _result= this.toXml();
			_os = handler.createReply();
			_os.write_wstring(_result);
		}
		catch(MdasTransportRuntimeException _ex)
		{
			_os = handler.createExceptionReply();
			MdasTransportRuntimeExceptionHelper.write(_os,_ex);
		}
		return _os;
	}

}
