/*
 * Client-side proxy for the remote Cube interface: each Cube operation becomes a CORBA request
 * named after the method. The request carries the arguments, marshalled with the matching Helper
 * or primitive writer, goes out through the inherited delegate, and the reply is unmarshalled into
 * the return value. Every operation also has a collocated path: when _is_local() is true it asks
 * for the servant with _servant_preinvoke, calls it directly through CubeOperations and pairs that
 * with _servant_postinvoke in a finally block. Structured arguments, and some structured results,
 * pass through an ORB stream on that path so caller and servant hold separate values. Declared
 * user exceptions are rebuilt from the reply by repository id; any other id becomes UNKNOWN.
 */
package com.torvevia.multidimensional.services.transport.corba;

/**
 * Extends ObjectImpl, so all transport work goes through the delegate the ORB attaches to this
 * object: _request, _invoke, _releaseReply, _is_local and the servant hooks. The class keeps no
 * state of its own beyond its two static fields.
 */
public class _CubeStub extends com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ObjectImpl implements com.torvevia.multidimensional.services.transport.corba.Cube
{
	/**
	 * Single repository id this proxy claims; the ORB learns which interface the reference stands
	 * for through _ids().
	 */
	private static final String[] repositoryIds = { "IDL:com/torvevia/multidimensional/services/transport/corba/Cube:1.0" };
	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public String[] _ids() { return repositoryIds; }
	/**
	 * Expected servant type handed to _servant_preinvoke; every collocated path casts the returned
	 * servant to CubeOperations, so a local servant must implement that interface.
	 */
	public static final Class _ob_opsClass = com.torvevia.multidimensional.services.transport.corba.CubeOperations.class;
	/**
	 * Sends a QueryDescriptor and returns the Query read from the reply. On the local path the
	 * descriptor is copied through an ORB stream before the servant sees it, while the servant's
	 * Query is returned as it is.
	 */
	public com.torvevia.multidimensional.services.transport.corba.Query createQuery(com.torvevia.multidimensional.services.transport.corba.QueryDescriptor _p_1) throws com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException
	{
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _os = null;
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _is = null;
		// Assigned only on the collocated path, where it holds the copied descriptor.
		com.torvevia.multidimensional.services.transport.corba.QueryDescriptor _p_local_1;
		// Outer loop lets a failed local attempt (a null servant) start over and re-check
		// _is_local(), which may then send the call remotely instead.
		while ( true )
		{
			// Remote path; a RemarshalException is swallowed below, so this loop runs again and
			// the whole request is rebuilt and resent.
			while ( ! _is_local() )
			{
				try
				{
					// The true flag asks for a reply, so the caller blocks until a result or an
					// exception comes back.
					_os = _request( "createQuery",true);
					// Arguments must be written in the operation's parameter order; the receiver
					// expects exactly this layout after the operation header.
					com.torvevia.multidimensional.services.transport.corba.QueryDescriptorHelper.write(_os,_p_1);
					// _invoke returns the reply stream on success. It throws ApplicationException
					// for a user exception and RemarshalException when the request has to be sent
					// again.
					_is = _invoke(_os);
					// The result is read completely before the finally block releases the reply
					// stream.
					return com.torvevia.multidimensional.services.transport.corba.QueryHelper.read(_is);
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException _rm )
				{
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException _ex )
				{
					// The repository id names which user exception the server raised; the stream
					// fetched next is positioned at that exception's body.
					String _id = _ex.getId();
					_is = _ex.getInputStream();
					// Each declared exception is matched by exact id, rebuilt from the reply by
					// its Helper and thrown to the caller.
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_is);
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_is);
					// An id this operation does not declare is surfaced as the system exception
					// UNKNOWN, with the id kept in the message.
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
				finally
				{
					// Runs on every exit from the try, including the return and the throws above.
					// _is is still null if no reply stream was obtained, and it is passed as it
					// stands.
					_releaseReply( _is);
				}
			}
			// Asks the delegate for the collocated servant of the expected type; a null answer
			// means the servant cannot be used for this call.
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "createQuery",_ob_opsClass );
			// Retries from the top rather than failing; the next pass decides again between the
			// local and the remote path.
			if( _so == null ) continue;
			// The cast relies on the type check made with _ob_opsClass in the preinvoke call.
			com.torvevia.multidimensional.services.transport.corba.CubeOperations _self = (com.torvevia.multidimensional.services.transport.corba.CubeOperations) _so.servant;
			try
			{
				// Marshals and unmarshals the descriptor in memory, so the servant receives a
				// value rebuilt from bytes. This keeps by-value semantics: changes the servant
				// makes do not reach the caller's object.
				com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _p_1_os = _orb().create_output_stream();
				com.torvevia.multidimensional.services.transport.corba.QueryDescriptorHelper.write(_p_1_os,_p_1);
				com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _p_1_is = _p_1_os.create_input_stream();
				_p_local_1 = com.torvevia.multidimensional.services.transport.corba.QueryDescriptorHelper.read(_p_1_is);
				return _self.createQuery(_p_local_1);
			} finally {
				// Must follow every successful preinvoke, even when the servant throws, so the
				// delegate can undo what preinvoke set up.
				_servant_postinvoke(_so);
			}
		}
	}
	/**
	 * Same request pattern as createQuery, with a single string argument instead of a structure.
	 */
	public com.torvevia.multidimensional.services.transport.corba.Query loadQuery(String _p_1) throws com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException
	{
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _os = null;
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _is = null;
		String _p_local_1;
		while ( true )
		{
			while ( ! _is_local() )
			{
				try
				{
					_os = _request( "loadQuery",true);
					// Written with write_wstring, so the name travels as a CORBA wstring rather
					// than a narrow string.
					_os.write_wstring(_p_1);
					_is = _invoke(_os);
					return com.torvevia.multidimensional.services.transport.corba.QueryHelper.read(_is);
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException _rm )
				{
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException _ex )
				{
					String _id = _ex.getId();
					_is = _ex.getInputStream();
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_is);
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_is);
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
				finally
				{
					_releaseReply( _is);
				}
			}
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "loadQuery",_ob_opsClass );
			if( _so == null ) continue;
			com.torvevia.multidimensional.services.transport.corba.CubeOperations _self = (com.torvevia.multidimensional.services.transport.corba.CubeOperations) _so.servant;
			try
			{
				// Java strings are immutable, so the local path hands the same reference to the
				// servant without a stream copy.
				_p_local_1 = _p_1;
				return _self.loadQuery(_p_local_1);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
	/**
	 * Sends one boolean flag and reads back a MetadataBrowser through its Helper.
	 */
	public com.torvevia.multidimensional.services.transport.corba.MetadataBrowser browseMetadata(boolean _p_1) throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
	{
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _os = null;
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _is = null;
		boolean _p_local_1;
		while ( true )
		{
			while ( ! _is_local() )
			{
				try
				{
					_os = _request( "browseMetadata",true);
					// The boolean is the whole request body after the operation header.
					_os.write_boolean(_p_1);
					_is = _invoke(_os);
					return com.torvevia.multidimensional.services.transport.corba.MetadataBrowserHelper.read(_is);
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException _rm )
				{
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException _ex )
				{
					String _id = _ex.getId();
					_is = _ex.getInputStream();
					// Checked in the reverse order of createQuery; each test is an exact id match.
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_is);
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_is);
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
				finally
				{
					_releaseReply( _is);
				}
			}
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "browseMetadata",_ob_opsClass );
			if( _so == null ) continue;
			com.torvevia.multidimensional.services.transport.corba.CubeOperations _self = (com.torvevia.multidimensional.services.transport.corba.CubeOperations) _so.servant;
			try
			{
				// A primitive value needs no copy on the local path.
				_p_local_1 = _p_1;
				return _self.browseMetadata(_p_local_1);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
	/**
	 * Takes no arguments: the request carries only the operation name, and the reply body is a
	 * CubeParameters read by its Helper.
	 */
	public com.torvevia.multidimensional.services.transport.corba.CubeParameters getParameters() throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
	{
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _os = null;
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _is = null;
		while ( true )
		{
			while ( ! _is_local() )
			{
				try
				{
					_os = _request( "getParameters",true);
					// Nothing is written between _request and _invoke, because the operation has
					// no parameters.
					_is = _invoke(_os);
					return com.torvevia.multidimensional.services.transport.corba.CubeParametersHelper.read(_is);
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException _rm )
				{
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException _ex )
				{
					String _id = _ex.getId();
					_is = _ex.getInputStream();
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_is);
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_is);
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
				finally
				{
					_releaseReply( _is);
				}
			}
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getParameters",_ob_opsClass );
			if( _so == null ) continue;
			com.torvevia.multidimensional.services.transport.corba.CubeOperations _self = (com.torvevia.multidimensional.services.transport.corba.CubeOperations) _so.servant;
			try
			{
				// Unlike getCubeProperties, the local result is handed back without a stream round
				// trip, so caller and servant share the returned object.
				return _self.getParameters();
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
	/**
	 * Declares only MdasTransportRuntimeException, so its reply handling recognises that single
	 * user exception id.
	 */
	public com.torvevia.multidimensional.services.transport.corba.CubeProperties getCubeProperties() throws com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
	{
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _os = null;
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _is = null;
		while ( true )
		{
			while ( ! _is_local() )
			{
				try
				{
					_os = _request( "getCubeProperties",true);
					_is = _invoke(_os);
					return com.torvevia.multidimensional.services.transport.corba.CubePropertiesHelper.read(_is);
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException _rm )
				{
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException _ex )
				{
					String _id = _ex.getId();
					_is = _ex.getInputStream();
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_is);
					// A MdasTransportCommunicationException id would also end here as UNKNOWN,
					// since this operation does not declare it.
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
				finally
				{
					_releaseReply( _is);
				}
			}
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getCubeProperties",_ob_opsClass );
			if( _so == null ) continue;
			com.torvevia.multidimensional.services.transport.corba.CubeOperations _self = (com.torvevia.multidimensional.services.transport.corba.CubeOperations) _so.servant;
			try
			{
				// The servant's result is written to an ORB stream and read back, so the caller
				// gets its own instance and cannot alter the servant's value through it.
				com.torvevia.multidimensional.services.transport.corba.CubeProperties _result = _self.getCubeProperties();
				com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _result_os = _orb().create_output_stream();
				com.torvevia.multidimensional.services.transport.corba.CubePropertiesHelper.write(_result_os,_result);
				com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _result_is = _result_os.create_input_stream();
				_result = com.torvevia.multidimensional.services.transport.corba.CubePropertiesHelper.read(_result_is);
				return _result;
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
	/**
	 * Returns a sequence read by DimensionInfoArrayHelper on the remote path; the local path
	 * copies it element by element inline.
	 */
	public com.torvevia.multidimensional.services.transport.corba.DimensionInfo[] getDimensionInfo() throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
	{
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _os = null;
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _is = null;
		while ( true )
		{
			while ( ! _is_local() )
			{
				try
				{
					_os = _request( "getDimensionInfo",true);
					_is = _invoke(_os);
					// The array Helper reads the element count first and then that many
					// DimensionInfo entries.
					return com.torvevia.multidimensional.services.transport.corba.DimensionInfoArrayHelper.read(_is);
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException _rm )
				{
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException _ex )
				{
					String _id = _ex.getId();
					_is = _ex.getInputStream();
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_is);
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_is);
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
				finally
				{
					_releaseReply( _is);
				}
			}
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getDimensionInfo",_ob_opsClass );
			if( _so == null ) continue;
			com.torvevia.multidimensional.services.transport.corba.CubeOperations _self = (com.torvevia.multidimensional.services.transport.corba.CubeOperations) _so.servant;
			try
			{
				com.torvevia.multidimensional.services.transport.corba.DimensionInfo[] _result = _self.getDimensionInfo();
				com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _result_os = _orb().create_output_stream();
				// The servant must return a non-null array, because its length is read directly.
				// Layout is a ulong count followed by each element: three entries write 3 and then
				// three DimensionInfo bodies.
				int _result_len = _result.length;
				_result_os.write_ulong(_result_len);
				for ( int i0 = 0; i0 < _result_len; i0++ )
				{
					com.torvevia.multidimensional.services.transport.corba.DimensionInfoHelper.write(_result_os,_result[i0]);
				}
				com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _result_is = _result_os.create_input_stream();
				// Reading mirrors the write. The count read back, 3 in that example, sizes a fresh
				// array that is filled in order; an empty array round-trips to a new empty array.
				_result_len = _result_is.read_ulong();
				_result = new com.torvevia.multidimensional.services.transport.corba.DimensionInfo[_result_len];
				for ( int i0 = 0; i0 < _result_len; i0++ )
				{
					_result[i0] = com.torvevia.multidimensional.services.transport.corba.DimensionInfoHelper.read(_result_is);
				}
				return _result;
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
	/**
	 * Sends two wide strings and expects no value back; the call still waits for the reply, so
	 * declared exceptions reach the caller.
	 */
	public void setCubeProperty(String _p_1, String _p_2) throws com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException, com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException
	{
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _os = null;
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _is = null;
		String _p_local_1;
		String _p_local_2;
		while ( true )
		{
			while ( ! _is_local() )
			{
				try
				{
					_os = _request( "setCubeProperty",true);
					// First argument before second; swapping these two writes would swap the
					// values the receiver sees.
					_os.write_wstring(_p_1);
					_os.write_wstring(_p_2);
					_is = _invoke(_os);
					// The reply has no body to read; the finally block still releases it before
					// the method returns.
					return;
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException _rm )
				{
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException _ex )
				{
					String _id = _ex.getId();
					_is = _ex.getInputStream();
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_is);
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_is);
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
				finally
				{
					_releaseReply( _is);
				}
			}
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setCubeProperty",_ob_opsClass );
			if( _so == null ) continue;
			com.torvevia.multidimensional.services.transport.corba.CubeOperations _self = (com.torvevia.multidimensional.services.transport.corba.CubeOperations) _so.servant;
			try
			{
				// Both strings go to the servant unchanged, as they are immutable.
				_p_local_1 = _p_1;
				_p_local_2 = _p_2;
				_self.setCubeProperty(_p_local_1,_p_local_2);
				return;
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
	/**
	 * Void operation without arguments; like setCubeProperty, it returns only after the reply
	 * arrives.
	 */
	public void close() throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
	{
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _os = null;
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _is = null;
		while ( true )
		{
			while ( ! _is_local() )
			{
				try
				{
					_os = _request( "close",true);
					_is = _invoke(_os);
					return;
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException _rm )
				{
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException _ex )
				{
					String _id = _ex.getId();
					_is = _ex.getInputStream();
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_is);
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_is);
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
				finally
				{
					_releaseReply( _is);
				}
			}
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "close",_ob_opsClass );
			if( _so == null ) continue;
			com.torvevia.multidimensional.services.transport.corba.CubeOperations _self = (com.torvevia.multidimensional.services.transport.corba.CubeOperations) _so.servant;
			try
			{
				// On the local path the servant's close runs inside the preinvoke and postinvoke
				// bracket, just like any other call.
				_self.close();
				return;
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
	/**
	 * Handled exactly like close apart from the operation name sent and the servant method called.
	 */
	public void closeSelfOnly() throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
	{
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _os = null;
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _is = null;
		while ( true )
		{
			while ( ! _is_local() )
			{
				try
				{
					_os = _request( "closeSelfOnly",true);
					_is = _invoke(_os);
					return;
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException _rm )
				{
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException _ex )
				{
					String _id = _ex.getId();
					_is = _ex.getInputStream();
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_is);
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_is);
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
				finally
				{
					_releaseReply( _is);
				}
			}
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "closeSelfOnly",_ob_opsClass );
			if( _so == null ) continue;
			com.torvevia.multidimensional.services.transport.corba.CubeOperations _self = (com.torvevia.multidimensional.services.transport.corba.CubeOperations) _so.servant;
			try
			{
				_self.closeSelfOnly();
				return;
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
	/**
	 * Returns a StructureInfoDescriptor. Like getCubeProperties, the collocated result goes
	 * through a write and read round trip before it is returned, so the caller never holds the
	 * servant's object.
	 */
	public com.torvevia.multidimensional.services.transport.corba.StructureInfoDescriptor getStructureInfo() throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
	{
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _os = null;
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _is = null;
		while ( true )
		{
			while ( ! _is_local() )
			{
				try
				{
					_os = _request( "getStructureInfo",true);
					_is = _invoke(_os);
					return com.torvevia.multidimensional.services.transport.corba.StructureInfoDescriptorHelper.read(_is);
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException _rm )
				{
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException _ex )
				{
					String _id = _ex.getId();
					_is = _ex.getInputStream();
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_is);
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_is);
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
				finally
				{
					_releaseReply( _is);
				}
			}
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getStructureInfo",_ob_opsClass );
			if( _so == null ) continue;
			com.torvevia.multidimensional.services.transport.corba.CubeOperations _self = (com.torvevia.multidimensional.services.transport.corba.CubeOperations) _so.servant;
			try
			{
				com.torvevia.multidimensional.services.transport.corba.StructureInfoDescriptor _result = _self.getStructureInfo();
				com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _result_os = _orb().create_output_stream();
				com.torvevia.multidimensional.services.transport.corba.StructureInfoDescriptorHelper.write(_result_os,_result);
				com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _result_is = _result_os.create_input_stream();
				_result = com.torvevia.multidimensional.services.transport.corba.StructureInfoDescriptorHelper.read(_result_is);
				return _result;
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
	/**
	 * Sends a hierarchy name as a wide string and reads back an array of
	 * ConditionCriteriaComparisonOperatorEnum values through the array Helper.
	 */
	public com.torvevia.multidimensional.services.transport.corba.ConditionCriteriaComparisonOperatorEnum[] getSupportedConditionCriteriaComparisonOperatorsForHierarchy(String _p_1) throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
	{
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _os = null;
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _is = null;
		String _p_local_1;
		while ( true )
		{
			while ( ! _is_local() )
			{
				try
				{
					// The operation name string must match the interface operation exactly,
					// because it is how the receiving side selects the method.
					_os = _request( "getSupportedConditionCriteriaComparisonOperatorsForHierarchy",true);
					_os.write_wstring(_p_1);
					_is = _invoke(_os);
					return com.torvevia.multidimensional.services.transport.corba.ConditionCriteriaComparisonOperatorEnumArrayHelper.read(_is);
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException _rm )
				{
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException _ex )
				{
					String _id = _ex.getId();
					_is = _ex.getInputStream();
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_is);
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_is);
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
				finally
				{
					_releaseReply( _is);
				}
			}
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getSupportedConditionCriteriaComparisonOperatorsForHierarchy",_ob_opsClass );
			if( _so == null ) continue;
			com.torvevia.multidimensional.services.transport.corba.CubeOperations _self = (com.torvevia.multidimensional.services.transport.corba.CubeOperations) _so.servant;
			try
			{
				_p_local_1 = _p_1;
				// Locally the servant's array is returned directly, with no copy, unlike
				// getDimensionInfo.
				return _self.getSupportedConditionCriteriaComparisonOperatorsForHierarchy(_p_local_1);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
	/**
	 * The reply body is a single boolean read with read_boolean; no Helper is involved.
	 */
	public boolean hasVariables() throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
	{
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _os = null;
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _is = null;
		while ( true )
		{
			while ( ! _is_local() )
			{
				try
				{
					_os = _request( "hasVariables",true);
					_is = _invoke(_os);
					return _is.read_boolean();
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException _rm )
				{
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException _ex )
				{
					String _id = _ex.getId();
					_is = _ex.getInputStream();
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_is);
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_is);
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
				finally
				{
					_releaseReply( _is);
				}
			}
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "hasVariables",_ob_opsClass );
			if( _so == null ) continue;
			com.torvevia.multidimensional.services.transport.corba.CubeOperations _self = (com.torvevia.multidimensional.services.transport.corba.CubeOperations) _so.servant;
			try
			{
				return _self.hasVariables();
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
	/**
	 * Identical to hasVariables except for the operation name and the servant method called.
	 */
	public boolean hasStateVariables() throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
	{
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _os = null;
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _is = null;
		while ( true )
		{
			while ( ! _is_local() )
			{
				try
				{
					_os = _request( "hasStateVariables",true);
					_is = _invoke(_os);
					return _is.read_boolean();
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException _rm )
				{
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException _ex )
				{
					String _id = _ex.getId();
					_is = _ex.getInputStream();
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_is);
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_is);
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
				finally
				{
					_releaseReply( _is);
				}
			}
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "hasStateVariables",_ob_opsClass );
			if( _so == null ) continue;
			com.torvevia.multidimensional.services.transport.corba.CubeOperations _self = (com.torvevia.multidimensional.services.transport.corba.CubeOperations) _so.servant;
			try
			{
				return _self.hasStateVariables();
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
	/**
	 * The result is read as a wide string, matching how string arguments are written elsewhere in
	 * this class.
	 */
	public String getVariantContextIdentifier() throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
	{
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _os = null;
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _is = null;
		while ( true )
		{
			while ( ! _is_local() )
			{
				try
				{
					_os = _request( "getVariantContextIdentifier",true);
					_is = _invoke(_os);
					return _is.read_wstring();
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException _rm )
				{
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException _ex )
				{
					String _id = _ex.getId();
					_is = _ex.getInputStream();
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_is);
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_is);
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
				finally
				{
					_releaseReply( _is);
				}
			}
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getVariantContextIdentifier",_ob_opsClass );
			if( _so == null ) continue;
			com.torvevia.multidimensional.services.transport.corba.CubeOperations _self = (com.torvevia.multidimensional.services.transport.corba.CubeOperations) _so.servant;
			try
			{
				return _self.getVariantContextIdentifier();
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
	/**
	 * Sends an array of TransientHierarchyDescriptor and gets back a wide string.
	 */
	public String materializeTransientHierarchies(com.torvevia.multidimensional.services.transport.corba.TransientHierarchyDescriptor[] _p_1) throws com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException, com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException
	{
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _os = null;
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _is = null;
		com.torvevia.multidimensional.services.transport.corba.TransientHierarchyDescriptor[] _p_local_1;
		while ( true )
		{
			while ( ! _is_local() )
			{
				try
				{
					_os = _request( "materializeTransientHierarchies",true);
					// The array Helper writes the whole sequence, count and elements, in one call.
					com.torvevia.multidimensional.services.transport.corba.TransientHierarchyDescriptorArrayHelper.write(_os,_p_1);
					_is = _invoke(_os);
					return _is.read_wstring();
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException _rm )
				{
				}
				catch( com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException _ex )
				{
					String _id = _ex.getId();
					_is = _ex.getInputStream();
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(_is);
					if(_id.equals(com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.id())) throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(_is);
					throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ _id);
				}
				finally
				{
					_releaseReply( _is);
				}
			}
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "materializeTransientHierarchies",_ob_opsClass );
			if( _so == null ) continue;
			com.torvevia.multidimensional.services.transport.corba.CubeOperations _self = (com.torvevia.multidimensional.services.transport.corba.CubeOperations) _so.servant;
			try
			{
				// As in createQuery, the argument is copied through an ORB stream, so the servant
				// gets its own array and elements and any edits it makes stay on its side.
				com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _p_1_os = _orb().create_output_stream();
				com.torvevia.multidimensional.services.transport.corba.TransientHierarchyDescriptorArrayHelper.write(_p_1_os,_p_1);
				com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream _p_1_is = _p_1_os.create_input_stream();
				_p_local_1 = com.torvevia.multidimensional.services.transport.corba.TransientHierarchyDescriptorArrayHelper.read(_p_1_is);
				// The returned string needs no copy.
				return _self.materializeTransientHierarchies(_p_local_1);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
}
