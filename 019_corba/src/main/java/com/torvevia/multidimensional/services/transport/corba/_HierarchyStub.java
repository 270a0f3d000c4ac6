/*
 * Client-side proxy for a remote Hierarchy object. Each operation either marshals its arguments
 * into a CORBA request and decodes the reply, or, when the ORB reports the target as colocated,
 * calls the in-process HierarchyOperations servant directly. Every method runs the same loop:
 * _is_local picks the path, and a RemarshalException on the remote path or a null ServantObject on
 * the local path sends control back to choose again. User exceptions in a reply are matched by
 * repository ID against the helpers of the exceptions that operation declares; an unmatched ID
 * becomes a CORBA UNKNOWN. On the local path, struct arguments and several results are rebuilt
 * through an ORB stream, so the receiver gets a separately read instance. Apart from the delegate
 * inherited from ObjectImpl, the only state is two static constants.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl so the ORB-supplied delegate handles request creation, invocation, reply
 * release and colocation checks; implements Hierarchy so callers use this stub wherever a
 * Hierarchy reference is expected.
 */
public class _HierarchyStub extends ObjectImpl implements Hierarchy
{
	/**
	 * The one repository ID this stub answers to. The ORB compares it when narrowing or answering
	 * _is_a, so it must stay in step with the IDL module path, interface name and version.
	 */
	private static final String[] _ids_list = {
        "IDL:com/torvevia/multidimensional/services/transport/corba/Hierarchy:1.0"
    };

	/**
	 * Required by ObjectImpl; hands the ORB the type IDs listed above for its type checks.
	 */
	public String[] _ids()
	{
		return _ids_list;
	}

