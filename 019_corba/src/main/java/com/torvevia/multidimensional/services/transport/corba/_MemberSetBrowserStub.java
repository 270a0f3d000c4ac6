/*
 * Client-side proxy for a remote member-set browser: each method forwards one operation either
 * over the wire or to a servant in the same process, and returns its result or rethrows its
 * declared failure. Every method runs in a loop that ends only on a return or a throw, and it
 * checks _is_local on each pass to pick a branch. The remote branch writes the arguments into a
 * request in declaration order, invokes it, and reads the result back. It maps each user exception
 * id to its helper or to UNKNOWN, and it always releases the reply. The local branch brackets the
 * servant call with _servant_preinvoke and _servant_postinvoke and copies some arguments and
 * results through an ORB stream so they keep by-value behaviour. The only shared state is the
 * static id array and the operations class.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl, so each call below goes through the delegate the ORB sets on this object.
 * Callers see the same declared exceptions whether the servant is remote or in the same process.
 */
public class _MemberSetBrowserStub extends ObjectImpl implements MemberSetBrowser{

    /**
     * The repository id list for the interface this stub proxies, returned by _ids. It holds a
     * single entry, so the stub answers type checks for this one interface only.
     */
    private static final java.lang.String[] ids = {
        "IDL:com/torvevia/multidimensional/services/transport/corba/MemberSetBrowser:1.0"
    };

    /**
     * Returns the shared static array itself, so every stub instance hands out the same array
     * object. A caller that changed an entry would change the id that all stubs report.
     */
    @Override
    public java.lang.String[] _ids() {
        return ids;
    }

    /**
     * Passed to every _servant_preinvoke call as the type a colocated servant must implement. The
     * cast of so.servant in each local branch relies on the servant being an instance of this
     * interface.
     */
    public static final Class _ob_opsClass = MemberSetBrowserOperations.class;


