package com.torvevia.multidimensional.client.common.utils.security;

/**
 * 
 * @category Utilities for common security related functions.
 */
public final class SecurityUtils
{
    /**
     * Private constructor enforce that we can't be instantiated.
     */
    private SecurityUtils()
    {

    }

    /**
     * Sanitize the given string replacing characters that are commonly interpreted in HTML or XML as non-text
     * characters. The resulting string when displayed to the user will look the same as the original string but the
     * HTML/XML stream sent to the browser will have any characters that are normally treated as non-text out of the
     * document so they will appear as literal text.
     * 
     * @param target The text string to sanitize.
     * @return The sanitized text string.
     */
    public static String sanitizeString( String target )
    {
        String result = target;
        if ( null != target )
        {
            if ( target.indexOf( '&' ) >= 0 )
            {
                // & is escaped first, so the ampersands added by later replacements are not
                // escaped again.
                result = result.replaceAll( "[&]", "&amp;" );
            }
            if ( target.indexOf( '#' ) >= 0 )
            {
                // # is escaped after &, because its entity also contains # and would be escaped
                // again otherwise.
                result = result.replaceAll( "[#]", "&#35;" );
            }
            if ( target.indexOf( '<' ) >= 0 )
            {
                result = result.replaceAll( "[<]", "&lt;" );
            }
            if ( target.indexOf( '>' ) >= 0 )
            {
                result = result.replaceAll( "[>]", "&gt;" );
            }
            if ( target.indexOf( '\"' ) >= 0 )
            {
                result = result.replaceAll( "[\"]", "&quot;" );
            }
            if ( target.indexOf( '\'' ) >= 0 )
            {
                // A numeric reference is used here since an HTML entity name does NOT exist for single quote.
                result = result.replaceAll( "[']", "&#x27;" );
            }
            if ( target.indexOf( '/' ) >= 0 )
            {
                // Hexadecimal is required since an HTML entity name does NOT exist for forward slash.
                result = result.replaceAll( "[/]", "&#x2F;" );
            }
        }
        return result;
    }

    /**
     * Complementary function for sanitizeString. Removes the encodings inserted by sanitizeString.
     * 
     * @see #sanitizeString(String)
     * @param target the String from which to remove the encoding.
     * @return a new String (could be the same) with the encodings removed.
     */
    public static String unsanitizeString( String target )
    {
        String result = target;
        if ( target != null ) {
            // &amp; is decoded last, so text like &amp;lt; returns to &lt; and not to <. Decimal
            // and hex forms of ' / # are both accepted.
            result = result.replaceAll( "&lt;", "<" ).replaceAll( "&gt;", ">" ).replaceAll( "&quot;", "\"" )
                .replaceAll( "&#x27;|&#39;", "'" ).replaceAll( "&#x2F;|&#47;", "/" ).replaceAll( "&#x23;|&#35;", "#" )
                .replaceAll( "&amp;", "&" );
        }
        return result;
    }

    /**
     * Converts an unsanitized string to string formatted for SQL queries. Basically single quotes within the string
     * will be converted to a pair of single-quotes and then the entire processed string will be enclosed by single
     * quotes.
     * 
     * @param target the String target to convert to SQL format.
     * @return the target String formatted for use in an SQL query.
     */
    public static String convertToSQLString( String target )
    {
        String result = target;

        if ( result != null )
        {
            // Doubling single quotes keeps them inside the quoted SQL literal; null stays null
            // with no quotes added.
            result = target.replaceAll( "'", "''" );
            result = '\'' + result + '\'';
        }
        return result;
    }
}
