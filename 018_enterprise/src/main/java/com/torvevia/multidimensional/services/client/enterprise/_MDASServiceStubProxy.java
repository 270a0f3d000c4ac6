/*
 * Implements the MDS CORBA service interface by forwarding each call to an IProxyHandler. Every
 * operation packs its arguments into an Object array, passes that array to invoke with a reflected
 * Method and the current context map, and casts the result back to the declared type.
 * MDASEnterpriseClient builds this proxy around the managed service obtained from the OCA
 * framework, and calls openSession and _release on it. The Method objects are looked up once in
 * static fields, and the context set through the constructor or setContext travels with every
 * later call.
 */
package com.torvevia.multidimensional.services.client.enterprise;

import com.torvevia.multidimensional.services.transport.corba.Locale;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServices;
import com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServicesOperations;
import com.torvevia.multidimensional.services.transport.corba.Session;
import com.crystaldecisions.enterprise.ocaframework.IProxyHandler;
import com.crystaldecisions.enterprise.ocaframework.ProxyHelper;
import com.crystaldecisions.thirdparty.org.omg.CORBA.Context;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ContextList;
import com.crystaldecisions.thirdparty.org.omg.CORBA.DomainManager;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ExceptionList;
import com.crystaldecisions.thirdparty.org.omg.CORBA.InterfaceDef;
import com.crystaldecisions.thirdparty.org.omg.CORBA.NVList;
import com.crystaldecisions.thirdparty.org.omg.CORBA.NamedValue;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.Policy;
import com.crystaldecisions.thirdparty.org.omg.CORBA.PolicyListHolder;
import com.crystaldecisions.thirdparty.org.omg.CORBA.Request;
import com.crystaldecisions.thirdparty.org.omg.CORBA.SetOverrideType;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Proxy that forwards the MultiDimensionalDataServices calls to a proxy handler.
 */