    /**
     * Sends one MetadataItemType and expects no result. A normal reply just ends the call, and a
     * failure arrives as one of the three declared transport exceptions or as UNKNOWN.
     */
    @Override
    public void drillDown(MetadataItemType param)
        throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException 
    {
        // The loop exists only for retries. Each pass ends in a return or a throw, except for the
        // two continue paths: a RemarshalException, or a null servant on the local path, each of
        // which restarts the call from the locality check.
        while(true) {
            // Locality is checked again on every pass, not fixed once per stub. If the servant
            // stops being usable locally between attempts, the next pass takes the remote branch.
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The operation name must match the name the server dispatches on, or the call
                    // fails on the server side. The second argument asks for a two-way request, so
                    // _invoke waits for a reply or an exception.
                    out = _request("drillDown", true);
                    // write arguments to output stream
                    MetadataItemTypeHelper.write(out, param);
                    // invoke
                    in = (InputStream) _invoke(out);
                    // The operation returns void, so nothing is read from the reply stream. The
                    // finally block still releases it.
                    return;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportExceptionHelper.id())) {
                        // The helper rebuilds the exception's fields from the stream carried by
                        // the ApplicationException. Each declared id is distinct, so the order of
                        // the id checks does not change which branch runs.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportCommunicationExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Runs on every way out of the try, including the return, the throws and the
                    // retry. This returns the reply stream to the ORB once per attempt; in is
                    // still null if the failure came before any reply was received.
                    _releaseReply(in);                    
                }
            } else {
                // Asks the ORB for the servant of this operation, typed by _ob_opsClass. A null
                // result means the local call cannot be made, so control goes back to the top of
                // the loop, where _is_local is checked again.
                ServantObject so = _servant_preinvoke("drillDown", _ob_opsClass);
                if (so == null)
                    continue;
                // The servant is cast to the operations interface. The local variable named orb
                // holds the servant object, not the ORB.
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // clone all arguments
                    OutputStream out = _orb().create_output_stream();
                    // Writing param into a fresh ORB buffer and reading it back gives the servant
                    // its own copy. Changes the servant makes to its argument therefore never
                    // reach the caller's object, as with a remote call. For example, if the
                    // servant altered a field of param, the caller would still see the old value.
                    MetadataItemTypeHelper.write(out, param);
                    InputStream in = (InputStream) out.create_input_stream();
                    param = MetadataItemTypeHelper.read(in);
                    // invoke
                    orb.drillDown(param);
                    return;
                }

                finally {
                    // Pairs with the successful _servant_preinvoke above and runs even when the
                    // servant throws, so the ORB can finish the local call. It is not reached when
                    // preinvoke returned null, because the continue comes before the try.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Same two-path call as drillDown, but the argument is a MemberInstanceDescriptor. On the
     * local path a servant exception is not caught, so it reaches the caller unchanged after
     * postinvoke runs.
     */
    @Override
    public void drillDownByMemberInstance(MemberInstanceDescriptor param)
        throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The name drillDownByMemberInstance is the key the server uses to find the
                    // operation. The true flag makes this a two-way call that waits for a reply.
                    out = _request("drillDownByMemberInstance", true);
                    // write arguments to output stream
                    MemberInstanceDescriptorHelper.write(out, param);
                    // invoke
                    in = (InputStream) _invoke(out);
                    return;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportExceptionHelper.id())) {
                        // This and the next two branches cover exactly the three exceptions the
                        // method declares. Any other user exception id becomes UNKNOWN, which is a
                        // system exception and so needs no throws clause.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportCommunicationExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply, or the exception's stream, after every attempt, whether
                    // it returned, threw or is about to retry.
                    _releaseReply(in);                    
                }
            } else {
                // A null here restarts the loop instead of failing. The next pass may then take
                // the remote branch if _is_local has turned false.
                ServantObject so = _servant_preinvoke("drillDownByMemberInstance", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // clone all arguments
                    OutputStream out = _orb().create_output_stream();
                    // The descriptor is copied through the ORB stream so the servant works on its
                    // own instance. The caller's descriptor is left as it was whatever the servant
                    // does with it.
                    MemberInstanceDescriptorHelper.write(out, param);
                    InputStream in = (InputStream) out.create_input_stream();
                    param = MemberInstanceDescriptorHelper.read(in);
                    // invoke
                    orb.drillDownByMemberInstance(param);
                    return;
                }

                finally {
                    // Ends the local invocation started by _servant_preinvoke. It runs after both
                    // the normal return and a servant exception.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Moves up from a MetadataItemType, with the same argument type, exceptions and two-path flow
     * as drillDown. Only the operation name sent to the server differs.
     */
    @Override
    public void drillUp(MetadataItemType param)
        throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The name must match the server's operation exactly. A wrong name would reach
                    // a different operation or none at all.
                    out = _request("drillUp", true);
                    // write arguments to output stream
                    MetadataItemTypeHelper.write(out, param);
                    // invoke
                    in = (InputStream) _invoke(out);
                    return;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportExceptionHelper.id())) {
                        // Unmarshals the declared exception and throws it to the caller; nothing
                        // in this branch retries.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportCommunicationExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply stream on every exit path of the attempt.
                    _releaseReply(in);                    
                }
            } else {
                // Fetches the colocated servant for drillUp; a null result sends the call back
                // through the locality check.
                ServantObject so = _servant_preinvoke("drillUp", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // clone all arguments
                    OutputStream out = _orb().create_output_stream();
                    // Copies the argument through the ORB stream, so the servant and the caller
                    // never share the same MetadataItemType instance.
                    MetadataItemTypeHelper.write(out, param);
                    InputStream in = (InputStream) out.create_input_stream();
                    param = MetadataItemTypeHelper.read(in);
                    // invoke
                    orb.drillUp(param);
                    return;
                }

                finally {
                    // Always paired with the preinvoke above, so the local call is closed even if
                    // the servant throws.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Moves up from a MemberInstanceDescriptor, with the same flow as drillDownByMemberInstance. A
     * null result from _servant_preinvoke simply retries the loop.
     */
    @Override
    public void drillUpByMemberInstance(MemberInstanceDescriptor param)
        throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // Builds a two-way request under the operation name drillUpByMemberInstance.
                    out = _request("drillUpByMemberInstance", true);
                    // write arguments to output stream
                    MemberInstanceDescriptorHelper.write(out, param);
                    // invoke
                    in = (InputStream) _invoke(out);
                    return;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportExceptionHelper.id())) {
                        // Declared failures are rebuilt from the reply by their helpers; other ids
                        // become UNKNOWN.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportCommunicationExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Returns the reply stream to the ORB after each attempt, including the retry
                    // path.
                    _releaseReply(in);                    
                }
            } else {
                // Looks up the colocated servant; a null result means this pass cannot run
                // locally.
                ServantObject so = _servant_preinvoke("drillUpByMemberInstance", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // clone all arguments
                    OutputStream out = _orb().create_output_stream();
                    // Copies the descriptor so the servant gets an independent instance.
                    MemberInstanceDescriptorHelper.write(out, param);
                    InputStream in = (InputStream) out.create_input_stream();
                    param = MemberInstanceDescriptorHelper.read(in);
                    // invoke
                    orb.drillUpByMemberInstance(param);
                    return;
                }

                finally {
                    // Closes the local call on both normal and exceptional exit.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Sends a whole array of SelectDescriptor values and expects no result.
     * SelectDescriptorArrayHelper marshals the array as one value, so the servant receives all
     * descriptors in a single call.
     */
    @Override
    public void selectByDescriptors(SelectDescriptor[] param)
        throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // Two-way request named selectByDescriptors, so errors raised on the server
                    // come back to this caller.
                    out = _request("selectByDescriptors", true);
                    // write arguments to output stream
                    SelectDescriptorArrayHelper.write(out, param);
                    // invoke
                    in = (InputStream) _invoke(out);
                    return;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportExceptionHelper.id())) {
                        // Rebuilds MdasTransportException from the reply; the other two declared
                        // ids are handled alike, and any unknown id becomes UNKNOWN.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportCommunicationExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply after every attempt.
                    _releaseReply(in);                    
                }
            } else {
                // A null servant result restarts the loop.
                ServantObject so = _servant_preinvoke("selectByDescriptors", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // clone all arguments
                    OutputStream out = _orb().create_output_stream();
                    SelectDescriptorArrayHelper.write(out, param);
                    InputStream in = (InputStream) out.create_input_stream();
                    // The array read back is a new array with new elements. The servant can
                    // reorder or change it without affecting the caller's array.
                    param = SelectDescriptorArrayHelper.read(in);
                    // invoke
                    orb.selectByDescriptors(param);
                    return;
                }

                finally {
                    // Ends the local call started by _servant_preinvoke, even if
                    // selectByDescriptors throws.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Sends one SelectDescriptor and gets back a boolean. Remotely the boolean is read from the
     * reply; locally it comes straight from the servant.
     */
    @Override
    public boolean verify(SelectDescriptor param)
        throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The request expects a reply because the result travels back in it.
                    out = _request("verify", true);
                    // write arguments to output stream
                    SelectDescriptorHelper.write(out, param);
                    // invoke
                    in = (InputStream) _invoke(out);
                    // read and return result                    
                    boolean __result = in.read_boolean();
                    // The boolean is the only value in the reply, so one read_boolean consumes it
                    // all before the reply is released.
                    return __result;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportExceptionHelper.id())) {
                        // Rebuilds the declared exception from the error reply; other ids become
                        // UNKNOWN.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportCommunicationExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply stream after every attempt, including after the result
                    // has been read.
                    _releaseReply(in);                    
                }
            } else {
                // A null servant result means the call must be retried, possibly remotely.
                ServantObject so = _servant_preinvoke("verify", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // clone all arguments
                    OutputStream out = _orb().create_output_stream();
                    SelectDescriptorHelper.write(out, param);
                    InputStream in = (InputStream) out.create_input_stream();
                    // Only the argument needs copying: a boolean result is a primitive and is
                    // passed back by value.
                    param = SelectDescriptorHelper.read(in);
                    // invoke
                    boolean __result = orb.verify(param);
                    // clone return value
                    boolean r_clone = (boolean)__result;
                    // r_clone holds the same value as __result, since a cast of a boolean to
                    // boolean copies the value unchanged.
                    return r_clone;
                }

                finally {
                    // Closes the local call whatever verify returned or threw.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Takes no arguments and declares only MdasTransportRuntimeException, so the error dispatch
     * checks a single id. On the local path the SearchCapability result is copied before it is
     * returned.
     */
    @Override
    public SearchCapability getSearchCapability()
        throws MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // No arguments follow, so the request is invoked right after it is created.
                    out = _request("getSearchCapability", true);
                    // invoke
                    in = (InputStream) _invoke(out);
                    // read and return result                    
                    SearchCapability __result = SearchCapabilityHelper.read(in);
                    // The result is unmarshalled by SearchCapabilityHelper from the reply before
                    // the finally block releases the stream.
                    return __result;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        // The only declared exception; any other user exception id is reported as
                        // UNKNOWN.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply stream on every exit path.
                    _releaseReply(in);                    
                }
            } else {
                // A null servant result restarts the loop.
                ServantObject so = _servant_preinvoke("getSearchCapability", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // invoke
                    SearchCapability __result = orb.getSearchCapability();
                    // clone return value
                    OutputStream out = _orb().create_output_stream();
                    SearchCapabilityHelper.write(out, __result);
                    InputStream in = (InputStream) out.create_input_stream();
                    // Copying the result means the caller cannot change the servant's own
                    // SearchCapability object through the returned value, matching the copy a
                    // remote reply would give.
                    __result = SearchCapabilityHelper.read(in);
                    SearchCapability r_clone = (SearchCapability)__result;
                    return r_clone;
                }

                finally {
                    // Closes the local call after the copy is made, or after the servant throws.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Sends an array of SearchCriteria and gets back another MemberSetBrowser. Its declared
     * exception order differs from drillDown's, which changes nothing because each id check is
     * exact.
     */
    @Override
    public MemberSetBrowser searchMembers(SearchCriteria[] param)
        throws MdasTransportCommunicationException,MdasTransportRuntimeException,MdasTransportException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // A two-way request, since the reply carries the new browser reference.
                    out = _request("searchMembers", true);
                    // write arguments to output stream
                    SearchCriteriaArrayHelper.write(out, param);
                    // invoke
                    in = (InputStream) _invoke(out);
                    // read and return result                    
                    MemberSetBrowser __result = MemberSetBrowserHelper.read(in);
                    // MemberSetBrowserHelper reads an object reference from the reply, so the
                    // caller gets a proxy for the browser the server returned, not a copy of its
                    // state.
                    return __result;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportCommunicationExceptionHelper.id())) {
                        // The three declared exceptions are checked in this method's own order; an
                        // unmatched id falls through to UNKNOWN.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply stream after every attempt.
                    _releaseReply(in);                    
                }
            } else {
                // A null result means the local servant is not available for this pass.
                ServantObject so = _servant_preinvoke("searchMembers", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // clone all arguments
                    OutputStream out = _orb().create_output_stream();
                    SearchCriteriaArrayHelper.write(out, param);
                    InputStream in = (InputStream) out.create_input_stream();
                    // The criteria array is copied so the servant cannot change the caller's array
                    // or its elements.
                    param = SearchCriteriaArrayHelper.read(in);
                    // invoke
                    MemberSetBrowser __result = orb.searchMembers(param);
                    // The returned browser is an object reference and is handed back without going
                    // through a stream.
                    return __result;
                }

                finally {
                    // Closes the local call after searchMembers returns or throws.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Sends five arguments and gets back a MemberSetBrowser. The string, sort target and two flags
     * are marshalled in declaration order remotely but passed straight through on the local path,
     * where only item is copied.
     */
    @Override
    public MemberSetBrowser search(MetadataItemType item, java.lang.String str, SortTargetEnum sortTarget, boolean descending, boolean enabledHierarchies)
        throws MdasTransportException,MdasTransportCommunicationException,MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // Two-way request named search; the reply holds the resulting browser
                    // reference.
                    out = _request("search", true);
                    // write arguments to output stream
                    MetadataItemTypeHelper.write(out, item);
                    // The server reads arguments in the order they were written, so these writes
                    // must keep the declared order: item, str, sortTarget, descending,
                    // enabledHierarchies. The string goes out as a wide string and each flag as
                    // one boolean.
                    out.write_wstring(str);
                    SortTargetEnumHelper.write(out, sortTarget);
                    out.write_boolean(descending);
                    out.write_boolean(enabledHierarchies);

                    // invoke
                    in = (InputStream) _invoke(out);
                    // read and return result                    
                    MemberSetBrowser __result = MemberSetBrowserHelper.read(in);
                    // The new browser reference is read from the reply before the stream is
                    // released.
                    return __result;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportExceptionHelper.id())) {
                        // Declared failures are rebuilt here; any other id becomes UNKNOWN.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportCommunicationExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply after every attempt.
                    _releaseReply(in);                    
                }
            } else {
                // A null servant result sends the call back to the locality check.
                ServantObject so = _servant_preinvoke("search", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // clone the item argument
                    OutputStream out = _orb().create_output_stream();
                    MetadataItemTypeHelper.write(out, item);
                    InputStream in = (InputStream) out.create_input_stream();
                    // Only item goes through the stream. A Java String cannot be changed and the
                    // two booleans are primitives, so the servant cannot alter the caller's copies
                    // of those arguments.
                    item = MetadataItemTypeHelper.read(in);
                    // invoke
                    MemberSetBrowser __result = orb.search(item,str,sortTarget,descending,enabledHierarchies);
                    return __result;
                }

                finally {
                    // Closes the local call on every exit from the try.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Takes no arguments and returns a browser reference for the base members; both branches
     * return a reference, not a copy.
     */
    @Override
    public MemberSetBrowser browseBaseMembers()
        throws MdasTransportCommunicationException,MdasTransportException,MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The request is invoked as soon as it is created because there are no
                    // arguments to write.
                    out = _request("browseBaseMembers", true);
                    // invoke
                    in = (InputStream) _invoke(out);
                    // read and return result                    
                    MemberSetBrowser __result = MemberSetBrowserHelper.read(in);
                    // The reply holds only the browser reference.
                    return __result;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportCommunicationExceptionHelper.id())) {
                        // Unmarshals the communication exception; the other two declared ids
                        // follow, and anything else becomes UNKNOWN.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply on every exit path.
                    _releaseReply(in);                    
                }
            } else {
                // A null result means the local servant cannot take this call now.
                ServantObject so = _servant_preinvoke("browseBaseMembers", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // invoke
                    MemberSetBrowser __result = orb.browseBaseMembers();
                    // The servant's reference is returned as is.
                    return __result;
                }

                finally {
                    // Closes the local call after the servant returns or throws.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Sends one string and gets back a browser reference for the members the servant selects for
     * it. Remotely the string is written as a wide string; locally it is passed directly, since a
     * Java String cannot be changed.
     */
    @Override
    public MemberSetBrowser browseLevelMembers(java.lang.String str)
        throws MdasTransportCommunicationException,MdasTransportException,MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // Two-way request; the string argument is written right after it.
                    out = _request("browseLevelMembers", true);
                    // write arguments to output stream
                    out.write_wstring(str);

                    // invoke
                    in = (InputStream) _invoke(out);
                    // read and return result                    
                    MemberSetBrowser __result = MemberSetBrowserHelper.read(in);
                    // Reads the returned browser reference from the reply.
                    return __result;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportCommunicationExceptionHelper.id())) {
                        // Rebuilds the declared communication exception; other declared ids
                        // follow, and unknown ids become UNKNOWN.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply stream after each attempt.
                    _releaseReply(in);                    
                }
            } else {
                // A null result restarts the loop.
                ServantObject so = _servant_preinvoke("browseLevelMembers", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // invoke
                    MemberSetBrowser __result = orb.browseLevelMembers(str);
                    // The servant's result is returned without a copy.
                    return __result;
                }

                finally {
                    // Closes the local call.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Takes no arguments and returns an array of display options. Only the communication and
     * runtime exceptions are declared, so only their ids are checked.
     */
    @Override
    public MemberDisplayOptionEnum[] getDisplayOptions()
        throws MdasTransportCommunicationException,MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // Invoked right away, since there are no arguments.
                    out = _request("getDisplayOptions", true);
                    // invoke
                    in = (InputStream) _invoke(out);
                    // read and return result                    
                    MemberDisplayOptionEnum[] __result = MemberDisplayOptionArrayHelper.read(in);
                    // MemberDisplayOptionArrayHelper reads the whole array from the reply, so its
                    // length comes from the data written by the server.
                    return __result;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportCommunicationExceptionHelper.id())) {
                        // Rebuilds the communication exception from the error reply.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply on every exit path.
                    _releaseReply(in);                    
                }
            } else {
                // A null result restarts the call.
                ServantObject so = _servant_preinvoke("getDisplayOptions", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // invoke
                    MemberDisplayOptionEnum[] __result = orb.getDisplayOptions();
                    return __result;
                }

                finally {
                    // Closes the local call.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Takes no arguments and returns a boolean read from the reply or taken from the servant.
     */
    @Override
    public boolean useKeyTextDisplayOptions()
        throws MdasTransportCommunicationException,MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // A two-way request, since the boolean travels back in the reply.
                    out = _request("useKeyTextDisplayOptions", true);
                    // invoke
                    in = (InputStream) _invoke(out);
                    // read and return result                    
                    boolean __result = in.read_boolean();
                    // The single boolean is read before the reply is released in finally.
                    return __result;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportCommunicationExceptionHelper.id())) {
                        // Declared communication failure; runtime failure follows, and any other
                        // id becomes UNKNOWN.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply after every attempt.
                    _releaseReply(in);                    
                }
            } else {
                // A null servant result restarts the loop.
                ServantObject so = _servant_preinvoke("useKeyTextDisplayOptions", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // invoke
                    boolean __result = orb.useKeyTextDisplayOptions();
                    // clone return value
                    boolean r_clone = (boolean)__result;
                    // The value is a primitive, so r_clone equals __result.
                    return r_clone;
                }

                finally {
                    // Closes the local call.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Sends an array of strings and expects no result. Only MdasTransportRuntimeException is
     * declared, so it is the only user exception mapped.
     */
    @Override
    public void addAttributes(java.lang.String[] param)
        throws MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // Two-way request, so a server failure is reported back rather than lost.
                    out = _request("addAttributes", true);
                    // write arguments to output stream
                    StringArrayHelper.write(out, param);
                    // invoke
                    in = (InputStream) _invoke(out);
                    // Returns as soon as the reply arrives; there is no result to read.
                    return;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        // The only declared exception; any other id becomes UNKNOWN.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply on every exit path.
                    _releaseReply(in);                    
                }
            } else {
                // A null result restarts the loop.
                ServantObject so = _servant_preinvoke("addAttributes", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // invoke
                    orb.addAttributes(param);
                    return;
                }

                finally {
                    // Closes the local call.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Mirrors addAttributes, with an array of strings in, no result out and one declared
     * exception; only the operation name differs.
     */
    @Override
    public void removeAttributes(java.lang.String[] param)
        throws MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The operation name removeAttributes selects the server-side operation.
                    out = _request("removeAttributes", true);
                    // write arguments to output stream
                    StringArrayHelper.write(out, param);
                    // invoke
                    in = (InputStream) _invoke(out);
                    // A void operation, so the reply is not read.
                    return;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        // Rebuilds the declared runtime exception from the error reply.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply after each attempt.
                    _releaseReply(in);                    
                }
            } else {
                // A null servant result sends the call back to the locality check.
                ServantObject so = _servant_preinvoke("removeAttributes", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // invoke
                    orb.removeAttributes(param);
                    return;
                }

                finally {
                    // Closes the local call.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Sends a ViewSpec and gets back an XMLServiceResponse. The local path copies both the
     * argument and the result, so the caller and the servant never share either object.
     */
    @Override
    public XMLServiceResponse getRepresentation(ViewSpec param)
        throws MdasTransportCommunicationException,MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // Two-way request; the response object is read from the reply.
                    out = _request("getRepresentation", true);
                    // write arguments to output stream
                    ViewSpecHelper.write(out, param);
                    // invoke
                    in = (InputStream) _invoke(out);
                    // read and return result                    
                    XMLServiceResponse __result = XMLServiceResponseHelper.read(in);
                    // XMLServiceResponseHelper rebuilds the response from the reply before the
                    // stream is released.
                    return __result;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportCommunicationExceptionHelper.id())) {
                        // Rebuilds the communication exception; the runtime exception follows, and
                        // other ids become UNKNOWN.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply on every exit path.
                    _releaseReply(in);                    
                }
            } else {
                // A null result restarts the loop.
                ServantObject so = _servant_preinvoke("getRepresentation", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // clone all arguments
                    OutputStream out = _orb().create_output_stream();
                    ViewSpecHelper.write(out, param);
                    InputStream in = (InputStream) out.create_input_stream();
                    // Copies the argument, so servant changes to the ViewSpec stay with the
                    // servant.
                    param = ViewSpecHelper.read(in);
                    // invoke
                    XMLServiceResponse __result = orb.getRepresentation(param);
                    // clone return value
                    out = _orb().create_output_stream();
                    // Reuses out and in for a second, separate copy: the result is written to a
                    // fresh stream and read back as a new object.
                    XMLServiceResponseHelper.write(out, __result);
                    in = (InputStream) out.create_input_stream();
                    __result = XMLServiceResponseHelper.read(in);
                    XMLServiceResponse r_clone = (XMLServiceResponse)__result;
                    // r_clone is the copied response, not the servant's own instance.
                    return r_clone;
                }

                finally {
                    // Closes the local call after both copies are made, or after the servant
                    // throws.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Sends one string and gets back an array of tri-state values. The remote path reads the array
     * with its array helper; the local path copies it element by element.
     */
    @Override
    public MemberSelectionTriState[] getAncestorSelectionTriState(java.lang.String str)
        throws MdasTransportCommunicationException,MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // Two-way request; the string follows as a wide string.
                    out = _request("getAncestorSelectionTriState", true);
                    // write arguments to output stream
                    out.write_wstring(str);

                    // invoke
                    in = (InputStream) _invoke(out);
                    // read and return result                    
                    MemberSelectionTriState[] __result = MemberSelectionTriStateArrayHelper.read(in);
                    // The array's length and elements come from the reply written by the server.
                    return __result;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportCommunicationExceptionHelper.id())) {
                        // Rebuilds the declared communication exception; other ids follow the
                        // usual mapping.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply after each attempt.
                    _releaseReply(in);                    
                }
            } else {
                // A null result restarts the loop.
                ServantObject so = _servant_preinvoke("getAncestorSelectionTriState", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // invoke
                    MemberSelectionTriState[] __result = orb.getAncestorSelectionTriState(str);
                    // clone return value
                    OutputStream out = _orb().create_output_stream();
                    // The copy writes the length first and then each element, so the reading side
                    // knows how many to expect. For example, a result of length 3 writes 3, then
                    // three elements; the read below gets 3, makes a new array of 3 and fills it
                    // in order.
                    int len0 = __result.length;
                    out.write_ulong(len0);
                    for(int i0 = 0; i0 < len0; i0++) {
                        MemberSelectionTriStateHelper.write(out, __result[i0]);
                    }
                    InputStream in = (InputStream) out.create_input_stream();
                    // The length is read back as an unsigned long into an int, matching the write
                    // above.
                    int len2 = in.read_ulong();
                    // A new array is built, so the caller never holds the servant's array.
                    __result = new MemberSelectionTriState[len2];
                    for(int i2 = 0; i2 < len2; i2++) {
                        __result[i2] = MemberSelectionTriStateHelper.read(in);
                    }
                    MemberSelectionTriState[] r_clone = (MemberSelectionTriState[])__result;
                    // r_clone refers to the newly built array.
                    return r_clone;
                }

                finally {
                    // Closes the local call.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Takes no arguments and returns an int. Remotely it is read as a CORBA long, which is 32 bits
     * and fits a Java int exactly.
     */
    @Override
    public int getId()
        throws MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The request is invoked right after creation.
                    out = _request("getId", true);
                    // invoke
                    in = (InputStream) _invoke(out);
                    // read and return result                    
                    int __result = in.read_long();
                    // The single int is read from the reply before it is released.
                    return __result;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        // The only declared exception; other ids become UNKNOWN.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply on every exit path.
                    _releaseReply(in);                    
                }
            } else {
                // A null result restarts the loop.
                ServantObject so = _servant_preinvoke("getId", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // invoke
                    int __result = orb.getId();
                    // clone return value
                    int r_clone = (int)__result;
                    // A primitive, so r_clone equals __result.
                    return r_clone;
                }

                finally {
                    // Closes the local call.
                    _servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Takes no arguments and returns nothing. It is a two-way call, so the caller waits until the
     * server replies or raises a declared exception.
     */
    @Override
    public void close()
        throws MdasTransportCommunicationException,MdasTransportRuntimeException 
    {
        while(true) {
            if(!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The true flag makes this call wait for the server's reply before returning.
                    out = _request("close", true);
                    // invoke
                    in = (InputStream) _invoke(out);
                    // Nothing is read; an empty reply means the call succeeded.
                    return;
                } catch (RemarshalException e) {
                    // when invoke fails, ORB retries with a new Delegate instance
                    continue;
                } catch(ApplicationException e) {
                    // user exception
                    String exId = e.getId();
                    in = (InputStream) e.getInputStream();
                    // if declared user exception
                    if (exId.equals(MdasTransportCommunicationExceptionHelper.id())) {
                        // Rebuilds the communication exception; the runtime exception follows, and
                        // any other id becomes UNKNOWN.
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.read(in);
                    } else if (exId.equals(MdasTransportRuntimeExceptionHelper.id())) {
                        throw com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.read(in);
                    } else {
                        // unexpected user exception
                        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+exId);
                    }
                } finally {
                    // Releases the reply after every attempt.
                    _releaseReply(in);                    
                }
            } else {
                // A null result sends the call back to the locality check.
                ServantObject so = _servant_preinvoke("close", _ob_opsClass);
                if (so == null)
                    continue;
                MemberSetBrowserOperations orb = (MemberSetBrowserOperations) so.servant;
                try {
                    // invoke
                    orb.close();
                    return;
                }

                finally {
                    // Closes the local call even if the servant's close throws.
                    _servant_postinvoke(so);
                }
            }
        }
    }

}
