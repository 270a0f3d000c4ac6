/*
 * Client-side proxy for the remote Query object: each method either sends its call through the ORB
 * or, when the target is in the same process, calls the servant directly. Remotely, a method
 * builds a two-way request named after the operation, writes its arguments in IDL order, invokes
 * it and reads the reply. A RemarshalException restarts the loop, and an ApplicationException is
 * matched by repository ID to a declared Mdas transport exception or turned into CORBA UNKNOWN.
 * Locally, _servant_preinvoke with _ob_opsClass yields the servant, a null result restarts the
 * loop, and _servant_postinvoke follows every call that got a servant. Structured values are
 * copied through an ORB stream on some local paths.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject;

/**
 * This class defines the Query CORBA client
 *
 *
 * <pre>
 * interface Query : MdasObject
 * {
 *
 *     boolean repaired() raises (MdasTransportRuntimeException);
 *     void swapAxes(in AxisType axis1, in AxisType axis2) raises (MdasTransportCommunicationException,
 *         MdasTransportRuntimeException);
 *     void swapHierarchies(in wstring dimName, in wstring hierName) raises (MdasTransportException,
 *         MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     void removeHierarchy(in wstring name) raises (MdasTransportException,
 *         MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     void moveHierarchy(in wstring name, in AxisType axisType, in long axisPosition)
 *         raises (MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     void moveHierarchyValidRepresentation(in wstring name, in AxisType axisType, in long axisPosition)
 *         raises (MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     void moveDimension(in wstring name, in AxisType axisType, in long axisPosition)
 *         raises (MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     void swapDimensions(in wstring name1, in wstring name2)
 *         raises (MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     wstring toXml() raises (MdasTransportRuntimeException);
 *     wstring toXMLForSaving(in boolean returnDefaultNameValues)raises (MdasTransportRuntimeException);
 *     wstring getBICSQueryXmlCompressedEncoded(in boolean encrypted) raises (MdasTransportRuntimeException);
 *     Query subset(in QuerySubsetDescriptor queryDescriptor) raises (MdasTransportException,
 *         MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     void close() raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     wstring getName(); // From MdasObject
 *     wstring getUniqueIdentifier(); // From MdasObject
 *
 *     long getPreviousOrNextTupleIndex(in PreviousOrNextTupleIndexDescriptor descriptor)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     wstring addFilter(in sequence<MemberDescriptor> slicer, in wstring whereAxisName)
 *         raises (MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     void removeFilter(in wstring filterName) raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     void modifyFilter(in wstring filterName, in wstring filterValue)
 *         raises (MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     void setFilterNullTuples(in AxisType axisType, in boolean nullTuplesNotVisibles)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     boolean getFilterNullTuples(in AxisType axisType)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     ConditionDescriptor getCondition(in wstring conditionName)
 *             raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     void setCondition(in ConditionDescriptor condition)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     void resetCondition(in wstring name)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     wstring addSortByDescriptor(in SortDescriptor sortDescriptor)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     void removeSort(in wstring sortName)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     wstring addAxisSubTotal(in AxisType axisType, in wstring subTotalValue, in SelectSubTotalPosition position,
 *                         in SelectSubTotalType subTotalType, in SelectSubTotalOperation subTotalOperation)
 *             raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     void removeAxisSubTotal(in wstring subTotalName)
 *             raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     wstring addException(in ExceptionDescriptor descriptor)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     void modifyException(in wstring exceptionName, in ExceptionDescriptor descriptor)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *    ExceptionDescriptor getExceptionExtraFeatureInfo(in wstring exceptionName, in ExceptionDescriptor descriptor)
 *             raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *    void removeException(in wstring name)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *    void setExceptionEnabled(in wstring name, in boolean _enabled)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *    ExceptionDescriptorArray getQueryDesignedExceptions()
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *    ServiceResponse getRepresentation(in ViewSpec view) raises (MdasTransportException,
 *         MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     Hierarchy getHierarchy(in wstring hierarchyName) raises (MdasTransportCommunicationException,
 *         MdasTransportRuntimeException);
 *     Hierarchy getMeasureHierarchy() raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     void restoreState(in wstring stateName)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     void setParentPosition(in AxisType axisType, in boolean parentInFront)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     boolean getParentPosition(in AxisType axisType)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     void setTotalPosition(in AxisType axisType, in boolean parentInFront)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     boolean isTotalBeforeChildren(in AxisType axisType)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     StructureInfoDescriptor getStructureInfo()
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     DrillServiceResponse drillMember(in DrillOperationDescriptor descriptor)
 *             raises (MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     void setDrillMode(in QueryDrillModeEnum drillMode)
 *             raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     QueryDrillModeEnum getDrillMode()
 *             raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     // The isCompacted parameter has no meaning for non-OLAP data sources.
 *     void setAxisCompacted(in AxisType axisType, in boolean isCompacted)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     boolean isAxisCompacted(in AxisType axisType)
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     RriDestinationArray getRriDestinations()
 *         raises (MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     RriResult processRri(in RriOperationDescriptor content)
 *         raises (MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     ConditionDescriptorArray getServerConditions() raises (MdasTransportException,
 *         MdasTransportCommunicationException, MdasTransportRuntimeException);
 *     void changeServerConditionActive(in wstring serverConditionName, in boolean state)
 *         raises (MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException);
 *
 *     void materializeTransientHierarchy(in wstring dimName, in wstring hierName)
 *             raises (MdasTransportCommunicationException, MdasTransportRuntimeException, MdasTransportException);
 *     void removeCustomGroup(in wstring dimName, in wstring hierName, in boolean showWarning)
 *             raises (MdasTransportCommunicationException, MdasTransportRuntimeException, MdasTransportException);
 *     MemberSetBrowser getMemberSetBrowserForCustomGroup(in wstring dimName, in wstring hierName)
 *             raises (MdasTransportCommunicationException, MdasTransportRuntimeException, MdasTransportException);
 * };
 * </pre>
 *
 */
