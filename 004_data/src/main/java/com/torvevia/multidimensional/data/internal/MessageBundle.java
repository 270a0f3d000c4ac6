package com.torvevia.multidimensional.data.internal;

import com.torvevia.foundation.language.LocaleHelper;
import com.torvevia.multidimensional.data.admin.LocaleManager;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * This class is responsible for fetching properties from resource bundles.
 *
 */
public class MessageBundle
{
    /**
     * Failed lookups are logged at info level through LogUtil.makeWarning, so missing keys show up
     * as warnings without raising the log level.
     */
    private static final Logger    logger    = Logger.getLogger( MessageBundle.class );

    /**
     * Caches one ResourceBundle per requested Locale so ResourceBundle.getBundle runs once per
     * locale. A HashMap is not thread-safe, so it is read and written only inside the synchronized
     * getResourceBundle.
     */
    private final Map<Locale, ResourceBundle> bundleMap       = new HashMap<Locale, ResourceBundle>();
    private final String                      bundleName;

    /**
     * Constructor stores the bundle name - name of the properties file, which
     * comprises of all the required messages, including placeholders (i.e. {0},
     * {1} etc.).
     *
     * @param bundleName the base name of the resource bundle
     */
    protected MessageBundle( String bundleName )
    {
        // Passed unchanged to ResourceBundle.getBundle, so it must be a base name the class loader
        // can resolve, for example "pkg.Messages" for pkg/Messages_fr.properties.
        this.bundleName = bundleName;
    }

    /**
     * Gets the error code property associated with the message associated
     * with the passed-in propertyName.
     *
     * @param propertyName the propertyName of the message for which to find an
     * associated error code.
     * @param locale the {@link Locale locale} for which to fetch the resource.
     *
     * @return the error code associated with the message represented
     * by {@code propertyName}.
     */
    public String getErrorCode( String propertyName, Locale locale )
    {
        // Error codes live under a sibling key, so a message key "foo" has its code under
        // "foo_code".
        propertyName = getErrorCodePropertyName( propertyName );
        return getProperty( propertyName, locale );
    }

    /**
     * Gets the error code property associated with the message associated
     * with the passed-in propertyName.
     *
     * @param propertyName propertyName of the message for which to find an
     * associated error code. The retrieved resource will be based on the
     * default product {@link Locale locale}
     *
     * @return the error code associated with the message represented
     * by {@code propertyName}.
     *
     * @see #getErrorCode(String, Locale)
     */
    public String getErrorCode( String propertyName )
    {
        propertyName = getErrorCodePropertyName( propertyName );
        Locale defaultLocale = LocaleManager.getProductLocale();
        return getProperty( propertyName, defaultLocale );
    }

    /**
     * Locates the message for the propertyName and returns the formatted String
     * using the passed-in parameters to construct the String.
     *
     * @param propertyName the propertyName of the message to be retrieved from
     * the resource bundle.
     * @param params The optional parameters to be passed for String
     * construction.
     *
     * @return Formated string for the propertyName in the resource bundle using
     * the passed-in parameters.
     *
     * @see #getStringWithErrorCode(String, Locale, Object...)
     */
    public String getString( String propertyName, Object... params )
    {
        // The locale is read again on every call, so a change to the product locale applies to the
        // very next message.
        Locale locale = LocaleManager.getProductLocale();
        return MessageFormat.format( getProperty( propertyName, locale ), params );
    }

    /**
     * Locates the message for the propertyName and locale and returns the
     * formatted String using the passed-in parameters to construct the String.
     *
     * @param propertyName the propertyName of the message to be retrieved from
     * the resource bundle.
     * @param locale the {@link Locale locale} to use for constructing the
     * String.
     * @param params the optional parameters to be passed for String
     * construction.
     *
     * @return a formatted String using the property message corresponding to
     * the {@code propertyName} and the passed-in {@code locale},
     * and {@code params} to construct the String.
     *
     * @see #getStringWithErrorCode(String, Locale, Object...)
     */
    public String getString( String propertyName, Locale locale, Object... params )
    {
        // MessageFormat treats a single quote as an escape, so bundle text needs a doubled quote
        // ('') to print one. An empty string from getProperty formats to an empty string.
        return MessageFormat.format( getProperty( propertyName, locale ), params );
    }

    /**
     * Gets the string subject to the localized human readable message and
     * follows certain naming convention for the propety string for error code
     * like {property-key}_code.
     *
     * @param propertyName the propertyName of the message to be retrieved from
     * the resource bundle.
     * @param params the optional parameters to be passed for String
     * construction.
     *
     * @return a formatted String using the property message corresponding to
     * the {@code propertyName} and the {@link LocaleManager#getProductLocale product-level
     * locale }, and {@code parameters} to construct the String.
     *
     * @see #getStringWithErrorCode(String, Locale, Object...)
     */
    public String getStringWithErrorCode( String propertyName, Object... params )
    {
        Locale locale = LocaleManager.getProductLocale();
        // The error code is appended before formatting, so any {n} placeholder inside the code
        // text is also filled from params.
        return MessageFormat.format( constructErrorMessage( propertyName, locale ), params );
    }

