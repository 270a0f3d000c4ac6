package com.torvevia.multidimensional.data.internal;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * String resource loader.  This loads strings from the language pack
 * resource bundle, caching one bundle per locale.
 */
public class Resources {
    // The base name of the language pack resource bundle
    private static final String BUNDLE_NAME = "com.torvevia.multidimensional.datalanguagepack.resources"; //$NON-NLS-1$
    
    // A map for locale, will improve the speed of getString function
    private static Map bundleMap = new HashMap();

    /**
     * Looks up the specified resource in the appropriate resource
     * bundle for the given locale and returns it. The resource value
     * has to be a string resource.
     * @param key a resource key.
     * @param locale a locale used to pick the appropriate resource bundle.
     */
    public static String getString(String key, Locale locale) {
    	// ResourceBundle.getString throws MissingResourceException for an absent key rather than
    	// returning null, so the empty-string fallback covers only a null value.
    	String msg = getBundle(locale).getString(key);
    	if (msg == null) {
    		msg = "";
    	}
    	return msg;
    }

    /**
     * Looks up the specified resource in the appropriate resource
     * bundle for the given locale and returns it. Then the 
     * passed in objects are formatted into the resource
     * using a <code>MessageFormat</code>.  The resource value
     * has to be a string resource.
     * @param key a resource key.
     * @param locale a locale used to pick the appropriate resource bundle.
     */
    public static String getString(String key, Object [] args, Locale locale) {
    	// The args are inserted into the {0}-style placeholders; a single quote in the resource
    	// must be doubled to show as a literal quote.
    	return MessageFormat.format(getString(key, locale), args);
    }
    
    /**
     * Bundles are cached per Locale with no eviction; a null locale makes ResourceBundle.getBundle
     * throw NullPointerException.
     */
    private static synchronized ResourceBundle getBundle(Locale locale) {
        ResourceBundle bundle = null;
        if(bundleMap.containsKey(locale)) {
            bundle = (ResourceBundle) bundleMap.get(locale);        	
        }
        else {
            bundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
            bundleMap.put(locale, bundle);        	
        }
       return bundle;
    }
}