	/**
	 * Type passed to _servant_preinvoke on every local call, so the ORB can confirm the colocated
	 * servant fits HierarchyOperations before each method casts so.servant to it.
	 */
	public static final Class _ob_opsClass = HierarchyOperations.class;

	
	/**
	 * Sends a sequence of member names plus a children flag and returns nothing, so success means
	 * only that no exception came back. Its body is the shape every operation below repeats: a
	 * retry loop, a remote branch with exception mapping, and a local branch bracketed by
	 * preinvoke and postinvoke.
	 */
	public void drillMember (String [] memberUniqueNames, boolean shouldSelectChildren) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
	{       
		// The loop exits only by return or by a thrown exception; the two retry signals below both
		// fall through to the next pass.
		while(true) 
		{
			// Checked on each pass, so a reference that stops being colocated between passes moves
			// to the remote branch on the next iteration.
			if(!this._is_local())
			{
				// Declared before the try so the finally can see them; in stays null if the
				// request fails before any reply exists.
				OutputStream out = null;
				// Reassigned either by _invoke on success or to the exception body in the catch,
				// so the finally releases whichever reply stream was actually obtained.
				InputStream in = null;
				try 
				{            
					// true asks for a two-way call, so _invoke waits for the reply and can deliver
					// user exceptions; the name must equal the IDL operation name the server
					// dispatches on.
					out = this._request("drillMember",true);
					// In-parameters are encoded in IDL declaration order, here the string sequence
					// first and then the boolean; swapping these writes would make the server read
					// the flag from the wrong bytes.
					StringArrayHelper.write(out,memberUniqueNames);
					out.write_boolean(shouldSelectChildren);
					in = this._invoke(out);
					// There are no out values to read, but the finally below still runs after this
					// return and releases the reply.
					return;
				} 
				catch (ApplicationException ex) 
				{
					// The server answered with a user exception, and its repository ID decides
					// which helper can decode the body that follows.
					String _id = ex.getId();
					in = ex.getInputStream();
					// Each declared ID is tried in turn. The helper reads the whole exception from
					// the stream before the throw, so the object is complete before the finally
					// releases that stream.
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					// An ID that matches none of the three declared exceptions is reported as the
					// CORBA system exception UNKNOWN, with the ID text in its message, so the
					// caller can still see what the server sent.
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					// Runs on every exit from the try, including after a RemarshalException, so
					// the next pass starts with the previous reply already released.
					this._releaseReply(in);
				}
			}
			else
			{
				// Asks the ORB for the colocated servant for this one operation; the returned
				// ServantObject must later be handed back to _servant_postinvoke.
				ServantObject so = _servant_preinvoke("drillMember", _ob_opsClass);
				if(so == null)
				{
					// A null ServantObject means no direct call is possible right now; continue
					// restarts the loop, where _is_local is asked again and may now choose the
					// remote branch.
					continue;
				}
				// The cast holds because preinvoke was given _ob_opsClass as the expected type.
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					// Arguments pass straight through without copying, so the servant receives the
					// caller's own array, and any exception the servant throws propagates
					// unchanged with no ID mapping.
					servant.drillMember(memberUniqueNames, shouldSelectChildren);
					return;
				}
				finally
				{
					// Each successful preinvoke needs exactly one postinvoke, including when the
					// servant throws; placing it in finally guarantees that pairing.
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Single-member form of drillMember: one name is sent as a wide string instead of a sequence.
	 * MdasTransportException is not declared, so a reply carrying that ID is not decoded here and
	 * falls through to UNKNOWN.
	 */
	public void drillMemberFocus (String memberUniqueName, boolean shouldSelectChildren) throws MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("drillMemberFocus",true);
					// Encoded as a wstring, unlike the sequence helper in drillMember; the server
					// must read exactly one wide string followed by the boolean.
					out.write_wstring(memberUniqueName);
					out.write_boolean(shouldSelectChildren);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					// Only two IDs are tested here; for example, an MdasTransportException reply
					// misses both tests and reaches the UNKNOWN throw below.
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("drillMemberFocus", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.drillMemberFocus(memberUniqueName, shouldSelectChildren);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Moves the named members relative to a numeric position, with bAfter choosing the side. The
	 * wire layout is the string sequence, then position as a 32-bit CORBA long, then the boolean;
	 * for example, (["a","b"], 3, true) goes out as a two-element sequence, the value 3, then
	 * true.
	 */
	public void reorderMembers (String [] memberUniqueNames, int position, boolean bAfter) throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("reorderMembers",true);
					StringArrayHelper.write(out,memberUniqueNames);
					// A Java int maps directly onto a CORBA long. The stub checks no range, so
					// zero or negative positions reach the server unchanged, and only the server
					// decides whether they are valid.
					out.write_long(position);
					out.write_boolean(bAfter);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("reorderMembers", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.reorderMembers(memberUniqueNames, position, bAfter);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Same effect as reorderMembers, but anchored on a sibling's unique name rather than an index.
	 * The sibling name travels as a wide string between the sequence and the boolean, so the
	 * server reads three values in that order.
	 */
	public void reorderMembersBySiblingMemberName (String [] memberUniqueNames, String siblingMemberUniqueName, boolean bAfter) throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("reorderMembersBySiblingMemberName",true);
					StringArrayHelper.write(out,memberUniqueNames);
					out.write_wstring(siblingMemberUniqueName);
					out.write_boolean(bAfter);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("reorderMembersBySiblingMemberName", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.reorderMembersBySiblingMemberName(memberUniqueNames, siblingMemberUniqueName, bAfter);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends only a string sequence. An empty array is a valid zero-length sequence and goes out as
	 * such, since the stub applies no size or content check; nothing is returned.
	 */
	public void addMembers (String [] memberUniqueNames) throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("addMembers",true);
					StringArrayHelper.write(out,memberUniqueNames);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("addMembers", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.addMembers(memberUniqueNames);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Same wire shape as addMembers, but only the communication and runtime exceptions are
	 * declared, so an MdasTransportException reply from the server surfaces here as UNKNOWN.
	 */
	public void addItems (String [] memberUniqueNames) throws MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("addItems",true);
					StringArrayHelper.write(out,memberUniqueNames);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("addItems", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.addItems(memberUniqueNames);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Same layout and three-exception mapping as addMembers; only the operation name given to
	 * _request and the servant method differ, so the server alone tells add from remove.
	 */
	public void removeMembers (String [] memberUniqueNames) throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("removeMembers",true);
					StringArrayHelper.write(out,memberUniqueNames);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("removeMembers", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.removeMembers(memberUniqueNames);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends the names to keep. The stub computes no complement; deciding which members are removed
	 * happens entirely in whatever implementation handles the call.
	 */
	public void keepMembersRemoveAllOthers (String [] memberUniqueNames) throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("keepMembersRemoveAllOthers",true);
					StringArrayHelper.write(out,memberUniqueNames);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("keepMembersRemoveAllOthers", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.keepMembersRemoveAllOthers(memberUniqueNames);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends the complete member list in one request. On the local branch the servant receives the
	 * caller's array reference itself, so the caller should not change it during the call.
	 */
	public void setMembers (String [] memberUniqueNames) throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("setMembers",true);
					StringArrayHelper.write(out,memberUniqueNames);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("setMembers", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.setMembers(memberUniqueNames);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Counterpart of setMembers with the narrower two-exception list, matching addItems; an
	 * MdasTransportException reply becomes UNKNOWN.
	 */
	public void setItems (String [] memberUniqueNames) throws MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("setItems",true);
					StringArrayHelper.write(out,memberUniqueNames);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("setItems", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.setItems(memberUniqueNames);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * The first operation with a result. The reply body is decoded by the array helper inside the
	 * same try, so a failure while decoding still passes through the finally that releases the
	 * reply.
	 */
	public com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum [] getDisplayOptions () throws MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("getDisplayOptions",true);
					in = this._invoke(out);
					// Read only after a normal reply; on a user-exception reply control is already
					// in the catch and this read never happens.
					com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum [] _result = MemberDisplayOptionArrayHelper.read(in);
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("getDisplayOptions", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					// The servant's array is returned as is, without the stream copy used in
					// getCalculationOperators, so locally the caller and servant hold the same
					// array object.
					return servant.getDisplayOptions();
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Like getDisplayOptions, but scoped by one calculation name sent as a wide string; the result
	 * type, exception list and local pass-through are the same.
	 */
	public com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum [] getDisplayOptionsForAttribute (String calculationName) throws MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("getDisplayOptionsForAttribute",true);
					out.write_wstring(calculationName);
					in = this._invoke(out);
					com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum [] _result = MemberDisplayOptionArrayHelper.read(in);
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("getDisplayOptionsForAttribute", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					return servant.getDisplayOptionsForAttribute(calculationName);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Returns calculation operator descriptors. The remote branch decodes them with the array
	 * helper; the local branch differs from most operations by copying the servant's result
	 * through an ORB stream before returning it.
	 */
	public com.torvevia.multidimensional.services.transport.corba.CalculationOperatorDescriptor [] getCalculationOperators () throws MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("getCalculationOperators",true);
					in = this._invoke(out);
					com.torvevia.multidimensional.services.transport.corba.CalculationOperatorDescriptor [] _result = CalculationOperatorDescriptorArrayHelper.read(in);
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("getCalculationOperators", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					// The local result is marshaled and then unmarshaled element by element, so
					// the caller receives freshly read descriptors rather than the servant's own
					// objects.
					CalculationOperatorDescriptor [] _result;
					OutputStream _output;
					InputStream _input;
			
					_result = servant.getCalculationOperators();
					// The stream comes from this stub's ORB, so the copy follows the same encoding
					// rules a remote reply would.
					_output = this._orb().create_output_stream();
					// The servant must return a non-null array, since its length is read directly.
					// For example, three descriptors write a count of 3 and three records; reading
					// back gives 3, a new three-slot array and three read calls. An empty array
					// writes 0, and both loops are skipped.
					int _len0 = _result.length;
					_output.write_ulong(_len0);
					for (int _o1 = 0; _o1 < _len0; _o1++)
					{
						CalculationOperatorDescriptorHelper.write(_output,_result[_o1]);
					}
					// Exposes the bytes just written as an input stream positioned at their start,
					// so the reads below replay the writes in the same order.
					_input = _output.create_input_stream();
					// The count is read back from the stream rather than reusing _len0, so the
					// rebuilt array matches exactly what was encoded.
					int _len1 = _input.read_ulong();
					_result = new CalculationOperatorDescriptor[_len1];
					for (int _o2 = 0; _o2 < _len1; _o2++)
					{
						_result[_o2] = CalculationOperatorDescriptorHelper.read(_input);
					}

					return _result;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends the name and then the expression as two wide strings, in that order. The operation is
	 * void: any outcome other than success comes back as one of the three mapped exceptions, as
	 * UNKNOWN, or as a system exception.
	 */
	public void validateCalculation (String calculationName, String calculationExpression) throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("validateCalculation",true);
					out.write_wstring(calculationName);
					out.write_wstring(calculationExpression);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("validateCalculation", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.validateCalculation(calculationName, calculationExpression);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends a whole CalculationDescriptor struct and returns the wide string from the reply. On
	 * the local branch the descriptor is rebuilt through a stream first, so changes the servant
	 * makes to its argument do not reach the caller's object.
	 */
	public String addCalculation (com.torvevia.multidimensional.services.transport.corba.CalculationDescriptor calculationDescriptor) throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("addCalculation",true);
					CalculationDescriptorHelper.write(out,calculationDescriptor);
					in = this._invoke(out);
					// Decoded inside the try, so an exception raised by this read still passes
					// through the finally that releases the reply.
					String _result = in.read_wstring();
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("addCalculation", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					CalculationDescriptor _arg0copy;
					OutputStream _output;
					InputStream _input;
			
					// The copy is a round trip: write the caller's struct with its helper, turn
					// the buffer into an input stream, and read a new struct back.
					_output = this._orb().create_output_stream();
					CalculationDescriptorHelper.write(_output, calculationDescriptor);
					_input = _output.create_input_stream();
					_arg0copy = CalculationDescriptorHelper.read(_input);

					// The servant works on the copy. Its string result is returned directly, since
					// Java strings are immutable.
					return servant.addCalculation(_arg0copy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Names the calculation to change and sends its replacement descriptor after the name. Locally
	 * only the descriptor is rebuilt through a stream; the name string passes through unchanged.
	 */
	public void modifyCalculation (String calculationName, com.torvevia.multidimensional.services.transport.corba.CalculationDescriptor calculationDescriptor) throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("modifyCalculation",true);
					out.write_wstring(calculationName);
					CalculationDescriptorHelper.write(out,calculationDescriptor);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("modifyCalculation", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					CalculationDescriptor _arg1copy;
					OutputStream _output;
					InputStream _input;
			
					_output = this._orb().create_output_stream();
					CalculationDescriptorHelper.write(_output, calculationDescriptor);
					_input = _output.create_input_stream();
					_arg1copy = CalculationDescriptorHelper.read(_input);

					// If the helper round trip above throws, control never reaches this call, and
					// the finally still hands the servant back with postinvoke.
					servant.modifyCalculation(calculationName, _arg1copy);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Removal by name with the full three-exception mapping; compare forceRemoveCalculation, which
	 * declares no MdasTransportException.
	 */
	public void removeCalculation (String calculationName) throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("removeCalculation",true);
					out.write_wstring(calculationName);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("removeCalculation", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.removeCalculation(calculationName);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Same single-wide-string request as removeCalculation, but a server MdasTransportException
	 * cannot be decoded here and is reported as UNKNOWN.
	 */
	public void forceRemoveCalculation (String calculationName) throws MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("forceRemoveCalculation",true);
					out.write_wstring(calculationName);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("forceRemoveCalculation", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.forceRemoveCalculation(calculationName);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends a calculation name and returns the expression string from the reply, read with
	 * read_wstring to match the wide-string encoding. Locally the servant's string is returned
	 * directly.
	 */
	public String getCustomCalculationExpression (String customCalculationName) throws MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("getCustomCalculationExpression",true);
					out.write_wstring(customCalculationName);
					in = this._invoke(out);
					String _result = in.read_wstring();
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("getCustomCalculationExpression", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					return servant.getCustomCalculationExpression(customCalculationName);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Dynamic counterpart of addCalculation, using DynamicCalculationDescriptor and its helper.
	 * The struct is copied the same way before the local call, and the result is again the
	 * server's wide string.
	 */
	public String addDynamicCalculation (com.torvevia.multidimensional.services.transport.corba.DynamicCalculationDescriptor dynamicCalculationDescriptor) throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("addDynamicCalculation",true);
					DynamicCalculationDescriptorHelper.write(out,dynamicCalculationDescriptor);
					in = this._invoke(out);
					String _result = in.read_wstring();
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("addDynamicCalculation", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					DynamicCalculationDescriptor _arg0copy;
					OutputStream _output;
					InputStream _input;
			
					_output = this._orb().create_output_stream();
					DynamicCalculationDescriptorHelper.write(_output, dynamicCalculationDescriptor);
					_input = _output.create_input_stream();
					// The servant below receives only this separately read descriptor, never
					// dynamicCalculationDescriptor itself.
					_arg0copy = DynamicCalculationDescriptorHelper.read(_input);

					return servant.addDynamicCalculation(_arg0copy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends the name first and then the dynamic descriptor. Locally the descriptor is rebuilt
	 * through a stream before the servant sees it, while the name passes through directly.
	 */
	public void modifyDynamicCalculation (String calculationName, com.torvevia.multidimensional.services.transport.corba.DynamicCalculationDescriptor dynamicCalculationDescriptor) throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("modifyDynamicCalculation",true);
					out.write_wstring(calculationName);
					DynamicCalculationDescriptorHelper.write(out,dynamicCalculationDescriptor);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("modifyDynamicCalculation", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					DynamicCalculationDescriptor _arg1copy;
					OutputStream _output;
					InputStream _input;
			
					_output = this._orb().create_output_stream();
					DynamicCalculationDescriptorHelper.write(_output, dynamicCalculationDescriptor);
					_input = _output.create_input_stream();
					_arg1copy = DynamicCalculationDescriptorHelper.read(_input);

					servant.modifyDynamicCalculation(calculationName, _arg1copy);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Removes a dynamic calculation by name: one wide string on the wire, three mapped exceptions
	 * and no result.
	 */
	public void removeDynamicCalculation (String calculationName) throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("removeDynamicCalculation",true);
					out.write_wstring(calculationName);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("removeDynamicCalculation", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.removeDynamicCalculation(calculationName);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends an AggregationDescriptor struct and expects no result. Like the other struct-taking
	 * operations, it copies the struct through a stream on the local branch before calling the
	 * servant.
	 */
	public void setAggregation (com.torvevia.multidimensional.services.transport.corba.AggregationDescriptor aggregationDescriptior) throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("setAggregation",true);
					AggregationDescriptorHelper.write(out,aggregationDescriptior);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("setAggregation", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					AggregationDescriptor _arg0copy;
					OutputStream _output;
					InputStream _input;
			
					_output = this._orb().create_output_stream();
					AggregationDescriptorHelper.write(_output, aggregationDescriptior);
					_input = _output.create_input_stream();
					_arg0copy = AggregationDescriptorHelper.read(_input);

					// The servant is handed the copy, so anything it keeps from the argument is
					// independent of the caller's descriptor.
					servant.setAggregation(_arg0copy);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Returns an AxisType decoded by its helper. Only MdasTransportRuntimeException is declared,
	 * so every other user-exception ID in a reply is reported as UNKNOWN.
	 */
	public com.torvevia.multidimensional.services.transport.corba.AxisType getAxisType () throws MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("getAxisType",true);
					in = this._invoke(out);
					com.torvevia.multidimensional.services.transport.corba.AxisType _result = AxisTypeHelper.read(in);
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("getAxisType", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					return servant.getAxisType();
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Takes no arguments, so the request body is empty; the reply carries a single wide string
	 * that is returned as is.
	 */
	public String getDimensionUniqueName () throws MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("getDimensionUniqueName",true);
					in = this._invoke(out);
					String _result = in.read_wstring();
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("getDimensionUniqueName", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					return servant.getDimensionUniqueName();
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Returns a KeyValueContainer for one member. The local branch copies the servant's container
	 * through a stream, so the caller does not hold the instance the servant returned.
	 */
	public com.torvevia.multidimensional.services.transport.corba.KeyValueContainer getMemberProperties (String memberUniqueName) throws MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("getMemberProperties",true);
					out.write_wstring(memberUniqueName);
					in = this._invoke(out);
					com.torvevia.multidimensional.services.transport.corba.KeyValueContainer _result = KeyValueContainerHelper.read(in);
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("getMemberProperties", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					KeyValueContainer _result;
					OutputStream _output;
					InputStream _input;
			
					// The servant is called first, and its result is copied only afterwards; if
					// the servant throws, no copy is made and postinvoke still runs.
					_result = servant.getMemberProperties(memberUniqueName);
					_output = this._orb().create_output_stream();
					KeyValueContainerHelper.write(_output, _result);
					_input = _output.create_input_stream();
					_result = KeyValueContainerHelper.read(_input);

					return _result;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Argument-free query whose KeyValueContainer result is copied on the local branch in the same
	 * way as in getMemberProperties.
	 */
	public com.torvevia.multidimensional.services.transport.corba.KeyValueContainer getDefaultAttributeDisplayTypes () throws MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("getDefaultAttributeDisplayTypes",true);
					in = this._invoke(out);
					com.torvevia.multidimensional.services.transport.corba.KeyValueContainer _result = KeyValueContainerHelper.read(in);
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("getDefaultAttributeDisplayTypes", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					KeyValueContainer _result;
					OutputStream _output;
					InputStream _input;
			
					_result = servant.getDefaultAttributeDisplayTypes();
					_output = this._orb().create_output_stream();
					KeyValueContainerHelper.write(_output, _result);
					_input = _output.create_input_stream();
					_result = KeyValueContainerHelper.read(_input);

					return _result;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends a BrowseMembersDescriptor and returns a MemberSetBrowser decoded by its helper.
	 * Exception IDs are checked in a different order here (communication, runtime, then
	 * transport), but because the IDs are distinct, the order does not change which exception is
	 * thrown.
	 */
	public com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser browseMembersByDescriptor (com.torvevia.multidimensional.services.transport.corba.BrowseMembersDescriptor browseMembersDescriptor) throws MdasTransportCommunicationException,MdasTransportRuntimeException,MdasTransportException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("browseMembersByDescriptor",true);
					BrowseMembersDescriptorHelper.write(out,browseMembersDescriptor);
					in = this._invoke(out);
					com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser _result = MemberSetBrowserHelper.read(in);
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("browseMembersByDescriptor", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					BrowseMembersDescriptor _arg0copy;
					OutputStream _output;
					InputStream _input;
			
					_output = this._orb().create_output_stream();
					BrowseMembersDescriptorHelper.write(_output, browseMembersDescriptor);
					_input = _output.create_input_stream();
					_arg0copy = BrowseMembersDescriptorHelper.read(_input);

					// The argument is copied but the result is not: the browser goes back to the
					// caller exactly as the servant produced it.
					return servant.browseMembersByDescriptor(_arg0copy);
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * No-argument form of browseMembersByDescriptor, with the same result type, the same exception
	 * order and no copying on the local branch.
	 */
	public com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser browseMembers () throws MdasTransportCommunicationException,MdasTransportRuntimeException,MdasTransportException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("browseMembers",true);
					in = this._invoke(out);
					com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser _result = MemberSetBrowserHelper.read(in);
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("browseMembers", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					return servant.browseMembers();
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends an int session token as a CORBA long. The transport and runtime exceptions are
	 * declared but the communication exception is not, so a reply with that ID becomes UNKNOWN.
	 */
	public void addMemberSetBrowserSelection (int sessionToken) throws MdasTransportException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("addMemberSetBrowserSelection",true);
					out.write_long(sessionToken);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("addMemberSetBrowserSelection", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.addMemberSetBrowserSelection(sessionToken);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Same token-only request as addMemberSetBrowserSelection under a different operation name,
	 * with the same two mapped exceptions and no result.
	 */
	public void applyMemberSetBrowserSelection (int sessionToken) throws MdasTransportException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("applyMemberSetBrowserSelection",true);
					out.write_long(sessionToken);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("applyMemberSetBrowserSelection", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.applyMemberSetBrowserSelection(sessionToken);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Token-only request with the same shape and exceptions as the member-set pair, aimed at the
	 * metadata operation on the server.
	 */
	public void addMetadataBrowserSelection (int sessionToken) throws MdasTransportException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("addMetadataBrowserSelection",true);
					out.write_long(sessionToken);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("addMetadataBrowserSelection", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.addMetadataBrowserSelection(sessionToken);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * The only token operation that returns data: an ApplyMetadataResult, decoded by its helper on
	 * the remote branch and copied through a stream on the local branch.
	 */
	public com.torvevia.multidimensional.services.transport.corba.ApplyMetadataResult applyMetadataBrowserSelection (int sessionToken) throws MdasTransportException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("applyMetadataBrowserSelection",true);
					out.write_long(sessionToken);
					in = this._invoke(out);
					com.torvevia.multidimensional.services.transport.corba.ApplyMetadataResult _result = ApplyMetadataResultHelper.read(in);
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("applyMetadataBrowserSelection", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					ApplyMetadataResult _result;
					OutputStream _output;
					InputStream _input;
			
					// The result is taken from the servant first and rewritten only after the
					// servant returns; a servant exception skips the copy.
					_result = servant.applyMetadataBrowserSelection(sessionToken);
					_output = this._orb().create_output_stream();
					ApplyMetadataResultHelper.write(_output, _result);
					_input = _output.create_input_stream();
					_result = ApplyMetadataResultHelper.read(_input);

					return _result;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends one int level as a CORBA long. The stub sets no bound, so 0 or negative levels go to
	 * the server as given.
	 */
	public void setExpandToLevel (int expandToLevel) throws MdasTransportException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("setExpandToLevel",true);
					out.write_long(expandToLevel);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("setExpandToLevel", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.setExpandToLevel(expandToLevel);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends a level's unique name and then the visibility flag; nothing is returned, and a
	 * rejection can arrive only as one of the two mapped exceptions or as UNKNOWN.
	 */
	public void setLevelVisibility (String levelUniqueName, boolean visible) throws MdasTransportException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("setLevelVisibility",true);
					out.write_wstring(levelUniqueName);
					out.write_boolean(visible);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("setLevelVisibility", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.setLevelVisibility(levelUniqueName, visible);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Returns a LevelDescriptor sequence. The local branch rebuilds the array element by element
	 * through a stream, in the same way as getCalculationOperators.
	 */
	public com.torvevia.multidimensional.services.transport.corba.LevelDescriptor [] getLevelDescriptors () throws MdasTransportException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("getLevelDescriptors",true);
					in = this._invoke(out);
					com.torvevia.multidimensional.services.transport.corba.LevelDescriptor [] _result = LevelDescriptorArrayHelper.read(in);
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportExceptionHelper.id())) 
					{
						throw MdasTransportExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("getLevelDescriptors", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					LevelDescriptor [] _result;
					OutputStream _output;
					InputStream _input;
			
					_result = servant.getLevelDescriptors();
					_output = this._orb().create_output_stream();
					// Taken from the servant's array, which must be non-null; a two-element result
					// is written as count 2 and two records, and is read back into a new two-slot
					// array.
					int _len0 = _result.length;
					_output.write_ulong(_len0);
					for (int _o1 = 0; _o1 < _len0; _o1++)
					{
						LevelDescriptorHelper.write(_output,_result[_o1]);
					}
					_input = _output.create_input_stream();
					int _len1 = _input.read_ulong();
					_result = new LevelDescriptor[_len1];
					for (int _o2 = 0; _o2 < _len1; _o2++)
					{
						_result[_o2] = LevelDescriptorHelper.read(_input);
					}

					return _result;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Returns HierarchyAttribute items, through the array helper on the remote branch and by an
	 * element-by-element stream copy on the local branch. Only the runtime exception is mapped.
	 */
	public com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute [] getAllAttributes () throws MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("getAllAttributes",true);
					in = this._invoke(out);
					com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute [] _result = HierarchyAttributeArrayHelper.read(in);
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("getAllAttributes", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					HierarchyAttribute [] _result;
					OutputStream _output;
					InputStream _input;
			
					_result = servant.getAllAttributes();
					_output = this._orb().create_output_stream();
					int _len0 = _result.length;
					_output.write_ulong(_len0);
					for (int _o1 = 0; _o1 < _len0; _o1++)
					{
						HierarchyAttributeHelper.write(_output,_result[_o1]);
					}
					_input = _output.create_input_stream();
					int _len1 = _input.read_ulong();
					_result = new HierarchyAttribute[_len1];
					for (int _o2 = 0; _o2 < _len1; _o2++)
					{
						_result[_o2] = HierarchyAttributeHelper.read(_input);
					}

					return _result;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Same result type, copying and exception mapping as getAllAttributes; only the operation name
	 * sent to the server differs, so any distinction between the two lives on the server.
	 */
	public com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute [] getAttributes () throws MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("getAttributes",true);
					in = this._invoke(out);
					com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute [] _result = HierarchyAttributeArrayHelper.read(in);
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("getAttributes", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					HierarchyAttribute [] _result;
					OutputStream _output;
					InputStream _input;
			
					_result = servant.getAttributes();
					_output = this._orb().create_output_stream();
					int _len0 = _result.length;
					_output.write_ulong(_len0);
					for (int _o1 = 0; _o1 < _len0; _o1++)
					{
						HierarchyAttributeHelper.write(_output,_result[_o1]);
					}
					_input = _output.create_input_stream();
					int _len1 = _input.read_ulong();
					_result = new HierarchyAttribute[_len1];
					for (int _o2 = 0; _o2 < _len1; _o2++)
					{
						_result[_o2] = HierarchyAttributeHelper.read(_input);
					}

					return _result;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends attribute unique names as a string sequence and expects no result; only the runtime
	 * exception is declared.
	 */
	public void addAttributes (String [] attributeUniqueNames) throws MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("addAttributes",true);
					StringArrayHelper.write(out,attributeUniqueNames);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("addAttributes", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.addAttributes(attributeUniqueNames);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends the string sequence followed by an int position. That order matters on the wire, and
	 * the position goes out without any range check.
	 */
	public void insertAttributes (String [] attributeUniqueNames, int position) throws MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("insertAttributes",true);
					StringArrayHelper.write(out,attributeUniqueNames);
					out.write_long(position);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("insertAttributes", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.insertAttributes(attributeUniqueNames, position);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends the names of attributes to remove as a string sequence; the local branch passes the
	 * caller's array through uncopied.
	 */
	public void removeAttributes (String [] attributeUniqueNames) throws MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("removeAttributes",true);
					StringArrayHelper.write(out,attributeUniqueNames);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("removeAttributes", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.removeAttributes(attributeUniqueNames);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * The request carries no arguments at all, so the operation name is the only thing that tells
	 * the server what to do.
	 */
	public void clearAttributes () throws MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("clearAttributes",true);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("clearAttributes", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.clearAttributes();
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Same wire layout as insertAttributes, the names and then the position; only the operation
	 * name separates the two calls.
	 */
	public void replaceAttributes (String [] attributeUniqueNames, int position) throws MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("replaceAttributes",true);
					StringArrayHelper.write(out,attributeUniqueNames);
					out.write_long(position);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("replaceAttributes", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.replaceAttributes(attributeUniqueNames, position);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Returns a raw int read as a CORBA long. The stub gives no meaning to its values and passes
	 * them on unchanged.
	 */
	public int getDefaultResultSetMemberDisplayType () throws MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("getDefaultResultSetMemberDisplayType",true);
					in = this._invoke(out);
					int _result = in.read_long();
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("getDefaultResultSetMemberDisplayType", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					return servant.getDefaultResultSetMemberDisplayType();
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Writes the int as a CORBA long, which mirrors how the getter above reads it; any value is
	 * sent unchecked.
	 */
	public void setDefaultResultSetMemberDisplayType (int memberDisplayType) throws MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("setDefaultResultSetMemberDisplayType",true);
					out.write_long(memberDisplayType);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("setDefaultResultSetMemberDisplayType", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.setDefaultResultSetMemberDisplayType(memberDisplayType);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Declares no user exceptions, so the catch has no helper checks and turns any
	 * ApplicationException into UNKNOWN. The enum is marshaled by TotalVisibilityEnumHelper.
	 */
	public void setTotalVisibility (com.torvevia.multidimensional.services.transport.corba.TotalVisibilityEnum tVisibility)
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("setTotalVisibility",true);
					TotalVisibilityEnumHelper.write(out,tVisibility);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					// Reached for every user-exception reply, because this operation declares none
					// it could decode.
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("setTotalVisibility", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.setTotalVisibility(tVisibility);
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Reads the enum with its helper; like setTotalVisibility, it declares no user exception, so
	 * every user-exception reply becomes UNKNOWN.
	 */
	public com.torvevia.multidimensional.services.transport.corba.TotalVisibilityEnum getTotalVisibility ()
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("getTotalVisibility",true);
					in = this._invoke(out);
					com.torvevia.multidimensional.services.transport.corba.TotalVisibilityEnum _result = TotalVisibilityEnumHelper.read(in);
					return _result;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("getTotalVisibility", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					return servant.getTotalVisibility();
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Takes no arguments and returns no result, mapping the communication and runtime exceptions.
	 * Because it is an ordinary two-way call, it returns only after the server replies.
	 */
	public void close () throws MdasTransportCommunicationException,MdasTransportRuntimeException
	{       
		while(true) 
		{
			if(!this._is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try 
				{            
					out = this._request("close",true);
					in = this._invoke(out);
					return;
				} 
				catch (ApplicationException ex) 
				{
					String _id = ex.getId();
					in = ex.getInputStream();
					if (_id.equals(MdasTransportCommunicationExceptionHelper.id())) 
					{
						throw MdasTransportCommunicationExceptionHelper.read(in);
					}
					if (_id.equals(MdasTransportRuntimeExceptionHelper.id())) 
					{
						throw MdasTransportRuntimeExceptionHelper.read(in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+ _id);
				} 
				catch (RemarshalException _rm) 
				{
				
				} 
				finally 
				{
					this._releaseReply(in);
				}
			}
			else
			{
				ServantObject so = _servant_preinvoke("close", _ob_opsClass);
				if(so == null)
				{
					continue;
				}
				com.torvevia.multidimensional.services.transport.corba.HierarchyOperations servant = (com.torvevia.multidimensional.services.transport.corba.HierarchyOperations)so.servant;
				try
				{
					servant.close();
					return;
				}
				finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

}
