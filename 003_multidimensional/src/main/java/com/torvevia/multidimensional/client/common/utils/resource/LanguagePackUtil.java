package com.torvevia.multidimensional.client.common.utils.resource;

import com.torvevia.multidimensional.client.common.bean.MasterApplicationBean;
import com.torvevia.multidimensional.client.common.utils.StringUtil;
import com.torvevia.multidimensional.client.common.utils.trace.LogUtil;
import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * Static access to localized strings. Bundles are cached per locale in Hashtables, kept either as
 * managed beans reached through EL or as servlet context attributes.
 */
public final class LanguagePackUtil {

	/*
	 * Constants
	 */
	final static public String APPLICATION_LANGUAGE_PACK_NAME = "com.torvevia.multidimensional.client.applicationlanguagepack.application";

	final static public String SDK_LANGUAGE_PACK_NAME = "com.torvevia.multidimensional.sdklanguagepack.sdk";

	final static public String COMMON_LANGUAGE_PACK_NAME = "com.torvevia.multidimensional.client.commonlanguagepack.common";

	final static public String ADMIN_LANGUAGE_PACK_NAME = "com.torvevia.multidimensional.cmc.adminlanguagepack.admin";

  /**
   * Error ids are read from this pack under the key plus "_errorid" and appended to messages.
   */
  final static private String ERROR_CODE_PACK = "com.torvevia.multidimensional.errorcode.errorcode";
	
	final static public String APPLICATION_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION = "applicationBundleLocaleTable";

	final static public String SDK_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION = "sdkBundleLocaleTable";

	final static public String COMMON_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION = "commonBundleLocaleTable";

	final static public String ADMIN_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION = "adminBundleLocaleTable";

	final static private Logger LOG = TraceManager.getLogger(LanguagePackUtil.class);

	// ////////////////////////////////////////////////////////////////////

	/**
	 * Private constructor to prevent anyone from creating instances of this
	 * class. This is to enforce it as a static utility class.
	 */
	private LanguagePackUtil() {
	}

	// ////////////////////////////////////////////////////////////////////

	public static ResourceBundle getApplicationLanguagePack(
			FacesContext context) {
		return getResourceBundle(context,
				APPLICATION_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION,
				APPLICATION_LANGUAGE_PACK_NAME);
	}

	public static ResourceBundle getSDKLanguagePack(FacesContext context) {
		return getResourceBundle(context,
				SDK_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION,
				SDK_LANGUAGE_PACK_NAME);
	}

	public static ResourceBundle getCommonLanguagePack(FacesContext context) {
		return getResourceBundle(context,
				COMMON_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION,
				COMMON_LANGUAGE_PACK_NAME);
	}

	public static ResourceBundle getAdminLanguagePack(FacesContext context) {
		return getResourceBundle(context,
				ADMIN_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION,
				ADMIN_LANGUAGE_PACK_NAME);
	}

	// ////////////////////////////////////////////////////////////////////

	public static String getStringFromApplicationLanguagePack(
			FacesContext context, String key) {
		String value = getLocalizedString(context,
				APPLICATION_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION,
				APPLICATION_LANGUAGE_PACK_NAME, key, null);
		// appendErrorId returns null if the value is null, even when an error id exists for the key.
		return appendErrorId(context, key, value);
	}

  /**
   * Unlike the FacesContext overloads, this one never appends an error id, and it takes the locale
   * from the request.
   */
  public static String getStringFromApplicationLanguagePack(
    ServletContext svlCtx, HttpServletRequest httpSvlReq, String key) {
    return getLocalizedString(svlCtx, httpSvlReq,
        APPLICATION_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION,
        APPLICATION_LANGUAGE_PACK_NAME, key, null);
  }
	public static String getStringFromApplicationLanguagePack(
			FacesContext context, String key, String parameters[]) {
		String value = getLocalizedString(context,
				APPLICATION_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION,
				APPLICATION_LANGUAGE_PACK_NAME, key, parameters);
		return appendErrorId(context, key, value);
	}

	// ////////////////////////////////////////////////////////////////////

	public static String getStringFromSDKLanguagePack(FacesContext context,
			String key) {
		String value = getLocalizedString(context,
				SDK_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION,
				SDK_LANGUAGE_PACK_NAME, key, null);
		return appendErrorId(context, key, value);
	}

	public static String getStringFromSDKLanguagePack(FacesContext context,
			String key, String parameters[]) {
		String value = getLocalizedString(context,
				SDK_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION,
				SDK_LANGUAGE_PACK_NAME, key, parameters);
		return appendErrorId(context, key, value);
	}

	// ////////////////////////////////////////////////////////////////////

