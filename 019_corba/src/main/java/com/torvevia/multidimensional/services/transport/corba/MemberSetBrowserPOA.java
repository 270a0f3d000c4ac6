/*
 * Server-side skeleton that turns incoming remote requests for the member set browser into calls
 * on the abstract operations a subclass implements. _invoke finds the requested operation name in
 * a sorted table by binary search, and the index it finds picks one private invoke method. Each
 * invoke method reads its arguments from the request stream in declared order, calls the
 * operation, then asks the response handler for a normal reply and writes the result. If one of
 * the transport exceptions it declares is raised, it instead writes that exception into an
 * exception reply. Names missing from the table raise BAD_OPERATION.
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
 * Abstract because the browser operations come from MemberSetBrowserOperations and are left to a
 * subclass; this class only supplies the request dispatch and argument marshalling around them.
 */
public abstract class MemberSetBrowserPOA extends Servant implements InvokeHandler, MemberSetBrowserOperations
{
    /**
     * The only interface id this servant reports. It is returned unchanged for every POA and
     * object id.
     */
    static final String[] repositoryIds =
    {
        "IDL:com/torvevia/multidimensional/services/transport/corba/MemberSetBrowser:1.0"
    };

    /**
     * Narrows the reference for this servant's current activation to the typed interface through
     * the helper.
     */
    public MemberSetBrowser _this() {
        return MemberSetBrowserHelper.narrow(super._this_object());
    }

    /**
     * Same as _this(), but passes the given ORB to _this_object so the reference is obtained
     * through that ORB.
     */
    public MemberSetBrowser _this(ORB orb) {
        return MemberSetBrowserHelper.narrow(super._this_object(orb));
    }

    /**
     * Both arguments are ignored, so every activation of this servant advertises the same single
     * repository id.
     */
    public String[] _all_interfaces(POA poa, byte[] oid) {
        return repositoryIds;
    }

