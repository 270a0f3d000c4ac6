/*
 * Runs a JSF request over fake servlet objects so that component code can be tested without a
 * container. The first request starts the JSF implementation through its ConfigureListener over a
 * fake ServletContext, which is kept in a static field and reused afterwards. Each request then
 * builds request and response proxies over the fixture's own maps, gets a Lifecycle and
 * FacesContext from the JSF factories, and sets an English view root for /view.jsp. Servlet calls
 * that the fakes do not model are recorded in the public calls list for tests to inspect, and
 * release frees the context.
 */
package com.torvevia.multidimensional.client.common;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.FactoryFinder;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextFactory;
import javax.faces.lifecycle.Lifecycle;
import javax.faces.lifecycle.LifecycleFactory;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.sun.faces.config.ConfigureListener;

/**
 * A JSF 1.2 request for tests: the reference implementation started once over servlet objects
 * made of maps (it reads this module's META-INF/faces-config.xml), then one FacesContext per
 * request.
 */
public final class FacesFixture {

    /**
     * Shared by every fixture; startJsf sets it once under the class lock and it is never reset,
     * so the JSF configuration is read only on the first request.
     */
    private static ServletContext servletContext;

    /** Request attributes, parameters, and what the fake servlet objects were asked to do. */
    public final Map<String, Object> attributes = new HashMap<String, Object>();
    public final Map<String, String> parameters = new HashMap<String, String>();
    public final List<String> calls = new ArrayList<String>();
    public final HttpServletRequest request;
    public final HttpServletResponse response;
    public final FacesContext context;
    public final Lifecycle lifecycle;

    private FacesFixture(Map<String, String> parameters) {
        // JSF must be started first, because the factory lookups below depend on the configuration
        // that ConfigureListener loads.
        startJsf();
        this.parameters.putAll(parameters);
        // Request and response share the parameter map and the calls list, but the response has
        // its own empty attribute map, so attributes set through it are not visible on the
        // request.
        request = fake(HttpServletRequest.class, attributes, this.parameters, calls);
        response = fake(HttpServletResponse.class, new HashMap<String, Object>(), this.parameters, calls);
        lifecycle = ((LifecycleFactory) FactoryFinder.getFactory(FactoryFinder.LIFECYCLE_FACTORY))
            .getLifecycle(LifecycleFactory.DEFAULT_LIFECYCLE);
        context = ((FacesContextFactory) FactoryFinder.getFactory(FactoryFinder.FACES_CONTEXT_FACTORY))
            .getFacesContext(servletContext, request, response, lifecycle);
        // The view id /view.jsp matches the path info the fakes report, and the locale is fixed to
        // English.
        context.setViewRoot(context.getApplication().getViewHandler().createView(context, "/view.jsp"));
        context.getViewRoot().setLocale(Locale.ENGLISH);
    }

    /** Starts a request with the given request parameters (name, value, name, value ...). */
    public static FacesFixture request(String... nameValues) {
        Map<String, String> parameters = new HashMap<String, String>();
        // Arguments are read in pairs: an odd count reads past the end of the array and throws
        // ArrayIndexOutOfBoundsException, and a repeated name keeps its last value.
        for (int i = 0; i < nameValues.length; i += 2) {
            parameters.put(nameValues[i], nameValues[i + 1]);
        }
        return new FacesFixture(parameters);
    }

    /**
     * Releases only the FacesContext; the shared servlet context stays started for later requests.
     */
    public void release() {
        context.release();
    }

    /**
     * Synchronized and null-checked, so that concurrent first requests start JSF only once.
     */
    private static synchronized void startJsf() {
        if (servletContext == null) {
            servletContext = fake(ServletContext.class, new HashMap<String, Object>(),
                new HashMap<String, String>(), new ArrayList<String>());
            new ConfigureListener().contextInitialized(new ServletContextEvent(servletContext));
        }
    }

    /**
     * A servlet API object backed by the maps: attributes, parameters (also init parameters) and
     * a session. Calls not answered from the maps are recorded as "name(args)" and return
     * nothing.
     */
    @SuppressWarnings("unchecked")
    public static <T> T fake(final Class<T> type, final Map<String, Object> attributes,
                             final Map<String, String> parameters, final List<String> calls) {
        // A one-element array holds the lazily created session, because the lambda cannot reassign
        // a local variable; every getSession call on this proxy then returns the same session.
        final Object[] session = new Object[1];
        return (T) Proxy.newProxyInstance(FacesFixture.class.getClassLoader(), new Class<?>[] {type},
            (proxy, method, args) -> {
                String name = method.getName();
                switch (name) {
                    case "getAttribute": return attributes.get(args[0]);
                    case "setAttribute": attributes.put((String) args[0], args[1]); return null;
                    case "removeAttribute": attributes.remove(args[0]); return null;
                    case "getAttributeNames": return Collections.enumeration(new ArrayList<String>(attributes.keySet()));
                    case "getParameter":
                    // Init parameters come from the same map as request parameters, so the servlet
                    // context's init parameters are held in its own parameter map.
                    case "getInitParameter": return parameters.get(args[0]);
                    case "getParameterMap": return parameters;
                    case "getParameterNames":
                    case "getInitParameterNames": return Collections.enumeration(new ArrayList<String>(parameters.keySet()));
                    // Each parameter has exactly one value, returned in a new one-element array;
                    // an absent name gives null.
                    case "getParameterValues": return parameters.containsKey(args[0]) ? new String[] {parameters.get(args[0])} : null;
                    case "getSession":
                        if (session[0] == null) {
                            // The session has its own attributes but shares the parameters and the
                            // calls list.
                            session[0] = fake(HttpSession.class, new HashMap<String, Object>(), parameters, calls);
                        }
                        return session[0];
                    case "getRequestDispatcher":
                        // A dispatcher lookup is recorded with its path, and the dispatcher
                        // returned shares these maps, so its forward or include calls are also
                        // recorded in calls.
                        calls.add(name + "(" + args[0] + ")");
                        return fake(RequestDispatcher.class, attributes, parameters, calls);
                    case "getLocale": return Locale.ENGLISH;
                    case "getLocales": return Collections.enumeration(Collections.singletonList(Locale.ENGLISH));
                    case "getContextPath": return "/app";
                    case "getServletPath": return "/faces";
                    case "getPathInfo": return "/view.jsp";
                    case "getRequestURI": return "/app/faces/view.jsp";
                    // The fake context reports servlet API version 2.5.
                    case "getMajorVersion": return 2;
                    case "getMinorVersion": return 5;
                    case "getServletContextName": return "app";
                    case "getCharacterEncoding": return "UTF-8";
                    case "getHeaders":
                    case "getHeaderNames": return Collections.enumeration(Collections.<String>emptyList());
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    case "toString": return "fake " + type.getSimpleName();
                    default:
                        // An unhandled call is recorded with its arguments in parentheses; for
                        // example, setStatus called with 404 is recorded as setStatus(404).
                        calls.add(name + (args == null ? "()" : java.util.Arrays.asList(args).toString()
                            .replace('[', '(').replace(']', ')')));
                        // For boolean, int and long return types a default value is returned,
                        // because returning null for a primitive return type makes the proxy throw
                        // NullPointerException.
                        Class<?> returnType = method.getReturnType();
                        if (returnType == boolean.class) {
                            return false;
                        }
                        if (returnType == int.class) {
                            return 0;
                        }
                        if (returnType == long.class) {
                            return 0L;
                        }
                        return null;
                }
            });
    }
}
