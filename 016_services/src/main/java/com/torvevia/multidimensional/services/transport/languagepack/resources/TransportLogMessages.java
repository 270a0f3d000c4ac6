package com.torvevia.multidimensional.services.transport.languagepack.resources;

import com.torvevia.multidimensional.services.localisation.LocalisationMessageBundle;

import java.util.Locale;

/**
 * This class manages access to all of the localised error messages, which are provided via a resource bundle.
 */
public final class TransportLogMessages
{
    //  ----------------------------------------------------------------------------------------------------------------
    //  Members
    //  ----------------------------------------------------------------------------------------------------------------

    /** The properties file that contains the localised messages for this language pack .*/
    private static final String MESSAGE_RESOURCE_FILE = "com.torvevia.multidimensional.services.transport.languagepack.resources.transport-log-messages";

    /** The bundle which manages the resource for this language pack. */
    private static LocalisationMessageBundle messageBundle;

    //  ----------------------------------------------------------------------------------------------------------------
    //  Methods
    //  ----------------------------------------------------------------------------------------------------------------

    // Initialise the member variables.
    static
    {
        // The bundle is pinned to English when the class loads, so log text stays English whatever
        // the default locale is. A missing bundle fails the class initialisation, and every later
        // call then fails too.
        messageBundle = LocalisationMessageBundle.getInstance( MESSAGE_RESOURCE_FILE, Locale.ENGLISH );
    }
    
    /**
     * Hidden constructor. This class does not allow instantiation.
     */
    private TransportLogMessages()
    {
    }

    /**
     * Get the localised message for the given key from this language pack.
     * @param key The key for the message to retrieve.
     */  
    public static String getMessage( final String key )
    {
        // The arguments array is passed as null, so the key's message is formatted with no
        // arguments.
        return getMessage( key, null );
    }
    
    /**
     * Get the localised message for the given key from this language pack.
     * @param key The key for the message to retrieve.
     * @param args the localised arguments for the message.
     */  
    public static String getMessage( final String key, final Object[] args)
    {
        // The bundle is shared by all callers, since it is set once in the static block and never
        // reassigned.
        return messageBundle.getMessage( key, args );
    }
}
