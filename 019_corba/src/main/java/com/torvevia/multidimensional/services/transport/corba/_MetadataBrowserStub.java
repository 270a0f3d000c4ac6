/*
 * Client-side proxy for the MetadataBrowser CORBA interface: each method carries one IDL operation
 * either over the wire or straight to a servant in the same process. Every operation runs in a
 * retry loop that first asks _is_local(). The remote branch marshals arguments into a request
 * stream, invokes it, reads any result, and maps user-exception IDs in the reply back to typed
 * exceptions. The local branch gets the servant through _servant_preinvoke, calls it through
 * MetadataBrowserOperations, and pairs that call with _servant_postinvoke. On the local branch,
 * most struct and sequence arguments and results are round-tripped through an in-memory ORB
 * stream, so servant and caller each hold values rebuilt from that stream. The only state held
 * here is the static repository-ID array and the operations class used for the local lookup; the
 * object reference itself is managed by ObjectImpl.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _MetadataBrowserStub extends ObjectImpl implements MetadataBrowser
{

    /// <summary>The type IDs</summary>
    private static final String[] ids = 
            { "IDL:com/torvevia/multidimensional/services/transport" + "/corba/MetadataBrowser:1.0" }
    ;

    /// <summary>Gets the IDs</summary>
    public String[] _ids()
    {
        // Returns the static array itself, which every instance shares, so callers should treat
        // the result as read-only.
        return ids;
    }

    /**
     * Expected type passed to _servant_preinvoke on the local branch. It names the interface the
     * colocated servant must implement, and that is what lets the later cast of so.servant to
     * MetadataBrowserOperations hold.
     */
    public static final Class _ob_opsClass = MetadataBrowserOperations.class;

    /// <summary>Implements the IDL operation: drillDown</summary>
    public void drillDown(final MetadataItemType item) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
    {
        // Loops until a branch returns or throws. Each continue restarts the whole attempt and
        // re-evaluates _is_local(), so one call can move between the remote and local branches
        // from one pass to the next.
        do
        {
            // Remote branch, chosen whenever _is_local() reports that the target does not live in
            // this process.
            if(!_is_local())
            {
                // Both streams start null so the finally block can release whatever exists. in
                // stays null if _request or _invoke throws before any reply arrives.
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    // true marks the request as expecting a reply, so _invoke waits for the
                    // server's answer and its success or user exception reaches this caller.
                    out = _request("drillDown", true);
                    // Arguments must be written in the exact order and encoding the IDL declares;
                    // here the single item is the whole request body.
                    MetadataItemTypeHelper.write(out, item);
                    in = _invoke(out);
                    // drillDown has no result, so a normal reply has nothing to read and the
                    // method returns at once; the finally block still releases the reply.
                    return;
                } catch(RemarshalException exception)
                {
                    // RemarshalException means the ORB wants the request sent again, for example
                    // after a location forward. continue rebuilds the request from scratch on the
                    // next loop pass.
                    continue ;
                } catch(ApplicationException exception2)
                {
                    // A user exception came back. Its repository ID picks which declared exception
                    // type to rebuild, and the next line repoints in at the exception's body so
                    // the matching helper reads from it and the finally block releases that
                    // stream.
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    // Each matching branch reads the exception's fields from the stream and
                    // rethrows it as a checked type from this method's throws clause.
                    if(id.equals(MdasTransportExceptionHelper.id()))
                    {
                        throw MdasTransportExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    // An ID outside the declared set surfaces as the CORBA system exception
                    // UNKNOWN, which is unchecked and carries the ID in its message. A server
                    // raising an undeclared user exception therefore reaches the caller as UNKNOWN
                    // rather than as a typed error.
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    // Runs on every exit path, including the returns and throws above, and hands
                    // the reply stream back to the ORB. Any result must therefore be read from in
                    // before control leaves the try.
                    _releaseReply(in);
                }
            }
            // Local branch: asks the ORB for the colocated servant, passing the IDL operation name
            // and the expected operations class.
            final ServantObject so = _servant_preinvoke("drillDown", _ob_opsClass);
            // null means no servant is available for a direct call on this pass, so the loop
            // restarts and _is_local() is asked again.
            if(so == null)
            {
                continue;
            }
            // The cast relies on _ob_opsClass having been given as the expected type in the
            // preinvoke call.
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            // From here on, _servant_postinvoke must run for this ServantObject. The finally block
            // ensures that even when the servant throws.
            try
            {
                // The item is written to an in-memory ORB stream and read back. The servant
                // therefore receives a value rebuilt from the stream instead of the caller's own
                // object, as it would on a remote call.
                final OutputStream os_0 = _orb().create_output_stream();
                MetadataItemTypeHelper.write(os_0, item);
                final InputStream is_0 = os_0.create_input_stream();
                final MetadataItemType arg_1_tmp = MetadataItemTypeHelper.read(is_0);
                // Exceptions from the servant propagate unchanged; no ID mapping is needed because
                // they are already the Java types the servant threw.
                servantSO.drillDown(arg_1_tmp);
                return;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: drillUp</summary>
    public void drillUp(final MetadataItemType item) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
    {
        // Same structure as drillDown: one item argument, no result, and the same three declared
        // exceptions. Only the operation name sent on both branches differs.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    // The server dispatches on this operation name string, so it must stay
                    // "drillUp" even if the Java method is renamed.
                    out = _request("drillUp", true);
                    MetadataItemTypeHelper.write(out, item);
                    in = _invoke(out);
                    return;
                } catch(RemarshalException exception)
                {
                    // After RemarshalException, out and in are recreated on the next pass; the
                    // finally block has already run for the failed attempt.
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportExceptionHelper.id()))
                    {
                        throw MdasTransportExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("drillUp", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                // Argument round trip: the item is written with MetadataItemTypeHelper, the
                // written bytes become an input stream, and a fresh MetadataItemType is read back.
                // The servant only ever sees arg_1_tmp.
                final OutputStream os_0 = _orb().create_output_stream();
                MetadataItemTypeHelper.write(os_0, item);
                final InputStream is_0 = os_0.create_input_stream();
                final MetadataItemType arg_1_tmp = MetadataItemTypeHelper.read(is_0);
                servantSO.drillUp(arg_1_tmp);
                return;
            } finally
            {
                // Pairs with the _servant_preinvoke at the top of this branch, as the portable
                // stub API requires for every successful preinvoke.
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: select</summary>
    public void select(final MetadataSelectType selectType, MetadataItemType[] items) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
    {
        // Takes a selection kind plus an array of items. Both go on the wire on the remote branch,
        // but only the array is round-tripped on the local branch.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("select", true);
                    // The request body is selectType then items. The server decodes positionally,
                    // so swapping these two writes would misalign the request.
                    MetadataSelectTypeHelper.write(out, selectType);
                    // The array helper encodes the items as an IDL sequence, so an empty array
                    // goes out as a zero-length sequence.
                    MetadataItemTypeArrayHelper.write(out, items);
                    in = _invoke(out);
                    return;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportExceptionHelper.id()))
                    {
                        throw MdasTransportExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("select", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                // selectType reaches the servant as is, while items is copied through the stream.
                // For example, a two-element array is written out and read back into a new
                // two-element array, which is passed as arg_2_tmp.
                final OutputStream os_0 = _orb().create_output_stream();
                MetadataItemTypeArrayHelper.write(os_0, items);
                final InputStream is_0 = os_0.create_input_stream();
                final MetadataItemType[] arg_2_tmp = MetadataItemTypeArrayHelper.read(is_0);
                servantSO.select(selectType, arg_2_tmp);
                return;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: selectRange</summary>
    public void selectRange(final MetadataItemType start, final MetadataItemType end) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
    {
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("selectRange", true);
                    // start is written before end. The server reads the pair in that order, so the
                    // two writes must keep their order.
                    MetadataItemTypeHelper.write(out, start);
                    MetadataItemTypeHelper.write(out, end);
                    in = _invoke(out);
                    return;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportExceptionHelper.id()))
                    {
                        throw MdasTransportExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("selectRange", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                final OutputStream os_0 = _orb().create_output_stream();
                // Both items share one stream, so the reads below must follow the order of the
                // writes. That gives arg_2_tmp from start and arg_3_tmp from end.
                MetadataItemTypeHelper.write(os_0, start);
                MetadataItemTypeHelper.write(os_0, end);
                final InputStream is_0 = os_0.create_input_stream();
                final MetadataItemType arg_2_tmp = MetadataItemTypeHelper.read(is_0);
                final MetadataItemType arg_3_tmp = MetadataItemTypeHelper.read(is_0);
                servantSO.selectRange(arg_2_tmp, arg_3_tmp);
                return;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: unselect</summary>
    public void unselect(final MetadataSelectType selectType, MetadataItemType[] items) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
    {
        // Same argument layout as select, a selection kind followed by an item array, with the
        // same three declared exceptions.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("unselect", true);
                    // selectType goes through its own helper first, ahead of the array.
                    MetadataSelectTypeHelper.write(out, selectType);
                    MetadataItemTypeArrayHelper.write(out, items);
                    in = _invoke(out);
                    return;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportExceptionHelper.id()))
                    {
                        throw MdasTransportExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("unselect", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                final OutputStream os_0 = _orb().create_output_stream();
                // arg_2_tmp is a new array rebuilt from the stream, so the servant can hold on to
                // it without sharing the caller's items array.
                MetadataItemTypeArrayHelper.write(os_0, items);
                final InputStream is_0 = os_0.create_input_stream();
                final MetadataItemType[] arg_2_tmp = MetadataItemTypeArrayHelper.read(is_0);
                servantSO.unselect(selectType, arg_2_tmp);
                return;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: unselectRange</summary>
    public void unselectRange(final MetadataItemType start, final MetadataItemType end) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
    {
        // Sends the same start/end pair as selectRange, under the operation name unselectRange on
        // both branches.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    // The operation name is the only wire difference from selectRange; the
                    // argument layout of two consecutive items is identical.
                    out = _request("unselectRange", true);
                    MetadataItemTypeHelper.write(out, start);
                    MetadataItemTypeHelper.write(out, end);
                    in = _invoke(out);
                    return;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportExceptionHelper.id()))
                    {
                        throw MdasTransportExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("unselectRange", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                final OutputStream os_0 = _orb().create_output_stream();
                MetadataItemTypeHelper.write(os_0, start);
                MetadataItemTypeHelper.write(os_0, end);
                final InputStream is_0 = os_0.create_input_stream();
                // Reading two items back from one stream relies on each helper consuming exactly
                // the bytes it wrote, so the second read starts where the first ended.
                final MetadataItemType arg_2_tmp = MetadataItemTypeHelper.read(is_0);
                final MetadataItemType arg_3_tmp = MetadataItemTypeHelper.read(is_0);
                servantSO.unselectRange(arg_2_tmp, arg_3_tmp);
                return;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: unselectAll</summary>
    public void unselectAll() throws MdasTransportRuntimeException
    {
        // No arguments and no result. MdasTransportRuntimeException is its only declared
        // exception, so the reply mapping checks a single ID.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    // The request carries only the operation name, so _invoke follows directly
                    // with no argument writes.
                    out = _request("unselectAll", true);
                    in = _invoke(out);
                    return;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    // Any other user-exception ID ends as UNKNOWN here, including the
                    // communication and transport exceptions other operations declare.
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("unselectAll", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                // With nothing to copy, the local call goes straight to the servant.
                servantSO.unselectAll();
                return;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: getRepresentation</summary>
    public XMLServiceResponse getRepresentation(final ViewSpec viewSpec) throws MdasTransportCommunicationException, MdasTransportRuntimeException
    {
        // Sends a ViewSpec and gets back an XMLServiceResponse. On the local branch both
        // directions are copied through streams.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("getRepresentation", true);
                    ViewSpecHelper.write(out, viewSpec);
                    in = _invoke(out);
                    // The result is read while in is still open. The finally block releases the
                    // reply right after, so reading after the try would be too late.
                    final XMLServiceResponse _result = XMLServiceResponseHelper.read(in);
                    return _result;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    // Only two user exceptions are declared here. MdasTransportException is not
                    // among them, so its ID would fall through to UNKNOWN.
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("getRepresentation", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                // Argument copy: viewSpec goes out through os_0 and comes back as arg_1_tmp for
                // the servant.
                final OutputStream os_0 = _orb().create_output_stream();
                ViewSpecHelper.write(os_0, viewSpec);
                final InputStream is_0 = os_0.create_input_stream();
                final ViewSpec arg_1_tmp = ViewSpecHelper.read(is_0);
                final XMLServiceResponse _result_0 = servantSO.getRepresentation(arg_1_tmp);
                // Result copy: a second stream, os_1, serializes the servant's answer, and the
                // caller receives result_tmp_0 read from it rather than the servant's _result_0.
                final OutputStream os_1 = _orb().create_output_stream();
                XMLServiceResponseHelper.write(os_1, _result_0);
                final InputStream is_1 = os_1.create_input_stream();
                final XMLServiceResponse result_tmp_0 = XMLServiceResponseHelper.read(is_1);
                return result_tmp_0;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: getId</summary>
    public int getId() throws MdasTransportRuntimeException
    {
        // Returns an int. An IDL long maps to a Java int, so both branches carry a 32-bit signed
        // value; for example, -1 arrives as -1.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("getId", true);
                    in = _invoke(out);
                    // read_long decodes the 4-byte IDL long that forms the whole reply body.
                    final int _result = in.read_long();
                    return _result;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("getId", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                // A primitive needs no stream copy, so the servant's int is returned directly.
                final int _result_0 = servantSO.getId();
                return _result_0;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: close</summary>
    public void close() throws MdasTransportCommunicationException, MdasTransportRuntimeException
    {
        // No arguments and no result. Unlike unselectAll, it can also raise
        // MdasTransportCommunicationException, so two IDs are mapped.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    // Nothing in this stub changes when close returns; any effect of closing lives
                    // on the target object.
                    out = _request("close", true);
                    in = _invoke(out);
                    return;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("close", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                servantSO.close();
                return;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: addFavoriteFilter1</summary>
    public FavoriteFilterResult addFavoriteFilter1(final String filterName, final int option) throws MdasTransportCommunicationException, MdasTransportRuntimeException
    {
        // Sends a name and an int option and returns a FavoriteFilterResult. This is the
        // addFavoriteFilter variant without a condition argument.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("addFavoriteFilter1", true);
                    // write_wstring encodes the name as an IDL wide string, then write_long writes
                    // the option as a 32-bit value. The server decodes them in that order.
                    out.write_wstring(filterName);
                    out.write_long(option);
                    in = _invoke(out);
                    final FavoriteFilterResult _result = FavoriteFilterResultHelper.read(in);
                    return _result;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("addFavoriteFilter1", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                // The String and int arguments are immutable or primitive in Java, so they go to
                // the servant without a stream copy. Only the returned struct is round-tripped.
                final FavoriteFilterResult _result_0 = servantSO.addFavoriteFilter1(filterName, option);
                final OutputStream os_1 = _orb().create_output_stream();
                FavoriteFilterResultHelper.write(os_1, _result_0);
                final InputStream is_1 = os_1.create_input_stream();
                final FavoriteFilterResult result_tmp_0 = FavoriteFilterResultHelper.read(is_1);
                return result_tmp_0;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: addFavoriteFilter</summary>
    public FavoriteFilterResult addFavoriteFilter(final String filterName, final int option, ConditionDescriptor condition) throws MdasTransportCommunicationException, MdasTransportRuntimeException
    {
        // Extends addFavoriteFilter1 with a ConditionDescriptor, written third on the wire after
        // the name and the option.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("addFavoriteFilter", true);
                    out.write_wstring(filterName);
                    out.write_long(option);
                    // The condition follows the two simple values, and the server reads them
                    // positionally in this order.
                    ConditionDescriptorHelper.write(out, condition);
                    in = _invoke(out);
                    final FavoriteFilterResult _result = FavoriteFilterResultHelper.read(in);
                    return _result;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("addFavoriteFilter", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                // Only the condition is copied through os_0; filterName and option pass unchanged
                // because they are a String and an int.
                final OutputStream os_0 = _orb().create_output_stream();
                ConditionDescriptorHelper.write(os_0, condition);
                final InputStream is_0 = os_0.create_input_stream();
                final ConditionDescriptor arg_3_tmp = ConditionDescriptorHelper.read(is_0);
                final FavoriteFilterResult _result_0 = servantSO.addFavoriteFilter(filterName, option, arg_3_tmp);
                // os_1 copies the servant's result back out, the same way addFavoriteFilter1 does.
                final OutputStream os_1 = _orb().create_output_stream();
                FavoriteFilterResultHelper.write(os_1, _result_0);
                final InputStream is_1 = os_1.create_input_stream();
                final FavoriteFilterResult result_tmp_0 = FavoriteFilterResultHelper.read(is_1);
                return result_tmp_0;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: addSerializedFavoriteFilter</summary>
    public void addSerializedFavoriteFilter(final String serializedFilter) throws MdasTransportCommunicationException, MdasTransportRuntimeException
    {
        // Sends one wide string holding a serialized filter. This stub does not parse it, it only
        // transports it.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("addSerializedFavoriteFilter", true);
                    out.write_wstring(serializedFilter);
                    in = _invoke(out);
                    return;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("addSerializedFavoriteFilter", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                // A String needs no copying, so the local call passes serializedFilter straight
                // through.
                servantSO.addSerializedFavoriteFilter(serializedFilter);
                return;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: removeFavoriteFilters</summary>
    public void removeFavoriteFilters(final String[] filterNames) throws MdasTransportCommunicationException, MdasTransportRuntimeException
    {
        // Sends a list of filter names as one string sequence; nothing is returned.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("removeFavoriteFilters", true);
                    // StringArrayHelper writes the whole array as one sequence, so an empty array
                    // sends a zero-length sequence.
                    StringArrayHelper.write(out, filterNames);
                    in = _invoke(out);
                    return;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("removeFavoriteFilters", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                servantSO.removeFavoriteFilters(filterNames);
                return;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: getMemberSetBrowserForHierarchy</summary>
    public MemberSetBrowser getMemberSetBrowserForHierarchy(final String firstName, final String secondName) throws MdasTransportCommunicationException, MdasTransportException, MdasTransportRuntimeException
    {
        // Returns a MemberSetBrowser selected by two names. The remote branch reads it from the
        // reply through MemberSetBrowserHelper.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("getMemberSetBrowserForHierarchy", true);
                    out.write_wstring(firstName);
                    out.write_wstring(secondName);
                    in = _invoke(out);
                    final MemberSetBrowser _result = MemberSetBrowserHelper.read(in);
                    return _result;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    // The order of these ID checks differs between methods, but each branch
                    // compares against one fixed helper ID.
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportExceptionHelper.id()))
                    {
                        throw MdasTransportExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("getMemberSetBrowserForHierarchy", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                // The servant's result reaches the caller without a stream round trip, unlike the
                // struct results of other operations.
                final MemberSetBrowser _result_0 = servantSO.getMemberSetBrowserForHierarchy(firstName, secondName);
                return _result_0;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: getMemberSetBrowserForCustomGroup</summary>
    public MemberSetBrowserForCustomGroup getMemberSetBrowserForCustomGroup(final String firstName, final String secondName, final String thirdName) throws MdasTransportCommunicationException, MdasTransportException, MdasTransportRuntimeException
    {
        // Three names select the target. The returned MemberSetBrowserForCustomGroup is read from
        // the reply through its helper on the remote branch.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("getMemberSetBrowserForCustomGroup", true);
                    // Three wide strings are written in declaration order: firstName, secondName,
                    // thirdName.
                    out.write_wstring(firstName);
                    out.write_wstring(secondName);
                    out.write_wstring(thirdName);
                    in = _invoke(out);
                    final MemberSetBrowserForCustomGroup _result = MemberSetBrowserForCustomGroupHelper.read(in);
                    return _result;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportExceptionHelper.id()))
                    {
                        throw MdasTransportExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("getMemberSetBrowserForCustomGroup", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                // Unlike getMemberSetBrowser, this result is copied through os_1 before it reaches
                // the caller.
                final MemberSetBrowserForCustomGroup _result_0 = servantSO.getMemberSetBrowserForCustomGroup(firstName, secondName, thirdName);
                final OutputStream os_1 = _orb().create_output_stream();
                MemberSetBrowserForCustomGroupHelper.write(os_1, _result_0);
                final InputStream is_1 = os_1.create_input_stream();
                final MemberSetBrowserForCustomGroup result_tmp_0 = MemberSetBrowserForCustomGroupHelper.read(is_1);
                return result_tmp_0;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: getMemberSetBrowser</summary>
    public MemberSetBrowser getMemberSetBrowser(final String name) throws MdasTransportCommunicationException, MdasTransportException, MdasTransportRuntimeException
    {
        // Single-name form of the member-set lookup, with the same three declared exceptions as
        // the hierarchy form.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("getMemberSetBrowser", true);
                    out.write_wstring(name);
                    in = _invoke(out);
                    final MemberSetBrowser _result = MemberSetBrowserHelper.read(in);
                    return _result;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportExceptionHelper.id()))
                    {
                        throw MdasTransportExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("getMemberSetBrowser", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                // Returned as the servant produced it, as in getMemberSetBrowserForHierarchy.
                final MemberSetBrowser _result_0 = servantSO.getMemberSetBrowser(name);
                return _result_0;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: query</summary>
    public String query(final String query) throws MdasTransportCommunicationException, MdasTransportRuntimeException
    {
        // Sends one wide string and returns one. The parameter named query shares its name with
        // the method, which Java allows.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("query", true);
                    out.write_wstring(query);
                    in = _invoke(out);
                    // read_wstring decodes the reply body as a wide string, matching how the
                    // argument was written.
                    final String _result = in.read_wstring();
                    return _result;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("query", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                // Strings pass into and out of the servant with no copy.
                final String _result_0 = servantSO.query(query);
                return _result_0;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: addCustomGroup</summary>
    public CustomGroupResult addCustomGroup(CustomGroupDescriptor descriptor) throws MdasTransportCommunicationException, MdasTransportException, MdasTransportRuntimeException
    {
        // Sends a CustomGroupDescriptor and returns a CustomGroupResult. The local branch copies
        // both, as getRepresentation does.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("addCustomGroup", true);
                    CustomGroupDescriptorHelper.write(out, descriptor);
                    in = _invoke(out);
                    final CustomGroupResult _result = CustomGroupResultHelper.read(in);
                    return _result;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportExceptionHelper.id()))
                    {
                        throw MdasTransportExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("addCustomGroup", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                final OutputStream os_0 = _orb().create_output_stream();
                // descriptor is round-tripped through os_0, so the servant's arg_1_tmp is a
                // separate object from the caller's descriptor.
                CustomGroupDescriptorHelper.write(os_0, descriptor);
                final InputStream is_0 = os_0.create_input_stream();
                final CustomGroupDescriptor arg_1_tmp = CustomGroupDescriptorHelper.read(is_0);
                final CustomGroupResult _result_0 = servantSO.addCustomGroup(arg_1_tmp);
                final OutputStream os_1 = _orb().create_output_stream();
                CustomGroupResultHelper.write(os_1, _result_0);
                final InputStream is_1 = os_1.create_input_stream();
                final CustomGroupResult result_tmp_0 = CustomGroupResultHelper.read(is_1);
                return result_tmp_0;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: addSerializedCustomGroups</summary>
    public void addSerializedCustomGroups(final String name, final String[] names) throws MdasTransportCommunicationException, MdasTransportRuntimeException
    {
        // Sends a name plus an array of strings, with no result and two declared exceptions.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("addSerializedCustomGroups", true);
                    // name goes first as a wide string, then the array as a string sequence.
                    out.write_wstring(name);
                    StringArrayHelper.write(out, names);
                    in = _invoke(out);
                    return;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("addSerializedCustomGroups", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                servantSO.addSerializedCustomGroups(name, names);
                return;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: editCustomGroup</summary>
    public CustomGroupResult editCustomGroup(final String name, CustomGroupDescriptor descriptor) throws MdasTransportCommunicationException, MdasTransportException, MdasTransportRuntimeException
    {
        // Like addCustomGroup, but with a name sent ahead of the descriptor and the same three
        // declared exceptions.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("editCustomGroup", true);
                    out.write_wstring(name);
                    CustomGroupDescriptorHelper.write(out, descriptor);
                    in = _invoke(out);
                    final CustomGroupResult _result = CustomGroupResultHelper.read(in);
                    return _result;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportExceptionHelper.id()))
                    {
                        throw MdasTransportExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("editCustomGroup", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                final OutputStream os_0 = _orb().create_output_stream();
                CustomGroupDescriptorHelper.write(os_0, descriptor);
                final InputStream is_0 = os_0.create_input_stream();
                // The copy is named arg_2_tmp because the descriptor is the second argument; name
                // passes through untouched.
                final CustomGroupDescriptor arg_2_tmp = CustomGroupDescriptorHelper.read(is_0);
                final CustomGroupResult _result_0 = servantSO.editCustomGroup(name, arg_2_tmp);
                final OutputStream os_1 = _orb().create_output_stream();
                CustomGroupResultHelper.write(os_1, _result_0);
                final InputStream is_1 = os_1.create_input_stream();
                final CustomGroupResult result_tmp_0 = CustomGroupResultHelper.read(is_1);
                return result_tmp_0;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: removeCustomGroup</summary>
    public void removeCustomGroup(final String firstName, final String secondName) throws MdasTransportCommunicationException, MdasTransportRuntimeException
    {
        // Two wide strings and no result. MdasTransportException is not in its throws clause, so
        // that ID would end as UNKNOWN.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("removeCustomGroup", true);
                    out.write_wstring(firstName);
                    out.write_wstring(secondName);
                    in = _invoke(out);
                    return;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("removeCustomGroup", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                servantSO.removeCustomGroup(firstName, secondName);
                return;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: getCustomGroup</summary>
    public CustomGroupDescriptor getCustomGroup(final String firstName, final String secondName) throws MdasTransportCommunicationException, MdasTransportException, MdasTransportRuntimeException
    {
        // Returns a CustomGroupDescriptor for two names, the same type that addCustomGroup sends
        // as its argument.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("getCustomGroup", true);
                    out.write_wstring(firstName);
                    out.write_wstring(secondName);
                    in = _invoke(out);
                    final CustomGroupDescriptor _result = CustomGroupDescriptorHelper.read(in);
                    return _result;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportExceptionHelper.id()))
                    {
                        throw MdasTransportExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("getCustomGroup", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                // Only the result needs copying, through os_1, since both arguments are Strings.
                final CustomGroupDescriptor _result_0 = servantSO.getCustomGroup(firstName, secondName);
                final OutputStream os_1 = _orb().create_output_stream();
                CustomGroupDescriptorHelper.write(os_1, _result_0);
                final InputStream is_1 = os_1.create_input_stream();
                final CustomGroupDescriptor result_tmp_0 = CustomGroupDescriptorHelper.read(is_1);
                return result_tmp_0;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: getHierarchyLevelDescriptors</summary>
    public LevelDescriptor[] getHierarchyLevelDescriptors(final String firstName, final String secondName) throws MdasTransportRuntimeException, MdasTransportCommunicationException
    {
        // Returns an array of LevelDescriptor. The remote branch decodes it with
        // LevelDescriptorArrayHelper, while the local branch encodes and decodes the sequence
        // inline.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("getHierarchyLevelDescriptors", true);
                    out.write_wstring(firstName);
                    out.write_wstring(secondName);
                    in = _invoke(out);
                    final LevelDescriptor[] _result = LevelDescriptorArrayHelper.read(in);
                    return _result;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    // This method checks the runtime exception before the communication exception,
                    // following the order of its throws clause.
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("getHierarchyLevelDescriptors", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                // _result_0.length is read next, so a null array from the servant throws
                // NullPointerException inside the try, and the finally block still runs
                // _servant_postinvoke.
                final LevelDescriptor[] _result_0 = servantSO.getHierarchyLevelDescriptors(firstName, secondName);
                final OutputStream os_0 = _orb().create_output_stream();
                int tmp_i_0 = _result_0.length;
                // Sequence encoding puts the element count first as an unsigned 32-bit value, then
                // each element. For example, three descriptors write 3 followed by three
                // LevelDescriptor bodies.
                os_0.write_ulong(tmp_i_0);
                // tmp_i_0 held the count for the write above and is reused as the loop index,
                // restarting at zero.
                for (tmp_i_0 = 0; tmp_i_0 < _result_0.length; tmp_i_0++)
                {
                    LevelDescriptorHelper.write(os_0, _result_0[tmp_i_0]);
                }
                final InputStream is_0 = os_0.create_input_stream();
                // The count is read back first and sizes the new array. In the example above,
                // umax_tmp_0 is 3 and result_tmp_0 gets three slots.
                final int umax_tmp_0 = is_0.read_ulong();
                final LevelDescriptor[] result_tmp_0 = new LevelDescriptor[umax_tmp_0];
                // Slots are filled in the order they were written. An empty result writes 0, this
                // loop never runs, and a zero-length array is returned.
                for(int utmp_1 = 0; (utmp_1 < umax_tmp_0); utmp_1++)
                {
                    result_tmp_0[utmp_1] = LevelDescriptorHelper.read(is_0);
                }
                // The caller receives result_tmp_0, a new array whose elements were all read from
                // the stream, not the servant's own array.
                return result_tmp_0;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }

    /// <summary>Implements the IDL operation: isSingleRootNodeHierarchy</summary>
    public boolean isSingleRootNodeHierarchy(final String firstName, final String secondName) throws MdasTransportRuntimeException, MdasTransportCommunicationException
    {
        // Takes two names and returns a single IDL boolean.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("isSingleRootNodeHierarchy", true);
                    out.write_wstring(firstName);
                    out.write_wstring(secondName);
                    in = _invoke(out);
                    // read_boolean decodes the one-octet boolean that forms the whole reply body.
                    final boolean _result = in.read_boolean();
                    return _result;
                } catch(RemarshalException exception)
                {
                    continue ;
                } catch(ApplicationException exception2)
                {
                    final String id = exception2.getId();
                    in = exception2.getInputStream();
                    if(id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    if(id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally
                {
                    _releaseReply(in);
                }
            }
            final ServantObject so = _servant_preinvoke("isSingleRootNodeHierarchy", _ob_opsClass);
            if(so == null)
            {
                continue;
            }
            final MetadataBrowserOperations servantSO = (MetadataBrowserOperations)so.servant;
            try
            {
                // A boolean is a primitive, so the local branch returns the servant's value
                // directly.
                final boolean _result_0 = servantSO.isSingleRootNodeHierarchy(firstName, secondName);
                return _result_0;
            } finally
            {
                _servant_postinvoke(so);
            }
        }while(true);
    }
}