	public static String getStringFromCommonLanguagePack(FacesContext context,
			String key) {
		String value = getLocalizedString(context,
				COMMON_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION,
				COMMON_LANGUAGE_PACK_NAME, key, null);
		return appendErrorId(context, key, value);
	}

	public static String getStringFromCommonLanguagePack(FacesContext context,
			String key, String parameters[]) {
		String value = getLocalizedString(context,
				COMMON_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION,
				COMMON_LANGUAGE_PACK_NAME, key, parameters);
		return appendErrorId(context, key, value);
	}

	// ////////////////////////////////////////////////////////////////////

	public static String getStringFromAdminLanguagePack(FacesContext context,
			String key) {
		String value = getLocalizedString(context,
				ADMIN_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION,
				ADMIN_LANGUAGE_PACK_NAME, key, null);
		return appendErrorId(context, key, value);
	}

	public static String getStringFromAdminLanguagePack(FacesContext context,
			String key, String parameters[]) {
		String value = getLocalizedString(context,
				ADMIN_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION,
				ADMIN_LANGUAGE_PACK_NAME, key, parameters);
		return appendErrorId(context, key, value);
	}
	
	/*
	 * Constants
	 */
	public static final String LOCALE_ATTRIBUTE = "loc";
		
	// ////////////////////////////////////////////////////////////////////
	
	public static Locale getLocale(final FacesContext context)
	{
		Locale locale = null;
		MasterApplicationBean mainBean = MasterApplicationBean.getInstance();

		locale = (Locale) mainBean.getAttribute(LOCALE_ATTRIBUTE);
		if (locale == null)
		{
			// see if the view gave us a locale
			locale = context.getViewRoot().getLocale();
			// getDefaultLocale can also return null without throwing; that null is returned as is.
			if (locale == null)
			{
				// get the server's default
				try
				{
					locale = context.getApplication().getDefaultLocale();
				}
				catch (Exception e)
				{
					LOG.info(LogUtil.makeWarning("No default locale"));
					// assume it is English
					locale = Locale.ENGLISH;
				}
			}
		}

		return locale;
	}

  private static String getLocalizedString(final ServletContext svlCtx, 
    final HttpServletRequest httpSvlReq,
    final String localeTableKey, final String bundleName, final String key,
    final String parameters[]) {
    String localizedString = null;
    // An empty key or a missing resource yields null after logging; formatting only runs when both
    // a string and parameters are present.
    if ( !StringUtil.empty(key))
    {
      ResourceBundle bundle = getResourceBundle(svlCtx, httpSvlReq,
          localeTableKey, bundleName);
      if (bundle != null)
      {
        try
        {
          localizedString = bundle.getString(key);
        }
        catch (MissingResourceException mre)
        {
          LOG.error(mre.getMessage());
        }
      }
    }
    else
    {
      LOG.error("key cannot be empty");
    }

    // fill the looked-up pattern with the given parameters
    if ((localizedString != null) && (parameters != null))
    {
        // The locale is set before applyPattern so that number and date subformats in the pattern
        // use it.
        MessageFormat MsgFormat = new MessageFormat("");
        MsgFormat.setLocale(httpSvlReq.getLocale());
        MsgFormat.applyPattern(localizedString);        
        localizedString = MsgFormat.format(parameters);
    }
    return localizedString;
  }
	/**
	 * get the localized text from the resource bundle associated with a faces
	 * context
	 * 
	 * @param context
	 * @param localeTableKey
	 * @param bundleName
	 * @param key
	 * @param parameters
	 * @return String - the localized text, or null if it can't be found
	 */
	private static String getLocalizedString(final FacesContext context,
			final String localeTableKey, final String bundleName,
			final String key, final String parameters[]) {
		String localizedString = null;

		if ( !StringUtil.empty(key)) {
			ResourceBundle bundle = getResourceBundle(context,
					localeTableKey, bundleName);
			if (bundle != null) {
				try {
					localizedString = bundle.getString(key);
				} catch (MissingResourceException mre) {
					LOG.error(mre.getMessage());
				}
			}
		} else {
			LOG.error("key cannot be empty");
		}

		// fill the looked-up pattern with the given parameters
		if ((localizedString != null) && (parameters != null)) {
			MessageFormat MsgFormat = new MessageFormat("");
			MsgFormat.setLocale(getLocale(context));
			MsgFormat.applyPattern(localizedString);
			localizedString = MsgFormat.format(parameters);
		}
		return localizedString;
	}

