/*
 * Routes remote calls on a hierarchy object to a concrete servant. The ORB passes _invoke an
 * operation name, an argument stream and a response handler. _invoke finds the name's position in
 * a sorted name table and calls the matching private invoke method. Each invoke method decodes its
 * arguments in wire order, calls the abstract operation from HierarchyOperations that a subclass
 * supplies, then asks the handler for a normal reply and writes any result onto it, or, when the
 * operation throws one of the transport exception types that method lists, asks for an exception
 * reply and writes that exception with its helper. The class holds no instance state; the only
 * shared data are the two static string tables.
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
import java.util.Arrays;

/**
 * Subclasses supply the business operations declared by HierarchyOperations, while this class only
 * turns stream bytes into arguments and results back into reply bytes; the ORB reaches it through
 * the InvokeHandler interface once an instance is registered with a POA.
 */
public abstract class HierarchyPOA extends Servant
    implements HierarchyOperations, InvokeHandler
{
    /**
     * Holds the single repository id that _all_interfaces hands back for every object served by
     * this class, so the list of interfaces a servant claims is just this one entry.
     */
    static final String[] _ob_ids_ = {
        "IDL:com/torvevia/multidimensional/services/transport/corba/Hierarchy:1.0"
    };


    /**
     * Returns a Hierarchy object which represents the CORBA Service of this object.
     *
     * @return     a Hierarchy object.
     */
    public Hierarchy _this() {
        // Gets the object reference for this servant from the Servant base class and narrows it
        // through HierarchyHelper, so callers receive a typed Hierarchy reference instead of a
        // bare CORBA object.
        return HierarchyHelper.narrow(super._this_object());
    }

    /**
     * Returns a Hierarchy object which represents the CORBA Service of this object.
     *
     * @param orb
     *     the ORB.
     * @return     a Hierarchy object.
     */
    public Hierarchy _this(ORB orb) {
        // Works like the no-argument form except that the reference is obtained through the ORB
        // passed in, which then takes part in building the object reference before it is narrowed
        // to Hierarchy.
        return HierarchyHelper.narrow(super._this_object(orb));
    }

    /**
     * Ignores both the POA and the object id and returns the static array itself rather than a
     * copy, so every object served here reports the same one id and any change a caller makes to
     * the returned array is seen by all later calls.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return _ob_ids_;
    }

    // Sorted so that the operation index can be found by binary search
    private static final String __operationNames[] = {
        "addAttributes",
        "addCalculation",
        "addDynamicCalculation",
        "addItems",
        "addMemberSetBrowserSelection",
        "addMembers",
        "addMetadataBrowserSelection",
        "applyMemberSetBrowserSelection",
        "applyMetadataBrowserSelection",
        "browseMembers",
        "browseMembersByDescriptor",
        "clearAttributes",
        "close",
        "drillMember",
        "drillMemberFocus",
        "forceRemoveCalculation",
        "getAllAttributes",
        "getAttributes",
        "getAxisType",
        "getCalculationOperators",
        "getCustomCalculationExpression",
        "getDefaultAttributeDisplayTypes",
        "getDefaultResultSetMemberDisplayType",
        "getDimensionUniqueName",
        "getDisplayOptions",
        "getDisplayOptionsForAttribute",
        "getLevelDescriptors",
        "getMemberProperties",
        "getTotalVisibility",
        "insertAttributes",
        "keepMembersRemoveAllOthers",
        "modifyCalculation",
        "modifyDynamicCalculation",
        "removeAttributes",
        "removeCalculation",
        "removeDynamicCalculation",
        "removeMembers",
        "reorderMembers",
        "reorderMembersBySiblingMemberName",
        "replaceAttributes",
        "setAggregation",
        "setDefaultResultSetMemberDisplayType",
        "setExpandToLevel",
        "setItems",
        "setLevelVisibility",
        "setMembers",
        "setTotalVisibility",
        "validateCalculation"
    };

    public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler) {
        // Arrays.binarySearch returns the index of opName when it is in the table and a negative
        // value otherwise; for example "close" sits at index 12 and reaches invokeClose, while a
        // name not in the table yields a negative number. Matching uses String.compareTo, so it is
        // exact and case sensitive.
        final int $method = Arrays.binarySearch(__operationNames, opName);
        // An unknown operation name is answered with the standard BAD_OPERATION system exception
        // before a single argument is read from the input stream.
        if ($method < 0)
            throw new BAD_OPERATION();
        else
        {
            // Each case number must equal the position of its name in __operationNames; adding a
            // name shifts every later index by one, so the case labels after it have to be
            // renumbered in step or requests will reach the wrong invoke method and misread their
            // arguments.
            switch ($method)
            {
            case 0:  // Hierarchy/addAttributes
                return invokeAddAttributes(in, handler);

            case 1:  // Hierarchy/addCalculation
                return invokeAddCalculation(in, handler);

            case 2:  // Hierarchy/addDynamicCalculation
                return invokeAddDynamicCalculation(in, handler);

            case 3:  // Hierarchy/addItems
                return invokeAddItems(in, handler);

            case 4:  // Hierarchy/addMemberSetBrowserSelection
                return invokeAddMemberSetBrowserSelection(in, handler);

            case 5:  // Hierarchy/addMembers
                return invokeAddMembers(in, handler);

            case 6:  // Hierarchy/addMetadataBrowserSelection
                return invokeAddMetadataBrowserSelection(in, handler);

            case 7:  // Hierarchy/applyMemberSetBrowserSelection
                return invokeApplyMemberSetBrowserSelection(in, handler);

            case 8:  // Hierarchy/applyMetadataBrowserSelection
                return invokeApplyMetadataBrowserSelection(in, handler);

            case 9:  // Hierarchy/browseMembers
                return invokeBrowseMembers(in, handler);

            case 10:  // Hierarchy/browseMembersByDescriptor
                return invokeBrowseMembersByDescriptor(in, handler);

            case 11:  // Hierarchy/clearAttributes
                return invokeClearAttributes(in, handler);

            case 12:  // Hierarchy/close
                return invokeClose(in, handler);

            case 13:  // Hierarchy/drillMember
                return invokeDrillMember(in, handler);

            case 14:  // Hierarchy/drillMemberFocus
                return invokeDrillMemberFocus(in, handler);

            case 15:  // Hierarchy/forceRemoveCalculation
                return invokeForceRemoveCalculation(in, handler);

            case 16:  // Hierarchy/getAllAttributes
                return invokeGetAllAttributes(in, handler);

            case 17:  // Hierarchy/getAttributes
                return invokeGetAttributes(in, handler);

            case 18:  // Hierarchy/getAxisType
                return invokeGetAxisType(in, handler);

            case 19:  // Hierarchy/getCalculationOperators
                return invokeGetCalculationOperators(in, handler);

            case 20:  // Hierarchy/getCustomCalculationExpression
                return invokeGetCustomCalculationExpression(in, handler);

            case 21:  // Hierarchy/getDefaultAttributeDisplayTypes
                return invokeGetDefaultAttributeDisplayTypes(in, handler);

            case 22:  // Hierarchy/getDefaultResultSetMemberDisplayType
                return invokeGetDefaultResultSetMemberDisplayType(in, handler);

            case 23:  // Hierarchy/getDimensionUniqueName
                return invokeGetDimensionUniqueName(in, handler);

            case 24:  // Hierarchy/getDisplayOptions
                return invokeGetDisplayOptions(in, handler);

            case 25:  // Hierarchy/getDisplayOptionsForAttribute
                return invokeGetDisplayOptionsForAttribute(in, handler);

            case 26:  // Hierarchy/getLevelDescriptors
                return invokeGetLevelDescriptors(in, handler);

            case 27:  // Hierarchy/getMemberProperties
                return invokeGetMemberProperties(in, handler);

            case 28:  // Hierarchy/getTotalVisibility
                return invokeGetTotalVisibility(in, handler);

            case 29:  // Hierarchy/insertAttributes
                return invokeInsertAttributes(in, handler);

            case 30:  // Hierarchy/keepMembersRemoveAllOthers
                return invokeKeepMembersRemoveAllOthers(in, handler);

            case 31:  // Hierarchy/modifyCalculation
                return invokeModifyCalculation(in, handler);

            case 32:  // Hierarchy/modifyDynamicCalculation
                return invokeModifyDynamicCalculation(in, handler);

            case 33:  // Hierarchy/removeAttributes
                return invokeRemoveAttributes(in, handler);

            case 34:  // Hierarchy/removeCalculation
                return invokeRemoveCalculation(in, handler);

            case 35:  // Hierarchy/removeDynamicCalculation
                return invokeRemoveDynamicCalculation(in, handler);

            case 36:  // Hierarchy/removeMembers
                return invokeRemoveMembers(in, handler);

            case 37:  // Hierarchy/reorderMembers
                return invokeReorderMembers(in, handler);

            case 38:  // Hierarchy/reorderMembersBySiblingMemberName
                return invokeReorderMembersBySiblingMemberName(in, handler);

            case 39:  // Hierarchy/replaceAttributes
                return invokeReplaceAttributes(in, handler);

            case 40:  // Hierarchy/setAggregation
                return invokeSetAggregation(in, handler);

            case 41:  // Hierarchy/setDefaultResultSetMemberDisplayType
                return invokeSetDefaultResultSetMemberDisplayType(in, handler);

            case 42:  // Hierarchy/setExpandToLevel
                return invokeSetExpandToLevel(in, handler);

            case 43:  // Hierarchy/setItems
                return invokeSetItems(in, handler);

            case 44:  // Hierarchy/setLevelVisibility
                return invokeSetLevelVisibility(in, handler);

            case 45:  // Hierarchy/setMembers
                return invokeSetMembers(in, handler);

            case 46:  // Hierarchy/setTotalVisibility
                return invokeSetTotalVisibility(in, handler);

            case 47:  // Hierarchy/validateCalculation
                return invokeValidateCalculation(in, handler);

            default:
                throw new BAD_OPERATION();
            }
        }
    }


    /**
     * Reads one string array of attribute names with StringArrayHelper, calls addAttributes, and
     * sends a normal reply with no body; only MdasTransportRuntimeException becomes an exception
     * reply here, and anything else thrown leaves this method uncaught.
     */
    private OutputStream invokeAddAttributes(InputStream in, ResponseHandler handler)
    {
        // Every path that reaches the return has assigned out, either from createReply or from
        // createExceptionReply; out stays null only when an exception that is not caught below
        // escapes, and then the return is never reached.
        OutputStream out = null;

                try {
                    java.lang.String[] AttributeNames = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.read(in);
        addAttributes(AttributeNames);
        // The normal reply is created only after addAttributes has returned, so a failure inside
        // the operation never leaves a started normal reply behind; the catch opens a separate
        // exception reply instead.
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Decodes a CalculationDescriptor with its helper, passes it to addCalculation and sends back
     * the returned string; MdasTransportException, MdasTransportCommunicationException and
     * MdasTransportRuntimeException each get their own exception reply written by the matching
     * helper.
     */
    private OutputStream invokeAddCalculation(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    com.torvevia.multidimensional.services.transport.corba.CalculationDescriptor calculationDescriptor = com.torvevia.multidimensional.services.transport.corba.CalculationDescriptorHelper.read(in);
                    java.lang.String $result = null;
        $result = addCalculation(calculationDescriptor);
        out = handler.createReply();
        // The result has to be written after createReply because it goes onto the stream that
        // createReply returns; it is sent as a wide string, the same encoding the methods below
        // use when they read string arguments with read_wstring.
        out.write_wstring ($result);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    // createExceptionReply returns the stream the exception is written to; the
                    // helper then encodes the caught exception on it, so the client receives the
                    // exception instead of a result.
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Follows the same steps as invokeAddCalculation but decodes a DynamicCalculationDescriptor
     * and calls addDynamicCalculation; the returned string goes back as a wide string, and the
     * three transport exception types are mapped to exception replies in the same order.
     */
    private OutputStream invokeAddDynamicCalculation(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    com.torvevia.multidimensional.services.transport.corba.DynamicCalculationDescriptor calculationDescriptor = com.torvevia.multidimensional.services.transport.corba.DynamicCalculationDescriptorHelper.read(in);
                    java.lang.String $result = null;
        $result = addDynamicCalculation(calculationDescriptor);
        out = handler.createReply();
        out.write_wstring ($result);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads member unique names as one string array and calls addItems, which returns nothing;
     * only the communication and runtime transport exceptions are caught, so a plain
     * MdasTransportException is not among the exception replies this method can produce.
     */
    private OutputStream invokeAddItems(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String[] memberUniqueNames = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.read(in);
        addItems(memberUniqueNames);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * The selection target arrives as a CORBA long, which read_long returns as a 32-bit Java int;
     * it is passed to addMemberSetBrowserSelection unchanged and the reply carries no body, with
     * MdasTransportException and MdasTransportRuntimeException mapped to exception replies.
     */
    private OutputStream invokeAddMemberSetBrowserSelection(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    int selectionTarget = in.read_long();
        addMemberSetBrowserSelection(selectionTarget);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads one string array of member unique names and calls addMembers with it; there is no
     * result, and all three transport exception types are caught in the order plain,
     * communication, runtime, each written by its own helper.
     */
    private OutputStream invokeAddMembers(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String[] memberUniqueNames = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.read(in);
        addMembers(memberUniqueNames);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Has the same shape as invokeAddMemberSetBrowserSelection: one 32-bit int read with
     * read_long, a call with no result, and the plain and runtime transport exceptions turned into
     * exception replies.
     */
    private OutputStream invokeAddMetadataBrowserSelection(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    int selectionTarget = in.read_long();
        addMetadataBrowserSelection(selectionTarget);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads a single 32-bit int with read_long and hands it to applyMemberSetBrowserSelection
     * without checking its range; the normal reply has no body, and only the plain and runtime
     * transport exceptions are caught.
     */
    private OutputStream invokeApplyMemberSetBrowserSelection(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    int type = in.read_long();
        applyMemberSetBrowserSelection(type);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads one 32-bit int, calls applyMetadataBrowserSelection, and writes the returned
     * ApplyMetadataResult with its helper onto the normal reply; the plain and runtime transport
     * exceptions become exception replies.
     */
    private OutputStream invokeApplyMetadataBrowserSelection(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    int type = in.read_long();
                    // $result starts null but is always replaced by the operation's return value
                    // before it is written; if the operation throws, control goes straight to a
                    // catch and the null is never written.
                    com.torvevia.multidimensional.services.transport.corba.ApplyMetadataResult $result = null;
        $result = applyMetadataBrowserSelection(type);
        out = handler.createReply();
        com.torvevia.multidimensional.services.transport.corba.ApplyMetadataResultHelper.write (out, $result);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads nothing from the stream, because the operation takes no arguments, and writes the
     * returned MemberSetBrowser with its helper; the catches here come in the order communication,
     * runtime, plain, and a thrown exception is handled by the first catch whose type it matches.
     */
    private OutputStream invokeBrowseMembers(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser $result = null;
        $result = browseMembers();
        out = handler.createReply();
        com.torvevia.multidimensional.services.transport.corba.MemberSetBrowserHelper.write (out, $result);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Decodes a BrowseMembersDescriptor with its helper, calls browseMembersByDescriptor and
     * writes the returned MemberSetBrowser on the normal reply; it catches the same three
     * exception types in the same order as invokeBrowseMembers.
     */
    private OutputStream invokeBrowseMembersByDescriptor(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    com.torvevia.multidimensional.services.transport.corba.BrowseMembersDescriptor brwsMemberDesc = com.torvevia.multidimensional.services.transport.corba.BrowseMembersDescriptorHelper.read(in);
                    com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser $result = null;
        $result = browseMembersByDescriptor(brwsMemberDesc);
        out = handler.createReply();
        com.torvevia.multidimensional.services.transport.corba.MemberSetBrowserHelper.write (out, $result);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Takes no arguments and returns nothing, so the normal reply only confirms that
     * clearAttributes finished; MdasTransportRuntimeException is the one type turned into an
     * exception reply.
     */
    private OutputStream invokeClearAttributes(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
        clearAttributes();
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Calls close with no arguments and still sends an empty normal reply, so the caller gets an
     * answer once close has returned; communication and runtime transport exceptions are reported
     * through exception replies.
     */
    private OutputStream invokeClose(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
        close();
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads a string array of member unique names and then a boolean flag, and passes both to
     * drillMember; no result is returned, and all three transport exception types are mapped to
     * exception replies.
     */
    private OutputStream invokeDrillMember(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String[] memberUniqueNames = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.read(in);
                    // The boolean follows the array on the stream, so it must be read after
                    // StringArrayHelper.read; reading them in the other order would misparse both
                    // values and every later byte.
                    boolean drilldownGroupLevel = in.read_boolean();
        drillMember(memberUniqueNames, drilldownGroupLevel);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads one member unique name as a wide string followed by a boolean, in that order, and
     * calls drillMemberFocus; only the communication and runtime transport exceptions are caught
     * here.
     */
    private OutputStream invokeDrillMemberFocus(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String memberUniqueName = in.read_wstring();
                    boolean drilldownGroupLevel = in.read_boolean();
        drillMemberFocus(memberUniqueName, drilldownGroupLevel);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads the calculation name as a wide string and calls forceRemoveCalculation; the reply has
     * no body, and communication and runtime transport exceptions become exception replies while
     * no plain MdasTransportException is caught.
     */
    private OutputStream invokeForceRemoveCalculation(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String calculationName = in.read_wstring();
        forceRemoveCalculation(calculationName);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads no arguments, calls getAllAttributes and writes the returned HierarchyAttribute array
     * with HierarchyAttributeArrayHelper; only MdasTransportRuntimeException is turned into an
     * exception reply.
     */
    private OutputStream invokeGetAllAttributes(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute[] $result = null;
        $result = getAllAttributes();
        out = handler.createReply();
        com.torvevia.multidimensional.services.transport.corba.HierarchyAttributeArrayHelper.write(out, $result);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Same steps as invokeGetAllAttributes, but calls getAttributes; the array returned by the
     * operation is written with the same array helper, and only the runtime transport exception is
     * caught.
     */
    private OutputStream invokeGetAttributes(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute[] $result = null;
        $result = getAttributes();
        out = handler.createReply();
        com.torvevia.multidimensional.services.transport.corba.HierarchyAttributeArrayHelper.write(out, $result);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Calls getAxisType with no arguments and writes the AxisType value it returns through
     * AxisTypeHelper; MdasTransportRuntimeException is the one exception mapped to an exception
     * reply.
     */
    private OutputStream invokeGetAxisType(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    com.torvevia.multidimensional.services.transport.corba.AxisType $result = null;
        $result = getAxisType();
        out = handler.createReply();
        com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.write (out, $result);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Calls getCalculationOperators and writes the returned CalculationOperatorDescriptor array
     * with its array helper; communication and runtime transport exceptions are reported through
     * exception replies.
     */
    private OutputStream invokeGetCalculationOperators(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    com.torvevia.multidimensional.services.transport.corba.CalculationOperatorDescriptor[] $result = null;
        $result = getCalculationOperators();
        out = handler.createReply();
        com.torvevia.multidimensional.services.transport.corba.CalculationOperatorDescriptorArrayHelper.write(out, $result);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads a calculation name as a wide string, calls getCustomCalculationExpression with it and
     * writes the returned string back as a wide string; communication and runtime transport
     * exceptions are caught.
     */
    private OutputStream invokeGetCustomCalculationExpression(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String calculationName = in.read_wstring();
                    java.lang.String $result = null;
        $result = getCustomCalculationExpression(calculationName);
        out = handler.createReply();
        out.write_wstring ($result);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Calls getDefaultAttributeDisplayTypes with no arguments and writes the returned
     * KeyValueContainer with its helper; communication and runtime transport exceptions become
     * exception replies.
     */
    private OutputStream invokeGetDefaultAttributeDisplayTypes(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    com.torvevia.multidimensional.services.transport.corba.KeyValueContainer $result = null;
        $result = getDefaultAttributeDisplayTypes();
        out = handler.createReply();
        com.torvevia.multidimensional.services.transport.corba.KeyValueContainerHelper.write(out, $result);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Returns the operation's int result as the whole reply body; only the runtime transport
     * exception is caught.
     */
    private OutputStream invokeGetDefaultResultSetMemberDisplayType(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    // The starting value of -1 never reaches the wire, since it is overwritten by
                    // the operation's return, and if the operation throws the value is not written
                    // at all.
                    int resultSetBindingType = -1;
        resultSetBindingType = getDefaultResultSetMemberDisplayType();
        out = handler.createReply();
        // write_long sends the int as a 32-bit CORBA long, the counterpart of the read_long that
        // invokeSetDefaultResultSetMemberDisplayType uses for the same kind of value.
        out.write_long (resultSetBindingType);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Calls getDimensionUniqueName with no arguments and writes the returned name as a wide
     * string; MdasTransportRuntimeException is the only exception turned into an exception reply.
     */
    private OutputStream invokeGetDimensionUniqueName(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String $result = null;
        $result = getDimensionUniqueName();
        out = handler.createReply();
        out.write_wstring ($result);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Calls getDisplayOptions and writes the returned MemberDisplayOptionEnum array through
     * MemberDisplayOptionArrayHelper; communication and runtime transport exceptions are caught
     * and written with their helpers.
     */
    private OutputStream invokeGetDisplayOptions(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum[] $result = null;
        $result = getDisplayOptions();
        out = handler.createReply();
        com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionArrayHelper.write(out, $result);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads an attribute unique name as a wide string, calls getDisplayOptionsForAttribute and
     * writes the resulting option array with the same helper as invokeGetDisplayOptions;
     * communication and runtime transport exceptions are caught.
     */
    private OutputStream invokeGetDisplayOptionsForAttribute(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String attributeUniqueName = in.read_wstring();
                    com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum[] $result = null;
        $result = getDisplayOptionsForAttribute(attributeUniqueName);
        out = handler.createReply();
        com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionArrayHelper.write(out, $result);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Calls getLevelDescriptors and writes the returned LevelDescriptor array with
     * LevelDescriptorArrayHelper; here the plain and runtime transport exceptions are the ones
     * mapped to exception replies.
     */
    private OutputStream invokeGetLevelDescriptors(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    com.torvevia.multidimensional.services.transport.corba.LevelDescriptor[] $result = null;
        $result = getLevelDescriptors();
        out = handler.createReply();
        com.torvevia.multidimensional.services.transport.corba.LevelDescriptorArrayHelper.write(out, $result);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads a member unique name as a wide string, calls getMemberProperties with it and writes
     * the returned KeyValueContainer with its helper; communication and runtime transport
     * exceptions become exception replies.
     */
    private OutputStream invokeGetMemberProperties(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String memberUniqueName = in.read_wstring();
                    com.torvevia.multidimensional.services.transport.corba.KeyValueContainer $result = null;
        $result = getMemberProperties(memberUniqueName);
        out = handler.createReply();
        com.torvevia.multidimensional.services.transport.corba.KeyValueContainerHelper.write(out, $result);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Has no try block, so any exception thrown by getTotalVisibility or while writing its result
     * leaves _invoke and goes back to the ORB instead of being written here as an exception reply;
     * on success the TotalVisibilityEnum is written with its helper.
     */
    private OutputStream invokeGetTotalVisibility(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                    com.torvevia.multidimensional.services.transport.corba.TotalVisibilityEnum $result = null;
        $result = getTotalVisibility();
        out = handler.createReply();
        com.torvevia.multidimensional.services.transport.corba.TotalVisibilityEnumHelper.write(out, $result);
        return out;
    }

    /**
     * Reads a string array of attribute unique names and then a 32-bit int position, in that wire
     * order, and passes both to insertAttributes unchanged; only the runtime transport exception
     * is caught.
     */
    private OutputStream invokeInsertAttributes(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String[] attributeUniqueNames = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.read(in);
                    int beforePosition = in.read_long();
        insertAttributes(attributeUniqueNames, beforePosition);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads one string array of member unique names and calls keepMembersRemoveAllOthers with it;
     * no result is returned, and all three transport exception types are mapped to exception
     * replies.
     */
    private OutputStream invokeKeepMembersRemoveAllOthers(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String[] memberUniqueNames = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.read(in);
        keepMembersRemoveAllOthers(memberUniqueNames);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads the calculation name as a wide string first and then a CalculationDescriptor through
     * its helper, and passes both to modifyCalculation; the reply has no body and all three
     * transport exception types are caught.
     */
    private OutputStream invokeModifyCalculation(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String calculationName = in.read_wstring();
                    com.torvevia.multidimensional.services.transport.corba.CalculationDescriptor calculationDescriptor = com.torvevia.multidimensional.services.transport.corba.CalculationDescriptorHelper.read(in);
        modifyCalculation(calculationName, calculationDescriptor);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Same order of reads as invokeModifyCalculation, a wide-string name and then a descriptor,
     * but decodes a DynamicCalculationDescriptor and calls modifyDynamicCalculation; all three
     * transport exceptions are caught.
     */
    private OutputStream invokeModifyDynamicCalculation(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String calculationName = in.read_wstring();
                    com.torvevia.multidimensional.services.transport.corba.DynamicCalculationDescriptor calculationDescriptor = com.torvevia.multidimensional.services.transport.corba.DynamicCalculationDescriptorHelper.read(in);
        modifyDynamicCalculation(calculationName, calculationDescriptor);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads a string array of attribute unique names and calls removeAttributes; the normal reply
     * has no body and only MdasTransportRuntimeException is turned into an exception reply.
     */
    private OutputStream invokeRemoveAttributes(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String[] attributeUniqueNames = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.read(in);
        removeAttributes(attributeUniqueNames);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads one calculation name as a wide string and calls removeCalculation; unlike
     * invokeForceRemoveCalculation, this method also catches the plain MdasTransportException,
     * alongside the communication and runtime ones.
     */
    private OutputStream invokeRemoveCalculation(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String calculationName = in.read_wstring();
        removeCalculation(calculationName);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads one calculation name as a wide string and calls removeDynamicCalculation with no
     * result; plain, communication and runtime transport exceptions each become an exception
     * reply.
     */
    private OutputStream invokeRemoveDynamicCalculation(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String calculationName = in.read_wstring();
        removeDynamicCalculation(calculationName);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads one string array of member unique names and calls removeMembers; the reply carries no
     * body and all three transport exception types are mapped to exception replies.
     */
    private OutputStream invokeRemoveMembers(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String[] memberUniqueNames = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.read(in);
        removeMembers(memberUniqueNames);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads three values in fixed wire order, a string array, a 32-bit int sort mode and a
     * boolean, and passes them to reorderMembers unchanged; all three transport exception types
     * are caught.
     */
    private OutputStream invokeReorderMembers(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String[] memberUniqueNames = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.read(in);
                    int sortMode = in.read_long();
                    boolean memberLevelSort = in.read_boolean();
        reorderMembers(memberUniqueNames, sortMode, memberLevelSort);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads a string array, then a reference member name as a wide string, then a boolean, and
     * calls reorderMembersBySiblingMemberName with them in that order; no result, and all three
     * transport exceptions are caught.
     */
    private OutputStream invokeReorderMembersBySiblingMemberName(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String[] memberUniqueNames = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.read(in);
                    java.lang.String referenceUniqueName = in.read_wstring();
                    boolean memberLevelSort = in.read_boolean();
        reorderMembersBySiblingMemberName(memberUniqueNames, referenceUniqueName, memberLevelSort);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads a string array of attribute unique names followed by a 32-bit int position and calls
     * replaceAttributes; only the runtime transport exception is turned into an exception reply.
     */
    private OutputStream invokeReplaceAttributes(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String[] attributeUniqueNames = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.read(in);
                    int position = in.read_long();
        replaceAttributes(attributeUniqueNames, position);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Decodes an AggregationDescriptor with its helper and passes it to setAggregation; the reply
     * has no body, and plain, communication and runtime transport exceptions are each written with
     * their helper.
     */
    private OutputStream invokeSetAggregation(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    com.torvevia.multidimensional.services.transport.corba.AggregationDescriptor aggrDesc = com.torvevia.multidimensional.services.transport.corba.AggregationDescriptorHelper.read(in);
        setAggregation(aggrDesc);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads a 32-bit int with read_long and calls setDefaultResultSetMemberDisplayType, the write
     * side of the value that invokeGetDefaultResultSetMemberDisplayType sends; only the runtime
     * transport exception is caught.
     */
    private OutputStream invokeSetDefaultResultSetMemberDisplayType(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    int resultSetBindingType = in.read_long();
        setDefaultResultSetMemberDisplayType(resultSetBindingType);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads the level as a 32-bit int and passes it to setExpandToLevel without checking its range
     * here; the plain and runtime transport exceptions become exception replies.
     */
    private OutputStream invokeSetExpandToLevel(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    int level = in.read_long();
        setExpandToLevel(level);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads a string array of member unique names and calls setItems; the reply has no body, and
     * only the communication and runtime transport exceptions are caught.
     */
    private OutputStream invokeSetItems(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String[] memberUniqueNames = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.read(in);
        setItems(memberUniqueNames);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads a level unique name as a wide string and then a boolean, in that order, and calls
     * setLevelVisibility; the plain and runtime transport exceptions are mapped to exception
     * replies.
     */
    private OutputStream invokeSetLevelVisibility(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String levelUniqueName = in.read_wstring();
                    boolean visible = in.read_boolean();
        setLevelVisibility(levelUniqueName, visible);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Reads one string array of member unique names and calls setMembers with no result; all three
     * transport exception types are caught in the order plain, communication, runtime.
     */
    private OutputStream invokeSetMembers(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String[] memberUniqueNames = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.read(in);
        setMembers(memberUniqueNames);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
        return out;
    }

    /**
     * Like invokeGetTotalVisibility, this has no try block: the TotalVisibilityEnum is decoded
     * with its helper and passed on, and any exception from decoding or from setTotalVisibility
     * leaves _invoke instead of producing an exception reply here.
     */
    private OutputStream invokeSetTotalVisibility(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                    com.torvevia.multidimensional.services.transport.corba.TotalVisibilityEnum totalVisibility = com.torvevia.multidimensional.services.transport.corba.TotalVisibilityEnumHelper.read(in);
        setTotalVisibility(totalVisibility);
        out = handler.createReply();

        return out;
    }

    /**
     * Reads a calculation name and an expression, both as wide strings and in that order, and
     * calls validateCalculation, which returns nothing; success therefore shows up as an empty
     * normal reply, and a failed check can only reach the client as one of the three caught
     * transport exceptions.
     */
    private OutputStream invokeValidateCalculation(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;

                try {
                    java.lang.String calculationName = in.read_wstring();
                    java.lang.String mdxExpression = in.read_wstring();
        validateCalculation(calculationName, mdxExpression);
        out = handler.createReply();
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationExceptionHelper.write(out, ex);
                } catch (com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException ex) {
                    out = handler.createExceptionReply();
                    com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeExceptionHelper.write(out, ex);
                }
            return out;
    }
} // class HierarchyPOA