public class _QueryStub extends ObjectImpl
    implements Query
{
  /**
   * Define the Rep IDs
   */
  private static final String[] repositoryIds =
    new String[] {
      "IDL:com/torvevia/multidimensional/services/transport/corba/Query:1.0"
    };

  /**
   * <pre>
   * The repository ID
   * </pre>
   * @return The Repository ID
   */
  public String[] _ids()
  {    
    // The array holds the single IDL type ID this proxy claims, and it is what the ORB consults
    // when asked whether this reference supports a given IDL type. The same array object is
    // returned on every call rather than a fresh one.
    return repositoryIds;
  }

  /**
   * The operations interface passed to _servant_preinvoke by every method below; the in-process
   * servant must implement it, which is what lets each local path cast _so.servant to
   * QueryOperations without a type check of its own.
   */
  public static final Class _ob_opsClass = com.torvevia.multidimensional.services.transport.corba.QueryOperations.class;

/**
 * Return true if the query has been repaired
 *
 * @return true if the query has been repaired
 */
  public boolean repaired() 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// The loop is left only by a return or a throw. Control goes back to the top in two cases: a
	// RemarshalException on the remote path, or a null ServantObject on the local path. Each pass
	// decides afresh which of the two paths to take, so a retry can switch paths.
	while (true)
	{
      // _is_local is asked on every pass, so a reference whose servant stops or starts being
      // usable in process between two passes takes the matching path on the next one.
      if (!_is_local())
	  {
		// Both streams are declared inside the loop and start as null, so each retry builds a new
		// request, and the finally block releases only the reply stream that this pass obtained.
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				// The operation name must match the IDL operation exactly because the server
				// dispatches on it. The flag true marks the request as two-way, so _invoke waits
				// for and returns a reply instead of going back at once.
				_out = _request("repaired", true);
				// _invoke sends the request and blocks for the reply. A user exception raised by
				// the server surfaces from this call as an ApplicationException, not as a normal
				// reply stream.
				_in = _invoke(_out);
				// The reply body of repaired is one IDL boolean, so a single read_boolean consumes
				// all of it before the stream is released.
				boolean _result = _in.read_boolean();
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				// RemarshalException means the request has to be marshalled again, for example
				// after the ORB is told the object has moved. continue rebuilds it from nothing on
				// the next pass, with the same arguments rewritten.
				continue;
			}
			catch(ApplicationException _exception)
			{
				// The repository ID names the user exception the server raised. The exception's
				// own input stream is already positioned at that exception's body, ready for a
				// helper to read.
				String _id = _exception.getId();
				// Storing the exception's stream in _in lets the finally block release this reply
				// as well, not just a normal one.
				_in = _exception.getInputStream();
	
				// repaired declares only MdasTransportRuntimeException, so that is the one ID
				// matched. Its helper reads the exception's fields from the stream, and the Java
				// exception it builds is thrown to the caller.
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					// An ID outside this operation's raises clause cannot be thrown as a checked
					// exception here, so it is reported as the CORBA system exception UNKNOWN,
					// with the unexpected ID kept in the message for diagnosis.
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				// Runs on every exit from the try: after the return, after each throw and before
				// continue. That way each reply stream taken on this pass is handed back to the
				// ORB.
				_releaseReply(_in);
			}
		}
	else
	{
		// Local path: preinvoke asks the ORB for the servant, naming the operation and the
		// interface it must implement. The returned ServantObject must later be given back through
		// _servant_postinvoke.
		ServantObject _so = _servant_preinvoke("repaired", _ob_opsClass);
		// A null ServantObject means no usable in-process servant was obtained. The loop therefore
		// starts again, and on that pass _is_local may send the call down the remote path instead.
		if (_so == null)
		{
			continue;
		}
		// The cast holds because _servant_preinvoke was given QueryOperations through
		// _ob_opsClass; every other method below relies on the same pairing.
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// A primitive result needs no stream round trip, so the servant's boolean goes
			// straight back to the caller.
			return __servant.repaired();
		}
		finally
		{
			// postinvoke must pair with each successful preinvoke, so it sits in finally and runs
			// even when the servant throws.
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Swap two axes
 *
 * @param axis1
 * @param axis2
 */
  public void swapAxes(final com.torvevia.multidimensional.services.transport.corba.AxisType axis1, final com.torvevia.multidimensional.services.transport.corba.AxisType axis2) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Same loop as repaired, except the operation is void: on the remote path nothing is read
	// after _invoke, and it declares two user exceptions instead of one.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("swapAxes", true);
				// AxisType is an IDL enum and is written by its helper. axis1 is written before
				// axis2 because the server reads the arguments back by position, in IDL parameter
				// order.
				com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.write(_out, axis1);
				com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.write(_out, axis2);
				_in = _invoke(_out);
				// No reply body is read; getting here means the server finished without raising a
				// user exception, and the empty reply stream is still released in finally.
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				// Two IDs are tried before falling back to UNKNOWN. The order of the checks does
				// not change the outcome, because each one is an exact string comparison against a
				// distinct ID.
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("swapAxes", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// Enum arguments are handed to the servant as they are, with no stream round trip on
			// the local path.
			__servant.swapAxes(axis1, axis2);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		// The return comes after the finally block, so postinvoke has already run by the time
		// control leaves. Only a null ServantObject above makes the local path loop.
		return;
	}
	
  }
}
/**
 * 
 * Swap two hierarchies
 *
 * @param dimName
 * @param hierName
 */
  public void swapHierarchies(final String dimName, final String hierName) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Uses the full three-exception mapping: MdasTransportException, then the communication and
	// runtime variants, then UNKNOWN for any other ID.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("swapHierarchies", true);
				// Both names go out as IDL wstrings, dimName first and hierName second, matching
				// the parameter order the server reads them back in.
				_out.write_wstring(dimName);
				_out.write_wstring(hierName);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				// MdasTransportException is checked first here, but since each ID matches only
				// itself, moving the branches around would not change which exception the caller
				// receives.
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("swapHierarchies", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// Java strings are immutable, so the local path can pass both names to the servant
			// without copying them through a stream.
			__servant.swapHierarchies(dimName, hierName);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * 
 * Removes a hierarchy from the query.
 *
 * @param name Name of the hierarchy to remove from the query.
 */
  public void removeHierarchy(final String name) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// A single-argument void call with the same three-exception mapping as swapHierarchies; only
	// the operation name and the body differ.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("removeHierarchy", true);
				// The hierarchy name is the entire request body. It is sent exactly as given; any
				// checking of it happens on the server or in the servant, not in this method.
				_out.write_wstring(name);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				// A retry rewrites the same name into a new request, so the server can receive the
				// removal more than once only if an earlier attempt was actually delivered before
				// the remarshal.
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("removeHierarchy", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The servant gets the caller's own string, so the local and remote paths hand over
			// the same value.
			__servant.removeHierarchy(name);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * 
 * Moves a hierarchy given along one axis to a given position on another axis.
 *
 * @param name Name of the hierarchy to move.
 * @param axisType Axis type of the new position.
 * @param axisPosition Position of the hierarchy.
 */
  public void moveHierarchy(final String name, final com.torvevia.multidimensional.services.transport.corba.AxisType axisType, final int axisPosition) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Same shape as the other mutators, with a three-part body. The method returns void and
	// declares all three transport exceptions.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("moveHierarchy", true);
				// The body is written as name, axis type, then position, in IDL order. If these
				// three lines were reordered, the server would read the wrong fields.
				_out.write_wstring(name);
				com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.write(_out, axisType);
				// The position is sent as an IDL long, a 32-bit signed value that a Java int
				// matches exactly. For example, axisPosition 2 is sent as 2. No range check
				// happens here, so a negative value is sent as is.
				_out.write_long(axisPosition);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("moveHierarchy", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// All three arguments are immutable values or enum constants, so the servant receives
			// them directly, without the stream copy used for struct arguments elsewhere.
			__servant.moveHierarchy(name, axisType, axisPosition);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * 
 * Moves a hierarchy, same working as moveHierarchy method but in case than the dimension is moved
 * it also checks that the current sort applied (if any) is valid in the new position either for
 * OLAP representations as well as for the GBS-based representations.
 * In case than the sort is not valid in the new position then it is reset. 
 *
 * @param name Name of the hierarchy to move.
 * @param axisType Axis type of the new position.
 * @param axisPosition Position of the hierarchy.
 */
  public void moveHierarchyValidRepresentation(final String name, final com.torvevia.multidimensional.services.transport.corba.AxisType axisType, final int axisPosition) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Same wire layout as moveHierarchy. Only the operation name differs, so the server routes the
	// call to a different handler while the arguments are encoded identically.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				// This operation name is what separates this call from moveHierarchy on the wire.
				// Changing it to the other name would silently run the plain move instead.
				_out = _request("moveHierarchyValidRepresentation", true);
				_out.write_wstring(name);
				com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.write(_out, axisType);
				// The position is written as an IDL long after the name and the axis type, just as
				// in moveHierarchy.
				_out.write_long(axisPosition);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("moveHierarchyValidRepresentation", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The local path calls the servant's own moveHierarchyValidRepresentation, which keeps
			// the in-process behaviour in step with the remote dispatch by name.
			__servant.moveHierarchyValidRepresentation(name, axisType, axisPosition);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * 
 * Moves a dimension along one axis to a given position in another axis.
 *
 * @param name Name of the dimension to move.
 * @param axisType Axis type of the new position.
 * @param axisPosition Position of the dimension.
 */
  public void moveDimension(final String name, final com.torvevia.multidimensional.services.transport.corba.AxisType axisType, final int axisPosition) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Same three-argument, three-exception pattern as the hierarchy moves. This one targets a
	// dimension rather than a hierarchy.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("moveDimension", true);
				// The dimension name comes first, then the target axis, then the position. The
				// server reads them back in this fixed order.
				_out.write_wstring(name);
				com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.write(_out, axisType);
				// The position is an IDL long. A value such as 0 is sent unchanged, and what it
				// means on the target axis is decided by the server.
				_out.write_long(axisPosition);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("moveDimension", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The local call passes the same three values straight to the servant, so the
			// in-process result matches a remote call that was given identical arguments.
			__servant.moveDimension(name, axisType, axisPosition);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * Swaps the two dimensions given as parameters.
 * 
 * @param dimName1 Name of the first dimension.
 * @param dimName2 Name of the second dimension.
 */
  public void swapDimensions(final String dimName1, final String dimName2) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Two names, void result, three declared exceptions; otherwise the same loop as
	// swapHierarchies.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("swapDimensions", true);
				// dimName1 is written before dimName2 to match the IDL parameter order, because
				// the server reads the two strings back by position.
				_out.write_wstring(dimName1);
				_out.write_wstring(dimName2);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				// The exception dispatch tests the three declared IDs in turn. An ID that matches
				// none of them becomes UNKNOWN, so the caller never receives a user exception this
				// operation does not declare.
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("swapDimensions", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// Both names are strings and reach the servant uncopied.
			__servant.swapDimensions(dimName1, dimName2);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * 
 * Returns the XML representing this query.
 *
 * @return An XML representing this query's content according to \ref sdkqueryXml "the query XML guide".
 *
 */
  public String toXml() 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// A read-only call with no arguments: the request carries only the operation name, and the
	// reply carries one wstring. It declares only the runtime exception.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				// No argument writes follow, so the request is invoked as soon as it has been
				// created.
				_out = _request("toXml", true);
				_in = _invoke(_out);
				// The whole XML text arrives as one IDL wstring. The stub reads it and returns it
				// without parsing it.
				String _result = _in.read_wstring();
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				// Only MdasTransportRuntimeException is declared, so a communication exception
				// raised by the server would not match here and would surface as UNKNOWN.
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("toXml", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The servant's string is returned directly, since a string result cannot be changed
			// by either side afterwards.
			return __servant.toXml();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * Returns the XML representing this query according to some configuration.
 *
 * @return An XML representing this query's content according to \ref sdkqueryXml "the query XML guide".
 *
 */
  public String toXMLForSaving(final boolean returnDefaultNameValues) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Like toXml, except that one boolean travels with the request to choose how the server builds
	// the XML.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("toXMLForSaving", true);
				// The flag is the entire request body; true and false are each encoded as a single
				// IDL boolean.
				_out.write_boolean(returnDefaultNameValues);
				_in = _invoke(_out);
				// The XML comes back as one wstring and is returned unchanged.
				String _result = _in.read_wstring();
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("toXMLForSaving", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The flag is passed straight to the servant, and the string it returns goes back
			// directly.
			return __servant.toXMLForSaving(returnDefaultNameValues);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Get the encoded and compressed version of the BICS xml query.
 *
 * @param handleLOVDescription Whether or not handle the LOV properties should have
 *        the use of descriptions or not.
 *
 *
 * @return 
 *         <BICSQuery>
 *             <QuerySlicer Text="value">
 *                 <Position Name="name" Description="description" SelectedValue="value" Text="value" >
 *                     <Selection Value="selected-value" Text="text"/>
 *                 </Position>
 *             </QuerySlicer>
 *         </BICSQuery>
 *
 *         The returned string is a base64 compressed string of the bics query xml
 *
 */
  public String getBICSQueryXmlCompressedEncoded(final boolean handleLOVDescription) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// One boolean in, one wstring out, one declared exception; the structure is the same as
	// toXMLForSaving.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getBICSQueryXmlCompressedEncoded", true);
				// The boolean is the only argument written, placed right after the request header.
				_out.write_boolean(handleLOVDescription);
				_in = _invoke(_out);
				// The reply is read as a plain wstring. The stub does no decoding or
				// decompression, so the caller receives the encoded text exactly as the server
				// sent it.
				String _result = _in.read_wstring();
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getBICSQueryXmlCompressedEncoded", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// On the local path the servant's string is returned as is, so it holds the same
			// encoded form as a remote reply.
			return __servant.getBICSQueryXmlCompressedEncoded(handleLOVDescription);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Extracts some part of the query. (For example a measure and the related hierarchies.)
 *
 * @param queryDescriptor Structure describing the part of the query to extract.
 *
 * @return The new query that was generated.
 *
 */
  public com.torvevia.multidimensional.services.transport.corba.Query subset(com.torvevia.multidimensional.services.transport.corba.QuerySubsetDescriptor queryDescriptor) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Sends a structured descriptor and receives a Query back. On the local path the descriptor is
	// copied through an ORB stream before the servant sees it.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("subset", true);
				// The descriptor is marshalled by its helper, field by field, into the request
				// body.
				com.torvevia.multidimensional.services.transport.corba.QuerySubsetDescriptorHelper.write(_out, queryDescriptor);
				_in = _invoke(_out);
				// QueryHelper reads the returned Query out of the reply. The caller then gets an
				// object that implements Query, and calls on it go through whatever the ORB builds
				// for that reference.
				com.torvevia.multidimensional.services.transport.corba.Query _result = com.torvevia.multidimensional.services.transport.corba.QueryHelper.read(_in);
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("subset", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// A new ORB output stream is used as a scratch buffer for copying the descriptor on
			// the in-process path.
			OutputStream _output = this._orb().create_output_stream();
			com.torvevia.multidimensional.services.transport.corba.QuerySubsetDescriptorHelper.write(_output, queryDescriptor);
			// Turning the output into an input stream makes the bytes just written readable again
			// from the start.
			InputStream _input = _output.create_input_stream();
			// The parameter is replaced with the value read back, so the servant receives what
			// marshalling yields rather than the caller's own descriptor object, as a remote call
			// would.
			queryDescriptor = com.torvevia.multidimensional.services.transport.corba.QuerySubsetDescriptorHelper.read(_input);
			// Only the argument is copied; the Query the servant returns goes back to the caller
			// without a round trip.
			return __servant.subset(queryDescriptor);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Close the query.
 * 
 */
  public void close() 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// A void call with no arguments and two declared exceptions. Its request body is empty, so a
	// remarshal simply resends the bare operation.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("close", true);
				_in = _invoke(_out);
				// Returning right after _invoke means the server has accepted the close without
				// raising a declared exception.
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				// The communication and runtime exceptions are the only ones mapped;
				// MdasTransportException is not part of close's raises clause.
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("close", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The servant's close is called inside try so that postinvoke still runs if closing
			// throws.
			__servant.close();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * Gets the object name
 */
  public String getName() 
  {
	// Declares no user exceptions at all, so the ApplicationException branch can do nothing but
	// raise UNKNOWN.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getName", true);
				_in = _invoke(_out);
				// The name arrives as a single wstring and is returned without change.
				String _result = _in.read_wstring();
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				// Even though no declared exception can be read from it, the stream is kept in _in
				// so the finally block releases it.
				_in = _exception.getInputStream();
				// Since IDL getName has no raises clause, any user exception ID the server sends
				// is unexpected and becomes UNKNOWN carrying that ID.
				throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getName", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// Returns the servant's string directly on the local path.
			return __servant.getName();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * Gets the unique identifier
 */
  public String getUniqueIdentifier() 
  {
	// Same as getName in shape: no arguments, one wstring back, no declared user exceptions.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getUniqueIdentifier", true);
				_in = _invoke(_out);
				// The identifier is read as one wstring. The stub does not check it for uniqueness
				// or form.
				String _result = _in.read_wstring();
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
				// With no raises clause, every ApplicationException here ends as UNKNOWN, after
				// its stream has been stored for release.
				throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getUniqueIdentifier", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The servant's identifier is returned directly.
			return __servant.getUniqueIdentifier();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Returns the position of the previous tuple that is bigger than the tuple given as a parameter
 * subsumed by the ancestorTuple and expanded to the level of currentTuple.
 *
 * @param descriptor
 *
 * @return The index of the tuple, 0 if no tuple found.
 *
 */
  public int getPreviousOrNextTupleIndex(com.torvevia.multidimensional.services.transport.corba.PreviousOrNextTupleIndexDescriptor descriptor) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Sends a descriptor and gets an IDL long back. On the local path the descriptor is copied
	// before the call, while the int result needs no copy.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getPreviousOrNextTupleIndex", true);
				// The descriptor is the whole request body, marshalled by its helper.
				com.torvevia.multidimensional.services.transport.corba.PreviousOrNextTupleIndexDescriptorHelper.write(_out, descriptor);
				_in = _invoke(_out);
				// The index comes back as a 32-bit IDL long and maps straight onto a Java int.
				int _result = _in.read_long();
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getPreviousOrNextTupleIndex", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// Copies the descriptor by writing it into a scratch ORB stream and reading it back,
			// the same technique subset uses.
			OutputStream _output = this._orb().create_output_stream();
			com.torvevia.multidimensional.services.transport.corba.PreviousOrNextTupleIndexDescriptorHelper.write(_output, descriptor);
			InputStream _input = _output.create_input_stream();
			// After this line the parameter refers to the value read back, not the caller's
			// object, so anything the servant does to it stays away from the caller's descriptor.
			descriptor = com.torvevia.multidimensional.services.transport.corba.PreviousOrNextTupleIndexDescriptorHelper.read(_input);
			// The primitive index returned by the servant goes back directly.
			return __servant.getPreviousOrNextTupleIndex(descriptor);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Puts a hierarchy in a slicer by member.
 * Multiple filters are likely to exist in a query.
 * 
 * \todo Why not put several members at once? Noting that several hierarchies can be sliced at once too.
 *
 * @param slicer Members used to slice the hierarchy.
 * @param whereAxisName Name of the filter axis that is created to respresent the slicer.
 *
 * @return Name of the axis used for the slicer.
 */
  public String addFilter(com.torvevia.multidimensional.services.transport.corba.MemberDescriptor[] slicer, final String whereAxisName) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Sends a member sequence and an axis name, and receives the name of the filter axis that was
	// created. Three exceptions are declared, and the array is copied on the local path.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("addFilter", true);
				// The array is written as an IDL sequence by its helper, before the axis name, in
				// IDL parameter order.
				com.torvevia.multidimensional.services.transport.corba.MemberDescriptorArrayHelper.write(_out, slicer);
				// whereAxisName follows the sequence. The server reads it only after consuming
				// every member descriptor.
				_out.write_wstring(whereAxisName);
				_in = _invoke(_out);
				// The result is a single wstring, returned as received.
				String _result = _in.read_wstring();
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("addFilter", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The array helper writes the whole sequence into a scratch stream so it can be read
			// back as a separate array.
			OutputStream _output = this._orb().create_output_stream();
			com.torvevia.multidimensional.services.transport.corba.MemberDescriptorArrayHelper.write(_output, slicer);
			InputStream _input = _output.create_input_stream();
			// slicer now refers to the array read back from the stream, so the servant never holds
			// the caller's array. For example, a two-member array becomes a new two-member array
			// built from the same encoded fields.
			slicer = com.torvevia.multidimensional.services.transport.corba.MemberDescriptorArrayHelper.read(_input);
			// The axis name is a string and needs no copy; the servant's returned name goes back
			// directly.
			return __servant.addFilter(slicer, whereAxisName);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Remove a filter from the query
 *
 * @param filterName Name of the filter axis to remove
 */
  public void removeFilter(final String filterName) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// One string in, nothing out, two declared exceptions. Unlike addFilter,
	// MdasTransportException is not part of this operation's contract.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("removeFilter", true);
				// The filter name is the whole request body, sent exactly as given.
				_out.write_wstring(filterName);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				// The first of the two declared IDs to match wins; anything else, including
				// MdasTransportException's ID, becomes UNKNOWN.
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("removeFilter", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The string goes to the servant uncopied.
			__servant.removeFilter(filterName);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 *
 * Modifies the members in a filter.
 *
 * The representation of the values used for the members of the selection is dependent on the type of the underlying data source.
 * For example, they are member unique names (MUN) for OLAP data sources. For non-OLAP data sources, they are member IDs (MIDs).
 * The call to modifyFilter therefore depends on the underlying data source (cf the associated examples).
 *
 * \code{.cpp}
 * // Example for a non-OLAP data source:
 * query->modifyFilter(filter_name, L"&Scan@0&ScanDimension@0=12&ScanHierarchy@0=2000&Scan@1&ScanDimension@1=13&ScanHierarchy@1=1232");
 *
 * // Example for an OLAP data source:
 * query->modifyFilter(filter_name, L"&Scan@0&ScanDimension@0=[Customer.Customers]&ScanHierarchy@0=[Customer].[Customers]&Scan@1&ScanDimension@1=[Product.Products]&ScanHierarchy@1=[Product].[Products]");
 * \endcode
 *
 *
 * @param filterName Name of the filter
 * @param filterValue selection to do on the filter
 */
  public void modifyFilter(final String filterName, final String filterValue) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Two strings in, void result, three declared exceptions; the same path as swapHierarchies
	// with different semantics.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("modifyFilter", true);
				// filterName is written before filterValue. The value string is sent verbatim, so
				// any encoding it needs must already be present when the caller passes it.
				_out.write_wstring(filterName);
				_out.write_wstring(filterValue);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				// Each of the three declared IDs is tested in turn; an unmatched ID becomes
				// UNKNOWN.
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("modifyFilter", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// Both strings reach the servant as the caller passed them.
			__servant.modifyFilter(filterName, filterValue);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * Sets whether null tuples are visible or not on a axis.
 * 
 * @param axisType Axis type to apply property.
 * @param nullTuplesNotVisibles if False, null tuples are visible.
 */
  public void setFilterNullTuples(final com.torvevia.multidimensional.services.transport.corba.AxisType axisType, final boolean nullTuplesNotVisibles) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// An enum and a boolean in, void result, two declared exceptions.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("setFilterNullTuples", true);
				// The axis is written first through its enum helper, and the flag after it, in IDL
				// order.
				com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.write(_out, axisType);
				// The flag is one IDL boolean. Its meaning is fixed by the server-side operation,
				// not by this stub.
				_out.write_boolean(nullTuplesNotVisibles);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("setFilterNullTuples", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// Both values are immutable, so they are handed to the servant directly.
			__servant.setFilterNullTuples(axisType, nullTuplesNotVisibles);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * Gets whether null tuples are visible or not on a axis.
 * 
 * @param axisType Axis type to apply property.
 * 
 * @return If False, null tuples are visible.
 */
  public boolean getFilterNullTuples(final com.torvevia.multidimensional.services.transport.corba.AxisType axisType) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// The read-side counterpart of setFilterNullTuples: it sends the axis and reads one boolean
	// back.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getFilterNullTuples", true);
				// Only the axis enum travels in the request.
				com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.write(_out, axisType);
				_in = _invoke(_out);
				// The reply is one boolean, returned to the caller unchanged.
				boolean _result = _in.read_boolean();
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getFilterNullTuples", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The servant's boolean is returned without a stream round trip.
			return __servant.getFilterNullTuples(axisType);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * Retreives the conditions belonging to a query.
 *
 * @param conditionName The name of the condition
 *
 * @return The conditions descriptor
 *
 */
  public com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor getCondition(final String conditionName) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Sends a name and returns a ConditionDescriptor. Here the copy on the local path runs on the
	// result, after the call, instead of on the argument.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getCondition", true);
				// The condition name is the only request body.
				_out.write_wstring(conditionName);
				_in = _invoke(_out);
				// The descriptor is read field by field from the reply by its helper.
				com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor _result = com.torvevia.multidimensional.services.transport.corba.ConditionDescriptorHelper.read(_in);
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getCondition", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The servant's descriptor is captured first so that it can be copied before it
			// reaches the caller.
			com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor result =  __servant.getCondition(conditionName);
			OutputStream _output = this._orb().create_output_stream();
			// The servant's descriptor is written into a scratch stream; reading it back on the
			// next lines gives the caller an object that does not share state with the servant.
			com.torvevia.multidimensional.services.transport.corba.ConditionDescriptorHelper.write(_output, result);
			InputStream _input = _output.create_input_stream();
			// result is replaced by the value read back, so changes the caller later makes to it
			// cannot reach the servant's object.
			result = com.torvevia.multidimensional.services.transport.corba.ConditionDescriptorHelper.read(_input);
			return result;
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Add a condition to the query.
 *
 * @param condition Condition to add to the query.
 * 
 */
  public void setCondition(com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor condition) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Sends a ConditionDescriptor with a void result. The argument is copied on the local path,
	// mirroring getCondition's copy of the result.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("setCondition", true);
				// The descriptor is the entire request body.
				com.torvevia.multidimensional.services.transport.corba.ConditionDescriptorHelper.write(_out, condition);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("setCondition", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// A scratch stream is used to copy the incoming descriptor before the servant sees it.
			OutputStream _output = this._orb().create_output_stream();
			com.torvevia.multidimensional.services.transport.corba.ConditionDescriptorHelper.write(_output, condition);
			InputStream _input = _output.create_input_stream();
			// condition now refers to the value read back from the stream, so later changes the
			// caller makes to its own descriptor cannot alter what the servant stored.
			condition = com.torvevia.multidimensional.services.transport.corba.ConditionDescriptorHelper.read(_input);
			// The copied descriptor is what the servant receives, matching what a remote server
			// would have decoded.
			__servant.setCondition(condition);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * 
 * Reset a condition defined on the query.
 *
 * @param name Name of the condition to reset.
 * 
 */
  public void resetCondition(final String name) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// One name in, void result, two declared exceptions; this has the same shape as removeFilter.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("resetCondition", true);
				// The name is written as a wstring and sent unchanged.
				_out.write_wstring(name);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				// Only the communication and runtime IDs are mapped; any other ID becomes UNKNOWN.
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("resetCondition", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The name reaches the servant uncopied.
			__servant.resetCondition(name);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 *
 * Adds a sort to the query.
 *
 * @param sortDescriptor Sort to add.
 * @return The name of the sort created
 */
  public String addSortByDescriptor(com.torvevia.multidimensional.services.transport.corba.SortDescriptor sortDescriptor) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Sends a SortDescriptor and receives the created sort's name. The descriptor is copied on the
	// local path.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("addSortByDescriptor", true);
				// The sort descriptor is the whole request body, marshalled by its helper.
				com.torvevia.multidimensional.services.transport.corba.SortDescriptorHelper.write(_out, sortDescriptor);
				_in = _invoke(_out);
				// The returned name is one wstring.
				String _result = _in.read_wstring();
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("addSortByDescriptor", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The descriptor is copied through a scratch stream, the same technique used for the
			// condition and subset descriptors.
			OutputStream _output = this._orb().create_output_stream();
			com.torvevia.multidimensional.services.transport.corba.SortDescriptorHelper.write(_output, sortDescriptor);
			InputStream _input = _output.create_input_stream();
			// The servant receives the value read back, not the caller's descriptor.
			sortDescriptor = com.torvevia.multidimensional.services.transport.corba.SortDescriptorHelper.read(_input);
			// The string name the servant returns goes back without copying.
			return __servant.addSortByDescriptor(sortDescriptor);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Removes a sort from the query.
 *
 * @param sortName Name of the sort to remove.
 * 
 */
  public void removeSort(final String sortName) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// One name in, void result, two declared exceptions.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("removeSort", true);
				// The sort name is written and sent unchanged.
				_out.write_wstring(sortName);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				// The mapping falls through to UNKNOWN for any ID other than the two declared
				// ones.
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("removeSort", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The name is passed to the servant as is.
			__servant.removeSort(sortName);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * 
 * Adds a subtotal to an axis.
 *
 * @param axisType Axis to which the subtotal must be added.
 * @param subTotalValue Value of the subtotal that this object represents.
 * @param position Position where to show the subtotal in respect to all the data.
 * @param type Type of subtotal to apply to this axis subtotal.
 * @param subTotalOperation
 *
 * @return The name of the subtotal created.
 *
 */
  public String addAxisSubTotal(final com.torvevia.multidimensional.services.transport.corba.AxisType axisType, final String subTotalValue, final com.torvevia.multidimensional.services.transport.corba.SelectSubTotalPosition position, final com.torvevia.multidimensional.services.transport.corba.SelectSubTotalType type, final com.torvevia.multidimensional.services.transport.corba.SelectSubTotalOperation subTotalOperation) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Five arguments in, one name out, two declared exceptions. None of the arguments is copied on
	// the local path, because all of them are strings or enum values.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("addAxisSubTotal", true);
				// The axis is written first, then the subtotal value, position, type and
				// operation. This is the IDL parameter order, which the server reads positionally,
				// so reordering these writes would make the server read the wrong field at each
				// position.
				com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.write(_out, axisType);
				_out.write_wstring(subTotalValue);
				// The three Select enums each have their own helper, and each is written as one
				// IDL enum value.
				com.torvevia.multidimensional.services.transport.corba.SelectSubTotalPositionHelper.write(_out, position);
				com.torvevia.multidimensional.services.transport.corba.SelectSubTotalTypeHelper.write(_out, type);
				com.torvevia.multidimensional.services.transport.corba.SelectSubTotalOperationHelper.write(_out, subTotalOperation);
				_in = _invoke(_out);
				// The created subtotal's name comes back as a single wstring.
				String _result = _in.read_wstring();
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("addAxisSubTotal", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The local path forwards all five values in the same order they are written on the
			// wire.
			return __servant.addAxisSubTotal(axisType, subTotalValue, position, type, subTotalOperation);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Removes a subtotal from an axis.
 *
 * @param subTotalName Name of the subtotal to remove.
 * 
 */
  public void removeAxisSubTotal(final String subTotalName) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// One name in, void result, two declared exceptions.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("removeAxisSubTotal", true);
				// The subtotal name is the only request body.
				_out.write_wstring(subTotalName);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				// Only the two declared IDs are matched; anything else becomes UNKNOWN.
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("removeAxisSubTotal", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The string goes to the servant uncopied.
			__servant.removeAxisSubTotal(subTotalName);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * 
 * Adds an exception.
 *
 * @param descriptor
 *
 * @return The name of the exception created.
 *
 */
  public String addException(com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor descriptor) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Sends an ExceptionDescriptor and receives the new exception's name. The descriptor is copied
	// on the local path.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("addException", true);
				// The descriptor is marshalled as the entire request body.
				com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.write(_out, descriptor);
				_in = _invoke(_out);
				// The returned name is read as one wstring.
				String _result = _in.read_wstring();
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("addException", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// A scratch ORB stream holds the encoded descriptor for the copy.
			OutputStream _output = this._orb().create_output_stream();
			com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.write(_output, descriptor);
			InputStream _input = _output.create_input_stream();
			// descriptor is rebound to the value read back, so the servant never receives the
			// caller's object.
			descriptor = com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.read(_input);
			// The string result goes back directly.
			return __servant.addException(descriptor);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Modify an exception.
 *
 * @param exceptionName Name of the exception to modify.
 * @param descriptor
 *
 */
  public void modifyException(final String exceptionName, com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor descriptor) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Sends a name and a descriptor, with a void result. Only the descriptor is copied on the
	// local path.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("modifyException", true);
				// The exception name is written before the descriptor, following IDL order.
				_out.write_wstring(exceptionName);
				// The descriptor follows the name in the same request body.
				com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.write(_out, descriptor);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("modifyException", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The descriptor is copied through a scratch stream; the name, being a string, is left
			// as it is.
			OutputStream _output = this._orb().create_output_stream();
			com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.write(_output, descriptor);
			InputStream _input = _output.create_input_stream();
			// The servant gets the value read back rather than the caller's descriptor.
			descriptor = com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.read(_input);
			__servant.modifyException(exceptionName, descriptor);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * 
 * Complete the information of the descriptor sent that is not constant in the query.
 *
 * @param exceptionName Name of the exception.
 * @param descriptor
 *
 */
  public com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor getExceptionExtraFeatureInfo(final String exceptionName, com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor descriptor) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Sends a name and a descriptor and returns a descriptor. The local path copies both the
	// argument and the result, so no object is shared between caller and servant in either
	// direction.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getExceptionExtraFeatureInfo", true);
				_out.write_wstring(exceptionName);
				// The descriptor follows the name in the request body.
				com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.write(_out, descriptor);
				_in = _invoke(_out);
				// The reply is a complete ExceptionDescriptor read by its helper.
				com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor _result = com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.read(_in);
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getExceptionExtraFeatureInfo", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The first copy turns the caller's descriptor into a separate value for the servant.
			OutputStream _output = this._orb().create_output_stream();
			com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.write(_output, descriptor);
			InputStream _input = _output.create_input_stream();
			descriptor = com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.read(_input);
			// The servant's result is captured so that it can be copied before it is returned.
			com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor result =  __servant.getExceptionExtraFeatureInfo(exceptionName, descriptor);
			// A second scratch stream is used for the result; the _output and _input variables are
			// reused, since the first copy is finished by now.
			_output = this._orb().create_output_stream();
			com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.write(_output, result);
			_input = _output.create_input_stream();
			// result now refers to the value read back, so the caller cannot change the servant's
			// descriptor through it.
			result = com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.read(_input);
			return result;
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Remove an exception.
 *
 * @param exceptionName Name of the exception to remove.
 * 
 */
  public void removeException(final String exceptionName) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// One name in, void result, two declared exceptions.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("removeException", true);
				// The exception name is written and sent as given.
				_out.write_wstring(exceptionName);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				// Unmatched IDs become UNKNOWN after the two declared ones have been tested.
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("removeException", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The name reaches the servant unchanged.
			__servant.removeException(exceptionName);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * 
 * Enable or disable an exception.
 *
 * @param exceptionName Name of the exception to enable or disable.
 * @param _enabled True to activate the exception, false to disable it.
 *
 */
  public void setExceptionEnabled(final String exceptionName, final boolean _enabled) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// A name and a boolean in, void result, two declared exceptions.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("setExceptionEnabled", true);
				// The name comes first and the flag second, in IDL order.
				_out.write_wstring(exceptionName);
				// The flag is one IDL boolean. Its effect on the named exception is defined by the
				// server operation.
				_out.write_boolean(_enabled);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("setExceptionEnabled", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// Both values go to the servant directly.
			__servant.setExceptionEnabled(exceptionName, _enabled);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * 
 * Retrieve all the exceptions defined on the query.
 *
 * @return The list of exceptions.
 *
 */
  public com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor[] getQueryDesignedExceptions() 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// No arguments; returns an array of ExceptionDescriptor. On the local path the array is copied
	// element by element by hand instead of through an array helper.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getQueryDesignedExceptions", true);
				_in = _invoke(_out);
				// The array helper reads the sequence from the reply, which gives its length
				// followed by each descriptor.
				com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor[] _result = com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorArrayHelper.read(_in);
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getQueryDesignedExceptions", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The servant's array is captured so that it can be copied before it reaches the
			// caller.
			com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor[] result =  __servant.getQueryDesignedExceptions();
			OutputStream _output = this._orb().create_output_stream();
			int _len0 = result.length;
			// The length is written first as an IDL unsigned long, the same layout a sequence has
			// on the wire.
			_output.write_ulong(_len0);
			// Each element is then written in index order by the element helper.
			for (int _i0 = 0; _i0 < _len0; _i0++)
			{
				com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.write(_output, result[_i0]);
			}
			InputStream _input = _output.create_input_stream();
			// The length is read back first. For example, for three descriptors this yields 3.
			int _len1 = _input.read_ulong();
			// A new array of the length just read replaces result, so the caller never holds the
			// servant's array. A length of 0 gives a new empty array.
			result= new com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor[_len1];
			// The elements are read back in the order they were written, so index i of the copy
			// corresponds to index i of the servant's array.
			for (int _i1 = 0; _i1 < _len1; _i1++)
			{
				result[_i1] = com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.read(_input);
			}
			return result;
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * Returns the representation of the query.
 *
 * @param view
 * @return The Service Response containing the representation.
 *
 *
 */
  public com.torvevia.multidimensional.services.transport.corba.ServiceResponse getRepresentation(com.torvevia.multidimensional.services.transport.corba.ViewSpec view) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Sends a ViewSpec and returns a ServiceResponse. Three exceptions are declared, and both the
	// argument and the result are copied on the local path.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getRepresentation", true);
				// The view spec is the entire request body.
				com.torvevia.multidimensional.services.transport.corba.ViewSpecHelper.write(_out, view);
				_in = _invoke(_out);
				// The whole response structure is read from the reply by its helper.
				com.torvevia.multidimensional.services.transport.corba.ServiceResponse _result = com.torvevia.multidimensional.services.transport.corba.ServiceResponseHelper.read(_in);
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getRepresentation", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The incoming view spec is copied through a scratch stream first.
			OutputStream _output = this._orb().create_output_stream();
			com.torvevia.multidimensional.services.transport.corba.ViewSpecHelper.write(_output, view);
			InputStream _input = _output.create_input_stream();
			// view is rebound to the copy before the servant runs, so the servant cannot change
			// the caller's object.
			view = com.torvevia.multidimensional.services.transport.corba.ViewSpecHelper.read(_input);
			// The servant's response is captured so it can be copied on the way out.
			com.torvevia.multidimensional.services.transport.corba.ServiceResponse result =  __servant.getRepresentation(view);
			// A new scratch stream is used for the result copy; the first one has been fully read.
			_output = this._orb().create_output_stream();
			com.torvevia.multidimensional.services.transport.corba.ServiceResponseHelper.write(_output, result);
			_input = _output.create_input_stream();
			// The caller receives the response as read back, not the servant's own object.
			result = com.torvevia.multidimensional.services.transport.corba.ServiceResponseHelper.read(_input);
			return result;
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Retrieves a hierarchy object in the query.
 *
 * @param hierarchyName Name of the hierarchy to retrieve.
 *
 * @return The hierarchy object.
 *
 */
  public com.torvevia.multidimensional.services.transport.corba.Hierarchy getHierarchy(final String hierarchyName) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Sends a name and returns a Hierarchy. Unlike getCondition, the local path here returns the
	// servant's value without a stream copy.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getHierarchy", true);
				// The hierarchy name is the only request body.
				_out.write_wstring(hierarchyName);
				_in = _invoke(_out);
				// HierarchyHelper reads the returned Hierarchy from the reply.
				com.torvevia.multidimensional.services.transport.corba.Hierarchy _result = com.torvevia.multidimensional.services.transport.corba.HierarchyHelper.read(_in);
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getHierarchy", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The servant's Hierarchy goes straight back to the caller.
			return __servant.getHierarchy(hierarchyName);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Retrieves the measure hierarchy.
 *
 * The measure hierarchy can then be used in the \c subset of the query to extract this part of the query into a new query.
 *
 * @return The measure hierarchy object.
 *
 */
  public com.torvevia.multidimensional.services.transport.corba.Hierarchy getMeasureHierarchy() 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// No arguments; returns a Hierarchy. Its structure matches getHierarchy apart from the empty
	// request body.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getMeasureHierarchy", true);
				_in = _invoke(_out);
				// The reply holds the Hierarchy, read by the same helper getHierarchy uses.
				com.torvevia.multidimensional.services.transport.corba.Hierarchy _result = com.torvevia.multidimensional.services.transport.corba.HierarchyHelper.read(_in);
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getMeasureHierarchy", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// Returned directly from the servant, with no copy.
			return __servant.getMeasureHierarchy();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * Restores the state of a query.
 *
 * @param stateName Name of the state to restore.
 */
  public void restoreState(final String stateName) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// One name in, void result, two declared exceptions.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("restoreState", true);
				// The state name is written and sent unchanged.
				_out.write_wstring(stateName);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				// The two declared IDs are tested, and anything else becomes UNKNOWN.
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("restoreState", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The name goes to the servant uncopied.
			__servant.restoreState(stateName);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * Sets the position of the parent tuple in an axis.
 *
 * @param axisType Axis to act on.
 * @param parentInFront If True, parent is in front, else children are in front.
 */
  public void setParentPosition(final com.torvevia.multidimensional.services.transport.corba.AxisType axisType, final boolean parentInFront) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// An axis and a boolean in, void result, two declared exceptions; this has the same layout as
	// setFilterNullTuples.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("setParentPosition", true);
				// The axis is written before the flag, in IDL parameter order.
				com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.write(_out, axisType);
				// parentInFront is sent as one IDL boolean.
				_out.write_boolean(parentInFront);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("setParentPosition", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// Both values reach the servant directly.
			__servant.setParentPosition(axisType, parentInFront);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * Gets the position of the parent tuple in an axis.
 *
 * @param axisType Axis to act on.
 * @return If True, parent is in front, else children are in front.
 */
  public boolean getParentPosition(final com.torvevia.multidimensional.services.transport.corba.AxisType axisType) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// The read-side counterpart of setParentPosition: it sends the axis and reads a boolean back.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getParentPosition", true);
				// Only the axis travels in the request.
				com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.write(_out, axisType);
				_in = _invoke(_out);
				// One boolean is read and returned.
				boolean _result = _in.read_boolean();
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getParentPosition", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The servant's boolean is returned directly.
			return __servant.getParentPosition(axisType);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * Sets the position of the total tuples in an axis.
 *
 * @param axisType Axis to act on.
 * @param totalInFront If True, total is in front, else children are in front.
 */
  public void setTotalPosition(final com.torvevia.multidimensional.services.transport.corba.AxisType axisType, final boolean totalInFront) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// An axis and a boolean in, void result. The Java parameter is named totalInFront, while the
	// IDL signature calls it parentInFront; the server sees only its position.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("setTotalPosition", true);
				// The axis comes first, as in the other per-axis setters.
				com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.write(_out, axisType);
				// The flag is written second as one IDL boolean.
				_out.write_boolean(totalInFront);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("setTotalPosition", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// Both values are passed to the servant as they are.
			__servant.setTotalPosition(axisType, totalInFront);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * Gets the position of the total tuples in an axis.
 *
 * @param axisType Axis to act on.
 * @return If True, total is in front, else children are in front.
 */
  public boolean isTotalBeforeChildren(final com.torvevia.multidimensional.services.transport.corba.AxisType axisType) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// The getter paired with setTotalPosition: it sends the axis and reads one boolean.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("isTotalBeforeChildren", true);
				// The axis enum is the whole request body.
				com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.write(_out, axisType);
				_in = _invoke(_out);
				// The reply's single boolean is returned.
				boolean _result = _in.read_boolean();
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("isTotalBeforeChildren", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The servant's answer is returned directly.
			return __servant.isTotalBeforeChildren(axisType);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * Gets the structure info of the query.
 *
 * @return Structure info of the query.
 *
 *
 * <pre>
 * {@code
 * <QueryInfo Name="Test2000x5000x5000">
 *     <Axis Index="0">
 *         <Hierarchy Name="Customers" Dimension="Customers">
 *             <Level Name="AllCustomers" Index="0" Dimension="Customers" Hierarchy="Customers"/>
 *             <Level Name="Cities" Index="1" Dimension="Customers" Hierarchy="Customers"/>
 *             <Level Name="CustomerNames" Index="2" Dimension="Customers" Hierarchy="Customers"/>
 *         </Hierarchy>
 *         <Hierarchy Name="Products" Dimension="Products">
 *             <Level Name="AllProducts" Index="0" Dimension="Products" Hierarchy="Products"/>
 *             <Level Name="Countries" Index="1" Dimension="Products" Hierarchy="Products"/>
 *             <Level Name="Products" Index="2" Dimension="Products" Hierarchy="Products"/>
 *         </Hierarchy>
 *     </Axis>
 *     <Axis Index="1">
 *         <Hierarchy Name="Measures" Dimension="Measures">
 *             <Measure Name="Units" Dimension="Measures" Hierarchy="Measures" Aggregator="SUM"/>
 *             <Measure Name="Dollars" Dimension="Measures" Hierarchy="Measures" Aggregator="SUM"/>
 *         </Hierarchy>
 *     </Axis>
 * </QueryInfo>
 * }
 * </pre>
 *
 */
  public com.torvevia.multidimensional.services.transport.corba.StructureInfoDescriptor getStructureInfo() 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// No arguments; returns a StructureInfoDescriptor. The result is copied on the local path,
	// just as in getCondition.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getStructureInfo", true);
				_in = _invoke(_out);
				// The whole descriptor is read from the reply by its helper.
				com.torvevia.multidimensional.services.transport.corba.StructureInfoDescriptor _result = com.torvevia.multidimensional.services.transport.corba.StructureInfoDescriptorHelper.read(_in);
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getStructureInfo", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The servant's descriptor is captured for copying.
			com.torvevia.multidimensional.services.transport.corba.StructureInfoDescriptor result =  __servant.getStructureInfo();
			OutputStream _output = this._orb().create_output_stream();
			// The descriptor is written into a scratch stream so it can be read back as a separate
			// object.
			com.torvevia.multidimensional.services.transport.corba.StructureInfoDescriptorHelper.write(_output, result);
			InputStream _input = _output.create_input_stream();
			// result is replaced by the value read back before being returned, so the caller does
			// not share the servant's object.
			result = com.torvevia.multidimensional.services.transport.corba.StructureInfoDescriptorHelper.read(_input);
			return result;
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Drills on a query.
 *
 * @param content
 *
 * @return The drill service response.
 *
 */
  public com.torvevia.multidimensional.services.transport.corba.DrillServiceResponse drillMember(com.torvevia.multidimensional.services.transport.corba.DrillOperationDescriptor content) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Sends a drill descriptor and returns a drill response, with three declared exceptions; the
	// same two-way copy as getRepresentation.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("drillMember", true);
				// The descriptor is the entire request body.
				com.torvevia.multidimensional.services.transport.corba.DrillOperationDescriptorHelper.write(_out, content);
				_in = _invoke(_out);
				// The drill response is read in full from the reply.
				com.torvevia.multidimensional.services.transport.corba.DrillServiceResponse _result = com.torvevia.multidimensional.services.transport.corba.DrillServiceResponseHelper.read(_in);
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("drillMember", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The incoming descriptor is copied through a scratch stream.
			OutputStream _output = this._orb().create_output_stream();
			com.torvevia.multidimensional.services.transport.corba.DrillOperationDescriptorHelper.write(_output, content);
			InputStream _input = _output.create_input_stream();
			// The parameter is rebound to the value read back before the servant is called.
			content = com.torvevia.multidimensional.services.transport.corba.DrillOperationDescriptorHelper.read(_input);
			com.torvevia.multidimensional.services.transport.corba.DrillServiceResponse result =  __servant.drillMember(content);
			// A new scratch stream is used to copy the servant's response on the way out.
			_output = this._orb().create_output_stream();
			com.torvevia.multidimensional.services.transport.corba.DrillServiceResponseHelper.write(_output, result);
			_input = _output.create_input_stream();
			// The caller receives the response as read back, not the servant's object.
			result = com.torvevia.multidimensional.services.transport.corba.DrillServiceResponseHelper.read(_input);
			return result;
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Sets the drill mode of the query.
 *
 * @param drillMode
 * 
 */
  public void setDrillMode(final com.torvevia.multidimensional.services.transport.corba.QueryDrillModeEnum drillMode) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// One enum in, void result, two declared exceptions.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("setDrillMode", true);
				// The drill mode is written by its enum helper as the whole body.
				com.torvevia.multidimensional.services.transport.corba.QueryDrillModeEnumHelper.write(_out, drillMode);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				// The two declared IDs are tested in turn, and anything else becomes UNKNOWN.
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("setDrillMode", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The enum value is handed to the servant directly.
			__servant.setDrillMode(drillMode);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * 
 * Gets the drill mode of the query.
 *
 * @return Current drill mode of the query.
 * 
 */
  public com.torvevia.multidimensional.services.transport.corba.QueryDrillModeEnum getDrillMode() 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// No arguments; returns the drill mode enum read from the reply.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getDrillMode", true);
				_in = _invoke(_out);
				// QueryDrillModeEnumHelper reads the enum value the server sent.
				com.torvevia.multidimensional.services.transport.corba.QueryDrillModeEnum _result = com.torvevia.multidimensional.services.transport.corba.QueryDrillModeEnumHelper.read(_in);
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getDrillMode", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The servant's enum is returned directly, since enum values need no copy.
			return __servant.getDrillMode();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * Sets whether the axis is compacted or not.
 *
 * @param axisType The axis to alter.
 * @param isCompacted Is compacted flag.
 *
 */
  public void setAxisCompacted(final com.torvevia.multidimensional.services.transport.corba.AxisType axisType, final boolean isCompacted) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// An axis and a boolean in, void result; this has the same layout as the other per-axis
	// setters.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("setAxisCompacted", true);
				// The axis is written first.
				com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.write(_out, axisType);
				// isCompacted follows as one IDL boolean. How it is used is up to the server; the
				// stub sends it whatever the data source.
				_out.write_boolean(isCompacted);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("setAxisCompacted", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// Both values go to the servant uncopied.
			__servant.setAxisCompacted(axisType, isCompacted);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * 
 * Returns whether the axis is compacted or not.
 *
 * @param axisType The axis to question.
 *
 * @return Is compacted flag for the given axis.
 *
 */
  public boolean isAxisCompacted(final com.torvevia.multidimensional.services.transport.corba.AxisType axisType) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// The getter paired with setAxisCompacted: it sends the axis and reads one boolean.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("isAxisCompacted", true);
				// The axis is the only request body.
				com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.write(_out, axisType);
				_in = _invoke(_out);
				// One boolean is read and returned.
				boolean _result = _in.read_boolean();
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("isAxisCompacted", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The servant's boolean is returned directly.
			return __servant.isAxisCompacted(axisType);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * Returns the list of RriDestinations that can be used for this query
 *
 * @return The list of destinations for the query.
 *
 */
  public com.torvevia.multidimensional.services.transport.corba.RriDestination[] getRriDestinations() 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// No arguments; returns an array of RriDestination. On the local path the array is copied by
	// hand, as in getQueryDesignedExceptions.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getRriDestinations", true);
				_in = _invoke(_out);
				// The array helper reads the length and then each destination from the reply.
				com.torvevia.multidimensional.services.transport.corba.RriDestination[] _result = com.torvevia.multidimensional.services.transport.corba.RriDestinationArrayHelper.read(_in);
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getRriDestinations", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The servant's array is captured so that it can be copied.
			com.torvevia.multidimensional.services.transport.corba.RriDestination[] result =  __servant.getRriDestinations();
			OutputStream _output = this._orb().create_output_stream();
			int _len0 = result.length;
			// The length goes first as an IDL unsigned long, matching the wire layout of a
			// sequence.
			_output.write_ulong(_len0);
			// Each destination is then written in index order.
			for (int _i0 = 0; _i0 < _len0; _i0++)
			{
				com.torvevia.multidimensional.services.transport.corba.RriDestinationHelper.write(_output, result[_i0]);
			}
			InputStream _input = _output.create_input_stream();
			// The length is read back; for example, two destinations yield 2.
			int _len1 = _input.read_ulong();
			// A new array of that length replaces result, so the servant's array never reaches the
			// caller. A zero length gives an empty array.
			result= new com.torvevia.multidimensional.services.transport.corba.RriDestination[_len1];
			// The elements are read back in the order written, keeping the original indices.
			for (int _i1 = 0; _i1 < _len1; _i1++)
			{
				result[_i1] = com.torvevia.multidimensional.services.transport.corba.RriDestinationHelper.read(_input);
			}
			return result;
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Executes an action (typically a RRI map, write process or action) on the query.
 *
 * @param content
 *
 * @return The content returned by the server.
 *
 */
  public com.torvevia.multidimensional.services.transport.corba.RriResult processRri(com.torvevia.multidimensional.services.transport.corba.RriOperationDescriptor content) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// Sends an RRI operation descriptor and returns an RriResult. Three exceptions are declared,
	// and both directions are copied on the local path.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("processRri", true);
				// The operation descriptor is the whole request body.
				com.torvevia.multidimensional.services.transport.corba.RriOperationDescriptorHelper.write(_out, content);
				_in = _invoke(_out);
				// The result is read in full from the reply by its helper.
				com.torvevia.multidimensional.services.transport.corba.RriResult _result = com.torvevia.multidimensional.services.transport.corba.RriResultHelper.read(_in);
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("processRri", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The incoming descriptor is copied through a scratch stream before the servant runs.
			OutputStream _output = this._orb().create_output_stream();
			com.torvevia.multidimensional.services.transport.corba.RriOperationDescriptorHelper.write(_output, content);
			InputStream _input = _output.create_input_stream();
			// content is rebound to the value read back.
			content = com.torvevia.multidimensional.services.transport.corba.RriOperationDescriptorHelper.read(_input);
			com.torvevia.multidimensional.services.transport.corba.RriResult result =  __servant.processRri(content);
			// A second scratch stream is used to copy the servant's result.
			_output = this._orb().create_output_stream();
			com.torvevia.multidimensional.services.transport.corba.RriResultHelper.write(_output, result);
			_input = _output.create_input_stream();
			// The caller receives the result as read back, not the servant's object.
			result = com.torvevia.multidimensional.services.transport.corba.RriResultHelper.read(_input);
			return result;
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Retreive the server conditions.
 *
 * @return The conditions descriptors
 *
 */
  public com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor[] getServerConditions() 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// No arguments; returns an array of ConditionDescriptor, with three declared exceptions. The
	// local path copies the array element by element.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getServerConditions", true);
				_in = _invoke(_out);
				// The array helper reads the sequence from the reply.
				com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor[] _result = com.torvevia.multidimensional.services.transport.corba.ConditionDescriptorArrayHelper.read(_in);
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getServerConditions", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The servant's array is captured for copying.
			com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor[] result =  __servant.getServerConditions();
			OutputStream _output = this._orb().create_output_stream();
			int _len0 = result.length;
			// The length is written first as an IDL unsigned long.
			_output.write_ulong(_len0);
			// Each condition descriptor is written in index order.
			for (int _i0 = 0; _i0 < _len0; _i0++)
			{
				com.torvevia.multidimensional.services.transport.corba.ConditionDescriptorHelper.write(_output, result[_i0]);
			}
			InputStream _input = _output.create_input_stream();
			// The length is read back; for example, four conditions yield 4.
			int _len1 = _input.read_ulong();
			// A new array of that length replaces result, so nothing is shared with the servant. A
			// length of 0 gives an empty array.
			result= new com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor[_len1];
			// Each element is read back into the same index it was written from.
			for (int _i1 = 0; _i1 < _len1; _i1++)
			{
				result[_i1] = com.torvevia.multidimensional.services.transport.corba.ConditionDescriptorHelper.read(_input);
			}
			return result;
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
/**
 * 
 * Change the server conditions
 *
 * @param serverConditionName The name of the server condition
 * @param state The state of the server condition
 * {return None}
 *
 */
  public void changeServerConditionActive(final String serverConditionName, final boolean state) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
  {
	// A name and a boolean in, void result, three declared exceptions.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("changeServerConditionActive", true);
				// The condition name comes first, then the state flag, in IDL order.
				_out.write_wstring(serverConditionName);
				// The state is one IDL boolean.
				_out.write_boolean(state);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("changeServerConditionActive", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// Both values are handed to the servant directly.
			__servant.changeServerConditionActive(serverConditionName, state);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * 
 * @param dimName Dimesion name
 * @param hierName Hierarchy name
 * Materialize a transient hierarchy
 *
 */
  public void materializeTransientHierarchy(final String dimName, final String hierName) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException, com.torvevia.multidimensional.services.transport.corba.MdasTransportException
  {
	// Two names in, void result, three declared exceptions. The exceptions are tested in a
	// different order from other methods, which does not change which one is thrown because each
	// ID matches only itself.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("materializeTransientHierarchy", true);
				// dimName is written before hierName, following IDL order.
				_out.write_wstring(dimName);
				_out.write_wstring(hierName);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("materializeTransientHierarchy", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// Both strings are passed to the servant uncopied.
			__servant.materializeTransientHierarchy(dimName, hierName);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * 
 * @param dimName Dimension name
 * @param hierName Hierarchy name
 * @param removeRelateDims Remove relate dimensions from the query
 * Remove the custom group
 *
 */
  public void removeCustomGroup(final String dimName, final String hierName, final boolean removeRelateDims) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException, com.torvevia.multidimensional.services.transport.corba.MdasTransportException
  {
	// Two names and a boolean in, void result, three declared exceptions.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("removeCustomGroup", true);
				// The dimension name, hierarchy name and flag are written in that order to match
				// the IDL parameter order.
				_out.write_wstring(dimName);
				_out.write_wstring(hierName);
				// The boolean goes last, as one IDL boolean. The server reads it by position,
				// whatever the Java parameter is called.
				_out.write_boolean(removeRelateDims);
				_in = _invoke(_out);
				return;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("removeCustomGroup", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// All three values reach the servant directly, in the same order as on the wire.
			__servant.removeCustomGroup(dimName, hierName, removeRelateDims);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return;
	}
	
  }
}
/**
 * 
 * @param dimName Dimension name
 * @param hierName Hierarchy name
 * @return A member set broswer containing the custom groups & members
 * Get Member Set Browser From Custom Group.
 *
 */
  public com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser getMemberSetBrowserForCustomGroup(final String dimName, final String hierName) 
    throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException, com.torvevia.multidimensional.services.transport.corba.MdasTransportException
  {
	// Two names in; returns a MemberSetBrowser. Three declared exceptions are tested in the order
	// communication, runtime, general.
	while (true)
	{
      if (!_is_local())
	  {
		OutputStream _out = null;
		InputStream _in = null;
		try
			{
				_out = _request("getMemberSetBrowserForCustomGroup", true);
				// dimName is written before hierName, as in the other custom group calls.
				_out.write_wstring(dimName);
				_out.write_wstring(hierName);
				_in = _invoke(_out);
				// MemberSetBrowserHelper reads the returned browser from the reply.
				com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser _result = com.torvevia.multidimensional.services.transport.corba.MemberSetBrowserHelper.read(_in);
				
				return _result;
	
			}
			catch(RemarshalException _exception)
			{
				continue;
			}
			catch(ApplicationException _exception)
			{
				String _id = _exception.getId();
				_in = _exception.getInputStream();
	
				if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_in);
				}
				else if (_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.id()))
				{
					throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(_in);
				}
				else
				{
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
			}
			finally
			{
				_releaseReply(_in);
			}
		}
	else
	{
		ServantObject _so = _servant_preinvoke("getMemberSetBrowserForCustomGroup", _ob_opsClass);
		if (_so == null)
		{
			continue;
		}
		QueryOperations __servant = (QueryOperations)_so.servant;
		try
		{
			// The servant's browser is returned without a stream copy.
			return __servant.getMemberSetBrowserForCustomGroup(dimName, hierName);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}
	
  }
}
}// class _QueryStub