  private static String getErrorIdString(final FacesContext context, 
    final String key)
  {
    String errorIdString = null;
    try {
      ResourceBundle bundle = ResourceBundle.getBundle(ERROR_CODE_PACK, 
        getLocale(context)); 
      // Throws NullPointerException on a null key, which is not caught here; only
      // MissingResourceException maps to null.
      errorIdString = bundle.getString(key.concat("_errorid"));
    } catch(MissingResourceException ex) {
      errorIdString = null;
    }
    return errorIdString;
  }
  
  private static String appendErrorId(final FacesContext context, 
    final String key, final String value)
  {
    String errorIdString = getErrorIdString(context, key);
    // For example, "Failed" with an error id of E1 becomes "Failed (E1)".
    return errorIdString != null && value != null ? value.concat(" (" + errorIdString + ")") 
      : value;
  }

  /**
   * Returns the bundle for the request's locale, cached per locale in a
   * table stored as a servlet context attribute.
   */
  private static ResourceBundle getResourceBundle(final ServletContext svlCtx,
    final HttpServletRequest httpSvlReq, final String localeTableKey, 
    final String bundleName) {
    ResourceBundle bundle = null;
    try {

      // The table lives in the servlet context and is shared across requests; Hashtable
      // synchronizes each single call, but the check-then-put pair is not atomic, so two requests
      // may both load the same bundle.
      Hashtable bundleTable = (Hashtable) svlCtx.getAttribute(localeTableKey);
      if (bundleTable == null) {
        bundleTable = new Hashtable(); // cache for bundle on a per
                                             // locale basis
        svlCtx.setAttribute(localeTableKey,bundleTable);
      }

      Locale myLocale = httpSvlReq.getLocale();
      if (bundleTable.containsKey(myLocale))
      {
        // grab the bundle from the cache
        bundle = (ResourceBundle)bundleTable.get(myLocale);
      }
      else
      {
        // create it since it isn't found and add it to the hashtable
        bundle = ResourceBundle.getBundle(bundleName,httpSvlReq.getLocale());
        bundleTable.put(httpSvlReq.getLocale(),bundle);
      }
    } catch (Exception e) {
      LOG.error(e.getMessage());
    }
    return bundle;
  }
	/**
	 * Helper method for locating the ResourceBundle from which localized text
	 * will be extracted.
	 * 
	 * @param context -
	 *            the faces context
	 * @return ResourceBundle - the bundle for the faces context or null if it
	 *         can't be located
	 */
	public static ResourceBundle getResourceBundle(final FacesContext context,
			final String localeTableKey, final String bundleName) {
		String message = null;
		ResourceBundle bundle = null;
		try {
			// The locale is resolved first, so the Faces lookup and the servlet lookup can pick
			// different bundles for the same user.
			final Locale myLocale = getLocale(context);

			ELContext elContext = context.getELContext();

			ExpressionFactory elFactory = context.getApplication()
					.getExpressionFactory();

			// The locale table must be defined as a managed bean named by localeTableKey; if it
			// resolves to null, an error is logged and null is returned.
			ValueExpression vexBundles = elFactory.createValueExpression(
					elContext, "#{" + localeTableKey + '}', Hashtable.class);

			// get the cached resource bundle for the Locale
			Hashtable bundles = (Hashtable) vexBundles.getValue(elContext);
			if (bundles != null) {
				bundle = (ResourceBundle) bundles.get(myLocale);
				if (bundle == null) {
					// create it since it isn't found and add it to the hashtable
					bundle = ResourceBundle.getBundle(bundleName, myLocale);
					bundles.put(myLocale, bundle);
				}
			} else {
				bundle = null;
				message = "The " + localeTableKey
						+ " managed-bean was not in client-faces-config.xml";
			}
		} catch (Exception e) {
			bundle = null;
			message = e.getMessage();
		}

		if (message != null) {
			LOG.error(message);
		}

		return bundle;
	}
  /**
   * Granted that JavaScript literal can handle quote character within quote
   * character. This utility is mainly to make sure that any quote characters
   * introduced in eventcode will be properly escaped. Using this method will
   * reduce the work done in the client side.
   * 
   * @param body
   *          The string to be escaped
   * @return escaped string
   */
  public static String sanitizeForJavascript(final String body)
  {
    String safeForJavaScript = null;

    if (body != null && body.trim().length() > 0)
    {
      // as we want to escape '\'s, lets double those up
      safeForJavaScript = body.replaceAll("[\\\\]", "\\\\\\\\");
      // lets now escape '"'s
      safeForJavaScript = safeForJavaScript.replaceAll("[\"]", "\\\\\"");
      // same as above, lets also now escape '\''s
      safeForJavaScript = safeForJavaScript.replaceAll("[']", "\\\\'");
    }
    else
    {
      // pass through empty strings/nulls
      safeForJavaScript = body;
    }

    return safeForJavaScript;

  }

}
