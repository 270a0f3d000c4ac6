/*
 * Stand-in for the enterprise platform's OCA framework (not served): performs a call made on a
 * service proxy.
 */
package com.crystaldecisions.enterprise.ocaframework;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

public interface IProxyHandler
{
    /** The context of a call that carries none. */
    Map NO_CONTEXT = Collections.EMPTY_MAP;

    /**
     * @param method the interface method called
     * @param args its arguments (null when it takes none)
     * @param context call context
     * @return what the method returned (primitives boxed)
     * @throws Exception what the method threw
     */
    Object invoke(Method method, Object[] args, Map context) throws Exception;
}