    /**
     * Entry point the ORB calls for each request on this servant. The returned stream is the
     * reply, either normal or exception, that the handler created.
     */
    public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler) {
        // Operation names must stay sorted for the binary search below
        String[] operations = {"addAttributes", "browseBaseMembers", "browseLevelMembers", "close", "drillDown", "drillDownByMemberInstance", "drillUp", "drillUpByMemberInstance", "getAncestorSelectionTriState", "getDisplayOptions", "getId", "getRepresentation", "getSearchCapability", "removeAttributes", "search", "searchMembers", "selectByDescriptors", "useKeyTextDisplayOptions", "verify"};
        // Stays -1 when the name is not found, which sends control to the default branch of the
        // switch.
        int idx = -1;
        int lo = 0;
        // Binary search over the half-open range [lo, hi). Tracing "close": mid 9 holds
        // "getDisplayOptions", which sorts after it, so hi becomes 9. Mid 4 holds "drillDown",
        // also after it, so hi becomes 4. Mid 2 holds "browseLevelMembers", which sorts before it,
        // so lo becomes 3. Mid 3 then matches and idx is 3.
        for (int hi = operations.length, mid = (lo + hi) / 2, res = 0; lo < hi; mid = (lo + hi) / 2) {
            // compareTo orders by UTF-16 code units and is case-sensitive, so the table must be
            // sorted that way. A prefix sorts first, so "drillDown" precedes
            // "drillDownByMemberInstance".
            if ((res = operations[mid].compareTo(method)) == 0) {
                idx = mid;
                break;
            }
            // A positive result means the table entry sorts after the requested name, so the
            // search continues in the lower half.
            if (res > 0) {
                hi = mid;
            }
            else {
                lo = mid + 1;
            }
        }
        // Each case number must equal the position of its name in the operations array. Inserting
        // a new name shifts every later index, and the cases after it must be renumbered to match.
        switch (idx) {
            case 0: {
                return this.invokeAddAttributes(_input, handler);
            }
            case 1: {
                return this.invokeBrowseBaseMembers(_input, handler);
            }
            case 2: {
                return this.invokeBrowseLevelMembers(_input, handler);
            }
            case 3: {
                return this.invokeClose(_input, handler);
            }
            case 4: {
                return this.invokeDrillDown(_input, handler);
            }
            case 5: {
                return this.invokeDrillDownByMemberInstance(_input, handler);
            }
            case 6: {
                return this.invokeDrillUp(_input, handler);
            }
            case 7: {
                return this.invokeDrillUpByMemberInstance(_input, handler);
            }
            case 8: {
                return this.invokeGetAncestorSelectionTriState(_input, handler);
            }
            case 9: {
                return this.invokeGetDisplayOptions(_input, handler);
            }
            case 10: {
                return this.invokeGetId(_input, handler);
            }
            case 11: {
                return this.invokeGetRepresentation(_input, handler);
            }
            case 12: {
                return this.invokeGetSearchCapability(_input, handler);
            }
            case 13: {
                return this.invokeRemoveAttributes(_input, handler);
            }
            case 14: {
                return this.invokeSearch(_input, handler);
            }
            case 15: {
                return this.invokeSearchMembers(_input, handler);
            }
            case 16: {
                return this.invokeSelectByDescriptors(_input, handler);
            }
            case 17: {
                return this.invokeUseKeyTextDisplayOptions(_input, handler);
            }
            case 18: {
                return this.invokeVerify(_input, handler);
            }
            default: {
                // Reached for any operation name absent from the table, including names that
                // differ only in letter case.
                throw new BAD_OPERATION();
            }
        }
    }

    /**
     * Reads the attribute descriptor array and calls addAttributes, which returns nothing, so the
     * normal reply has no body. Only MdasTransportRuntimeException is turned into an exception
     * reply; any other exception leaves this method and _invoke.
     */
    private OutputStream invokeAddAttributes(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final String[] attribDescriptors = StringArrayHelper.read(_input);
            this.addAttributes(attribDescriptors);
            // The reply is created only after the operation returns, so a failure inside it never
            // leaves a half-built normal reply.
            _output = _handler.createReply();
        }
        catch (MdasTransportRuntimeException _exception) {
            // The exception reply replaces any normal reply. The helper then writes the exception
            // so the client can raise the same type.
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception);
        }
        // Null only if an exception other than the caught ones escaped, and in that case this
        // return is never reached.
        return _output;
    }

    /**
     * Takes no arguments, so _input is not read. The result is another browser, written as an
     * object reference.
     */
    private OutputStream invokeBrowseBaseMembers(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final MemberSetBrowser _result = this.browseBaseMembers();
            _output = _handler.createReply();
            MemberSetBrowserHelper.write(_output, _result);
        }
        catch (MdasTransportCommunicationException _exception) {
            // These catch clauses appear in differing orders across the invoke methods and still
            // compile, so none of the three exception types is a subclass of another, and their
            // order has no effect.
            _output = _handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(_output, _exception);
        }
        catch (MdasTransportException _exception2) {
            _output = _handler.createExceptionReply();
            MdasTransportExceptionHelper.write(_output, _exception2);
        }
        catch (MdasTransportRuntimeException _exception3) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception3);
        }
        return _output;
    }

    /**
     * The level metadata id arrives as a wide string. The new browser returned for that level is
     * sent back as a reference.
     */
    private OutputStream invokeBrowseLevelMembers(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final String levelMetadataID = _input.read_wstring();
            final MemberSetBrowser _result = this.browseLevelMembers(levelMetadataID);
            _output = _handler.createReply();
            MemberSetBrowserHelper.write(_output, _result);
        }
        catch (MdasTransportCommunicationException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(_output, _exception);
        }
        catch (MdasTransportException _exception2) {
            _output = _handler.createExceptionReply();
            MdasTransportExceptionHelper.write(_output, _exception2);
        }
        catch (MdasTransportRuntimeException _exception3) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception3);
        }
        return _output;
    }

    /**
     * No arguments and no result; the reply body is empty unless an exception is written.
     */
    private OutputStream invokeClose(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            this.close();
            _output = _handler.createReply();
        }
        catch (MdasTransportCommunicationException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(_output, _exception);
        }
        catch (MdasTransportRuntimeException _exception2) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception2);
        }
        return _output;
    }

    /**
     * The metadata item type is read with its helper before the call. An exception raised while
     * reading it is not one of the caught types and propagates.
     */
    private OutputStream invokeDrillDown(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final MetadataItemType metadataItemType = MetadataItemTypeHelper.read(_input);
            this.drillDown(metadataItemType);
            _output = _handler.createReply();
        }
        catch (MdasTransportException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportExceptionHelper.write(_output, _exception);
        }
        catch (MdasTransportCommunicationException _exception2) {
            _output = _handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(_output, _exception2);
        }
        catch (MdasTransportRuntimeException _exception3) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception3);
        }
        return _output;
    }

    /**
     * Same shape as drill down, but the target is identified by a member instance descriptor
     * rather than an item type.
     */
    private OutputStream invokeDrillDownByMemberInstance(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final MemberInstanceDescriptor memberInstanceDescriptor = MemberInstanceDescriptorHelper.read(_input);
            this.drillDownByMemberInstance(memberInstanceDescriptor);
            _output = _handler.createReply();
        }
        catch (MdasTransportException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportExceptionHelper.write(_output, _exception);
        }
        catch (MdasTransportCommunicationException _exception2) {
            _output = _handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(_output, _exception2);
        }
        catch (MdasTransportRuntimeException _exception3) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception3);
        }
        return _output;
    }

    /**
     * Mirror of invokeDrillDown: same argument, same exception mapping, empty reply.
     */
    private OutputStream invokeDrillUp(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final MetadataItemType metadataItemType = MetadataItemTypeHelper.read(_input);
            this.drillUp(metadataItemType);
            _output = _handler.createReply();
        }
        catch (MdasTransportException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportExceptionHelper.write(_output, _exception);
        }
        catch (MdasTransportCommunicationException _exception2) {
            _output = _handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(_output, _exception2);
        }
        catch (MdasTransportRuntimeException _exception3) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception3);
        }
        return _output;
    }

    /**
     * Mirror of invokeDrillDownByMemberInstance for moving up instead of down.
     */
    private OutputStream invokeDrillUpByMemberInstance(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final MemberInstanceDescriptor memberInstanceDescriptor = MemberInstanceDescriptorHelper.read(_input);
            this.drillUpByMemberInstance(memberInstanceDescriptor);
            _output = _handler.createReply();
        }
        catch (MdasTransportException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportExceptionHelper.write(_output, _exception);
        }
        catch (MdasTransportCommunicationException _exception2) {
            _output = _handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(_output, _exception2);
        }
        catch (MdasTransportRuntimeException _exception3) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception3);
        }
        return _output;
    }

    /**
     * Reads one member UID as a wide string and returns an array of tri-state selection values,
     * written through the array helper.
     */
    private OutputStream invokeGetAncestorSelectionTriState(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final String MemberUID = _input.read_wstring();
            final MemberSelectionTriState[] _result = this.getAncestorSelectionTriState(MemberUID);
            _output = _handler.createReply();
            MemberSelectionTriStateArrayHelper.write(_output, _result);
        }
        catch (MdasTransportCommunicationException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(_output, _exception);
        }
        catch (MdasTransportRuntimeException _exception2) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception2);
        }
        return _output;
    }

    /**
     * No arguments; the array of display option values is written through the array helper.
     */
    private OutputStream invokeGetDisplayOptions(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final MemberDisplayOptionEnum[] _result = this.getDisplayOptions();
            _output = _handler.createReply();
            MemberDisplayOptionArrayHelper.write(_output, _result);
        }
        catch (MdasTransportCommunicationException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(_output, _exception);
        }
        catch (MdasTransportRuntimeException _exception2) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception2);
        }
        return _output;
    }

    /**
     * Only the runtime transport exception is mapped here; getId declares no other exception to
     * catch.
     */
    private OutputStream invokeGetId(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final int _result = this.getId();
            _output = _handler.createReply();
            // An IDL long is 32 bits, the same width as the Java int result, so write_long carries
            // the value unchanged.
            _output.write_long(_result);
        }
        catch (MdasTransportRuntimeException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception);
        }
        return _output;
    }

    /**
     * Reads a view specification and returns the XML service response produced for it.
     */
    private OutputStream invokeGetRepresentation(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final ViewSpec viewSpec = ViewSpecHelper.read(_input);
            final XMLServiceResponse _result = this.getRepresentation(viewSpec);
            _output = _handler.createReply();
            XMLServiceResponseHelper.write(_output, _result);
        }
        catch (MdasTransportCommunicationException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(_output, _exception);
        }
        catch (MdasTransportRuntimeException _exception2) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception2);
        }
        return _output;
    }

    /**
     * No arguments and only the runtime exception is mapped, as in getId.
     */
    private OutputStream invokeGetSearchCapability(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final SearchCapability _result = this.getSearchCapability();
            _output = _handler.createReply();
            SearchCapabilityHelper.write(_output, _result);
        }
        catch (MdasTransportRuntimeException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception);
        }
        return _output;
    }

    /**
     * Mirror of invokeAddAttributes with the same descriptor array argument and the same single
     * exception mapping.
     */
    private OutputStream invokeRemoveAttributes(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final String[] attribDescriptors = StringArrayHelper.read(_input);
            this.removeAttributes(attribDescriptors);
            _output = _handler.createReply();
        }
        catch (MdasTransportRuntimeException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception);
        }
        return _output;
    }

    /**
     * Five arguments are read in the exact order the client writes them. Swapping the two boolean
     * reads would silently exchange the whole-word and case-sensitivity flags, because both are
     * bare booleans on the wire.
     */
    private OutputStream invokeSearch(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final MetadataItemType metadataItemType = MetadataItemTypeHelper.read(_input);
            final String searchString = _input.read_wstring();
            final SortTargetEnum sortTarget = SortTargetEnumHelper.read(_input);
            final boolean matchWholeWordOnly = _input.read_boolean();
            final boolean caseSensitive = _input.read_boolean();
            final MemberSetBrowser _result = this.search(metadataItemType, searchString, sortTarget, matchWholeWordOnly, caseSensitive);
            _output = _handler.createReply();
            MemberSetBrowserHelper.write(_output, _result);
        }
        catch (MdasTransportException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportExceptionHelper.write(_output, _exception);
        }
        catch (MdasTransportCommunicationException _exception2) {
            _output = _handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(_output, _exception2);
        }
        catch (MdasTransportRuntimeException _exception3) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception3);
        }
        return _output;
    }

    /**
     * The search criteria arrive as one array. The matching members come back as a new browser
     * reference.
     */
    private OutputStream invokeSearchMembers(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final SearchCriteria[] arguments = SearchCriteriaArrayHelper.read(_input);
            final MemberSetBrowser _result = this.searchMembers(arguments);
            _output = _handler.createReply();
            MemberSetBrowserHelper.write(_output, _result);
        }
        catch (MdasTransportCommunicationException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(_output, _exception);
        }
        catch (MdasTransportRuntimeException _exception2) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception2);
        }
        catch (MdasTransportException _exception3) {
            _output = _handler.createExceptionReply();
            MdasTransportExceptionHelper.write(_output, _exception3);
        }
        return _output;
    }

    /**
     * Despite the local variable's name, the array holds SelectDescriptor values, and they are
     * passed straight to selectByDescriptors.
     */
    private OutputStream invokeSelectByDescriptors(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final SelectDescriptor[] memberInstanceDescriptors = SelectDescriptorArrayHelper.read(_input);
            this.selectByDescriptors(memberInstanceDescriptors);
            _output = _handler.createReply();
        }
        catch (MdasTransportException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportExceptionHelper.write(_output, _exception);
        }
        catch (MdasTransportCommunicationException _exception2) {
            _output = _handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(_output, _exception2);
        }
        catch (MdasTransportRuntimeException _exception3) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception3);
        }
        return _output;
    }

    /**
     * No arguments; the boolean result is written directly to the reply.
     */
    private OutputStream invokeUseKeyTextDisplayOptions(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final boolean _result = this.useKeyTextDisplayOptions();
            _output = _handler.createReply();
            _output.write_boolean(_result);
        }
        catch (MdasTransportCommunicationException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(_output, _exception);
        }
        catch (MdasTransportRuntimeException _exception2) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception2);
        }
        return _output;
    }

    /**
     * Reads a single select descriptor and writes back the boolean that verify returns.
     */
    private OutputStream invokeVerify(final InputStream _input, final ResponseHandler _handler) {
        OutputStream _output = null;
        try {
            final SelectDescriptor memberInstanceDescriptor = SelectDescriptorHelper.read(_input);
            final boolean _result = this.verify(memberInstanceDescriptor);
            _output = _handler.createReply();
            _output.write_boolean(_result);
        }
        catch (MdasTransportException _exception) {
            _output = _handler.createExceptionReply();
            MdasTransportExceptionHelper.write(_output, _exception);
        }
        catch (MdasTransportCommunicationException _exception2) {
            _output = _handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(_output, _exception2);
        }
        catch (MdasTransportRuntimeException _exception3) {
            _output = _handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(_output, _exception3);
        }
        return _output;
    }
}