class _MDASServiceStubProxy implements MultiDimensionalDataServices {
    /**
     * Each constant pairs an operation name on the CORBA Object interface with its exact parameter
     * types, and is looked up once when the class initializes. The forwarding methods below pass
     * these objects instead of looking methods up on each call.
     */
    private static final Method _CREATE_REQUEST_CJCCCC = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_create_request", new Class[] { Context.class, String.class,
                    NVList.class, NamedValue.class, ExceptionList.class,
                    ContextList.class });

    /**
     * The two _create_request overloads need separate constants because they differ only in their
     * parameter lists; this one matches the four-argument form.
     */
    private static final Method _CREATE_REQUEST_CJCC = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_create_request", new Class[] { Context.class, String.class,
                    NVList.class, NamedValue.class });

    /**
     * For operations without arguments, null is given as the type list. The matching forwarding
     * methods likewise pass null as their argument array.
     */
    private static final Method _DUPLICATE = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_duplicate", null);

    private static final Method _GET_DOMAIN_MANAGERS = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_get_domain_managers", null);

    private static final Method _GET_INTERFACE_DEF = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_get_interface_def", null);

    /**
     * _get_policy and _get_client_policy share the int signature but remain distinct Methods, so
     * each forwards under its own name.
     */
    private static final Method _GET_POLICY_I = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_get_policy", new Class[] { int.class });

    private static final Method _HASH_I = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_hash", new Class[] { int.class });

    private static final Method _IS_A_J = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class, "_is_a",
            new Class[] { String.class });

    private static final Method _IS_EQUIVALENT_C = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_is_equivalent", new Class[] { com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class });

    private static final Method _NON_EXISTENT = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_non_existent", null);

    private static final Method _RELEASE = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_release", null);

    private static final Method _REQUEST_J = ProxyHelper
            .method(
                    com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
                    "_request", new Class[] { String.class });

    /**
     * _set_policy_override and _set_policy_overrides take identical parameter types; only the name
     * separates their constants.
     */
    private static final Method _SET_POLICY_OVERRIDE_CC = ProxyHelper
            .method(
                    com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
                    "_set_policy_override", new Class[] { Policy[].class,
                            SetOverrideType.class });

    private static final Method _GET_INTERFACE = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_get_interface", null);

    private static final Method _REPOSITORY_ID = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_repository_id", null);

    private static final Method _SET_POLICY_OVERRIDES_CC = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_set_policy_overrides", new Class[] { Policy[].class,
                    SetOverrideType.class });

    private static final Method _GET_CLIENT_POLICY_I = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_get_client_policy", new Class[] { int.class });

    /**
     * Declared with int[].class, so it matches the array-taking _get_policy_overrides, not the
     * single-int policy lookups.
     */
    private static final Method _GET_POLICY_OVERRIDES_I = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_get_policy_overrides", new Class[] { int[].class });

    private static final Method _VALIDATE_CONNECTION_C = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_validate_connection", new Class[] { PolicyListHolder.class });

    private static final Method _GET_COMPONENT = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_get_component", null);

    private static final Method _GET_ORB = ProxyHelper.method(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object.class,
            "_get_orb", null);

    /**
     * This is the only constant taken from the MDS operations interface rather than the CORBA
     * Object interface. Its types match openSession's locale and serialized-session arguments.
     */
    private static final Method OPEN_SESSION_CJ = ProxyHelper.method(
        MultiDimensionalDataServicesOperations.class, "openSession",
        new Class[] {Locale.class, String.class});

    /**
     * Receives every call. The constructors set it and there is no setter, so it stays fixed for
     * the proxy's lifetime.
     */
    private IProxyHandler m_handler;

    /**
     * Passed unchanged as the third argument of every invoke call; whichever map setContext stored
     * last is used from then on.
     */
    private Map m_context;

    /**
     * The constructor MDASEnterpriseClient uses. Calls carry IProxyHandler.NO_CONTEXT until
     * setContext replaces it.
     */
    _MDASServiceStubProxy(IProxyHandler handler) {
        m_handler = handler;

        m_context = IProxyHandler.NO_CONTEXT;
    }

    /**
     * Stores the given map as is, without copying it, so later changes to that map show up in
     * forwarded calls.
     */
    _MDASServiceStubProxy(IProxyHandler handler, Map context) {
        m_handler = handler;

        m_context = context;
    }

    public Map getContext() {
        return m_context;
    }

    /**
     * Affects only calls made after it; a call already inside invoke keeps the map it was given.
     */
    public void setContext(Map context) {
        m_context = context;
    }

    public Request _create_request(Context ctx, String operation,
            NVList arg_list, NamedValue resultValue, ExceptionList exceptions,
            ContextList contexts) {
        // Arguments go into the array in the same order as the parameter types of
        // _CREATE_REQUEST_CJCCCC.
        Object[] params = { ctx, operation, arg_list, resultValue, exceptions,
                contexts };

        try {
            Object result = m_handler.invoke(_CREATE_REQUEST_CJCCCC, params,
                m_context);

            return (Request) result;
        } catch (Exception e) {
            // Whatever the handler throws is rethrown by casting it to RuntimeException, so this
            // operation declares no checked exceptions. Every CORBA Object operation below follows
            // the same pattern.
            throw (RuntimeException) e;
        }
    }

    public Request _create_request(Context ctx, String operation,
            NVList arg_list, NamedValue resultValue) {
        // Four arguments, in the order of _CREATE_REQUEST_CJCC's types.
        Object[] params = { ctx, operation, arg_list, resultValue };

        try {
            Object result = m_handler.invoke(_CREATE_REQUEST_CJCC, params,
                m_context);

            return (Request) result;
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public com.crystaldecisions.thirdparty.org.omg.CORBA.Object _duplicate() {
        try {
            // There are no arguments, so null is passed where the argument array would go.
            Object result = m_handler.invoke(_DUPLICATE, null, m_context);

            return (com.crystaldecisions.thirdparty.org.omg.CORBA.Object) result;
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public DomainManager[] _get_domain_managers() {
        try {
            Object result = m_handler.invoke(_GET_DOMAIN_MANAGERS, null,
                m_context);

            return (DomainManager[]) (DomainManager[]) result;
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public com.crystaldecisions.thirdparty.org.omg.CORBA.Object _get_interface_def() {
        try {
            Object result = m_handler
                    .invoke(_GET_INTERFACE_DEF, null, m_context);

            return (com.crystaldecisions.thirdparty.org.omg.CORBA.Object) result;
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public Policy _get_policy(int policyType) {
        // The int is boxed into an Integer because invoke takes its arguments as an Object array.
        Object[] params = { new Integer(policyType) };

        try {
            Object result = m_handler.invoke(_GET_POLICY_I, params, m_context);

            return (Policy) result;
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public int _hash(int maximum) {
        Object[] params = { new Integer(maximum) };

        try {
            Object result = m_handler.invoke(_HASH_I, params, m_context);

            // The handler returns the hash boxed; it is cast to Integer and unboxed. A result of
            // any other type raises ClassCastException, which the catch rethrows as is.
            return ((Integer) result).intValue();
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public boolean _is_a(String id) {
        Object[] params = { id };

        try {
            Object result = m_handler.invoke(_IS_A_J, params, m_context);

            // Boolean results are cast and unboxed the same way as in _hash.
            return ((Boolean) result).booleanValue();
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public boolean _is_equivalent(com.crystaldecisions.thirdparty.org.omg.CORBA.Object other) {
        Object[] params = { other };

        try {
            Object result = m_handler.invoke(_IS_EQUIVALENT_C, params, m_context);

            return ((Boolean) result).booleanValue();
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public boolean _non_existent() {
        try {
            Object result = m_handler.invoke(_NON_EXISTENT, null, m_context);

            return ((Boolean) result).booleanValue();
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public void _release() {
        try {
            // Only forwards _release to the handler, and the return value of invoke is ignored.
            // MDASEnterpriseClient.close calls this after closing its sessions.
            m_handler.invoke(_RELEASE, null, m_context);

            return;
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public Request _request(String operation) {
        Object[] params = { operation };

        try {
            Object result = m_handler.invoke(_REQUEST_J, params, m_context);

            return (Request) result;
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public com.crystaldecisions.thirdparty.org.omg.CORBA.Object _set_policy_override(
            Policy[] policies, SetOverrideType setOverrideType) {
        // The policy array is passed as a single element rather than spread out, so the argument
        // array holds exactly two entries.
        Object[] params = { policies, setOverrideType };

        try {
            Object result = m_handler.invoke(_SET_POLICY_OVERRIDE_CC, params,
                    m_context);

            return (com.crystaldecisions.thirdparty.org.omg.CORBA.Object) result;
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public InterfaceDef _get_interface() {
        try {
            Object result = m_handler.invoke(_GET_INTERFACE, null, m_context);

            return (InterfaceDef) result;
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public String _repository_id() {
        try {
            Object result = m_handler.invoke(_REPOSITORY_ID, null, m_context);

            return (String) result;
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public com.crystaldecisions.thirdparty.org.omg.CORBA.Object _set_policy_overrides(
            Policy[] policies, SetOverrideType setOverrideType) {
        Object[] params = { policies, setOverrideType };

        try {
            Object result = m_handler.invoke(_SET_POLICY_OVERRIDES_CC, params,
                    m_context);

            return (com.crystaldecisions.thirdparty.org.omg.CORBA.Object) result;
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public Policy _get_client_policy(int policyType) {
        // Boxed with Integer.valueOf rather than the constructor used in _get_policy and _hash;
        // both give an Integer of the same value.
        Object[] params = { Integer.valueOf(policyType) };

        try {
            Object result = m_handler.invoke(_GET_CLIENT_POLICY_I, params, m_context);

            return (Policy) result;
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public Policy[] _get_policy_overrides(int[] policyTypes) {
        // The int array travels as one element, and as an array it needs no boxing.
        Object[] params = { policyTypes };

        try {
            Object result = m_handler.invoke(_GET_POLICY_OVERRIDES_I, params, m_context);

            return (Policy[]) result;
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public boolean _validate_connection(PolicyListHolder inconsistentPolicies) {
        // The holder object itself is passed, so any value placed in it during the call is seen by
        // the caller afterwards.
        Object[] params = { inconsistentPolicies };

        try {
            Object result = m_handler.invoke(_VALIDATE_CONNECTION_C, params, m_context);

            return ((Boolean) result).booleanValue();
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public com.crystaldecisions.thirdparty.org.omg.CORBA.Object _get_component() {
        try {
            Object result = m_handler.invoke(_GET_COMPONENT, null, m_context);

            return (com.crystaldecisions.thirdparty.org.omg.CORBA.Object) result;
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public ORB _get_orb() {
        try {
            Object result = m_handler.invoke(_GET_ORB, null, m_context);

            return (ORB) result;
        } catch (Exception e) {
            throw (RuntimeException) e;
        }
    }

    public Session openSession(Locale locale, String boeSerializedSession) 
    throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException {
        // Arguments follow the order of OPEN_SESSION_CJ's types: the locale first, then the
        // serialized session string, which MDASEnterpriseClient replaces with an empty string
        // rather than passing null.
        Object[] params = { locale, boeSerializedSession };
        try {
            // The specific transport catches below must come before the general Exception catch,
            // because Java rejects a subclass catch placed after its superclass.
            Object result = m_handler.invoke(
                OPEN_SESSION_CJ,
                params,
                m_context);
            // The handler's result is cast to the CORBA Session. MDASEnterpriseClient treats a
            // null here as no session opened and returns null itself.
            return (Session)result;
        }
        catch(MdasTransportException e){
            // The three declared transport exceptions are rethrown unchanged, so
            // MDASEnterpriseClient can convert each one to its own client exception.
            throw e;
        }
        catch(MdasTransportCommunicationException e){
            throw e;
        }
        catch(MdasTransportRuntimeException e){
            throw e;
        }
        catch (Exception e) {
            // Any remaining exception goes through the same RuntimeException cast as in the CORBA
            // Object operations.
            throw (RuntimeException) e;
        }
    }
}
// end of _MDASServiceStubProxy
