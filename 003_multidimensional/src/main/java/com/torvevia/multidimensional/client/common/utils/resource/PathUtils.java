package com.torvevia.multidimensional.client.common.utils.resource;

import com.torvevia.multidimensional.client.common.ajax.AjaxHelper;
import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;
import com.torvevia.webutil.Encoder;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Builds relative paths and redirects; relative paths let pages work regardless of the context
 * path they are deployed under.
 */
public final class PathUtils {

	static private final Logger LOG = TraceManager.getLogger(PathUtils.class);

	private PathUtils() {

	}

	/**
	 * Returns a relative path from the requested URI to the context root.
	 * Note that we avoid final slash.
	 * 
	 * @param request
	 *            request object
	 */
	static public String getRelativePathToContextRoot(
			final HttpServletRequest request) {

		String contextPath = request.getContextPath();
		try {
			String servletPath = request.getRequestURI().substring(
					contextPath.length());

			// For example, /ctx/a/b/page.jsf gives the tokens a, b and page.jsf, so the loop runs
			// twice and yields "../..".
			StringTokenizer st = new StringTokenizer(servletPath, "/");
			String relativePath = "";
			for (int i = 1; i < st.countTokens(); i++) {
				relativePath += "../";
			}
			// A page at the context root leaves relativePath empty and gets its own folder ".".
			contextPath = relativePath.isEmpty() ? "." : relativePath.substring(0, relativePath.length() - 1);
		} catch (UnsupportedOperationException uoe) {
			LOG.error(uoe.getMessage());
		}

		return contextPath;

	}

	/**
	 * Returns a relative path to a different context within the same server. ex
	 * of context are: root, "/webiqe" Note that we avoid final slash.
	 * 
	 * @param request
	 *            request object
	 */
	static public String getRelativePathToOtherContext(
			final HttpServletRequest request) {
		String relativeRootPath = getRelativePathToContextRoot(request);

		// "." means the request is already at the context root, so the other context is just "..".
		if (".".equals(relativeRootPath)) {
			relativeRootPath = "..";
		} else {
			relativeRootPath += "/..";
		}

		return relativeRootPath;

	}

	/**
	 * Redirects the browser to a given URL. Note : It either adds the
	 * javascript redirection to the delta-request or writes it out in an
	 * HTML page, depending if a delta-request is being processed or not.
	 * 
	 * @param response
	 *            response object
	 * @param url
	 *            the URL to redirect to
	 */
	static public void redirectURL(HttpServletResponse response, String url) 
         throws IOException
  {

  	// The URL is JS-encoded because it is placed inside a double-quoted script string.
  	String scriptCall = "window.location = \"" + Encoder.encodeJS(url) + "\";";

  	if (AjaxHelper.isDeltaRequest())
  	{
  		AjaxHelper.addScriptCall(scriptCall);
  	}
  	else
  	{
      // Writes a minimal HTML page that redirects through script, so the response must not already
      // be committed.
      response.setContentType("text/html");    
      PrintWriter out = response.getWriter();    
      out.println("<html>");
      out.println("<head>");
      
      out.println("<script language=\"javascript\">");
      out.println(scriptCall);
      out.println("</script>");
    
      out.println("</head>");
      out.println("</html>");
  	}
  }
}
