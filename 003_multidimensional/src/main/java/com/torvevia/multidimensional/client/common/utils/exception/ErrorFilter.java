package com.torvevia.multidimensional.client.common.utils.exception;

import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Filter to provide exception handling functionality for error messaging.
 */
public class ErrorFilter implements Filter {
    /**
     * Maps an exception class name, as Class.getName returns it, to the path forwarded to. The
     * "default" key is stored here as well.
     */
    private Map<String, String> errorMap;
    /**
     * Path used when the thrown class has no entry; it stays null if no "default" parameter was
     * configured.
     */
    private String fallBack;
    private static final Logger LOG = TraceManager.getLogger(ErrorFilter.class);

    /**
     * Implements Filter.
     * 
     * @param config
     *            Filter configuration mapping exceptions classes to error pages
     *            to redirect to in the event of a failure.
     * @throws ServletException
     *             In case of errors while parsing the configuration.
     * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
     */
    public void init(FilterConfig config) throws ServletException {
	errorMap = new HashMap<String, String>();

	// Every init parameter becomes a mapping, so the parameter names must be fully qualified
	// exception class names.
	for (Enumeration it = config.getInitParameterNames(); it.hasMoreElements();) {
	    String key = (String) it.nextElement();
	    String value = config.getInitParameter(key);

	    // Matched case-insensitively, unlike the exact class-name lookup in doFilter.
	    if ("default".equalsIgnoreCase(key)) {
		fallBack = value;
	    }
	    if (LOG.isDebugEnabled()) {
		LOG.debug("Configuring error " + key + ' ' + value);
	    }
	    errorMap.put(key, value);
	}
    }

    /**
     * Implements Filter.
     * 
     * @param request
     *            servlet request
     * @param response
     *            servlet response
     * @param chain
     *            filter chain
     * @throws IOException
     *             I/O Errors
     * @throws ServletException
     *             servlet Errors
     * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest,
     *      javax.servlet.ServletResponse, javax.servlet.FilterChain)
     */
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
					throws IOException, ServletException {
	// This cast throws ClassCastException for a response that is not HTTP.
	HttpServletResponse httpResponse = (HttpServletResponse) response;
	try {
	    chain.doFilter(request, httpResponse);
	} catch (Throwable t) {
	    // log exception
	    LOG.error("Error filter caught exception, redirecting to error page. ", t);
	    // find redirect page
	    String uri = errorMap.get(t.getClass().getName());
	    LOG.debug("Retrieved error page for " + t.getClass().getName() + ' ' + uri);
	    if (uri == null) {
		uri = fallBack;
	    }
	    // set error attribute
	    request.setAttribute("error", t);

	    // forward to error page
	    httpResponse.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
	    // Forwarding needs an uncommitted response; once the chain has flushed output, forward
	    // throws IllegalStateException.
	    request.getRequestDispatcher(uri).forward(request, response);
	}
    }

    /**
     * Implements Filter.
     * 
     * @see javax.servlet.Filter#destroy()
     */
    public void destroy() {
    }
}