    /**
     * Gets the string subject to the localized human readable message and
     * follows certain naming convention for the propety string for error code
     * like {property-key}_code.
     *
     * @param propertyName the propertyName of the message to be retrieved from
     * the resource bundle.
     * @param locale the locale to use for constructing the String.
     * @param params the optional parameters to be passed for String
     * construction.
     *
     * @return a formatted String using the property message having an error
     * code value for the key passed in and the {@link Locale locale} passed in.
     */
    public String getStringWithErrorCode( String propertyName, Locale locale, Object... params )
    {
        return MessageFormat.format( constructErrorMessage( propertyName, locale ), params );
    }

    /**
     * Gets the property name whose parameter is the error code for the
     * property specified by {@code propertyName}. The returned
     * name is simply {@code propertyName} follwoed by
     * the String "_code".
     *
     * @param propertyName - base property name
     *
     * @return the property name whose parameter is the error code String.
     */
    private String getErrorCodePropertyName( String propertyName )
    {
        // For example, "conn_failed" becomes "conn_failed_code". A null propertyName yields
        // "null_code".
        return propertyName + "_code";
    }

    /**
     * Gets the value object for the property passed in.
     *
     * @param propertyName the propertyName of the message to be retrieved from
     * the resource bundle.
     * @param locale the {@code Locale} to use to retrieve the resource bundle
     * for
     *
     * @return the value corresponding to the {@code propertyName} and
     * {@code locale} passed in.
     */
    private String getProperty( String propertyName, Locale locale )
    {
        // Never returns null. If both lookups fail the result is "", so callers can format it
        // directly.
        String propertyValue = null;
        try
        {
            ResourceBundle bundle = getResourceBundle( locale );
            // Throws MissingResourceException if the key is absent. The catch below swallows it
            // and moves on to the fallback.
            propertyValue = bundle.getString( propertyName );
        }
        catch ( Exception e )
        {
            // Retries once again after falling back to the default locale.
            logger.info( LogUtil.makeWarning( "Unable to fetch resource for key [" + propertyName + "] and locale [" + locale + "]. Attempting to use default locale." ),
                    e );
        }

        // An empty value counts as missing, so a blank entry in a localized file falls through to
        // the effective locale's bundle.
        if ( propertyValue == null || propertyValue.length() == 0 )
        {
            Locale defaultLocale = null;
            try
            {
                // Find the effective default locale among the installed ones,
                // use it to retrieve the resource bundle and look for the message.
                // If it is not found, log a warning and return an empty string.
                defaultLocale = LocaleHelper.getEffectiveLocale( LocaleHelper.getInstalledLocales(), locale );

                ResourceBundle bundle = getResourceBundle( defaultLocale );
                propertyValue = bundle.getString( propertyName );
            }
            catch ( Exception e )
            {
                // Both the locale resolution and the second lookup share this catch, so any
                // failure in either produces the empty-string result.
                propertyValue = "";
                logger.info( LogUtil.makeWarning( "Unable to fetch resource after falling back to default locale [" + defaultLocale + "] for key [" + propertyName + "]. Returning an empty string." ), e );
            }
        }
        return propertyValue;
    }

    /**
     * Builds and returns the error message String for the {@code propertyName}
     * by appending the String whose value is the error code
     * for the property specified by {@code propertyName}.
     *
     * @param propertyName the name of the property for which the message is to
     * be constructed
     * @param locale the {@code Locale} for which to fetch the message
     * resource
     *
     * @return - the error message String for the propertyName
     */
    private String constructErrorMessage( String propertyName, Locale locale )
    {
        String errorMessage = getProperty( propertyName, locale );

        // The code is a separate lookup that may come back as "". In that case the message is
        // returned without the suffix.
        String code = getProperty( getErrorCodePropertyName( propertyName ), locale );
        if ( code != null && code.length() != 0 )
        {
            // For example, the message "Login failed" with code "E42" gives "Login failed (E42)".
            errorMessage += " (" + code + ")";
        }

        return errorMessage;
    }

    /**
     * Retrieves the {@link ResourceBundle resource bundle} from the
     * {@link #bundleMap} corresponding to the passed in locale.
     * If it is not already in the bundleMap, it is first retrieved and
     * then added to the bundleMap.
     *
     * @param locale the locale corresponding to the resource bundle that needs
     * to be retrieved.
     *
     * @return the resource bundle corresponding to the {@code locale}.
     */
    private synchronized ResourceBundle getResourceBundle( Locale locale )
    {
        ResourceBundle resourceBundle = null;

        // containsKey is used rather than a null check from get, so a bundle stored for a null key
        // is still found. A Locale that fails getBundle is never stored, and the lookup is retried
        // on the next call.
        if ( bundleMap.containsKey( locale ) )
        {
            resourceBundle = bundleMap.get( locale );
        }
        else
        {
            // Throws MissingResourceException when no bundle exists for the name. The exception
            // reaches getProperty, which triggers the locale fallback there.
            resourceBundle = ResourceBundle.getBundle( bundleName, locale );
            bundleMap.put( locale, resourceBundle );
        }

        return resourceBundle;
    }
}
